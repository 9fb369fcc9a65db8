/*
 * Holds a serializable snapshot of one logical node for JAXB and Jackson. The proxy constructor
 * copies the node's acceptance flag, label, profile ID, reporting time and transport address, and
 * wraps each supplied proxy configuration in a ConfigurationTemplate kept in configs. Fields left
 * null are dropped from JSON under the NON_DEFAULT inclusion rule. addConfigurations later appends
 * to that same list, so configs must already exist: the proxy constructor creates it, but the
 * no-arg constructor does not.
 */
package com.sap.iotservices.ws.templates;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates a logical node object
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@XmlRootElement(name = "LogicalNodeTemplateImpl", namespace = "http://com.sap.iotservices.ws.templates.impl/")
@XmlAccessorType(XmlAccessType.FIELD)
public class LogicalNodeTemplate {
  /**
   * Empty constructor for JSON deserialization
   */
  public LogicalNodeTemplate() {}

  protected static final Logger LOGGER = LoggerFactory.getLogger(LogicalNodeTemplate.class);

  @XmlElement
  private List<ConfigurationTemplate> configs;

  @XmlAttribute
  private Boolean accepted;

  @XmlAttribute
  private String label;

  @XmlAttribute
  private Integer profileId;

  @XmlAttribute
  private Long reportingTime;

  @XmlElement
  private Tsap tsap;

  /**
   * Both arguments must be non-null, because logNodes is read at once and looping over a null
   * _configs throws. Configurations are added in the order the list gives them, duplicates
   * included.
   */
  public LogicalNodeTemplate(IProxyLogicalNode logNodes, List<IProxyConfiguration> _configs) {
    this.configs = new ArrayList<ConfigurationTemplate>();
    this.accepted = logNodes.isAccepted();
    // The null guards leave a field at its starting null when the proxy has no value for it.
    if (logNodes.getLabel() != null) {
      this.label = logNodes.getLabel();
    }
    this.profileId = logNodes.getProfileId();
    if (logNodes.getReportingTime() != null) {
      this.reportingTime = logNodes.getReportingTime();
    }
    if (logNodes.getTsap() != null) {
      this.tsap = logNodes.getTsap();
    }
    for (IProxyConfiguration config : _configs) {
      this.configs.add(new ConfigurationTemplate(config));
    }
  }

  /**
   * @return the configs
   */
  public List<ConfigurationTemplate> getConfigs() {
    return configs;
  }

  /**
   * @param _configs the configs to set
   */
  public void setConfigs(List<ConfigurationTemplate> _configs) {
    // Stores the given list itself, not a copy, so later addConfigurations calls also change the
    // caller's list.
    this.configs = _configs;
  }

  /**
   * @return the accepted
   */
  public Boolean getAccepted() {
    return accepted;
  }

  /**
   * @param accepted the accepted to set
   */
  public void setAccepted(Boolean accepted) {
    this.accepted = accepted;
  }

  /**
   * @return the label
   */
  public String getLabel() {
    return label;
  }

  /**
   * @param label the label to set
   */
  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * @return the profileId
   */
  public Integer getProfileId() {
    return profileId;
  }

  /**
   * @param profileId the profileId to set
   */
  public void setProfileId(Integer profileId) {
    this.profileId = profileId;
  }

  /**
   * @return the reportingTime
   */
  public Long getReportingTime() {
    return reportingTime;
  }

  /**
   * @param reportingTime the reportingTime to set
   */
  public void setReportingTime(Long reportingTime) {
    this.reportingTime = reportingTime;
  }

  /**
   * @return the tsap
   */
  public Tsap getTsap() {
    return tsap;
  }

  /**
   * @param tsap the tsap to set
   */
  public void setTsap(Tsap tsap) {
    this.tsap = tsap;
  }

  /**
   * Appends each entry in order and does not check for duplicates. On a template built with the
   * no-arg constructor, call setConfigs first, since configs starts out null there.
   */
  public void addConfigurations(List<ConfigurationTemplate> _configs) {
    for (ConfigurationTemplate config : _configs) {
      this.configs.add(config);
    }
  }
}
