/*
 * Builds Pax Exam provisioning options (bundles, framework properties, package delegation and
 * start levels) for OSGi integration tests, and offers helpers that inspect a running framework
 * through its BundleContext. The option sets are layered composites: iotServicesBaseBundles
 * supplies properties, delegation, a default start level and third-party libraries;
 * iotServicesCommonServiceBundles wraps that base and adds shared service bundles plus a generated
 * resource fragment; the API and gateway sets wrap the common set again. The commitTimeForData
 * value travels down these layers until systemProperties turns it into a framework property. The
 * runtime helpers list unresolved bundles and service references, and checkEnvironmentHealth
 * combines both into one logged report.
 */
package com.sap.iotservices.common.test.osgi;

import static org.ops4j.pax.exam.CoreOptions.bootDelegationPackages;
import static org.ops4j.pax.exam.CoreOptions.bundleStartLevel;
import static org.ops4j.pax.exam.CoreOptions.systemPackages;
import static org.ops4j.pax.exam.CoreOptions.systemProperty;
import static org.ops4j.pax.exam.CoreOptions.url;

import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.ops4j.pax.exam.CoreOptions;
import org.ops4j.pax.exam.Option;
import org.ops4j.pax.exam.options.CompositeOption;
import org.ops4j.pax.exam.options.DefaultCompositeOption;
import org.ops4j.pax.exam.options.UrlProvisionOption;
import org.ops4j.pax.tinybundles.core.TinyBundle;
import org.ops4j.pax.tinybundles.core.TinyBundles;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * Static-only holder; the private constructor blocks instantiation. Every option method builds a
 * fresh composite on each call, and several composites share nested sets such as nettyBundles and
 * jettyBundles.
 */
public class OSGiTestUtils {

  /**
   * The print and check helpers return nothing and report only through this logger, so their
   * output appears in the test log rather than as results.
   */
  private static final Logger log = LoggerFactory.getLogger(OSGiTestUtils.class);

  private OSGiTestUtils() {

  }

  /**
   * Provisions just the core-api-dummy bundle. Each link:classpath URL names a Pax URL link file
   * on the test classpath whose content is the real location of the bundle to install.
   */
  public static DefaultCompositeOption iotServicesDummyAPIBundles() {
    return new DefaultCompositeOption(
        CoreOptions.url("link:classpath:com.sap.iotservices.common.core-api-dummy.link"));
  }

  /**
   * Shortcut with a commit time of 100 for data, the same default used by iotServicesBaseBundles()
   * and iotServicesCommonServiceBundles(String...).
   */
  public static DefaultCompositeOption iotServicesAPIBundles() {
    return iotServicesAPIBundles(100);
  }

  /**
   * Full core API stack. commitTimeForData reaches only the last entry,
   * iotServicesCommonServiceBundles, which passes it on to the base properties; for example 250
   * ends up as the property value "250". Configuration-admin gets start level 5, below the default
   * 20 that the base set applies, so it starts earlier as the framework raises its start level.
   * The olingo osgi bundles and the core test bundle are installed with start(false) and stay
   * unstarted unless a test starts them.
   */
  public static DefaultCompositeOption iotServicesAPIBundles(int commitTimeForData) {
    return new DefaultCompositeOption(CoreOptions.url("link:classpath:org.apache.servicemix.bundles.jasypt.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.configuration-admin.link").startLevel(5),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.amq-stub-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.internal-utils-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.keepalive-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.osgi-util-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.core-persistence-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.gateway-command-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.authorization-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.client-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.internal-utils-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.jdbc-util-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.db-utils-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.l2cache-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.osgi-util-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.wsn-datamodel-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.gateway-command-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.api-client-library.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.interoperability-common.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.core.api-utils-library.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.ca-client-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.ca-client-interface.link"),
        CoreOptions.url("link:classpath:com.google.gson.link"),
        CoreOptions.url("link:classpath:olingo-odata2-api.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.olingo-odata2-api-osgi.link").start(false),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.olingo-odata2-core-osgi.link").start(false),
        CoreOptions.url("link:classpath:com.sap.iotservices.core.test.link").start(false),
        CoreOptions.url("link:classpath:com.sap.iotservices.core.wsn-datamodel-reader.link"),
        hazelcastBundles(), quartzBundles(),
        // db-bundles
        cayenneBundles(), cassandraBundles(),
        // db-implementation Bundles
        iotServicesCayenneBundles(), nettyBundles(),
        // common-service-bundles
        iotServicesCommonServiceBundles(commitTimeForData));
  }

