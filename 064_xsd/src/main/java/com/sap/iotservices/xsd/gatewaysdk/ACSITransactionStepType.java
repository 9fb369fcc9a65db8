package com.sap.iotservices.xsd.gatewaysdk;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * An XML ACSITransactionStepType.
 *
 * This is a complex type.
 */
public interface ACSITransactionStepType extends XmlString
{
    /**
     * This type extends XmlString, so it carries simple text content plus attributes. The type is
     * resolved once, at class load, from the same compiled type system as the other types in this
     * package. A mismatched name or handle makes class initialization fail.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ACSITransactionStepType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("acsitransactionsteptype306etype");
    
    /**
     * Gets the "id" attribute
     * @return an integer.
     */
    int getId();
    
    /**
     * Gets (as xml) the "id" attribute
     * @return a XmlInt.
     */
    org.apache.xmlbeans.XmlInt xgetId();
    
    /**
     * Sets the "id" attribute
     * @param id an instance of integer.
     */
    void setId(int id);
    
    /**
     * Sets (as xml) the "id" attribute
     * @param id a XmlInt instance.
     */
    void xsetId(org.apache.xmlbeans.XmlInt id);
    
    /**
     * Gets the "pdCallName" attribute
     * @return a string.
     */
    java.lang.String getPdCallName();
    
    /**
     * Gets (as xml) the "pdCallName" attribute
     * @return a XmlString.
     */
    org.apache.xmlbeans.XmlString xgetPdCallName();
    
    /**
     * Sets the "pdCallName" attribute
     * @param pdCallName an instance of string.
     */
    void setPdCallName(java.lang.String pdCallName);
    
    /**
     * Sets (as xml) the "pdCallName" attribute
     * @param pdCallName a XmlString instance.
     */
    void xsetPdCallName(org.apache.xmlbeans.XmlString pdCallName);
    
    /**
     * Gets the "pdAnsName" attribute
     * @return a string.
     */
    java.lang.String getPdAnsName();
    
    /**
     * Gets (as xml) the "pdAnsName" attribute
     * @return a XmlString.
     */
    org.apache.xmlbeans.XmlString xgetPdAnsName();
    
    /**
     * Sets the "pdAnsName" attribute
     * @param pdAnsName an instance of string.
     */
    void setPdAnsName(java.lang.String pdAnsName);
    
    /**
     * Sets (as xml) the "pdAnsName" attribute
     * @param pdAnsName a XmlString instance.
     */
    void xsetPdAnsName(org.apache.xmlbeans.XmlString pdAnsName);
    
    /**
     * A factory class with static methods for creating and parsing ACSITransactionStepType instances.
     */
    public static final class Factory
    {
        /**
         * Creates a new instance of an empty ACSITransactionStepType type.
         * @return a new, unvalidated instance of an empty ACSITransactionStepType type.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType newInstance() {
          // The new instance has empty text content and no attributes. The id, pdCallName and
          // pdAnsName attributes are all required, so it stays invalid until each one is set.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, null );
        }
        
        /**
         * Creates a new instance of an empty ACSITransactionStepType type.
         * Can be used to set inner options. 
         * @param options instance of XmlOptions.
         * @return a new, unvalidated instance of an empty ACSITransactionStepType type.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType newInstance(XmlOptions options) {
          // Options are forwarded unchanged. If options is null, this behaves like the no-argument
          // newInstance.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, options );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as string.
         * @param xmlAsString the string value to parse.
         * @return an instance of ACSITransactionStepType parsed from the specified xml as string.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(java.lang.String xmlAsString) throws XmlException {
          // The input must match this type. A document of another type raises XmlException rather
          // than being cast.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, null );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as string.
         * Can be used to set inner options. 
         * @param xmlAsString the string value to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionStepType parsed from the specified xml as string.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // The load options apply to this parse only.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, options );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as file
         * @param file the file to parse.
         * @return an instance of ACSITransactionStepType parsed from the specified xml as file.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(java.io.File file) throws XmlException, IOException {
          // File read problems surface as IOException. Content or schema mismatches surface as
          // XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, null );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as file.
         * Can be used to set inner options.
         * @param file the file to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionStepType parsed from the specified xml as file.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          // Same as the file parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, options );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as URL.
         * @param u the URL to parse.
         * @return an instance of ACSITransactionStepType parsed from the specified URL.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(java.net.URL u) throws XmlException, IOException {
          // The URL is opened by the type loader. Connection failures arrive as IOException.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, null );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as URL.
         * Can be used to set inner options.
         * @param u the URL to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionStepType parsed from the specified URL.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          // Same as the URL parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, options );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as stream.
         * @param is the stream to parse.
         * @return an instance of ACSITransactionStepType parsed from the specified stream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(java.io.InputStream is) throws XmlException, IOException {
          // Encoding is taken from the XML bytes, not from the platform charset.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, null );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as stream.
         * Can be used to set inner options.
         * @param is the stream to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionStepType parsed from the specified stream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          // Same as the stream parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, options );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as reader.
         * @param r the reader to parse.
         * @return an instance of ACSITransactionStepType parsed from the specified reader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(java.io.Reader r) throws XmlException, IOException {
          // The input is already in character form, so any encoding declaration inside it has no
          // effect on decoding.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, null );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as reader.
         * Can be used to set inner options.
         * @param r the reader to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionStepType parsed from the specified reader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          // Same as the reader parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, options );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as XMLStreamReader.
         * @param sr the XMLStreamReader to parse.
         * @return an instance of ACSITransactionStepType parsed from the specified XMLStreamReader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Reading begins at the stream reader's current event, and only XmlException is
          // declared.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, null );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as XMLStreamReader.
         * Can be used to set inner options.
         * @param sr the XMLStreamReader to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionStepType parsed from the specified XMLStreamReader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          // Same as the XMLStreamReader parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, options );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as Node.
         * @param node the Node to parse.
         * @return an instance of ACSITransactionStepType parsed from the specified Node.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(org.w3c.dom.Node node) throws XmlException {
          // Builds the value from an existing DOM node. No text is parsed.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, null );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as Node.
         * Can be used to set inner options.
         * @param node the Node to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionStepType parsed from the specified Node.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          // Same as the Node parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, options );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as XMLInputStream.
         * @param xis the XMLInputStream to parse.
         * @return an instance of ACSITransactionStepType parsed from the specified XMLInputStream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the XMLBeans stream API, which is why XMLStreamException is declared too.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, null );
        }
        
        /**
         * Parses an ACSITransactionStepType value from the specified xml as XMLInputStream.
         * Can be used to set inner options.
         * @param xis the XMLInputStream to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionStepType parsed from the specified XMLInputStream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the XMLInputStream parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, options );
        }
        
        /** Wraps the given XMLInputStream in one that validates against this type. */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validation errors appear only as the returned stream is consumed.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, null );
        }
        
        /** Wraps the given XMLInputStream in one that validates against this type. */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as above, with options that affect validation.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType.type, options );
        }
        
        /**
         * Instantiation is blocked, so only the static factory methods are used.
         */
        private Factory() { } // No instance of this class allowed
    }
}
