package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.AppGardenPortDirection;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.SLALevel;
import com.sap.iotservices.ws.proxy.client.ClientProxyAppGarden;
import com.sap.iotservices.xsdext.INonXSDAppGarden;

import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB binds this interface through the ClientProxyAppGarden adapter; INonXSDAppGarden adds
 * members outside the XML schema.
 */
@XmlJavaTypeAdapter(ClientProxyAppGarden.Adapter.class)
public interface IProxyAppGarden extends IProxyXMLSerializable, INonXSDAppGarden, IProxyJSONSerializable {

    /**
     * @return the adminID
     */
    public int getAdminID();

    /**
     * @return the defaultAllClusterEnabled
     */
    public boolean isDefaultAllClusterEnabled();

    /**
     * @param defaultAllClusterEnabled the defaultAllClusterEnabled to set
     */
    public void setDefaultAllClusterEnabled(boolean defaultAllClusterEnabled);

    /**
     * @return the defaultAllNodesEnabled
     */
    public boolean isDefaultAllNodesEnabled();

    /**
     * @param defaultAllNodesEnabled the defaultAllNodesEnabled to set
     */
    public void setDefaultAllNodesEnabled(boolean defaultAllNodesEnabled);

    /**
     * @return the defaultAllRulesEnabled
     */
    public boolean isDefaultAllRulesEnabled();

    /**
     * @param defaultAllRulesEnabled the defaultAllRulesEnabled to set
     */
    public void setDefaultAllRulesEnabled(boolean defaultAllRulesEnabled);

    /**
     * @return the defaultCanDeleteCluster
     */
    public boolean isDefaultCanDeleteCluster();

    /**
     * @param defaultCanDeleteCluster the defaultCanDeleteCluster to set
     */
    public void setDefaultCanDeleteCluster(boolean defaultCanDeleteCluster);

    /**
     * @return the defaultCanModifyCluster
     */
    public boolean isDefaultCanModifyCluster();

    /**
     * @param defaultCanModifyCluster the defaultCanModifyCluster to set
     */
    public void setDefaultCanModifyCluster(boolean defaultCanModifyCluster);

    /**
     * @return the name
     */
    public String getName();

    /**
     * @param name the name to set
     */
    public void setName(String name);

    /**
     * @return the privateLANIP
     */
    public String getPrivateLANIP();

    /**
     * @param privateLANIP the privateLANIP to set
     */
    public void setPrivateLANIP(String privateLANIP);

    /**
     * @return the visibleIP
     */
    public String getVisibleIP();

    /**
     * @param visibleIP the visibleIP to set
     */
    public void setVisibleIP(String visibleIP);

    /**
     * @return the in ports about this AppGarden
     */
    public List<Integer> getInPorts();

    /**
     * @return the out ports about this AppGarden
     */
    public List<Integer> getOutPorts();

    /**
     * Return a specific port of this AppGarden
     *
     * @param dir the port direction
     * @return the port associated with the given direction
     */
    public Integer getPort(AppGardenPortDirection dir);

    /**
     * @return the SLALevel
     */
    public SLALevel getSlaLevel();

    /**
     * @return if this app.garden is throttled for API calls
     */
    public boolean isApiSlaThrottled();

    /**
     * @return if this app.garden is throttled for Data calls
     */
    public boolean isDataSlaThrottled();

    /**
     * @return the private URI of the app.garden
     */
    public String getSnappPrivateURI();

    /**
     * Set the private URI of the app.garden
     *
     * @param snappPrivateURI the private URI to set
     */
    public void setSnappPrivateURI(String snappPrivateURI);

    /**
     * @return the public reachable URI for this app.garden
     */
    public String getSnappPublicURI();

    /**
     * Set the public reachable URI of this app.garden
     *
     * @param snappPublicURI the public URI to reach this app.garden
     */
    public void setSnappPublicURI(String snappPublicURI);

}
