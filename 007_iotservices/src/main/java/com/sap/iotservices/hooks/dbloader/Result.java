package com.sap.iotservices.hooks.dbloader;

import com.sap.iotservices.queues.frames.Frame;

/**
 * Result class to transport the frame to publish, the frame to store and an
 * abort flag back to the gateway. Contains constructors and getter methods.
 * 
 */
public class Result {
	
	/**
	 * Either frame may be null; the caller decides what a missing publish or store frame means.
	 */
	private Frame pubFrame;
	private Frame dbFrame;
	private boolean abortChain;
	
	/**
	 * A result built this way never aborts the chain.
	 */
	public Result(Frame toPublish, Frame toStore) {
		pubFrame = toPublish;
		dbFrame = toStore;
		abortChain = false;
	}

    public Result(Frame toPublish, Frame toStore, boolean abortChain) {
        pubFrame = toPublish;
        dbFrame = toStore;
        this.abortChain = abortChain;
    }

	
	public Frame getPubFrame() {
		return pubFrame;
	}
	
	public Frame getDbFrame() {
		return dbFrame;
	}

	public boolean isAbortChain() {
        return abortChain;
    }

}
