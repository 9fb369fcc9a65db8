package com.sap.iotservices.xsd.gatewaysdk;

/**
 * A document containing one gatewayStructure element.
 *
 * This is a complex type.
 */
public interface GatewayStructureDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, through the class loader that loaded
     * this interface. The named type system and the handle must both be reachable from that
     * loader, or initialization of the interface fails. The same type system name is used for the
     * nested type, so both must come from one compiled schema set.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GatewayStructureDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("gatewaystructure34b3doctype");
    
    /**
     * Gets the "gatewayStructure" element
     */
    com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.GatewayStructure getGatewayStructure();
    
    /**
     * Sets the "gatewayStructure" element
     */
    void setGatewayStructure(com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.GatewayStructure gatewayStructure);
    
    /**
     * Appends and returns a new empty "gatewayStructure" element
     */
    com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.GatewayStructure addNewGatewayStructure();
    
    /**
     * An XML gatewayStructure.
     *
     * This is a complex type.
     */
    public interface GatewayStructure extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Schema type of the inner element. It is resolved from the same type system as the
         * document type, but through the handle for the element's own anonymous type. Any cast of
         * a parsed child to GatewayStructure relies on this handle matching the schema.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GatewayStructure.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("gatewaystructurec868elemtype");
        
        /**
         * Gets the "HALParams" element
         */
        com.sap.iotservices.xsd.config.GatewayCommType getHALParams();
        
        /**
         * Sets the "HALParams" element
         */
        void setHALParams(com.sap.iotservices.xsd.config.GatewayCommType halParams);
        
        /**
         * Appends and returns a new empty "HALParams" element
         */
        com.sap.iotservices.xsd.config.GatewayCommType addNewHALParams();
        
        /**
         * Gets the "gatewayHALCommWrite" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getGatewayHALCommWrite();
        
        /**
         * True if has "gatewayHALCommWrite" element
         */
        boolean isSetGatewayHALCommWrite();
        
        /**
         * Sets the "gatewayHALCommWrite" element
         */
        void setGatewayHALCommWrite(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType gatewayHALCommWrite);
        
        /**
         * Appends and returns a new empty "gatewayHALCommWrite" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewGatewayHALCommWrite();
        
        /**
         * Unsets the "gatewayHALCommWrite" element
         */
        void unsetGatewayHALCommWrite();
        
        /**
         * Gets the "gatewayHALCommSubscribe" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getGatewayHALCommSubscribe();
        
        /**
         * True if has "gatewayHALCommSubscribe" element
         */
        boolean isSetGatewayHALCommSubscribe();
        
        /**
         * Sets the "gatewayHALCommSubscribe" element
         */
        void setGatewayHALCommSubscribe(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType gatewayHALCommSubscribe);
        
        /**
         * Appends and returns a new empty "gatewayHALCommSubscribe" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewGatewayHALCommSubscribe();
        
        /**
         * Unsets the "gatewayHALCommSubscribe" element
         */
        void unsetGatewayHALCommSubscribe();
        
        /**
         * Gets the "FramerFromByte" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getFramerFromByte();
        
        /**
         * Sets the "FramerFromByte" element
         */
        void setFramerFromByte(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType framerFromByte);
        
        /**
         * Appends and returns a new empty "FramerFromByte" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewFramerFromByte();
        
        /**
         * Gets the "FramerFromString" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getFramerFromString();
        
        /**
         * Sets the "FramerFromString" element
         */
        void setFramerFromString(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType framerFromString);
        
        /**
         * Appends and returns a new empty "FramerFromString" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewFramerFromString();
        
        /**
         * Gets the "HALContentVisit" element
         */
        com.sap.iotservices.xsd.gatewaysdk.HALContentVisitType getHALContentVisit();
        
        /**
         * Sets the "HALContentVisit" element
         */
        void setHALContentVisit(com.sap.iotservices.xsd.gatewaysdk.HALContentVisitType halContentVisit);
        
        /**
         * Appends and returns a new empty "HALContentVisit" element
         */
        com.sap.iotservices.xsd.gatewaysdk.HALContentVisitType addNewHALContentVisit();
        
        /**
         * Gets the "sender" element
         */
        com.sap.iotservices.xsd.gatewaysdk.SenderType getSender();
        
        /**
         * Sets the "sender" element
         */
        void setSender(com.sap.iotservices.xsd.gatewaysdk.SenderType sender);
        
        /**
         * Appends and returns a new empty "sender" element
         */
        com.sap.iotservices.xsd.gatewaysdk.SenderType addNewSender();
        
        /**
         * Gets the "M2MPDobjects" element
         */
        com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType getM2MPDobjects();
        
        /**
         * Sets the "M2MPDobjects" element
         */
        void setM2MPDobjects(com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType m2MPDobjects);
        
        /**
         * Appends and returns a new empty "M2MPDobjects" element
         */
        com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType addNewM2MPDobjects();
        
        /**
         * Gets the "ACSITransactions" element
         */
        com.sap.iotservices.xsd.gatewaysdk.ACSITransactionsType getACSITransactions();
        
        /**
         * Sets the "ACSITransactions" element
         */
        void setACSITransactions(com.sap.iotservices.xsd.gatewaysdk.ACSITransactionsType acsiTransactions);
        
        /**
         * Appends and returns a new empty "ACSITransactions" element
         */
        com.sap.iotservices.xsd.gatewaysdk.ACSITransactionsType addNewACSITransactions();
        
        /**
         * Gets the "DataStructures" element
         */
        com.sap.iotservices.xsd.gatewaysdk.DataStructuresType getDataStructures();
        
        /**
         * Sets the "DataStructures" element
         */
        void setDataStructures(com.sap.iotservices.xsd.gatewaysdk.DataStructuresType dataStructures);
        
        /**
         * Appends and returns a new empty "DataStructures" element
         */
        com.sap.iotservices.xsd.gatewaysdk.DataStructuresType addNewDataStructures();
        
        /**
         * Gets the "DiscoveryManager" element
         */
        com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType getDiscoveryManager();
        
        /**
         * Sets the "DiscoveryManager" element
         */
        void setDiscoveryManager(com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType discoveryManager);
        
        /**
         * Appends and returns a new empty "DiscoveryManager" element
         */
        com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType addNewDiscoveryManager();
        
        /**
         * Gets a list of all "helpClasses" elements
         */
        java.util.List<com.sap.iotservices.xsd.gatewaysdk.JavaCodeType> getHelpClassesList();
        
        /**
         * Gets array of all "helpClasses" elements
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType[] getHelpClassesArray();
        
        /**
         * Gets ith "helpClasses" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getHelpClassesArray(int i);
        
        /**
         * Returns number of "helpClasses" element
         */
        int sizeOfHelpClassesArray();
        
        /**
         * Sets array of all "helpClasses" element
         */
        void setHelpClassesArray(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType[] helpClassesArray);
        
        /**
         * Sets ith "helpClasses" element
         */
        void setHelpClassesArray(int i, com.sap.iotservices.xsd.gatewaysdk.JavaCodeType helpClasses);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "helpClasses" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType insertNewHelpClasses(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "helpClasses" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewHelpClasses();
        
        /**
         * Removes the ith "helpClasses" element
         */
        void removeHelpClasses(int i);
        
        /**
         * Gets the "protocolName" attribute
         */
        java.lang.String getProtocolName();
        
        /**
         * Gets (as xml) the "protocolName" attribute
         */
        org.apache.xmlbeans.XmlString xgetProtocolName();
        
        /**
         * Sets the "protocolName" attribute
         */
        void setProtocolName(java.lang.String protocolName);
        
        /**
         * Sets (as xml) the "protocolName" attribute
         */
        void xsetProtocolName(org.apache.xmlbeans.XmlString protocolName);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates an empty, detached GatewayStructure with default options. It uses the
             * thread's context type loader, not the loader that resolved the static type field. In
             * containers where these loaders differ, the schema resources must be visible to both.
             */
            public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.GatewayStructure newInstance()
            {
              // Passing null options means the library defaults apply. The cast holds because the
              // loader builds an instance of exactly the type passed in.
              return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.GatewayStructure) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.GatewayStructure.type, null ); }
            
            /**
             * Same as the no-argument form, but the caller's options control creation, such as the
             * document type or the character handling. The options object is only read here.
             */
            public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.GatewayStructure newInstance(org.apache.xmlbeans.XmlOptions options)
            {
              return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.GatewayStructure) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.GatewayStructure.type, options ); }
            
            /**
             * The private constructor keeps the factory static-only, so nobody can create a
             * Factory instance.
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
         * Creates an empty document of this type. Its root gatewayStructure element is absent
         * until setGatewayStructure or addNewGatewayStructure is called. The required children of
         * GatewayStructure have no unset methods, so a document is only schema-valid once
         * HALParams, both framers, HALContentVisit, sender, M2MPDobjects, ACSITransactions,
         * DataStructures, DiscoveryManager and protocolName are filled in.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument newInstance()
        {
          // Uses the context type loader with default options; see the note on the inner factory
          // about class loader visibility.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, null ); }
        
        /**
         * As above, with caller-supplied options applied at creation.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument newInstance(org.apache.xmlbeans.XmlOptions options)
        {
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
          // Parses the whole string as one document of this type. Malformed XML, or a root that
          // does not match this document type, surfaces as XmlException rather than as a null
          // result. Parsing alone does not run full schema validation; call validate() on the
          // result when that matters.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          // Options here can change parsing, for example line numbers or substitution of the
          // document element; a null options object is treated like the single-argument form.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads the file from disk. I/O failures come back as IOException, and content problems
          // as XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // File variant with options; the same two failure paths apply.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Opens and reads the URL. Network or access failures come back as IOException.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // URL variant with options, for example to set the character encoding when the source
          // does not declare one.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The stream is consumed by the parse.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Stream variant with options. The encoding is taken from the XML declaration unless the
          // options override it.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Character-based input. The reader has already decoded the text, so any encoding in the
          // XML declaration does not change how characters are read.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reader variant with options.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
          // Builds the document from a StAX reader positioned by the caller. Parsing starts at the
          // reader's current position.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          // StAX variant with options.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
          // Copies from a DOM node into a new store. Later changes to the DOM are not seen by the
          // returned object.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          // DOM variant with options.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Parses from the library's own XMLInputStream. Stream-level errors surface as
          // XMLStreamException, alongside XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // XMLInputStream variant with options.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Wraps the input so that events are checked against this document type as they are
          // read. Errors appear while the caller pulls from the returned stream, not at this call.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Validating wrapper with options, for example an error listener that collects the
          // failures.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument.type, options ); }
        
        /**
         * The private constructor keeps this factory static-only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
