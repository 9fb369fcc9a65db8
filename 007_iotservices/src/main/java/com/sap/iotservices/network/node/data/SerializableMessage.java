package com.sap.iotservices.network.node.data;

import java.io.Serializable;

/**
 * A message that can be sent over the messaging layer.
 */
public interface SerializableMessage extends Serializable {
}
