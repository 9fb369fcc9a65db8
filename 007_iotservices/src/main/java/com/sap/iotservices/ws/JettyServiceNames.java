/*
 * Catalogues the web services the server can expose: each constant carries a service name, an
 * interface name, a provider name, the interface class, the fully qualified name of the
 * implementing class and a numeric code. Many services appear twice, as a plain entry and a Rest
 * entry that usually share everything but the service name, codes included. convert maps an
 * incoming name or API path to a constant and falls back to Unknown, while fromImplClass maps an
 * implementor name back to the first constant that uses it, or to null.
 */
package com.sap.iotservices.ws;

import com.sap.iotservices.ws.endpoints.IAcsi;
import com.sap.iotservices.ws.endpoints.IAcsiDory;
import com.sap.iotservices.ws.endpoints.IAppGardenLifeCycleManager;
import com.sap.iotservices.ws.endpoints.IAuthUtils;
import com.sap.iotservices.ws.endpoints.IBackupperService;
import com.sap.iotservices.ws.endpoints.IBootstrapper;
import com.sap.iotservices.ws.endpoints.IDataModelInfo;
import com.sap.iotservices.ws.endpoints.IEdge;
import com.sap.iotservices.ws.endpoints.IEntityAPI;
import com.sap.iotservices.ws.endpoints.IGatewaySync;
import com.sap.iotservices.ws.endpoints.IHub;
import com.sap.iotservices.ws.endpoints.IJMSRest;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.endpoints.IPlatoneServerAPI;
import com.sap.iotservices.ws.endpoints.IPublic;
import com.sap.iotservices.ws.endpoints.IRepositoryConfigurationAdmin;
import com.sap.iotservices.ws.endpoints.IRest;
import com.sap.iotservices.ws.endpoints.ISLAEnforcement;
import com.sap.iotservices.ws.endpoints.ISUAcsi;
import com.sap.iotservices.ws.endpoints.ISnmpAgent;
import com.sap.iotservices.ws.endpoints.ITemplate;
import com.sap.iotservices.ws.endpoints.JasperBilling;
import com.sap.iotservices.ws.endpoints.JasperTerminal;
import com.sap.iotservices.ws.endpoints.api.IAbout;
import com.sap.iotservices.ws.endpoints.api.ICapabilities;
import com.sap.iotservices.ws.endpoints.api.IDevices;
import com.sap.iotservices.ws.endpoints.api.IGateways;
import com.sap.iotservices.ws.endpoints.api.IProtocols;
import com.sap.iotservices.ws.endpoints.api.ISensorTypes;
import com.sap.iotservices.ws.endpoints.api.ISensors;
import com.sap.iotservices.ws.endpoints.api.ISession;
import com.sap.iotservices.ws.endpoints.api.ITenants;
import com.sap.iotservices.ws.endpoints.api.IUsers;
import com.sap.iotservices.ws.endpoints.api.IVendors;

