package com.sap.iotservices.xsd.gatewaysdk;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * XMLBeans interface for the LUTType schema type.
 */
public interface LUTType extends XmlObject
{
    /**
     * The type system is looked up through this interface's own class loader under a fixed holder
     * name, and the handle must match an entry in that compiled schema; if either is missing,
     * initializing this interface fails and every Factory method becomes unusable.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.gatewaysdk.LUTType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("luttype04e7type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty LUTType through the context type loader, so the result has no Item
         * children and no id until one is set.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType newInstance() {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.LUTType.type, null );
        }

        /**
         * Same as the no-argument form, but passes the given options to the loader; null options
         * behave as the no-argument overload.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType newInstance(XmlOptions options) {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.LUTType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string as a LUTType document; input that is not well-formed or does
          // not fit this type raises XmlException instead of returning a partial object.
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, null );
        }

        /**
         * Passing null options here is the same as calling the single-argument string overload.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads and parses the file; I/O failures surface as IOException, while content problems
          // surface as XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, null );
        }

        /**
         * File overload with options; the options reach the loader unchanged.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, options );
        }

        /**
         * Fetches the URL contents and parses them, so network or access failures appear as
         * IOException.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, null );
        }

        /**
         * URL overload with options, which reach the loader unchanged.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, options );
        }

        /**
         * Parses from a byte stream, leaving character decoding to the parser.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, null );
        }

        /**
         * Byte-stream overload with options, which reach the loader unchanged.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, options );
        }

        /**
         * Parses from a character stream, so any byte decoding has already happened in the Reader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, null );
        }

        /**
         * Reader overload with options, which reach the loader unchanged.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, options );
        }

        /**
         * Parses from a StAX reader; only XmlException is declared here, so stream errors come
         * back wrapped in it.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, null );
        }

        /**
         * StAX overload with options, which reach the loader unchanged.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, options );
        }

        /**
         * Builds a LUTType from an existing DOM node instead of raw text.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(org.w3c.dom.Node node) throws XmlException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, null );
        }

        /**
         * DOM overload with options, which reach the loader unchanged.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, options );
        }

        /**
         * Parses from the XMLBeans XMLInputStream, which also declares its own XMLStreamException.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, null );
        }

        /**
         * XMLInputStream overload with options, which reach the loader unchanged.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.LUTType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.gatewaysdk.LUTType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, options );
        }

        /**
         * Wraps the stream so it is validated against LUTType while it is read, instead of
         * producing a parsed object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, null );
        }

        /**
         * Validating wrapper with options, which reach the loader unchanged.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.LUTType.type, options );
        }

        /**
         * Private constructor so Factory stays a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets a list of all "Item" elements
     */
    java.util.List<com.sap.iotservices.xsd.gatewaysdk.LUTType.Item> getItemList();
    
    /**
     * Gets array of all "Item" elements
     */
    
    com.sap.iotservices.xsd.gatewaysdk.LUTType.Item[] getItemArray();
    
    /**
     * Gets ith "Item" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.LUTType.Item getItemArray(int i);
    
    /**
     * Returns number of "Item" element
     */
    
    int sizeOfItemArray();
    
    /**
     * Sets array of all "Item" element
     */
    
    void setItemArray(com.sap.iotservices.xsd.gatewaysdk.LUTType.Item[] itemArray);
    
    /**
     * Sets ith "Item" element
     */
    
    void setItemArray(int i, com.sap.iotservices.xsd.gatewaysdk.LUTType.Item item);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "Item" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.LUTType.Item insertNewItem(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Item" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.LUTType.Item addNewItem();
    
    /**
     * Removes the ith "Item" element
     */
    
    void removeItem(int i);
    
    /**
     * Gets the "id" attribute
     */
    
    String getId();
    
    /**
     * Gets (as xml) the "id" attribute
     */
    
    org.apache.xmlbeans.XmlString xgetId();
    
    /**
     * Sets the "id" attribute
     */
    
    void setId(String id);
    
    /**
     * Sets (as xml) the "id" attribute
     */
    
    void xsetId(org.apache.xmlbeans.XmlString id);
    
    /**
     * An "Item" element of a LUTType.
     */
    public interface Item extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Item resolves its own handle from the same type-system holder as LUTType, so both must
         * come from one compiled schema.
         */
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("item5316elemtype");

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            /**
             * Creates an empty Item with no Mapping children and no key or value set.
             */
            public static com.sap.iotservices.xsd.gatewaysdk.LUTType.Item newInstance() {
              return (com.sap.iotservices.xsd.gatewaysdk.LUTType.Item) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.type, null );
            }

