package com.sap.iotservices.xsd.config;

import java.util.List;

/**
 * An XML transportConnectors(@).
 *
 * This is a complex type.
 */
public interface TransportConnectors extends org.apache.xmlbeans.XmlObject {
    /**
     * The schema type is resolved once, when the interface is initialised, using this interface's
     * own class loader. Every Factory method below creates or parses against this constant, so the
     * compiled schema resources must be reachable from that loader.
     */
    public static final org.apache.xmlbeans.SchemaType type =
            (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                    TransportConnectors.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
                    "transportconnectors633dtype");

    /**
     * Gets a List of all "transportConnector" elements
     */
    List<TransportConnector> getTransportConnectorList();

    /**
     * Gets array of all "transportConnector" elements
     */
    TransportConnector[] getTransportConnectorArray();

    /**
     * Gets ith "transportConnector" element
     */
    TransportConnector getTransportConnectorArray(int i);

    /**
     * Returns number of "transportConnector" element
     */
    int sizeOfTransportConnectorArray();

    /**
     * Sets array of all "transportConnector" element
     */
    void setTransportConnectorArray(TransportConnector[] transportConnectorArray);

    /**
     * Sets ith "transportConnector" element
     */
    void setTransportConnectorArray(int i, TransportConnector transportConnector);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "transportConnector" element
     */
    TransportConnector insertNewTransportConnector(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "transportConnector" element
     */
    TransportConnector addNewTransportConnector();

    /**
     * Removes the ith "transportConnector" element
     */
    void removeTransportConnector(int i);

    /**
     * An XML transportConnector(@).
     *
     * This is a complex type with simple content.
     */
    public interface TransportConnector extends org.apache.xmlbeans.XmlString {
        /**
         * Resolved through the same type-system handle as the outer type, so inner and outer types
         * must come from one compiled schema; a handle name that does not match any type in that
         * system makes every Factory call fail.
         */
        public static final org.apache.xmlbeans.SchemaType type =
                (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                        TransportConnector.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
                        "transportconnector70fdelemtype");

        /**
         * Gets the "name" attribute
         */
        java.lang.String getName();

        /**
         * Gets (as xml) the "name" attribute
         */
        org.apache.xmlbeans.XmlString xgetName();

        /**
         * Sets the "name" attribute
         */
        void setName(java.lang.String name);

        /**
         * Sets (as xml) the "name" attribute
         */
        void xsetName(org.apache.xmlbeans.XmlString name);

        /**
         * Gets the "uri" attribute
         */
        java.lang.String getUri();

        /**
         * Gets (as xml) the "uri" attribute
         */
        org.apache.xmlbeans.XmlString xgetUri();

        /**
         * Sets the "uri" attribute
         */
        void setUri(java.lang.String uri);

        /**
         * Sets (as xml) the "uri" attribute
         */
        void xsetUri(org.apache.xmlbeans.XmlString uri);

        /**
         * Gets the "discoveryUri" attribute
         */
        java.lang.String getDiscoveryUri();

        /**
         * Gets (as xml) the "discoveryUri" attribute
         */
        org.apache.xmlbeans.XmlString xgetDiscoveryUri();

        /**
         * True if has "discoveryUri" attribute
         */
        boolean isSetDiscoveryUri();

        /**
         * Sets the "discoveryUri" attribute
         */
        void setDiscoveryUri(java.lang.String discoveryUri);

        /**
         * Sets (as xml) the "discoveryUri" attribute
         */
        void xsetDiscoveryUri(org.apache.xmlbeans.XmlString discoveryUri);

        /**
         * Unsets the "discoveryUri" attribute
         */
        void unsetDiscoveryUri();

        /**
         * Gets the "updateClusterClients" attribute
         */
        boolean getUpdateClusterClients();

        /**
         * Gets (as xml) the "updateClusterClients" attribute
         */
        org.apache.xmlbeans.XmlBoolean xgetUpdateClusterClients();

        /**
         * True if has "updateClusterClients" attribute
         */
        boolean isSetUpdateClusterClients();

        /**
         * Sets the "updateClusterClients" attribute
         */
        void setUpdateClusterClients(boolean updateClusterClients);

        /**
         * Sets (as xml) the "updateClusterClients" attribute
         */
        void xsetUpdateClusterClients(org.apache.xmlbeans.XmlBoolean updateClusterClients);

        /**
         * Unsets the "updateClusterClients" attribute
         */
        void unsetUpdateClusterClients();

        /**
         * Gets the "auditNetworkProducers" attribute
         */
        boolean getAuditNetworkProducers();

        /**
         * Gets (as xml) the "auditNetworkProducers" attribute
         */
        org.apache.xmlbeans.XmlBoolean xgetAuditNetworkProducers();

        /**
         * True if has "auditNetworkProducers" attribute
         */
        boolean isSetAuditNetworkProducers();

        /**
         * Sets the "auditNetworkProducers" attribute
         */
        void setAuditNetworkProducers(boolean auditNetworkProducers);

        /**
         * Sets (as xml) the "auditNetworkProducers" attribute
         */
        void xsetAuditNetworkProducers(org.apache.xmlbeans.XmlBoolean auditNetworkProducers);

        /**
         * Unsets the "auditNetworkProducers" attribute
         */
        void unsetAuditNetworkProducers();

        /**
         * Gets the "publishedHostStrategy" attribute
         */
        java.lang.String getPublishedHostStrategy();

        /**
         * Gets (as xml) the "publishedHostStrategy" attribute
         */
        org.apache.xmlbeans.XmlString xgetPublishedHostStrategy();

        /**
         * True if has "publishedHostStrategy" attribute
         */
        boolean isSetPublishedHostStrategy();

        /**
         * Sets the "publishedHostStrategy" attribute
         */
        void setPublishedHostStrategy(java.lang.String publishedHostStrategy);

        /**
         * Sets (as xml) the "publishedHostStrategy" attribute
         */
        void xsetPublishedHostStrategy(org.apache.xmlbeans.XmlString publishedHostStrategy);

        /**
         * Unsets the "publishedHostStrategy" attribute
         */
        void unsetPublishedHostStrategy();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * Creates an empty transportConnector bound to its own schema type through the context
             * type loader. The attributes it reads back before any setter is called depend on the
             * schema, not on code here.
             */
            public static TransportConnector newInstance() {
                return (TransportConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                        .newInstance(TransportConnector.type, null);
            }

            /**
             * Same as the no-argument form, but the given options control how the new instance is
             * built; passing null is what the no-argument overload does.
             */
            public static TransportConnector newInstance(org.apache.xmlbeans.XmlOptions options) {
                return (TransportConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                        .newInstance(TransportConnector.type, options);
            }

            /**
             * Kept private so the class serves only as a holder for static creation methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Creates an empty transportConnectors document with no transportConnector children;
         * sizeOfTransportConnectorArray on it reports zero until elements are added.
         */
        public static TransportConnectors newInstance() {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(TransportConnectors.type, null);
        }

        /**
         * Same as the no-argument form, with options handed to the type loader.
         */
        public static TransportConnectors newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(TransportConnectors.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static TransportConnectors parse(java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            // Every parse overload passes this interface's type as the expected document type, so
            // input whose root does not fit that type is reported through XmlException instead of
            // yielding a different bean. The result is cast to TransportConnectors, so a caller
            // always gets this interface or an exception.
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, TransportConnectors.type, null);
        }

        /**
         * Options given here, such as validation or error listeners, apply to this parse only; the
         * one-argument form passes null.
         */
        public static TransportConnectors parse(java.lang.String xmlAsString,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, TransportConnectors.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static TransportConnectors parse(java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // File, URL, stream and reader sources add IOException because reading the input
            // itself can fail before any XML is seen.
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, TransportConnectors.type, null);
        }

        public static TransportConnectors parse(java.io.File file,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, TransportConnectors.type, options);
        }

        /**
         * Reading a URL may involve network access, so this can block or fail with IOException
         * like the other source types.
         */
        public static TransportConnectors parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, TransportConnectors.type, null);
        }

        public static TransportConnectors parse(java.net.URL u,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, TransportConnectors.type, options);
        }

