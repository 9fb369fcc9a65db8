package com.sap.iotservices.xsd.ws.proxy;

/**
 * An XML portDirCode.
 *
 * This is a complex type.
 */
public interface PortDirCode extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once at interface initialisation through this class's loader. The type-system name
     * and handle must match the compiled schema resources, or loading PortDirCode fails before any
     * factory call can run.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(PortDirCode.class.getClassLoader(),
                                                              "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("portdircoded640type");
    
    /**
     * Gets the "code" element
     */
    long getCode();
    
    /**
     * Gets (as xml) the "code" element
     */
    PortDirType xgetCode();
    
    /**
     * Sets the "code" element
     */
    void setCode(long code);
    
    /**
     * Sets (as xml) the "code" element
     */
    void xsetCode(PortDirType code);
    
    /**
     * Gets the "name" element
     */
    com.sap.iotservices.xsd.ws.proxy.PortDirCode.Name.Enum getName();
    
    /**
     * Gets (as xml) the "name" element
     */
    com.sap.iotservices.xsd.ws.proxy.PortDirCode.Name xgetName();
    
    /**
     * Sets the "name" element
     */
    void setName(com.sap.iotservices.xsd.ws.proxy.PortDirCode.Name.Enum name);
    
    /**
     * Sets (as xml) the "name" element
     */
    void xsetName(com.sap.iotservices.xsd.ws.proxy.PortDirCode.Name name);
    
    /**
     * An XML name.
     *
     * This is an atomic string type restricted to the values "inout", "in" and "out".
     */
    public interface Name extends org.apache.xmlbeans.XmlString
    {
        /**
         * Resolved once, when the interface is initialised, from the compiled schema type system
         * found through this interface's class loader. If that type system or handle cannot be
         * found, initialisation of Name fails, and so does every use of its constants.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Name.class.getClassLoader(),
                                                                  "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("name0a27elemtype");
        
        /**
         * Returns the stored value as one of the shared Enum objects. A value outside "inout",
         * "in" and "out" has no matching entry.
         */
        org.apache.xmlbeans.StringEnumAbstractBase enumValue();
        /**
         * Accepts any StringEnumAbstractBase. Callers should pass one of this type's own constants
         * so that the stored string is one the schema allows.
         */
        void set(org.apache.xmlbeans.StringEnumAbstractBase e);
        
        /**
         * These are looked up through Enum.forString, so they are the very objects stored in the
         * table and can be compared with ==. A spelling here that is not in the table would leave
         * the constant null.
         */
        static final Enum INOUT = Enum.forString("inout");
        static final Enum IN = Enum.forString("in");
        static final Enum OUT = Enum.forString("out");
        
        /**
         * These copy the Enum codes so callers can switch on Name.INT_* without reaching into the
         * nested class. They must track Enum.INT_* exactly.
         */
        static final int INT_INOUT = Enum.INT_INOUT;
        static final int INT_IN = Enum.INT_IN;
        static final int INT_OUT = Enum.INT_OUT;
        
        /**
         * Enumeration value class for com.sap.iotservices.xsd.ws.proxy.PortDirCode$Name.
         * These enum values can be used as follows:
         * <pre>
         * enum.toString(); // returns the string value of the enum
         * enum.intValue(); // returns an int value, useful for switches
         * // e.g., case Enum.INT_INOUT
         * Enum.forString(s); // returns the enum value for a string
         * Enum.forInt(i); // returns the enum value for an int
         * </pre>
         * Enumeration objects are immutable singleton objects that
         * can be compared using == object equality. They have no
         * public constructor. See the constants defined within this
         * class for all the valid values.
         */
        static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
        {
            /**
             * Returns the enum value for a string, or null if none.
             */
            public static Enum forString(java.lang.String s)
                { return (Enum)table.forString(s); }
            /**
             * Returns the enum value corresponding to an int, or null if none.
             */
            public static Enum forInt(int i)
                { return (Enum)table.forInt(i); }
            
            /**
             * Private, so the three table entries are the only instances that ever exist. That is
             * what makes == comparison reliable.
             */
            private Enum(java.lang.String s, int i)
                { super(s, i); }
            
            /**
             * These codes must stay the same as the ones used in the table and mirrored in Name.
             * Changing one of them changes what forInt returns, and what readResolve maps a
             * serialized value back to.
             */
            static final int INT_INOUT = 1;
            static final int INT_IN = 2;
            static final int INT_OUT = 3;
            
            /**
             * This table is the only source of Enum instances, because the constructor is private.
             * Each string must pair with its own INT_ code. forString("in") finds the entry built
             * with INT_IN (2), and forInt(2) finds the same object. Any string or int that is not
             * listed gives null, not an exception. A new value needs an entry here and a matching
             * constant in Name.
             */
            public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                new org.apache.xmlbeans.StringEnumAbstractBase.Table
            (
                new Enum[]
                {
                    new Enum("inout", INT_INOUT),
                    new Enum("in", INT_IN),
                    new Enum("out", INT_OUT),
                }
            );
            /**
             * A fixed serial version keeps serialized values readable across builds of this class.
             * readResolve still swaps them for the shared instances.
             */
            private static final long serialVersionUID = 1L;
            /**
             * Deserialization would otherwise create a second Enum object with the same value, and
             * == comparison against INOUT, IN or OUT would then fail. Mapping back through
             * forInt(intValue()) returns the single instance held in the table.
             */
            private java.lang.Object readResolve() { return forInt(intValue()); } 
        }
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Builds a value of this restricted string type from obj through the schema type
             * itself. An object that does not convert to one of the allowed strings is not turned
             * into a valid value here.
             */
            public static com.sap.iotservices.xsd.ws.proxy.PortDirCode.Name newValue(java.lang.Object obj) {
              return (com.sap.iotservices.xsd.ws.proxy.PortDirCode.Name) type.newValue( obj ); }
            
            /**
             * Creates a free-standing, empty value through the thread's context type loader, which
             * must be able to see this schema type.
             */
            public static com.sap.iotservices.xsd.ws.proxy.PortDirCode.Name newInstance() {
              return (com.sap.iotservices.xsd.ws.proxy.PortDirCode.Name) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as above, with the caller's options in place of the defaults.
             */
            public static com.sap.iotservices.xsd.ws.proxy.PortDirCode.Name newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.ws.proxy.PortDirCode.Name) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * Private so the factory is only used through its static methods.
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
         * Creates an empty PortDirCode. The "code" and "name" elements are absent until they are
         * set.
         */
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode newInstance() {
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as above, with the caller's options in place of the defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The result is bound to this type. Schema constraints, such as name being only "inout",
          // "in" or "out", are only checked when validate() is called on the result. Malformed XML
          // throws XmlException.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as above, with the caller's options applied while parsing.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the whole file. I/O failures surface as IOException, and bad XML
          // surfaces as XmlException.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the URL and reads from it. Network or I/O failures surface as IOException.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the stream to its end. The caller keeps ownership of the stream and should close
          // it.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character input, so the encoding is already decided by the Reader. The caller closes
          // the Reader.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes events from the reader's current position.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds a new XMLBeans document from the DOM node, using it as the source.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the older XMLBeans stream interface, so its own XMLStreamException can be thrown
          // as well.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.PortDirCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as above, with the caller's options applied.
          return (com.sap.iotservices.xsd.ws.proxy.PortDirCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that its events are checked against this type as they are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as above, with the caller's options applied.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Private so the factory is only used through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
