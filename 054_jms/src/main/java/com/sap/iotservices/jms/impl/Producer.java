package com.sap.iotservices.jms.impl;

import com.sap.iotservices.exceptions.REConfigurationException;
import com.sap.iotservices.jms.JMSConnectionManager;
import com.sap.iotservices.queues.consts.BrokerDestinations;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.NamedThreadFactory;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.config.AmqDocument;
import com.sap.iotservices.xsd.config.Client;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends text, binary or JMS messages asynchronously to a single broker destination.
 */
public class Producer {

	private JMSConnectionManager connectionHandler;
	// Security parameters

	private boolean security = true;
	private String user = ActiveMQConnection.DEFAULT_USER;
	private String password = ActiveMQConnection.DEFAULT_PASSWORD;
	private String url = ActiveMQConnection.DEFAULT_BROKER_URL;
	private String subject = "TOOL.DEFAULT";
	private boolean transacted;
	private boolean persistent;
	private ConnectionFactory connectionFactory;
	private long ttl = 0;
	private int sessionAckMode = Session.AUTO_ACKNOWLEDGE;

	private ExecutorService producersThreadPool;
	private boolean useSharedThreadPool = false;

	public static final int DEFAULT_N_PRODUCER_THREADS = 5;
	public static final int WAITING_BEFORE_FORCED_THREADS_INTERRUPT = 5;
	
	protected static final String CUSTOM_BINARY_MSG = "IoTCustomBinaryMsg";

	private boolean startsWithSMQ = false;

	private static final Logger LOG = LoggerFactory.getLogger(Producer.class);

	public Producer(ICredentialUtils cred, String brokerURL, String queueName, long ttl, String threadOwner) throws InstantiationException {
		this(cred, brokerURL, queueName, ttl, threadOwner, null);
	}

	/**
	 * Constructor of the producer. It executes the preparation and initialization steps
	 * needed to send messages on given queue, using provided URL.
	 * 
	 * @param brokerURL
	 *            A URL of the broker, to which messages should be sent
	 * @param queueName
	 *            The queue, on which messages should be sent
	 * @throws InstantiationException 
	 */
	public Producer(ICredentialUtils cred, String brokerURL, String queueName, long ttl, String threadOwner,
			ExecutorService service) throws InstantiationException {
		this.ttl = ttl;
		this.connectionHandler = StubIPCJFactory.getJMSConnectionManager();
		if (Plat1CommonUtils.isNullOrEmpty(brokerURL)) {
			throw new InstantiationException("AMQ connection string cannot be null or empty");
		}
		subject = queueName;
		transacted = false;
		// Messages are persistent unless the client connector config sets the non-persistent flag.
		persistent = !StubIPCJFactory.getConfig().getActiveMQ().getConnectors().getClient().isSetNonPersistent();
		url = brokerURL;
		// Destinations whose name starts with "SMQ" take their security switch from the JMS
		// security flag instead of the general one.
		startsWithSMQ = subject.startsWith("SMQ");
		security = StubIPCJFactory.getConfig().isSecurityActive();
		if (startsWithSMQ) {
			security = StubIPCJFactory.getConfig().isJMSSecurityActive();
		}
		// if security is not active this will be default ones
		if (security) {
			user = cred.getJMSUserName();
			password = cred.getPsw();
		}
		// A false start means no connection factory or no reachable broker; the producer is never
		// handed out half built.
		if (!start(threadOwner, service)) {
			throw new InstantiationException("ActiveMQ broker is unreachable");
		};
	}

	public boolean useSharedThreadPool() {
		return useSharedThreadPool;
	}

	public boolean shutdown() {
		// A shared pool belongs to its caller, so only a pool created here is shut down.
		if (producersThreadPool != null && !useSharedThreadPool) {
			producersThreadPool.shutdown();
			try {
				// Running sends get up to WAITING_BEFORE_FORCED_THREADS_INTERRUPT seconds to
				// finish before threads are interrupted.
				if (!producersThreadPool.awaitTermination(WAITING_BEFORE_FORCED_THREADS_INTERRUPT, TimeUnit.SECONDS)) {
					LOG.warn("Forcing shutdown of all producers threads...");
					producersThreadPool.shutdownNow();
				}
			} catch (InterruptedException e) {
				// The interrupt is logged only; the pool may still be running when true is
				// returned.
				LOG.warn("Interrupted forced shutdown of all producers threads...", e);
			}
		}
		// Always returns true, whether or not the pool stopped in time.
		return true;
	}

	public CompletableFuture<Boolean> sendBinaryMessage(byte[] byteMessage, Map<String, ?> customProperties,
			Long timeToLive) {
		return sendBinaryMessage(byteMessage, customProperties, timeToLive, null);
	}
	
	public CompletableFuture<Boolean> sendBinaryMessage(byte[] byteMessage, Map<String, ?> customProperties,
			Long timeToLive, Boolean isPersistent) {
		return sendMessage(byteMessage, customProperties, timeToLive, isPersistent);
	}

