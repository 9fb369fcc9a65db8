package com.sap.iotservices.xsd.gatewaysdk;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML ACSITransactionType.
 *
 * This is a complex type.
 */
public interface ACSITransactionType extends XmlObject
{
    /**
     * The type is resolved at class load from the shared compiled type system. The Request element
     * is optional (it has isSet and unset methods), but Response is required (it has neither), so
     * a valid transaction always contains a Response.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ACSITransactionType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("acsitransactiontypef902type");
    
    /**
     * Gets the Request element.
     * @return a ACSIRequestType.
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSIRequestType getRequest();
    
    /**
     * Tells if the Request element exists.
     * @return true if exists.
     */
    boolean isSetRequest();
    
    /**
     * Sets the Request element.
     * @param request a ACSIRequestType.
     */
    void setRequest(com.sap.iotservices.xsd.gatewaysdk.ACSIRequestType request);
    
    /**
     * Appends and returns a new empty value (as xml) as the Request element.
     * @return the newly inserted ACSIRequestType.
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSIRequestType addNewRequest();
    
    /**
     * Removes the Request element.
     */
    void unsetRequest();
    
    /**
     * Gets the Response element.
     * @return a ACSIResponseType.
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType getResponse();
    
    /**
     * Sets the Response element.
     * @param response a ACSIResponseType.
     */
    void setResponse(com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType response);
    
    /**
     * Appends and returns a new empty value (as xml) as the Response element.
     * @return the newly inserted ACSIResponseType.
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType addNewResponse();
    
    /**
     * Gets a list of all Step elements
     * @return a list of ACSITransactionStepType.
     */
    java.util.List<com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType> getStepList();
    
    /**
     * Gets array of all Step elements
     * @return an array of ACSITransactionStepType.
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType[] getStepArray();
    
    /**
     * Gets ith Step element
     * @param i an integer.
     * @return a ACSITransactionStepType.
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType getStepArray(int i);
    
    /**
     * Returns number of Step elements
     * @return an integer.
     */
    int sizeOfStepArray();
    
    /**
     * Sets array of all Step elements
     * @param stepArray an array of ACSITransactionStepType.
     */
    void setStepArray(com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType[] stepArray);
    
