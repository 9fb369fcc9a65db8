package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyResourceTemplate;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This interface represents the objects of Resource Templates as exchanged with the server.
 */
@XmlJavaTypeAdapter(ClientProxyResourceTemplate.Adapter.class)
public interface IProxyResourceTemplate extends IProxyXMLSerializable, IProxyJSONSerializable {
	/**
	 * @param content the content to set
	 */
	void setContent(String content);

	/**
	 * @return the content
	 */
	String getContent();

	/**
	 * @param name the name to set
	 */
	void setName(String name);

	/**
	 * @return the name
	 */
	String getName();

	/**
	 * @param appGardenID the appGardenID to set
	 */
	void setAppGardenID(int appGardenID);

	/**
	 * @return the appGardenID
	 */
	int getAppGardenID();

	/**
	 * @param type the type to set
	 */
	void setType(int type);

	/**
	 * @return the type
	 */
	int getType();

}
