/*
 * Receives messages from an ActiveMQ broker over JMS, decodes them according to the destination
 * name and payload type, and hands them to one IDirectAMQConsumer sink. The constructor reads
 * configuration and credentials. start or startAsDurable then builds the connection, session and
 * consumer through createSubscription and registers this object as message listener and exception
 * listener. onMessage sends each delivery to processMessage, inline or on a fixed thread pool, and
 * processMessage dispatches by SMQ or MQTT prefix, protobuf or legacy frame, or text format.
 * onException tears the subscription down and calls createSubscription again until it succeeds or
 * fails unrecoverably. The isShuttingDown and isReconnecting flags coordinate these paths.
 */
package com.sap.iotservices.jms.impl;

import com.sap.iotservices.exceptions.IoTServicesValidationAuthorityUnavailable;
import com.sap.iotservices.jms.IDirectAMQConsumer;
import com.sap.iotservices.jms.JMSConnectionManager;
import com.sap.iotservices.jms.MsgFormat;
import com.sap.iotservices.jms.utils.MessageHandler;
import com.sap.iotservices.messaging.IMessagingAuthUtilsDataLayer;
import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.queues.consts.BrokerDestinations;
import com.sap.iotservices.queues.frames.BaseHeader;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.NamedThreadFactory;
import com.sap.iotservices.utils.IProtocolMessage;
import com.sap.iotservices.utils.MessageProperty;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.ProtocolMessage;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.xsd.config.Client;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.command.ActiveMQBytesMessage;
import org.apache.activemq.command.ActiveMQDestination;
import org.apache.activemq.command.ActiveMQTextMessage;
import org.apache.activemq.command.ConnectionInfo;
import org.apache.activemq.pool.PooledConnection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts both as the delivery listener and as the connection exception listener for the same
 * subscription; equality and hashing depend only on destinationName.
 */
@SuppressWarnings("squid:S2142")
public class Consumer implements MessageListener, ExceptionListener {

    /**
     * Taken from the factory in the constructor; opens the connection and closes the consumer,
     * session and connection.
     */
    private JMSConnectionManager connectionHandler;

    private static final Logger LOG = LoggerFactory.getLogger(Consumer.class);

    // ActiveMQ characteristics
    protected boolean security = true;
    /**
     * Replaced only when security is active; otherwise the ActiveMQ default user and password are
     * sent to openConnection.
     */
    private String user = ActiveMQConnection.DEFAULT_USER;
    private String password = ActiveMQConnection.DEFAULT_PASSWORD;
    /**
     * Always overwritten with brokerURL in the constructor; start refuses a null or empty value.
     */
    private String url = ActiveMQConnection.DEFAULT_BROKER_URL; // default setting
    // used by durable subscriber
    // filled only if there is only one consumer connection
    private boolean durable = false;
    /**
     * Set by start; for virtual destinations createConsumer derives it from the sink class when
     * null and then uses it as the queue name.
     */
    private String consumerName = null;
    /**
     * Passed to openConnection on every subscription; for durable subscribers createSubscription
     * rejects null, empty or the literal string "null".
     */
    private String clientId = null;

    private boolean transacted = false;
    /**
     * Defaults to AUTO_ACKNOWLEDGE unless the client connector config sets a mode;
     * SESSION_TRANSACTED turns on transacted so processMessage commits or rolls back.
     */
    private int ackMode = Session.AUTO_ACKNOWLEDGE;

    // ActiveMQ JMS objects
    private Connection connection;
    /**
     * Recreated on every createSubscription; processMessage commits or rolls back on it only when
     * transacted, and onMessage keeps that case on the delivery thread.
     */
    private Session session;

    /**
     * For virtual destinations createConsumer overwrites this with the consumer name, so
     * getDestinationName, the logs, equals and hashCode then see the queue name.
     */
    private String destinationName;
    private MessageConsumer messageConsumer;

    // Message format characteristic
    private boolean isByteMessage = true;
    /**
     * XML routes text messages to frame parsing; isByteMessage, derived from the same format,
     * decides whether manageBinMsg handles binary payloads at all.
     */
    private MsgFormat format = MsgFormat.BYTES;

    /**
     * The single sink for decoded data and connection events; the constructor rejects null, and it
     * is also registered as transport listener on the connection.
     */
    private IDirectAMQConsumer syncConsumer = null;

