package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;

/**
 * Event telling that a user was added to an app garden (tenant), e.g. to mail the new user.
 */
public abstract class NewAppGardenUserEvent extends SystemEvent {

	protected IProxyAppGarden appGarden;
	protected IProxyPlatUser tenant;
	protected IProxyPlatUser newUser;

	/**
	 * The two user arguments share a type, so their order matters: the tenant comes first, then
	 * the new user.
	 */
	public NewAppGardenUserEvent(IProxyAppGarden appGarden, IProxyPlatUser tenant, IProxyPlatUser newUser) {
		super(eventCode.newAppGardenUser);
		this.appGarden = appGarden;
		this.tenant = tenant;
		this.newUser = newUser;
	}

	/**
	 * Built from serialized content: all three references stay null in this class.
	 */
	public NewAppGardenUserEvent(byte[] content, eventCode code) {
		super(code, content);
	}
}
