/*
 * Connects a process to a JMS broker and keeps pools of consumers and producers keyed by
 * destination name. The constructor reads TTL and SSL settings and resets all state. On Dory
 * gateways it also builds a shared producer thread pool for destinations matching configured
 * wildcard patterns. ipcTryOpenPipe then probes the broker until it answers. Sends go through
 * findOrCreateProducer, which lazily creates a Producer, records its destination under a tenant
 * and subscribes a TenantDestinationRemover once to the deleted-objects destination; cleanProducer
 * shuts down every destination recorded for a tenant. API requests pushed through update land in
 * incomingRequests for ipcGetCommand, and ipcClosePipe tears everything down and clears
 * connectionString.
 */
package com.sap.iotservices.jms.impl;

import com.google.common.util.concurrent.Uninterruptibles;
import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.exceptions.REPlatOneSecurityException;
import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.protobuf.GatewayFrameType;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.jms.IDirectAMQConsumer;
import com.sap.iotservices.jms.Interest;
import com.sap.iotservices.jms.JMSConnectionManager;
import com.sap.iotservices.jms.MsgFormat;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.jms.utils.CustomPropComposer;
import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.queues.api.APIRequest;
import com.sap.iotservices.queues.consts.BrokerDestinations;
import com.sap.iotservices.queues.frames.BaseHeader;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.NamedThreadFactory;
import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.xsd.config.AmqDocument;
import com.sap.iotservices.xsd.config.Client;
import com.sap.iotservices.xsd.config.GatewayCommType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jms.Connection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as an Observable whose observers are removed on every close, and as an Observer whose
 * update feeds API requests into the queue that the owner drains through ipcGetCommand.
 */
public class StubIPCJ extends Observable implements Observer, SIPCInterface

{
    private static final String NUM_OF_CONSUMER = "Number of consumers for ";
    private static final String NUM_OF_PRODUCER = "Number of producers for ";
    private static final String CANT_SEND_NULL_FRAME = "ipcSendFrame cannot send a null frame";
    private static final String CANT_SEND_FRAME_ON_INVALID_DEST = "ipcSendFrame cannot send a frame on a null or empty destination";
    private static final String NULL_PRODUCER = "Null producer";

    private static final Logger LOG = LoggerFactory.getLogger(StubIPCJ.class);
    /**
     * Certificate paths start relative to config/certificates/amq. Outside OSGi,
     * setSecurityFilePaths rewrites the four store paths under the user directory. It always
     * rebuilds them from this unchanged folder, so repeated calls give the same result.
     */
    private static String certificatesFolder = StubIPCJFactory.getUtils().pathBuilder(
    		new String[]{"config", "certificates", "amq"});
    private static String brokerKsFile = StubIPCJFactory.getUtils().pathBuilder(
    		new String[]{certificatesFolder, "broker.ks"});
    private static String brokerTsFile = StubIPCJFactory.getUtils().pathBuilder(
    		new String[]{certificatesFolder, "broker.ts"});
    private static String guestKsFile = StubIPCJFactory.getUtils().pathBuilder(
    		new String[]{certificatesFolder, "client.ks"});
    private static String clientTsFile = StubIPCJFactory.getUtils().pathBuilder(
    		new String[]{certificatesFolder, "client.ts"});
	/**
	 * Static, so every instance shares it. When the poll timeout is zero or negative,
	 * ipcGetCommand blocks in take instead of a timed poll, and setBlockQueues overrides the mode
	 * for all stubs.
	 */
	private static boolean blockQueues = MAX_TIMEOUT_FOR_POLL<=0; //no poll timeout!

    /**
     * Null until ipcOpenPipe sets it, and null again after ipcClosePipe. Consumers and producers
     * are built with the value current at their creation, and isConfigured reports whether it is
     * non-empty.
     */
    protected String connectionString=null;

    //////////////////////////////////////   POOL destinationName:consumer    ////////////////////////////////////////////
    private Map<String, Consumer> consumers = new ConcurrentHashMap<String, Consumer>();
    /**
     * Topic consumers are held one per destination in consumers. Queue and virtual destinations
     * keep a list here because every ipcAddConsumer call appends nConsumers new consumers to it.
     */
    private Map<String, List<Consumer>> queueConsumers = new ConcurrentHashMap<>();
    //////////////////////////////////////   POOL destinationName:producer    ////////////////////////////////////////////
    private Map<String, Producer> producers = Collections.synchronizedMap(new HashMap<String, Producer>());
    //////////////////////////////////////   POOL destinationName:Interest    ////////////////////////////////////////////
    private Map<String, Interest> interests = Collections.synchronizedMap(new HashMap<String, Interest>());
    /**
     * Maps a tenant id to the destinations whose producers were created for it, so cleanProducer
     * can shut them down. Tenant 0 and destinations without a derivable tenant are never recorded.
     */
    private Map<Integer, List<String>> tenantsVsProducedDestinations = Collections.synchronizedMap(new HashMap<Integer, List<String>>());
    /**
     * Filled by update with APIRequest objects and drained by ipcGetCommand. If an add is rejected
     * as full, addToQueue drops the oldest entry.
     */
    private LinkedBlockingQueue<APIRequest> incomingRequests = new LinkedBlockingQueue<APIRequest>();
    /**
     * Returned as is by getAllP2PQueues, so callers get the live map rather than a copy.
     */
    private HashMap<String, Boolean> p2pQueues=new HashMap<String, Boolean>();

    /**
     * Set by setConsumer to tenant_user_owner. It names durable subscriptions and, when set, takes
     * precedence over stubowner as the producers' unique name.
     */
    private String stubNameForDurableConsumers=null;

    private String stubowner;
    /**
     * Stack captured when the stub was built; logException prints it to show which code created a
     * stub that later failed.
     */
    private StackTraceElement[] stubThreads;

	/**
	 * Message TTL from client config, 0 when unset. It is given to every producer and used for
	 * text messages sent without a frame.
	 */
	private long defaultTTL=0L;
	protected StubIPCJFactory factory;

