/*
 * Implements the IL2Cache and IL2HZCache services on Hazelcast and keeps one HazelcastInstance per
 * group name in hzlcInstances. On activation it either starts an embedded member, when the
 * isVelocity, isDory or isMynima flag is set, or connects as a client to the distributed-cache
 * addresses read through IConfigReader. It then registers the console commands. Every accessor
 * resolves its group through getHazelcastInstance, which falls back to DEFAULT_GROUP_NAME and
 * creates a member on demand. Map persistence uses one static L2MapStoreFactory installed on the
 * wildcard map config, and hooks are registered on it by map name. The reserved map
 * L2CACHE_MAPS_STATUS holds the per-map fully-cached flags.
 */
package com.sap.iotservices.l2cache.impl;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.client.config.ClientConfig;
import com.hazelcast.client.config.ClientNetworkConfig;
import com.hazelcast.config.Config;
import com.hazelcast.config.GroupConfig;
import com.hazelcast.config.MapConfig;
import com.hazelcast.config.MapStoreConfig;
import com.hazelcast.config.SerializerConfig;
import com.hazelcast.config.XmlConfigBuilder;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;
import com.hazelcast.core.Member;
import com.hazelcast.core.ReplicatedMap;
import com.hazelcast.map.MapInterceptor;
import com.hazelcast.query.SqlPredicate;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.SerializableWsnDM;
import com.sap.iotservices.db.classes.DbSLAThreshold;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.l2cache.IL2Cache;
import com.sap.iotservices.l2cache.IL2CacheInterceptor;
import com.sap.iotservices.l2cache.L2CacheLoaderHook;
import com.sap.iotservices.l2cache.hz.IL2HZCache;
import com.sap.iotservices.l2cache.serializer.DataModelSerializer;
import com.sap.iotservices.network.addressing.SimpleNodeIdentifier;
import com.sap.iotservices.network.addressing.impl.NwkAddressImpl;
import com.sap.iotservices.network.node.data.DataResult;
import com.sap.iotservices.network.node.data.impl.MeasureImpl;
import com.sap.iotservices.persistence.interfaces.PlatUserEntity;
import com.sap.iotservices.sla.statistics.ApiSlaStatistics;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.ProxyObjIdentifier;
import com.sap.iotservices.xsd.config.CachingDocument;

import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * immediate=true makes Declarative Services activate the component as soon as its mandatory
 * references are bound. The component is published under both service interfaces.
 */
@Component(immediate = true, service = { IL2Cache.class, IL2HZCache.class})
public class HazelcastL2 implements IL2HZCache {

	private static final Logger LOGGER = LoggerFactory.getLogger(HazelcastL2.class);

	// Set when createHazelcastInstance runs with a null group, or to the configured group when a
	// client component starts.
	static String DEFAULT_GROUP_NAME;
	// Kept in static AtomicReferences so the dynamic bind and unbind methods can replace a
	// reference while start and createHazelcastInstance read it.
	static AtomicReference<IConfigReader> config = new AtomicReference<IConfigReader>();
	private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<IResourceHandler>();

	// Keyed by group name. It holds both the embedded members from createHazelcastInstance and the
	// clients from setAddressesForHazelcastClient, and stop shuts down every entry.
	Map<String, HazelcastInstance> hzlcInstances = new HashMap<String, HazelcastInstance>();
	
	// Created lazily and reused across calls, so addresses build up when overwrite is false.
	protected ClientConfig clientConfig = null;
	protected ClientNetworkConfig clientNetworkConfig = null;

	// Null until the first createHazelcastInstance call creates it. After that, every later
	// instance gets the same factory.
	private static L2MapStoreFactory mapStoreFactory = null;
	
	// Value is in milliseconds. volatile, so a change made from the console thread is seen by
	// threads calling acquireLock.
	protected volatile static long lockAcquireTimeout = 180000;		//default to 3 min. Use -1 for infinite wait

	@Override
	public <K, V> Map<K, V> getMap(Optional<String> groupName, String name) {
		// The reserved name is rejected so callers cannot overwrite the fully-cached flags kept by
		// isFullyCached and setFullyCached.
		if (name.equals("L2CACHE_MAPS_STATUS")) {
			throw new REBadArgumentsException("L2CACHE_MAPS_STATUS is a reserved map name. Use another one.");
		}
		return getHazelcastInstance(groupName).getMap(name);
	}

