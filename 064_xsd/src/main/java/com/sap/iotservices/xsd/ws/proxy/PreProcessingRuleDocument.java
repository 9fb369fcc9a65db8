package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlShort;
import org.apache.xmlbeans.XmlString;

/**
 * An XML document.
 * This is a document type.
 * It's the gateway for instances of the {@link PreProcessingRuleDocument.PreProcessingRule} type.
 */
public interface PreProcessingRuleDocument extends XmlObject {
    /**
     * The type is resolved when the interface is first initialized, from the same compiled type
     * system as the other types in this package. A handle that does not match the generated
     * resources makes the interface unusable.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PreProcessingRuleDocument.class
            .getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("preprocessingrulef1a9doctype");

    /**
     * Gets the "PreProcessingRule" element.
     * @return the "PreProcessingRule" element.
     */
    PreProcessingRule getPreProcessingRule();

    /**
     * Sets the "PreProcessingRule" element.
     * @param preprocessingrule  the "PreProcessingRule" element
     * @see            #getPreProcessingRule()
     */
    void setPreProcessingRule(final PreProcessingRule preprocessingrule);

    /**
     * Appends and returns a new empty "PreProcessingRule" element.
     * @return A new "PreProcessingRule" element.
     * @see            #getPreProcessingRule()
     */
    PreProcessingRule addNewPreProcessingRule();

    /**
     * An XML PreProcessingRule element.
     * This is a complex type.
     */
    interface PreProcessingRule extends XmlObject {
        /**
         * This is the element type that holds all the rule fields, resolved by its own handle. The
         * PreProcessingRule factory depends on it.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PreProcessingRule.class
                .getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                .resolveHandle("preprocessingrule8927elemtype");

        /**
         * Gets the "AppGardenID" element.
         * @return the value of the "AppGardenID" element
         * @see    #xsetAppGardenID(XmlInt)
         * @see    #setAppGardenID(int)
         */
        int getAppGardenID();

        /**
         * Gets the "AppGardenID" element.
         * Note! The xget* methods should only be used for getting the reference of an existing element.
         * If the element does not exist, null will be returned. In case, one needs to set the value of
         * a non-existing element, use the setAppGardenID() method directly.
         * @return The reference of the "AppGardenID" element
         * @see    #getAppGardenID()
         * @see    #setAppGardenID(int)
         */
        XmlInt xgetAppGardenID();

        /**
         * Sets the "AppGardenID" element.
         * @param appgardenid  the value of the "AppGardenID" element
         * @see    #xsetAppGardenID(XmlInt)
         * @see    #getAppGardenID()
         */
        void setAppGardenID(final int appgardenid);

        /**
         * Sets (as xml) the "AppGardenID" element.
         * @param appgardenid  the "AppGardenID" element
         * @see    #setAppGardenID(int)
         * @see    #getAppGardenID()
         */
        void xsetAppGardenID(final XmlInt appgardenid);

        /**
         * Gets the "ConfigId" element.
         * @return the value of the "ConfigId" element
         * @see    #xsetConfigId(XmlInt)
         * @see    #setConfigId(int)
         */
        int getConfigId();

        /**
         * Gets the "ConfigId" element.
         * Note! The xget* methods should only be used for getting the reference of an existing element.
         * If the element does not exist, null will be returned. In case, one needs to set the value of
         * a non-existing element, use the setConfigId() method directly.
         * @return The reference of the "ConfigId" element
         * @see    #getConfigId()
         * @see    #setConfigId(int)
         */
        XmlInt xgetConfigId();

        /**
         * Sets the "ConfigId" element.
         * @param configid  the value of the "ConfigId" element
         * @see    #xsetConfigId(XmlInt)
         * @see    #getConfigId()
         */
        void setConfigId(final int configid);

        /**
         * Sets (as xml) the "ConfigId" element.
         * @param configid  the "ConfigId" element
         * @see    #setConfigId(int)
         * @see    #getConfigId()
         */
        void xsetConfigId(final XmlInt configid);

