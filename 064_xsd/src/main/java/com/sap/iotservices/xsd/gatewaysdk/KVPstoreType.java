package com.sap.iotservices.xsd.gatewaysdk;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML KVPstoreType(type).
 * This a complex type.
 */
public interface KVPstoreType extends XmlObject {
    /**
     * Resolves both this store type and the nested KVP type from the same type system.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(KVPstoreType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s" + "FF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("kvpstoretypeb7eatype");

    /**
     * Gets a List of "KVP" elements
     */
    List<KVP> getKVPList();

    /**
     * Gets array of all "KVP" elements
     */
    KVP[] getKVPArray();

    /**
     * Gets ith "KVP" element
     */
    KVP getKVPArray(int i);

    /**
     * Returns number of "KVP" element
     */
    int sizeOfKVPArray();

    /**
     * Sets array of all "KVP" element
     */
    void setKVPArray(KVP[] kvpArray);

    /**
     * Sets ith "KVP" element
     */
    void setKVPArray(int i, KVP kvp);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "KVP" element
     */
    KVP insertNewKVP(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "KVP" element
     */
    KVP addNewKVP();

    /**
     * Removes the ith "KVP" element
     */
    void removeKVP(int i);

    /**
     * Gets the "id" attribute
     */
    String getId();

    /**
     * Gets (as xml) the "id" attribute
     */
    XmlString xgetId();

    /**
     * Sets the "id" attribute
     */
    void setId(String id);

    /**
     * Sets (as xml) the "id" attribute
     */
    void xsetId(XmlString id);

    /**
     * An XML KVP(type).
     * This an anonymous type.
     */
    interface KVP extends XmlObject {
        /**
         * KVP has its own handle, so instances of the nested element type can be created without
         * creating a store first.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(KVP.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s" + "FF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("kvp0059elemtype");

        /**
         * Gets the "key" attribute
         */
        String getKey();

        /**
         * Gets (as xml) the "key" attribute
         */
        XmlString xgetKey();

        /**
         * Sets the "key" attribute
         */
        void setKey(String key);

        /**
         * Sets (as xml) the "key" attribute
         */
        void xsetKey(XmlString key);

        /**
         * Gets the "value" attribute
         */
        String getValue();

        /**
         * Gets (as xml) the "value" attribute
         */
        XmlString xgetValue();

        /**
         * Sets the "value" attribute
         */
        void setValue(String value);

        /**
         * Sets (as xml) the "value" attribute
         */
        void xsetValue(XmlString value);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        final class Factory {
            /**
             * This nested factory only creates new instances and cannot parse. To read KVPs, parse
             * the enclosing KVPstoreType and then use getKVPArray or getKVPList.
             */
            public static KVP newInstance() {
                return (KVP) XmlBeans.getContextTypeLoader().newInstance(KVP.type, null);
            }

            public static KVP newInstance(XmlOptions options) {
                return (KVP) XmlBeans.getContextTypeLoader().newInstance(KVP.type, options);
            }

            /**
             * Private so that the nested Factory stays a holder for static methods only.
             */
            private Factory() {
            } // No instance of this class allowed

        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * A new store has no KVP children and no "id". Nothing shown rejects duplicate keys, so
         * two KVPs with the same key can exist side by side and are told apart only by their
         * index.
         */
        public static KVPstoreType newInstance() {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().newInstance(KVPstoreType.type, null);
        }

        public static KVPstoreType newInstance(XmlOptions options) {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().newInstance(KVPstoreType.type, options);
        }

        /**
         * Parses a full store document. KVP entries come back in document order at indexes 0
         * through sizeOfKVPArray() minus 1.
         */
        public static KVPstoreType parse(String xmlAsString) throws XmlException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(xmlAsString, KVPstoreType.type, null);
        }

        public static KVPstoreType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(xmlAsString, KVPstoreType.type, options);
        }

        public static KVPstoreType parse(File file) throws XmlException, IOException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(file, KVPstoreType.type, null);
        }

        public static KVPstoreType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(file, KVPstoreType.type, options);
        }

        /**
         * Network or file errors while reading the URL are raised as IOException.
         */
        public static KVPstoreType parse(URL u) throws XmlException, IOException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(u, KVPstoreType.type, null);
        }

        public static KVPstoreType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(u, KVPstoreType.type, options);
        }

        public static KVPstoreType parse(InputStream is) throws XmlException, IOException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(is, KVPstoreType.type, null);
        }

        public static KVPstoreType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(is, KVPstoreType.type, options);
        }

        public static KVPstoreType parse(Reader r) throws XmlException, IOException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(r, KVPstoreType.type, null);
        }

        public static KVPstoreType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(r, KVPstoreType.type, options);
        }

        public static KVPstoreType parse(XMLStreamReader sr) throws XmlException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(sr, KVPstoreType.type, null);
        }

        public static KVPstoreType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(sr, KVPstoreType.type, options);
        }

        public static KVPstoreType parse(Node node) throws XmlException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(node, KVPstoreType.type, null);
        }

        public static KVPstoreType parse(Node node, XmlOptions options) throws XmlException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(node, KVPstoreType.type, options);
        }

        public static KVPstoreType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(xis, KVPstoreType.type, null);
        }

        public static KVPstoreType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (KVPstoreType) XmlBeans.getContextTypeLoader().parse(xis, KVPstoreType.type, options);
        }

        /**
         * Validates the store and its nested KVP elements as the events are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, KVPstoreType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, KVPstoreType.type, options);
        }

        /**
         * Private so that Factory stays a holder for static methods only.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
