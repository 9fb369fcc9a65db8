package com.sap.iotservices.xsd;

/**
 * A document containing one dataTypeEnum element.
 */
public interface DataTypeEnumDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * This is the document-level type, which wraps a single dataTypeEnum root element. It is
     * resolved from the same type system and class loader as DataType.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DataTypeEnumDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("datatypeenum881cdoctype");
    
    /**
     * Gets the "dataTypeEnum" element
     */
    com.sap.iotservices.xsd.DataTypeEnumDocument.DataTypeEnum getDataTypeEnum();
    
    /**
     * Sets the "dataTypeEnum" element
     */
    void setDataTypeEnum(com.sap.iotservices.xsd.DataTypeEnumDocument.DataTypeEnum dataTypeEnum);
    
    /**
     * Appends and returns a new empty "dataTypeEnum" element
     */
    com.sap.iotservices.xsd.DataTypeEnumDocument.DataTypeEnum addNewDataTypeEnum();
    
    /**
     * An XML dataTypeEnum.
     */
    public static interface DataTypeEnum extends org.apache.xmlbeans.XmlObject {
        /**
         * The element type is resolved separately from the document type. A bare element and a
         * whole document are not interchangeable when parsing or creating instances.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DataTypeEnum.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("datatypeenumf81delemtype");
        
        /**
         * Gets array of all "item" elements
         */
        java.util.List<com.sap.iotservices.xsd.DataType.Enum> getItemList();
        
        /**
         * Gets array of all "item" elements
         */
        com.sap.iotservices.xsd.DataType.Enum[] getItemArray();
        
        /**
         * Gets ith "item" element
         */
        com.sap.iotservices.xsd.DataType.Enum getItemArray(int i);
        
        /**
         * Gets (as xml) array of all "item" elements
         */
        java.util.List<com.sap.iotservices.xsd.DataType> xgetItemList();
        
        /**
         * Gets (as xml) array of all "item" elements
         */
        com.sap.iotservices.xsd.DataType[] xgetItemArray();
        
        /**
         * Gets (as xml) ith "item" element
         */
        com.sap.iotservices.xsd.DataType xgetItemArray(int i);
        
        /**
         * Returns number of "item" element
         */
        int sizeOfItemArray();
        
        /**
         * Sets array of all "item" element
         */
        void setItemArray(com.sap.iotservices.xsd.DataType.Enum[] itemArray);
        
        /**
         * Sets ith "item" element
         */
        void setItemArray(int i, com.sap.iotservices.xsd.DataType.Enum item);
        
        /**
         * Sets (as xml) array of all "item" element
         */
        void xsetItemArray(com.sap.iotservices.xsd.DataType[] xitemArray);
        
        /**
         * Sets (as xml) ith "item" element
         */
        void xsetItemArray(int i, com.sap.iotservices.xsd.DataType item);
        
        /**
         * Inserts the value as the ith "item" element
         */
        void insertItem(int i, com.sap.iotservices.xsd.DataType.Enum item);
        
        /**
         * Appends the value as the last "item" element
         */
        void addItem(com.sap.iotservices.xsd.DataType.Enum item);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "item" element
         */
        com.sap.iotservices.xsd.DataType insertNewItem(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "item" element
         */
        com.sap.iotservices.xsd.DataType addNewItem();
        
        /**
         * Removes the ith "item" element
         */
        void removeItem(int i);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * This creates a standalone element, not wrapped in a document.
             */
            public static com.sap.iotservices.xsd.DataTypeEnumDocument.DataTypeEnum newInstance() {
              return (com.sap.iotservices.xsd.DataTypeEnumDocument.DataTypeEnum) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.DataTypeEnumDocument.DataTypeEnum.type, null );
            }
            
            public static com.sap.iotservices.xsd.DataTypeEnumDocument.DataTypeEnum newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.DataTypeEnumDocument.DataTypeEnum) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.DataTypeEnumDocument.DataTypeEnum.type, options );
            }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * This creates an empty document with no root element yet.
         */
        public static com.sap.iotservices.xsd.DataTypeEnumDocument newInstance() {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.DataTypeEnumDocument.type, null );
        }
        
        public static com.sap.iotservices.xsd.DataTypeEnumDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.DataTypeEnumDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The text must hold a whole document rooted at dataTypeEnum. Input that does not match
          // raises XmlException.
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.DataTypeEnumDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.DataTypeEnumDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.DataTypeEnumDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.DataTypeEnumDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.DataTypeEnumDocument.type, null );
        }
        
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.DataTypeEnumDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.DataTypeEnumDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.DataTypeEnumDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.DataTypeEnumDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.DataTypeEnumDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.DataTypeEnumDocument.type, null );
        }
        
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.DataTypeEnumDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.DataTypeEnumDocument.type, null );
        }
        
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.DataTypeEnumDocument.type, options );
        }
        
        /**
         * Events are checked against the document type while they pass through. Nothing is built
         * into an object here.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.DataTypeEnumDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.DataTypeEnumDocument.type, options );
        }
        
        /**
         * The node is read as a document of this type. A node whose content does not match raises
         * XmlException.
         */
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.DataTypeEnumDocument.type, null );
        }
        
        public static com.sap.iotservices.xsd.DataTypeEnumDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.DataTypeEnumDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.DataTypeEnumDocument.type, options );
        }
        
        /**
         * Only static factory methods are offered, so instances of this holder cannot be created.
         */
        private Factory() { } // No instance of this class allowed
    }
}