    // shut down status
    private AtomicBoolean isShuttingDown = new AtomicBoolean(false);
    // reconnect status
    private AtomicBoolean isReconnecting = new AtomicBoolean(false);

    // current connection id
    private String currentConnectionId;

    /**
     * Computed once from the destination name in the constructor; SMQ is checked before MQTT when
     * dispatching bytes messages.
     */
    private boolean startsWithSMQ = false;
    private boolean startsWithMQTT = false;

    // This instance is used when we deal with Topic for non Virtual Topic Destination
    // as a subscriber consumers we want to process incoming messages concurrently
    private ExecutorService consumersThreadPool;
    static final int DEFAULT_N_CONSUMER_THREADS = 5;
    /**
     * May be null for queues and virtual destinations; start throws when it is null for a
     * non-virtual topic, because the pool needs a size.
     */
    private Integer nConsumerThreads;
    /**
     * Fixed at construction from the original destination name, so it stays true even after
     * createConsumer renames destinationName.
     */
    private final boolean isVirtualDestination;
    /**
     * Stored by start so that createSubscription can rebuild the same consumer when onException
     * reconnects.
     */
    private String messageSelector;
    private boolean isTopic = true;


    // --------------------------------------------------------------------------------
    // Public interface
    // --------------------------------------------------------------------------------
    /**
     * Constructor of a consumer instance that uses the concrete Serialization and Deserialization formats
     *
     * @param brokerURL
     *            : URL of the broker to connect
     * @param destinationName
     *            : Destination of the consumer
     * @param format
     *            : Message format in term of bytes/XML, bytes/Protobuff and so forth
     * @param syncConsumer
     *            : Object receiving and consuming data coming from the Consumer instance
     * @param cred
     *            : ICredentialUtils instance
     * @param userInterestId
     *            : user interest id for MQTT connections
     * @param nConsumerThreads
     *            : In case of a non Virtual Topic destination and Durable Topic (consumers as a subscriber) specifies
     *            the number of threads to be used to process incoming messages
     * @throws InstantiationException
     */
    public Consumer(
        String brokerURL,
        String destinationName,
        MsgFormat format,
        IDirectAMQConsumer syncConsumer,
        ICredentialUtils cred,
        String userInterestId,
        Integer nConsumerThreads
    ) throws InstantiationException {
        // The manager is fetched before the null check, so a rejected sink still leaves no open
        // resources, since nothing has been opened yet.
        connectionHandler = StubIPCJFactory.getJMSConnectionManager();
        isByteMessage = format.isByteMessage();
        url = brokerURL;
        this.syncConsumer = syncConsumer;
        if (syncConsumer == null) {
            throw new InstantiationException("syncConsumer can not be NULL");
        }
        this.destinationName = destinationName;
        this.nConsumerThreads = nConsumerThreads;
        // Decided from the name as given, before any renaming in createConsumer.
        isVirtualDestination = BrokerDestinations.isVirtual(destinationName);

        populateStartWithFlags(userInterestId);

        // Security
        security = StubIPCJFactory.getConfig().isSecurityActive();
        // For SMQ and MQTT destinations the JMS-specific security switch replaces the general one.
        if (startsWithSMQ || startsWithMQTT) {
            security = StubIPCJFactory.getConfig().isJMSSecurityActive();
        }
        // With security off, user and password keep the ActiveMQ defaults and cred is not read.
        if (security) {
            user = cred.getJMSUserName();
            password = cred.getPsw();
        }

        this.format = format;
        // Only an explicitly set ack mode overrides the default; the long value from config is
        // narrowed to int.
        Client client = StubIPCJFactory.getConfig().getActiveMQ().getConnectors().getClient();
        if (client != null && client.isSetAckMode()) {
            ackMode = (int) client.getAckMode();
        }
        // Example: a configured mode equal to Session.SESSION_TRANSACTED (0) makes createSession
        // open a transacted session, and onMessage then never uses the pool.
        if (ackMode == Session.SESSION_TRANSACTED) {
            transacted = true;
        }
    }

