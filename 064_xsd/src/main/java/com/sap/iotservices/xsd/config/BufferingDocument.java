/*
 * Wraps a document whose root element, buffering, holds buffering settings as child elements.
 * These are the ints priorityStep, queueMaxElement, bufferTrigger, heapPercentage,
 * maxFileDimension and saturation, the long maxDisk, and the booleans checkMemory and active. The
 * outer document interface reaches the root only through get, set and addNew, while the nested
 * Buffering interface exposes each child with get/set and xget/xset accessors. Four children
 * (priorityStep, heapPercentage, checkMemory, active) also have isSet and unset; the other five do
 * not, so these accessors can write those five but cannot test for or remove them. The outer
 * Factory parses whole documents, and the inner Factory only creates empty Buffering elements.
 */
package com.sap.iotservices.xsd.config;

/**
 * An XML document.
 */
public interface BufferingDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Type of the whole document, which expects buffering as its root element. It is distinct from
     * Buffering.type below, which describes only that element's content.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(BufferingDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("buffering8780doctype");
    
    /**
     * Gets the "buffering" element
     */
    com.sap.iotservices.xsd.config.BufferingDocument.Buffering getBuffering();
    
    /**
     * Sets the "buffering" element
     */
    void setBuffering(com.sap.iotservices.xsd.config.BufferingDocument.Buffering buffering);
    
    /**
     * Appends and returns a new empty "buffering" element
     */
    com.sap.iotservices.xsd.config.BufferingDocument.Buffering addNewBuffering();
    
    /**
     * An XML buffering(@).
     */
    public interface Buffering extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Content type of the buffering element, resolved from the same type system as the
         * document type. Of its nine children, only maxDisk is a long, so a value such as
         * 5000000000 fits there but would overflow an int child such as maxFileDimension, whose
         * limit is 2147483647.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Buffering.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("buffering660eelemtype");
        
        /**
         * Gets the "priorityStep" element
         */
        int getPriorityStep();
        
        /**
         * Gets (as xml) the "priorityStep" element
         */
        org.apache.xmlbeans.XmlInt xgetPriorityStep();
        
        /**
         * True if has "priorityStep" element
         */
        boolean isSetPriorityStep();
        
        /**
         * Sets the "priorityStep" element
         */
        void setPriorityStep(int priorityStep);
        
        /**
         * Sets (as xml) the "priorityStep" element
         */
        void xsetPriorityStep(org.apache.xmlbeans.XmlInt priorityStep);
        
        /**
         * Unsets the "priorityStep" element
         */
        void unsetPriorityStep();
        
        /**
         * Gets the "queueMaxElement" element
         */
        int getQueueMaxElement();
        
        /**
         * Gets (as xml) the "queueMaxElement" element
         */
        org.apache.xmlbeans.XmlInt xgetQueueMaxElement();
        
        /**
         * Sets the "queueMaxElement" element
         */
        void setQueueMaxElement(int queueMaxElement);
        
        /**
         * Sets (as xml) the "queueMaxElement" element
         */
        void xsetQueueMaxElement(org.apache.xmlbeans.XmlInt queueMaxElement);
        
        /**
         * Gets the "bufferTrigger" element
         */
        int getBufferTrigger();
        
        /**
         * Gets (as xml) the "bufferTrigger" element
         */
        org.apache.xmlbeans.XmlInt xgetBufferTrigger();
        
        /**
         * Sets the "bufferTrigger" element
         */
        void setBufferTrigger(int bufferTrigger);
        
        /**
         * Sets (as xml) the "bufferTrigger" element
         */
        void xsetBufferTrigger(org.apache.xmlbeans.XmlInt bufferTrigger);
        
        /**
         * Gets the "heapPercentage" element
         */
        int getHeapPercentage();
        
        /**
         * Gets (as xml) the "heapPercentage" element
         */
        org.apache.xmlbeans.XmlInt xgetHeapPercentage();
        
        /**
         * True if has "heapPercentage" element
         */
        boolean isSetHeapPercentage();
        
        /**
         * Sets the "heapPercentage" element
         */
        void setHeapPercentage(int heapPercentage);
        
        /**
         * Sets (as xml) the "heapPercentage" element
         */
        void xsetHeapPercentage(org.apache.xmlbeans.XmlInt heapPercentage);
        
        /**
         * Unsets the "heapPercentage" element
         */
        void unsetHeapPercentage();
        
        /**
         * Gets the "maxFileDimension" element
         */
        int getMaxFileDimension();
        
        /**
         * Gets (as xml) the "maxFileDimension" element
         */
        org.apache.xmlbeans.XmlInt xgetMaxFileDimension();
        
        /**
         * Sets the "maxFileDimension" element
         */
        void setMaxFileDimension(int maxFileDimension);
        
        /**
         * Sets (as xml) the "maxFileDimension" element
         */
        void xsetMaxFileDimension(org.apache.xmlbeans.XmlInt maxFileDimension);
        
        /**
         * Gets the "maxDisk" element
         */
        long getMaxDisk();
        
        /**
         * Gets (as xml) the "maxDisk" element
         */
        org.apache.xmlbeans.XmlLong xgetMaxDisk();
        
        /**
         * Sets the "maxDisk" element
         */
        void setMaxDisk(long maxDisk);
        
        /**
         * Sets (as xml) the "maxDisk" element
         */
        void xsetMaxDisk(org.apache.xmlbeans.XmlLong maxDisk);
        
        /**
         * Gets the "saturation" element
         */
        int getSaturation();
        
        /**
         * Gets (as xml) the "saturation" element
         */
        org.apache.xmlbeans.XmlInt xgetSaturation();
        
        /**
         * Sets the "saturation" element
         */
        void setSaturation(int saturation);
        
        /**
         * Sets (as xml) the "saturation" element
         */
        void xsetSaturation(org.apache.xmlbeans.XmlInt saturation);
        
        /**
         * Gets the "checkMemory" element
         */
        boolean getCheckMemory();
        
        /**
         * Gets (as xml) the "checkMemory" element
         */
        org.apache.xmlbeans.XmlBoolean xgetCheckMemory();
        
        /**
         * True if has "checkMemory" element
         */
        boolean isSetCheckMemory();
        
        /**
         * Sets the "checkMemory" element
         */
        void setCheckMemory(boolean checkMemory);
        
        /**
         * Sets (as xml) the "checkMemory" element
         */
        void xsetCheckMemory(org.apache.xmlbeans.XmlBoolean checkMemory);
        
        /**
         * Unsets the "checkMemory" element
         */
        void unsetCheckMemory();
        
        /**
         * Gets the "active" element
         */
        boolean getActive();
        
        /**
         * Gets (as xml) the "active" element
         */
        org.apache.xmlbeans.XmlBoolean xgetActive();
        
        /**
         * True if has "active" element
         */
        boolean isSetActive();
        
        /**
         * Sets the "active" element
         */
        void setActive(boolean active);
        
        /**
         * Sets (as xml) the "active" element
         */
        void xsetActive(org.apache.xmlbeans.XmlBoolean active);
        
        /**
         * Unsets the "active" element
         */
        void unsetActive();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a detached Buffering with no children. The five children without isSet
             * methods stay absent until their setters run, so a caller building a complete element
             * sets each of them explicitly.
             */
            public static com.sap.iotservices.xsd.config.BufferingDocument.Buffering newInstance() {
              // A null XmlOptions argument makes the loader use its default options.
              return (com.sap.iotservices.xsd.config.BufferingDocument.Buffering) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.BufferingDocument.Buffering.type, null );
            }
            
            /**
             * This nested factory offers no parse methods; to read a buffering element from XML,
             * parse a BufferingDocument and call getBuffering on it.
             */
            public static com.sap.iotservices.xsd.config.BufferingDocument.Buffering newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.config.BufferingDocument.Buffering) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.BufferingDocument.Buffering.type, options );
            }
            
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
         * Starts a document with no root element; addNewBuffering then creates the root and
         * returns it for filling in.
         */
        public static com.sap.iotservices.xsd.config.BufferingDocument newInstance() {
          // The loader returns a generic XmlObject, and the cast relies on it having built an
          // instance of BufferingDocument.type.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.BufferingDocument.type, null );
        }
        
        /**
         * Variant that takes XmlOptions; the options go to the loader unchanged, and the
         * no-argument form passes null instead.
         */
        public static com.sap.iotservices.xsd.config.BufferingDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.BufferingDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException {
          // Parses the text against the document type, so on success getBuffering on the result
          // yields the root element and its settings.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.BufferingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // Same parse with caller options; null here behaves like the one-argument overload
          // above.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.BufferingDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fails with IOException when the file cannot be read and with XmlException when the
          // content does not parse as XML.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.BufferingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options are forwarded to the loader exactly as given, alongside the file.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.BufferingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the content from the URL before parsing, so connection problems are reported
          // as IOException rather than XmlException.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.BufferingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.BufferingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte input; the character encoding is determined from the document itself, not from
          // the Java platform default.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.BufferingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same stream parse with caller options passed through to the loader.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.BufferingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character input; decoding has already happened inside the Reader, so an encoding in
          // the XML declaration does not apply.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.BufferingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.BufferingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
          // Parses from the StAX reader's current position. No IOException is declared because
          // reading belongs to that reader.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.BufferingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.BufferingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException {
          // Converts an existing DOM node into the typed document without any further I/O.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.BufferingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.BufferingDocument.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from the XMLBeans XMLInputStream, whose own stream errors arrive as
          // XMLStreamException.
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.BufferingDocument.type, null );
        }
        public static com.sap.iotservices.xsd.config.BufferingDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.BufferingDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.BufferingDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that validates its events against the document type as they are
          // consumed, instead of building a BufferingDocument.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.BufferingDocument.type, null );
        }
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating stream with caller options; with null options it behaves like the overload
          // above.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.BufferingDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
