package com.sap.iotservices.xsd.frame;

/**
 * An XML LogNodeCnf.
 * 
 * This is a complex type.
 */
public interface LogNodeCnf extends com.sap.iotservices.xsd.frame.Payload
{
    /**
     * LogNodeCnf extends Payload, so an instance can stand wherever a Payload is expected, for
     * example as a frame's payloadElem. Its type comes from the same compiled type system as the
     * frame types.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(LogNodeCnf.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("lognodecnf169atype");
    
    /**
     * Gets a List of all "obj" elements
     */
    java.util.List<com.sap.iotservices.xsd.network.addressing.Obj> getObjList();
    
    /**
     * Gets array of all "obj" elements
     */
    com.sap.iotservices.xsd.network.addressing.Obj[] getObjArray();
    
    /**
     * Gets ith "obj" element
     */
    com.sap.iotservices.xsd.network.addressing.Obj getObjArray(int i);
    
    /**
     * Returns number of "obj" element
     */
    int sizeOfObjArray();
    
    /**
     * Sets array of all "obj" element
     */
    void setObjArray(com.sap.iotservices.xsd.network.addressing.Obj[] objArray);
    
    /**
     * Sets ith "obj" element
     */
    void setObjArray(int i, com.sap.iotservices.xsd.network.addressing.Obj obj);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "obj" element
     */
    com.sap.iotservices.xsd.network.addressing.Obj insertNewObj(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "obj" element
     */
    com.sap.iotservices.xsd.network.addressing.Obj addNewObj();
    
    /**
     * Removes the ith "obj" element
     */
    void removeObj(int i);
    
    /**
     * Gets the "profile" attribute
     */
    int getProfile();
    
    /**
     * Gets (as xml) the "profile" attribute
     */
    org.apache.xmlbeans.XmlInt xgetProfile();
    
    /**
     * Sets the "profile" attribute
     */
    void setProfile(int profile);
    
    /**
     * Sets (as xml) the "profile" attribute
     */
    void xsetProfile(org.apache.xmlbeans.XmlInt profile);
    
    /**
     * Gets the "repTime" attribute
     */
    long getRepTime();
    
    /**
     * Gets (as xml) the "repTime" attribute
     */
    org.apache.xmlbeans.XmlLong xgetRepTime();
    
    /**
     * Sets the "repTime" attribute
     */
    void setRepTime(long repTime);
    
    /**
     * Sets (as xml) the "repTime" attribute
     */
    void xsetRepTime(org.apache.xmlbeans.XmlLong repTime);
    
    /**
     * Gets the "accepted" attribute
     */
    boolean getAccepted();
    
    /**
     * Gets (as xml) the "accepted" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetAccepted();
    
    /**
     * True if has "accepted" attribute
     */
    boolean isSetAccepted();
    
    /**
     * Sets the "accepted" attribute
     */
    void setAccepted(boolean accepted);
    
    /**
     * Sets (as xml) the "accepted" attribute
     */
    void xsetAccepted(org.apache.xmlbeans.XmlBoolean accepted);
    
    /**
     * Unsets the "accepted" attribute
     */
    void unsetAccepted();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a detached LogNodeCnf with no obj children and no attributes set. The profile
         * and repTime attributes must be set before the XML is valid.
         */
        public static com.sap.iotservices.xsd.frame.LogNodeCnf newInstance() {
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.LogNodeCnf.type, null );
        }
        
        /**
         * Options apply only to creating this instance, and null gives the defaults.
         */
        public static com.sap.iotservices.xsd.frame.LogNodeCnf newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.LogNodeCnf.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The string must hold a single element whose type is LogNodeCnf. A mismatch or
          // malformed input raises XmlException.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.frame.LogNodeCnf.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the one-argument string parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.frame.LogNodeCnf.type, options );
        }
        
        /** @param file the file from which to load an xml document */
    	public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File I/O errors surface as IOException and content errors as XmlException.
          return (LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.LogNodeCnf.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the one-argument file parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.LogNodeCnf.type, options);
        }
        
        /** @param u the url from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Network or resolution failures while opening the URL surface as IOException.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.LogNodeCnf.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the one-argument URL parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.LogNodeCnf.type, options);
        }
        
        /** @param is the inputstream from which to load an xml document */
    	public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The caller keeps ownership of the stream and must close it.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.LogNodeCnf.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the one-argument stream parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.LogNodeCnf.type, options);
        }
        
        /** @param r the reader from which to load an xml document */
    	public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Characters are already decoded, so the declared encoding is not used.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.LogNodeCnf.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the one-argument reader parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.LogNodeCnf.type, options);
        }
        
        /** @param sr an xmlstream reader from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Loading begins at the reader's current position.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.LogNodeCnf.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the one-argument StAX parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.LogNodeCnf.type, options);
        }
        
        /** @param node a DOM node from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The node's content is read into a new store, independent of the DOM.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.LogNodeCnf.type, null);
        }
        
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the one-argument DOM parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.LogNodeCnf.type, options);
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the older XMLInputStream API and its own XMLStreamException.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.LogNodeCnf.type, null);
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.LogNodeCnf parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the one-argument XMLInputStream parse, with the given options applied.
          return (com.sap.iotservices.xsd.frame.LogNodeCnf) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.LogNodeCnf.type, options);
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so its events are validated against LogNodeCnf while being read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.LogNodeCnf.type, null);
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the one-argument validating wrapper, with the given options controlling
          // validation.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.LogNodeCnf.type, options);
        }
        
        /**
         * A private constructor keeps this a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
