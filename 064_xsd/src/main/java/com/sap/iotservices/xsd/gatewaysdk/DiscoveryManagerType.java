package com.sap.iotservices.xsd.gatewaysdk;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

/**
 * Bean view of one discovery-manager element. Single elements come with isSet and unset, repeated
 * ones with indexed get, set, insert and remove, and primitive attribute getters with no isSet
 * have no "absent" state to test from Java. Instances are built through the nested Factory, never
 * by implementing this interface by hand.
 */
public interface DiscoveryManagerType extends XmlObject
{
    /**
     * Resolved once, when the interface is first loaded, using this interface's own class loader.
     * The system name and handle must match the compiled schema resources on that loader's
     * classpath, or class initialisation fails and every later use of this type fails with it.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(DiscoveryManagerType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("discoverymanagertype9d6btype");
    
    /**
     * Gets the "defaultTsap" element
     */
    byte[] getDefaultTsap();
    
    /**
     * Gets (as xml) the "defaultTsap" element
     */
    org.apache.xmlbeans.XmlHexBinary xgetDefaultTsap();
    
    /**
     * True if has "defaultTsap" element
     */
    boolean isSetDefaultTsap();
    
    /**
     * Sets the "defaultTsap" element
     */
    void setDefaultTsap(byte[] defaultTsap);
    
    /**
     * Sets (as xml) the "defaultTsap" element
     */
    void xsetDefaultTsap(org.apache.xmlbeans.XmlHexBinary defaultTsap);
    
    /**
     * Unsets the "defaultTsap" element
     */
    void unsetDefaultTsap();
    
    /**
     * Gets the "defaultObjID" element
     */
    java.lang.String getDefaultObjID();
    
    /**
     * Gets (as xml) the "defaultObjID" element
     */
    org.apache.xmlbeans.XmlString xgetDefaultObjID();
    
    /**
     * True if has "defaultObjID" element
     */
    boolean isSetDefaultObjID();
    
    /**
     * Sets the "defaultObjID" element
     */
    void setDefaultObjID(java.lang.String defaultObjID);
    
    /**
     * Sets (as xml) the "defaultObjID" element
     */
    void xsetDefaultObjID(org.apache.xmlbeans.XmlString defaultObjID);
    
    /**
     * Unsets the "defaultObjID" element
     */
    void unsetDefaultObjID();
    
    /**
     * Gets the "positioningObjID" element
     */
    java.lang.String getPositioningObjID();
    
    /**
     * Gets (as xml) the "positioningObjID" element
     */
    org.apache.xmlbeans.XmlString xgetPositioningObjID();
    
    /**
     * True if has "positioningObjID" element
     */
    boolean isSetPositioningObjID();
    
    /**
     * Sets the "positioningObjID" element
     */
    void setPositioningObjID(java.lang.String positioningObjID);
    
    /**
     * Sets (as xml) the "positioningObjID" element
     */
    void xsetPositioningObjID(org.apache.xmlbeans.XmlString positioningObjID);
    
    /**
     * Unsets the "positioningObjID" element
     */
    void unsetPositioningObjID();
    
    /**
     * Gets a List of "peculiarObjID" elements
     */
    java.util.List<java.lang.String> getPeculiarObjIDList();
    
    /**
     * Gets array of all "peculiarObjID" elements
     */
    java.lang.String[] getPeculiarObjIDArray();
    
    /**
     * Gets ith "peculiarObjID" element
     */
    java.lang.String getPeculiarObjIDArray(int i);
    
    /**
     * Gets (as xml) a List of "peculiarObjID" elements
     */
    java.util.List<org.apache.xmlbeans.XmlString> xgetPeculiarObjIDList();
    
    /**
     * Gets (as xml) array of all "peculiarObjID" elements
     */
    org.apache.xmlbeans.XmlString[] xgetPeculiarObjIDArray();
    
