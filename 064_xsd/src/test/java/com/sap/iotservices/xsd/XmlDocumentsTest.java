/*
 * Works with the XMLBeans types built from the program's schemas. The configuration tests parse
 * the shipped config.xml, found relative to the working directory. The frame and SNMP tests build
 * their documents in code. Each document passes assertValid, is saved under target/xml-documents,
 * and is parsed back before its values are compared. The last test checks that a document with the
 * wrong root is refused by the configuration factory, and that a configuration missing its
 * security element fails validation.
 */
package com.sap.iotservices.xsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.iotservices.xsd.config.ConfigurationDocument;
import com.sap.iotservices.xsd.config.GatewayBundleDocument.GatewayBundle;
import com.sap.iotservices.xsd.config.GatewayCommType;
import com.sap.iotservices.xsd.config.Restsec;
import com.sap.iotservices.xsd.frame.BHeadDocument.BHead;
import com.sap.iotservices.xsd.frame.Content;
import com.sap.iotservices.xsd.frame.DataHeadDocument;
import com.sap.iotservices.xsd.frame.DataHeader;
import com.sap.iotservices.xsd.frame.Event;
import com.sap.iotservices.xsd.frame.EventElemDocument;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.network.addressing.NodeIdDocument.NodeId;

/**
 * The program's XML documents through the 064 types: the shipped config.xml, a frame and an SNMP
 * device configuration, each written, read back and validated against the compiled schema.
 */
public class XmlDocumentsTest {

	/**
	 * The path is relative, so the tests must run with the module folder as the working directory.
	 */
	private static final File CONFIG_XML = new File("../launch/runtime/config/config.xml");
	private static final File OUT = new File("target/xml-documents");

	@BeforeClass
	public static void outputFolder() {
		// Created once for the class; saving a document fails if this folder does not exist.
		OUT.mkdirs();
	}

	@Test
	public void shippedConfigParsesAndValidates() throws Exception {
		// Parsing does not check the schema; assertValid does that separately.
		ConfigurationDocument doc = ConfigurationDocument.Factory.parse(CONFIG_XML);
		assertValid(doc);

		ConfigurationDocument.Configuration cfg = doc.getConfiguration();
		// Takes the first gatewayBundle; the call throws if the file has none.
		GatewayBundle bundle = cfg.getGatewayBundleArray(0);
		assertEquals("REST", bundle.getGatewayver());
		assertEquals("rest", bundle.getGateway().getTechnology());
		assertEquals("generic", bundle.getGateway().getVendor());
		assertEquals(GatewayCommType.Media.API, bundle.getGateway().getGatewayComm().getMedia());
		assertEquals(8700, bundle.getEndpoints().getCxfArray(0).getSoapPort().getIntValue());
		assertEquals(Restsec.NONE, bundle.getEndpoints().getCxfArray(0).getRestPort().getSecurity());
		assertEquals("tcp://127.0.0.1:61616", bundle.getAmq().getConnectors().getServer()
				.getTransportConnectors().getTransportConnectorArray(0).getUri());
		assertEquals("tcp://127.0.0.1:61616", cfg.getAmq().getConnectors().getClient().getConnectionString());
		assertTrue(bundle.getBuffering().getActive());
		assertFalse(cfg.getSecurity().getActive());
		// propertyMap is one text of key=value lines read through java.util.Properties, so
		// @nodeAcceptedByDef is an ordinary key whose value is the string true.
		assertEquals("true", properties(bundle.getPropertyMap()).getProperty("@nodeAcceptedByDef"));
	}

	/** The core rewrites propertyMap as key=value lines and saves the file; every line must come back. */
	@Test
	public void propertyMapLinesSurviveSaveAndReload() throws Exception {
		ConfigurationDocument doc = ConfigurationDocument.Factory.parse(CONFIG_XML);
		// This replaces the whole text, so only these two entries remain.
		doc.getConfiguration().getGatewayBundleArray(0).setPropertyMap("@commandTTL=60\n@nodeAcceptedByDef=false\n");
		File saved = new File(OUT, "config.xml");
		// The round trip checks that the line breaks inside the element text survive. If a break
		// became a space, @commandTTL would read as "60 @nodeAcceptedByDef=false" and the second
		// key would be gone.
		doc.save(saved);

		GatewayBundle back = ConfigurationDocument.Factory.parse(saved).getConfiguration().getGatewayBundleArray(0);
		Properties props = properties(back.getPropertyMap());
		assertEquals("60", props.getProperty("@commandTTL"));
		assertEquals("false", props.getProperty("@nodeAcceptedByDef"));
	}

