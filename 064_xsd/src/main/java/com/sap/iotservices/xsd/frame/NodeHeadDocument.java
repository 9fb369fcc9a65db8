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
 * An XML document containing a nodeHead element.
 */
public interface NodeHeadDocument extends NextHeadDocument {
    /**
     * Resolved from the same compiled type system as the other frame types; because the interface
     * extends NextHeadDocument, its nodeHead content is also reachable through the parent's
     * accessors.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            NodeHeadDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("nodeheadb95ddoctype");

    /**
     * Gets the "nodeHead" element
     */
    public NodeHeader getNodeHead();

    /**
     * Sets the "nodeHead" element
     */
    public void setNodeHead(NodeHeader nodeHead);

    /**
     * Appends and returns a new empty "nodeHead" element
     */
    public NodeHeader addNewNodeHead();

    /**
     * Builds and parses nodeHead documents through the context type loader; a root element of
     * another type is reported as an XmlException.
     */
    public static final class Factory {
        public static NodeHeadDocument newInstance() {
            // The new document holds no nodeHead until setNodeHead or addNewNodeHead is called.
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().newInstance(NodeHeadDocument.type, null);
        }

        /**
         * Null options behave like the no-argument overload.
         */
        public static NodeHeadDocument newInstance(XmlOptions options) {
            return
                    (NodeHeadDocument) XmlBeans.getContextTypeLoader().newInstance(NodeHeadDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static NodeHeadDocument parse(String xmlAsString) throws XmlException {
            // The string must be a whole document with a nodeHead root, or an XmlException is
            // raised.
            return
                    (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, NodeHeadDocument.type, null);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static NodeHeadDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return
                    (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, NodeHeadDocument.type,
                            options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static NodeHeadDocument parse(File file) throws XmlException, IOException {
            // File access errors come back as IOException, malformed or wrongly typed content as
            // XmlException.
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(file, NodeHeadDocument.type, null);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static NodeHeadDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(file, NodeHeadDocument.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static NodeHeadDocument parse(URL u) throws XmlException, IOException {
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(u, NodeHeadDocument.type, null);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static NodeHeadDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(u, NodeHeadDocument.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static NodeHeadDocument parse(InputStream is) throws XmlException, IOException {
            // The caller owns the stream and closes it after parsing.
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(is, NodeHeadDocument.type, null);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static NodeHeadDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(is, NodeHeadDocument.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static NodeHeadDocument parse(Reader r) throws XmlException, IOException {
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(r, NodeHeadDocument.type, null);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static NodeHeadDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(r, NodeHeadDocument.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static NodeHeadDocument parse(XMLStreamReader sr) throws XmlException {
            // Reading begins at the stream reader's current position.
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(sr, NodeHeadDocument.type, null);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static NodeHeadDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(sr, NodeHeadDocument.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static NodeHeadDocument parse(Node node) throws XmlException {
            // Builds a separate XmlBeans tree from the DOM node; the two do not stay in step.
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(node, NodeHeadDocument.type, null);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static NodeHeadDocument parse(Node node, XmlOptions options) throws XmlException {
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(node, NodeHeadDocument.type, options);
        }

        /**
         * @param xis the XMLInputStream from which to load an xml document
         */
        public static NodeHeadDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(xis, NodeHeadDocument.type, null);
        }

        /**
         * @param xis the XMLInputStream from which to load an xml document
         */
        public static NodeHeadDocument parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (NodeHeadDocument) XmlBeans.getContextTypeLoader().parse(xis, NodeHeadDocument.type, options);
        }

        /**
         * Wraps the given stream in one that validates against this type.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Validation happens while the returned stream is read, not when this call returns.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NodeHeadDocument.type, null);
        }

        /**
         * Wraps the given stream in one that validates against this type.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NodeHeadDocument.type, options);
        }

        /**
         * Private so the factory cannot be instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