	/**
	 * Created and subscribed to the deleted-objects destination the first time a tenant producer
	 * is recorded.
	 */
	private TenantDestinationRemover destRemover;
	
	//usage of a shared thread pool for JMS producers
	protected ExecutorService producerSharedThreadPool;
	/**
	 * Size and thread factory are kept so ipcOpenPipe can rebuild the pool after closeProducers
	 * has shut it down.
	 */
	private int producerSharedPoolSize;
	private ThreadFactory producerSharedThreadFactory;
	/**
	 * Stays null unless the Dory shared executor is configured with destinations. While it is
	 * null, useSharedThreadPool answers false, so every producer runs without the shared pool.
	 */
	protected List<Pattern> destinationPatterns;
	/**
	 * Pool size used when the configured executor element is nil.
	 */
	protected static final int N_PRODUCERS_THREADS=15;
	
	/**
	 * Separators and wildcards of JMS destination names (* stands for one field, > for the rest),
	 * with the regex fragments getDestinationRegex substitutes for them.
	 */
	private static final String JMS_SEPARATOR_FIELD="\\.";
	private static final String JMS_SEPARATOR_WILDCARD="[.]";
	private static final String JMS_WILDCARD="*";
	private static final String JMS_WILDCARD_REGEX="[^.]+";
	private static final String JMS_RECURSIVE_WILDCARD=">";
	private static final String JMS_RECURSIVE_WILDCARD_REGEX=".+";
	private static final String REGEX_CAPTURE_GROUP_START="(";
	private static final String REGEX_CAPTURE_GROUP_STOP=")";
	

    /**
     * Order matters: TTL and SSL system properties are read before anything connects, then
     * ipcClosePipe and ipcFlush put the maps, connection string and request queue in their empty
     * state. The pool is still null at that point, so closeProducers has nothing to stop.
     */
    public StubIPCJ(StubIPCJFactory factory) {
        this.factory = factory;
        this.stubThreads = Thread.currentThread().getStackTrace();
        setTTLs();
        setSecurityConfig();
        this.ipcClosePipe();
        this.ipcFlush();

        String threadName = String.format("%s_%s", StubIPCJ.class.getSimpleName(), "shared_thread_pool");
        ThreadFactory namedThreadFact = new NamedThreadFactory(threadName);

        //add configurable thread pool solely for Dory
        if (FilePathUtils.isDory) {
            // Only a Dory gateway whose executor element lists destinations gets a pool. A
            // destination whose pattern fails to compile is logged and skipped rather than
            // aborting construction.
            GatewayCommType gwComm = StubIPCJFactory.getConfig().getGatewayBundle(FilePathUtils.DORY_VER).getGateway().getGatewayComm();
            if (gwComm != null && gwComm.getJmsProducerSharedExecutor() != null
                    && gwComm.getJmsProducerSharedExecutor().isSetDestinations()) {
                destinationPatterns = new ArrayList<>();
                //default value which is good for Dory destination patterns
                int size = N_PRODUCERS_THREADS;
                // A nil executor element keeps the default of 15 threads; otherwise its configured
                // size is used.
                if (!gwComm.getJmsProducerSharedExecutor().isNil()) {
                    size = gwComm.getJmsProducerSharedExecutor().getSize();
                }
                for (String destination : gwComm.getJmsProducerSharedExecutor().getDestinations().getDestinationList()) {
                    try {
                        // A null list entry yields a null regex, so Pattern.compile throws and the
                        // entry is logged and dropped.
                        String regex = getDestinationRegex(destination);
                        Pattern pattern = Pattern.compile(regex);
                        destinationPatterns.add(pattern);
                    }
                    catch (Exception e) {
                        LOG.error("Cannot create regex to match destination {} due to {}", new Object[]{destination, e.getMessage(), e});
                    }
                }

                LOG.info("Creating shared thread pool of {} threads", size);
                producerSharedPoolSize = size;
                producerSharedThreadFactory = namedThreadFact;
                producerSharedThreadPool = Executors.newFixedThreadPool(size, namedThreadFact);
            }
        }
    }

