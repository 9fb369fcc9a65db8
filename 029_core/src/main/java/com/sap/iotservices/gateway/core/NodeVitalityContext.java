package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.gateway.devicemanager.IDeviceManagerAsyncInternal;
import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.e_vitalityPolicy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The NodeVitalityContext class drives all the vitality context management
 * for the DoryNode object.
 * It is responsible for monitoring the last time a node has communicated
 * with the gateway and it goes into the criticalState if it is late from
 * its reporting time and isOffline if it has missed its reporting time
 * for some times in succession.
 */
public class NodeVitalityContext implements IDiagnosticable {
	
	private static final Logger LOGGER = LoggerFactory
			.getLogger(NodeVitalityContext.class);

	/**
	 * minimum amount of samples to calculate an average
	 */
	private final int TRAINING_MIN_TIMESTAMPS = 5;
	
	/**
	 * Average window length 
	 */
	private final int MAX_ARRAY_SIZE = 60;
	
	/**
	 * Maximum timespan between two timestamps that is taken into the average
	 */
	private final int TOO_LONG_TIMESPAN = 1471228928; 
	
	/**
	 * Tolerance is a fraction of variation of the reporting time that we accept
	 * before the node is set to critical state
	 */
	private AtomicReference<Float> tolerance;

	/**
	 * In case of negative check for presence (no data sent by node)
	 * The counter of configured clock ticks before the node is considered
	 * missing in the network
	 */
	private AtomicInteger maxNodeMiss;

	/**
	 * Remaining misses before the node is set offline; it is decremented
	 * on every miss and reset to maxNodeMiss when the node reports in time
	 */
	private AtomicInteger miss_counter;

	/**
	 * Burst Delta specifies the amount of time that shall be considered
	 *  valid between two consecutive messages of the node
	 * events that occur below the BurstDelta are ignored.
	 */
	private AtomicInteger burstDelta;

	/**
	 * during boot time, the node is evaluated for a fixed number of samples
	 * that are necessary to get the MeanReportTime
	 *  trainingState keeps true during this process,
	 */
	private AtomicBoolean trainingState;
	
	/**
	 * when the policy is changed during runtime, we must remember to
	 * reset the training period
	 */
	private void setTrainingState(boolean value){
		trainingState.set(value);
	}
	
	/**
	 * When we can certainly say that the node has not reported for a time
	 * interval significantly higher than MeanReportTime
	 * then we set the flag criticalState
	 */
	private AtomicBoolean criticalState;
	
	/**
	 * When we can certainly say that the node has not reported for a time
	 * interval considerably higher than MeanReportTime
	 * for at least the number of times that is defined by the
	 * configurations
	 * we finally set the kind of death: isOffline
	 */
	private AtomicBoolean isOffline;
	
	/**
	 * The mean report time shall be calculated from a list of timestamps
	 * gathered from successive notifications from the node
	 */
	private List<Date> timestamps;
	
	/**
	 * Absolute timestamps allow us to keep track of subsequent
	 * notifications, but they are useless in front of a
	 * random checkup: for that purpose, we keep trace of the
	 * last known timestamp
	 */
	private AtomicReference<Date> lastCheckTimestamp;
	
	/**
	 * The local Server Machine Time Last frame must be recorded
	 *  to calculate the node vital status
	 */
	private AtomicReference<Date> localTimeLastFrame;
	
	/**
	 * The mean report time shall be calculated from a list of timespans
	 * expressed in ms gathered from successive notifications from the node
	 * timespans are calculated as deltas between consequent timestamps
	 */
	private List<Long> timeSpans;
	
	/**
	 * The current calculated average reporting time in ms
	 */
	private AtomicInteger meanReportTime;
	
	/**
	 * The current calculated average reporting time standard deviation
	 */
	private AtomicReference<Float> reportTimeStandardDev;
	
	/**
	 * User configured data reporting time
	 */
	private Integer exactReportTime;

	private AtomicReference<String> deviceAddress;
	
	/**
	 * keeps a record of the last calculated delta
	 * used for data bursts debugging purpose 
	 */
	public AtomicLong lastDelta;

	/**
	 * The vitality policy applied to this node
	 */
	private AtomicReference<ACSIVitalityPolicy> policy;
	
	
	/**
	 * if the User does not know the real reporting time of the device
	 * then we force the node evaluation with std deviation
	 * When we can certainly say that the node has not reported for a time
	 * interval significantly higher than MeanReportTime
	 * then we set the flag criticalState
	 */
	private AtomicBoolean useStdDeviation;
	
