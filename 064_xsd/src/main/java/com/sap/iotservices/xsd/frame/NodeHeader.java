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
 * An XML nodeHeader type.
 */
public interface NodeHeader extends NextHeader {
    /**
     * Extends NextHeader, so a nodeHeader value can be passed anywhere a NextHeader is expected;
     * the type handle comes from the shared compiled type system and fails at load if that type
     * system is absent.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            NodeHeader.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("nodeheader27a0type");

    /**
     * Creates and parses nodeHeader values as bare type instances, not wrapped in a nodeHead
     * document.
     */
    public static final class Factory {
        public static NodeHeader newInstance() {
            // Relies on the thread's context class loader being able to see the compiled schema
            // classes.
            return (NodeHeader) XmlBeans.getContextTypeLoader().newInstance(NodeHeader.type, null);
        }

        /**
         * Null options behave like the no-argument overload.
         */
        public static NodeHeader newInstance(XmlOptions options) {
            return
                    (NodeHeader) XmlBeans.getContextTypeLoader().newInstance(NodeHeader.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static NodeHeader parse(String xmlAsString) throws XmlException {
            // Content that does not match nodeHeader is reported as an XmlException.
            return
                    (NodeHeader) XmlBeans.getContextTypeLoader().parse(xmlAsString, NodeHeader.type, null);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static NodeHeader parse(String xmlAsString, XmlOptions options) throws XmlException {
            return
                    (NodeHeader) XmlBeans.getContextTypeLoader().parse(xmlAsString, NodeHeader.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static NodeHeader parse(File file) throws XmlException, IOException {
            // File access errors come back as IOException.
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(file, NodeHeader.type, null);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static NodeHeader parse(File file, XmlOptions options) throws XmlException, IOException {
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(file, NodeHeader.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static NodeHeader parse(URL u) throws XmlException, IOException {
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(u, NodeHeader.type, null);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static NodeHeader parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(u, NodeHeader.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static NodeHeader parse(InputStream is) throws XmlException, IOException {
            // The caller owns the stream and closes it.
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(is, NodeHeader.type, null);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static NodeHeader parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(is, NodeHeader.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static NodeHeader parse(Reader r) throws XmlException, IOException {
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(r, NodeHeader.type, null);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static NodeHeader parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(r, NodeHeader.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static NodeHeader parse(XMLStreamReader sr) throws XmlException {
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(sr, NodeHeader.type, null);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static NodeHeader parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(sr, NodeHeader.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static NodeHeader parse(Node node) throws XmlException {
            // The DOM node is read into a new, independent XmlBeans tree.
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(node, NodeHeader.type, null);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static NodeHeader parse(Node node, XmlOptions options) throws XmlException {
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(node, NodeHeader.type, options);
        }

        /**
         * @param xis the XMLInputStream from which to load an xml document
         */
        public static NodeHeader parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(xis, NodeHeader.type, null);
        }

        /**
         * @param xis the XMLInputStream from which to load an xml document
         */
        public static NodeHeader parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (NodeHeader) XmlBeans.getContextTypeLoader().parse(xis, NodeHeader.type, options);
        }

        /**
         * Wraps the given stream in one that validates against this type.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Validation errors show up while the returned stream is read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NodeHeader.type, null);
        }

        /**
         * Wraps the given stream in one that validates against this type.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NodeHeader.type, options);
        }

        /**
         * Private so the factory cannot be instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
