package com.sap.iotservices.xsd.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document type.
 * Localname: policytype
 * Java type: com.sap.iotservices.xsd.config.PolicyTypeDocument
 */
public interface PolicyTypeDocument extends XmlObject
{
    /**
     * The type is resolved once, when the interface is first loaded, from the compiled schema type
     * system found through this interface's own class loader; if that system or the handle cannot
     * be found, loading the interface fails and none of the factories below can be used.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader( PolicyTypeDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("policytypec3fcdoctype");

    /**
     * Gets the "policytype" element
     */
    PolicyTypeDocument.PolicyType.Enum getPolicyType();

    /**
     * Gets (as xml) the "policytype" element
     */
    PolicyTypeDocument.PolicyType xgetPolicyType();

    /**
     * Sets the "policytype" element
     */
    void setPolicyType(PolicyTypeDocument.PolicyType.Enum policyType);

    /**
     * Sets (as xml) the "policytype" element
     */
    void xsetPolicyType(PolicyTypeDocument.PolicyType policyType);

    /**
     * The enumerated string type of the "policytype" element.
     */
    public static interface PolicyType extends XmlString
    {
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader( PolicyType.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                .resolveHandle("policytypeb8d4elemtype");

        /**
         * These constants are the same singleton instances held in Enum.table, so callers may
         * compare them with ==; forString returns null for any string not listed in the table.
         */
        Enum DATA_TRAINING = Enum.forString( "DATA_TRAINING" );
        Enum DATA_REP_TIME = Enum.forString( "DATA_REP_TIME" );
        Enum POLLING = Enum.forString( "POLLING" );
        Enum OFF = Enum.forString( "OFF" );

        /**
         * The int codes start at 1, so a value of 0 never names a constant; switch on intValue()
         * with these cases rather than on positions in the table.
         */
        int INT_DATA_TRAINING = Enum.INT_DATA_TRAINING;
        int INT_DATA_REP_TIME = Enum.INT_DATA_REP_TIME;
        int INT_POLLING = Enum.INT_POLLING;
        int INT_OFF = Enum.INT_OFF;

        /**
         * Returns the enumerated value held by this XML value, which can be compared with the
         * constants above.
         */
        StringEnumAbstractBase enumValue();

        void set(StringEnumAbstractBase e);

        /**
         * Enumeration value class for com.sap.iotservices.xsd.config.PolicyTypeDocument$PolicyType.
         * These enum values can be used as follows:
         * <pre>
         * enum.toString(); // returns the string value of the enum
         * enum.intValue(); // returns an int value, useful for switches
         * // e.g., case Enum.INT_DATA_TRAINING
         * Enum.forString(s); // returns the enum value for a string
         * Enum.forInt(i); // returns the enum value for an int
         * </pre>
         * Enumeration objects are immutable singleton objects that
         * can be compared using == object equality. They have no
         * public constructor. See the constant declarations
         * within this class for all the valid values.
         */
        static final class Enum extends StringEnumAbstractBase
        {
            /**
             * Returns the enum value for a string, or null if none.
             */
            public static Enum forString( String s )
                { return (Enum)table.forString( s ); }

            /**
             * Returns the enum value corresponding to an int, or null if none.
             */
            public static Enum forInt( int i )
                { return (Enum)table.forInt( i ); }

            /**
             * The constructor is private so that the four table entries remain the only instances
             * and identity comparison stays valid.
             */
            private Enum( String s, int i )
                { super( s, i ); }

            static final int INT_DATA_TRAINING = 1;
            static final int INT_DATA_REP_TIME = 2;
            static final int INT_POLLING = 3;
            static final int INT_OFF = 4;

            /**
             * Each entry pairs a string with its int code, and both lookups go through this table;
             * adding a value requires a new entry here, a new INT_ constant and a matching Enum
             * constant above, all with the same string and code.
             */
            public static final StringEnumAbstractBase.Table table =
                new StringEnumAbstractBase.Table
            (
                new Enum[]
                {
                    new Enum( "DATA_TRAINING", INT_DATA_TRAINING ),
                    new Enum( "DATA_REP_TIME", INT_DATA_REP_TIME ),
                    new Enum( "POLLING", INT_POLLING ),
                    new Enum( "OFF", INT_OFF ),
                }
            );
            private static final long serialVersionUID = 1L;
            /**
             * Deserialization would otherwise produce a second copy of a constant and break ==
             * comparison, so the copy is swapped for the table entry that has the same int code.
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
             * Converts obj into a value of this restricted string type; whether a string outside
             * the four allowed values is rejected depends on XmlBeans validation rules for the
             * type.
             */
            public static PolicyTypeDocument.PolicyType newValue(Object obj) {
              return (PolicyTypeDocument.PolicyType) type.newValue( obj ); }

            public static PolicyTypeDocument.PolicyType newInstance() {
              return (PolicyTypeDocument.PolicyType) XmlBeans.getContextTypeLoader().newInstance( PolicyTypeDocument.PolicyType.type, null ); }

            public static PolicyTypeDocument.PolicyType newInstance(XmlOptions options) {
              return (PolicyTypeDocument.PolicyType) XmlBeans.getContextTypeLoader().newInstance( PolicyTypeDocument.PolicyType.type, options ); }

            /**
             * The factory only has static methods, so it must never be instantiated.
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
         * Every factory method uses the context type loader, which depends on the current thread's
         * context class loader; if that loader cannot see the schema type system, creating or
         * parsing fails.
         */
        public static PolicyTypeDocument newInstance() {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().newInstance( PolicyTypeDocument.type, null ); }

        public static PolicyTypeDocument newInstance(XmlOptions options) {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().newInstance( PolicyTypeDocument.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static PolicyTypeDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, PolicyTypeDocument.type, null ); }

        public static PolicyTypeDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, PolicyTypeDocument.type, options ); }

