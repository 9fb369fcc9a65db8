package com.sap.iotservices.xsd.gatewaysdk;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A "for" group of tokens.
 *
 * This is a complex type.
 */
public interface ForType extends XmlObject
{
    /**
     * Schema type for the "for" element. Inside this interface, getType() and setType() refer to
     * the "type" XML attribute, not to this SchemaType constant. The type is resolved from the
     * same compiled type system as DiscoveryManagerType.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ForType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("fortype9545type");
    
    /**
     * Gets a List of "token" elements
     */
    java.util.List<TokenType> getTokenList();
    
    /**
     * Gets array of all "token" elements
     */
    TokenType[] getTokenArray();
    
    /**
     * Gets ith "token" element
     */
    TokenType getTokenArray(int i);
    
    /**
     * Returns number of "token" element
     */
    int sizeOfTokenArray();
    
    /**
     * Sets array of all "token" element
     */
    void setTokenArray(TokenType[] tokenArray);
    
    /**
     * Sets ith "token" element
     */
    void setTokenArray(int i, TokenType token);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "token" element
     */
    TokenType insertNewToken(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "token" element
     */
    TokenType addNewToken();
    
    /**
     * Removes the ith "token" element
     */
    void removeToken(int i);
    
    /**
     * Gets the "type" attribute
     */
    java.lang.String getType();
    
    /**
     * Gets (as xml) the "type" attribute
     */
    org.apache.xmlbeans.XmlString xgetType();
    
    /**
     * Sets the "type" attribute
     */
    void setType(java.lang.String type);
    
    /**
     * Sets (as xml) the "type" attribute
     */
    void xsetType(org.apache.xmlbeans.XmlString type);
    
    /**
     * Gets the "value" attribute
     */
    int getValue();
    
    /**
     * Gets (as xml) the "value" attribute
     */
    org.apache.xmlbeans.XmlInt xgetValue();
    
    /**
     * Sets the "value" attribute
     */
    void setValue(int value);
    
    /**
     * Sets (as xml) the "value" attribute
     */
    void xsetValue(org.apache.xmlbeans.XmlInt value);
    
    /**
     * Gets the "endloopvar" attribute
     */
    java.lang.String getEndloopvar();
    
    /**
     * Gets (as xml) the "endloopvar" attribute
     */
    org.apache.xmlbeans.XmlString xgetEndloopvar();
    
    /**
     * True if has "endloopvar" attribute
     */
    boolean isSetEndloopvar();
    
    /**
     * Sets the "endloopvar" attribute
     */
    void setEndloopvar(java.lang.String endloopvar);
    
    /**
     * Sets (as xml) the "endloopvar" attribute
     */
    void xsetEndloopvar(org.apache.xmlbeans.XmlString endloopvar);
    
    /**
     * Unsets the "endloopvar" attribute
     */
    void unsetEndloopvar();
    
    /**
     * Gets the "loopvar" attribute
     */
    java.lang.String getLoopvar();
    
    /**
     * Gets (as xml) the "loopvar" attribute
     */
    org.apache.xmlbeans.XmlString xgetLoopvar();
    
    /**
     * True if has "loopvar" attribute
     */
    boolean isSetLoopvar();
    
    /**
     * Sets the "loopvar" attribute
     */
    void setLoopvar(java.lang.String loopvar);
    
    /**
     * Sets (as xml) the "loopvar" attribute
     */
    void xsetLoopvar(org.apache.xmlbeans.XmlString loopvar);
    
    /**
     * Unsets the "loopvar" attribute
     */
    void unsetLoopvar();
    
    /**
     * Gets the "initloopvar" attribute
     */
    int getInitloopvar();
    
    /**
     * Gets (as xml) the "initloopvar" attribute
     */
    org.apache.xmlbeans.XmlInt xgetInitloopvar();
    
    /**
     * True if has "initloopvar" attribute
     */
    boolean isSetInitloopvar();
    
    /**
     * Sets the "initloopvar" attribute
     */
    void setInitloopvar(int initloopvar);
    
    /**
     * Sets (as xml) the "initloopvar" attribute
     */
    void xsetInitloopvar(org.apache.xmlbeans.XmlInt initloopvar);
    
    /**
     * Unsets the "initloopvar" attribute
     */
    void unsetInitloopvar();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance; tokens, type and value all start unset.
         */
        public static ForType newInstance() {
          return (ForType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as above, with options; null options means defaults.
         */
        public static ForType newInstance(XmlOptions options) {
          return (ForType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static ForType parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the string as a "for" group; malformed or mismatched input raises XmlException.
          // Schema content is checked only by a separate validate() call.
          return (ForType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static ForType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // String overload with per-call options.
          return (ForType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static ForType parse(java.io.File file) throws XmlException, java.io.IOException {
          // File overload; I/O problems raise IOException, content problems raise XmlException.
          return (ForType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static ForType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          // File overload with per-call options.
          return (ForType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static ForType parse(java.net.URL u) throws XmlException, java.io.IOException {
          // URL overload; network failures raise IOException.
          return (ForType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static ForType parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          // URL overload with per-call options.
          return (ForType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static ForType parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // InputStream overload; the caller keeps ownership of the stream.
          return (ForType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static ForType parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          // InputStream overload with per-call options.
          return (ForType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static ForType parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // Reader overload; the characters are already decoded.
          return (ForType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static ForType parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          // Reader overload with per-call options.
          return (ForType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static ForType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // StAX overload, reading from the reader's current position.
          return (ForType) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static ForType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          // StAX overload with per-call options.
          return (ForType) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static ForType parse(org.w3c.dom.Node node) throws XmlException {
          // DOM overload.
          return (ForType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static ForType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          // DOM overload with per-call options.
          return (ForType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static ForType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XmlBeans XMLInputStream overload.
          return (ForType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static ForType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream overload with per-call options.
          return (ForType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that events are checked against this type as they are read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with per-call options.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Blocks instantiation, because the factory holds only static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
