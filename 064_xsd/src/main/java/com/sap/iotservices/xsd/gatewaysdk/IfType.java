/*
 * Declares the XmlBeans binding for an XML complex type that holds an ordered sequence of Token
 * child elements and a string condition attribute. Token elements are reached by index through
 * get, set, insert and remove methods, or in bulk as an array or a List. The condition attribute
 * has a plain String accessor pair alongside an XmlString pair. Instances come only from the
 * nested Factory, which hands the type constant below to the thread's context type loader. Factory
 * either creates an empty instance or parses XML from one of several sources.
 */
package com.sap.iotservices.xsd.gatewaysdk;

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
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML IfType(type).
 * This a complex type.
 */
public interface IfType extends XmlObject {
    /**
     * Resolved when the interface is first initialized. It uses IfType's class loader to load the
     * same named type system that HALContentVisitType, JavaCodeType and KVPstoreType use, then
     * picks out this type by its handle. Every Factory method below depends on it.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(IfType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s" + "FF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("iftype7e4btype");

    /**
     * Gets a List of "Token" elements
     */
    List<TokenType> getTokenList();

    /**
     * Gets array of all "Token" elements
     */
    TokenType[] getTokenArray();

    /**
     * Gets ith "Token" element
     */
    TokenType getTokenArray(int i);

    /**
     * Returns number of "Token" element
     */
    int sizeOfTokenArray();

    /**
     * Sets array of all "Token" element
     */
    void setTokenArray(TokenType[] tokenArray);

    /**
     * Sets ith "Token" element
     */
    void setTokenArray(int i, TokenType token);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "Token" element
     */
    TokenType insertNewToken(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "Token" element
     */
    TokenType addNewToken();

    /**
     * Removes the ith "Token" element
     */
    void removeToken(int i);

    /**
     * Gets the "condition" attribute
     */
    String getCondition();

    /**
     * Gets (as xml) the "condition" attribute
     */
    XmlString xgetCondition();

    /**
     * Sets the "condition" attribute
     */
    void setCondition(String condition);

    /**
     * Sets (as xml) the "condition" attribute
     */
    void xsetCondition(XmlString condition);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Returns a new IfType holding no Token elements and no condition, built with default
         * options.
         */
        public static IfType newInstance() {
            return (IfType) XmlBeans.getContextTypeLoader().newInstance(IfType.type, null);
        }

        /**
         * Same, but applies the caller's XmlOptions to the new instance.
         */
        public static IfType newInstance(XmlOptions options) {
            return (IfType) XmlBeans.getContextTypeLoader().newInstance(IfType.type, options);
        }

        /**
         * Parses XML text and casts the loader's result to IfType; input that cannot be read as
         * this type raises XmlException. This one-argument form and the others like it pass null
         * as the options.
         */
        public static IfType parse(String xmlAsString) throws XmlException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(xmlAsString, IfType.type, null);
        }

        public static IfType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(xmlAsString, IfType.type, options);
        }

        /**
         * File, URL, stream and reader sources can also fail with IOException while the content is
         * read.
         */
        public static IfType parse(File file) throws XmlException, IOException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(file, IfType.type, null);
        }

        public static IfType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(file, IfType.type, options);
        }

        public static IfType parse(URL u) throws XmlException, IOException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(u, IfType.type, null);
        }

        public static IfType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(u, IfType.type, options);
        }

        public static IfType parse(InputStream is) throws XmlException, IOException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(is, IfType.type, null);
        }

        public static IfType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(is, IfType.type, options);
        }

        public static IfType parse(Reader r) throws XmlException, IOException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(r, IfType.type, null);
        }

        public static IfType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(r, IfType.type, options);
        }

        /**
         * Reads from a StAX XMLStreamReader and declares only XmlException.
         */
        public static IfType parse(XMLStreamReader sr) throws XmlException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(sr, IfType.type, null);
        }

        public static IfType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(sr, IfType.type, options);
        }

        /**
         * Builds an IfType from an existing DOM node.
         */
        public static IfType parse(Node node) throws XmlException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(node, IfType.type, null);
        }

        public static IfType parse(Node node, XmlOptions options) throws XmlException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(node, IfType.type, options);
        }

        /**
         * Reads from XmlBeans' own XMLInputStream, which adds XMLStreamException to the possible
         * failures.
         */
        public static IfType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(xis, IfType.type, null);
        }

        public static IfType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (IfType) XmlBeans.getContextTypeLoader().parse(xis, IfType.type, options);
        }

        /**
         * Builds no IfType: it returns a stream that checks incoming events against this type
         * while the caller reads them.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, IfType.type, null);
        }

        /**
         * Same check, with caller-supplied options.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, IfType.type, options);
        }

        /**
         * Blocks instantiation, which leaves Factory a pure holder of static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
