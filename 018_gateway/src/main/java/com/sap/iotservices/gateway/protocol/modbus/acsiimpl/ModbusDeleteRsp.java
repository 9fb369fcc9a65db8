/*
 * Completes a Modbus device deletion: it always reports success and stops the device's polling
 * task.
 */
package com.sap.iotservices.gateway.protocol.modbus.acsiimpl;

import com.sap.iotservices.gateway.core.PeriodicTaskManager;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRsp;

public class ModbusDeleteRsp extends AcsiDeleteRsp {

    public boolean visit() {
        this.respStatus = true;
        return true;
    }
    
	@Override
    public void updateWSNState() {
		//Stop the periodic task of the deleted device
		PeriodicTaskManager.get().deleteTask(device.getAlternateId());
		// The task is removed by device alternate id before the inherited state update runs.
		super.updateWSNState();
    }
}
