package com.sap.iotservices.api.client.impl;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.CompressionType;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyEvent;
import com.sap.iotservices.ws.proxy.IProxyLink;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyNetwork;
import com.sap.iotservices.ws.proxy.IProxyPacket;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.ws.proxy.NetworkNotifications;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;

/**
 * Exposed both as a SOAP endpoint and as an OSGi service under IPlatoneAPI. Every public DB_
 * method follows the same pattern: call the private worker once, and on a WebServiceException
 * retry it exactly once if checkReloadEndpoint accepts the exception.
 */
@WebService(serviceName = "ServerAPIService", portName = "ServerAPIPort")
@Component(service = { 
		IPlatoneAPI.class
})
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service 
{
	// When true, DB_GetLogicalNodesByPKs rejects ID lists longer than 100.
	private boolean loadingRestEndPoints = true;
	
	protected boolean forcedReloaded = false;

	@Override
	public List<IProxyEvent> DB_GetVisibleEvents(
			final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned) 
					throws IoTServicesException
	{
		try 
		{
			return GetVisibleEvents(order, filters, filtersInAND, startIndex, maxNumReturned);
		}
		catch (WebServiceException webSerExc)
		{
			// The retry runs only when checkReloadEndpoint returns true for this exception.
			// Otherwise the original exception is rethrown unchanged. A second failure from the
			// retry is not caught and reaches the caller.
			if (checkReloadEndpoint(webSerExc))
			{
				// The flag is set before the retry so that, while the second call runs, the
				// persistence lookup can tell a reload was forced. It is never reset here.
				forcedReloaded = true;
				return GetVisibleEvents(order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyEvent>  GetVisibleEvents(
			final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned) 
	{
		// notNullListSetFactory is applied to the remote result, so the returned list is never
		// null and the elements go through the same factory step as the other list queries.
		return notNullListSetFactory(getPersistenceAPI().GetFilteredVisibleEvents(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
	}

	@Override
	public int DB_GetVisibleEventsCount(
			final List<APIFilter> filters, final boolean filtersInAND) 
					throws IoTServicesException 
	{
		try 
		{
			return GetVisibleEventsCount(filters, filtersInAND);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleEventsCount(filters, filtersInAND);
			}
			else
				throw webSerExc;
		}
	}
	
	private int GetVisibleEventsCount(final List<APIFilter> filters, final boolean filtersInAND)
	{
		// The count uses the same filters and AND flag as the list query. Callers must pass
		// identical values for the two to agree.
		return getPersistenceAPI().GetFilteredVisibleEventsCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}

	@Override
	public List<IProxyLink> DB_Network_GetLinks(final int netID) throws IoTServicesException 
	{
		// Reads the link count first, then fetches in pages of 100. For example, a total of 250
		// gives calls at offsets 0, 100 and 200, and the last page returns 50. A total of 0 makes
		// no page calls and returns an empty list.
		int total = DB_GetVisibleTopologyCount(netID);
		List<IProxyLink> res = new ArrayList<IProxyLink>();
		
		// Each page call goes through DB_GetVisibleTopology(int, int, int), so each page gets its
		// own single reload retry.
		for (int i = 0; i < total; i += 100) 
			res.addAll(DB_GetVisibleTopology(netID, i, 100));
        
		return res;
	}
	
	@Override
	public List<IProxyLink> DB_GetVisibleTopology() throws IoTServicesException
	{
		try 
		{
			return GetVisibleTopology();
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleTopology();
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLink> GetVisibleTopology() 
	{
		// notNullList only replaces a null result. Unlike notNullListSetFactory, it applies no
		// factory step to the links.
		return notNullList(getPersistenceAPI().GetVisibleTopology(getUserID(), getCredentialUtils().getTenantId()));
	}

	@Override
	public List<IProxyLink> DB_GetVisibleTopology(final int networkId) 
		throws IoTServicesException 
	{
		// Same paging as DB_Network_GetLinks. The count and the pages come from separate calls, so
		// each of them can independently trigger an endpoint reload.
		int total = DB_GetVisibleTopologyCount(networkId);
		List<IProxyLink> res = new ArrayList<IProxyLink>();
		
		for (int i = 0; i < total; i += 100) 
			res.addAll(DB_GetVisibleTopology(networkId, i, 100));
        
		return res;
	}

	@Override
	public List<IProxyLink> DB_GetVisibleTopology(final int networkId, 
			final int startIndex, final int maxNumReturned) 
			throws IoTServicesException
	{
		try 
		{
			return GetVisibleTopology(networkId, startIndex, maxNumReturned);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleTopology(networkId, startIndex, maxNumReturned);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLink> GetVisibleTopology(final int networkId, final int startIndex, final int maxNumReturned) 
	{
		return notNullList(getPersistenceAPI().GetVisibleTopologyByNetPaginated(getUserID(), getCredentialUtils().getTenantId(), networkId, startIndex, maxNumReturned));
	}

	@Override
	public Integer DB_GetVisibleTopologyCount(final int networkId) 
		throws IoTServicesException
	{
		try 
		{
			return GetVisibleTopologyCount(networkId);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleTopologyCount(networkId);
			}
			else
				throw webSerExc;
		}
	}
	private Integer GetVisibleTopologyCount(final int networkId)
	{
		// Returns the boxed Integer from the remote call. Callers that store it in an int unbox
		// it.
		return getPersistenceAPI().GetVisibleTopologyByNetCount(getUserID(), getCredentialUtils().getTenantId(), networkId);
	}

	@Override
	public IProxyLogicalNode DB_GetLogicalNode(final int id) throws IoTServicesException 
	{
		try 
		{
			return GetLogicalNode(id);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetLogicalNode(id);
			}
			else
				throw webSerExc;
		}
	}
	private IProxyLogicalNode GetLogicalNode(final int id) 
	{
		// setFactory is applied to the single node. This lookup is by primary key alone, with no
		// user or tenant argument.
		return setFactory(getPersistenceAPI().GetLogicalNodeByPK(id));
	}

	@Override
	public List<IProxyLogicalNode> DB_GetLogicalNodesByPKs(final List<Integer> ids)
			throws IoTServicesException
	{
		// The guard only applies while loadingRestEndPoints is true. A null or empty list passes
		// through, and so does a list of exactly 100. A list of 101 IDs throws before any remote
		// call is made.
		if (loadingRestEndPoints 
				&& !Plat1CommonUtils.isNullOrEmpty(ids)
				&& ids.size() > 100)
			throw new REBadArgumentsException("The list of IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");

		try 
		{
			return GetLogicalNodesByPKs(ids);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetLogicalNodesByPKs(ids);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> GetLogicalNodesByPKs(final List<Integer> ids) 
	{
		// The IDs are passed as given, without user or tenant scoping. The size limit is enforced
		// by the public caller.
		return setFactory(getPersistenceAPI().GetLogicalNodesByIdentifierList(ids));
	}

	@Override
	public IProxyLogicalNode DB_GetLogicalNode(final int netId, final String mac, final String tsap)
			throws IoTServicesException 
	{
		try 
		{
			return GetLogicalNode(netId, mac, tsap);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetLogicalNode(netId, mac, tsap);
			}
			else
				throw webSerExc;
		}
	}
	private IProxyLogicalNode GetLogicalNode(final int netId, final String mac, final String tsap)
	{
		// The lookup uses network, MAC and TSAP strings instead of a primary key. The result goes
		// through setFactory.
		return setFactory(getPersistenceAPI().getLogicalNodeByPhysAndTSAP(netId, mac, tsap));
	}

	@Override
	public List<IProxyLogicalNode> DB_GetLogicalNodesByNetwork(final int networkId)
			throws IoTServicesException 
	{
		try 
		{
			return GetLogicalNodesByNetwork(networkId);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetLogicalNodesByNetwork(networkId);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> GetLogicalNodesByNetwork(final int networkId) 
	{
		// Uses setFactory rather than notNullListSetFactory, so this result is not replaced with
		// an empty list when null. The same query in Network_GetLogicalNodes does apply that
		// replacement.
		return setFactory(getPersistenceAPI().GetLogicalNodeNodeByNetwork(getUserID(), getCredentialUtils().getTenantId(), networkId));
	}

	@Override
	public List<IProxyLogicalNode> DB_PhysicalNode_GetLogicalNodes(final IProxyPhysicalNode node)
			throws IoTServicesException 
	{
		try 
		{
			return PhysicalNode_GetLogicalNodes(node);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return PhysicalNode_GetLogicalNodes(node);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> PhysicalNode_GetLogicalNodes(final IProxyPhysicalNode node) 
	{
		// A null node yields an empty list without contacting the persistence layer.
		if (node == null)
			return new ArrayList<IProxyLogicalNode>();
		else
			return notNullListSetFactory(getPersistenceAPI().GetLogicalNodeByPhysNodeIDNoProps(node.getId()));
	}
	@Override
	public List<IProxyLogicalNode> DB_PhysicalNode_GetLogicalNodes(final int physNodeID) 
			throws IoTServicesException 
	{
		try 
		{
			return PhysicalNode_GetLogicalNodes(physNodeID);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return PhysicalNode_GetLogicalNodes(physNodeID);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> PhysicalNode_GetLogicalNodes(final int physNodeID) 
	{
		return notNullListSetFactory(getPersistenceAPI().GetLogicalNodeByPhysNodeIDNoProps(physNodeID));
	}

	@Override
	public List<IProxyLogicalNode> DB_Network_GetLogicalNodes(final int netID) 
			throws IoTServicesException 
	{
		try 
		{
			return Network_GetLogicalNodes(netID);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return Network_GetLogicalNodes(netID);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> Network_GetLogicalNodes(final int netID) 
	{
		return notNullListSetFactory(getPersistenceAPI().GetLogicalNodeNodeByNetwork(getUserID(), getCredentialUtils().getTenantId(), netID));
	}

	@Override
	public List<IProxyLogicalNode> DB_GetVisibleLogNodes()
			throws IoTServicesException
	{
		// Results are fetched in pages of 100 elements, to avoid HTTP STATUS CODE 413
		// when the REST client is used.
		int total = DB_GetVisibleLogNodesCount(null, false);
		List<IProxyLogicalNode> res = new ArrayList<IProxyLogicalNode>();
		
		// Passing null filters with filtersInAND false to the count means the page calls below
		// must use the same unfiltered query. Otherwise the total would not match the pages.
		for (int i = 0; i < total; i += 100) 
			res.addAll(DB_GetVisibleLogNodes(null, null, false, i, 100));
        
		return res;
	}
	
	@Override
	public List<IProxyLogicalNode> DB_GetVisibleLogNodes(final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned)
					throws IoTServicesException
	{
		try 
		{
			return GetVisibleLogNodes(order, filters, filtersInAND, startIndex, maxNumReturned);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleLogNodes(order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> GetVisibleLogNodes(final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned) 
	{
		return notNullListSetFactory(getPersistenceAPI().GetFilteredVisibleLogicalNodes(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
	}
	
	@Override
	public Integer DB_GetVisibleLogNodesCount(
			final List<APIFilter> filters, final boolean filtersInAND) 
					throws IoTServicesException 
	{
		try 
		{
			return GetVisibleLogNodesCount(filters, filtersInAND);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleLogNodesCount(filters, filtersInAND);
			}
			else
				throw webSerExc;
		}
	}
	private Integer GetVisibleLogNodesCount(final List<APIFilter> filters, final boolean filtersInAND)
	{
		// The count is used by DB_GetVisibleLogNodes() to size its paging loop.
		return getPersistenceAPI().GetFilteredVisibleLogicalNodesCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}
	
	@Override
	public IProxyNetwork DB_GetNetwork(final int networkId) throws IoTServicesException 
	{
		try 
		{
			return GetNetwork(networkId);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetNetwork(networkId);
			}
			else
				throw webSerExc;
		}
	}
	private IProxyNetwork GetNetwork(final int networkId) 
	{
		// Returned as is, with no factory step and no null replacement.
		return getPersistenceAPI().GetNetworkByPK(networkId);
	}

	@Override
	public List<IProxyNetwork> DB_GetVisibleNetworks()
			throws IoTServicesException
	{
		// Results are fetched in pages of 100 elements, to avoid HTTP STATUS CODE 413
		// when the REST client is used.
		int total = DB_GetVisibleNetworksCount(null, false);
		List<IProxyNetwork> res = new ArrayList<IProxyNetwork>();
		
		// Pages of 100 starting at 0. For example, a total of 101 gives two calls, at offsets 0
		// and 100.
		for (int i = 0; i < total; i += 100) 
			res.addAll(DB_GetVisibleNetworks(null, null, false, i, 100));
        
		return res;
	}
	@Override
	public List<IProxyNetwork> DB_GetVisibleNetworks(final APIOrderBy order,
			final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumNetwReturned)
					throws IoTServicesException 
	{
		try 
		{
			return GetVisibleNetworks(order, filters, filtersInAND, startIndex, maxNumNetwReturned);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleNetworks(order, filters, filtersInAND, startIndex, maxNumNetwReturned);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyNetwork> GetVisibleNetworks(final APIOrderBy order,
			final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumNetwReturned) 
	{
		// Networks use notNullList, not notNullListSetFactory, matching the handling of topology
		// links.
		return notNullList(getPersistenceAPI().GetFilteredVisibleNetworks(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumNetwReturned));
	}
	
	@Override
	public Set<Integer> DB_GetVisibleNetworksIds()
	{
		// Delegates retrying to retryMethod instead of the inline catch used elsewhere. Unlike the
		// other methods, it declares no checked exception.
		return retryMethod(() -> getPersistenceAPI().getVisibleNetworkIds());
	}

	@Override
	public Integer DB_GetVisibleNetworksCount(
			final List<APIFilter> filters, final boolean filtersInAND) 
					throws IoTServicesException 
	{
		try 
		{
			return GetVisibleNetworksCount(filters, filtersInAND);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleNetworksCount(filters, filtersInAND);
			}
			else
				throw webSerExc;
		}
	}
	private Integer GetVisibleNetworksCount(final List<APIFilter> filters, final boolean filtersInAND)
	{
		// The count is used by DB_GetVisibleNetworks() to size its paging loop.
		return getPersistenceAPI().GetFilteredVisibleNetworksCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}
	
	@Override
	public List<NetworkNotifications> DB_GetNetworksOrderedByNotifications(
			final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned)
					throws IoTServicesException 
	{
		try 
		{
			return GetNetworksOrderedByNotifications(filters, filtersInAND, startIndex, maxNumReturned);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetNetworksOrderedByNotifications(filters, filtersInAND, startIndex, maxNumReturned);
			}
			else
				throw webSerExc;
		}
	}
	private List<NetworkNotifications> GetNetworksOrderedByNotifications(
			final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned) 
	{
		List<NetworkNotifications> retVal = getPersistenceAPI().GetNetworksOrderedByNotifications(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND, startIndex, maxNumReturned);
		// A null result from the persistence layer becomes an empty list, so callers can iterate
		// without a null check.
		if (retVal == null)
			retVal = new LinkedList<>();
		return retVal;
	}

	@Override
	public List<IProxyPacket> DB_GetPacketByArrivalTimeAndConfigIdAboPruned(
			final int configId, final Date lowerBound, final Date upperBound,
			final int numSamplesRef, final CompressionType algorithm) 
	{
		try 
		{
			return GetPacketByArrivalTimeAndConfigIdAboPruned(configId, lowerBound, upperBound, numSamplesRef, algorithm);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetPacketByArrivalTimeAndConfigIdAboPruned(configId, lowerBound, upperBound, numSamplesRef, algorithm);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdAboPruned(
			final int configId, final Date lowerBound, final Date upperBound,
			final int numSamplesRef, final CompressionType algorithm) 
	{
		// Packet queries are scoped by tenant only. No user ID is passed.
		return notNullListSetFactory(getPersistenceAPI().GetPacketByArrivalTimeAndConfigIdAboPruned(getCredentialUtils().getTenantId(), configId, lowerBound, upperBound, numSamplesRef, algorithm));
	}

	@Override
	public List<IProxyPacket> DB_GetPacketByArrivalTimeAndConfigIdTubeCompressed(
			final int configId, final Date lowerBound, final Date upperBound,
			final Integer maxResult, final int minDataSize,
			final double deviation) 
	{
		try 
		{
			return GetPacketByArrivalTimeAndConfigIdTubeCompressed(configId, lowerBound, upperBound, 
					maxResult, minDataSize, deviation);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetPacketByArrivalTimeAndConfigIdTubeCompressed(configId, lowerBound, upperBound, 
						maxResult, minDataSize, deviation);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdTubeCompressed(
			final int configId, final Date lowerBound, final Date upperBound,
			final Integer maxResult, final int minDataSize,
			final double deviation) 
	{
		// maxResult is a boxed Integer and is passed through unchanged, including null.
		return notNullListSetFactory(getPersistenceAPI().GetPacketByArrivalTimeAndConfigIdTubeCompressed(getCredentialUtils().getTenantId(), configId, 
				lowerBound, upperBound, maxResult, minDataSize, deviation));
	}

	@Override
	public List<IProxyPacket> DB_GetPacketByArrivalTimeAndConfigId(
			final int configId, final Date lowerBound, final Date upperBound,
			final int maxResults, final int offset) 
					throws IoTServicesException 
	{
		try 
		{
			return GetPacketByArrivalTimeAndConfigId(configId, lowerBound, upperBound, 
					maxResults, offset);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetPacketByArrivalTimeAndConfigId(configId, lowerBound, upperBound, 
						maxResults, offset);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyPacket> GetPacketByArrivalTimeAndConfigId(
			final int configId, final Date lowerBound, final Date upperBound,
			final int maxResults, final int offset) 
	{
		// The offset is passed next to maxResults so callers can page through a time window. Pair
		// it with DB_GetPacketByArrivalTimeAndConfigIdCount to get the total.
		return notNullListSetFactory(getPersistenceAPI().GetPacketByArrivalTimeAndConfigIdWithOffset(getCredentialUtils().getTenantId(), configId, 
				lowerBound, upperBound, maxResults, offset));
	}

	@Override
	public Integer DB_GetPacketByArrivalTimeAndConfigIdCount(final int configId,
			final Date lowerBound, final Date upperBound)
					throws IoTServicesException 
	{
		try 
		{
			return GetPacketByArrivalTimeAndConfigIdCount(configId, lowerBound, upperBound);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetPacketByArrivalTimeAndConfigIdCount(configId, lowerBound, upperBound);
			}
			else
				throw webSerExc;
		}
	}
	private Integer GetPacketByArrivalTimeAndConfigIdCount(final int configId,
			final Date lowerBound, final Date upperBound)
	{
		// This count passes neither tenant nor user ID, unlike the packet list queries.
		return getPersistenceAPI().GetPacketByArrivalTimeAndConfigIdCount(configId, lowerBound, upperBound);
	}

	@Override
	public List<IProxyPacket> DB_GetPacketByLogicalNodeId(final int networkId,
			final NwkAddress nsap, final Tsap tsap, final int maxResults)
					throws IoTServicesException 
	{
		try 
		{
			return GetPacketByLogicalNodeId(networkId, nsap, tsap, maxResults);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetPacketByLogicalNodeId(networkId, nsap, tsap, maxResults);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyPacket> GetPacketByLogicalNodeId(final int networkId,
			final NwkAddress nsap, final Tsap tsap, final int maxResults)
	{
		// Results are limited by maxResults and scoped by tenant, network, NSAP and TSAP.
		return notNullListSetFactory(getPersistenceAPI().GetPacketByLogicalNodeId(getCredentialUtils().getTenantId(), networkId, nsap, tsap, maxResults));
	}
}
