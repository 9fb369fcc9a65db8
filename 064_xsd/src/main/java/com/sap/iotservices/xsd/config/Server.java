/*
 * Gives a typed view of one server configuration element on top of an XMLBeans document. It holds
 * nested connector, memory-usage and destination-policy blocks, plus numeric and boolean settings
 * for queues, message expiry, offline durable subscribers, inactivity eviction, a REST port and
 * per-client connection limits. Every member here is optional and has isSet and unset: scalar
 * values add plain get/set and XML-typed xget/xset, and child blocks add addNew to create an empty
 * child in place. New instances come from the nested Factory, which either creates an empty Server
 * or parses XML against the schema type held in the type constant; callers then read or edit it
 * through these accessors.
 */
package com.sap.iotservices.xsd.config;

public interface Server extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is initialized, by loading the named type system through
     * this interface's class loader and looking up the handle. Every Factory method passes this
     * value, so the loader knows which schema type to create, parse into or validate against.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Server.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("serverb0e3type");

    /**
     * Child blocks come as a group of five methods: get returns the current child, isSet tells
     * whether it is present, set replaces it, addNew inserts a fresh empty child and returns it
     * for filling, and unset removes it.
     */
    NetworkConnectors getNetworkConnectors();

    boolean isSetNetworkConnectors();

    void setNetworkConnectors(NetworkConnectors networkConnectors);

    /**
     * Use addNew when building a document from scratch, because it hands back the inserted child
     * so its own contents can be filled in directly.
     */
    NetworkConnectors addNewNetworkConnectors();

    /**
     * After unset, isSet reports false until set or addNew puts the child back.
     */
    void unsetNetworkConnectors();

    TransportConnectors getTransportConnectors();

    boolean isSetTransportConnectors();

    void setTransportConnectors(TransportConnectors transportConnectors);

    TransportConnectors addNewTransportConnectors();

    void unsetTransportConnectors();

    ProxyConnectors getProxyConnectors();

    boolean isSetProxyConnectors();

    void setProxyConnectors(ProxyConnectors proxyConnectors);

    ProxyConnectors addNewProxyConnectors();

    void unsetProxyConnectors();

    /**
     * Scalar settings add an XML-typed pair: xget returns the XmlInt node that holds the value and
     * xset writes one, keeping the schema-level view, while get and set convert to and from a Java
     * int.
     */
    int getIncomingQueue();

    org.apache.xmlbeans.XmlInt xgetIncomingQueue();

    /**
     * A primitive get cannot signal absence, so call isSet first when a missing value must be told
     * apart from a stored one.
     */
    boolean isSetIncomingQueue();

    void setIncomingQueue(int incomingQueue);

    void xsetIncomingQueue(org.apache.xmlbeans.XmlInt incomingQueue);

    void unsetIncomingQueue();

    /**
     * Typed long, with XmlLong for the XML view, unlike the int expire periods below; the
     * subscriber and eviction timeouts, their task schedules and the per-client connection limit
     * use the same long type.
     */
    long getDefaultTTL();

    org.apache.xmlbeans.XmlLong xgetDefaultTTL();

    boolean isSetDefaultTTL();

    void setDefaultTTL(long defaultTTL);

    void xsetDefaultTTL(org.apache.xmlbeans.XmlLong defaultTTL);

    void unsetDefaultTTL();

    /**
     * Expire periods and pending-message limits come in two independent sets, a plain one and one
     * prefixed Stream, each with its own accessors, so setting one leaves the other untouched.
     */
    int getExpireMessagePeriod();

    org.apache.xmlbeans.XmlInt xgetExpireMessagePeriod();

    boolean isSetExpireMessagePeriod();

    void setExpireMessagePeriod(int expireMessagePeriod);

    void xsetExpireMessagePeriod(org.apache.xmlbeans.XmlInt expireMessagePeriod);

    void unsetExpireMessagePeriod();

    int getPendingMessageLimit();

    org.apache.xmlbeans.XmlInt xgetPendingMessageLimit();

    boolean isSetPendingMessageLimit();

    void setPendingMessageLimit(int pendingMessageLimit);

    void xsetPendingMessageLimit(org.apache.xmlbeans.XmlInt pendingMessageLimit);

    void unsetPendingMessageLimit();

    int getStreamExpireMessagePeriod();

    org.apache.xmlbeans.XmlInt xgetStreamExpireMessagePeriod();

    boolean isSetStreamExpireMessagePeriod();

    void setStreamExpireMessagePeriod(int streamExpireMessagePeriod);

    void xsetStreamExpireMessagePeriod(org.apache.xmlbeans.XmlInt streamExpireMessagePeriod);

    void unsetStreamExpireMessagePeriod();

    int getStreamPendingMessageLimit();

    org.apache.xmlbeans.XmlInt xgetStreamPendingMessageLimit();

    boolean isSetStreamPendingMessageLimit();

    void setStreamPendingMessageLimit(int streamPendingMessageLimit);

    void xsetStreamPendingMessageLimit(org.apache.xmlbeans.XmlInt streamPendingMessageLimit);

    void unsetStreamPendingMessageLimit();

    /**
     * The offline durable subscriber and queue inactivity settings each pair a timeout with a task
     * schedule as two separate optional values; setting the timeout does not set the schedule, and
     * the reverse also holds.
     */
    long getOfflineDurableSubscriberTimeout();

    org.apache.xmlbeans.XmlLong xgetOfflineDurableSubscriberTimeout();

    boolean isSetOfflineDurableSubscriberTimeout();

    void setOfflineDurableSubscriberTimeout(long offlineDurableSubscriberTimeout);

    void xsetOfflineDurableSubscriberTimeout(org.apache.xmlbeans.XmlLong offlineDurableSubscriberTimeout);

    void unsetOfflineDurableSubscriberTimeout();

    long getOfflineDurableSubscriberTaskSchedule();

    org.apache.xmlbeans.XmlLong xgetOfflineDurableSubscriberTaskSchedule();

    boolean isSetOfflineDurableSubscriberTaskSchedule();

    void setOfflineDurableSubscriberTaskSchedule(long offlineDurableSubscriberTaskSchedule);

    void xsetOfflineDurableSubscriberTaskSchedule(org.apache.xmlbeans.XmlLong offlineDurableSubscriberTaskSchedule);

    void unsetOfflineDurableSubscriberTaskSchedule();

    long getQueueInactivityEvictionTimeout();

    org.apache.xmlbeans.XmlLong xgetQueueInactivityEvictionTimeout();

    boolean isSetQueueInactivityEvictionTimeout();

    void setQueueInactivityEvictionTimeout(long queueInactivityEvictionTimeout);

    void xsetQueueInactivityEvictionTimeout(org.apache.xmlbeans.XmlLong queueInactivityEvictionTimeout);

    void unsetQueueInactivityEvictionTimeout();

    long getQueueInactivityEvictionTaskSchedule();

    org.apache.xmlbeans.XmlLong xgetQueueInactivityEvictionTaskSchedule();

    boolean isSetQueueInactivityEvictionTaskSchedule();

    void setQueueInactivityEvictionTaskSchedule(long queueInactivityEvictionTaskSchedule);

    void xsetQueueInactivityEvictionTaskSchedule(org.apache.xmlbeans.XmlLong queueInactivityEvictionTaskSchedule);

    void unsetQueueInactivityEvictionTaskSchedule();

    /**
     * Memory usage is a nested BrokerMemUsage block, not a number, so it follows the child-block
     * pattern with addNew instead of xget and xset.
     */
    BrokerMemUsage getMemoryUsage();

    boolean isSetMemoryUsage();

    void setMemoryUsage(BrokerMemUsage memoryUsage);

    BrokerMemUsage addNewMemoryUsage();

    void unsetMemoryUsage();

    /**
     * Held as a plain int; nothing in this interface limits it to a port range.
     */
    int getBrokerRestPort();

    org.apache.xmlbeans.XmlInt xgetBrokerRestPort();

    boolean isSetBrokerRestPort();

    void setBrokerRestPort(int brokerRestPort);

    void xsetBrokerRestPort(org.apache.xmlbeans.XmlInt brokerRestPort);

    void unsetBrokerRestPort();

    /**
     * Typed as plain XmlObject, so no typed value is exposed: callers get the element itself and
     * whether it is set, and addNew creates an empty one.
     */
    org.apache.xmlbeans.XmlObject getGenerateEventsOnDroppedMessage();

    boolean isSetGenerateEventsOnDroppedMessage();

    void setGenerateEventsOnDroppedMessage(org.apache.xmlbeans.XmlObject generateEventsOnDroppedMessage);

    org.apache.xmlbeans.XmlObject addNewGenerateEventsOnDroppedMessage();

    void unsetGenerateEventsOnDroppedMessage();

    long getMaxConnectionsPerClient();

    org.apache.xmlbeans.XmlLong xgetMaxConnectionsPerClient();

    boolean isSetMaxConnectionsPerClient();

    void setMaxConnectionsPerClient(long maxConnectionsPerClient);

    void xsetMaxConnectionsPerClient(org.apache.xmlbeans.XmlLong maxConnectionsPerClient);

    void unsetMaxConnectionsPerClient();

    /**
     * The two DLQ flags read as boolean through get and as XmlBoolean through xget; a false from
     * get does not show whether the flag was present, so check isSet.
     */
    boolean getProcessExpiredDLQ();

    org.apache.xmlbeans.XmlBoolean xgetProcessExpiredDLQ();

    boolean isSetProcessExpiredDLQ();

    void setProcessExpiredDLQ(boolean processExpiredDLQ);

    void xsetProcessExpiredDLQ(org.apache.xmlbeans.XmlBoolean processExpiredDLQ);

    void unsetProcessExpiredDLQ();

    boolean getProcessNonPersistentDLQ();

    org.apache.xmlbeans.XmlBoolean xgetProcessNonPersistentDLQ();

    boolean isSetProcessNonPersistentDLQ();

    void setProcessNonPersistentDLQ(boolean processNonPersistentDLQ);

    void xsetProcessNonPersistentDLQ(org.apache.xmlbeans.XmlBoolean processNonPersistentDLQ);

    void unsetProcessNonPersistentDLQ();

    /**
     * Destination policies are a nested block handled like the connector blocks.
     */
    DestinationPolicies getDestinationPolicies();

    boolean isSetDestinationPolicies();

    void setDestinationPolicies(DestinationPolicies destinationPolicies);

    DestinationPolicies addNewDestinationPolicies();

    void unsetDestinationPolicies();

    /**
     * Static entry points, one pair per input source, one without options and one with them. All
     * of them go through the context type loader with Server.type and cast the loader's generic
     * result, so each returns a Server view of its input.
     */
    public static final class Factory
    {
        /**
         * Creates an empty Server that is not tied to any parsed input; passing null options
         * leaves the loader's defaults in force.
         */
        public static Server newInstance()
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( Server.type, null );
        }

        public static Server newInstance(org.apache.xmlbeans.XmlOptions options)
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( Server.type, options );
        }

        /**
         * Parses the whole string as XML and throws XmlException if it cannot be read.
         */
        public static Server parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, Server.type,
            null );
        }

        public static Server parse(
            java.lang.String xmlAsString,
            org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, Server.type,
            options );
        }

        /**
         * The file, URL, stream and reader overloads also declare IOException, because reading the
         * source itself can fail before any XML is seen.
         */
        public static Server parse(java.io.File file) throws org.apache.xmlbeans.XmlException,
            java.io.IOException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, Server.type, null );
        }

        public static Server parse(
            java.io.File file,
            org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, Server.type,
            options );
        }

        public static Server parse(java.net.URL u) throws org.apache.xmlbeans.XmlException,
            java.io.IOException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, Server.type, null );
        }

        public static Server parse(
            java.net.URL u,
            org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, Server.type,
            options );
        }

        public static Server parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, Server.type,
            null );
        }

        public static Server parse(
            java.io.InputStream is,
            org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, Server.type,
            options );
        }

        public static Server parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException,
            java.io.IOException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, Server.type, null );
        }

        public static Server parse(
            java.io.Reader r,
            org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, Server.type, options );
        }

        /**
         * The StAX reader and DOM node overloads start from a source that is already open, so they
         * declare only XmlException.
         */
        public static Server parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, Server.type, null );
        }

        public static Server parse(
            javax.xml.stream.XMLStreamReader sr,
            org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, Server.type,
            options );
        }

        public static Server parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, Server.type,
            null );
        }

        public static Server parse(
            org.w3c.dom.Node node,
            org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, Server.type,
            options );
        }

        /**
         * These overloads take XMLBeans' own XMLInputStream and can also throw its
         * XMLStreamException while events are read.
         */
        public static Server parse(
            org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, Server.type,
            null );
        }

        public static Server parse(
            org.apache.xmlbeans.xml.stream.XMLInputStream xis,
            org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (Server) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, Server.type,
            options );
        }
        
        /**
         * Wraps the given stream in one that checks events against Server.type as they are read,
         * instead of building a Server object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Server.type,
            null );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            org.apache.xmlbeans.xml.stream.XMLInputStream xis,
            org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Server.type,
            options );
        }

        private Factory()
        {
        } // No instance of this class allowed
    }
}
