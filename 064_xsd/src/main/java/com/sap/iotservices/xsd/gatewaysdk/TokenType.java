package com.sap.iotservices.xsd.gatewaysdk;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML tokenType.
 *
 * This is a complex type.
 */
public interface TokenType extends XmlObject
{
    /**
     * Resolved once when the interface is first loaded, from the compiled schema type system found
     * through this interface's own class loader. If the schema resources are not on that loader's
     * path, initialising the interface fails, and every factory method below depends on this
     * handle.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(TokenType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("tokentypedcb5type");
    
    /**
     * Gets the "for" element
     */
    ForType getFor();
    
    /**
     * True if has "for" element
     */
    boolean isSetFor();
    
    /**
     * Sets the "for" element
     */
    void setFor(ForType forType);
    
    /**
     * Appends and returns a new empty "for" element
     */
    ForType addNewFor();
    
    /**
     * Unsets the "for" element
     */
    void unsetFor();
    
    /**
     * Gets the "if" element
     */
    IfType getIf();
    
    /**
     * True if has "if" element
     */
    boolean isSetIf();
    
    /**
     * Sets the "if" element
     */
    void setIf(IfType ifType);
    
    /**
     * Appends and returns a new empty "if" element
     */
    IfType addNewIf();
    
    /**
     * Unsets the "if" element
     */
    void unsetIf();
    
    /**
     * Gets the "type" attribute
     */
    TokenKind.Enum getType();
    
    /**
     * Gets (as xml) the "type" attribute
     */
    TokenKind xgetType();
    
    /**
     * Sets the "type" attribute
     */
    void setType(TokenKind.Enum type);
    
    /**
     * Sets (as xml) the "type" attribute
     */
    void xsetType(TokenKind type);
    
    /**
     * Gets the "pattern" attribute
     */
    java.lang.String getPattern();
    
    /**
     * Gets (as xml) the "pattern" attribute
     */
    org.apache.xmlbeans.XmlString xgetPattern();
    
    /**
     * True if has "pattern" attribute
     */
    boolean isSetPattern();
    
    /**
     * Sets the "pattern" attribute
     */
    void setPattern(java.lang.String pattern);
    
    /**
     * Sets (as xml) the "pattern" attribute
     */
    void xsetPattern(org.apache.xmlbeans.XmlString pattern);
    
    /**
     * Unsets the "pattern" attribute
     */
    void unsetPattern();
    
    /**
     * Gets the "separator" attribute
     */
    java.lang.String getSeparator();
    
    /**
     * Gets (as xml) the "separator" attribute
     */
    org.apache.xmlbeans.XmlString xgetSeparator();
    
    /**
     * True if has "separator" attribute
     */
    boolean isSetSeparator();
    
    /**
     * Sets the "separator" attribute
     */
    void setSeparator(java.lang.String separator);
    
    /**
     * Sets (as xml) the "separator" attribute
     */
    void xsetSeparator(org.apache.xmlbeans.XmlString separator);
    
    /**
     * Unsets the "separator" attribute
     */
    void unsetSeparator();
    
    /**
     * Gets the "format" attribute
     */
    java.lang.String getFormat();
    
    /**
     * Gets (as xml) the "format" attribute
     */
    org.apache.xmlbeans.XmlString xgetFormat();
    
    /**
     * True if has "format" attribute
     */
    boolean isSetFormat();
    
    /**
     * Sets the "format" attribute
     */
    void setFormat(java.lang.String format);
    
    /**
     * Sets (as xml) the "format" attribute
     */
    void xsetFormat(org.apache.xmlbeans.XmlString format);
    
    /**
     * Unsets the "format" attribute
     */
    void unsetFormat();
    
    /**
     * Gets the "scope" attribute
     */
    java.lang.String getScope();
    
    /**
     * Gets (as xml) the "scope" attribute
     */
    org.apache.xmlbeans.XmlString xgetScope();
    
    /**
     * True if has "scope" attribute
     */
    boolean isSetScope();
    
    /**
     * Sets the "scope" attribute
     */
    void setScope(java.lang.String scope);
    
    /**
     * Sets (as xml) the "scope" attribute
     */
    void xsetScope(org.apache.xmlbeans.XmlString scope);
    
    /**
     * Unsets the "scope" attribute
     */
    void unsetScope();
    
    /**
     * Gets the "ref" attribute
     */
    java.lang.String getRef();
    
    /**
     * Gets (as xml) the "ref" attribute
     */
    org.apache.xmlbeans.XmlString xgetRef();
    
    /**
     * True if has "ref" attribute
     */
    boolean isSetRef();
    
    /**
     * Sets the "ref" attribute
     */
    void setRef(java.lang.String ref);
    
    /**
     * Sets (as xml) the "ref" attribute
     */
    void xsetRef(org.apache.xmlbeans.XmlString ref);
    
    /**
     * Unsets the "ref" attribute
     */
    void unsetRef();
    
