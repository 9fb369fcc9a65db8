package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * XMLBeans binding for a status element that pairs a numeric status code with a named state;
 * instances come only from the nested Factory, never from direct construction.
 */
public interface NetStatusTypeCode extends XmlObject
{
    /**
     * Resolved once when the interface loads, through the class loader that loaded this interface,
     * so the type system must be reachable from that same loader or every factory and parse call
     * here fails.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(NetStatusTypeCode.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("netstatustypecode50fdtype");

    /**
     * Returns the code as a plain long; use xgetCode when the typed XML value or its validity is
     * needed.
     */
    public long getCode();

    /**
     * The typed accessor hands back the live NetStatusType node, so changes made through it affect
     * this document.
     */
    public NetStatusType xgetCode();

    public void setCode(long code);

    public void xsetCode(NetStatusType code);

    /**
     * Returns null when the name text matches none of the three enumeration strings.
     */
    public Name.Enum getName();

    public Name xgetName();

    /**
     * Accepts only the Enum constants below, which keeps the stored text within the allowed
     * enumeration.
     */
    public void setName(Name.Enum name);

    public void xsetName(Name name);

    /**
     * The name element, a string restricted to an enumeration.
     * <p>(total 3 enumeration values)
     */
    public interface Name extends XmlString
    {
        /**
         * This handle and the outer one come from the same type system name, so both must be
         * regenerated together.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Name.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("namebba4elemtype");

        /**
         * Built through Enum.forString, so each constant is the same singleton held in Enum.table
         * and can be compared with ==.
         */
        public static final Enum UNKNOWN = Enum.forString("unknown");
        public static final Enum ONLINE = Enum.forString("online");
        public static final Enum OFFLINE = Enum.forString("offline");

        /**
         * These ints must stay equal to the Enum.INT_ values below; switch statements on
         * intValue() rely on the match.
         */
        public static final int INT_UNKNOWN = 1;
        public static final int INT_ONLINE = 2;
        public static final int INT_OFFLINE = 3;

        /**
         * Returns the current value as the shared enum object; callers cast it to Name.Enum.
         */
        public StringEnumAbstractBase enumValue();

        /**
         * Sets the element text from the given enum's string value.
         */
        public void set(StringEnumAbstractBase e);

        /**
         * Enumeration value class for com.sap.iotservices.xsd.ws.proxy.NetStatusTypeCode$Name.
         * These enum values can be used as follows:
         * <pre>
         * enum.toString(); // returns the string value of the enum
         * enum.intValue(); // returns an int value, useful for switches
         * // e.g., case Enum.INT_UNKNOWN
         * Enum.forString(s); // returns the enum value for a string
         * Enum.forInt(i); // returns the enum value for an int
         * </pre>
         * Enumeration objects are immutable singleton objects that
         * can be compared using == object equality. They have no
         * public constructor. See the constant definitions
         * above for all possible enum values.
         */
        public static final class Enum extends StringEnumAbstractBase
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
             * Private so the only instances are the three in table; forString and forInt stay the
             * single lookup path.
             */
            private Enum(String s, int i)
                { super(s, i); }

            /**
             * Package-private copies used to build table; for example "online" is stored with int
             * 2, so forInt(2) and forString("online") return the same object.
             */
            static final int INT_UNKNOWN = 1;
            static final int INT_ONLINE = 2;
            static final int INT_OFFLINE = 3;

            /**
             * Order and ints here define the mapping; a string or int absent from this array makes
             * forString or forInt return null.
             */
            public static final StringEnumAbstractBase.Table table =
                new StringEnumAbstractBase.Table
            (
                new Enum[]
                {
                  new Enum("unknown", INT_UNKNOWN),
                  new Enum("online", INT_ONLINE),
                  new Enum("offline", INT_OFFLINE),
                }
            );
            /**
             * Kept at 1 so serialized enum values stay readable.
             */
            private static final long serialVersionUID = 1L;
            /**
             * Deserialization would otherwise create a second object with the same value and break
             * == comparison, so it is swapped for the table singleton by its int.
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
             * Converts obj to a Name of this schema type; whether obj is accepted depends on the
             * type's enumeration.
             */
            public static Name newValue(Object obj) {
              return (Name) type.newValue( obj ); }

            public static Name newInstance() {
              // Uses the thread's context type loader, so the schema type must be resolvable from
              // that loader.
              return (Name) XmlBeans.getContextTypeLoader().newInstance( type, null ); }

            public static Name newInstance(XmlOptions options) {
              return (Name) XmlBeans.getContextTypeLoader().newInstance( type, options ); }

            /**
             * Only static methods are used, so instantiation is blocked.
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
         * Creates an empty instance with no code or name set.
         */
        public static NetStatusTypeCode newInstance() {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().newInstance( NetStatusTypeCode.type, null ); }

        public static NetStatusTypeCode newInstance(XmlOptions options) {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().newInstance( NetStatusTypeCode.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static NetStatusTypeCode parse(java.lang.String xmlAsString) throws XmlException {
          // Parsing against NetStatusTypeCode.type makes the result castable; input of another
          // document type fails in parse with XmlException rather than at the cast.
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( xmlAsString, NetStatusTypeCode.type, null ); }

        /** @param xmlAsString the string value to parse */
        public static NetStatusTypeCode parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( xmlAsString, NetStatusTypeCode.type, options ); }

        /** @param file the file from which to load an xml document */
        public static NetStatusTypeCode parse(java.io.File file) throws XmlException, java.io.IOException {
          // The file is read and parsed in one call; read errors surface as IOException and
          // malformed XML as XmlException.
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( file, NetStatusTypeCode.type, null ); }

        /** @param file the file from which to load an xml document */
        public static NetStatusTypeCode parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( file, NetStatusTypeCode.type, options ); }

        public static NetStatusTypeCode parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( u, NetStatusTypeCode.type, null ); }

        public static NetStatusTypeCode parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( u, NetStatusTypeCode.type, options ); }

        public static NetStatusTypeCode parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( is, NetStatusTypeCode.type, null ); }

        public static NetStatusTypeCode parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( is, NetStatusTypeCode.type, options ); }

        public static NetStatusTypeCode parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( r, NetStatusTypeCode.type, null ); }

        public static NetStatusTypeCode parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( r, NetStatusTypeCode.type, options ); }

        /**
         * Reads from the current position of the StAX reader, so the caller decides where parsing
         * starts.
         */
        public static NetStatusTypeCode parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( sr, NetStatusTypeCode.type, null ); }

        public static NetStatusTypeCode parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( sr, NetStatusTypeCode.type, options ); }

        public static NetStatusTypeCode parse(org.w3c.dom.Node node) throws XmlException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( node, NetStatusTypeCode.type, null ); }

        public static NetStatusTypeCode parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( node, NetStatusTypeCode.type, options ); }

        public static NetStatusTypeCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( xis, NetStatusTypeCode.type, null ); }

        public static NetStatusTypeCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (NetStatusTypeCode) XmlBeans.getContextTypeLoader().parse( xis, NetStatusTypeCode.type, options ); }

        /**
         * Wraps the stream so it is checked against this type while being read, rather than after
         * a full parse.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NetStatusTypeCode.type, null ); }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NetStatusTypeCode.type, options ); }

        /**
         * Only static methods are used, so instantiation is blocked.
         */
        private Factory() { } // No instance of this class allowed
    }
}
