/*
 * Describes one value of a custom property, attached to a target that is identified by a numeric
 * key together with its ProxyObjType.
 */
package com.sap.iotservices.ws.proxy;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.client.ClientProxyCustomPropertyValue;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Interfaccia per la business-logic C.R.U.D. per i valori delle Custom Property.
 * 
 */
@XmlJavaTypeAdapter(ClientProxyCustomPropertyValue.Adapter.class)
public interface IProxyCustomPropertyValue extends
		IProxyXMLSerializable, IProxyJSONSerializable {

	public void setPropName(String propName);

	/**
	 * Under Jackson this is written as propertyName, not propName.
	 */
	@JsonProperty("propertyName")
	public String getPropName();

	/**
	 * The property key is only read here; the target key and target type can be set.
	 */
	public long getPropertyKey();

	public void setTargetKey(long targetKey);

	public long getTargetKey();

	public void setTargetType(ProxyObjType targetType);

	public ProxyObjType getTargetType();

	public void setPropValue(String propValue);

	/**
	 * Under Jackson this is written as value, not propValue.
	 */
	@JsonProperty("value")
	public String getPropValue();

}
