/*
 * Binds a schema complex type with four child elements to Java through XmlBeans. cluster (int) and
 * head (boolean) each have a plain get/set pair and an xget/xset pair that works on the XmlInt or
 * XmlBoolean wrapper. additionalArgs (String) and memberId (int) also have isSet and unset, so
 * they can be absent from an instance. The static type field ties the interface to its schema
 * definition, and each Factory method hands that field to the context type loader so that created
 * or parsed objects come back typed as ClusterMemb. ClusterMemberDocument carries one of these as
 * its clusterMember element.
 */
package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.XmlObject;

/**
 * An XML clusterMemb.
 *
 * This is a complex type.
 */
public interface ClusterMemb extends XmlObject
{
    /**
     * Resolved once, when the interface is initialized. The type system is looked up by name
     * through this interface's own class loader, and the handle string is resolved to the
     * SchemaType that every Factory method below passes along. If that loader cannot reach the
     * compiled schema resources, the error surfaces on first use of the interface, and no
     * ClusterMemb can be created or parsed.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ClusterMemb.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("clustermembf20etype");
    
    /**
     * Gets the "cluster" element
     */
    int getCluster();
    
    /**
     * Gets (as xml) the "cluster" element
     */
    org.apache.xmlbeans.XmlInt xgetCluster();
    
    /**
     * Sets the "cluster" element
     */
    void setCluster(int cluster);
    
    /**
     * Sets (as xml) the "cluster" element
     */
    void xsetCluster(org.apache.xmlbeans.XmlInt cluster);
    
    /**
     * Gets the "head" element
     */
    boolean getHead();
    
    /**
     * Gets (as xml) the "head" element
     */
    org.apache.xmlbeans.XmlBoolean xgetHead();
    
    /**
     * Sets the "head" element
     */
    void setHead(boolean head);
    
    /**
     * Sets (as xml) the "head" element
     */
    void xsetHead(org.apache.xmlbeans.XmlBoolean head);
    
    /**
     * Gets the "additionalArgs" element
     */
    java.lang.String getAdditionalArgs();
    
    /**
     * Gets (as xml) the "additionalArgs" element
     */
    org.apache.xmlbeans.XmlString xgetAdditionalArgs();
    
    /**
     * True if has "additionalArgs" element
     */
    boolean isSetAdditionalArgs();
    
    /**
     * Sets the "additionalArgs" element
     */
    void setAdditionalArgs(java.lang.String additionalArgs);
    
    /**
     * Sets (as xml) the "additionalArgs" element
     */
    void xsetAdditionalArgs(org.apache.xmlbeans.XmlString additionalArgs);
    
    /**
     * Unsets the "additionalArgs" element
     */
    void unsetAdditionalArgs();
    
    /**
     * Gets the "memberId" element
     */
    int getMemberId();
    
    /**
     * Gets (as xml) the "memberId" element
     */
    org.apache.xmlbeans.XmlInt xgetMemberId();
    
    /**
     * True if has "memberId" element
     */
    boolean isSetMemberId();
    
    /**
     * Sets the "memberId" element
     */
    void setMemberId(int memberId);
    
    /**
     * Sets (as xml) the "memberId" element
     */
    void xsetMemberId(org.apache.xmlbeans.XmlInt memberId);
    
    /**
     * Unsets the "memberId" element
     */
    void unsetMemberId();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance through the thread's context type loader with default options
         * (null). Its elements stay unset until the setters are called, so isSetAdditionalArgs and
         * isSetMemberId report false at first.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb newInstance() {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, null ); }
        
        /**
         * Same as the no-argument form, but the caller's XmlOptions reach the loader instead of
         * null.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException 
            {
          // Parses the whole string as XML and types the result as ClusterMemb, using default
          // options. Malformed input raises XmlException. The cast relies on the loader returning
          // an object of this type.
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, null ); }
        
        /**
         * Options-taking form of the string parse. Passing null here matches the single-argument
         * overload, which itself hands null to the loader.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( java.io.File file )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // Reads the XML from the file. Bad content raises XmlException, while failures opening
          // or reading the file raise IOException.
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, null ); }
        
        /**
         * File parse with caller-supplied options; the options reach the loader unchanged.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // The loader fetches the URL contents itself, so resource or network failures arrive as
          // IOException rather than XmlException.
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, null ); }
        
        /**
         * URL parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // Parses bytes from the stream. The Reader overload further down takes characters that
          // are already decoded instead.
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, null ); }
        
        /**
         * InputStream parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // Parses from already-decoded characters; read failures from the Reader surface as
          // IOException.
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, null ); }
        
        /**
         * Reader parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, options ); }
        
        /**
         * Builds the object from a StAX XMLStreamReader. Unlike the file, URL and stream
         * overloads, it declares only XmlException and no IOException.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, null ); }
        
        /**
         * StAX parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, options ); }
        
        /**
         * Builds the typed object from an existing DOM node instead of reading text, so no
         * IOException is declared.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, null ); }
        
        /**
         * DOM parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, options ); }
        
        /**
         * Accepts XmlBeans' own XMLInputStream, so failures of that stream can also arrive as
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, null ); }
        
        /**
         * XMLInputStream parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemb parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, options ); }
        
        /**
         * Produces no ClusterMemb. It returns a stream that wraps xis and checks the events read
         * through it against this type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException  
            {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, null ); }
        
        /**
         * Validating wrapper with caller-supplied options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options  )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException  
            {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.ClusterMemb.type, options ); }
        
        /**
         * A private constructor keeps Factory purely static, so it is reachable only through
         * ClusterMemb.Factory.method calls.
         */
        private Factory() { } // No instance of this class allowed
    }
}
