package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyNetwork;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Interfaccia di accesso al web service C.R.U.D. relativo alle reti. <br/>
 * Espone la business logic necessaria alla persistenza delle reti sul database. <br/>
 * Fornisce di default un'implementazione jaxb-friendly (parsing xml), implementata in
 * {@link ClientProxyNetwork}. <br/>
 * Prevede un'annotazione jaxb per il mapping con l'implementazione jaxb-friendly
 * {@link ClientProxyNetwork}. <br/>
 * Non prevede un'implementazione lato server.
 * 
 */
@XmlJavaTypeAdapter(ClientProxyNetwork.Adapter.class)
public interface IProxyNetwork extends IProxyXMLSerializable, IProxyJSONSerializable {

  String getPanId();

  /**
   * Deprecated identifier, kept next to the PAN id.
   */
  @Deprecated
  String getStubId();

  short getType();

  void setType(short type);

  String getLabel();

  void setLabel(String label);

  String getDescr();

  void setDescr(String descr);

  /**
   * Channel and frequency limits are boxed, so each may be null when not set.
   */
  Integer getChannel();

  void setChannel(Integer channel);

  /**
   * Nothing here makes sure the minimum frequency stays at or below the maximum.
   */
  Float getMinFrequency();

  void setMinFrequency(Float minFrequency);

  Float getMaxFrequency();

  void setMaxFrequency(Float maxFrequency);

  String getIpAddr();

  void setIpAddr(String ipAddr);

  /**
   * The TCP port is a signed short, so ports above 32767 come out negative unless read as
   * unsigned.
   */
  short getTcpPort();

  void setTcpPort(short tcpPort);

  Date getCreation();

  void setCreation(Date creation);

  /**
   * @return Chiave primaria dell'utente creatore della rete
   */
  int getAppGardenOwnerID();

  void setAppGardenOwnerID(int appGardenOwnerID);

  /**
   * Punta alla velocità di backoff del gateway.
   */
  int getVelocityID();

  void setVelocityID(int velocityID);

  /**
   * Se true, indica al GW di puntare all'IP LAN.
   */
  boolean getUseLanEndpoint();

  void setUseLanEndpoint(boolean useLanEndpoint);

  /**
   * @return Last Known Status del network.
   */
  byte getStatus();

  /**
   * The status is a single byte; the interface defines no named codes for it.
   */
  void setStatus(byte status);

  /**
   * @return Differenza tra il datetime locale del GW e il datetime remoto
   */
  long getTimeDelta();

  void setTimeDelta(long timeDelta);

  int getVendor();

  void setVendor(int vendor);

  /**
   * Indica se il GW usa una copia locale delle entità DM del network.
   */
  boolean getUseLocalDM();

  void setUseLocalDM(boolean useLocalDM);

  /**
   * Istante di aggiornamento della DM locale del GW.
   */
  long getLocalDMLastUpdate();

  void setLocalDMLastUpdate(long localDMLastUpdate);

  /**
   * @return Versione del GW
   */
  String getGwVersion();

  void setGwVersion(String gwVersion);

  /**
   * @return Versione OS del GW
   */
  String getGwOSVersion();

  void setGwOSVersion(String gwOSVersion);

  /**
   * Memory and disk totals are longs; the interface states no unit for them.
   */
  long getGwTotalMemory();

  void setGwTotalMemory(long gwTotalMemory);

  long getGwTotalSpace();

  void setGwTotalSpace(long gwTotalSpace);

}