	/**
	 * the first Node Vitality State has empty collections of Data
	 * @param deviceAddress This is the Device Address of the parent DoryNode 
	 * @param policy the NodeVitalityContext must be built with
	 * a VitalityPolicy
	 */
	public NodeVitalityContext(String deviceAddress, ACSIVitalityPolicy policy){
			
		// The constructor dereferences the policy, so a null policy throws here.
		this.policy = new AtomicReference<ACSIVitalityPolicy>(policy);
		
		maxNodeMiss = new AtomicInteger(policy.getMissingAfterMiss());
		miss_counter = new AtomicInteger(policy.getMissingAfterMiss());
		
		//only the DATA TRAINING policy starts in training state
		if(policy.getPolicyType().equals(e_vitalityPolicy.DATA_TRAINING)){
			// Only DATA_TRAINING starts with a zero mean that is learned from samples. The other
			// policies take the configured reporting time directly.
			trainingState = new AtomicBoolean(true);
		}
		else trainingState = new AtomicBoolean(false);
		
		useStdDeviation = new AtomicBoolean(policy.isUseStdDeviation());
		criticalState  = new AtomicBoolean(false);
		isOffline = new AtomicBoolean(false);
		
		burstDelta = new AtomicInteger((int)policy.getBurstDelta()); 
		tolerance = new AtomicReference<Float>(policy.getTolerance());
		
		lastCheckTimestamp = null;
		localTimeLastFrame = null;
        
        this.deviceAddress = new AtomicReference<String>(deviceAddress);
        
        timestamps = Collections.synchronizedList(new ArrayList<Date>());
        timestamps.clear();
        timeSpans = Collections.synchronizedList(new ArrayList<Long>());
        timeSpans.clear();
        
        if(policy.getPolicyType().equals(e_vitalityPolicy.DATA_TRAINING)){
        	meanReportTime = new AtomicInteger(0);
        } else {
        	meanReportTime = new AtomicInteger((int)policy.getReportingTime());
        }
        reportTimeStandardDev = new AtomicReference<Float>(0f);
        this.exactReportTime = 0;
        lastDelta = new AtomicLong(0L);  
    }
	
	private boolean printed = false;
	
