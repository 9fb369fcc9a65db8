package com.sap.iotservices.xsd.network.addressing;

/**
 * An XML document type.
 * Java type: com.sap.iotservices.xsd.network.addressing.NodeIdDocument
 */
public interface NodeIdDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is first loaded, from the schema type system bound to this
     * interface's own class loader. If that type system cannot be found on the class path, loading
     * the interface fails, and every factory method below depends on this handle.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(NodeIdDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("nodeid693adoctype");
    
    /**
     * Gets the nodeid element
     */
    com.sap.iotservices.xsd.network.addressing.NodeIdDocument.NodeId getNodeId();
    
    /**
     * Sets the nodeid element
     */
    void setNodeId(com.sap.iotservices.xsd.network.addressing.NodeIdDocument.NodeId nodeId);
    
    /**
     * Adds and returns a new empty nodeid element
     */
    com.sap.iotservices.xsd.network.addressing.NodeIdDocument.NodeId addNewNodeId();
    
    /**
     * The nodeid element type.
     *
     * This is a complex type.
     */
    public interface NodeId extends org.apache.xmlbeans.XmlObject
    {
        /**
         * The element type is resolved separately from the document type, so a NodeId instance is
         * distinct from the whole document that wraps it. Both handles must come from the same
         * type system name or the two types will not match each other.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(NodeId.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("nodeid8821elemtype");
        
        /**
         * Gets the netId value
         */
        int getNetId();
        
        /**
         * Gets the netId value as xml
         */
        org.apache.xmlbeans.XmlInt xgetNetId();
        
        /**
         * Sets the netId value
         */
        void setNetId(int netId);
        
        /**
         * Sets the netId value as xml
         */
        void xsetNetId(org.apache.xmlbeans.XmlInt netId);
        
        /**
         * Gets the MAC value
         */
        com.sap.iotservices.xsd.network.addressing.MAC getMAC();
        
        /**
         * True if MAC is set
         */
        boolean isSetMAC();
        
        /**
         * Sets the MAC value
         */
        void setMAC(com.sap.iotservices.xsd.network.addressing.MAC mac);
        
        /**
         * Adds and returns a new empty MAC value
         */
        com.sap.iotservices.xsd.network.addressing.MAC addNewMAC();
        
        /**
         * Unsets the MAC value
         */
        void unsetMAC();
        
        /**
         * Gets the NSAP value
         */
        com.sap.iotservices.xsd.network.addressing.NSAP getNSAP();
        
        /**
         * True if NSAP is set
         */
        boolean isSetNSAP();
        
        /**
         * Sets the NSAP value
         */
        void setNSAP(com.sap.iotservices.xsd.network.addressing.NSAP nsap);
        
        /**
         * Adds and returns a new empty NSAP value
         */
        com.sap.iotservices.xsd.network.addressing.NSAP addNewNSAP();
        
        /**
         * Unsets the NSAP value
         */
        void unsetNSAP();
        
        /**
         * Gets the TSAP value
         */
        com.sap.iotservices.xsd.network.addressing.TSAP getTSAP();
        
        /**
         * True if TSAP is set
         */
        boolean isSetTSAP();
        
        /**
         * Sets the TSAP value
         */
        void setTSAP(com.sap.iotservices.xsd.network.addressing.TSAP tsap);
        
        /**
         * Adds and returns a new empty TSAP value
         */
        com.sap.iotservices.xsd.network.addressing.TSAP addNewTSAP();
        
        /**
         * Unsets the TSAP value
         */
        void unsetTSAP();
        
        /**
         * Gets the isGroup value
         */
        boolean getIsGroup();
        
        /**
         * Gets the isGroup value as xml
         */
        org.apache.xmlbeans.XmlBoolean xgetIsGroup();
        
        /**
         * Sets the isGroup value
         */
        void setIsGroup(boolean isGroup);
        
        /**
         * Sets the isGroup value as xml
         */
        void xsetIsGroup(org.apache.xmlbeans.XmlBoolean isGroup);
        
        /**
         * Gets the isMulticast value
         */
        boolean getIsMulticast();
        
        /**
         * Gets the isMulticast value as xml
         */
        org.apache.xmlbeans.XmlBoolean xgetIsMulticast();
        
        /**
         * Sets the isMulticast value
         */
        void setIsMulticast(boolean isMulticast);
        
        /**
         * Sets the isMulticast value as xml
         */
        void xsetIsMulticast(org.apache.xmlbeans.XmlBoolean isMulticast);
        
        /**
         * Gets the isBroadcast value
         */
        boolean getIsBroadcast();
        
        /**
         * Gets the isBroadcast value as xml
         */
        org.apache.xmlbeans.XmlBoolean xgetIsBroadcast();
        
        /**
         * Sets the isBroadcast value
         */
        void setIsBroadcast(boolean isBroadcast);
        
        /**
         * Sets the isBroadcast value as xml
         */
        void xsetIsBroadcast(org.apache.xmlbeans.XmlBoolean isBroadcast);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a detached NodeId that belongs to no document. It goes through the context
             * type loader, so the result depends on the thread's context class loader, not on the
             * loader that defined this interface.
             */
            public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument.NodeId newInstance() {
              return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument.NodeId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Options are passed through unchanged. A null here behaves the same as the
             * no-argument overload, which passes null explicitly.
             */
            public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument.NodeId newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument.NodeId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * The factory holds only static methods, so no instances are ever made.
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
         * Creates an empty document that has no nodeid element yet. Call addNewNodeId or setNodeId
         * before reading the element, because getNodeId has nothing to return until then.
         */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument newInstance() {
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the plain newInstance, but the caller's options control how the new store is
         * built.
         */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the text as this document type. Malformed XML raises XmlException. The returned
          // object is cast to NodeIdDocument, so input whose root the loader resolves to an
          // unrelated type fails the cast instead of returning a mismatched object.
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the string parse, but the options let the caller control things such as how
          // the document element type is chosen.
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the whole file. File access errors come out as IOException, kept
          // apart from XML errors, which come out as XmlException.
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options overload of the file parse. Any failure surfaces the same way as in the plain
          // version.
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the URL through the loader. Network or stream failures surface as
          // IOException.
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options overload of the URL parse.
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream is read as bytes, so the character encoding comes from the XML declaration
          // or the parser's detection, not from the caller.
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options overload of the stream parse.
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The reader already supplies characters, so any encoding named in the XML declaration
          // does not change how the text is decoded.
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options overload of the reader parse.
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Consumes events from a StAX reader that the caller has already positioned.
         */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        /**
         * Options overload of the StAX parse.
         */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Builds a new XmlBeans store from an existing DOM node, so later changes to either one do
         * not reach the other through this call.
         */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        /**
         * Options overload of the DOM parse.
         */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Uses the older XmlBeans streaming interface, which is why it throws that package's own
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /**
         * Options overload of the XMLInputStream parse.
         */
        public static com.sap.iotservices.xsd.network.addressing.NodeIdDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.network.addressing.NodeIdDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Wraps the given stream so that its events are checked against this document type while
         * they are read, rather than building an object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /**
         * Options overload of the validating stream wrapper.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Static-only holder; the private constructor blocks instances.
         */
        private Factory() { } // No instance of this class allowed
    }
}
