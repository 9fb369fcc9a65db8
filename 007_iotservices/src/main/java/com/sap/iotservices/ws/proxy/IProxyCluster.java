package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyCluster;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Interfaccia di accesso al web service C.R.U.D. relativo ai cluster. <br/>
 * Espone la business logic necessaria per la persistenza dei cluster sul database. <br/>
 * Fornisce di default un'implementazione jaxb-friendly (parsing xml), implementata da {@link ClientProxyCluster}. <br/>
 * Prevede un'annotazione jaxb per il mapping con l'implementazione jaxb-friendly {@link ClientProxyCluster}. <br/>
 * Non prevede un'implementazione lato server.
 * 
 * 
 */

@XmlJavaTypeAdapter(ClientProxyCluster.Adapter.class)
public interface IProxyCluster extends IProxyXMLSerializable, IProxyJSONSerializable {

	/**
	 * Livello logico del cluster.
	 */
	short getClusterLevel();

	/**
	 * The level is a short, so values above 32767 do not fit.
	 */
	void setClusterLevel(short level);

	/**
	 * Indirizzo NWK del cluster.
	 * 
	 * @deprecated Usare {@link #getClusterAddr()}
	 */
	@Deprecated
	byte[] getClusterAddress();
	
	/**
	 * Indirizzo NWK del cluster in formato stringa.
	 */
	String getClusterAddr();
	
	/**
	 * Indirizzo NWK del cluster.
	 * 
	 * @deprecated Usare {@link #setClusterAddress(String)}
	 * @param address
	 */
	@Deprecated
	void setClusterAddress(byte[] address);
	
	/**
	 * Indirizzo NWK del cluster.
	 * 
	 * @param clusterAddr indirizzo in formato stringa.
	 */
	void setClusterAddress(String clusterAddr);

	/**
	 * Nome del cluster
	 */
	String getClusterName();

	/**
	 * Name, description and type are set independently; the interface ties no rule between them.
	 */
	void setClusterName(String name);

	/**
	 * Descrizione
	 */
	String getClusterDescription();

	void setClusterDescription(String description);

	/**
	 * Tipo di cluster.
	 */
	short getClusterType();

	void setClusterType(short type);

	/**
	 * Dimensioni del cluster (in numero di nodi intermedi)
	 */
	int getClusterSizeInHops();

	/**
	 * Size is measured in intermediate hops, not in member nodes.
	 */
	void setClusterSizeInHops(int size);

	/**
	 * Coordinata X del cluster
	 */
	Double getCoordX();

	/**
	 * The coordinates are boxed Doubles, so each may be null when a position is unknown, unlike
	 * the primitive fields.
	 */
	void setCoordX(Double x);

	/**
	 * Coordinata Y del cluster
	 */
	Double getCoordY();

	void setCoordY(Double y);

	/**
	 * Coordinata Z del cluster
	 */
	Double getCoordZ();

	void setCoordZ(Double z);

}
