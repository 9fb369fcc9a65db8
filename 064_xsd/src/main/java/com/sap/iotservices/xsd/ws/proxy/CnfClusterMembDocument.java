/*
 * Defines a typed XML view of a document whose root element is CnfClusterMemb, with an int confid
 * child added on top of the inherited ClusterMemb content. Callers get a document either from a
 * Factory newInstance, which yields an empty tree, or from a Factory parse overload, which reads
 * XML from a string, file, URL, stream, reader, StAX reader, DOM node or XMLInputStream. From the
 * document they reach the root through getCnfClusterMemb, or create it with addNewCnfClusterMemb
 * before filling in fields. Every Factory method hands its work to the XMLBeans context type
 * loader along with one of the two static SchemaType constants, so both constants must resolve
 * before any of them can run.
 */
package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.XmlObject;

/**
 * The document type is only a wrapper around its single root element. Its get, set and addNew
 * methods read, replace or create that element, and an empty instance from newInstance has no root
 * until one of them is called.
 */
public interface CnfClusterMembDocument extends XmlObject
{
    /**
     * Resolved once, when this interface is first initialized. The named type system is looked up
     * through the class loader that loaded this interface, and the handle is resolved inside it.
     * If that lookup fails, the failure surfaces on the first use of this interface, not at a
     * later call.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CnfClusterMembDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("cnfclustermemb29b5doctype");
    
    /**
     * Gets the "CnfClusterMemb" element
     */
    CnfClusterMemb getCnfClusterMemb();
    
    /**
     * Sets the "CnfClusterMemb" element
     */
    void setCnfClusterMemb(CnfClusterMemb cnfClusterMemb);
    
    /**
     * Appends and returns a new empty "CnfClusterMemb" element
     */
    CnfClusterMemb addNewCnfClusterMemb();
    
    /**
     * An XML CnfClusterMemb.
     *
     * This is a complex type.
     */
    public interface CnfClusterMemb extends ClusterMemb
    {
        /**
         * A separate handle from the document's type. It describes the element's content rather
         * than the document wrapping it, and only the nested Factory below passes it to the
         * loader.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CnfClusterMemb.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("cnfclustermemb0e0delemtype");
        
        /**
         * Gets the "confid" element
         */
        int getConfid();
        
        /**
         * Gets (as xml) the "confid" element
         */
        org.apache.xmlbeans.XmlInt xgetConfid();
        
        /**
         * Sets the "confid" element
         */
        void setConfid(int confid);
        
        /**
         * Sets (as xml) the "confid" element
         */
        void xsetConfid(org.apache.xmlbeans.XmlInt confid);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Builds a detached CnfClusterMemb with no children, so confid stays absent until
             * setConfid or xsetConfid is called. The cast relies on the loader returning an object
             * of the type passed in.
             */
            public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.CnfClusterMemb newInstance() {
              return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.CnfClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.CnfClusterMemb.type, null ); }
            
            /**
             * Same as the no-argument form, but the options are passed on to the loader; the
             * no-argument form passes null to get the loader's defaults.
             */
            public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.CnfClusterMemb newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.CnfClusterMemb) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.CnfClusterMemb.type, options ); }
            
            /**
             * The private constructor keeps Factory a holder of static methods only.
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
         * getContextTypeLoader goes through the current thread's context class loader. The schema
         * type itself was already fixed by the static type constant.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument newInstance() {
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, null ); }
        
        /**
         * Lets the caller pass XmlOptions to the new document, for example to set a document type
         * or a character encoding.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The text is parsed and bound to this document type in one step. Malformed XML, or XML
          // whose root does not fit this type, surfaces as XmlException rather than as a null
          // result.
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, null ); }
        
        /**
         * Each parse pair follows the same pattern: the one-argument form passes null options, and
         * this form hands the caller's options to the loader unchanged.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading the file can throw IOException, and content that cannot be parsed throws
          // XmlException, so callers must handle both.
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader opens and reads the URL itself, so network or access errors reach the
          // caller as IOException.
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream is read by the loader; whether it is closed afterwards is left to the
          // caller, since nothing here closes it.
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Taking a Reader means the caller has already decided the character decoding, unlike
          // the InputStream form, where the parser reads raw bytes.
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, options ); }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Only XmlException is declared, because reading from an XMLStreamReader involves no
          // java.io calls at this level.
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, options ); }
        
        /** @param node a Node from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The DOM node is the source of the XML, and the result is a typed XMLBeans object bound
          // to this document type.
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This form takes the XMLBeans XMLInputStream type instead of the javax.xml.stream
          // reader, so stream failures come back as the XMLBeans XMLStreamException.
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // No document is built here. The result is a stream that checks events from xis against
          // this document type as they are read, for callers who process events instead of a tree.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument.type, options ); }
        
        /**
         * As with the nested Factory, no instances are allowed, so every entry point is static.
         */
        private Factory() { } // No instance of this class allowed
    }
}