	/**
	 * Checks if the DoryNode is vital or not. A miss sets the critical
	 *  state and decrements the miss counter; when the counter reaches
	 *  zero the DoryNode is set offline, following the DoryNode
	 *  configurable policy.
	 * @param d - timestamp of the time instant where the check is done
	 * @return boolean - the rough evaluation of the vitality
	 */
	public synchronized boolean asyncronousCheck(Date d){
		boolean ret = false, resetCriticalState=false;
		// if the policy is off then this method always returns true
		if(getPolicyType().equals(e_vitalityPolicy.OFF)){
			//maybe the node has been set to "off" policy in this last iteration 
			//and therefore it it must be declared as "online"
			if(isOffline()) {
				// setIsOffline only changes the flag after the device manager accepts the update.
				// If the service or the topology device is missing, the node stays offline and
				// this branch runs again on the next check.
				setIsOffline(false);
				setCriticalState(false);
				setMiss_counter(getMaxNodeMiss());
				timeSpans.clear();
				timestamps.clear();
			}
			return true;
		}

		//if the node as already been declared as isOffline, then this method shall return false
		if(isOffline()) return false;
		
		
		// The debug block is printed at most once per minute: it fires in the first half of a
		// minute and is re-armed after second 30. This relies on the method being called at least
		// once in each half.
		if(Calendar.getInstance().get(Calendar.SECOND) <= 30 && !printed){
			printed = true;
			LOGGER.debug("current node is " + deviceAddress);
			LOGGER.debug("current node average: " + Integer.toString(getMeanReportTime()));
			LOGGER.debug("current node std dev: " + Float.toString(getReportTimeStandardDev()));
			if(getLastCheckTimestamp() != null)
				LOGGER.debug("current node last check: " + getLastCheckTimestamp().toString());
		}
		else if (Calendar.getInstance().get(Calendar.SECOND) > 30) printed = false;
		
		//if the node has never sent any data, the following check is ignored
		
		if((getLocalTimeLastFrame() != null) && (getMeanReportTime()!=0)){
			//the std deviation is used when enabled and available, otherwise the tolerance
			if (getMeanReportTime()!=0){
				// DATA_REP_TIME always uses the tolerance band, as do the other policies when the
				// standard deviation is disabled or still 0.
				if (getPolicyType().equals(e_vitalityPolicy.DATA_REP_TIME) || 
						(!isUseStdDeviation() || getReportTimeStandardDev()==0)){
					// A tolerance of 0 is replaced by 0.5, so with a mean of 10000 ms a check
					// fails once more than 15000 ms have passed since the last frame.
					if (getTolerance()==0) setTolerance(new Float(0.5)); //static tolerance set to 50%
					// The delta is measured against the local receive time of the last frame, not
					// the node's own timestamp, so clock skew between node and gateway does not
					// count.
					lastDelta.set(Math.abs(d.getTime() - getLocalTimeLastFrame().getTime()));
					if (lastDelta.get() > 
							getMeanReportTime() *(1+getTolerance())){
						LOGGER.debug("Last delta greater than reporting Time adjusted by std deviation:");
						LOGGER.debug("Last delta = "+lastDelta.get()+";MeanReportTime="+
								getMeanReportTime()+";tolerance="+getTolerance());
						ret = false;
					}
					else {
						ret = true;
						resetCriticalState=true;
					}
				}
				else { 	
					// With a mean of 10000 ms and a standard deviation of 500, a miss is declared
					// after more than 11500 ms.
					if(Math.abs(d.getTime() - getLocalTimeLastFrame().getTime()) > (getMeanReportTime() 
							+ (3*getReportTimeStandardDev()))){
						LOGGER.info("No tolerance was specified by the user, the standard deviation is used:");
						LOGGER.info("Date of check - LocalTimeLastFrame = "+
								(d.getTime() - getLocalTimeLastFrame().getTime()));
						LOGGER.info("MeanReportTime + 3 * ReportTimeStandardDev="+
								(getMeanReportTime() + (3*getReportTimeStandardDev())));
						ret = false;
					}
					else {
						ret = true;
						resetCriticalState=true;
					}
				}
			}
		}
		else ret = true;
		// A miss is only possible when a frame has been received, so getLocalTimeLastFrame is not
		// null in this block.
		if(!ret){
			LOGGER.debug("Node miss detected");
			LOGGER.debug("Now ms count is: " + d.getTime()   + " - last registered time is " + getLocalTimeLastFrame().getTime() );
			LOGGER.debug("Delta is then: " + (d.getTime() - getLocalTimeLastFrame().getTime() ));
			LOGGER.debug("Average delta is " + getMeanReportTime());
			LOGGER.info("Device " + deviceAddress + ": critical state, counter value is " + getMiss_counter());
			setCriticalState(true);
			DecrementMissCounter();
			// With maxNodeMiss = 3, the third consecutive miss sets the node offline. A successful
			// check in between resets the counter.
			if(getMiss_counter() <= 0){
				setIsOffline(true);
			}
		}
		// A check within the limit clears the critical state and restores the full miss budget.
		if(resetCriticalState){
			setCriticalState(false); 
			setMiss_counter(getMaxNodeMiss());
		}
		return ret;
	}
	
	/**
	 * Resets the context: the node status returns to online and the
	 * training period starts again.
	 */
	public void CleanContext(){
		setTrainingState(true);
		setCriticalState(false);
		setIsOffline(false);
        setLastCheckTimestamp(null);
        // The lists are replaced rather than cleared in place. The miss counter and
        // exactReportTime are left unchanged.
        timestamps = Collections.synchronizedList(new ArrayList<Date>());
        timestamps.clear();
        timeSpans = Collections.synchronizedList(new ArrayList<Long>());
        timeSpans.clear();
        // The mean is set directly because setMeanReportTime rejects 0. A zero mean disables the
        // timing check until a new average exists.
        meanReportTime.set(0);
        setReportTimeStandardDev(0);
	}

