/*
 * Maps each constant to a JVM system property key plus a second string stored as valueToMatch. The
 * static helpers read the property live through System.getProperty on each call and compare it
 * with a value the caller passes. The stored valueToMatch is only handed out by getValueToMatch;
 * none of the static helpers here read it. Most keys equal the constant name with underscores
 * turned to dots, but several differ, as noted at those constants, so the key must come from
 * getProperty and not be derived from name(). A missing property makes both isCurrentSystemValueOf
 * overloads return false.
 */
package com.sap.iotservices.utils;

public enum VMArgName {
	/**
	 * Each constant's first argument is the property key and the second is kept as valueToMatch;
	 * declaration order fixes ordinal() and the order that values() returns.
	 */
	com_sap_iotservices("com.sap.iotservices", "true"),
	/**
	 * valueToMatch is null here and for the broker storage folder constant, so getValueToMatch
	 * returns null for exactly these two.
	 */
	com_brivavio_plat1_version("com.brivavio.plat1.version", null),
	com_sap_iotservices_genetic_code("com.sap.iotservices.genetic.code", "0"),
	com_brivavio_plat1_ID("com.brivavio.plat1.ID", "1"),
	com_brivavio_plat1_mirrored("com.brivavio.plat1.mirrored", "true"),
	com_brivavio_plat1_loggingCXF("com.brivavio.plat1.loggingCXF", "true"),
	com_sap_iotservices_dropReadBuffer("com.sap.iotservices.dropReadBuffer", "true"),
	com_brivavio_plat1_dropPDAnswer("com.brivavio.plat1.dropPDAnswer", "true"),
	com_brivavio_plat1_dropResponse("com.brivavio.plat1.dropResponse", "true"),
	com_brivavio_plat1_dbloaderdirect("com.brivavio.plat1.dbloaderdirect", "true"),
	com_sap_iotservices_processing_sql_enabled("com.sap.iotservices.processing.sql.enabled", "true"),
	com_brivavio_plat1_dbLoader_ipcNull("com.brivavio.plat1.dbLoader.ipcNull", "false"),
	/**
	 * These tolerances, like every second value in the list, are stored as plain text; nothing in
	 * this enum parses them into numbers.
	 */
	com_brivavio_plat1_dbLoader_absoluteCoordTolLat("com.brivavio.plat1.dbLoader.absoluteCoordTolLat", "0.00002"),
	com_brivavio_plat1_dbLoader_absoluteCoordTolLong("com.brivavio.plat1.dbLoader.absoluteCoordTolLong", "0.00002"),
	com_brivavio_plat1_dbLoader_absoluteCoordTolQuote("com.brivavio.plat1.dbLoader.absoluteCoordTolQuote", "0.1"),
	com_brivavio_plat1_dbLoader_pixelTolX("com.brivavio.plat1.dbLoader.pixelTolX", "5"),
	com_brivavio_plat1_dbLoader_pixelTolY("com.brivavio.plat1.dbLoader.pixelTolY", "5"),
	com_brivavio_plat1_dbLoader_pixelTolZ("com.brivavio.plat1.dbLoader.pixelTolZ", "5"),
	com_brivavio_plat1_softRefCache("com.brivavio.plat1.softRefCache", "true"),
	com_brivavio_plat1_cayennecache("com.brivavio.plat1.cayennecache", "true"),
	com_brivavio_plat1_commitTime("com.brivavio.plat1.commitTime", "1000"),
	com_brivavio_plat1_commitTimeForData("com.brivavio.plat1.commitTimeForData", "1000"),
	com_brivavio_plat1_jms_host("com.brivavio.plat1.jms.host", ""),
	/**
	 * The key ends in system.started, not in the constant's startTime, so setting a property named
	 * after the constant has no effect on this lookup.
	 */
	com_brivavio_plat1_startTime("com.brivavio.plat1.system.started", ""), 
	com_brivavio_plat1_license("com.brivavio.plat1.license", "true"),
	com_brivavio_plat1_license_sleepBeforeFailure("com.brivavio.plat1.license.sleepBeforeFailure", ""),
	com_brivavio_plat1_license_sleep("com.brivavio.plat1.license.sleep", ""),
	com_brivavio_plat1_license_maxRetries("com.brivavio.plat1.license.maxRetries", ""),
	com_brivavio_plat1_configfile("com.brivavio.plat1.configfile", ""),
	com_brivavio_plat1_hazelcastConfigFile("com.brivavio.plat1.hazelcastConfigFile", ""),
	com_sap_iotservices_logComputTime("com.sap.iotservices.logComputTime", "-1"), 
	com_brivavio_plat1_productConfigfile("com.brivavio.plat1.productConfigfile", ""),
	com_brivavio_plat1_debugBuffering("com.brivavio.plat1.debugBuffering", "true"), 
	com_brivavio_plat1_dbfailover("com.brivavio.plat1.dbfailover", "true"),
	com_sap_iotservices_maxInsertTrials("com.sap.iotservices.maxInsertTrials", "5"),
	com_sap_iotservices_loggerNotEncrypt("com.sap.iotservices.loggerNotEncrypt", "true"),
	com_sap_iotservices_loggerNotPrintStackTrace("com.sap.iotservices.loggerNotPrintStackTrace", "true"),
	/**
	 * Not every second value is a flag: this one is a package name and many others are numbers.
	 * The boolean overload of isCurrentSystemValueOf compares through Boolean.parseBoolean, so it
	 * suits only true/false properties.
	 */
	com_brivavio_plat1_loggerPackageUsingPlat1Appenders("com.brivavio.plat1.loggerPackageUsingPlat1Appenders", "org.apache.cxf"),
	com_brivavio_plat1_faultExcNotMasked("com.brivavio.plat1.faultExcNotMasked", "true"),
	com_brivavio_plat1_testEnvON("com.brivavio.plat1.testEnvON", "true"),
	com_brivavio_plat1_activeMQJmxConnectorPort("com.brivavio.plat1.activeMQJmxConnectorPort", "1099"),
	com_brivavio_plat1_jmsMaxTimeoutForPoll("com.brivavio.plat1.jmsMaxTimeoutForPoll", "10000"),
	com_brivavio_plat1_honorKeepAliveDisabled("com.brivavio.plat1.honorKeepAliveDisabled", "true"),
	com_brivavio_plat1_dispatcher("com.brivavio.plat1.dispatcher", "true"),
	com_brivavio_plat1_doryBoot("com.brivavio.plat1.doryBoot", "true"),
	/**
	 * Constant and key differ here: the property read is com.brivavio.plat1.brokersa.
	 */
	com_brivavio_plat1_standalonebroker("com.brivavio.plat1.brokersa", "true"),
	com_brivavio_plat1_mynima("com.brivavio.plat1.mynima", "true"),
	com_brivavio_plat1_dispatcher_timeOutForPollVel("com.brivavio.plat1.dispatcher.timeOutForPollVel", "60000"),
	com_brivavio_plat1_retriesForXMLenum("com.brivavio.plat1.retriesForXMLenum", "10000000"),
	com_brivavio_plat1_periodForXMLenum("com.brivavio.plat1.periodForXMLenum", "60000"),
	com_brivavio_plat1_dorybootstrapper("com.brivavio.plat1.dorybootstrapper", ""),
	com_brivavio_plat1_dispatcher_minutesWaitingForBrokerAndVelocity("com.brivavio.plat1.dispatcher.minutesWaitingForBrokerAndVelocity", "5"),
	com_brivavio_plat1_dispatcher_velocityPubDocsPort("com.brivavio.plat1.dispatcher.velocityPubDocsPort", "-1"),
	com_brivavio_plat1_isAlivePeriod("com.brivavio.plat1.isAlivePeriod", "300000"),
	com_brivavio_plat1_isAliveBackOffFactor("com.brivavio.plat1.isAliveBackOffFactor", "5"),
	com_brivavio_plat1_isAliveMaxBackOffTimeFactor("com.brivavio.plat1.isAliveMaxBackOffTimeFactor", "10"),
	/**
	 * These three keys, and loadingRestEndPoints and restJsonMediaType further down, have no
	 * dotted prefix: key and constant name are identical.
	 */
	GatewayInnerBroker("GatewayInnerBroker", "true"),
	wsproto("wsproto", ""),
	GatewayVer("GatewayVer", ""),
	com_brivavio_plat1_noSQL_packets("com.brivavio.plat1.noSQL.packets", "RDBMS"),
	com_brivavio_plat1_maxThreadsForAsyncRun("com.brivavio.plat1.maxThreadsForAsyncRun", "20"),
	com_brivavio_plat1_aggregatedView_numThreadsForPool("com.brivavio.plat1.aggregatedView.numThreadsForPool", "20"),
	com_brivavio_plat1_aggregatedView_configFile("com.brivavio.plat1.aggregatedView.configFile", "aggregatedView.xml"),
	com_brivavio_plat1_aggregatedView_machineID("com.brivavio.plat1.aggregatedView.machineID", "-1"),
	com_brivavio_plat1_aggregatedView_minNumConfigForThread("com.brivavio.plat1.aggregatedView.minNumConfigForThread", "100"),
	com_sap_iotservices_ms_forcedPublishFromConfigFile("com.sap.iotservices.ms.forcedPublishFromConfigFile", "false"),
	/**
	 * Kept as the literal text 0.05F, suffix included; nothing in this enum reads it as a number.
	 */
	com_brivavio_plat1_minHeapMemoryNeeded("com.brivavio.plat1.minHeapMemoryNeeded", "0.05F"),
	com_brivavio_plat1_minSqlFetchSize("com.brivavio.plat1.minSqlFetchSize", "false"),
	com_sap_iotservices_gateway_enableScalability("com.sap.iotservices.gateway.enableScalability","false"),
	com_sap_iotservices_useReplicatedMap("com.sap.iotservices.useReplicatedMap", "true"),
	com_sap_iotservices_usePersistedStubID("com.sap.iotservices.usePersistedStubID", "false"),
	/**
	 * The key separates export from the service name with a dot, unlike the constant name; the
	 * next two constants do the same.
	 */
	com_brivavio_plat1_exportDoryHALService("com.brivavio.plat1.export.DoryHALService", "true"),
	com_brivavio_plat1_exportDoryProcessingService("com.brivavio.plat1.export.DoryProcessingService", "true"),
	com_sap_iotservices_exportGatewayTopologyService("com.sap.iotservices.export.GatewayTopologyService", "false"),
	loadingRestEndPoints("loadingRestEndPoints", "true"),
	restJsonMediaType("restJsonMediaType", "true"),
	com_brivavio_plat1_useCypheredPassword("com.brivavio.plat1.useCypheredPassword", "false"),
	com_brivavio_plat1_takeTimeoutMs("com.brivavio.plat1.takeTimeoutMs", "2000"),
	/**
	 * The key reads certificate.type while the constant says certType.
	 */
	com_sap_iotservices_certType("com.sap.iotservices.certificate.type", "sapca"),
	com_sap_iotservices_mms_checkAuthOnMessage("com.sap.iotservices.mms.checkAuthOnMessage", "false"),
	com_sap_iotservices_deviceCert_domain("com.sap.iotservices.deviceCert.domain", "com"),
	com_sap_iotservices_deviceCert_orgUnit("com.sap.iotservices.deviceCert.orgUnit", "IoTServices"),
	com_sap_iotservices_deviceCert_org("com.sap.iotservices.deviceCert.org", "SAP"),
	com_sap_iotservices_deviceCert_address("com.sap.iotservices.deviceCert.address", ""),
	com_sap_iotservices_deviceCert_locality("com.sap.iotservices.deviceCert.locality", ""),
	com_sap_iotservices_deviceCert_state("com.sap.iotservices.deviceCert.state", ""),
	com_sap_iotservices_deviceCert_country("com.sap.iotservices.deviceCert.country", ""),
	com_sap_iotservices_deviceCert_commonNamePart1("com.sap.iotservices.deviceCert.commonNamePart1", "clientid"),
	com_sap_iotservices_deviceCert_commonNamePart2("com.sap.iotservices.deviceCert.commonNamePart2", "instanceid"),
	com_sap_iotservices_instanceId("com.sap.iotservices.instanceId", "instanceId"),
	com_sap_iotservices_exposeLegacyinHub("com.sap.iotservices.exposeLegacyinHub", "false"),
	com_brivavio_plat1_snmpDestinationsFileMaxObjects("com.brivavio.plat1.snmpDestinationsFileMaxObjects", "10000000"),
	com_brivavio_plat1_snmpDestinationsFileMaxBytes("com.brivavio.plat1.snmpDestinationsFileMaxBytes", "10485760"),
	com_brivavio_plat1_jmsApiResonseRequestMaxObjects("com.brivavio.plat1.jmsApiResonseRequestMaxObjects", "100000"),
	com_brivavio_plat1_jmsApiResonseRequestMaxBytes("com.brivavio.plat1.jmsApiResonseRequestMaxBytes", "10485760"),
	com_sap_iotservices_useDeviceAuth("com.sap.iotservices.useDeviceAuth","true"),
	com_sap_iotservices_configurationAdmin_initTimeout("com.sap.iotservices.configurationAdmin.initTimeout","10000"),
	com_sap_iotservices_configurationAdmin_initRetryPeriod("com.sap.iotservices.configurationAdmin.initRetryPeriod","60000"),
	com_sap_iotservices_configurationAdmin_readDocsLocally("com.sap.iotservices.configurationAdmin.readDocsLocally","false"),
	/**
	 * System property keys are case-sensitive: these three keys spell backupperService with a
	 * capital S, unlike the constant names, so a key written in lower case is not found.
	 */
	com_sap_iotservices_backupperservice_deleteChunkSize("com.sap.iotservices.backupperService.deleteChunkSize","50000"),
	com_sap_iotservices_backupperservice_deleteChunkSleep("com.sap.iotservices.backupperService.deleteChunkSleep","500"),
	com_sap_iotservices_backupperservice_partitionBlockSize("com.sap.iotservices.backupperService.partitionBlockSize","5"),
	com_sap_iotservices_externalCA("com.sap.iotservices.externalCA","false"),
	com_sap_iotservices_edge_useTrustedCerts("com.sap.iotservices.edge.useTrustedCerts","true"),
	/**
	 * The key carries a gateway segment that the constant name lacks; the same holds for
	 * enableMeasureValidation further down.
	 */
	com_sap_iotservices_startInterceptorsService("com.sap.iotservices.gateway.startInterceptorsService","true"),
	com_sap_iotservices_useStoreProcedure("com.sap.iotservices.useStoreProcedure","true"),
	com_sap_iotservices_allNetworksAndNodesInTenantsVisibile("com.sap.iotservices.allNetworksAndNodesInTenantsVisibile","true"),
	com_sap_iotservices_processing_kafka_enabled("com.sap.iotservices.processing.kafka.enabled","false"),
	com_sap_iotservices_processing_http_enabled("com.sap.iotservices.processing.http.enabled","false"),	
	com_sap_iotservices_gateway_checkCoreReadyPeriod("com.sap.iotservices.gateway.checkCoreReadyPeriod", "20000"),
	com_sap_iotservices_certificates_path("com.sap.iotservices.certificates.path","config/certificates/"),	
	com_sap_iotservices_gateway_allowUploadSchema("com.sap.iotservices.gateway.allowUploadSchema","true"),
	com_sap_iotservices_aggregatedView_enabled("com.sap.iotservices.aggregatedView.enabled", "false"),
	com_sap_iotservices_enableMultiProtocolSupport("com.sap.iotservices.enableMultiProtocolSupport", "false"),
	com_sap_iotservices_metering_abacus_enabled("com.sap.iotservices.metering.abacus.enabled", "false"),
	com_sap_iotservices_gateway_enableDisconnectedStartup("com.sap.iotservices.gateway.enableDisconnectedStartup", "false"),	
	com_sap_iotservices_jms_brokerStorageFolder("com.sap.iotservices.jms.brokerStorageFolder", null),
	
