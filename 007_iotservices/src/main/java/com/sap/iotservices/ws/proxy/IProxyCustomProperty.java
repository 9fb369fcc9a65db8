/*
 * Describes a custom property definition: its name, description, data type, creator, and read and
 * write permissions, with XML and JSON forms.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyCustomProperty;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Interfaccia per la business-logic C.R.U.D. per le Custom Property.
 * 
 */
@XmlJavaTypeAdapter(ClientProxyCustomProperty.Adapter.class)
public interface IProxyCustomProperty
		extends IProxyXMLSerializable, IProxyJSONSerializable {

	void setName(String name);

	String getName();

	String getDescription();

	WSNdataType getPropertyValuesDataType();

	int getAppGardenID();

	/**
	 * A flag stored as a boolean; the permission pair below uses strings instead.
	 */
	public void setIndirect(boolean indirect);

	public boolean isIndirect();

	public void setCPType(String cpType);
	public String getCPType();

	public void setCreator(int creator);
	public int getCreator();

	public void setReadAllowed(String readAllowed);
	/**
	 * Despite the boolean-style name, it returns the String that was passed to setReadAllowed.
	 */
	public String isReadAllowed();

	public void setWriteAllowed(String writeAllowed);
	/**
	 * Returns the String that was passed to setWriteAllowed.
	 */
	public String isWriteAllowed();
}
