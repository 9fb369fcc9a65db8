/*
 * Represents a router node of the sensor network, adding a load shedding delta that starts at the
 * gateway configuration's default FFD value and is carried over by copy.
 */
package com.sap.iotservices.gateway.core;

import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.node.WSNNode;
import com.sap.iotservices.nodeinfo.WSNNodeType;

public class FFDNode extends WSNNode {

  /**
   * Read from the gateway configuration each time a node is constructed.
   */
  private int deltaLoadShedding = AcsiServer.getGatewayCfg().getDefaultFFDLoadShedding();

  public FFDNode() {
    super();
    this.nodeType = WSNNodeType.ROUTER;
  }

  public FFDNode(NodeIdentifier nodeID) {
    super(nodeID);
    this.nodeType = WSNNodeType.ROUTER;
  }

  @Override
  public void copy(WSNNode otherNode){
    super.copy(otherNode);
    if (otherNode instanceof FFDNode) {
      FFDNode otherFfd = (FFDNode)otherNode;
      deltaLoadShedding = otherFfd.deltaLoadShedding;
    }
  }

  public int getDeltaLoadShedding() {
    return deltaLoadShedding;
  }

  public void setDeltaLoadShedding(int deltaLoadShedding) {
    this.deltaLoadShedding = deltaLoadShedding;
  }
}