	com_sap_iotservices_isAlivePollingThread_isAliveTimeout("com.sap.iotservices.isAlivePollingThread.isAliveTimeout", "5000"),
	com_sap_iotservices_isAlivePollingThread_keepAliveSeconds("com.sap.iotservices.isAlivePollingThread.keepAliveSeconds", "60"),
	
	/**
	 * String.valueOf(100) produces the same text "100" that a literal would.
	 */
	com_sap_iotservices_numElementsForPaginatedApi("com.sap.iotservices.numElementsForPaginatedApi", String.valueOf(100)),
	com_sap_iotservices_gatewayVisitMessagesConcurrentExecutors("com.sap.iotservices.gatewayVisitMessagesConcurrentExecutors", "20"),
	com_sap_iotservices_gatewayMqttNumberOfThreadsForConsumer("com.sap.iotservices.gatewayMqttNumberOfThreadsForConsumer", "1"),
	
	com_sap_iotservices_lastAlive_period_seconds("com.sap.iotservices.lastAlive.period.seconds","3600"),
	com_sap_iotservices_lastAlive_enabled("com.sap.iotservices.lastAlive.enabled","false"),
	
	com_sap_iotservices_jwt_validation_url("com.sap.iotservices.jwt.validation.url",""),
	com_sap_iotservices_blob_cleaner_period_hours("com.sap.iotservices.blob.cleaner.period.hours","24"),
	com_sap_iotservices_blob_cleaner_deleted_expiration_hours("com.sap.iotservices.blob.cleaner.deleted.expiration.hours","2"),	
	com_sap_iotservices_gateway_topologySyncRetryTimes("com.sap.iotservices.gateway.topologySyncRetryTimes","5"),
	com_sap_iotservices_gateway_topologySyncRetrySeconds("com.sap.iotservices.gateway.topologySyncRetrySeconds","6"),
	com_sap_iotservices_gateway_enableAutoOnBoarding("com.sap.iotservices.gateway.enableAutoOnBoarding","true"),
	com_sap_iotservices_bundleUploadTimeoutMilliseconds("com.sap.iotservices.bundleUploadTimeoutMilliseconds","360000"),
	com_sap_iotservices_gateway_topologySyncGetCustomProperties("com.sap.iotservices.gateway.topologySyncGetCustomProperties","true"),
	com_sap_iotservices_enableMeasureValidation("com.sap.iotservices.gateway.enableMeasureValidation","true"),
	com_sap_iotservices_PointsToSpringCore("com.sap.iotservices.PointsToSpringCore","false"),
	com_sap_iotservices_soapOverJmsConsumerCount("com.sap.iotservices.soapOverJmsConsumerCount","10"),
	com_sap_iotservices_gateway_purgingStaleCommandsPeriod("com.sap.iotservices.gateway.purgingStaleCommandsPeriod","300000"),
	com_sap_iotservices_gatewayRequestsConcurrentExecutors("com.sap.iotservices.gatewayRequestsConcurrentExecutors", "10"),
	com_sap_iotservices_gatewayRoundRobinSplitRequests("com.sap.iotservices.gatewayRoundRobinSplitRequests", "false");
	

