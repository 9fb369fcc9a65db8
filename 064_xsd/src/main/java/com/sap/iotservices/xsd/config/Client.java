/*
 * Gives a typed Apache XMLBeans view of one client configuration element and a Factory that
 * creates or parses it. The element holds a connection string, several optional long and int
 * settings, and two settings that carry no scalar value. Each scalar setting follows one pattern:
 * get returns the Java value, xget returns the XMLBeans typed value, and set or xset stores either
 * form. Optional settings also have isSet and unset, to test and remove presence. Every Factory
 * method hands the static type field to the loader, which is how parsed or new objects come back
 * as Client.
 */
package com.sap.iotservices.xsd.config;

/**
 * Extends XmlObject, so every Client also offers the generic XMLBeans operations, such as
 * validate, copy and newCursor, alongside the accessors below.
 */
public interface Client extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is initialized: the type system named by the string is
     * loaded through the class loader that loaded Client, and resolveHandle selects this element's
     * type within it. Every Factory method passes this object to the loader.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            com.sap.iotservices.xsd.config.Client.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("clientcf6btype");
    
    
    /**
     * Has no isSet or unset companion, unlike the other scalar settings here, so this interface
     * can only read or replace the connection string, never test for it or remove it.
     */
    java.lang.String getConnectionString();
    
    /**
     * Returns the value as an XmlString instead of a Java String; that typed form can be
     * validated, or handed to xsetConnectionString on another Client.
     */
    org.apache.xmlbeans.XmlString xgetConnectionString();
    
 
    void setConnectionString(java.lang.String connectionString);

    void xsetConnectionString(org.apache.xmlbeans.XmlString connectionString);
    
  
    /**
     * Returns a primitive long, which cannot express absence, so a missing StreamTTL can only be
     * told apart from a stored value through isSetStreamTTL.
     */
    long getStreamTTL();
    
    org.apache.xmlbeans.XmlLong xgetStreamTTL();
    
    
    /**
     * True while the optional StreamTTL is present; unsetStreamTTL clears it, and setStreamTTL or
     * xsetStreamTTL make it present again.
     */
    boolean isSetStreamTTL();
    

    void setStreamTTL(long streamTTL);
    

    void xsetStreamTTL(org.apache.xmlbeans.XmlLong streamTTL);
    
    
    void unsetStreamTTL();
    
    
    /**
     * Same optional long pattern as StreamTTL: read the value with getTTL and check isSetTTL to
     * know whether it was present at all.
     */
    long getTTL();
    
    
    org.apache.xmlbeans.XmlLong xgetTTL();
    
  
    boolean isSetTTL();
        

    void setTTL(long ttl);
    
  
    void xsetTTL(org.apache.xmlbeans.XmlLong ttl);
    
  
    void unsetTTL();
    
 
    /**
     * Held as an int, unlike the long settings above, and read back as an XmlInt by
     * xgetSoapOverJmsTmo, so values outside the int range cannot be passed to setSoapOverJmsTmo.
     */
    int getSoapOverJmsTmo();
    

    org.apache.xmlbeans.XmlInt xgetSoapOverJmsTmo();
    
   
    boolean isSetSoapOverJmsTmo();
    

    void setSoapOverJmsTmo(int soapOverJmsTmo);
    

    void xsetSoapOverJmsTmo(org.apache.xmlbeans.XmlInt soapOverJmsTmo);
    

    void unsetSoapOverJmsTmo();
    
   
    /**
     * Optional int with its own isSet and unset; a returned value says nothing about presence
     * until isSetConcurrentProducers is checked.
     */
    int getConcurrentProducers();
    

    org.apache.xmlbeans.XmlInt xgetConcurrentProducers();
    

    boolean isSetConcurrentProducers();
    

    void setConcurrentProducers(int concurrentProducers);
    

    void xsetConcurrentProducers(org.apache.xmlbeans.XmlInt concurrentProducers);
    
    
    void unsetConcurrentProducers();
    
    
    /**
     * Also returns a primitive int; check isSetConcurrentConsumers to tell an absent setting from
     * a stored value.
     */
    int getConcurrentConsumers();
    

    org.apache.xmlbeans.XmlInt xgetConcurrentConsumers();
    

    boolean isSetConcurrentConsumers();
    

    void setConcurrentConsumers(int concurrentConsumers);
    
    
    void xsetConcurrentConsumers(org.apache.xmlbeans.XmlInt concurrentConsumers);
    
    
    void unsetConcurrentConsumers();
    
  
    /**
     * Held as a long, like the TTL settings; the interface itself puts no limit on which long
     * values may be set.
     */
    long getAckMode();
    

    org.apache.xmlbeans.XmlLong xgetAckMode();
    

    boolean isSetAckMode();
    

    void setAckMode(long ackMode);
    

    void xsetAckMode(org.apache.xmlbeans.XmlLong ackMode);
    

    void unsetAckMode();
    

    /**
     * Exposes no scalar value and has no xget or xset pair, only a generic XmlObject, so the typed
     * information this interface gives about NonPersistent is whether it is present, from
     * isSetNonPersistent.
     */
    org.apache.xmlbeans.XmlObject getNonPersistent();
    

    boolean isSetNonPersistent();
    

    void setNonPersistent(org.apache.xmlbeans.XmlObject nonPersistent);
    

    /**
     * Creates an empty NonPersistent child and returns it; this makes the element present when
     * there is no existing XmlObject to pass to setNonPersistent.
     */
    org.apache.xmlbeans.XmlObject addNewNonPersistent();
    

    void unsetNonPersistent();
    
  
    /**
     * Follows the same presence-only pattern as NonPersistent: addNewDurable creates it,
     * isSetDurable tests it and unsetDurable removes it.
     */
    org.apache.xmlbeans.XmlObject getDurable();
    
 
    boolean isSetDurable();
    

    void setDurable(org.apache.xmlbeans.XmlObject durable);
    

    org.apache.xmlbeans.XmlObject addNewDurable();
    
 
    void unsetDurable();
    

    /**
     * Optional int, like the concurrency settings; getMaxConnections alone cannot show whether it
     * was present, so pair it with isSetMaxConnections.
     */
    int getMaxConnections();
    
  
    org.apache.xmlbeans.XmlInt xgetMaxConnections();
    
  
    boolean isSetMaxConnections();
    
  
    void setMaxConnections(int maxConnections);
    
  
    void xsetMaxConnections(org.apache.xmlbeans.XmlInt maxConnections);
    
    
    void unsetMaxConnections();
    
 
    /**
     * Static entry points for Client. Each method asks the context type loader, which XMLBeans
     * bases on the current thread's context class loader, to do the work with Client.type, then
     * casts the result to Client.
     */
    public static final class Factory
    {
        /**
         * Builds an empty Client with default options (null is passed); its settings are then
         * filled in through the set and addNew methods.
         */
        public static com.sap.iotservices.xsd.config.Client newInstance()
        {
          return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.config.Client.type, null);
        }
        
 
        public static com.sap.iotservices.xsd.config.Client newInstance(org.apache.xmlbeans.XmlOptions options)
        {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.config.Client.type, options);
        }
        
     
        /**
         * Parses the whole string against Client.type, and malformed XML is reported as
         * XmlException. The overload with options forwards them to the loader where this one
         * passes null.
         */
        public static com.sap.iotservices.xsd.config.Client parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                xmlAsString,
                com.sap.iotservices.xsd.config.Client.type,
                null
            );
        }
        
        /**
         * Same as the previous overload, but forwards the caller's XmlOptions, such as an error
         * listener, to the loader.
         */
        public static com.sap.iotservices.xsd.config.Client parse(
            java.lang.String xmlAsString, 
            org.apache.xmlbeans.XmlOptions options
        ) throws org.apache.xmlbeans.XmlException {
           
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                xmlAsString, com.sap.iotservices.xsd.config.Client.type, options);
        }
        
   
        /**
         * Reads the file's content; besides XmlException for bad XML, it declares IOException for
         * failures while reading the file.
         */
        public static com.sap.iotservices.xsd.config.Client parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                file,
                com.sap.iotservices.xsd.config.Client.type,
                null
            );
        }
        
        public static com.sap.iotservices.xsd.config.Client parse(
            java.io.File file,
            org.apache.xmlbeans.XmlOptions options
        ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                file,
                com.sap.iotservices.xsd.config.Client.type,
                options
            );
        }
        
        /**
         * Fetches the content from the URL before parsing, so failures to open or read it surface
         * as IOException.
         */
        public static com.sap.iotservices.xsd.config.Client parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                u,
                com.sap.iotservices.xsd.config.Client.type,
                null
            );
        }
        
        public static com.sap.iotservices.xsd.config.Client parse(
            java.net.URL u,
            org.apache.xmlbeans.XmlOptions options
        ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                u,
                com.sap.iotservices.xsd.config.Client.type,
                options
            );
        }
        
        /**
         * Takes raw bytes, unlike the Reader overload below, which receives characters that are
         * already decoded.
         */
        public static com.sap.iotservices.xsd.config.Client parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                is,
                com.sap.iotservices.xsd.config.Client.type,
                null
            );
        }
        
        public static com.sap.iotservices.xsd.config.Client parse(
            java.io.InputStream is,
            org.apache.xmlbeans.XmlOptions options
        ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                is,
                com.sap.iotservices.xsd.config.Client.type,
                options
            );
        }
        
        /**
         * Takes already decoded characters, so any encoding named in the XML declaration cannot
         * change how this text is read.
         */
        public static com.sap.iotservices.xsd.config.Client parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                r,
                com.sap.iotservices.xsd.config.Client.type,
                null
            );
        }
        
        public static com.sap.iotservices.xsd.config.Client parse(
            java.io.Reader r,
            org.apache.xmlbeans.XmlOptions options
        ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                r,
                com.sap.iotservices.xsd.config.Client.type,
                options
            );
        }
        
        /**
         * Parses from a StAX XMLStreamReader and declares only XmlException, unlike the byte and
         * character overloads.
         */
        public static com.sap.iotservices.xsd.config.Client parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                sr,
                com.sap.iotservices.xsd.config.Client.type,
                null
            );
        }
        
        public static com.sap.iotservices.xsd.config.Client parse(
            javax.xml.stream.XMLStreamReader sr,
            org.apache.xmlbeans.XmlOptions options
        ) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                sr,
                com.sap.iotservices.xsd.config.Client.type,
                options
            );
        }
        
        /**
         * Builds the Client from an existing DOM node instead of from serialized text.
         */
        public static com.sap.iotservices.xsd.config.Client parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                node,
                com.sap.iotservices.xsd.config.Client.type,
                null
            );
        }
        
        public static com.sap.iotservices.xsd.config.Client parse(
            org.w3c.dom.Node node,
            org.apache.xmlbeans.XmlOptions options
        ) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                node,
                com.sap.iotservices.xsd.config.Client.type,
                options
            );
        }
        
        /**
         * Takes the XMLBeans XMLInputStream type and may also throw that package's
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.config.Client parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                xis,
                com.sap.iotservices.xsd.config.Client.type,
                null
            );
        }
        
        public static com.sap.iotservices.xsd.config.Client parse(
            org.apache.xmlbeans.xml.stream.XMLInputStream xis,
            org.apache.xmlbeans.XmlOptions options
        ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.config.Client) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                xis,
                com.sap.iotservices.xsd.config.Client.type,
                options
            );
        }
        
        /**
         * Does not build a Client: it wraps the given stream so that events read through it are
         * validated against Client.type as they pass.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.config.Client.type, null);
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            org.apache.xmlbeans.xml.stream.XMLInputStream xis,
            org.apache.xmlbeans.XmlOptions options
        ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.config.Client.type, options);
        }
        
        /**
         * The private constructor makes Factory a holder of static methods only.
         */
        private Factory() {  }
    }
}
