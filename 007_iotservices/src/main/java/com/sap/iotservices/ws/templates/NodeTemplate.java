package com.sap.iotservices.ws.templates;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Template which represents a physical node
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@XmlAccessorType(XmlAccessType.FIELD)
public class NodeTemplate extends ObjTemplate {
  private static final Logger LOGGER = LoggerFactory.getLogger(NodeTemplate.class);

  @XmlAttribute
  private Double absCoordX;
  @XmlAttribute
  private Double absCoordY;
  @XmlAttribute
  private Double absCoordZ;
  @XmlAttribute
  private Short batteryLevel;
  @XmlAttribute
  private Double coordX;
  @XmlAttribute
  private Double coordY;
  @XmlAttribute
  private Double coordZ;
  @XmlAttribute
  private Short currentPwrSrc;
  @XmlAttribute
  private Boolean isOnline;
  @XmlAttribute
  private String label;
  @XmlAttribute
  private Long lastStatusTime;
  private Short wakeupPolicy;
  @XmlAttribute
  private Short status;
  @XmlAttribute
  private Short priority;
  @XmlAttribute
  private Boolean neverExpires;
  @XmlAttribute
  private Integer retries;
  @XmlAttribute
  private Long timeout;

  @XmlElement
  private List<LogicalNodeTemplate> logNodes;

  /**
   * Empty constructor for JSON deserialization
   */
  public NodeTemplate() {
    // The list is created before deserialization, so addLogicalNode works even when the JSON has
    // no logNodes. If the JSON sets logNodes to null, the setter replaces the list with null.
    this.logNodes = new ArrayList<LogicalNodeTemplate>();
    this.objType = ProxyObjType.physNode;
  }

  /**
   * From JSON
   */
  public NodeTemplate(String json) {
    // The base constructor also calls the overridden parseJSON, so the input is parsed twice; both
    // copies must stay consistent.
    super(json);
    // A null result from empty or malformed JSON makes the field copies below throw a
    // NullPointerException.
    final NodeTemplate t = (NodeTemplate) parseJSON(json);
    // copy all fields
    this.objType = t.objType;
    this.absCoordX = t.absCoordX;
    this.absCoordY = t.absCoordY;
    this.absCoordZ = t.absCoordZ;
    this.batteryLevel = t.batteryLevel;
    this.coordX = t.coordX;
    this.coordY = t.coordY;
    this.coordZ = t.coordZ;
    this.currentPwrSrc = t.currentPwrSrc;
    this.isOnline = t.isOnline;
    this.label = t.label;
    this.lastStatusTime = t.lastStatusTime;
    this.wakeupPolicy = t.wakeupPolicy;
    this.status = t.status;
    this.priority = t.priority;
    this.neverExpires = t.neverExpires;
    this.retries = t.retries;
    this.timeout = t.timeout;
    // copy the logical nodes
    this.logNodes = new ArrayList<LogicalNodeTemplate>(t.logNodes);
  }

