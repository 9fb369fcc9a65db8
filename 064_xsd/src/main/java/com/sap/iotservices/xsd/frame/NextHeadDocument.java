/*
 * Represents an XML document whose root is one next head element, typed as NextHeader, through
 * Apache XmlBeans. The document's schema type is resolved into the type field when the interface
 * initialises. The nested Factory hands that type to the context type loader on every create,
 * parse and validating-stream call, and the create and parse methods cast the result back to this
 * interface. Typical use is to parse a whole document with one of the parse overloads and then
 * call getNextHead. Alternatively, a caller creates an empty document and calls addNewNextHead or
 * setNextHead to give it its root.
 */
package com.sap.iotservices.xsd.frame;

import org.apache.xmlbeans.XmlBeans;

/**
 * A document containing one next head element.
 * This is a complex type.
 */
public interface NextHeadDocument extends org.apache.xmlbeans.XmlObject {

    /**
     * Resolved once, through the class loader that loaded NextHeadDocument, from the compiled type
     * system. The schema resources therefore have to be visible to that loader, and every Factory
     * method below reads this field.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(NextHeadDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("nexthead5f8cdoctype");

    /**
     * Contains static methods only. Each forwards to the context type loader with
     * NextHeadDocument.type as the expected type, and a null options argument leaves the loader on
     * its defaults.
     */
    public static final class Factory {
        /**
         * Starts a document with no next head yet. Until addNewNextHead or setNextHead is called,
         * getNextHead has nothing to return.
         */
        public static com.sap.iotservices.xsd.frame.NextHeadDocument newInstance() {
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.NextHeadDocument.type, null);
        }

        /**
         * Passes the options to the loader unchanged, so settings apply to this one creation only.
         */
        public static com.sap.iotservices.xsd.frame.NextHeadDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.NextHeadDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // The string is parsed fully in memory. Malformed text, or text that does not fit the
            // document type, ends in XmlException and no object is returned.
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.NextHeadDocument.type, null);
        }

        /**
         * Works like the plain string overload, but the caller's load options are forwarded
         * instead of null.
         */
        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.NextHeadDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Loads from a file, and the two exceptions let callers tell the cases apart:
            // IOException means the file could not be read, XmlException means its content is
            // wrong.
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.NextHeadDocument.type, null);
        }

        /**
         * Works like the file overload, with caller options forwarded.
         */
        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.NextHeadDocument.type, options);
        }

        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads whatever the URL returns, so this call can block on network access and fail
            // with IOException.
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.NextHeadDocument.type, null);
        }

        /**
         * Works like the URL overload, with caller options forwarded.
         */
        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.NextHeadDocument.type, options);
        }

        /**
         * @param is InputStream  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Takes a byte stream, leaving detection of the encoding to the parser. This suits
            // input whose charset is declared inside the XML.
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.NextHeadDocument.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Works like the byte-stream overload, with caller options forwarded.
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.NextHeadDocument.type, options);
        }

        /**
         * @param r a Reader  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Takes a character stream whose charset is already fixed by the Reader, so any
            // encoding in the XML declaration does not change how characters are decoded.
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.NextHeadDocument.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.NextHeadDocument.type, options);
        }

        /**
         * @param sr an XMLStreamReader  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            // Builds the document from StAX events, beginning where the reader currently stands.
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.NextHeadDocument.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.NextHeadDocument.type, options);
        }

        /**
         * @param node a Node  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // Starts from a DOM node rather than raw input, so the only checked exception is
            // XmlException.
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.NextHeadDocument.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.NextHeadDocument.type, options);
        }

        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Consumes XmlBeans' own XMLInputStream. XMLStreamException signals a fault in that
            // stream rather than in the schema content.
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.NextHeadDocument.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHeadDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.NextHeadDocument) XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.NextHeadDocument.type, options);
        }

        /**
         * Returns a stream, not a document. The events of xis are validated against the document
         * type as the caller pulls them.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.NextHeadDocument.type, null);
        }

        /**
         * Works like the validating wrapper above, with caller options forwarded to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.NextHeadDocument.type, options);
        }

        /**
         * The private constructor keeps instances from being created, because the Factory exists
         * only for its static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * Gets the next head element
     */
    com.sap.iotservices.xsd.frame.NextHeader getNextHead();

    /**
     * Sets the next head element
     */
    void setNextHead(com.sap.iotservices.xsd.frame.NextHeader nextHead);

    /**
     * Appends and returns a new empty next head element
     */
    com.sap.iotservices.xsd.frame.NextHeader addNewNextHead();
}
