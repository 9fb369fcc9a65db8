package com.sap.iotservices.xsd.frame;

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
 * An XML ptypeCode(@missing).
 *
 * This is a complex type.
 */
public interface PtypeCode extends XmlObject {
    /**
     * The type is resolved from the schema system by handle through this class's own loader, so
     * the compiled schema resources must be on that loader's path or loading this interface fails.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            PtypeCode.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("ptypecode436atype");

    /**
     * Gets the "code" element
     *
     * @return the value of "code"
     */
    long getCode();

    /**
     * Gets the "code" element
     *
     * @return the "code" element as an XmlObject
     */
    Ptype xgetCode();

    /**
     * Sets the "code" element
     *
     * @param code the "code" element
     */
    void setCode(long code);

    /**
     * Sets the "code" element
     *
     * @param code the new "code" element as an XmlObject
     */
    void xsetCode(Ptype code);

    /**
     * Gets the "name" element
     *
     * @return the value of "name"
     */
    Name.Enum getName();

    /**
     * Gets the "name" element
     *
     * @return the "name" element as an XmlObject
     */
    Name xgetName();

    /**
     * Sets the "name" element
     *
     * @param name the "name" element
     */
    void setName(Name.Enum name);

    /**
     * Sets the "name" element
     *
     * @param name the new "name" element as an XmlObject
     */
    void xsetName(Name name);

    /**
     * An XML name(@missing).
     *
     * This is an atomic type that is a restriction of XmlString.
     */
    interface Name extends XmlString {
        /**
         * The handle here points to the restricted string type of the name element, not to the
         * enclosing complex type.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Name.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("namefb23elemtype");

        /**
         * Each constant is looked up from the table below rather than built anew, so it is the
         * same object that forString returns for that string and can be compared with ==.
         */
        Enum LOG_NODE_CONF = Enum.forString("logNodeConf");
        Enum RAW_PAY = Enum.forString("rawPay");
        Enum EVENT = Enum.forString("event");
        Enum STRING_PAY = Enum.forString("stringPay");
        Enum WSN_CREATION = Enum.forString("wsnCreation");
        Enum POSITION = Enum.forString("position");
        Enum PARSED_MEASURE = Enum.forString("parsedMeasure");
        Enum PARSED_MEASURE_BATCH = Enum.forString("parsedMeasureBatch");
        Enum UNKNOWN = Enum.forString("unknown");

        /**
         * These mirror the Enum codes so that callers can switch on intValue() without naming the
         * nested class; keep both lists in step.
         */
        int INT_LOG_NODE_CONF = Enum.INT_LOG_NODE_CONF;
        int INT_RAW_PAY = Enum.INT_RAW_PAY;
        int INT_EVENT = Enum.INT_EVENT;
        int INT_STRING_PAY = Enum.INT_STRING_PAY;
        int INT_WSN_CREATION = Enum.INT_WSN_CREATION;
        int INT_POSITION = Enum.INT_POSITION;
        int INT_PARSED_MEASURE = Enum.INT_PARSED_MEASURE;
        int INT_PARSED_MEASURE_BATCH = Enum.INT_PARSED_MEASURE_BATCH;
        int INT_UNKNOWN = Enum.INT_UNKNOWN;

        /**
         * Enumeration value class for com.sap.iotservices.xsd.frame.PtypeCode$Name.
         * These enum values can be used as follows:
         * <pre>
         * enum.toString(); // returns the string value of the enum
         * enum.intValue(); // returns an int value, useful for switches
         * // e.g., case Enum.INT_LOG_NODE_CONF
         * Enum.forString(s); // returns the enum value for a string
         * Enum.forInt(i); // returns the enum value for an int
         * </pre>
         * Enumeration objects are immutable singleton objects that
         * can be compared using == object equality. They have no
         * public constructor. See the constant declarations
         * within this class for all the values.
         */
        final class Enum extends StringEnumAbstractBase {
            /**
             * Returns the enum value for a string, or null if none.
             */
            public static Enum forString(String s) {
                // The lookup is by the exact string, so case matters: "rawPay" matches but
                // "RawPay" gives null, and so does a null or empty string.
                return (Enum) table.forString(s);
            }

            /**
             * Returns the enum value corresponding to an int, or null if none.
             */
            public static Enum forInt(int i) {
                // Only 1 to 9 are defined; 0, a negative number or anything above 9 gives null,
                // which callers must handle before switching.
                return (Enum) table.forInt(i);
            }

            /**
             * The constructor is private so the nine objects in the table are the only instances,
             * which is what makes == comparison valid.
             */
            private Enum(String s, int i) {
                super(s, i);
            }

