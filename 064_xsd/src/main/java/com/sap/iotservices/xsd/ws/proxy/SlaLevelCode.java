package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML SlaLevelCode(@).
 *
 * This is a complex type.
 */
public interface SlaLevelCode extends XmlObject
{
    /**
     * Resolved once, when the interface is first loaded, through this interface's own class
     * loader. The system name and the handle must both match the schema type system on that
     * loader's classpath, or class initialization fails and every later use of SlaLevelCode fails
     * with it.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(SlaLevelCode.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("slalevelcodece22type");
    
    /**
     * Gets the "Code" element
     */
    long getCode();
    
    /**
     * Gets (as xml) the "Code" element
     */
    com.sap.iotservices.xsd.ws.proxy.SlaLevel xgetCode();
    
    /**
     * Sets the "Code" element
     */
    void setCode(long code);
    
    /**
     * Sets (as xml) the "Code" element
     */
    void xsetCode(com.sap.iotservices.xsd.ws.proxy.SlaLevel code);
    
    /**
     * Gets the "Name" element
     */
    com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name.Enum getName();
    
    /**
     * Gets (as xml) the "Name" element
     */
    com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name xgetName();
    
    /**
     * Sets the "Name" element
     */
    void setName(com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name.Enum name);
    
    /**
     * Sets (as xml) the "Name" element
     */
    void xsetName(com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name name);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty SlaLevelCode with neither Code nor Name set. It goes through the
         * context type loader, not the loader used for the type field, so both loaders must be
         * able to see the same type system.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode newInstance() {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, null );
        }
        
        /**
         * Same as newInstance(), with the given options applied. Passing null gives the same
         * defaults as the no-argument form.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode newInstance( XmlOptions options ) {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string as a SlaLevelCode. Malformed XML, or content that does not fit
          // this type, is reported as XmlException rather than returned as null.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, null );
        }
        
        /**
         * Same as parse(String), with options. Null options means the defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads and parses the whole file. I/O failures surface as IOException, and XML or type
          // errors as XmlException.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, null );
        }
        
        /**
         * File variant with options. Null options gives the same behaviour as parse(File).
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(java.net.URL u) throws XmlException, java.io.IOException {
          // Fetches the document from the URL and parses it, so the call blocks for as long as the
          // fetch takes.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, null );
        }
        
        /**
         * URL variant with options. Null options means the defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Parses from the stream. The caller still owns the stream and decides when to close it.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, null );
        }
        
        /**
         * InputStream variant with options. Null options means the defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // Parses already-decoded characters, so no byte encoding is detected here. The caller
          // owns the Reader.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, null );
        }
        
        /**
         * Reader variant with options. Null options means the defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Parses starting at the StAX reader's current position. Only XmlException is declared
          // here, because no separate IOException path exists.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, null );
        }
        
        /**
         * XMLStreamReader variant with options. Null options means the defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(org.w3c.dom.Node node) throws XmlException {
          // Builds a SlaLevelCode from an existing DOM node instead of reading text.
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, null );
        }
        
        /**
         * Node variant with options. Null options means the defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, options );
        }
        
        /**
         * Parses from the XMLBeans-specific XMLInputStream. Stream errors arrive as
         * XMLStreamException, separate from XmlException.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, null );
        }
        
        /**
         * XMLInputStream variant with options. Null options means the defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, options );
        }
        
        /**
         * Wraps the stream so that its events are checked against the SlaLevelCode type as they
         * are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, null );
        }
        
        /**
         * Validating wrapper with options. Null options means the defaults.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.type, options );
        }
        
        /**
         * The private constructor keeps the class purely static.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * An XML Name(@).
     *
     * This is an atomic type that is a restriction of com.sap.iotservices.xsd.ws.proxy.SlaLevelCode$Name.
     */
    public interface Name extends org.apache.xmlbeans.XmlString
    {
        /**
         * Resolved from the same type system as SlaLevelCode, so both must be deployed together.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(Name.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("name171belemtype");
        
        /**
         * Returns the value as its Enum singleton, so callers can compare with == or switch on
         * intValue().
         */
        org.apache.xmlbeans.StringEnumAbstractBase enumValue();
        /**
         * Sets the value from an enum constant rather than from a free string.
         */
        void set(org.apache.xmlbeans.StringEnumAbstractBase e);
        
        /**
         * Enum constants are looked up by their exact string. Each spelling must match the table
         * below character for character, or forString returns null and the constant is null.
         */
        static final Enum BRONZE = Enum.forString( "BRONZE" );
        static final Enum SILVER = Enum.forString( "SILVER" );
        static final Enum GOLD = Enum.forString( "GOLD" );
        static final Enum PLATINIUM = Enum.forString( "PLATINIUM" );
        
        /**
         * These mirror Enum's int codes so callers can switch on intValue() without reaching into
         * the nested class.
         */
        static final int INT_BRONZE = Enum.INT_BRONZE;
        static final int INT_SILVER = Enum.INT_SILVER;
        static final int INT_GOLD = Enum.INT_GOLD;
        static final int INT_PLATINIUM = Enum.INT_PLATINIUM;
        
        /**
         * Enumeration value class for com.sap.iotservices.xsd.ws.proxy.SlaLevelCode$Name.
         * These enum values can be used as follows:
         * <pre>
         * enum.toString(); // returns the string value of the enum
         * enum.intValue(); // returns an int value, useful for switches
         * // e.g., case Enum.INT_BRONZE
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
             * Private, so the only instances are the four held in the table below.
             */
            private Enum(java.lang.String s, int i)
                { super(s, i); }
            
            /**
             * The codes start at 1, so forInt(0) or any number outside 1 to 4 returns null.
             * Changing a number changes what forInt returns for serialized or stored ints.
             */
            static final int INT_BRONZE = 1;
            static final int INT_SILVER = 2;
            static final int INT_GOLD = 3;
            static final int INT_PLATINIUM = 4;
            
            /**
             * The single lookup table behind forString and forInt. Every Enum value must be listed
             * here exactly once with its own distinct int.
             */
            public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                new org.apache.xmlbeans.StringEnumAbstractBase.Table
            (
                new Enum[]
                {
                    new Enum("BRONZE", INT_BRONZE),
                    new Enum("SILVER", INT_SILVER),
                    new Enum("GOLD", INT_GOLD),
                    new Enum("PLATINIUM", INT_PLATINIUM),
                }
            );
            /**
             * Fixed, so serialized forms stay readable while the class shape is unchanged.
             */
            private static final long serialVersionUID = 1L;
            /**
             * On deserialization this swaps the new copy for the table's singleton, keeping ==
             * comparison valid. It depends on intValue() being present in the table.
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
             * Converts a Java value into a Name through the schema type. A string outside the four
             * listed values does not match any Enum constant.
             */
            public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name newValue(java.lang.Object obj) {
              return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name) type.newValue( obj ); }
            
            /**
             * Creates an empty Name through the context type loader.
             */
            public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name newInstance() {
              return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name.type, null ); }
            
            /**
             * Same as newInstance(), with options. Null options means the defaults.
             */
            public static com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name newInstance(XmlOptions options) {
              return (com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.SlaLevelCode.Name.type, options ); }
            
            /**
             * The private constructor keeps the class purely static.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
}
