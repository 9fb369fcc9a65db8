/*
 * Binds a document whose root is one Stick element carrying two int-valued children,
 * IdPhysNodeMaster and IdPhysNodeSlave. Each child can be read or written either as a plain Java
 * int or, through the x-prefixed accessors, as an XmlInt tied to the XML node. Documents come from
 * the outer Factory, empty or parsed from one of several inputs, and the root is reached with
 * getStick or created with addNewStick. Every Factory method delegates to the thread's context
 * type loader with its own interface's static type field. That field is resolved from the same
 * schema type system name that SlaLevelCode and SlaLevelEnumDocument use.
 */
package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one Stick(@) element.
 *
 * This is a complex type.
 */
public interface StickDocument extends XmlObject
{
    /**
     * Resolved once, at interface initialisation, through this interface's class loader and the
     * document-type handle. The outer Factory passes it on every call, so parsed or created
     * objects are bound to the Stick document type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(StickDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("stick5087doctype");
    
    /**
     * Gets the "Stick" element
     */
    com.sap.iotservices.xsd.ws.proxy.StickDocument.Stick getStick();
    
    /**
     * Sets the "Stick" element
     */
    void setStick(com.sap.iotservices.xsd.ws.proxy.StickDocument.Stick stick);
    
    /**
     * Appends and returns a new empty "Stick" element
     */
    com.sap.iotservices.xsd.ws.proxy.StickDocument.Stick addNewStick();
    
    /**
     * An XML Stick(@).
     *
     * This is a complex type.
     */
    public interface Stick extends XmlObject
    {
        /**
         * Element type for Stick, resolved by its own handle in the same type system. Its two
         * children are XmlInt values, so each holds a signed 32-bit number from -2147483648 to
         * 2147483647, which fits the Java int the plain accessors use.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Stick.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("stick2f63elemtype");
        
        /**
         * Gets the "IdPhysNodeMaster" element
         */
        int getIdPhysNodeMaster();
        
        /**
         * Gets (as xml) the "IdPhysNodeMaster" element
         */
        org.apache.xmlbeans.XmlInt xgetIdPhysNodeMaster();
        
        /**
         * Sets the "IdPhysNodeMaster" element
         */
        void setIdPhysNodeMaster(int idPhysNodeMaster);
        
        /**
         * Sets (as xml) the "IdPhysNodeMaster" element
         */
        void xsetIdPhysNodeMaster(org.apache.xmlbeans.XmlInt idPhysNodeMaster);
        
        /**
         * Gets the "IdPhysNodeSlave" element
         */
        int getIdPhysNodeSlave();
        
        /**
         * Gets (as xml) the "IdPhysNodeSlave" element
         */
        org.apache.xmlbeans.XmlInt xgetIdPhysNodeSlave();
        
        /**
         * Sets the "IdPhysNodeSlave" element
         */
        void setIdPhysNodeSlave(int idPhysNodeSlave);
        
        /**
         * Sets (as xml) the "IdPhysNodeSlave" element
         */
        void xsetIdPhysNodeSlave(org.apache.xmlbeans.XmlInt idPhysNodeSlave);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a Stick with neither child set. Callers fill IdPhysNodeMaster and
             * IdPhysNodeSlave through the setters, or the x-setters when they already hold XmlInt
             * values.
             */
            public static com.sap.iotservices.xsd.ws.proxy.StickDocument.Stick newInstance() {
              // Null options mean loader defaults; the cast matches because the loader is asked
              // for this exact element type.
              return (com.sap.iotservices.xsd.ws.proxy.StickDocument.Stick) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.StickDocument.Stick.type, null );
            }
            
            /**
             * Like the no-argument form, but the caller's options go to the loader.
             */
            public static com.sap.iotservices.xsd.ws.proxy.StickDocument.Stick newInstance( XmlOptions options ) {
              return (com.sap.iotservices.xsd.ws.proxy.StickDocument.Stick) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.StickDocument.Stick.type, options );
            }
            
            /**
             * The private constructor prevents instances; both methods here are static.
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
         * Creates an empty document with no Stick root. Add one with addNewStick, or pass a built
         * Stick to setStick, before the two ids can be set inside it.
         */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument newInstance() {
          // Null options select the loader's defaults; the returned object is bound to the Stick
          // document type.
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.StickDocument.type, null );
        }
        
        /**
         * Options variant of the empty-document factory.
         */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument newInstance( XmlOptions options ) {
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.StickDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the full string and binds it to the Stick document type. Malformed XML, or
          // content the loader cannot bind to this type, is reported as XmlException.
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, null );
        }
        
        /**
         * String parse that hands the caller's options to the loader; null means defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads the file before parsing. I/O trouble is reported as IOException, and bad content
          // as XmlException.
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, null );
        }
        
        /**
         * File parse with caller options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          // Fetches the content from the URL. Failure to open or read it is an IOException,
          // distinct from the XmlException for invalid XML.
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, null );
        }
        
        /**
         * URL parse with caller options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Parses from raw bytes that the caller has not turned into characters.
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, null );
        }
        
        /**
         * Byte-stream parse with caller options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // Parses from characters the caller has already decoded.
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, null );
        }
        
        /**
         * Reader parse with caller options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Reads from a StAX XMLStreamReader; only XmlException is declared here, with no
          // IOException.
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, null );
        }
        
        /**
         * StAX parse with caller options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(org.w3c.dom.Node node) throws XmlException {
          // Builds the document from an existing W3C DOM node rather than from serialised XML
          // text.
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, null );
        }
        
        /**
         * DOM parse with caller options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, options );
        }
        
        /**
         * Accepts the library's own XMLInputStream, so it also declares that type's
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, null );
        }
        
        /**
         * XMLInputStream parse with caller options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.StickDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.ws.proxy.StickDocument) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, options );
        }
        
        /**
         * Returns a wrapping stream instead of a document. Events read through it are checked
         * against the Stick document type, so nothing is validated until the caller consumes the
         * stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, null );
        }
        
        /**
         * Validating wrapper with caller options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.StickDocument.type, options );
        }
        
        /**
         * The private constructor stops instantiation; every member of this holder is static.
         */
        private Factory() { } // No instance of this class allowed
    }
}
