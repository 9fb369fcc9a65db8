/*
 * Describes one sensor network as a bean that JAXB and Jackson serialize and that Swagger
 * documents through getter annotations. Each field has a plain getter and setter with no
 * validation, so any value a client sends is stored as it is. The resource's unique identifier is
 * the int id widened to long, and it is hidden from both XML and JSON output.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.sap.iotservices.networkinfo.WSNState;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "NetworkInfo", namespace = "http://com.sap.iotservices.api.models/")
public class NetworkInfo implements IResource {

    /**
     * The network identifier. It also feeds getUniqueIdentifier, so changing its type changes that
     * value.
     */
    private int id;
    private String name;
    private String descr;
    /**
     * Documented below as the coordinator's MAC address, but stored as free text with no format
     * check.
     */
    private String panId;
    private String type;
    /**
     * Creation time in milliseconds since the epoch; zero when it was never set.
     */
    private long creation;
    private int tenantId;
    /**
     * Null until set, and toString then prints "null" for it.
     */
    private WSNState status;
    private String vendor;
    /**
     * False by default, which selects the server-side data model unless a client sets it.
     */
    private boolean useLocalDataModel;
    /**
     * Time in milliseconds since the epoch of the last local data model update; zero if it was
     * never set.
     */
    private long lastUpdateForLocalDM;

    @ApiModelProperty(required = true, value = "The network unique identifier")
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @ApiModelProperty(required = true, value = "The network Name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @ApiModelProperty(required = false, value = "The network description")
    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    @ApiModelProperty(required = false, value = "The MAC address of the network coordinator")
    public String getPanId() {
        return panId;
    }

    public void setPanId(String panId) {
        this.panId = panId;
    }

    @ApiModelProperty(required = false, value = "The network type")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @ApiModelProperty(required = false, value = "The creation time in ms from epoch")
    public long getCreation() {
        return creation;
    }

    public void setCreation(long creation) {
        this.creation = creation;
    }

    @ApiModelProperty(required = false, value = "The unique indentifier the network is associated with")
    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    @ApiModelProperty(required = false, value = "The status of the network")
    public WSNState getStatus() {
        return status;
    }

    public void setStatus(WSNState status) {
        this.status = status;
    }

    @ApiModelProperty(required = false, value = "The code of the vendor")
    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    @ApiModelProperty(required = false, value = "If the IoT Gateway software components use local Data Model (true) "
            + "or use the generic IoT Core server side Data Model (false)")
    public boolean isUseLocalDataModel() {
        return useLocalDataModel;
    }

    public void setUseLocalDataModel(boolean useLocalDataModel) {
        this.useLocalDataModel = useLocalDataModel;
    }

    @ApiModelProperty(required = false, value = "The last update time in ms from epoch of the Data Model")
    public long getLastUpdateForLocalDM() {
        return lastUpdateForLocalDM;
    }

    public void setLastUpdateForLocalDM(long lastUpdateForLocalDM) {
        this.lastUpdateForLocalDM = lastUpdateForLocalDM;
    }

    /**
     * Lists every field for logging; null fields print as "null".
     */
    @Override
    public String toString() {
        return "NetworkInfo [id=" + id + ", name=" + name + ", descr=" + descr + ", panId=" + panId
                + ", type=" + type + ", creation=" + creation + ", tenantId=" + tenantId + ", status="
                + status + ", vendor=" + vendor + ", useLocalDataModel=" + useLocalDataModel
                + ", lastUpdateForLocalDM=" + lastUpdateForLocalDM + "]";
    }

    /**
     * Excluded from XML and JSON, so it is not serialized as an extra property. Unlike the
     * IResource default it never returns null: an id of 42 gives 42L.
     */
    @Override
    @XmlTransient
    @JsonIgnore
    public Long getUniqueIdentifier() {
        return (long) getId();
    }

}