        /**
         * Gets the "Enabled" element.
         * @return the value of the "Enabled" element
         * @see    #xsetEnabled(XmlBoolean)
         * @see    #setEnabled(boolean)
         */
        boolean getEnabled();

        /**
         * Gets the "Enabled" element.
         * Note! The xget* methods should only be used for getting the reference of an existing element.
         * If the element does not exist, null will be returned. In case, one needs to set the value of
         * a non-existing element, use the setEnabled() method directly.
         * @return The reference of the "Enabled" element
         * @see    #getEnabled()
         * @see    #setEnabled(boolean)
         */
        XmlBoolean xgetEnabled();

        /**
         * Sets the "Enabled" element.
         * @param enabled  the value of the "Enabled" element
         * @see    #xsetEnabled(XmlBoolean)
         * @see    #getEnabled()
         */
        void setEnabled(final boolean enabled);

        /**
         * Sets (as xml) the "Enabled" element.
         * @param enabled  the "Enabled" element
         * @see    #setEnabled(boolean)
         * @see    #getEnabled()
         */
        void xsetEnabled(final XmlBoolean enabled);

        /**
         * Gets the "Id" element.
         * @return the value of the "Id" element
         * @see    #xsetId(XmlInt)
         * @see    #setId(int)
         */
        int getId();

        /**
         * Gets the "Id" element.
         * Note! The xget* methods should only be used for getting the reference of an existing element.
         * If the element does not exist, null will be returned. In case, one needs to set the value of
         * a non-existing element, use the setId() method directly.
         * @return The reference of the "Id" element
         * @see    #getId()
         * @see    #setId(int)
         */
        XmlInt xgetId();

        /**
         * Sets the "Id" element.
         * @param id  the value of the "Id" element
         * @see    #xsetId(XmlInt)
         * @see    #getId()
         */
        void setId(final int id);

        /**
         * Sets (as xml) the "Id" element.
         * @param id  the "Id" element
         * @see    #setId(int)
         * @see    #getId()
         */
        void xsetId(final XmlInt id);

        /**
         * Gets the "ConfigAddr" element.
         * @return the value of the "ConfigAddr" element
         * @see    #xsetConfigAddr(XmlString)
         * @see    #setConfigAddr(String)
         */
        String getConfigAddr();

        /**
         * Gets the "ConfigAddr" element.
         * Note! The xget* methods should only be used for getting the reference of an existing element.
         * If the element does not exist, null will be returned. In case, one needs to set the value of
         * a non-existing element, use the setConfigAddr() method directly.
         * @return The reference of the "ConfigAddr" element
         * @see    #getConfigAddr()
         * @see    #setConfigAddr(String)
         */
        XmlString xgetConfigAddr();

        /**
         * Sets the "ConfigAddr" element.
         * @param configaddr  the value of the "ConfigAddr" element
         * @see    #xsetConfigAddr(XmlString)
         * @see    #getConfigAddr()
         */
        void setConfigAddr(final String configaddr);

        /**
         * Sets (as xml) the "ConfigAddr" element.
         * @param configaddr  the "ConfigAddr" element
         * @see    #setConfigAddr(String)
         * @see    #getConfigAddr()
         */
        void xsetConfigAddr(final XmlString configaddr);

        /**
         * Gets the "PreProcessingType" element.
         * @return the value of the "PreProcessingType" element
         * @see    #xsetPreProcessingType(org.apache.xmlbeans.XmlString)
         * @see    #setPreProcessingType(String)
         */
        String getPreProcessingType();

        /**
         * Gets the "PreProcessingType" element.
         * Note! The xget* methods should only be used for getting the reference of an existing element.
         * If the element does not exist, null will be returned. In case, one needs to set the value of
         * a non-existing element, use the setPreProcessingType() method directly.
         * @return The reference of the "PreProcessingType" element
         * @see    #getPreProcessingType()
         * @see    #setPreProcessingType(String)
         */
        XmlString xgetPreProcessingType();

