/*
 * Maps an XML element with decimal content, plus a unit of measure, an optional precision, a
 * content type and an optional name, to a typed Java interface through Apache XMLBeans. The number
 * itself is read and written through the inherited XmlDecimal methods, and the extra fields
 * through the accessor pairs. The nested Factory creates or parses instances. Each of its methods
 * hands the static schema type and the caller's options, or null for defaults, to the context type
 * loader and casts the result.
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
import org.apache.xmlbeans.XmlDecimal;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Extends XmlDecimal, so the element's value is a schema decimal rather than a string as in
 * TextValType.
 */
public interface ValType extends XmlDecimal {
    /**
     * Resolved once, when the interface is initialised, from the type system loaded through this
     * interface's class loader. All the Factory methods rely on it.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ValType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("valtype56e6type");

    /**
     * Plain and x-prefixed accessors for the unit of measure. The x forms use XmlString schema
     * values instead of Java strings.
     */
    String getUom();

    XmlString xgetUom();

    void setUom(final String p0);

    void xsetUom(final XmlString p0);

    /**
     * Precision comes back as a primitive int, which cannot express absence, so isSetPrec is what
     * tells a missing precision apart from a stored one.
     */
    int getPrec();

    XmlInt xgetPrec();

    boolean isSetPrec();

    void setPrec(final int p0);

    void xsetPrec(final XmlInt p0);

    /**
     * Removes the precision, so that isSetPrec afterwards reports it as absent.
     */
    void unsetPrec();

    /**
     * The content type is passed as a DataType enumeration constant. The x forms use the DataType
     * schema value instead.
     */
    DataType.Enum getContentType();

    DataType xgetContentType();

    void setContentType(final DataType.Enum p0);

    void xsetContentType(final DataType p0);

    String getName();

    XmlString xgetName();

    /**
     * Like the precision, the name is optional and can be tested and removed. The unit and content
     * type have no such methods here.
     */
    boolean isSetName();

    void setName(final String p0);

    void xsetName(final XmlString p0);

    void unsetName();

    /**
     * Static creation and parsing entry points. Every overload that takes XmlOptions pairs with
     * one that passes null.
     */
    public final static class Factory {
        public static ValType newInstance() {
            return (ValType) XmlBeans.getContextTypeLoader().newInstance(ValType.type, null);
        }

        public static ValType newInstance(final XmlOptions options) {
            return (ValType) XmlBeans.getContextTypeLoader().newInstance(ValType.type, options);
        }

        /**
         * Parses the string as XML of this type. Malformed input raises XmlException.
         */
        public static ValType parse(final String xmlAsString) throws XmlException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ValType.type, null);
        }

        public static ValType parse(final String xmlAsString, final XmlOptions options) throws XmlException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ValType.type, options);
        }

        /**
         * The file, URL, stream and reader overloads also declare IOException for failures while
         * reading.
         */
        public static ValType parse(final File file) throws XmlException, IOException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(file, ValType.type, null);
        }

        public static ValType parse(final File file, final XmlOptions options) throws XmlException, IOException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(file, ValType.type, options);
        }

        public static ValType parse(final URL u) throws XmlException, IOException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(u, ValType.type, null);
        }

        public static ValType parse(final URL u, final XmlOptions options) throws XmlException, IOException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(u, ValType.type, options);
        }

        public static ValType parse(final InputStream is) throws XmlException, IOException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(is, ValType.type, null);
        }

        public static ValType parse(final InputStream is, final XmlOptions options) throws XmlException, IOException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(is, ValType.type, options);
        }

        public static ValType parse(final Reader r) throws XmlException, IOException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(r, ValType.type, null);
        }

        public static ValType parse(final Reader r, final XmlOptions options) throws XmlException, IOException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(r, ValType.type, options);
        }

        public static ValType parse(final XMLStreamReader sr) throws XmlException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(sr, ValType.type, null);
        }

        public static ValType parse(final XMLStreamReader sr, final XmlOptions options) throws XmlException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(sr, ValType.type, options);
        }

        public static ValType parse(final Node node) throws XmlException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(node, ValType.type, null);
        }

        public static ValType parse(final Node node, final XmlOptions options) throws XmlException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(node, ValType.type, options);
        }

        /**
         * The overloads for the older XMLBeans XMLInputStream API also declare its
         * XMLStreamException.
         */
        public static ValType parse(final XMLInputStream xis) throws XmlException, XMLStreamException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(xis, ValType.type, null);
        }

        public static ValType parse(final XMLInputStream xis, final XmlOptions options) throws XmlException, XMLStreamException {
            return (ValType) XmlBeans.getContextTypeLoader().parse(xis, ValType.type, options);
        }

        /**
         * Wraps the stream so that its events are validated against this type as they pass
         * through.
         */
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ValType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis, final XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ValType.type, options);
        }

        /**
         * Private, so the holder is never instantiated.
         */
        private Factory() {
        }
    }
}