        /**
         * The stream is read by the library; closing it remains up to the caller.
         */
        public static TransportConnectors parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, TransportConnectors.type, null);
        }

        public static TransportConnectors parse(java.io.InputStream is,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, TransportConnectors.type, options);
        }

        /**
         * Character input skips byte decoding, so any encoding declared inside the document does
         * not apply to how the characters were read.
         */
        public static TransportConnectors parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, TransportConnectors.type, null);
        }

        public static TransportConnectors parse(java.io.Reader r,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, TransportConnectors.type, options);
        }

        /**
         * Parses from the reader's current position; the reader's state after the call follows the
         * library's behaviour, not this code.
         */
        public static TransportConnectors parse(javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, TransportConnectors.type, null);
        }

        public static TransportConnectors parse(javax.xml.stream.XMLStreamReader sr,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, TransportConnectors.type, options);
        }

        /**
         * Builds the bean from an existing DOM node rather than text, so no IOException is
         * possible here.
         */
        public static TransportConnectors parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, TransportConnectors.type, null);
        }

        public static TransportConnectors parse(org.w3c.dom.Node node,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, TransportConnectors.type, options);
        }

        /**
         * Older XmlBeans stream form; its stream errors surface as XMLStreamException in addition
         * to XmlException.
         */
        public static TransportConnectors parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, TransportConnectors.type, null);
        }

        public static TransportConnectors parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (TransportConnectors) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, TransportConnectors.type, options);
        }

        /**
         * Wraps the given stream so that events passing through are checked against this type;
         * nothing is parsed into a bean here.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, TransportConnectors.type, null);
        }

        /**
         * Like the form above, with options applied to the checking wrapper.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, TransportConnectors.type, options);
        }

        /**
         * Private so the class serves only as a holder for static creation and parse methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
