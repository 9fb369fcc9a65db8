/*
 * Defines the XML Schema string type whose only named values are "PacketDb" and "RetentionDb",
 * which DbDocument.Db uses for its "name" attribute. The static type handle is looked up once in
 * the compiled schema type system found through this interface's class loader. Enum ties each
 * allowed string to a fixed int code through one shared lookup table. The constants below and
 * Enum.forString/forInt all draw from that table, so they hand back the same singleton objects.
 * Factory builds or parses instances against the type handle.
 */
package com.sap.iotservices.xsd.config;

public interface DbType extends org.apache.xmlbeans.XmlString
{
    /**
     * Resolved when the interface is initialized, from the same type system name that DbDocument
     * and DbBckRetPoliciesDocument use. Every Factory method and the Db "name" accessors depend on
     * this handle being found.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                DbType.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("dbtype4ab8type");

    /**
     * Returns the current value as an enum base object; for this type the values come from Enum's
     * table, so callers cast to DbType.Enum and compare with == against PACKET_DB or RETENTION_DB.
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();

    /**
     * Stores the given enum value as this string's content, so only values from Enum's table are
     * meant to be passed here.
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);

    /**
     * Fetched through forString rather than built here, so these constants are the very objects
     * held in Enum.table and == comparisons with parsed values hold.
     */
    static final Enum PACKET_DB = Enum.forString("PacketDb");
    static final Enum RETENTION_DB = Enum.forString("RetentionDb");
    /**
     * Int mirrors of the enum codes for use in switch statements, for example a case on
     * INT_RETENTION_DB matches when intValue() returns 2.
     */
    static final int INT_PACKET_DB = Enum.INT_PACKET_DB;
    static final int INT_RETENTION_DB = Enum.INT_RETENTION_DB;

    /**
     * Enumeration value class for com.sap.iotservices.xsd.config.DbType.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_PACKET_DB
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the constant declarations
     * within this class for all the values.
     */
    final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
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
         * Private, so the only instances are the two built in the table below, which is what makes
         * identity comparison reliable.
         */
        private Enum(java.lang.String s, int i)
            { super(s, i); }

        /**
         * Codes start at 1, so forInt(0) finds no entry and, as documented above, returns null.
         */
        static final int INT_PACKET_DB = 1;
        static final int INT_RETENTION_DB = 2;

        /**
         * Built once when Enum is initialized and shared by forString and forInt. For example,
         * forString("RetentionDb") yields the entry with code 2, and forInt(2) yields that same
         * object. A string or int outside these two entries yields null, so callers must check the
         * result.
         */
        public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
            new org.apache.xmlbeans.StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("PacketDb", INT_PACKET_DB),
                new Enum("RetentionDb", INT_RETENTION_DB),
            }
        );
        /**
         * Fixed serialization version, so a serialized enum stays readable as long as this class
         * keeps the same shape.
         */
        private static final long serialVersionUID = 1L;
        /**
         * On deserialization, swaps the freshly read copy for the table's singleton with the same
         * int code, so == comparisons still work after a serialization round trip.
         */
        private java.lang.Object readResolve() { return forInt(intValue()); }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory
    {
        /**
         * Converts obj through the schema type itself rather than the context type loader, and
         * casts the result to this interface.
         */
        public static com.sap.iotservices.xsd.config.DbType newValue(java.lang.Object obj) {
          return (com.sap.iotservices.xsd.config.DbType) type.newValue( obj ); }

        /**
         * Creates an empty value of this type with default options; content is assigned afterwards
         * through set or the string setters.
         */
        public static com.sap.iotservices.xsd.config.DbType newInstance() {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.DbType.type, null ); }

        /**
         * Same as the default form, but the caller's options control how the value is created.
         */
        public static com.sap.iotservices.xsd.config.DbType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.DbType.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.config.DbType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as XML content of this type with default options; malformed text
          // raises XmlException before any object is returned.
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.DbType.type, null ); }

        /**
         * Each overload taking options passes them to the loader, while its counterpart passes
         * null for default behaviour.
         */
        public static com.sap.iotservices.xsd.config.DbType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.DbType.type, options ); }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.config.DbType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Sources that read from files, URLs, byte streams or readers can also fail with
          // IOException, on top of XmlException for bad content.
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.DbType.type, null ); }

        public static com.sap.iotservices.xsd.config.DbType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.DbType.type, options ); }

        public static com.sap.iotservices.xsd.config.DbType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.DbType.type, null ); }

        public static com.sap.iotservices.xsd.config.DbType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.DbType.type, options ); }

        public static com.sap.iotservices.xsd.config.DbType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.DbType.type, null ); }

        public static com.sap.iotservices.xsd.config.DbType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.DbType.type, options ); }

        public static com.sap.iotservices.xsd.config.DbType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.DbType.type, null ); }

        public static com.sap.iotservices.xsd.config.DbType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.DbType.type, options ); }

        /**
         * Parsing from an existing StAX reader or DOM node declares no IOException, since the
         * caller already holds the source.
         */
        public static com.sap.iotservices.xsd.config.DbType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.DbType.type, null ); }

        public static com.sap.iotservices.xsd.config.DbType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.DbType.type, options ); }

        public static com.sap.iotservices.xsd.config.DbType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.DbType.type, null ); }

        public static com.sap.iotservices.xsd.config.DbType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.DbType.type, options ); }

        public static com.sap.iotservices.xsd.config.DbType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.DbType.type, null ); }

        public static com.sap.iotservices.xsd.config.DbType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.DbType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.DbType.type, options ); }

        /**
         * Wraps the stream so events are checked against this type as they are read, instead of
         * building an object first.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.DbType.type, null ); }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.DbType.type, options ); }

        /**
         * Private constructor keeps Factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }

}
