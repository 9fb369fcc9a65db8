package com.sap.iotservices.gateway.core.acsi.transactions;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A transaction that runs later or repeatedly. Every instance is tracked until it ends, so that
 * the gateway can cancel them all when it stops.
 */
public abstract class AcsiScheduledTransactionRqst extends WSNRequest {

	private static final Set<AcsiScheduledTransactionRqst> SCHEDULED = ConcurrentHashMap.newKeySet();

	public AcsiScheduledTransactionRqst(Device device) {
		super(device, WSNRequestType.SCHEDULED_TRANSACTION);
		// Tracked from construction, so an instance counts as pending even before it runs.
		SCHEDULED.add(this);
	}

	@Override
	protected void onTransactionEnd() {
		SCHEDULED.remove(this);
	}

	/**
	 * Stops every scheduled transaction that has not ended yet.
	 */
	public static void cancelAll() {
		// A copy is walked because stopping a request may end it and remove it from the set.
		List<AcsiScheduledTransactionRqst> pending = new ArrayList<>(SCHEDULED);
		for (AcsiScheduledTransactionRqst rqst : pending) {
			rqst.stopRequest();
		}
		// Clears whatever is left, including instances created while the loop ran.
		SCHEDULED.clear();
	}
}
