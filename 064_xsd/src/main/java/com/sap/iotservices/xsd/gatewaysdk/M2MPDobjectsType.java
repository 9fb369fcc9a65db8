/*
 * Gives typed XML access to an element whose content is two repeated child sequences, PDAnswer
 * entries typed as PdAnswerType and PDCall entries typed as PdCallType. The static type field
 * names the schema type, and every Factory method passes that type together with optional
 * XmlOptions to the XMLBeans context type loader, then narrows the result to this interface.
 * Instances come from newInstance or one of the parse overloads. Callers then use the accessors
 * declared below to count, index, replace, insert, append or remove entries in either sequence.
 */
package com.sap.iotservices.xsd.gatewaysdk;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * XMLBeans interface for the M2MPDobjectsType schema type.
 */
public interface M2MPDobjectsType extends XmlObject
{
    /**
     * Interface fields are implicitly public static final, so this lookup runs once, when the
     * interface is first initialized, and every Factory method then shares it. The type system is
     * found through this interface's own class loader, and the cast narrows the component returned
     * for the handle to a SchemaType.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("m2mpdobjectstype58a6type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty instance of this type.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType newInstance() {
          // Passing null for the options makes the loader use its default settings. The loader
          // here comes from XmlBeans.getContextTypeLoader, which is not necessarily the class
          // loader used to resolve the type field above.
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, null );
        }

        /**
         * Same as the no-argument newInstance, except that the caller's options are applied when
         * the instance is created.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType newInstance(XmlOptions options) {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(java.lang.String xmlAsString) throws XmlException {
          // The string must hold the XML text itself, not a path. Malformed input is reported as
          // XmlException, and the loader's XmlObject result is cast to this interface.
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, null );
        }

        /**
         * Each overload that takes XmlOptions mirrors the overload without them, which simply
         * passes null for the options.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads the document from the file. Read failures surface as IOException, while parse
          // failures surface as XmlException.
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, null );
        }

        /**
         * File variant with caller-supplied options, for example to control how the document is
         * loaded.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, options );
        }

        /**
         * The content is fetched from the URL before it is parsed, so network or access failures
         * appear as IOException.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, null );
        }

        /**
         * URL variant with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, options );
        }

        /**
         * Bytes are read from the stream and decoded by the parser, so the document's own encoding
         * applies.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, null );
        }

        /**
         * InputStream variant with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, options );
        }

        /**
         * A Reader already supplies characters, so the caller, not the XML declaration, decides
         * how the bytes were decoded.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, null );
        }

        /**
         * Reader variant with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, options );
        }

        /**
         * Reads from an already open StAX reader. Only XmlException is declared, because the
         * reader itself performs any I/O.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, null );
        }

        /**
         * StAX variant with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, options );
        }

        /**
         * Builds the typed view from an existing DOM node instead of from text.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(org.w3c.dom.Node node) throws XmlException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, null );
        }

        /**
         * DOM variant with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, options );
        }

        /**
         * Accepts the XMLBeans streaming input type, which can also raise XMLStreamException while
         * it is being consumed.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, null );
        }

        /**
         * XMLInputStream variant with caller-supplied options.
         */
        public static com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, options );
        }

        /**
         * Unlike the parse methods, this returns a stream rather than a typed object. The returned
         * stream checks the events read through it against this schema type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, null );
        }

        /**
         * Validating-stream variant with caller-supplied options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType.type, options );
        }

        /**
         * A private constructor keeps the class from being instantiated, because all of its
         * members are static.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets a list of all "PDAnswer" elements
     */
    java.util.List<com.sap.iotservices.xsd.gatewaysdk.PdAnswerType> getPdanswerList();
    
    /**
     * Gets array of all "PDAnswer" elements
     */
    
    com.sap.iotservices.xsd.gatewaysdk.PdAnswerType[] getPdanswerArray();
    
    /**
     * Gets ith "PDAnswer" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.PdAnswerType getPdanswerArray(int i);
    
    /**
     * Returns number of "PDAnswer" element
     */
    
    int sizeOfPdanswerArray();
    
    /**
     * Sets array of all "PDAnswer" element
     */
    
    void setPdanswerArray(com.sap.iotservices.xsd.gatewaysdk.PdAnswerType[] pdanswerArray);
    
    /**
     * Sets ith "PDAnswer" element
     */
    
    void setPdanswerArray(int i, com.sap.iotservices.xsd.gatewaysdk.PdAnswerType pdanswer);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "PDAnswer" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.PdAnswerType insertNewPdanswer(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "PDAnswer" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.PdAnswerType addNewPdanswer();
    
    /**
     * Removes the ith "PDAnswer" element
     */
    
    void removePdanswer(int i);
    
    /**
     * Gets a list of all "PDCall" elements
     */
    java.util.List<com.sap.iotservices.xsd.gatewaysdk.PdCallType> getPdcallList();
    
    /**
     * Gets array of all "PDCall" elements
     */
    
    com.sap.iotservices.xsd.gatewaysdk.PdCallType[] getPdcallArray();
    
    /**
     * Gets ith "PDCall" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.PdCallType getPdcallArray(int i);
    
    /**
     * Returns number of "PDCall" element
     */
    
    int sizeOfPdcallArray();
    
    /**
     * Sets array of all "PDCall" element
     */
    
    void setPdcallArray(com.sap.iotservices.xsd.gatewaysdk.PdCallType[] pdcallArray);
    
    /**
     * Sets ith "PDCall" element
     */
    
    void setPdcallArray(int i, com.sap.iotservices.xsd.gatewaysdk.PdCallType pdcall);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "PDCall" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.PdCallType insertNewPdcall(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "PDCall" element
     */
    
    com.sap.iotservices.xsd.gatewaysdk.PdCallType addNewPdcall();
    
    /**
     * Removes the ith "PDCall" element
     */
    
    void removePdcall(int i);
}
