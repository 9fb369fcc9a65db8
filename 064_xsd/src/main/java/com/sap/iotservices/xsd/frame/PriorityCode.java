package com.sap.iotservices.xsd.frame;

import java.io.File;
import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.w3c.dom.Node;

/**
 * An XML priorityCode.
 *
 * This is a complex type.
 */
public interface PriorityCode extends XmlObject {
    /**
     * Looks up this type's schema descriptor once, when the interface is first loaded, using the
     * class loader that loaded PriorityCode. The type-system name and the handle
     * "prioritycodec0betype" must match the compiled schema resources on that loader's classpath.
     * If they don't, this initializer fails and every use of PriorityCode fails with it.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PriorityCode.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("prioritycodec0betype");

    /**
     * Gets the "code" element
     */
    long getCode();

    /**
     * Gets (as xml) the "code" element
     */
    Priority xgetCode();

    /**
     * Sets the "code" element
     */
    void setCode(long code);

    /**
     * Sets (as xml) the "code" element
     */
    void xsetCode(Priority code);

    /**
     * Gets the "name" element
     */
    PriorityCode.Name.Enum getName();

    /**
     * Gets (as xml) the "name" element
     */
    PriorityCode.Name xgetName();

    /**
     * Sets the "name" element
     */
    void setName(PriorityCode.Name.Enum name);

