/*
 * Declares a deprecated kind of cluster membership whose member is a configuration; JAXB binds the
 * interface through the adapter named on it.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.proxy.client.ClientProxyClusterConfMembership;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Proxy per l'inquiring/managing/monitoring dell'appartenenza delle configurazioni ai cluster. <br/>
 * 
 */

@Deprecated
@XmlJavaTypeAdapter(ClientProxyClusterConfMembership.Adapter.class)
public interface IProxyClusterConfMembership extends IProxyClusterMembership, IProxyJSONSerializable {

  /**
   * Deprecated accessor for the member configuration's id.
   */
  @Deprecated
  public int getConfigurationId();

}
