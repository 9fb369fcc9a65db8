/*
 * Holds a policy type, timing, tolerance and flag settings, plus optional MAC and network
 * addresses, range, profile and object identifiers. The bean is rendered as JSON by toString and
 * mapped to XML by JAXB. The eight-argument constructor sets only the policy and timing fields, so
 * the addresses, range, profileId and objectId come from setters and otherwise stay null or zero.
 * equals uses equalsObj for object fields and canEqual for subclass symmetry. getDeviceAddress and
 * getProtocolAddress give the addresses as strings but are kept out of both serialized forms.
 */
package com.sap.iotservices.ws.endpoints.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.node.ObjectId;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "ACSIVitalityPolicy", namespace = "http://com.sap.iotservices.ws.endpoints.wrappers/")
public class ACSIVitalityPolicy {

	/**
	 * A Logger object.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ACSIVitalityPolicy.class);
	/**
	 * ObjectMapper from JSON to POJO and viceversa
	 */
	private static final ObjectMapper jsonMapper = new ObjectMapper();

	private e_vitalityPolicy policyType;
	private long reportingTime;
	private boolean generatePingReq;
	private float tolerance;
	private boolean useStdDeviation;
	private long strokingTime;
	private int missingAfterMiss;
	private long burstDelta;

	// Extra-selection types but not injective
	private MacAddress mac;
	/**
	 * Like mac, these are set only through setters; equals compares the object ones through
	 * equalsObj, so two nulls match.
	 */
	private NwkAddress nsap;
	private int range;
	private int profileId;
	private ObjectId objectId;

	/**
	 * Lets JAXB and Jackson create an empty instance; every field starts null, zero or false.
	 */
	public ACSIVitalityPolicy(){
	}

	/**
	 * tolerance arrives as a long but is stored in a float, so large values can round: 16777217 is
	 * stored as 16777216.
	 */
	public ACSIVitalityPolicy(e_vitalityPolicy policyType, long reportingTime, boolean generatePingReq, long tolerance, boolean useStdDeviation, long strokingTime, int missingAfterMiss, long burstDelta) {
		this.policyType = policyType;
		this.reportingTime = reportingTime;
		this.generatePingReq = generatePingReq;
		this.tolerance = tolerance;
		this.useStdDeviation = useStdDeviation;
		this.strokingTime = strokingTime;
		this.missingAfterMiss = missingAfterMiss;
		this.burstDelta = burstDelta;
	}

	public e_vitalityPolicy getPolicyType() {
		return policyType;
	}

	public void setPolicyType(e_vitalityPolicy policy) {
		this.policyType = policy;
	}

	public float getTolerance() {
		return this.tolerance;
	}

	/**
	 * Takes a float directly, so a fractional tolerance such as 0.5 can be set only here, not
	 * through the constructor.
	 */
	public void setTolerance(float f) {
		this.tolerance = f;
	}

	public long getReportingTime() {
		return reportingTime;
	}

	public void setReportingTime(long reportingTime) {
		this.reportingTime = reportingTime;
	}

	public boolean isUseStdDeviation() {
		return useStdDeviation;
	}

	public void setUseStdDeviation(boolean useStdDeviation) {
		this.useStdDeviation = useStdDeviation;
	}

	public long getStrokingTime() {
		return strokingTime;
	}

	public void setStrokingTime(long strokingTime) {
		this.strokingTime = strokingTime;
	}

	public int getMissingAfterMiss() {
		return missingAfterMiss;
	}

	public void setMissingAfterMiss(int missingAfterMiss) {
		this.missingAfterMiss = missingAfterMiss;
	}

	public boolean isGeneratePingReq() {
		return generatePingReq;
	}

	public void setGeneratePingReq(boolean generatePingReq) {
		this.generatePingReq = generatePingReq;
	}

	public long getBurstDelta() {
		return burstDelta;
	}

	public void setBurstDelta(long burstDelta) {
		this.burstDelta = burstDelta;
	}

