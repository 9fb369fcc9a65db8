/*
 * Declares what a platform user exchanged with the server must provide, mapped to XML through the
 * ClientProxyPlatUser adapter and also serializable to JSON. Callers get and set the contact
 * details, password and username. The keys can only be set here, and the creation date can only be
 * read.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyPlatUser;
import com.sap.iotservices.xsdext.INonXSDPlatUser;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This interface represents the objects of Platform Users as exchanged with the server.
 */
@XmlJavaTypeAdapter(ClientProxyPlatUser.Adapter.class)
public interface IProxyPlatUser extends IProxyXMLSerializable, INonXSDPlatUser, IProxyJSONSerializable
{
	String RESERVED_VALUE = "xxxxxx";
	
	String getCellNumber();

	void setCellNumber(String cellNumber);

	String getEmail();

	void setEmail(String email);

	String getPassword();

	void setPassword(String password);

	@Deprecated
	String getRole();

	@Deprecated
	void setRole(String role);

	String getUsername();

	void setUsername(String username);

	/**
	 * No getter for either key is declared in this interface, so the keys can only be written
	 * through it.
	 */
	void setPrivateKey(String privateKey);

	void setPublicKey(String publicKey);

	Date getCreationDate();
}
