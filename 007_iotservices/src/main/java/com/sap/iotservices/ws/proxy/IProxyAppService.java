package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyAppService;
import com.sap.iotservices.xsdext.INonXSDAppService;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Interfaccia di accesso al web service C.R.U.D. delle App disponibili nell'App garden. <br/>
 * Espone la business logic necessaria per il reperimento e l'aggiornamento delle App. <br/>
 * Fornisce di default un'implementazione jaxb-friendly (parsing xml), implementata in {@link ClientProxyAppService}. <br/>
 * Prevede un'annotazione jaxb per il mapping con l'implementazione jaxb-friendly {@link ClientProxyAppService}. <br/>
 * Non prevede un'implementazione lato server.
 * 
 */
@XmlJavaTypeAdapter(ClientProxyAppService.Adapter.class)
public interface IProxyAppService extends IProxyXMLSerializable, INonXSDAppService, IProxyJSONSerializable {

	/**
	 * Punta all'utente creatore dell'App
	 * 
	 * @return UserID
	 */
	abstract int getOwnerID();

	/**
	 * Name and type are the only settable fields; the owner id is read-only through this
	 * interface.
	 */
	abstract String getName();

	void setName(String name);

	/**
	 * The type is a single byte, so only values from -128 to 127 fit.
	 */
	abstract byte getType();

	void setType(byte type);

}