	/**
	 * This method is called when an exact reporting time for the
	 * DoryNode has been provided by the User. In that case,
	 * we limit the wait time to the Configured exact value.
	 * @param   newReportingTime The new exact node reporting time 
	 */
    public void CleanContext(int newReportingTime){
    	// Zero or negative values are rejected, so a configured reporting time is always positive.
    	if(newReportingTime <= 0){
    		LOGGER.warn("CleanContext cannot accept a reporting time equals to zero");
    		return;
    	}
    	timestamps.clear();
    	timeSpans.clear();
    	setMeanReportTime(newReportingTime);
    	setReportTimeStandardDev(0);
        exactReportTime = newReportingTime;
	}	
	/**
	 * This method is called when data notifications come from the node
	 * It shall update all the necessary information about the node data
	 * distribution along the time in order to compute the most precise average 
	 * and std deviation
	 * @param evt : Associated event code, currently unused
	 */
	public void updateContext(Date timeStamp, eventCode evt){
		
		if(timeStamp == null) return;
		Date dummyDate = null;
		
		// The last timestamp is read under the list's lock, because size and get must be
		// consistent with concurrent adds and removes.
		if(!timestamps.isEmpty()){
		    synchronized(timestamps){
		    	dummyDate = timestamps.get(timestamps.size()-1);
		    }
		}
		 if(timestamps.isEmpty() || 
	        (dummyDate!=null && timeStamp.getTime()-dummyDate.getTime() > getBurstDelta())){
	        timestamps.add(timeStamp);
	        // The window is capped at MAX_ARRAY_SIZE timestamps by dropping the oldest.
	        while(timestamps.size() > MAX_ARRAY_SIZE){
	            if (timestamps.remove(0)==null){
	            	//for debugging
	            	LOGGER.error("memory leak in timestamps collection");
	            }
	        }
	        
	        // Averages are learned only under DATA_TRAINING, and only when no exact reporting time
	        // has been configured.
	        if(getExactReportTime() <= 0 && getPolicyType().equals(e_vitalityPolicy.DATA_TRAINING))
	        	calculateAverage();
	        
	        if (getMeanReportTime()!=0) { 
	        	setTrainingState(false);
	        }
        setLocalTimeLastFrame(Calendar.getInstance().getTime());
       	setLastCheckTimestamp(timeStamp);
        }
		// Any frame, even one filtered as a burst, brings an offline node back online and restarts
		// sample collection.
		if(isOffline()){
			//we must mark the node as online, this happens when we receive a 
			//fresh notification from an offline node
			
			setIsOffline(false);
			setCriticalState(false);
			setMiss_counter(getMaxNodeMiss());
			timeSpans.clear();
			timestamps.clear();
		}
	}
	
	/**
	 * This method calculates the current node's Reporting time in ms
	 * and its standard deviation
	 */
	private void calculateAverage(){
		//if the node is not offline and it is not in critical state
		//then we need to add averages and deviations for the node
		if(!isOffline() && !isCriticalState()){
    		// Averages are only computed once more than five timestamps are held, so the first
    		// five spans after a reset leave meanReportTime at 0 and the liveness check in
    		// asyncronousCheck is skipped.
    		if(timestamps.size() > TRAINING_MIN_TIMESTAMPS){
                synchronized(timestamps){
	    			Iterator<Date> i = timestamps.iterator();
	    			Iterator<Date> next = timestamps.iterator();
	    			next.next();
	
	    			//TODO: in order to make this more efficient
	    			//we could calculate the mean
	    			//we do not need to consider the standard deviation at all times
	    			while(next.hasNext()){
	    				// The two iterators walk the list one element apart, so each pass yields
	    				// the span between consecutive timestamps. Six timestamps give five spans.
	    				Date d2 = next.next();
	    				Date d1 = i.next();
	    				long timeSpan = d2.getTime() - d1.getTime();
	    				// Spans of zero or less, or of TOO_LONG_TIMESPAN ms or more, are dropped
	    				// so out-of-order timestamps and long gaps do not skew the mean.
	    				if(timeSpan>0 && timeSpan<TOO_LONG_TIMESPAN){
	    					// Every call appends spans for all adjacent pairs in the window, so
	    					// the same pair is added again on later calls. The list is trimmed to
	    					// MAX_ARRAY_SIZE only at the end of this method.
	    					timeSpans.add(timeSpan);
	                   	}
	    			}
	            }
               	long accumulator=0;
               	long numberOfTimeSpans=0;
               	
               	synchronized(timeSpans){
                   	Iterator<Long> tsi = timeSpans.iterator();
                   	while(tsi.hasNext()) accumulator+= (tsi.next());
                   	numberOfTimeSpans=timeSpans.size();
               	}
               	
               	if(numberOfTimeSpans > 0){
               		// Integer division truncates the mean, so spans of 1000, 1000 and 1001 ms give
               		// 1000. A zero result is not stored by setMeanReportTime.
               		setMeanReportTime((int)(accumulator/numberOfTimeSpans));
               	}
               	accumulator = 0;
               	numberOfTimeSpans = 0;
               	 synchronized(timeSpans){
	               	Iterator<Long> tsi = timeSpans.iterator();
					while(tsi.hasNext()){
							//calculating variance
							//difference to average
							long tmp = tsi.next() - getMeanReportTime();
							//square it
							tmp *= tmp;
							//sum it
							accumulator += tmp; 
					}
					numberOfTimeSpans = timeSpans.size();
              	}
	           	if(numberOfTimeSpans > 0){
	           		// the absolute value keeps the square root
	           		// argument from being negative
	           		setReportTimeStandardDev(
	           				(int)Math.sqrt(Math.abs(accumulator/numberOfTimeSpans)));
	           	}
    		}
			// Trimming from index 0 drops the oldest spans first and keeps at most MAX_ARRAY_SIZE
			// of them for the next average.
			while(timeSpans.size() > MAX_ARRAY_SIZE){
				if(timeSpans.remove(0) == null) LOGGER.error("memory leak in timeSpans collection");
			}
    	}	
	}

	
	public int getBurstDelta() {
		return burstDelta.get();
	}

