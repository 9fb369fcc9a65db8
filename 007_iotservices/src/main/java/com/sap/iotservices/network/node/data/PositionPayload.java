/*
 * Abstract payload of node coordinates, tagged as payloadType.position. The byte[] constructor
 * hands the bytes to Payload and leaves x, y and z at 0 unless a subclass sets them.
 */
package com.sap.iotservices.network.node.data;

import com.sap.iotservices.frames.payloadType;
import com.sap.iotservices.queues.frames.Payload;

/**
 * Payload carrying the x, y, z coordinates of a node.
 */
public abstract class PositionPayload extends Payload {

	protected float x;
	protected float y;
	protected float z;

	public PositionPayload(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public PositionPayload(byte[] content) {
		super(content);
	}

	@Override
	public payloadType getPayloadType() {
		return payloadType.position;
	}
}
