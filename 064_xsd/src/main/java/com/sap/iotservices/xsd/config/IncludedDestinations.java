/*
 * Declares a typed XMLBeans view of a complex type whose content is a list of "dest" elements,
 * each a NwkDestFilter. The accessors read, replace, insert and remove entries by index, while the
 * nested Factory creates empty instances or parses XML from a string, file, URL, byte or character
 * stream, DOM node or streaming reader. Every factory method passes the shared `type` field to the
 * XMLBeans context type loader, which picks the implementation class and builds the object, and
 * the result is then cast to this interface.
 */
package com.sap.iotservices.xsd.config;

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
 * An XML includedDestinations.
 * This is a complex type.
 */
public interface IncludedDestinations extends XmlObject {
    /**
     * Runs once, when the interface is first initialized: the named compiled type system is loaded
     * through this interface's class loader and the handle is resolved to a SchemaType. If that
     * type system is not on the class path, initialization fails and no factory method can be
     * used.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(IncludedDestinations.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("includeddestinations9061type");

    /**
     * Gets a List of "dest" elements.
     */
    List<NwkDestFilter> getDestList();

    /**
     * Gets array of all "dest" elements.
     */
    NwkDestFilter[] getDestArray();

    /**
     * Gets ith "dest" element.
     */
    NwkDestFilter getDestArray(int i);

    /**
     * Returns number of "dest" element.
     */
    int sizeOfDestArray();

    /**
     * Sets array of all "dest" element.
     */
    void setDestArray(NwkDestFilter[] destArray);

    /**
     * Sets ith "dest" element.
     */
    void setDestArray(int i, NwkDestFilter dest);

    /**
     * Inserts and returns a new empty "dest" element.
     */
    NwkDestFilter insertNewDest(int i);

    /**
     * Appends and returns a new empty "dest" element.
     */
    NwkDestFilter addNewDest();

    /**
     * Removes the ith "dest" element.
     */
    void removeDest(int i);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        public static IncludedDestinations newInstance() {
            // Null options make the loader use its defaults; the context type loader depends on
            // the calling thread's context class loader.
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().newInstance(IncludedDestinations.type, null);
        }

        public static IncludedDestinations newInstance(XmlOptions options) {
            // The options go to the loader unchanged, so settings such as the document type or an
            // error listener apply to this one instance only.
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().newInstance(IncludedDestinations.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static IncludedDestinations parse(String xmlAsString) throws XmlException {
            // The whole string is read as one XML document; malformed text or content the loader
            // cannot match to this type raises XmlException.
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(xmlAsString, IncludedDestinations.type, null);
        }

        public static IncludedDestinations parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(xmlAsString, IncludedDestinations.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static IncludedDestinations parse(File file) throws XmlException, IOException {
            // Read failures surface as IOException, kept apart from XmlException, which reports
            // bad or mismatched XML.
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(file, IncludedDestinations.type, null);
        }

        public static IncludedDestinations parse(File file, XmlOptions options) throws XmlException, IOException {
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(file, IncludedDestinations.type, options);
        }

        public static IncludedDestinations parse(URL u) throws XmlException, IOException {
            // The document is fetched from the URL when this is called, so network or access
            // errors appear here as IOException.
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(u, IncludedDestinations.type, null);
        }

        public static IncludedDestinations parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(u, IncludedDestinations.type, options);
        }

        public static IncludedDestinations parse(InputStream is) throws XmlException, IOException {
            // The stream is read as bytes, so character decoding is left to the XML parser.
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(is, IncludedDestinations.type, null);
        }

        public static IncludedDestinations parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(is, IncludedDestinations.type, options);
        }

        public static IncludedDestinations parse(Reader r) throws XmlException, IOException {
            // Characters come already decoded, so any encoding named in the XML declaration does
            // not change how the text is read.
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(r, IncludedDestinations.type, null);
        }

        public static IncludedDestinations parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(r, IncludedDestinations.type, options);
        }

        public static IncludedDestinations parse(XMLStreamReader sr) throws XmlException {
            // Builds the object from events pulled from a StAX reader instead of raw text.
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(sr, IncludedDestinations.type, null);
        }

        public static IncludedDestinations parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(sr, IncludedDestinations.type, options);
        }

        public static IncludedDestinations parse(Node node) throws XmlException {
            // Builds the object from an existing DOM node instead of serialized XML.
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(node, IncludedDestinations.type, null);
        }

        public static IncludedDestinations parse(Node node, XmlOptions options) throws XmlException {
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(node, IncludedDestinations.type, options);
        }

        public static IncludedDestinations parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Uses the older XMLBeans streaming interface; stream errors are thrown as
            // XMLStreamException, separate from XmlException.
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(xis, IncludedDestinations.type, null);
        }

        public static IncludedDestinations parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (IncludedDestinations) XmlBeans.getContextTypeLoader().parse(xis, IncludedDestinations.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Unlike parse, no object is built: the returned stream wraps the input so that its
            // events are checked against this type as they are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, IncludedDestinations.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // The options are passed to the loader along with the type, so they govern how the
            // wrapped stream is checked.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, IncludedDestinations.type, options);
        }

        /**
         * A private constructor with no other constructor stops callers from creating instances,
         * so the Factory is used only through its static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
