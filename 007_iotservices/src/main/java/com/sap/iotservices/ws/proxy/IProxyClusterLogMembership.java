/*
 * Declares a deprecated kind of cluster membership whose member is a logical node; JAXB binds it
 * through the named adapter.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.proxy.client.ClientProxyClusterLogMembership;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Proxy per l'inquiring/managing/monitoring dell'appartenenza dei nodi logici ai cluster.
 * 
 */

@Deprecated
@XmlJavaTypeAdapter(ClientProxyClusterLogMembership.Adapter.class)
public interface IProxyClusterLogMembership extends IProxyClusterMembership, IProxyJSONSerializable {

  /**
   * Deprecated accessor for the member logical node's id.
   */
  @Deprecated
  public int getLogicalNodeId();

}
