/*
 * Abstract payload carrying one Measure, tagged as payloadType.parsedMeasure. The byte[]
 * constructor hands the bytes to Payload and leaves measure null, so getMeasure returns null
 * unless a subclass fills it.
 */
package com.sap.iotservices.network.node.data;

import com.sap.iotservices.frames.payloadType;
import com.sap.iotservices.queues.frames.Payload;

/**
 * Payload carrying one parsed measure.
 */
public abstract class ParsedMeasurePayload extends Payload {

	protected Measure measure;

	public ParsedMeasurePayload(Measure measure) {
		this.measure = measure;
	}

	public ParsedMeasurePayload(byte[] content) {
		super(content);
	}

	public Measure getMeasure() {
		return measure;
	}

	@Override
	public payloadType getPayloadType() {
		return payloadType.parsedMeasure;
	}
}
