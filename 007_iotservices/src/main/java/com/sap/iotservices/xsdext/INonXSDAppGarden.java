package com.sap.iotservices.xsdext;

import com.sap.iotservices.ws.info.AppGardenPort;

import java.util.Date;
import java.util.List;

/**
 * The AppGarden members that are not plain fields of the xsd AppGarden: dates held as epoch
 * milliseconds, user and port lists.
 */
public interface INonXSDAppGarden {

    /**
     * Dates are java.util.Date here, while the xsd stores them as epoch milliseconds.
     */
    Date getCreation();

    void setCreation(Date creation);

    Date getExpiration();

    void setExpiration(Date expiration);

    List<Integer> getUserIDs();

    void setUserIDs(List<Integer> userIDs);

    /**
     * Only a getter is declared, so the port list is read but not replaced through this interface.
     */
    List<AppGardenPort> getPorts();

    void setAdminID(int adminID);
}
