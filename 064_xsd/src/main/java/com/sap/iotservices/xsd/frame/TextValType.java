/*
 * Maps an XML element whose content is a string, together with a unit of measure, a content type
 * and an optional name, to a typed Java interface through Apache XMLBeans. Callers read or change
 * the extra fields with the accessor pairs and the text through the inherited XmlString methods.
 * The nested Factory creates or parses instances. Each of its methods passes the static schema
 * type and the caller's options, or null for defaults, to the context type loader and casts the
 * result back.
 */
package com.sap.iotservices.xsd.frame;

import com.sap.iotservices.xsd.DataType;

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
 * Extends XmlString, so the element's own content is handled as a schema string, and the members
 * below add the extra fields.
 */
public interface TextValType extends XmlString {
    /**
     * Resolved once, on interface initialisation, from the schema type system loaded through this
     * interface's class loader. Every Factory method depends on it.
     */
    public static final SchemaType type = (SchemaType) XmlBeans
            .typeSystemForClassLoader(TextValType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("textvaltype8433type");

    /**
     * Plain accessor for the unit of measure. The x-prefixed pair works on the XmlString form
     * instead, which keeps the value as a schema object that can be validated.
     */
    String getUom();

    XmlString xgetUom();

    void setUom(final String p0);

    void xsetUom(final XmlString p0);

    /**
     * Here the content type is exchanged as a DataType enumeration constant, while xgetContentType
     * and xsetContentType use the DataType schema value itself.
     */
    DataType.Enum getContentType();

    DataType xgetContentType();

    void setContentType(final DataType.Enum p0);

    void xsetContentType(final DataType p0);

    /**
     * Unlike the unit and the content type, the name has isSet and unset methods, so a caller can
     * tell when it is absent and can remove it.
     */
    String getName();

    XmlString xgetName();

    boolean isSetName();

    void setName(final String p0);

    void xsetName(final XmlString p0);

    void unsetName();

    /**
     * Static creation and parsing entry points. Each overload that takes XmlOptions matches one
     * without them that passes null.
     */
    public final static class Factory {
        /**
         * Creates a new, empty instance of this type.
         */
        public static TextValType newInstance() {
            return (TextValType) XmlBeans.getContextTypeLoader().newInstance(TextValType.type, null);
        }

        public static TextValType newInstance(final XmlOptions options) {
            return (TextValType) XmlBeans.getContextTypeLoader().newInstance(TextValType.type, options);
        }

        /**
         * Parses the string as XML of this type. Malformed input is signalled by XmlException.
         */
        public static TextValType parse(final String xmlAsString) throws XmlException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(xmlAsString, TextValType.type, null);
        }

        public static TextValType parse(final String xmlAsString, final XmlOptions options) throws XmlException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(xmlAsString, TextValType.type, options);
        }

        /**
         * The source-reading overloads also declare IOException for read failures on the file,
         * URL, stream or reader.
         */
        public static TextValType parse(final File file) throws XmlException, IOException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(file, TextValType.type, null);
        }

        public static TextValType parse(final File file, final XmlOptions options) throws XmlException, IOException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(file, TextValType.type, options);
        }

        public static TextValType parse(final URL u) throws XmlException, IOException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(u, TextValType.type, null);
        }

        public static TextValType parse(final URL u, final XmlOptions options) throws XmlException, IOException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(u, TextValType.type, options);
        }

        public static TextValType parse(final InputStream is) throws XmlException, IOException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(is, TextValType.type, null);
        }

        public static TextValType parse(final InputStream is, final XmlOptions options) throws XmlException, IOException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(is, TextValType.type, options);
        }

        public static TextValType parse(final Reader r) throws XmlException, IOException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(r, TextValType.type, null);
        }

        public static TextValType parse(final Reader r, final XmlOptions options) throws XmlException, IOException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(r, TextValType.type, options);
        }

        /**
         * Reads from a StAX reader. The later XMLInputStream overloads use the older XMLBeans
         * stream API instead.
         */
        public static TextValType parse(final XMLStreamReader sr) throws XmlException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(sr, TextValType.type, null);
        }

        public static TextValType parse(final XMLStreamReader sr, final XmlOptions options) throws XmlException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(sr, TextValType.type, options);
        }

        public static TextValType parse(final Node node) throws XmlException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(node, TextValType.type, null);
        }

        public static TextValType parse(final Node node, final XmlOptions options) throws XmlException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(node, TextValType.type, options);
        }

        public static TextValType parse(final XMLInputStream xis) throws XmlException, XMLStreamException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(xis, TextValType.type, null);
        }

        public static TextValType parse(final XMLInputStream xis, final XmlOptions options) throws XmlException, XMLStreamException {
            return (TextValType) XmlBeans.getContextTypeLoader().parse(xis, TextValType.type, options);
        }

        /**
         * Returns a wrapper that validates the events of the given stream against this type as
         * they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TextValType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis, final XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TextValType.type, options);
        }

        /**
         * Blocks instantiation of the holder class.
         */
        private Factory() {
        }
    }
}
