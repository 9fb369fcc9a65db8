/*
 * Pairs a Measure with the Frame it belongs to; both are set once by the constructor and exposed
 * only through getters.
 */
package com.sap.iotservices.compression;

import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.queues.frames.Frame;

/**
 * set of measure and owning frame
 *
 */
public class MeasureTubeElement {

	private Measure measure;
	private Frame frame;

	public MeasureTubeElement(Measure m, Frame f) {
		this.measure = m;
		this.frame = f;
	}

	public Measure getMeasure() {
		return measure;
	}

	public Frame getFrame() {
		return frame;
	}
}
