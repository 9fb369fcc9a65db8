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
 * A document containing one respCodeEnum(@missing) element.
 *
 * This is a complex type.
 */
public interface RespCodeEnumDocument extends XmlObject {
    /**
     * The handle names the document type that holds exactly one respCodeEnum element.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            RespCodeEnumDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("respcodeenum5201doctype");

    /**
     * Gets the "respCodeEnum" element
     */
    RespCodeEnumDocument.RespCodeEnum getRespCodeEnum();

    /**
     * Sets the "respCodeEnum" element
     */
    void setRespCodeEnum(RespCodeEnumDocument.RespCodeEnum respCodeEnum);

    /**
     * Appends and returns a new empty "respCodeEnum" element
     */
    RespCodeEnumDocument.RespCodeEnum addNewRespCodeEnum();

    /**
     * An XML respCodeEnum(@missing).
     *
     * This is a complex type.
     */
    interface RespCodeEnum extends XmlObject {
        /**
         * The list element type is resolved separately from the document type that holds it.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
                RespCodeEnum.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("respcodeenuma61belemtype");

        /**
         * Gets a List of "item" elements
         */
        List<ResponseCode> getItemList();

        /**
         * Gets array of all "item" elements
         */
        ResponseCode[] getItemArray();

        /**
         * Gets ith "item" element
         */
        ResponseCode getItemArray(int i);

        /**
         * Returns number of "item" element
         */
        int sizeOfItemArray();

        /**
         * Sets array of all "item" element
         */
        void setItemArray(ResponseCode[] itemArray);

        /**
         * Sets ith "item" element
         */
        void setItemArray(int i, ResponseCode item);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "item" element
         */
        ResponseCode insertNewItem(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "item" element
         */
        ResponseCode addNewItem();

        /**
         * Removes the ith "item" element
         */
        void removeItem(int i);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        final class Factory {
            public static RespCodeEnumDocument.RespCodeEnum newInstance() {
                // This builds a list element that is not in any document; use addNewRespCodeEnum
                // to create one inside a document.
                return (RespCodeEnumDocument.RespCodeEnum) XmlBeans.getContextTypeLoader().newInstance(RespCodeEnumDocument.RespCodeEnum.type, null);
            }

            public static RespCodeEnumDocument.RespCodeEnum newInstance(XmlOptions options) {
                return (RespCodeEnumDocument.RespCodeEnum) XmlBeans.getContextTypeLoader().newInstance(RespCodeEnumDocument.RespCodeEnum.type, options);
            }

            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory {
        public static RespCodeEnumDocument newInstance() {
            // The new document is empty until a respCodeEnum root element is added.
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().newInstance(RespCodeEnumDocument.type, null);
        }

        public static RespCodeEnumDocument newInstance(XmlOptions options) {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().newInstance(RespCodeEnumDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static RespCodeEnumDocument parse(String xmlAsString) throws XmlException {
            // The root must be respCodeEnum; any other root or bad XML throws XmlException.
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, RespCodeEnumDocument.type, null);
        }

        public static RespCodeEnumDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, RespCodeEnumDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static RespCodeEnumDocument parse(File file) throws XmlException, IOException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(file, RespCodeEnumDocument.type, null);
        }

        public static RespCodeEnumDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(file, RespCodeEnumDocument.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static RespCodeEnumDocument parse(URL u) throws XmlException, IOException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(u, RespCodeEnumDocument.type, null);
        }

        public static RespCodeEnumDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(u, RespCodeEnumDocument.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static RespCodeEnumDocument parse(InputStream is) throws XmlException, IOException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(is, RespCodeEnumDocument.type, null);
        }

        public static RespCodeEnumDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(is, RespCodeEnumDocument.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static RespCodeEnumDocument parse(Reader r) throws XmlException, IOException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(r, RespCodeEnumDocument.type, null);
        }

        public static RespCodeEnumDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(r, RespCodeEnumDocument.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static RespCodeEnumDocument parse(XMLStreamReader sr) throws XmlException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, RespCodeEnumDocument.type, null);
        }

        public static RespCodeEnumDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, RespCodeEnumDocument.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static RespCodeEnumDocument parse(Node node) throws XmlException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(node, RespCodeEnumDocument.type, null);
        }

        public static RespCodeEnumDocument parse(Node node, XmlOptions options) throws XmlException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(node, RespCodeEnumDocument.type, options);
        }

        public static RespCodeEnumDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, RespCodeEnumDocument.type, null);
        }

        public static RespCodeEnumDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (RespCodeEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, RespCodeEnumDocument.type, options);
        }

        /**
         * Each event is checked against the document type while it is read, instead of after the
         * whole document is parsed.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, RespCodeEnumDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, RespCodeEnumDocument.type, options);
        }

        private Factory() { } // No instance of this class allowed
    }
}