	/**
	 * Key passed to System.getProperty; assigned only in the constructor, and no setter exists, so
	 * it never changes.
	 */
	private String property;

	/**
	 * Handed out by getValueToMatch only; isCurrentSystemValueOf compares against the caller's
	 * expected argument instead, so this value is never applied automatically.
	 */
	private String valueToMatch;

	/**
	 * Runs once per constant when the enum class initialises.
	 */
	private VMArgName(String property, String valueToMatch) {
		this.property = property;
		this.valueToMatch = valueToMatch;
	}

	/**
	 * Use this rather than name(), because for several constants the key is not the name with
	 * underscores turned to dots.
	 */
	public String getProperty() {
		return property;
	}

	/**
	 * Returns null for the two constants declared with null, so callers comparing against it must
	 * guard for null.
	 */
	public String getValueToMatch() {
		return valueToMatch;
	}
	/*
	 * Returns null if not found.
	 */
	public static String getCurrentSystemValueOf(VMArgName arg){
		// A null arg also yields null. The property is read afresh on each call, so a later
		// System.setProperty is seen by the next call; nothing is cached.
		if(arg != null){
			return System.getProperty(arg.getProperty());
		}
		return null;
	}
	
	/**
	 * Returns true only when arg is non-null and the property is present and equal to expected;
	 * every other case gives false.
	 */
	public static boolean isCurrentSystemValueOf(VMArgName arg, String expected){
		if(arg != null){
			// The comparison is exact and case-sensitive through String.equals: with property
			// TRUE, expected true gives false. An absent property gives false even when expected
			// is null.
			String prop = System.getProperty(arg.getProperty());
			if(prop != null){
				return prop.equals(expected);
			}
		}
		
		return false;
	}
	
	/**
	 * Returns true only when the property is present and its parsed boolean equals expected; a
	 * null arg or an absent property gives false.
	 */
	public static boolean isCurrentSystemValueOf(VMArgName arg, boolean expected){
		if(arg != null){
			String prop = System.getProperty(arg.getProperty());
			if(prop != null){
				// Boolean.parseBoolean gives true only for true in any letter case; any other
				// text, such as yes or 1, parses as false. So property 1 with expected false
				// returns true, property TRUE with expected true returns true, and an absent
				// property returns false for either expected value.
				boolean b = Boolean.parseBoolean(prop);
				return b == expected;
			}
		}
		
		return false;
	}
}
