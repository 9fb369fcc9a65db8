/*
 * Gives typed Java access, through Apache XMLBeans, to an XML document whose root element is
 * CoreConnection, which carries address, timeout, authentication and mutual values. The outer
 * interface and the nested element interface each hold a static SchemaType, which they look up by
 * handle in the same named type system. Each outer Factory method passes the document type to the
 * context type loader, so new or parsed XML comes back as a CoreConnectionDocument. From there a
 * caller reaches the element through getCoreConnection or addNewCoreConnection. For each field the
 * element offers a plain Java getter and setter, plus an x-prefixed pair that works with XMLBeans
 * value objects.
 */
package com.sap.iotservices.xsd.config;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

public interface CoreConnectionDocument extends XmlObject
{
    /**
     * Set once, when the interface is initialized, by loading the named type system through this
     * interface's class loader and resolving the document-type handle. The loader lookups and
     * casts in Factory all rely on this value.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(CoreConnectionDocument.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").
        resolveHandle("coreconnectionab0ddoctype");
    
    /**
     * The document holds one root element. addNewCoreConnection creates a new empty element to
     * fill in, while setCoreConnection takes an element the caller has already built.
     */
    CoreConnectionDocument.CoreConnection getCoreConnection();
    
    void setCoreConnection(CoreConnectionDocument.CoreConnection coreConnection);
    
    CoreConnectionDocument.CoreConnection addNewCoreConnection();
    
    interface CoreConnection extends XmlObject
    {
        /**
         * Comes from the same type system as the document type, but through the element-type
         * handle, so a standalone element is typed apart from a whole document.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(CoreConnectionDocument.CoreConnection.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").
            resolveHandle("coreconnectiona874elemtype");
        
        /**
         * getAddress gives a plain String. xgetAddress gives the XmlString object instead, for
         * callers that need schema-level access to the value.
         */
        java.lang.String getAddress();
        
        org.apache.xmlbeans.XmlString xgetAddress();
        
        void setAddress(java.lang.String address);
        
        void xsetAddress(org.apache.xmlbeans.XmlString address);
        
        /**
         * The timeout is typed as a string here, not a number, so any parsing into units or a
         * duration is left to the callers.
         */
        java.lang.String getTimeout();
        
        org.apache.xmlbeans.XmlString xgetTimeout();
        
        void setTimeout(java.lang.String timeout);
        
        void xsetTimeout(org.apache.xmlbeans.XmlString timeout);
        
        /**
         * The Enum form is the Java constant for the authentication value. The x-form works with
         * the Authentication XML type object itself.
         */
        com.sap.iotservices.xsd.config.Authentication.Enum getAuthentication();
        
        com.sap.iotservices.xsd.config.Authentication xgetAuthentication();
        
        void setAuthentication(com.sap.iotservices.xsd.config.Authentication.Enum authentication);
        
        void xsetAuthentication(com.sap.iotservices.xsd.config.Authentication authentication);
        
        /**
         * Comes back as a primitive boolean, while xgetMutual exposes the XmlBoolean object.
         */
        boolean getMutual();
        
        org.apache.xmlbeans.XmlBoolean xgetMutual();
        
        void setMutual(boolean mutual);
        
        void xsetMutual(org.apache.xmlbeans.XmlBoolean mutual);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            public static CoreConnectionDocument.CoreConnection newInstance() {
              // Passing null options asks the loader for its default settings.
              return (CoreConnectionDocument.CoreConnection) XmlBeans.getContextTypeLoader().newInstance( CoreConnectionDocument.CoreConnection.type, null ); }
            
            public static CoreConnectionDocument.CoreConnection newInstance(XmlOptions options) {
              return (CoreConnectionDocument.CoreConnection) XmlBeans.getContextTypeLoader().newInstance( CoreConnectionDocument.CoreConnection.type, options ); }
            
            /**
             * Factory only holds static methods and is never meant to be instantiated.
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
        public static CoreConnectionDocument newInstance() {
          // Creates an empty document of the outer type, with no root element until
          // addNewCoreConnection or setCoreConnection is called.
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static CoreConnectionDocument newInstance(XmlOptions options) {
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static CoreConnectionDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * The options are handed straight to the loader, so any parse settings a caller needs go
         * in here.
         */
        public static CoreConnectionDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static CoreConnectionDocument parse(java.io.File file) throws XmlException, IOException {
          // IOException covers failures reading the file. XmlException covers content that cannot
          // be parsed as this document type.
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static CoreConnectionDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static CoreConnectionDocument parse(java.net.URL u) throws XmlException, IOException {
          // Loads the document from wherever the URL points, so both I/O and parse failures can
          // occur.
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static CoreConnectionDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static CoreConnectionDocument parse(java.io.InputStream is) throws XmlException, IOException {
          // Reads from the stream passed in. Closing that stream is not done in this method.
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static CoreConnectionDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static CoreConnectionDocument parse(java.io.Reader r) throws XmlException, IOException {
          // Character-based input, for text that has already been decoded from bytes.
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static CoreConnectionDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static CoreConnectionDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Unlike the byte and character sources, these XMLStreamReader overloads declare only
          // XmlException.
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static CoreConnectionDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static CoreConnectionDocument parse(org.w3c.dom.Node node) throws XmlException {
          // Builds the document from an existing DOM node rather than from serialized text.
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static CoreConnectionDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static CoreConnectionDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // These overloads use the XMLBeans XMLInputStream type and can also throw its
          // XMLStreamException.
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static CoreConnectionDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (CoreConnectionDocument) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Does not return a document. It wraps the given stream so that events read through it
          // are validated against the document type.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The private constructor blocks instances, as in the element Factory.
         */
        private Factory() { } // No instance of this class allowed
    }
}
