/*
 * Binds an XML schema type that holds five optional values to a Java interface backed by the
 * XMLBeans runtime. The values are three 64-bit integers (memory, store, temp) and two booleans
 * (sendFailIfNoSpace, autoExpandWhenFull). Each value has six accessors: get and set use Java
 * primitives, xget and xset use the XmlLong or XmlBoolean view of the same element, and isSet and
 * unset test for the element and remove it. The nested Factory creates empty instances or parses
 * XML from many sources, and every call goes through the context type loader with the schema type
 * held in type.
 */
package com.sap.iotservices.xsd.config;

/**
 * The interface declares no fields besides the schema type, so every accessor reads or writes the
 * underlying XMLBeans store rather than Java state.
 */
public interface BrokerMemUsage extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is initialized. The type system named by the string is
     * loaded through this interface's own class loader, and the handle is looked up in it. Each
     * Factory method passes this constant to the loader so the result is built as this schema
     * type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(BrokerMemUsage.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("brokermemusage4ee5type");
    
    /**
     * A primitive long cannot express absence, so call isSetMemory to tell a missing element apart
     * from a stored value.
     */
    long getMemory();
    /**
     * Returns the schema-typed XmlLong object for the same element, which can be validated and
     * inspected as XML, unlike the plain long from getMemory.
     */
    org.apache.xmlbeans.XmlLong xgetMemory();
    /**
     * False after unsetMemory or on a fresh instance; it becomes true once either setter writes
     * the element.
     */
    boolean isSetMemory();
    /**
     * Writes the value and adds the element if it is missing.
     */
    void setMemory(long memory);
    void xsetMemory(org.apache.xmlbeans.XmlLong memory);
    /**
     * Removes the element rather than writing zero, so afterwards the value counts as absent, not
     * as 0.
     */
    void unsetMemory();
    
    /**
     * store uses the same six-method pattern as memory and is also a 64-bit long, so a value such
     * as 3000000000, above Integer.MAX_VALUE, fits without overflow.
     */
    long getStore();
    org.apache.xmlbeans.XmlLong xgetStore();
    boolean isSetStore();
    void setStore(long store);
    void xsetStore(org.apache.xmlbeans.XmlLong store);
    /**
     * Removing store leaves memory and temp untouched, because each optional element is unset on
     * its own.
     */
    void unsetStore();
    
    long getTemp();
    org.apache.xmlbeans.XmlLong xgetTemp();
    boolean isSetTemp();
    void setTemp(long temp);
    void xsetTemp(org.apache.xmlbeans.XmlLong temp);
    void unsetTemp();
    
    /**
     * getSendFailIfNoSpace returns a plain boolean, so a false result does not by itself show that
     * the element is present; check isSetSendFailIfNoSpace for that.
     */
    boolean getSendFailIfNoSpace();
    org.apache.xmlbeans.XmlBoolean xgetSendFailIfNoSpace();
    boolean isSetSendFailIfNoSpace();
    void setSendFailIfNoSpace(boolean sendFailIfNoSpace);
    void xsetSendFailIfNoSpace(org.apache.xmlbeans.XmlBoolean sendFailIfNoSpace);
    void unsetSendFailIfNoSpace();
    
    /**
     * Nothing in this interface links autoExpandWhenFull to sendFailIfNoSpace; each flag is read,
     * written and unset independently.
     */
    boolean getAutoExpandWhenFull();
    org.apache.xmlbeans.XmlBoolean xgetAutoExpandWhenFull();
    boolean isSetAutoExpandWhenFull();
    void setAutoExpandWhenFull(boolean autoExpandWhenFull);
    void xsetAutoExpandWhenFull(org.apache.xmlbeans.XmlBoolean autoExpandWhenFull);
    void unsetAutoExpandWhenFull();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty instance with none of the five elements present, so every isSet method
         * reports false until a setter is called.
         */
        public static com.sap.iotservices.xsd.config.BrokerMemUsage newInstance() {
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.BrokerMemUsage.type, null );
        }
        
        /**
         * Passes the caller's XmlOptions straight to the loader; the no-argument form is this same
         * call with null options.
         */
        public static com.sap.iotservices.xsd.config.BrokerMemUsage newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.BrokerMemUsage.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException {
          // The argument is XML text, not a file name; malformed input raises XmlException.
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.BrokerMemUsage.type, null );
        }
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.BrokerMemUsage.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Two failure paths: IOException when the file cannot be read, XmlException when its
          // content does not parse.
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.BrokerMemUsage.type, null );
        }
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.BrokerMemUsage.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the URL and reads from it, so connection and access failures surface as
          // IOException.
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.BrokerMemUsage.type, null );
        }
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.BrokerMemUsage.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads raw bytes and leaves the XML declaration in the content to determine the
          // character encoding.
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.BrokerMemUsage.type, null );
        }
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.BrokerMemUsage.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // A Reader already supplies decoded characters, so an encoding named in the XML
          // declaration does not govern decoding.
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.BrokerMemUsage.type, null );
        }
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.BrokerMemUsage.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
          // Pulls StAX events from the reader; only XmlException is declared because the reader
          // performs the I/O.
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.BrokerMemUsage.type, null );
        }
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.BrokerMemUsage.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException {
          // Builds the instance from an existing DOM node, with no I/O of its own.
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.BrokerMemUsage.type, null );
        }
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.BrokerMemUsage.type, options );
        }
        
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.BrokerMemUsage.type, null );
        }
        public static com.sap.iotservices.xsd.config.BrokerMemUsage parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.BrokerMemUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.BrokerMemUsage.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the event stream so its events are validated against type as they are read; no
          // BrokerMemUsage object is built.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.BrokerMemUsage.type, null );
        }
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.BrokerMemUsage.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
