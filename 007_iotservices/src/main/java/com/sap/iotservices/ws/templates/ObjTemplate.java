package com.sap.iotservices.ws.templates;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.ws.info.ProxyObjType;

import java.io.IOException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Template which represents an entity from type: physical node, network, cluster...
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@XmlRootElement(name = "ObjTemplate", namespace = "http://com.sap.iotservices.ws.templates/")
@XmlAccessorType(XmlAccessType.FIELD)
public class ObjTemplate {
  private static final Logger LOGGER = LoggerFactory.getLogger(ObjTemplate.class);

  // JSON mapper to transform templates to JSON format and vice-versa
  protected static ObjectMapper jsonMapper = new ObjectMapper();

  // ID of the proxy resource template
  @XmlElement(name = "proxyResourceTemplateId")
  private int proxyResourceTemplateId;

  // Type of object: physical node, network, cluster...
  @XmlElement
  protected ProxyObjType objType;

  /**
   * Empty constructor for JSON deserialization
   */
  public ObjTemplate() {};

  /**
   * From JSON
   */
  public ObjTemplate(String json) {
    // This calls the subclass override of parseJSON if there is one; the base version returns
    // this, so the fields copy onto themselves and stay at their defaults. A null result throws a
    // NullPointerException.
    final ObjTemplate t = parseJSON(json);
    // copy the common fields
    this.proxyResourceTemplateId = t.proxyResourceTemplateId;
    this.objType = t.objType;
  }

  public ObjTemplate(int id) {
    this.proxyResourceTemplateId = id;
    // unknown is a placeholder; every shown subclass replaces it right after calling this
    // constructor.
    this.objType = ProxyObjType.unknown;
  }

  /**
   * Serialize this template as JSON
   * 
   * @return the JSON string, or an empty string on failure
   */
  public String toJSON() {
    try {
      return ObjTemplate.jsonMapper.writeValueAsString(this);
    } catch (IOException e) {
      LOGGER.error("Cannot serialize content in JSON due to " + e, e);
    }
    // An empty string, not null, signals failure, so callers cannot tell a failed serialization
    // from output by its type.
    return "";
  }

  /**
   * Generic parseJSON; returns this template unchanged
   */
  public ObjTemplate parseJSON(String input){return this;};

  public ProxyObjType getObjType() {
    return this.objType;
  }

  /**
   * Assigns the given ID to this template and returns it; subclasses return a copy
   */
  public ObjTemplate clone(int id) {
    // The base version changes this object and returns it; the shown subclasses override it to
    // return a new copy and leave the source unchanged.
    this.proxyResourceTemplateId = id;
    return this;
  };

  @Override
  public String toString() {
    return toJSON();
  }

  /**
   * @return the proxyResourceTemplateId
   */
  public int getProxyResourceTemplateId() {
    return proxyResourceTemplateId;
  }
}
