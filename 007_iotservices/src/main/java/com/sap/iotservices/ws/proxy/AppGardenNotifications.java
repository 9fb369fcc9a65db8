package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.proxy.client.ClientProxyAppGarden;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper carrying an IProxyAppGarden and a notification count, serialized as JSON by hand.
 */
@XmlRootElement(name = "AppGardenNotifications", namespace = "http://com.sap.iotservices.ws.velocity/")
public class AppGardenNotifications implements IProxyJSONSerializable 
{
	// Fields
	// ------
	protected final static Logger LOGGER = LoggerFactory.getLogger(AppGardenNotifications.class);
	private IProxyAppGarden proxyAppGarden;
	private int numNotifications;

	public AppGardenNotifications()
	{}

	public AppGardenNotifications(IProxyAppGarden proxyAppGarden, int numNotifications) 
	{
		setProxyAppGarden(proxyAppGarden);
		setNumNotifications(numNotifications);
	}

	/**
	 * @return the proxyAppGarden
	 */
	@XmlElement(name = "proxyAppGarden")
	public IProxyAppGarden getProxyAppGarden() {
		return proxyAppGarden;
	}

	/**
	 * @param proxyAppGarden the proxyAppGarden to set
	 */
	public void setProxyAppGarden(IProxyAppGarden proxyAppGarden) {
		this.proxyAppGarden = proxyAppGarden;
	}

	/**
	 * @return the numNotifications
	 */
	@XmlElement(name = "numNotifications")
	public int getNumNotifications() {
		return numNotifications;
	}

	/**
	 * @param numNotifications the numNotifications to set
	 */
	public void setNumNotifications(int numNotifications) {
		this.numNotifications = numNotifications;
	}
	
	/**
	 * Serialize the current instance to a JSON object string
	 * @return the JSON string, or an empty one in case of exception 
	 */
	@Override
	public String toJSONString()
	{
		try
		{
			// If toJSONObj returns null, toString throws here and the catch turns that into an
			// empty string.
			return toJSONObj().toString();
		}
		catch(Exception e)
		{
			AppGardenNotifications.LOGGER.error("Unable to create the corresponding JSON object string");
		}
		return "";
	}

	/**
	 * Serialize the current instance to a JSON object
	 * @return the json object, or null in case the object cannot be serialised
	 */
	@Override
	public JSONObject toJSONObj()
	{
		try
		{
			JSONObject obj = new JSONObject();
			// A null proxyAppGarden throws NullPointerException; it is caught below, so the method
			// returns null instead.
			obj.put("proxyAppGarden", this.proxyAppGarden.toJSONObj());
			obj.put("numNotifications", this.numNotifications);
			return obj;
		}
		catch(Exception e)
		{
			AppGardenNotifications.LOGGER.error("Unable to create the corresponding JSON object");
		}
		return null;
	}

	/**
	 * De-Serialize the given JSON object string to the current instance
	 * @param jsonStr the given JSON object string
	 * @throws JSONException in case the string cannot be parsed
	 */
	@Override
	public void fromJSONString(String jsonStr) throws JSONException 
	{
		JSONObject objFrom  		= new JSONObject(jsonStr);
		// The proxy is only rebuilt when a "proxyAppGarden" key exists, and its data is read from
		// that key.
		if(objFrom.has("proxyAppGarden"))
		{
			ClientProxyAppGarden ag = 
				new ClientProxyAppGarden();
			ag.fromJSONString(objFrom.get("proxyAppGarden").toString());
			setProxyAppGarden(ag);
		}
		if(objFrom.has("numNotifications"))
		{
			setNumNotifications(objFrom.getInt("numNotifications"));
		}
	}

}
