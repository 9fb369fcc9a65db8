/*
 * Declares a string XML type whose values come from a fixed list, here only "base64", and binds it
 * to a schema type loaded once through the class loader. Values are handled as Enum constants: the
 * nested table maps each string to its int code and back, so the constants and int codes declared
 * around it must match its entries. The nested Factory creates or parses instances, and each call
 * passes the shared type handle and optional XmlOptions to the XMLBeans context type loader.
 */
package com.sap.iotservices.xsd;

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
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML encoding type.
 *
 * This is a string type restricted to an enumeration of values.
 */
public interface Encoding extends XmlString {
    /**
     * Resolved once, when the interface is first initialized, from the type system named by the
     * string and found through this interface's class loader. Every Factory method below passes
     * this object, so the values they create or parse are typed as this schema type.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Encoding.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("encoding05betype");

    /**
     * Fetched from Enum's table rather than built anew, so it is the same instance that
     * forString("base64") and forInt(1) return, and == comparisons against it hold.
     */
    Enum BASE_64 = Enum.forString("base64");

    /**
     * Int code for switch statements over enumValue().intValue(). It must equal Enum.INT_BASE_64
     * and the code given to the "base64" table entry.
     */
    int INT_BASE_64 = 1;

    /**
     * Gets the enumeration value.
     *
     * @return Enumeration value of the type
     */
    StringEnumAbstractBase enumValue();

    /**
     * Sets the enumeration value.
     *
     * @param enumValue the new value
     */
    void set(StringEnumAbstractBase enumValue);

    /**
     * The private constructor means the entries built into table are the only instances of this
     * class.
     */
    final class Enum extends StringEnumAbstractBase {
        static final int INT_BASE_64 = 1;

        public static Enum forString(String s) {
            // Looks the exact string up in table and casts the match to Enum. For example,
            // "base64" yields BASE_64.
            return (Enum) table.forString(s);
        }

        public static Enum forInt(int i) {
            // Reverse lookup by code: forInt(1) yields the same BASE_64 instance.
            return (Enum) table.forInt(i);
        }

        private Enum(String s, int i) {
            super(s, i);
        }

        /**
         * Built when Enum is initialized, which happens at the first forString call made for
         * BASE_64, so table is ready before that constant is assigned. A new value needs a new
         * entry here with its own code, plus matching int constants.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[]{
            new Enum("base64", INT_BASE_64),
        });
        private static final long serialVersionUID = 1L;

        /**
         * Java serialization calls this after reading an Enum. It swaps the copy for the table's
         * instance with the same code, so deserialized values stay identical to the constants.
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
        public static Encoding newValue(Object obj) {
            // Converts obj to a value of this type through the schema type itself rather than the
            // context type loader. XMLBeans decides whether obj fits.
            return (Encoding) type.newValue(obj);
        }

        public static Encoding newInstance() {
            // Creates an empty instance through the type loader tied to the current thread's
            // context class loader. Null options means defaults.
            return (Encoding) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static Encoding newInstance(XmlOptions options) {
            return (Encoding) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        public static Encoding parse(String xmlAsString) throws XmlException {
            // Parses the XML text as this type. The parse overloads differ only in source, and the
            // one-argument forms pass null options. XmlException reports input that cannot be read
            // as this type.
            return (Encoding) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static Encoding parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        public static Encoding parse(File file) throws XmlException, IOException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static Encoding parse(File file, XmlOptions options) throws XmlException, IOException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static Encoding parse(URL u) throws XmlException, IOException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static Encoding parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static Encoding parse(InputStream is) throws XmlException, IOException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static Encoding parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static Encoding parse(Reader r) throws XmlException, IOException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static Encoding parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        public static Encoding parse(XMLStreamReader sr) throws XmlException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static Encoding parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        public static Encoding parse(Node node) throws XmlException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static Encoding parse(Node node, XmlOptions options) throws XmlException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static Encoding parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static Encoding parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (Encoding) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Wraps xis in a stream that is checked against this type as it is read, instead of
            // returning an Encoding.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private so Factory is used only through its static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
