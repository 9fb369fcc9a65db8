/*
 * Checks two rules of the core transactions through their public checks:
 * AcsiSetReportingRqst.checkInput on different sensor lists, and
 * BootupUtils.generateGatewayAddress with a configured, empty or null address for the "rest"
 * protocol type.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.transactions.basic.BootupUtils;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

import org.junit.Test;

/**
 * Rules of the core transactions: which reporting cycles are accepted, which gateway address the
 * bootup registers.
 */
public class TransactionRulesTest {

	/**
	 * The device alternate id here must match the request's device for checkInput to pass; a null
	 * cycle models a sensor without a reporting cycle.
	 */
	private static Sensor sensor(String device, String alternateId, Long cycle) {
		Sensor sensor = new Sensor();
		sensor.setDeviceAlternateId(device);
		sensor.setAlternateId(alternateId);
		sensor.setDataReportCycle(cycle);
		return sensor;
	}

	@Test
	public void reportingCyclesAreAcceptedOnlyForTheDevicesOwnSensors() {
		Device device = new Device();
		device.setAlternateId("boiler");
		// splitIntoPDCalls is stubbed because the test only calls checkInput.
		AcsiSetReportingRqst rqst = new AcsiSetReportingRqst(device) {
			@Override
			public LinkedList<PDAnswer> splitIntoPDCalls() {
				return null;
			}
		};
		// No sensors have been set yet, and the input is rejected.
		assertFalse(rqst.checkInput());
		// A cycle of 0 passes next to 5000, so only the negative and null cycles below fail.
		rqst.setSensors(Arrays.asList(sensor("boiler", "temperature", 5000L), sensor("boiler", "pressure", 0L)));
		assertTrue(rqst.checkInput());
		// A sensor that names another device fails even with a valid cycle.
		rqst.setSensors(Collections.singletonList(sensor("pump", "temperature", 5000L)));
		assertFalse(rqst.checkInput());
		rqst.setSensors(Collections.singletonList(sensor("boiler", "temperature", -1L)));
		assertFalse(rqst.checkInput());
		rqst.setSensors(Collections.singletonList(sensor("boiler", "temperature", null)));
		assertFalse(rqst.checkInput());
	}

	@Test
	public void theGatewayAddressIsTheConfiguredOneElseGeneratedFromTheHost() {
		BootupUtils utils = BootupUtils.getInstance(new JMSFrameParser());
		IprotocolType rest = IprotocolType.ProtocolTypeRepository.getByName("rest");
		// The configured address is used trimmed.
		assertEquals("gateway", utils.generateGatewayAddress(" gateway ", rest));
		String generated = utils.generateGatewayAddress("", rest);
		assertTrue(generated, generated.startsWith("rest-") && generated.length() > "rest-".length());
		// Null is handled like the empty string, and a second generation returns the same value.
		assertEquals(generated, utils.generateGatewayAddress(null, rest));
	}
}