	public CompletableFuture<Boolean> sendTextMessage(String txtMessage, Map<String, ?> customProperties,
			Long timeToLive) {		
		return sendMessage(txtMessage, customProperties, timeToLive, null);
	}

	/**
	 * Tells whether the subject is a topic, based on the known broker destinations.
	 * 
	 * @return true for topics and unknown destinations, false for known queues
	 */
	private boolean isTopicDestination() {

		// Unknown destinations fall through to true, so an unlisted name is sent as a topic, not a
		// queue.
		BrokerDestinations match = BrokerDestinations.get(subject);
		    if(match != null) {
		    	return match.isTopic();
		   }
		// default value in case of unknown destination 
		return true;
	}

	/**
	 * This method starts an instance of the ProducerTool producer of messages on given queue and using
	 * given URL.
	 * 
	 */
	private boolean start(String threadOwner, ExecutorService service) {

		// A URL carrying "failover:" more than once is rejected outright with a configuration
		// exception rather than a false return, so the constructor does not turn it into
		// InstantiationException.
		if(url.indexOf("failover:") != url.lastIndexOf("failover:")) {
			String err = "Double failover directive in Producer " +subject;
			    LOG.error(err);
			    throw new REConfigurationException(err);
		}
		
		// log shot connection info
		LOG.debug("Connecting to URL {} using {}persistent messages ", url, (persistent ? "" : "non-"));

		// Credentials are the broker defaults unless security was active in the constructor, in
		// which case they come from the credential utils.
		connectionFactory = connectionHandler.getConnectionFactory(url, user, password, null);
		if (connectionFactory == null) {
			LOG.error("Producer cannot start since we are not able to get the connectionFactory");
			return false;
		}
		
		// The connection is opened only to prove the broker is reachable and is closed straight
		// away; every send opens its own connection later.
		Connection connection = connectionHandler.openSafeConnection(connectionFactory);
		if (connection == null) {
			LOG.error("Producer cannot start since we are not able to open a connection with the server");
			return false;
		}
		connectionHandler.closeConnection(connection);
		
		// With no executor given, the producer builds and owns a fixed pool; with one given, the
		// pool is shared and shutdown leaves it running.
		if (service == null) {
			int nProducers = getConcurrentProducers();

			// Thread names combine class, subject, user and owner, e.g. "Producer_Q1_admin_svc".
			String threadName = String.format("%s_%s_%s_%s", Producer.class.getSimpleName(), subject, user,
					threadOwner);
			ThreadFactory namedThreadFact = new NamedThreadFactory(threadName);
			LOG.info("Creating thread pool of {} threads for producer {}", nProducers, threadName);
			producersThreadPool = Executors.newFixedThreadPool(nProducers, namedThreadFact);
		} else {
			producersThreadPool = service;
			useSharedThreadPool = true;
		}
		LOG.debug("Producer started");
		return true;
	}

	protected int getConcurrentProducers() {
		int concurrentProducers =  DEFAULT_N_PRODUCER_THREADS;
		
		AmqDocument.Amq activeMQConfig = StubIPCJFactory.getConfig().getActiveMQ();
		// Without an ActiveMQ section the default of DEFAULT_N_PRODUCER_THREADS threads is used.
		if(activeMQConfig == null){
			return concurrentProducers;
		}
		
		Client clientConfig = activeMQConfig.getConnectors().getClient();
		// Only an explicitly set value overrides the default thread count.
		if(clientConfig != null && clientConfig.isSetConcurrentProducers()) {
			 concurrentProducers = clientConfig.getConcurrentProducers();
			LOG.debug("Initialized new Producers Thread Pool with max nThreads: {}", concurrentProducers);
		}
		return concurrentProducers;
	}
	
	private MessageProducer createProducer(Session session) throws JMSException {
		Destination destination ;
		if (isTopicDestination()) {
			destination = session.createTopic(subject);
		}else {
			destination = session.createQueue(subject);
		}
		MessageProducer msgProducer = session.createProducer(destination);
		if (msgProducer != null) {
			// TTL and delivery mode set here are producer defaults; processMessage passes its own
			// values to send, which take precedence.
			msgProducer.setTimeToLive(ttl);
			if (persistent) {
				msgProducer.setDeliveryMode(DeliveryMode.PERSISTENT);
			} else {
				msgProducer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
			}
		}else {
			LOG.error("NULL MessageProducer created");
			throw new JMSException("Not able to create producer");
		}
		return msgProducer;
	}
	
