/*
 * Declares what a pre-processing rule exchanged with the server must provide, mapped to XML
 * through the ClientProxyPreProcessingRule adapter and also serializable to JSON. A rule carries
 * its ids, an enabled flag, an address, a type, an order, a protocol type and settings text.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyPreProcessingRule;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This interface represents the objects of Pre-processing rules as exchanged with the server.
 */
@XmlJavaTypeAdapter(ClientProxyPreProcessingRule.Adapter.class)
public interface IProxyPreProcessingRule extends IProxyXMLSerializable, IProxyJSONSerializable
{
	Integer getAppGardenID();

	void setAppGardenID(Integer appgardenID);

	Integer getConfigId();

	void setConfigId(Integer configId);

	boolean isEnabled();

	void setEnabled(boolean enabled);

	String getConfigAddr();

	void setConfigAddr(String configAddr);

	String getPreProcessingType();

	void setPreProcessingType(String preProcessingType);

	Integer getPreProcessingOrder();

	void setPreProcessingOrder(Integer preProcessingOrder);

	Integer getProfileId();

	void setProfileId(Integer profileId);

	/**
	 * The getter returns a primitive short, but the setter takes a boxed Short, which can be null.
	 */
	short getProtocolType();

	void setProtocolType(Short protocolType);

	String getSettings();

	void setSettings(String settings);
}
