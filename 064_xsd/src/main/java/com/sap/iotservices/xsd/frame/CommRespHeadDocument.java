/*
 * Models an XML document whose content is a single CommRespHeader element, exposed through get,
 * set and addNew accessors. Because it extends NextHeadDocument, an instance can be passed
 * anywhere that type is accepted. Its schema type comes from the same type system as the other
 * frame types. The nested Factory creates empty documents or parses one from text, files, URLs,
 * streams, readers or DOM nodes, each time against that type.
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

public interface CommRespHeadDocument extends NextHeadDocument {
    /**
     * Resolved from this interface's own handle, so parsing through the Factory below targets this
     * document type rather than the NextHeadDocument parent it extends.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            CommRespHeadDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("commresphead1423doctype");

    /**
     * Reads the header element. setCommRespHead replaces it with the given value, and
     * addNewCommRespHead attaches a new empty header and returns it so it can be filled in place.
     */
    CommRespHeader getCommRespHead();

    void setCommRespHead(CommRespHeader commRespHead);

    CommRespHeader addNewCommRespHead();

    /**
     * Each overload pairs with one taking XmlOptions; the short form passes null, so the loader's
     * default options apply.
     */
    public static final class Factory {
        public static CommRespHeadDocument newInstance() {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().newInstance(CommRespHeadDocument.type, null);
        }

        public static CommRespHeadDocument newInstance(XmlOptions options) {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().newInstance(CommRespHeadDocument.type, options);
        }

        /**
         * Parses XML text held in a String; malformed input is reported as XmlException.
         */
        public static CommRespHeadDocument parse(String xmlAsString) throws XmlException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CommRespHeadDocument.type, null);
        }

        public static CommRespHeadDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CommRespHeadDocument.type, options);
        }

        /**
         * Sources read from disk, the network or a stream also declare IOException for read
         * failures.
         */
        public static CommRespHeadDocument parse(File file) throws XmlException, IOException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(file, CommRespHeadDocument.type, null);
        }

        public static CommRespHeadDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(file, CommRespHeadDocument.type, options);
        }

        public static CommRespHeadDocument parse(URL u) throws XmlException, IOException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(u, CommRespHeadDocument.type, null);
        }

        public static CommRespHeadDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(u, CommRespHeadDocument.type, options);
        }

        public static CommRespHeadDocument parse(InputStream is) throws XmlException, IOException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(is, CommRespHeadDocument.type, null);
        }

        public static CommRespHeadDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(is, CommRespHeadDocument.type, options);
        }

        public static CommRespHeadDocument parse(Reader r) throws XmlException, IOException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(r, CommRespHeadDocument.type, null);
        }

        public static CommRespHeadDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(r, CommRespHeadDocument.type, options);
        }

        /**
         * StAX and DOM sources are parsed from an already open reader or node, so no IOException
         * is declared here.
         */
        public static CommRespHeadDocument parse(XMLStreamReader sr) throws XmlException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(sr, CommRespHeadDocument.type, null);
        }

        public static CommRespHeadDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(sr, CommRespHeadDocument.type, options);
        }

        public static CommRespHeadDocument parse(Node node) throws XmlException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(node, CommRespHeadDocument.type, null);
        }

        public static CommRespHeadDocument parse(Node node, XmlOptions options) throws XmlException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(node, CommRespHeadDocument.type, options);
        }

        /**
         * The XMLInputStream overloads additionally pass on XMLStreamException from the stream
         * itself.
         */
        public static CommRespHeadDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(xis, CommRespHeadDocument.type, null);
        }

        public static CommRespHeadDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (CommRespHeadDocument) XmlBeans.getContextTypeLoader().parse(xis, CommRespHeadDocument.type, options);
        }

        /**
         * Returns a wrapping stream that validates events against CommRespHeadDocument.type while
         * they are consumed.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CommRespHeadDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CommRespHeadDocument.type, options);
        }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() {
        }
    }
}
