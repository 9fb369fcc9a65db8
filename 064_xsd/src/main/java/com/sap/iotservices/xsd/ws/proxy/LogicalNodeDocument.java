package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.XmlBeans;

/**
 * An XML document.
 * This is a document type.
 * (A complex type.)
 */
public interface LogicalNodeDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * The schema type is resolved once from the package's shared compiled type system, through
     * this interface's class loader. Initialisation fails if that type system cannot be loaded
     * from there.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(LogicalNodeDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("logicalnode2962doctype");

    /**
     * Gets the "logicalNode" element
     */
    LogicalNodeDocument.LogicalNode getLogicalNode();

    /**
     * Sets the "logicalNode" element
     */
    void setLogicalNode(LogicalNodeDocument.LogicalNode logicalNode);

    /**
     * Appends and returns a new empty "logicalNode" element
     */
    LogicalNodeDocument.LogicalNode addNewLogicalNode();

    /**
     * An XML logicalNode.
     * <p/>
     * This is a complex type.
     */
    public interface LogicalNode extends org.apache.xmlbeans.XmlObject {
        /**
         * The element type must come from the same schema compilation as the document type.
         * Otherwise the casts in the factories below fail.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(LogicalNode.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("logicalnode0c19elemtype");

        /**
         * Gets the "id" element
         */
        int getId();

        /**
         * Gets (as xml) the "id" element
         */
        org.apache.xmlbeans.XmlInt xgetId();

        /**
         * Sets the "id" element
         */
        void setId(int id);

        /**
         * Sets (as xml) the "id" element
         */
        void xsetId(org.apache.xmlbeans.XmlInt id);

        /**
         * Gets the "label" element
         */
        java.lang.String getLabel();

        /**
         * Gets (as xml) the "label" element
         */
        org.apache.xmlbeans.XmlString xgetLabel();

        /**
         * Sets the "label" element
         */
        void setLabel(java.lang.String label);

        /**
         * Sets (as xml) the "label" element
         */
        void xsetLabel(org.apache.xmlbeans.XmlString label);

        /**
         * Gets the "tsap" element
         */
        java.lang.String getTsap();

        /**
         * Gets (as xml) the "tsap" element
         */
        org.apache.xmlbeans.XmlString xgetTsap();

        /**
         * Sets the "tsap" element
         */
        void setTsap(java.lang.String tsap);

        /**
         * Sets (as xml) the "tsap" element
         */
        void xsetTsap(org.apache.xmlbeans.XmlString tsap);

        /**
         * Gets the "lastFrameSent" element
         */
        long getLastFrameSent();

        /**
         * Gets (as xml) the "lastFrameSent" element
         */
        org.apache.xmlbeans.XmlLong xgetLastFrameSent();

        /**
         * True if has "lastFrameSent" element
         */
        boolean isSetLastFrameSent();

        /**
         * Sets the "lastFrameSent" element
         */
        void setLastFrameSent(long lastFrameSent);

        /**
         * Sets (as xml) the "lastFrameSent" element
         */
        void xsetLastFrameSent(org.apache.xmlbeans.XmlLong lastFrameSent);

        /**
         * Unsets the "lastFrameSent" element
         */
        void unsetLastFrameSent();

        /**
         * Gets the "idPhysNode" element
         */
        int getIdPhysNode();

        /**
         * Gets (as xml) the "idPhysNode" element
         */
        org.apache.xmlbeans.XmlInt xgetIdPhysNode();

        /**
         * Sets the "idPhysNode" element
         */
        void setIdPhysNode(int idPhysNode);

        /**
         * Sets (as xml) the "idPhysNode" element
         */
        void xsetIdPhysNode(org.apache.xmlbeans.XmlInt idPhysNode);

        /**
         * Gets the "profileId" element
         */
        int getProfileId();

        /**
         * Gets (as xml) the "profileId" element
         */
        org.apache.xmlbeans.XmlInt xgetProfileId();

        /**
         * Sets the "profileId" element
         */
        void setProfileId(int profileId);

        /**
         * Sets (as xml) the "profileId" element
         */
        void xsetProfileId(org.apache.xmlbeans.XmlInt profileId);

        /**
         * Gets the "reportingTime" element
         */
        long getReportingTime();

        /**
         * Gets (as xml) the "reportingTime" element
         */
        org.apache.xmlbeans.XmlLong xgetReportingTime();

        /**
         * True if has "reportingTime" element
         */
        boolean isSetReportingTime();

        /**
         * Sets the "reportingTime" element
         */
        void setReportingTime(long reportingTime);

        /**
         * Sets (as xml) the "reportingTime" element
         */
        void xsetReportingTime(org.apache.xmlbeans.XmlLong reportingTime);

        /**
         * Unsets the "reportingTime" element
         */
        void unsetReportingTime();

        /**
         * Gets the "additionalArgs" element
         */
        java.lang.String getAdditionalArgs();

        /**
         * Gets (as xml) the "additionalArgs" element
         */
        org.apache.xmlbeans.XmlString xgetAdditionalArgs();

        /**
         * Sets the "additionalArgs" element
         */
        void setAdditionalArgs(java.lang.String additionalArgs);

        /**
         * Sets (as xml) the "additionalArgs" element
         */
        void xsetAdditionalArgs(org.apache.xmlbeans.XmlString additionalArgs);

        /**
         * Gets the "nsap" element
         */
        java.lang.String getNsap();

        /**
         * Gets (as xml) the "nsap" element
         */
        org.apache.xmlbeans.XmlString xgetNsap();

        /**
         * Sets the "nsap" element
         */
        void setNsap(java.lang.String nsap);

        /**
         * Sets (as xml) the "nsap" element
         */
        void xsetNsap(org.apache.xmlbeans.XmlString nsap);

        /**
         * Gets the "mac" element
         */
        java.lang.String getMac();

        /**
         * Gets (as xml) the "mac" element
         */
        org.apache.xmlbeans.XmlString xgetMac();

        /**
         * True if has "mac" element
         */
        boolean isSetMac();

        /**
         * Sets the "mac" element
         */
        void setMac(java.lang.String mac);

        /**
         * Sets (as xml) the "mac" element
         */
        void xsetMac(org.apache.xmlbeans.XmlString mac);

        /**
         * Unsets the "mac" element
         */
        void unsetMac();

        /**
         * Gets the "networkId" element
         */
        int getNetworkId();

        /**
         * Gets (as xml) the "networkId" element
         */
        org.apache.xmlbeans.XmlInt xgetNetworkId();

        /**
         * Sets the "networkId" element
         */
        void setNetworkId(int networkId);

        /**
         * Sets (as xml) the "networkId" element
         */
        void xsetNetworkId(org.apache.xmlbeans.XmlInt networkId);

        /**
         * Gets the "protocolType" element
         */
        short getProtocolType();

        /**
         * Gets (as xml) the "protocolType" element
         */
        org.apache.xmlbeans.XmlShort xgetProtocolType();

        /**
         * Sets the "protocolType" element
         */
        void setProtocolType(short protocolType);

        /**
         * Sets (as xml) the "protocolType" element
         */
        void xsetProtocolType(org.apache.xmlbeans.XmlShort protocolType);

        /**
         * Gets the "accepted" element
         */
        boolean getAccepted();

        /**
         * Gets (as xml) the "accepted" element
         */
        org.apache.xmlbeans.XmlBoolean xgetAccepted();

        /**
         * True if has "accepted" element
         */
        boolean isSetAccepted();

        /**
         * Sets the "accepted" element
         */
        void setAccepted(boolean accepted);

        /**
         * Sets (as xml) the "accepted" element
         */
        void xsetAccepted(org.apache.xmlbeans.XmlBoolean accepted);

        /**
         * Unsets the "accepted" element
         */
        void unsetAccepted();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * Creates a detached logicalNode element that belongs to no document. Its required
             * elements stay absent until they are set, so the element is invalid until then.
             */
            public static LogicalNodeDocument.LogicalNode newInstance() {
                return (LogicalNodeDocument.LogicalNode) XmlBeans.getContextTypeLoader().newInstance(LogicalNodeDocument.LogicalNode.type, null);
            }

            public static LogicalNodeDocument.LogicalNode newInstance(org.apache.xmlbeans.XmlOptions options) {
                return (LogicalNodeDocument.LogicalNode) XmlBeans.getContextTypeLoader().newInstance(LogicalNodeDocument.LogicalNode.type, options);
            }

            /**
             * Private and empty so the factory can only be used through its static methods.
             */
            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Builds a document with no root element yet. Call addNewLogicalNode or setLogicalNode
         * before reading the root.
         */
        public static LogicalNodeDocument newInstance() {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().newInstance(LogicalNodeDocument.type, null);
        }

        public static LogicalNodeDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().newInstance(LogicalNodeDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static LogicalNodeDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // A root element other than logicalNode raises XmlException. Passing null options
            // skips full validation, so required elements such as id, label or tsap may be missing
            // until validate() is called.
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, LogicalNodeDocument.type, null);
        }

        public static LogicalNodeDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, LogicalNodeDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static LogicalNodeDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The remaining parse overloads differ only in the input source and in whether options
            // are passed. Change them together.
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(file, LogicalNodeDocument.type, null);
        }

        public static LogicalNodeDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(file, LogicalNodeDocument.type, options);
        }

        public static LogicalNodeDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(u, LogicalNodeDocument.type, null);
        }

        public static LogicalNodeDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(u, LogicalNodeDocument.type, options);
        }

        public static LogicalNodeDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(is, LogicalNodeDocument.type, null);
        }

        public static LogicalNodeDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(is, LogicalNodeDocument.type, options);
        }

        public static LogicalNodeDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(r, LogicalNodeDocument.type, null);
        }

        public static LogicalNodeDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(r, LogicalNodeDocument.type, options);
        }

        public static LogicalNodeDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(sr, LogicalNodeDocument.type, null);
        }

        public static LogicalNodeDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(sr, LogicalNodeDocument.type, options);
        }

        public static LogicalNodeDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(node, LogicalNodeDocument.type, null);
        }

        public static LogicalNodeDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(node, LogicalNodeDocument.type, options);
        }

        public static LogicalNodeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(xis, LogicalNodeDocument.type, null);
        }

        public static LogicalNodeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (LogicalNodeDocument) XmlBeans.getContextTypeLoader().parse(xis, LogicalNodeDocument.type, options);
        }

        /**
         * Checks the stream against the document type while it is read, without building an object
         * tree.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, LogicalNodeDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, LogicalNodeDocument.type, options);
        }

        /**
         * Private and empty so the factory can only be used through its static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