	/**
	 * Turns a JMS destination pattern into a regex for full-string matching. A > field becomes .+,
	 * a * field becomes [^.]+, other fields become capture groups, and fields are joined by [.].
	 * For example a.*.> gives (a)[.][^.]+[.].+, which matches a.b.c.d but not a.b. Field text is
	 * copied into the regex as is.
	 */
	protected String getDestinationRegex(String destination) {
		if (destination == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// split drops trailing empty fields, so a.b. yields only (a)[.](b), with no trailing
		// separator.
		String[] fields = destination.split(JMS_SEPARATOR_FIELD);
		int i = 0;
		for (String field : fields) {
			if (JMS_RECURSIVE_WILDCARD.equals(field)) {
				sb.append(JMS_RECURSIVE_WILDCARD_REGEX);
			}
			else if (JMS_WILDCARD.equals(field)) {
				sb.append(JMS_WILDCARD_REGEX);
			}
			else {
				sb.append(REGEX_CAPTURE_GROUP_START);
				sb.append(field);
				sb.append(REGEX_CAPTURE_GROUP_STOP);
			}
			
			// The separator goes between fields only, never after the last one.
			if (i < (fields.length -1)) {
				sb.append(JMS_SEPARATOR_WILDCARD);
			}
			i++;
		}
		return sb.toString();
	}

	/*
	 * Checks whether the destination matches one of the patterns served
	 * by the shared producer thread pool.
	 */
	private boolean useSharedThreadPool(String destination) {
		// matches requires the whole destination to fit the pattern, and the first matching
		// pattern wins.
		if (destinationPatterns != null) {
			for (Pattern pattern : destinationPatterns) {
				Matcher matcher = pattern.matcher(destination);
				if (matcher.matches()) {
					return true;
				}
			} 
		}
		return false;
	}
    
    /**
     * Static, so it changes the queue mode of every instance at once.
     */
    protected static void setBlockQueues(boolean value){ blockQueues=value; } //to enforce polling on queues else its blocked

    private static void setSecurityFilePaths() {
        // Inside OSGi the relative paths are kept.
        if (FilePathUtils.isOsgi) return;
        String certFolder = StubIPCJFactory.getUtils().pathBuilder(
        		new String[]{FilePathUtils.USER_DIR, certificatesFolder});
        brokerKsFile = StubIPCJFactory.getUtils().pathBuilder(
        		new String[]{certFolder, "broker.ks"});
        brokerTsFile = StubIPCJFactory.getUtils().pathBuilder(
        		new String[]{certFolder, "broker.ts"});
        guestKsFile = StubIPCJFactory.getUtils().pathBuilder(
        		new String[]{certFolder, "client.ks"});
        clientTsFile = StubIPCJFactory.getUtils().pathBuilder(
        		new String[]{certFolder, "client.ts"});
    }

    /**
     * Reports whether ipcOpenPipe has stored a connection string that ipcClosePipe has not yet
     * cleared.
     */
    @Override
    public boolean isConfigured(){
        return !Plat1CommonUtils.isNullOrEmpty(connectionString);
    }
    /**
     * Returns a copy, so later interest changes do not show in it.
     */
    @Override
    public List<Interest> getAllInterests(){
        return new ArrayList<Interest>(this.interests.values());
    }
    @Override
    public Map<String, Boolean> getAllP2PQueues(){
        return this.p2pQueues;
    }
    /**
     * Reports one snapshot for incomingRequests, tagged with the owner. Its capacity is computed
     * as remaining capacity plus current size.
     */
    @Override
    public IDiagnosticable.QueueSnapshot[] getQueueStats(){
        IDiagnosticable.QueueSnapshot qs1 = new IDiagnosticable.QueueSnapshot("incomingRequests",incomingRequests.remainingCapacity()+incomingRequests.size(),incomingRequests.size());

        qs1.setOwner(this.stubowner);

        return new IDiagnosticable.QueueSnapshot[]{qs1};
    }

    @Override
    public String getServerConnectionString() {
        return this.connectionString;
    }

    /**
     * Builds the durable-subscriber name from the credentials' tenant id and user name plus the
     * owner; tenant 3, user u1 and owner core give 3_u1_core. Call it before adding consumers on
     * durable topics, which receive this name.
     */
    @Override
    public void setConsumer(String stubOwnerName){
    	ICredentialUtils utils = this.factory.getCredentialUtils();
        this.stubNameForDurableConsumers=utils.getTenantId()+"_"+utils.getUserName()+"_"+stubOwnerName;
    }

    @Override
    public void setOwner(String arg) {
        this.stubowner=arg;
    }

    //** SIPCInterface implementation **/
    @Override
    public void ipcTryOpenPipe(String connectionString){

        // Retries until the broker answers, sleeping 5 seconds between attempts without reacting
        // to interrupts, so the calling thread can stay here indefinitely. Each failure first runs
        // ipcClosePipe, which shuts down consumers, producers, observers and the shared pool
        // before the next try.
        boolean isDisconnected=true;
        while (isDisconnected){
            // The flag is cleared before the attempt so a successful ipcOpenPipe ends the loop.
            // Only an InstantiationException sets it again; any other exception leaves the loop by
            // propagating.
            try{ isDisconnected=false;
                this.ipcOpenPipe(connectionString);
            }catch (InstantiationException e) {
                //it could be temporary if the connection is not present yet
                LOG.error("IPC Connection Failed - "+e,e);
                this.ipcClosePipe();
                isDisconnected=true;
                Uninterruptibles.sleepUninterruptibly(5, TimeUnit.SECONDS);
            }
        }

    }
    
    /**
     * Uses no message selector and the configured concurrent-consumer count.
     */
    @Override
    public void ipcAddConsumer(String destination, boolean isTopic, MsgFormat format, IDirectAMQConsumer syncConsumer, String mqttInterest)  throws InstantiationException{
    	ipcAddConsumer(destination, isTopic, format, syncConsumer, mqttInterest, null);
    }

    @Override
    public void ipcAddConsumer(String destination, boolean isTopic, MsgFormat format, IDirectAMQConsumer syncConsumer, String mqttInterest, String messageSelector)  throws InstantiationException{
    	ipcAddConsumer(destination, isTopic, format, syncConsumer, mqttInterest, messageSelector, getConcurrentConsumers());
    }

    /**
     * A non-virtual topic gets one Consumer per destination, created only if absent: durable when
     * the client config sets durable, plain otherwise, with nConsumers passed to that Consumer.
     * Queues and virtual destinations instead get nConsumers separate consumers appended to any
     * existing list, so two calls with 5 leave 10. Either way the destination's Interest is
     * replaced with the latest arguments.
     */
    @Override
    public void ipcAddConsumer(String destination, boolean isTopic, MsgFormat format, IDirectAMQConsumer syncConsumer, String mqttInterest, String messageSelector, Integer nConsumers) throws InstantiationException {
        //to ignore referred destinations like "Virtual" ones!!!
    	ICredentialUtils cred = this.factory.getCredentialUtils();
        if(!BrokerDestinations.isVirtual(destination) && isTopic) {
            synchronized (this.consumers) {
                if(!this.consumers.containsKey(destination)) {
                    Consumer consumer = new Consumer(connectionString, destination, format, syncConsumer, cred, mqttInterest, nConsumers);
                    if (isDurableTopic()) {
                        consumer.startAsDurable(stubNameForDurableConsumers, destination, messageSelector);
                    }
                    else {
                        consumer.start(messageSelector, isTopic);
                    }
                    // The consumer is put into the map only after start returns, so a start that
                    // throws leaves no entry.
                    this.consumers.put(destination, consumer);
                    interests.put(destination, new Interest(destination,isTopic,format,syncConsumer));
                }
                LOG.debug(NUM_OF_CONSUMER + "{}: {}", destination, this.consumers.size());
            }
        } else {
        	synchronized (this.queueConsumers) {
        		List <Consumer> consumerList = this.queueConsumers.get(destination);
        		if (consumerList == null) {
        			consumerList = new LinkedList<>();
        		}
        		for (int i = 0; i < nConsumers; i++) {
        			Consumer consumer = new Consumer(connectionString, destination, format, syncConsumer, cred, mqttInterest);
        			consumer.start(messageSelector, isTopic, syncConsumer.getConsumerName());
    				consumerList.add(consumer);
    				interests.put(destination, new Interest(destination, isTopic, format, syncConsumer));
        		}
    			this.queueConsumers.put(destination, consumerList);
        	}

		}
    }

	/**
	 * True when the durable element is set in the client connector config; a null client counts as
	 * non-durable.
	 */
	private boolean isDurableTopic() {
		Client clientConfig = StubIPCJFactory.getConfig().getActiveMQ().getConnectors().getClient();
        return clientConfig != null && clientConfig.isSetDurable();
	}

	/**
	 * Defaults to 5 when there is no ActiveMQ config or the client does not set concurrent
	 * consumers.
	 */
	private static int getConcurrentConsumers() {
		int concurrentConsumers = 5;
		AmqDocument.Amq activeMQConfig = StubIPCJFactory.getConfig().getActiveMQ();
		if (activeMQConfig != null) {
			Client clientConfig = activeMQConfig.getConnectors().getClient();
			if (clientConfig!= null && clientConfig.isSetConcurrentConsumers()) {
				concurrentConsumers = clientConfig.getConcurrentConsumers();
				LOG.debug("Initialized new Consumers Thread Pool with max nThreads: {}", concurrentConsumers);
			}
		}
		return concurrentConsumers;
	}

    /**
     * Builds the destination name from service type, format and tenant. It subscribes as a topic
     * unless the name is a known BrokerDestinations entry that is a queue; an unknown name counts
     * as a topic.
     */
    @Override
    public void ipcAddInterests(Integer tenantID, IserviceTypeCode serviceID, dataTypeCode dataType, MsgFormat format, IDirectAMQConsumer syncConsumer) throws InstantiationException {
    	String queueName=StubIPCJFactory.getDestinationName(null, serviceID, format, defineTenantIdForDestination(tenantID));
        BrokerDestinations destination = BrokerDestinations.get(queueName);
    	ipcAddConsumer(queueName,(destination==null || destination.isTopic())?true:false, format, syncConsumer, null);
    }

    /**
     * Tenant 0 becomes null, meaning a destination name without a tenant, only when the
     * credentials also belong to tenant 0. For example 0 with credentials of tenant 7 stays 0, and
     * 5 always stays 5.
     */
    private Integer defineTenantIdForDestination(Integer tenantID) {
		//tenant zero means no tenant when the credentials also belong to tenant zero
		if (tenantID != null && tenantID == 0 && factory.getCredentialUtils().getTenantId() == 0) {
			tenantID = null;
		}
		return tenantID;
	}

	/**
	 * Also run by the constructor and after each failed open. It shuts down all consumers, then
	 * producers and the shared pool, and drops interests and tenant records. Because
	 * connectionString is cleared, producers created afterwards get a null connection string until
	 * the pipe is reopened; queued requests survive until ipcFlush.
	 */
	@Override
    public void ipcClosePipe() {

        try{
            // A failure while removing observers is logged so the consumer and producer teardown
            // still runs.
            this.deleteObservers();
        } catch (Exception e){
            LOG.error("Problem in closing pipe: "+e,e);
        }
        closeConsumers();
        closeProducers();
        if (this.interests!=null)
            this.interests.clear();

        if (tenantsVsProducedDestinations != null)
        	tenantsVsProducedDestinations.clear();
        
        this.connectionString = null;
    }

    /**
     * Empties pending API requests; ipcClosePipe does not do this, so a close alone keeps queued
     * requests.
     */
    @Override
    public void ipcFlush(){
    	if (this.incomingRequests!=null)
    		this.incomingRequests.clear();
    }
    /**
     * Maps tenant 0 the same way as ipcAddInterests, so the name matches the one that was
     * subscribed, then tears down everything on that destination.
     */
    @Override
    public void ipcDeleteInterest(int tenantID, IserviceTypeCode serviceID, dataTypeCode dataType, MsgFormat format, String adHocPrefix){
        String dest=StubIPCJFactory.getDestinationName(null, serviceID, format,defineTenantIdForDestination(tenantID));
        ipcDeleteInterest(dest);
    }

	/**
	 * Removes everything bound to one destination: the topic consumer, every queue consumer in its
	 * list, the interest and the producer. The maps are locked one after another, never nested,
	 * and a map without the destination is skipped. The destination's entry in
	 * tenantsVsProducedDestinations is not touched here.
	 */
	private void ipcDeleteInterest(String destination) {
		synchronized (this.consumers) {
            LOG.debug(NUM_OF_CONSUMER+"{}: {}",destination,this.consumers.size());
            if (this.consumers.containsKey(destination)) {
                LOG.info("Shutting down consumer {}", destination);
                Consumer cons = this.consumers.get(destination);
                if (cons != null) {
                    cons.shutdown();
                    this.consumers.remove(destination);
                }
            }
            LOG.debug(NUM_OF_CONSUMER+"{} after delete: {}",destination,this.consumers.size());
            interests.remove(destination);
        }
		synchronized (this.queueConsumers) {
			if (this.queueConsumers.containsKey(destination)) {
				for (Consumer consumer : this.queueConsumers.get(destination)) {
	                LOG.info("Shutting down consumer {}", destination);
					consumer.shutdown();
				}
				this.queueConsumers.remove(destination);
			}
		}

        synchronized (this.producers) {
            LOG.debug(NUM_OF_PRODUCER+"{}: {}",destination,this.producers.size());
            if (this.producers.containsKey(destination)) {
                LOG.info("Shutting down producer {}", destination);
                Producer prod = this.producers.get(destination);
                if (prod != null) {
                    prod.shutdown();
                    this.producers.remove(destination);
                }
            }
            LOG.debug(NUM_OF_PRODUCER+"{} after delete: {}",destination,this.producers.size());
        }

	}

    /**
     * In blocking mode it waits for a request indefinitely. Otherwise it waits up to
     * MAX_TIMEOUT_FOR_POLL milliseconds and returns null if nothing arrived.
     */
    @Override
    public APIRequest ipcGetCommand() throws InterruptedException {
        if (blockQueues){
            return this.incomingRequests.take();
        }else{
            return this.incomingRequests.poll(MAX_TIMEOUT_FOR_POLL, TimeUnit.MILLISECONDS);
        }
    }

	/**
	 * Sends with no ad hoc prefix; a null tenantId falls back to the credentials' tenant in the
	 * private overload.
	 */
	@Override
	public CompletableFuture<Boolean> ipcSendFrame(Frame f, Integer tenantId) {
		return this.ipcSendFrame(f, null, tenantId);
	}

	@Override
	public CompletableFuture<Boolean> ipcSendFrame(Frame f) {
		return this.ipcSendFrame(f, null, this.factory.getCredentialUtils().getTenantId());
	}

    /**
     * Errors come back as an exceptionally completed future and are never thrown. A null payload
     * or an empty destination gives IllegalArgumentException, and a producer that cannot be
     * created gives IllegalStateException. The producer is looked up with no tenant, so
     * addProducerForTenant derives one from the destination name.
     */
    @Override
    public CompletableFuture<Boolean> ipcSendFrame(byte[] msg, String destination, boolean isTopic, Long timeToLive, Boolean isPersistent, Map<String, ?> properties) {
        if (msg==null) {
            LOG.warn(CANT_SEND_NULL_FRAME);
            return completeFutureWithException(new IllegalArgumentException(CANT_SEND_NULL_FRAME));
        }
        if (Plat1CommonUtils.isNullOrEmpty(destination)) {
            LOG.warn(CANT_SEND_FRAME_ON_INVALID_DEST);
            return completeFutureWithException(new IllegalArgumentException(CANT_SEND_FRAME_ON_INVALID_DEST));
        }
        LOG.debug("Sending message to {}: {}", destination, StubIPCJFactory.getByteConverter().byteArrayToString(msg));
        Producer producer = findOrCreateProducer(destination, null);
        if (producer!=null) {
            return producer.sendBinaryMessage(msg,properties,timeToLive,isPersistent);
        }
        else {
            LOG.warn(NULL_PRODUCER);
            return completeFutureWithException(new IllegalStateException(NULL_PRODUCER));
        }
    }

    /**
     * Sends with the stub's defaultTTL; only a null message is rejected before the producer is
     * looked up.
     */
    @Override
    public CompletableFuture<Boolean> ipcSendTextMessage(String destination, String msg, Map<String, ?> customProperties) {
    	if (msg==null) {
    		LOG.warn(CANT_SEND_NULL_FRAME);
    		return completeFutureWithException(new IllegalArgumentException(CANT_SEND_NULL_FRAME));
    	}

    	Producer producer = findOrCreateProducer(destination, null);
    	if (producer != null) {
    		return producer.sendTextMessage(msg, customProperties, this.defaultTTL);
    	}
    	else {
    		LOG.warn(NULL_PRODUCER);
    		return completeFutureWithException(new IllegalStateException(NULL_PRODUCER));
    	}
    }

    /**
     * Uplink frames go to GATEWAY_TO_CORE, all others to CORE_TO_GATEWAY. When the type uses
     * tenants, the name carries tenantId or, if that is null, the credentials' tenant; otherwise
     * it has no tenant. The tenant recorded for the producer is the caller's tenantId, and when
     * that is null addProducerForTenant parses it from the destination.
     */
    @Override
    public CompletableFuture<Boolean> ipcSendGatewayFrame(GatewayFrameProto.GatewayFrame frame, GatewayFrameType type, Integer tenantId) {
    	if (frame==null) {
    		LOG.warn(CANT_SEND_NULL_FRAME);
    		return completeFutureWithException(new IllegalArgumentException(CANT_SEND_NULL_FRAME));
    	}

    	Integer tenant = null;
    	if (type.isUseTenant()) {
    		if (tenantId != null) {
    		    tenant = tenantId;
            }
            else {
                tenant = this.factory.getCredentialUtils().getTenantId();
            }
    	}
    	String destination = type.isUplink() ? BrokerDestinations.GATEWAY_TO_CORE.fullName(tenant) : BrokerDestinations.CORE_TO_GATEWAY.fullName(tenant);
    	Producer producer = findOrCreateProducer(destination, tenantId);
    	if (producer != null) {
    		return producer.sendBinaryMessage(frame.toByteArray(), null, null, null);
    	}
    	else {
    		LOG.warn(NULL_PRODUCER);
    		return completeFutureWithException(new IllegalStateException(NULL_PRODUCER));
    	}
    }

	/**
	 * Queues only objects whose class is exactly APIRequest; null, other types and subclasses are
	 * ignored.
	 */
	@Override
    public void update(Observable observable, Object o) {
        addToQueue(incomingRequests, o, APIRequest.class);
    }

    //** private stuff **/
    private void setTTLs() {
        // Without a client section defaultTTL keeps its initial 0.
        Client client = StubIPCJFactory.getConfig().getActiveMQ().getConnectors().getClient();
        if (client==null) return;
        this.defaultTTL = client.isSetTTL()?client.getTTL(): 0L;

    }

    /**
     * Sets JVM-wide javax.net.ssl system properties, so they apply to every SSL connection in the
     * process. Nothing is set when security is off, LAN endpoints are used, or the gateway
     * authenticates by certificate. Missing store files throw REPlatOneSecurityException out of
     * the constructor.
     */
    private void setSecurityConfig() {

		boolean security = StubIPCJFactory.getConfig().isSecurityActive();
        boolean useLANendpoints = StubIPCJFactory.getConfig().useLANendpoints();

        if (!security || useLANendpoints ){
            LOG.debug("Skipping security config");
            return;
        }
        boolean isGatewayAndCertificateAuthenticationEnabled = this.factory.getCredentialUtils().isCertificateAuthenticationEnabledForGateway();
		if (isGatewayAndCertificateAuthenticationEnabled) return;
        LOG.debug("Setting up security configurations...");

        setSecurityFilePaths();

        Properties properties = System.getProperties();

        //truststore stuff
        if (!FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_edge_useTrustedCerts)) {

            // Unless the trusted-certs VM flag is set, a truststore file is required. The broker
            // truststore is preferred over the client one, and with neither, construction fails.
            File clientTrustStore = new File(FilePathUtils.sanitizePath(clientTsFile));
            File brokerTrustStore = new File(FilePathUtils.sanitizePath(brokerTsFile));
            if (!clientTrustStore.exists() && !brokerTrustStore.exists()) {
                LOG.error("no security info has been found!");
                throw new REPlatOneSecurityException("no truststore has been specified for this client");
            }
            if (brokerTrustStore.exists()) {
            	properties.put("javax.net.ssl.trustStore", brokerTsFile);
            }
            else {
            	properties.put("javax.net.ssl.trustStore", clientTsFile);
            }
            properties.put("javax.net.ssl.trustStorePassword", factory.getCredentialUtils().getKeyStorePsw());
        }

        // The broker keystore, logged as granting administrator rights, is preferred over the
        // client keystore, which is logged as granting guest rights. With neither, construction
        // fails. Keystore and truststore share one password taken from the credentials.
        properties.put("javax.net.ssl.keyStorePassword",factory.getCredentialUtils().getKeyStorePsw());
        File brokerKeyStore = new File(FilePathUtils.sanitizePath(brokerKsFile));
        File guestf = new File(FilePathUtils.sanitizePath(guestKsFile));
        if (brokerKeyStore.exists()) {
            LOG.debug("    current user is allowed with ADMINISTRATOR rights and it share the same JVM as the broker");
            properties.put("javax.net.ssl.keyStore", brokerKsFile);
        }
        else if (guestf.exists()) {
            properties.put("javax.net.ssl.keyStore", guestKsFile);
            LOG.debug("    current user is allowed with GUEST rights");
        }
        else{
            LOG.error("no security info has been found!");
            throw new REPlatOneSecurityException("no keystore has been specified for this client");
        }
    }

