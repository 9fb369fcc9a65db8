/*
 * Describes one recorded command as a read-only record: the call, its request and response, its
 * error text, and who sent it and when.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyCmdHistory;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Singolo elemento della storia dei comandi.
 * 
 */
@XmlJavaTypeAdapter(ClientProxyCmdHistory.Adapter.class)
public interface IProxyCmdHistory extends IProxyXMLSerializable, IProxyJSONSerializable {

	/**
	 * Every accessor in this interface is a getter, so a record can only be filled by the
	 * implementing class.
	 */
	public ACSIticket getAcsiTicket();

	public String getApiName();

	public long getGeneticCode();

	public int getNetID();

	public String getRequestContent();

	public String getErrorMsg();

	public String getResponseContent();

	public String getSrcAddress();

	public Date getTimestamp();

	public String getUsername();


}
