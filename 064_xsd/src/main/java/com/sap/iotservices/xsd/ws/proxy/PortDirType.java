package com.sap.iotservices.xsd.ws.proxy;

import com.sap.iotservices.xsd.EnumCode;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML portDirType.
 */
public interface PortDirType extends EnumCode {
    /**
     * This is a simple value type derived from EnumCode rather than a document or element type. It
     * resolves its own handle in the same compiled type system used by the other types in this
     * package.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PortDirType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("portdirtypea68dtype");

    /**
     * A factory class that creates new instances of <b>portDirType</b> type.
     */
    final class Factory {
        /**
         * Newly created &lt;b&gt;portDirType&lt;/b&gt; element.
         */
        public static com.sap.iotservices.xsd.ws.proxy.PortDirType newValue(final Object obj) {
            // The object is converted through the schema type itself, so the value has to be
            // acceptable to PortDirType. A value the type cannot accept causes the library to
            // throw rather than return null.
            return (PortDirType) type.newValue(obj);
        }

        /**
         * Newly created &lt;b&gt;portDirType&lt;/b&gt; element.
         */
        public static PortDirType newInstance() {
            // The context type loader has to map PortDirType.type to this interface, otherwise the
            // cast fails at runtime.
            return (PortDirType) XmlBeans.getContextTypeLoader().newInstance(PortDirType.type, null);
        }

        /**
         * Newly created &lt;b&gt;portDirType&lt;/b&gt; element.
         */
        public static PortDirType newInstance(final XmlOptions options) {
            return (PortDirType) XmlBeans.getContextTypeLoader().newInstance(PortDirType.type, options);
        }
        /** Private constructor. */
        private Factory() {
        } // NOPMD do not instantiate  Factory class

        /**
         * @param xmlAsString
         *            the string value to parse
         */
        public static PortDirType parse(final String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // The parsed content is checked against this simple type, and content it does not
            // accept raises XmlException.
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(xmlAsString, PortDirType.type, null);
        }
        /**
         * @param xmlAsString
         *            the string value to parse
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirType parse(final String xmlAsString, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(xmlAsString, PortDirType.type, options);
        }

        /**
         * @param file
         *            the file from which to load an XML document
         */
        public static PortDirType parse(final java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(file, PortDirType.type, null);
        }
        /**
         * @param file
         *            the file from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirType parse(final java.io.File file, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(file, PortDirType.type, options);
        }

        /**
         * @param u
         *            the URL from which to load an XML document
         */
        public static PortDirType parse(final java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(u, PortDirType.type, null);
        }
        /**
         * @param u
         *            the URL from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirType parse(final java.net.URL u, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(u, PortDirType.type, options);
        }

        /**
         * @param is
         *            the input stream from which to load an XML document
         */
        public static PortDirType parse(final java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // This method does not close the stream; that is left to the caller.
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(is, PortDirType.type, null);
        }
        /**
         * @param is
         *            the input stream from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirType parse(final java.io.InputStream is, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(is, PortDirType.type, options);
        }

        /**
         * @param r
         *            the reader from which to load an XML document
         */
        public static PortDirType parse(final java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(r, PortDirType.type, null);
        }
        /**
         * @param r
         *            the reader from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirType parse(final java.io.Reader r, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(r, PortDirType.type, options);
        }

        /**
         * @param sr
         *            the XML stream reader from which to load an XML document
         */
        public static PortDirType parse(final javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(sr, PortDirType.type, null);
        }
        /**
         * @param sr
         *            the XML stream reader from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirType parse(final javax.xml.stream.XMLStreamReader sr, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(sr, PortDirType.type, options);
        }

        /**
         * @param node
         *            the XML node from which to load an XML document
         */
        public static PortDirType parse(final org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(node, PortDirType.type, null);
        }
        /**
         * @param node
         *            the XML node from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirType parse(final org.w3c.dom.Node node, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(node, PortDirType.type, options);
        }

        /**
         * @param xis
         *            the XMLInputStream from which to load an XML document
         */
        public static PortDirType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(xis, PortDirType.type, null);
        }
        /**
         * @param xis
         *            the XMLInputStream from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (PortDirType) XmlBeans.getContextTypeLoader().parse(xis, PortDirType.type, options);
        }

        /**
         * @param xis  the XMLInputStream to use for parsing into a ValidatedXMLInputStream. Must not be <b>null</b>.        */
        @SuppressWarnings("deprecation")
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // The events of the wrapped stream are checked against PortDirType.type while they are
            // read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PortDirType.type, null);
        }
        /**
         * @param xis  the XMLInputStream to use for parsing into a ValidatedXMLInputStream. Must not be <b>null</b>.
         * @param options the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Unlike the one-argument form, this overload has no deprecation suppression, so a
            // compiler warning for this call is expected.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PortDirType.type, options);
        }
    }
}