  /**
   * Gateway stack. gatewayVer becomes the GatewayVer property inside the test framework. The
   * vendor hal and protocol packages are boot-delegated, so classes in them come from the parent
   * class loader instead of an Import-Package wire. Start levels 2, 3 and 5 make topology start
   * first, then the response manager, then gateway core, all ahead of bundles at the default level
   * 20. The hazelcast client is installed without start, and the trailing common service set is
   * called without arguments, so it always uses a commit time of 100.
   */
  public static DefaultCompositeOption iotServicesGatewayCoreBundles(String gatewayVer) {
    return new DefaultCompositeOption(systemProperty("GatewayVer").value(gatewayVer),
        bootDelegationPackages("com.sap.iotservices.gateway.vendor.hal.*", "com.sap.iotservices.gateway.protocol.*"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.core.link").startLevel(5),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.commons.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.control-plane-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.coap-factory-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.data-manager-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.interceptors-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.properties-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.topology-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.gateway-command-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.device-manager-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.response-manager-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.osgi-util-interface.link"),
        CoreOptions.url("link:classpath:org.apache.mina.core.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.control-plane-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.wsn-datamodel-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.gateway-command-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.osgi-util-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.response-manager-service.link").startLevel(3),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.topology-service.link").startLevel(2),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.authorization-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.internal-utils-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.core-api-dummy.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.command-cache-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.command-cache-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.parser-factory-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.parser-factory-service.link"),
        CoreOptions.url("link:classpath:joda-time.link"),
        CoreOptions.url("link:classpath:net.sf.supercsv.super-csv.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.parser-manager-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.parser-manager-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.parser-utils-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.parser-utils-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.properties-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.resources-monitoring-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.resources-monitoring-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.file-download-interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.file-download-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.api-client-library.link"),

        CoreOptions.url("link:classpath:com.sap.iotservices.common.interoperability-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.interoperability-common.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.ca-client-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.ca-client-interface.link"),
        CoreOptions.url("link:classpath:org.apache.httpcomponents.httpclient.link"),
        CoreOptions.url("link:classpath:org.apache.httpcomponents.httpcore.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.gateway.bundle-deploy-service.link"),

        CoreOptions.url("link:classpath:com.sap.iotservices.common.interface.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.l2cache-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.common.core-persistence-interface.link"),
        CoreOptions.url("link:classpath:com.hazelcast.link"),
        CoreOptions.url("link:classpath:com.hazelcast.client.link").noStart(), nettyBundles(),
        // common-service-bundles
        iotServicesCommonServiceBundles());
  }

  /**
   * Single edge mock bundle, returned as a CompositeOption so it can be nested like the other
   * sets.
   */
  public static CompositeOption iotServicesEdgeMockBundles() {
    return new DefaultCompositeOption(CoreOptions.url("link:classpath:com.sap.iotservices.core.edge-mock.link"));
  }

  /**
   * Persistence implementation bundles nested by iotServicesAPIBundles. The cayenne fragment and
   * the two postgres compatibility entries are installed with start(false); the remaining service
   * bundles are started as Pax Exam does by default.
   */
  private static CompositeOption iotServicesCayenneBundles() {
    return new DefaultCompositeOption(
        CoreOptions.url("link:classpath:com.sap.iotservices.core.view-persistence-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.core.compression-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.core.persistence-service.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.core.db-sql.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.core.db-initializer.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.core.cayenne-fragment.link").start(false),
        // system specific
        CoreOptions.url("link:classpath:com.sap.iotservices.core.postgres-compatibility-fragment.link").start(false),
        CoreOptions.url("link:classpath:com.sap.iotservices.core.postgres-dbcp-compatibilty-fragment.link")
            .start(false));
  }

  /**
   * Relational store libraries for the API set: the postgres JDBC driver, Cayenne DI and server,
   * and velocity.
   */
  private static CompositeOption cayenneBundles() {
    return new DefaultCompositeOption(CoreOptions.url("link:classpath:org.postgresql.jdbc42.link"),
        CoreOptions.url("link:classpath:org.apache.cayenne.di.link"),
        CoreOptions.url("link:classpath:org.apache.cayenne.server.link"),
        CoreOptions.url("link:classpath:org.apache.servicemix.bundles.velocity.link"));
  }

  /**
   * Datastax driver with its metrics dependency and the cassandra util interface bundle; the
   * service bundle from cassandraImplBundles is not included here.
   */
  private static CompositeOption cassandraBundles() {
    return new DefaultCompositeOption(CoreOptions.url("link:classpath:com.datastax.driver.core.link"),
        CoreOptions.url("link:classpath:com.codahale.metrics.core.link"),
        CoreOptions.url("link:classpath:com.sap.iotservices.core.cassandra-util-interface.link"));
  }

  @SuppressWarnings("unused")
  private static CompositeOption cassandraImplBundles() {
    return new DefaultCompositeOption(
        CoreOptions.url("link:classpath:com.sap.iotservices.core.cassandra-util-service.link"));
  }

  /**
   * Swagger annotations and the reflections bundle, nested into the base set.
   */
  private static CompositeOption swaggerBundles() {
    return new DefaultCompositeOption(CoreOptions.url("link:classpath:io.swagger.annotations.link"),
        CoreOptions.url("link:classpath:org.apache.servicemix.bundles.reflections.link")
    );
  }

  /**
   * Jetty modules; nested inside cxfBundles ahead of the CXF Jetty transport and also listed by
   * iotServicesCommonServiceBundles.
   */
  private static CompositeOption jettyBundles() {
    return new DefaultCompositeOption(CoreOptions.url("link:classpath:org.eclipse.jetty.continuation.link"),
        CoreOptions.url("link:classpath:org.eclipse.jetty.http.link"),
        CoreOptions.url("link:classpath:org.eclipse.jetty.io.link"),
        CoreOptions.url("link:classpath:org.eclipse.jetty.security.link"),
        CoreOptions.url("link:classpath:org.eclipse.jetty.server.link"),
        CoreOptions.url("link:classpath:org.eclipse.jetty.util.link"));
  }

  /**
   * Single joda-time bundle used by the common service set; the gateway set lists the same link
   * directly.
   */
  private static CompositeOption jodaBundles() {
    return new DefaultCompositeOption(CoreOptions.url("link:classpath:joda-time.link"));
  }

  /**
   * mapstruct and hazelcast bundles, with the hazelcast client installed but left unstarted
   * through noStart().
   */
  private static CompositeOption hazelcastBundles() {
    return new DefaultCompositeOption(CoreOptions.url("link:classpath:org.mapstruct.link"),
        CoreOptions.url("link:classpath:org.mapstruct.jdk8.link"),
        CoreOptions.url("link:classpath:com.hazelcast.link"),
        CoreOptions.url("link:classpath:com.hazelcast.client.link").noStart());
  }

  /**
   * Base set with the default commit time of 100 for data.
   */
  public static CompositeOption iotServicesBaseBundles() {
    return iotServicesBaseBundles(100);
  }

  /**
   * Quartz scheduler with the c3p0 pool bundle, nested by the API set.
   */
  private static CompositeOption quartzBundles() {
    return new DefaultCompositeOption(CoreOptions.url("link:classpath:org.quartz-scheduler.quartz.link"),
        CoreOptions.url("link:classpath:org.apache.servicemix.bundles.c3p0.link"));
  }

  /**
   * Base layer; the API and gateway stacks reach it through iotServicesCommonServiceBundles.
   * systemPackages exports the listed sun and cxf jaxb packages from the system bundle so bundles
   * can import them, while bootDelegationPackages lets matching packages load from the parent
   * loader without any import. bundleStartLevel(20) applies to bundles without an explicit level,
   * so the log4j api at 2 and core at 3 come up before them; the slf4j binding is explicitly
   * started and the log4j web bundle is not.
   */
  public static CompositeOption iotServicesBaseBundles(int commitTimeForData) {
    return new DefaultCompositeOption(systemProperties(commitTimeForData),
        systemPackages("sun.security.util", "sun.security.x509", "sun.misc", "org.apache.cxf.jaxb"),
        bootDelegationPackages("javax.*", "org.*", "com.sun.org.*", "sun.misc", "com.sun.xml.*", "sun.security.*"),
        bundleStartLevel(20), apacheCommonsBundles(),
        springBundles(),
        jacksonBundles(), swaggerBundles(),
        cxfBundles(), esapiBundles(), url("link:classpath:org.scala-lang.scala-library.link"),
        url("link:classpath:org.scala-lang.scala-reflect.link"), url("link:classpath:org.objenesis.link"),
        url("link:classpath:com.google.guava.link"),

        url("link:classpath:json.link"), url("link:classpath:groovy.link"),
        url("link:classpath:org.apache.activemq.activemq-osgi.link"),

        url("link:classpath:org.apache.servicemix.bundles.antisamy.link"),
        url("link:classpath:org.apache.servicemix.bundles.asm.link"),
        url("link:classpath:org.apache.servicemix.bundles.commons-beanutils.link"),
        url("link:classpath:org.apache.servicemix.bundles.wsdl4j.link"),
        url("link:classpath:org.apache.servicemix.bundles.xerces.link"),
        url("link:classpath:org.apache.servicemix.bundles.xmlbeans.link").startLevel(3),
        url("link:classpath:org.apache.servicemix.bundles.xmlresolver.link"),

        url("link:classpath:slf4j.api.link"), url("link:classpath:org.apache.logging.log4j.slf4j-impl.link").start(),
        url("link:classpath:org.apache.logging.log4j.api.link").startLevel(2),
        url("link:classpath:org.apache.logging.log4j.core.link").startLevel(3),
        url("link:classpath:org.apache.logging.log4j.web.link").noStart(),

        url("link:classpath:org.apache.aries.blueprint.core.link"), url("link:classpath:org.apache.aries.proxy.api.link"),
        url("link:classpath:org.apache.aries.util.link"), url("link:classpath:org.apache.felix.scr.link"),

        url("link:classpath:org.eclipse.equinox.util.link"),

        url("link:classpath:org.ops4j.pax.tinybundles.link"), url("link:classpath:biz.aQute.bndlib.link"),

        // installed but not started (delayed start)
        url("link:classpath:com.sap.iotservices.common.configuration.link").start(false),
        url("link:classpath:com.sap.iotservices.common.filesystem-library.link"),
        url("link:classpath:com.sap.iotservices.common.fileclassloader-service.link"),
        url("link:classpath:com.sap.iotservices.common.interface.link"),
        url("link:classpath:com.sap.iotservices.common.basic.link"),
        url("link:classpath:com.sap.iotservices.common.datastructure.link"),
        url("link:classpath:com.google.protobuf.link"));
  }

  /**
   * Annotation, JMS spec and Spring bundles (beans, core, context, jms, tx) with aopalliance,
   * nested into the base set.
   */
  private static CompositeOption springBundles() {
    return new DefaultCompositeOption(url("link:classpath:javax.annotation-api.link"),
        url("link:classpath:org.apache.geronimo.specs.geronimo-jms_1.1_spec.link"),
        url("link:classpath:org.apache.servicemix.bundles.spring-beans.link"),
        url("link:classpath:org.apache.servicemix.bundles.spring-core.link"),
        url("link:classpath:org.apache.servicemix.bundles.spring-context.link"),
        url("link:classpath:org.apache.servicemix.bundles.spring-jms.link"),
        url("link:classpath:org.apache.servicemix.bundles.spring-tx.link"),
        url("link:classpath:org.apache.servicemix.bundles.aopalliance.link"));

  }

  /**
   * The esapi fragment is installed without start because a fragment attaches to its host instead
   * of starting; the esapi bundle and commons fileupload and io follow.
   */
  private static CompositeOption esapiBundles() {
    return new DefaultCompositeOption(
        url("link:classpath:com.sap.iotservices.common.esapi-fragment.link").noStart(),
        url("link:classpath:org.apache.servicemix.bundles.esapi.link"),
        url("link:classpath:org.apache.commons.fileupload.link"), url("link:classpath:org.apache.commons.io.link"));
  }

  /**
   * Jackson 2 and legacy Jackson modules with their Scala and Paranamer modules, plus the javax
   * specs (mail, management, activation, validation, ws.rs, servlet) and XOM, nested into the base
   * set.
   */
  private static CompositeOption jacksonBundles() {
    return new DefaultCompositeOption(url("link:classpath:com.fasterxml.jackson.core.jackson-annotations.link"),
        url("link:classpath:com.fasterxml.jackson.core.jackson-core.link"),
        url("link:classpath:com.fasterxml.jackson.core.jackson-databind.link"),
        url("link:classpath:jackson-core-asl.link"), url("link:classpath:jackson-mapper-asl.link"),
        url("link:classpath:com.fasterxml.jackson.jaxrs.jackson-jaxrs-base.link"),
        url("link:classpath:com.fasterxml.jackson.jaxrs.jackson-jaxrs-json-provider.link"),
        url("link:classpath:com.fasterxml.jackson.module.jackson.module.scala.link"),
        url("link:classpath:com.fasterxml.jackson.module.jackson-module-paranamer.link"),
        url("link:classpath:org.apache.servicemix.bundles.json4s.link"),

        // bundles the Paranamer
        url("link:classpath:org.apache.servicemix.bundles.paranamer.link"),

        url("link:classpath:org.apache.geronimo.specs.geronimo-javamail_1.4_spec.link"),
        url("link:classpath:org.apache.geronimo.specs.geronimo-j2ee-management_1.1_spec.link"),
        url("link:classpath:javax.activation.link"), url("link:classpath:javax.validation.api.link")

        , url("link:classpath:javax.ws.rs.javax.ws.rs-api.link"), url("link:classpath:javax.servlet-api.link")

        , url("link:classpath:nu.xom.link"));
  }

  /**
   * Apache Commons libraries, including the dbcp2 and pool2 pair, nested first in the base set.
   */
  private static CompositeOption apacheCommonsBundles() {
    return new DefaultCompositeOption(url("link:classpath:org.apache.commons.lang3.link"),
        url("link:classpath:org.apache.commons.collections.link"),
        url("link:classpath:org.apache.commons.configuration.link"), url("link:classpath:org.apache.commons.lang.link"),
        url("link:classpath:org.apache.commons.dbcp2.link"), url("link:classpath:org.apache.commons.pool2.link"));
  }

  /**
   * Builds the framework properties for the base set. The general commit time is fixed to "-1",
   * while the data commit time gets the caller value through Integer.toString, so 100 becomes
   * "100". The composite is created first so that the esapi property can be appended afterwards
   * only when its directory exists.
   */
  private static CompositeOption systemProperties(int commitTimeForData) {
    DefaultCompositeOption result = new DefaultCompositeOption(
        CoreOptions.systemProperty("com.sap.iotservices").value("true"),
        CoreOptions.systemProperty("com.sap.iotservices.edge.useTrustedCerts").value("false"),

        CoreOptions.systemProperty("com.sap.iotservices.configurationAdmin.readDocsLocally").value("true"),
        CoreOptions.systemProperty("com.sap.iotservices.useStoreProcedure").value("false"),

        // fail on unresolved bundles
        systemProperty("pax.exam.osgi.unresolved.fail").value("true"),

        systemProperty("org.osgi.framework.bootdelegation").value("OSGi"),

        // debugging options
        systemProperty("osgi.clean").value("true"), // delete cache
        systemProperty("osgi.debug").value("osgi.options"),
        systemProperty("equinox.ds.print").value("true"), // print DS information

        // make hazelcast writing logging output in slf4j
        systemProperty("hazelcast.logging.type").value("slf4j"),

        systemProperty("cxf.debug").value("false"),
        systemProperty("javax.ws.rs.ext.RuntimeDelegate").value("org.apache.cxf.jaxrs.impl.RuntimeDelegateImpl"),
        // set the logger for Apache CXF
        systemProperty("org.apache.cxf.Logger").value("org.apache.cxf.common.logging.Slf4jLogger"),

        // use the non-blocking entropy source
        systemProperty("java.security.egd").value("file:/dev/./urandom"),

        systemProperty("com.brivavio.plat1.commitTime").value("-1"),

        // allows to define the commit time for data, which is different
        // from commit time used by others
        systemProperty("com.brivavio.plat1.commitTimeForData").value(Integer.toString(commitTimeForData)),

        // log4j2 configuration file
        systemProperty("log4j.configurationFile").value("log4j2.xml"));

    // Looks up config/esapi through this class's own loader on the test classpath, outside the
    // OSGi container.
    URL esapiConfiguration = OSGiTestUtils.class.getClassLoader().getResource("config/esapi");
    if (esapiConfiguration != null) {
      // The property receives only the path part of the resource URL.
      result.add(systemProperty("org.owasp.esapi.resources").value(esapiConfiguration.getPath()));
    } else {
      // A missing directory is not fatal: an info line is logged and the esapi resources property
      // stays unset.
      log.info("Cannot find esapi configuration files.");
    }

    return result;
  }

  /**
   * Common set with the default commit time of 100. A call with no arguments resolves to this
   * overload, since the int overload needs its first argument.
   */
  public static CompositeOption iotServicesCommonServiceBundles(String... additionalResources) {
    return iotServicesCommonServiceBundles(100, additionalResources);
  }

  /**
   * additionalResources are classpath paths packed into a fragment of the fileclassloader-service
   * bundle. ArrayUtils.addAll appends the two defaults after the caller's paths, so ["a.xml"]
   * becomes [a.xml, config/routeconfig/core.properties, config/config.xml], and no extra paths
   * yields just the two defaults. Any path missing from the test classpath throws
   * IllegalStateException while the options are built, before the container starts.
   */
  public static CompositeOption iotServicesCommonServiceBundles(int commitTimeForData, String... additionalResources) {

    return new DefaultCompositeOption(
        iotServicesBaseBundles(commitTimeForData), nettyBundles(), jettyBundles(), jodaBundles(), mockRunnerBundles(),
        loadResourcesFromClassLoader(ArrayUtils.addAll(additionalResources, "config/routeconfig/core.properties",
            "config/config.xml")),
        url("link:classpath:com.sap.iotservices.common.amq-stub-interface.link"),
        url("link:classpath:com.sap.iotservices.common.client-interface.link"),
        url("link:classpath:com.sap.iotservices.common.configuration-interface.link"),
        url("link:classpath:com.sap.iotservices.common.configuration-service.link"),
        url("link:classpath:com.sap.iotservices.common.json-sanitizer-osgi.link"),
        url("link:classpath:com.sap.iotservices.common.iaik-osgi.link"),

        url("link:classpath:com.sap.iotservices.common.keepalive-interface.link"),
        url("link:classpath:com.sap.iotservices.common.keepalive-service.link"),
        url("link:classpath:com.sap.iotservices.common.interoperability-interface.link"),
        url("link:classpath:com.sap.iotservices.common.service.link"),

        // own test library
        url("link:classpath:com.sap.iotservices.common.test.link"));
  }

  /**
   * Generates a bundle on the fly from the given classes. Assert.notEmpty throws
   * IllegalArgumentException for a null or empty array, so at least one class is required. Each
   * class is added to a TinyBundle, and the -dsannotations * instruction tells bnd to scan all of
   * them for Declarative Services annotations and write component descriptors, which is why the
   * build goes through withBnd. The result is provisioned from the stream and started by default.
   */
  public static UrlProvisionOption declarativeServiceMockBundle(Class<?>... declarativeServiceClasses) {
    Assert.notEmpty(declarativeServiceClasses);
    TinyBundle bundle = TinyBundles.bundle();
    for (Class<?> declarativeServiceClass : declarativeServiceClasses) {
      bundle.add(declarativeServiceClass);
    }
    return CoreOptions.streamBundle(bundle.set("-dsannotations", "*").build(TinyBundles.withBnd()));
  }

  /**
   * Wraps the resources in a fragment hosted by bundleName. noStart is needed because fragments
   * cannot be started; they attach when the host resolves, which puts the resources on the host's
   * class path.
   */
  protected static UrlProvisionOption loadResources(String bundleName, String... resources) {
    return CoreOptions.streamBundle(createResourceBundle(bundleName, resources)).noStart();
  }

  /**
   * Uses the fileclassloader-service bundle, installed by the base set, as the fragment host.
   */
  public static UrlProvisionOption loadResourcesFromClassLoader(String... resources) {
    return loadResources("com.sap.iotservices.common.fileclassloader-service", resources);
  }

  /**
   * Builds an in-memory bundle whose entries keep the classpath paths unchanged, so
   * config/config.xml is stored as config/config.xml. The Fragment-Host header makes it a fragment
   * of bundleName; it is built without bnd, so no imports are computed.
   */
  private static InputStream createResourceBundle(String bundleName, String... resources) {
    TinyBundle bundle = TinyBundles.bundle();

    for (String resource : resources) {
      InputStream resourceAsStream = OSGiTestUtils.class.getClassLoader().getResourceAsStream(resource);
      if (resourceAsStream == null) {
        // Fails on the first missing resource; later paths are not checked and no partial bundle
        // is returned.
        throw new IllegalStateException("Cannot find resource " + resource);
      }
      bundle.add(resource, resourceAsStream);
    }

    return bundle.set(Constants.FRAGMENT_HOST, bundleName).build();
  }

  /**
   * Netty modules plus commons codec, nested by the API, gateway and common sets.
   */
  public static CompositeOption nettyBundles() {
    return new DefaultCompositeOption(url("link:classpath:io.netty.buffer.link"),
        url("link:classpath:io.netty.codec.link"), url("link:classpath:io.netty.common.link"),
        url("link:classpath:io.netty.handler.link"), url("link:classpath:io.netty.resolver.link"),
        url("link:classpath:io.netty.transport.link"), url("link:classpath:org.apache.commons.codec.link"));
  }

  /**
   * CXF runtime with its transports, bindings and WS-Security stack, plus the XML schema, policy,
   * WSS4J and xmlsec dependencies; the Jetty set is nested so the Jetty transport has its server
   * classes.
   */
  public static CompositeOption cxfBundles() {
    return new DefaultCompositeOption(url("link:classpath:org.apache.cxf.cxf-rt-management.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-rs-extension-providers.link"), jettyBundles(),
        url("link:classpath:org.apache.cxf.cxf-rt-transports-http-jetty.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-bindings-soap.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-core.link"), url("link:classpath:org.apache.cxf.cxf-api.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-bindings-xml.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-databinding-jaxb.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-frontend-jaxrs.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-frontend-jaxws.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-frontend-simple.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-rs-security-cors.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-transports-http.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-transports-jms.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-core.link"), url("link:classpath:org.apache.cxf.cxf-rt-ws-addr.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-ws-policy.link"),
        url("link:classpath:org.apache.cxf.cxf-rt-ws-security.link"),
        url("link:classpath:org.apache.ws.xmlschema.core.link"), url("link:classpath:org.apache.neethi.link"),
        url("link:classpath:org.apache.ws.security.wss4j.link"),
        url("link:classpath:org.apache.santuario.xmlsec.link"));
  }

  /**
   * Resolved through Maven coordinates instead of a link file; wrappedBundle adds OSGi headers to
   * the plain mockrunner-jms jar at the pinned version.
   */
  public static CompositeOption mockRunnerBundles() {
    return new DefaultCompositeOption(
        CoreOptions.wrappedBundle(CoreOptions.mavenBundle("com.mockrunner", "mockrunner-jms").version("1.0.8")));
  }

  /**
   * Hamcrest and awaitility are explicitly started and joined by Pax Exam's JUnit bundles. None of
   * the composites here nest this set, so a test configuration adds it itself.
   */
  public static CompositeOption testLibraryBundles() {
    return new DefaultCompositeOption(url("link:classpath:org.apache.servicemix.bundles.hamcrest.link").start(),
        url("link:classpath:org.awaitility.link").start(), CoreOptions.junitBundles());
  }

  // ////////////////////////
  // Utility methods
  // //

  public static List<Bundle> getBundlesInInstalledState(BundleContext bc) {
    // Collects bundles whose state is exactly INSTALLED, meaning the framework has not resolved
    // them, so the list points at bundles with unsatisfied requirements. The list is new on each
    // call, empty when all bundles resolved, and keeps the getBundles order.
    List<Bundle> res = new ArrayList<>();

    for (Bundle b : bc.getBundles()) {
      if (b.getState() == Bundle.INSTALLED) {
        res.add(b);
      }
    }

    return res;
  }

  public static Bundle getBundle(BundleContext bc, String name) {

    for (Bundle b : bc.getBundles()) {
      // Prefix match: the first bundle in getBundles order whose symbolic name starts with name
      // wins, so "foo" would also match a bundle named "foo.bar" if it comes first.
      if (b.getSymbolicName().startsWith(name)) {
        return b;
      }
    }

    // null when no symbolic name matches, so callers must check the result.
    return null;
  }

  /**
   * Writes each unresolved bundle's symbolic name as its own warn line.
   */
  public static void printBundlesInInstalledState(BundleContext bc) {

    for (Bundle b : getBundlesInInstalledState(bc)) {
      log.warn(b.getSymbolicName());
    }
  }

  /**
   * Logs every service registered under the name of clazz, using no filter.
   */
  public static <T> void printServiceReferences(BundleContext bc, Class<T> clazz) {

    Collection<ServiceReference<T>> ref = null;
    try {
      ref = bc.getServiceReferences(clazz, null);
    } catch (InvalidSyntaxException e) {
      log.error("Cannot get service references due to " + e, e);
    }

    // ref stays null when the InvalidSyntaxException was caught, and this guard keeps the loop
    // from dereferencing it.
    if (ref == null) {
      log.warn("Service Ref null for " + clazz);
      return;
    }

    for (ServiceReference<T> s : ref) {
      log.warn(s.toString());
    }
  }

  /**
   * Logs one report of unresolved bundles, all service references, and which expected services are
   * missing. usedServices lists the services a test expects; the method only logs and never fails
   * the test.
   */
  public static void checkEnvironmentHealth(BundleContext bc, Class<?>... usedServices) {
    log.info("=================== Environment State =================================");
    log.info("=======================================================================");

    List<Bundle> bundlesInInstalledState = getBundlesInInstalledState(bc);
    if (Plat1CommonUtils.isNullOrEmpty(bundlesInInstalledState)) {
      log.info("No Bundles in Installed State");
    } else {
      log.error("Bundles in INSTALLED STATE:");
      for (Bundle b : bundlesInInstalledState) {
        log.warn(b.getSymbolicName());
      }
    }

    // Starts with every expected canonical name and removes each one found, so whatever remains
    // afterwards is missing. Duplicate classes collapse into a single set entry.
    Set<String> unavailableServices = new HashSet<>();
    if (usedServices != null) {
      Arrays.asList(usedServices).forEach(x -> unavailableServices.add(x.getCanonicalName()));
    }
    log.info("The following services should be used and available:");
    unavailableServices.forEach(log::info);

    // remove services which are available
    ServiceReference<?>[] refs = OSGiTestUtils.getAllReferences(bc);
    // getAllReferences gives null both when no service is registered and when its lookup threw, so
    // both cases land in this branch.
    if (Plat1CommonUtils.isNullOrEmpty(refs)) {
      log.info("No Service References available");
    } else {
      List<ServiceReference<?>> refList = Arrays.asList(refs);
      // Arrays.asList is backed by refs, so this sort reorders refs in place by ServiceReference's
      // natural ordering.
      Collections.sort(refList);

      log.info("Service References:");
      for (ServiceReference<?> s : refList) {
        log.info(s.toString());

        // Only the first name in the objectClass property is compared, so a service registered
        // under several interfaces counts only for the first one listed.
        String serviceClass = ((String[]) s.getProperty(Constants.OBJECTCLASS))[0];
        if (unavailableServices.contains(serviceClass)) {
          unavailableServices.remove(serviceClass);
        }
      }
    }

    // now check services not available
    if (!unavailableServices.isEmpty()) {
      log.warn("The following services are NOT available:");
      unavailableServices.forEach(log::warn);
    }

    log.info("===========================================================================");
    log.info("=================== END Environment State =================================");

  }

  /**
   * Fetches every service reference in the framework without checking class-space compatibility
   * with the caller, and returns null when none are registered. A caught InvalidSyntaxException is
   * logged and also turned into null.
   */
  public static ServiceReference<?>[] getAllReferences(BundleContext bc) {
    try {
      return bc.getAllServiceReferences(null, null);
    } catch (InvalidSyntaxException e) {
      log.error("Cannot retrieve references due to " + e, e);
      return null;
    }
  }

}
