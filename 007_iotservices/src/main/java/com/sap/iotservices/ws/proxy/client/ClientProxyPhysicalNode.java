/*
 * Wraps an XMLBeans physical-node document as a node proxy. The node getters read fields of the
 * wrapped node element, and each field setter writes into it and then refreshes the inherited
 * xmlStr cache from the document's current XML text, so the cache and the tree stay in step.
 * Optional elements are checked with isSet first and come back as null, zero, false or an unknown
 * constant when absent. A frame parser turns the stored MAC and NSAP strings into address objects
 * and builds the node identifier. The node can be rebuilt from XML through setXmlStr or from JSON
 * through fromJSONString, and is written out through toJSONObj.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.nodeinfo.batteryLevel;
import com.sap.iotservices.nodeinfo.pwrSrc;
import com.sap.iotservices.nodeinfo.wakeupPolicy;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.OperationStatus;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.ws.proxy.PhysicalNodeDocument;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONObject;

/**
 * This is the JAXB root element. The getters marked XmlTransient are kept out of JAXB binding, and
 * the nested Adapter lets JAXB handle values typed as IProxyPhysicalNode through this class.
 */
@XmlRootElement(name = "ClientProxyPhysicalNode", namespace="http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyPhysicalNode extends ClientGenericProxy implements IProxyPhysicalNode{
	private static final long serialVersionUID = -3830292772183217492L;

	/**
	 * Bridges the interface type and this class for JAXB without converting anything: the same
	 * object is passed through in both directions. marshal casts, so an IProxyPhysicalNode of any
	 * other class throws ClassCastException.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyPhysicalNode, IProxyPhysicalNode> {
		@Override
		public IProxyPhysicalNode unmarshal(ClientProxyPhysicalNode v) {
			return v;
		}

		@Override
		public ClientProxyPhysicalNode marshal(IProxyPhysicalNode v) {
			return (ClientProxyPhysicalNode) v;
		}
	}

	/**
	 * This is the live node element inside xmlObjDoc, and every node getter and setter
	 * dereferences it. It is set by the one-argument constructor, the document constructor with a
	 * non-null document, setXmlStr or fromJSONString, and one of these must run before node fields
	 * are used.
	 */
	protected PhysicalNodeDocument.PhysicalNode xmlObj = null;
	/**
	 * This is the owning document. Its xmlText() is what refreshes the inherited xmlStr cache
	 * after each change.
	 */
	protected PhysicalNodeDocument xmlObjDoc = null;
	/**
	 * Turns stored address strings into MacAddress and NwkAddress values and builds NodeIdentifier
	 * values. When it is null, the address getters return null or an empty string instead.
	 */
	private IJMSFrameParser frameFactory = null;
	
	/**
	 * Leaves xmlObj and xmlObjDoc null, so setXmlStr or fromJSONString must run before any node
	 * getter or setter, or those calls throw NullPointerException.
	 */
	public ClientProxyPhysicalNode() {
		super();
	}
	/**
	 * Starts with an empty node element inside a new document, so setters can fill it right away.
	 */
	public ClientProxyPhysicalNode(IJMSFrameParser frameFactory) {
		super();
		this.frameFactory = frameFactory;
		xmlObjDoc = PhysicalNodeDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewPhysicalNode();
	}
	/**
	 * Hands the XML text to the inherited parseSerializedString with a null second argument and
	 * creates no document here directly.
	 */
	public ClientProxyPhysicalNode(IJMSFrameParser frameFactory, String xmlString) {
		super();
		this.frameFactory = frameFactory;
		parseSerializedString(xmlString, null);
	}
	/**
	 * Wraps the given document by reference, so later changes through this proxy also change the
	 * caller's document. A null document leaves both fields null, as the no-argument constructor
	 * does.
	 */
	public ClientProxyPhysicalNode(IJMSFrameParser frameFactory, PhysicalNodeDocument xmlDoc) {
		super();
		this.frameFactory = frameFactory;
		if(xmlDoc == null) {
			return;
		}
		this.xmlObjDoc = xmlDoc;
		this.xmlObj = xmlDoc.getPhysicalNode();
	}

	@XmlTransient
	public IJMSFrameParser getFrameFactory() {
		return frameFactory;
	}

	@Override
	public void setFrameFactory(IJMSFrameParser frameFactory) {
		this.frameFactory = frameFactory;
	}

	/**
	 * Prefers the cached string. Only when it is null or empty is the text rebuilt from the
	 * document, which must then exist.
	 */
	public String getXmlStr() {
		if(Plat1CommonUtils.isNullOrEmpty(super.xmlStr)) {
			return xmlObjDoc.xmlText();
		}
		return super.xmlStr;
	}

	@Override
	public void setXmlStr(String xmlString) {
		// Parsing happens before anything is assigned. On malformed XML the exception is logged
		// and the previous document, node and cached string all stay as they were.
		try {
			xmlObjDoc = PhysicalNodeDocument.Factory.parse(xmlString);
		} catch (XmlException e) {
			LOGGER.error("Error parsing the xml string", e);
			return;
		}
		// The node and cache are updated only after a successful parse. The cache keeps the
		// caller's exact text rather than reserialized output.
		xmlObj = xmlObjDoc.getPhysicalNode();
		super.xmlStr = xmlString;
	}
	@Override
	public int getId() {
		return xmlObj.getId();
	}
	@Override
	public Object getXMLSerialization(boolean withAttachment) {
		return xmlObjDoc.xmlText();
	}
	@Override
	public int getNetworkId() {
		return xmlObj.getIdNetwork();
	}
	@Override
	public String getNetLabel() {
		return xmlObj.getNetLabel();
	}
	@XmlTransient @Override
	public String getLabel() {
		return xmlObj.getLabel();
	}
	@XmlTransient @Override
	public MacAddress getMacAddr() {
		if(xmlObj.getMacAddress() != null && frameFactory != null)
			return frameFactory.getMac(xmlObj.getMacAddress());
		return null;
	}
	@XmlTransient @Override
	public NwkAddress getNsap() {
		if(xmlObj.getNsap() != null && frameFactory != null)
			return frameFactory.getNsap(xmlObj.getNsap());
		return null;
	}
	@XmlTransient @Override
	public short getType() {
		return xmlObj.getType();
	}
	@XmlTransient @Override
	public WSNNodeType getNodeType() {
		return WSNNodeType.convert(getType());
	}
	@XmlTransient @Override
	public Date getLastStatusTime() {
		if(xmlObj.isSetLastStatusTime())
			return new Date(xmlObj.getLastStatusTime());
		return null;
	}
	@XmlTransient @Override
	public Short getWakeupPolicy() {
		if(xmlObj.isSetWakeupPolicy()) 
			return xmlObj.getWakeupPolicy();
		return null;
	}
	@XmlTransient @Override
	public wakeupPolicy getWUPolicy() {
		if(xmlObj.isSetWakeupPolicy())
			return wakeupPolicy.get(xmlObj.getWakeupPolicy());
		return wakeupPolicy.unknown;
	}
	@XmlTransient @Override
	public List<Short> getAvailPwrSrc() {
		return xmlObj.getAvailPwrSrcList();
	}
	@XmlTransient @Override
	public List<pwrSrc> getAvailPwrSources() {
		List<Short> availSrc = getAvailPwrSrc();
		List<pwrSrc> res = new ArrayList<pwrSrc>();
		if(availSrc != null)
			for (short pwr : availSrc)
				res.add(pwrSrc.get(pwr));
		return res;
	}
	@XmlTransient @Override
	public Short getCurrentPwrSrc() {
		// Returns the boxed raw code, or null when unset. getCurPwrSrc maps the unset case to
		// pwrSrc.unknown instead.
		if(xmlObj.isSetCurrentPwrSrc())
			return xmlObj.getCurrentPwrSrc();
		return null;
	}
	@XmlTransient @Override
	public pwrSrc getCurPwrSrc() {
		if(xmlObj.isSetCurrentPwrSrc())
			return pwrSrc.get(xmlObj.getCurrentPwrSrc());
		return pwrSrc.unknown;
	}
	@XmlTransient @Override
	public Short getBatteryLevel() {
		if(xmlObj.isSetBatteryLevel())
			return xmlObj.getBatteryLevel();
		return null;
	}
	@XmlTransient @Override
	public batteryLevel getBatteryLev() {
		if(xmlObj.isSetBatteryLevel())
			return batteryLevel.convert(xmlObj.getBatteryLevel());
		return batteryLevel.unknown;
	}
	@XmlTransient @Override
	public boolean getIsOnline() {
		return xmlObj.getIsOnline();
	}
	@XmlTransient @Override
	public Double getCoordX() {
		// Coordinates are boxed so an absent element reads as null, which the matching setter
		// turns back into an unset element.
		return (xmlObj.isSetCoordX() ? xmlObj.getCoordX() : null);
	}
	@XmlTransient @Override
	public Double getCoordY() {
		return (xmlObj.isSetCoordY() ? xmlObj.getCoordY() : null);
	}
	@XmlTransient @Override
	public Double getCoordZ() {
		return (xmlObj.isSetCoordZ() ? xmlObj.getCoordZ() : null);
	}
	@Override
	public void setCoordX(Double coordX) {
		if(coordX == null) {
			if(xmlObj.isSetCoordX())
				xmlObj.unsetCoordX();
		}
		else xmlObj.setCoordX(coordX);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setCoordY(Double coordY) {
		if(coordY == null) {
			if(xmlObj.isSetCoordY())
				xmlObj.unsetCoordY();
		}
		else xmlObj.setCoordY(coordY);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setCoordZ(Double coordZ) {
		if(coordZ == null) {
			if(xmlObj.isSetCoordZ())
				xmlObj.unsetCoordZ();
		}
		else xmlObj.setCoordZ(coordZ);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@XmlTransient @Override
	public Double getAbsoluteCoordX() {
		// Absolute coordinates are separate elements from the relative ones and follow the same
		// rule that null means unset.
		return (xmlObj.isSetAbsCoordX() ? xmlObj.getAbsCoordX() : null);
	}
	@Override
	public void setAbsoluteCoordX(Double coordX) {
		if(coordX == null) {
			if(xmlObj.isSetAbsCoordX())
				xmlObj.unsetAbsCoordX();
		}
		else xmlObj.setAbsCoordX(coordX);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@XmlTransient @Override
	public Double getAbsoluteCoordY() {
		return (xmlObj.isSetAbsCoordY() ? xmlObj.getAbsCoordY() : null);
	}
	@Override
	public void setAbsoluteCoordY(Double coordY) {
		if(coordY == null) {
			if(xmlObj.isSetAbsCoordY())
				xmlObj.unsetAbsCoordY();
		}
		else xmlObj.setAbsCoordY(coordY);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@XmlTransient @Override
	public Double getAbsoluteCoordZ() {
		return (xmlObj.isSetAbsCoordZ() ? xmlObj.getAbsCoordZ() : null);
	}
	@Override
	public void setAbsoluteCoordZ(Double coordZ) {
		if(coordZ == null) {
			if(xmlObj.isSetAbsCoordZ())
				xmlObj.unsetAbsCoordZ();
		}
		else xmlObj.setAbsCoordZ(coordZ);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@XmlTransient @Override
	public String getAdditionalArgs() {
		return xmlObj.getAdditionalArgs();
	}
	@XmlTransient @Override
	public Date getLastDataSentTime() {
		if(xmlObj.isSetLastDataSentTime())
			return new Date(xmlObj.getLastDataSentTime());
		return null;
	}
	@XmlTransient @Override
	public Date getCreation() {
		// Unlike the other dates there is no isSet check here, so this getter never returns null.
		return new Date(xmlObj.getCreation());
	}
	@XmlTransient @Override
	public Date getExpectedLifeTime() {
		if(xmlObj.isSetExpectedLifeTime())
			return new Date(xmlObj.getExpectedLifeTime());
		return null;
	}
	@XmlTransient @Override
	public Date getLastBatteryChange() {
		if(xmlObj.isSetLastBatteryChange())
			return new Date(xmlObj.getLastBatteryChange());
		return null;
	}
	@XmlTransient @Override
	public Date getLastMaintenance() {
		if(xmlObj.isSetLastMaintenance())
			return new Date(xmlObj.getLastMaintenance());
		return null;
	}
	@XmlTransient @Override
	public Float getSignalRange() {
		if(xmlObj.isSetSignalRange())
			return xmlObj.getSignalRange();
		return null;
	}
	@XmlTransient @Override
	public OperationStatus getNodeStatus() {
		// Status and priority are stored as raw shorts, and the enum views look them up by code on
		// each call.
		return OperationStatus.get(xmlObj.getStatus());
	}
	@XmlTransient @Override
	public short getStatus() {
		return xmlObj.getStatus();
	}
	
	@XmlTransient @Override
	public priorityCode getNodePriority() {
		return priorityCode.getPriorityCode(xmlObj.getPriority());
	}
	@XmlTransient @Override
	public short getPriority() {
		return xmlObj.getPriority();
	}
	
	@XmlTransient @Override
	public boolean getNeverExpires() {
		// An absent element reads as false, so an unset element and an explicit false look the
		// same to callers.
		if(xmlObj.isSetNeverExpires())
			return xmlObj.getNeverExpires();
		return false;
	}
	@XmlTransient @Override
	public Integer getRetries() {
		if(xmlObj.isSetRetries())
			return xmlObj.getRetries();
		return null;
	}
	@XmlTransient @Override
	public int getTenantId() {
		// Tenant and creator ids default to 0 when unset, whereas retries and timeout return null.
		if(xmlObj.isSetTenantId())
			return xmlObj.getTenantId();
		return 0;
	}
	@XmlTransient @Override
	public int getCreatorId() {
		if(xmlObj.isSetCreatorId())
			return xmlObj.getCreatorId();
		return 0;
	}
	@XmlTransient @Override
	public Long getTimeout() {
		if(xmlObj.isSetTimeout())
			return xmlObj.getTimeout();
		return null;
	}
	@XmlTransient @Override
	public NodeIdentifier getNodeID() {
		// Needs the frame parser and returns null without it. The MAC and NSAP passed in may
		// themselves be null when their elements are unset.
		if(frameFactory == null)
			return null;
		return frameFactory.getNodeID(getMacAddr(), getNsap(), getNetworkId());
	}
	@XmlTransient @Override
	public short getProtocolType() {
		return xmlObj.getProtocolType();
	}
	@XmlTransient @Override
	public IprotocolType getProtocol() {
		return IprotocolType.ProtocolTypeRepository.get(getProtocolType());
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClientProxyPhysicalNode other = (ClientProxyPhysicalNode) obj;
		if(getAvailPwrSources() != null || other.getAvailPwrSources() != null)
		{
			if(getAvailPwrSources() == null || other.getAvailPwrSources() == null)
				return false;
			if(getAvailPwrSources().size() != other.getAvailPwrSources().size())
				return false;
			for(int i = 0; i < getAvailPwrSources().size(); i++)
				if(getAvailPwrSources().get(i).getPwrCode() != other.getAvailPwrSources().get(i).getPwrCode())
					return false;
		}
		// Each of the three enum views is first checked for null on both sides and then compared
		// by numeric code. A null on only one side ends the comparison with false.
		boolean protocol = false;
		if(getProtocol() == null && other.getProtocol() == null)
			protocol = true;
		else if(getProtocol() == null || other.getProtocol() == null)
			return false;
		if(!protocol)
			protocol = equalsObj(getProtocol().getProtocolCode(), other.getProtocol().getProtocolCode()); 
		boolean wu = false;
		if(getWUPolicy() == null && other.getWUPolicy() == null)
			wu = true;
		else if(getWUPolicy() == null || other.getWUPolicy() == null)
			return false;
		if(!wu)
			wu = equalsObj(getWUPolicy().getCode(), other.getWUPolicy().getCode());
		boolean pwr = false;
		if(getCurPwrSrc() == null && other.getCurPwrSrc() == null)
			pwr = true;
		else if(getCurPwrSrc() == null || other.getCurPwrSrc() == null)
			return false;
		if(!pwr)
			pwr = equalsObj(getCurPwrSrc().getPwrCode(), other.getCurPwrSrc().getPwrCode());
		// All three flags must hold along with the field-by-field checks, and evaluation stops at
		// the first mismatch because && short-circuits.
		return protocol && wu && pwr && equalsObj(getId(), other.getId()) &&equalsObj(getNetworkId(), other.getNetworkId())
			&& equalsObj(getNetLabel(), other.getNetLabel()) && equalsObj(getLabel(), other.getLabel()) 
			&& equalsObj(getNsap(), other.getNsap()) && equalsObj(getType(), other.getType())
			&& equalsObj(getNodeType(), other.getNodeType()) && equalsObj(getLastStatusTime(), other.getLastStatusTime())
			&& equalsObj(getWakeupPolicy(), other.getWakeupPolicy()) && equalsObj(getCurrentPwrSrc(), other.getCurrentPwrSrc())
			&& equalsObj(getBatteryLevel(), other.getBatteryLevel()) 
			&& equalsObj(getIsOnline(), other.getIsOnline()) && equalsObj(getCoordX(), other.getCoordX())
			&& equalsObj(getCoordY(), other.getCoordY()) && equalsObj(getCoordZ(), other.getCoordZ())
			&& equalsObj(getAbsoluteCoordX(), other.getAbsoluteCoordX()) && equalsObj(getAbsoluteCoordY(), other.getAbsoluteCoordY())
			&& equalsObj(getAbsoluteCoordZ(), other.getAbsoluteCoordZ()) && equalsObj(getAdditionalArgs(), other.getAdditionalArgs())
			&& equalsObj(getTenantId(), other.getTenantId()) && equalsObj(getCreatorId(), other.getCreatorId()) 
			&& equalsObj(getLastDataSentTime(), other.getLastDataSentTime()) && equalsObj(getCreation(), other.getCreation())
			&& equalsObj(getExpectedLifeTime(), other.getExpectedLifeTime()) && equalsObj(getLastBatteryChange(), other.getLastBatteryChange())
			&& equalsObj(getLastMaintenance(), other.getLastMaintenance()) && equalsObj(getSignalRange(), other.getSignalRange()) 
			&& equalsObj(getNodeID(), other.getNodeID()) && equalsObj(getProtocolType(), other.getProtocolType())
			&& equalsObj(getMacAddr(), other.getMacAddr()) && equalsObj(getBatteryLev(), other.getBatteryLev()) 
			&& equalsObj(getStatus(), other.getStatus()) && equalsObj(getPriority(), other.getPriority()) 
			&& equalsObj(getRetries(), other.getRetries()) && equalsObj(getTimeout(), other.getTimeout())
			&& equalsObj(getNeverExpires(), other.getNeverExpires()) && equalsObj(getRetries(), other.getRetries())
			&& equalsObj(getTimeout(), other.getTimeout())
			&& equalsList(getAvailPwrSrc(), other.getAvailPwrSrc());
	}

	@Override
	public boolean equalsPk(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClientProxyPhysicalNode other = (ClientProxyPhysicalNode) obj;
		return equalsObj(getId(), other.getId());
	}
	
	@Override
	public String toString(){
		return this.toJSONString();
	}

	//SET OPs
	public void setId(int id) {
		// Like each setter below, this writes the element and then rewrites the cached xmlStr from
		// the whole document, so each call reserializes the full node.
		xmlObj.setId(id);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setLabel(String label) {
		xmlObj.setLabel(label);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setNetworkId(int netId) {
		xmlObj.setIdNetwork(netId);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setNetLabel(String label) {
		xmlObj.setNetLabel(label);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setIsOnline(boolean isOnline) {
		xmlObj.setIsOnline(isOnline);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setAdditionalArgs(String args) {
		xmlObj.setAdditionalArgs(args);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setLastBatteryChange(Date newBatteryChange) {
		// Date arguments are stored as epoch milliseconds via getTime, so a null Date throws
		// NullPointerException.
		xmlObj.setLastBatteryChange(newBatteryChange.getTime());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setLastMaintenance(Date maintenanceDate) {
		xmlObj.setLastMaintenance(maintenanceDate.getTime());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setMacAddr(MacAddress mac) {
		// Stores the address's toString text, which getMacAddr later turns back into an object
		// through the frame parser. A null argument throws NullPointerException.
		xmlObj.setMacAddress(mac.toString());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setNsap(NwkAddress nasp) {
		xmlObj.setNsap(nasp.toString());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setType(short type) {
		xmlObj.setType(type);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setNodeType(WSNNodeType nodeType) {
		// Writes the same type element as setType, using the enum's numeric type.
		xmlObj.setType(nodeType.getType());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setStatus(short status) {
		xmlObj.setStatus(status);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setNodeStatus(OperationStatus status) {
		// The code is unboxed to int and narrowed to short, so values outside the short range
		// wrap, e.g. 70000 becomes 4464.
		xmlObj.setStatus((short) (int) status.getCode());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setPriority(short priority) {
		xmlObj.setPriority(priority);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setNodePriority(priorityCode priority) {
		// The int priority code is narrowed to short in the same way.
		xmlObj.setPriority((short) priority.getPriorityCodeAsInt());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setNeverExpires(boolean neverExpires) {
		xmlObj.setNeverExpires(neverExpires);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setRetries(Integer retries) {
		xmlObj.setRetries(retries);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setTenantId(int tenantId) {
		xmlObj.setTenantId(tenantId);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setCreatorId(int creatorId) {
		xmlObj.setCreatorId(creatorId);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setTimeout(Long timeout) {
		xmlObj.setTimeout(timeout);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setLastStatusTime(Date lastStatusTime) {
		xmlObj.setLastStatusTime(lastStatusTime.getTime());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setWakeupPolicy(Short wakeUp) {
		xmlObj.setWakeupPolicy(wakeUp);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setWUPolicy(wakeupPolicy wu) {
		xmlObj.setWakeupPolicy(wu.getCode());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setAvailPwrSrc(List<Short> availPwrSrc) {
		// Unboxes the list into a primitive array and replaces the whole stored list, e.g. [1, 3]
		// is stored as {1, 3}. An empty list clears it, and a null element throws
		// NullPointerException.
		Short[] avail = availPwrSrc.toArray(new Short[0]);
		short[] availInt = new short[avail.length];
		for (int i = 0; i < avail.length; i++) {
			availInt[i] = avail[i];
		}
		xmlObj.setAvailPwrSrcArray(availInt);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setAvailPwrSources(List<pwrSrc> availPwrSources) {
		// Replaces the list as setAvailPwrSrc does, but each enum contributes its power code.
		pwrSrc[] avail = availPwrSources.toArray(new pwrSrc[0]);
		short[] availInt = new short[avail.length];
		for (int i = 0; i < avail.length; i++) {
			availInt[i] = avail[i].getPwrCode();
		}
		xmlObj.setAvailPwrSrcArray(availInt);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	
	@Override
	public void setCurrentPwrSrc(Short currentPwrSrc) {
		xmlObj.setCurrentPwrSrc(currentPwrSrc);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setCurPwrSrc(pwrSrc curPwrSrc) {
		xmlObj.setCurrentPwrSrc(curPwrSrc.getPwrCode());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	
	@Override
	public void setBatteryLevel(Short batteryLevel) {
		xmlObj.setBatteryLevel(batteryLevel);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setBatteryLev(batteryLevel batteryLev) {
		xmlObj.setBatteryLevel(batteryLev.getlevelCode());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setLastDataSentTime(Date lastDataSent) {
		xmlObj.setLastDataSentTime(lastDataSent.getTime());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setCreation(Date creation) {
		xmlObj.setCreation(creation.getTime());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setExpectedLifeTime(Date expectedLifeTime) {
		xmlObj.setExpectedLifeTime(expectedLifeTime.getTime());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	
	@Override
	public void setSignalRange(Float signalRange) {
		xmlObj.setSignalRange(signalRange);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setProtocolType(short protocolType) {
		xmlObj.setProtocolType(protocolType);
		super.xmlStr = xmlObjDoc.xmlText();
	}
	@Override
	public void setProtocol(IprotocolType protocol) {
		xmlObj.setProtocolType(protocol.getProtocolCode());
		super.xmlStr = xmlObjDoc.xmlText();
	}
	
	@Override
	public String getMacAddressStr() {
		// Returns an empty string, not null, when the parser or the stored MAC is missing, so the
		// JSON output always holds a string here.
		if(frameFactory != null && xmlObj.getMacAddress() != null)
			return frameFactory.getMac(xmlObj.getMacAddress()).toString();
		return "";
	}
	@Override
	public String getNsapStr() {
		if(frameFactory != null && xmlObj.getNsap() != null)
			return frameFactory.getNsap(xmlObj.getNsap()).toString();
		return "";
	}
	@Override
	public String getTsapStr() {
		// No TSAP is kept for a physical node, so this is always empty.
		return "";
	}
	
	@Override
	public String toJSONString() {
		// If toJSONObj fails it returns null, and calling toString on that throws. The catch turns
		// this into a logged error and an empty string.
		try {
			return toJSONObj().toString();
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string", e);
		}
		return "";
	}
	@Override
	public org.json.JSONObject toJSONObj() {
		try {
			// Id, labels, type, online flag, power list, additional args, creation, protocol,
			// status, priority, never-expires flag, tenant and creator are written on every call.
			// MAC and NSAP go through the string getters, so without a frame parser they are
			// written as empty strings, which fromJSONString skips.
			org.json.JSONObject obj = new org.json.JSONObject();
			obj.put("id", xmlObj.getId());
			obj.put("idNetwork", xmlObj.getIdNetwork());
			obj.put("netLabel", xmlObj.getNetLabel());
			obj.put("label", xmlObj.getLabel());
			obj.put("macAddress", getMacAddressStr());
			obj.put("nsap", getNsapStr());
			obj.put("type", xmlObj.getType());
			obj.put("isOnline", xmlObj.getIsOnline());
			if (xmlObj.isSetLastStatusTime())
				obj.put("lastStatusTime", xmlObj.getLastStatusTime());
			if (xmlObj.isSetWakeupPolicy())
				obj.put("wakeupPolicy", xmlObj.getWakeupPolicy());
			obj.put("availPwrSrc", xmlObj.getAvailPwrSrcList());
			if (xmlObj.isSetCurrentPwrSrc())
				obj.put("currentPwrSrc", xmlObj.getCurrentPwrSrc());
			if (xmlObj.isSetBatteryLevel())
				obj.put("batteryLevel", xmlObj.getBatteryLevel());
	
			if (xmlObj.isSetCoordX())
				obj.put("coordX", xmlObj.getCoordX());
			if (xmlObj.isSetCoordY())
				obj.put("coordY", xmlObj.getCoordY());
			if (xmlObj.isSetCoordZ())
				obj.put("coordZ", xmlObj.getCoordZ());
			if (xmlObj.isSetAbsCoordX())
				obj.put("absCoordX", xmlObj.getAbsCoordX());
			if (xmlObj.isSetAbsCoordY())
				obj.put("absCoordY", xmlObj.getAbsCoordY());
			if (xmlObj.isSetAbsCoordZ())
				obj.put("absCoordZ", xmlObj.getAbsCoordZ());
			obj.put("additionalArgs", xmlObj.getAdditionalArgs());
			obj.put("creation", xmlObj.getCreation());
			if (xmlObj.isSetExpectedLifeTime())
				obj.put("expectedLifeTime", xmlObj.getExpectedLifeTime());
			// Optional fields are written only when set, so they stay unset when read back.
			if (xmlObj.isSetLastBatteryChange())
				obj.put("lastBatteryChange", xmlObj.getLastBatteryChange());
			if (xmlObj.isSetLastMaintenance())
				obj.put("lastMaintenance", xmlObj.getLastMaintenance());
			if (xmlObj.isSetLastDataSentTime())
				obj.put("lastDataSentTime", xmlObj.getLastDataSentTime());
			obj.put("protocolType", xmlObj.getProtocolType());
			if (xmlObj.isSetSignalRange())
				obj.put("signalRange", xmlObj.getSignalRange());
	
			obj.put("status", xmlObj.getStatus());
			obj.put("priority", xmlObj.getPriority());
			obj.put("neverExpires", xmlObj.getNeverExpires());
			if (xmlObj.isSetRetries())
				obj.put("retries", xmlObj.getRetries());
			if (xmlObj.isSetTimeout())
				obj.put("timeout", xmlObj.getTimeout());
			obj.put("tenantId", xmlObj.getTenantId());
			obj.put("creatorId", xmlObj.getCreatorId());
			return obj;
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
		}
		// A null return signals failure, so callers using the object directly must check for it.
		return null;
	}
	@Override
	public void fromJSONString(String jsonStr) {
		// The JSON is parsed before any state changes, so malformed input throws and leaves the
		// current document intact.
		org.json.JSONObject objFrom = new org.json.JSONObject(jsonStr);
		// A fresh document replaces the old one, so nothing from the previous state carries over
		// into the rebuilt node.
		xmlObjDoc = PhysicalNodeDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewPhysicalNode();
		// Each xmlObj method reference captures xmlObj when the call is evaluated, which is why
		// the new node must be created first. Otherwise the values would land in the discarded
		// node.
		setJsonInt(objFrom, "id", xmlObj::setId);
		setJsonInt(objFrom, "idNetwork", xmlObj::setIdNetwork);
		setJsonString(objFrom, "netLabel", xmlObj::setNetLabel);
		setJsonString(objFrom, "label", xmlObj::setLabel);
		// MAC and NSAP go through setMacAddr and setNsap and dereference frameFactory for any
		// non-empty value, so a parser must be set. Empty strings, as toJSONObj writes without a
		// parser, are skipped.
		setJsonString(objFrom, "macAddress", v -> {
			if (!Plat1CommonUtils.isNullOrEmpty(v))
				setMacAddr(this.frameFactory.getMac(v));
		});
		setJsonString(objFrom, "nsap", v -> {
			if (!Plat1CommonUtils.isNullOrEmpty(v))
				setNsap(this.frameFactory.getNsap(v));
		});
		setJsonShort(objFrom, "type", xmlObj::setType);
		setJsonBoolean(objFrom, "isOnline", xmlObj::setIsOnline);
		setJsonLong(objFrom, "lastStatusTime", xmlObj::setLastStatusTime);

		setJsonShort(objFrom, "wakeupPolicy", xmlObj::setWakeupPolicy);
		setJsonShortArray(objFrom, "availPwrSrc", xmlObj::setAvailPwrSrcArray);
		setJsonShort(objFrom, "currentPwrSrc", xmlObj::setCurrentPwrSrc);
		setJsonShort(objFrom, "batteryLevel", xmlObj::setBatteryLevel);
		setJsonDouble(objFrom, "coordX", xmlObj::setCoordX);
		setJsonDouble(objFrom, "coordY", xmlObj::setCoordY);
		setJsonDouble(objFrom, "coordZ", xmlObj::setCoordZ);
		setJsonDouble(objFrom, "absCoordX", xmlObj::setAbsCoordX);
		setJsonDouble(objFrom, "absCoordY", xmlObj::setAbsCoordY);
		setJsonDouble(objFrom, "absCoordZ", xmlObj::setAbsCoordZ);
		setJsonString(objFrom, "additionalArgs", xmlObj::setAdditionalArgs);
		setJsonLong(objFrom, "creation", xmlObj::setCreation);
		setJsonLong(objFrom, "expectedLifeTime", xmlObj::setExpectedLifeTime);
		setJsonLong(objFrom, "lastBatteryChange", xmlObj::setLastBatteryChange);
		setJsonLong(objFrom, "lastMaintenance", xmlObj::setLastMaintenance);
		setJsonLong(objFrom, "lastDataSentTime", xmlObj::setLastDataSentTime);
		setJsonShort(objFrom, "protocolType", xmlObj::setProtocolType);
		setJsonFloat(objFrom, "signalRange", xmlObj::setSignalRange);

		setJsonShort(objFrom, "status", xmlObj::setStatus);
		setJsonShort(objFrom, "priority", xmlObj::setPriority);
		setJsonBoolean(objFrom, "neverExpires", xmlObj::setNeverExpires);
		setJsonInt(objFrom, "retries", xmlObj::setRetries);
		setJsonLong(objFrom, "timeout", xmlObj::setTimeout);
		setJsonInt(objFrom, "tenantId", xmlObj::setTenantId);
		setJsonInt(objFrom, "creatorId", xmlObj::setCreatorId);
		// The cache is rebuilt once at the end. The MAC and NSAP setters refreshed it midway, so
		// only this final value reflects every field.
		super.xmlStr = xmlObjDoc.xmlText();
	}
	
	@Override
	public XmlObject getXmlObjDoc() {
		return xmlObjDoc;
	}
}
