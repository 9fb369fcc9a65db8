package com.sap.iotservices.xsd.frame;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * An XML scopeCode.
 *
 * This is a complex type.
 */
public interface ScopeCode extends XmlObject
{
    /**
     * Resolves the compiled schema type by its handle in the named type system, loaded through
     * this interface's own class loader, so the generated schema resources must be visible to that
     * loader or class initialization fails.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(ScopeCode.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("scopecodee400type");
    
    /**
     * Gets the "name" element
     */
    Name.Enum getName();
    
    /**
     * Gets (as xml) the "name" element
     */
    Name xgetName();
    
    /**
     * Sets the "name" element
     */
    void setName(Name.Enum name);
    
    /**
     * Sets (as xml) the "name" element
     */
    void xsetName(Name name);
    
    /**
     * Gets the "code" element
     */
    long getCode();
    
    /**
     * Gets (as xml) the "code" element
     */
    Scope xgetCode();
    
    /**
     * Sets the "code" element
     */
    void setCode(long code);
    
    /**
     * Sets (as xml) the "code" element
     */
    void xsetCode(Scope code);
    
    /**
     * An XML name.
     *
     * This is an atomic type that is a restriction of a string type.
     */
    public interface Name extends XmlString
    {
        /**
         * The nested type is resolved from the same type system as its outer type; the handle
         * identifies the anonymous element type of "name", not a global type.
         */
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(Name.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("name9bb9elemtype");
        
        /**
         * Returns the enumeration value held by this instance, which can be compared with the NODE
         * to UNKNOWN constants by identity.
         */
        StringEnumAbstractBase enumValue();
        /**
         * Sets the value from an enumeration instance; its string form is what is stored in the
         * XML.
         */
        void set(StringEnumAbstractBase e);
        
        /**
         * Each constant is looked up in the shared table rather than constructed, so it is the
         * same instance the table returns and == comparison holds.
         */
        static final Enum NODE = Enum.forString("node");
        static final Enum NETWORK = Enum.forString("network");
        static final Enum MULTI_NETWORK = Enum.forString("multi_network");
        static final Enum SYSTEM = Enum.forString("system");
        static final Enum APP_GARDEN = Enum.forString("appGarden");
        static final Enum APPLICATION = Enum.forString("application");
        static final Enum UNKNOWN = Enum.forString("unknown");
        
        /**
         * Mirrors the int codes of Enum so callers can switch on Name.INT_* without naming the
         * inner class.
         */
        static final int INT_NODE = Enum.INT_NODE;
        static final int INT_NETWORK = Enum.INT_NETWORK;
        static final int INT_MULTI_NETWORK = Enum.INT_MULTI_NETWORK;
        static final int INT_SYSTEM = Enum.INT_SYSTEM;
        static final int INT_APP_GARDEN = Enum.INT_APP_GARDEN;
        static final int INT_APPLICATION = Enum.INT_APPLICATION;
        static final int INT_UNKNOWN = Enum.INT_UNKNOWN;
        
        /**
         * Enumeration value class for com.sap.iotservices.xsd.frame.ScopeCode$Name.
         * These enum values can be used as follows:
         * <pre>
         * enum.toString(); // returns the string value of the enum
         * enum.intValue(); // returns an int value, useful for switches
         * // e.g., case Enum.INT_NODE
         * Enum.forString(s); // returns the enum value for a string
         * Enum.forInt(i); // returns the enum value for an int
         * </pre>
         * Enumeration objects are immutable singleton objects that
         * can be compared using == object equality. They have no
         * public constructor. See the constants defined within this
         * class for all the valid values.
         */
        static final class Enum extends StringEnumAbstractBase
        {
            /**
             * Returns the enum value for a string, or null if none.
             */
            public static Enum forString(String s)
                { return (Enum)table.forString(s); }
            /**
             * Returns the enum value corresponding to an int, or null if none.
             */
            public static Enum forInt(int i)
                { return (Enum)table.forInt(i); }
            
            /**
             * Private so the table below holds the only instances; any new value must be added
             * there with a unique int code.
             */
            private Enum(String s, int i)
                { super(s, i); }
            
            /**
             * Codes run from 1 to 7 in table order; forInt returns null for any other int,
             * including 0.
             */
            static final int INT_NODE = 1;
            static final int INT_NETWORK = 2;
            static final int INT_MULTI_NETWORK = 3;
            static final int INT_SYSTEM = 4;
            static final int INT_APP_GARDEN = 5;
            static final int INT_APPLICATION = 6;
            static final int INT_UNKNOWN = 7;
            
            /**
             * The string in each entry must match the schema enumeration exactly, case included:
             * forString("appGarden") finds a value, forString("appgarden") returns null.
             */
            public static final StringEnumAbstractBase.Table table =
                new StringEnumAbstractBase.Table
            (
                new Enum[]
                {
                    new Enum("node", INT_NODE),
                    new Enum("network", INT_NETWORK),
                    new Enum("multi_network", INT_MULTI_NETWORK),
                    new Enum("system", INT_SYSTEM),
                    new Enum("appGarden", INT_APP_GARDEN),
                    new Enum("application", INT_APPLICATION),
                    new Enum("unknown", INT_UNKNOWN),
                }
            );
            /**
             * Kept at 1 so serialized values stay readable across builds of this class.
             */
            private static final long serialVersionUID = 1L;
            /**
             * Replaces a deserialized copy with the table instance for the same int, so ==
             * comparison still works after serialization.
             */
            private Object readResolve() { return forInt(intValue()); } 
        }
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Builds a Name from a plain value; the value has to be one of the enumerated strings
             * to be valid for this type.
             */
            public static Name newValue(Object obj) {
              return (Name) type.newValue( obj ); }
            
            /**
             * Creates an empty instance through the context type loader of the current thread.
             */
            public static Name newInstance() {
              return (Name) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            public static Name newInstance(XmlOptions options) {
              return (Name) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * Private so the factory cannot be instantiated; only its static methods are used.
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
         * The instance starts with no name or code; both have to be set before it holds a complete
         * scopeCode.
         */
        public static ScopeCode newInstance() {
          return (ScopeCode) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static ScopeCode newInstance(XmlOptions options) {
          return (ScopeCode) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static ScopeCode parse(java.lang.String xmlAsString) throws XmlException {
          // Every parse variant binds to this type; input whose root is not of this type raises
          // XmlException, and I/O failures surface as IOException where declared.
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static ScopeCode parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static ScopeCode parse(java.io.File file) throws XmlException, java.io.IOException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static ScopeCode parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static ScopeCode parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static ScopeCode parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static ScopeCode parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static ScopeCode parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static ScopeCode parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static ScopeCode parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static ScopeCode parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static ScopeCode parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static ScopeCode parse(org.w3c.dom.Node node) throws XmlException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static ScopeCode parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static ScopeCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static ScopeCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (ScopeCode) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Wraps the stream so that events are checked against this type while they are read;
         * invalid content is reported as an exception during reading.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Private so the factory cannot be instantiated; only its static methods are used.
         */
        private Factory() { } // No instance of this class allowed
    }
}
