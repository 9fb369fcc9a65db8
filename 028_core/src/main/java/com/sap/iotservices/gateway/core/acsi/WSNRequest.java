package com.sap.iotservices.gateway.core.acsi;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.utils.DateInfo;

import java.util.Date;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class Defining a generic communication with a wireless sensor network.
 * 
 */
public abstract class WSNRequest implements Comparable<WSNRequest> {
  
  /**
   * Custom Security Manager used to retrieve the current class
   */
  public static class CurrentClassGetter extends SecurityManager {
    /**
     * getClassContext()[1] is the class of the method that called getCl(), because index 0 is this
     * getter class itself.
     */
    public final Class<?> getCl() {
      return getClassContext()[1];
    }
  }

  /**
   * Error flag
   */
  private boolean error = false;

  /**
   * Flag to specify if the request is always managable (it does not depend on
   * the state of the physical node)
   */
  protected boolean isAlwaysManageable = true;

  /**
   * Guards only the child manageability hooks, so isChildManageable and setChildManageable never
   * run at the same time for one request.
   */
  private ReentrantLock lock;

  protected static IAcsiRequestFactory factory;

  private static final String COM_SAP_IOTSERVICES_GATEWAY_PROTOCOL = "com.sap.iotservices.gateway.protocol.";
  private static final String ACSIIMPL_IMPL_ACSI_FACTORY = ".acsiimpl.ImplAcsiFactory";
  private static final Logger LOGGER = LoggerFactory.getLogger(WSNRequest.class);
  /**
   * Device of the node that is communicating with the WSN.
   */
  protected Device device;

  /**
   * GetNextPd Calls Ordered list of Physical Node calls that must be performed
   * to fulfill this request.
   */
  protected LinkedList<PDCall> pdCalls;

  /**
   * Priority of the request, it correspond to the IPC priority.
   */
  protected short priority;

  /**
   * Flag that determines if this request send answer to the core or not. It can
   * be set to false when the request modify the internal state of Dory changing
   * the state of a physical node.
   */

  protected boolean publishable = true;

  /**
   * This counter is shared by all request types and starts at 1. Each constructor takes the next
   * value, so creation order decides ties in compareTo.
   */
  protected static AtomicLong seqNumCounter = new AtomicLong(1);

  protected long sequenceNum;

  /**
   * Objects needed to call the WSN
   */
  protected Timer timer;

  /*
   * Type of this request
   */
  protected WSNRequestType type;

  protected boolean directResponse = false;

  /**
   * Optional timestamp for time reference; it can be either the time at which
   * it is inserted into a queue or the time at which it is actually dispatched
   * depending on concrete user-decisions.
   */
  private long timestamp;

  /**
   * This flag is static and shared by every request. Each constructor replaces it with a new false
   * flag, so building any request clears a block set through an earlier instance.
   */
  protected static AtomicBoolean generalRqstLock;

  protected boolean delayedEnqueueing = false;
  
  private Date delayedEnqueueingDate = null;

  protected WSNRequest(final WSNRequestType rqstType) {
    // The sequence number is taken before anything else, so even a request whose constructor later
    // fails has used up a number.
    this.sequenceNum = seqNumCounter.getAndIncrement();
    this.type = rqstType;
    this.pdCalls = new LinkedList<PDCall>();
    this.lock = new ReentrantLock();
    // All requests then see this new flag. Callers holding the old flag through a subclass keep a
    // stale reference.
    generalRqstLock = new AtomicBoolean(false);
  }

  protected WSNRequest(final Device device, final WSNRequestType rqstType) {
    this(rqstType);
    this.device = device;
  }

  protected WSNRequest(final boolean publishable, final Device device, final WSNRequestType rqstType) {
    this(device, rqstType);
    this.publishable = publishable;
  }

  /**
   * Method used by ordering structure like Priority Queues to order the request
   * inside a queue.
   */
  @Override
  public int compareTo(final WSNRequest arg0) {
    // A lower priority value sorts first. Equal priorities fall back to creation order. The long
    // difference is cast to int, so numbers more than 2^31 apart can wrap and reverse the order.
    if (this.priority != arg0.priority)
      return this.priority - arg0.priority;
    else
      return (int) (this.sequenceNum - arg0.sequenceNum);
  }

  /**
   * Method to retrieve the key identifying a request
   * 
   * @return the key identifying the request.
   */
  public WSNRequestKey getKey() {
    // A request without a device still gets a key, with a null id. So all device-less requests of
    // one type share the same key.
    if (this.device == null)
    {
      // The typed local variable selects the String overload of the WSNRequestKey constructor for
      // the null argument.
      String tmp = null;
      return new WSNRequestKey(tmp, this.type);
    }
    else
      return new WSNRequestKey(this.device.getAlternateId(), this.type);
  }

  /**
   * Resetting below the values already handed out makes later requests reuse sequence numbers.
   * That breaks the tie-break in compareTo.
   */
  public static void setSeqNumCounter(final long newValue) {
    WSNRequest.seqNumCounter.set(newValue);
  }