        /** @param file the file from which to load an xml document */
        public static PolicyTypeDocument parse(File file) throws XmlException, IOException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( file, PolicyTypeDocument.type, null ); }

        public static PolicyTypeDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( file, PolicyTypeDocument.type, options ); }

        public static PolicyTypeDocument parse(URL u) throws XmlException, IOException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( u, PolicyTypeDocument.type, null ); }

        public static PolicyTypeDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( u, PolicyTypeDocument.type, options ); }

        public static PolicyTypeDocument parse(InputStream is) throws XmlException, IOException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( is, PolicyTypeDocument.type, null ); }

        public static PolicyTypeDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( is, PolicyTypeDocument.type, options ); }

        public static PolicyTypeDocument parse(Reader r) throws XmlException, IOException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( r, PolicyTypeDocument.type, null ); }

        public static PolicyTypeDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( r, PolicyTypeDocument.type, options ); }

        public static PolicyTypeDocument parse(XMLStreamReader sr) throws XmlException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( sr, PolicyTypeDocument.type, null ); }

        public static PolicyTypeDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( sr, PolicyTypeDocument.type, options ); }

        public static PolicyTypeDocument parse(Node node) throws XmlException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( node, PolicyTypeDocument.type, null ); }

        public static PolicyTypeDocument parse(Node node, XmlOptions options) throws XmlException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( node, PolicyTypeDocument.type, options ); }

        public static PolicyTypeDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( xis, PolicyTypeDocument.type, null ); }

        public static PolicyTypeDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (PolicyTypeDocument) XmlBeans.getContextTypeLoader().parse( xis, PolicyTypeDocument.type, options ); }

        /**
         * Wraps the stream so that its events are checked against this document type as they are
         * read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PolicyTypeDocument.type, null ); }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PolicyTypeDocument.type, options ); }

        private Factory() { } // No instance of this class allowed
    }
}