    /**
     * Passes a null thread count, so starting this instance as a non-virtual topic throws
     * InstantiationException.
     */
    public Consumer(
        String brokerURL,
        String destinationName,
        MsgFormat format,
        IDirectAMQConsumer syncConsumer,
        ICredentialUtils cred,
        String userInterestId
    ) throws InstantiationException {
        this(brokerURL, destinationName, format, syncConsumer, cred, userInterestId, null);
    }


    /**
     * Start a consumer that uses a durable subscriber, without message selector
     *
     * @param clientId
     * @param consumerName
     * @throws InstantiationException
     */
    public void startAsDurable(String clientId, String consumerName) throws InstantiationException {
        // A null selector means every message on the topic is delivered.
        startAsDurable(clientId, consumerName, null);
    }

    /**
     * Start a consumer that uses a durable subscriber
     *
     * @throws InstantiationException
     */
    public void startAsDurable(String clientId, String consumerName, String messageSelector) throws InstantiationException {
        // durable and clientId must be set before start, because createSubscription checks them
        // and createConsumer reads durable; a durable subscription is always a topic.
        durable = true;
        this.clientId = clientId;
        start(messageSelector, true, consumerName);
    }

    public void start(String messageSelector, boolean isTopic) throws InstantiationException {
        start(messageSelector, isTopic, null);
    }

    /**
     * Stores the parameters, creates the pool if needed and subscribes; any failure shuts
     * everything down, the pool included, and is rethrown as InstantiationException carrying the
     * cause text.
     */
    public void start(String messageSelector, boolean isTopic, String consumerName) throws InstantiationException {
        if (Plat1CommonUtils.isNullOrEmpty(url)) {
            throw new InstantiationException("Empty broker URL, probably ipcOpenPipe() has not ben invoked!");
        }

        this.messageSelector = messageSelector;
        this.isTopic = isTopic;
        this.consumerName = consumerName;

        // The pool exists only for non-virtual topics; each call to start creates a new pool.
        if (!isVirtualDestination && isTopic) {
            if (nConsumerThreads == null) {
                throw new InstantiationException("Concurrent Consumers not set for a non Virtual Topic destination");
            }
            // Example: destination "T1", user "u" and no consumer name give a thread name of
            // "Consumer_T1_u_null".
            String threadName = String.format("%s_%s_%s_%s", this.getClass().getSimpleName(), destinationName, user, consumerName);
            ThreadFactory namedThreadFact = new NamedThreadFactory(threadName);
            LOG.info("Creating thread pool of {} threads for consumer {}", nConsumerThreads, threadName);
            consumersThreadPool = Executors.newFixedThreadPool(nConsumerThreads, namedThreadFact);
        }

        try {
            createSubscription();
        } catch (Exception e) {
            LOG.error("Not able to start the consumer, due to: {}", e.getMessage(), e);
            // shutdown() sets isShuttingDown, so no delivery is processed after a failed start.
            shutdown();
            throw new InstantiationException("ActiveMQ broker is unreachable due to " + e.toString());
        }
    }

    @Override
    public void onMessage(Message message) {

        // Check received message
        if (message == null) {
            LOG.error("received null message");
            return;
        }

        // Check whether it's shutting down
        if (isShuttingDown.get()) {
            // isShuttingDown stays true from the teardown in onException until createSubscription
            // resets it, so messages arriving in that gap are dropped.
            LOG.warn("Received message while shutting down. Message is discarded.");
            return;
        }

        // When the pool is used, processMessage runs asynchronously and the listener returns
        // before the message is handled, so AUTO_ACKNOWLEDGE happens apart from the actual
        // processing, and messages may complete out of order. A transacted session commits and
        // rolls back in processMessage, so it is kept on this delivery thread.
        if (!isVirtualDestination && isTopic && consumersThreadPool != null && !transacted) {
            consumersThreadPool.execute(() -> processMessage(message));
        } else {
            processMessage(message);
        }
    }

