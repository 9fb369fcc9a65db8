package com.sap.iotservices.jms.impl;

import com.sap.iotservices.jms.IDirectAMQConsumer;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.ws.info.ProxyObjType;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens to the deleted objects topic (JSON text such as {"proxyObjType":2,"objId":7}) and, when
 * a tenant (app garden) is deleted, shuts down the producers the stub holds for that tenant.
 */
public class TenantDestinationRemover implements IDirectAMQConsumer {

	private static final Logger LOG = LoggerFactory.getLogger(TenantDestinationRemover.class);

	private final StubIPCJ stub;

	public TenantDestinationRemover(StubIPCJ stub) {
		this.stub = stub;
	}

	@Override
	public boolean isAbleToConsumeTextMessages() {
		return true;
	}

	@Override
	public void consume(String text) {
		try {
			JSONObject deleted = new JSONObject(text);
			// getLong and getInt throw JSONException on a missing or non-numeric key, so such a
			// message is logged and ignored.
			ProxyObjType objType = ProxyObjType.get(deleted.getLong(SIPCInterface.CUSTOM_OBJECTTYPE_PROPERTY));
			// Only app garden deletions lead to cleanup; every other deleted object is ignored.
			if (objType == ProxyObjType.appGarden) {
				// For an app garden, the object id is the tenant id.
				int tenantId = deleted.getInt(SIPCInterface.CUSTOM_OBJECTID_PROPERTY);
				LOG.info("Tenant {} deleted, removing its destinations", tenantId);
				stub.cleanProducer(tenantId);
			}
		} catch (JSONException e) {
			LOG.warn("Cannot read deleted object {} due to {}", text, e.getMessage());
		}
	}
}
