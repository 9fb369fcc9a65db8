/*
 * Defines an XML-bound record that pairs a numeric content category code with a name. The name
 * must be one of a fixed list of eleven category strings, and the XMLBeans runtime backs the
 * record. The outer interface resolves its schema type once, and every factory method passes that
 * type to the context type loader to create or parse instances. The nested Name type limits its
 * string content to the eleven values held in the Enum table. The Name constants and the Enum
 * lookups both return the same table instances, so values can be compared by identity.
 */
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
 * A XML Content Category Code
 */
public interface CntCatCode extends XmlObject {
    /**
     * Resolved once, when the interface is first initialized, by loading the type system through
     * this interface's own class loader. Every factory method below passes this same type, so
     * instances created or parsed here are typed against it.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            CntCatCode.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("cntcatcode3895type");

    /**
     * The plain accessors convert the code element to and from a Java long. The x-prefixed pair
     * reads and writes it as the schema-typed CntCat object instead, which lets a caller work with
     * the XML value itself, for instance to validate it.
     */
    long getCode();

    CntCat xgetCode();

    void setCode(long code);

    void xsetCode(CntCat code);

    /**
     * getName maps the element's text to the matching shared Name.Enum instance. xgetName returns
     * the element as a Name object, so its string content can be read or set directly.
     */
    Name.Enum getName();

    Name xgetName();

    void setName(Name.Enum name);

    void xsetName(Name name);

    /**
     * Schema-typed string whose allowed values are the eleven entries of the Enum table below.
     * Each string constant has an int constant with the same number, so a caller can switch on
     * enumValue().intValue().
     */
    public interface Name extends XmlString {
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
                CntCatCode.Name.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("name77fcelemtype");
        /**
         * Each constant is looked up by string in Enum.table, so it is the very instance the table
         * holds. For example, EVENT is the entry built as ("event", 6) and is == to
         * Enum.forInt(6).
         */
        Enum UNKNOWN = Enum.forString("unknown");
        Enum DATA_REPORT = Enum.forString("dataReport");
        Enum DATA_POSITION = Enum.forString("dataPosition");
        Enum LOG_NODE_CONFIG = Enum.forString("logNodeConfig");
        Enum COMMAND_RESPONSE = Enum.forString("commandResponse");
        Enum EVENT = Enum.forString("event");
        Enum DATA_ABS_POSITION = Enum.forString("dataAbsPosition");
        Enum PARSED_DATA_REPORT = Enum.forString("parsedDataReport");
        Enum PARSED_DATA_REPORT_BATCH = Enum.forString("parsedDataReportBatch");
        Enum TRIGGER_RULE_EVENT = Enum.forString("triggerRuleEvent");
        Enum PROTOBUF_DATA_REPORT = Enum.forString("protobufDataReport");
        /**
         * These ints must equal both the numbers passed to the Enum constructors in the table and
         * the Enum.INT_ copies. Changing one without the others makes a switch on intValue() take
         * the wrong branch.
         */
        int INT_UNKNOWN = 1;
        int INT_DATA_REPORT = 2;
        int INT_DATA_POSITION = 3;
        int INT_LOG_NODE_CONFIG = 4;
        int INT_COMMAND_RESPONSE = 5;
        int INT_EVENT = 6;
        int INT_DATA_ABS_POSITION = 7;
        int INT_PARSED_DATA_REPORT = 8;
        int INT_PARSED_DATA_REPORT_BATCH = 9;
        int INT_TRIGGER_RULE_EVENT = 10;
        int INT_PROTOBUF_DATA_REPORT = 11;

        /**
         * Returns the current value as the shared enum instance, typed as the base class, so
         * callers cast it to Name.Enum or compare it with the constants above.
         */
        StringEnumAbstractBase enumValue();
        
        /**
         * Stores the given enum's string as the element's content.
         */
        void set(StringEnumAbstractBase e);

        /**
         * Closed set of category values. The constructor is private, so only the static table
         * creates instances, and each string and each int maps to exactly one object.
         */
        static final class Enum extends StringEnumAbstractBase {
            static final int INT_UNKNOWN = 1;
            static final int INT_DATA_REPORT = 2;
            static final int INT_DATA_POSITION = 3;
            static final int INT_LOG_NODE_CONFIG = 4;
            static final int INT_COMMAND_RESPONSE = 5;
            static final int INT_EVENT = 6;
            static final int INT_DATA_ABS_POSITION = 7;
            static final int INT_PARSED_DATA_REPORT = 8;
            static final int INT_PARSED_DATA_REPORT_BATCH = 9;
            static final int INT_TRIGGER_RULE_EVENT = 10;
            static final int INT_PROTOBUF_DATA_REPORT = 11;

