package com.sap.iotservices.ws.templates;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates a configuration object
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@XmlRootElement(name = "ConfigurationTemplateImpl", namespace = "http://com.sap.iotservices.ws.templates.impl/")
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigurationTemplate {
  protected static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationTemplate.class);

  @XmlAttribute
  private String configAddr;

  @XmlAttribute
  private String attrLabel;

  @XmlAttribute
  private Boolean isActive;

  @XmlAttribute
  private Boolean isEnabled;

  @XmlAttribute
  private Boolean isMeasure;

  /**
   * Empty constructor for JSON deserialization
   */
  public ConfigurationTemplate() {}

  /**
   * Only fields the proxy reports as non-null are copied; the rest stay null and are left out of
   * the JSON by NON_DEFAULT inclusion.
   */
  public ConfigurationTemplate(IProxyConfiguration config) {
    if (config.getAttrLabel() != null) {
      this.attrLabel = config.getAttrLabel();
    }
    if (config.getActive() != null) {
      this.isActive = config.getActive();
    }
    if (config.getEnabled() != null) {
      this.isEnabled = config.getEnabled();
    }
    if(config.getIsMeasure() != null) {
      this.isMeasure = config.getIsMeasure();
    }
    // configAddr is copied last, but no field depends on another, so the order carries no meaning.
    if(config.getConfigAddr() != null){
      this.configAddr = config.getConfigAddr();
    }
  }

  /**
   * @return the configAddr
   */
  public String getConfigAddr() {
    return configAddr;
  }

  /**
   * @param configAddr the configAddr to set
   */
  public void setConfigAddr(String configAddr) {
    this.configAddr = configAddr;
  }

  /**
   * @return the attrLabel
   */
  public String getAttrLabel() {
    return attrLabel;
  }

  /**
   * @param attrLabel the attrLabel to set
   */
  public void setAttrLabel(String attrLabel) {
    this.attrLabel = attrLabel;
  }

  /**
   * @return the isActive
   */
  public Boolean getIsActive() {
    return isActive;
  }

  /**
   * @param isActive the isActive to set
   */
  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

  /**
   * @return the isEnabled
   */
  public Boolean getIsEnabled() {
    return isEnabled;
  }

  /**
   * @param isEnabled the isEnabled to set
   */
  public void setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  /**
   * @return the isMeasure
   */
  public Boolean getIsMeasure() {
    return isMeasure;
  }

  /**
   * @param isMeasure the isMeasure to set
   */
  public void setIsMeasure(Boolean isMeasure) {
    this.isMeasure = isMeasure;
  }
}
