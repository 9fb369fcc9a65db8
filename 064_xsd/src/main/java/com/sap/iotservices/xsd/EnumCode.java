/*
 * Declares a long-valued XML simple type bound to a schema type resolved once through this
 * interface's class loader, from the same named type system the other types here use. It adds no
 * members beyond what XmlLong offers. The nested Factory builds a value directly, creates an empty
 * one, or parses one from text, files, URLs, streams, readers, DOM nodes or XML streams. Each
 * factory call hands the shared type and optional XmlOptions to the XMLBeans loader and casts the
 * result to EnumCode.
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
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML enumCode type.
 *
 * This is a long-valued simple type.
 */
public interface EnumCode extends XmlLong {
    /**
     * Looked up by handle within that type system when EnumCode is first initialized. The cast of
     * every Factory result relies on the loader returning objects of this type.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(EnumCode.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("enumcode7d23type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        public static EnumCode newValue(Object obj) {
            // Builds a value through the schema type directly, so obj is converted to this long
            // type without parsing any XML text.
            return (EnumCode) type.newValue(obj);
        }

        public static EnumCode newInstance() {
            // Empty instance from the context type loader, which follows the current thread's
            // context class loader.
            return (EnumCode) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static EnumCode newInstance(XmlOptions options) {
            return (EnumCode) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        public static EnumCode parse(String xmlAsString) throws XmlException {
            // Parses text as this type. With null options the loader's defaults apply, and
            // XmlException signals input the loader cannot read as XML of this type.
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static EnumCode parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        public static EnumCode parse(File file) throws XmlException, IOException {
            // File and URL sources can also fail with IOException while the content is being read.
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static EnumCode parse(File file, XmlOptions options) throws XmlException, IOException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static EnumCode parse(URL u) throws XmlException, IOException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static EnumCode parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static EnumCode parse(InputStream is) throws XmlException, IOException {
            // Byte-stream source, so the parser works out character decoding. The Reader overload
            // below instead receives characters that are already decoded.
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static EnumCode parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static EnumCode parse(Reader r) throws XmlException, IOException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static EnumCode parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        public static EnumCode parse(XMLStreamReader sr) throws XmlException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static EnumCode parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        public static EnumCode parse(Node node) throws XmlException {
            // Takes an existing DOM node as the source instead of serialized XML.
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static EnumCode parse(Node node, XmlOptions options) throws XmlException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static EnumCode parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static EnumCode parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (EnumCode) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a wrapper around xis that validates against this type as events are read,
            // rather than building an EnumCode.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private constructor, because Factory holds only static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
