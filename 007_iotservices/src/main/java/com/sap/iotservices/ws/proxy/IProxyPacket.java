/*
 * Describes a data packet received from a node. It holds the packet's times, its raw payload and
 * its decoded Measure, the configuration and cluster it maps to, and the node's addresses. The
 * type supports XML, JSON and an injected frame parser.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyPacket;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(ClientProxyPacket.Adapter.class)
public interface IProxyPacket extends IProxyXMLSerializable, IProxyJMSFactorySettable,
  IProxyJSONSerializable {

  Date getArrivalTime();

  void setArrivalTime(Date arrivalTime);

  Date getStartTime();

  void setStartTime(Date startTime);

  /**
   * Storage time is a long, while the arrival and start times are Dates.
   */
  long getStorageTime();

  void setStorageTime(long storageTime);

  /**
   * The raw bytes of the packet; getMeasure below holds the decoded form.
   */
  byte[] getPayload();

  void setPayload(byte[] payload);

  int getDataType();

  void setDataType(int dataType);

  /**
   * The configuration is reachable both by this address string and by the numeric id below.
   */
  void setConfigAddr(String configAddr);
  
  String getConfigAddr();

  long getClusterNumber();

  void setClusterNumber(long clusterNumber);

  int getConfigId();

  void setConfigId(int configId);

  public Measure getMeasure();

  public void setMeasure(Measure measure);

  public Tsap getTSAP();

  public void setTSAP(Tsap tsap);

  /**
   * Profile and physical node ids are read-only here, while the addresses below can be set.
   */
  public int getProfileId();

  public int getPhysNodeId();

  public NwkAddress getNSAP();

  public MacAddress getMAC();

  public void setNSAP(NwkAddress nsap);

  public void setMAC(MacAddress mac);

  /**
   * This overrides the declaration inherited from a superinterface.
   */
  @Override
  public int getNetworkId();

  /**
   * The protocol is stored as a short code.
   */
  public short getProtocolType();
  public void setProtocolType(short protocolType);
  
}
