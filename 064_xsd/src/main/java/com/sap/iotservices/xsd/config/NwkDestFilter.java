/*
 * Gives a typed XmlBeans view of an XML element with two optional string attributes, topic and
 * queue; this interface exposes no child-element accessors. The type field fixes the schema type
 * used by every Factory method, which either creates an empty instance or parses one from a
 * string, file, URL, byte stream, reader, StAX reader, DOM node or XmlBeans input stream. Each
 * attribute offers a plain String getter and setter, XmlString-typed xget and xset forms, and
 * isSet and unset to test for the attribute and remove it.
 */
package com.sap.iotservices.xsd.config;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * XmlBeans binding for the "nwkDestFilter" schema type.
 */
public interface NwkDestFilter extends XmlObject
{
    /**
     * Looked up once, during interface initialization, from the compiled type system loaded
     * through this interface's class loader. The handle names the one schema type within it. The
     * constant is shared by every Factory call and every instance.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( NwkDestFilter.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB" ).resolveHandle( "nwkdestfilterbf0atype" );
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a fresh empty instance with default loader behaviour, since no options are
         * given.
         */
        public static com.sap.iotservices.xsd.config.NwkDestFilter newInstance() {
          // The type loader comes from the current thread's context class loader on each call. The
          // cast is valid because the new instance is built for this interface's schema type.
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.NwkDestFilter.type, null );
        }
        
        /**
         * Identical to the no-argument form except that the caller's options reach the loader.
         * Null options reproduce that form.
         */
        public static com.sap.iotservices.xsd.config.NwkDestFilter newInstance( XmlOptions options ) {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.NwkDestFilter.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException {
          // Treats the string as a complete XML text. Since nothing is read from outside, syntax
          // or type problems are the only failures, and they come back as XmlException.
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.NwkDestFilter.type, null );
        }
        
        /**
         * Option-taking twin of the string parse; the single-argument overloads all forward null
         * in this slot.
         */
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( java.lang.String xmlAsString, XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.NwkDestFilter.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File contents are read during the call, so both IOException and XmlException can
          // result.
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.NwkDestFilter.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( java.io.File file, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.NwkDestFilter.type, options );
        }
        
        /**
         * The URL is resolved and fetched inside the loader, so a missing resource or failed
         * connection shows up as IOException.
         */
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.NwkDestFilter.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( java.net.URL u, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.NwkDestFilter.type, options );
        }
        
        /**
         * The parser receives raw bytes and handles character decoding itself.
         */
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.NwkDestFilter.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( java.io.InputStream is, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.NwkDestFilter.type, options );
        }
        
        /**
         * Characters arrive already decoded from the Reader, so the parser works on them directly.
         */
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.NwkDestFilter.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( java.io.Reader r, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.NwkDestFilter.type, options );
        }
        
        /**
         * Reads from the StAX reader at the position the caller left it. No IOException is
         * declared for this source.
         */
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.NwkDestFilter.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.NwkDestFilter.type, options );
        }
        
        /**
         * Builds the result from a DOM node already in memory, so only XmlException can be thrown.
         */
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.NwkDestFilter.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( org.w3c.dom.Node node, XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.NwkDestFilter.type, options );
        }
        
        /**
         * Reads events from XmlBeans' XMLInputStream, and failures of that stream are declared as
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.NwkDestFilter.type, null );
        }
        
        public static com.sap.iotservices.xsd.config.NwkDestFilter parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.NwkDestFilter) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.NwkDestFilter.type, options );
        }
        
        /**
         * Returns a validating wrapper around the given event stream rather than a parsed object.
         * Validation against this type happens only as the returned stream is read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.NwkDestFilter.type, null );
        }
        
        /**
         * Same wrapper with caller options; null here matches the single-argument version.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.NwkDestFilter.type, options );
        }
        
        /**
         * The private constructor prevents instances, leaving Factory as a holder of static
         * methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "topic" attribute
     */
    java.lang.String getTopic();
    
    /**
     * Gets (as xml) the "topic" attribute
     */
    org.apache.xmlbeans.XmlString xgetTopic();
    
    /**
     * True if has "topic" attribute
     */
    boolean isSetTopic();
    
    /**
     * Sets the "topic" attribute
     */
    void setTopic(java.lang.String topic);
    
    /**
     * Sets (as xml) the "topic" attribute
     */
    void xsetTopic(org.apache.xmlbeans.XmlString topic);
    
    /**
     * Unsets the "topic" attribute
     */
    void unsetTopic();
    
    /**
     * Gets the "queue" attribute
     */
    java.lang.String getQueue();
    
    /**
     * Gets (as xml) the "queue" attribute
     */
    org.apache.xmlbeans.XmlString xgetQueue();
    
    /**
     * True if has "queue" attribute
     */
    boolean isSetQueue();
    
    /**
     * Sets the "queue" attribute
     */
    void setQueue(java.lang.String queue);
    
    /**
     * Sets (as xml) the "queue" attribute
     */
    void xsetQueue(org.apache.xmlbeans.XmlString queue);
    
    /**
     * Unsets the "queue" attribute
     */
    void unsetQueue();
}
