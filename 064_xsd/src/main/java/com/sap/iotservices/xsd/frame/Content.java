package com.sap.iotservices.xsd.frame;

import com.sap.iotservices.xsd.DataType;

/**
 * The content complex type.
 */
public interface Content extends org.apache.xmlbeans.XmlObject {
    /**
     * Resolved once, at interface load, from the same compiled type system as the other frame
     * types. Content is the only type shown that extends XmlObject directly rather than a
     * NextHeader type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(Content.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("contentcb28type");

    /**
     * Gets the "bin" element.
     *
     * @return the value of "bin" element.
     */
    byte[] getBin();

    /**
     * Gets (as xml) the "bin" element.
     *
     * @return the value of "bin" element (as xml).
     */
    org.apache.xmlbeans.XmlBase64Binary xgetBin();

    /**
     * @return true if the "bin" element has content.
     */
    boolean isSetBin();

    /**
     * sets the "bin" element.
     *
     */
    void setBin(byte[] bin);

    /**
     * Sets (as xml) the "bin" element.
     *
     */
    void xsetBin(org.apache.xmlbeans.XmlBase64Binary bin);

    /**
     * Unsets the "bin" element.
     */
    void unsetBin();

    /**
     * Gets the "txt" element.
     *
     * @return the value of "txt" element.
     */
    java.lang.String getTxt();

    /**
     * Gets (as xml) the "txt" element.
     *
     * @return the value of "txt" element (as xml) .
     */
    org.apache.xmlbeans.XmlString xgetTxt();

    /**
     * @return true if the "txt" element has content.
     */
    boolean isSetTxt();

    /**
     * sets the "txt" element.
     *
     */
    void setTxt(java.lang.String txt);

    /**
     * Sets (as xml) the "txt" element.
     *
     */
    void xsetTxt(org.apache.xmlbeans.XmlString txt);

    /**
     * Unsets the "txt" element.
     */
    void unsetTxt();

    /**
     * Gets the "data_type" attribute.
     *
     * @return the value of "data_type" attribute.
     */
    DataType.Enum getDataType();

    /**
     * Gets (as xml) the "data_type" attribute.
     *
     * @return the value of "data_type" attribute (as xml).
     */
    DataType xgetDataType();

    /**
     * sets the "data_type" attribute.
     *
     */
    void setDataType(DataType.Enum dataType);

    /**
     * Sets (as xml) the "data_type" attribute.
     *
     */
    void xsetDataType(DataType dataType);

    /**
     * Gets the "key" attribute.
     *
     * @return the value of "key" attribute.
     */
    java.lang.String getKey();

    /**
     * Gets (as xml) the "key" attribute.
     *
     * @return the value of "key" attribute (as xml).
     */
    org.apache.xmlbeans.XmlString xgetKey();

    /**
     * @return true if the "key" attribute is set.
     */
    boolean isSetKey();

    /**
     * sets the "key" attribute.
     *
     */
    void setKey(java.lang.String key);

    /**
     * Sets (as xml) the "key" attribute.
     *
     */
    void xsetKey(org.apache.xmlbeans.XmlString key);

    /**
     * Unsets the "key" attribute.
     */
    void unsetKey();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * @return a new empty instance
         */
        public static com.sap.iotservices.xsd.frame.Content newInstance() {
            // The new instance starts empty. The optional bin and txt elements and the optional
            // key attribute stay unset until their setters are called, so the isSet methods return
            // false for each of them.
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.frame.Content.type, null);
        }

        /**
         * @param options
         * @return the new empty instance
         */
        public static com.sap.iotservices.xsd.frame.Content newInstance(org.apache.xmlbeans.XmlOptions options) {
            // Options affect only this creation. Null options gives the same result as the
            // no-argument form.
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.frame.Content.type, options);
        }
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.Content parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Fails with XmlException if the text is not well-formed. The cast relies on the
            // parsed type being this content type.
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.frame.Content.type, null);
        }
        public static com.sap.iotservices.xsd.frame.Content parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            // The options are scoped to this parse call, for example to turn on validation when
            // the content of bin, txt or key must be checked.
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.frame.Content.type, options);
        }
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.Content parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // File read errors come as IOException and malformed XML as XmlException, so callers
            // must handle both.
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.frame.Content.type, null);
        }
        public static com.sap.iotservices.xsd.frame.Content parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.frame.Content.type, options);
        }
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.Content parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The library opens and reads the URL. Connection or access failures are reported as
            // IOException.
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.frame.Content.type, null);
        }
        public static com.sap.iotservices.xsd.frame.Content parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.frame.Content.type, options);
        }
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.Content parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Parsing starts at the stream's current position, and the caller keeps ownership of
            // the stream.
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.frame.Content.type, null);
        }
        public static com.sap.iotservices.xsd.frame.Content parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.frame.Content.type, options);
        }
        /** @param r a Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.Content parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The characters are already decoded, so the XML encoding declaration does not change
            // how the text is read.
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.frame.Content.type, null);
        }
        public static com.sap.iotservices.xsd.frame.Content parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.frame.Content.type, options);
        }
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.Content parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            // Reads events from the reader's current state. Errors come only as XmlException.
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.frame.Content.type, null);
        }
        public static com.sap.iotservices.xsd.frame.Content parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.frame.Content.type, options);
        }
        /** @param node a DOM Node from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.Content parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // The node must represent content of this type, or the cast to this interface fails.
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.frame.Content.type, null);
        }
        public static com.sap.iotservices.xsd.frame.Content parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.frame.Content.type, options);
        }

        public static com.sap.iotservices.xsd.frame.Content parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // This overload takes the library's own stream type rather than the javax.xml.stream
            // reader.
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.frame.Content.type, null);
        }

        public static com.sap.iotservices.xsd.frame.Content parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.Content) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.frame.Content.type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Returns a stream that checks events against this type while they are read. It does
            // not build a Content bean.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.frame.Content.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.frame.Content.type, options);
        }

        /**
         * A private constructor means the factory cannot be instantiated; use its static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
