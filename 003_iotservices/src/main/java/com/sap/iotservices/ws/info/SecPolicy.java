package com.sap.iotservices.ws.info;

/**
 * Policy entry tying an app garden id and a user id to two boolean flags.
 */
public class SecPolicy {

	private int appGardenID;
	private int userID;
	private boolean interestLevel;
	private boolean nodeLevel;
	
	/**
	 * The defaults are zero ids and both flags false.
	 */
	public SecPolicy()
	{
		this.appGardenID = 0;
		this.userID = 0;
		this.interestLevel = false;
		this.nodeLevel = false;
	}

	public SecPolicy(int appGardenID, int userID, boolean interestLevel, boolean nodeLevel)
	{
		this.appGardenID = appGardenID;
		this.userID = userID;
		this.interestLevel = interestLevel;
		this.nodeLevel = nodeLevel;
	}

	/**
	 * @return the appGardenID
	 */
	public int getAppGardenID() {
		return appGardenID;
	}

	/**
	 * @param appGardenID the appGardenID to set
	 */
	public void setAppGardenID(int appGardenID) {
		this.appGardenID = appGardenID;
	}

	/**
	 * @return the userID
	 */
	public int getUserID() {
		return userID;
	}

	/**
	 * @param userID the userID to set
	 */
	public void setUserID(int userID) {
		this.userID = userID;
	}

	/**
	 * @return the interestLevel
	 */
	public boolean isInterestLevel() {
		return interestLevel;
	}

	/**
	 * @param interestLevel the interestLevel to set
	 */
	public void setInterestLevel(boolean interestLevel) {
		this.interestLevel = interestLevel;
	}

	/**
	 * @return the nodeLevel
	 */
	public boolean isNodeLevel() {
		return nodeLevel;
	}

	/**
	 * @param nodeLevel the nodeLevel to set
	 */
	public void setNodeLevel(boolean nodeLevel) {
		this.nodeLevel = nodeLevel;
	}

}
