/*
 * Provides a typed XMLBeans view of a document whose root element holds an ordered, repeating list
 * of item elements of type NetStatusTypeCode. The document interface only reaches that root; the
 * nested NetStatusEnum interface manages the list by index, by whole array or as a java.util.List.
 * Both interfaces resolve their SchemaType from the same named type system as the other types
 * here, and each Factory turns that type into empty instances, while the document Factory also
 * parses XML from several sources. Code normally parses or creates the document, gets or adds the
 * root, then reads or edits items by index.
 */
package com.sap.iotservices.xsd.ws.proxy;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.w3c.dom.Node;

/**
 * Wrapper for the whole document; item data sits under the single root reached through the three
 * methods below.
 */
public interface NetStatusEnumDocument extends XmlObject {
    /**
     * Loaded once on first read through this interface's class loader; the handle picks the
     * document type from the shared type system, and an exception here becomes a class
     * initialization error on that first use.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(NetStatusEnumDocument.class.getClassLoader(),
                                                              "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").
            resolveHandle("netstatusenum1ea7doctype");

    /**
     * Returns the root list element; a document from Factory.newInstance() has none until
     * addNewNetStatusEnum is called.
     */
    NetStatusEnum getNetStatusEnum();

    /**
     * Sets the root from a NetStatusEnum built separately, e.g. with
     * NetStatusEnum.Factory.newInstance().
     */
    void setNetStatusEnum(NetStatusEnum netStatusEnum);

    /**
     * Creates an empty root in place and returns it, ready for addNewItem.
     */
    NetStatusEnum addNewNetStatusEnum();

    /**
     * Root element body: a sequence of item elements at positions 0 to sizeOfItemArray() - 1;
     * reads and replacements by index use that range.
     */
    public static interface NetStatusEnum extends XmlObject {

        /**
         * Element type handle, from the same type system as the document type.
         */
        org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(NetStatusEnum.class.getClassLoader(),
                                                                  "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").
                resolveHandle("netstatusenum1ea3elemtype");

        /**
         * Item sequence as a java.util.List, for iteration and List operations rather than index
         * calls.
         */
        java.util.List<com.sap.iotservices.xsd.ws.proxy.NetStatusTypeCode> getItemList();

        /**
         * All items as an array, in document order; its length equals sizeOfItemArray().
         */
        com.sap.iotservices.xsd.ws.proxy.NetStatusTypeCode[] getItemArray();

        /**
         * Item at position i, counted from 0; valid i run from 0 to sizeOfItemArray() - 1, so with
         * three items the last is getItemArray(2).
         */
        com.sap.iotservices.xsd.ws.proxy.NetStatusTypeCode getItemArray(int i);

        /**
         * Count of item elements; 0 for a root just made by addNewNetStatusEnum.
         */
        int sizeOfItemArray();

        /**
         * Replaces the whole sequence with the given array's items; passing an array of length 2
         * leaves sizeOfItemArray() at 2 whatever was there before.
         */
        void setItemArray(com.sap.iotservices.xsd.ws.proxy.NetStatusTypeCode[] itemArray);

        /**
         * Replaces only the item at position i; the count does not change.
         */
        void setItemArray(int i, com.sap.iotservices.xsd.ws.proxy.NetStatusTypeCode item);

        /**
         * Inserts a new empty item at position i and returns it; items that were at i and above
         * each move up one, so with items at 0..2, insertNewItem(1) leaves four and the old item 1
         * at index 2.
         */
        com.sap.iotservices.xsd.ws.proxy.NetStatusTypeCode insertNewItem(int i);

        /**
         * Appends a new empty item after the last one and returns it: with three items it lands at
         * index 3 and the count becomes 4.
         */
        com.sap.iotservices.xsd.ws.proxy.NetStatusTypeCode addNewItem();

        /**
         * Deletes the item at position i; later items move down one, so after removeItem(0) on
         * three items the old item 1 is at index 0 and two remain.
         */
        void removeItem(int i);