    @Override
    public void onException(JMSException exception) {

        // Registered on the underlying ActiveMQConnection in createSubscription and removed again
        // in shutdown.
        LOG.warn("Consumer on {} has received the exception {}", destinationName, exception.getMessage());

        // Only one reconnect loop runs at a time; exceptions raised during teardown or during a
        // retry are ignored.
        if (isReconnecting.get()) {
            LOG.info("Ignore exceptions since we are already trying to reconnect");
            return;
        }
        if (isShuttingDown.get()) {
            LOG.info("Ignore exceptions while shutting down");
            return;
        }

        isReconnecting.set(true);

        // false keeps the thread pool alive, so the restarted subscription reuses it; this call
        // also sets isShuttingDown, which createSubscription clears.
        shutdown(false);

        boolean retry = false;
        int attemptCnt = 0;

        do {
            retry = false;

            if (attemptCnt > 0) {
                try {
                    // The delay grows linearly: the first attempt runs at once, the second after
                    // 5000 ms and the third after 10000 ms; an interrupted sleep is logged and the
                    // attempt proceeds.
                    Thread.sleep(attemptCnt * RECONNECT_SLEEP_INTERVAL);
                } catch (InterruptedException e) {
                    LOG.error("Sleep interrupted");
                }
            }

            try {
                LOG.info("Restarting consumer on {} with connection id {} (attempt no.{})", destinationName, currentConnectionId, (attemptCnt + 1));
                createSubscription();
                LOG.info("Consumer on {} with connection id {} has been successfully restarted", destinationName, currentConnectionId);
            } catch (Exception exc) {
                retry = true;
                // Only the wrapped cause is examined, so a security failure stops the loop only
                // when it arrives as the cause of the thrown exception.
                Throwable cause = exc.getCause();
                if (cause instanceof SecurityException && !(cause instanceof IoTServicesValidationAuthorityUnavailable)) {
                    // A security failure is not recoverable, unless the validation authority
                    // is only temporarily unavailable.
                    retry = false;
                }
                // Recoverable failures loop with no upper bound on attempts.
                if (retry) {
                    ++ attemptCnt;
                    LOG.warn("Failed to restart consumer on {} with connection id {} due to recoverable exception: {}", destinationName, currentConnectionId, exc.getMessage());
                } else {
                    LOG.error("Failed to restart consumer on {} with connection id {} due to unrecoverable exception: {}", destinationName, currentConnectionId, exc.getMessage(), exc);
                }
            }

        } while (retry);

        // Cleared even after an unrecoverable failure, so a later exception starts a fresh
        // reconnect cycle.
        isReconnecting.set(false);
    }

    /**
     * Returns the queue name instead of the original name once a virtual destination has been
     * subscribed.
     */
    public String getDestinationName() {
        return destinationName;
    }

    // --------------------------------------------------------------------------------
    // Internal methods
    // --------------------------------------------------------------------------------
    private void populateStartWithFlags(String userInterestId) {
        // Concrete checking of the received message
        // to know how the message has to be handled
        startsWithSMQ = destinationName.startsWith("SMQ");
        // A null interest id never matches, so the MQTT flag then depends only on the two fixed
        // prefixes.
        boolean startsWithInterestId =
                userInterestId != null &&
                destinationName.startsWith(userInterestId);
        // Example: "JSON_MQTT_x" sets the MQTT flag, while "SMQ_x" sets the SMQ flag, which
        // processMsg checks first.
        startsWithMQTT = destinationName.startsWith("MQTT") || destinationName.startsWith("JSON_MQTT") || startsWithInterestId;
    }

    /**
     * Used by start and by onException; it reads durable, clientId, consumerName, isTopic and
     * messageSelector as those last set them.
     */
    protected void createSubscription() throws JMSException, InstantiationException {

        // Set shutting down status to false
        isShuttingDown.set(false);

        LOG.info("Connecting to URL: {}; subject: {}; Using a {} subscription", url, destinationName, (durable ? "durable" : "non-durable"));

        // The literal string "null" counts as missing as well as null or empty.
        if (durable && (clientId == null || clientId.length() <= 0 || "null".equals(clientId))) {
            LOG.error("No client id set for durable subscriber");
            throw new InstantiationException("No client id set for durable subscriber");
        }

        // Establish the connection
        connection = connectionHandler.openConnection(url, user, password, clientId);

        // When session or consumer creation fails, the new connection is closed and the same
        // exception is rethrown unchanged.
        try {
            // Set current connection id
            currentConnectionId = connection.getClientID();

            // Create the session
            session = connection.createSession(transacted, ackMode);

            // Creation of the message consumer
            messageConsumer = createConsumer();
            // Setting the listener starts asynchronous delivery, so isShuttingDown was reset at
            // the top of this method first.
            messageConsumer.setMessageListener(this);
        } catch (JMSException | InstantiationException | RuntimeException e) {
            try {
                connection.close();
            } catch (JMSException closeExc) {
                LOG.warn("Not able to close the connection, due to: {}", closeExc.getMessage(), closeExc);
            }
            throw e;
        }

        // A pooled connection is unwrapped to its ActiveMQConnection; only there can the transport
        // listener and this exception listener be registered, and without that onException is
        // never called.
        ActiveMQConnection activeMQConnection = null;
        if (connection instanceof PooledConnection) {
            activeMQConnection = (ActiveMQConnection) ((PooledConnection)connection).getConnection();
        } else if (connection instanceof ActiveMQConnection) {
            activeMQConnection = (ActiveMQConnection) connection;
        }
        if (activeMQConnection != null) {
            activeMQConnection.addTransportListener(syncConsumer);
            // register the exception listener
            activeMQConnection.setExceptionListener(this);
        } else {
            LOG.error("Not possible to register a transport/exception listener: unable to find the corresponding ActiveMQConnection");
        }

        // Called only after the consumer and listeners are in place.
        syncConsumer.consumerConnected();
    }