        /**
         * Sets the "PreProcessingType" element.
         * @param preprocessingtype  the value of the "PreProcessingType" element
         * @see    #xsetPreProcessingType(org.apache.xmlbeans.XmlString)
         * @see    #getPreProcessingType()
         */
        void setPreProcessingType(final String preprocessingtype);

        /**
         * Sets (as xml) the "PreProcessingType" element.
         * @param preprocessingtype  the "PreProcessingType" element
         * @see    #setPreProcessingType(String)
         * @see    #getPreProcessingType()
         */
        void xsetPreProcessingType(final XmlString preprocessingtype);

        /**
         * Gets the "PreProcessingOrder" element.
         * @return the value of the "PreProcessingOrder" element
         * @see    #xsetPreProcessingOrder(XmlInt)
         * @see    #setPreProcessingOrder(int)
         */
        int getPreProcessingOrder();

        /**
         * Gets the "PreProcessingOrder" element.
         * Note! The xget* methods should only be used for getting the reference of an existing element.
         * If the element does not exist, null will be returned. In case, one needs to set the value of
         * a non-existing element, use the setPreProcessingOrder() method directly.
         * @return The reference of the "PreProcessingOrder" element
         * @see    #getPreProcessingOrder()
         * @see    #setPreProcessingOrder(int)
         */
        XmlInt xgetPreProcessingOrder();

        /**
         * Sets the "PreProcessingOrder" element.
         * @param preprocessingorder  the value of the "PreProcessingOrder" element
         * @see    #xsetPreProcessingOrder(XmlInt)
         * @see    #getPreProcessingOrder()
         */
        void setPreProcessingOrder(final int preprocessingorder);

        /**
         * Sets (as xml) the "PreProcessingOrder" element.
         * @param preprocessingorder  the "PreProcessingOrder" element
         * @see    #setPreProcessingOrder(int)
         * @see    #getPreProcessingOrder()
         */
        void xsetPreProcessingOrder(final XmlInt preprocessingorder);

        /**
         * Gets the "ProfileId" element.
         * @return the value of the "ProfileId" element
         * @see    #xsetProfileId(XmlInt)
         * @see    #setProfileId(int)
         */
        int getProfileId();

        /**
         * Gets the "ProfileId" element.
         * Note! The xget* methods should only be used for getting the reference of an existing element.
         * If the element does not exist, null will be returned. In case, one needs to set the value of
         * a non-existing element, use the setProfileId() method directly.
         * @return The reference of the "ProfileId" element
         * @see    #getProfileId()
         * @see    #setProfileId(int)
         */
        XmlInt xgetProfileId();

        /**
         * Sets the "ProfileId" element.
         * @param profileid  the value of the "ProfileId" element
         * @see    #xsetProfileId(XmlInt)
         * @see    #getProfileId()
         */
        void setProfileId(final int profileid);

        /**
         * Sets (as xml) the "ProfileId" element.
         * @param profileid  the "ProfileId" element
         * @see    #setProfileId(int)
         * @see    #getProfileId()
         */
        void xsetProfileId(final XmlInt profileid);

        /**
         * Gets the "ProtocolType" element.
         * @return the value of the "ProtocolType" element
         * @see    #xsetProtocolType(XmlShort)
         * @see    #setProtocolType(short)
         */
        short getProtocolType();

        /**
         * Gets the "ProtocolType" element.
         * Note! The xget* methods should only be used for getting the reference of an existing element.
         * If the element does not exist, null will be returned. In case, one needs to set the value of
         * a non-existing element, use the setProtocolType() method directly.
         * @return The reference of the "ProtocolType" element
         * @see    #getProtocolType()
         * @see    #setProtocolType(short)
         */
        XmlShort xgetProtocolType();

