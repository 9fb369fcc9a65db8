/*
 * Binds a document whose root is one SlaLevelEnum element, which holds an ordered, repeatable list
 * of Item children typed as SlaLevelCode. The outer Factory supplies documents, either empty
 * through newInstance or parsed from a string, file, URL, byte stream, reader, StAX reader, DOM
 * node or XMLInputStream. Callers then reach the list through getSlaLevelEnum, or create the root
 * with addNewSlaLevelEnum when building from nothing. Every Factory method delegates to the
 * thread's context type loader and passes the static type field of its own interface, so each
 * result is bound to that schema type. The inner Factory only creates empty SlaLevelEnum
 * instances, with no parse methods, so a standalone list is filled with addNewItem or
 * insertNewItem before it is passed to setSlaLevelEnum.
 */
package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one SlaLevelEnum(@) element.
 *
 * This is a complex type.
 */
public interface SlaLevelEnumDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is first initialised. It looks up the named schema type
     * system through this interface's own class loader and picks the document type by its handle;
     * the same system name is used by SlaLevelCode. Every outer Factory method passes this value,
     * so the loader builds or reads exactly this document type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(SlaLevelEnumDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("slalevelenum2746doctype");
    
    /**
     * Gets the "SlaLevelEnum" element
     */
    com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.SlaLevelEnum getSlaLevelEnum();
    
    /**
     * Sets the "SlaLevelEnum" element
     */
    void setSlaLevelEnum(com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.SlaLevelEnum slaLevelEnum);
    
    /**
     * Appends and returns a new empty "SlaLevelEnum" element
     */
    com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.SlaLevelEnum addNewSlaLevelEnum();
    
    /**
     * An XML SlaLevelEnum(@).
     *
     * This is a complex type.
     */
    public interface SlaLevelEnum extends XmlObject
    {
        /**
         * Type of the SlaLevelEnum element itself, resolved from the same type system through a
         * different handle. The inner Factory uses it, so what it creates is a bare element value,
         * not a whole document.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(SlaLevelEnum.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("slalevelenum2c2delemtype");
        
        /**
         * Gets a List of "Item" elements
         */
        java.util.List<com.sap.iotservices.xsd.ws.proxy.SlaLevelCode> getItemList();
        
        /**
         * Gets array of all "Item" elements
         */
        com.sap.iotservices.xsd.ws.proxy.SlaLevelCode[] getItemArray();
        
        /**
         * Gets ith "Item" element
         */
        com.sap.iotservices.xsd.ws.proxy.SlaLevelCode getItemArray(int i);
        
        /**
         * Returns number of "Item" element
         */
        int sizeOfItemArray();
        
        /**
         * Sets array of all "Item" element
         */
        void setItemArray(com.sap.iotservices.xsd.ws.proxy.SlaLevelCode[] slaLevelCodeArray);
        
        /**
         * Sets ith "Item" element
         */
        void setItemArray(int i, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode slaLevelCode);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "Item" element
         */
        com.sap.iotservices.xsd.ws.proxy.SlaLevelCode insertNewItem(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "Item" element
         */
        com.sap.iotservices.xsd.ws.proxy.SlaLevelCode addNewItem();
        
        /**
         * Removes the ith "Item" element
         */
        void removeItem(int i);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a SlaLevelEnum with no Item children, so sizeOfItemArray starts at 0 until
             * addNewItem or insertNewItem adds entries.
             */
            public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.SlaLevelEnum newInstance() {
              // Null options leave the loader's defaults in place; the cast matches because the
              // loader is asked for exactly this element type.
              return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.SlaLevelEnum) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.SlaLevelEnum.type, null );
            }
            
            /**
             * Same as the no-argument form, except the caller's options are handed to the loader
             * when the instance is created.
             */
            public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.SlaLevelEnum newInstance( XmlOptions options ) {
              return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.SlaLevelEnum) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.SlaLevelEnum.type, options );
            }
            
            /**
             * The private constructor keeps this holder from being instantiated; both of its
             * methods are static.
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
         * Creates an empty document with no SlaLevelEnum root yet. The root has to be added, for
         * example with addNewSlaLevelEnum, before any Item can be appended under it.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument newInstance() {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, null );
        }
        
        /**
         * Options variant of newInstance; the no-argument form is this call with null options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument newInstance( XmlOptions options ) {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string and binds the result to the document type. Text that is not
          // well-formed, or that the loader cannot bind to this type, ends in an XmlException
          // instead of a returned document.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, null );
        }
        
        /**
         * Same as the one-argument parse, but the caller's options go straight to the loader;
         * passing null gives the defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads the file before parsing, so a missing or unreadable file fails with IOException,
          // while malformed content fails with XmlException.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, null );
        }
        
        /**
         * File parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          // Loads the content from the URL. Opening or reading it can fail with IOException, which
          // is kept apart from XmlException for bad XML.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, null );
        }
        
        /**
         * URL parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Parses from raw bytes. Unlike the Reader form, the caller has not decoded the bytes
          // into characters beforehand.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, null );
        }
        
        /**
         * Byte-stream parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // Parses from characters the caller has already decoded; it is the counterpart of the
          // InputStream form.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, null );
        }
        
        /**
         * Reader parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Builds the document from a StAX XMLStreamReader. This form declares only XmlException,
          // unlike the file, URL, stream and reader forms.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, null );
        }
        
        /**
         * StAX parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(org.w3c.dom.Node node) throws XmlException {
          // Takes the content from an existing W3C DOM node instead of serialised text.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, null );
        }
        
        /**
         * DOM parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, options );
        }
        
        /**
         * Parses from the library's own XMLInputStream type, so it also declares that type's
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, null );
        }
        
        /**
         * XMLInputStream parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, options );
        }
        
        /**
         * Builds no document. It wraps the given stream in one that checks its events against the
         * document type and returns that stream, so the caller still has to read it to drive the
         * checks.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, null );
        }
        
        /**
         * Validating wrapper with caller-supplied options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.SlaLevelEnumDocument.type, options );
        }
        
        /**
         * The private constructor blocks instances; every member of this holder is static.
         */
        private Factory() { } // No instance of this class allowed
    }
}
