package com.sap.iotservices.xsd.frame;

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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A document containing one ptypeCodeEnum(@missing) element.
 *
 * This is a complex type.
 */
public interface PtypeCodeEnumDocument extends XmlObject {
    /**
     * The document type wraps exactly one ptypeCodeEnum element, whose type is resolved separately
     * below.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            PtypeCodeEnumDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("ptypecodeenumebf9doctype");

    /**
     * Gets the "ptypeCodeEnum" element
     */
    PtypeCodeEnumDocument.PtypeCodeEnum getPtypeCodeEnum();

    /**
     * Sets the "ptypeCodeEnum" element
     */
    void setPtypeCodeEnum(PtypeCodeEnumDocument.PtypeCodeEnum ptypeCodeEnum);

    /**
     * Appends and returns a new empty "ptypeCodeEnum" element
     */
    PtypeCodeEnumDocument.PtypeCodeEnum addNewPtypeCodeEnum();

    /**
     * An XML ptypeCodeEnum(@missing).
     *
     * This is a complex type.
     */
    interface PtypeCodeEnum extends XmlObject {
        /**
         * The inner type resolves its own handle; it describes the list element, not the wrapping
         * document.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
                PtypeCodeEnum.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("ptypecodeenum45b5elemtype");

        /**
         * Gets a List of "item" elements
         */
        List<PtypeCode> getItemList();

        /**
         * Gets array of all "item" elements
         */
        PtypeCode[] getItemArray();

        /**
         * Gets ith "item" element
         */
        PtypeCode getItemArray(int i);

        /**
         * Returns number of "item" element
         */
        int sizeOfItemArray();

        /**
         * Sets array of all "item" element
         */
        void setItemArray(PtypeCode[] itemArray);

        /**
         * Sets ith "item" element
         */
        void setItemArray(int i, PtypeCode item);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "item" element
         */
        PtypeCode insertNewItem(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "item" element
         */
        PtypeCode addNewItem();

        /**
         * Removes the ith "item" element
         */
        void removeItem(int i);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        final class Factory {
            public static PtypeCodeEnumDocument.PtypeCodeEnum newInstance() {
                // This creates the list element on its own, outside any document; use
                // addNewPtypeCodeEnum to create one inside a document.
                return (PtypeCodeEnumDocument.PtypeCodeEnum) XmlBeans.getContextTypeLoader().newInstance(PtypeCodeEnumDocument.PtypeCodeEnum.type, null);
            }

            public static PtypeCodeEnumDocument.PtypeCodeEnum newInstance(XmlOptions options) {
                return (PtypeCodeEnumDocument.PtypeCodeEnum) XmlBeans.getContextTypeLoader().newInstance(PtypeCodeEnumDocument.PtypeCodeEnum.type, options);
            }

            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory {
        public static PtypeCodeEnumDocument newInstance() {
            // The new document has no root element until addNewPtypeCodeEnum or setPtypeCodeEnum
            // is called.
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().newInstance(PtypeCodeEnumDocument.type, null);
        }

        public static PtypeCodeEnumDocument newInstance(XmlOptions options) {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().newInstance(PtypeCodeEnumDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static PtypeCodeEnumDocument parse(String xmlAsString) throws XmlException {
            // The text must contain a ptypeCodeEnum root element; any other root or bad XML throws
            // XmlException.
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, PtypeCodeEnumDocument.type, null);
        }

        public static PtypeCodeEnumDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, PtypeCodeEnumDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static PtypeCodeEnumDocument parse(File file) throws XmlException, IOException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(file, PtypeCodeEnumDocument.type, null);
        }

        public static PtypeCodeEnumDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(file, PtypeCodeEnumDocument.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static PtypeCodeEnumDocument parse(URL u) throws XmlException, IOException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(u, PtypeCodeEnumDocument.type, null);
        }

        public static PtypeCodeEnumDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(u, PtypeCodeEnumDocument.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static PtypeCodeEnumDocument parse(InputStream is) throws XmlException, IOException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(is, PtypeCodeEnumDocument.type, null);
        }

        public static PtypeCodeEnumDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(is, PtypeCodeEnumDocument.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static PtypeCodeEnumDocument parse(Reader r) throws XmlException, IOException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(r, PtypeCodeEnumDocument.type, null);
        }

        public static PtypeCodeEnumDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(r, PtypeCodeEnumDocument.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static PtypeCodeEnumDocument parse(XMLStreamReader sr) throws XmlException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, PtypeCodeEnumDocument.type, null);
        }

        public static PtypeCodeEnumDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, PtypeCodeEnumDocument.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static PtypeCodeEnumDocument parse(Node node) throws XmlException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(node, PtypeCodeEnumDocument.type, null);
        }

        public static PtypeCodeEnumDocument parse(Node node, XmlOptions options) throws XmlException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(node, PtypeCodeEnumDocument.type, options);
        }

        public static PtypeCodeEnumDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, PtypeCodeEnumDocument.type, null);
        }

        public static PtypeCodeEnumDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (PtypeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, PtypeCodeEnumDocument.type, options);
        }

        /**
         * Each event is checked against the document type while it is read, so errors show up
         * during reading rather than afterwards.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PtypeCodeEnumDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PtypeCodeEnumDocument.type, options);
        }

        private Factory() { } // No instance of this class allowed
    }
}
