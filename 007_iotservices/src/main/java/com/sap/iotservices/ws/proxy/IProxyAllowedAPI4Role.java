package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyAllowedAPI4Role;

import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB binds this interface through the ClientProxyAllowedAPI4Role adapter.
 */
@XmlJavaTypeAdapter(ClientProxyAllowedAPI4Role.Adapter.class)
public interface IProxyAllowedAPI4Role extends IProxyXMLSerializable, IProxyJSONSerializable {

    /**
     * @return the appGardenID
     */
    public int getAppGardenID();

    /**
     * @param appGardenID the appGardenID to set
     */
    public void setAppGardenID(int appGardenID);

    /**
     * @return the endpoint
     */
    public String getEndpoint();

    /**
     * @param endpoint the endpoint to set
     */
    public void setEndpoint(String endpoint);

    /**
     * @return the method
     */
    public String getMethod();

    /**
     * @param method the method to set
     */
    public void setMethod(String method);

    /**
     * @return the allowedRoles
     */
    public List<String> getAllowedRoles();

    /**
     * @param allowedRoles the allowedRoles to set
     */
    public void setAllowedRoles(List<String> allowedRoles);

}