	@Override
	public <K, V> Map<K, V> getReplicatedMap(Optional<String> groupName, String name) {
		if (name.equals("L2CACHE_MAPS_STATUS")) {
			throw new REBadArgumentsException("L2CACHE_MAPS_STATUS is a reserved map name. Use another one.");
		}
		return getHazelcastInstance(groupName).getReplicatedMap(name);
	}

	@Override
	public <E> List<E> getList(Optional<String> groupName, String name) {
		return getHazelcastInstance(groupName).getList(name);
	}

	@Override
	public Lock getLock(Optional<String> groupName, String name) {
		return getHazelcastInstance(groupName).getLock(name);
	}

	@Override
	public long newId(Optional<String> groupName, String name) {
		// Uses the named Hazelcast IdGenerator of the resolved group, so ids are unique within
		// that group's cluster.
		return getHazelcastInstance(groupName).getIdGenerator(name).newId();
	}

	@Override
	public Set<Object> getValuesFromMap(Optional<String> groupName, String mapName, String query) {
		if (query == null) {
			throw new RuntimeException("Specified query string is null and cannot be applied to " + mapName);
		}

		IMap<Object, Object> map = getHazelcastInstance(groupName).getMap(mapName);
		if (map != null) {
			// The query is a Hazelcast SQL predicate over entry values, for example "active =
			// true". A malformed query fails when the predicate is built or run.
			return (Set<Object>) map.values(new SqlPredicate(query));
		} else {
			throw new RuntimeException(String.format("Specified map (%s) does not exist!", mapName));
		}
	}

	@Override
	public Set<Object> getValuesFromReplicatedMap(Optional<String> groupName, String mapName, Comparator<Object> comparator) {
		if (comparator == null) {
			throw new RuntimeException("Cannot return values with a null comparator " + mapName);
		}

		ReplicatedMap<Object, Object> map = getHazelcastInstance(groupName).getReplicatedMap(mapName);
		if (map != null) {
			// The LinkedHashSet keeps the comparator's order but drops duplicate values. For
			// example, sorted values [a, b, b] become {a, b}.
			return new LinkedHashSet<Object>(map.values(comparator));
		} else {
			throw new RuntimeException(String.format("Specified map (%s) does not exist!", mapName));
		}
	}

	@Override
	public Set<?> getKeysFromMap(Optional<String> groupName, String mapName, String query) {
		if (query == null) {
			throw new RuntimeException("Specified query string is null and cannot be applied to " + mapName);
		}

		IMap<Object, Object> map = getHazelcastInstance(groupName).getMap(mapName);
		if (map != null) {
			// Returns only the keys whose entries match the predicate.
			return (Set<?>) map.keySet(new SqlPredicate(query));
		} else {
			throw new RuntimeException(String.format("Specified map (%s) does not exist!", mapName));
		}
	}

	@Override
	public String addInterceptor(Optional<String> groupName, final String mapName, final IL2CacheInterceptor interceptor) {
		
		if (mapName.equals("L2CACHE_MAPS_STATUS")) {
			throw new REBadArgumentsException("L2CACHE_MAPS_STATUS is a reserved map name. Use another one.");
		}

		// Adapts the IL2CacheInterceptor to Hazelcast's MapInterceptor by forwarding each
		// callback. The returned registration id is what removeInterceptor needs later.
		return getHazelcastInstance(groupName).getMap(mapName).addInterceptor(new MapInterceptor(){
			
			// MapInterceptor is Serializable, hence the serialVersionUID on the anonymous adapter.
			private static final long serialVersionUID = 4028234858117243850L;

			@Override
			public void afterGet(Object value) {
				interceptor.afterGet(value);
				
			}

			@Override
			public void afterPut(Object value) {
				interceptor.afterPut(value);
				
			}

			@Override
			public void afterRemove(Object value) {
				interceptor.afterRemove(value);
				
			}

			@Override
			public Object interceptGet(Object value) {
				return interceptor.interceptGet(value);
			}
			
			@Override
			public Object interceptPut(Object oldValue, Object newValue) {
				// Hazelcast passes (oldValue, newValue); IL2CacheInterceptor expects (oldValue, newValue)
				return interceptor.interceptPut(oldValue, newValue);
			}
			
			@Override
			public Object interceptRemove(Object removedValue) {
				return interceptor.interceptRemove(removedValue);
			}
		});
	}
	
