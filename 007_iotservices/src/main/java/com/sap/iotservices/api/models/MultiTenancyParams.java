/*
 * Carries a user ID and an app-garden ID as an XML-bindable resource. PageParams extends it with
 * paging and filtering.
 */
package com.sap.iotservices.api.models;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "MultiTenancyParams", namespace = "http://com.sap.iotservices.api.models/")
public class MultiTenancyParams implements IResource {

    private int userID;
    private int appGardenID;

    /**
     * A no-argument constructor for JAXB. Both IDs start at zero, and the IResource default
     * identifier of null is kept.
     */
    public MultiTenancyParams() {
        userID = 0;
        appGardenID = 0;
    }

    public MultiTenancyParams(int userID, int appGardenID) {
        this.userID = userID;
        this.appGardenID = appGardenID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getAppGardenID() {
        return appGardenID;
    }

    public void setAppGardenID(int appGardenID) {
        this.appGardenID = appGardenID;
    }

}