  public PDCall getNextPdCall() {
    PDCall call = null;
    // pdCalls doubles as its own monitor here and in addPdCall and updatePDCalls. Returns null
    // once the list is empty.
    synchronized (pdCalls) {
      call = pdCalls.poll();
    }
    return call;
  }

  /**
   * The call at the head of the list, left in place; null once the list is empty.
   */
  public PDCall peekPdCall() {
    synchronized (pdCalls) {
      return pdCalls.peek();
    }
  }

  public Device getDevice() {
    return device;
  }

  public short getPriority() {
    return priority;
  }

  public long getSequenceNum() {
    return sequenceNum;
  }

  public WSNRequestType getType() {
    return type;
  }

  /**
   * Generates the right instance of WSNRequest type according to implemented
   * factory implementation.
   * 
   * @param type
   * @param device
   * @return
   */
  public static WSNRequest getWSNRequest(WSNRequestType type, Device device) {
    // The factory is built lazily once and shared by all requests. The null check is not
    // synchronized, so two first callers may each build one and the last write wins.
    if (factory == null) {
      String className;
      Object retobj = null;
      IprotocolType protocol = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());
      String protocolName = protocol.getProtocolName();
      String vendorName = (Services.getGatewayConfig().getVendor() != null) ? Services.getGatewayConfig().getVendor().toLowerCase() : null;
      
      // The vendor-specific factory is only tried for REST with a vendor set. For example,
      // protocol "rest" and vendor "acme" give
      // com.sap.iotservices.gateway.protocol.rest.acme.acsiimpl.ImplAcsiFactory.
      if (protocol.areNamesEqual(protocolType.REST) && vendorName!=null)
      {
        className = COM_SAP_IOTSERVICES_GATEWAY_PROTOCOL + protocolName + "." + vendorName + ACSIIMPL_IMPL_ACSI_FACTORY;
        try {
          retobj = Thread.currentThread().getContextClassLoader().loadClass(className).newInstance();
        } catch (Exception e) {
          // A missing vendor factory is only logged at debug level, because the protocol-wide
          // factory below serves as the fallback.
          LOGGER.debug("Cannot find object:" + className + " ; ", e);
        }
      }
      
      if (retobj == null)
      {
        className = COM_SAP_IOTSERVICES_GATEWAY_PROTOCOL + protocolName + ACSIIMPL_IMPL_ACSI_FACTORY;
        try {
          retobj = Thread.currentThread().getContextClassLoader().loadClass(className).newInstance();
        } catch (Exception e) {
          LOGGER.error("Cannot build object:" + className + " ; " + e.getMessage(), e);
          // With no loadable factory this returns null and leaves factory unset, so the next call
          // retries the class lookup.
          return null;
        }
      }

      // A loaded class that does not implement IAcsiRequestFactory fails here with
      // ClassCastException, not through the catch blocks above.
      factory = (IAcsiRequestFactory) retobj;
    }
    return factory.getWSNRequest(type, device);
  }

  /**
   * Method that tells if this request can be managed. Returns {@code false} if
   * the physical node is in SLEEP state.
   * 
   * @return {@code true} if the request can be managed.
   */
  public boolean isManageable() {
    // The shared block flag overrides everything, including requests marked always manageable.
    if (generalRqstLock.get())
      return false;
    // Always-manageable requests skip the lock and the child hook entirely.
    if (this.isAlwaysManageable) {
      return true;
    }
    this.lock.lock();
    boolean b;
    try {
      b = this.isChildManageable();
    } finally {
      this.lock.unlock();
    }
    return b;
  }

  /*
   * Method to be overloaded from child classes, ensures that the request is
   * managable only in specific conditions
   */
  protected boolean isChildManageable() {
    return true;
  }

  /**
   * Set to {@code true} if the request can be managed. It is set to
   * {@code false} if the physical node is in SLEEP state.
   * 
   * @param isManageable is {@code true} if the request can be managed.
   */
  public void setManageable(boolean isManageable) {
    // Passing true clears the shared flag for all requests. Passing false never sets it, so this
    // method cannot raise the block.
    if (isManageable)
      generalRqstLock.set(false);
    // For always-manageable requests the child hook never sees the new state.
    if (this.isAlwaysManageable) {
      return;
    }
    this.lock.lock();
    try {
      this.setChildManageable(isManageable);
    } finally {
      this.lock.unlock();
    }
  }

  protected void setChildManageable(boolean isManageable) {
    // Does nothing
  }

  public boolean isError() {
    return error;
  }

  public boolean isPublishable() {
    return publishable;
  }

  public void setPublishable() {
    this.publishable = true;
  }

  public boolean isDirectResponse() {
    return directResponse;
  }

  /**
   * Method to get the direct response associated with the current request.
   * 
   * @return the direct response or {@code null} if the request does not force a
   * direct response.
   */
  public WSNResponse getDirectResponse() {
    return null;
  }

  /**
   * Drops the head call and marks the new head call sendable. With an empty list this does nothing.
   */
  public void removePeekPdCall() {
    PDCall call;
    synchronized (pdCalls) {
      pdCalls.poll();
      call = pdCalls.peek();
    }
    if (call != null)
      call.setSendable(true);
  }

  /**
   * Method to schedule the timer for a PDCall.
   * 
   * @param task the task to be executed.
   * @return {@code true} if the timer was scheduled.
   */
  public boolean scheduleTimerForPDCall(TimerTask task) {
    if (timer != null) {
      try {
        timer.cancel();
      } catch (IllegalStateException ew) {
        LOGGER.error("Illegal timer.cancel():" + ew.getMessage(), ew);
      }
      LOGGER.info("Timer cancelled");
    }

    // The new timer is created before the empty check, so an empty list still leaves a fresh timer
    // assigned. Its thread is non-daemon. A null device throws NullPointerException here.
    timer = new Timer("Dory_PDCall_" + device.getAlternateId(), false);
    if (pdCalls.isEmpty()) {
      // something is going wrong!
      LOGGER.error("Empty PDCall list");
      return false;
    } else {
      PDCall callToSched = pdCalls.getFirst();
      LOGGER.debug("Scheduling request no." + this.sequenceNum + " of type " + this.type + " at time " + DateInfo.getCurrTime());
      // The first call's delay is the initial wait and its timeout is the repeat period, so the
      // task repeats until the timer is cancelled.
      timer.schedule(task, callToSched.getDelay(), callToSched.getTimeout());
    }

    return true;
  }

  public void setDevice(GatewayDevice device) {
    this.device = device;
  }

  /**
   * The new list must not be null, because every later access synchronizes on it.
   */
  public void setPdCalls(LinkedList<PDCall> pdCalls) {
    this.pdCalls = pdCalls;
  }

  public void addPdCall(PDCall pdCall) {
    synchronized (pdCalls) {
      pdCalls.add(pdCall);
    }
  }

  public void updatePDCalls(GatewayDevice device) {
    synchronized (pdCalls) {
      for (PDCall call : pdCalls) {
        call.setDevice(device);
      }
    }
  }

  /**
   * Broke down the request into PDcalls ready to be executed.
   * 
   * @return Ordered list of PDCalls.
   */
  public abstract LinkedList<PDAnswer> splitIntoPDCalls();

  /**
   * Checks the form of the client request.
   * 
   * @return {@code true} if the request is correct.
   */
  public abstract boolean checkInput();

  public void stopRequest() {
    if (timer != null) {
      timer.cancel();
      LOGGER.debug("Timer cancelled");
    }
    // Ending any request lifts the shared block for all requests.
    generalRqstLock.set(false);
    pdCalls.clear();

    // The subclass hook runs last, after the timer is stopped and the calls are cleared.
    this.onTransactionEnd();
  }

  @Override
  public String toString() {
    StringBuilder res = new StringBuilder("REQUEST:" + getKey() + "\n");
    if (pdCalls != null) {
      res.append("pdCalls[" + this.pdCalls.size() + "]:\n");
      for (PDCall call : pdCalls) {
        res.append(call + "\n");
      }
    }

    res.append(";seqNum:" + sequenceNum + ";publishable:" + publishable + ";error:" + error);
    res.append(";priority:" + priority);
    return res.toString();
  }

  /**
   * Method that returns the timestamp related (preferably) to the instant of
   * time at which this requests is actually toward the field (i.e. Dory
   * layers).
   * 
   * @return the time-stamp of this S2D request in milliseconds
   */
  public long getTimestampWhenSent() {
    return this.getTimestamp();
  }

  /**
   * This method is to be overridden when necessary to perform specific
   * operations on the end of a WSNTransaction
   */
  protected void onTransactionEnd() {};

  /**
   * Method that either the users or Dory need to queue for some reason. This
   * value should be returned by concrete implementations.
   * 
   * @return <code>true</code> in case this request has been queued for some
   *         reason that needs to be looked at at a later stage
   */
  public boolean isDelayedEnqueueing() {
    return this.delayedEnqueueing;
  }

  protected void setDelayedEnqueueing(boolean delayedEnqueueing) {
    this.delayedEnqueueing = delayedEnqueueing;
  }

  /**
   * This method is to be called before a WSNRequest is actually dispatched to
   * the field in order to decide whether to proceed or not depending on some
   * sort of condition
   * 
   * @return
   *         <ul>
   *         <li><code>True</code> if this S2D request is supposed to be actually
   *         dispatched</li>
   *         <li><code>False</code>, otherwise</li>
   *         </ul>
   */
  public boolean isReadyToDispatch(Object... args) {
    return true;
  }

  public Date getDelayedEnqueueingDate() {
    return delayedEnqueueingDate;
  }

  public void setDelayedEnqueueingDate(Date delayedEnqueueingDate) {
    this.delayedEnqueueingDate = delayedEnqueueingDate;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}
