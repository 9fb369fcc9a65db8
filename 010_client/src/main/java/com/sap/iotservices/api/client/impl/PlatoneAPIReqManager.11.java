package com.sap.iotservices.api.client.impl;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.data.SimpleDataSet;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.CompressionType;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyPacket;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = { IPlatoneAPI.class })
@WebService(serviceName = "ServerAPIService", portName = "ServerAPIPort")
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {
    protected static final Logger LOGGER = LoggerFactory.getLogger(PlatoneAPIReqManager.class);

    /**
     * Set once a call had to be repeated after a web service failure that asked for an endpoint reload.
     */
    protected boolean forcedReloaded = false;

    /** When set, the lists of config IDs passed in are limited in size to avoid an HTTP 413 response. */
    private boolean loadingRestEndPoints = true;

    public Integer DB_GetPacketByLogicalNodeIdCount(final int networkId, final NwkAddress nsap, final Tsap tsap) throws IoTServicesException {
        try {
            return GetPacketByLogicalNodeIdCount(networkId, nsap, tsap);
        } catch (WebServiceException webSerExc) {
            // A failed call is repeated at most once, and only when checkReloadEndpoint accepts
            // the exception. If the second attempt also throws, that exception propagates to the
            // caller uncaught. Every public DB_ method below follows this same single-retry
            // pattern.
            if (checkReloadEndpoint(webSerExc)) {
                // The flag is raised before the retry and is never reset in this class, so it
                // stays true after the first forced reload, even if the retry itself fails.
                forcedReloaded = true;
                return GetPacketByLogicalNodeIdCount(networkId, nsap, tsap);
            } else
                throw webSerExc;
        }
    }

    private Integer GetPacketByLogicalNodeIdCount(final int networkId, final NwkAddress nsap, final Tsap tsap) {
        // The tenant ID is read from the credential utilities on every call, including the retry.
        return getPersistenceAPI().GetPacketByLogicalNodeIdCount(getCredentialUtils().getTenantId(), networkId, nsap, tsap);
    }

    public List<IProxyPacket> DB_GetPacketByConfigIdAndClusterNumber(final int configId, final long clusterNumber, final int maxResults) throws IoTServicesException {
        try {
            return GetPacketByConfigIdAndClusterNumber(configId, clusterNumber, maxResults);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetPacketByConfigIdAndClusterNumber(configId, clusterNumber, maxResults);
            } else
                throw webSerExc;
        }
    }

    private List<IProxyPacket> GetPacketByConfigIdAndClusterNumber(final int configId, final long clusterNumber, final int maxResults) {
        // notNullListSetFactory is applied to every list taken from the persistence layer here
        // before it is returned.
        return notNullListSetFactory(getPersistenceAPI().GetPacketByConfigId(getCredentialUtils().getTenantId(), configId, clusterNumber, maxResults));
    }

    public List<IProxyPacket> DB_GetFirstPacketOfAllClustersByConfigId(final int configId, final int maxResults) throws IoTServicesException {
        try {
            return GetFirstPacketOfAllClustersByConfigId(configId, maxResults);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFirstPacketOfAllClustersByConfigId(configId, maxResults);
            } else
                throw webSerExc;
        }
    }

    private List<IProxyPacket> GetFirstPacketOfAllClustersByConfigId(final int configId, final int maxResults) {
        return notNullListSetFactory(getPersistenceAPI().GetClustersByConfigId(getCredentialUtils().getTenantId(), configId, maxResults));
    }

    public List<Long> DB_GetClusterNumberByConfigId(int configId, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetClusterNumberByConfigId(configId, startIndex, maxNumReturned);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetClusterNumberByConfigId(configId, startIndex, maxNumReturned);
            } else
                throw webSerExc;
        }
    }

    private List<Long> GetClusterNumberByConfigId(int configId, int startIndex, int maxNumReturned) {
        // Unlike the tenant-scoped packet lookups, no tenant ID is passed to this query.
        List<Long> retVal = getPersistenceAPI().GetClusterNumberByConfigId(configId, startIndex, maxNumReturned);
        // Detect null case from procedure
        if (retVal == null) {
            retVal = new LinkedList<Long>();
        }
        return retVal;
    }

    public Integer DB_GetClusterNumberByConfigIdCount(int configId) throws IoTServicesException {
        try {
            return GetClusterNumberByConfigIdCount(configId);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetClusterNumberByConfigIdCount(configId);
            } else
                throw webSerExc;
        }
    }

    private Integer GetClusterNumberByConfigIdCount(int configId) {
        return getPersistenceAPI().GetClusterNumberByConfigIdCount(configId);
    }

    // The size guard runs before any remote call, so an oversized list fails fast with
    // REBadArgumentsException and never reaches the retry logic. A null or empty list skips the
    // guard and is passed through unchanged.
    public List<IProxyPacket> DB_GetLastPacketsPerConfigurations(final List<Integer> configurations, final Long lowerBound, final Long upperBound) throws IoTServicesException {
        // Exactly 100 configurations are accepted and 101 are rejected. The limit applies only
        // while loadingRestEndPoints is true.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configurations) && configurations.size() > 100)
            throw new REBadArgumentsException("The list of configurations exceeds maximum size to avoid an HTTP STATUS CODE 413");

        try {
            return GetLastPacketsPerConfigurations(configurations, lowerBound, upperBound);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetLastPacketsPerConfigurations(configurations, lowerBound, upperBound);
            } else
                throw webSerExc;
        }
    }

    // The boxed bounds from the public method are unboxed here, so a null lowerBound or upperBound
    // throws NullPointerException at this call and is not caught by the retry handler, which only
    // catches WebServiceException.
    private List<IProxyPacket> GetLastPacketsPerConfigurations(final List<Integer> configurations, final long lowerBound, final long upperBound) {
        return notNullListSetFactory(getPersistenceAPI().GetLastPacketsPerConfigurations(getCredentialUtils().getTenantId(), configurations, lowerBound, upperBound));
    }

    /** {@inheritDoc} */
    public List<SimpleDataSet> DB_GetFilteredPacketsAboPruned(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound,
                                                              final int numSamplesRef, final CompressionType algorithm) {

        // The same 100-entry limit as the other list-based queries: 101 IDs are rejected before
        // the call, while a null or empty list is passed on.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIDs) && configIDs.size() > 100)
            throw new REBadArgumentsException("The list of config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
        
        try {
            return GetFilteredPacketsAboPruned(configIDs, filters, filtersInAND, lowerBound, upperBound, numSamplesRef, algorithm);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFilteredPacketsAboPruned(configIDs, filters, filtersInAND, lowerBound, upperBound, numSamplesRef, algorithm);
            } else
                throw webSerExc;

        }    
    }
    
    public List<SimpleDataSet> DB_GetFilteredPacketsTubeCompressed(
            List<Integer> configIDs,
            List<APIFilter> filters,
            boolean filtersInAND,
            long lowerBound,
            long upperBound,
            int minDataSize,
            double deviation) {
        
        // The limit is checked before the try block, so the rejection is never treated as a web
        // service failure.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIDs) && configIDs.size() > 100)
            throw new REBadArgumentsException("The list of physical config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
       
        try {
            return GetFilteredPacketsTubeCompressed(configIDs, filters, filtersInAND, lowerBound, upperBound, minDataSize, deviation);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFilteredPacketsTubeCompressed(configIDs, filters, filtersInAND, lowerBound, upperBound, minDataSize, deviation);
            } else
                throw webSerExc;

        }   
    }    

    /**
     * Gets pruned data from the persistence layer for the given configurations.
     *
     * @param configIDs - The list of config IDs to retrieve
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @param numSamplesRef - The amount of samples on which we want to normalize the result
     * @param algorithm - CompressionType defining the compression algorithm to apply on historical data
     * @return list of SimpleDataSet containing the data points, empty if none.
     */
    @Deprecated
    private List<SimpleDataSet> GetFilteredPacketsAboPruned(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound,
                                                            final int numSamplesRef, final CompressionType algorithm) {
        final List<SimpleDataSet> res = getPersistenceAPI().GetFilteredPacketsAboPruned(configIDs, filters, filtersInAND, lowerBound, upperBound, numSamplesRef, algorithm);
        // A null or empty result is swapped for a new empty ArrayList, so callers can iterate the
        // result without a null check.
        if (Plat1CommonUtils.isNullOrEmpty(res)) return new ArrayList<SimpleDataSet>();
        else return res;        
    }    
    
    /**
     * Gets tube compressed data from the persistence layer for the given configurations.
     *
     * @param configIDs - The list of config IDs to retrieve
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @param minDataSize - The minimum amount of data size to consider data for compression process
     * @param deviation - The allowed deviation value for the compacted samples
     * @return list of SimpleDataSet containing the data points, empty if none.
     */
    @Deprecated
    private List<SimpleDataSet> GetFilteredPacketsTubeCompressed(
            List<Integer> configIDs, 
            List<APIFilter> filters, 
            boolean filtersInAND, 
            long lowerBound, 
            long upperBound, 
            int minDataSize, 
            double deviation) {
        final List<SimpleDataSet> res = getPersistenceAPI().GetFilteredPacketsTubeCompressed(configIDs, filters, filtersInAND, lowerBound, upperBound, minDataSize, deviation);
        // A null or empty result is returned as a new empty ArrayList rather than as null.
        if (Plat1CommonUtils.isNullOrEmpty(res)) return new ArrayList<SimpleDataSet>();
        else return res;        
    }    

    /** {@inheritDoc} */
    public List<SimpleDataSet> DB_GetFilteredPackets(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        // This guard repeats the one in DB_GetFastFilteredPackets. It is kept so the 100-entry
        // limit holds even if the delegate's check changes.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIDs) && configIDs.size() > 100)
            throw new REBadArgumentsException("The list of config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
        
        // The list lookup reuses the string-returning variant and parses its JSON into
        // SimpleDataSet objects, so any retry happens inside that call before parsing.
        final String res = DB_GetFastFilteredPackets(configIDs, filters, filtersInAND, lowerBound, upperBound);
        // The JSON text is parsed as an array of SimpleDataSet, so the persistence layer must
        // return a JSON array for this conversion to work.
        return parseJSON(res, SimpleDataSet[].class);
    }

    public String DB_GetFastFilteredPackets(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        // This public entry point enforces the limit itself, because it can be called directly and
        // not only through DB_GetFilteredPackets.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIDs) && configIDs.size() > 100)
            throw new REBadArgumentsException("The list of config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");

        try {
            return GetFastFilteredPackets(configIDs, filters, filtersInAND, lowerBound, upperBound);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFastFilteredPackets(configIDs, filters, filtersInAND, lowerBound, upperBound);
            } else
                throw webSerExc;

        }

    }
    
    @Deprecated
    private String GetFastFilteredPackets(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        // Elapsed time is measured around the remote call only. Dividing nanoseconds by 1000 gives
        // whole microseconds; for example, 2,500,000 ns is logged as 2500, and any remainder below
        // one microsecond is dropped.
        final long start = System.nanoTime();
        final String result = getPersistenceAPI().GetFastFilteredPackets(configIDs, filters, filtersInAND, lowerBound, upperBound);
        final long end = System.nanoTime();
        // This timing is logged at info level, while the per-configuration variants below log at
        // debug level.
        LOGGER.info("GetFastFilteredPackets[us]:" + ((end - start) / 1000));
        return result;
    }
    
    /**
     * Gets a filtered list of data sets for a configuration filtering on the timelines and dimensions.
     *
     * @param configID - An ID of a Virtual configuration
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @param startIndex - The initial index
     * @param maxNumReturned - The maximum number of returned data sets
     * @return A list of matching data sets, empty if none
     */
    public List<SimpleDataSet> DB_GetFastFilteredSimpleDataSet(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound, final long startIndex,
                                                               final int maxNumReturned) {
        List<SimpleDataSet> res = null;
        try {
            res = GetFastFilteredSimpleDataSet(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
            // A null or empty result is replaced with a new ArrayList, so callers always receive a
            // non-null list. An empty result is a fresh list, not the instance returned by the
            // persistence layer.
            return Plat1CommonUtils.isNullOrEmpty(res) ? new ArrayList<SimpleDataSet>() : res;
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                // The retry applies the same null-to-empty substitution as the first attempt, so
                // both paths return the same kind of result.
                res = GetFastFilteredSimpleDataSet(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
                return Plat1CommonUtils.isNullOrEmpty(res) ? new ArrayList<SimpleDataSet>() : res;
            } else
                throw webSerExc;
        }
    }

    private List<SimpleDataSet> GetFastFilteredSimpleDataSet(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound, final long startIndex,
                                                             final int maxNumReturned) {
        final long start = System.nanoTime();
        final List<SimpleDataSet> result = getPersistenceAPI().GetFastFilteredSimpleDataSet(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
        final long end = System.nanoTime();
        LOGGER.debug("GetFastFilteredSimpleDataSet[us]:" + ((end - start) / 1000));
        return result;
    }
    
    /**
     * Gets an ordered, filtered list of data sets for a configuration filtering on the timelines and dimensions.
     *
     * @param configID - An ID of a Virtual configuration
     * @param order - An API OrderBy
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @param startIndex - The initial index
     * @param maxNumReturned - The maximum number of returned data sets
     * @return A list of matching data sets, empty if none
     */
    public List<SimpleDataSet> DB_GetFilteredSimpleDataSet(final int configID, final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound,
                                                           final long startIndex, final int maxNumReturned) {
        List<SimpleDataSet> res = null;
        try {
            // A null or empty result becomes a fresh empty list on both the first attempt and the
            // retry.
            res = GetFilteredSimpleDataSet(configID, order, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
            return Plat1CommonUtils.isNullOrEmpty(res) ? new ArrayList<SimpleDataSet>() : res;
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                res = GetFilteredSimpleDataSet(configID, order, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
                return Plat1CommonUtils.isNullOrEmpty(res) ? new ArrayList<SimpleDataSet>() : res;
            } else
                throw webSerExc;
        }
    }
    
    private List<SimpleDataSet> GetFilteredSimpleDataSet(final int configID, final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound,
                                                         final long startIndex, final int maxNumReturned) {
        final long start = System.nanoTime();
        // The persistence method takes maxNumReturned before startIndex, which is the reverse of
        // the order used in this class's parameters.
        final List<SimpleDataSet> result = getPersistenceAPI().GetFilteredSimpleDataSet(configID, order, filters, filtersInAND, lowerBound, upperBound, maxNumReturned, startIndex);
        final long end = System.nanoTime();
        LOGGER.debug("GetFastFilteredSimpleDataSet[us]:" + ((end - start) / 1000));
        return result;
    }    

    /**
     * Gets the filtered packets of a configuration filtering on the timelines and dimensions.
     *
     * @param configID - An ID of a Virtual configuration
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @param startIndex - The initial index
     * @param maxNumReturned - The maximum number of returned packets
     * @return The matching packets as a string
     */
    public String DB_GetFastFilteredPackets(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound, final long startIndex, final int maxNumReturned) {
        try {
            return GetFastFilteredPackets(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFastFilteredPackets(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
            } else
                throw webSerExc;
        }
    }

    private String GetFastFilteredPackets(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound, final long startIndex,
                                          final int maxNumReturned) {
        final long start = System.nanoTime();
        // This single-configuration variant calls a separate persistence method that also takes
        // paging arguments (startIndex and maxNumReturned).
        final String result = getPersistenceAPI().GetFastFilteredPacketsForConfig(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);

        final long end = System.nanoTime();
        LOGGER.debug("GetFastFilteredPackets[us]:" + ((end - start) / 1000));
        return result;
    }

    /**
     * Gets the number of data sets for a configuration filtering on the timelines and dimensions.
     *
     * @param configID - An ID of a Virtual configuration
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @return total number of matching data sets
     */
    public int DB_GetFastFilteredSimpleDataSetCount(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        try {
            return GetFastFilteredSimpleDataSetCount(configID, filters, filtersInAND, lowerBound, upperBound);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFastFilteredSimpleDataSetCount(configID, filters, filtersInAND, lowerBound, upperBound);
            } else
                throw webSerExc;
        }
    }

    private int GetFastFilteredSimpleDataSetCount(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        // The count comes straight from the persistence layer with no adjustment.
        return getPersistenceAPI().GetFastFilteredSimpleDataSetCount(configID, filters, filtersInAND, lowerBound, upperBound);
    }

    /** {@inheritDoc} */
    @Deprecated
    public int DB_GetFilteredPacketsCount(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        // An oversized list is refused before counting, under the same 100-entry rule.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIDs) && configIDs.size() > 100)
            throw new REBadArgumentsException("The list of config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
        
        try {
            return GetFilteredPacketsCount(configIDs, filters, filtersInAND, lowerBound, upperBound);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFilteredPacketsCount(configIDs, filters, filtersInAND, lowerBound, upperBound);
            } else
                throw webSerExc;
        }
    }
  
    @Deprecated
    private int GetFilteredPacketsCount(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        return getPersistenceAPI().GetFilteredPacketsCount(configIDs, filters, filtersInAND, lowerBound, upperBound);
    }

    /** {@inheritDoc} */
    public String DB_GetCompressedMeasures(final int configId, final long lowerBound, final long upperBound, final int maxResult) {
        try {
            return GetCompressedMeasures(configId, lowerBound, upperBound, maxResult);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetCompressedMeasures(configId, lowerBound, upperBound, maxResult);
            } else
                throw webSerExc;
        }
    }

    private String GetCompressedMeasures(final int configId, final long lowerBound, final long upperBound, final int maxResult) {
        // The compressed measures are returned exactly as the persistence layer produces them.
        return getPersistenceAPI().GetCompressedMeasures(configId, lowerBound, upperBound, maxResult);
    }

    public IProxyPhysicalNode DB_GetPhysicalNode(final int id) throws IoTServicesException {
        try {
            return GetPhysicalNode(id);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetPhysicalNode(id);
            } else
                throw webSerExc;
        }
    }

    private IProxyPhysicalNode GetPhysicalNode(final int id) {
        // The node returned by the persistence layer is passed through setFactory before it is
        // handed to the caller.
        return setFactory(getPersistenceAPI().GetPhysicalNodeByPK(id));
    }

    public IProxyPhysicalNode DB_GetPhysicalNode(final MacAddress macAddr, final IprotocolType protType) throws IoTServicesException {
        try {
            return GetPhysicalNode(macAddr, protType);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetPhysicalNode(macAddr, protType);
            } else
                throw webSerExc;
        }
    }

    private IProxyPhysicalNode GetPhysicalNode(final MacAddress macAddr, final IprotocolType protType) {
        // protType is dereferenced to obtain its protocol code, so a null protocol type throws
        // NullPointerException before the lookup.
        return setFactory(getPersistenceAPI().GetPhysicalNodeByMac(macAddr, protType.getProtocolCode()));
    }

    public IProxyPhysicalNode DB_GetPhysicalNode(final String mac, final int network) throws IoTServicesException {
        try {
            return GetPhysicalNode(mac, network);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetPhysicalNode(mac, network);
            } else
                throw webSerExc;
        }
    }

    private IProxyPhysicalNode GetPhysicalNode(final String mac, final int network) {
        return setFactory(getPersistenceAPI().getPhysicalNodeByNetIdAndMac(network, mac));
    }

    public IProxyPhysicalNode DB_GetCoordinatorOf(final Integer netId) throws IoTServicesException {
        try {
            return GetCoordinatorOf(netId);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetCoordinatorOf(netId);
            } else
                throw webSerExc;
        }
    }

    private IProxyPhysicalNode GetCoordinatorOf(final Integer netId) {
        // intValue() unboxes netId, so a null network ID throws NullPointerException before any
        // remote call.
        return setFactory(getPersistenceAPI().GetCoordinatorOf(netId.intValue()));
    }

    public List<IProxyPhysicalNode> DB_GetPhysicalNodes(final int network) throws IoTServicesException {
        try {
            return GetPhysicalNodes(network);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetPhysicalNodes(network);
            } else
                throw webSerExc;
        }
    }

    private List<IProxyPhysicalNode> GetPhysicalNodes(final int network) {
        // Only nodes visible to the current user and tenant are requested, because both the user
        // ID and the tenant ID are passed to the persistence call.
        return notNullListSetFactory(
                                     getPersistenceAPI().GetVisiblePhysicalNodeByNetwork(getUserID(), getCredentialUtils().getTenantId(), network));
    }

}