            /**
             * The codes start at 1 and run without gaps; a new value needs the next free number
             * and must also be added to the table and to the constants above.
             */
            static final int INT_LOG_NODE_CONF = 1;
            static final int INT_RAW_PAY = 2;
            static final int INT_EVENT = 3;
            static final int INT_STRING_PAY = 4;
            static final int INT_WSN_CREATION = 5;
            static final int INT_POSITION = 6;
            static final int INT_PARSED_MEASURE = 7;
            static final int INT_PARSED_MEASURE_BATCH = 8;
            static final int INT_UNKNOWN = 9;

            /**
             * The table is built once when the class loads; each string and each int must be
             * unique, or one lookup would shadow another.
             */
            public static final StringEnumAbstractBase.Table table =
                    new StringEnumAbstractBase.Table(
                            new Enum[]{
                                    new Enum("logNodeConf", INT_LOG_NODE_CONF),
                                    new Enum("rawPay", INT_RAW_PAY),
                                    new Enum("event", INT_EVENT),
                                    new Enum("stringPay", INT_STRING_PAY),
                                    new Enum("wsnCreation", INT_WSN_CREATION),
                                    new Enum("position", INT_POSITION),
                                    new Enum("parsedMeasure", INT_PARSED_MEASURE),
                                    new Enum("parsedMeasureBatch", INT_PARSED_MEASURE_BATCH),
                                    new Enum("unknown", INT_UNKNOWN),
                            }
                    );
            /**
             * This value is fixed so that serialized forms stay readable while the class keeps the
             * same shape.
             */
            private static final long serialVersionUID = 1L;

            /**
             * Deserializing would otherwise create a second object with the same value and break
             * == comparison; mapping the int back through forInt returns the shared instance
             * instead.
             */
            private Object readResolve() {
                return forInt(intValue());
            }
        }

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        final class Factory {
            /**
             * The value is checked against the schema enumeration by the library, so a string
             * outside the nine allowed ones does not give a valid Name.
             */
            public static Name newValue(Object obj) {
                return (Name) type.newValue(obj);
            }

            public static Name newInstance() {
                // A null options argument means the library defaults are used.
                return (Name) XmlBeans.getContextTypeLoader().newInstance(Name.type, null);
            }

            public static Name newInstance(XmlOptions options) {
                return (Name) XmlBeans.getContextTypeLoader().newInstance(Name.type, options);
            }

            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory {
        /**
         * The new instance is empty; code and name are unset until a setter is called.
         */
        public static PtypeCode newInstance() {
            return (PtypeCode) XmlBeans.getContextTypeLoader().newInstance(PtypeCode.type, null);
        }

        public static PtypeCode newInstance(XmlOptions options) {
            return (PtypeCode) XmlBeans.getContextTypeLoader().newInstance(PtypeCode.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static PtypeCode parse(String xmlAsString) throws XmlException {
            // The input must be a whole XML fragment of this type, not just the text of one
            // element; bad XML throws XmlException.
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(xmlAsString, PtypeCode.type, null);
        }

        public static PtypeCode parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(xmlAsString, PtypeCode.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static PtypeCode parse(File file) throws XmlException, IOException {
            // Reading the file can throw IOException in addition to a parse error.
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(file, PtypeCode.type, null);
        }

        public static PtypeCode parse(File file, XmlOptions options) throws XmlException, IOException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(file, PtypeCode.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static PtypeCode parse(URL u) throws XmlException, IOException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(u, PtypeCode.type, null);
        }

        public static PtypeCode parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(u, PtypeCode.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static PtypeCode parse(InputStream is) throws XmlException, IOException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(is, PtypeCode.type, null);
        }

        public static PtypeCode parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(is, PtypeCode.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static PtypeCode parse(Reader r) throws XmlException, IOException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(r, PtypeCode.type, null);
        }

        public static PtypeCode parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(r, PtypeCode.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static PtypeCode parse(XMLStreamReader sr) throws XmlException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(sr, PtypeCode.type, null);
        }

        public static PtypeCode parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(sr, PtypeCode.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static PtypeCode parse(Node node) throws XmlException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(node, PtypeCode.type, null);
        }

        public static PtypeCode parse(Node node, XmlOptions options) throws XmlException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(node, PtypeCode.type, options);
        }

        /**
         * This overload takes the older XMLBeans stream type, which can also throw
         * XMLStreamException.
         */
        public static PtypeCode parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(xis, PtypeCode.type, null);
        }

        public static PtypeCode parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (PtypeCode) XmlBeans.getContextTypeLoader().parse(xis, PtypeCode.type, options);
        }

        /**
         * The returned stream checks events against this type as they are read, instead of after
         * the whole document is parsed.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PtypeCode.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PtypeCode.type, options);
        }

        private Factory() { } // No instance of this class allowed
    }
}
