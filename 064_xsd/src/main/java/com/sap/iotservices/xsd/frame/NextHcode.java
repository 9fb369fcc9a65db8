package com.sap.iotservices.xsd.frame;

import org.apache.xmlbeans.XmlBeans;

/**
 * An XML complex type.
 */
public interface NextHcode extends org.apache.xmlbeans.XmlObject {
    /**
     * The enumerated string type of the "name" element.
     */
    public interface Name extends org.apache.xmlbeans.XmlString {
        /**
         * The nested type for the name element's enumeration is resolved from the same compiled
         * type system as NextHcode, using its own handle.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(Name.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("name2798elemtype");

        /**
         * Returns the current value as an enum constant. It can be cast to NextHcode.Name.Enum.
         */
        org.apache.xmlbeans.StringEnumAbstractBase enumValue();

        /**
         * Accepts only constants of this enumeration. Any other value breaks the schema's
         * restriction on the name element.
         */
        void set(org.apache.xmlbeans.StringEnumAbstractBase e);

        /**
         * These constants are looked up from the table, so a string missing from the table would
         * leave the constant null. The strings must match the table entries exactly, including
         * case.
         */
        public static final Enum NO_HEADER = Enum.forString("noHeader");
        public static final Enum WSN_DATA_HEADER = Enum.forString("wsnDataHeader");
        public static final Enum WSN_NODE_HEADER = Enum.forString("wsnNodeHeader");
        public static final Enum COMM_RESP_HEADER = Enum.forString("commRespHeader");
        /**
         * These public copies let callers use the int codes without referring to the nested Enum
         * class, for example in case labels.
         */
        public static final int INT_NO_HEADER = Enum.INT_NO_HEADER;
        public static final int INT_WSN_DATA_HEADER = Enum.INT_WSN_DATA_HEADER;
        public static final int INT_WSN_NODE_HEADER = Enum.INT_WSN_NODE_HEADER;
        public static final int INT_COMM_RESP_HEADER = Enum.INT_COMM_RESP_HEADER;

        /**
         * Enumeration value class for com.sap.iotservices.xsd.frame.NextHcode$Name.
         * These enum values can be used as follows:
         * <pre>
         * enum.toString(); // returns the string value of the enum
         * enum.intValue(); // returns an int value, useful for switches
         * // e.g., case Enum.INT_NO_HEADER
         * Enum.forString(s); // returns the enum value for a string
         * Enum.forInt(i); // returns the enum value for an int
         * </pre>
         * Enumeration objects are immutable singleton objects that
         * can be compared using == object equality. They have no
         * public constructor. See the constant definitions
         * below for the list of possible enum constants.
         */
        public static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
            /**
             * Returns the enum constant with the specified string value,
             * or null if no constant with this string value is defined.
             */
            public static Enum forString(String s) {
                // Matching is exact and case-sensitive, and an unknown string gives null rather
                // than an exception. Callers must check for null before calling intValue().
                return (Enum) table.forString(s);
            }

            /**
             * Returns the enum constant with the specified int value,
             * or null if no constant with this int value is defined.
             */
            public static Enum forInt(int i) {
                // Any int outside 1 to 4 gives null.
                return (Enum) table.forInt(i);
            }

            /**
             * The constructor is private, so the four table entries are the only instances that
             * can exist. That is why comparing with == is reliable.
             */
            private Enum(String s, int i) {
                super(s, i);
            }

            /**
             * The int codes run 1 to 4 with no gaps. They are meant for switch statements and must
             * stay distinct, because forInt relies on each code matching a single constant.
             */
            static final int INT_NO_HEADER = 1;
            static final int INT_WSN_DATA_HEADER = 2;
            static final int INT_WSN_NODE_HEADER = 3;
            static final int INT_COMM_RESP_HEADER = 4;

            /**
             * The table links each string to its int and Enum instance, and forString and forInt
             * are answered from it. Every new constant must be added both here and as an INT_
             * value, or lookups for it return null.
             */
            public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                    new org.apache.xmlbeans.StringEnumAbstractBase.Table(new Enum[]{
                            new Enum("noHeader", INT_NO_HEADER),
                            new Enum("wsnDataHeader", INT_WSN_DATA_HEADER),
                            new Enum("wsnNodeHeader", INT_WSN_NODE_HEADER),
                            new Enum("commRespHeader", INT_COMM_RESP_HEADER),
                    });
            /**
             * The serialVersionUID is fixed so that serialised values keep reading back when the
             * class is recompiled.
             */
            private static final long serialVersionUID = 1L;

