/*
 * Groups a numeric ID with a list of published endpoints and a list of integers; the setters and
 * getters store and return the same list objects without copying.
 */
package com.sap.iotservices.ws;

import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;

import java.util.List;

public class VelocityRegistration {
	private int velocityID;
	
	private List<IProxyPubEndPoint> publishedEndPointList;
	private List<Integer> doryList;
	
	public int getVelocityID() {
		return velocityID;
	}
	
	public List<Integer> getDoryList() {
		return doryList;
	}
	
	public List<IProxyPubEndPoint> getPublishedEndPointList() {
		return publishedEndPointList;
	}
	
	public void setVelocityID(int id) {
		velocityID = id;
	}

	public void setDoryList(List<Integer> doryList) {
		this.doryList = doryList;
	}

	public void setPublishedEndPointList(
			List<IProxyPubEndPoint> publishedEndPointList) {
		this.publishedEndPointList = publishedEndPointList;
	}
	
	/**
	 * doryList starts null, so setDoryList must run first or this throws NullPointerException.
	 */
	public void addDory(Integer dory) {
		doryList.add(dory);
	}
	
}