	public void setBurstDelta(int burstDelta) {
		if(burstDelta < 0) 
			LOGGER.error("Cannot set a negative burstDelta:" + burstDelta);
		else this.burstDelta.set(burstDelta);
	}
	
	private Date getLocalTimeLastFrame() {
		if(localTimeLastFrame != null)
			return localTimeLastFrame.get();
		else return null;
	}

	private void setLocalTimeLastFrame(Date localTimeLastFrame) {
		if(localTimeLastFrame!=null){
			if(this.localTimeLastFrame != null)
				this.localTimeLastFrame.set(localTimeLastFrame);
			else this.localTimeLastFrame = new AtomicReference<Date>(localTimeLastFrame);
		}
		else this.localTimeLastFrame = null;
	}
	
	public Date getLastCheckTimestamp(){
		if(lastCheckTimestamp==null) return null;
		else return lastCheckTimestamp.get();
	}
	
	private void setLastCheckTimestamp(Date value){
		if(value != null){
			if(lastCheckTimestamp == null)
				lastCheckTimestamp = new AtomicReference<Date>(value);
			else lastCheckTimestamp.set(value);
		}
		else lastCheckTimestamp = null;
	}

	private int getMeanReportTime() {
		return meanReportTime.get();
	}

	private void setMeanReportTime(int value) {
		// Zero or negative values are logged and ignored, so the previous mean is kept.
		if(value<=0) LOGGER.error("Cannot set a negative or zero value:" + value);
		else meanReportTime.set(value);
	}

	public float getReportTimeStandardDev() {
		return reportTimeStandardDev.get();
	}

	private void setReportTimeStandardDev(float reportTimeStandardDev) {
		if(reportTimeStandardDev<0) 
			LOGGER.error("Cannot set a negative reportTimeStandardDev:" + reportTimeStandardDev);
		else this.reportTimeStandardDev.set(reportTimeStandardDev);
	}

	public int getExactReportTime() {
		return exactReportTime;
	}

	public void setExactReportTime(int exactReportTime) {
		if(exactReportTime<=0) 
			LOGGER.error("Cannot set a negative or zero exactReportTime:" + exactReportTime);
		else{
			this.exactReportTime = exactReportTime;
			// Setting an exact reporting time also replaces the mean and clears the collected
			// samples.
			CleanContext(exactReportTime);
		}
	}

	public boolean isCriticalState() {
		return criticalState.get();
	}

	private void setCriticalState(boolean value) {
		this.criticalState.set(value);
	}

	public boolean isOffline(){
		return isOffline.get();
	}
	
	public void setOffline(){
		setIsOffline(true);
	}
	
