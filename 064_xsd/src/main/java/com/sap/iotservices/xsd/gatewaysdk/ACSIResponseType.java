package com.sap.iotservices.xsd.gatewaysdk;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML ACSIResponseType.
 *
 * This is a complex type.
 */
public interface ACSIResponseType extends XmlObject
{
    /**
     * The schema type is resolved once, when the interface is first loaded, through this
     * interface's own class loader. The type-system name and the handle must match the compiled
     * schema metadata on the classpath. If they do not, class initialization fails, and every
     * later use of this interface fails with it.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ACSIResponseType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("acsiresponsetype8b47type");
    
    /**
     * Gets a list of all Pdanswer elements
     * @return a list of PdAnswerType.
     */
    java.util.List<com.sap.iotservices.xsd.gatewaysdk.PdAnswerType> getPdanswerList();
    
    /**
     * Gets array of all Pdanswer elements
     * @return an array of PdAnswerType.
     */
    com.sap.iotservices.xsd.gatewaysdk.PdAnswerType[] getPdanswerArray();
    
    /**
     * Gets ith Pdanswer element
     * @param i an integer.
     * @return a PdAnswerType.
     */
    com.sap.iotservices.xsd.gatewaysdk.PdAnswerType getPdanswerArray(int i);
    
    /**
     * Returns number of Pdanswer elements
     * @return an integer.
     */
    int sizeOfPdanswerArray();
    
    /**
     * Sets array of all Pdanswer elements
     * @param pdanswerArray an array of PdAnswerType.
     */
    void setPdanswerArray(com.sap.iotservices.xsd.gatewaysdk.PdAnswerType[] pdanswerArray);
    
