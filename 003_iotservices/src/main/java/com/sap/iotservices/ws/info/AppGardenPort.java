package com.sap.iotservices.ws.info;

public class AppGardenPort {

	private int port;
	private AppGardenPortDirection dir;
	
	/**
	 * Defaults to port 0 and direction unknown, so an unset port never holds a null direction.
	 */
	public AppGardenPort()
	{
		this.port = 0;
		this.dir = AppGardenPortDirection.unknown;
	}

	public AppGardenPort(int port, AppGardenPortDirection dir)
	{
		this.port = port;
		this.dir = dir;
	}

	/**
	 * @return the port
	 */
	public int getPort() {
		return port;
	}

	/**
	 * @param port the port to set
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @return the dir
	 */
	public AppGardenPortDirection getDir() {
		return dir;
	}

	/**
	 * @param dir the dir to set
	 */
	public void setDir(AppGardenPortDirection dir) {
		this.dir = dir;
	}

}
