/*
 * Typed XMLBeans binding for an XML document whose single root is an endpoints element, and that
 * element holds an ordered, repeatable list of cxf children. Callers get instances only through
 * the nested Factory classes: newInstance builds an empty object, and parse reads one from a
 * string, file, URL, stream, reader, StAX reader, DOM node or XMLBeans input stream. Every factory
 * call passes the static schema type to the context type loader and casts the result back to this
 * interface. On an empty document, call addNewEndpoints before adding cxf children with addNewCxf
 * or insertNewCxf.
 */
package com.sap.iotservices.xsd.config;

/**
 * A document containing one endpoints element.
 *
 * This is a complex type.
 */
public interface EndpointsDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, from the named schema type system
     * loaded through this interface's own class loader. Every outer Factory method hands this
     * value to the type loader, so the returned object is typed as the document, which wraps the
     * root, and not as the endpoints element itself.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(EndpointsDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("endpoints3c5cdoctype");

    /**
     * Gets the "endpoints" element
     */
    EndpointsDocument.Endpoints getEndpoints();
    
    /**
     * Sets the "endpoints" element
     */
    void setEndpoints(EndpointsDocument.Endpoints endpoints);
    
    /**
     * Appends and returns a new empty "endpoints" element
     */
    EndpointsDocument.Endpoints addNewEndpoints();
    
    /**
     * An XML endpoints element.
     *
     * This is a complex type.
     */
    public interface Endpoints extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Resolved from the same schema type system as the document type, but under a different
         * handle for the element's content type. Endpoints.Factory passes it to the loader, so
         * objects it creates are bare endpoints elements that hold cxf children directly.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Endpoints.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("endpoints65c6elemtype");
        
        /**
         * Gets a List of "cxf" elements
         */
        java.util.List<CxfDocument.Cxf> getCxfList();
        
        /**
         * Gets array of all "cxf" elements
         */
        CxfDocument.Cxf[] getCxfArray();
        
        /**
         * Gets ith "cxf" element
         */
        CxfDocument.Cxf getCxfArray(int i);
        
        /**
         * Returns number of "cxf" element
         */
        int sizeOfCxfArray();
        
        /**
         * Sets array of all "cxf" element
         */
        void setCxfArray(CxfDocument.Cxf[] cxfArray);
        
        /**
         * Sets ith "cxf" element
         */
        void setCxfArray(int i, CxfDocument.Cxf cxf);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "cxf" element
         */
        CxfDocument.Cxf insertNewCxf(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "cxf" element
         */
        CxfDocument.Cxf addNewCxf();
        
        /**
         * Removes the ith "cxf" element
         */
        void removeCxf(int i);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Builds a standalone, empty endpoints element that is not yet inside any document;
             * the null argument selects the loader's default options.
             */
            public static EndpointsDocument.Endpoints newInstance() {
              return (EndpointsDocument.Endpoints) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( EndpointsDocument.Endpoints.type, null );
            }
            
            /**
             * Same as the no-argument form, except the caller's XmlOptions are passed to the
             * loader in place of null.
             */
            public static EndpointsDocument.Endpoints newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (EndpointsDocument.Endpoints) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( EndpointsDocument.Endpoints.type, options );
            }
            
            /**
             * A private constructor keeps Factory purely a holder of static methods.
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
         * Returns an empty document with no root element yet, so getEndpoints has nothing to
         * return until addNewEndpoints or setEndpoints is called.
         */
        public static EndpointsDocument newInstance() {
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( EndpointsDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, with caller options forwarded to the loader.
         */
        public static EndpointsDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( EndpointsDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static EndpointsDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as a document of this type; parse failures surface as
          // XmlException, and the cast relies on the loader building an object of the type it was
          // given.
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, EndpointsDocument.type, null );
        }
        
        /**
         * Identical to the single-argument string parse except that options such as validation or
         * namespace settings reach the loader.
         */
        public static EndpointsDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, EndpointsDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static EndpointsDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the document from the file; failures to open or read it surface as IOException,
          // and parse errors as XmlException.
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, EndpointsDocument.type, null );
        }
        
        /**
         * File variant that forwards caller options.
         */
        public static EndpointsDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, EndpointsDocument.type, options );
        }
        
        public static EndpointsDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the document from the URL before parsing, so network or resource errors come
          // back as IOException.
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, EndpointsDocument.type, null );
        }
        
        /**
         * URL variant that forwards caller options.
         */
        public static EndpointsDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, EndpointsDocument.type, options );
        }
        
        public static EndpointsDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses the bytes of the stream as one document, which leaves character decoding to the
          // XML parser rather than the caller.
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, EndpointsDocument.type, null );
        }
        
        /**
         * InputStream variant that forwards caller options.
         */
        public static EndpointsDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, EndpointsDocument.type, options );
        }
        
        public static EndpointsDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses already-decoded characters, so any encoding declared in the XML prolog does not
          // change how the characters are read.
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, EndpointsDocument.type, null );
        }
        
        /**
         * Reader variant that forwards caller options.
         */
        public static EndpointsDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, EndpointsDocument.type, options );
        }
        
        public static EndpointsDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the document from a StAX reader; this variant declares only XmlException, not
          // IOException.
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, EndpointsDocument.type, null );
        }
        
        /**
         * StAX variant that forwards caller options.
         */
        public static EndpointsDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, EndpointsDocument.type, options );
        }
        
        public static EndpointsDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the typed document from an existing DOM node instead of from text.
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, EndpointsDocument.type, null );
        }
        
        /**
         * DOM variant that forwards caller options.
         */
        public static EndpointsDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, EndpointsDocument.type, options );
        }
        
        public static EndpointsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the XMLBeans stream API, whose stream errors are declared as
          // XMLStreamException.
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, EndpointsDocument.type, null );
        }
        
        /**
         * XMLBeans-stream variant that forwards caller options.
         */
        public static EndpointsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (EndpointsDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, EndpointsDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Does not build a document; it returns a wrapping stream whose events are checked
          // against this document type as the caller reads them.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, EndpointsDocument.type, null );
        }
        
        /**
         * Validating-stream variant that forwards caller options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, EndpointsDocument.type, options );
        }
        
        /**
         * Private constructor keeps the document Factory from being instantiated, as with the
         * element Factory.
         */
        private Factory() { } // No instance of this class allowed
    }
}
