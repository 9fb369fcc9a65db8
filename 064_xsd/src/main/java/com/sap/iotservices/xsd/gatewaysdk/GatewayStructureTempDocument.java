package com.sap.iotservices.xsd.gatewaysdk;

/**
 * A document containing one gatewayStructureTemp element.
 *
 * This is a complex type.
 */
public interface GatewayStructureTempDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once through this interface's class loader, from the same type system name as
     * GatewayStructureDocument. The two document types therefore share one schema set, and that
     * set must be reachable from this loader.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GatewayStructureTempDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("gatewaystructuretemp77a7doctype");
    
    /**
     * Gets the "gatewayStructureTemp" element
     */
    com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.GatewayStructureTemp getGatewayStructureTemp();
    
    /**
     * Sets the "gatewayStructureTemp" element
     */
    void setGatewayStructureTemp(com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.GatewayStructureTemp gatewayStructureTemp);
    
    /**
     * Appends and returns a new empty "gatewayStructureTemp" element
     */
    com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.GatewayStructureTemp addNewGatewayStructureTemp();
    
    /**
     * An XML gatewayStructureTemp.
     *
     * This is a complex type.
     */
    public interface GatewayStructureTemp extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Schema type of the gatewayStructureTemp element. Unlike GatewayStructure, every single
         * element here has isSet and unset methods, and protocolName can be unset too. A partly
         * filled instance is therefore valid, which makes this type usable as an in-progress form,
         * with WizardStep entries kept as an ordered, repeatable list.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GatewayStructureTemp.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("gatewaystructuretemp0ae8elemtype");
        
        /**
         * Gets a list of all "WizardStep" elements
         */
        java.util.List<com.sap.iotservices.xsd.gatewaysdk.WizardStepType> getWizardStepList();
        
        /**
         * Gets array of all "WizardStep" elements
         */
        com.sap.iotservices.xsd.gatewaysdk.WizardStepType[] getWizardStepArray();
        
        /**
         * Gets ith "WizardStep" element
         */
        com.sap.iotservices.xsd.gatewaysdk.WizardStepType getWizardStepArray(int i);
        
        /**
         * Returns number of "WizardStep" element
         */
        int sizeOfWizardStepArray();
        
        /**
         * Sets array of all "WizardStep" element
         */
        void setWizardStepArray(com.sap.iotservices.xsd.gatewaysdk.WizardStepType[] wizardStepArray);
        
        /**
         * Sets ith "WizardStep" element
         */
        void setWizardStepArray(int i, com.sap.iotservices.xsd.gatewaysdk.WizardStepType wizardStep);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "WizardStep" element
         */
        com.sap.iotservices.xsd.gatewaysdk.WizardStepType insertNewWizardStep(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "WizardStep" element
         */
        com.sap.iotservices.xsd.gatewaysdk.WizardStepType addNewWizardStep();
        
        /**
         * Removes the ith "WizardStep" element
         */
        void removeWizardStep(int i);
        
        /**
         * Gets the "HALParams" element
         */
        com.sap.iotservices.xsd.config.GatewayCommType getHALParams();
        
        /**
         * True if has "HALParams" element
         */
        boolean isSetHALParams();
        
        /**
         * Sets the "HALParams" element
         */
        void setHALParams(com.sap.iotservices.xsd.config.GatewayCommType halParams);
        
        /**
         * Appends and returns a new empty "HALParams" element
         */
        com.sap.iotservices.xsd.config.GatewayCommType addNewHALParams();
        
        /**
         * Unsets the "HALParams" element
         */
        void unsetHALParams();
        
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
         * True if has "FramerFromByte" element
         */
        boolean isSetFramerFromByte();
        
        /**
         * Sets the "FramerFromByte" element
         */
        void setFramerFromByte(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType framerFromByte);
        
        /**
         * Appends and returns a new empty "FramerFromByte" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewFramerFromByte();
        
        /**
         * Unsets the "FramerFromByte" element
         */
        void unsetFramerFromByte();
        
        /**
         * Gets the "FramerFromString" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getFramerFromString();
        
        /**
         * True if has "FramerFromString" element
         */
        boolean isSetFramerFromString();
        
        /**
         * Sets the "FramerFromString" element
         */
        void setFramerFromString(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType framerFromString);
        
        /**
         * Appends and returns a new empty "FramerFromString" element
         */
        com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewFramerFromString();
        
        /**
         * Unsets the "FramerFromString" element
         */
        void unsetFramerFromString();
        
        /**
         * Gets the "HALContentVisit" element
         */
        com.sap.iotservices.xsd.gatewaysdk.HALContentVisitType getHALContentVisit();
        
        /**
         * True if has "HALContentVisit" element
         */
        boolean isSetHALContentVisit();
        
        /**
         * Sets the "HALContentVisit" element
         */
        void setHALContentVisit(com.sap.iotservices.xsd.gatewaysdk.HALContentVisitType halContentVisit);
        
        /**
         * Appends and returns a new empty "HALContentVisit" element
         */
        com.sap.iotservices.xsd.gatewaysdk.HALContentVisitType addNewHALContentVisit();
        
        /**
         * Unsets the "HALContentVisit" element
         */
        void unsetHALContentVisit();
        
        /**
         * Gets the "sender" element
         */
        com.sap.iotservices.xsd.gatewaysdk.SenderType getSender();
        
        /**
         * True if has "sender" element
         */
        boolean isSetSender();
        
        /**
         * Sets the "sender" element
         */
        void setSender(com.sap.iotservices.xsd.gatewaysdk.SenderType sender);
        
        /**
         * Appends and returns a new empty "sender" element
         */
        com.sap.iotservices.xsd.gatewaysdk.SenderType addNewSender();
        
        /**
         * Unsets the "sender" element
         */
        void unsetSender();
        
        /**
         * Gets the "M2MPDobjects" element
         */
        com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType getM2MPDobjects();
        
        /**
         * True if has "M2MPDobjects" element
         */
        boolean isSetM2MPDobjects();
        
        /**
         * Sets the "M2MPDobjects" element
         */
        void setM2MPDobjects(com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType m2MPDobjects);
        
        /**
         * Appends and returns a new empty "M2MPDobjects" element
         */
        com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType addNewM2MPDobjects();
        
        /**
         * Unsets the "M2MPDobjects" element
         */
        void unsetM2MPDobjects();
        
        /**
         * Gets the "ACSITransactions" element
         */
        com.sap.iotservices.xsd.gatewaysdk.ACSITransactionsType getACSITransactions();
        
        /**
         * True if has "ACSITransactions" element
         */
        boolean isSetACSITransactions();
        
        /**
         * Sets the "ACSITransactions" element
         */
        void setACSITransactions(com.sap.iotservices.xsd.gatewaysdk.ACSITransactionsType acsiTransactions);
        
        /**
         * Appends and returns a new empty "ACSITransactions" element
         */
        com.sap.iotservices.xsd.gatewaysdk.ACSITransactionsType addNewACSITransactions();
        
        /**
         * Unsets the "ACSITransactions" element
         */
        void unsetACSITransactions();
        
        /**
         * Gets the "DataStructures" element
         */
        com.sap.iotservices.xsd.gatewaysdk.DataStructuresType getDataStructures();
        
        /**
         * True if has "DataStructures" element
         */
        boolean isSetDataStructures();
        
        /**
         * Sets the "DataStructures" element
         */
        void setDataStructures(com.sap.iotservices.xsd.gatewaysdk.DataStructuresType dataStructures);
        
        /**
         * Appends and returns a new empty "DataStructures" element
         */
        com.sap.iotservices.xsd.gatewaysdk.DataStructuresType addNewDataStructures();
        
        /**
         * Unsets the "DataStructures" element
         */
        void unsetDataStructures();
        
        /**
         * Gets the "DiscoveryManager" element
         */
        com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType getDiscoveryManager();
        
        /**
         * True if has "DiscoveryManager" element
         */
        boolean isSetDiscoveryManager();
        
        /**
         * Sets the "DiscoveryManager" element
         */
        void setDiscoveryManager(com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType discoveryManager);
        
        /**
         * Appends and returns a new empty "DiscoveryManager" element
         */
        com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType addNewDiscoveryManager();
        
        /**
         * Unsets the "DiscoveryManager" element
         */
        void unsetDiscoveryManager();
        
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
         * True if has "protocolName" attribute
         */
        boolean isSetProtocolName();
        
        /**
         * Sets the "protocolName" attribute
         */
        void setProtocolName(java.lang.String protocolName);
        
        /**
         * Sets (as xml) the "protocolName" attribute
         */
        void xsetProtocolName(org.apache.xmlbeans.XmlString protocolName);
        
        /**
         * Unsets the "protocolName" attribute
         */
        void unsetProtocolName();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates an empty, detached GatewayStructureTemp with default options through the
             * context type loader. The schema resources must be visible to that loader as well as
             * to the one that resolved the static type.
             */
            public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.GatewayStructureTemp newInstance()
            {
              // Null options select the defaults. The cast holds because the instance is built for
              // exactly this type.
              return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.GatewayStructureTemp) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.GatewayStructureTemp.type, null ); }
            
            /**
             * Same as the no-argument form, with the caller's options applied at creation.
             */
            public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.GatewayStructureTemp newInstance(org.apache.xmlbeans.XmlOptions options)
            {
              return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.GatewayStructureTemp) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.GatewayStructureTemp.type, options ); }
            
            /**
             * The private constructor keeps the factory static-only.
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
         * Creates an empty document whose gatewayStructureTemp root is absent until it is set or
         * added. Since all of that element's children are optional, adding an empty root already
         * gives a minimal instance.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument newInstance()
        {
          // Default options through the context type loader; see the note on the inner factory
          // about loader visibility.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, null ); }
        
        /**
         * As above, with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument newInstance(org.apache.xmlbeans.XmlOptions options)
        {
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
          // Parses the whole string as one gatewayStructureTemp document. Malformed XML or a
          // non-matching root raises XmlException. Full schema validation still needs an explicit
          // validate() call.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          // String variant with options; null options behave like the single-argument form.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads from disk. I/O failures raise IOException, and content problems raise
          // XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // File variant with options.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Opens and reads the URL. Connection or access failures raise IOException.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // URL variant with options, for example to fix an encoding the source does not declare.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The byte stream is consumed by the parse. The encoding comes from the XML declaration
          // unless the options override it.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Stream variant with options.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Characters are already decoded by the reader, so a declared encoding does not change
          // how they are read.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reader variant with options.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
          // Starts at the StAX reader's current position, which the caller controls.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          // StAX variant with options.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
          // Copies the DOM content. The result does not track later DOM edits.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          // DOM variant with options.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Parses from the library's XMLInputStream. Stream errors raise XMLStreamException as
          // well as XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // XMLInputStream variant with options.
          return (com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a wrapper that checks events against the temp document type while they are
          // pulled. Failures show up during reading, not at this call.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Validating wrapper with options, such as an error listener.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument.type, options ); }
        
        /**
         * The private constructor keeps this factory static-only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
