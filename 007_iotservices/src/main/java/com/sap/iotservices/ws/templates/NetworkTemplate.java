/*
 * Captures a network's settings (channel, description, label, frequency range, status and TCP
 * port) as an ObjTemplate of type network, so it can be sent as JSON or XML. A template is built
 * from a proxy network plus an ID, copied under a new ID with clone, or rebuilt from JSON with
 * parseJSON. parseJSON uses the mapper shared by all ObjTemplate subclasses. Unset fields stay
 * null and are left out of JSON by the NON_DEFAULT rule.
 */
package com.sap.iotservices.ws.templates;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyNetwork;

import java.io.IOException;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates a network object in a template
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@XmlRootElement
public class NetworkTemplate extends ObjTemplate {
  private static final Logger LOGGER = LoggerFactory.getLogger(NetworkTemplate.class);

  @XmlAttribute
  private Integer channel;
  @XmlAttribute
  private String description;
  @XmlAttribute
  private String label;
  @XmlAttribute
  private Float maxFrequency;
  @XmlAttribute
  private Float minFrequency;
  @XmlAttribute
  private Byte status;
  @XmlAttribute
  private Short tcpPort;

  /**
   * super(id) records the ID but marks the type as unknown, so objType must be set to network
   * afterwards. Status and TCP port are copied without a null check, while the other fields keep
   * their starting null when the proxy has none.
   */
  public NetworkTemplate(IProxyNetwork net, int id) {
    super(id);
    this.objType = ProxyObjType.network;
    if(net.getChannel() != null) {
      this.channel = net.getChannel();
    }
    if(net.getDescr() != null) {
      this.description = net.getDescr();
    }
    if(net.getLabel() != null) {
      this.label = net.getLabel();
    }
    if(net.getMaxFrequency() != null) {
      this.maxFrequency = net.getMaxFrequency();
    }
    if(net.getMinFrequency() != null) {
      this.minFrequency = net.getMinFrequency();
    }
    this.status = net.getStatus();
    this.tcpPort = net.getTcpPort();
  }

  /**
   * Used only by clone: it fixes the ID and the type and leaves every network field for the caller
   * to fill.
   */
  private NetworkTemplate(int id) {
    super(id);
    this.objType = ProxyObjType.network;
  }

  /**
   * Empty constructor for JSON deserialization
   */
  public NetworkTemplate() {
    // The inherited no-arg constructor sets no type, so it is set here before Jackson fills in the
    // fields.
    this.objType = ProxyObjType.network;
  }

  @Override
  public ObjTemplate parseJSON(String input) {
    // Null or empty input gives null rather than this template, so callers must check the result.
    if (Plat1CommonUtils.isNullOrEmpty(input)) {
      return null;
    }

    NetworkTemplate res = null;
    try {
      // Builds a new NetworkTemplate from the JSON; this instance is never changed.
      res = ObjTemplate.jsonMapper.readValue(input, NetworkTemplate.class);
      if (res == null) {
        return null;
      }
      return res;
    } catch (IOException e) {
      // Malformed JSON or a type mismatch is logged and reported as null instead of being thrown.
      LOGGER.error("Cannot deserialize JSON content due to " + e, e);
    }
    return null;
  }

  @Override
  public ObjTemplate clone(int id) {
    // Unlike the base clone, which re-IDs and returns the same object, this returns a separate
    // instance. Sharing the field references is harmless because Integer, String, Float, Byte and
    // Short are immutable.
    final NetworkTemplate res = new NetworkTemplate(id);
    res.channel = this.channel;
    res.description = this.description;
    res.label = this.label;
    res.maxFrequency = this.maxFrequency;
    res.minFrequency = this.minFrequency;
    res.status = this.status;
    res.tcpPort = this.tcpPort;
    return res;
  };

  /**
   * @return the channel
   */
  public Integer getChannel() {
    return channel;
  }

  /**
   * @param channel the channel to set
   */
  public void setChannel(Integer channel) {
    this.channel = channel;
  }

  /**
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description the description to set
   */
  public void setDescription(String description) {
    this.description = description;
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
   * @return the maxFrequency
   */
  public Float getMaxFrequency() {
    return maxFrequency;
  }

  /**
   * @param maxFrequency the maxFrequency to set
   */
  public void setMaxFrequency(Float maxFrequency) {
    this.maxFrequency = maxFrequency;
  }

  /**
   * @return the minFrequency
   */
  public Float getMinFrequency() {
    return minFrequency;
  }

  /**
   * @param minFrequency the minFrequency to set
   */
  public void setMinFrequency(Float minFrequency) {
    this.minFrequency = minFrequency;
  }

  /**
   * @return the status
   */
  public Byte getStatus() {
    return status;
  }

  /**
   * @param status the status to set
   */
  public void setStatus(Byte status) {
    this.status = status;
  }

  /**
   * @return the tcpPort
   */
  public Short getTcpPort() {
    return tcpPort;
  }

  /**
   * @param tcpPort the tcpPort to set
   */
  public void setTcpPort(Short tcpPort) {
    this.tcpPort = tcpPort;
  }
}
