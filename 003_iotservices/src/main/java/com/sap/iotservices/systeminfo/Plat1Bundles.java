/*
 * Catalogues internal services by OSGi bundle name and activator or implementation class, each
 * with two stop-on-fail flags: one read on platform deployments and one on Dory deployments.
 * getStopOnFailbyName is the only lookup path here: it finds an entry by exact bundle name and
 * picks the flag according to the static FilePathUtils.isDory setting. Entries before
 * RepositoryConfigurationAdminService are bundle starters, and the rest are service objects. A
 * name missing from the table never forces shutdown.
 */
package com.sap.iotservices.systeminfo;

import com.sap.iotservices.utils.FilePathUtils;

/**
 * Enumeration of Plat1 internal services. Each item has:
 * <ul>
 *     <li> the bundle name as per the OSGi package definition
 *     <li> the bundle activator qualified name
 *     <li> two flags (platform and Dory) to indicate whether the shutdown should be forced if the bundle fails.</li>
 * </ul>
 */
public enum Plat1Bundles {
    /**
     * ActiveMQ activator
     */
    BundleActiveMQBroker("com.sap.iotservices.common.amq-activator", "com.sap.iotservices.activemqbroker.ActiveMQBrokerActivator", true, true),
    /**
     * These starters set both flags, so a failure of any of them forces shutdown in either kind of
     * deployment.
     */
    BundleAdmin("com.sap.iotservices.common.admin-starter", "com.sap.iotservices.bundleadmin.AdminStarter", true, true),
    BundleKeepAlive("com.sap.iotservices.common.keepalive-starter", "com.sap.iotservices.keepalive.KeepAliveStarter", true, true),
    BundleMirroredServiceStarter("com.sap.iotservices.core.appgarden-starter", "bundlemirroredservicestarter.Starter", true, true),
    BundlePersistence("com.sap.iotservices.core.consumer-service", "bundlepersistence.PersistenceStarter", true, true),
    BundleServicePublisher("com.sap.iotservices.core.service-publisher", "bundleservicepublisher.PublisherActivator", true, true),
    BundleVelocityCreator("com.sap.iotservices.core.velocity-creator", "bundlevelocitycreator.Starter", true, true),
    /**
     * Dispatch stops only platform deployments; on Dory its failure is tolerated.
     */
    BundleDispatch("com.brivavio.bundle.BundleDispatch", "dispatch.DispatchStarter", true, false),
    /**
     * A failure of the truststore reloader never forces shutdown in either kind of deployment.
     */
    BundleTrustStoreReloader("com.sap.iotservices.common.truststore-reloader-starter", "com.sap.iotservices.truststorereloader.impl.TrustStoreReloaderStarter", false, false),

