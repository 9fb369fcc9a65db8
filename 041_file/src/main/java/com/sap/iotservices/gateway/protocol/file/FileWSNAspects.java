package com.sap.iotservices.gateway.protocol.file;

import com.sap.iotservices.gateway.core.interfaces.WSNAspects;

/**
 * A implementation of the {@link WSNAspects} interface 
 *
 */
public class FileWSNAspects extends WSNAspects {

	/**
	 * The identifier (hard-coded) of the start-of-batch configuration
	 */
	public static final String START_OF_BATCH = "2";
	
	/**
	 * The identifier (hard-coded) of the end-of-batch configuration
	 */
	public static final String END_OF_BATCH = "3";
	
	/**
	 * Always true for file-based devices.
	 */
	public static boolean getUseDefaultPositioning() {
		return true;
	}
	

}
