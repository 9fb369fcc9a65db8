/*
 * Loads the connection settings from four required system properties once, when the class is
 * initialized, and exposes them to subclasses through getters. The values live in static fields,
 * so every client instance shares them. If a property is missing, Assert.fail throws during static
 * initialization, so the class fails to load.
 */
package com.sap.iotservices.amq;

import org.junit.Assert;

public abstract class AbstractAMQIntegrationTest {

  // system properties names
  private static final String TENANT_ID = "test.integration.tenantId";
  private static final String USERNAME = "test.integration.username";
  private static final String PWD = "test.integration.pwd";
  private static final String AMQ_TARGET_HOST = "test.integration.amq.host";

  // fixed AMQ parameter names
  protected static final String AMQ_KEY_STORE_TYPE = "JKS";

  // parameter topic names
  protected static final String MEASURES_TOPIC_PREFIX = "platOne.devices.measures.";
  protected static final String STATUS_TOPIC_PREFIX = "platOne.devices.";

  private static String username;
  private static String pwd;
  private static String tenantId;
  private static String userTenant;
  private static String amqHost;

  static {
    initializeVariables();
  }

  protected String getTenantId() {
    return tenantId;
  }

  protected String getUsername() {
    return username;
  }

  protected String getPwd() {
    return pwd;
  }

  protected String getUserTenant() {
    return userTenant;
  }

  protected String getAMQHost() {
    return AbstractAMQIntegrationTest.amqHost;
  }

  private static String getAssertedSystemVariable(String variableName) {
    String value = System.getProperty(variableName);

    if (value == null) {
      Assert.fail(
          "System variable with name '" + variableName + "' was not set but is nessecary for the AMQ integration test.");
    }

    return value;
  }

  private static void initializeVariables() {
    AbstractAMQIntegrationTest.username = getAssertedSystemVariable(USERNAME);
    AbstractAMQIntegrationTest.pwd = getAssertedSystemVariable(PWD);
    AbstractAMQIntegrationTest.tenantId = getAssertedSystemVariable(TENANT_ID);

    AbstractAMQIntegrationTest.amqHost = getAssertedSystemVariable(AMQ_TARGET_HOST);

    // Runs after username and tenantId are set. For example, user "dev" and tenant "7" give
    // "dev#7", the login used for the broker.
    AbstractAMQIntegrationTest.userTenant = AbstractAMQIntegrationTest.username + "#" + tenantId;
  }

}
