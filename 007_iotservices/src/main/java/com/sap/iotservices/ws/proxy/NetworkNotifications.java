package com.sap.iotservices.ws.proxy;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class offers functionalities on network notifications.
 * 
 */
@XmlRootElement(name = "NetworkNotifications", namespace = "http://com.sap.iotservices.ws.velocity/")
public class NetworkNotifications
{
	/**
	 * Pairs a network with a count of notifications; the values are stored as given.
	 */
	private IProxyNetwork proxyNetwork;
	private int numNotifications;

	public NetworkNotifications()
	{
		super();
	}

	/**
	 * Goes through the setters, so any logic added to them also applies at construction.
	 */
	public NetworkNotifications(IProxyNetwork proxyNetwork, int numNotifications)
	{
		super();
		setProxyNetwork(proxyNetwork);
		setNumNotifications(numNotifications);
	}

	/**
	 * @return the proxyNetwork
	 */
	@XmlElement(name = "proxyNetwork")
	public IProxyNetwork getProxyNetwork()
	{
		return proxyNetwork;
	}

	/**
	 * @param proxyNetwork the proxyNetwork to set
	 */
	public void setProxyNetwork(IProxyNetwork proxyNetwork)
	{
		this.proxyNetwork = proxyNetwork;
	}

	/**
	 * @return the numNotifications
	 */
	@XmlElement(name = "numNotifications")
	public int getNumNotifications()
	{
		return numNotifications;
	}

	/**
	 * @param numNotifications the numNotifications to set
	 */
	public void setNumNotifications(int numNotifications)
	{
		this.numNotifications = numNotifications;
	}

}
