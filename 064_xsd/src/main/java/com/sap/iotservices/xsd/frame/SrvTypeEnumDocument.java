package com.sap.iotservices.xsd.frame;

/**
 * Document-level bean whose root is the SrvTypeEnum element. It is a list container for
 * SrvTypeCode items and shares one compiled type system with SrvTypeCode and Status.
 */
public interface SrvTypeEnumDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * The handle refers to the document type. The nested SrvTypeEnum resolves its own element type
     * separately, so the two type constants are not interchangeable.
     */
    final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(SrvTypeEnumDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("srvtypeenum525fdoctype");

    /**
     * Gets the &quot;SrvTypeEnum&quot; element
     */
    com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.SrvTypeEnum getSrvTypeEnum();

    /**
     * Sets the &quot;SrvTypeEnum&quot; element
     */
    void setSrvTypeEnum(com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.SrvTypeEnum srvTypeEnum);

    /**
     * Appends and returns a new empty &quot;SrvTypeEnum&quot; element
     */
    com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.SrvTypeEnum addNewSrvTypeEnum();

    /**
     * An XML SrvTypeEnum element.
     *
     * This is a complex type.
     */
    public interface SrvTypeEnum extends org.apache.xmlbeans.XmlObject {
        /**
         * Type of the anonymous SrvTypeEnum element. Its Factory offers only newInstance, not
         * parse, so parsing has to start from the enclosing document.
         */
        final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                .typeSystemForClassLoader(SrvTypeEnumDocument.SrvTypeEnum.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                .resolveHandle("srvtypeenuma2c1elemtype");

        /**
         * Gets a List of all &quot;Item&quot; elements
         */
        java.util.List<com.sap.iotservices.xsd.frame.SrvTypeCode> getItemList();

        /**
         * Gets array of all &quot;Item&quot; elements
         */
        com.sap.iotservices.xsd.frame.SrvTypeCode[] getItemArray();

        /**
         * Gets ith &quot;Item&quot; element
         */
        com.sap.iotservices.xsd.frame.SrvTypeCode getItemArray(
                int i);

        /**
         * Returns number of &quot;Item&quot; element
         */
        int sizeOfItemArray();

        /**
         * Sets array of all &quot;Item&quot; element
         */
        void setItemArray(com.sap.iotservices.xsd.frame.SrvTypeCode[] itemArray);

        /**
         * Sets ith &quot;Item&quot; element
         */
        void setItemArray(int i,
                          com.sap.iotservices.xsd.frame.SrvTypeCode item);

        /**
         * Inserts and returns a new empty value (as xml) as the ith &quot;Item&quot; element
         */
        com.sap.iotservices.xsd.frame.SrvTypeCode insertNewItem(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last &quot;Item&quot; element
         */
        com.sap.iotservices.xsd.frame.SrvTypeCode addNewItem();

        /**
         * Removes the ith &quot;Item&quot; element
         */
        void removeItem(int i);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a detached SrvTypeEnum element. To place it in a document, attach it with
             * setSrvTypeEnum or build it through addNewSrvTypeEnum.
             */
            public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.SrvTypeEnum newInstance() {
                return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.SrvTypeEnum) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader()
                        .newInstance(com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.SrvTypeEnum.type, null);
            }

            /**
             * Same as newInstance(), but the given XmlOptions control creation.
             */
            public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.SrvTypeEnum newInstance(
                    org.apache.xmlbeans.XmlOptions options) {
                return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.SrvTypeEnum) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader()
                        .newInstance(com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.SrvTypeEnum.type, options);
            }

            /**
             * Private constructor, because this class is only a holder of static methods.
             */
            private Factory() {
            }
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty document with no root element. Call addNewSrvTypeEnum before reading
         * items, because until then getSrvTypeEnum has nothing to return.
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument newInstance() {
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, null);
        }

        /**
         * Options variant of the empty-document constructor.
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument newInstance(
                org.apache.xmlbeans.XmlOptions options) {
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(
                java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            // Parsing binds to the document type, so the text must have SrvTypeEnum as its root
            // element, or an XmlException is raised.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader()
                    .parse(xmlAsString, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, null);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(
                java.lang.String xmlAsString,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            // The options can change parsing behaviour, for example validation or entity handling,
            // but not the target type.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader()
                    .parse(xmlAsString, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The file is read completely, and I/O failures are reported as IOException, separate
            // from XML errors.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, null);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(java.io.File file,
                                                                              org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Same file binding, but governed by the given options.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader()
                    .parse(file, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The URL is fetched before parsing, so connection errors surface as IOException.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, null);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(java.net.URL u,
                                                                              org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // URL variant governed by the given options.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader()
                    .parse(u, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The stream is not closed here, so closing it stays with the caller.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, null);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(java.io.InputStream is,
                                                                              org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Stream variant governed by the given options.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader()
                    .parse(is, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Characters come already decoded from the Reader, so the encoding declaration in the
            // XML does not affect how the text is read.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, null);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(java.io.Reader r,
                                                                              org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reader variant governed by the given options.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader()
                    .parse(r, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(
                javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            // Reads from the current event of the StAX reader, which must be positioned where this
            // document starts.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, null);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(
                javax.xml.stream.XMLStreamReader sr,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            // StAX variant governed by the given options.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            // Binds from a DOM node. A Document node or the root element node is needed for this
            // document type.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, null);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(org.w3c.dom.Node node,
                                                                              org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            // DOM variant governed by the given options.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, options);
        }

        /**
         * @param xis the XMLInputStream from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Older XMLBeans stream API, which explains the extra XMLStreamException in the
            // signature.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, null);
        }

        /**
         * @param xis the XMLInputStream from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.SrvTypeEnumDocument parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // XMLInputStream variant governed by the given options.
            return (com.sap.iotservices.xsd.frame.SrvTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, options);
        }

        /**
         * Returns a stream that validates against the document type while it is read, instead of
         * building a parsed object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, null);
        }

        /**
         * Validating stream governed by the given options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.SrvTypeEnumDocument.type, options);
        }

        /**
         * Private so that the Factory is never instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
