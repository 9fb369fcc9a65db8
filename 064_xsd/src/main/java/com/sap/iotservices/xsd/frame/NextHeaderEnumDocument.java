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
 * An XML document containing a nextHeaderEnum element.
 */
public interface NextHeaderEnumDocument extends XmlObject {
    /**
     * Resolved once, when the interface is first loaded, from the compiled schema type system
     * found through this interface's own class loader; if that type system is not on the same
     * class path, loading the interface fails rather than leaving the field null.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            NextHeaderEnumDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("nextheaderenum121edoctype");

    /**
     * Gets the "nextHeaderEnum" element
     */
    public NextHeaderEnum getNextHeaderEnum();

    /**
     * Sets the "nextHeaderEnum" element
     */
    public void setNextHeaderEnum(NextHeaderEnum nextHeaderEnum);

    /**
     * Appends and returns a new empty "nextHeaderEnum" element
     */
    public NextHeaderEnum addNewNextHeaderEnum();

    /**
     * An XML nextHeaderEnum element.
     */
    public interface NextHeaderEnum extends XmlObject {
        /**
         * The nested element type is resolved from the same type system as the document, so both
         * must be shipped together; a handle that does not match the compiled schema breaks the
         * interface at load time.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
                NextHeaderEnum.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                .resolveHandle("nextheaderenum097belemtype");

        /**
         * Gets a List of "item" elements
         */
        public List<NextHcode> getItemList();

        /**
         * Gets array of all "item" elements
         */
        public NextHcode[] getItemArray();

        /**
         * Gets ith "item" element
         */
        public NextHcode getItemArray(int i);

        /**
         * Returns number of "item" element
         */
        public int sizeOfItemArray();

        /**
         * Sets array of all "item" element
         */
        public void setItemArray(NextHcode[] itemArray);

        /**
         * Sets ith "item" element
         */
        public void setItemArray(int i, NextHcode item);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "item"
         * element
         */
        public NextHcode insertNewItem(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "item"
         * element
         */
        public NextHcode addNewItem();

        /**
         * Removes the ith "item" element
         */
        public void removeItem(int i);

        /**
         * Creates standalone nextHeaderEnum elements that are not attached to any document; use
         * addNewNextHeaderEnum on a document to build one in place.
         */
        public static final class Factory {
            public static NextHeaderEnum newInstance() {
                // Uses the thread's context type loader, so the generated schema classes must be
                // visible to that loader and not only to this interface's loader.
                return (NextHeaderEnum) XmlBeans.getContextTypeLoader().newInstance(NextHeaderEnum.type, null);
            }

            /**
             * Passing null options gives the same result as the no-argument overload.
             */
            public static NextHeaderEnum newInstance(XmlOptions options) {
                return (NextHeaderEnum) XmlBeans.getContextTypeLoader().newInstance(NextHeaderEnum.type, options);
            }

            /**
             * Private so the factory cannot be instantiated; it holds only static methods.
             */
            private Factory() {
            }
        }
    }

    /**
     * Every method here goes through the context type loader with this document's type, so the
     * result is typed as a nextHeaderEnum document or parsing fails with an XmlException.
     */
    public static final class Factory {
        /**
         * The new document is empty: getNextHeaderEnum has nothing to return until the element is
         * set or added.
         */
        public static NextHeaderEnumDocument newInstance() {
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().newInstance(NextHeaderEnumDocument.type,
                            null);
        }

        /**
         * Options are handed to XmlBeans unchanged; null behaves like the no-argument overload.
         */
        public static NextHeaderEnumDocument newInstance(XmlOptions options) {
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().newInstance(NextHeaderEnumDocument.type,
                            options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static NextHeaderEnumDocument parse(String xmlAsString) throws XmlException {
            // The string must hold a whole XML document whose root matches this type; a different
            // root element is reported as an XmlException instead of a bad cast.
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, NextHeaderEnumDocument
                            .type,
                            null);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static NextHeaderEnumDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            // Same as the single-argument form, with options applied while parsing.
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, NextHeaderEnumDocument
                            .type,
                            options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(File file) throws XmlException, IOException {
            // Reads and parses the whole file; file access problems come back as IOException,
            // malformed or wrongly typed content as XmlException.
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(file, NextHeaderEnumDocument.type,
                            null);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(file, NextHeaderEnumDocument.type,
                            options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(URL u) throws XmlException, IOException {
            // The URL is opened and read by XmlBeans, so network or resource failures come back as
            // IOException.
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(u, NextHeaderEnumDocument.type,
                            null);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(u, NextHeaderEnumDocument.type,
                            options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(InputStream is) throws XmlException, IOException {
            // The caller keeps ownership of the stream and closes it when finished.
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(is, NextHeaderEnumDocument.type,
                            null);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(is, NextHeaderEnumDocument.type,
                            options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(Reader r) throws XmlException, IOException {
            // The caller keeps ownership of the reader; character decoding is left to it.
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(r, NextHeaderEnumDocument.type,
                            null);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(r, NextHeaderEnumDocument.type,
                            options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(XMLStreamReader sr) throws XmlException {
            // Parsing starts at the reader's current position, so the reader should sit on the
            // start of the document or element.
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, NextHeaderEnumDocument.type,
                            null);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, NextHeaderEnumDocument.type,
                            options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(Node node) throws XmlException {
            // The DOM node is read to build a new XmlBeans tree; later changes to one do not reach
            // the other.
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(node, NextHeaderEnumDocument.type,
                            null);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(Node node, XmlOptions options) throws XmlException {
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(node, NextHeaderEnumDocument.type,
                            options);
        }

        /**
         * @param xis the XMLInputStream from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Uses the older XmlBeans stream API, which is why XMLStreamException is declared as
            // well.
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, NextHeaderEnumDocument.type,
                            null);
        }

        /**
         * @param xis the XMLInputStream from which to load an xml document
         */
        public static NextHeaderEnumDocument parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return
                    (NextHeaderEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, NextHeaderEnumDocument.type,
                            options);
        }

        /**
         * Wraps the given stream in one that validates against this type.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Checks the stream against this document type while it is read, so invalid content
            // shows up as the stream is consumed and not at this call.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    NextHeaderEnumDocument.type, null);
        }

        /**
         * Wraps the given stream in one that validates against this type.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    NextHeaderEnumDocument.type, options);
        }

        /**
         * Private so the factory cannot be instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
