/*
 * Declares XmlBeans bindings for a document whose root element is logClusterMemb. The outer
 * interface wraps the root: its get, set and addNew methods reach the inner LogClusterMemb.
 * LogClusterMemb extends ClusterMemb and adds one int element, logid, readable and writable either
 * as a plain int or as an XmlInt. Both static type fields look up a SchemaType by handle in one
 * compiled type system, and each Factory method passes that type to the thread's context type
 * loader to create, parse or validate. Use Factory.newInstance followed by addNewLogClusterMemb to
 * build a document, or a Factory.parse overload to read existing XML.
 */
package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.XmlBeans;

/**
 * An XML document.
 * This is a document type.
 * (A complex type.)
 */
public interface LogClusterMembDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Loaded through this interface's own class loader when the interface is initialized. The
     * type-system name is shared with the inner type below and with the other document types in
     * this package. A schema recompile that changes the name must change it in all of them
     * together.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(LogClusterMembDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("logclustermembe92cdoctype");

    /**
     * Gets the "logClusterMemb" element
     */
    LogClusterMembDocument.LogClusterMemb getLogClusterMemb();

    /**
     * Sets the "logClusterMemb" element
     */
    void setLogClusterMemb(LogClusterMembDocument.LogClusterMemb logClusterMemb);

    /**
     * Appends and returns a new empty "logClusterMemb" element
     */
    LogClusterMembDocument.LogClusterMemb addNewLogClusterMemb();

    /**
     * An XML logClusterMemb.
     * <p/>
     * This is a complex type.
     */
    public interface LogClusterMemb extends ClusterMemb {
        /**
         * Handle for the element's content type. Because LogClusterMemb extends ClusterMemb, an
         * instance can be passed wherever a ClusterMemb is expected, while logid exists only on
         * this subtype.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(LogClusterMemb.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("logclustermemb0aedelemtype");

        /**
         * Gets the "logid" element
         */
        int getLogid();

        /**
         * Gets (as xml) the "logid" element
         */
        org.apache.xmlbeans.XmlInt xgetLogid();

        /**
         * Sets the "logid" element
         */
        void setLogid(int logid);

        /**
         * Sets (as xml) the "logid" element
         */
        void xsetLogid(org.apache.xmlbeans.XmlInt logid);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * Builds a free-standing logClusterMemb with no enclosing document. Attach it with
             * setLogClusterMemb on a document, or create it in place with addNewLogClusterMemb.
             */
            public static LogClusterMembDocument.LogClusterMemb newInstance() {
                return (LogClusterMembDocument.LogClusterMemb) XmlBeans.getContextTypeLoader().newInstance(LogClusterMembDocument.LogClusterMemb.type, null);
            }

            /**
             * A caller-supplied XmlOptions reaches the same loader call that the overload above
             * makes with null, which means library defaults.
             */
            public static LogClusterMembDocument.LogClusterMemb newInstance(org.apache.xmlbeans.XmlOptions options) {
                return (LogClusterMembDocument.LogClusterMemb) XmlBeans.getContextTypeLoader().newInstance(LogClusterMembDocument.LogClusterMemb.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * A new document starts without a root element, so addNewLogClusterMemb must run before
         * logid or any element inherited from ClusterMemb can be set.
         */
        public static LogClusterMembDocument newInstance() {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().newInstance(LogClusterMembDocument.type, null);
        }

        public static LogClusterMembDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().newInstance(LogClusterMembDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static LogClusterMembDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // The type argument tells the loader which binding to produce, and the cast depends on
            // the result being a LogClusterMembDocument. Malformed text surfaces as XmlException.
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, LogClusterMembDocument.type, null);
        }

        public static LogClusterMembDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, LogClusterMembDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static LogClusterMembDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reading from the file system can fail independently of the XML content, hence
            // IOException alongside XmlException.
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(file, LogClusterMembDocument.type, null);
        }

        public static LogClusterMembDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(file, LogClusterMembDocument.type, options);
        }

        /**
         * The loader fetches the URL itself, so an unreachable resource surfaces as IOException
         * before any parsing starts.
         */
        public static LogClusterMembDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(u, LogClusterMembDocument.type, null);
        }

        public static LogClusterMembDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(u, LogClusterMembDocument.type, options);
        }

        /**
         * Raw bytes let the parser pick the encoding from the XML declaration. The Reader
         * overloads below take characters that are already decoded.
         */
        public static LogClusterMembDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(is, LogClusterMembDocument.type, null);
        }

        public static LogClusterMembDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(is, LogClusterMembDocument.type, options);
        }

        public static LogClusterMembDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(r, LogClusterMembDocument.type, null);
        }

        public static LogClusterMembDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(r, LogClusterMembDocument.type, options);
        }

        /**
         * The caller supplies a StAX reader that is already producing XML events, so nothing is
         * read from an external source here and only XmlException is declared.
         */
        public static LogClusterMembDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(sr, LogClusterMembDocument.type, null);
        }

        public static LogClusterMembDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(sr, LogClusterMembDocument.type, options);
        }

        /**
         * Binds an existing DOM node rather than text, so only XmlException can occur.
         */
        public static LogClusterMembDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(node, LogClusterMembDocument.type, null);
        }

        public static LogClusterMembDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(node, LogClusterMembDocument.type, options);
        }

        /**
         * Uses XmlBeans' own XMLInputStream type rather than StAX, which is why that API's
         * XMLStreamException is declared too.
         */
        public static LogClusterMembDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(xis, LogClusterMembDocument.type, null);
        }

        public static LogClusterMembDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (LogClusterMembDocument) XmlBeans.getContextTypeLoader().parse(xis, LogClusterMembDocument.type, options);
        }

        /**
         * Produces no document. It wraps the given stream so that events are validated against the
         * document type while the caller consumes them.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, LogClusterMembDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, LogClusterMembDocument.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
