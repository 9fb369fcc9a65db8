/*
 * Declares XmlBeans bindings for a document whose root element is logAlarmMemb, a record holding
 * two int elements, alarmid and lognodeid. The outer interface wraps the root element: its get,
 * set and addNew methods reach the inner LogAlarmMemb, whose accessors come in pairs, one for a
 * plain int and one for an XmlInt. Each interface's static type field looks up its SchemaType by
 * handle in one compiled type system, loaded through that interface's class loader. Each Factory
 * method hands that type to the thread's context type loader to create, parse or validate. A
 * document is built with Factory.newInstance followed by addNewLogAlarmMemb, or read from existing
 * XML with a Factory.parse overload.
 */
package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.XmlBeans;

/**
 * An XML document.
 * This is a document type.
 * (A complex type.)
 */
public interface LogAlarmMembDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Resolved once, when the interface is initialized. The inner type below names the same type
     * system with a different handle, so both types come from one schema compilation and must stay
     * in step with it.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(LogAlarmMembDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("logalarmmemb6443doctype");

    /**
     * Gets the "logAlarmMemb" element
     */
    LogAlarmMembDocument.LogAlarmMemb getLogAlarmMemb();

    /**
     * Sets the "logAlarmMemb" element
     */
    void setLogAlarmMemb(LogAlarmMembDocument.LogAlarmMemb logAlarmMemb);

    /**
     * Appends and returns a new empty "logAlarmMemb" element
     */
    LogAlarmMembDocument.LogAlarmMemb addNewLogAlarmMemb();

    /**
     * An XML logAlarmMemb.
     * <p/>
     * This is a complex type.
     */
    public interface LogAlarmMemb extends org.apache.xmlbeans.XmlObject {
        /**
         * This handle names the element's content type rather than the document type, so the
         * Factory below builds a bare logAlarmMemb fragment with no enclosing document.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(LogAlarmMemb.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("logalarmmembf28delemtype");

        /**
         * Gets the "alarmid" element
         */
        int getAlarmid();

        /**
         * Gets (as xml) the "alarmid" element
         */
        org.apache.xmlbeans.XmlInt xgetAlarmid();

        /**
         * Sets the "alarmid" element
         */
        void setAlarmid(int alarmid);

        /**
         * Sets (as xml) the "alarmid" element
         */
        void xsetAlarmid(org.apache.xmlbeans.XmlInt alarmid);

        /**
         * Gets the "lognodeid" element
         */
        int getLognodeid();

        /**
         * Gets (as xml) the "lognodeid" element
         */
        org.apache.xmlbeans.XmlInt xgetLognodeid();

        /**
         * Sets the "lognodeid" element
         */
        void setLognodeid(int lognodeid);

        /**
         * Sets (as xml) the "lognodeid" element
         */
        void xsetLognodeid(org.apache.xmlbeans.XmlInt lognodeid);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * The instance is unattached. To place it in a document, pass it to setLogAlarmMemb,
             * or call addNewLogAlarmMemb on the document instead of using this factory.
             */
            public static LogAlarmMembDocument.LogAlarmMemb newInstance() {
                return (LogAlarmMembDocument.LogAlarmMemb) XmlBeans.getContextTypeLoader().newInstance(LogAlarmMembDocument.LogAlarmMemb.type, null);
            }

            /**
             * Same loader call as the overload above, which passes null to get library defaults;
             * here a caller-supplied XmlOptions tunes how the instance is created.
             */
            public static LogAlarmMembDocument.LogAlarmMemb newInstance(org.apache.xmlbeans.XmlOptions options) {
                return (LogAlarmMembDocument.LogAlarmMemb) XmlBeans.getContextTypeLoader().newInstance(LogAlarmMembDocument.LogAlarmMemb.type, options);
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
         * The new document has no root element yet. Call addNewLogAlarmMemb before setting alarmid
         * or lognodeid, because the root element does not exist until then.
         */
        public static LogAlarmMembDocument newInstance() {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().newInstance(LogAlarmMembDocument.type, null);
        }

        public static LogAlarmMembDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().newInstance(LogAlarmMembDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static LogAlarmMembDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // The whole string is parsed as XML and bound to the document type, and malformed
            // input surfaces as XmlException. The type argument tells the loader which binding to
            // produce, and the cast relies on the result being of that type.
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, LogAlarmMembDocument.type, null);
        }

        public static LogAlarmMembDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, LogAlarmMembDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static LogAlarmMembDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The File, URL, InputStream and Reader overloads also declare IOException, because
            // reading the source can fail before any XML is seen. The String, DOM and StAX
            // overloads read nothing external and declare only XmlException.
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(file, LogAlarmMembDocument.type, null);
        }

        public static LogAlarmMembDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(file, LogAlarmMembDocument.type, options);
        }

        /**
         * The loader opens and reads the URL itself, so a failure to reach the resource appears as
         * IOException rather than XmlException.
         */
        public static LogAlarmMembDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(u, LogAlarmMembDocument.type, null);
        }

        public static LogAlarmMembDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(u, LogAlarmMembDocument.type, options);
        }

        /**
         * With byte input the parser can take the character encoding from the XML declaration. The
         * Reader overloads below receive characters that are already decoded.
         */
        public static LogAlarmMembDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(is, LogAlarmMembDocument.type, null);
        }

        public static LogAlarmMembDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(is, LogAlarmMembDocument.type, options);
        }

        public static LogAlarmMembDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(r, LogAlarmMembDocument.type, null);
        }

        public static LogAlarmMembDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(r, LogAlarmMembDocument.type, options);
        }

        public static LogAlarmMembDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(sr, LogAlarmMembDocument.type, null);
        }

        public static LogAlarmMembDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(sr, LogAlarmMembDocument.type, options);
        }

        /**
         * Binds an existing DOM node instead of reading text, which is why no IOException is
         * declared.
         */
        public static LogAlarmMembDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(node, LogAlarmMembDocument.type, null);
        }

        public static LogAlarmMembDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(node, LogAlarmMembDocument.type, options);
        }

        /**
         * Takes XmlBeans' own XMLInputStream type rather than the standard StAX reader used above,
         * so that API's XMLStreamException is declared as well.
         */
        public static LogAlarmMembDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(xis, LogAlarmMembDocument.type, null);
        }

        public static LogAlarmMembDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (LogAlarmMembDocument) XmlBeans.getContextTypeLoader().parse(xis, LogAlarmMembDocument.type, options);
        }

        /**
         * Returns a wrapped stream rather than a document. Events are checked against the document
         * type as the caller reads them, and nothing is bound by this call.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, LogAlarmMembDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, LogAlarmMembDocument.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