    /**
     * Virtual destinations are read as a queue named after the consumer; otherwise a topic
     * (durable or not) or a plain queue is used, each with the stored selector.
     */
    private MessageConsumer createConsumer() throws JMSException, InstantiationException {
        if (BrokerDestinations.isVirtual(destinationName)) {
            if (consumerName == null) {
                consumerName = BrokerDestinations.getVirtualConsumerName(
                        destinationName, getClassName(syncConsumer.getClass()));
            }
            // The rename is kept, so the next call here, on reconnect, starts from the consumer
            // name.
            destinationName = consumerName;
            return session.createConsumer(session.createQueue(destinationName), messageSelector);
        }
        if (isTopic) {
            Topic topic = session.createTopic(destinationName);
            if (durable) {
                // noLocal is false, so messages published over this same connection are also
                // delivered.
                return session.createDurableSubscriber(topic, getDurableName(), messageSelector, false);
            } else {
                return session.createConsumer(topic, messageSelector);
            }
        }

        return session.createConsumer(session.createQueue(destinationName), messageSelector);
    }

    /**
     * Anonymous classes have an empty simple name, so the text between the last '.' and the last
     * '$' is used; for "a.b.Outer$1" this yields "Outer".
     */
    private String getClassName(Class<? extends IDirectAMQConsumer> clazz) {
        String name = clazz.getSimpleName();
        if (name.isEmpty()) {
            String tmpName = clazz.getName();
            name = tmpName.substring(tmpName.lastIndexOf('.') + 1, tmpName.lastIndexOf('$'));
        }
        return name;
    }

    /**
     * Example: clientId "c1" and consumerName "sub" give "c1___sub"; an empty name or the literal
     * "null" is rejected.
     */
    private String getDurableName() throws InstantiationException {
        if (!Plat1CommonUtils.isNullOrEmpty(consumerName) && !"null".equals(consumerName)) {
            return clientId + "___" + consumerName;
        } else {
            throw new InstantiationException("No consumer name set for durable subscriber");
        }
    }

    /**
     * Any exception from decoding or from the sink is logged and the message discarded; when
     * transacted, success commits and failure rolls back.
     */
    protected void processMessage(Message message) {
        try {
            LOG.debug("Consumer#onMessage, msg received with id: {} inside {} ;syncConsumer: {}", message.getJMSMessageID(),
                StubIPCJFactory.bundleVersion, (syncConsumer == null) ? "null" : syncConsumer.getClass());

            // Messages of other JMS types are only logged, and a transacted session still commits
            // them.
            if (message instanceof ActiveMQBytesMessage) {
                processMsg((ActiveMQBytesMessage) message);
            } else if (message instanceof ActiveMQTextMessage) {
                processMsg((ActiveMQTextMessage) message);
            } else {
                LOG.error("Received unknown format message: {}", message);
            }

            if (transacted) {
                session.commit();
            }
        } catch (Exception e) {
            LOG.error("Exception caught, rx frame discarded.", e);
            try {
                if (transacted) {
                    session.rollback();
                }
            } catch (JMSException ex) {
                LOG.error("Exception rollbacking the session", ex);
            }
        }
    }

