package com.sap.iotservices.xsd.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML complex type holding a sequence of "proxyConnector" elements.
 * Java type: com.sap.iotservices.xsd.config.ProxyConnectors
 */
public interface ProxyConnectors extends XmlObject
{
    /**
     * Resolved once per class load from the same compiled type system as the other configuration
     * types; a type system that cannot be found makes this interface unusable.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader( ProxyConnectors.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("proxyconnectors2c02type");

    /**
     * Gets a List of all "proxyConnector" elements
     */
    List<ProxyConnectors.ProxyConnector> getProxyConnectorList();

    /**
     * Gets array of all "proxyConnector" elements
     */
    ProxyConnectors.ProxyConnector[] getProxyConnectorArray();

    /**
     * Gets ith "proxyConnector" element
     */
    ProxyConnectors.ProxyConnector getProxyConnectorArray(int i);

    /**
     * Returns number of "proxyConnector" element
     */
    int sizeOfProxyConnectorArray();

    /**
     * Sets array of all "proxyConnector" element
     */
    void setProxyConnectorArray(ProxyConnectors.ProxyConnector[] proxyConnectorArray);

    /**
     * Sets ith "proxyConnector" element
     */
    void setProxyConnectorArray(int i, ProxyConnectors.ProxyConnector proxyConnector);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "proxyConnector" element
     */
    ProxyConnectors.ProxyConnector insertNewProxyConnector(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "proxyConnector" element
     */
    ProxyConnectors.ProxyConnector addNewProxyConnector();

    /**
     * Removes the ith "proxyConnector" element
     */
    void removeProxyConnector(int i);

    /**
     * An XML proxyConnector(@).
     *
     * This is a complex type.
     */
    public static interface ProxyConnector extends XmlString
    {
        /**
         * Resolved from the same type system as the enclosing type; this handle names the element
         * type of a single connector.
         */
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader( ProxyConnector.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                .resolveHandle("proxyconnector631delemtype");

        /**
         * Gets the "name" attribute
         */
        java.lang.String getName();

        /**
         * Gets (as xml) the "name" attribute
         */
        XmlString xgetName();

        /**
         * Sets the "name" attribute
         */
        void setName(java.lang.String name);

        /**
         * Sets (as xml) the "name" attribute
         */
        void xsetName(XmlString name);

        /**
         * Gets the "bindURI" attribute
         */
        java.lang.String getBindURI();

        /**
         * Gets (as xml) the "bindURI" attribute
         */
        XmlString xgetBindURI();

        /**
         * Sets the "bindURI" attribute
         */
        void setBindURI(java.lang.String bindURI);

        /**
         * Sets (as xml) the "bindURI" attribute
         */
        void xsetBindURI(XmlString bindURI);

        /**
         * Gets the "proxyToLocalBroker" attribute
         */
        boolean getProxyToLocalBroker();

        /**
         * Gets (as xml) the "proxyToLocalBroker" attribute
         */
        XmlBoolean xgetProxyToLocalBroker();

        /**
         * True if has "proxyToLocalBroker" attribute
         */
        boolean isSetProxyToLocalBroker();

        /**
         * Sets the "proxyToLocalBroker" attribute
         */
        void setProxyToLocalBroker(boolean proxyToLocalBroker);

        /**
         * Sets (as xml) the "proxyToLocalBroker" attribute
         */
        void xsetProxyToLocalBroker(XmlBoolean proxyToLocalBroker);

        /**
         * Unsets the "proxyToLocalBroker" attribute
         */
        void unsetProxyToLocalBroker();

        /**
         * Gets the "localURI" attribute
         */
        java.lang.String getLocalURI();

        /**
         * Gets (as xml) the "localURI" attribute
         */
        XmlString xgetLocalURI();

        /**
         * True if has "localURI" attribute
         */
        boolean isSetLocalURI();

        /**
         * Sets the "localURI" attribute
         */
        void setLocalURI(java.lang.String localURI);

        /**
         * Sets (as xml) the "localURI" attribute
         */
        void xsetLocalURI(XmlString localURI);

        /**
         * Unsets the "localURI" attribute
         */
        void unsetLocalURI();

        /**
         * Gets the "remoteURI" attribute
         */
        java.lang.String getRemoteURI();

        /**
         * Gets (as xml) the "remoteURI" attribute
         */
        XmlString xgetRemoteURI();

        /**
         * True if has "remoteURI" attribute
         */
        boolean isSetRemoteURI();

        /**
         * Sets the "remoteURI" attribute
         */
        void setRemoteURI(java.lang.String remoteURI);

        /**
         * Sets (as xml) the "remoteURI" attribute
         */
        void xsetRemoteURI(XmlString remoteURI);

        /**
         * Unsets the "remoteURI" attribute
         */
        void unsetRemoteURI();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Creates a connector that is not attached to any document; to add one to a sequence,
             * use addNewProxyConnector or insertNewProxyConnector instead.
             */
            public static ProxyConnectors.ProxyConnector newInstance() {
              return (ProxyConnectors.ProxyConnector) XmlBeans.getContextTypeLoader().newInstance( ProxyConnectors.ProxyConnector.type, null ); }

            public static ProxyConnectors.ProxyConnector newInstance(XmlOptions options) {
              return (ProxyConnectors.ProxyConnector) XmlBeans.getContextTypeLoader().newInstance( ProxyConnectors.ProxyConnector.type, options ); }

            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Each factory uses the thread's context type loader, so the schema type system has to be
         * reachable from that class loader.
         */
        public static ProxyConnectors newInstance() {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().newInstance( ProxyConnectors.type, null ); }

        public static ProxyConnectors newInstance(XmlOptions options) {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().newInstance( ProxyConnectors.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static ProxyConnectors parse(java.lang.String xmlAsString) throws XmlException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( xmlAsString, ProxyConnectors.type, null ); }

        public static ProxyConnectors parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( xmlAsString, ProxyConnectors.type, options ); }

        /** @param file the file from which to load an xml document */
        public static ProxyConnectors parse(File file) throws XmlException, IOException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( file, ProxyConnectors.type, null ); }

        public static ProxyConnectors parse(File file, XmlOptions options) throws XmlException, IOException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( file, ProxyConnectors.type, options ); }

        public static ProxyConnectors parse(URL u) throws XmlException, IOException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( u, ProxyConnectors.type, null ); }

