/*
 * Wraps a document whose root element, caching, holds cache settings. These are two optional int
 * children (userCredentials and droppedFrames), an optional boolean preload, an optional
 * distributedCache child of type DistributedCacheEl, and a repeating list of dbObjs elements. Each
 * dbObjs element carries an int as its text plus an optional string attribute dbObjType, which is
 * why DbObjs extends XmlInt. The list is managed by index through get, set, insertNew, addNew and
 * remove, and can also be read whole as a List or an array. The outer Factory parses whole
 * documents; the Caching and DbObjs factories only create empty instances.
 */
package com.sap.iotservices.xsd.config;

/**
 * An XML document.
 */
public interface CachingDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Type of the whole document, whose content is the caching root element. It is resolved from
     * the same type system string as BrokerMemUsage and BufferingDocument.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CachingDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("caching4f9ddoctype");
    
    /**
     * Gets the "caching" element
     */
    com.sap.iotservices.xsd.config.CachingDocument.Caching getCaching();
    
    /**
     * Sets the "caching" element
     */
    void setCaching(com.sap.iotservices.xsd.config.CachingDocument.Caching caching);
    
    /**
     * Appends and returns a new empty "caching" element
     */
    com.sap.iotservices.xsd.config.CachingDocument.Caching addNewCaching();
    
    /**
     * An XML caching(@).
     */
    public interface Caching extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Content type of the caching element. Its dbObjs children are indexed from 0. With two
         * present, sizeOfDbObjsArray returns 2, and insertNewDbObjs(0) puts a new empty element
         * first and moves the old ones to indexes 1 and 2. On the original two, addNewDbObjs would
         * instead place the new element at index 2.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Caching.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("cachingbdc8elemtype");
        
        /**
         * Gets the "userCredentials" element
         */
        int getUserCredentials();
        
        /**
         * Gets (as xml) the "userCredentials" element
         */
        org.apache.xmlbeans.XmlInt xgetUserCredentials();
        
        /**
         * True if has "userCredentials" element
         */
        boolean isSetUserCredentials();
        
        /**
         * Sets the "userCredentials" element
         */
        void setUserCredentials(int userCredentials);
        
        /**
         * Sets (as xml) the "userCredentials" element
         */
        void xsetUserCredentials(org.apache.xmlbeans.XmlInt userCredentials);
        
        /**
         * Unsets the "userCredentials" element
         */
        void unsetUserCredentials();
        
        /**
         * Gets the "droppedFrames" element
         */
        int getDroppedFrames();
        
        /**
         * Gets (as xml) the "droppedFrames" element
         */
        org.apache.xmlbeans.XmlInt xgetDroppedFrames();
        
        /**
         * True if has "droppedFrames" element
         */
        boolean isSetDroppedFrames();
        
        /**
         * Sets the "droppedFrames" element
         */
        void setDroppedFrames(int droppedFrames);
        
        /**
         * Sets (as xml) the "droppedFrames" element
         */
        void xsetDroppedFrames(org.apache.xmlbeans.XmlInt droppedFrames);
        
        /**
         * Unsets the "droppedFrames" element
         */
        void unsetDroppedFrames();
        
        /**
         * Gets a List of "dbObjs" elements
         */
        java.util.List<com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs> getDbObjsList();
        
        /**
         * Gets array of all "dbObjs" elements
         */
        com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs[] getDbObjsArray();
        
        /**
         * Gets ith "dbObjs" element
         */
        com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs getDbObjsArray(int i);
        
        /**
         * Returns number of "dbObjs" element
         */
        int sizeOfDbObjsArray();
        
        /**
         * Sets array of all "dbObjs" element
         */
        void setDbObjsArray(com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs[] dbObjsArray);
        
        /**
         * Sets ith "dbObjs" element
         */
        void setDbObjsArray(int i, com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs dbObjs);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "dbObjs" element
         */
        com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs insertNewDbObjs(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "dbObjs" element
         */
        com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs addNewDbObjs();
        
        /**
         * Removes the ith "dbObjs" element
         */
        void removeDbObjs(int i);
        
        /**
         * Gets the "distributedCache" element
         */
        com.sap.iotservices.xsd.config.DistributedCacheEl getDistributedCache();
        
        /**
         * True if has "distributedCache" element
         */
        boolean isSetDistributedCache();
        
        /**
         * Sets the "distributedCache" element
         */
        void setDistributedCache(com.sap.iotservices.xsd.config.DistributedCacheEl distributedCache);
        
        /**
         * Appends and returns a new empty "distributedCache" element
         */
        com.sap.iotservices.xsd.config.DistributedCacheEl addNewDistributedCache();
        
        /**
         * Unsets the "distributedCache" element
         */
        void unsetDistributedCache();
        
        /**
         * Gets the "preload" element
         */
        boolean getPreload();
        
        /**
         * Gets (as xml) the "preload" element
         */
        org.apache.xmlbeans.XmlBoolean xgetPreload();
        
        /**
         * True if has "preload" element
         */
        boolean isSetPreload();
        
        /**
         * Sets the "preload" element
         */
        void setPreload(boolean preload);
        
        /**
         * Sets (as xml) the "preload" element
         */
        void xsetPreload(org.apache.xmlbeans.XmlBoolean preload);
        
        /**
         * Unsets the "preload" element
         */
        void unsetPreload();
        
        /**
         * An XML dbObjs(@).
         */
        public interface DbObjs extends org.apache.xmlbeans.XmlInt
        {
            /**
             * Type of one dbObjs element: an int value in the element text plus the dbObjType
             * attribute. The int is read and written through the inherited XmlInt methods such as
             * getIntValue and setIntValue. The attribute has its own accessors and can be unset
             * without touching the int value.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DbObjs.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("dbobjs70deelemtype");
            
            /**
             * Gets the "dbObjType" attribute
             */
            java.lang.String getDbObjType();
            
            /**
             * Gets (as xml) the "dbObjType" attribute
             */
            org.apache.xmlbeans.XmlString xgetDbObjType();
            
            /**
             * True if has "dbObjType" attribute
             */
            boolean isSetDbObjType();
            
            /**
             * Sets the "dbObjType" attribute
             */
            void setDbObjType(java.lang.String dbObjType);
            
            /**
             * Sets (as xml) the "dbObjType" attribute
             */
            void xsetDbObjType(org.apache.xmlbeans.XmlString dbObjType);
            
            /**
             * Unsets the "dbObjType" attribute
             */
            void unsetDbObjType();
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Creates a detached DbObjs with neither a value nor the attribute. A detached
                 * instance reaches a Caching element through setDbObjsArray, whereas
                 * insertNewDbObjs and addNewDbObjs create elements already in place.
                 */
                public static com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs newInstance() {
                  // A null XmlOptions argument makes the loader use its default options for the
                  // new instance.
                  return (com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs.type, null );
                }
                
                /**
                 * Options variant; the no-argument form above is this same call with null.
                 */
                public static com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs newInstance(org.apache.xmlbeans.XmlOptions options) {
                  return (com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.CachingDocument.Caching.DbObjs.type, options );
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
             * Returns an empty caching element: the dbObjs list has size 0, and each of the four
             * optional children reports isSet false until it is set.
             */
            public static com.sap.iotservices.xsd.config.CachingDocument.Caching newInstance() {
              // The cast assumes the loader built an instance of Caching.type, which it was asked
              // for.
              return (com.sap.iotservices.xsd.config.CachingDocument.Caching) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.CachingDocument.Caching.type, null );
            }
            
            /**
             * As in the other nested factories, there is no parse here; parse a CachingDocument
             * and call getCaching to obtain a caching element read from XML.
             */
            public static com.sap.iotservices.xsd.config.CachingDocument.Caching newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.config.CachingDocument.Caching) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.CachingDocument.Caching.type, options );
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
         * Starts a document with no root; addNewCaching then creates the root element that all
         * settings hang from.
         */
        public static com.sap.iotservices.xsd.config.CachingDocument newInstance() {
          // The loader returns a generic XmlObject, and the cast relies on it having built an
          // instance of CachingDocument.type.
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.CachingDocument.type, null );
        }
        
        /**
         * Options go to the loader unchanged; the no-argument form passes null.
         */
        public static com.sap.iotservices.xsd.config.CachingDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.CachingDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.config.CachingDocument parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException {
          // Treats the string as the XML text itself and parses it against the document type;
          // malformed text raises XmlException.
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.CachingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.CachingDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // Same string parse with caller options; null behaves like the overload above.
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.CachingDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.config.CachingDocument parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading the file can fail with IOException, and its content can fail to parse with
          // XmlException.
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.CachingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.CachingDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.CachingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.CachingDocument parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Retrieves the content from the URL first, so fetch failures appear as IOException.
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.CachingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.CachingDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.CachingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.CachingDocument parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Raw bytes are decoded according to the document's own declaration rather than the Java
          // platform default.
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.CachingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.CachingDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.CachingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.CachingDocument parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The Reader hands over characters that are already decoded, so a declared encoding in
          // the XML does not affect them.
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.CachingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.CachingDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.CachingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.CachingDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
          // Reads from wherever the StAX reader is currently positioned; it declares no
          // IOException because I/O is the reader's responsibility.
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.CachingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.CachingDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.CachingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.CachingDocument parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException {
          // Builds the typed document from an existing DOM node; no stream or file is read.
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.CachingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.CachingDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.CachingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.CachingDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the XMLBeans event stream API, which adds XMLStreamException to the possible
          // failures.
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.CachingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.CachingDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.CachingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.CachingDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validates the stream's events against the document type as they are read, returning a
          // stream rather than a CachingDocument.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.CachingDocument.type, null );
        }
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // With null options this behaves exactly like the overload above.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.CachingDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
