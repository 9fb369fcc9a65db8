/*
 * Declares a deprecated kind of cluster membership in which the member is itself a cluster; JAXB
 * marshals it through the adapter named on the interface.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.proxy.client.ClientProxyClusterClusterMembership;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Proxy per l'inquiring/managing/monitoring dell'appartenenza dei cluster ai cluster.
 * 
 */
@Deprecated
@XmlJavaTypeAdapter(ClientProxyClusterClusterMembership.Adapter.class)
public interface IProxyClusterClusterMembership extends IProxyClusterMembership,
    IProxyJSONSerializable {

  /**
   * Deprecated accessor for the member cluster's id.
   */
  @Deprecated
  public int getClusterMemberId();

}