  /**
   * Constructor used to create an instance of a node template; the logical nodes associated with this physical node
   * have to be added in a separate call
   */
  public NodeTemplate(IProxyPhysicalNode node, int id) {
    super(id);
    this.objType = ProxyObjType.physNode;
    this.logNodes = new ArrayList<LogicalNodeTemplate>();
    if (node.getAbsoluteCoordX() != null) {
      this.absCoordX = node.getAbsoluteCoordX();
    }
    if (node.getAbsoluteCoordY() != null) {
      this.absCoordY = node.getAbsoluteCoordY();
    }
    if (node.getAbsoluteCoordZ() != null) {
      this.absCoordZ = node.getAbsoluteCoordZ();
    }
    if (node.getBatteryLevel() != null) {
      this.batteryLevel = node.getBatteryLevel();
    }
    if (node.getCoordX() != null) {
      this.coordX = node.getCoordX();
    }
    if (node.getCoordY() != null) {
      this.coordY = node.getCoordY();
    }
    if (node.getCoordZ() != null) {
      this.coordZ = node.getCoordZ();
    }
    if (node.getCurrentPwrSrc() != null) {
      this.currentPwrSrc = node.getCurrentPwrSrc();
    }
    // isOnline, status, priority and neverExpires are copied unconditionally; a null from the
    // proxy stays null.
    this.isOnline = node.getIsOnline();
    if (node.getLabel() != null) {
      this.label = node.getLabel();
    }
    if (node.getLastStatusTime() != null) {
      // Stored as epoch milliseconds from the Date, for example 1000 for one second after the
      // epoch, so the JSON carries a number.
      this.lastStatusTime = node.getLastStatusTime().getTime();
    }
    if (node.getWakeupPolicy() != null) {
      this.wakeupPolicy = node.getWakeupPolicy();
    }
    this.status = node.getStatus();
    this.priority = node.getPriority();
    this.neverExpires = node.getNeverExpires();
    if (node.getRetries() != null) {
      this.retries = node.getRetries();
    }
    if (node.getTimeout() != null) {
      this.timeout = node.getTimeout();
    }
  }

  /**
   * Used only by clone; it starts an empty list that clone then replaces with a copy.
   */
  private NodeTemplate(int id) {
    super(id);
    this.objType = ProxyObjType.physNode;
    this.logNodes = new ArrayList<LogicalNodeTemplate>();
  }

  /**
   * No null or duplicate check; the same logical node can be added more than once.
   */
  public void addLogicalNode(LogicalNodeTemplate _logNode) {
    this.logNodes.add(_logNode);
  }

  @Override
  public ObjTemplate clone(int _id) {
    final NodeTemplate res = new NodeTemplate(_id);
    res.absCoordX = this.absCoordX;
    res.absCoordY = this.absCoordY;
    res.absCoordZ = this.absCoordZ;
    res.batteryLevel = this.batteryLevel;
    res.coordX = this.coordX;
    res.coordY = this.coordY;
    res.coordZ = this.coordZ;
    res.currentPwrSrc = this.currentPwrSrc;
    res.isOnline = this.isOnline;
    res.label = this.label;
    res.lastStatusTime = this.lastStatusTime;
    res.wakeupPolicy = this.wakeupPolicy;
    res.status = this.status;
    res.priority = this.priority;
    res.neverExpires = this.neverExpires;
    res.retries = this.retries;
    res.timeout = this.timeout;
    // copy the logical nodes
    res.logNodes = new ArrayList<LogicalNodeTemplate>(this.logNodes);
    return res;
  }

  @Override
  public String toString() {
    // Same as the base toString; the output is an empty string when serialization fails.
    return super.toJSON();
  }

  /**
   * @return the logNodes
   */
  public List<LogicalNodeTemplate> getLogNodes() {
    // The live list is returned, so changes made by callers affect this template.
    return logNodes;
  }

  /**
   * @param _logNodes the logNodes to set
   */
  public void setLogNodes(List<LogicalNodeTemplate> _logNodes) {
    this.logNodes = _logNodes;
  }

  /**
   * @return the absCoordX
   */
  public Double getAbsCoordX() {
    return absCoordX;
  }

  /**
   * @param absCoordX the absCoordX to set
   */
  public void setAbsCoordX(Double absCoordX) {
    this.absCoordX = absCoordX;
  }

  /**
   * @return the absCoordY
   */
  public Double getAbsCoordY() {
    return absCoordY;
  }

  /**
   * @param absCoordY the absCoordY to set
   */
  public void setAbsCoordY(Double absCoordY) {
    this.absCoordY = absCoordY;
  }

  /**
   * @return the absCoordZ
   */
  public Double getAbsCoordZ() {
    return absCoordZ;
  }

  /**
   * @param absCoordZ the absCoordZ to set
   */
  public void setAbsCoordZ(Double absCoordZ) {
    this.absCoordZ = absCoordZ;
  }

