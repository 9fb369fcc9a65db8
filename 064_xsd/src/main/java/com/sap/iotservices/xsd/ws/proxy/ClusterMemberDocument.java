/*
 * Binds a document whose single root element is clusterMember to Java through XmlBeans. The
 * element's content is the ClusterMemb type, so getClusterMember returns a ClusterMemb view,
 * setClusterMember sets it, and addNewClusterMember creates an empty one to fill in. The static
 * type field identifies the document type, and every Factory method passes it to the context type
 * loader. One flow is newInstance, then addNewClusterMember, then the member's setters. The other
 * is a Factory parse of an XML source followed by getClusterMember.
 */
package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.XmlObject;

/**
 * A document containing one clusterMember element.
 *
 * This is a complex type.
 */
public interface ClusterMemberDocument extends XmlObject
{
    /**
     * Resolved once, at interface initialization, through this interface's class loader. It names
     * the document type, distinct from the ClusterMemb.type field, and it is what lets parse
     * insist on a clusterMember root element. A lookup failure here surfaces on first use of the
     * interface.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ClusterMemberDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("clustermemberaa2bdoctype");
    
    /**
     * Gets the "clusterMember" element
     */
    ClusterMemb getClusterMember();
    
    /**
     * Sets the "clusterMember" element
     */
    void setClusterMember(ClusterMemb clusterMember);
    
    /**
     * Appends and returns a new empty "clusterMember" element
     */
    ClusterMemb addNewClusterMember();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document with no root element yet, using default options.
         * getClusterMember has nothing to return until addNewClusterMember or setClusterMember is
         * called.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument newInstance() {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, null ); }
        
        /**
         * Empty-document creation with the caller's XmlOptions passed to the loader instead of
         * null.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException 
            {
          // Parses the string as a whole document with default options. A root element that is not
          // clusterMember (or a valid substitution) is rejected with XmlException, just as
          // malformed XML is.
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, null ); }
        
        /**
         * String parse with options. A null argument behaves like the one-argument overload above.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( java.io.File file )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // Reads the document from the file. XmlException covers bad or mismatched content, and
          // IOException covers file access.
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, null ); }
        
        /**
         * File parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // The loader opens and reads the URL itself, so fetch failures surface as IOException.
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, null ); }
        
        /**
         * URL parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // Parses raw bytes from the stream as a clusterMember document.
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, null ); }
        
        /**
         * InputStream parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // Parses characters that are already decoded from the Reader.
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, null ); }
        
        /**
         * Reader parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, options ); }
        
        /**
         * Parses from a StAX reader. Only XmlException is declared here.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, null ); }
        
        /**
         * StAX parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, options ); }
        
        /**
         * Types an existing DOM node as this document without reparsing text. The node must hold
         * the clusterMember root element for the type check to pass.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, null ); }
        
        /**
         * DOM parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, options ); }
        
        /**
         * Reads from XmlBeans' own XMLInputStream. Errors from that stream may arrive as
         * XMLStreamException alongside XmlException.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, null ); }
        
        /**
         * XMLInputStream parse with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, options ); }
        
        /**
         * Wraps xis in a stream that validates events against the document type as they are read.
         * No ClusterMemberDocument object is built.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException  
            {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, null ); }
        
        /**
         * Validating wrapper with caller-supplied options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options  )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException  
            {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument.type, options ); }
        
        /**
         * A private constructor, so Factory serves only as a holder of static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
