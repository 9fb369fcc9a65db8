/*
 * Tests the shared InterceptorHandler singleton with RecordingInterceptor instances, which log
 * each call into the calls list. Interceptors run per pointcut in the order they were added, a
 * throwing one does not keep the next from running, and removed ones are no longer called.
 * Interceptors that are null or have no branch points are refused.
 */
package com.sap.iotservices.gateway.aopbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.hooks.IInterceptor;
import com.sap.iotservices.hooks.gateway.IoTServicesPointcut;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class InterceptorHandlerTest {

	private static final String DISPATCH = IoTServicesPointcut.GATEWAY_PARSED_DATA_DISPATCH.name();
	private static final String COMMAND = IoTServicesPointcut.GATEWAY_GENERIC_COMMAND.name();

	private final List<String> calls = new ArrayList<>();

	@Test
	public void invokeRunsTheInterceptorsOfThePointcutInOrder() {
		InterceptorHandler handler = InterceptorHandler.get();
		IInterceptor first = new RecordingInterceptor(calls, "first", true, DISPATCH);
		IInterceptor second = new RecordingInterceptor(calls, "second", false, DISPATCH, COMMAND);
		assertTrue(handler.addInterceptor(first));
		assertTrue(handler.addInterceptor(second));
		// The finally block removes both interceptors because the handler is a singleton; without
		// it they would stay registered for the other test.
		try {
			handler.invoke(DISPATCH, "measure", 7);
			handler.invoke(COMMAND, "cmd");
			// the first one failing does not stop the second
			assertEquals(Arrays.asList("first@" + DISPATCH + "[measure, 7]", "second@" + DISPATCH + "[measure, 7]",
					"second@" + COMMAND + "[cmd]"), calls);

			calls.clear();
			handler.removeInterceptor(first);
			handler.invoke(DISPATCH, "x");
			handler.invoke(IoTServicesPointcut.GATEWAY_TOPOLOGY_EVENT.name(), "none registered");
			assertEquals(Collections.singletonList("second@" + DISPATCH + "[x]"), calls);
		} finally {
			handler.removeInterceptor(first);
			handler.removeInterceptor(second);
		}
	}

	@Test
	public void interceptorsWithoutBranchPointsAreRefused() {
		InterceptorHandler handler = InterceptorHandler.get();
		assertFalse(handler.addInterceptor(null));
		// An interceptor listing no pointcuts is refused, so the invoke below records nothing.
		// Every IoTServicesPointcut value is still managed.
		assertFalse(handler.addInterceptor(new RecordingInterceptor(calls, "none", false)));
		handler.invoke(DISPATCH);
		assertTrue(calls.isEmpty());
		assertEquals(IoTServicesPointcut.values().length, handler.getManagedPointcuts().size());
	}
}
