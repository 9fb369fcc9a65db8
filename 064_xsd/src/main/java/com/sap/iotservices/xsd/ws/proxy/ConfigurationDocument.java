package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.XmlObject;

public interface ConfigurationDocument extends XmlObject
{
    /**
     * Handle for the document holding a Configuration root element. It is resolved from the same
     * schema type system as CnfClusterMembDocument, so both depend on the same schema resources.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ConfigurationDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("configuration0feddoctype");
    
    /**
     * Gets the "Configuration" element
     */
    Configuration getConfiguration();
    
    /**
     * Sets the "Configuration" element
     */
    void setConfiguration(Configuration configuration);
    
    /**
     * Appends and returns a new empty "Configuration" element
     */
    Configuration addNewConfiguration();
    
    /**
     * An XML Configuration.
     *
     * This is a complex type.
     */
    public interface Configuration extends XmlObject
    {
        /**
         * Configuration is a plain XmlObject with its own element type handle. Its Factory creates
         * bare Configuration values rather than documents.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Configuration.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("configurationb52felemtype");
        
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
         * Gets the "attrLabel" element
         */
        java.lang.String getAttrLabel();
        
        /**
         * Gets (as xml) the "attrLabel" element
         */
        org.apache.xmlbeans.XmlString xgetAttrLabel();
        
        /**
         * Sets the "attrLabel" element
         */
        void setAttrLabel(java.lang.String attrLabel);
        
        /**
         * Sets (as xml) the "attrLabel" element
         */
        void xsetAttrLabel(org.apache.xmlbeans.XmlString attrLabel);
        
        /**
         * Gets the "configAddr" element
         */
        java.lang.String getConfigAddr();
        
        /**
         * Gets (as xml) the "configAddr" element
         */
        org.apache.xmlbeans.XmlString xgetConfigAddr();
        
        /**
         * Sets the "configAddr" element
         */
        void setConfigAddr(java.lang.String configAddr);
        
        /**
         * Sets (as xml) the "configAddr" element
         */
        void xsetConfigAddr(org.apache.xmlbeans.XmlString configAddr);
        
        /**
         * Gets the "isActive" element
         */
        boolean getIsActive();
        
        /**
         * Gets (as xml) the "isActive" element
         */
        org.apache.xmlbeans.XmlBoolean xgetIsActive();
        
        /**
         * True if has "isActive" element
         */
        boolean isSetIsActive();
        
        /**
         * Sets the "isActive" element
         */
        void setIsActive(boolean isActive);
        
        /**
         * Sets (as xml) the "isActive" element
         */
        void xsetIsActive(org.apache.xmlbeans.XmlBoolean isActive);
        
        /**
         * Unsets the "isActive" element
         */
        void unsetIsActive();
        
        /**
         * Gets the "isEnabled" element
         */
        boolean getIsEnabled();
        
        /**
         * Gets (as xml) the "isEnabled" element
         */
        org.apache.xmlbeans.XmlBoolean xgetIsEnabled();
        
        /**
         * True if has "isEnabled" element
         */
        boolean isSetIsEnabled();
        
        /**
         * Sets the "isEnabled" element
         */
        void setIsEnabled(boolean isEnabled);
        
        /**
         * Sets (as xml) the "isEnabled" element
         */
        void xsetIsEnabled(org.apache.xmlbeans.XmlBoolean isEnabled);
        
        /**
         * Unsets the "isEnabled" element
         */
        void unsetIsEnabled();
        
        /**
         * Gets the "isMeasure" element
         */
        boolean getIsMeasure();
        
        /**
         * Gets (as xml) the "isMeasure" element
         */
        org.apache.xmlbeans.XmlBoolean xgetIsMeasure();
        
        /**
         * True if has "isMeasure" element
         */
        boolean isSetIsMeasure();
        
        /**
         * Sets the "isMeasure" element
         */
        void setIsMeasure(boolean isMeasure);
        
        /**
         * Sets (as xml) the "isMeasure" element
         */
        void xsetIsMeasure(org.apache.xmlbeans.XmlBoolean isMeasure);
        
        /**
         * Unsets the "isMeasure" element
         */
        void unsetIsMeasure();
        
        /**
         * Gets the "idLogNode" element
         */
        int getIdLogNode();
        
        /**
         * Gets (as xml) the "idLogNode" element
         */
        org.apache.xmlbeans.XmlInt xgetIdLogNode();
        
        /**
         * Sets the "idLogNode" element
         */
        void setIdLogNode(int idLogNode);
        
        /**
         * Sets (as xml) the "idLogNode" element
         */
        void xsetIdLogNode(org.apache.xmlbeans.XmlInt idLogNode);
        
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
         * Gets the "physNodeId" element
         */
        int getPhysNodeId();
        
        /**
         * Gets (as xml) the "physNodeId" element
         */
        org.apache.xmlbeans.XmlInt xgetPhysNodeId();
        
        /**
         * Sets the "physNodeId" element
         */
        void setPhysNodeId(int physNodeId);
        
        /**
         * Sets (as xml) the "physNodeId" element
         */
        void xsetPhysNodeId(org.apache.xmlbeans.XmlInt physNodeId);
        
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
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a bare Configuration through the thread's context type loader, not the type
             * system in the type field.
             */
            public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.Configuration newInstance() {
              return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.Configuration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.Configuration.type, null ); }
            
            /**
             * Same as the no-argument form, with caller-supplied options such as a custom document
             * element.
             */
            public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.Configuration newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.Configuration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.Configuration.type, options ); }
            
            /**
             * Private so Factory is used only through its static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty document. Add the Configuration element before serializing, or the
         * document has no root content.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument newInstance() {
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Malformed XML raises XmlException instead of returning a partial object.
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the entire file. I/O failures surface as IOException.
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The URL is opened and read by the loader. Network or access failures come back as
          // IOException.
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream is read to its end by the parser. Closing it remains the caller's job.
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The Reader is read to its end by the parser. Closing it remains the caller's job.
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, options ); }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parsing starts at the reader's current position.
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, options ); }
        
        /** @param node a Node from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the XmlBeans object from the given DOM node's content.
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Older XmlBeans stream API. Stream errors surface as XMLStreamException.
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that events are validated against this document type while they
          // are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument.type, options ); }
        
        /**
         * Private so Factory is used only through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
