/*
 * Describes a typed XMLBeans bean for one network connector configuration. It holds three
 * destination lists, a name, a URI, three integer time-to-live values, a destination filter string
 * and five boolean switches. The interface binds to a SchemaType resolved at initialization from a
 * compiled type system found through its own class loader. The nested Factory uses that type to
 * create empty instances or parse them from many input kinds. Most values have a plain get and set
 * pair plus xget and xset counterparts that work with XMLBeans value objects, and optional values
 * add isSet and unset for presence checks and removal. Only the URI and the network TTL lack isSet
 * and unset here.
 */
package com.sap.iotservices.xsd.config;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * Factory below creates and parses NetworkConnector itself rather than a document type that
 * contains it.
 */
public interface NetworkConnector extends org.apache.xmlbeans.XmlObject
{
    /**
     * Shares the compiled type system with the other config interfaces but resolves its own
     * handle; every Factory method passes it so results can be cast to NetworkConnector.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(NetworkConnector.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("networkconnectorc31ftype");

    /**
     * The dynamic, static and excluded destination slots all use the same IncludedDestinations
     * type, so a list built for one slot has the right type for the others.
     */
    IncludedDestinations getDynamicallyIncludedDestinations();

    /**
     * Tells whether the dynamic list exists, so callers can check before reading it.
     */
    boolean isSetDynamicallyIncludedDestinations();

    void setDynamicallyIncludedDestinations(IncludedDestinations dynamicallyIncludedDestinations);

    /**
     * Creates and attaches an empty dynamic list and returns it for filling in.
     */
    IncludedDestinations addNewDynamicallyIncludedDestinations();

    /**
     * Removes the dynamic list entirely, so isSetDynamicallyIncludedDestinations reports false
     * afterwards.
     */
    void unsetDynamicallyIncludedDestinations();

    /**
     * Statically included destinations follow the same get, isSet, set, addNew and unset pattern
     * as the dynamic list.
     */
    IncludedDestinations getStaticallyIncludedDestinations();

    boolean isSetStaticallyIncludedDestinations();

    void setStaticallyIncludedDestinations(IncludedDestinations staticallyIncludedDestinations);

    IncludedDestinations addNewStaticallyIncludedDestinations();

    void unsetStaticallyIncludedDestinations();

    /**
     * Excluded destinations are typed as IncludedDestinations as well and have the same five
     * accessors.
     */
    IncludedDestinations getExcludedDestinations();

    boolean isSetExcludedDestinations();

    void setExcludedDestinations(IncludedDestinations excludedDestinations);

    IncludedDestinations addNewExcludedDestinations();

    void unsetExcludedDestinations();

    /**
     * Returns the connector name as a Java String; xgetName gives it as an XmlString.
     */
    java.lang.String getName();

    org.apache.xmlbeans.XmlString xgetName();

    /**
     * Tells whether a name is present, which the getter alone does not make clear.
     */
    boolean isSetName();

    void setName(java.lang.String name);

    void xsetName(org.apache.xmlbeans.XmlString name);

    void unsetName();

    /**
     * The URI has no isSet or unset, so through this interface it can be read and overwritten but
     * not tested for presence or removed.
     */
    java.lang.String getUri();

    org.apache.xmlbeans.XmlString xgetUri();

    void setUri(java.lang.String uri);

    void xsetUri(org.apache.xmlbeans.XmlString uri);

    /**
     * The network TTL also lacks isSet and unset, and this getter returns a primitive int, while
     * xgetNetworkTTL exposes the schema-level XmlInt.
     */
    int getNetworkTTL();

    org.apache.xmlbeans.XmlInt xgetNetworkTTL();

    void setNetworkTTL(int networkTTL);

    void xsetNetworkTTL(org.apache.xmlbeans.XmlInt networkTTL);

    /**
     * The message TTL is optional, and an int cannot express absence, so check isSetMessageTTL
     * before relying on the number returned here.
     */
    int getMessageTTL();

    org.apache.xmlbeans.XmlInt xgetMessageTTL();

    boolean isSetMessageTTL();

    void setMessageTTL(int messageTTL);

    void xsetMessageTTL(org.apache.xmlbeans.XmlInt messageTTL);

    /**
     * Removes the message TTL so that it reads as absent again.
     */
    void unsetMessageTTL();

    /**
     * The consumer TTL follows the same optional int pattern as the message TTL.
     */
    int getConsumerTTL();

    org.apache.xmlbeans.XmlInt xgetConsumerTTL();

    boolean isSetConsumerTTL();

    void setConsumerTTL(int consumerTTL);

    void xsetConsumerTTL(org.apache.xmlbeans.XmlInt consumerTTL);

    void unsetConsumerTTL();

    /**
     * Each boolean switch from here on returns a primitive boolean, so its isSet method is what
     * tells an explicit false apart from an absent value.
     */
    boolean getNetworkConnectorStartAsync();

    org.apache.xmlbeans.XmlBoolean xgetNetworkConnectorStartAsync();

    boolean isSetNetworkConnectorStartAsync();

    void setNetworkConnectorStartAsync(boolean networkConnectorStartAsync);

    void xsetNetworkConnectorStartAsync(org.apache.xmlbeans.XmlBoolean networkConnectorStartAsync);

