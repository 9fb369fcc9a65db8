package com.sap.iotservices.xsd.config;

/**
 * A document containing one gatewayBundle element.
 *
 * This is a complex type.
 */
public interface GatewayBundleDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved through this interface's class loader when it is first used. The same type system
     * holds the Endpoints types, so both documents depend on one schema resource being present on
     * that loader.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GatewayBundleDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("gatewaybundlead44doctype");

    /**
     * Gets the "gatewayBundle" element
     */
    GatewayBundleDocument.GatewayBundle getGatewayBundle();
    
    /**
     * Sets the "gatewayBundle" element
     */
    void setGatewayBundle(GatewayBundleDocument.GatewayBundle gatewayBundle);
    
    /**
     * Appends and returns a new empty "gatewayBundle" element
     */
    GatewayBundleDocument.GatewayBundle addNewGatewayBundle();
    
    /**
     * An XML gatewayBundle element.
     *
     * This is a complex type.
     */
    public interface GatewayBundle extends org.apache.xmlbeans.XmlObject
    {
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GatewayBundle.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("gatewaybundleca16elemtype");
        
        /**
         * Gets the "endpoints" element
         */
        EndpointsDocument.Endpoints getEndpoints();
        
        /**
         * Sets the "endpoints" element
         */
        void setEndpoints(EndpointsDocument.Endpoints endpoints);
        
        /**
         * Appends and returns a new empty "endpoints" element
         */
        EndpointsDocument.Endpoints addNewEndpoints();
        
        /**
         * Gets the "amq" element
         */
        AmqDocument.Amq getAmq();
        
        /**
         * True if has "amq" element
         */
        boolean isSetAmq();
        
        /**
         * Sets the "amq" element
         */
        void setAmq(AmqDocument.Amq amq);
        
        /**
         * Appends and returns a new empty "amq" element
         */
        AmqDocument.Amq addNewAmq();
        
        /**
         * Unsets the "amq" element
         */
        void unsetAmq();
        
        /**
         * Gets the "gateway" element
         */
        GatewayDocument.Gateway getGateway();
        
        /**
         * Sets the "gateway" element
         */
        void setGateway(GatewayDocument.Gateway gateway);
        
        /**
         * Appends and returns a new empty "gateway" element
         */
        GatewayDocument.Gateway addNewGateway();
        
        /**
         * Gets the "wsnLifecycle" element
         */
        WsnLifecycleDocument.WsnLifecycle getWsnLifecycle();
        
        /**
         * Sets the "wsnLifecycle" element
         */
        void setWsnLifecycle(WsnLifecycleDocument.WsnLifecycle wsnLifecycle);
        
        /**
         * Appends and returns a new empty "wsnLifecycle" element
         */
        WsnLifecycleDocument.WsnLifecycle addNewWsnLifecycle();
        
        /**
         * Gets the "buffering" element
         */
        BufferingDocument.Buffering getBuffering();
        
        /**
         * Sets the "buffering" element
         */
        void setBuffering(BufferingDocument.Buffering buffering);
        
        /**
         * Appends and returns a new empty "buffering" element
         */
        BufferingDocument.Buffering addNewBuffering();
        
        /**
         * Gets the "dataModel" element
         */
        DataModelDocument.DataModel getDataModel();
        
        /**
         * True if has "dataModel" element
         */
        boolean isSetDataModel();
        
        /**
         * Sets the "dataModel" element
         */
        void setDataModel(DataModelDocument.DataModel dataModel);
        
        /**
         * Appends and returns a new empty "dataModel" element
         */
        DataModelDocument.DataModel addNewDataModel();
        
        /**
         * Unsets the "dataModel" element
         */
        void unsetDataModel();
        
        /**
         * Gets the "dataManager" element
         */
        DataManagerDocument.DataManager getDataManager();
        
        /**
         * True if has "dataManager" element
         */
        boolean isSetDataManager();
        
        /**
         * Sets the "dataManager" element
         */
        void setDataManager(DataManagerDocument.DataManager dataManager);
        
        /**
         * Appends and returns a new empty "dataManager" element
         */
        DataManagerDocument.DataManager addNewDataManager();
        
        /**
         * Unsets the "dataManager" element
         */
        void unsetDataManager();
        
        /**
         * Gets the "remotingStrategy" element
         */
        RemotingStrategyDocument.RemotingStrategy getRemotingStrategy();
        
        /**
         * True if has "remotingStrategy" element
         */
        boolean isSetRemotingStrategy();
        
        /**
         * Sets the "remotingStrategy" element
         */
        void setRemotingStrategy(RemotingStrategyDocument.RemotingStrategy remotingStrategy);
        
        /**
         * Appends and returns a new empty "remotingStrategy" element
         */
        RemotingStrategyDocument.RemotingStrategy addNewRemotingStrategy();
        
        /**
         * Unsets the "remotingStrategy" element
         */
        void unsetRemotingStrategy();
        
        /**
         * Gets the "acceptDevices" attribute
         */
        boolean getAcceptDevices();
        
        /**
         * Gets (as xml) the "acceptDevices" attribute
         */
        org.apache.xmlbeans.XmlBoolean xgetAcceptDevices();
        
        /**
         * True if has "acceptDevices" attribute
         */
        boolean isSetAcceptDevices();
        
        /**
         * Sets the "acceptDevices" attribute
         */
        void setAcceptDevices(boolean acceptDevices);
        
        /**
         * Sets (as xml) the "acceptDevices" attribute
         */
        void xsetAcceptDevices(org.apache.xmlbeans.XmlBoolean acceptDevices);
        
        /**
         * Unsets the "acceptDevices" attribute
         */
        void unsetAcceptDevices();
        
        /**
         * Gets the "propertyMap" attribute
         */
        java.lang.String getPropertyMap();
        
        /**
         * Gets (as xml) the "propertyMap" attribute
         */
        org.apache.xmlbeans.XmlString xgetPropertyMap();
        
        /**
         * True if has "propertyMap" attribute
         */
        boolean isSetPropertyMap();
        
        /**
         * Sets the "propertyMap" attribute
         */
        void setPropertyMap(java.lang.String propertyMap);
        
        /**
         * Sets (as xml) the "propertyMap" attribute
         */
        void xsetPropertyMap(org.apache.xmlbeans.XmlString propertyMap);
        
        /**
         * Unsets the "propertyMap" attribute
         */
        void unsetPropertyMap();
        
        /**
         * Gets the "gatewayver" attribute
         */
        java.lang.String getGatewayver();
        
        /**
         * Gets (as xml) the "gatewayver" attribute
         */
        org.apache.xmlbeans.XmlString xgetGatewayver();
        
        /**
         * True if has "gatewayver" attribute
         */
        boolean isSetGatewayver();
        
        /**
         * Sets the "gatewayver" attribute
         */
        void setGatewayver(java.lang.String gatewayver);
        
        /**
         * Sets (as xml) the "gatewayver" attribute
         */
        void xsetGatewayver(org.apache.xmlbeans.XmlString gatewayver);
        
        /**
         * Unsets the "gatewayver" attribute
         */
        void unsetGatewayver();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Builds a detached GatewayBundle. Lookup uses the thread's context type loader, so
             * that loader must reach this schema even when this interface came from a different
             * loader.
             */
            public static GatewayBundleDocument.GatewayBundle newInstance() {
              return (GatewayBundleDocument.GatewayBundle) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GatewayBundleDocument.GatewayBundle.type, null );
            }
            
            public static GatewayBundleDocument.GatewayBundle newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (GatewayBundleDocument.GatewayBundle) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GatewayBundleDocument.GatewayBundle.type, options );
            }
            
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
         * Returns an empty document with no gatewayBundle root. Call addNewGatewayBundle before
         * filling in the required children.
         */
        public static GatewayBundleDocument newInstance() {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GatewayBundleDocument.type, null );
        }
        
        public static GatewayBundleDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GatewayBundleDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static GatewayBundleDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The root must be this schema's gatewayBundle element, otherwise parsing fails with
          // XmlException. A parse that succeeds does not by itself confirm that the required
          // children are present.
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, GatewayBundleDocument.type, null );
        }
        
        public static GatewayBundleDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, GatewayBundleDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static GatewayBundleDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File read problems raise IOException, and invalid or mismatched XML raises
          // XmlException, so callers must handle both.
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, GatewayBundleDocument.type, null );
        }
        
        public static GatewayBundleDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, GatewayBundleDocument.type, options );
        }
        
        public static GatewayBundleDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, GatewayBundleDocument.type, null );
        }
        
        public static GatewayBundleDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, GatewayBundleDocument.type, options );
        }
        
        /**
         * The stream is read but not closed here; closing it stays the caller's job.
         */
        public static GatewayBundleDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, GatewayBundleDocument.type, null );
        }
        
        public static GatewayBundleDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, GatewayBundleDocument.type, options );
        }
        
        public static GatewayBundleDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, GatewayBundleDocument.type, null );
        }
        
        public static GatewayBundleDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, GatewayBundleDocument.type, options );
        }
        
        /**
         * The reader must be positioned where the gatewayBundle content can be read as a document.
         */
        public static GatewayBundleDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, GatewayBundleDocument.type, null );
        }
        
        public static GatewayBundleDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, GatewayBundleDocument.type, options );
        }
        
        /**
         * The DOM node's content is parsed against the document type. The node must therefore
         * carry the gatewayBundle root.
         */
        public static GatewayBundleDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, GatewayBundleDocument.type, null );
        }
        
        public static GatewayBundleDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, GatewayBundleDocument.type, options );
        }
        
        public static GatewayBundleDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, GatewayBundleDocument.type, null );
        }
        
        public static GatewayBundleDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GatewayBundleDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, GatewayBundleDocument.type, options );
        }
        
        /**
         * Returns a stream that checks events against the gatewayBundle document type as they are
         * read. Problems show up only while the caller consumes the stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GatewayBundleDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GatewayBundleDocument.type, options );
        }
        
        /**
         * Only static methods are offered, so the private constructor keeps this class from being
         * instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