	@Override
	public String toString(){
		try {
			// Jackson serializes every getter-backed property, including mac, nsap and objectId;
			// if any of them cannot be mapped, the error is logged at debug and an empty string is
			// returned.
			String json = jsonMapper.writeValueAsString(this);
			return json;
		}
		catch(Exception e){
			LOGGER.debug("Exception building the json string for REST ws invocation.", e);
			return "";
		}
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		// Equality compares policyType, the timing and flag fields, mac, nsap, objectId, range
		// and profileId.
		if(obj instanceof ACSIVitalityPolicy) {
			ACSIVitalityPolicy other = (ACSIVitalityPolicy) obj;
			// Asking the other object's canEqual lets a subclass that overrides it refuse
			// equality, so a.equals(b) and b.equals(a) agree.
			if(!other.canEqual(this)) {
				return false;
			}	
			// A null policy type matches only another null.
			if(!equalsObj(policyType, other.policyType)) {
				return false;
			}
			if((reportingTime != other.reportingTime) || (generatePingReq != other.generatePingReq)
					|| (tolerance != other.tolerance) || (useStdDeviation != other.useStdDeviation)
					|| (strokingTime != other.strokingTime) || (missingAfterMiss != other.missingAfterMiss) 
					|| (burstDelta != other.burstDelta)
					|| !equalsObj(mac, other.mac)
					|| !equalsObj(nsap, other.nsap)
					|| !equalsObj(objectId, other.objectId)
					|| range != other.range
					|| profileId != other.profileId) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Two nulls are equal, a single null is not, and otherwise the first object's own equals
	 * decides.
	 */
	private static boolean equalsObj(Object o1, Object o2) {
		if(o1 == null) {
			return o2 == null;
		}
		if(o2 == null) {
			return false;
		}
		return o1.equals(o2);
	}

	@Override
	public int hashCode() {
		// hashCode leaves out tolerance but adds profileId, which equals also compares, so equal
		// objects hash the same.
		int result = policyType != null ? policyType.hashCode() : 0;
		// Each long field is folded into an int by XORing its high and low halves, and each
		// boolean counts as 1 or 0.
		result = 31 * result + (int) (reportingTime ^ (reportingTime >>> 32));
		result = 31 * result + (generatePingReq ? 1 : 0);
		result = 31 * result + (useStdDeviation ? 1 : 0);
		result = 31 * result + (int) (strokingTime ^ (strokingTime >>> 32));
		result = 31 * result + missingAfterMiss;
		result = 31 * result + (int) (burstDelta ^ (burstDelta >>> 32));
		result = 31 * result + (mac != null ? mac.hashCode() : 0);
		result = 31 * result + (nsap != null ? nsap.hashCode() : 0);
		result = 31 * result + range;
		result = 31 * result + profileId;
		result = 31 * result + (objectId != null ? objectId.hashCode() : 0);
		return result;
	}

	/**
	 * True for this class and any subclass; equals calls it on the other object rather than on
	 * this one.
	 */
	public boolean canEqual(Object obj) {
		return obj instanceof ACSIVitalityPolicy;
	}
	
	public MacAddress getMac() {
		return mac;
	}

	public void setMac(MacAddress mac) {
		this.mac = mac;
	}

	@XmlTransient
	@JsonIgnore
	public String getDeviceAddress() {
		// Returns null when no MAC is set, otherwise the MacAddress's own string form; the
		// annotations keep it from being written as an extra property beside mac.
		return mac != null ? mac.toString() : null;
	}
		
	public NwkAddress getNsap() {
		return nsap;
	}
	
	@XmlTransient
	@JsonIgnore
	public String getProtocolAddress() {
		// Returns null when nsap is unset, otherwise its string form; like getDeviceAddress, it is
		// excluded from XML and JSON.
		return nsap != null ? nsap.toString() : null;
	}

	public void setNsap(NwkAddress nsap) {
		this.nsap = nsap;
	}

	public int getRange() {
		return range;
	}

	public void setRange(int range) {
		this.range = range;
	}

	public int getProfileId() {
		return profileId;
	}

	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}

	public ObjectId getObjectId() {
		return objectId;
	}

	public void setObjectId(ObjectId objectId) {
		this.objectId = objectId;
	}
}
