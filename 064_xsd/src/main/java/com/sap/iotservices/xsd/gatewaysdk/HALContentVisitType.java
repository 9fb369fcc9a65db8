/*
 * Declares the XmlBeans binding for an XML complex type that adds two boolean attributes,
 * visitBinaryContent and PdAnswersExpectBinayContent, to everything JavaCodeType already carries.
 * Instances come only through the nested Factory. Factory either creates an empty instance or
 * parses XML from a string, file, URL, stream, reader, StAX reader or DOM node. Each Factory call
 * passes the type constant below to the context type loader and casts the result to this
 * interface. Each attribute has a plain accessor pair that works with a Java boolean and an
 * x-prefixed pair that works with the XmlBoolean view of the same attribute.
 */
package com.sap.iotservices.xsd.gatewaysdk;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML HALContentVisitType(type).
 * This a complex type.
 */
public interface HALContentVisitType extends JavaCodeType {
    /**
     * Resolved once, when the interface is initialized: the named schema type system is loaded
     * through this interface's own class loader, and the type is then looked up by its handle. If
     * that lookup throws, the interface fails to initialize and every use of it fails, Factory
     * included. This constant hides JavaCodeType.type, so code must name HALContentVisitType.type
     * to get this subtype rather than its parent.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(HALContentVisitType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s" + "FF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("halcontentvisittype9f61type");

    /**
     * Gets the "visitBinaryContent" attribute
     */
    boolean getVisitBinaryContent();

    /**
     * Gets (as xml) the "visitBinaryContent" attribute
     */
    XmlBoolean xgetVisitBinaryContent();

    /**
     * Sets the "visitBinaryContent" attribute
     */
    void setVisitBinaryContent(boolean visitBinaryContent);

    /**
     * Sets (as xml) the "visitBinaryContent" attribute
     */
    void xsetVisitBinaryContent(XmlBoolean visitBinaryContent);

    /**
     * Gets the PdAnswersExpectBinayContent attribute
     */
    boolean getPdAnswersExpectBinayContent();

    /**
     * Gets (as xml) the PdAnswersExpectBinayContent attribute
     */
    XmlBoolean xgetPdAnswersExpectBinayContent();

    /**
     * Sets the PdAnswersExpectBinayContent attribute
     */
    void setPdAnswersExpectBinayContent(boolean pdAnswersExpectBinayContent);

    /**
     * Sets (as xml) the PdAnswersExpectBinayContent attribute
     */
    void xsetPdAnswersExpectBinayContent(XmlBoolean pdAnswersExpectBinayContent);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Creates an empty instance with default options, passed as null. The cast holds because
         * the loader is asked for exactly this type.
         */
        public static HALContentVisitType newInstance() {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().newInstance(HALContentVisitType.type, null);
        }

        /**
         * Same as the no-argument form, but applies the caller's XmlOptions to the new instance.
         */
        public static HALContentVisitType newInstance(XmlOptions options) {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().newInstance(HALContentVisitType.type, options);
        }

        /**
         * Parses the text as XML and casts the loader's result to HALContentVisitType; input the
         * loader cannot parse as this type raises XmlException.
         */
        public static HALContentVisitType parse(String xmlAsString) throws XmlException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(xmlAsString, HALContentVisitType.type, null);
        }

        public static HALContentVisitType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(xmlAsString, HALContentVisitType.type, options);
        }

        /**
         * The File, URL, InputStream and Reader overloads differ only in their source, and they
         * can also throw IOException while reading. As everywhere in Factory, the single-argument
         * form passes null for default options.
         */
        public static HALContentVisitType parse(File file) throws XmlException, IOException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(file, HALContentVisitType.type, null);
        }

        public static HALContentVisitType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(file, HALContentVisitType.type, options);
        }

        public static HALContentVisitType parse(URL u) throws XmlException, IOException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(u, HALContentVisitType.type, null);
        }

        public static HALContentVisitType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(u, HALContentVisitType.type, options);
        }

        public static HALContentVisitType parse(InputStream is) throws XmlException, IOException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(is, HALContentVisitType.type, null);
        }

        public static HALContentVisitType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(is, HALContentVisitType.type, options);
        }

        public static HALContentVisitType parse(Reader r) throws XmlException, IOException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(r, HALContentVisitType.type, null);
        }

        public static HALContentVisitType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(r, HALContentVisitType.type, options);
        }

        /**
         * Reads from a StAX XMLStreamReader and declares only XmlException.
         */
        public static HALContentVisitType parse(XMLStreamReader sr) throws XmlException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(sr, HALContentVisitType.type, null);
        }

        public static HALContentVisitType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(sr, HALContentVisitType.type, options);
        }

        /**
         * Builds an instance from an existing DOM node instead of reading text.
         */
        public static HALContentVisitType parse(Node node) throws XmlException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(node, HALContentVisitType.type, null);
        }

        public static HALContentVisitType parse(Node node, XmlOptions options) throws XmlException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(node, HALContentVisitType.type, options);
        }

        /**
         * Uses XmlBeans' own XMLInputStream, so failures while reading the stream surface as
         * XMLStreamException.
         */
        public static HALContentVisitType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(xis, HALContentVisitType.type, null);
        }

        public static HALContentVisitType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (HALContentVisitType) XmlBeans.getContextTypeLoader().parse(xis, HALContentVisitType.type, options);
        }

        /**
         * Builds no instance: it returns a stream that checks events against this type as the
         * caller reads them, using default options.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, HALContentVisitType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, HALContentVisitType.type, options);
        }

        /**
         * Private, so Factory is only a holder of static methods and cannot be instantiated. As a
         * member of an interface it is implicitly public and static.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
