package com.sap.iotservices.xsd.frame;

/**
 * An XML document.
 * This is a document type.
 */
public interface FrameDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * The type is resolved once, when the interface is first loaded, from the compiled schema type
     * system found through this interface's own class loader. If that system is not on the same
     * class path as this class, initialisation fails and every factory below becomes unusable.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(FrameDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("frameaf04doctype");
    
    /**
     * Gets the "frame" element
     */
    com.sap.iotservices.xsd.frame.FrameDocument.Frame getFrame();
    
    /**
     * Sets the "frame" element
     */
    void setFrame(com.sap.iotservices.xsd.frame.FrameDocument.Frame frame);
    
    /**
     * Appends and returns a new empty "frame" element
     */
    com.sap.iotservices.xsd.frame.FrameDocument.Frame addNewFrame();
    
    /**
     * An XML frame.
     * 
     * This is a complex type.
     */
    public interface Frame extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Resolved from the same type system as the document type, so Frame and FrameDocument
         * always come from one schema compilation; the handle names the anonymous type of the
         * frame element rather than a global type.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Frame.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("framedbcbelemtype");
        
        /**
         * Gets the "bHead" element
         */
        com.sap.iotservices.xsd.frame.BHeadDocument.BHead getBHead();
        
        /**
         * Sets the "bHead" element
         */
        void setBHead(com.sap.iotservices.xsd.frame.BHeadDocument.BHead bHead);
        
        /**
         * Appends and returns a new empty "bHead" element
         */
        com.sap.iotservices.xsd.frame.BHeadDocument.BHead addNewBHead();
        
        /**
         * Gets the "nextHead" element
         */
        com.sap.iotservices.xsd.frame.NextHeader getNextHead();
        
        /**
         * True if has "nextHead" element
         */
        boolean isSetNextHead();
        
        /**
         * Sets the "nextHead" element
         */
        void setNextHead(com.sap.iotservices.xsd.frame.NextHeader nextHead);
        
        /**
         * Appends and returns a new empty "nextHead" element
         */
        com.sap.iotservices.xsd.frame.NextHeader addNewNextHead();
        
        /**
         * Unsets the "nextHead" element
         */
        void unsetNextHead();
        
        /**
         * Gets the "payloadElem" element
         */
        com.sap.iotservices.xsd.frame.Payload getPayloadElem();
        
        /**
         * True if has "payloadElem" element
         */
        boolean isSetPayloadElem();
        
        /**
         * Sets the "payloadElem" element
         */
        void setPayloadElem(com.sap.iotservices.xsd.frame.Payload payloadElem);
        
        /**
         * Appends and returns a new empty "payloadElem" element
         */
        com.sap.iotservices.xsd.frame.Payload addNewPayloadElem();
        
        /**
         * Unsets the "payloadElem" element
         */
        void unsetPayloadElem();
        
        /**
         * Gets the "ver" attribute
         */
        int getVer();
        
        /**
         * Gets (as xml) the "ver" attribute
         */
        org.apache.xmlbeans.XmlInt xgetVer();
        
        /**
         * Sets the "ver" attribute
         */
        void setVer(int ver);
        
        /**
         * Sets (as xml) the "ver" attribute
         */
        void xsetVer(org.apache.xmlbeans.XmlInt ver);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a detached Frame that belongs to no document. It is built through the
             * context type loader of the calling thread, not through the class loader used to
             * resolve the type above.
             */
            public static com.sap.iotservices.xsd.frame.FrameDocument.Frame newInstance() {
              return (com.sap.iotservices.xsd.frame.FrameDocument.Frame) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.FrameDocument.Frame.type, null );
            }
            
            /**
             * Same as the no-argument form. The options passed here govern only how the new
             * instance is created, and null gives the defaults.
             */
            public static com.sap.iotservices.xsd.frame.FrameDocument.Frame newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.frame.FrameDocument.Frame) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.FrameDocument.Frame.type, options );
            }
            
            /**
             * A private constructor keeps this a holder of static methods only.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document with no frame element yet. Call addNewFrame or setFrame before
         * serialising, or the output has no root element.
         */
        public static com.sap.iotservices.xsd.frame.FrameDocument newInstance() {
          // The cast holds because the loader builds an instance of exactly the type passed in,
          // and that type is this interface's own.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.FrameDocument.type, null );
        }
        
        public static com.sap.iotservices.xsd.frame.FrameDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.FrameDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as one document of this type. Malformed XML, or XML the loader
          // cannot map to this type, raises XmlException rather than returning null.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.frame.FrameDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options such as load settings or validation flags apply only to this parse, and null
          // behaves like the one-argument form.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.frame.FrameDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
    	public static com.sap.iotservices.xsd.frame.FrameDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading the file can fail with IOException before any XML is seen, while bad content
          // fails with XmlException. Callers must handle both separately.
          return (FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.FrameDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the one-argument file parse, with the given options applied to the load.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.FrameDocument.type, options);
        }
        
        /** @param u the url from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opening the URL performs its own I/O, so network or resolution failures surface as
          // IOException.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.FrameDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the one-argument URL parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.FrameDocument.type, options);
        }
        
        /** @param is the inputstream from which to load an xml document */
    	public static com.sap.iotservices.xsd.frame.FrameDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream is read as a single document. This method does not close it, so the caller
          // keeps ownership and closes it.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.FrameDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the one-argument stream parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.FrameDocument.type, options);
        }
        
        /** @param r the reader from which to load an xml document */
    	public static com.sap.iotservices.xsd.frame.FrameDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The reader supplies characters that are already decoded, so any encoding in the XML
          // declaration has no effect here.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.FrameDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the one-argument reader parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.FrameDocument.type, options);
        }
        
        /** @param sr an xmlstream reader from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Loading begins at the reader's current position, so a reader that has already advanced
          // past the root yields a different or partial document.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.FrameDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the one-argument StAX parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.FrameDocument.type, options);
        }
        
        /** @param node a DOM node from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The DOM content is read into a new XmlBeans store. Later changes to the node do not
          // reach the returned object.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.FrameDocument.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the one-argument DOM parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.FrameDocument.type, options);
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the older XMLInputStream API, so stream errors appear as that API's
          // XMLStreamException and not the javax one.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.FrameDocument.type, null);
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.FrameDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the one-argument XMLInputStream parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.FrameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.FrameDocument.type, options);
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream that checks events against this document type as they are
          // read. It does not build a document.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.FrameDocument.type, null);
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the one-argument validating wrapper, with the given options controlling
          // validation.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.FrameDocument.type, options);
        }
        
        /**
         * A private constructor keeps this a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
