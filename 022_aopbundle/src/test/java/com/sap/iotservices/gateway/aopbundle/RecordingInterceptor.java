package com.sap.iotservices.gateway.aopbundle;

import com.sap.iotservices.hooks.gateway.IGatewayInterceptor;

import java.util.Arrays;
import java.util.List;

/**
 * Test support (also used by 030's tests through this part's test jar): an interceptor of the
 * given pointcuts that records each call it gets in a list, and fails if told to.
 */
public class RecordingInterceptor implements IGatewayInterceptor {

	private final List<String> calls;
	private final String name;
	private final boolean fails;
	private final String[] pointcuts;

	public RecordingInterceptor(List<String> calls, String name, boolean fails, String... pointcuts) {
		this.calls = calls;
		this.name = name;
		this.fails = fails;
		this.pointcuts = pointcuts;
	}

	@Override
	public void processObject(String branchPoint, Object... args) throws Exception {
		// The call is recorded before the throw, so a failing call still shows up in the list as
		// name@branchPoint[args].
		calls.add(name + "@" + branchPoint + Arrays.toString(args));
		if (fails) {
			throw new Exception(name + " fails");
		}
	}

	@Override
	public List<String> getBranchPoints() {
		return Arrays.asList(pointcuts);
	}

	@Override
	public void onError(Object object, String branchPoint, Exception error) {
		// The invoke test expects no such entry, so the handler does not report a failed call
		// through onError.
		calls.add(name + " onError@" + branchPoint + ": " + error.getMessage());
	}
}