	@Override
	public void removeInterceptor(Optional<String> groupName, String mapName, String id) {
		if (mapName.equals("L2CACHE_MAPS_STATUS")) {
			throw new REBadArgumentsException("L2CACHE_MAPS_STATUS is a reserved map name. Use another one.");
		}
		getHazelcastInstance(groupName).getMap(mapName).removeInterceptor(id);
		
	}

	@Override
	public void registerMapPersistenceHook(String mapName, L2CacheLoaderHook<Object, Object> hook) {
		if (mapName.equals("L2CACHE_MAPS_STATUS")) {
			throw new REBadArgumentsException("L2CACHE_MAPS_STATUS is a reserved map name. Use another one.");
		}
		// Registers on the static factory that createHazelcastInstance creates, so that method
		// must have run at least once first.
		mapStoreFactory.registerPersistenceHook(mapName, hook);
	}

	@Override
	public boolean isFullyCached(Optional<String> groupName, String mapName) {
		// The reserved map stores one Boolean per map name.
		final Object item = getHazelcastInstance(groupName).getMap("L2CACHE_MAPS_STATUS").get(mapName);
		// An absent entry or a non-Boolean value both count as not fully cached.
		if (item == null) {
			//by default this is false
			return false;
		} else if(item instanceof Boolean) {
			return (Boolean) item;
		} else {
			return false;
		}
	}

	@Override
	public void setFullyCached(Optional<String> groupName, String mapName, boolean status) {
		// Stores the flag under the map name in the reserved map. IMap.set does not return the
		// previous value.
		getHazelcastInstance(groupName).getMap("L2CACHE_MAPS_STATUS").set(mapName,status);
	}
	
	@Override
	public boolean acquireLock(Optional<String> groupName, String lockKey) {
		final Lock lock = getHazelcastInstance(groupName).getLock(lockKey);
		
		// With the default of 180000, a caller waits at most 180 s and gets false if the lock is
		// still held. With 0 or -1, the else branch blocks until the lock is acquired.
		if (lockAcquireTimeout > 0) {
			boolean acquired = false;
			try {
				acquired = lock.tryLock(lockAcquireTimeout, TimeUnit.MILLISECONDS);
			}
			catch (InterruptedException e) {
				// An interrupt while waiting is reported the same way as a timeout.
				acquired = false;
			}
			return acquired;
		} else {
			lock.lock();
			return true;
		}
	}
	
	@Override
	public void releaseLock(Optional<String> groupName, String lockKey) {
		final Lock lock = getHazelcastInstance(groupName).getLock(lockKey);
		
		// Hazelcast locks are owned per thread. unlock must run on the thread that acquired the
		// lock, or it throws IllegalMonitorStateException.
		lock.unlock();
	}
	
	@Override
	public long getLockAcquireTimeout() {
		return lockAcquireTimeout;
	}

	@Activate
	void start(Map<?, ?> properties) {
		// Velocity, Dory and Mynima run an embedded Hazelcast member; other components connect as clients
		if (FilePathUtils.isVelocity || FilePathUtils.isDory || FilePathUtils.isMynima) {
			createHazelcastInstance(null);
			LOGGER.info(this.getClass() + " correctly started");
			
		} else {
			// Client path. The AT_LEAST_ONE reference ensures an IConfigReader is bound before
			// activation.
			final CachingDocument.Caching cachingConfig = config.get().getCaching();
  
			// Throwing from the activate method makes the component fail activation, so no client
			// is created.
			if (cachingConfig == null || cachingConfig.getDistributedCache() == null || Plat1CommonUtils.isNullOrEmpty(cachingConfig.getDistributedCache().getServerURIArray())) {
				String configFile = config.get().getConfigFileName();
				LOGGER.error("Distributed cache is not properly configured in the config .xml file {}: Hazelcast client will not start!", configFile != null ? configFile : "");
				throw new RuntimeException("Distributed cache is not properly configured in the config .xml file: Hazelcast client will not start!");
			}
			
			final String[] uriArray = cachingConfig.getDistributedCache().getServerURIArray();
			final String groupName = cachingConfig.getDistributedCache().getGroupName();
			final String groupPswd = cachingConfig.getDistributedCache().getGroupPswd();
			List<String> uriList = Plat1CommonUtils.toList(uriArray);
			// Set before connecting, so later calls with an empty Optional resolve to this group.
			DEFAULT_GROUP_NAME = groupName;
			
			LOGGER.debug("Starting Hazelcast client...");
			setAddressesForHazelcastClient(uriList, /*overwrite*/true, groupName, groupPswd);
			LOGGER.info("Hazelcast client started.");
	 	}
		
		(new HazelcastCommandProvider(this)).registerCmdProvider();
	}
	
