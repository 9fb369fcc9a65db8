package com.sap.iotservices.ws.templates;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyCluster;

import java.io.IOException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates a cluster in terms of object template.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@XmlAccessorType(XmlAccessType.FIELD)
public class ClusterTemplate extends ObjTemplate {
  private static final Logger LOGGER = LoggerFactory.getLogger(ClusterTemplate.class);

  @XmlAttribute
  private Double coordX;
  @XmlAttribute
  private Double coordY;
  @XmlAttribute
  private Double coordZ;
  @XmlAttribute
  private String description;
  @XmlAttribute
  private String name;
  @XmlAttribute
  private Integer size;

  /**
   * @param cluster the {@link IProxyCluster} instance providing cluster info.
   * @param id the ID assigned to this object
   */
  public ClusterTemplate(IProxyCluster cluster, int id) {
    // The id becomes the proxyResourceTemplateId; objType is set after super(id), replacing the
    // unknown type the base constructor assigns.
    super(id);
    this.objType = ProxyObjType.cluster;
    // Null getters leave the field null, so NON_DEFAULT inclusion leaves it out of the JSON
    // instead of writing a value.
    if(cluster.getCoordX() != null) {
      this.coordX = cluster.getCoordX();
    }
    if (cluster.getCoordY() != null) {
      this.coordY = cluster.getCoordY();
    }
    if (cluster.getCoordZ() != null) {
      this.coordZ = cluster.getCoordZ();
    }
    if(cluster.getClusterDescription() != null) {
      this.description = cluster.getClusterDescription();
    }
    if(cluster.getClusterName() != null) {
      this.name = cluster.getClusterName();
    }
    // Copied without a null check; a null size from the proxy just stays null.
    this.size = cluster.getClusterSizeInHops();
  }

  /**
   * Used only by clone, which fills in the cluster fields itself after setting the id and type.
   */
  private ClusterTemplate(int id) {
    super(id);
    this.objType = ProxyObjType.cluster;
  }

  /**
   * Empty constructor for JSON deserialization
   */
  public ClusterTemplate() {
    this.objType = ProxyObjType.cluster;
  }

  /**
   * From JSON
   */
  public ClusterTemplate(String json) {
    // The base constructor runs its own parseJSON first; that dispatches to the override here, so
    // the JSON is parsed twice.
    super(json);
    // parseJSON returns null on empty or malformed input, so the field copies below then throw a
    // NullPointerException.
    final ClusterTemplate t = (ClusterTemplate) parseJSON(json);
    // copy all cluster fields
    this.coordX = t.coordX;
    this.coordY = t.coordY;
    this.coordZ = t.coordZ;
    this.description = t.description;
    this.name = t.name;
    this.size = t.size;
  }

  @Override
  public ObjTemplate parseJSON(String input) {
    if (Plat1CommonUtils.isNullOrEmpty(input)) {
      return null;
    }

    ClusterTemplate res = null;
    try {
      // Jackson calls the no-argument constructor and setters, which is why the public empty
      // constructor must stay.
      res = ObjTemplate.jsonMapper.readValue(input, ClusterTemplate.class);
      if (res == null) {
        return null;
      }
      return res;
    } catch (IOException e) {
      // Failures are logged and reported as null rather than thrown; callers must check for null.
      LOGGER.error("Cannot deserialize JSON content due to " + e, e);
    }
    return null;
  }

  @Override
  public ObjTemplate clone(int id) {
    // Builds a new object rather than changing this one, unlike the base clone; fields are shared
    // by reference, which is harmless since they are immutable boxed values and strings.
    final ClusterTemplate res = new ClusterTemplate(id);
    res.coordX = this.coordX;
    res.coordY = this.coordY;
    res.coordZ = this.coordZ;
    res.description = this.description;
    res.name = this.name;
    res.size = this.size;
    return res;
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
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @param name the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @return the size
   */
  public Integer getSize() {
    return size;
  }

  /**
   * @param size the size to set
   */
  public void setSize(Integer size) {
    this.size = size;
  };
}
