package com.sap.iotservices.ws.proxy.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The membership of a physical node in a cluster travels as JSON with the node id in "phyid".
 */
public class ClientProxyClusterPhysMembershipTest {

    @Test
    public void physicalNodeIdSurvivesJson() throws Exception {
        // The constructor reads JSON text, and the physical node id sits under the key phyid.
        ClientProxyClusterPhysMembership memb = new ClientProxyClusterPhysMembership("{\"cluster\": 4, \"phyid\": 17}");

        assertEquals(17, memb.getPhysicalNodeId());
        assertEquals(17, memb.toJSONObj().getInt("phyid"));
        // Equality after the round trip shows the membership is written and read back whole.
        assertEquals(memb, new ClientProxyClusterPhysMembership(memb.toJSONString()));
    }
}