	HazelcastInstance createHazelcastInstance(String groupName) {
		// An explicit HAZELCAST_CONFIG_FILE wins; otherwise hazelcast.xml under CONFIG_PATH is
		// used.
		String hzclConfig = FilePathUtils.HAZELCAST_CONFIG_FILE != null ? FilePathUtils.HAZELCAST_CONFIG_FILE : FilePathUtils.CONFIG_PATH + "hazelcast.xml";
		LOGGER.debug("Starting Hazelcast server; config. file: {}", hzclConfig);
		Config cfg = null;
		// try-with-resources closes the stream. An IOException falls back to an empty default
		// Config, so the member still starts.
		try (InputStream is = getResourceHandler().loadFileAsStream(hzclConfig)) {
			cfg = new XmlConfigBuilder(is).build();
		} catch (IOException e) {
			LOGGER.error("Configuration file is missing or corrupted. Defaulting on default configuration: {}", e.getMessage(), e);
			cfg = new Config();
		}

		// Binds DataModelSerializer to SerializableWsnDM, so those objects pass through the
		// cluster in that serializer's format.
		SerializerConfig serCfg = new SerializerConfig();
		serCfg.setTypeClass(SerializableWsnDM.class);
		serCfg.setImplementation(new DataModelSerializer());
		serCfg.setClass(DataModelSerializer.class);
		cfg.getSerializationConfig().addSerializerConfig(serCfg);

		// The factory is created once and shared by every new instance, so registered hooks reach
		// all members.
		if (mapStoreFactory == null) {
			mapStoreFactory = new L2MapStoreFactory();
		}
		// The "*" wildcard config covers every map that has no config of its own, so each such map
		// gets the shared factory.
		MapConfig mapConfig = cfg.getMapConfig("*");
		MapStoreConfig mapStoreConfig = mapConfig.getMapStoreConfig();
		if (mapStoreConfig == null) {
			mapStoreConfig = new MapStoreConfig();
		}
		mapStoreConfig.setFactoryImplementation(mapStoreFactory);
		mapConfig.setMapStoreConfig(mapStoreConfig);

		
		// Built from this class's loader and set on the config below as the loader Hazelcast uses.
		CustomClassLoader classLoader = new CustomClassLoader(this.getClass().getClassLoader());
		// Preload classes of objects sent through Hazelcast maps
		try {
			classLoader.loadClass(DbSLAThreshold.class.getName());
			classLoader.loadClass(PlatUserEntity.class.getName());
			classLoader.loadClass(ApiSlaStatistics.class.getName());
			classLoader.loadClass(DataResult.class.getName());
			classLoader.loadClass(NwkAddressImpl.class.getName());
			classLoader.loadClass(MeasureImpl.class.getName());
			classLoader.loadClass(WSNdataType.class.getName());
			classLoader.loadClass(SimpleNodeIdentifier.class.getName());
			classLoader.loadClass(ProxyObjIdentifier.class.getName());
		} catch (ClassNotFoundException e1) {
			LOGGER.error("HazelCast error loading external package: {}", e1.getMessage(), e1);
		}

		cfg.setClassLoader(classLoader);

		// With a null group, the name comes from the XML or from the default config. For example,
		// an XML group "dev" sets DEFAULT_GROUP_NAME to "dev" and registers the instance under
		// "dev".
		if (groupName == null) {
			DEFAULT_GROUP_NAME = cfg.getGroupConfig().getName();
			groupName = DEFAULT_GROUP_NAME;
		} else {
			// Only the group name is overridden; the other group settings from the XML stay.
			cfg.getGroupConfig().setName(groupName);
		}

		
		final HazelcastInstance hzlc = Hazelcast.newHazelcastInstance(cfg);
		// The member list includes this new member, so at least one line is logged.
		final Set<Member> members = hzlc.getCluster().getMembers();
		for (Member m : members) {
			LOGGER.info("Cluster member [group {}] {} with socket address {}", groupName, m.getUuid() , m.getSocketAddress().toString());
		}
		hzlcInstances.put(groupName, hzlc);

		return hzlc;
	}
	
