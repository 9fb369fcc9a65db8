/*
 * Gives a typed XMLBeans view of a document whose root is a single positionElem element, and a
 * static Factory that creates or parses such documents. Each Factory method hands the schema type
 * stored in the type constant, together with its input, to the thread's context type loader, then
 * casts the result to this interface. Once a document exists, getPositionElem, setPositionElem and
 * addNewPositionElem read, replace or append the PositionElement at the root. Because it extends
 * PayloadElemDocument, code written against that parent type also accepts these documents.
 */
package com.sap.iotservices.xsd.frame;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

/**
 * A document containing one positionElem element.
 *
 * This is a complex type.
 */
public interface PositionElemDocument extends PayloadElemDocument {
    /**
     * Runs once, when the interface is first initialized. The named type system is loaded through
     * this interface's own class loader, and the handle string picks the document type out of it.
     * Every Factory method passes this object on, so all of them depend on this one lookup.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PositionElemDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("positionelem9e67doctype");

    /**
     * A factory class with utility methods for creating instances
     * of PositionElemDocument
     */
    public static final class Factory {
        /**
         * Creates a document of this type with no positionElem in it yet; fill it with
         * addNewPositionElem or setPositionElem before reading the root.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument newInstance() {
          // Creation goes through the context type loader, while the type was resolved through the
          // interface's class loader. Passing the type explicitly is what makes the returned
          // object match the cast.
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.PositionElemDocument.type, null );
        }

        /**
         * The no-argument form is this call with null options, so any XmlOptions given here only
         * change how this one instance is created.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          // The options object is passed straight through; this Factory reads none of its settings
          // itself.
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.PositionElemDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text held in memory, so no I/O can fail here. Malformed text surfaces as
          // XmlException.
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.PositionElemDocument.type, null );
        }
        
        /**
         * Options such as parse settings apply to this call only; the one-argument form passes
         * null in their place.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.PositionElemDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the whole file before building the typed document. Read failures surface as
          // IOException, and XML problems as XmlException.
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.PositionElemDocument.type, null );
        }
        
        /**
         * Same as the file form above, with caller-supplied options passed through.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.PositionElemDocument.type, options );
        }
        
        /**
         * Fetches the content behind the URL and then parses it, so the call can block for as long
         * as the fetch takes.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.PositionElemDocument.type, null );
        }
        
        /**
         * URL form with options; both fetch and parse happen inside this one call.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.PositionElemDocument.type, options );
        }
        
        /**
         * Takes raw bytes, so the parser decodes the characters itself, unlike the Reader form.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.PositionElemDocument.type, null );
        }
        
        /**
         * Byte-stream form with options passed through unchanged.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.PositionElemDocument.type, options );
        }
        
        /**
         * Takes characters that are already decoded, so the Reader's own decoding decides the text
         * and an encoding declaration in the XML cannot change it.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.PositionElemDocument.type, null );
        }
        
        /**
         * Reader form with options passed through unchanged.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.PositionElemDocument.type, options );
        }
        
        /**
         * Builds the document from events pulled from the StAX reader, which is advanced as it is
         * read.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.PositionElemDocument.type, null );
        }
        
        /**
         * StAX form with options; the same reader is consumed in the same way.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.PositionElemDocument.type, options );
        }
        
        /**
         * Wraps existing DOM content as this typed document instead of parsing text.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.PositionElemDocument.type, null );
        }
        
        /**
         * DOM form with options passed through unchanged.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.PositionElemDocument.type, options );
        }
        
        /**
         * Same idea for the XMLBeans XMLInputStream event API, which can also throw its own
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.PositionElemDocument.type, null );
        }
        
        /**
         * XMLInputStream form with options passed through unchanged.
         */
        public static com.sap.iotservices.xsd.frame.PositionElemDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.frame.PositionElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.PositionElemDocument.type, options );
        }
        
        /**
         * Builds no document. Instead it returns a wrapper around the given stream whose events
         * are checked against this document type as they are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.PositionElemDocument.type, null );
        }
        
        /**
         * Validating wrapper with options. Validation happens only as the returned stream is
         * consumed.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.PositionElemDocument.type, options );
        }
        
        /**
         * Every member above is static, so callers reach them as
         * PositionElemDocument.Factory.parse and the like.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets the "positionElem" element
     */
    com.sap.iotservices.xsd.frame.PositionElement getPositionElem();
    
    /**
     * Sets the "positionElem" element
     */
    void setPositionElem(com.sap.iotservices.xsd.frame.PositionElement positionElem);
    
    /**
     * Appends and returns a new empty "positionElem" element
     */
    com.sap.iotservices.xsd.frame.PositionElement addNewPositionElem();
}
