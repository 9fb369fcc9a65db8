/*
 * Binds an XML complex type that holds one node id element to Java through Apache XmlBeans. The
 * node id is typed from the network addressing schema's NodeIdDocument.NodeId.
 * NextHeadDocument.getNextHead returns objects of this type, so a next head read from a parsed
 * document is used through the node id accessors here. The type field is resolved from the
 * compiled type system when the interface initialises. The nested Factory supplies that type to
 * the context type loader for every creation, parse and validating-stream call, and casts created
 * or parsed objects back to NextHeader.
 */
package com.sap.iotservices.xsd.frame;

import org.apache.xmlbeans.XmlBeans;

/**
 * An XML complex type.
 */
public interface NextHeader extends org.apache.xmlbeans.XmlObject {

    /**
     * Resolved once from the compiled type system, using NextHeader's class loader. Because
     * Factory methods cast loader results to NextHeader, they depend on this being the type bound
     * to this interface.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(NextHeader.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("nextheaderc62ftype");

    /**
     * Static factory methods only. A null options argument means the loader's defaults, and every
     * overload that takes options forwards them unchanged.
     */
    public static final class Factory {
        /**
         * Returns an empty instance whose node id child is absent. The child is created with
         * addNewNodeId or supplied with setNodeId.
         */
        public static com.sap.iotservices.xsd.frame.NextHeader newInstance() {
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.NextHeader.type, null);
        }

        /**
         * Works like the no-argument form, with the caller's options reaching the loader.
         */
        public static com.sap.iotservices.xsd.frame.NextHeader newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.NextHeader.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static com.sap.iotservices.xsd.frame.NextHeader parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Reads the string as XML in memory and binds it to this type. Input that is not
            // well-formed, or that does not fit the type, throws XmlException.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.NextHeader.type, null);
        }

        /**
         * Works like the plain string parse, with caller options in place of null.
         */
        public static com.sap.iotservices.xsd.frame.NextHeader parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.NextHeader.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.NextHeader parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Loads from a file. I/O failures throw IOException, while content that cannot be
            // bound throws XmlException.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.NextHeader.type, null);
        }

        /**
         * Works like the file overload, with caller options forwarded.
         */
        public static com.sap.iotservices.xsd.frame.NextHeader parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.NextHeader.type, options);
        }

        public static com.sap.iotservices.xsd.frame.NextHeader parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Parses the content retrieved from the URL, so unreachable or unreadable locations
            // raise IOException.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.NextHeader.type, null);
        }

        /**
         * Works like the URL overload, with caller options forwarded.
         */
        public static com.sap.iotservices.xsd.frame.NextHeader parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.NextHeader.type, options);
        }

        /**
         * @param is InputStream  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHeader parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Takes raw bytes, so the parser chooses the character encoding from the data and the
            // XML declaration.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.NextHeader.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHeader parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Works like the byte-stream overload, with caller options forwarded.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.NextHeader.type, options);
        }

        /**
         * @param r a Reader  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHeader parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Takes already-decoded characters, so the charset was decided when the Reader was
            // built, not by the XML declaration.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.NextHeader.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHeader parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Works like the Reader overload, with caller options forwarded.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.NextHeader.type, options);
        }

        /**
         * @param sr an XMLStreamReader  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHeader parse(javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            // Builds the object from the StAX reader's events, starting at its current position.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.NextHeader.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHeader parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            // Works like the StAX overload, with caller options forwarded.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.NextHeader.type, options);
        }

        /**
         * @param node a Node  from which to load an XML document
         */
        public static com.sap.iotservices.xsd.frame.NextHeader parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // Binds from a DOM node that is already in memory, which is why IOException is not
            // declared.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.NextHeader.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHeader parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            // Works like the DOM overload, with caller options forwarded.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.NextHeader.type, options);
        }

        public static com.sap.iotservices.xsd.frame.NextHeader parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Reads from XmlBeans' XMLInputStream, which may also fail with XMLStreamException.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.NextHeader.type, null);
        }

        public static com.sap.iotservices.xsd.frame.NextHeader parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Works like the XMLInputStream overload, with caller options forwarded.
            return (com.sap.iotservices.xsd.frame.NextHeader) XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.NextHeader.type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Produces no object. The returned stream validates the events of xis against
            // NextHeader's type as they are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.NextHeader.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Works like the validating wrapper above, with the caller's options passed to the
            // loader.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.NextHeader.type, options);
        }

        /**
         * The private constructor means the Factory cannot be instantiated and is used only
         * through its static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * Gets the node id element
     */
    com.sap.iotservices.xsd.network.addressing.NodeIdDocument.NodeId getNodeId();

    /**
     * Sets the node id element
     */
    void setNodeId(com.sap.iotservices.xsd.network.addressing.NodeIdDocument.NodeId nodeId);

    /**
     * Appends and returns a new empty node id element
     */
    com.sap.iotservices.xsd.network.addressing.NodeIdDocument.NodeId addNewNodeId();
}
