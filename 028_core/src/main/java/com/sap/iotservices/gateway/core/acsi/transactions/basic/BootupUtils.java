package com.sap.iotservices.gateway.core.acsi.transactions.basic;

import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Works out the address (alternate id) the gateway registers its network and coordinator with.
 */
public class BootupUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(BootupUtils.class);

	private static volatile BootupUtils instance;

	private final IJMSFrameParser frameParser;

	private BootupUtils(IJMSFrameParser frameParser) {
		this.frameParser = frameParser;
	}

	/**
	 * @return the instance working with the given frame parser
	 */
	public static synchronized BootupUtils getInstance(IJMSFrameParser frameParser) {
		// Another parser instance replaces the singleton, so callers get one bound to the parser
		// they pass. Identity decides here, not equals.
		if (instance == null || instance.frameParser != frameParser) {
			instance = new BootupUtils(frameParser);
		}
		return instance;
	}

	/**
	 * The configured gateway alternate id when there is one; else the protocol name followed by
	 * the hardware address of the first network interface that has one (or the host name), e.g.
	 * "rest-00:1A:2B:3C:4D:5E".
	 */
	public String generateGatewayAddress(String address, IprotocolType protocol) {
		// Blank or whitespace-only values fall through to generation. A configured value is
		// trimmed, e.g. " gateway " gives "gateway".
		if (!Plat1CommonUtils.isNullOrEmpty(address) && !address.trim().isEmpty()) {
			return address.trim();
		}
		String hostPart = null;
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			// Stops at the first non-loopback interface with a non-empty hardware address, so the
			// interface order decides which one is used.
			while (hostPart == null && interfaces != null && interfaces.hasMoreElements()) {
				NetworkInterface ni = interfaces.nextElement();
				byte[] hw = ni.getHardwareAddress();
				if (!ni.isLoopback() && hw != null && hw.length > 0) {
					hostPart = frameParser.getMac(hw).toString();
				}
			}
		} catch (SocketException e) {
			// A failed interface listing is not fatal; the host name is tried next.
			LOGGER.warn("Cannot read the network interfaces: {}", e.getMessage());
		}
		if (hostPart == null) {
			try {
				hostPart = InetAddress.getLocalHost().getHostName();
			} catch (UnknownHostException e) {
				LOGGER.error("Cannot generate the gateway address: {}", e.getMessage(), e);
				// Null when neither a hardware address nor a host name is available.
				// DefaultBootupResponse reports null as a failed bootup.
				return null;
			}
		}
		return protocol.getProtocolName() + "-" + hostPart;
	}
}
