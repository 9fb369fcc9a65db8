/*
 * Adds an OSGi console command that prints the devices held by the internal topology, in an
 * optional format. The command reads the internal service directly, not through the cloning public
 * service.
 */
package com.sap.iotservices.gateway.topology.impl;

import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.osgiutils.BaseCommandProvider;
import com.sap.iotservices.osgiutils.CommandHelp;
import com.sap.iotservices.osgiutils.PrintFormat;

import java.io.IOException;

import org.eclipse.osgi.framework.console.CommandInterpreter;

public class TopologyCommandProvider extends BaseCommandProvider {
    /**
     * Set once in the constructor; unlike the DS services, this class doesn't rebind it.
     */
    private IGatewayTopologyInternal topology;

    public TopologyCommandProvider(GatewayTopologyServiceInternal gatewayTopologyServiceInternal) {
        this.topology = gatewayTopologyServiceInternal;
    }

    @Override
    public String getHelp() {
        return getOSGiHelp(
                "Topology commands",
                new CommandHelp("getDevices <format>", "Returns the devices currently stored in the topology service",
                        new String[] {
                                "format - optional commands, determines how the devices are print out. Possible values: "
                                        + "JSON - Devices returned in JSON format; DEFAULT - Device returned in default toString() format" }));
    }

    /**
     * Get devices from topology.
     * 
     * @param ci
     * @throws IOException
     */
    public void _getDevices(CommandInterpreter ci) throws IOException {
        // With no argument the format stays DEFAULT; any given text is mapped by
        // PrintFormat.getPrintFormat.
        String format = ci.nextArgument();
        PrintFormat fmt = PrintFormat.DEFAULT;
        if (format != null) {
            fmt = PrintFormat.getPrintFormat(format);
        }

        // The underscore prefix on _getDevices is the Equinox console convention that makes the
        // method the "getDevices" command.
        printCollection(
                ci,
                GatewayTopologyServiceInternal.getResourceHandler(),
                "getDevices.txt",
                true,
                "getDevices()",
                (device) -> ((GatewayDevice) device).toString(),
                (netId) -> this.topology.getDevices().iterator(),
                fmt);
    }
}