            private Object readResolve() {
                // Deserialisation maps the value back to the instance held in the table. Without
                // this, a deserialised value would be a new object, and == comparisons against
                // NO_HEADER and the other constants would fail.
                return forInt(intValue());
            }
        }

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            public static com.sap.iotservices.xsd.frame.NextHcode.Name newValue(Object obj) {
                // Converts obj with the type's own rules, not through the context type loader. A
                // value that is not one of the four strings does not meet the enumeration.
                return (com.sap.iotservices.xsd.frame.NextHcode.Name) type.newValue(obj);
            }

            public static com.sap.iotservices.xsd.frame.NextHcode.Name newInstance() {
                // Creates an empty Name value. It holds no enum value until set() is called on it.
                return (com.sap.iotservices.xsd.frame.NextHcode.Name) XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.NextHcode.Name.type, null);
            }

            public static com.sap.iotservices.xsd.frame.NextHcode.Name newInstance(org.apache.xmlbeans.XmlOptions options) {
                return (com.sap.iotservices.xsd.frame.NextHcode.Name) XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.NextHcode.Name.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * The type is resolved when NextHcode is first loaded. A missing handle or type system causes
     * every use of NextHcode to fail.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(NextHcode.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("nexthcode6fdftype");

    public static final class Factory {
        public static com.sap.iotservices.xsd.frame.NextHcode newInstance() {
            // The context type loader must see the same compiled schema as this interface, or the
            // cast fails.
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.NextHcode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHcode newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.NextHcode.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static com.sap.iotservices.xsd.frame.NextHcode parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Parses the whole string. XML that does not fit the NextHcode type ends in
            // XmlException and returns nothing.
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.NextHcode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHcode parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.NextHcode.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.NextHcode parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The file is opened, read and closed within this call.
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.NextHcode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHcode parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.NextHcode.type, options);
        }

        public static com.sap.iotservices.xsd.frame.NextHcode parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.NextHcode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHcode parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.NextHcode.type, options);
        }

        /**
         * @param is InputStream  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHcode parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The caller keeps ownership of the stream and must close it after the call returns.
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.NextHcode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHcode parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.NextHcode.type, options);
        }

        /**
         * @param r a Reader  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHcode parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The Reader supplies characters that are already decoded, so an encoding declared in
            // the prolog has no effect here.
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.NextHcode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHcode parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.NextHcode.type, options);
        }

        /**
         * @param sr an XMLStreamReader  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHcode parse(javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            // Parsing starts at the reader's current event, and stream problems arrive as
            // XmlException.
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.NextHcode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHcode parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.NextHcode.type, options);
        }

        /**
         * @param node a Node  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHcode parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.NextHcode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHcode parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.NextHcode.type, options);
        }

        public static com.sap.iotservices.xsd.frame.NextHcode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // This method uses the XmlBeans stream API, so XMLStreamException is declared as well.
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.NextHcode.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHcode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.NextHcode) XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.NextHcode.type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Checks events against the NextHcode type while they are streamed, instead of
            // building an object.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.NextHcode.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.NextHcode.type, options);
        }

        /**
         * Factory is never instantiated. All of its methods are static.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * Gets the "code" element
     */
    long getCode();

    /**
     * Gets (as xml) the "code" element
     */
    com.sap.iotservices.xsd.frame.Next xgetCode();

    /**
     * Sets the "code" element
     */
    void setCode(long code);

    /**
     * Sets (as xml) the "code" element
     */
    void xsetCode(com.sap.iotservices.xsd.frame.Next code);

    /**
     * Gets the "name" element
     */
    com.sap.iotservices.xsd.frame.NextHcode.Name.Enum getName();

    /**
     * Gets (as xml) the "name" element
     */
    com.sap.iotservices.xsd.frame.NextHcode.Name xgetName();

    /**
     * Sets the "name" element
     */
    void setName(com.sap.iotservices.xsd.frame.NextHcode.Name.Enum name);

    /**
     * Sets (as xml) the "name" element
     */
    void xsetName(com.sap.iotservices.xsd.frame.NextHcode.Name name);
}