    /**
     * Gets (as xml) ith "peculiarObjID" element
     */
    org.apache.xmlbeans.XmlString xgetPeculiarObjIDArray(int i);
    
    /**
     * Returns number of "peculiarObjID" element
     */
    int sizeOfPeculiarObjIDArray();
    
    /**
     * Sets array of all "peculiarObjID" element
     */
    void setPeculiarObjIDArray(java.lang.String[] peculiarObjIDArray);
    
    /**
     * Sets ith "peculiarObjID" element
     */
    void setPeculiarObjIDArray(int i, java.lang.String peculiarObjID);
    
    /**
     * Sets (as xml) array of all "peculiarObjID" element
     */
    void xsetPeculiarObjIDArray(org.apache.xmlbeans.XmlString[] peculiarObjIDArray);
    
    /**
     * Sets (as xml) ith "peculiarObjID" element
     */
    void xsetPeculiarObjIDArray(int i, org.apache.xmlbeans.XmlString peculiarObjID);
    
    /**
     * Inserts the value as the ith "peculiarObjID" element
     */
    void insertPeculiarObjID(int i, java.lang.String peculiarObjID);
    
    /**
     * Appends the value as the last "peculiarObjID" element
     */
    void addPeculiarObjID(java.lang.String peculiarObjID);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "peculiarObjID" element
     */
    org.apache.xmlbeans.XmlString insertNewPeculiarObjID(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "peculiarObjID" element
     */
    org.apache.xmlbeans.XmlString addNewPeculiarObjID();
    
    /**
     * Removes the ith "peculiarObjID" element
     */
    void removePeculiarObjID(int i);
    
    /**
     * Gets the "coordLogNodeTransaction" element
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType getCoordLogNodeTransaction();
    
    /**
     * True if has "coordLogNodeTransaction" element
     */
    boolean isSetCoordLogNodeTransaction();
    
    /**
     * Sets the "coordLogNodeTransaction" element
     */
    void setCoordLogNodeTransaction(com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType coordLogNodeTransaction);
    
    /**
     * Appends and returns a new empty "coordLogNodeTransaction" element
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType addNewCoordLogNodeTransaction();
    
    /**
     * Unsets the "coordLogNodeTransaction" element
     */
    void unsetCoordLogNodeTransaction();
    
    /**
     * Gets the "physNodeTransaction" element
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType getPhysNodeTransaction();
    
    /**
     * True if has "physNodeTransaction" element
     */
    boolean isSetPhysNodeTransaction();
    
    /**
     * Sets the "physNodeTransaction" element
     */
    void setPhysNodeTransaction(com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType physNodeTransaction);
    
    /**
     * Appends and returns a new empty "physNodeTransaction" element
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType addNewPhysNodeTransaction();
    
    /**
     * Unsets the "physNodeTransaction" element
     */
    void unsetPhysNodeTransaction();
    
    /**
     * Gets the "logNodeTransaction" element
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType getLogNodeTransaction();
    
    /**
     * True if has "logNodeTransaction" element
     */
    boolean isSetLogNodeTransaction();
    
    /**
     * Sets the "logNodeTransaction" element
     */
    void setLogNodeTransaction(com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType logNodeTransaction);
    
    /**
     * Appends and returns a new empty "logNodeTransaction" element
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType addNewLogNodeTransaction();
    
    /**
     * Unsets the "logNodeTransaction" element
     */
    void unsetLogNodeTransaction();
    
    /**
     * Gets the "topologyTransaction" element
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType getTopologyTransaction();
    
    /**
     * True if has "topologyTransaction" element
     */
    boolean isSetTopologyTransaction();
    
    /**
     * Sets the "topologyTransaction" element
     */
    void setTopologyTransaction(com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType topologyTransaction);
    
    /**
     * Appends and returns a new empty "topologyTransaction" element
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType addNewTopologyTransaction();
    
    /**
     * Unsets the "topologyTransaction" element
     */
    void unsetTopologyTransaction();
    
    /**
     * Gets the "pollingDataTask" element
     */
    com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType.PollingDataTask getPollingDataTask();
    
    /**
     * True if has "pollingDataTask" element
     */
    boolean isSetPollingDataTask();
    
    /**
     * Sets the "pollingDataTask" element
     */
    void setPollingDataTask(com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType.PollingDataTask pollingDataTask);
    
    /**
     * Appends and returns a new empty "pollingDataTask" element
     */
    com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType.PollingDataTask addNewPollingDataTask();
    
    /**
     * Unsets the "pollingDataTask" element
     */
    void unsetPollingDataTask();
    
    /**
     * Gets the "configCoord" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getConfigCoord();
    
    /**
     * True if has "configCoord" element
     */
    boolean isSetConfigCoord();
    
    /**
     * Sets the "configCoord" element
     */
    void setConfigCoord(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType configCoord);
    
    /**
     * Appends and returns a new empty "configCoord" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewConfigCoord();
    
    /**
     * Unsets the "configCoord" element
     */
    void unsetConfigCoord();
    
    /**
     * Gets the "startNetwork" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getStartNetwork();
    
    /**
     * True if has "startNetwork" element
     */
    boolean isSetStartNetwork();
    
    /**
     * Sets the "startNetwork" element
     */
    void setStartNetwork(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType startNetwork);
    
    /**
     * Appends and returns a new empty "startNetwork" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewStartNetwork();
    
    /**
     * Unsets the "startNetwork" element
     */
    void unsetStartNetwork();
    
    /**
     * Gets the "customWSNVendorCode" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getCustomWSNVendorCode();
    
    /**
     * True if has "customWSNVendorCode" element
     */
    boolean isSetCustomWSNVendorCode();
    
    /**
     * Sets the "customWSNVendorCode" element
     */
    void setCustomWSNVendorCode(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType customWSNVendorCode);
    
    /**
     * Appends and returns a new empty "customWSNVendorCode" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewCustomWSNVendorCode();
    
    /**
     * Unsets the "customWSNVendorCode" element
     */
    void unsetCustomWSNVendorCode();
    
    /**
     * Gets the "customDiscoveryManagerCode" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getCustomDiscoveryManagerCode();
    
    /**
     * True if has "customDiscoveryManagerCode" element
     */
    boolean isSetCustomDiscoveryManagerCode();
    
    /**
     * Sets the "customDiscoveryManagerCode" element
     */
    void setCustomDiscoveryManagerCode(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType customDiscoveryManagerCode);
    
    /**
     * Appends and returns a new empty "customDiscoveryManagerCode" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewCustomDiscoveryManagerCode();
    
    /**
     * Unsets the "customDiscoveryManagerCode" element
     */
    void unsetCustomDiscoveryManagerCode();
    
    /**
     * Gets a List of "customNodeCreatorThreadCode" elements
     */
    java.util.List<com.sap.iotservices.xsd.gatewaysdk.JavaCodeType> getCustomNodeCreatorThreadCodeList();
    
    /**
     * Gets array of all "customNodeCreatorThreadCode" elements
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType[] getCustomNodeCreatorThreadCodeArray();
    
    /**
     * Gets ith "customNodeCreatorThreadCode" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getCustomNodeCreatorThreadCodeArray(int i);
    
    /**
     * Returns number of "customNodeCreatorThreadCode" element
     */
    int sizeOfCustomNodeCreatorThreadCodeArray();
    
    /**
     * Sets array of all "customNodeCreatorThreadCode" element
     */
    void setCustomNodeCreatorThreadCodeArray(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType[] customNodeCreatorThreadCodeArray);
    
    /**
     * Sets ith "customNodeCreatorThreadCode" element
     */
    void setCustomNodeCreatorThreadCodeArray(int i, com.sap.iotservices.xsd.gatewaysdk.JavaCodeType customNodeCreatorThreadCode);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "customNodeCreatorThreadCode" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType insertNewCustomNodeCreatorThreadCode(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "customNodeCreatorThreadCode" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewCustomNodeCreatorThreadCode();
    
    /**
     * Removes the ith "customNodeCreatorThreadCode" element
     */
    void removeCustomNodeCreatorThreadCode(int i);
    
    /**
     * Gets the "pollNewDevicesCode" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getPollNewDevicesCode();
    
    /**
     * True if has "pollNewDevicesCode" element
     */
    boolean isSetPollNewDevicesCode();
    
    /**
     * Sets the "pollNewDevicesCode" element
     */
    void setPollNewDevicesCode(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType pollNewDevicesCode);
    
    /**
     * Appends and returns a new empty "pollNewDevicesCode" element
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewPollNewDevicesCode();
    
    /**
     * Unsets the "pollNewDevicesCode" element
     */
    void unsetPollNewDevicesCode();
    
    /**
     * Gets the "isCoordFake" attribute
     */
    boolean getIsCoordFake();
    
    /**
     * Gets (as xml) the "isCoordFake" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetIsCoordFake();
    
    /**
     * Sets the "isCoordFake" attribute
     */
    void setIsCoordFake(boolean isCoordFake);
    
    /**
     * Sets (as xml) the "isCoordFake" attribute
     */
    void xsetIsCoordFake(org.apache.xmlbeans.XmlBoolean isCoordFake);
    
    /**
     * Gets the "askLogNodesToCoord" attribute
     */
    boolean getAskLogNodesToCoord();
    
    /**
     * Gets (as xml) the "askLogNodesToCoord" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetAskLogNodesToCoord();
    
    /**
     * Sets the "askLogNodesToCoord" attribute
     */
    void setAskLogNodesToCoord(boolean askLogNodesToCoord);
    
    /**
     * Sets (as xml) the "askLogNodesToCoord" attribute
     */
    void xsetAskLogNodesToCoord(org.apache.xmlbeans.XmlBoolean askLogNodesToCoord);
    
    /**
     * Gets the "defaultProfileID" attribute
     */
    int getDefaultProfileID();
    
    /**
     * Gets (as xml) the "defaultProfileID" attribute
     */
    org.apache.xmlbeans.XmlInt xgetDefaultProfileID();
    
    /**
     * True if has "defaultProfileID" attribute
     */
    boolean isSetDefaultProfileID();
    
    /**
     * Sets the "defaultProfileID" attribute
     */
    void setDefaultProfileID(int defaultProfileID);
    
    /**
     * Sets (as xml) the "defaultProfileID" attribute
     */
    void xsetDefaultProfileID(org.apache.xmlbeans.XmlInt defaultProfileID);
    
    /**
     * Unsets the "defaultProfileID" attribute
     */
    void unsetDefaultProfileID();
    
    /**
     * Gets the "manageDeviceAnnounce" attribute
     */
    boolean getManageDeviceAnnounce();
    
    /**
     * Gets (as xml) the "manageDeviceAnnounce" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetManageDeviceAnnounce();
    
    /**
     * Sets the "manageDeviceAnnounce" attribute
     */
    void setManageDeviceAnnounce(boolean manageDeviceAnnounce);
    
    /**
     * Sets (as xml) the "manageDeviceAnnounce" attribute
     */
    void xsetManageDeviceAnnounce(org.apache.xmlbeans.XmlBoolean manageDeviceAnnounce);
    
    /**
     * Gets the "needsLogNodeResp" attribute
     */
    boolean getNeedsLogNodeResp();
    
    /**
     * Gets (as xml) the "needsLogNodeResp" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetNeedsLogNodeResp();
    
    /**
     * Sets the "needsLogNodeResp" attribute
     */
    void setNeedsLogNodeResp(boolean needsLogNodeResp);
    
    /**
     * Sets (as xml) the "needsLogNodeResp" attribute
     */
    void xsetNeedsLogNodeResp(org.apache.xmlbeans.XmlBoolean needsLogNodeResp);
    
    /**
     * Gets the "needsTopologyResp" attribute
     */
    boolean getNeedsTopologyResp();
    
    /**
     * Gets (as xml) the "needsTopologyResp" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetNeedsTopologyResp();
    
    /**
     * Sets the "needsTopologyResp" attribute
     */
    void setNeedsTopologyResp(boolean needsTopologyResp);
    
    /**
     * Sets (as xml) the "needsTopologyResp" attribute
     */
    void xsetNeedsTopologyResp(org.apache.xmlbeans.XmlBoolean needsTopologyResp);
    
    /**
     * Gets the "createNodeFromData" attribute
     */
    boolean getCreateNodeFromData();
    
    /**
     * Gets (as xml) the "createNodeFromData" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetCreateNodeFromData();
    
    /**
     * Sets the "createNodeFromData" attribute
     */
    void setCreateNodeFromData(boolean createNodeFromData);
    
    /**
     * Sets (as xml) the "createNodeFromData" attribute
     */
    void xsetCreateNodeFromData(org.apache.xmlbeans.XmlBoolean createNodeFromData);
    
    /**
     * An XML pollingDataTask.
     *
     * This is a complex type.
     */
    public interface PollingDataTask extends com.sap.iotservices.xsd.gatewaysdk.JavaCodeType
    {
        /**
         * Resolved from the same compiled type system as the outer type, by its own handle. Both
         * constants must stay in step with one schema compilation.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(PollingDataTask.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("pollingdatatask738delemtype");
        
        /**
         * Gets the "reportingTime" attribute
         */
        int getReportingTime();
        
        /**
         * Gets (as xml) the "reportingTime" attribute
         */
        org.apache.xmlbeans.XmlInt xgetReportingTime();
        
        /**
         * Sets the "reportingTime" attribute
         */
        void setReportingTime(int reportingTime);
        
        /**
         * Sets (as xml) the "reportingTime" attribute
         */
        void xsetReportingTime(org.apache.xmlbeans.XmlInt reportingTime);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a detached, empty instance with default options. Usually the parent's
             * addNewPollingDataTask is used instead, because that creates the element in place
             * inside a DiscoveryManagerType.
             */
            public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType.PollingDataTask newInstance() {
              return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType.PollingDataTask) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as above, but the options are passed to the loader, and null behaves like the
             * no-argument overload. Only creation is offered here; there are no parse methods for
             * this element type.
             */
            public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType.PollingDataTask newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType.PollingDataTask) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * Blocks instantiation, because the factory holds only static methods.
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
         * Creates an empty document fragment of this type through the context type loader, which
         * is not necessarily the loader used to resolve the type constant. Elements and attributes
         * start unset.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType newInstance() {
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Passing null options is the same as calling the no-argument overload.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as this type. Parsing reports malformed XML, or a root that
          // does not fit the type, as XmlException. It does not fully check the schema content;
          // validate() must be called on the result for that.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options given here, such as validation or namespace substitution, apply only to this
          // one parse.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file as a whole; an unreadable file surfaces as IOException, separate from
          // XmlException for bad content.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File overload with per-call options; null options means defaults.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the content from the URL before parsing, so network failures arrive as
          // IOException.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL overload with per-call options.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads from the stream and lets the XML declaration decide the encoding. The caller
          // keeps ownership of the stream.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // InputStream overload with per-call options.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads characters that are already decoded, so any encoding given in the XML
          // declaration does not affect decoding.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader overload with per-call options.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes events from the StAX reader's current position.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX overload with per-call options.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the bean from an existing DOM node rather than from text.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM overload with per-call options.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the XmlBeans-specific stream API, which can also throw its own
          // XMLStreamException.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream overload with per-call options.
          return (com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that its events are checked against this type as they are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with per-call options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Blocks instantiation, because the factory holds only static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