public enum JettyServiceNames {
	/**
	 * Acsi and AcsiRest differ only in service name; since "AcsiWrapperRest" begins with
	 * "AcsiWrapper", convert has to test the Rest name first.
	 */
	Acsi("AcsiWrapper", "IAcsi", "AcsiProvider", IAcsi.class, "com.brivavio.plat1.acsiwrapper.impl.AcsiWrapper", 16),
	AcsiRest("AcsiWrapperRest", "IAcsi", "AcsiProvider", IAcsi.class, "com.brivavio.plat1.acsiwrapper.impl.AcsiWrapper", 16),
	SUAcsi("SUAcsiWrapper", "ISUAcsi", "AcsiProvider", ISUAcsi.class, "com.brivavio.plat1.acsiwrapper.impl.SUAcsiWrapper", 16),
	/**
	 * The service name "Acsi" does not begin with "AcsiWrapper", so convert reaches this entry
	 * only through its final exact-match loop.
	 */
	AcsiDory("Acsi", "IAcsiDory", "AcsiProvider", IAcsiDory.class, "com.sap.iotservices.gateway.core.acsi.DoryStateManager", 16),
	Edge("Edge", "IEdge", "EdgeProvider", IEdge.class, "com.brivavio.plat1.edge.impl.EdgeWrapper", 17),
	EdgeRest("EdgeRest", "IEdge", "EdgeProvider", IEdge.class, "com.brivavio.plat1.edge.impl.EdgeWrapper", 17),
	Persistence("Persistence", "IPersistence", "PersistenceProvider", IPersistence.class, "dbproxyservice.PersistenceHandler", 48),
	PersistenceRest("PersistenceRest", "IPersistence", "PersistenceProvider", IPersistence.class, "dbproxyservice.PersistenceHandler", 48),
	DMInfo("DMInfo", "IDataModelInfo", "DataModelInfoProvider", IDataModelInfo.class, "com.brivavio.plat1.velocity.utils.dataModel.info.DataModelInfo", 65),
	DMInfoRest("DMInfoRest", "IDataModelInfo", "DataModelInfoProvider", IDataModelInfo.class, "com.brivavio.plat1.velocity.utils.dataModel.info.DataModelInfo", 65),
	SnmpAgent("SnmpAgent", "ISnmpAgent", "SnmpAgentProvider", ISnmpAgent.class, "snmpagent.Plat1SnmpAgent", 80),
	PlatoneServerAPI("PlatoneServerAPI", "IPlatoneServerAPI", "PlatoneServerApiProvider", IPlatoneServerAPI.class, "com.brivavio.plat1.iamservice.impl.PlatoneServerAPI", 96),
	PlatoneServerAPIRest("PlatoneServerAPIRest", "IPlatoneServerAPI", "PlatoneServerApiProvider", IPlatoneServerAPI.class, "com.brivavio.plat1.iamservice.impl.PlatoneServerAPI", 96),
	Rest("Rest", "IRest", "RestProvider", IRest.class, "com.brivavio.plat1.rest.RestHandler", 112),
	PubDocs("PubDocs", "IPublic", "PubDocsProvider", IPublic.class, "com.brivavio.plat1.rest.RestPublicDocs", 128),
	AppGardLifeCycle("AppGardLifeCycle", "IAppGardenLifeCycleManager", "AppGardLifeCycleProvider", IAppGardenLifeCycleManager.class, "bundlemirroredservicestarter.AppGardenLifeCycleManager", 144),
	/**
	 * Unlike the other Rest twins, this one has its own interface and provider names, though it
	 * shares the interface class, implementor and code with AppGardLifeCycle.
	 */
	AppGardLifeCycleRest("AppGardLifeCycleRest", "IAppGardenLifeCycleManagerRest", "AppGardLifeCycleRestProvider", IAppGardenLifeCycleManager.class, "bundlemirroredservicestarter.AppGardenLifeCycleManager", 144),
	JMSoverREST("amq", "IJMSRest", "JMSRestProvider", IJMSRest.class, "bundleactivemqrest.JMSoverRestImpl", 192),
	Template("Template", "ITemplate", "TemplateProvider", ITemplate.class, "dbproxyservice.TemplateHandler", 224),
	TemplateRest("TemplateRest", "ITemplate", "TemplateProvider", ITemplate.class, "dbproxyservice.TemplateHandler", 224),
	/**
	 * Both DoryBootstrapper entries name the same implementor as Acsi, so fromImplClass given that
	 * name returns Acsi, which is declared earlier.
	 */
	DoryBootstrapper("DoryBootstrapper", "IBootstrapper", "Bootstrapper", IBootstrapper.class, "com.brivavio.plat1.acsiwrapper.impl.AcsiWrapper", 208),
	DoryBootstrapperRest("DoryBootstrapperRest", "IBootstrapper", "Bootstrapper", IBootstrapper.class, "com.brivavio.plat1.acsiwrapper.impl.AcsiWrapper", 208),
	Backupper("Backupper", "IBackupperService", "BackupperService", IBackupperService.class, "com.brivavio.plat1.backupper.BackupperService", 240),
	BackupperRest("BackupperRest", "IBackupperService", "BackupperService", IBackupperService.class, "com.brivavio.plat1.backupper.BackupperService", 240),
	SLAEnforcement("SLAEnforcement", "ISLAEnforcement", "SLAEnforcementProvider", ISLAEnforcement.class, "dbproxyservice.SLAEnforcementHandler", 288),
	SLAEnforcementRest("SLAEnforcementRest", "ISLAEnforcement", "SLAEnforcementProvider", ISLAEnforcement.class, "dbproxyservice.SLAEnforcementHandler", 288),
	EntityAPI("EntityAPI", "IEntityAPI", "EntityAPIProvider", IEntityAPI.class, "com.brivavio.plat1.entityapi.EntityManager", 304),
	EntityAPIRest("EntityAPIRest", "IEntityAPI", "EntityAPIProvider", IEntityAPI.class, "com.brivavio.plat1.entityapi.EntityManager", 304),
	JasperRestBilling("JasperRestAPIBilling", "JasperBilling", "JasperBillingProvider", JasperBilling.class, "com.platone.jasper.impl.BillingImpl", 336),
	JasperRestTerminal("JasperRestAPITerminal", "JasperTerminal", "JasperTerminalProvider", JasperTerminal.class, "com.platone.jasper.impl.TerminalImpl", 352),
	REPOSITORY_CONFIGURATION_ADMIN("RepositoryConfigurationAdmin", "IRepositoryConfigurationAdmin", "RepositoryConfigurationAdminProvider", IRepositoryConfigurationAdmin.class, "com.sap.iotservices.configuration.admin.RepositoryConfigurationAdmin", 336),
	REPOSITORY_CONFIGURATION_ADMIN_REST("RepositoryConfigurationAdminRest", "IRepositoryConfigurationAdmin", "RepositoryConfigurationAdminProvider", IRepositoryConfigurationAdmin.class, "com.sap.iotservices.configuration.admin.RepositoryConfigurationAdmin", 336),
	AuthUtils("AuthUtils", "IAuthUtils", "AuthUtilsProvider", IAuthUtils.class, "dbproxyservice.AuthUtilsHandler", 384),
	AuthUtilsRest("AuthUtilsRest", "IAuthUtils", "AuthUtilsProvider", IAuthUtils.class, "dbproxyservice.AuthUtilsHandler", 384),
	devices("devices","IDevices", "DevicesImpl", IDevices.class, "com.brivavio.plat1.api.devices.DevicesImpl", 528),
	gateways("gateways", "IGateways", "GatewaysImpl", IGateways.class, "com.brivavio.plat1.api.gateways.GatewaysImpl", 560),
	/**
	 * Shares the provider name GatewaysImpl with gateways; convert reaches it both by the
	 * case-insensitive "GatewaySync" test and by an exact "gatewaysync" match.
	 */
	gatewaysync("gatewaysync", "IGatewaySync", "GatewaysImpl", IGatewaySync.class, "com.sap.iotservices.api.gatewaysync.GatewaySyncImpl", 565),
	protocols("protocols", "IProtocols", "ProtocolsImpl", IProtocols.class, "com.sap.iotservices.api.protocols.ProtocolsImpl", 592),
	vendors("vendors", "IVendors", "VendorsImpl", IVendors.class, "com.sap.iotservices.api.vendors.VendorsImpl", 608),
	tenants("tenants", "ITenants", "TenantsImpl", ITenants.class, "com.brivavio.plat1.api.tenants.TenantsImpl", 624),
	users("users", "IUsers", "UsersImpl", IUsers.class, "com.brivavio.plat1.api.users.UsersImpl", 640),
	hub("hub", "IHub", "HubImpl", IHub.class, "com.brivavio.plat1.api.hub.HubImpl", 656),
	/**
	 * The service name is camel-cased and the final loop in convert compares case-sensitively, so
	 * only "sensorTypes" maps here, not "sensortypes".
	 */
	sensortypes("sensorTypes","ISensorTypes", "SensorTypesImpl", ISensorTypes.class, "com.brivavio.plat1.api.sensortypes.SensorTypesImpl", 768),
	sensors("sensors","ISensors", "SensorsImpl", ISensors.class, "com.brivavio.plat1.api.sensors.SensorsImpl", 784),
	capabilities("capabilities","ICapabilities", "CapabilitiesImpl", ICapabilities.class, "com.brivavio.plat1.api.capabilities.CapabilitiesImpl", 800),
	session("session","ISession", "SessionImpl", ISession.class, "com.sap.iotservices.api.session.SessionImpl", 816),
	about("about","IAbout", "AboutImpl", IAbout.class, "com.sap.iotservices.api.about.AboutImpl", 832),

