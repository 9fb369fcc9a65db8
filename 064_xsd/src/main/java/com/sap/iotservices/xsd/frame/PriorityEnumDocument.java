package com.sap.iotservices.xsd.frame;

import java.io.File;
import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

/**
 * A document containing one priorityEnum element.
 *
 * This is a complex type.
 */
public interface PriorityEnumDocument extends XmlObject {
    /**
     * Resolves the descriptor for a document whose single root element is priorityEnum. It uses
     * the same type system as PriorityCode, so both must be on the same class loader.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PriorityEnumDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("priorityenum9a1adoctype");

    /**
     * Gets the "priorityEnum" element
     */
    PriorityEnumDocument.PriorityEnum getPriorityEnum();

    /**
     * Sets the "priorityEnum" element
     */
    void setPriorityEnum(PriorityEnumDocument.PriorityEnum priorityEnum);

    /**
     * Appends and returns a new empty "priorityEnum" element
     */
    PriorityEnumDocument.PriorityEnum addNewPriorityEnum();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty document with no root element yet. Call addNewPriorityEnum to create
         * the root.
         */
        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument newInstance() {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument newInstance(XmlOptions options) {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(java.lang.String xmlAsString) throws XmlException {
            // Parses a whole document into this type. The root element must be priorityEnum for
            // the result to match the schema.
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            // The same as the single-argument form, except the caller's options control parsing.
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(File file) throws XmlException, IOException {
            // The file is read entirely through the context type loader. I/O failures surface as
            // IOException, and bad XML as XmlException.
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(java.net.URL u) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        /**
         * @param is the inputstream from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(java.io.InputStream is) throws XmlException, IOException {
            // The stream is read by the loader. Closing it stays the caller's job.
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        /**
         * @param r the reader from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(java.io.Reader r) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * @param node the node from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(Node node) throws XmlException {
            // Parses from an existing DOM node instead of from serialized text.
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(Node node, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static com.sap.iotservices.xsd.frame.PriorityEnumDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.PriorityEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Returns a stream that checks events against the document type while they are
            // consumed.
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
     * An XML priorityEnum.
     *
     * This is a complex type.
     */
    public interface PriorityEnum extends XmlObject {
        /**
         * This is the descriptor for the priorityEnum element's content, a repeating list of
         * PriorityCode "item" children. Index-based accessors on that list follow list order.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PriorityEnum.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("priorityenum50fbelemtype");

        /**
         * Gets a list of "item" elements
         */
        java.util.List<PriorityCode> getItemList();

        /**
         * Gets array of all "item" elements
         */
        com.sap.iotservices.xsd.frame.PriorityCode[] getItemArray();

        /**
         * Gets ith "item" element
         */
        com.sap.iotservices.xsd.frame.PriorityCode getItemArray(int i);

        /**
         * Returns number of "item" element
         */
        int sizeOfItemArray();

        /**
         * Sets array of all "item" element
         */
        void setItemArray(com.sap.iotservices.xsd.frame.PriorityCode[] item);

        /**
         * Sets ith "item" element
         */
        void setItemArray(int i, PriorityCode item);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "item" element
         */
        com.sap.iotservices.xsd.frame.PriorityCode insertNewItem(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "item" element
         */
        PriorityCode addNewItem();

        /**
         * Removes the ith "item" element
         */
        void removeItem(int i);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a detached, empty priorityEnum with zero items. To get a document with a
             * root, use PriorityEnumDocument.Factory together with addNewPriorityEnum instead.
             */
            public static com.sap.iotservices.xsd.frame.PriorityEnumDocument.PriorityEnum newInstance() {
                return (com.sap.iotservices.xsd.frame.PriorityEnumDocument.PriorityEnum) XmlBeans.getContextTypeLoader().newInstance(type, null);
            }

            public static com.sap.iotservices.xsd.frame.PriorityEnumDocument.PriorityEnum newInstance(XmlOptions options) {
                // The options are passed through to the context type loader.
                return (com.sap.iotservices.xsd.frame.PriorityEnumDocument.PriorityEnum) XmlBeans.getContextTypeLoader().newInstance(type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }
}
