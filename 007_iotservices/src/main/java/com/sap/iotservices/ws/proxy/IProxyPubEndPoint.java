package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyPubEndPoint;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This interface represents the objects of Publication endpoints as exchanged with the server.
 */
@XmlJavaTypeAdapter(ClientProxyPubEndPoint.Adapter.class)
public interface IProxyPubEndPoint extends IProxyXMLSerializable, IProxyJSONSerializable
{
	/**
	 * @param appGardenID the appGardenID to set
	 */
	void setAppGardenID(int appGardenID);

	/**
	 * @return the appGardenID
	 */
	int getAppGardenID();

	/**
	 * @param description the description to set
	 */
	void setDescription(String description);

	/**
	 * @return the description
	 */
	String getDescription();

	/**
	 * @param geneticCode the geneticCode to set
	 */
	void setGeneticCode(long geneticCode);

	/**
	 * @return the geneticCode
	 */
	long getGeneticCode();

	/**
	 * @param https the https to set
	 */
	void setHttps(boolean https);

	/**
	 * @return the https
	 */
	boolean isHttps();

	/**
	 * @param ipAddr the ipAddr to set
	 */
	void setIpAddr(String ipAddr);

	/**
	 * @return the ipAddr
	 */
	String getIpAddr();

	/**
	 * @param lanEndPoint the lanEndPoint to set
	 */
	void setLanEndPoint(boolean lanEndPoint);

	/**
	 * @return the lanEndPoint
	 */
	boolean isLanEndPoint();

	/**
	 * @param port the port to set
	 */
	void setPort(int port);

	/**
	 * @return the port
	 */
	int getPort();

	/**
	 * @param published the published to set
	 */
	void setPublished(boolean published);

	/**
	 * @return the published
	 */
	boolean isPublished();

	/**
	 * @deprecated
	 * @param restPort the restPort to set
	 */
	@Deprecated
	void setRestPort(int restPort);

	/**
	 * @deprecated
	 * @return the restPort
	 */
	@Deprecated
	int getRestPort();

	/**
	 * @param security the security to set
	 */
	void setSecurity(boolean security);

	/**
	 * @return the security
	 */
	boolean isSecurity();

	/**
	 * @param servName the servName to set
	 */
	void setServName(String servName);

	/**
	 * @return the servName
	 */
	String getServName();

	/**
	 * @param soapEndPoint the soapEndPoint to set
	 */
	void setSoapEndPoint(boolean soapEndPoint);

	/**
	 * @return the soapEndPoint
	 */
	boolean isSoapEndPoint();

	/**
	 * @deprecated
	 * @param soapHttps the soapHttps to set
	 */
	@Deprecated
	void setSoapHttps(int soapHttps);

	/**
	 * @deprecated
	 * @return the soapHttps
	 */
	@Deprecated
	int getSoapHttps();

	/**
	 * @deprecated
	 * @param soapPort the soapPort to set
	 */
	@Deprecated
	void setSoapPort(int soapPort);

	/**
	 * @deprecated
	 * @return the soapPort
	 */
	@Deprecated
	int getSoapPort();

	/**
	 * @param velocityID the velocityID to set
	 */
	void setVelocityID(int velocityID);

	/**
	 * @return the velocityID
	 */
	int getVelocityID();

	/**
	 * @param version the version to set
	 */
	void setVersion(String version);

	/**
	 * @return the version
	 */
	String getVersion();
	
	/**
	 * @param bundleName the bundleName to set
	 */
	void setBundleName(String bundleName); 
	
	/**
	 * @return the bundleName
	 */
	String getBundleName();
	
}
