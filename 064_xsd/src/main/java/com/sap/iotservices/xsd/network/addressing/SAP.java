/*
 * Defines the XmlBeans binding for a complex schema type whose one value, cont, can be read and
 * written as a plain Java String or as an XmlString. Callers get instances only through the nested
 * Factory, either empty or parsed from XML, and then use the accessors. Every Factory method hands
 * the static type handle to the context type loader, so each one builds or validates against the
 * same compiled schema type.
 */
package com.sap.iotservices.xsd.network.addressing;

/**
 * The sap type.
 *
 * This is a complex type.
 */
public interface SAP extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, by loading the compiled type system
     * through this interface's own class loader and looking up the handle; every Factory method
     * below depends on this value being non-null.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SAP.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("sapf69dtype");
    
    /**
     * Gets the cont value
     */
    java.lang.String getCont();
    
    /**
     * Gets the cont value as xml
     */
    org.apache.xmlbeans.XmlString xgetCont();
    
    /**
     * Sets the cont value
     */
    void setCont(java.lang.String cont);
    
    /**
     * Sets the cont value as xml
     */
    void xsetCont(org.apache.xmlbeans.XmlString cont);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty SAP with default options; the cont value stays unset until setCont or
         * xsetCont is called.
         */
        public static com.sap.iotservices.xsd.network.addressing.SAP newInstance() {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Passing null options, as the no-argument overload does, leaves the loader on its
         * defaults, so the two overloads act the same when options is null.
         */
        public static com.sap.iotservices.xsd.network.addressing.SAP newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as an XML document of this type; malformed or non-matching
          // input surfaces as XmlException rather than as a null result.
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options given here, such as parse or validation settings, apply only to this one parse
          // call and are not kept on the returned object.
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file in one call; I/O failures come out as IOException,
          // separately from XML errors reported as XmlException.
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the document from the URL before parsing, so network or access failures show
          // up as IOException.
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the stream as XML bytes; the caller still owns the stream and is responsible for
          // closing it.
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes characters rather than bytes, so the Reader's own decoding decides how the text
          // is interpreted before parsing begins.
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Builds the object from a StAX reader, consuming events from the reader's current
         * position.
         */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Copies the content of an existing DOM node into a new typed object, so later changes to
         * either one do not affect the other.
         */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Accepts the XmlBeans-specific XMLInputStream event source instead of a standard StAX
         * reader and can throw its XMLStreamException as well as XmlException.
         */
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.sap.iotservices.xsd.network.addressing.SAP parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.network.addressing.SAP) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Returns no object: it wraps the given stream so that events are checked against this
         * type as they are read, and problems are raised during reading.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /**
         * Same wrapping as above, with options controlling how the validating stream behaves.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Prevents instances, because Factory exists only as a holder for these static creation
         * and parse methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
