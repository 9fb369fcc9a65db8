package com.sap.iotservices.xsd.ws.proxy;

/**
 * A document containing one platUser element.
 *
 * This is a complex type.
 */
public interface PlatUserDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is initialised, from the compiled schema type system found
     * through this interface's class loader. Every factory method below depends on it. A missing
     * type system or handle makes the interface fail to initialise.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(PlatUserDocument.class.getClassLoader(),
                                                              "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("platuserd823doctype");
    
    /**
     * Gets the "platUser" element
     */
    com.sap.iotservices.xsd.ws.proxy.PlatUserDocument.PlatUser getPlatUser();
    
    /**
     * Sets the "platUser" element
     */
    void setPlatUser(com.sap.iotservices.xsd.ws.proxy.PlatUserDocument.PlatUser platUser);
    
    /**
     * Appends and returns a new empty "platUser" element
     */
    com.sap.iotservices.xsd.ws.proxy.PlatUserDocument.PlatUser addNewPlatUser();
    
    /**
     * An XML platUser.
     *
     * This is a complex type.
     */
    public interface PlatUser extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Resolved the same way, but for the nested element type. It must name the platUser
         * element type, or the casts in PlatUser.Factory fail.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(PlatUser.class.getClassLoader(),
                                                                  "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("platusera40delemtype");
        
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
         * Gets the "cellNumber" element
         */
        java.lang.String getCellNumber();
        
        /**
         * Gets (as xml) the "cellNumber" element
         */
        org.apache.xmlbeans.XmlString xgetCellNumber();
        
        /**
         * Sets the "cellNumber" element
         */
        void setCellNumber(java.lang.String cellNumber);
        
        /**
         * Sets (as xml) the "cellNumber" element
         */
        void xsetCellNumber(org.apache.xmlbeans.XmlString cellNumber);
        
        /**
         * Gets the "commonName" element
         */
        java.lang.String getCommonName();
        
        /**
         * Gets (as xml) the "commonName" element
         */
        org.apache.xmlbeans.XmlString xgetCommonName();
        
        /**
         * Sets the "commonName" element
         */
        void setCommonName(java.lang.String commonName);
        
        /**
         * Sets (as xml) the "commonName" element
         */
        void xsetCommonName(org.apache.xmlbeans.XmlString commonName);
        
        /**
         * Gets the "countryName" element
         */
        java.lang.String getCountryName();
        
        /**
         * Gets (as xml) the "countryName" element
         */
        org.apache.xmlbeans.XmlString xgetCountryName();
        
        /**
         * Sets the "countryName" element
         */
        void setCountryName(java.lang.String countryName);
        
        /**
         * Sets (as xml) the "countryName" element
         */
        void xsetCountryName(org.apache.xmlbeans.XmlString countryName);
        
        /**
         * Gets the "creation" element
         */
        long getCreation();
        
        /**
         * Gets (as xml) the "creation" element
         */
        org.apache.xmlbeans.XmlLong xgetCreation();
        
        /**
         * Sets the "creation" element
         */
        void setCreation(long creation);
        
        /**
         * Sets (as xml) the "creation" element
         */
        void xsetCreation(org.apache.xmlbeans.XmlLong creation);
        
        /**
         * Gets the "domainComp" element
         */
        java.lang.String getDomainComp();
        
        /**
         * Gets (as xml) the "domainComp" element
         */
        org.apache.xmlbeans.XmlString xgetDomainComp();
        
        /**
         * Sets the "domainComp" element
         */
        void setDomainComp(java.lang.String domainComp);
        
        /**
         * Sets (as xml) the "domainComp" element
         */
        void xsetDomainComp(org.apache.xmlbeans.XmlString domainComp);
        
        /**
         * Gets the "email" element
         */
        java.lang.String getEmail();
        
        /**
         * Gets (as xml) the "email" element
         */
        org.apache.xmlbeans.XmlString xgetEmail();
        
        /**
         * Sets the "email" element
         */
        void setEmail(java.lang.String email);
        
        /**
         * Sets (as xml) the "email" element
         */
        void xsetEmail(org.apache.xmlbeans.XmlString email);
        
        /**
         * Gets the "localityName" element
         */
        java.lang.String getLocalityName();
        
        /**
         * Gets (as xml) the "localityName" element
         */
        org.apache.xmlbeans.XmlString xgetLocalityName();
        
        /**
         * Sets the "localityName" element
         */
        void setLocalityName(java.lang.String localityName);
        
        /**
         * Sets (as xml) the "localityName" element
         */
        void xsetLocalityName(org.apache.xmlbeans.XmlString localityName);
        
        /**
         * Gets the "orgName" element
         */
        java.lang.String getOrgName();
        
        /**
         * Gets (as xml) the "orgName" element
         */
        org.apache.xmlbeans.XmlString xgetOrgName();
        
        /**
         * Sets the "orgName" element
         */
        void setOrgName(java.lang.String orgName);
        
        /**
         * Sets (as xml) the "orgName" element
         */
        void xsetOrgName(org.apache.xmlbeans.XmlString orgName);
        
        /**
         * Gets the "orgUnitName" element
         */
        java.lang.String getOrgUnitName();
        
        /**
         * Gets (as xml) the "orgUnitName" element
         */
        org.apache.xmlbeans.XmlString xgetOrgUnitName();
        
        /**
         * Sets the "orgUnitName" element
         */
        void setOrgUnitName(java.lang.String orgUnitName);
        
        /**
         * Sets (as xml) the "orgUnitName" element
         */
        void xsetOrgUnitName(org.apache.xmlbeans.XmlString orgUnitName);
        
        /**
         * Gets the "password" element
         */
        java.lang.String getPassword();
        
        /**
         * Gets (as xml) the "password" element
         */
        org.apache.xmlbeans.XmlString xgetPassword();
        
        /**
         * Sets the "password" element
         */
        void setPassword(java.lang.String password);
        
        /**
         * Sets (as xml) the "password" element
         */
        void xsetPassword(org.apache.xmlbeans.XmlString password);
        
        /**
         * Gets the "privKey" element
         */
        java.lang.String getPrivKey();
        
        /**
         * Gets (as xml) the "privKey" element
         */
        org.apache.xmlbeans.XmlString xgetPrivKey();
        
        /**
         * Sets the "privKey" element
         */
        void setPrivKey(java.lang.String privKey);
        
        /**
         * Sets (as xml) the "privKey" element
         */
        void xsetPrivKey(org.apache.xmlbeans.XmlString privKey);
        
        /**
         * Gets the "privKeyFrmt" element
         */
        long getPrivKeyFrmt();
        
        /**
         * Gets (as xml) the "privKeyFrmt" element
         */
        SecKeyFrmt xgetPrivKeyFrmt();
        
        /**
         * Sets the "privKeyFrmt" element
         */
        void setPrivKeyFrmt(long privKeyFrmt);
        
        /**
         * Sets (as xml) the "privKeyFrmt" element
         */
        void xsetPrivKeyFrmt(SecKeyFrmt privKeyFrmt);
        
        /**
         * Gets the "pubKey" element
         */
        java.lang.String getPubKey();
        
        /**
         * Gets (as xml) the "pubKey" element
         */
        org.apache.xmlbeans.XmlString xgetPubKey();
        
        /**
         * Sets the "pubKey" element
         */
        void setPubKey(java.lang.String pubKey);
        
        /**
         * Sets (as xml) the "pubKey" element
         */
        void xsetPubKey(org.apache.xmlbeans.XmlString pubKey);
        
        /**
         * Gets the "pubKeyFrmt" element
         */
        long getPubKeyFrmt();
        
        /**
         * Gets (as xml) the "pubKeyFrmt" element
         */
        SecKeyFrmt xgetPubKeyFrmt();
        
        /**
         * Sets the "pubKeyFrmt" element
         */
        void setPubKeyFrmt(long pubKeyFrmt);
        
        /**
         * Sets (as xml) the "pubKeyFrmt" element
         */
        void xsetPubKeyFrmt(SecKeyFrmt pubKeyFrmt);
        
        /**
         * Gets the "role" element
         */
        java.lang.String getRole();
        
        /**
         * Gets (as xml) the "role" element
         */
        org.apache.xmlbeans.XmlString xgetRole();
        
        /**
         * Sets the "role" element
         */
        void setRole(java.lang.String role);
        
        /**
         * Sets (as xml) the "role" element
         */
        void xsetRole(org.apache.xmlbeans.XmlString role);
        
        /**
         * Gets the "stateProv" element
         */
        java.lang.String getStateProv();
        
        /**
         * Gets (as xml) the "stateProv" element
         */
        org.apache.xmlbeans.XmlString xgetStateProv();
        
        /**
         * Sets the "stateProv" element
         */
        void setStateProv(java.lang.String stateProv);
        
        /**
         * Sets (as xml) the "stateProv" element
         */
        void xsetStateProv(org.apache.xmlbeans.XmlString stateProv);
        
        /**
         * Gets the "streetAddr" element
         */
        java.lang.String getStreetAddr();
        
        /**
         * Gets (as xml) the "streetAddr" element
         */
        org.apache.xmlbeans.XmlString xgetStreetAddr();
        
        /**
         * Sets the "streetAddr" element
         */
        void setStreetAddr(java.lang.String streetAddr);
        
        /**
         * Sets (as xml) the "streetAddr" element
         */
        void xsetStreetAddr(org.apache.xmlbeans.XmlString streetAddr);
        
        /**
         * Gets the "username" element
         */
        java.lang.String getUsername();
        
        /**
         * Gets (as xml) the "username" element
         */
        org.apache.xmlbeans.XmlString xgetUsername();
        
        /**
         * Sets the "username" element
         */
        void setUsername(java.lang.String username);
        
        /**
         * Sets (as xml) the "username" element
         */
        void xsetUsername(org.apache.xmlbeans.XmlString username);
        
        /**
         * Gets a List of all "adminAppGardenID" elements
         */
        java.util.List<java.lang.Integer> getAdminAppGardenIDList();

		/**
		 * Gets array of all "adminAppGardenID" elements
		 */
		int[] getAdminAppGardenIDArray();

		/**
		 * Gets ith "adminAppGardenID" element
		 */
		int getAdminAppGardenIDArray(int i);

		/**
		 * Gets (as xml) a List of all "adminAppGardenID" elements
		 */
		java.util.List<org.apache.xmlbeans.XmlInt> xgetAdminAppGardenIDList();

		/**
		 * Gets (as xml) array of all "adminAppGardenID" elements
		 */
		org.apache.xmlbeans.XmlInt[] xgetAdminAppGardenIDArray();

		/**
		 * Gets (as xml) ith "adminAppGardenID" element
		 */
		org.apache.xmlbeans.XmlInt xgetAdminAppGardenIDArray(int i);

		/**
		 * Returns number of "adminAppGardenID" element
		 */
		int sizeOfAdminAppGardenIDArray();

		/**
		 * Sets array of all "adminAppGardenID" element
		 */
		void setAdminAppGardenIDArray(int[] adminAppGardenIDArray);

		/**
		 * Sets ith "adminAppGardenID" element
		 */
		void setAdminAppGardenIDArray(int i, int adminAppGardenID);

		/**
		 * Sets (as xml) array of all "adminAppGardenID" element
		 */
		void xsetAdminAppGardenIDArray(org.apache.xmlbeans.XmlInt[] adminAppGardenIDArray);

		/**
		 * Sets (as xml) ith "adminAppGardenID" element
		 */
		void xsetAdminAppGardenIDArray(int i, org.apache.xmlbeans.XmlInt adminAppGardenID);

		/**
		 * Inserts the value as the ith "adminAppGardenID" element
		 */
		void insertAdminAppGardenID(int i, int adminAppGardenID);

		/**
		 * Appends the value as the last "adminAppGardenID" element
		 */
		void addAdminAppGardenID(int adminAppGardenID);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "adminAppGardenID" element
         */
        org.apache.xmlbeans.XmlInt insertNewAdminAppGardenID(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "adminAppGardenID" element
         */
        org.apache.xmlbeans.XmlInt addNewAdminAppGardenID();
        
        /**
         * Removes the ith "adminAppGardenID" element
         */
        void removeAdminAppGardenID(int i);
        
        /**
         * Gets a List of all "appGarden" elements
         */
        java.util.List<AppGarden> getAppGardenList();

		/**
		 * Gets array of all "appGarden" elements
		 */
		AppGarden[] getAppGardenArray();

		/**
		 * Gets ith "appGarden" element
		 */
		AppGarden getAppGardenArray(int i);

		/**
		 * Returns number of "appGarden" element
		 */
		int sizeOfAppGardenArray();

		/**
		 * Sets array of all "appGarden" element
		 */
		void setAppGardenArray(AppGarden[] appGardenArray);

		/**
		 * Sets ith "appGarden" element
		 */
		void setAppGardenArray(int i, AppGarden appGarden);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "appGarden" element
		 */
		AppGarden insertNewAppGarden(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last "appGarden" element
		 */
		AppGarden addNewAppGarden();

		/**
		 * Removes the ith "appGarden" element
		 */
		void removeAppGarden(int i);
        
        /**
         * An XML appGarden.
         *
         * This is a complex type.
         */
        public interface AppGarden extends org.apache.xmlbeans.XmlObject
        {
            /**
             * Resolved the same way, for the appGarden element type used by AppGarden.Factory.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(AppGarden.class.getClassLoader(),
                                                                      "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("appgardenc6afelemtype");
            
            /**
             * Gets the "level" element
             */
            long getLevel();

			/**
			 * Gets (as xml) the "level" element
			 */
			UserLevel xgetLevel();

			/**
			 * Sets the "level" element
			 */
			void setLevel(long level);

			/**
			 * Sets (as xml) the "level" element
			 */
			void xsetLevel(UserLevel level);
            
            /**
             * Gets a List of all "clusterID" elements
             */
            java.util.List<java.lang.Integer> getClusterIDList();

			/**
			 * Gets array of all "clusterID" elements
			 */
			int[] getClusterIDArray();

			/**
			 * Gets ith "clusterID" element
			 */
			int getClusterIDArray(int i);

			/**
			 * Gets (as xml) a List of all "clusterID" elements
			 */
			java.util.List<org.apache.xmlbeans.XmlInt> xgetClusterIDList();

			/**
			 * Gets (as xml) array of all "clusterID" elements
			 */
			org.apache.xmlbeans.XmlInt[] xgetClusterIDArray();

			/**
			 * Gets (as xml) ith "clusterID" element
			 */
			org.apache.xmlbeans.XmlInt xgetClusterIDArray(int i);

			/**
			 * Returns number of "clusterID" element
			 */
			int sizeOfClusterIDArray();

			/**
			 * Sets array of all "clusterID" element
			 */
			void setClusterIDArray(int[] clusterIDArray);

			/**
			 * Sets ith "clusterID" element
			 */
			void setClusterIDArray(int i, int clusterID);

			/**
			 * Sets (as xml) array of all "clusterID" element
			 */
			void xsetClusterIDArray(org.apache.xmlbeans.XmlInt[] clusterIDArray);

			/**
			 * Sets (as xml) ith "clusterID" element
			 */
			void xsetClusterIDArray(int i, org.apache.xmlbeans.XmlInt clusterID);

			/**
			 * Inserts the value as the ith "clusterID" element
			 */
			void insertClusterID(int i, int clusterID);

			/**
			 * Appends the value as the last "clusterID" element
			 */
			void addClusterID(int clusterID);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "clusterID" element
             */
            org.apache.xmlbeans.XmlInt insertNewClusterID(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "clusterID" element
             */
            org.apache.xmlbeans.XmlInt addNewClusterID();
            
            /**
             * Removes the ith "clusterID" element
             */
            void removeClusterID(int i);
            
            /**
             * Gets a List of all "interest" elements
             */
            java.util.List<java.lang.Long> getInterestList();

			/**
			 * Gets array of all "interest" elements
			 */
			long[] getInterestArray();

			/**
			 * Gets ith "interest" element
			 */
			long getInterestArray(int i);

			/**
			 * Gets (as xml) a List of all "interest" elements
			 */
			java.util.List<org.apache.xmlbeans.XmlLong> xgetInterestList();

			/**
			 * Gets (as xml) array of all "interest" elements
			 */
			org.apache.xmlbeans.XmlLong[] xgetInterestArray();

			/**
			 * Gets (as xml) ith "interest" element
			 */
			org.apache.xmlbeans.XmlLong xgetInterestArray(int i);

			/**
			 * Returns number of "interest" element
			 */
			int sizeOfInterestArray();

			/**
			 * Sets array of all "interest" element
			 */
			void setInterestArray(long[] interestArray);

			/**
			 * Sets ith "interest" element
			 */
			void setInterestArray(int i, long interest);

			/**
			 * Sets (as xml) array of all "interest" element
			 */
			void xsetInterestArray(org.apache.xmlbeans.XmlLong[] interestArray);

			/**
			 * Sets (as xml) ith "interest" element
			 */
			void xsetInterestArray(int i, org.apache.xmlbeans.XmlLong interest);

			/**
			 * Inserts the value as the ith "interest" element
			 */
			void insertInterest(int i, long interest);

			/**
			 * Appends the value as the last "interest" element
			 */
			void addInterest(long interest);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "interest" element
             */
            org.apache.xmlbeans.XmlLong insertNewInterest(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "interest" element
             */
            org.apache.xmlbeans.XmlLong addNewInterest();
            
            /**
             * Removes the ith "interest" element
             */
            void removeInterest(int i);
            
            /**
             * Gets a List of all "writeInterest" elements
             */
            java.util.List<java.lang.Long> getWriteInterestList();

			/**
			 * Gets array of all "writeInterest" elements
			 */
			long[] getWriteInterestArray();

			/**
			 * Gets ith "writeInterest" element
			 */
			long getWriteInterestArray(int i);

			/**
			 * Gets (as xml) a List of all "writeInterest" elements
			 */
			java.util.List<org.apache.xmlbeans.XmlLong> xgetWriteInterestList();

			/**
			 * Gets (as xml) array of all "writeInterest" elements
			 */
			org.apache.xmlbeans.XmlLong[] xgetWriteInterestArray();

			/**
			 * Gets (as xml) ith "writeInterest" element
			 */
			org.apache.xmlbeans.XmlLong xgetWriteInterestArray(int i);

			/**
			 * Returns number of "writeInterest" element
			 */
			int sizeOfWriteInterestArray();

			/**
			 * Sets array of all "writeInterest" element
			 */
			void setWriteInterestArray(long[] writeInterestArray);

			/**
			 * Sets ith "writeInterest" element
			 */
			void setWriteInterestArray(int i, long writeInterest);

			/**
			 * Sets (as xml) array of all "writeInterest" element
			 */
			void xsetWriteInterestArray(org.apache.xmlbeans.XmlLong[] writeInterestArray);

			/**
			 * Sets (as xml) ith "writeInterest" element
			 */
			void xsetWriteInterestArray(int i, org.apache.xmlbeans.XmlLong writeInterest);

			/**
			 * Inserts the value as the ith "writeInterest" element
			 */
			void insertWriteInterest(int i, long writeInterest);

			/**
			 * Appends the value as the last "writeInterest" element
			 */
			void addWriteInterest(long writeInterest);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "writeInterest" element
             */
            org.apache.xmlbeans.XmlLong insertNewWriteInterest(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "writeInterest" element
             */
            org.apache.xmlbeans.XmlLong addNewWriteInterest();
            
            /**
             * Removes the ith "writeInterest" element
             */
            void removeWriteInterest(int i);
            
            /**
             * Gets a List of all "netID" elements
             */
            java.util.List<java.lang.Integer> getNetIDList();

			/**
			 * Gets array of all "netID" elements
			 */
			int[] getNetIDArray();

			/**
			 * Gets ith "netID" element
			 */
			int getNetIDArray(int i);

			/**
			 * Gets (as xml) a List of all "netID" elements
			 */
			java.util.List<org.apache.xmlbeans.XmlInt> xgetNetIDList();

			/**
			 * Gets (as xml) array of all "netID" elements
			 */
			org.apache.xmlbeans.XmlInt[] xgetNetIDArray();

			/**
			 * Gets (as xml) ith "netID" element
			 */
			org.apache.xmlbeans.XmlInt xgetNetIDArray(int i);

			/**
			 * Returns number of "netID" element
			 */
			int sizeOfNetIDArray();

			/**
			 * Sets array of all "netID" element
			 */
			void setNetIDArray(int[] netIDArray);

			/**
			 * Sets ith "netID" element
			 */
			void setNetIDArray(int i, int netID);

			/**
			 * Sets (as xml) array of all "netID" element
			 */
			void xsetNetIDArray(org.apache.xmlbeans.XmlInt[] netIDArray);

			/**
			 * Sets (as xml) ith "netID" element
			 */
			void xsetNetIDArray(int i, org.apache.xmlbeans.XmlInt netID);

			/**
			 * Inserts the value as the ith "netID" element
			 */
			void insertNetID(int i, int netID);

			/**
			 * Appends the value as the last "netID" element
			 */
			void addNetID(int netID);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "netID" element
             */
            org.apache.xmlbeans.XmlInt insertNewNetID(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "netID" element
             */
            org.apache.xmlbeans.XmlInt addNewNetID();
            
            /**
             * Removes the ith "netID" element
             */
            void removeNetID(int i);
            
            /**
             * Gets a List of all "logNodeID" elements
             */
            java.util.List<java.lang.Integer> getLogNodeIDList();

			/**
			 * Gets array of all "logNodeID" elements
			 */
			int[] getLogNodeIDArray();

			/**
			 * Gets ith "logNodeID" element
			 */
			int getLogNodeIDArray(int i);

			/**
			 * Gets (as xml) a List of all "logNodeID" elements
			 */
			java.util.List<org.apache.xmlbeans.XmlInt> xgetLogNodeIDList();

			/**
			 * Gets (as xml) array of all "logNodeID" elements
			 */
			org.apache.xmlbeans.XmlInt[] xgetLogNodeIDArray();

			/**
			 * Gets (as xml) ith "logNodeID" element
			 */
			org.apache.xmlbeans.XmlInt xgetLogNodeIDArray(int i);

			/**
			 * Returns number of "logNodeID" element
			 */
			int sizeOfLogNodeIDArray();

			/**
			 * Sets array of all "logNodeID" element
			 */
			void setLogNodeIDArray(int[] logNodeIDArray);

			/**
			 * Sets ith "logNodeID" element
			 */
			void setLogNodeIDArray(int i, int logNodeID);

			/**
			 * Sets (as xml) array of all "logNodeID" element
			 */
			void xsetLogNodeIDArray(org.apache.xmlbeans.XmlInt[] logNodeIDArray);

			/**
			 * Sets (as xml) ith "logNodeID" element
			 */
			void xsetLogNodeIDArray(int i, org.apache.xmlbeans.XmlInt logNodeID);

			/**
			 * Inserts the value as the ith "logNodeID" element
			 */
			void insertLogNodeID(int i, int logNodeID);

			/**
			 * Appends the value as the last "logNodeID" element
			 */
			void addLogNodeID(int logNodeID);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "logNodeID" element
             */
            org.apache.xmlbeans.XmlInt insertNewLogNodeID(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "logNodeID" element
             */
            org.apache.xmlbeans.XmlInt addNewLogNodeID();
            
            /**
             * Removes the ith "logNodeID" element
             */
            void removeLogNodeID(int i);
            
            /**
             * Gets a List of all "ruleID" elements
             */
            java.util.List<java.lang.Integer> getRuleIDList();

			/**
			 * Gets array of all "ruleID" elements
			 */
			int[] getRuleIDArray();

			/**
			 * Gets ith "ruleID" element
			 */
			int getRuleIDArray(int i);

			/**
			 * Gets (as xml) a List of all "ruleID" elements
			 */
			java.util.List<org.apache.xmlbeans.XmlInt> xgetRuleIDList();

			/**
			 * Gets (as xml) array of all "ruleID" elements
			 */
			org.apache.xmlbeans.XmlInt[] xgetRuleIDArray();

			/**
			 * Gets (as xml) ith "ruleID" element
			 */
			org.apache.xmlbeans.XmlInt xgetRuleIDArray(int i);

			/**
			 * Returns number of "ruleID" element
			 */
			int sizeOfRuleIDArray();

			/**
			 * Sets array of all "ruleID" element
			 */
			void setRuleIDArray(int[] ruleIDArray);

			/**
			 * Sets ith "ruleID" element
			 */
			void setRuleIDArray(int i, int ruleID);

			/**
			 * Sets (as xml) array of all "ruleID" element
			 */
			void xsetRuleIDArray(org.apache.xmlbeans.XmlInt[] ruleIDArray);

			/**
			 * Sets (as xml) ith "ruleID" element
			 */
			void xsetRuleIDArray(int i, org.apache.xmlbeans.XmlInt ruleID);

			/**
			 * Inserts the value as the ith "ruleID" element
			 */
			void insertRuleID(int i, int ruleID);

			/**
			 * Appends the value as the last "ruleID" element
			 */
			void addRuleID(int ruleID);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "ruleID" element
             */
            org.apache.xmlbeans.XmlInt insertNewRuleID(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "ruleID" element
             */
            org.apache.xmlbeans.XmlInt addNewRuleID();
            
            /**
             * Removes the ith "ruleID" element
             */
            void removeRuleID(int i);
            
            /**
             * Gets the "interestLevel" element
             */
            boolean getInterestLevel();

			/**
			 * Gets (as xml) the "interestLevel" element
			 */
			org.apache.xmlbeans.XmlBoolean xgetInterestLevel();

			/**
			 * Sets the "interestLevel" element
			 */
			void setInterestLevel(boolean interestLevel);

			/**
			 * Sets (as xml) the "interestLevel" element
			 */
			void xsetInterestLevel(org.apache.xmlbeans.XmlBoolean interestLevel);
            
            /**
             * Gets the "nodeLevel" element
             */
            boolean getNodeLevel();

			/**
			 * Gets (as xml) the "nodeLevel" element
			 */
			org.apache.xmlbeans.XmlBoolean xgetNodeLevel();

			/**
			 * Sets the "nodeLevel" element
			 */
			void setNodeLevel(boolean nodeLevel);

			/**
			 * Sets (as xml) the "nodeLevel" element
			 */
			void xsetNodeLevel(org.apache.xmlbeans.XmlBoolean nodeLevel);
            
            /**
             * Gets the "role" attribute
             */
            java.lang.String getRole();

			/**
			 * Gets (as xml) the "role" attribute
			 */
			org.apache.xmlbeans.XmlString xgetRole();

			/**
			 * True if has "role" attribute
			 */
			boolean isSetRole();

			/**
			 * Sets the "role" attribute
			 */
			void setRole(java.lang.String role);

			/**
			 * Sets (as xml) the "role" attribute
			 */
			void xsetRole(org.apache.xmlbeans.XmlString role);

			/**
			 * Unsets the "role" attribute
			 */
			void unsetRole();
            
            /**
             * Gets the "id" attribute
             */
            int getId();

			/**
			 * Gets (as xml) the "id" attribute
			 */
			org.apache.xmlbeans.XmlInt xgetId();

			/**
			 * True if has "id" attribute
			 */
			boolean isSetId();

			/**
			 * Sets the "id" attribute
			 */
			void setId(int id);

			/**
			 * Sets (as xml) the "id" attribute
			 */
			void xsetId(org.apache.xmlbeans.XmlInt id);

			/**
			 * Unsets the "id" attribute
			 */
			void unsetId();
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Creates a detached, empty appGarden. Elements and the optional "role" and "id"
                 * attributes are absent until set; isSetRole and isSetId report false.
                 */
                public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument.PlatUser.AppGarden newInstance() {
                  // The context type loader follows the thread's context class loader, which must
                  // be able to see this schema type. Passing null options means library defaults.
                  return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument.PlatUser.AppGarden) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
                
                /**
                 * Same as above, with the caller's options in place of the defaults.
                 */
                public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument.PlatUser.AppGarden newInstance(org.apache.xmlbeans.XmlOptions options) {
                  return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument.PlatUser.AppGarden) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
                
                /**
                 * Private so the factory is only used through its static methods.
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
             * Creates a detached, empty platUser. The repeating adminAppGardenID and appGarden
             * lists start with size 0.
             */
            public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument.PlatUser newInstance() {
              // The cast relies on the loader building an instance of the type resolved for
              // PlatUser.
              return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument.PlatUser) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as above, with the caller's options in place of the defaults.
             */
            public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument.PlatUser newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument.PlatUser) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * Private so the factory is only used through its static methods.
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
         * Creates an empty document. getPlatUser has nothing to return until setPlatUser or
         * addNewPlatUser is called.
         */
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument newInstance() {
          // The cast depends on type resolving to the document type. A mismatched handle would
          // show up here as a ClassCastException.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as above, with the caller's options in place of the defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The result is bound to the document type. Schema rules are only checked when
          // validate() is called on the result. Malformed XML throws XmlException.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as above, with the caller's options applied while parsing.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the whole file. I/O failures surface as IOException, and bad XML
          // surfaces as XmlException.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the URL and reads from it. Network or I/O failures surface as IOException.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the stream to its end. The caller keeps ownership of the stream and should close
          // it.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character input, so the encoding is already decided by the Reader. The caller closes
          // the Reader.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes events from the reader's current position.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds a new XMLBeans document using the DOM node as the source.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the older XMLBeans stream interface, so its own XMLStreamException can be thrown
          // as well.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PlatUserDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PlatUserDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that its events are checked against the document type as they are
          // read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as above, with the caller's options applied.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Private so the factory is only used through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
