package com.sap.iotservices.ws.proxy;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class offers functionalities on measure info as presented to WS clients.
 */
@XmlRootElement(name = "MeasuresInfo", namespace = "http://com.sap.iotservices.ws.velocity/")
public class MeasuresInfo implements IProxyJSONSerializable
{
	private String name;
	private String dataType;
	private String contentType;
	private String uom;

	/**
	 * The system logger for this class
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(MeasuresInfo.class);

	/**
	 * No-argument constructor for JAXB and for building the object before fromJSONString.
	 */
	public MeasuresInfo()
	{
		super();
	}

	public MeasuresInfo(String name, String dataType, String contentType, String uom)
	{
		super();
		this.name = name;
		this.dataType = dataType;
		this.contentType = contentType;
		this.uom = uom;
	}

	/**
	 * @return the name
	 */
	@XmlElement(name = "name")
	public String getName()
	{
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @return the dataType
	 */
	@XmlElement(name = "dataType")
	public String getDataType()
	{
		return dataType;
	}

	/**
	 * @param dataType the dataType to set
	 */
	public void setDataType(String dataType)
	{
		this.dataType = dataType;
	}

	/**
	 * @return the contentType
	 */
	@XmlElement(name = "contentType")
	public String getContentType()
	{
		return contentType;
	}

	/**
	 * @param contentType the contentType to set
	 */
	public void setContentType(String contentType)
	{
		this.contentType = contentType;
	}

	/**
	 * @return the uom
	 */
	@XmlElement(name = "uom")
	public String getUom()
	{
		return uom;
	}

	/**
	 * @param uom the uom to set
	 */
	public void setUom(String uom)
	{
		this.uom = uom;
	}

	/**
	 * Gets the JSON string of the current object.
	 * 
	 * @return JSON String
	 */
	@Override
	public String toString()
	{
		// toJSONObj returns null when serialization fails; an empty string is returned in that
		// case.
		JSONObject objTo = toJSONObj();
		if (objTo != null)
		{
			return objTo.toString();
		}
		else
		{
			return "";
		}
	}

	/**
	 * Same output as toString, including "" when serialization fails.
	 */
	@Override
	public String toJSONString()
	{
		return toString();
	}

	/**
	 * 
	 * Gets the JSON object of the current object.
	 * 
	 * @return JSON object
	 */
	@Override
	public JSONObject toJSONObj()
	{
		JSONObject objTo = new JSONObject();
		try
		{
			// With org.json, putting a null value removes the key, so a null name, dataType or uom
			// is left out of the output.
			objTo.put("name", name);
			objTo.put("dataType", dataType);
			// contentType alone is written as "" when null, so that key is always present.
			objTo.put("contentType", contentType == null ? "" : contentType);
			objTo.put("uom", uom);
			return objTo;

		}
		catch (JSONException e)
		{
			// Only the name is logged and null is returned; callers must handle null.
			LOGGER.error("Cannot serialize the current object with name:" + name);
			return null;
		}

	}

	/**
	 * @see IProxyJSONSerializable#fromJSONString(String)
	 */
	@Override
	public void fromJSONString(String jsonStr) throws JSONException
	{
		// Only keys that are present are applied; missing keys leave the current values unchanged,
		// and getString throws JSONException for a JSON null.
		JSONObject objFrom = new JSONObject(jsonStr);
		if (objFrom.has("name"))
		{
			setName(objFrom.getString("name"));
		}
		if (objFrom.has("dataType"))
		{
			setDataType(objFrom.getString("dataType"));
		}
		if (objFrom.has("contentType"))
		{
			setContentType(objFrom.getString("contentType"));
		}
		if (objFrom.has("uom"))
		{
			setUom(objFrom.getString("uom"));
		}
	}

}
