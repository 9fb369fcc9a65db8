/*
 * Models one XML value that holds a numeric code and a string name, bound to a schema type through
 * XMLBeans. Each of the two values has a plain Java getter and setter pair, and an x-prefixed pair
 * that works with schema-typed XML objects instead. The static type field ties the interface to
 * its schema type. Every method in Factory hands that field to the context type loader, which
 * creates or parses an object of this type, and the result is cast to SrvTypeCode. Parse overloads
 * cover strings, files, URLs, byte and character streams, StAX readers, DOM nodes and XMLBeans
 * input streams, each with and without options.
 */
package com.sap.iotservices.xsd.frame;

/**
 * Extending XmlObject gives every instance the standard XMLBeans operations, such as cursors,
 * validation and serialization, in addition to the typed accessors declared here.
 */
public interface SrvTypeCode extends org.apache.xmlbeans.XmlObject {
    /**
     * Resolved once, when the interface is initialized: the named type system is looked up through
     * this interface's own class loader, and this type is picked from it by handle. All Factory
     * methods depend on this field, so that type system must be reachable from that class loader.
     */
    final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(SrvTypeCode.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("srvtypecodefee3type");

    /**
     * Returns the code converted to a Java long; use xgetCode when the schema-typed value itself
     * is needed.
     */
    long getCode();

    /**
     * Returns the code as a SrvType XML object rather than a converted number, so its schema type
     * and validity can be checked.
     */
    com.sap.iotservices.xsd.frame.SrvType xgetCode();

    /**
     * Replaces the code with the given long, which XMLBeans converts into its XML form.
     */
    void setCode(long code);

    /**
     * Replaces the code with the value of an existing SrvType object, keeping the value in
     * schema-typed form.
     */
    void xsetCode(com.sap.iotservices.xsd.frame.SrvType code);

    /**
     * Returns the name as a Java String; xgetName gives the same value as an XmlString.
     */
    java.lang.String getName();

    org.apache.xmlbeans.XmlString xgetName();

    /**
     * The plain and x-prefixed setters write the same name value; use the x form when the value is
     * already an XmlString.
     */
    void setName(java.lang.String name);

    void xsetName(org.apache.xmlbeans.XmlString name);

    /**
     * Holds static helpers only. Each one passes SrvTypeCode.type, so the loader builds or parses
     * an object of this type, which is what makes the cast on every result hold.
     */
    public static final class Factory {
        /**
         * Creates an empty instance with neither code nor name set, using default loader behaviour
         * since no options are given.
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeCode newInstance() {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(com.sap.iotservices.xsd.frame.SrvTypeCode.type, null);
        }

        /**
         * Same as newInstance(), but passes the caller's options to the loader.
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeCode newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(com.sap.iotservices.xsd.frame.SrvTypeCode.type, options);
        }

        /**
         * Parses XML text as this type; throws XmlException when the text cannot be parsed as
         * such.
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, com.sap.iotservices.xsd.frame.SrvTypeCode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(java.lang.String xmlAsString,
                                                                      org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, com.sap.iotservices.xsd.frame.SrvTypeCode.type, options);
        }

        /**
         * The file, URL, stream and reader overloads also throw IOException, since reading the
         * source itself can fail before parsing begins.
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, com.sap.iotservices.xsd.frame.SrvTypeCode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(java.io.File file,
                                                                      org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, com.sap.iotservices.xsd.frame.SrvTypeCode.type, options);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, com.sap.iotservices.xsd.frame.SrvTypeCode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(java.net.URL u,
                                                                      org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, com.sap.iotservices.xsd.frame.SrvTypeCode.type, options);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, com.sap.iotservices.xsd.frame.SrvTypeCode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(java.io.InputStream is,
                                                                      org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, com.sap.iotservices.xsd.frame.SrvTypeCode.type, options);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, com.sap.iotservices.xsd.frame.SrvTypeCode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(java.io.Reader r,
                                                                      org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, com.sap.iotservices.xsd.frame.SrvTypeCode.type, options);
        }

        /**
         * The StAX reader and DOM node overloads declare only XmlException, with no IOException.
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, com.sap.iotservices.xsd.frame.SrvTypeCode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(javax.xml.stream.XMLStreamReader sr,
                                                                      org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, com.sap.iotservices.xsd.frame.SrvTypeCode.type, options);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, com.sap.iotservices.xsd.frame.SrvTypeCode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(org.w3c.dom.Node node,
                                                                      org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, com.sap.iotservices.xsd.frame.SrvTypeCode.type, options);
        }

        /**
         * Reads from an XMLBeans XMLInputStream, whose own stream failures come back as
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, com.sap.iotservices.xsd.frame.SrvTypeCode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.SrvTypeCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                                                                      org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.SrvTypeCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, com.sap.iotservices.xsd.frame.SrvTypeCode.type, options);
        }

        /**
         * Wraps the given stream so that its events are checked against this schema type as they
         * are read, instead of building an object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.SrvTypeCode.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.SrvTypeCode.type, options);
        }

        /**
         * Private so Factory can never be instantiated; its methods are used statically.
         */
        private Factory() {
        }
    }
}
