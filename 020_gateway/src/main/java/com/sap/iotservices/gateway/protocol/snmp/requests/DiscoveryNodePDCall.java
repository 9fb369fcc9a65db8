/*
 * Writes a discovered SNMP device's configuration to its own file and then creates a node from it,
 * all inside getDirectAnswer. getContent supplies no bytes. The file name comes from a network
 * address built from the configured IPv4 address and port. Any existing file is first renamed
 * aside with a timestamp suffix.
 */
package com.sap.iotservices.gateway.protocol.snmp.requests;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.protocol.snmp.SNMPDiscoveryManager;
import com.sap.iotservices.gateway.protocol.snmp.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.gateway.vendor.hal.sap.ConfigReader;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoveryNodePDCall extends PDCall {

	private static final Logger LOGGER = LoggerFactory.getLogger((new WSNRequest.CurrentClassGetter()).getCl());
	private ConfigurationDocument snmpConfigDoc;
	
	public DiscoveryNodePDCall(ConfigurationDocument snmpConfig) {
		// No device is given. The call is defined only by the configuration document.
		super(null);
		snmpConfigDoc = snmpConfig;
	}
	
	@Override
	public PDAnswer getDirectAnswer() {
		NwkAddress nodeAddr = getNodeNSAP();
		// A malformed IP address yields no answer and writes nothing.
		if(nodeAddr == null) 
			return null;
		String configFileName = ConfigReader.getDeviceConfigFileName(nodeAddr.toString());
		String completePathFileName = FilePathUtils.TOTAL_CONFIG_PATH + 
				"snmpDevices" + File.separator + configFileName; 
		File oldFile = new File(completePathFileName);
		if(oldFile.exists())
			oldFile.renameTo(new File(completePathFileName + ".OLD" + System.currentTimeMillis()));
		String xmlToWrite = snmpConfigDoc.xmlText();
		// <cnf:mib>X</cnf:mib> becomes <cnf:mib><![CDATA[X]]></cnf:mib>.
		xmlToWrite = xmlToWrite.replace("<cnf:mib>", "<cnf:mib><![CDATA[");
		xmlToWrite = xmlToWrite.replace("</cnf:mib>", "]]></cnf:mib>");
		FileWriter writer = null;
		try {
			// false overwrites the file instead of appending to it.
			writer = new FileWriter(oldFile, false);
			writer.write(xmlToWrite);
		}
		catch (IOException e) {
			LOGGER.error("Cannot generate new config file due to " + e.getMessage(), e);
			return null;
		}
		finally {
			if (writer != null)
				try {
					writer.close();
				} catch (IOException e) {
					LOGGER.error(e.getMessage(), e);
				}
		}
		// Reached only after a successful write, and passes the full path of the file just
		// written.
		return new DirectActionPDAnswer(device, SNMPDiscoveryManager.createNode(completePathFileName));
	}

	@Override
	public byte[] getContent() {
		return null;
	}

	private NwkAddress getNodeNSAP() {
		ConfigurationDocument.Configuration snmpConfig = snmpConfigDoc.getConfiguration();
		// The dot is escaped because split takes a regular expression. "10.0.0" has three parts
		// and is rejected, and a non-numeric part makes parseInt throw.
		String[] nsapIPtokens = snmpConfig.getSnmpIPaddr().split("\\.");
		if (nsapIPtokens == null || nsapIPtokens.length != 4) {
			LOGGER.error("Wrong configuration IP address:" + snmpConfig.getSnmpIPaddr());
			return null;
		}
		// The first four bytes hold the address octets, and the slots after them take the port
		// bytes from the converter.
		byte[] addr = new byte[6];
		int i = 0;
		for (i = 0; i < nsapIPtokens.length; i++) {
			// octets above 127 wrap into the signed byte range
			addr[i] = (byte) Integer.parseInt(nsapIPtokens[i]);
		}
		byte[] tcpBytes = WSNVendorFactory.getByteConverter().intToByteArray(snmpConfig.getSnmpPort());
		for(int j = 0; j < tcpBytes.length; j++) {
			addr[i++] = tcpBytes[j];
		}
		return WSNVendorFactory.getFrameParser().getNsap(addr);
	}
}
