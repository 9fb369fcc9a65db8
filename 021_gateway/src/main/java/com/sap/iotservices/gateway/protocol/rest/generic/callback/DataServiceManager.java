/*
 * Runnable that holds one command string and, when run, only logs it at info level.
 */
package com.sap.iotservices.gateway.protocol.rest.generic.callback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataServiceManager implements Runnable{

	protected static final Logger LOGGER =  LoggerFactory.getLogger(DataServiceManager.class);
	
	private String command;
	
	public DataServiceManager(String command){
		this.command = command;
	}

	@Override
	public void run() {
		LOGGER.info("Received command: " + this.command);
	}

}
