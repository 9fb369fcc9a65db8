/*
 * Models an XML document whose single root element holds an ordered, repeatable list of CntCatCode
 * items. The document interface exposes the root through get, set and addNew accessors, and the
 * nested CntCatEnum interface manages the item sequence by index. Both levels resolve their schema
 * type from the same type system as CntCatCode. The outer Factory parses whole documents, while
 * the inner Factory only creates empty root elements.
 */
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

public interface CntCatEnumDocument extends XmlObject {
    /**
     * Type of the document as a whole, which is what the parse overloads expect: the input must
     * carry the root element, not just a bare item.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            CntCatEnumDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("cntcatenum4df1doctype");

    /**
     * Reads the root element. setCntCatEnum replaces it, and addNewCntCatEnum attaches a new empty
     * root and returns it for filling.
     */
    CntCatEnum getCntCatEnum();

    void setCntCatEnum(CntCatEnum cntCatEnum);

    /**
     * Typical way to build a document from scratch: call Factory.newInstance(), then
     * addNewCntCatEnum(), then addNewItem() once per category.
     */
    CntCatEnum addNewCntCatEnum();

    /**
     * Root element type. All of its item accessors address the same ordered sequence of CntCatCode
     * children, so index i means the same child in each.
     */
    public interface CntCatEnum extends XmlObject {
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
                CntCatEnumDocument.CntCatEnum.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("cntcatenum365belemtype");

        /**
         * List view of the items. getItemArray returns them as an array or returns a single item
         * by index, and sizeOfItemArray returns the count, which is zero when the element has no
         * items.
         */
        List<CntCatCode> getItemList();

        CntCatCode[] getItemArray();

        CntCatCode getItemArray(int i);

        int sizeOfItemArray();

        /**
         * Replaces the whole sequence with the given array; the int overload below replaces only
         * the item at position i.
         */
        void setItemArray(CntCatCode[] itemArray);

        void setItemArray(int i, CntCatCode item);

        /**
         * Inserts a fresh empty item at position i, moving the item that was there and every later
         * one up by one. For example, on a three-item list, insertNewItem(1) leaves the old second
         * item at index 2.
         */
        CntCatCode insertNewItem(int i);

        /**
         * Appends an empty item at the end and returns it, so its code and name can be set.
         */
        CntCatCode addNewItem();

        /**
         * Removes the item at i, and every later item moves down one index. When removing several
         * items by index, go from the highest index down.
         */
        void removeItem(int i);

        /**
         * Creates standalone root elements only; parsing goes through the document-level Factory.
         */
        public static final class Factory {
            public static CntCatEnumDocument.CntCatEnum newInstance() {
                return (CntCatEnumDocument.CntCatEnum) XmlBeans.getContextTypeLoader().newInstance(CntCatEnumDocument.CntCatEnum.type, null);
            }

            public static CntCatEnumDocument.CntCatEnum newInstance(XmlOptions options) {
                return (CntCatEnumDocument.CntCatEnum) XmlBeans.getContextTypeLoader().newInstance(CntCatEnumDocument.CntCatEnum.type, options);
            }

            private Factory() {
            }
        }
    }

    /**
     * Creates or parses whole documents by forwarding each source and CntCatEnumDocument.type to
     * the context type loader, with null options where the overload takes none.
     */
    public static final class Factory {
        public static CntCatEnumDocument newInstance() {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().newInstance(CntCatEnumDocument.type, null);
        }

        public static CntCatEnumDocument newInstance(XmlOptions options) {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().newInstance(CntCatEnumDocument.type, options);
        }

        public static CntCatEnumDocument parse(String xmlAsString) throws XmlException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CntCatEnumDocument.type, null);
        }

        public static CntCatEnumDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CntCatEnumDocument.type, options);
        }

        public static CntCatEnumDocument parse(File file) throws XmlException, IOException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(file, CntCatEnumDocument.type, null);
        }

        public static CntCatEnumDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(file, CntCatEnumDocument.type, options);
        }

        public static CntCatEnumDocument parse(URL u) throws XmlException, IOException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(u, CntCatEnumDocument.type, null);
        }

        public static CntCatEnumDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(u, CntCatEnumDocument.type, options);
        }

        public static CntCatEnumDocument parse(InputStream is) throws XmlException, IOException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(is, CntCatEnumDocument.type, null);
        }

        public static CntCatEnumDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(is, CntCatEnumDocument.type, options);
        }

        public static CntCatEnumDocument parse(Reader r) throws XmlException, IOException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(r, CntCatEnumDocument.type, null);
        }

        public static CntCatEnumDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(r, CntCatEnumDocument.type, options);
        }

        public static CntCatEnumDocument parse(XMLStreamReader sr) throws XmlException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, CntCatEnumDocument.type, null);
        }

        public static CntCatEnumDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, CntCatEnumDocument.type, options);
        }

        public static CntCatEnumDocument parse(Node node) throws XmlException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(node, CntCatEnumDocument.type, null);
        }

        public static CntCatEnumDocument parse(Node node, XmlOptions options) throws XmlException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(node, CntCatEnumDocument.type, options);
        }

        /**
         * XMLInputStream sources can also raise XMLStreamException from the stream itself.
         */
        public static CntCatEnumDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, CntCatEnumDocument.type, null);
        }

        public static CntCatEnumDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (CntCatEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, CntCatEnumDocument.type, options);
        }

        /**
         * Returns a stream wrapper that checks events against the document type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CntCatEnumDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CntCatEnumDocument.type, options);
        }

        private Factory() {
        }
    }
}
