package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyConfiguration;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Interfaccia di accesso al web service C.R.U.D. delle configurazioni. <br/>
 * Espone la business logic necessaria alla persistenza delle configurazioni sul database. <br/>
 * Fornisce di default un'implementazione jaxb-friendly (parsing xml), implementata in {@link ClientProxyConfiguration}<br/>.
 * Prevede un'annotazione jaxb per il mapping con l'implementazione jaxb-friendly{@link ClientProxyConfiguration}.
 * Non prevede un'implementazione lato server.
 * 
 */
@XmlJavaTypeAdapter(ClientProxyConfiguration.Adapter.class)
public interface IProxyConfiguration extends IProxyXMLSerializable, IProxyJMSFactorySettable,
    IProxyJSONSerializable {

  public String getAttrLabel();
  public abstract void setAttrLabel(String attrLabel);

  public String getConfigAddr();
  public abstract void setConfigAddr(String configAddr);

  /**
   * Getters return a boxed Boolean while setters take a primitive, so a getter may return null but
   * a setter can never store null.
   */
  public Boolean getActive();
  /**
   * Taking a primitive here means a value, once set, can no longer be cleared back to null.
   */
  public void setActive(boolean active);

  public Boolean getEnabled();
  public void setEnabled(boolean enabled);

  public Boolean getIsMeasure();
  public void setIsMeasure(boolean isMeasure);

  /**
   * The logical node id can be read but not set through this interface.
   */
  public int getLogicalNodeId();

  public Tsap getTSAP();

  public void setTSAP(Tsap tsap);

  public int getProfileId();
  public void setProfileId(int profileId);

  public int getPhysNodeId();
  public void setPhysNodeId(int physNodeId);

  public NwkAddress getNSAP();
  public void setNSAP(NwkAddress nsap);

  public MacAddress getMAC();
  public void setMAC(MacAddress mac);

  /**
   * Overrides a network id declared in an inherited interface so every configuration exposes its
   * network.
   */
  @Override
  public int getNetworkId();

  /**
   * The protocol appears both as a raw short and as an IprotocolType; the interface does not say
   * which of the two wins.
   */
  public short getProtocolType();
  public void setProtocolType(short protocolType);

  /**
   * Typed form of the protocol, next to the raw short form above.
   */
  public IprotocolType getProtType();
  public void setProtType(IprotocolType protType);

}
