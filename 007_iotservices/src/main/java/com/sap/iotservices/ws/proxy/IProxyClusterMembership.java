/*
 * Declares the general record linking a member to a cluster; the deprecated cluster,
 * configuration, logical-node and physical-node variants extend it.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyClusterMembership;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Proxy per l'inquiring/managing/monitoring dell'appartenenza dei nodi ai cluster. <br/>
 * 
 */

@XmlJavaTypeAdapter(ClientProxyClusterMembership.Adapter.class)
public interface IProxyClusterMembership extends IProxyXMLSerializable, IProxyJSONSerializable {

  /**
   * Read-only side of the link: the cluster the member belongs to.
   */
  public int getClusterId();

  public boolean isIsClusterHead();

  public void setIsClusterHead(boolean isClusterHead);

  public String getAdditionalArgs();

  public void setAdditionalArgs(String additionalArgs);

  /**
   * Read-only id of the member, whatever its kind.
   */
  public int getMemberId();

}
