package com.sap.iotservices.xsd.frame;

/**
 * The commRespHeader complex type.
 */
public interface CommRespHeader extends NextHeader {
    /**
     * Resolved once, when the interface is first loaded, from the compiled schema type system that
     * this interface's own class loader can see. Every factory method below passes this value, so
     * if that resource cannot be found, class initialization fails and no instance can be created
     * or parsed.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(CommRespHeader.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("commrespheader60e6type");

    /**
     * Gets the "rspCode" attribute.
     *
     * @return the value of "rspCode" attribute.
     */
    long getRspCode();

    /**
     * Gets (as xml) the "rspCode" attribute.
     *
     * @return the value of "rspCode" attribute (as xml).
     */
    Response xgetRspCode();

    /**
     * sets the "rspCode" attribute.
     *
     */
    void setRspCode(long rspCode);

    /**
     * Sets (as xml) the "rspCode" attribute.
     *
     */
    void xsetRspCode(Response rspCode);

    /**
     * Gets the "status" attribute.
     *
     * @return the value of "status" attribute.
     */
    long getStatus();

    /**
     * Gets (as xml) the "status" attribute.
     *
     * @return the value of "status" attribute (as xml).
     */
    Status xgetStatus();

    /**
     * sets the "status" attribute.
     *
     */
    void setStatus(long status);

    /**
     * Sets (as xml) the "status" attribute.
     *
     */
    void xsetStatus(Status status);

    /**
     * Gets the "tickId" attribute.
     *
     * @return the value of "tickId" attribute.
     */
    long getTickId();

    /**
     * Gets (as xml) the "tickId" attribute.
     *
     * @return the value of "tickId" attribute (as xml).
     */
    org.apache.xmlbeans.XmlLong xgetTickId();

    /**
     * sets the "tickId" attribute.
     *
     */
    void setTickId(long tickId);

    /**
     * Sets (as xml) the "tickId" attribute.
     *
     */
    void xsetTickId(org.apache.xmlbeans.XmlLong tickId);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * @return a new empty instance
         */
        public static com.sap.iotservices.xsd.frame.CommRespHeader newInstance() {
            // The context type loader comes from the thread's context class loader, not from the
            // loader used for the type above. The explicit type argument ties the new object to
            // this schema type, whichever loader is in use. Null options means library defaults.
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, null);
        }

        /**
         * @param options
         * @return the new empty instance
         */
        public static com.sap.iotservices.xsd.frame.CommRespHeader newInstance(org.apache.xmlbeans.XmlOptions options) {
            // Same as the no-argument form, but the given options decide how the empty instance is
            // built. Passing null here is the same as calling the no-argument form.
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, options);
        }
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException {
            // The string must hold well-formed XML or an XmlException is thrown. The result is
            // cast to this interface, so the parsed content has to be typed as this schema type
            // for the cast to hold.
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, null);
        }
        /**
         * Options such as validation or entity handling apply only to this parse call. Null
         * options fall back to the no-option behavior.
         */
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, options);
        }
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The file is read in full as an XML document. An I/O failure surfaces as IOException,
            // and bad XML surfaces as XmlException, so callers must handle both.
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, options);
        }
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The URL is opened and read by the library. Network or access errors arrive as
            // IOException, separate from XmlException for content that is not well-formed.
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, options);
        }
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads from the stream's current position. Whether the stream is closed afterwards is
            // left to the caller, who owns it.
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, options);
        }
        /** @param r a Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // A Reader supplies characters that are already decoded, so any encoding declared
            // inside the XML does not change how the text is read.
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, options);
        }
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
            // Consumes events from the reader's current position. No IOException is declared,
            // because reading errors are reported through XmlException.
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, options);
        }
        /** @param node a DOM Node from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // Builds a bean from an existing DOM node. The node must hold content of this type for
            // the cast to this interface to hold.
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, null);
        }
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, options);
        }

        /**
         * Uses the library's own XMLInputStream type, which is distinct from the javax.xml.stream
         * reader above. Its stream errors are reported as XMLStreamException.
         */
        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, null);
        }

        public static com.sap.iotservices.xsd.frame.CommRespHeader parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.CommRespHeader) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, options);
        }

        /**
         * Wraps the input stream so that events are checked against this type as they are read.
         * Nothing is parsed into a bean here; the caller consumes the returned stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.frame.CommRespHeader.type, options);
        }

        /**
         * A private constructor blocks instantiation, so the factory is reached only through its
         * static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