	/**
	 * The local offline flag follows the device manager. It changes only when the asynchronous
	 * update call does not throw, and it stays as it was when the service or the topology device
	 * is unavailable.
	 */
	private void setIsOffline(boolean status){
		IDeviceManagerAsyncInternal deviceManagerAsyncService = DoryStateManager.getDeviceManagerAsyncService();
		
		if(deviceManagerAsyncService == null) {
			LOGGER.error("Cannot update status for device " + getDeviceAddress() + ": Device Manager service not available");
			return;
		}
		
		Device topologyDevice = DoryStateManager.getTopologyService().getDevice(getDeviceAddress());
		
		
		if(topologyDevice == null) {
			LOGGER.error("Cannot update status for device " + getDeviceAddress() + ": device does not exist in topology");
			return;
		}
		
		Device device = new Device();
		device.setAlternateId(getDeviceAddress());
		device.setOnline(!status);
		
		try {
			deviceManagerAsyncService.addDeviceAsync(device);
			isOffline.set(status);
			LOGGER.info("Device " + device.getAlternateId() + " is now " + (status ? "offline" : "online"));
		} catch (Exception e) {
			LOGGER.info("Exception raised while updating device status: " + e.getMessage(), e);
		}
	}

	public String getDeviceAddress() {
		return deviceAddress.get();
	}

	public boolean isTrainingState() {
		return trainingState.get();
	}
	
	public boolean isUseStdDeviation() {
		return useStdDeviation.get();
	}

	public int getMaxNodeMiss() {
		return maxNodeMiss.get();
	}

	public void setMaxNodeMiss(int maxNodeMiss) {
		this.maxNodeMiss.set(maxNodeMiss);
	}

	private void DecrementMissCounter(){
		miss_counter.decrementAndGet();
	}
	
	private int getMiss_counter() {
		return miss_counter.get();
	}

	private void setMiss_counter(int miss_counter) {
		this.miss_counter.set(miss_counter);
	}

	public Float getTolerance() {
		if(tolerance==null) return (float)0;
		else return tolerance.get();
	}
	
	public ACSIVitalityPolicy getPolicy() {
		if(policy==null) return null;
		else return policy.get();
	}
	
	public e_vitalityPolicy getPolicyType(){
		if(policy==null) return null;
		else return policy.get().getPolicyType();
	}
	
	public void setTolerance(float tolerance) {
		// Values above 1 are silently ignored, so the band is at most twice the mean report time.
		if (tolerance>1)	return;	//tolerance is a fraction, values above 1 are rejected
		if(this.tolerance!=null)
			this.tolerance.set(tolerance);
		else this.tolerance = new AtomicReference<Float>(tolerance);
	}
	
	public void setVitalityPolicy(ACSIVitalityPolicy policy){
		if(policy==null) return ;
		if(this.policy!=null)
			this.policy.set(policy);
		else this.policy = new AtomicReference<ACSIVitalityPolicy>(policy);
	}

	@Override
	public QueueSnapshot[] getQueueStats() {
		if (timestamps == null || timeSpans == null) return null;
		QueueSnapshot qs1=new QueueSnapshot("timeSpans",timeSpans.size());
		QueueSnapshot qs2=new QueueSnapshot("timestamps",timestamps.size());
		qs1.setOwner(deviceAddress.get());
		qs2.setOwner(deviceAddress.get());
		QueueSnapshot qsa[]={qs1,qs2};
		return qsa;
	} 

	@Override
	public String getAdditionalStats() {
		return null;
	}
	
	public synchronized void updatePolicy(ACSIVitalityPolicy newPolicy) {
		// Fresh atomic holders are installed instead of setting the existing ones, and the miss
		// counter is left as it is. Switching to DATA_TRAINING restarts the training period.
		policy = new AtomicReference<ACSIVitalityPolicy>(newPolicy);
		maxNodeMiss = new AtomicInteger(newPolicy.getMissingAfterMiss());
		useStdDeviation = new AtomicBoolean(newPolicy.isUseStdDeviation());
		burstDelta = new AtomicInteger((int)newPolicy.getBurstDelta()); 
		tolerance = new AtomicReference<Float>(newPolicy.getTolerance());
		if(newPolicy.getPolicyType().equals(e_vitalityPolicy.DATA_TRAINING)){
        	meanReportTime = new AtomicInteger(0);
        	exactReportTime = 0;
        	setTrainingState(true);
        } else {
        	meanReportTime = new AtomicInteger((int)newPolicy.getReportingTime());
        }
		
		LOGGER.info("New ACSIVitalityPolicy set for node " + deviceAddress.get() + ": " +  newPolicy);
	}

}