    /**
     * Gets the "default" attribute
     */
    java.lang.String getDefault();
    
    /**
     * Gets (as xml) the "default" attribute
     */
    org.apache.xmlbeans.XmlString xgetDefault();
    
    /**
     * True if has "default" attribute
     */
    boolean isSetDefault();
    
    /**
     * Sets the "default" attribute
     */
    void setDefault(java.lang.String xdefault);
    
    /**
     * Sets (as xml) the "default" attribute
     */
    void xsetDefault(org.apache.xmlbeans.XmlString xdefault);
    
    /**
     * Unsets the "default" attribute
     */
    void unsetDefault();
    
    /**
     * Gets the "length" attribute
     */
    int getLength();
    
    /**
     * Gets (as xml) the "length" attribute
     */
    org.apache.xmlbeans.XmlInt xgetLength();
    
    /**
     * True if has "length" attribute
     */
    boolean isSetLength();
    
    /**
     * Sets the "length" attribute
     */
    void setLength(int length);
    
    /**
     * Sets (as xml) the "length" attribute
     */
    void xsetLength(org.apache.xmlbeans.XmlInt length);
    
    /**
     * Unsets the "length" attribute
     */
    void unsetLength();
    
    /**
     * Gets the "meaning" attribute
     */
    TokenKind.Enum getMeaning();
    
    /**
     * Gets (as xml) the "meaning" attribute
     */
    TokenKind xgetMeaning();
    
    /**
     * True if has "meaning" attribute
     */
    boolean isSetMeaning();
    
    /**
     * Sets the "meaning" attribute
     */
    void setMeaning(TokenKind.Enum meaning);
    
    /**
     * Sets (as xml) the "meaning" attribute
     */
    void xsetMeaning(TokenKind meaning);
    
    /**
     * Unsets the "meaning" attribute
     */
    void unsetMeaning();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty, unattached tokenType through the context type loader. No attributes
         * are set yet, so isSet checks on optional attributes report false until a setter or
         * addNew call runs.
         */
        public static TokenType newInstance() {
          return (TokenType) XmlBeans.getContextTypeLoader().newInstance( TokenType.type, null );
        }
        
        /**
         * Same as the no-argument form, but passes the options through. A null options value is
         * what the no-argument form itself passes.
         */
        public static TokenType newInstance(XmlOptions options) {
          return (TokenType) XmlBeans.getContextTypeLoader().newInstance( TokenType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TokenType parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string as a tokenType. Malformed XML is reported as XmlException
          // rather than as a null result. Whether schema validation also happens depends on the
          // loader and options, not on this method.
          return (TokenType) XmlBeans.getContextTypeLoader().parse( xmlAsString, TokenType.type, null );
        }
        
        /**
         * The options control parsing and loading, for example error listeners or document element
         * substitution. They apply only to this call.
         */
        public static TokenType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( xmlAsString, TokenType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static TokenType parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads and parses the file. A failure to read it is reported separately as IOException,
          // while bad content is reported as XmlException.
          return (TokenType) XmlBeans.getContextTypeLoader().parse( file, TokenType.type, null );
        }
        
        public static TokenType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( file, TokenType.type, options );
        }
        
        /**
         * Opens the URL itself, so any network or access failure surfaces as IOException from this
         * call.
         */
        public static TokenType parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( u, TokenType.type, null );
        }
        
        public static TokenType parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( u, TokenType.type, options );
        }
        
        /**
         * The caller owns the stream. It is read here but nothing in this method closes it.
         */
        public static TokenType parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( is, TokenType.type, null );
        }
        
        public static TokenType parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( is, TokenType.type, options );
        }
        
        /**
         * The caller owns the reader and keeps responsibility for closing it. Character decoding
         * has already been done by the reader.
         */
        public static TokenType parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( r, TokenType.type, null );
        }
        
        public static TokenType parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( r, TokenType.type, options );
        }
        
        /**
         * Parses from the reader's current position. The caller still owns the reader and its
         * lifecycle.
         */
        public static TokenType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( sr, TokenType.type, null );
        }
        
        public static TokenType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( sr, TokenType.type, options );
        }
        
        /**
         * Builds the result from an existing DOM node rather than from raw text.
         */
        public static TokenType parse(org.w3c.dom.Node node) throws XmlException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( node, TokenType.type, null );
        }
        
        public static TokenType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( node, TokenType.type, options );
        }
        
        /**
         * Uses the XmlBeans stream API, so stream errors come back as XMLStreamException instead
         * of IOException.
         */
        public static TokenType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( xis, TokenType.type, null );
        }
        
        public static TokenType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (TokenType) XmlBeans.getContextTypeLoader().parse( xis, TokenType.type, options );
        }
        
        /**
         * Returns a stream that is checked against tokenType while it is read, instead of
         * producing a parsed object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TokenType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TokenType.type, options );
        }
        
        /**
         * The private constructor means this class only groups static helpers. It is never meant
         * to be instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
