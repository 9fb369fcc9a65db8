/*
 * Enumerates event codes. Each constant carries a 32-bit int code, an eventScope, an error flag
 * and a printable flag. convert turns a raw int back into its constant by scanning all values, and
 * falls back to unknown. Callers read the scope and the flags through plain getters.
 */
package com.sap.iotservices.frames;

public enum eventCode {

	unknown(0x00000000, eventScope.unknown, true, false),

	custom_app(0x6FFFFFFD, eventScope.application, false, false), //developer custom event
	custom(0x6FFFFFFE, eventScope.multi_network, false, false), //generic custom event
	empty(0x6FFFFFFF, eventScope.unknown, true, false),
	wsnNodeAlarm(0x00000006, eventScope.node, true, false),
	wsnNodeNormalState(0x00000007, eventScope.node, false, false),
	wsnNodeModified(0x00000009, eventScope.node, false, false),
	wsnCreation(0x00001003, eventScope.network, false, false),
	droppedDataReport(0x10001008, eventScope.network, true, true),
	ipcConnectionIsUp(0x00002001, eventScope.system, false, false),
	/**
	 * The error flag is set by hand for each constant and is not derived from the code bits. For
	 * example, ipcConnectionError differs from ipcConnectionIsUp only in the 0x10000000 bit, yet
	 * memoryExhausted (0x00007004) is also an error without that bit.
	 */
	ipcConnectionError(0x10002001, eventScope.system, true, false),
	
	dbObjectCreated(0x00003001, eventScope.system, false, false),
	dbObjectModified(0x00003002, eventScope.system, false, false),
	dbObjectDeleted(0x00003003, eventScope.system, false, false),
	slaEntityThrottled(0x00003004, eventScope.system, false, true),

	
	newAppGardenUser(0x00004001, eventScope.system, false, false),
	
	newCoreRequest(0x00007001, eventScope.system, false, true),
	coreCreation(0x00007002, eventScope.system, false, true),
	coreBootUp(0x00007003, eventScope.system, false, true),
	memoryExhausted(0x00007004, eventScope.system, true, true),
	memoryNormal(0x00007005, eventScope.system, false, true),
	aggregatedViewServiceFull(0x00007006, eventScope.system, false, true),
	aggregatedViewServiceOwnerOfNet(0x00007007, eventScope.system, false, true),
	aggregatedViewConfigUpdate(0x00007008, eventScope.system, false, true),

	msgbrokerMemFull(0x00008000, eventScope.system, true, true),
	msgbrokerMemExpanded(0x00008001, eventScope.system, false, true),
	networkBridgeCreated(0x00008002, eventScope.system, false, true),
	slowConsumer(0x00008003, eventScope.system, false, true),
	fastProducer(0x00008004, eventScope.system, false, true),
	droppedMessage(0x00008005, eventScope.system, true, true),
	newProtocol(0x00008006, eventScope.system, false, true),
	deletedProtocol(0x00008007, eventScope.system, false, true),
	newVendor(0x00008009, eventScope.system, false, true),
	deletedVendor(0x0000800A, eventScope.system, false, true),
	;

	private int code;
	/**
	 * These default values are always overwritten, because every constant passes both flags to the
	 * constructor.
	 */
	private boolean error = true;
	private eventScope scope;
	private boolean printable = false;

	private eventCode(int code, eventScope scope, boolean error, boolean printable) {
		this.code = code;
		this.scope = scope;
		this.error = error;
		this.printable = printable;
	}

	public int toInt() {
		return this.code;
	}

	public boolean isError() {
		return this.error;
	}

	public eventScope getScope() {
		return this.scope;
	}

	public boolean isPrintable() {
		return printable;
	}

	/**
	 * Linear scan on every call. All codes are distinct, so at most one constant matches. Any
	 * unmatched code maps to unknown, and so does 0, because that is unknown's own code. The
	 * method never returns null.
	 */
	public static eventCode convert(int code) {
		for(eventCode p : eventCode.values()) {
			if (p.code == code) {
				return p;
			}										
		}
		return unknown;
	}

}
