package com.sap.iotservices.db.interfaces;

import java.util.Properties;

/**
 * This is an Interface for a component that has to manage the Jdbc connections collected in a {@link JdbcManager}.
 */
public interface IJdbcFactory {

    /**
     * Get the {@link JdbcManager} created with the properties saved inside tenantAppProp.
     * 
     * @param tenantAppProp
     *            Properties containing the Database credentials and URL.
     * @return the {@link JdbcManager} for the selected Properties.
     */
    JdbcManager getJdbcManager(Properties tenantAppProp);


    /**
     * Refresh all stored JdbcManagers
     */
    void refreshFactory();

}