    /**
     * The prefix flags are evaluated in order, so a destination matching both SMQ and MQTT is
     * handled as SMQ.
     */
    protected void processMsg(ActiveMQBytesMessage binMsg) throws JMSException {
        // check the kind of message received// TODO is it better using a strategy at this level?
        if (startsWithSMQ) {
            manageSMQ(binMsg);
        } else if (startsWithMQTT) {
            manageMQTT(binMsg);
        } else {
            manageBinMsg(binMsg);
        }
    }

    /**
     * In XML format text is parsed into a Frame; otherwise the raw text goes to the sink only if
     * it accepts text, and is otherwise dropped.
     */
    protected void processMsg(ActiveMQTextMessage txtMsg) throws JMSException {
        LOG.debug("Text msg received with id: {}", txtMsg.getJMSMessageID());
        if (format == MsgFormat.XML) {
            manageTxtMsg(txtMsg);
        } else if (syncConsumer.isAbleToConsumeTextMessages()) {
            syncConsumer.consume(txtMsg.getText());
        }
    }

    /**
     * A null parse result ends handling; for SMQ destinations a 16-byte header built from message
     * properties is prepended before the sink sees the bytes.
     */
    protected void manageSMQ(BytesMessage binMsg) throws JMSException {
        LOG.debug("SMQ msg received with id: {}", binMsg.getJMSMessageID());
        byte[] msg = MessageHandler.parse(binMsg);
        if (msg == null) {
            return;
        }

        // add the header to the message payload
        if (startsWithSMQ) {
            msg = buildContentForSMQMessage(binMsg, msg);
            if(msg == null){
                return;
            }
        }

        // In case of binary message
        if (syncConsumer.isAbleToConsumeBinaryMsg()) {
            // If the sink does not accept binary data the message is dropped, and a transacted
            // session still commits it.
            syncConsumer.consume(msg);
        }
    }

    protected void manageMQTT(BytesMessage binMsg) throws JMSException {
        LOG.debug("MQTT msg received with id: {}", binMsg.getJMSMessageID());
        byte[] msg = MessageHandler.parse(binMsg);
        if (msg == null) {
            return;
        }

        // The raw bytes are wrapped together with the JMS destination string, so the sink can tell
        // which topic the payload came from.
        IProtocolMessage<byte[]> platMessage = new ProtocolMessage(msg);
        platMessage.addProperty(MessageProperty.DESTINATION, binMsg.getJMSDestination().toString());

        // In case of binary message
        if (syncConsumer.isAbleToConsumeBinaryMsg()) {
            syncConsumer.consume(platMessage);
        }
    }

    protected void manageBinMsg(ActiveMQBytesMessage binMsg) throws JMSException {
        LOG.debug("Binary msg received with id: {}", binMsg.getJMSMessageID());
        // Formats that are not byte formats ignore binary messages on non-SMQ, non-MQTT
        // destinations.
        if (!isByteMessage) {
            return;
        }

        byte[] tmpMessage = MessageHandler.parse(binMsg);

        // Protobuf destinations produce a GatewayFrame and all others a legacy Frame; parse errors
        // are caught here, so processMessage treats the message as handled and commits.
        if (useProtobufEncoding(binMsg)) {
            // protobuff format message
            try {
                GatewayFrameProto.GatewayFrame gFrame = StubIPCJFactory.getGatewayFrameParser().getGatewayFrameFrom(tmpMessage);
                if (syncConsumer.isAbleToConsumeGatewayFrames()) {
                    syncConsumer.consume(gFrame);
                }
            } catch (IllegalArgumentException e) {
                LOG.error("Exception raised while parsing protobuff frame: {}", e.getMessage(), e);
            }
        } else {
            // old binary message format
            try {
                Frame f = StubIPCJFactory.getFrameParser().getFrameFrom(tmpMessage);
                manageFrame(f, binMsg);
            } catch (IllegalArgumentException e) {
                LOG.error("Can't parse frame due to " + e.getMessage(), e);
            }
        }
    }