            /**
             * Same as above with loader options; Item has no parse methods, so instances come from
             * here or from LUTType.addNewItem and insertNewItem.
             */
            public static com.sap.iotservices.xsd.gatewaysdk.LUTType.Item newInstance(XmlOptions options) {
              return (com.sap.iotservices.xsd.gatewaysdk.LUTType.Item) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.type, options );
            }

            /**
             * Private constructor so this Factory stays static-only.
             */
            private Factory() { } // No instance of this class allowed
        }

        /**
         * Gets a list of all "Mapping" elements
         */
        java.util.List<com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping> getMappingList();
        
        /**
         * Gets array of all "Mapping" elements
         */
        
        com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping[] getMappingArray();
        
        /**
         * Gets ith "Mapping" element
         */
        
        com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping getMappingArray(int i);
        
        /**
         * Returns number of "Mapping" element
         */
        
        int sizeOfMappingArray();
        
        /**
         * Sets array of all "Mapping" element
         */
        
        void setMappingArray(com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping[] mappingArray);
        
        /**
         * Sets ith "Mapping" element
         */
        
        void setMappingArray(int i, com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping mapping);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "Mapping" element
         */
        
        com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping insertNewMapping(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "Mapping" element
         */
        
        com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping addNewMapping();
        
        /**
         * Removes the ith "Mapping" element
         */
        
        void removeMapping(int i);
        
        /**
         * Gets the "key" attribute
         */
        
        String getKey();
        
        /**
         * Gets (as xml) the "key" attribute
         */
        
        org.apache.xmlbeans.XmlString xgetKey();
        
        /**
         * Sets the "key" attribute
         */
        
        void setKey(String key);
        
        /**
         * Sets (as xml) the "key" attribute
         */
        
        void xsetKey(org.apache.xmlbeans.XmlString key);
        
        /**
         * Gets the "value" attribute
         */
        
        String getValue();
        
        /**
         * Gets (as xml) the "value" attribute
         */
        
        org.apache.xmlbeans.XmlString xgetValue();
        
        /**
         * Sets the "value" attribute
         */
        
        void setValue(String value);
        
        /**
         * Sets (as xml) the "value" attribute
         */
        
        void xsetValue(org.apache.xmlbeans.XmlString value);
        
        /**
         * A "Mapping" element of an Item, with string content.
         */
        public interface Mapping extends org.apache.xmlbeans.XmlString
        {
            /**
             * Mapping also resolves from the same type-system holder; it extends XmlString, so its
             * text content is read and written as a string value.
             */
            SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("mapping919celemtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory
            {
                /**
                 * Creates a standalone Mapping with empty text content and no plat1Key attribute.
                 */
                public static com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping newInstance() {
                  return (com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping.type, null );
                }

                /**
                 * Same as above with loader options; these are the only creation methods here
                 * besides Item.addNewMapping and insertNewMapping.
                 */
                public static com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping newInstance(XmlOptions options) {
                  return (com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.LUTType.Item.Mapping.type, options );
                }

                /**
                 * Private constructor so this Factory stays static-only.
                 */
                private Factory() { } // No instance of this class allowed
            }

            /**
             * Gets the "plat1Key" attribute
             */
            
            String getPlat1Key();
            
            /**
             * Gets (as xml) the "plat1Key" attribute
             */
            
            org.apache.xmlbeans.XmlString xgetPlat1Key();
            
            /**
             * Sets the "plat1Key" attribute
             */
            
            void setPlat1Key(String plat1Key);
            
            /**
             * Sets (as xml) the "plat1Key" attribute
             */
            
            void xsetPlat1Key(org.apache.xmlbeans.XmlString plat1Key);
        }
    }
}
