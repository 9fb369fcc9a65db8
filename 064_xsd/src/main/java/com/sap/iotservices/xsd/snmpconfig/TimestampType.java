package com.sap.iotservices.xsd.snmpconfig;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * An XML TimestampType.
 *
 * This is an atomic type that is a restriction of XmlString.
 */
public interface TimestampType extends XmlString
{
    /**
     * The schema type for the string enumeration, resolved from the same type system as the
     * document types.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(TimestampType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("timestamptype7c1ctype");
    
    /**
     * Returns the current value as an enum object. Compare the result with the constants below
     * using ==.
     */
    StringEnumAbstractBase enumValue();
    /**
     * Stores the given enum constant as this value's string content.
     */
    void set(StringEnumAbstractBase e);
    
    /**
     * Built by looking up the Enum table, so the Enum class initializes before these constants. A
     * name that is not in the table would make the constant null. Lookups match exact strings, so
     * "unixtimestamp" would not match.
     */
    static final Enum UNIX_TIMESTAMP = Enum.forString("UnixTimestamp");
    static final Enum JAVA_TIMESTAMP = Enum.forString("JavaTimestamp");
    static final Enum STRING = Enum.forString("String");
    
    /**
     * Int mirrors of the Enum codes for use in switch statements; each must stay equal to the
     * matching code inside Enum.
     */
    static final int INT_UNIX_TIMESTAMP = Enum.INT_UNIX_TIMESTAMP;
    static final int INT_JAVA_TIMESTAMP = Enum.INT_JAVA_TIMESTAMP;
    static final int INT_STRING = Enum.INT_STRING;
    
    /**
     * Enumeration value class for com.sap.iotservices.xsd.snmpconfig.TimestampType.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_UNIX_TIMESTAMP
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the constants defined within this
     * class for all the valid values.
     */
    public static final class Enum extends StringEnumAbstractBase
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
         * Private, so the three entries in the table are the only instances. This is what keeps ==
         * comparison valid.
         */
        private Enum(java.lang.String s, int i)
            { super(s, i); }
        
        /**
         * Codes run 1 to 3. Each must be unique, because forInt and readResolve map a code back to
         * exactly one entry.
         */
        static final int INT_UNIX_TIMESTAMP = 1;
        static final int INT_JAVA_TIMESTAMP = 2;
        static final int INT_STRING = 3;
        
        /**
         * The only registry of valid values. Adding a value means adding an entry here, a code
         * above, and matching constants in the outer interface.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("UnixTimestamp", INT_UNIX_TIMESTAMP),
                new Enum("JavaTimestamp", INT_JAVA_TIMESTAMP),
                new Enum("String", INT_STRING),
            }
        );
        /**
         * Fixed so that serialized enum values stay readable.
         */
        private static final long serialVersionUID = 1L;
        /**
         * After deserialization, swaps the new copy for the shared instance that has the same
         * code, so == comparison still works.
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
         * Converts a plain object to this type; for example, the string "String" yields a value
         * whose enumValue is STRING.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType newValue(java.lang.Object obj) { return (TimestampType) type.newValue( obj ); }
        
        /**
         * Creates an empty value through the thread's context type loader.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType newInstance() { return (TimestampType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Options apply only to creating this value; null acts like the no-argument form.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType newInstance(XmlOptions options) { return (TimestampType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(java.lang.String xmlAsString) throws XmlException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * Text outside the three allowed strings may be rejected with XmlException, depending on
         * the validation options.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(java.io.File file) throws XmlException, IOException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /**
         * The given options control parsing of the file.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(java.io.File file, XmlOptions options) throws XmlException, IOException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * The URL is read during this call, so access errors surface as IOException.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(java.net.URL u) throws XmlException, IOException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        /**
         * The given options control parsing of the content read from the URL.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * The stream is read from its current position; the caller keeps ownership of it.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(java.io.InputStream is) throws XmlException, IOException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        /**
         * The given options control parsing of the stream.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * Reads characters that are already decoded.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(java.io.Reader r) throws XmlException, IOException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        /**
         * The given options control parsing of the reader's content.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Parsing starts from the StAX reader's current event.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        /**
         * The given options control parsing from the StAX reader.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Builds the value from an existing DOM node.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(org.w3c.dom.Node node) throws XmlException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        /**
         * The given options control parsing from the DOM node.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Uses the XMLBeans XMLInputStream interface and can also throw its XMLStreamException.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(XMLInputStream xis) throws XmlException, XMLStreamException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /**
         * The given options control parsing from the XMLInputStream.
         */
        public static com.sap.iotservices.xsd.snmpconfig.TimestampType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException { return (TimestampType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Wraps the stream so that events are checked against this type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /**
         * Same as the one-argument form, with options controlling the validation.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Private so that the class holds only static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