    /**
     * Keeps no connection. It rebuilds the shared pool if a close shut it down, stores the
     * connection string (the configured broker string when null), then opens a throwaway
     * connection to check the broker and closes it at once. A null connection throws
     * InstantiationException, which ipcTryOpenPipe treats as retryable.
     */
    private void ipcOpenPipe(String connString) throws InstantiationException {

        if (producerSharedThreadPool != null && producerSharedThreadPool.isShutdown()) {
            producerSharedThreadPool = Executors.newFixedThreadPool(producerSharedPoolSize, producerSharedThreadFactory);
        }

        if (connString == null) {
            this.connectionString = StubIPCJFactory.getConfig().getBrokerConnectionString();
        }
        else {
            this.connectionString = connString;
        }

        ICredentialUtils utils = this.factory.getCredentialUtils();
        // The broker username combines the user name and tenant id through UNameAppGardPair.
        String connectionUsername = new SecurityChecker.UNameAppGardPair(utils.getUserName(), utils.getTenantId()).toString();
        JMSConnectionManager connectionHandler = StubIPCJFactory.getJMSConnectionManager();
        Connection connection = connectionHandler.openSafeConnection(this.connectionString, connectionUsername, utils.getPsw(), null);

        if (connection != null) {
            connectionHandler.closeConnection(connection);
        }
        else {
            throw new InstantiationException("ActiveMQ broker unreachable for connection: " + this.connectionString);
        }
    }

