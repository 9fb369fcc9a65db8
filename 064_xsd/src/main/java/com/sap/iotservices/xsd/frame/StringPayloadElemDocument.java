/*
 * Binds an XML document whose root element carries a string payload to Java objects through Apache
 * XMLBeans. The interface exposes the root's StringPayload child. Its nested Factory creates empty
 * instances or loads them from text, files, URLs, streams, readers, DOM nodes or pull-parser
 * input. Every Factory method looks up the single schema type held in the static type field. It
 * passes that type, with the caller's options or null for defaults, to the context type loader,
 * then casts the result to this interface.
 */
package com.sap.iotservices.xsd.frame;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Document form of the string payload element. Because it extends PayloadElemDocument, it can be
 * passed wherever the more general payload document is expected.
 */
public interface StringPayloadElemDocument extends PayloadElemDocument {

    /**
     * Looked up once, when the interface is initialised. The schema type system is loaded through
     * this interface's own class loader, and the document type is picked from it by handle, so the
     * compiled schema resources must be visible to that loader.
     */
    public static final SchemaType type = (SchemaType) XmlBeans
            .typeSystemForClassLoader(StringPayloadElemDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("stringpayloadelem80e5doctype");

    /**
     * Reads the payload held by the root element. In a freshly created empty document, use
     * addNewStringPayloadElem to create one first.
     */
    StringPayload getStringPayloadElem();
    
    /**
     * Replaces the root element's payload with the given value.
     */
    void setStringPayloadElem(StringPayload stringPayload);
    
    /**
     * Adds a new, empty payload under the root element and returns it, so its fields can be filled
     * in on the returned object rather than built separately and then set.
     */
    StringPayload addNewStringPayloadElem();

    /**
     * Static entry points for creating or loading this document. Each pair of overloads differs
     * only in whether XmlOptions are passed or null is sent for the defaults.
     */
    public final static class Factory {

        /**
         * Creates an empty document of this type, ready to have its payload added.
         */
        public static StringPayloadElemDocument newInstance() {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().newInstance(StringPayloadElemDocument.type, null);
        }

        public static StringPayloadElemDocument newInstance(final XmlOptions options) {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().newInstance(StringPayloadElemDocument.type, options);
        }

        /**
         * Parses the whole string as XML of this document type. Malformed XML surfaces as
         * XmlException.
         */
        public static StringPayloadElemDocument parse(final String xmlAsString) throws XmlException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, StringPayloadElemDocument.type, null);
        }

        public static StringPayloadElemDocument parse(final String xmlAsString, final XmlOptions options) throws XmlException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, StringPayloadElemDocument.type, options);
        }

        /**
         * The file, URL, stream and reader variants also declare IOException for failures while
         * reading the source.
         */
        public static StringPayloadElemDocument parse(final File file) throws XmlException, IOException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(file, StringPayloadElemDocument.type, null);
        }

        public static StringPayloadElemDocument parse(final File file, final XmlOptions options) throws XmlException, IOException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(file, StringPayloadElemDocument.type, options);
        }

        public static StringPayloadElemDocument parse(final URL u) throws XmlException, IOException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(u, StringPayloadElemDocument.type, null);
        }

        public static StringPayloadElemDocument parse(final URL u, final XmlOptions options) throws XmlException, IOException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(u, StringPayloadElemDocument.type, options);
        }

        public static StringPayloadElemDocument parse(final InputStream is) throws XmlException, IOException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(is, StringPayloadElemDocument.type, null);
        }

        public static StringPayloadElemDocument parse(final InputStream is, final XmlOptions options) throws XmlException, IOException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(is, StringPayloadElemDocument.type, options);
        }

        public static StringPayloadElemDocument parse(final Reader r) throws XmlException, IOException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(r, StringPayloadElemDocument.type, null);
        }

        public static StringPayloadElemDocument parse(final Reader r, final XmlOptions options) throws XmlException, IOException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(r, StringPayloadElemDocument.type, options);
        }

        /**
         * Builds the document from a StAX reader's events rather than from raw characters.
         */
        public static StringPayloadElemDocument parse(final XMLStreamReader sr) throws XmlException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(sr, StringPayloadElemDocument.type, null);
        }

        public static StringPayloadElemDocument parse(final XMLStreamReader sr, final XmlOptions options) throws XmlException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(sr, StringPayloadElemDocument.type, options);
        }

        /**
         * Loads the document from an existing DOM node.
         */
        public static StringPayloadElemDocument parse(final Node node) throws XmlException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(node, StringPayloadElemDocument.type, null);
        }

        public static StringPayloadElemDocument parse(final Node node, final XmlOptions options) throws XmlException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(node, StringPayloadElemDocument.type, options);
        }

        public static StringPayloadElemDocument parse(final XMLInputStream xis) throws XmlException, XMLStreamException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(xis, StringPayloadElemDocument.type, null);
        }

        public static StringPayloadElemDocument parse(final XMLInputStream xis, final XmlOptions options) throws XmlException, XMLStreamException {
            return (StringPayloadElemDocument) XmlBeans.getContextTypeLoader().parse(xis, StringPayloadElemDocument.type, options);
        }

        /**
         * Wraps an XMLBeans input stream so that the events read through it are validated against
         * this document type.
         */
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, StringPayloadElemDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis, final XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, StringPayloadElemDocument.type, options);
        }

        /**
         * Private, so Factory is used only through its static methods.
         */
        private Factory() {
        }
    }

}
