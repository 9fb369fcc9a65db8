package com.sap.iotservices.gateway.core.acsi.transactions.basic;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiWSNbootupRsp;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.ws.info.OperationStatus;

/**
 * Bootup response of the protocols whose network needs no start-up exchange: the gateway itself
 * is the coordinator, with the gateway address from the configuration.
 */
public class DefaultBootupResponse extends AcsiWSNbootupRsp {

	public DefaultBootupResponse() {
		super();
		IprotocolType protocol = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());
		// Computed once, at construction. It may be null, and visit then reports the bootup as
		// failed.
		gatewayAddress = BootupUtils.getInstance(Services.getFrameParser())
				.generateGatewayAddress(Services.getGatewayConfig().getGatewayAlternateId(), protocol);

		// The gateway registers itself as the coordinator, online and fully functional, under the
		// gateway address.
		Device coordinator = new Device();
		coordinator.setAlternateId(gatewayAddress);
		coordinator.setDeviceType(DeviceType.COORDINATOR);
		coordinator.setProtocolAddress(ProtocolAbstractFactory.get().getWSNaspects().getDefaultCoordinatorProtocolAddress());
		coordinator.setStatus(OperationStatus.fullyFunctional);
		coordinator.setOnline(true);
		device = coordinator;
	}

	/**
	 * The bootup succeeds once the gateway address is known.
	 */
	@Override
	protected boolean visit() {
		// respStatus is stored as well as returned, so the response status reflects the address
		// check.
		respStatus = gatewayAddress != null;
		return respStatus;
	}
}