            /**
             * Looks the string up in the shared table; for example, "parsedDataReport" yields the
             * entry with int 8. The cast is needed because the table stores the base type.
             */
            public static Enum forString(String s) {
                return (Enum) table.forString(s);
            }

            /**
             * Reverse lookup by int through the same table; for example, 11 yields the
             * "protobufDataReport" entry.
             */
            public static Enum forInt(int i) {
                return (Enum) table.forInt(i);
            }

            private Enum(String s, int i) {
                super(s, i);
            }

            /**
             * Every entry's string and int are keys for forString and forInt, so both must stay
             * distinct across entries, and the ints must match the INT_ constants.
             */
            public static final Table table = new Table(new Enum[]{
                    new Enum("unknown", 1),
                    new Enum("dataReport", 2),
                    new Enum("dataPosition", 3),
                    new Enum("logNodeConfig", 4),
                    new Enum("commandResponse", 5),
                    new Enum("event", 6),
                    new Enum("dataAbsPosition", 7),
                    new Enum("parsedDataReport", 8),
                    new Enum("parsedDataReportBatch", 9),
                    new Enum("triggerRuleEvent", 10),
                    new Enum("protobufDataReport", 11)
            });
            private static final long serialVersionUID = 1L;

            /**
             * Called by Java serialization after an Enum is read back. It swaps the new copy for
             * the table entry with the same int, so a deserialized value with int 5 becomes the
             * shared COMMAND_RESPONSE instance and identity checks still hold.
             */
            private Object readResolve() {
                return forInt(this.intValue());
            }

        }

        public static final class Factory {
            /**
             * Converts a plain Java value, such as a string, into a Name of this schema type
             * through the type's own value conversion.
             */
            public static Name newValue(Object obj) {
                return (Name) type.newValue(obj);
            }

            /**
             * Creates an empty Name through the context type loader. The overload below does the
             * same with caller-supplied options.
             */
            public static Name newInstance() {
                return (Name) XmlBeans.getContextTypeLoader().newInstance(type, null);
            }

            public static Name newInstance(XmlOptions options) {
                return (Name) XmlBeans.getContextTypeLoader().newInstance(type, options);
            }

            private Factory() {
            }
        }

    }

    /**
     * Entry points for creating or reading a CntCatCode. Every overload forwards its source to the
     * context type loader together with CntCatCode.type, passes null options when none are given,
     * and casts the result.
     */
    public static final class Factory {
        public static CntCatCode newInstance() {
            return (CntCatCode) XmlBeans.getContextTypeLoader().newInstance(CntCatCode.type, null);
        }

        public static CntCatCode newInstance(XmlOptions options) {
            return (CntCatCode) XmlBeans.getContextTypeLoader().newInstance(CntCatCode.type, options);
        }

        /**
         * Parses XML text held in a String; malformed input is reported as XmlException.
         */
        public static CntCatCode parse(String xmlAsString) throws XmlException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(xmlAsString, CntCatCode.type, null);
        }

        public static CntCatCode parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(xmlAsString, CntCatCode.type, options);
        }

        /**
         * File, URL, InputStream and Reader sources can also fail while being read, so these
         * overloads add IOException.
         */
        public static CntCatCode parse(File file) throws XmlException, IOException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(file, CntCatCode.type, null);
        }

        public static CntCatCode parse(File file, XmlOptions options) throws XmlException, IOException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(file, CntCatCode.type, options);
        }

        public static CntCatCode parse(URL u) throws XmlException, IOException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(u, CntCatCode.type, null);
        }

        public static CntCatCode parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(u, CntCatCode.type, options);
        }

        public static CntCatCode parse(InputStream is) throws XmlException, IOException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(is, CntCatCode.type, null);
        }

        public static CntCatCode parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(is, CntCatCode.type, options);
        }

        public static CntCatCode parse(Reader r) throws XmlException, IOException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(r, CntCatCode.type, null);
        }

        public static CntCatCode parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(r, CntCatCode.type, options);
        }

        public static CntCatCode parse(XMLStreamReader sr) throws XmlException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(sr, CntCatCode.type, null);
        }

        public static CntCatCode parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(sr, CntCatCode.type, options);
        }

        /**
         * Parses from an existing DOM node instead of raw text.
         */
        public static CntCatCode parse(Node node) throws XmlException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(node, CntCatCode.type, null);
        }

        public static CntCatCode parse(Node node, XmlOptions options) throws XmlException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(node, CntCatCode.type, options);
        }

        public static CntCatCode parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(xis, CntCatCode.type, null);
        }

        public static CntCatCode parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (CntCatCode) XmlBeans.getContextTypeLoader().parse(xis, CntCatCode.type, options);
        }

        /**
         * Wraps an XMLInputStream so the events passing through are validated against
         * CntCatCode.type, rather than building an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CntCatCode.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CntCatCode.type, options);
        }

        private Factory() {
        }
    }
}
