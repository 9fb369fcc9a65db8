package com.sap.iotservices.xsd.ws.proxy;

/**
 * An XML document.
 * This is a document type.
 *
 * This is a complex type.
 */
public interface PublishedEndPointDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Resolved once, when the interface is first initialized, through this interface's own class
     * loader. The named type system and this handle must both exist on the classpath or
     * initialization fails. The handle is specific to the document type, not the nested element
     * type.
     */
    final static org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(PublishedEndPointDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                    .resolveHandle("publishedendpointf41adoctype");

    /**
     * Gets the "publishedEndPoint" element
     */
    public com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.PublishedEndPoint getPublishedEndPoint();

    /**
     * Sets the "publishedEndPoint" element
     */
    public void setPublishedEndPoint(com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.PublishedEndPoint publishedEndPoint);

    /**
     * Appends and returns a new empty "publishedEndPoint" element
     */
    public com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.PublishedEndPoint addNewPublishedEndPoint();

    /**
     * An XML publishedEndPoint element.
     *
     * This is a complex type.
     */
    public interface PublishedEndPoint extends org.apache.xmlbeans.XmlObject {
        /**
         * The nested element's complex type comes from the same type system under a different
         * handle. Elements whose getters have no isSet/unset pair are the required ones. Reading
         * an absent primitive, such as getId or getPort on an empty instance, yields a default
         * value rather than an error, so check isSet where it is offered.
         */
        final static org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                .typeSystemForClassLoader(PublishedEndPoint.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                        .resolveHandle("publishedendpointeb89elemtype");

        /**
         * Gets the "id" element
         */
        public int getId();

        /**
         * Gets (as xml) the "id" element
         */
        public org.apache.xmlbeans.XmlInt xgetId();

        /**
         * Sets the "id" element
         */
        public void setId(int id);

        /**
         * Sets (as xml) the "id" element
         */
        public void xsetId(org.apache.xmlbeans.XmlInt id);

        /**
         * Gets the "velocityId" element
         */
        public int getVelocityId();

        /**
         * Gets (as xml) the "velocityId" element
         */
        public org.apache.xmlbeans.XmlInt xgetVelocityId();

        /**
         * Sets the "velocityId" element
         */
        public void setVelocityId(int velocityId);

        /**
         * Sets (as xml) the "velocityId" element
         */
        public void xsetVelocityId(org.apache.xmlbeans.XmlInt velocityId);

        /**
         * Gets the "successfullyPublished" element
         */
        public boolean getSuccessfullyPublished();

        /**
         * Gets (as xml) the "successfullyPublished" element
         */
        public org.apache.xmlbeans.XmlBoolean xgetSuccessfullyPublished();

        /**
         * Sets the "successfullyPublished" element
         */
        public void setSuccessfullyPublished(boolean successfullyPublished);

        /**
         * Sets (as xml) the "successfullyPublished" element
         */
        public void xsetSuccessfullyPublished(org.apache.xmlbeans.XmlBoolean successfullyPublished);

        /**
         * Gets the "servName" element
         */
        public java.lang.String getServName();

        /**
         * Gets (as xml) the "servName" element
         */
        public org.apache.xmlbeans.XmlString xgetServName();

        /**
         * Sets the "servName" element
         */
        public void setServName(java.lang.String servName);

        /**
         * Sets (as xml) the "servName" element
         */
        public void xsetServName(org.apache.xmlbeans.XmlString servName);

        /**
         * Gets the "security" element
         */
        public boolean getSecurity();

        /**
         * Gets (as xml) the "security" element
         */
        public org.apache.xmlbeans.XmlBoolean xgetSecurity();

        /**
         * Sets the "security" element
         */
        public void setSecurity(boolean security);

        /**
         * Sets (as xml) the "security" element
         */
        public void xsetSecurity(org.apache.xmlbeans.XmlBoolean security);

        /**
         * Gets the "isSOAPEndPoint" element
         */
        public boolean getIsSOAPEndPoint();

        /**
         * Gets (as xml) the "isSOAPEndPoint" element
         */
        public org.apache.xmlbeans.XmlBoolean xgetIsSOAPEndPoint();

        /**
         * Sets the "isSOAPEndPoint" element
         */
        public void setIsSOAPEndPoint(boolean isSOAPEndPoint);

        /**
         * Sets (as xml) the "isSOAPEndPoint" element
         */
        public void xsetIsSOAPEndPoint(org.apache.xmlbeans.XmlBoolean isSOAPEndPoint);

        /**
         * Gets the "isLANEndPoint" element
         */
        public boolean getIsLANEndPoint();

        /**
         * Gets (as xml) the "isLANEndPoint" element
         */
        public org.apache.xmlbeans.XmlBoolean xgetIsLANEndPoint();

        /**
         * Sets the "isLANEndPoint" element
         */
        public void setIsLANEndPoint(boolean isLANEndPoint);

        /**
         * Sets (as xml) the "isLANEndPoint" element
         */
        public void xsetIsLANEndPoint(org.apache.xmlbeans.XmlBoolean isLANEndPoint);

        /**
         * Gets the "ipAddress" element
         */
        public java.lang.String getIpAddress();

        /**
         * Gets (as xml) the "ipAddress" element
         */
        public org.apache.xmlbeans.XmlString xgetIpAddress();

        /**
         * Sets the "ipAddress" element
         */
        public void setIpAddress(java.lang.String ipAddress);

        /**
         * Sets (as xml) the "ipAddress" element
         */
        public void xsetIpAddress(org.apache.xmlbeans.XmlString ipAddress);

        /**
         * Gets the "soapPort" element
         */
        public int getSoapPort();

        /**
         * Gets (as xml) the "soapPort" element
         */
        public org.apache.xmlbeans.XmlInt xgetSoapPort();

        /**
         * Sets the "soapPort" element
         */
        public void setSoapPort(int soapPort);

        /**
         * Sets (as xml) the "soapPort" element
         */
        public void xsetSoapPort(org.apache.xmlbeans.XmlInt soapPort);

        /**
         * Gets the "restPort" element
         */
        public int getRestPort();

        /**
         * Gets (as xml) the "restPort" element
         */
        public org.apache.xmlbeans.XmlInt xgetRestPort();

        /**
         * Sets the "restPort" element
         */
        public void setRestPort(int restPort);

        /**
         * Sets (as xml) the "restPort" element
         */
        public void xsetRestPort(org.apache.xmlbeans.XmlInt restPort);

        /**
         * Gets the "soapHttps" element
         */
        public int getSoapHttps();

        /**
         * Gets (as xml) the "soapHttps" element
         */
        public org.apache.xmlbeans.XmlInt xgetSoapHttps();

        /**
         * Sets the "soapHttps" element
         */
        public void setSoapHttps(int soapHttps);

        /**
         * Sets (as xml) the "soapHttps" element
         */
        public void xsetSoapHttps(org.apache.xmlbeans.XmlInt soapHttps);

        /**
         * Gets the "description" element
         */
        public java.lang.String getDescription();

        /**
         * Gets (as xml) the "description" element
         */
        public org.apache.xmlbeans.XmlString xgetDescription();

        /**
         * True if has "description" element
         */
        public boolean isSetDescription();

        /**
         * Sets the "description" element
         */
        public void setDescription(java.lang.String description);

        /**
         * Sets (as xml) the "description" element
         */
        public void xsetDescription(org.apache.xmlbeans.XmlString description);

        /**
         * Unsets the "description" element
         */
        public void unsetDescription();

        /**
         * Gets the "geneticCode" element
         */
        public long getGeneticCode();

        /**
         * Gets (as xml) the "geneticCode" element
         */
        public org.apache.xmlbeans.XmlLong xgetGeneticCode();

        /**
         * True if has "geneticCode" element
         */
        public boolean isSetGeneticCode();

        /**
         * Sets the "geneticCode" element
         */
        public void setGeneticCode(long geneticCode);

        /**
         * Sets (as xml) the "geneticCode" element
         */
        public void xsetGeneticCode(org.apache.xmlbeans.XmlLong geneticCode);

        /**
         * Unsets the "geneticCode" element
         */
        public void unsetGeneticCode();

        /**
         * Gets the "https" element
         */
        public boolean getHttps();

        /**
         * Gets (as xml) the "https" element
         */
        public org.apache.xmlbeans.XmlBoolean xgetHttps();

        /**
         * True if has "https" element
         */
        public boolean isSetHttps();

        /**
         * Sets the "https" element
         */
        public void setHttps(boolean https);

        /**
         * Sets (as xml) the "https" element
         */
        public void xsetHttps(org.apache.xmlbeans.XmlBoolean https);

        /**
         * Unsets the "https" element
         */
        public void unsetHttps();

        /**
         * Gets the "port" element
         */
        public int getPort();

        /**
         * Gets (as xml) the "port" element
         */
        public org.apache.xmlbeans.XmlInt xgetPort();

        /**
         * True if has "port" element
         */
        public boolean isSetPort();

        /**
         * Sets the "port" element
         */
        public void setPort(int port);

        /**
         * Sets (as xml) the "port" element
         */
        public void xsetPort(org.apache.xmlbeans.XmlInt port);

        /**
         * Unsets the "port" element
         */
        public void unsetPort();

        /**
         * Gets the "version" element
         */
        public java.lang.String getVersion();

        /**
         * Gets (as xml) the "version" element
         */
        public org.apache.xmlbeans.XmlString xgetVersion();

        /**
         * True if has "version" element
         */
        public boolean isSetVersion();

        /**
         * Sets the "version" element
         */
        public void setVersion(java.lang.String version);

        /**
         * Sets (as xml) the "version" element
         */
        public void xsetVersion(org.apache.xmlbeans.XmlString version);

        /**
         * Unsets the "version" element
         */
        public void unsetVersion();

        /**
         * Gets the "appGardenID" element
         */
        public int getAppGardenID();

        /**
         * Gets (as xml) the "appGardenID" element
         */
        public org.apache.xmlbeans.XmlInt xgetAppGardenID();

        /**
         * True if has "appGardenID" element
         */
        public boolean isSetAppGardenID();

        /**
         * Sets the "appGardenID" element
         */
        public void setAppGardenID(int appGardenID);

        /**
         * Sets (as xml) the "appGardenID" element
         */
        public void xsetAppGardenID(org.apache.xmlbeans.XmlInt appGardenID);

        /**
         * Unsets the "appGardenID" element
         */
        public void unsetAppGardenID();

        /**
         * Gets the "bundleName" element
         */
        public java.lang.String getBundleName();

        /**
         * Gets (as xml) the "bundleName" element
         */
        public org.apache.xmlbeans.XmlString xgetBundleName();

        /**
         * True if has "bundleName" element
         */
        public boolean isSetBundleName();

        /**
         * Sets the "bundleName" element
         */
        public void setBundleName(java.lang.String bundleName);

        /**
         * Sets (as xml) the "bundleName" element
         */
        public void xsetBundleName(org.apache.xmlbeans.XmlString bundleName);

        /**
         * Unsets the "bundleName" element
         */
        public void unsetBundleName();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a standalone "publishedEndPoint" element value with none of its children
             * set. Required children such as id, ipAddress and the port fields stay absent until
             * set, so the value does not validate as returned.
             */
            public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.PublishedEndPoint newInstance() {
                return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.PublishedEndPoint) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.PublishedEndPoint.type, null);
            }

            /**
             * The same as the no-argument form with options passed through; null means defaults.
             */
            public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.PublishedEndPoint newInstance(
                    final org.apache.xmlbeans.XmlOptions options) {
                return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.PublishedEndPoint) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(
                                com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.PublishedEndPoint.type,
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
         * Creates an empty document with no root element. Use addNewPublishedEndPoint to create it
         * before getPublishedEndPoint has anything to return.
         */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument newInstance() {
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(PublishedEndPointDocument.type, null);
        }

        /**
         * Caller options go straight to the loader; null gives the defaults.
         */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument newInstance(
                final org.apache.xmlbeans.XmlOptions options) {
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(PublishedEndPointDocument.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            // Parses against the document type, so the root element must be "publishedEndPoint".
            // Malformed XML or a different root raises XmlException. Parsing alone does not run
            // full schema validation, so call validate on the result if required children must be
            // guaranteed.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xmlAsString,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, null);
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final java.lang.String xmlAsString,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            // The string form with options, such as line numbers for diagnostics, passed through.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xmlAsString,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // File access problems are reported as IOException and content problems as
            // XmlException.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, null);
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final java.io.File file,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The file form with options passed through.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, options);
        }

        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Fetches the URL content synchronously; any connection failure surfaces as
            // IOException.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, null);
        }

        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final java.net.URL u,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The URL form with options passed through.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, options);
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads the stream to the end without closing it; the caller keeps ownership.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, null);
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final java.io.InputStream is,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The stream form with options; the caller still closes the stream.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, options);
        }

        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Character input, so decoding was fixed when the Reader was made; the XML declaration
            // cannot change it.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, null);
        }

        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final java.io.Reader r,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The Reader form with options passed through.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, options);
        }

        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            // Consumes StAX events from the reader's current position. The reader must be at or
            // before the root element.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, null);
        }

        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final javax.xml.stream.XMLStreamReader sr,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            // The StAX form with options passed through.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, options);
        }

        /** @param node the Node from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            // Accepts a DOM Document or a matching root Element as the source.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, null);
        }

        /** @param node the Node from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(final org.w3c.dom.Node node,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            // The DOM form with options passed through.
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, options);
        }

        /**
         * Takes XMLBeans' older streaming interface rather than StAX, which is why that API's
         * XMLStreamException is declared as well.
         */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(
                final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
        org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, null);
        }

        /**
         * The older streaming form with options; both exception types remain possible.
         */
        public static com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument parse(
                final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options)
                        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis,
                            com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, options);
        }

        /**
         * Returns a wrapper that checks events against the document type while they are read.
         * Invalid content therefore fails during the read, not afterwards.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
        org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, null);
        }

        /**
         * The validating wrapper with options, such as an error listener, passed through.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options)
                        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument.type, options);
        }

        /**
         * The private constructor keeps this a holder of static methods; nothing creates a
         * Factory.
         */
        private Factory() { } // No instance of this class allowed
    }
}
