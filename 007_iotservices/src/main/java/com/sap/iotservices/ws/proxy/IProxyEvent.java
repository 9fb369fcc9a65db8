/*
 * Describes a read-only network event with its MAC, network and TSAP addresses, its times and its
 * origin; implementations also take a frame parser through setFrameFactory.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyEvent;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(ClientProxyEvent.Adapter.class)
public interface IProxyEvent extends IProxyXMLSerializable, IProxyJMSFactorySettable,
    IProxyJSONSerializable {

  public Date getArrivalTime();

  public int getEventCode();

  public MacAddress getMac();

  /**
   * This overrides a declaration that already exists in one of the inherited interfaces.
   */
  @Override
  public int getNetworkId();

  public NwkAddress getNSAP();

  public Date getStartTime();

  public Tsap getTSAP();

	/**
	 * Gives a printable text form of the event.
	 */
	String getPrintable();
  
  public int getCoreId();
  
  public int getAppGardenId();

  public long getGeneticCode();

  public int getEventScope();
  
  /**
   * The error level is a String, while the event code and scope are ints.
   */
  public String getErrorLevel();
}