	/**
	 * Unknown and AnyService have empty names and Object as interface class; Unknown is the
	 * fallback returned by convert.
	 */
	Unknown("", "", "", Object.class, "", 65534*1),
	AnyService("", "", "", Object.class, "", 65535*1);
	

	private String servName;
	private String iname;
	private String providerName;
	private Class<?> clazz;
	private String implClass;
	/**
	 * Stored as a long although the constructor takes an int, so the value is widened on
	 * assignment.
	 */
	private long code;
	
	JettyServiceNames(String serviceName, String interfaceName, String providerName, Class<?> interfaceClazz, String implementor, int serviceCode) {
		servName = serviceName;
		iname = interfaceName;
		this.providerName = providerName;
		clazz = interfaceClazz;
		implClass = implementor;
		code = serviceCode;
	}
	
	/**
	 * Returns the service name, not the constant name, so the prefix tests in convert use values
	 * such as "AcsiWrapper", and Unknown and AnyService both print as an empty string.
	 */
	@Override
	public String toString() {
		return servName;
	}
	
	public String getServiceName() {
		return servName;
	}
	
	public String getInterfaceName() {
		return iname;
	}
	
	public String getProviderName() {
	    return providerName;
	}
	
	public String getImplClass() {
		return implClass;
	}
	