    void unsetNetworkConnectorStartAsync();

    /**
     * Follows the same optional boolean pattern: get, xget, isSet, set, xset and unset.
     */
    boolean getAlwaysSyncSend();

    org.apache.xmlbeans.XmlBoolean xgetAlwaysSyncSend();

    boolean isSetAlwaysSyncSend();

    void setAlwaysSyncSend(boolean alwaysSyncSend);

    void xsetAlwaysSyncSend(org.apache.xmlbeans.XmlBoolean alwaysSyncSend);

    void unsetAlwaysSyncSend();

    /**
     * The destination filter text is optional like the name and handled the same way.
     */
    java.lang.String getDestinationFilter();

    org.apache.xmlbeans.XmlString xgetDestinationFilter();

    boolean isSetDestinationFilter();

    void setDestinationFilter(java.lang.String destinationFilter);

    void xsetDestinationFilter(org.apache.xmlbeans.XmlString destinationFilter);

    void unsetDestinationFilter();

    /**
     * The duplex flag follows the optional boolean pattern as well.
     */
    boolean getDuplex();

    org.apache.xmlbeans.XmlBoolean xgetDuplex();

    boolean isSetDuplex();

    void setDuplex(boolean duplex);

    void xsetDuplex(org.apache.xmlbeans.XmlBoolean duplex);

    void unsetDuplex();

    /**
     * The last two switches, for suppressing duplicate queue subscriptions and for decreasing
     * network consumer priority, complete the same six-method boolean pattern.
     */
    boolean getSuppressDuplicateQueueSubscriptions();

    org.apache.xmlbeans.XmlBoolean xgetSuppressDuplicateQueueSubscriptions();

    boolean isSetSuppressDuplicateQueueSubscriptions();

    void setSuppressDuplicateQueueSubscriptions(boolean suppressDuplicateQueueSubscriptions);

    void xsetSuppressDuplicateQueueSubscriptions(org.apache.xmlbeans.XmlBoolean suppressDuplicateQueueSubscriptions);

    void unsetSuppressDuplicateQueueSubscriptions();

    boolean getDecreaseNetworkConsumerPriority();

    org.apache.xmlbeans.XmlBoolean xgetDecreaseNetworkConsumerPriority();

    boolean isSetDecreaseNetworkConsumerPriority();

    void setDecreaseNetworkConsumerPriority(boolean decreaseNetworkConsumerPriority);

    void xsetDecreaseNetworkConsumerPriority(org.apache.xmlbeans.XmlBoolean decreaseNetworkConsumerPriority);

    void unsetDecreaseNetworkConsumerPriority();

    /**
     * Creates and parses NetworkConnector beans through the context type loader; the overloads
     * differ only by input source and optional XmlOptions, where null means defaults.
     */
    public static final class Factory
    {
        /**
         * Returns an empty connector with no values set; fill it with the setters or addNew
         * methods.
         */
        public static NetworkConnector newInstance() {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( NetworkConnector.type, null ); }

        public static NetworkConnector newInstance(XmlOptions options) {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( NetworkConnector.type, options ); }

        /**
         * Parses XML text as a NetworkConnector; malformed input raises XmlException.
         */
        public static NetworkConnector parse(java.lang.String xmlAsString) throws XmlException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, NetworkConnector.type, null ); }

        public static NetworkConnector parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, NetworkConnector.type, options ); }

        /**
         * File, URL, InputStream and Reader sources add IOException for failures while reading the
         * source.
         */
        public static NetworkConnector parse(java.io.File file) throws XmlException, java.io.IOException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, NetworkConnector.type, null ); }

        public static NetworkConnector parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, NetworkConnector.type, options ); }

        public static NetworkConnector parse(java.net.URL u) throws XmlException, java.io.IOException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, NetworkConnector.type, null ); }

        public static NetworkConnector parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, NetworkConnector.type, options ); }

        public static NetworkConnector parse(java.io.InputStream is) throws XmlException, java.io.IOException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, NetworkConnector.type, null ); }

        public static NetworkConnector parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, NetworkConnector.type, options ); }

        public static NetworkConnector parse(java.io.Reader r) throws XmlException, java.io.IOException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, NetworkConnector.type, null ); }

        public static NetworkConnector parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, NetworkConnector.type, options ); }

        /**
         * StAX and DOM sources are input that is already parsed, so they declare only
         * XmlException.
         */
        public static NetworkConnector parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, NetworkConnector.type, null ); }

        public static NetworkConnector parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, NetworkConnector.type, options ); }

        public static NetworkConnector parse(org.w3c.dom.Node node) throws XmlException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, NetworkConnector.type, null ); }

        public static NetworkConnector parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, NetworkConnector.type, options ); }

        /**
         * XMLBeans' own XMLInputStream source can also fail with XMLStreamException.
         */
        public static NetworkConnector parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, NetworkConnector.type, null ); }

        public static NetworkConnector parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NetworkConnector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, NetworkConnector.type, options ); }

        /**
         * Wraps an XMLInputStream so that its events are checked against NetworkConnector.type as
         * they are read, instead of returning a bean.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NetworkConnector.type, null ); }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NetworkConnector.type, options ); }

        private Factory() { } // No instance of this class allowed
    }
}