    /**
     * Sets ith Pdanswer element
     * @param i an integer.
     * @param pdanswer an instance of PdAnswerType.
     */
    void setPdanswerArray(int i, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType pdanswer);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith Pdanswer element.
     * @param i the index to insert at.
     * @return the newly inserted PdAnswerType.
     */
    com.sap.iotservices.xsd.gatewaysdk.PdAnswerType insertNewPdanswer(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last Pdanswer element.
     * @return the newly inserted PdAnswerType.
     */
    com.sap.iotservices.xsd.gatewaysdk.PdAnswerType addNewPdanswer();
    
    /**
     * Removes the ith Pdanswer element
     * @param i an integer.
     */
    void removePdanswer(int i);
    
    /**
     * Gets the "customVisitCode" element.
     * @return a JavaCodeType.
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getCustomVisitCode();
    
    /**
     * Tells if the "customVisitCode" element exists.
     * @return true if exists.
     */
    boolean isSetCustomVisitCode();
    
    /**
     * Sets the "customVisitCode" element.
     * @param customVisitCode a JavaCodeType.
     */
    void setCustomVisitCode(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType customVisitCode);
    
    /**
     * Appends and returns a new empty value (as xml) as the "customVisitCode" element.
     * @return the newly inserted JavaCodeType.
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewCustomVisitCode();
    
    /**
     * Removes the "customVisitCode" element.
     */
    void unsetCustomVisitCode();
    
    /**
     * Gets the "customAddPDAnswerCode" element.
     * @return a JavaCodeType.
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getCustomAddPDAnswerCode();
    
    /**
     * Tells if the "customAddPDAnswerCode" element exists.
     * @return true if exists.
     */
    boolean isSetCustomAddPDAnswerCode();
    
    /**
     * Sets the "customAddPDAnswerCode" element.
     * @param customAddPDAnswerCode a JavaCodeType.
     */
    void setCustomAddPDAnswerCode(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType customAddPDAnswerCode);
    
    /**
     * Appends and returns a new empty value (as xml) as the "customAddPDAnswerCode" element.
     * @return the newly inserted JavaCodeType.
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewCustomAddPDAnswerCode();
    
    /**
     * Removes the "customAddPDAnswerCode" element.
     */
    void unsetCustomAddPDAnswerCode();
    
    /**
     * Gets the "customUpdateWSNStateCode" element.
     * @return a JavaCodeType.
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getCustomUpdateWSNStateCode();
    
    /**
     * Tells if the "customUpdateWSNStateCode" element exists.
     * @return true if exists.
     */
    boolean isSetCustomUpdateWSNStateCode();
    
    /**
     * Sets the "customUpdateWSNStateCode" element.
     * @param customUpdateWSNStateCode a JavaCodeType.
     */
    void setCustomUpdateWSNStateCode(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType customUpdateWSNStateCode);
    
    /**
     * Appends and returns a new empty value (as xml) as the "customUpdateWSNStateCode" element.
     * @return the newly inserted JavaCodeType.
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewCustomUpdateWSNStateCode();
    
    /**
     * Removes the "customUpdateWSNStateCode" element.
     */
    void unsetCustomUpdateWSNStateCode();
    
    /**
     * Gets a list of all "rawCode" elements
     * @return a list of JavaCodeType.
     */
    java.util.List<com.sap.iotservices.xsd.gatewaysdk.JavaCodeType> getRawCodeList();
    
    /**
     * Gets array of all "rawCode" elements
     * @return an array of JavaCodeType.
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType[] getRawCodeArray();
    
    /**
     * Gets ith "rawCode" element
     * @param i an integer.
     * @return a JavaCodeType.
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getRawCodeArray(int i);
    
    /**
     * Returns number of "rawCode" elements
     * @return an integer.
     */
    int sizeOfRawCodeArray();
    
    /**
     * Sets array of all "rawCode" elements
     * @param rawCodeArray an array of JavaCodeType.
     */
    void setRawCodeArray(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType[] rawCodeArray);
    
    /**
     * Sets ith "rawCode" element
     * @param i an integer.
     * @param rawCode an instance of JavaCodeType.
     */
    void setRawCodeArray(int i, com.sap.iotservices.xsd.gatewaysdk.JavaCodeType rawCode);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "rawCode" element.
     * @param i the index to insert at.
     * @return the newly inserted JavaCodeType.
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType insertNewRawCode(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "rawCode" element.
     * @return the newly inserted JavaCodeType.
     */
    com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewRawCode();
    
    /**
     * Removes the ith "rawCode" element
     * @param i an integer.
     */
    void removeRawCode(int i);
    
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
     * Gets the "publishable" attribute
     * @return a boolean.
     */
    boolean getPublishable();
    
    /**
     * Gets (as xml) the "publishable" attribute
     * @return a XmlBoolean.
     */
    org.apache.xmlbeans.XmlBoolean xgetPublishable();
    
    /**
     * Tells if the "publishable" attribute exists.
     * @return true if exists.
     */
    boolean isSetPublishable();
    
    /**
     * Sets the "publishable" attribute
     * @param publishable an instance of boolean.
     */
    void setPublishable(boolean publishable);
    
    /**
     * Sets (as xml) the "publishable" attribute
     * @param publishable a XmlBoolean instance.
     */
    void xsetPublishable(org.apache.xmlbeans.XmlBoolean publishable);
    
    /**
     * Removes the "publishable" attribute
     */
    void unsetPublishable();
    
    /**
     * Gets the "isStreamOriented" attribute
     * @return a boolean.
     */
    boolean getIsStreamOriented();
    
    /**
     * Gets (as xml) the "isStreamOriented" attribute
     * @return a XmlBoolean.
     */
    org.apache.xmlbeans.XmlBoolean xgetIsStreamOriented();
    
    /**
     * Tells if the "isStreamOriented" attribute exists.
     * @return true if exists.
     */
    boolean isSetIsStreamOriented();
    
    /**
     * Sets the "isStreamOriented" attribute
     * @param isStreamOriented an instance of boolean.
     */
    void setIsStreamOriented(boolean isStreamOriented);
    
    /**
     * Sets (as xml) the "isStreamOriented" attribute
     * @param isStreamOriented a XmlBoolean instance.
     */
    void xsetIsStreamOriented(org.apache.xmlbeans.XmlBoolean isStreamOriented);
    
    /**
     * Removes the "isStreamOriented" attribute
     */
    void unsetIsStreamOriented();
    
    /**
     * A factory class with static methods for creating and parsing ACSIResponseType instances.
     */
    public static final class Factory
    {
        /**
         * Creates a new instance of an empty ACSIResponseType type.
         * @return a new, unvalidated instance of an empty ACSIResponseType type.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType newInstance() {
          // No options are passed, so the context type loader's defaults apply. The result is an
          // empty document that has not been validated. Because the element content is required,
          // it will not pass validation until the content is filled in.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, null );
        }
        
        /**
         * Creates a new instance of an empty ACSIResponseType type.
         * Can be used to set inner options. 
         * @param options instance of XmlOptions.
         * @return a new, unvalidated instance of an empty ACSIResponseType type.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType newInstance(XmlOptions options) {
          // Options are passed straight to the context type loader. If options is null, this
          // behaves the same as the no-argument newInstance.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, options );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as string.
         * @param xmlAsString the string value to parse.
         * @return an instance of ACSIResponseType parsed from the specified xml as string.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(java.lang.String xmlAsString) throws XmlException {
          // The parse is tied to this schema type, so input whose root does not match raises
          // XmlException instead of returning some other type. A null options argument means the
          // loader's defaults are used.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, null );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as string.
         * Can be used to set inner options. 
         * @param xmlAsString the string value to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSIResponseType parsed from the specified xml as string.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // Options such as a document type override or load settings are applied during this
          // single parse only. They are not stored on the returned object.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, options );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as file
         * @param file the file to parse.
         * @return an instance of ACSIResponseType parsed from the specified xml as file.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(java.io.File file) throws XmlException, IOException {
          // A read failure on the file surfaces as IOException, while malformed or non-matching
          // XML surfaces as XmlException. Callers have to handle both.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, null );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as file.
         * Can be used to set inner options.
         * @param file the file to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSIResponseType parsed from the specified xml as file.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          // Same as the file parse above, but the given load options apply to this call.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, options );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as URL.
         * @param u the URL to parse.
         * @return an instance of ACSIResponseType parsed from the specified URL.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(java.net.URL u) throws XmlException, IOException {
          // The URL is opened and read by the type loader itself. Network or access failures
          // arrive as IOException.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, null );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as URL.
         * Can be used to set inner options.
         * @param u the URL to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSIResponseType parsed from the specified URL.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          // Same as the URL parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, options );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as stream.
         * @param is the stream to parse.
         * @return an instance of ACSIResponseType parsed from the specified stream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(java.io.InputStream is) throws XmlException, IOException {
          // The whole stream is read to build the document. Character encoding is detected from
          // the XML bytes rather than taken from the platform default.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, null );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as stream.
         * Can be used to set inner options.
         * @param is the stream to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSIResponseType parsed from the specified stream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          // Same as the stream parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, options );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as reader.
         * @param r the reader to parse.
         * @return an instance of ACSIResponseType parsed from the specified reader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(java.io.Reader r) throws XmlException, IOException {
          // The characters are already decoded, so any encoding declared inside the XML does not
          // change how they are read.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, null );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as reader.
         * Can be used to set inner options.
         * @param r the reader to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSIResponseType parsed from the specified reader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          // Same as the reader parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, options );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as XMLStreamReader.
         * @param sr the XMLStreamReader to parse.
         * @return an instance of ACSIResponseType parsed from the specified XMLStreamReader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Parsing starts from the reader's current position. This overload declares only
          // XmlException, so read errors are reported through that exception.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, null );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as XMLStreamReader.
         * Can be used to set inner options.
         * @param sr the XMLStreamReader to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSIResponseType parsed from the specified XMLStreamReader.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          // Same as the XMLStreamReader parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, options );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as Node.
         * @param node the Node to parse.
         * @return an instance of ACSIResponseType parsed from the specified Node.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(org.w3c.dom.Node node) throws XmlException {
          // The XML is taken from an existing DOM node, so no text parsing of raw input happens
          // here.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, null );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as Node.
         * Can be used to set inner options.
         * @param node the Node to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSIResponseType parsed from the specified Node.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          // Same as the Node parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, options );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as XMLInputStream.
         * @param xis the XMLInputStream to parse.
         * @return an instance of ACSIResponseType parsed from the specified XMLInputStream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the XMLBeans-specific stream type, which is why XMLStreamException is declared in
          // addition to XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, null );
        }
        
        /**
         * Parses an ACSIResponseType value from the specified xml as XMLInputStream.
         * Can be used to set inner options.
         * @param xis the XMLInputStream to parse.
         * @param options instance of XmlOptions.
         * @return an instance of ACSIResponseType parsed from the specified XMLInputStream.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the XMLInputStream parse above, with caller-supplied load options.
          return (com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, options );
        }
        
        /** Wraps the given XMLInputStream in one that validates against this type. */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validation happens while the returned stream is read, not when this call returns.
          // Schema errors therefore appear during consumption.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, null );
        }
        
        /** Wraps the given XMLInputStream in one that validates against this type. */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as above, with options that affect validation.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType.type, options );
        }
        
        /**
         * The private constructor stops anyone from creating an instance, so Factory is used only
         * through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
