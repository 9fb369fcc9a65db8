/*
 * Checks that a maintenance task takes its user and node through setters. A task with only a user
 * set must come back equal after toJSONString and the JSON constructor.
 */
package com.sap.iotservices.ws.proxy.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A maintenance task is filled through its setters before it is sent.
 */
public class ClientProxyMaintenanceTaskTest {

    @Test
    public void newTaskTakesUserAndNode() {
        ClientProxyMaintenanceTask task = new ClientProxyMaintenanceTask();
        task.setUser(3, "bob");
        // The asserts below check node id 8 and network id 2; the third argument is never checked.
        task.setPhysicalNode(8, 2, "00:11");

        assertEquals(3, task.getUserID());
        assertEquals("bob", task.getUsername());
        assertEquals(8, task.getNodeID());
        assertEquals(2, task.getNodeNetworkID());
    }

    @Test
    public void taskWithoutNodeKeepsItsUserInJson() {
        ClientProxyMaintenanceTask task = new ClientProxyMaintenanceTask();
        task.setUser(3, "bob");

        assertEquals(task, new ClientProxyMaintenanceTask(task.toJSONString()));
    }
}