	@Test
	public void frameIsWrittenReadBackAndValidated() throws Exception {
		FrameDocument doc = FrameDocument.Factory.newInstance();
		FrameDocument.Frame frame = doc.addNewFrame();
		frame.setVer(1);
		BHead bHead = frame.addNewBHead();
		bHead.setNetId(7);
		bHead.setStartTime(new GregorianCalendar(2024, 0, 1));
		bHead.setArrivTime(new GregorianCalendar(2024, 0, 2));
		// The frame ID is read back after the round trip, to show the head survived saving and
		// parsing.
		bHead.setFrameID(42);
		bHead.setPrio(4);
		bHead.setCntCat(5);
		bHead.setCompress(false);
		bHead.setEncryp(false);
		bHead.setSrvType(1);
		bHead.setProtType(3);
		bHead.setNhtype(1);
		bHead.setPType(2);

		// As the frame parser does: the next header and the payload are added under the head
		// elements NextHead and payloadElem, then swapped for the concrete element and type.
		DataHeader dataHead = (DataHeader) frame.addNewNextHead().substitute(
				DataHeadDocument.type.getDocumentElementName(), DataHeader.type);
		// Edits go through the object that substitute returned; the one from addNewNextHead is no
		// longer part of the document.
		NodeId nodeId = dataHead.addNewNodeId();
		nodeId.setNetId(7);
		nodeId.addNewMAC().setCont("00112233");
		nodeId.addNewTSAP().setCont("01");
		nodeId.setIsGroup(false);
		nodeId.setIsMulticast(false);
		nodeId.setIsBroadcast(false);
		dataHead.setConfigAddr("1");
		dataHead.setClusterNo(2);
		dataHead.setProfId(3);
		Event event = (Event) frame.addNewPayloadElem().substitute(
				EventElemDocument.type.getDocumentElementName(), Event.type);
		event.setCode(9);
		event.setScope(1);
		Content arg = event.addNewArgs();
		arg.setDataType(DataType.ASCII_STR);
		arg.setTxt("on");
		// Validated before saving, so a schema error shows up on the built document and not only
		// after the round trip.
		assertValid(doc);

		File file = new File(OUT, "frame.xml");
		doc.save(file);
		FrameDocument back = FrameDocument.Factory.parse(file);
		assertValid(back);
		FrameDocument.Frame f = back.getFrame();
		assertEquals(42, f.getBHead().getFrameID());
		// After parsing, XMLBeans picks the type from the element name in the file, so the next
		// head comes back as a DataHeader and the cast holds.
		DataHeader dh = (DataHeader) f.getNextHead();
		assertEquals(2, dh.getClusterNo());
		assertEquals("00112233", dh.getNodeId().getMAC().getCont());
		assertEquals("01", dh.getNodeId().getTSAP().getCont());
		Event ev = (Event) f.getPayloadElem();
		assertEquals(9, ev.getCode());
		assertEquals(DataType.ASCII_STR, ev.getArgsArray(0).getDataType());
		assertEquals("on", ev.getArgsArray(0).getTxt());
	}

	@Test
	public void snmpConfigIsWrittenReadBackAndValidated() throws Exception {
		// The SNMP schema has its own ConfigurationDocument, separate from the gateway
		// configuration type imported above, so the full names are used.
		com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument doc =
				com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument.Factory.newInstance();
		com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument.Configuration cfg = doc.addNewConfiguration();
		cfg.setSnmpIPaddr("127.0.0.1");
		cfg.setSnmpPort(1161);
		cfg.setSnmpPortTrap(1162);
		cfg.setPollingTime(10);
		cfg.setSnmpVersion("2c");
		cfg.setCommunity("public");
		// The security and context fields are given as empty strings rather than left out; with
		// version 2c the community carries the access.
		cfg.setSecurityName("");
		cfg.setAuthPassphrase("");
		cfg.setPrivPassphrase("");
		cfg.setContextEngineID("");
		cfg.setDefaultContextName("");
		cfg.setContextName("");
		cfg.addNewAlternateId().setOid("1.3.6.1.2.1.1.5.0");
		com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument.Configuration.Measure measure = cfg.addNewMeasure();
		measure.setOid("1.3.6.1.2.1.1.3.0");
		measure.setCapabilityAlternateId("uptime");
		assertValid(doc);

		File file = new File(OUT, "snmp.xml");
		doc.save(file);
		com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument back =
				com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument.Factory.parse(file);
		assertValid(back);
		assertEquals(1161, back.getConfiguration().getSnmpPort());
		assertEquals("public", back.getConfiguration().getCommunity());
		// The alternate ID is a single element, while measure repeats and is read by index.
		assertEquals("1.3.6.1.2.1.1.5.0", back.getConfiguration().getAlternateId().getOid());
		assertEquals("uptime", back.getConfiguration().getMeasureArray(0).getCapabilityAlternateId());
	}

	@Test
	public void wrongRootOrMissingRequiredElementIsRefused() throws Exception {
		try {
			// The configuration factory checks the document element, so a frame root makes parse
			// throw an XmlException.
			ConfigurationDocument.Factory.parse(
					"<frame xmlns=\"http://sap.com/iotservices/xsd/frame\" ver=\"1\"/>");
			fail("a frame was taken as the gateway configuration");
		} catch (XmlException expected) {
			// wrong root element
		}

		ConfigurationDocument doc = ConfigurationDocument.Factory.parse(CONFIG_XML);
		// The cursor removes the security element from the document itself; dispose then releases
		// the cursor.
		XmlCursor security = doc.getConfiguration().getSecurity().newCursor();
		security.removeXml();
		security.dispose();
		// validate() without options only returns false and gives no details; here false must come
		// from the missing required security element.
		assertFalse("configuration without its security element validated", doc.validate());
	}

	private static Properties properties(String text) throws Exception {
		Properties props = new Properties();
		props.load(new StringReader(text));
		return props;
	}

	private static void assertValid(XmlObject doc) {
		List<Object> errors = new ArrayList<>();
		// The listener collects every validation error, so a failure message lists them. The check
		// needs both a true result and an empty list.
		boolean valid = doc.validate(new XmlOptions().setErrorListener(errors));
		assertTrue("invalid: " + errors, valid && errors.isEmpty());
	}
}
