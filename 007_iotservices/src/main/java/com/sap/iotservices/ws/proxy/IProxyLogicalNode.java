package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyLogicalNode;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Interfaccia di accesso al web service C.R.U.D. dei nodi logici. <br/>
 * Espone la business logic per la persistenza dei nodi logici sul database. <br/>
 * Fornisce di default un'implementazione jaxb-friendly (parsing xml), implementata in
 * {@link ClientProxyLogicalNode}). <br/>
 * Prevede un'annotazione jaxb per il mapping con l'implementazione jaxb-friendly
 * {@link ClientProxyLogicalNode}. <br/>
 * Non prevede un'implementazione lato server.
 * 
 * 
 */
@XmlJavaTypeAdapter(ClientProxyLogicalNode.Adapter.class)
public interface IProxyLogicalNode extends IProxyXMLSerializable, IProxyJMSFactorySettable,
    IProxyJSONSerializable {

  String getLabel();

  void setLabel(String label);

  Tsap getTsap();

  void setTsap(Tsap tSAP);

  /**
   * The getter is deprecated but its setter is not, so the value can still be written.
   */
  @Deprecated
  Date getLastFrameTime();

  void setLastFrameTime(Date lastFrameTime);

  public int getPhysicalNodeId();

  int getProfileId();

  void setProfileId(int profileId);

  /**
   * The reporting time is a boxed Long, so null is allowed.
   */
  Long getReportingTime();

  void setReportingTime(Long reportingTime);

  String getAdditionalArgs();

  void setAdditionalArgs(String additionalArgs);

  boolean isAccepted();

  void setAccepted(boolean accepted);

  /**
   * There is no setter for the node identifier; the NSAP and MAC setters are exposed separately.
   */
  NodeIdentifier getNodeID();

  NwkAddress getNSAP();

  void setNSAP(NwkAddress nSAP);

  /**
   * The MAC can be set but there is no matching getter here.
   */
  void setMAC(MacAddress mAC);

  @Override
  public int getNetworkId();

  /**
   * The protocol is a raw short, with no typed form in this interface.
   */
  short getProtocolType();
  void setProtocolType(short protocolType);

}