    /**
     * A shutdown failure is logged and the loop continues, so one bad consumer does not leave the
     * others open; both maps are cleared afterwards.
     */
    private void closeConsumers(){
        // The logged total adds topic consumers to the number of queue destinations, not to the
        // number of queue consumers.
        LOG.debug("Number of total consumers: {}",(consumers.size() + queueConsumers.size()));
        synchronized (this.consumers) {
            Set<String> destinationsName = consumers.keySet();
            LOG.debug("Number of total destinationsName in cosumers map: {}",destinationsName.size());

            for(String destination : destinationsName) {
                LOG.info("Shutting down consumer {}", destination);
                try {
                    consumers.get(destination).shutdown();
                }catch(Exception e){
                    LOG.error("Problem in shutting down the consumer {}", destination,e);
                }
            }
            consumers.clear();
        }
        synchronized (this.queueConsumers) {
	        for (String queueName : queueConsumers.keySet()) {
	        	for(Consumer consumer : queueConsumers.get(queueName)) {
		            LOG.info("Shutting down consumer {}", queueName);
		            try {
		                consumer.shutdown();
		            }catch(Exception e){
		                LOG.error("Problem in shutting down the consumer {}", queueName,e);
		            }
		        }
	        }
        	queueConsumers.clear();
        }
        LOG.debug("Number of total consumers after clear: {}",(consumers.size() + queueConsumers.size()));
    }

