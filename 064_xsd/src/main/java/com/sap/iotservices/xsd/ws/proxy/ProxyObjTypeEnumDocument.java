package com.sap.iotservices.xsd.ws.proxy;

/**
 * An XML document.
 * This is a document type.
 *
 * This is a complex type.
 */
public interface ProxyObjTypeEnumDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Resolved once, when the interface is first initialized. The loader must be the one that
     * loaded this interface so the compiled schema type system beside it is found. If that type
     * system or this handle is missing from the classpath, initialization fails and every use of
     * the type fails with it.
     */
    final static org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            ProxyObjTypeEnumDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                    .resolveHandle("proxyobjtypeenum3f8ddoctype");

    /**
     * Gets the "proxyObjTypeEnum" element
     */
    public com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.ProxyObjTypeEnum getProxyObjTypeEnum();

    /**
     * Sets the "proxyObjTypeEnum" element
     */
    public void setProxyObjTypeEnum(com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.ProxyObjTypeEnum proxyObjTypeEnum);

    /**
     * Appends and returns a new empty "proxyObjTypeEnum" element
     */
    public com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.ProxyObjTypeEnum addNewProxyObjTypeEnum();

    /**
     * An XML proxyObjTypeEnum element.
     *
     * This is a complex type.
     */
    public interface ProxyObjTypeEnum extends org.apache.xmlbeans.XmlObject {
        /**
         * The same type system as the outer document, but this handle names the element's own
         * complex type. The two handles are not interchangeable: the factory below would build the
         * wrong kind of object if it used the document type.
         */
        final static org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                ProxyObjTypeEnum.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                        .resolveHandle("proxyobjtypeenum6ccdelemtype");

        /**
         * Gets a List of "item" elements
         */
        public java.util.List<ProxyObjTypeCode> getItemList();

        /**
         * Gets array of all "item" elements
         */
        public ProxyObjTypeCode[] getItemArray();

        /**
         * Gets ith "item" element
         */
        public ProxyObjTypeCode getItemArray(int i);

        /**
         * Returns number of "item" element
         */
        public int sizeOfItemArray();

        /**
         * Sets array of all "item" element
         */
        public void setItemArray(ProxyObjTypeCode[] item);

        /**
         * Sets ith "item" element
         */
        public void setItemArray(int i, ProxyObjTypeCode item);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "item" element
         */
        public ProxyObjTypeCode insertNewItem(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "item" element
         */
        public ProxyObjTypeCode addNewItem();

        /**
         * Removes the ith "item" element
         */
        public void removeItem(int i);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Builds a detached "proxyObjTypeEnum" element value with no items and no enclosing
             * document. The cast holds only because the context loader creates an instance of the
             * type passed in.
             */
            public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.ProxyObjTypeEnum newInstance() {
                return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.ProxyObjTypeEnum) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(
                                com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.ProxyObjTypeEnum.type, null);
            }

            /**
             * The same as the no-argument form, but the options are passed through to the loader.
             * A null value here behaves exactly like that form, which passes null itself.
             */
            public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.ProxyObjTypeEnum newInstance(
                    final org.apache.xmlbeans.XmlOptions options) {
                return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.ProxyObjTypeEnum) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(
                                com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.ProxyObjTypeEnum.type,
                                options);
            }

            /**
             * The private constructor keeps this a holder of static methods; nothing creates a
             * Factory.
             */
            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty document with no "proxyObjTypeEnum" child. Call addNewProxyObjTypeEnum
         * before reading the element, because the getter has nothing to return until then.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument newInstance() {
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(ProxyObjTypeEnumDocument.type, null);
        }

        /**
         * Options such as a custom document type or save and load settings reach the loader
         * unchanged; null means defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument newInstance(
                final org.apache.xmlbeans.XmlOptions options) {
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(ProxyObjTypeEnumDocument.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            // Parses against the document type, so the root element must be "proxyObjTypeEnum".
            // Malformed XML or a different root raises XmlException instead of returning a partial
            // object.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xmlAsString,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, null);
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final java.lang.String xmlAsString,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            // The same as the string parse; the options, such as a replacement document type or
            // line-number tracking, go straight to the loader.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xmlAsString,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reading the file can raise IOException in addition to the XmlException for bad
            // content.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, null);
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final java.io.File file,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The file form with caller options. Each parse overload differs only in its input
            // source.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, options);
        }

        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Opens the URL and reads it fully, so network or access failures surface as
            // IOException.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, null);
        }

        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final java.net.URL u,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The URL form with options passed through to the loader.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, options);
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The stream is read to the end; the caller still owns it and must close it.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, null);
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final java.io.InputStream is,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The stream form with options. Closing the stream remains the caller's job.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, options);
        }

        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Character input, so the encoding has already been decided by whoever built the
            // Reader; any XML declaration encoding does not change how it is decoded.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, null);
        }

        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final java.io.Reader r,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The Reader form with options passed through.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, options);
        }

        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            // Consumes events from the StAX reader's current position. The reader must be
            // positioned at or before the root element.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, null);
        }

        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final javax.xml.stream.XMLStreamReader sr,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            // The StAX form with options passed through.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, options);
        }

        /** @param node the Node from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            // Builds a value from a DOM node, which may be a Document or an Element whose name
            // matches the root.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, null);
        }

        /** @param node the Node from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(final org.w3c.dom.Node node,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            // The DOM form with options passed through.
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, options);
        }

        /**
         * Input comes from XMLBeans' own older streaming interface, not StAX, so this overload
         * also declares that API's XMLStreamException.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(
                final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
        org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, null);
        }

        /**
         * The same older streaming input with options; both exception types can still occur.
         */
        public static com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument parse(
                final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options)
                        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis,
                            com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, options);
        }

        /**
         * Wraps the stream so events are checked against the document type as they are read.
         * Invalid content fails during reading rather than when the result is built.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
        org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, null);
        }

        /**
         * The validating wrapper with options, such as an error listener, passed through.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options)
                        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.ws.proxy.ProxyObjTypeEnumDocument.type, options);
        }

        /**
         * The private constructor keeps this a holder of static methods; nothing creates a
         * Factory.
         */
        private Factory() { } // No instance of this class allowed
    }
}