    private boolean useProtobufEncoding(ActiveMQBytesMessage binMsg) {
        // The physical destination name is looked up in BrokerDestinations; an unknown name or a
        // missing destination means the legacy format.
        ActiveMQDestination dest = binMsg.getDestination();
        if (dest == null) {
            return false;
        }
        BrokerDestinations parsedDest = BrokerDestinations.get(dest.getPhysicalName());
        if (parsedDest != null && parsedDest.getFormat() == BrokerDestinations.PayloadFormat.PROTOBUF) {
            try {
                // An absent property reads as false under JMS conversion rules, so a protobuf
                // destination without the flag is decoded as protobuf, and only a true flag
                // selects the legacy parser.
                return !binMsg.getBooleanProperty("IoTCustomBinaryMsg");
            } catch (JMSException e) {
                LOG.error("Can't parse boolean property IoTCustomBinaryMsg due to " + e.getMessage(), e);
            }
        }
        return false;
    }

    protected void manageTxtMsg(ActiveMQTextMessage txtMsg) {
        try {
            // Parse errors are logged here rather than propagated, so a bad text frame still
            // counts as processed.
            Frame f = MessageHandler.parse(txtMsg);
            manageFrame(f, txtMsg);
        } catch (IllegalArgumentException e) {
            LOG.error("Can't parse frame due to " + e.toString(), e);
        }
    }

    protected void manageFrame(Frame f, org.apache.activemq.command.Message message) {
        // Null frames and frames without a base header are dropped before the sink sees them.
        if (f == null) {
            return;
        }

        BaseHeader bh = f.getBHeader();

        if (bh == null) {
            LOG.warn("Null base header, frame discarded");
            return;
        }

        LOG.debug("Frame received - frame id: {}, data type: {}", bh.getFrameId(), bh.getDataType());

        // Set UNameAppGardPair into frame just parsed
        f.setuNameAppGardPair(retrieveUNameAppGPair(message));

        if (syncConsumer.isAbleToConsumeFrames()) {
            syncConsumer.consume(f);
        }
    }

