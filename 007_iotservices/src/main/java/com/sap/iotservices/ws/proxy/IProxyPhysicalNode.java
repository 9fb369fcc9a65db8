package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.nodeinfo.batteryLevel;
import com.sap.iotservices.nodeinfo.pwrSrc;
import com.sap.iotservices.nodeinfo.wakeupPolicy;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.OperationStatus;
import com.sap.iotservices.ws.proxy.client.ClientProxyPhysicalNode;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This interface represents the objects of Physical Nodes as exchanged with the server.
 */
@XmlJavaTypeAdapter(ClientProxyPhysicalNode.Adapter.class)
public interface IProxyPhysicalNode extends IProxyXMLSerializable, IProxyJMSFactorySettable, IProxyJSONSerializable
{
	/**
	 * Overrides a getter declared by one of the extended interfaces, so the network id is part of
	 * that shared contract as well as this one.
	 */
	@Override
	int getNetworkId();

	/**
	 * Pairs with getNetworkId; implementations are expected to keep the two consistent.
	 */
	void setNetworkId(int networkId);

	/**
	 * The label of the network this node belongs to, kept beside the numeric network id.
	 */
	String getNetLabel();
	
	void setNetLabel(String netLabel);

	/**
	 * Label prefix constant; being declared in an interface it is implicitly public, static and
	 * final.
	 */
	String DEF_LABEL_PREFIX = "NSAP: ";

	/**
	 * @return the label
	 */
	String getLabel();

	/**
	 * @param label the label to set
	 */
	void setLabel(String label);

	/**
	 * @return the macAddr
	 */
	MacAddress getMacAddr();

	/**
	 * @param macAddr the macAddr to set
	 */
	void setMacAddr(MacAddress macAddr);

	/**
	 * @return the nsap
	 */
	NwkAddress getNsap();

	/**
	 * @param nsap the nsap to set
	 */
	void setNsap(NwkAddress nsap);

	/**
	 * @return the type
	 */
	short getType();

	/**
	 * @param type the type to set
	 */
	void setType(short type);
	
	/**
	 * @return our typesafe getter for nodetype which can also mean that one of knows
	 * node types has arrived.
	 */
	WSNNodeType getNodeType();
	
	/**
	 * Sets the WSNNodeType of the current node
	 * @param nodeType our typesafe setter for nodeType parameter
	 */
	void setNodeType(WSNNodeType nodeType); 

	/**
	 * @return the lastStatusTime
	 */
	Date getLastStatusTime();

	/**
	 * @param lastStatusTime the lastStatusTime to set
	 */
	void setLastStatusTime(Date lastStatusTime);
	
	/**
	 * @return the wakeup policy
	 */
	Short getWakeupPolicy();
	
	/**
	 * Raw short form of the wake-up policy; null is allowed, unlike the primitive fields, and
	 * getWUPolicy exposes the same data as an enum.
	 */
	void setWakeupPolicy(Short wakeupPolicy);
	
	/**
	 * @return the wakeup policy in a TypeSafe way
	 */
	wakeupPolicy getWUPolicy();

	/**
	 * Typed counterpart of setWakeupPolicy; both views describe one wake-up policy, so setting one
	 * should be reflected in the other.
	 */
	void setWUPolicy(wakeupPolicy wuPolicy);

	/**
	 * @return the availPwrSrc
	 */
	List<Short> getAvailPwrSrc();

	/**
	 * @param availPwrSrc the availPwrSrc to set
	 */
	void setAvailPwrSrc(List<Short> availPwrSrc);

	/**
	 * @return the list of available power sources in a typesafe way
	 */
	List<pwrSrc> getAvailPwrSources();
	
	/**
	 * Typed counterpart of setAvailPwrSrc; the two lists describe the same power sources in
	 * different forms.
	 */
	void setAvailPwrSources(List<pwrSrc> availPwrSources);
	
	/**
	 * @return the currentPwrSrc
	 */
	Short getCurrentPwrSrc();

	/**
	 * @param currentPwrSrc the currentPwrSrc to set
	 */
	void setCurrentPwrSrc(Short currentPwrSrc);
	
	/**
	 * @return return type-safe current power source
	 */
	pwrSrc getCurPwrSrc();
	
	/**
	 * @param curPwrSrc the current power source.
	 */
	void setCurPwrSrc(pwrSrc curPwrSrc);

	/**
	 * @return the batteryLevel
	 */
	Short getBatteryLevel();

	/**
	 * @param batteryLevel the batteryLevel to set
	 */
	void setBatteryLevel(Short batteryLevel);
	
	/**
	 * @return the typesafe battery level
	 */
	batteryLevel getBatteryLev();
	
	/**
	 * @param batteryLev sets the type-safe battery level 
	 */
	void setBatteryLev(batteryLevel batteryLev);

	/**
	 * @return the isOnline
	 */
	boolean getIsOnline();

	/**
	 * @param isOnline the isOnline to set
	 */
	void setIsOnline(boolean isOnline);