    /**
     * A shutdown failure is logged per producer, and the map is cleared regardless.
     */
    private void closeProducers(){
        synchronized (this.producers) {
            for (Producer p : this.producers.values()) {
                try {
                    p.shutdown();
                } catch (Exception e) {
                    LOG.error("Exception " + e.toString(), e);
                }
            }
            this.producers.clear();
        }
        
        // The pool is shut down once producers are closed. Forced termination follows if tasks are
        // still running after 5 seconds. It is created again when the pipe is reopened.
        if (producerSharedThreadPool != null) {
        	//shutdown shared thread pool
        	producerSharedThreadPool.shutdown();
            try {
                if (!producerSharedThreadPool.awaitTermination(5, TimeUnit.SECONDS)) {
                    LOG.warn("Forcing shutdown of shared producers thread pool");
                    producerSharedThreadPool.shutdownNow();
                }
            } catch (InterruptedException e) {
                LOG.warn("Interrupted forced shutdown of shared producers thread pool", e);
            }
        }
    }

    /**
     * Picks BYTES when the header's service type code equals the Dory service code or the content
     * is binary, and XML otherwise. The destination comes from the header's network id, the
     * service type, that format and the tenant, which is the credentials' tenant when null. A null
     * frame or header gives an IllegalArgumentException future.
     */
    private CompletableFuture<Boolean> ipcSendFrame(Frame frame, String adHocPrefix, Integer tenantId)  {

        if (frame==null) {
            LOG.warn(CANT_SEND_NULL_FRAME);
            return completeFutureWithException(new IllegalArgumentException(CANT_SEND_NULL_FRAME));
        }

        BaseHeader bh = frame.getBHeader();
        if (bh == null){
            LOG.warn("Cannot send frame with null BaseHeader");
            return completeFutureWithException(new IllegalArgumentException("Cannot send frame with null BaseHeader"));
        }
        LOG.debug("Sending Frame, frame id: {}, dataType: {}, ad hoc prefix: {}", bh.getFrameId(), bh.getDataType(), adHocPrefix);
        boolean isProducedByGateway = bh.getServiceType().getCode() == serviceTypeCode.doryService.getCode();
        MsgFormat msgFormat = isProducedByGateway || frame.isBinaryContent()? MsgFormat.BYTES:MsgFormat.XML;
        Integer tenantForDestination = (tenantId==null?this.factory.getCredentialUtils().getTenantId():tenantId);
        String destination = StubIPCJFactory.getDestinationName(bh.getNetworkID(), bh.getServiceType(), msgFormat, tenantForDestination);
        LOG.debug("Sending frame {} on destination {}", frame, destination);

        Producer producer = findOrCreateProducer(destination, tenantForDestination);
        if (producer != null) {
            return sendFrameMsg(producer, msgFormat, frame);
        }
        else {
            LOG.warn(NULL_PRODUCER);
            return completeFutureWithException(new IllegalStateException(NULL_PRODUCER));
        }
    }