    /**
     * Returns null when the message carries no connection, the connection has no info, or security
     * is off.
     */
    protected SecurityChecker.UNameAppGardPair retrieveUNameAppGPair(org.apache.activemq.command.Message message) {
        ActiveMQConnection conn = message.getConnection();
        if (conn == null) {
            return null;
        }

        // Without security the connection is opened with no user name, so there is no pair to read.
        ConnectionInfo connectionContext = conn.getConnectionInfo();
        if (connectionContext == null || !security) {
            return null;
        }

        try {
            return IMessagingAuthUtilsDataLayer.getUNameFromConnectionInfo(connectionContext);
        } catch (GeneralSecurityException e) {
            // The checked exception is rethrown as IllegalArgumentException, which the catch
            // blocks in manageBinMsg and manageTxtMsg log as a frame parse failure.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Builds a 16-byte header of MAC (6), IP (4), port (2) and data type (4) bytes, followed by
     * the payload; for example, a 10-byte payload becomes 26 bytes.
     */
    protected byte[] buildContentForSMQMessage(Message message, byte[] msg) throws JMSException {

        // retrieve the basic custom properties
        Object propMacAddr = message.getObjectProperty("RemoteMacAddr");
        Object propIPAddr = message.getObjectProperty("RemoteIPAddr");
        Object propTCPPort = message.getObjectProperty("RemoteTCPPort");
        Object propDataType = message.getObjectProperty("RemoteDataType");

        // MAC and IP are mandatory and returning null drops the message; port and data type fall
        // back to "0".
        if (propMacAddr == null || propIPAddr == null) {
            LOG.error("Cannot find basic custom properties in the message, skipping it...");
            return null;
        }

        // get the custom properties' value
        String mac = propMacAddr.toString();
        String ip = propIPAddr.toString();
        String port = "0";
        String dataType = "0";
        if (propTCPPort != null) {
            port = propTCPPort.toString();
        }
        if (propDataType != null) {
            dataType = propDataType.toString();
        }

        // generate the tmp message : (macAddr + ipAddr + IPort + dataType) - (6 + 4 + 2 + 4 bytes)
        byte[] tmpMsg = new byte[msg.length + 6 + 4 + 2 + 4];
        int count = 0;

        // push some information into the array representing the SMQ payload
        IByteConverter byteConv = StubIPCJFactory.getByteConverter();
        // The MAC string is split on ':' and only the first 6 converted bytes are copied.
        byte[] macAddrBytes = byteConv.stringToByteArray(mac, ":", 6, 16);
        System.arraycopy(macAddrBytes, 0, tmpMsg, count, 6);
        count += 6;

        byte[] ipAddrBytes;
        // A dotted address without colons is split on '.', anything else on ':'; in both cases
        // only the first 4 bytes are copied.
        if (ip.contains(".") && !ip.contains(":")) {
            ipAddrBytes = byteConv.stringToByteArray(ip, ".", 4, 10);
        } else {
            ipAddrBytes = byteConv.stringToByteArray(ip, ":", 4, 10);
        }
        System.arraycopy(ipAddrBytes, 0, tmpMsg, count, 4);
        count += 4;

        // A non-numeric port throws NumberFormatException, which processMessage catches, and the
        // message is discarded.
        byte[] tcpBytes = byteConv.intToByteArray(Integer.parseInt(port));
        System.arraycopy(tcpBytes, 0, tmpMsg, count, 2);
        count += 2;

        // The data type is parsed as an int, widened to long for conversion, and the first 4 bytes
        // are copied.
        byte[] dataTypeBytes = byteConv.longToByteArray(Integer.parseInt(dataType));
        System.arraycopy(dataTypeBytes, 0, tmpMsg, count, 4);
        count += 4;

        // push the SMQ payload into the array
        System.arraycopy(msg, 0, tmpMsg, count, msg.length);

        return tmpMsg;
    }

    /**
     * A full shutdown that also stops the thread pool, unlike the teardown inside onException.
     */
    public void shutdown() {
        shutdown(true);
    }

    /**
     * The flag is set first so that deliveries racing with teardown are discarded in onMessage.
     */
    protected void shutdown(boolean shutDownThreadPool) {

        // Set shutting down status to true
        isShuttingDown.set(true);

        LOG.info("Shutting down consumer");
        try {
            // shutdown the thread pool
            if (shutDownThreadPool && consumersThreadPool != null) {
                LOG.info("shutting down the thread pool");
                // ExecutorService.shutdown lets tasks already queued run to completion but accepts
                // no new ones.
                consumersThreadPool.shutdown();
            }

            // Close the message consumer
            if (messageConsumer != null) {
                try {
                    // The listener is detached before closing, so no further deliveries reach
                    // onMessage for this consumer.
                    messageConsumer.setMessageListener(null);
                } catch (JMSException t1) {
                    LOG.warn("Not able to reset the message listener, due to: {}", t1.getMessage(), t1);
                }
                connectionHandler.closeConsumer(messageConsumer);
            }
            // The same unwrapping as in createSubscription, so the listeners registered there are
            // removed and this connection's errors no longer reach onException.
            ActiveMQConnection activeMQConnection = null;
            if (connection instanceof PooledConnection) {
                activeMQConnection = (ActiveMQConnection) ((PooledConnection)connection).getConnection();
            } else if (connection instanceof ActiveMQConnection) {
                activeMQConnection = (ActiveMQConnection) connection;
            }
            if (activeMQConnection != null) {
                activeMQConnection.removeTransportListener(syncConsumer);
                activeMQConnection.setExceptionListener(null);
            }

            // Close the session
            connectionHandler.closeSession(session);

            // Close the connection
            connectionHandler.closeConnection(connection);

            // Skipped if any earlier close step throws, because the catch logs and returns.
            syncConsumer.consumerDisconnected();

        } catch (Exception e) {
            LOG.error("shutdown exception: {}", e.getMessage(), e);
            return;
        }
        LOG.info("Consumer successfully shutted down");
    }

    // In case of use in a collection (e.g. HashSet), these two methods have to be overridden
    // The Consumer has to be univocally identified by the destination name
    @Override
    public int hashCode() {
        // Uses only destinationName, consistent with equals; after a virtual rename the hash
        // changes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((destinationName == null) ? 0 : destinationName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Instances of Consumer subclasses compare equal to a Consumer when their destination
        // names match.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof Consumer))
            return false;
        Consumer other = (Consumer) obj;
        if (destinationName == null) {
            return other.destinationName == null;
        } else
            return destinationName.equals(other.destinationName);
    }

    // Sleep interval between reconnect attempts
    private static final Integer RECONNECT_SLEEP_INTERVAL = 5000;
}