	protected CompletableFuture<Boolean> sendMessage(Object message, Map<String, ?> customProperties, Long timeToLive,
			Boolean isPersistent) {

		// Sends after shutdown get an already failed future instead of a
		// RejectedExecutionException from the pool.
		if (producersThreadPool.isShutdown() || producersThreadPool.isTerminated()) {
			LOG.error("Sending on destination {} is rejected, since Producer is in shutting down phase", subject);
			CompletableFuture<Boolean> failedFuture = new CompletableFuture<>();
			failedFuture.completeExceptionally(new IllegalStateException("Producer is shutting down"));
			return failedFuture;
		}
		// then create and return the async processing
		CompletableFuture<Boolean> future = CompletableFuture.supplyAsync(() -> {
			try {
				return processMessage(message, customProperties, timeToLive, isPersistent);
			} catch (Exception e) {
				LOG.error("Failed to send message on destination {}, due to: {}", subject, e.getMessage(), e);
				// Wrapping keeps the original exception as the cause seen by callers of the
				// future.
				throw new CompletionException(e);
			}
		}, producersThreadPool);
		return future;
	}

	/**
	 * This method sends a message to the server. It uses the persistent and
	 * Time To Live (TTL) settings of the Producer unless they are given for
	 * this message. Additionally it takes a custom properties Map and
	 * adds them to the message, before it is sent. This is the method that does the
	 * job.
	 * 
	 * @param message The object as message ( instance of String or byte[] or an Object<? extends javax.jms.Message>)
	 * @param customProperties	A Map that contains custom properties, that should be used for the message
	 * @param timeToLive	The TTL for this particular message
	 * @param isPersistent	If this message needs to me persistent
	 * @return true if the message was handled
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 * @throws JMSException
	 */
	protected boolean processMessage(Object message, Map<String, ?> customProperties, Long timeToLive,
			Boolean isPersistent) throws IllegalArgumentException, IllegalStateException, JMSException {

		// Rejected before any connection is opened.
		if (message == null) {
			throw new IllegalArgumentException("Null message can not be sent");
		}
		Connection connection = null;
		Session session = null;
		MessageProducer msgProducer = null;
		
		try {
			
			// Each message uses a fresh connection, session and producer, all closed in the
			// finally block even when sending fails.
			connection = connectionHandler.openConnection(connectionFactory);
			session = connection.createSession(transacted, sessionAckMode);
			Message msg = null;

			if (message instanceof String) {
				String txtMessage = (String) message;
				TextMessage textMessage = session.createTextMessage();
				textMessage.setText(txtMessage);
				msg = textMessage;
			} else if (message instanceof byte[]) {
				byte[] bytMessage = (byte[]) message;
				BytesMessage byteMessage = session.createBytesMessage();
				byteMessage.writeBytes(bytMessage);
				msg = byteMessage;
			} else if (message instanceof Message) {
				// A ready-made JMS Message is sent as is; custom properties are still added to it.
				msg = (Message) message;
			} else {
				throw new IllegalArgumentException("Not supported format");
			}
						
			if (customProperties != null) {
				addPropsToMessage(msg, customProperties);
			}
			
			// if time to live is provided use it 
			long messageTimeToLive = ttl;
			// A null TTL or persistence flag falls back to the producer's own setting; 0 TTL means
			// the message does not expire.
			if(timeToLive != null) {
				messageTimeToLive = timeToLive.longValue();
			}
			
			boolean usePersistentMode = persistent;
			if(isPersistent != null) {
				usePersistentMode = isPersistent.booleanValue();
			}
			
			int mode = usePersistentMode ? DeliveryMode.PERSISTENT : DeliveryMode.NON_PERSISTENT;

			msgProducer = createProducer(session);
			msgProducer.send(msg, mode, Message.DEFAULT_PRIORITY, messageTimeToLive);

		} finally {	
			// Closing order is producer, session, connection; any of them may still be null if an
			// earlier step threw.
			connectionHandler.closeProducer(msgProducer);
			connectionHandler.closeSession(session);
			connectionHandler.closeConnection(connection);
		}
		return true;
	}

	protected void addPropsToMessage(Message message, Map<String, ?> customProperties) throws JMSException {
		// add few custom properties
		for (Map.Entry<String, ?> entry : customProperties.entrySet()) {
			Object value = entry.getValue();
			String key = entry.getKey();
			// Values of other types go through setObjectProperty, which JMS limits to primitive
			// wrappers and String.
			if (value instanceof String) {
				message.setStringProperty(key, (String) value);
			} else if (value instanceof Long) {
				message.setLongProperty(key, (Long) value);
			} else if (value instanceof Integer) {
				message.setIntProperty(key, (Integer) value);
			} else if (value instanceof Boolean) {
				message.setBooleanProperty(key, (Boolean) value);
			} else {
				// the last one use object
				message.setObjectProperty(key, value);
			}
		}
		// Binary payloads are tagged so receivers can tell them apart from text; this runs only
		// when custom properties were given.
		if(message instanceof BytesMessage) {
			// we should identify also binary data
			message.setBooleanProperty(CUSTOM_BINARY_MSG, true);
		}
	}
 
	/**
	 * Identity is the subject alone, so two producers on the same destination are equal whatever
	 * their URL, TTL or pool.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((subject == null) ? 0 : subject.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Producer))
			return false;
		Producer other = (Producer) obj;
		if (subject == null) {
			if (other.subject != null)
				return false;
		} else if (!subject.equals(other.subject))
			return false;
		return true;
	}
}