	protected void setAddressesForHazelcastClient(final List<String> uriList, boolean overwrite, final String groupName, final String groupPswd) {
		// Check if there is an active Hazelcast instance
		HazelcastInstance instance = hzlcInstances.get(groupName);
		// Once a member or client exists for the group, addresses can no longer change. So the
		// console commands take effect only before any instance is registered under that group.
		if (instance != null) {
			// Already connected to an active Hazelcast cluster/member
			return;
		} 
		
		if (clientConfig == null) {
			clientConfig = new ClientConfig();
		}
		if (clientNetworkConfig == null) {
			clientNetworkConfig = new ClientNetworkConfig();
		}
		// A group config is applied only when both the name and the password are non-empty.
		// Otherwise the earlier group settings stay.
		if (groupName != null && !groupName.isEmpty() && groupPswd != null && !groupPswd.isEmpty()) {
			clientConfig = clientConfig.setGroupConfig(new GroupConfig(groupName, groupPswd));
		}
		
		// An empty list leaves the addresses unchanged, but a client is still created below.
		if (!Plat1CommonUtils.isNullOrEmpty(uriList)) {			
			if (overwrite) {
				LOGGER.info("Setting server addresses {} for distributed cache", uriList);
				clientNetworkConfig = clientNetworkConfig.setAddresses(uriList);
			} else { // add to existing addresses
				LOGGER.info("Adding server addresses {} for distributed cache", uriList);
				for (String uri : uriList) {
					clientNetworkConfig = clientNetworkConfig.addAddress(uri);
				}
			}
		}

		// Creates a new client from the accumulated config and registers it under groupName.
		hzlcInstances.put(groupName, HazelcastClient.newHazelcastClient(clientConfig.setNetworkConfig(clientNetworkConfig)));
	}

	@Deactivate
	void stop() {

		// Shuts down every member and client, whether created at start or later on demand.
		for (HazelcastInstance hzlcInstance : hzlcInstances.values()) {
			hzlcInstance.shutdown();
		}
		LOGGER.info(this.getClass() + " correctly stopped");
	}

	// Dynamic and at-least-one, so the reference can be swapped at runtime without deactivating
	// the component.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeConfig")
	void setConfig(IConfigReader configReader) {
		DSUtils.setRef(LOGGER, config, configReader, IConfigReader.class, this.getClass());
	}

	void removeConfig(IConfigReader configReader) {
		DSUtils.removeRef(LOGGER, config, configReader, IConfigReader.class, this.getClass());
	}

	static IConfigReader getConfig() {
		return DSUtils.get(LOGGER, config, true);
	}
	
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeResourceHandler")
	public void setResourceHandler (IResourceHandler resourceHandler) {
		DSUtils.setRef(LOGGER, resHandler, resourceHandler, IResourceHandler.class, this.getClass());
	}
	
	void removeResourceHandler(IResourceHandler resourceHandler) {
		DSUtils.removeRef(LOGGER, resHandler, resourceHandler, IResourceHandler.class, this.getClass());
	}
	
	IResourceHandler getResourceHandler () {
		return DSUtils.get(LOGGER, resHandler, true);
	}

	@Override
	public <V, K> void set(Optional<String> groupName, String mapName, K key, V value) {
		// Like the other accessors, this creates a missing instance.
		IMap<Object, Object> map = getHazelcastInstance(groupName).getMap(mapName);
		if (map != null) {
			// IMap.set does not return the old value, unlike put.
			map.set(key, value);
		} else {
			throw new RuntimeException(String.format("Specified map (%s) does not exist!", mapName));
		}
	}

	@Override
	public <K> void delete(Optional<String> groupName, String mapName, K key) {
		IMap<Object, Object> map = getHazelcastInstance(groupName).getMap(mapName);
		if (map != null) {
			// IMap.delete does not return the removed value, unlike remove.
			map.delete(key);
		} else {
			throw new RuntimeException(String.format("Specified map (%s) does not exist!", mapName));
		}
	}

	protected HazelcastInstance getHazelcastInstance(Optional<String> groupName) {
		// An empty Optional uses DEFAULT_GROUP_NAME. An unknown group starts an embedded member
		// even on a client setup. For example, with only "g1" registered, Optional.of("g2")
		// creates a member named g2. If DEFAULT_GROUP_NAME is still null,
		// createHazelcastInstance(null) takes the group from the XML.
		String group = groupName.orElse(DEFAULT_GROUP_NAME);
		if (!hzlcInstances.containsKey(group))
			return createHazelcastInstance(group);
		else
			return hzlcInstances.get(group);	
	}
	
	
}
