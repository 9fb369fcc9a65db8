package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.proxy.client.ClientProxyClusterPhysMembership;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Proxy per l'inquiring/managing/monitoring dell'appartenenza dei nodi fisici ai cluster.
 * 
 */

@Deprecated
@XmlJavaTypeAdapter(ClientProxyClusterPhysMembership.Adapter.class)
public interface IProxyClusterPhysMembership extends IProxyClusterMembership {

  /**
   * Deprecated; unlike its siblings this interface inherits JSON support only through the parent
   * membership interface.
   */
  @Deprecated
  public int getPhysicalNodeId();

}