    /**
     * BYTES frames go out as the parser's byte array and XML frames as text from getXML; both
     * carry the frame's custom properties and TTL. A frame that fails XML validation is logged and
     * returned as a failed future.
     */
    private CompletableFuture<Boolean> sendFrameMsg(Producer producer, MsgFormat msgFormat,Frame frame)  {

        if (producer == null) {
            LOG.warn(NULL_PRODUCER);
            return completeFutureWithException(new IllegalArgumentException(NULL_PRODUCER));
        }
        if (msgFormat == MsgFormat.BYTES){
            return producer.sendBinaryMessage(StubIPCJFactory.getFrameParser().toByteArray(frame), getCustomProperties(frame),Long.valueOf(frame.getTTL()));
        }
        else {
            try {
                return producer.sendTextMessage(StubIPCJFactory.getFrameParser().getXML(frame), getCustomProperties(frame),frame.getTTL());
            }
            catch (JMSFrameValidationException e) {
                logException(e);
                return completeFutureWithException(e);
            }
        }
    }

    /**
     * Looks up or lazily creates the producer for a destination under the producers lock, so two
     * threads cannot create two producers for one name. A new producer takes the current
     * connectionString, defaultTTL and unique name, plus the shared pool when the destination
     * matches a configured pattern. Its destination is recorded for a tenant only at creation. A
     * creation failure is logged and yields null, and since nothing is stored, a later call tries
     * again.
     */
    protected Producer findOrCreateProducer(String destination, Integer tenantForDestination) {
    	ICredentialUtils cred = this.factory.getCredentialUtils();
        synchronized (this.producers) {
            if (!this.producers.containsKey(destination)) {
                //this producer has NOT been created yet!
                try {
                    Producer p = new Producer(cred, this.connectionString, destination, defaultTTL, prepareUniqueName(), useSharedThreadPool(destination) ? producerSharedThreadPool : null);
                    this.producers.put(destination, p);
                    // Runs while the producers lock is held and may subscribe to the
                    // deleted-objects destination, which takes the consumers or queueConsumers
                    // lock inside it.
                    addProducerForTenant(tenantForDestination, destination);
                    return p;
                }catch(InstantiationException ie) {
                    logException(ie);
                    return null;
                }
            }
            return findProducer(destination);
        }
    }

	/**
	 * Prefers the durable-subscriber name from setConsumer and otherwise falls back to the owner,
	 * which is null if setOwner was never called.
	 */
	protected String prepareUniqueName() {
		return (this.stubNameForDurableConsumers==null?this.stubowner:this.stubNameForDurableConsumers);
	}

	/**
	 * Without a usable tenant argument, the tenant is parsed from the destination name, and tenant
	 * 0 or none is not tracked. For example, tenant 7 and destination d append d to 7's list. Each
	 * call appends to the list and stores it back under the tenant.
	 */
	private void addProducerForTenant(Integer tenantForDestination, String destination) {
		if (tenantForDestination == null || tenantForDestination == 0) {
			tenantForDestination = getTenantId(destination);
			//if tenant cannot be evaluated or is the default one nothing else to do
			if (tenantForDestination == null || tenantForDestination == 0) {
				return;
			}
		}
		List<String> destinations = tenantsVsProducedDestinations.get(tenantForDestination);
		if (destinations == null) {
			destinations = new ArrayList<>();
		}
		destinations.add(destination);
		tenantsVsProducedDestinations.put(tenantForDestination, destinations);
		LOG.info("Added destination {} for tenant {}; tenantsVsProducedDestinations:{}", 
				new Object[]{destinations, tenantForDestination, printTenantVsProdDestMap()});
		
		//add consumer for destinations to be deleted in case of producers
		if (!this.consumers.containsKey(BrokerDestinations.DELETED_OBJECTS.toString())
				&& !this.queueConsumers.containsKey(BrokerDestinations.DELETED_OBJECTS.toString())) {
			
			// Registered once: the check covers both consumer maps, so later tenant producers
			// reuse this subscription until ipcClosePipe clears the consumers. The remover is
			// handed this stub.
			destRemover = new TenantDestinationRemover(this);
			try {
				ipcAddConsumer(BrokerDestinations.DELETED_OBJECTS.toString(), BrokerDestinations.DELETED_OBJECTS.isTopic(), MsgFormat.TEXT, destRemover,null);
			}
			catch (InstantiationException e) {
				LOG.error("Cannot add consumer for {} due to {}", new Object[]{BrokerDestinations.DELETED_OBJECTS, e.getMessage(), e});
			}			
			LOG.info("Added consumer {} for producer {}", BrokerDestinations.DELETED_OBJECTS, prepareUniqueName());
		}
	}

