/*
 * Defines the XMLBeans view of an XML document whose root is one dataHead element, typed as
 * DataHeader, and it is also usable wherever a NextHeadDocument is expected. The static type field
 * resolves the schema type once, and every Factory method passes it to the context type loader so
 * that new, parsed or streamed documents are built against this schema type. Callers get the root
 * through getDataHead, replace it with setDataHead, or create an empty one with addNewDataHead and
 * then fill in its attributes.
 */
package com.sap.iotservices.xsd.frame;

/**
 * A document containing one dataHead element.
 */
public interface DataHeadDocument extends NextHeadDocument {
    /**
     * Evaluated once when the interface is initialized: it loads the named compiled type system
     * through this interface's own class loader and resolves the document type from its handle, so
     * the Factory below and the XmlObject methods can reach it without repeated lookups.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(DataHeadDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("datahead74b5doctype");

    /**
     * Gets the "dataHead" element
     */
    com.sap.iotservices.xsd.frame.DataHeader getDataHead();

    /**
     * sets the "dataHead" element
     */
    void setDataHead(com.sap.iotservices.xsd.frame.DataHeader dataHead);

    /**
     * Appends and returns a new empty "dataHead" element
     */
    com.sap.iotservices.xsd.frame.DataHeader addNewDataHead();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * @return a new empty instance
         */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument newInstance() {
            // Delegates to the loader for the current thread's context class loader; passing null
            // options means XMLBeans defaults, and the cast holds because the instance is created
            // for this interface's type.
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, null);
        }

        /**
         * @param options
         * @return the new empty instance
         */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
            // Same as the no-argument form, but the options are handed to the loader, for example
            // to set document creation behaviour.
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, options);
        }
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException {
            // Parses the text into a document of this type; malformed XML raises XmlException.
            // Parsing does not run full schema validation, so callers who need it call validate on
            // the result.
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, null);
        }
        /**
         * Options are passed through to the loader, for example to set the character encoding or
         * the document element name.
         */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            // Only the options argument differs from the overload above; the type argument stays
            // fixed so the result can be cast.
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, options);
        }
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads the file contents; failures while reading surface as IOException, XML problems
            // as XmlException.
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, null);
        }
        /**
         * Overload taking options; the same two exception types apply.
         */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, options);
        }
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Fetches the document from the URL before parsing, so network or resource errors
            // appear as IOException.
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, null);
        }
        /**
         * Overload taking options for the URL source.
         */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, options);
        }
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads XML bytes from the stream; the encoding is taken from the XML declaration
            // unless options set one.
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, null);
        }
        /**
         * Overload taking options, which can override the encoding used to decode the bytes.
         */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, options);
        }
        /** @param r a Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads characters from the Reader, so character decoding has already been done by the
            // caller.
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, null);
        }
        /**
         * Overload taking options for the Reader source.
         */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, options);
        }
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
            // Consumes events from an already open StAX reader; it declares only XmlException
            // because reading errors come through the StAX reader.
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, null);
        }
        /**
         * Overload taking options for the StAX source.
         */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(javax.xml.stream.XMLStreamReader sr,
                org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, options);
        }
        /** @param node a DOM Node from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // Builds the document from an existing DOM node without serializing it to text first.
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, null);
        }
        /**
         * Overload taking options for the DOM source.
         */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, options);
        }

        /**
         * Reads from the XMLBeans XMLInputStream event stream, which can also raise
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, null);
        }

        /**
         * Overload taking options for the XMLInputStream source.
         */
        public static com.sap.iotservices.xsd.frame.DataHeadDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.DataHeadDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, options);
        }

        /**
         * Returns a stream that yields the same events as the input while checking them against
         * this document type as they are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, null);
        }

        /**
         * Overload taking options, for example an error listener to collect validation problems.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.frame.DataHeadDocument.type, options);
        }

        /**
         * The private constructor keeps Factory as a holder of static methods only.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
