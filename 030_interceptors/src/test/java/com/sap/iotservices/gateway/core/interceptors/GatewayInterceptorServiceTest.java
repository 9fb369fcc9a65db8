/*
 * Tests the gateway interceptor service against the shared interceptor handler. Interceptors run
 * per pointcut in the order added, a failing one gets onError without stopping the rest, and calls
 * made through the handler reach the service. A second test checks that the service refuses to
 * start when its VM argument is false.
 */
package com.sap.iotservices.gateway.core.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.aopbundle.InterceptorHandler;
import com.sap.iotservices.gateway.aopbundle.RecordingInterceptor;
import com.sap.iotservices.gateway.interceptors.feed.IGatewayInterceptorFeed;
import com.sap.iotservices.hooks.gateway.IGatewayInterceptor;
import com.sap.iotservices.hooks.gateway.IoTServicesPointcut;
import com.sap.iotservices.utils.VMArgName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class GatewayInterceptorServiceTest {

	private static final String TOPOLOGY = IoTServicesPointcut.GATEWAY_TOPOLOGY_EVENT.name();
	private static final String DISPATCH = IoTServicesPointcut.GATEWAY_PARSED_DATA_DISPATCH.name();

	/**
	 * The recording interceptors append one entry per call or error, so assertions compare order
	 * and error handling.
	 */
	private final List<String> calls = new ArrayList<>();
	private GatewayInterceptorService service;

	// as SCR: construct, bind the optional IInterceptorManager (022's handler), activate
	private GatewayInterceptorService activate() throws StartException {
		GatewayInterceptorService s = new GatewayInterceptorService();
		s.setInterceptorManager(InterceptorHandler.get());
		s.start();
		return s;
	}

	/**
	 * The handler is a shared singleton, so after each test the service is removed from it and
	 * unbound, and the VM property is cleared so later tests start with the default.
	 */
	@After
	public void unbind() {
		if (service != null) {
			InterceptorHandler.get().removeInterceptor(service);
			service.removeInterceptorManager(InterceptorHandler.get());
		}
		System.clearProperty(VMArgName.com_sap_iotservices_startInterceptorsService.getProperty());
	}

	@Test
	public void feedRunsTheInterceptorsOfThePointcut() throws Exception {
		service = activate();
		IGatewayInterceptorFeed feed = service;
		IGatewayInterceptor failing = new RecordingInterceptor(calls, "failing", true, TOPOLOGY);
		IGatewayInterceptor logger = new RecordingInterceptor(calls, "logger", false, TOPOLOGY, DISPATCH);
		assertTrue(service.addInterceptor(failing));
		assertTrue(service.addInterceptor(logger));
		// Adding the same interceptor again still returns true, yet the pointcut lists it only
		// once below.
		assertTrue(service.addInterceptor(logger));
		assertTrue(feed.anyInterceptorForPointcut(TOPOLOGY));
		assertFalse(feed.anyInterceptorForPointcut(IoTServicesPointcut.GATEWAY_GENERIC_COMMAND.name()));

		// the core feeds a topology event; a failing gateway interceptor gets onError, the next still runs
		feed.feedInterceptor(TOPOLOGY, "device-1");
		// Entries follow the order of addition, and the failing interceptor's error entry holds
		// its message "failing fails".
		assertEquals(Arrays.asList("failing@" + TOPOLOGY + "[device-1]", "failing onError@" + TOPOLOGY + ": failing fails",
				"logger@" + TOPOLOGY + "[device-1]"), calls);
		assertEquals(Arrays.asList(failing, logger), feed.getInterceptorsFromPointcut(TOPOLOGY));

		// the service registered itself with the interceptor manager: what the manager invokes reaches the feed
		calls.clear();
		service.removeInterceptor(failing);
		// Once failing is removed, only logger subscribes to DISPATCH, so one entry holding both
		// arguments is recorded.
		InterceptorHandler.get().invoke(DISPATCH, "measure", 7);
		assertEquals(Collections.singletonList("logger@" + DISPATCH + "[measure, 7]"), calls);
		assertSame(InterceptorHandler.get(), GatewayInterceptorService.getInterceptorManager());
	}

	@Test
	public void startIsRefusedWhenTheVmArgTurnsTheServiceOff() {
		// With the property false, every start must throw; unbind clears the property again.
		System.setProperty(VMArgName.com_sap_iotservices_startInterceptorsService.getProperty(), "false");
		try {
			activate();
			fail("the service must not start");
		} catch (StartException e) {
			assertTrue(e.getMessage().contains("will not start"));
		}
	}
}