    /**
     * OSGi OBJECTs
     */
    RepositoryConfigurationAdminService("com.sap.iotservices.common.configuration-admin", "com.sap.iotservices.configuration.admin.RepositoryConfigurationAdmin", true, false),
    AMQStubService("com.sap.iotservices.common.amq-stub-service", "com.sap.iotservices.jms.impl.StubIPCJFactory", true, true),
    ConfigurationService("com.sap.iotservices.common.configuration-service", "com.sap.iotservices.configuration.impl.ConfigReader", true, true),
    /**
     * The bundle name here is the bare word DoryBootstrapper, so a lookup must pass exactly that
     * string; the flags make a failure fatal only on Dory.
     */
    DoryBootstrapper("DoryBootstrapper", "com.brivavio.plat1.bootstrapper.Bootstrapper", false, true),
    DummyDSDataLayer("com.sap.iotservices.common.security-util-dummy", "com.sap.iotservices.security.dummy.DummyDSDataLayer", false, false),
    /**
     * No activator class is given, and both flags are false, so this entry never forces shutdown.
     */
    DummyProxyService("com.brivavio.service.DummyProxyService", "", false, false),
    DBProxyService("com.sap.iotservices.core.persistence-service", "dbproxyservice.PersistenceHandler", true, true),
    DBUtilsService("com.sap.iotservices.common.db-utils-service", "com.sap.iotservices.dbutils.DBUtilities", true, true),
    /**
     * Fatal only on Dory, like the gateway core entry below it.
     */
    DoryCreator("com.sap.iotservices.gateway.sdk", "com.sap.iotservices.gateway.sdk.DoryCreator", false, true),
    DoryGenCommandService("com.sap.iotservices.common.gateway-command-service", "com.sap.iotservices.gateway.utils.gencmd.impl.GenCmdFactory", false, false),
    GatewayCoreService("com.sap.iotservices.gateway.core", "com.sap.iotservices.gateway.core.acsi.DoryStateManager", false, true),
    /**
     * Fatal only on platform deployments; Dory keeps running if it fails.
     */
    EdgeService("com.sap.iotservices.core.edge-service", "com.brivavio.plat1.edge.impl.EdgeWrapper", true, false),
    EntityAPIService("com.sap.iotservices.core.entity-api-service", "com.brivavio.plat1.entityapi.EntityManager", false, false),
    GroovyRuleService("com.sap.iotservices.common.groovy-rule-service", "com.sap.iotservices.dsl.impl.RuleUtils", false, false),
    IAMService("com.sap.iotservices.core.certificate-management-service", "com.brivavio.plat1.iamservice.impl.PlatoneServerAPI", true, true),
    InteroperabilityService("com.sap.iotservices.common.interoperability-service", "com.sap.iotservices.wsutils.impl.WSUtils", true, true),
    KeepAliveService("com.sap.iotservices.common.keepalive-service", "com.sap.iotservices.keepaliveservice.impl.KeepAliveFactoryImpl", true, true),
    OSGIUtilsService("com.sap.iotservices.common.osgi-util-service", "com.sap.iotservices.osgiutils.impl.OSGIUtils", true, true),
    Plat1CommonsService("com.sap.iotservices.common.service", "com.sap.iotservices.utils.impl.UtilsImpl", true, true),
    InternalUtilsService("com.sap.iotservices.common.internal-utils-service", "com.sap.iotservices.internal.utils.impl.InternalUtilsImpl", true, false),
    PlatoneClientAPIService("com.sap.iotservices.common.client-service", "com.sap.iotservices.api.client.impl.PlatoneAPIReqManager", true, true),
    RestPubDocsService("com.sap.iotservices.core.rest-doc-publisher", "com.brivavio.plat1.restPubDocs.RestPublicDocs", true, true),
    /**
     * System diagnostics stops platform deployments only, the same pairing as the internal utils
     * entry above.
     */
    SystemDiagnosticService("com.sap.iotservices.common.system-diagnostic", "com.sap.iotservices.sysdiag.impl.SystemDiagnostic", true, false),
    WSNDataModelConfiguratorService("com.sap.iotservices.core.wsn-datamodel-configurator", "com.brivavio.plat1.velocity.utils.dataModel.config.DataModelConfigurator", true, true),
    WSNDataModelService("com.sap.iotservices.common.wsn-datamodel-service", "com.sap.iotservices.datamodel.impl.DMImpl", true, true),
    /**
     * The messaging, parser, authorization and control plane entries from here to the end set both
     * flags false, so their failures are always tolerated.
     */
    MessagingDataLayerService("com.sap.iotservices.messaging.data-service", "com.brivavio.plat1.messaging.impl.MessagingDataLayer", false, false),
    ParserFactoryService("com.sap.iotservices.gateway.parser-factory-service", "com.sap.iotservices.gateway.parser.factory.impl.ContentParserFactory", false, false),
    ParserService("com.sap.iotservices.gateway.parser-manager-service", "com.sap.iotservices.gateway.parser.manager.impl.ParserService", false, false),
    ParserUtilsService("com.sap.iotservices.gateway.parser-utils-service", "com.sap.iotservices.gateway.parser.utils.impl.ParserUtilsService", false, false),
    ClientAuthorizationService("com.sap.iotservices.common.authorization-service", "com.sap.iotservices.common.authorization.clientid.ClientAuthorizationService", false, false),
    GatewayControlPlaneService("com.sap.iotservices.gateway.gateway-control-plane-service", "com.sap.iotservices.gateway.controlplane.impl.GatewayControlPlaneService", false, false);

    private String bundleName;
    private String activator;
    private boolean platoneStopOnFail;
    private boolean doryStopOnFail;

    /**
     * Argument order is bundle name, activator, platform flag, then Dory flag; swapping the two
     * booleans would invert which deployment stops on failure.
     */
    Plat1Bundles(String bName, String activator, boolean platoneStopOnFail, boolean doryStopOnFail) {
        this.bundleName = bName;
        this.activator = activator;
        this.platoneStopOnFail = platoneStopOnFail;
        this.doryStopOnFail = doryStopOnFail;
    }

    /**
     * @return The Plat1 Bundle name (i.e.: field usually used by the Karaf console)
     */
    public String getBundleName() {
        return bundleName;
    }

    public String getActivator() {
        return activator;
    }

    public boolean isPlatoneStopOnFail() {
        return platoneStopOnFail;
    }

    public boolean isDoryStopOnFail() {
        return doryStopOnFail;
    }

    /**
     * Scans values() in declaration order and compares the stored name case-sensitively with
     * equals, so a null or differently cased name matches nothing and falls through to false. For
     * example, the dispatch bundle name gives false on Dory and true on a platform deployment.
     */
    public static boolean getStopOnFailbyName(String bundleName) {
        for (Plat1Bundles val : Plat1Bundles.values()) {
            if (val.getBundleName().equals(bundleName)) {
                // isDory is read on every call, so the answer follows whatever value that static
                // field holds at that moment.
                if (FilePathUtils.isDory) {
                    return val.isDoryStopOnFail();
                }else {
                    return val.isPlatoneStopOnFail();
                }
            }
        }

        // A bundle name not in the table is treated as non-critical.
        return false;
    }
}
