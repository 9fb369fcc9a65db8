/*
 * Represents a simple schema value named Status that inherits its accessors from EnumCode and adds
 * only its schema type and a Factory. Factory.newValue converts a Java object straight through the
 * schema type. Every other Factory method goes through the context type loader to create an empty
 * instance, parse XML from a string, file, URL, stream, reader, StAX reader, DOM node or XMLBeans
 * input stream, or wrap an input stream for validation. Each result is cast to Status, which holds
 * because the loader is always given Status.type.
 */
package com.sap.iotservices.xsd.frame;

import com.sap.iotservices.xsd.EnumCode;

/**
 * Declares no members of its own; callers read and write the value through what EnumCode provides.
 */
public interface Status extends EnumCode {
    /**
     * Resolved once at interface initialization from the same type system name that SrvTypeCode
     * uses, so both types come from one type system; here it is found through Status's class
     * loader.
     */
    final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Status.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("status345dtype");

    /**
     * Holds static helpers only; unlike SrvTypeCode's Factory, it adds newValue, which builds a
     * Status from a Java object rather than from XML.
     */
    public static final class Factory {
        /**
         * Bypasses the context type loader and asks Status.type itself to turn obj into a value of
         * this type; obj must be something that type can convert, and the result is cast to
         * Status.
         */
        public static com.sap.iotservices.xsd.frame.Status newValue(java.lang.Object obj) {
            return (com.sap.iotservices.xsd.frame.Status) Status.type.newValue(obj);
        }

        /**
         * Creates an instance of this type with no value yet, through the context type loader and
         * without options.
         */
        public static com.sap.iotservices.xsd.frame.Status newInstance() {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.Status.type, null);
        }

        /**
         * Same as newInstance(), with the caller's options passed to the loader.
         */
        public static com.sap.iotservices.xsd.frame.Status newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.Status.type, options);
        }

        /**
         * Parses XML text into a Status; throws XmlException if the text cannot be parsed as this
         * type.
         */
        public static com.sap.iotservices.xsd.frame.Status parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.Status.type, null);
        }

        /**
         * Each options-taking parse overload behaves like its one-argument partner, which passes
         * null for options.
         */
        public static com.sap.iotservices.xsd.frame.Status parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.Status.type, options);
        }

        /**
         * The file, URL, stream and reader sources also declare IOException, because reading the
         * source can fail apart from parsing.
         */
        public static com.sap.iotservices.xsd.frame.Status parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.Status.type, null);
        }

        public static com.sap.iotservices.xsd.frame.Status parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.Status.type, options);
        }

        public static com.sap.iotservices.xsd.frame.Status parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.Status.type, null);
        }

        public static com.sap.iotservices.xsd.frame.Status parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.Status.type, options);
        }

        public static com.sap.iotservices.xsd.frame.Status parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.Status.type, null);
        }

        public static com.sap.iotservices.xsd.frame.Status parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.Status.type, options);
        }

        /**
         * Reader overloads take characters that are already decoded, while the InputStream
         * overloads take raw bytes.
         */
        public static com.sap.iotservices.xsd.frame.Status parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.Status.type, null);
        }

        public static com.sap.iotservices.xsd.frame.Status parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.Status.type, options);
        }

        /**
         * The StAX reader and DOM node sources declare only XmlException.
         */
        public static com.sap.iotservices.xsd.frame.Status parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.Status.type, null);
        }

        public static com.sap.iotservices.xsd.frame.Status parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.Status.type, options);
        }

        public static com.sap.iotservices.xsd.frame.Status parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.Status.type, null);
        }

        public static com.sap.iotservices.xsd.frame.Status parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.Status.type, options);
        }

        /**
         * For an XMLBeans input stream, failures of the stream itself come back as
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.frame.Status parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, com.sap.iotservices.xsd.frame.Status.type, null);
        }

        public static com.sap.iotservices.xsd.frame.Status parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.Status) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, com.sap.iotservices.xsd.frame.Status.type, options);
        }

        /**
         * Returns a stream that validates the events of xis against Status.type as they pass,
         * without building a Status object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.Status.type, null);
        }

        /**
         * Same validating wrapper, with the caller's options given to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                                                                                                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.Status.type, options);
        }

        /**
         * Private so the holder class is never instantiated.
         */
        private Factory() {
        }
    }
}