        /**
         * Sets the "ProtocolType" element.
         * @param protocoltype  the value of the "ProtocolType" element
         * @see    #xsetProtocolType(XmlShort)
         * @see    #getProtocolType()
         */
        void setProtocolType(final short protocoltype);

        /**
         * Sets (as xml) the "ProtocolType" element.
         * @param protocoltype  the "ProtocolType" element
         * @see    #setProtocolType(short)
         * @see    #getProtocolType()
         */
        void xsetProtocolType(final XmlShort protocoltype);

        /**
         * Gets the "Settings" element.
         * @return the value of the "Settings" element
         * @see    #xsetSettings(XmlString)
         * @see    #setSettings(String)
         */
        String getSettings();

        /**
         * Gets the "Settings" element.
         * Note! The xget* methods should only be used for getting the reference of an existing element.
         * If the element does not exist, null will be returned. In case, one needs to set the value of
         * a non-existing element, use the setSettings() method directly.
         * @return The reference of the "Settings" element
         * @see    #getSettings()
         * @see    #setSettings(String)
         */
        XmlString xgetSettings();

        /**
         * Sets the "Settings" element.
         * @param settings  the value of the "Settings" element
         * @see    #xsetSettings(XmlString)
         * @see    #getSettings()
         */
        void setSettings(final String settings);

        /**
         * Sets (as xml) the "Settings" element.
         * @param settings  the "Settings" element
         * @see    #setSettings(String)
         * @see    #getSettings()
         */
        void xsetSettings(final XmlString settings);

        /**
         * A factory class that creates new instances of the type {@link PreProcessingRule}.
         * A newly created "PreProcessingRule" element.
         */
        final class Factory {
            /**
             * Newly created "PreProcessingRule" element.
             */
            public static PreProcessingRule newInstance() {
                // A fresh rule is empty. The primitive getters such as getId or getEnabled give no
                // reliable signal that a field is missing, so the matching xget methods, which
                // return null for an absent element, are the way to tell a missing field from a
                // set one.
                return (PreProcessingRule) XmlBeans.getContextTypeLoader().newInstance(PreProcessingRule.type, null);
            }

            /**
             * Newly created "PreProcessingRule" element.
             */
            public static PreProcessingRule newInstance(final XmlOptions options) {
                // The options are forwarded unchanged, and null means the library defaults.
                return (PreProcessingRule) XmlBeans.getContextTypeLoader().newInstance(PreProcessingRule.type, options);
            }

            /** Private constructor. */
            private Factory() {
            } // NOPMD do not instantiate  Factory class
        }
    }

    /**
     * A factory class with utility methods for creating new instances of the type {@link PreProcessingRuleDocument}.
     * A newly created "PreProcessingRule" document.
     */
    final class Factory {
        /**
         * Newly created "PreProcessingRule" document.
         */
        public static PreProcessingRuleDocument newInstance() {
            // The returned document has no PreProcessingRule yet; use addNewPreProcessingRule to
            // create one inside it.
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().newInstance(
                    PreProcessingRuleDocument.type, null);
        }

        /**
         * Newly created "PreProcessingRule" document.
         */
        public static PreProcessingRuleDocument newInstance(final XmlOptions options) {
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().newInstance(
                    PreProcessingRuleDocument.type, options);
        }

        /** Private constructor. */
        private Factory() {
        } // NOPMD do not instantiate  Factory class

        /**
         * @param xmlAsString
         *            the string value to parse
         */
        public static PreProcessingRuleDocument parse(final String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Input is checked against PreProcessingRuleDocument.type, and a root element that
            // does not fit raises XmlException.
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    PreProcessingRuleDocument.type, null);
        }

