/*
 * Declares a store of gateway commands: callers add and delete single commands and list the stored
 * commands by device identifier.
 */
package com.sap.iotservices.gateway.commandcache;

import com.sap.iotservices.gateway.core.commands.GatewayCommand;

import java.util.List;

public interface ICommandCache {
    
    public void addRequest(GatewayCommand cmd);
    
    public void deleteRequest(GatewayCommand cmd);
    
    public List<GatewayCommand> getRequests(String deviceId);
    
}