        /**
         * Creates detached NetStatusEnum objects, which become a document's root through
         * setNetStatusEnum.
         */
        public static final class Factory {
            /**
             * Asks the thread's context type loader for an empty instance of the element type,
             * with null so default options apply, then casts the XmlObject result.
             */
            public static NetStatusEnumDocument.NetStatusEnum newInstance() {
                return (NetStatusEnumDocument.NetStatusEnum)org.apache.xmlbeans.XmlBeans.
                    getContextTypeLoader().newInstance(NetStatusEnumDocument.NetStatusEnum.type,
                                                       null);
            }

            /**
             * Same, with caller-supplied XmlOptions.
             */
            public static NetStatusEnumDocument.NetStatusEnum newInstance(XmlOptions options) {
                return (NetStatusEnumDocument.NetStatusEnum)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(NetStatusEnumDocument.NetStatusEnum.type,
                                                                                                                            options);
            }

            private Factory() {
            }
        }
    }

    /**
     * Document factory: each method passes NetStatusEnumDocument.type to the thread's context type
     * loader and casts its XmlObject result; the versions without options pass null.
     */
    public static final class Factory {
        /**
         * New empty document without a root; call addNewNetStatusEnum on it next.
         */
        public static NetStatusEnumDocument newInstance() {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(NetStatusEnumDocument.type,
                                                                                                          null);
        }

        public static NetStatusEnumDocument newInstance(XmlOptions options) {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(NetStatusEnumDocument.type,
                                                                                                          options);
        }

        /**
         * Treats the string as XML content, not as a path, and reports content it cannot parse
         * into this type as XmlException.
         */
        public static NetStatusEnumDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   null);
        }

        public static NetStatusEnumDocument parse(java.lang.String xmlAsString,
                                                  XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   options);
        }

        /**
         * Reads the document from a file; IOException for I/O problems, XmlException for content.
         */
        public static NetStatusEnumDocument parse(File file) throws org.apache.xmlbeans.XmlException,
                                                                               java.io.IOException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   null);
        }

        public static NetStatusEnumDocument parse(File file, XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                                java.io.IOException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   options);
        }

        /**
         * Fetches the XML from a URL; access errors surface as IOException.
         */
        public static NetStatusEnumDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException,
                                                                                  java.io.IOException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   null);
        }

        public static NetStatusEnumDocument parse(java.net.URL u,
                                                  XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                          java.io.IOException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   options);
        }

        /**
         * Parses from raw bytes, leaving character decoding to the parser.
         */
        public static NetStatusEnumDocument parse(InputStream is) throws org.apache.xmlbeans.XmlException,
                                                                                     java.io.IOException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   null);
        }

        public static NetStatusEnumDocument parse(InputStream is,
                                                  XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                          java.io.IOException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   options);
        }

        /**
         * Parses already decoded characters from the Reader.
         */
        public static NetStatusEnumDocument parse(Reader r) throws org.apache.xmlbeans.XmlException,
                                                                              java.io.IOException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   null);
        }

        public static NetStatusEnumDocument parse(Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                                   java.io.IOException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   options);
        }

        /**
         * StAX source; only XmlException is declared, no IOException.
         */
        public static NetStatusEnumDocument parse(XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   null);
        }

        public static NetStatusEnumDocument parse(XMLStreamReader sr,
                                                  XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   options);
        }

        /**
         * Builds the document from a DOM node.
         */
        public static NetStatusEnumDocument parse(Node node) throws org.apache.xmlbeans.XmlException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   null);
        }

        public static NetStatusEnumDocument parse(Node node,
                                                  XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   options);
        }

        /**
         * Source is the XMLBeans stream API; its own XMLStreamException may be thrown.
         */
        public static NetStatusEnumDocument parse(XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                                                                                         org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   null);
        }

        public static NetStatusEnumDocument parse(XMLInputStream xis,
                                                  XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                          org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NetStatusEnumDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   options);
        }

        /**
         * Returns a wrapping stream that validates events from xis against the document type while
         * they are read; no document object is built.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                                                                                           org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
                                                                 XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                            org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                                                                                                   NetStatusEnumDocument.type,
                                                                                                   options);
        }

        private Factory() {
        }
    }

}