        /**
         * @param xmlAsString
         *            the string value to parse
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PreProcessingRuleDocument parse(final String xmlAsString, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    PreProcessingRuleDocument.type, options);
        }

        /**
         * @param file
         *            the file from which to load an XML document
         */
        public static PreProcessingRuleDocument parse(final java.io.File file) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            // IOException covers failures to read the file, while XmlException covers content that
            // does not fit the document type.
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(file,
                    PreProcessingRuleDocument.type, null);
        }

        /**
         * @param file
         *            the file from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PreProcessingRuleDocument parse(final java.io.File file, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(file,
                    PreProcessingRuleDocument.type, options);
        }

        /**
         * @param u
         *            the URL from which to load an XML document
         */
        public static PreProcessingRuleDocument parse(final java.net.URL u) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            // The loader opens the URL itself, so access failures surface as IOException.
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(u, PreProcessingRuleDocument.type,
                    null);
        }

        /**
         * @param u
         *            the URL from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PreProcessingRuleDocument parse(final java.net.URL u, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(u, PreProcessingRuleDocument.type,
                    options);
        }

        /**
         * @param is
         *            the input stream from which to load an XML document
         */
        public static PreProcessingRuleDocument parse(final java.io.InputStream is) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            // This method does not close the stream; the caller is responsible for that.
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(is,
                    PreProcessingRuleDocument.type, null);
        }

        /**
         * @param is
         *            the input stream from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PreProcessingRuleDocument parse(final java.io.InputStream is, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(is,
                    PreProcessingRuleDocument.type, options);
        }

        /**
         * @param r
         *            the reader from which to load an XML document
         */
        public static PreProcessingRuleDocument parse(final java.io.Reader r) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            // The characters are decoded by the given Reader, not by any encoding declared in the
            // XML.
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(r, PreProcessingRuleDocument.type,
                    null);
        }

        /**
         * @param r
         *            the reader from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PreProcessingRuleDocument parse(final java.io.Reader r, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(r, PreProcessingRuleDocument.type,
                    options);
        }

        /**
         * @param sr
         *            the XML stream reader from which to load an XML document
         */
        public static PreProcessingRuleDocument parse(final javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            // The StAX reader is consumed from its current position.
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(sr,
                    PreProcessingRuleDocument.type, null);
        }

        /**
         * @param sr
         *            the XML stream reader from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PreProcessingRuleDocument parse(final javax.xml.stream.XMLStreamReader sr,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(sr,
                    PreProcessingRuleDocument.type, options);
        }

        /**
         * @param node
         *            the XML node from which to load an XML document
         */
        public static PreProcessingRuleDocument parse(final org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(node,
                    PreProcessingRuleDocument.type, null);
        }

        /**
         * @param node
         *            the XML node from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PreProcessingRuleDocument parse(final org.w3c.dom.Node node,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(node,
                    PreProcessingRuleDocument.type, options);
        }

        /**
         * @param xis
         *            the XMLInputStream from which to load an XML document
         */
        public static PreProcessingRuleDocument parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // This uses the library's older stream interface and can throw that library's
            // XMLStreamException.
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(xis,
                    PreProcessingRuleDocument.type, null);
        }

        /**
         * @param xis
         *            the XMLInputStream from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PreProcessingRuleDocument parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (PreProcessingRuleDocument) XmlBeans.getContextTypeLoader().parse(xis,
                    PreProcessingRuleDocument.type, options);
        }

        /**
         * @param xis  the XMLInputStream to use for parsing into a ValidatedXMLInputStream. Must not be <b>null</b>.
         */
        @SuppressWarnings("deprecation")
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            // This wraps the stream so that its events are checked against the document type while
            // reading, rather than building an object. The deprecated library call is why the
            // warning is suppressed.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    PreProcessingRuleDocument.type, null);
        }

        /**
         * @param xis  the XMLInputStream to use for parsing into a ValidatedXMLInputStream. Must not be <b>null</b>.
         * @param options the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        @SuppressWarnings("deprecation")
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            // This behaves like the one-argument form, with the caller's options passed through as
            // given.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    PreProcessingRuleDocument.type, options);
        }
    }
}
