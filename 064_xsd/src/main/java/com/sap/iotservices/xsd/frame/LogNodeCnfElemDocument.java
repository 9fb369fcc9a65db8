/*
 * Gives typed access to an XML document whose single root element, LogNodeCnfElem, holds a
 * LogNodeCnf value, and LogNodeCnf extends Payload, the type that Frame's payloadElem element
 * carries. Reading and writing go through the getter, setter and addNew method for that element.
 * The nested Factory is the only way this code offers to get instances. Each Factory method hands
 * the shared schema type in the type field, plus any options, to the XmlBeans context type loader,
 * then casts the XmlObject it returns to this interface.
 */
package com.sap.iotservices.xsd.frame;

/**
 * An XML document.
 * 
 * This is a document type.
 */
public interface LogNodeCnfElemDocument extends com.sap.iotservices.xsd.frame.PayloadElemDocument
{
    /**
     * The type is found by loading the compiled schema type system through this interface's own
     * class loader and resolving a handle within it. It is set once, when the interface is
     * initialized. Every Factory method passes it so the loader builds or reads this exact
     * document type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(LogNodeCnfElemDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("lognodecnfelemdf3bdoctype");
    
    /**
     * Gets the "LogNodeCnfElem" element
     */
    com.sap.iotservices.xsd.frame.LogNodeCnf getLogNodeCnfElem();
    
    /**
     * Sets the "LogNodeCnfElem" element
     */
    void setLogNodeCnfElem(com.sap.iotservices.xsd.frame.LogNodeCnf logNodeCnfElem);
    
    /**
     * Appends and returns a new empty "LogNodeCnfElem" element
     */
    com.sap.iotservices.xsd.frame.LogNodeCnf addNewLogNodeCnfElem();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns an empty document with default settings, since null stands for no options. It
         * has no root yet; add one with addNewLogNodeCnfElem or setLogNodeCnfElem before filling
         * in its obj list or profile, repTime and accepted attributes.
         */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument newInstance() {
          // getContextTypeLoader picks the loader tied to the current thread's context class
          // loader. It returns a plain XmlObject, so the cast relies on it creating an instance of
          // the requested type.
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, null );
        }
        
        /**
         * Same as the no-argument version, except the caller's XmlOptions control how the new
         * document is created.
         */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML against this document type. Badly formed text raises
          // XmlException instead of returning a partial result.
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The same string parse, with caller options passed to the loader unchanged.
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
    	public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Casting to the short name LogNodeCnfElemDocument is the same as the fully qualified
          // cast used elsewhere, because both are in the same package.
          return (LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, null);
        }
        
        /**
         * The file is opened and read by the loader. An I/O failure surfaces as IOException and
         * bad XML as XmlException.
         */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, options);
        }
        
        /** @param u the url from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader reads the document from the URL, so a failed connection or read shows up as
          // IOException.
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, null);
        }
        
        /**
         * The URL variant, with caller options.
         */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, options);
        }
        
        /** @param is the inputstream from which to load an xml document */
    	public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader reads the document from the byte stream. The bytes go to the XML parser as
          // they are, so it decides the character encoding.
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, null);
        }
        
        /**
         * The byte-stream variant, with caller options.
         */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, options);
        }
        
        /** @param r the reader from which to load an xml document */
    	public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Characters from the reader are parsed as they come, so no byte encoding step applies
          // here.
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, null);
        }
        
        /**
         * The reader variant, with caller options.
         */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, options);
        }
        
        /** @param sr an xmlstream reader from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the document from the events the StAX reader delivers. Only XmlException is
          // declared, since the reader is already open.
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, null);
        }
        
        /**
         * The StAX variant, with caller options.
         */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, options);
        }
        
        /** @param node a DOM node from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Loads the document from an existing DOM node, not from text. No IOException is
          // declared because nothing is read from a stream.
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, null);
        }
        
        /**
         * The DOM variant, with caller options.
         */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, options);
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from the XMLInputStream type in XmlBeans' own stream package. Its
          // XMLStreamException is declared alongside XmlException.
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, null);
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The XMLInputStream variant, with caller options.
          return (com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, options);
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses nothing itself. It wraps the given stream so that the events read through it
          // are checked against this document type, and returns the wrapper.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, null);
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same wrapping, with caller options passed to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument.type, options);
        }
        
        /**
         * The private constructor means Factory is used only through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