    /**
     * Sets ith Step element
     * @param i an integer.
     * @param step an instance of ACSITransactionStepType.
     */
    void setStepArray(int i, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType step);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith Step element.
     * @param i the index to insert at.
     * @return the newly inserted ACSITransactionStepType.
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType insertNewStep(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last Step element.
     * @return the newly inserted ACSITransactionStepType.
     */
    com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType addNewStep();
    
    /**
     * Removes the ith Step element
     * @param i an integer.
     */
    void removeStep(int i);
    
    /**
     * Gets the "name" attribute
     * @return a string.
     */
    java.lang.String getName();
    
    /**
     * Gets (as xml) the "name" attribute
     * @return a XmlString.
     */
    org.apache.xmlbeans.XmlString xgetName();
    
    /**
     * Sets the "name" attribute
     * @param name an instance of string.
     */
    void setName(java.lang.String name);
    
    /**
     * Sets (as xml) the "name" attribute
     * @param name a XmlString instance.
     */
    void xsetName(org.apache.xmlbeans.XmlString name);
    
    /**
     * Gets the "type" attribute
     * @return a string.
     */
    java.lang.String getType();
    
    /**
     * Gets (as xml) the "type" attribute
     * @return a XmlString.
     */
    org.apache.xmlbeans.XmlString xgetType();
    
    /**
     * Sets the "type" attribute
     * @param type an instance of string.
     */
    void setType(java.lang.String type);
    
    /**
     * Sets (as xml) the "type" attribute
     * @param type a XmlString instance.
     */
    void xsetType(org.apache.xmlbeans.XmlString type);
    
    /**
     * Gets the "hasOnlyResponse" attribute
     * @return a boolean.
     */
    boolean getHasOnlyResponse();
    
    /**
     * Gets (as xml) the "hasOnlyResponse" attribute
     * @return a XmlBoolean.
     */
    org.apache.xmlbeans.XmlBoolean xgetHasOnlyResponse();
    
    /**
     * Sets the "hasOnlyResponse" attribute
     * @param hasOnlyResponse an instance of boolean.
     */
    void setHasOnlyResponse(boolean hasOnlyResponse);
    
    /**
     * Sets (as xml) the "hasOnlyResponse" attribute
     * @param hasOnlyResponse a XmlBoolean instance.
     */
    void xsetHasOnlyResponse(org.apache.xmlbeans.XmlBoolean hasOnlyResponse);
    
    /**
     * A factory class with static methods for creating and parsing ACSITransactionType instances.
     */
    public static final class Factory
    {
        /**
         * Creates a new instance of an empty ACSITransactionType type.
         * @return a new, unvalidated instance of an empty ACSITransactionType type.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType newInstance() {
          // The result starts with no Response and none of the required attributes: name, type and
          // hasOnlyResponse. It fails validation until these are supplied.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, null );
        }
        
        /**
         * Creates a new instance of an empty ACSITransactionType type.
         * Can be used to set inner options. 
         * @param options instance of XmlOptions.
         * @return a new, unvalidated instance of an empty ACSITransactionType type.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType newInstance(XmlOptions options) {
          // Options are forwarded unchanged. If options is null, this behaves like the no-argument
          // newInstance.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, options );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as string.
         * @param xmlAsString the string value to parse.
         * @return an instance of ACSITransactionType parsed from the specified xml as string.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(java.lang.String xmlAsString) throws XmlException {
          // The parse is bound to this schema type, so non-matching input raises XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, null );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as string.
         * Can be used to set inner options. 
         * @param xmlAsString the string value to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionType parsed from the specified xml as string.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // The load options apply to this parse only.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, options );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as file
         * @param file the file to parse.
         * @return an instance of ACSITransactionType parsed from the specified xml as file.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(java.io.File file) throws XmlException, IOException {
          // File access errors come as IOException, and content errors come as XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, null );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as file.
         * Can be used to set inner options.
         * @param file the file to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionType parsed from the specified xml as file.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          // Same as the file parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, options );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as URL.
         * @param u the URL to parse.
         * @return an instance of ACSITransactionType parsed from the specified URL.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(java.net.URL u) throws XmlException, IOException {
          // The URL is fetched by the type loader. I/O failures surface as IOException.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, null );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as URL.
         * Can be used to set inner options.
         * @param u the URL to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionType parsed from the specified URL.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          // Same as the URL parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, options );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as stream.
         * @param is the stream to parse.
         * @return an instance of ACSITransactionType parsed from the specified stream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(java.io.InputStream is) throws XmlException, IOException {
          // The byte encoding is detected from the XML itself.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, null );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as stream.
         * Can be used to set inner options.
         * @param is the stream to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionType parsed from the specified stream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          // Same as the stream parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, options );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as reader.
         * @param r the reader to parse.
         * @return an instance of ACSITransactionType parsed from the specified reader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(java.io.Reader r) throws XmlException, IOException {
          // Characters are already decoded, so a declared encoding is not used.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, null );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as reader.
         * Can be used to set inner options.
         * @param r the reader to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionType parsed from the specified reader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          // Same as the reader parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, options );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as XMLStreamReader.
         * @param sr the XMLStreamReader to parse.
         * @return an instance of ACSITransactionType parsed from the specified XMLStreamReader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Reading starts at the reader's current position, and only XmlException is declared.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, null );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as XMLStreamReader.
         * Can be used to set inner options.
         * @param sr the XMLStreamReader to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionType parsed from the specified XMLStreamReader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          // Same as the XMLStreamReader parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, options );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as Node.
         * @param node the Node to parse.
         * @return an instance of ACSITransactionType parsed from the specified Node.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(org.w3c.dom.Node node) throws XmlException {
          // Reads from an existing DOM node instead of parsing text.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, null );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as Node.
         * Can be used to set inner options.
         * @param node the Node to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionType parsed from the specified Node.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          // Same as the Node parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, options );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as XMLInputStream.
         * @param xis the XMLInputStream to parse.
         * @return an instance of ACSITransactionType parsed from the specified XMLInputStream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the XMLBeans stream API, so XMLStreamException is declared as well.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, null );
        }
        
        /**
         * Parses an ACSITransactionType value from the specified xml as XMLInputStream.
         * Can be used to set inner options.
         * @param xis the XMLInputStream to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSITransactionType parsed from the specified XMLInputStream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the XMLInputStream parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, options );
        }
        
        /** Wraps the given XMLInputStream in one that validates against this type. */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Schema errors surface while the returned stream is read, not at this call.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, null );
        }
        
        /** Wraps the given XMLInputStream in one that validates against this type. */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as above, with options that affect validation.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType.type, options );
        }
        
        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