	/**
	 * @return the coordX
	 */
	Double getCoordX();

	/**
	 * @param coordX the coordX to set
	 */
	void setCoordX(Double coordX);

	/**
	 * @return the coordY
	 */
	Double getCoordY();

	/**
	 * @param coordY the coordY to set
	 */
	void setCoordY(Double coordY);

	/**
	 * @return the coordZ
	 */
	Double getCoordZ();

	/**
	 * @param coordZ the coordZ to set
	 */
	void setCoordZ(Double coordZ);

	/**
	 * @return the absoluteCoordX
	 */
	Double getAbsoluteCoordX();

	/**
	 * @param absoluteCoordX the absoluteCoordX to set
	 */
	void setAbsoluteCoordX(Double absoluteCoordX);

	/**
	 * @return the absoluteCoordY
	 */
	Double getAbsoluteCoordY();

	/**
	 * @param absoluteCoordY the absoluteCoordY to set
	 */
	void setAbsoluteCoordY(Double absoluteCoordY);

	/**
	 * @return the absoluteCoordZ
	 */
	Double getAbsoluteCoordZ();

	/**
	 * @param absoluteCoordZ the absoluteCoordZ to set
	 */
	void setAbsoluteCoordZ(Double absoluteCoordZ);

	/**
	 * @return the additionalArgs
	 */
	String getAdditionalArgs();

	/**
	 * @param additionalArgs the additionalArgs to set
	 */
	void setAdditionalArgs(String additionalArgs);

	/**
	 * @return the lastDataSentTime
	 */
	Date getLastDataSentTime();

	/**
	 * @param lastDataSentTime the lastDataSentTime to set
	 */
	void setLastDataSentTime(Date lastDataSentTime);

	/**
	 * @return the creation
	 */
	Date getCreation();

	/**
	 * @param creation the creation to set
	 */
	void setCreation(Date creation);

	/**
	 * @return the expectedLifeTime
	 */
	Date getExpectedLifeTime();

	/**
	 * @param expectedLifeTime the expectedLifeTime to set
	 */
	void setExpectedLifeTime(Date expectedLifeTime);

	/**
	 * @return the lastBatteryChange
	 */
	Date getLastBatteryChange();

	/**
	 * @param lastBatteryChange the lastBatteryChange to set
	 */
	void setLastBatteryChange(Date lastBatteryChange);

	/**
	 * @return the lastMaintenance
	 */
	Date getLastMaintenance();

	/**
	 * @param lastMaintenance the lastMaintenance to set
	 */
	void setLastMaintenance(Date lastMaintenance);

	/**
	 * Get the current signal range
	 */
	Float getSignalRange();
	
	/**
	 * Boxed Float, so a node may carry no signal range at all (null).
	 */
	void setSignalRange(Float signalRange);
	
	/**
	 * @return our type-safe getter for node identifier
	 */
	NodeIdentifier getNodeID();
	
	/**
	 * @return the protocolType
	 */
	short getProtocolType();

	/**
	 * @param protocolType the protocolType to set
	 */
	void setProtocolType(short protocolType);
	
	/**
	 * @return a type-safe getter over protocolType attribute
	 */
	IprotocolType getProtocol(); 
	
	/**
	 * @param protocol sets the protocol type
	 */
	void setProtocol(IprotocolType protocol);

	/**
	 * @return the status
	 */
	short getStatus();

	/**
	 * @param status the status to set
	 */
	void setStatus(short status);
	
	/**
	 * @return the Operation status for this node
	 */
	OperationStatus getNodeStatus();
	
	/**
	 * sets the related operation status
	 */
	void setNodeStatus(OperationStatus nodeStatus);
	
	/**
	 * @return the priority of this node
	 */
	short getPriority(); 
	
	/**
	 * @param priority sets the priority of this node
	 */
	void setPriority(short priority);
	
	/**
	 * @return the priority code of this node
	 */
	priorityCode getNodePriority();
	
	/**
	 * @param nodePriority sets the nodePriority of this node
	 */
	void setNodePriority(priorityCode nodePriority);

	/**
	 * @return the neverExpires
	 */
	boolean getNeverExpires();

	/**
	 * @param neverExpires the neverExpires to set
	 */
	void setNeverExpires(boolean neverExpires);

	/**
	 * @return the retries
	 */
	Integer getRetries();

	/**
	 * @param retries the retries to set
	 */
	void setRetries(Integer retries);

	/**
	 * @return the tenantId
	 */
	int getTenantId();

	/**
	 * @param tenantId the tenantId to set
	 */
	void setTenantId(int tenantId);

	/**
	 * @return the creatorId
	 */
	int getCreatorId();

	/**
	 * @param creatorId the creatorId to set
	 */
	void setCreatorId(int creatorId);

	/**
	 * @return the timeout
	 */
	Long getTimeout();

	/**
	 * @param timeout the timeout to set
	 */
	void setTimeout(Long timeout);

}
