package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyLink;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Interfaccia di accesso al web service C.R.U.D. relativo ai link. <br/>
 * Espone la business logic necessaria alla persistenza dei link sul database. <br/>
 * Fornisce di default un'implementazione jaxb-friendly (parsing xml), implementata in
 * {@link ClientProxyLink}. <br/>
 * Prevede un'annotazione jaxb per il mapping con l'implementazione jaxb-friendly {@link ClientProxyLink}
 * Non prevede un'implementazione lato server.
 * 
 * 
 */
@XmlJavaTypeAdapter(ClientProxyLink.Adapter.class)
public interface IProxyLink extends IProxyXMLSerializable, IProxyJSONSerializable {

  /**
   * A link joins physical node A to node B; the quality is stored as a String, not as a number.
   */
  int getIdPhysicalNodeA();

  public abstract void setIdPhysicalNodeA(int idPhysicalNodeA);

  int getIdPhysicalNodeB();

  public abstract void setIdPhysicalNodeB(int idPhysicalNodeB);

  String getQuality();

  public abstract void setQuality(String quality);

  /**
   * Overrides the inherited network id so every link states which network it belongs to.
   */
  @Override
  public int getNetworkId();

}
