package com.sap.iotservices.xsd.config;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * XmlBeans binding for the "policyEntry" schema type.
 */
public interface PolicyEntry extends XmlObject
{
    /**
     * Resolved from the same compiled type system as the sibling bindings. A handle missing from
     * that system leaves the factories without a usable type. Every attribute below is optional
     * and has an isSet and unset pair, so an absent attribute differs from one explicitly set to
     * its default.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( PolicyEntry.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB" ).resolveHandle( "policyentryae0etype" );
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Empty policy entry with no attributes set. For an unset primitive attribute, the getters
         * return a schema default if one exists, or else the Java zero value, so use isSet to tell
         * the cases apart.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry newInstance() {
          // The explicit type ties the instance to this schema type regardless of which loader the
          // context supplies.
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.PolicyEntry.type, null );
        }
        
        /**
         * Empty policy entry created with caller options.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry newInstance( XmlOptions options ) {
          // The overload above passes null, which means defaults.
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.config.PolicyEntry.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException {
          // Rejects a document whose root does not match this type. Numeric attributes that cannot
          // be read as int or long are not rejected here. They fail later in the getter or in
          // validate(), so validate after parsing when the values matter.
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.PolicyEntry.type, null );
        }
        
        /**
         * String parse with options.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( java.lang.String xmlAsString, XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.config.PolicyEntry.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses the file fully. I/O problems raise IOException.
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.PolicyEntry.type, null );
        }
        
        /**
         * File parse with options.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( java.io.File file, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.config.PolicyEntry.type, options );
        }
        
        /**
         * URL content is read and parsed.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.PolicyEntry.type, null );
        }
        
        /**
         * URL parse with options.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( java.net.URL u, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.config.PolicyEntry.type, options );
        }
        
        /**
         * The stream is read but not closed.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.PolicyEntry.type, null );
        }
        
        /**
         * Stream parse with options.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( java.io.InputStream is, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.config.PolicyEntry.type, options );
        }
        
        /**
         * Character input, so no encoding detection takes place.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.PolicyEntry.type, null );
        }
        
        /**
         * Reader parse with options.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( java.io.Reader r, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.config.PolicyEntry.type, options );
        }
        
        /**
         * Starts from the reader's current event.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.PolicyEntry.type, null );
        }
        
        /**
         * StAX parse with options.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.config.PolicyEntry.type, options );
        }
        
        /**
         * The DOM content is copied, not wrapped.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.PolicyEntry.type, null );
        }
        
        /**
         * DOM parse with options.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( org.w3c.dom.Node node, XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.config.PolicyEntry.type, options );
        }
        
        /**
         * Older XmlBeans stream input.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.PolicyEntry.type, null );
        }
        
        /**
         * Older-stream parse with options.
         */
        public static com.sap.iotservices.xsd.config.PolicyEntry parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.config.PolicyEntry) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.config.PolicyEntry.type, options );
        }
        
        /**
         * Wraps the stream so content is checked against this type, including the int and long
         * attribute ranges, as events are consumed.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.PolicyEntry.type, null );
        }
        
        /**
         * Validating wrapper with options, such as an error listener.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.config.PolicyEntry.type, options );
        }
        
        /**
         * Factory is static-only.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "topic" attribute
     */
    java.lang.String getTopic();
    
    /**
     * Gets (as xml) the "topic" attribute
     */
    org.apache.xmlbeans.XmlString xgetTopic();
    
    /**
     * True if has "topic" attribute
     */
    boolean isSetTopic();
    
    /**
     * Sets the "topic" attribute
     */
    void setTopic(java.lang.String topic);
    
    /**
     * Sets (as xml) the "topic" attribute
     */
    void xsetTopic(org.apache.xmlbeans.XmlString topic);
    
    /**
     * Unsets the "topic" attribute
     */
    void unsetTopic();
    
    /**
     * Gets the "queue" attribute
     */
    java.lang.String getQueue();
    
    /**
     * Gets (as xml) the "queue" attribute
     */
    org.apache.xmlbeans.XmlString xgetQueue();
    
    /**
     * True if has "queue" attribute
     */
    boolean isSetQueue();
    
    /**
     * Sets the "queue" attribute
     */
    void setQueue(java.lang.String queue);
    
    /**
     * Sets (as xml) the "queue" attribute
     */
    void xsetQueue(org.apache.xmlbeans.XmlString queue);
    
    /**
     * Unsets the "queue" attribute
     */
    void unsetQueue();
    
    /**
     * Gets the "producerFlowControl" attribute
     */
    boolean getProducerFlowControl();
    
    /**
     * Gets (as xml) the "producerFlowControl" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetProducerFlowControl();
    
    /**
     * True if has "producerFlowControl" attribute
     */
    boolean isSetProducerFlowControl();
    
    /**
     * Sets the "producerFlowControl" attribute
     */
    void setProducerFlowControl(boolean producerFlowControl);
    
    /**
     * Sets (as xml) the "producerFlowControl" attribute
     */
    void xsetProducerFlowControl(org.apache.xmlbeans.XmlBoolean producerFlowControl);
    
    /**
     * Unsets the "producerFlowControl" attribute
     */
    void unsetProducerFlowControl();
    
    /**
     * Gets the "memoryLimit" attribute
     */
    long getMemoryLimit();
    
    /**
     * Gets (as xml) the "memoryLimit" attribute
     */
    org.apache.xmlbeans.XmlLong xgetMemoryLimit();
    
    /**
     * True if has "memoryLimit" attribute
     */
    boolean isSetMemoryLimit();
    
    /**
     * Sets the "memoryLimit" attribute
     */
    void setMemoryLimit(long memoryLimit);
    
    /**
     * Sets (as xml) the "memoryLimit" attribute
     */
    void xsetMemoryLimit(org.apache.xmlbeans.XmlLong memoryLimit);
    
    /**
     * Unsets the "memoryLimit" attribute
     */
    void unsetMemoryLimit();
    
    /**
     * Gets the "advisoryForDiscardedMsgs" attribute
     */
    boolean getAdvisoryForDiscardedMsgs();
    
    /**
     * Gets (as xml) the "advisoryForDiscardedMsgs" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetAdvisoryForDiscardedMsgs();
    
    /**
     * True if has "advisoryForDiscardedMsgs" attribute
     */
    boolean isSetAdvisoryForDiscardedMsgs();
    
    /**
     * Sets the "advisoryForDiscardedMsgs" attribute
     */
    void setAdvisoryForDiscardedMsgs(boolean advisoryForDiscardedMsgs);
    
    /**
     * Sets (as xml) the "advisoryForDiscardedMsgs" attribute
     */
    void xsetAdvisoryForDiscardedMsgs(org.apache.xmlbeans.XmlBoolean advisoryForDiscardedMsgs);
    
    /**
     * Unsets the "advisoryForDiscardedMsgs" attribute
     */
    void unsetAdvisoryForDiscardedMsgs();
    
    /**
     * Gets the "advisoryForSlowConsumer" attribute
     */
    boolean getAdvisoryForSlowConsumer();
    
    /**
     * Gets (as xml) the "advisoryForSlowConsumer" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetAdvisoryForSlowConsumer();
    
    /**
     * True if has "advisoryForSlowConsumer" attribute
     */
    boolean isSetAdvisoryForSlowConsumer();
    
    /**
     * Sets the "advisoryForSlowConsumer" attribute
     */
    void setAdvisoryForSlowConsumer(boolean advisoryForSlowConsumer);
    
    /**
     * Sets (as xml) the "advisoryForSlowConsumer" attribute
     */
    void xsetAdvisoryForSlowConsumer(org.apache.xmlbeans.XmlBoolean advisoryForSlowConsumer);
    
    /**
     * Unsets the "advisoryForSlowConsumer" attribute
     */
    void unsetAdvisoryForSlowConsumer();
    
    /**
     * Gets the "advisoryForFastProducer" attribute
     */
    boolean getAdvisoryForFastProducer();
    
    /**
     * Gets (as xml) the "advisoryForFastProducer" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetAdvisoryForFastProducer();
    
    /**
     * True if has "advisoryForFastProducer" attribute
     */
    boolean isSetAdvisoryForFastProducer();
    
    /**
     * Sets the "advisoryForFastProducer" attribute
     */
    void setAdvisoryForFastProducer(boolean advisoryForFastProducer);
    
    /**
     * Sets (as xml) the "advisoryForFastProducer" attribute
     */
    void xsetAdvisoryForFastProducer(org.apache.xmlbeans.XmlBoolean advisoryForFastProducer);
    
    /**
     * Unsets the "advisoryForFastProducer" attribute
     */
    void unsetAdvisoryForFastProducer();
    
    /**
     * Gets the "advisoryWhenFull" attribute
     */
    boolean getAdvisoryWhenFull();
    
    /**
     * Gets (as xml) the "advisoryWhenFull" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetAdvisoryWhenFull();
    
    /**
     * True if has "advisoryWhenFull" attribute
     */
    boolean isSetAdvisoryWhenFull();
    
    /**
     * Sets the "advisoryWhenFull" attribute
     */
    void setAdvisoryWhenFull(boolean advisoryWhenFull);
    
    /**
     * Sets (as xml) the "advisoryWhenFull" attribute
     */
    void xsetAdvisoryWhenFull(org.apache.xmlbeans.XmlBoolean advisoryWhenFull);
    
    /**
     * Unsets the "advisoryWhenFull" attribute
     */
    void unsetAdvisoryWhenFull();
    
    /**
     * Gets the "expireMessagePeriod" attribute
     */
    int getExpireMessagePeriod();
    
    /**
     * Gets (as xml) the "expireMessagePeriod" attribute
     */
    org.apache.xmlbeans.XmlInt xgetExpireMessagePeriod();
    
    /**
     * True if has "expireMessagePeriod" attribute
     */
    boolean isSetExpireMessagePeriod();
    
    /**
     * Sets the "expireMessagePeriod" attribute
     */
    void setExpireMessagePeriod(int expireMessagePeriod);
    
    /**
     * Sets (as xml) the "expireMessagePeriod" attribute
     */
    void xsetExpireMessagePeriod(org.apache.xmlbeans.XmlInt expireMessagePeriod);
    
    /**
     * Unsets the "expireMessagePeriod" attribute
     */
    void unsetExpireMessagePeriod();
    
    /**
     * Gets the "pendingMsgLimit" attribute
     */
    int getPendingMsgLimit();
    
    /**
     * Gets (as xml) the "pendingMsgLimit" attribute
     */
    org.apache.xmlbeans.XmlInt xgetPendingMsgLimit();
    
    /**
     * True if has "pendingMsgLimit" attribute
     */
    boolean isSetPendingMsgLimit();
    
    /**
     * Sets the "pendingMsgLimit" attribute
     */
    void setPendingMsgLimit(int pendingMsgLimit);
    
    /**
     * Sets (as xml) the "pendingMsgLimit" attribute
     */
    void xsetPendingMsgLimit(org.apache.xmlbeans.XmlInt pendingMsgLimit);
    
    /**
     * Unsets the "pendingMsgLimit" attribute
     */
    void unsetPendingMsgLimit();
    
    /**
     * Gets the "conditionalNetworkBridgeFilterFactoryRWNC" attribute
     */
    boolean getConditionalNetworkBridgeFilterFactoryRWNC();
    
    /**
     * Gets (as xml) the "conditionalNetworkBridgeFilterFactoryRWNC" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetConditionalNetworkBridgeFilterFactoryRWNC();
    
    /**
     * True if has "conditionalNetworkBridgeFilterFactoryRWNC" attribute
     */
    boolean isSetConditionalNetworkBridgeFilterFactoryRWNC();
    
    /**
     * Sets the "conditionalNetworkBridgeFilterFactoryRWNC" attribute
     */
    void setConditionalNetworkBridgeFilterFactoryRWNC(boolean conditionalNetworkBridgeFilterFactoryRWNC);
    
    /**
     * Sets (as xml) the "conditionalNetworkBridgeFilterFactoryRWNC" attribute
     */
    void xsetConditionalNetworkBridgeFilterFactoryRWNC(org.apache.xmlbeans.XmlBoolean conditionalNetworkBridgeFilterFactoryRWNC);
    
    /**
     * Unsets the "conditionalNetworkBridgeFilterFactoryRWNC" attribute
     */
    void unsetConditionalNetworkBridgeFilterFactoryRWNC();
    
    /**
     * Gets the "alwaysRetroactive" attribute
     */
    boolean getAlwaysRetroactive();
    
    /**
     * Gets (as xml) the "alwaysRetroactive" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetAlwaysRetroactive();
    
    /**
     * True if has "alwaysRetroactive" attribute
     */
    boolean isSetAlwaysRetroactive();
    
    /**
     * Sets the "alwaysRetroactive" attribute
     */
    void setAlwaysRetroactive(boolean alwaysRetroactive);
    
    /**
     * Sets (as xml) the "alwaysRetroactive" attribute
     */
    void xsetAlwaysRetroactive(org.apache.xmlbeans.XmlBoolean alwaysRetroactive);
    
    /**
     * Unsets the "alwaysRetroactive" attribute
     */
    void unsetAlwaysRetroactive();
    
    /**
     * Gets the "durableTopicPrefetch" attribute
     */
    int getDurableTopicPrefetch();
    
    /**
     * Gets (as xml) the "durableTopicPrefetch" attribute
     */
    org.apache.xmlbeans.XmlInt xgetDurableTopicPrefetch();
    
    /**
     * True if has "durableTopicPrefetch" attribute
     */
    boolean isSetDurableTopicPrefetch();
    
    /**
     * Sets the "durableTopicPrefetch" attribute
     */
    void setDurableTopicPrefetch(int durableTopicPrefetch);
    
    /**
     * Sets (as xml) the "durableTopicPrefetch" attribute
     */
    void xsetDurableTopicPrefetch(org.apache.xmlbeans.XmlInt durableTopicPrefetch);
    
    /**
     * Unsets the "durableTopicPrefetch" attribute
     */
    void unsetDurableTopicPrefetch();
    
    /**
     * Gets the "prefetchSize" attribute
     */
    int getPrefetchSize();
    
    /**
     * Gets (as xml) the "prefetchSize" attribute
     */
    org.apache.xmlbeans.XmlInt xgetPrefetchSize();
    
    /**
     * True if has "prefetchSize" attribute
     */
    boolean isSetPrefetchSize();
    
    /**
     * Sets the "prefetchSize" attribute
     */
    void setPrefetchSize(int prefetchSize);
    
    /**
     * Sets (as xml) the "prefetchSize" attribute
     */
    void xsetPrefetchSize(org.apache.xmlbeans.XmlInt prefetchSize);
    
    /**
     * Unsets the "prefetchSize" attribute
     */
    void unsetPrefetchSize();
    
    /**
     * Gets the "enableRedelivery" attribute
     */
    boolean getEnableRedelivery();
    
    /**
     * Gets (as xml) the "enableRedelivery" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetEnableRedelivery();
    
    /**
     * True if has "enableRedelivery" attribute
     */
    boolean isSetEnableRedelivery();
    
    /**
     * Sets the "enableRedelivery" attribute
     */
    void setEnableRedelivery(boolean enableRedelivery);
    
    /**
     * Sets (as xml) the "enableRedelivery" attribute
     */
    void xsetEnableRedelivery(org.apache.xmlbeans.XmlBoolean enableRedelivery);
    
    /**
     * Unsets the "enableRedelivery" attribute
     */
    void unsetEnableRedelivery();
    
    /**
     * Gets the "initialRedeliveryDelay" attribute
     */
    long getInitialRedeliveryDelay();
    
    /**
     * Gets (as xml) the "initialRedeliveryDelay" attribute
     */
    org.apache.xmlbeans.XmlLong xgetInitialRedeliveryDelay();
    
    /**
     * True if has "initialRedeliveryDelay" attribute
     */
    boolean isSetInitialRedeliveryDelay();
    
    /**
     * Sets the "initialRedeliveryDelay" attribute
     */
    void setInitialRedeliveryDelay(long initialRedeliveryDelay);
    
    /**
     * Sets (as xml) the "initialRedeliveryDelay" attribute
     */
    void xsetInitialRedeliveryDelay(org.apache.xmlbeans.XmlLong initialRedeliveryDelay);
    
    /**
     * Unsets the "initialRedeliveryDelay" attribute
     */
    void unsetInitialRedeliveryDelay();
    
    /**
     * Gets the "redeliveryDelay" attribute
     */
    long getRedeliveryDelay();
    
    /**
     * Gets (as xml) the "redeliveryDelay" attribute
     */
    org.apache.xmlbeans.XmlLong xgetRedeliveryDelay();
    
    /**
     * True if has "redeliveryDelay" attribute
     */
    boolean isSetRedeliveryDelay();
    
    /**
     * Sets the "redeliveryDelay" attribute
     */
    void setRedeliveryDelay(long redeliveryDelay);
    
    /**
     * Sets (as xml) the "redeliveryDelay" attribute
     */
    void xsetRedeliveryDelay(org.apache.xmlbeans.XmlLong redeliveryDelay);
    
    /**
     * Unsets the "redeliveryDelay" attribute
     */
    void unsetRedeliveryDelay();
    
    /**
     * Gets the "useExponentialBackOff" attribute
     */
    boolean getUseExponentialBackOff();
    
    /**
     * Gets (as xml) the "useExponentialBackOff" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetUseExponentialBackOff();
    
    /**
     * True if has "useExponentialBackOff" attribute
     */
    boolean isSetUseExponentialBackOff();
    
    /**
     * Sets the "useExponentialBackOff" attribute
     */
    void setUseExponentialBackOff(boolean useExponentialBackOff);
    
    /**
     * Sets (as xml) the "useExponentialBackOff" attribute
     */
    void xsetUseExponentialBackOff(org.apache.xmlbeans.XmlBoolean useExponentialBackOff);
    
    /**
     * Unsets the "useExponentialBackOff" attribute
     */
    void unsetUseExponentialBackOff();
    
    /**
     * Gets the "maximumRedeliveries" attribute
     */
    long getMaximumRedeliveries();
    
    /**
     * Gets (as xml) the "maximumRedeliveries" attribute
     */
    org.apache.xmlbeans.XmlLong xgetMaximumRedeliveries();
    
    /**
     * True if has "maximumRedeliveries" attribute
     */
    boolean isSetMaximumRedeliveries();
    
    /**
     * Sets the "maximumRedeliveries" attribute
     */
    void setMaximumRedeliveries(long maximumRedeliveries);
    
    /**
     * Sets (as xml) the "maximumRedeliveries" attribute
     */
    void xsetMaximumRedeliveries(org.apache.xmlbeans.XmlLong maximumRedeliveries);
    
    /**
     * Unsets the "maximumRedeliveries" attribute
     */
    void unsetMaximumRedeliveries();
    
    /**
     * Gets the "enableCustomDLQ" attribute
     */
    boolean getEnableCustomDLQ();
    
    /**
     * Gets (as xml) the "enableCustomDLQ" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetEnableCustomDLQ();
    
    /**
     * True if has "enableCustomDLQ" attribute
     */
    boolean isSetEnableCustomDLQ();
    
    /**
     * Sets the "enableCustomDLQ" attribute
     */
    void setEnableCustomDLQ(boolean enableCustomDLQ);
    
    /**
     * Sets (as xml) the "enableCustomDLQ" attribute
     */
    void xsetEnableCustomDLQ(org.apache.xmlbeans.XmlBoolean enableCustomDLQ);
    
    /**
     * Unsets the "enableCustomDLQ" attribute
     */
    void unsetEnableCustomDLQ();
    
    /**
     * Gets the "processExpired" attribute
     */
    boolean getProcessExpired();
    
    /**
     * Gets (as xml) the "processExpired" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetProcessExpired();
    
    /**
     * True if has "processExpired" attribute
     */
    boolean isSetProcessExpired();
    
    /**
     * Sets the "processExpired" attribute
     */
    void setProcessExpired(boolean processExpired);
    
    /**
     * Sets (as xml) the "processExpired" attribute
     */
    void xsetProcessExpired(org.apache.xmlbeans.XmlBoolean processExpired);
    
    /**
     * Unsets the "processExpired" attribute
     */
    void unsetProcessExpired();
    
    /**
     * Gets the "processNonPersistent" attribute
     */
    boolean getProcessNonPersistent();
    
    /**
     * Gets (as xml) the "processNonPersistent" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetProcessNonPersistent();
    
    /**
     * True if has "processNonPersistent" attribute
     */
    boolean isSetProcessNonPersistent();
    
    /**
     * Sets the "processNonPersistent" attribute
     */
    void setProcessNonPersistent(boolean processNonPersistent);
    
    /**
     * Sets (as xml) the "processNonPersistent" attribute
     */
    void xsetProcessNonPersistent(org.apache.xmlbeans.XmlBoolean processNonPersistent);
    
    /**
     * Unsets the "processNonPersistent" attribute
     */
    void unsetProcessNonPersistent();
    
    /**
     * Gets the "deadLetterQueue" attribute
     */
    java.lang.String getDeadLetterQueue();
    
    /**
     * Gets (as xml) the "deadLetterQueue" attribute
     */
    org.apache.xmlbeans.XmlString xgetDeadLetterQueue();
    
    /**
     * True if has "deadLetterQueue" attribute
     */
    boolean isSetDeadLetterQueue();
    
    /**
     * Sets the "deadLetterQueue" attribute
     */
    void setDeadLetterQueue(java.lang.String deadLetterQueue);
    
    /**
     * Sets (as xml) the "deadLetterQueue" attribute
     */
    void xsetDeadLetterQueue(org.apache.xmlbeans.XmlString deadLetterQueue);
    
    /**
     * Unsets the "deadLetterQueue" attribute
     */
    void unsetDeadLetterQueue();
}