  /**
   * @return the batteryLevel
   */
  public Short getBatteryLevel() {
    return batteryLevel;
  }

  /**
   * @param batteryLevel the batteryLevel to set
   */
  public void setBatteryLevel(Short batteryLevel) {
    this.batteryLevel = batteryLevel;
  }

  /**
   * @return the coordX
   */
  public Double getCoordX() {
    return coordX;
  }

  /**
   * @param coordX the coordX to set
   */
  public void setCoordX(Double coordX) {
    this.coordX = coordX;
  }

  /**
   * @return the coordY
   */
  public Double getCoordY() {
    return coordY;
  }

  /**
   * @param coordY the coordY to set
   */
  public void setCoordY(Double coordY) {
    this.coordY = coordY;
  }

  /**
   * @return the coordZ
   */
  public Double getCoordZ() {
    return coordZ;
  }

  /**
   * @param coordZ the coordZ to set
   */
  public void setCoordZ(Double coordZ) {
    this.coordZ = coordZ;
  }

  /**
   * @return the currentPwrSrc
   */
  public Short getCurrentPwrSrc() {
    return currentPwrSrc;
  }

  /**
   * @param currentPwrSrc the currentPwrSrc to set
   */
  public void setCurrentPwrSrc(Short currentPwrSrc) {
    this.currentPwrSrc = currentPwrSrc;
  }

  /**
   * @return the isOnline
   */
  public Boolean getIsOnline() {
    return isOnline;
  }

  /**
   * @param isOnline the isOnline to set
   */
  public void setIsOnline(Boolean isOnline) {
    this.isOnline = isOnline;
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
   * @return the lastStatusTime
   */
  public Long getLastStatusTime() {
    return lastStatusTime;
  }

  /**
   * @param lastStatusTime the lastStatusTime to set
   */
  public void setLastStatusTime(Long lastStatusTime) {
    this.lastStatusTime = lastStatusTime;
  }

  /**
   * @return the wakeupPolicy
   */
  public Short getWakeupPolicy() {
    return wakeupPolicy;
  }

  /**
   * @param wakeupPolicy the wakeupPolicy to set
   */
  public void setWakeupPolicy(Short wakeupPolicy) {
    this.wakeupPolicy = wakeupPolicy;
  }

  /**
   * @return the status
   */
  public Short getStatus() {
    return status;
  }

  /**
   * @param status the status to set
   */
  public void setStatus(Short status) {
    this.status = status;
  }

  /**
   * @return the priority
   */
  public Short getPriority() {
    return priority;
  }

  /**
   * @param priority the priority to set
   */
  public void setPriority(Short priority) {
    this.priority = priority;
  }

  /**
   * @return the neverExpires
   */
  public Boolean getNeverExpires() {
    return neverExpires;
  }

  /**
   * @param neverExpires the neverExpires to set
   */
  public void setNeverExpires(Boolean neverExpires) {
    this.neverExpires = neverExpires;
  }

  /**
   * @return the retries
   */
  public Integer getRetries() {
    return retries;
  }

  /**
   * @param retries the retries to set
   */
  public void setRetries(Integer retries) {
    this.retries = retries;
  }

  /**
   * @return the timeout
   */
  public Long getTimeout() {
    return timeout;
  }

  /**
   * @param timeout the timeout to set
   */
  public void setTimeout(Long timeout) {
    this.timeout = timeout;
  }

  @Override
  public ObjTemplate parseJSON(String input) {
    if (Plat1CommonUtils.isNullOrEmpty(input)) {
      return null;
    }

    NodeTemplate res = null;
    try {
      // Jackson uses the empty constructor and the setters, including setLogNodes.
      res = ObjTemplate.jsonMapper.readValue(input, NodeTemplate.class);
      if (res == null) {
        return null;
      }
      return res;
    } catch (IOException e) {
      // The error is logged and null is returned instead of throwing.
      LOGGER.error("Cannot deserialize JSON content due to " + e, e);
    }
    return null;
  }
};
