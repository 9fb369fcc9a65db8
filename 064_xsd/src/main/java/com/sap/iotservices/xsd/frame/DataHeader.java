package com.sap.iotservices.xsd.frame;

/**
 * The dataHeader complex type.
 */
public interface DataHeader extends NextHeader {
    /**
     * This is the header type, unlike the document type that wraps it. It is resolved once at load
     * from the shared compiled type system.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(DataHeader.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("dataheader6cf8type");

    /**
     * Gets the "configAddr" attribute.
     *
     * @return the value of "configAddr" attribute.
     */
    java.lang.String getConfigAddr();

    /**
     * Gets (as xml) the "configAddr" attribute.
     *
     * @return the value of "configAddr" attribute (as xml).
     */
    org.apache.xmlbeans.XmlString xgetConfigAddr();

    /**
     * sets the "configAddr" attribute.
     *
     */
    void setConfigAddr(java.lang.String configAddr);

    /**
     * Sets (as xml) the "configAddr" attribute.
     *
     */
    void xsetConfigAddr(org.apache.xmlbeans.XmlString configAddr);

    /**
     * Gets the "clusterNo" attribute.
     *
     * @return the value of "clusterNo" attribute.
     */
    long getClusterNo();

    /**
     * Gets (as xml) the "clusterNo" attribute.
     *
     * @return the value of "clusterNo" attribute (as xml).
     */
    org.apache.xmlbeans.XmlLong xgetClusterNo();

    /**
     * sets the "clusterNo" attribute.
     *
     */
    void setClusterNo(long clusterNo);

    /**
     * Sets (as xml) the "clusterNo" attribute.
     *
     */
    void xsetClusterNo(org.apache.xmlbeans.XmlLong clusterNo);

    /**
     * Gets the "profId" attribute.
     *
     * @return the value of "profId" attribute.
     */
    int getProfId();

    /**
     * Gets (as xml) the "profId" attribute.
     *
     * @return the value of "profId" attribute (as xml).
     */
    org.apache.xmlbeans.XmlInt xgetProfId();

    /**
     * sets the "profId" attribute.
     *
     */
    void setProfId(int profId);

    /**
     * Sets (as xml) the "profId" attribute.
     *
     */
    void xsetProfId(org.apache.xmlbeans.XmlInt profId);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * @return a new empty instance
         */
        public static com.sap.iotservices.xsd.frame.DataHeader newInstance() {
            // The new header is empty. The numeric getters read attributes that have not been set
            // yet, so set configAddr, clusterNo and profId before relying on them.
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.frame.DataHeader.type, null);
        }

        /**
         * @param options
         * @return the new empty instance
         */
        public static com.sap.iotservices.xsd.frame.DataHeader newInstance(org.apache.xmlbeans.XmlOptions options) {
            // Options affect only this creation. Null options gives the same result as the
            // no-argument form.
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.frame.DataHeader.type, options);
        }
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.DataHeader parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // The text must be well-formed and typed as this header for the cast to this interface
            // to hold.
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.frame.DataHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.DataHeader parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            // Options such as validation apply only to this call. The long and int attribute
            // values are checked only when validation is requested.
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.frame.DataHeader.type, options);
        }
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeader parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reports I/O and XML failures through separate exceptions.
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.frame.DataHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.DataHeader parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.frame.DataHeader.type, options);
        }
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeader parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The library opens the URL. Network failures arrive as IOException.
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.frame.DataHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.DataHeader parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.frame.DataHeader.type, options);
        }
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeader parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads from the current stream position, and the caller owns the stream.
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.frame.DataHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.DataHeader parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.frame.DataHeader.type, options);
        }
        /** @param r a Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeader parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The characters are already decoded, so the XML encoding declaration does not change
            // how the text is read.
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.frame.DataHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.DataHeader parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.frame.DataHeader.type, options);
        }
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeader parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
            // Parsing starts at the reader's current event.
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.frame.DataHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.DataHeader parse(javax.xml.stream.XMLStreamReader sr,
                org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.frame.DataHeader.type, options);
        }
        /** @param node a DOM Node from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeader parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // The node has to represent content of this header type, or the cast fails.
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.frame.DataHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.DataHeader parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.frame.DataHeader.type, options);
        }

        public static com.sap.iotservices.xsd.frame.DataHeader parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // This overload takes the library's own stream type. Stream failures arrive as
            // XMLStreamException.
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.frame.DataHeader.type, null);
        }

        public static com.sap.iotservices.xsd.frame.DataHeader parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.DataHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.frame.DataHeader.type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Returns a stream that checks events against the header type while they are read,
            // without building a bean.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.frame.DataHeader.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.frame.DataHeader.type, options);
        }

        /**
         * A private constructor means the factory is never instantiated; use its static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