	public Class<?> getInterfaceClass() {
		return clazz;
	}
	
	public long getCode() {
		return code;
	}
	
	/**
	 * Resolves a name in four steps: null gives Unknown; fixed prefix tests for the Acsi and
	 * DoryBootstrapper families; a case-insensitive match for "GatewaySync"; then an exact match
	 * against each service name after a leading "iot/core/api/v1/" is removed. For example
	 * "iot/core/api/v1/devices" becomes "devices" and yields devices, while
	 * "/iot/core/api/v1/devices", with its leading slash, is not stripped and yields Unknown.
	 */
	public static JettyServiceNames convert(String name) {
	    JettyServiceNames result = Unknown;
	    if (name == null) {
	        return result;
	    }
		
		// Rest names are tested before their shorter base names because "AcsiWrapperRest" also
		// starts with "AcsiWrapper"; reversed, every AcsiRest name would map to Acsi. Any other
		// name beginning "AcsiWrapper", such as "AcsiWrapperX", maps to Acsi.
		if (name.startsWith(JettyServiceNames.AcsiRest.toString())) {
			return JettyServiceNames.AcsiRest;
		}
		if (name.startsWith(JettyServiceNames.Acsi.toString())) {
			return JettyServiceNames.Acsi;
		}
		// Same ordering rule: "DoryBootstrapperRest" must be tested before its prefix
		// "DoryBootstrapper".
		if (name.startsWith(JettyServiceNames.DoryBootstrapperRest.toString())) {
			return JettyServiceNames.DoryBootstrapperRest;
		}
		if (name.startsWith(JettyServiceNames.DoryBootstrapper.toString())) {
			return JettyServiceNames.DoryBootstrapper;
		}
		if("GatewaySync".equalsIgnoreCase(name)) {
			return JettyServiceNames.gatewaysync;
		}
		
	    // Walks the constants in declaration order and returns the first exact, case-sensitive
	    // match; an empty name, or exactly "iot/core/api/v1/", matches Unknown's empty service
	    // name.
	    JettyServiceNames[] values = JettyServiceNames.values();
	    for(int i = 0; i < values.length; i++) {
	        // compare against the name with the API base path (minus its leading slash) stripped
	        if(values[i].servName.equals(name.replaceFirst("^" + "/iot/core/api/v1/".substring(1), ""))) {
	            return values[i];
	        }
	    }
	    return result;
	}
	
	/**
	 * Linear search returning the first declared constant whose implementor name is equal. Acsi,
	 * AcsiRest and both DoryBootstrapper entries share one implementor, so that name always yields
	 * Acsi. An empty string yields Unknown, and a null argument throws NullPointerException
	 * because equals is called on it.
	 */
	public static JettyServiceNames fromImplClass(String implClass) {
		for(JettyServiceNames next : JettyServiceNames.values()) {
			if(implClass.equals(next.getImplClass())) {
				return next;
			}
		}
		// Unlike convert, a miss returns null rather than Unknown, so callers must check for it.
		return null;
	}

}
