/*
 * Declares the XMLBeans binding for an event element that extends the payload binding. It holds a
 * repeatable list of args content elements plus two long-valued attributes, code and scope, each
 * readable and writable either as a plain Java long or as its XML bean form (Evt, Scope). The
 * static type field ties the interface to its compiled schema type, and every Factory method hands
 * that type to the context type loader. As a result, objects created, parsed or streamed through
 * Factory are interpreted as Event rather than as an untyped XML value.
 */
package com.sap.iotservices.xsd.frame;

/**
 * An XML event.
 *
 * This is a complex type.
 */
public interface Event extends com.sap.iotservices.xsd.frame.Payload
{
    /**
     * Resolved once, during class initialisation of Event. The type system is looked up through
     * this interface's own class loader by its compiled name, and the handle then picks this type
     * out of it. The compiled schema resources must therefore be reachable from that loader before
     * Event is first touched, and every Factory method below depends on this field.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Event.class.getClassLoader(),
                                                              "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("eventa3e7type");
    
    /**
     * Gets a List of "args" elements
     */
    java.util.List<com.sap.iotservices.xsd.frame.Content> getArgsList();
    
    /**
     * Gets array of all "args" elements
     */
    com.sap.iotservices.xsd.frame.Content[] getArgsArray();
    
    /**
     * Gets ith "args" element
     */
    com.sap.iotservices.xsd.frame.Content getArgsArray(int i);
    
    /**
     * Returns number of "args" element
     */
    int sizeOfArgsArray();
    
    /**
     * Sets array of all "args" element
     */
    void setArgsArray(com.sap.iotservices.xsd.frame.Content[] argsArray);
    
    /**
     * Sets ith "args" element
     */
    void setArgsArray(int i, com.sap.iotservices.xsd.frame.Content args);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "args" element
     */
    com.sap.iotservices.xsd.frame.Content insertNewArgs(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "args" element
     */
    com.sap.iotservices.xsd.frame.Content addNewArgs();
    
    /**
     * Removes the ith "args" element
     */
    void removeArgs(int i);
    
    /**
     * Gets the "code" attribute
     */
    long getCode();
    
    /**
     * Gets (as xml) the "code" attribute
     */
    com.sap.iotservices.xsd.frame.Evt xgetCode();
    
    /**
     * Sets the "code" attribute
     */
    void setCode(long code);
    
    /**
     * Sets (as xml) the "code" attribute
     */
    void xsetCode(com.sap.iotservices.xsd.frame.Evt code);
    
    /**
     * Gets the "scope" attribute
     */
    long getScope();
    
    /**
     * Gets (as xml) the "scope" attribute
     */
    com.sap.iotservices.xsd.frame.Scope xgetScope();
    
    /**
     * Sets the "scope" attribute
     */
    void setScope(long scope);
    
    /**
     * Sets (as xml) the "scope" attribute
     */
    void xsetScope(com.sap.iotservices.xsd.frame.Scope scope);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a new, empty Event of this schema type. Null options mean the loader's defaults.
         * The loader here comes from the current thread's context class loader, while the type
         * field was resolved through Event's own loader.
         */
        public static com.sap.iotservices.xsd.frame.Event newInstance() {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.Event.type, null);
        }
        
        /**
         * Same as the no-argument form, except that the caller's XmlOptions are handed unchanged
         * to the loader.
         */
        public static com.sap.iotservices.xsd.frame.Event newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.Event.type, options);
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.Event parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Reads the whole string as XML and interprets its content as an Event. Malformed input
          // is reported by throwing XmlException.
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.Event.type, null);
        }
        
        /**
         * String parse with caller-supplied XmlOptions; otherwise identical to the form above.
         */
        public static com.sap.iotservices.xsd.frame.Event parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.Event.type, options);
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.Event parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file's contents as an Event. A file that cannot be read fails
          // with IOException, and bad XML fails with XmlException.
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.Event.type, null);
        }
        
        /**
         * File parse with caller-supplied XmlOptions.
         */
        public static com.sap.iotservices.xsd.frame.Event parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.Event.type, options);
        }
        
        /**
         * Opens the URL and parses what it returns as an Event. Failure to fetch the content
         * surfaces as IOException.
         */
        public static com.sap.iotservices.xsd.frame.Event parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.Event.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Event parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.Event.type, options);
        }
        
        /**
         * Parses raw bytes from the stream, so the XML parser decides the character decoding.
         */
        public static com.sap.iotservices.xsd.frame.Event parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.Event.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Event parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.Event.type, options);
        }
        
        /**
         * Parses characters that the Reader has already decoded, so the caller is responsible for
         * the encoding.
         */
        public static com.sap.iotservices.xsd.frame.Event parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.Event.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Event parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.Event.type, options);
        }
        
        /**
         * Builds the Event from StAX events supplied by the given reader. No IOException is
         * declared here, so failures arrive as XmlException.
         */
        public static com.sap.iotservices.xsd.frame.Event parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.Event.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Event parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.Event.type, options);
        }
        
        /**
         * Interprets an existing DOM node as an Event, with no text parsing step.
         */
        public static com.sap.iotservices.xsd.frame.Event parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.Event.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Event parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.Event.type, options);
        }
        
        /**
         * Parses from the XMLBeans streaming interface. Errors in the stream itself are reported
         * as XMLStreamException, separately from XmlException.
         */
        public static com.sap.iotservices.xsd.frame.Event parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.Event.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Event parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.frame.Event) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.Event.type, options);
        }
        
        /**
         * Returns a stream rather than an Event. The returned stream checks the incoming events
         * against Event's schema type as they are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.Event.type, null);
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.Event.type, options);
        }
        
        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
