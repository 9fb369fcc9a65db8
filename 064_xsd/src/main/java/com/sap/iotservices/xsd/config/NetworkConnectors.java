/*
 * Gives a typed XmlBeans view of an XML element that holds a repeated networkConnector child and
 * an optional boolean advisoryForFailedForward attribute. Every Factory method passes the static
 * type field to the context type loader, so both creating and parsing target this one schema type.
 * A caller either starts from an empty instance made by newInstance and fills it with the add,
 * insert and set methods, or gets a populated one from a parse overload. The networkConnector
 * accessors address children by zero-based position, and sizeOf gives the count. The attribute has
 * typed and xget/xset forms, plus isSet and unset to test for it and remove it.
 */
package com.sap.iotservices.xsd.config;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * XmlBeans binding for the "networkConnectors" schema type.
 */
public interface NetworkConnectors extends XmlObject
{
    /**
     * Resolved once, when the interface is initialized. The named compiled type system is loaded
     * through this interface's own class loader, and the handle selects one schema type inside it.
     * As an interface constant it is implicitly public, static and final, so all callers share the
     * same SchemaType.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( NetworkConnectors.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB" ).resolveHandle( "networkconnectorsca02type" );
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns an empty instance of this type that is not attached to any parsed document. The
         * null options mean the loader's defaults apply.
         */
        public static com.sap.iotservices.xsd.config.NetworkConnectors newInstance() {
          // The context type loader is looked up on each call, so it follows the calling thread's
          // context class loader at that moment. The cast holds because the instance is created
          // for this interface's type.
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.NetworkConnectors.type, null );
        }
        
        /**
         * Passes the caller's options through to the loader. Passing null gives the same call as
         * the no-argument overload.
         */
        public static com.sap.iotservices.xsd.config.NetworkConnectors newInstance( XmlOptions options ) {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.NetworkConnectors.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML and returns it typed as this schema type. No I/O is
          // involved, so malformed or non-matching input is reported only as XmlException.
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.NetworkConnectors.type, null );
        }
        
        /**
         * Each parse overload comes in a pair like this one, and the one-argument form is exactly
         * this call with null options.
         */
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( java.lang.String xmlAsString, XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.NetworkConnectors.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file, so read failures escape as IOException alongside XML errors as
          // XmlException.
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.NetworkConnectors.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( java.io.File file, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.NetworkConnectors.type, options );
        }
        
        /**
         * The loader opens and reads the URL itself, so file or network access happens inside this
         * call and a failed fetch surfaces as IOException.
         */
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.NetworkConnectors.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( java.net.URL u, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.NetworkConnectors.type, options );
        }
        
        /**
         * Hands a raw byte stream to the loader, so the parser decodes the bytes into characters.
         */
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.NetworkConnectors.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( java.io.InputStream is, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.NetworkConnectors.type, options );
        }
        
        /**
         * A Reader supplies characters that are already decoded, so the parser works on characters
         * rather than raw bytes.
         */
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.NetworkConnectors.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( java.io.Reader r, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.NetworkConnectors.type, options );
        }
        
        /**
         * Takes its input from a StAX reader at the position the caller left it. Only XmlException
         * is declared for this source.
         */
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.NetworkConnectors.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.NetworkConnectors.type, options );
        }
        
        /**
         * Uses an in-memory DOM node as the source, so no I/O exception is declared.
         */
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.NetworkConnectors.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( org.w3c.dom.Node node, XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.NetworkConnectors.type, options );
        }
        
        /**
         * Reads from XmlBeans' own XMLInputStream type, whose read errors are declared as
         * XMLStreamException alongside XmlException.
         */
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.NetworkConnectors.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NetworkConnectors parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.NetworkConnectors) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.NetworkConnectors.type, options );
        }
        
        /**
         * Parses nothing by itself. It returns a stream that wraps the given one and validates its
         * events against this type, so validation only happens as the caller consumes the returned
         * stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.NetworkConnectors.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.NetworkConnectors.type, options );
        }
        
        /**
         * Because the constructor is private, Factory can't be instantiated outside this interface
         * and serves only as a holder of static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets a List of "networkConnector" elements
     */
    java.util.List<com.sap.iotservices.xsd.config.NetworkConnector> getNetworkConnectorList();
    
    /**
     * Gets array of all "networkConnector" elements
     */
    com.sap.iotservices.xsd.config.NetworkConnector[] getNetworkConnectorArray();
    
    /**
     * Gets ith "networkConnector" element
     */
    com.sap.iotservices.xsd.config.NetworkConnector getNetworkConnectorArray(int i);
    
    /**
     * Returns number of "networkConnector" element
     */
    int sizeOfNetworkConnectorArray();
    
    /**
     * Sets array of all "networkConnector" element
     */
    void setNetworkConnectorArray(com.sap.iotservices.xsd.config.NetworkConnector[] networkConnectorArray);
    
    /**
     * Sets ith "networkConnector" element
     */
    void setNetworkConnectorArray(int i, com.sap.iotservices.xsd.config.NetworkConnector networkConnector);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "networkConnector" element
     */
    com.sap.iotservices.xsd.config.NetworkConnector insertNewNetworkConnector(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "networkConnector" element
     */
    com.sap.iotservices.xsd.config.NetworkConnector addNewNetworkConnector();
    
    /**
     * Removes the ith "networkConnector" element
     */
    void removeNetworkConnector(int i);
    
    /**
     * Gets the "advisoryForFailedForward" attribute
     */
    boolean getAdvisoryForFailedForward();
    
    /**
     * Gets (as xml) the "advisoryForFailedForward" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetAdvisoryForFailedForward();
    
    /**
     * True if has "advisoryForFailedForward" attribute
     */
    boolean isSetAdvisoryForFailedForward();
    
    /**
     * Sets the "advisoryForFailedForward" attribute
     */
    void setAdvisoryForFailedForward(boolean advisoryForFailedForward);
    
    /**
     * Sets (as xml) the "advisoryForFailedForward" attribute
     */
    void xsetAdvisoryForFailedForward(org.apache.xmlbeans.XmlBoolean advisoryForFailedForward);
    
    /**
     * Unsets the "advisoryForFailedForward" attribute
     */
    void unsetAdvisoryForFailedForward();
}