	/**
	 * Reads the tenant from the name's token at the position BrokerDestinations gives, shifted by
	 * 2 for virtual destinations. With position 2, a.b.42.c yields 42. Unknown names, names
	 * without a tenant position, too few tokens, or a * or > token yield null. A non-numeric token
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	private Integer getTenantId(String dest) {
		BrokerDestinations destination = BrokerDestinations.get(dest);
		
		if (destination == null) {
			return null;
		}
		
		int tenantPosition = destination.getTenantPosition();
		//check if dest does not have tenant
		if (tenantPosition < 0) {
			return null;
		}
		//for virtual destination the tenant position is shifted by 2
		if (destination.isVirtual()) {
			tenantPosition += 2;
		}

		String[] tokens = dest.split(JMS_SEPARATOR_FIELD);
		if (tokens.length <= tenantPosition) {
			return null;
		}
		String token = tokens[tenantPosition];
		if (JMS_RECURSIVE_WILDCARD.equals(token)
				|| JMS_WILDCARD.equals(token)) {
			return null;
		}
		return Integer.parseInt(tokens[tenantPosition]);
	}

	/**
	 * Returns null when no producer exists for the destination.
	 */
	protected Producer findProducer(String destination) {
        synchronized (this.producers) {
            return this.producers.get(destination);
        }
    }

    /**
     * Builds the JMS message properties from the frame through CustomPropComposer.
     */
    private Map<String,?> getCustomProperties(Frame frame){
        CustomPropComposer comp=new CustomPropComposer();
        comp.manageFrame(frame);
        return comp.getCustomProperties();
    }

    /**
     * Queue.add throws IllegalStateException when the queue is full; the head is then polled off
     * and the element added again, so the newest request replaces the oldest.
     */
    private<E> void addToQueue(Queue<E> queue, Object element, Class<E> clazz) {
        if (element!=null) {
            if (element.getClass().equals(clazz)) {
                LOG.debug("StubIPCJ received a {}", clazz.getCanonicalName());
                try {
                    queue.add((E) element);
                } catch (IllegalStateException ew) {
                    logException(ew);
                    queue.poll();
                    queue.add((E) element);
                }
            }
        }
    }

    /**
     * Logs the failing thread's name, id and context class loader class together with the stack
     * captured when this stub was built. If reading the thread data fails, for instance on a null
     * class loader, name and loader fall back to <unknown>.
     */
    private void logException(Exception ew) {

        String tn=null;
        String cln=null;
        long id=-1;
        try{
            Thread t = Thread.currentThread();
            tn=t.getName();
            id=t.getId();
            ClassLoader cl = t.getContextClassLoader();
            cln=cl.getClass().getName();
        }catch(Exception e){
            tn="<unknown>";
            cln="<unknown>";
            LOG.debug("Cannot guess thread or class due to "+e);
        }
        String st=null;
        try{ StringBuilder sb=new StringBuilder();
            for(StackTraceElement ste: this.stubThreads){
                sb.append("\t"+ste.getClassName()+", "+ste.getMethodName()+", "+ste.getLineNumber()+" -->\n");
            }
            st=sb.toString();
            // Cuts off the final arrow so the last frame line ends cleanly. With two frames, only
            // the second line loses its trailing -->.
            int end=st.lastIndexOf("-->\n",st.length());
            if (end>0){ st=st.substring(0,end); }
        }catch(Exception xx){
            st="\n cannot build stacktrace log for this \n";
            LOG.debug("cannot build stacktrace log due to "+xx);
        }

        LOG.error("StubIPCJ pertaining to {} "+
                        " - StubIPCJ builder stacktrace:\n {} \n"+
                        " Thread [name: {}, id: {}, class loader: {}] raised the following exception: {}"
                , this.stubowner!=null?this.stubowner:"???", st, tn, id, cln, ew.toString(), ew);
    }

	/**
	 * Formats each entry as tenant->dest,dest,; so two tenants give 7->a,b,;9->c,; and an empty
	 * map gives empty.
	 */
	protected String printTenantVsProdDestMap() {
		if (Plat1CommonUtils.isNullOrEmpty(tenantsVsProducedDestinations)) {
			return "empty";
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<Integer, List<String>> entry: tenantsVsProducedDestinations.entrySet()) {
			sb.append(entry.getKey()).append("->");
			for (String val: entry.getValue()) {
				sb.append(val).append(",");
			}
			sb.append(";");
		}
		return sb.toString();
	}

	/**
	 * Shuts down consumers and producers for every destination recorded for the tenant, then
	 * forgets the tenant. An unknown tenant or an empty list only removes the key.
	 */
	protected void cleanProducer(int tenantId) {
		List<String> destinations = tenantsVsProducedDestinations.get(tenantId);
		if (!Plat1CommonUtils.isNullOrEmpty(destinations)) {
			for (String dest: destinations) {
				ipcDeleteInterest(dest);
			}
		}
		tenantsVsProducedDestinations.remove(tenantId);
	}
	
	/**
	 * Lets the send methods report failures through the returned future instead of throwing.
	 */
	private static CompletableFuture<Boolean> completeFutureWithException(Throwable e) {
		CompletableFuture<Boolean> failedFuture = new CompletableFuture<>();
		failedFuture.completeExceptionally(e);
		return failedFuture;
	}
    
}