    /**
     * Sets (as xml) the "name" element
     */
    void xsetName(PriorityCode.Name name);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        public static com.sap.iotservices.xsd.frame.PriorityCode newInstance() {
            // Creates an empty, unattached PriorityCode with default options. Its code and name
            // stay unset until a setter is called.
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityCode newInstance(XmlOptions options) {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static com.sap.iotservices.xsd.frame.PriorityCode parse(java.lang.String xmlAsString) throws XmlException {
            // The result is cast to PriorityCode because the parse is bound to this schema type.
            // Malformed XML raises XmlException.
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityCode parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityCode parse(File file) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityCode parse(File file, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityCode parse(java.net.URL u) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityCode parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        /**
         * @param is the inputstream from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityCode parse(java.io.InputStream is) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityCode parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        /**
         * @param r the reader from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityCode parse(java.io.Reader r) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityCode parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityCode parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityCode parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * @param node the node from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityCode parse(Node node) throws XmlException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityCode parse(Node node, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static com.sap.iotservices.xsd.frame.PriorityCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.PriorityCode) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Wraps the stream so events are checked against this type as they are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * The constructor is private because the class holds only static factory methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * An XML name.
     *
     * This is an atomic type that is a restriction of xs:string.
     */
    public interface Name extends XmlString {
        /**
         * This is the descriptor for the restricted string type of the "name" element. It is
         * resolved from the same type system as PriorityCode.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Name.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("namec265elemtype");

        /**
         * Returns the current value as the shared Enum singleton from the table.
         */
        org.apache.xmlbeans.StringEnumAbstractBase enumValue();

        /**
         * Stores the given enum's string as this element's text.
         */
        void set(org.apache.xmlbeans.StringEnumAbstractBase e);

        /**
         * These constants are resolved through Enum.forString while the interface initializes.
         * Each string must exactly match an entry in Enum.table, including case and underscores. A
         * string with no matching entry leaves that constant null rather than throwing.
         */
        static final Enum IPC_MSG_PRIO_MAX = Enum.forString("ipcMsgPrio_Max");
        static final Enum IPC_MSG_PRIO_1 = Enum.forString("ipcMsgPrio_1");
        static final Enum IPC_MSG_PRIO_2 = Enum.forString("ipcMsgPrio_2");
        static final Enum IPC_MSG_PRIO_3 = Enum.forString("ipcMsgPrio_3");
        static final Enum IPC_MSG_PRIO_NORMAL = Enum.forString("ipcMsgPrio_Normal");
        static final Enum IPC_MSG_PRIO_5 = Enum.forString("ipcMsgPrio_5");
        static final Enum IPC_MSG_PRIO_6 = Enum.forString("ipcMsgPrio_6");
        static final Enum IPC_MSG_PRIO_MIN = Enum.forString("ipcMsgPrio_Min");
        static final Enum IPC_MSG_PRIO_UNKNOWN = Enum.forString("ipcMsgPrio_Unknown");

        /**
         * These mirror the int codes on Enum so callers can switch on Name constants without
         * naming the nested class. Each one must stay equal to its Enum counterpart.
         */
        static final int INT_IPC_MSG_PRIO_MAX = Enum.INT_IPC_MSG_PRIO_MAX;
        static final int INT_IPC_MSG_PRIO_1 = Enum.INT_IPC_MSG_PRIO_1;
        static final int INT_IPC_MSG_PRIO_2 = Enum.INT_IPC_MSG_PRIO_2;
        static final int INT_IPC_MSG_PRIO_3 = Enum.INT_IPC_MSG_PRIO_3;
        static final int INT_IPC_MSG_PRIO_NORMAL = Enum.INT_IPC_MSG_PRIO_NORMAL;
        static final int INT_IPC_MSG_PRIO_5 = Enum.INT_IPC_MSG_PRIO_5;
        static final int INT_IPC_MSG_PRIO_6 = Enum.INT_IPC_MSG_PRIO_6;
        static final int INT_IPC_MSG_PRIO_MIN = Enum.INT_IPC_MSG_PRIO_MIN;
        static final int INT_IPC_MSG_PRIO_UNKNOWN = Enum.INT_IPC_MSG_PRIO_UNKNOWN;

        /**
         * Enumeration value class for com.sap.iotservices.xsd.frame.PriorityCode$Name.
         * These enum values can be used as follows:
         * <pre>
         * enum.toString(); // returns the string value of the enum
         * enum.intValue(); // returns an int value, useful for switches
         * // e.g., case Enum.INT_IPC_MSG_PRIO_MAX
         * Enum.forString(s); // returns the enum value for a string
         * Enum.forInt(i); // returns the enum value for an int
         * </pre>
         * Enumeration objects are immutable singleton objects that
         * can be compared using == object equality. They have no
         * public constructor. See the constants defined within this
         * class for all the valid values.
         */
        static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
            /**
             * Returns the enum value for a string, or null if none.
             */
            public static Enum forString(java.lang.String s) {
                // The lookup is by the exact schema string. An unknown string returns null, so
                // callers must check before using intValue().
                return (Enum) table.forString(s);
            }

            /**
             * Returns the enum value corresponding to an int, or null if none.
             */
            public static Enum forInt(int i) {
                // An unknown int returns null rather than throwing.
                return (Enum) table.forInt(i);
            }

            /**
             * The constructor is private so that only the table entries can be instances.
             */
            private Enum(java.lang.String s, int i) {
                super(s, i);
            }

            /**
             * The codes run from 1 to 9 in the same order as the table below. Enum.forInt returns
             * null for 0, for negative numbers and for anything above 9. For example, forInt(5)
             * returns IPC_MSG_PRIO_NORMAL. Renumbering a code changes what an already stored int
             * resolves to.
             */
            static final int INT_IPC_MSG_PRIO_MAX = 1;
            static final int INT_IPC_MSG_PRIO_1 = 2;
            static final int INT_IPC_MSG_PRIO_2 = 3;
            static final int INT_IPC_MSG_PRIO_3 = 4;
            static final int INT_IPC_MSG_PRIO_NORMAL = 5;
            static final int INT_IPC_MSG_PRIO_5 = 6;
            static final int INT_IPC_MSG_PRIO_6 = 7;
            static final int INT_IPC_MSG_PRIO_MIN = 8;
            static final int INT_IPC_MSG_PRIO_UNKNOWN = 9;

            /**
             * This table holds the only Enum instances that exist. forString, forInt and
             * readResolve all resolve through it, which is why == comparison works. Every string
             * and every int must be unique. Adding a value here needs a matching INT_ code, a Name
             * constant and an alias above.
             */
            public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                    new org.apache.xmlbeans.StringEnumAbstractBase.Table(
                            new Enum[]{
                                    new Enum("ipcMsgPrio_Max", INT_IPC_MSG_PRIO_MAX),
                                    new Enum("ipcMsgPrio_1", INT_IPC_MSG_PRIO_1),
                                    new Enum("ipcMsgPrio_2", INT_IPC_MSG_PRIO_2),
                                    new Enum("ipcMsgPrio_3", INT_IPC_MSG_PRIO_3),
                                    new Enum("ipcMsgPrio_Normal", INT_IPC_MSG_PRIO_NORMAL),
                                    new Enum("ipcMsgPrio_5", INT_IPC_MSG_PRIO_5),
                                    new Enum("ipcMsgPrio_6", INT_IPC_MSG_PRIO_6),
                                    new Enum("ipcMsgPrio_Min", INT_IPC_MSG_PRIO_MIN),
                                    new Enum("ipcMsgPrio_Unknown", INT_IPC_MSG_PRIO_UNKNOWN),
                            }
                    );
            /**
             * This must stay at 1L so Enum values serialized earlier can still be read back.
             */
            private static final long serialVersionUID = 1L;

            /**
             * Deserialization would otherwise create a second copy of a constant. Swapping it for
             * the table entry with the same int keeps == comparisons true. An int that is no
             * longer in the table resolves to null.
             */
            private java.lang.Object readResolve() {
                return forInt(intValue());
            }
        } // end enum class Enum

        /**
             * A factory class with static methods for creating instances
             * of this type.
             */
        public static final class Factory {
            /**
             * Builds a Name from a plain value such as a string or an Enum. Whether the value is
             * checked against the allowed strings is decided by the schema type, not here.
             */
            public static com.sap.iotservices.xsd.frame.PriorityCode.Name newValue(java.lang.Object obj) {
                return (com.sap.iotservices.xsd.frame.PriorityCode.Name) type.newValue(obj);
            }

            public static com.sap.iotservices.xsd.frame.PriorityCode.Name newInstance() {
                return (com.sap.iotservices.xsd.frame.PriorityCode.Name) XmlBeans.getContextTypeLoader().newInstance(type, null);
            }

            /**
             * The options are passed through to the context type loader without change.
             */
            public static com.sap.iotservices.xsd.frame.PriorityCode.Name newInstance(XmlOptions options) {
                return (com.sap.iotservices.xsd.frame.PriorityCode.Name) XmlBeans.getContextTypeLoader().newInstance(type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }
}
