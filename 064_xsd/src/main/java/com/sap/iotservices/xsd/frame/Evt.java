/*
 * Declares the XMLBeans binding for a simple code type derived from EnumCode. It is the XML form
 * of the code attribute on Event, returned by Event.xgetCode and accepted by Event.xsetCode. It
 * adds no accessors of its own, so its value is handled through what it inherits from EnumCode.
 * The type field binds it to its compiled schema type. Factory.newValue converts a plain Java
 * object directly through that type, while the remaining Factory methods create or parse instances
 * through the context type loader.
 */
package com.sap.iotservices.xsd.frame;

/**
 * Declares no members beyond the type field and Factory, so code that holds an Evt reads and
 * writes it through the EnumCode contract.
 */
public interface Evt extends com.sap.iotservices.xsd.EnumCode
{
    /**
     * Resolved during class initialisation through Evt's own class loader, from the same compiled
     * type system that Event and EventElemDocument use.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Evt.class.getClassLoader(),
                                                              "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("evt4c7etype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * The only Factory method that does not use the context type loader. It asks the schema
         * type itself to turn obj into a value, so the object must be convertible to this simple
         * type.
         */
        public static com.sap.iotservices.xsd.frame.Evt newValue(java.lang.Object obj) {
          // The cast assumes that the schema type produces an Evt. The result can then be handed
          // to Event.xsetCode.
          return (com.sap.iotservices.xsd.frame.Evt) type.newValue( obj ); }
        
        /**
         * Creates an empty Evt through the context type loader with default options. Until a value
         * is set, it carries none.
         */
        public static com.sap.iotservices.xsd.frame.Evt newInstance() {
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.Evt.type, null);
        }
        
        /**
         * Same as above, with the caller's XmlOptions handed unchanged to the loader.
         */
        public static com.sap.iotservices.xsd.frame.Evt newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.Evt.type, options);
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.Evt parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the XML text in the string and interprets its content as an Evt value.
          // Malformed input raises XmlException.
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.Evt.type, null);
        }
        
        /**
         * String parse with caller-supplied XmlOptions.
         */
        public static com.sap.iotservices.xsd.frame.Evt parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.Evt.type, options);
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.Evt parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses its XML content as an Evt. Read errors give IOException.
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.Evt.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with caller-supplied XmlOptions.
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.Evt.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the URL's content and parses it as an Evt. Fetch errors surface as
          // IOException.
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.Evt.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.Evt.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses raw bytes, leaving character decoding to the XML parser.
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.Evt.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.Evt.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters that the Reader has already decoded.
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.Evt.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.Evt.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the value from StAX events. Only XmlException is declared for failures.
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.Evt.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.Evt.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Interprets an existing DOM node as an Evt, without parsing any text.
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.Evt.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.Evt.type, options);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the XMLBeans streaming interface. Stream errors arrive as
          // XMLStreamException.
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.Evt.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.Evt parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.frame.Evt) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.Evt.type, options);
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream that validates events against Evt's schema type as they are
          // read, rather than returning a value.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.Evt.type, null);
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.Evt.type, options);
        }
        
        /**
         * The private constructor leaves Factory as a holder of static helpers only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
