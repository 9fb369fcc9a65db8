/*
 * Completes a delete without asking the device. visit always reports success, and updateWSNState
 * removes the device's periodic task, keyed by its alternate id, before the inherited state update
 * runs.
 */
package com.sap.iotservices.gateway.protocol.opcua.acsiimpl;

import com.sap.iotservices.gateway.core.PeriodicTaskManager;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRsp;

public class DeleteRsp extends AcsiDeleteRsp {

    @Override
    public boolean visit() {
        respStatus = true;
        return true;
    }

    @Override
    public void updateWSNState() {
        PeriodicTaskManager.get().deleteTask(device.getAlternateId());
        super.updateWSNState();
    }
}
