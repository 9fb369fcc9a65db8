/*
 * Binds XML whose root element is "queuelen" to typed Java objects through XMLBeans. That element
 * carries an int maxCapacity attribute and an optional name attribute, and it can be read or
 * written as a Java value or as an XmlInt or XmlString. Both type fields are resolved from one
 * schema type system that is loaded through this interface's class loader. Every factory method
 * hands that SchemaType to the context type loader, which builds a fresh instance or parses input
 * against it, and then casts the result.
 */
package com.sap.iotservices.xsd.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document type.
 * Localname: queuelen
 * Java type: com.sap.iotservices.xsd.config.QueueLenDocument
 */
public interface QueueLenDocument extends XmlObject
{
    /**
     * Resolved once when the interface is initialized; every document-level factory passes it so
     * the loader builds or checks input as this document type.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader( QueueLenDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("queueleneff4doctype");

    /**
     * Gets the "queuelen" element
     */
    QueueLenDocument.QueueLen getQueueLen();

    /**
     * Sets the "queuelen" element
     */
    void setQueueLen(QueueLenDocument.QueueLen queueLen);

    /**
     * Appends and returns a new empty "queuelen" element
     */
    QueueLenDocument.QueueLen addNewQueueLen();

    /**
     * An XML queuelen(@).
     *
     * This is a complex type.
     */
    public static interface QueueLen extends XmlObject
    {
        /**
         * Uses the same type system with a different handle, so this type describes the bare
         * element content rather than the document that wraps it.
         */
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader( QueueLen.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                .resolveHandle("queuelen9014elemtype");

        /**
         * Gets the "maxCapacity" attribute
         */
        int getMaxCapacity();

        /**
         * Gets (as xml) the "maxCapacity" attribute
         */
        XmlInt xgetMaxCapacity();

        /**
         * Sets the "maxCapacity" attribute
         */
        void setMaxCapacity(int maxCapacity);

        /**
         * Sets (as xml) the "maxCapacity" attribute
         */
        void xsetMaxCapacity(XmlInt maxCapacity);

        /**
         * Gets the "name" attribute
         */
        java.lang.String getName();

        /**
         * Gets (as xml) the "name" attribute
         */
        XmlString xgetName();

        /**
         * True if has "name" attribute
         */
        boolean isSetName();

        /**
         * Sets the "name" attribute
         */
        void setName(java.lang.String name);

        /**
         * Sets (as xml) the "name" attribute
         */
        void xsetName(XmlString name);

        /**
         * Unsets the "name" attribute
         */
        void unsetName();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Returns an empty element with no attributes set; unlike name, maxCapacity has no
             * isSet or unset method, so callers should set it explicitly.
             */
            public static QueueLenDocument.QueueLen newInstance() {
              return (QueueLenDocument.QueueLen) XmlBeans.getContextTypeLoader().newInstance( QueueLenDocument.QueueLen.type, null ); }

            /**
             * Same as the no-argument form, but the caller's options reach the loader instead of
             * null, which selects its defaults.
             */
            public static QueueLenDocument.QueueLen newInstance(XmlOptions options) {
              return (QueueLenDocument.QueueLen) XmlBeans.getContextTypeLoader().newInstance( QueueLenDocument.QueueLen.type, options ); }

            /**
             * A private constructor keeps this factory a holder of static methods only.
             */
            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * The new document holds no queuelen element yet; call addNewQueueLen, or setQueueLen,
         * before setting any attributes.
         */
        public static QueueLenDocument newInstance() {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().newInstance( QueueLenDocument.type, null ); }

        /**
         * Passes the caller's options through to the loader; the overload above passes null.
         */
        public static QueueLenDocument newInstance(XmlOptions options) {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().newInstance( QueueLenDocument.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static QueueLenDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string and binds its root to this document type; malformed XML makes
          // the loader throw XmlException.
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, QueueLenDocument.type, null ); }

        public static QueueLenDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, QueueLenDocument.type, options ); }

        /** @param file the file from which to load an xml document */
        public static QueueLenDocument parse(File file) throws XmlException, IOException {
          // Reads the document from disk, so besides XmlException a read failure surfaces as
          // IOException.
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( file, QueueLenDocument.type, null ); }

        public static QueueLenDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( file, QueueLenDocument.type, options ); }

        /**
         * The loader fetches the content from the URL, so both fetch and parse failures can
         * propagate.
         */
        public static QueueLenDocument parse(URL u) throws XmlException, IOException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( u, QueueLenDocument.type, null ); }

        public static QueueLenDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( u, QueueLenDocument.type, options ); }

        /**
         * The loader reads the bytes from the caller's stream; a read failure surfaces as
         * IOException.
         */
        public static QueueLenDocument parse(InputStream is) throws XmlException, IOException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( is, QueueLenDocument.type, null ); }

        public static QueueLenDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( is, QueueLenDocument.type, options ); }

        /**
         * Takes already decoded characters rather than bytes, and read failures surface as
         * IOException.
         */
        public static QueueLenDocument parse(Reader r) throws XmlException, IOException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( r, QueueLenDocument.type, null ); }

        public static QueueLenDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( r, QueueLenDocument.type, options ); }

        /**
         * Builds the object from events pulled from a StAX reader; only XmlException is declared
         * here.
         */
        public static QueueLenDocument parse(XMLStreamReader sr) throws XmlException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( sr, QueueLenDocument.type, null ); }

        public static QueueLenDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( sr, QueueLenDocument.type, options ); }

        /**
         * Binds an existing DOM node, so no text has to be parsed again.
         */
        public static QueueLenDocument parse(Node node) throws XmlException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( node, QueueLenDocument.type, null ); }

        public static QueueLenDocument parse(Node node, XmlOptions options) throws XmlException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( node, QueueLenDocument.type, options ); }

        /**
         * Works on the XMLBeans event stream, so stream failures also surface as
         * XMLStreamException.
         */
        public static QueueLenDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( xis, QueueLenDocument.type, null ); }

        public static QueueLenDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (QueueLenDocument) XmlBeans.getContextTypeLoader().parse( xis, QueueLenDocument.type, options ); }

        /**
         * Returns a stream that wraps xis and checks its events against the document type as they
         * are read, instead of building an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, QueueLenDocument.type, null ); }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, QueueLenDocument.type, options ); }

        /**
         * No instance of this holder class is meant to exist; every member is static.
         */
        private Factory() { } // No instance of this class allowed
    }
}
