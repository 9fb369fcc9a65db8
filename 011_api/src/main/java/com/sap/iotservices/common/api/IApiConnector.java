package com.sap.iotservices.common.api;

import com.sap.iotservices.common.api.utils.pojo.Credentials;
import com.sap.iotservices.common.api.utils.pojo.CxfCertificates;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.ws.endpoints.api.IAbout;
import com.sap.iotservices.ws.endpoints.api.ICapabilities;
import com.sap.iotservices.ws.endpoints.api.IDevices;
import com.sap.iotservices.ws.endpoints.api.IGateways;
import com.sap.iotservices.ws.endpoints.api.IProtocols;
import com.sap.iotservices.ws.endpoints.api.ISensorTypes;
import com.sap.iotservices.ws.endpoints.api.ISensors;
import com.sap.iotservices.ws.endpoints.api.ITenants;
import com.sap.iotservices.ws.endpoints.api.IUsers;
import com.sap.iotservices.ws.endpoints.api.IVendors;

/**
 * Single access point to the platform's REST endpoints, either as typed service interfaces or
 * through a proxy built for any given endpoint interface and credential set.
 */
public interface IApiConnector {

	/**
	 * Gets the endpoint corresponding to login data given by credentials
	 * 
	 * @param serviceEndpointInterface
	 * @param credentials
	 * @param keepReqHeaders
	 * @param transactional
	 * @return endpoint
	 */

	public <T> T getEndpoint(Class<T> serviceEndpointInterface, Credentials credentials, boolean keepReqHeaders,
			boolean transactional);

	/**
	 * Gets the endpoint corresponding to login data given by credentials
	 * 
	 * @param serviceEndpointInterface
	 * @param credentials
	 * @param keepReqHeaders
	 * @return  endpoint
	 */
	public <T> T getEndpoint(Class<T> serviceEndpointInterface, Credentials credentials, boolean keepReqHeaders);

	/**
	 * Gets the endpoint for the given address and credentials
	 * 
	 * @param serviceEndpointInterface
	 * @param address
	 * @param credentials
	 * @param keepReqHeaders
	 * @return  endpoint
	 */

	public <T> T getEndpoint(Class<T> serviceEndpointInterface, String address, Credentials credentials,
			boolean keepReqHeaders);

	/**
	 * Gets the endpoint for the given address and credentials
	 * 
	 * @param serviceEndpointInterface
	 * @param address
	 * @param credentials
	 * @param keepReqHeaders
	 * @param transactional
	 * @return  endpoint
	 */
	public <T> T getEndpoint(Class<T> serviceEndpointInterface, String address, Credentials credentials,
			boolean keepReqHeaders, boolean transactional);

	/**
	 * Gets the endpoint for the given service endpoint interface
	 * 
	 * @param serviceEndpointInterface
	 * @param keepReqHeaders
	 * @return  endpoint
	 */
	public <T> T getEndpoint(Class<T> serviceEndpointInterface, boolean keepReqHeaders);

	/**
	 * Gets the endpoint for the given service endpoint interface
	 * 
	 * @param serviceEndpointInterface
	 * @return   endpoint
	 */
	public <T> T getEndpoint(Class<T> serviceEndpointInterface);

	/**
	 * The typed getters below return endpoints for the connector's own configured login, unlike
	 * the getEndpoint overloads that take explicit credentials.
	 */
	public IProtocols getIProtocols();

	public IVendors getIVendors();

	public IAbout getIAbout();

	public IDevices getIDevices();

	public IGateways getIGateways();

	public ISensorTypes getISensorTypes();

	public ISensors getISensors();

	public ITenants getITenants();

	public IUsers getIUsers();

	public ICapabilities getICapabilities();

	/**
	 * Load certificates path and names
	 * 
	 * @return CxfCertificates
	 */
	public CxfCertificates getCxfCertificates();
	
	/**
	 * @param cxfCertificates the cxfCertificates to set
	 */
	public void setCxfCertificates(CxfCertificates cxfCertificates);

	/**
	 * @return the infraLan
	 */
	public boolean getInfraLan();

	/**
	 * Creates the endpoint proxy for the given interface. It throws StartException rather than
	 * returning null when the endpoint cannot be built.
	 */
	public abstract <T> T loadEndPoints(Class<T> clazz) throws StartException;

	/**
	 * Sets the connection target and login. Endpoints loaded beforehand are not shown to be
	 * refreshed here, so reloadEndpoints is the explicit way to rebuild them.
	 */
	public abstract void init(final String ip, final String username, final int port, final String password)
			throws StartException;

	/**
	 * Rebuilds the cached endpoints, for example after init changed the address or credentials, or
	 * after new certificates were set.
	 */
	public abstract void reloadEndpoints() throws StartException;

}
