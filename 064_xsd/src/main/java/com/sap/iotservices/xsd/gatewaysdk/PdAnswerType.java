package com.sap.iotservices.xsd.gatewaysdk;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * XMLBeans interface for the PdAnswerType schema type.
 */
public interface PdAnswerType extends XmlObject
{
    /**
     * Resolves the PdAnswerType handle from the shared type-system holder; its Token,
     * IsOnlyResponse and RawCode children refer to types from the same schema.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("pdanswertypefc80type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty answer with no children and no attributes; responseType and
         * relatedPDCall then report unset.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType newInstance() {
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, null );
        }

        /**
         * Same as above with options passed through to the loader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType newInstance(XmlOptions options) {
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(java.lang.String xmlAsString) throws XmlException {
          // Parses a string as a PdAnswerType; mismatching or malformed input throws XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, null );
        }

        /**
         * String overload with options; null options match the single-argument form.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads and parses the file; I/O problems give IOException, content problems give
          // XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, null );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          // File overload with options, which reach the loader unchanged.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, options );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(java.net.URL u) throws XmlException, java.io.IOException {
          // Fetches the URL contents and parses them, so access failures appear as IOException.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, null );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          // URL overload with options, which reach the loader unchanged.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, options );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Parses from a byte stream, leaving character decoding to the parser.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, null );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          // Byte-stream overload with options, which reach the loader unchanged.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, options );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // Parses from a Reader whose characters are already decoded.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, null );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          // Reader overload with options, which reach the loader unchanged.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, options );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Parses from a StAX reader; errors are reported as XmlException only.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, null );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          // StAX overload with options, which reach the loader unchanged.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, options );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(org.w3c.dom.Node node) throws XmlException {
          // Builds the object from an existing DOM node.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, null );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          // DOM overload with options, which reach the loader unchanged.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, options );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from an XMLBeans XMLInputStream, which can also throw XMLStreamException.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, null );
        }

        public static com.sap.iotservices.xsd.gatewaysdk.PdAnswerType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream overload with options, which reach the loader unchanged.
          return (com.sap.iotservices.xsd.gatewaysdk.PdAnswerType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, options );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that validates against PdAnswerType as it is read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, null );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with options, which reach the loader unchanged.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType.type, options );
        }

        /**
         * Private constructor so this Factory stays static-only.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets a list of all "Token" elements
     */
    java.util.List<com.sap.iotservices.xsd.gatewaysdk.TokenType> getTokenList();
    
    /**
     * Gets array of all "Token" elements
     */
    
    com.sap.iotservices.xsd.gatewaysdk.TokenType[] getTokenArray();
    
    /**
     * Gets ith "Token" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.TokenType getTokenArray(int i);
    
    /**
     * Returns number of "Token" element
     */
    
    int sizeOfTokenArray();
    
    /**
     * Sets array of all "Token" element
     */
    
    void setTokenArray(com.sap.iotservices.xsd.gatewaysdk.TokenType[] tokenArray);
    
    /**
     * Sets ith "Token" element
     */
    
    void setTokenArray(int i, com.sap.iotservices.xsd.gatewaysdk.TokenType token);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "Token" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.TokenType insertNewToken(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Token" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.TokenType addNewToken();
    
    /**
     * Removes the ith "Token" element
     */
    
    void removeToken(int i);
    
    /**
     * Gets the "IsOnlyResponse" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.TokenType getIsOnlyResponse();
    
    /**
     * Sets the "IsOnlyResponse" element
     */
    
    void setIsOnlyResponse(com.sap.iotservices.xsd.gatewaysdk.TokenType isOnlyResponse);
    
    /**
     * Adds and returns a new empty value (as xml) as the "IsOnlyResponse" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.TokenType addNewIsOnlyResponse();
    
    /**
     * Gets a list of all "RawCode" elements
     */
    java.util.List<com.sap.iotservices.xsd.gatewaysdk.JavaCodeType> getRawCodeList();
    
    /**
     * Gets array of all "RawCode" elements
     */
    
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType[] getRawCodeArray();
    
    /**
     * Gets ith "RawCode" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getRawCodeArray(int i);
    
    /**
     * Returns number of "RawCode" element
     */
    
    int sizeOfRawCodeArray();
    
    /**
     * Sets array of all "RawCode" element
     */
    
    void setRawCodeArray(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType[] rawCodeArray);
    
    /**
     * Sets ith "RawCode" element
     */
    
    void setRawCodeArray(int i, com.sap.iotservices.xsd.gatewaysdk.JavaCodeType rawCode);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "RawCode" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType insertNewRawCode(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "RawCode" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewRawCode();
    
    /**
     * Removes the ith "RawCode" element
     */
    
    void removeRawCode(int i);
    
    /**
     * Gets the "name" attribute
     */
    
    String getName();
    
    /**
     * Gets (as xml) the "name" attribute
     */
    
    org.apache.xmlbeans.XmlString xgetName();
    
    /**
     * Sets the "name" attribute
     */
    
    void setName(String name);
    
    /**
     * Sets (as xml) the "name" attribute
     */
    
    void xsetName(org.apache.xmlbeans.XmlString name);
    
    /**
     * Gets the "responseType" attribute
     */
    
    String getResponseType();
    
    /**
     * Gets (as xml) the "responseType" attribute
     */
    
    org.apache.xmlbeans.XmlString xgetResponseType();
    
    /**
     * True if has "responseType" attribute
     */
    
    boolean isSetResponseType();
    
    /**
     * Sets the "responseType" attribute
     */
    
    void setResponseType(String responseType);
    
    /**
     * Sets (as xml) the "responseType" attribute
     */
    
    void xsetResponseType(org.apache.xmlbeans.XmlString responseType);
    
    /**
     * Unsets the "responseType" attribute
     */
    
    void unsetResponseType();
    
    /**
     * Gets the "relatedPDCall" attribute
     */
    
    String getRelatedPDCall();
    
    /**
     * Gets (as xml) the "relatedPDCall" attribute
     */
    
    org.apache.xmlbeans.XmlString xgetRelatedPDCall();
    
    /**
     * True if has "relatedPDCall" attribute
     */
    
    boolean isSetRelatedPDCall();
    
    /**
     * Sets the "relatedPDCall" attribute
     */
    
    void setRelatedPDCall(String relatedPDCall);
    
    /**
     * Sets (as xml) the "relatedPDCall" attribute
     */
    
    void xsetRelatedPDCall(org.apache.xmlbeans.XmlString relatedPDCall);
    
    /**
     * Unsets the "relatedPDCall" attribute
     */
    
    void unsetRelatedPDCall();
}
