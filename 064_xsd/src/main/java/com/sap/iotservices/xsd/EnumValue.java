/*
 * Declares a string-valued XML simple type with no enumeration constants of its own, tied to a
 * schema type resolved once from the shared named type system through the class loader. Reading
 * and writing its text goes through the inherited XmlString methods. Instances come from the
 * nested Factory, whose methods pass the shared type and optional XmlOptions to the XMLBeans
 * loader and cast the result to EnumValue.
 */
package com.sap.iotservices.xsd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML enumValue type.
 *
 * This is a string-valued simple type.
 */
public interface EnumValue extends XmlString {
    /**
     * The handle lookup runs at interface initialization. Factory reads this field on each call,
     * so every instance it makes or parses carries this schema type.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(EnumValue.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("enumvaluea673type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        public static EnumValue newValue(Object obj) {
            // Wraps a plain value as this type through the schema type itself, with no XML parsing
            // involved.
            return (EnumValue) type.newValue(obj);
        }

        public static EnumValue newInstance() {
            return (EnumValue) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static EnumValue newInstance(XmlOptions options) {
            // Same as newInstance() but with caller-supplied options. Passing null here makes the
            // same loader call as the no-argument form.
            return (EnumValue) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        public static EnumValue parse(String xmlAsString) throws XmlException {
            // xmlAsString is parsed as XML text. For a bare value, newValue above avoids parsing.
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static EnumValue parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        public static EnumValue parse(File file) throws XmlException, IOException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static EnumValue parse(File file, XmlOptions options) throws XmlException, IOException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static EnumValue parse(URL u) throws XmlException, IOException {
            // Reads the content from the URL, so both XmlException and IOException can result.
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static EnumValue parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static EnumValue parse(InputStream is) throws XmlException, IOException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static EnumValue parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static EnumValue parse(Reader r) throws XmlException, IOException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static EnumValue parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        public static EnumValue parse(XMLStreamReader sr) throws XmlException {
            // Takes a StAX reader as the source instead of text or bytes.
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static EnumValue parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        public static EnumValue parse(Node node) throws XmlException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static EnumValue parse(Node node, XmlOptions options) throws XmlException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static EnumValue parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Same as the other parse forms but over an XMLInputStream, so XMLStreamException can
            // also be thrown.
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static EnumValue parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (EnumValue) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Validation against this type happens while the returned stream is consumed.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private so no Factory object is ever created.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
