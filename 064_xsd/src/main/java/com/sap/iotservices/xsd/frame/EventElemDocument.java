/*
 * Declares the XMLBeans document binding whose root element, eventElem, carries an Event. It
 * extends the payload element document binding. A document object wraps the root: getEventElem
 * reads the Event, setEventElem replaces it, and addNewEventElem creates an empty Event in place
 * for the caller to fill. The type field ties the interface to its compiled document type, and
 * each Factory method hands that type to the context type loader. Parsing a complete XML document
 * therefore yields this wrapper, and the Event is then taken from it with getEventElem.
 */
package com.sap.iotservices.xsd.frame;

/**
 * A document containing one eventElem element.
 *
 * This is a complex type.
 */
public interface EventElemDocument extends com.sap.iotservices.xsd.frame.PayloadElemDocument
{
    /**
     * Resolved during class initialisation through this interface's class loader, using the same
     * compiled type system name as Event. The handle names the document type, not the Event
     * content type, so parsing with it expects a full document rooted at eventElem.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(EventElemDocument.class.getClassLoader(),
                                                              "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("eventelemf828doctype");
    
    /**
     * Gets the "eventElem" element
     */
    com.sap.iotservices.xsd.frame.Event getEventElem();
    
    /**
     * Sets the "eventElem" element
     */
    void setEventElem(com.sap.iotservices.xsd.frame.Event eventElem);
    
    /**
     * Appends and returns a new empty "eventElem" element
     */
    com.sap.iotservices.xsd.frame.Event addNewEventElem();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document with no eventElem yet. Before reading from it, the caller
         * normally uses addNewEventElem or setEventElem to supply the root.
         */
        public static com.sap.iotservices.xsd.frame.EventElemDocument newInstance() {
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.EventElemDocument.type, null);
        }
        
        /**
         * Same as above, with the caller's XmlOptions handed unchanged to the context type loader.
         */
        public static com.sap.iotservices.xsd.frame.EventElemDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.EventElemDocument.type, options);
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses a complete XML document held in the string. Because the target is a document
          // type, the root element is matched against eventElem, and a failure is reported as
          // XmlException.
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.EventElemDocument.type, null);
        }
        
        /**
         * String parse with caller-supplied XmlOptions.
         */
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.EventElemDocument.type, options);
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses the file's contents as an eventElem document. An unreadable file gives
          // IOException, and invalid XML gives XmlException.
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.EventElemDocument.type, null);
        }
        
        /**
         * File parse with caller-supplied XmlOptions.
         */
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.EventElemDocument.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the URL's content and parses it as an eventElem document. Fetch errors surface
          // as IOException.
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.EventElemDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with caller-supplied XmlOptions.
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.EventElemDocument.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses a document from raw bytes, leaving character decoding to the XML parser.
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.EventElemDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // InputStream parse with caller-supplied XmlOptions.
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.EventElemDocument.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses a document from already-decoded characters supplied by the Reader.
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.EventElemDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.EventElemDocument.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the document from StAX events. Only XmlException is declared for failures.
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.EventElemDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.EventElemDocument.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Interprets an existing DOM node as an eventElem document, without parsing any text.
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.EventElemDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.EventElemDocument.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the XMLBeans streaming interface. Stream errors arrive as
          // XMLStreamException.
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.EventElemDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.EventElemDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.frame.EventElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.EventElemDocument.type, options);
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that its events are checked against this document type while being
          // read. It returns that stream, not a document object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.EventElemDocument.type, null);
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.EventElemDocument.type, options);
        }
        
        /**
         * Keeps Factory non-instantiable, so it serves only as a set of static helpers.
         */
        private Factory() { } // No instance of this class allowed
    }
}