        public static ProxyConnectors parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( u, ProxyConnectors.type, options ); }

        public static ProxyConnectors parse(InputStream is) throws XmlException, IOException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( is, ProxyConnectors.type, null ); }

        public static ProxyConnectors parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( is, ProxyConnectors.type, options ); }

        public static ProxyConnectors parse(Reader r) throws XmlException, IOException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( r, ProxyConnectors.type, null ); }

        public static ProxyConnectors parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( r, ProxyConnectors.type, options ); }

        public static ProxyConnectors parse(XMLStreamReader sr) throws XmlException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( sr, ProxyConnectors.type, null ); }

        public static ProxyConnectors parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( sr, ProxyConnectors.type, options ); }

        public static ProxyConnectors parse(Node node) throws XmlException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( node, ProxyConnectors.type, null ); }

        public static ProxyConnectors parse(Node node, XmlOptions options) throws XmlException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( node, ProxyConnectors.type, options ); }

        public static ProxyConnectors parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( xis, ProxyConnectors.type, null ); }

        public static ProxyConnectors parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (ProxyConnectors) XmlBeans.getContextTypeLoader().parse( xis, ProxyConnectors.type, options ); }

        /**
         * Returns a stream that validates each event against the proxy connectors type as it is
         * read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ProxyConnectors.type, null ); }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ProxyConnectors.type, options ); }

        private Factory() { } // No instance of this class allowed
    }
}
