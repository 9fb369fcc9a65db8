/*
 * Gathers general helpers in one component: logging around service and bundle start and stop, path
 * building, directory listing and zipping, system-property lookup, CXF SOAP endpoints published
 * over ActiveMQ JMS queues, sensor value conversion, and IPv4, ping and heap checks. The
 * conversions form a chain: getValue turns text into a Java object, translate turns that object
 * into big-endian bytes, and parse turns bytes back into an object. translateNumberTo changes the
 * number class on request. The only mutable state is the two counters that setTotal writes; the
 * other methods keep nothing between calls.
 */
package com.sap.iotservices.utils.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.systeminfo.Plat1Component;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Bundle;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.jms.ConnectionFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.ActiveMQSslConnectionFactory;
import org.apache.cxf.binding.soap.SoapBindingConfiguration;
import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.transport.jms.JMSConfigFeature;
import org.apache.cxf.transport.jms.JMSConfiguration;
import org.apache.cxf.transport.jms.JMSConstants;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common utilities of the platform (IUtils): start and stop of the services and bundles, files,
 * SOAP over JMS, data conversions, host checks and the licence checks.
 */
@Component
public class UtilsImpl implements IUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(UtilsImpl.class);

	private static final Pattern IPV4_PATTERN = Pattern
			.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

	/**
	 * Without UNICODE_CHARACTER_CLASS this matches the ASCII controls 0x00 to 0x1F and 0x7F, tab
	 * and newline included.
	 */
	private static final Pattern CONTROL_CHARS = Pattern.compile("\\p{Cntrl}");

	private static final int PING_TIMEOUT_MS = 3000;

	/**
	 * Appended after the queue name; jndiURL is the last parameter, so the broker address can
	 * follow it directly.
	 */
	private static final String JNDI_PARAMS = "?jndiInitialContextFactory=org.apache.activemq.jndi.ActiveMQInitialContextFactory"
			+ "&jndiConnectionFactoryName=ConnectionFactory&jndiURL=";

	private volatile int totalBundles = 0;
	private volatile int totalServices = 0;

	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	// ---------------------------------------------------------------- services and bundles

	@Override
	public void checkStartService(IPlat1Service service) throws StartException {
		LOGGER.debug("Starting service {}", service.getClass());
		// A StartException from initService propagates and skips the success log.
		service.initService();
		LOGGER.info("Service {} correctly started", service.getClass());
	}

	@Override
	public void checkStopService(IPlat1Service service) {
		LOGGER.info("Service {} stopped", service.getClass());
	}

	@Override
	public void checkStartBundle(IPlat1Bundle bundle) throws StartException {
		LOGGER.debug("Starting bundle {}", bundle.getClass());
		bundle.initBundle();
		LOGGER.info("Bundle {} correctly started", bundle.getClass());
	}

	@Override
	public void checkStopBundle(IPlat1Bundle bundle) {
		LOGGER.info("Bundle {} stopped", bundle.getClass());
	}

	@Override
	public void setTotal(int bundles, int services) {
		// The counts are only stored and logged here.
		this.totalBundles = bundles;
		this.totalServices = services;
		LOGGER.info("Running platform bundles: {}, services: {}", totalBundles, totalServices);
	}

	// ---------------------------------------------------------------- licence

	/**
	 * No licence is installed with the program, so no component may be used.
	 */
	@Override
	public boolean componentIsNotAvailable(Plat1Component component) {
		LOGGER.error("No valid licence present for component {}", component);
		return true;
	}

	/**
	 * No licence is installed with the program, so there is no licence time left.
	 */
	@Override
	public boolean timeIsExpired() {
		LOGGER.error("No valid licence present");
		return true;
	}

	// ---------------------------------------------------------------- files and process

	@Override
	public String pathBuilder(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts) {
			if (Plat1CommonUtils.isNullOrEmpty(part)) {
				continue;
			}
			// Example with '/' as separator: parts "a/", "/b", "c" give "a/", then "b" with no
			// added separator because "a/" already ends in one, then "/c", so "a/b/c"; null or
			// empty parts are dropped, and the first part keeps any leading separator.
			if (sb.length() > 0) {
				// one separator between two parts
				part = Plat1CommonUtils.trimStart(part, File.separator);
				if (sb.charAt(sb.length() - 1) != File.separatorChar) {
					sb.append(File.separator);
				}
			}
			sb.append(part);
		}
		return sb.toString();
	}

	@Override
	public void fillDirFiles(String dir, List<File> files) {
		// listFiles returns null for a path that is not a directory or cannot be listed, which
		// leaves files unchanged.
		File[] children = new File(dir).listFiles();
		if (children == null) {
			return;
		}
		// Sorting by path makes the order stable; the walk is depth-first, and only files, not
		// folders, are added.
		Arrays.sort(children);
		for (File child : children) {
			if (child.isDirectory()) {
				fillDirFiles(child.getAbsolutePath(), files);
			} else {
				files.add(child);
			}
		}
	}

	/**
	 * The entries are named by their path below the last folder named folderInZip, so the content
	 * of that folder is the root of the archive.
	 */
	@Override
	public File zipFiles(String dir, File[] files, String zipName, String folderInZip) throws IOException {
		File zipFile = new File(pathBuilder(dir, zipName));
		// Example: folderInZip "certs" and file /opt/x/certs/sub/a.pem give the entry sub/a.pem. A
		// file outside any certs folder goes in under its bare name, so two such files with the
		// same name make putNextEntry throw a duplicate-entry ZipException.
		String marker = File.separator + folderInZip + File.separator;
		// An existing zip of that name is overwritten, since newOutputStream truncates by default.
		try (ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(zipFile.toPath()))) {
			for (File file : files) {
				String path = file.getAbsolutePath();
				int index = path.lastIndexOf(marker);
				String entryName = index >= 0 ? path.substring(index + marker.length()) : file.getName();
				// Zip entry names use '/' whatever the platform separator is.
				zos.putNextEntry(new ZipEntry(entryName.replace(File.separatorChar, '/')));
				Files.copy(file.toPath(), zos);
				zos.closeEntry();
			}
		}
		return zipFile;
	}

	@Override
	public String getPID() {
		return String.valueOf(ProcessHandle.current().pid());
	}

	@Override
	public <T> T getApplicationProperty(Class<T> type, KnownProperties property) {
		return getApplicationProperty(type, property, null);
	}

	/**
	 * The application properties are system properties named as the KnownProperties constants.
	 */
	@Override
	public <T> T getApplicationProperty(Class<T> type, KnownProperties property, T defaultValue) {
		// Example: with property value " 42 " and type Integer the result is 42. A type other than
		// String, Integer, Long or Boolean makes type.cast throw ClassCastException, and Boolean
		// gives false for any text but true, case ignored.
		String value = System.getProperty(property.name());
		if (value == null) {
			return defaultValue;
		}
		Object result = value;
		if (type == Integer.class) {
			result = Integer.valueOf(value.trim());
		} else if (type == Long.class) {
			result = Long.valueOf(value.trim());
		} else if (type == Boolean.class) {
			result = Boolean.valueOf(value.trim());
		}
		return type.cast(result);
	}

	// ---------------------------------------------------------------- SOAP over JMS

	/**
	 * @return the first broker address of the connection string, without failover wrapper and
	 *         options
	 */
	@Override
	public String getBrokerAddr(String connectionString) {
		String addr = connectionString.trim();
		int open = addr.indexOf('(');
		if (open >= 0) {
			int close = addr.indexOf(')', open);
			addr = addr.substring(open + 1, close >= 0 ? close : addr.length());
		} else if (addr.startsWith("failover:")) {
			addr = addr.substring("failover:".length());
		}
		addr = addr.split(",")[0].trim();
		int options = addr.indexOf('?');
		return options >= 0 ? addr.substring(0, options) : addr;
	}

	@Override
	public String getJMSProto(String brokerAddr, String token, ws_over_jms_queues queue) {
		// The queue name plus token here must equal the target destination set in
		// getJMSConfigFeature, which uses the same concatenation.
		return "jms:jndi:dynamicQueues/" + queue.name() + token + JNDI_PARAMS + brokerAddr;
	}

	@Override
	public ConnectionFactory getConnFactory(boolean security, String connectionString) {
		// with security the key and trust stores come from the javax.net.ssl system properties
		return security ? new ActiveMQSslConnectionFactory(connectionString)
				: new ActiveMQConnectionFactory(connectionString);
	}

	@Override
	public SoapBindingConfiguration getSoapBindingConfiguration() {
		return getSoapBindingConfiguration(false);
	}

	@Override
	public SoapBindingConfiguration getSoapBindingConfiguration(boolean mtomEnabled) {
		SoapBindingConfiguration config = new SoapBindingConfiguration();
		config.setMtomEnabled(mtomEnabled);
		return config;
	}

	@Override
	public JMSConfigFeature getJMSConfigFeature(String token, ws_over_jms_queues queue, ConnectionFactory connFactory,
			long timeToLive, long receiveTimeout, boolean mtomEnabled) {
		JMSConfiguration jmsConfig = new JMSConfiguration();
		jmsConfig.setConnectionFactory(connFactory);
		jmsConfig.setTargetDestination(queue.name() + token);
		jmsConfig.setPubSubDomain(false);
		jmsConfig.setTimeToLive(timeToLive);
		// A receive timeout of zero or less leaves the JMSConfiguration default in place.
		if (receiveTimeout > 0) {
			jmsConfig.setReceiveTimeout(receiveTimeout);
		}
		// MTOM attachments are binary, so they travel in byte messages
		jmsConfig.setMessageType(mtomEnabled ? JMSConstants.BYTE_MESSAGE_TYPE : JMSConstants.TEXT_MESSAGE_TYPE);
		JMSConfigFeature feature = new JMSConfigFeature();
		feature.setJmsConfig(jmsConfig);
		return feature;
	}

	/**
	 * An address starting with jms is published on the queue of the stub, over the broker of the
	 * connection string; any other address is published as it is.
	 */
	@Override
	public EndpointImpl publishEndPoint(Object implementor, String address, boolean security, String connectionString,
			int stubId, ws_over_jms_queues queue, Long receiveTimeout) {
		// Callers must check for null: any failure, including one from publish, is logged and
		// returns null.
		try {
			EndpointImpl endpoint = new EndpointImpl(implementor);
			endpoint.setBindingConfig(getSoapBindingConfiguration());
			if (address.startsWith("jms")) {
				String brokerAddr = getBrokerAddr(connectionString);
				String token = String.valueOf(stubId);
				address = getJMSProto(brokerAddr, token, queue);
				// Only the first broker is used, wrapped as failover:(...) so that ActiveMQ
				// reconnects to it after a dropped connection; the time to live of 0 passed below
				// means the messages do not expire.
				ConnectionFactory connFactory = getConnFactory(security, "failover:(" + brokerAddr + ")");
				endpoint.getFeatures().add(getJMSConfigFeature(token, queue, connFactory, 0,
						receiveTimeout == null ? 0 : receiveTimeout, false));
			}
			endpoint.publish(address);
			return endpoint;
		} catch (Exception e) {
			LOGGER.error("Cannot publish end point {} due to {}", address, e.getMessage(), e);
			return null;
		}
	}

	@Override
	public String prittyPrinter(String xml) {
		try {
			// An identity transform re-serializes the XML with indentation; the indent-amount key
			// is read by the JDK's built-in transformer, and input that is not well-formed comes
			// back unchanged.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			StringWriter out = new StringWriter();
			transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			LOGGER.warn("Cannot indent XML due to {}", e.getMessage());
			return xml;
		}
	}

	// ---------------------------------------------------------------- data conversion

	/**
	 * Reads the bytes (most significant first) as the data type; numbers are then converted to the
	 * output class when it is another Number class.
	 */
	@Override
	public Object parse(WSNdataType type, byte[] raw, Class<?> outputClass) {
		if (raw == null) {
			return null;
		}
		Object value;
		switch (type) {
		case BOOLEAN:
			// An empty array reads as false; any non-zero first byte is true.
			value = raw.length > 0 && raw[0] != 0;
			break;
		case INT8:
		case REGISTER8:
			value = raw[0];
			break;
		case INT16:
		case REGISTER16:
			// readSigned sign-extends from the top bit of the bytes read; for example {0xFF, 0xFE}
			// gives 65534 unsigned, and shifting left and then arithmetically right by 48 yields
			// -2.
			value = (short) readSigned(raw, 2);
			break;
		case INT24:
			value = (int) readSigned(raw, 3);
			break;
		case INT32:
		case REGISTER32:
			value = (int) readSigned(raw, 4);
			break;
		case INT64:
		case REGISTER64:
		case measureTimestamp:
			value = readSigned(raw, 8);
			break;
		case UINT8:
			// Unsigned types are widened one class up so their full range stays positive: UINT8
			// {0xFF} becomes the short 255 rather than the byte -1.
			value = (short) readUnsigned(raw, 1);
			break;
		case UINT16:
			value = (int) readUnsigned(raw, 2);
			break;
		case UINT24:
			value = readUnsigned(raw, 3);
			break;
		case UINT32:
			value = readUnsigned(raw, 4);
			break;
		case Semi_prec:
		case Single_prec:
			// Semi_prec is read as a 4-byte float, like Single_prec; fewer than 4 bytes, or 8 for
			// a double, make ByteBuffer throw BufferUnderflowException.
			value = ByteBuffer.wrap(raw).getFloat();
			break;
		case Double_prec:
			value = ByteBuffer.wrap(raw).getDouble();
			break;
		case Character:
			value = (char) readUnsigned(raw, raw.length > 1 ? 2 : 1);
			break;
		case ASCIIStr:
		case UNICODEStr:
			value = fromByteArrayToStringWithEncoding(raw, type);
			break;
		case Bitmap8:
		case Bitmap16:
		case Bitmap24:
		case Bitmap32:
			// BitSet.valueOf expects the lowest byte first, so the big-endian input is reversed:
			// {0x01, 0x00} sets bit 8.
			value = BitSet.valueOf(reverse(raw));
			break;
		case ByteBlob:
		case UNKNOWN:
		case CUSTOM:
			value = raw;
			break;
		default:
			throw new REBadArgumentsException("Cannot parse bytes as " + type);
		}
		// Example: UINT16 {0x01, 0x00} is the Integer 256; with outputClass Long it becomes 256L,
		// while a String or BitSet result is returned as it is.
		if (value instanceof Number && outputClass != null && !outputClass.isInstance(value)) {
			return translateNumberTo((Number) value, outputClass);
		}
		return value;
	}

	@Override
	public Object translateNumberTo(Number number, Class<?> outputClass) {
		if (number == null || outputClass.isInstance(number)) {
			return number;
		}
		// Narrowing follows Java's primitive conversions, so 300 as a Byte becomes 44.
		if (outputClass == Byte.class) {
			return number.byteValue();
		} else if (outputClass == Short.class) {
			return number.shortValue();
		} else if (outputClass == Integer.class) {
			return number.intValue();
		} else if (outputClass == Long.class) {
			return number.longValue();
		} else if (outputClass == Float.class) {
			return number.floatValue();
		} else if (outputClass == Double.class) {
			return number.doubleValue();
		} else if (outputClass == BigDecimal.class) {
			// BigDecimal is built from the number's text, so a Float 0.1 gives 0.1 rather than its
			// binary expansion.
			return new BigDecimal(number.toString());
		}
		throw new REBadArgumentsException("Cannot translate " + number + " to " + outputClass);
	}

	/**
	 * Writes the value (most significant byte first) in the size of the Java class of the data
	 * type, so unsigned types take twice their size.
	 */
	@Override
	public byte[] translate(WSNdataType type, String value) {
		// A null from getValue (null text, EMPTY or VOID) matches no branch and ends in the
		// exception below.
		Object obj = getValue(type, value);
		if (obj instanceof Boolean) {
			return new byte[] { (byte) (((Boolean) obj) ? 1 : 0) };
		} else if (obj instanceof Byte) {
			return new byte[] { (Byte) obj };
		} else if (obj instanceof Short) {
			return ByteBuffer.allocate(2).putShort((Short) obj).array();
		} else if (obj instanceof Integer) {
			return ByteBuffer.allocate(4).putInt((Integer) obj).array();
		} else if (obj instanceof Long) {
			return ByteBuffer.allocate(8).putLong((Long) obj).array();
		} else if (obj instanceof Float) {
			return ByteBuffer.allocate(4).putFloat((Float) obj).array();
		} else if (obj instanceof Double) {
			return ByteBuffer.allocate(8).putDouble((Double) obj).array();
		} else if (obj instanceof Character) {
			return ByteBuffer.allocate(2).putChar((Character) obj).array();
		} else if (obj instanceof BitSet) {
			// toByteArray is little-endian and only as long as the highest set bit needs, so it is
			// padded or cut to the type's byte size, at least one, and then reversed to
			// big-endian; for example "101" for a one-byte bitmap gives {0x05}.
			return reverse(Arrays.copyOf(((BitSet) obj).toByteArray(), Math.max(type.getByteSize(), 1)));
		} else if (obj instanceof byte[]) {
			return (byte[]) obj;
		} else if (obj instanceof String) {
			return ((String) obj).getBytes(charsetOf(type));
		}
		throw new REBadArgumentsException("Cannot translate " + value + " as " + type);
	}

	/**
	 * Reads the value from its text: decimal numbers, true/false, hexadecimal bytes for blobs and
	 * binary digits (most significant first) for bitmaps.
	 */
	@Override
	public Object getValue(WSNdataType type, String value) {
		if (value == null || type == WSNdataType.EMPTY || type == WSNdataType.VOID) {
			return null;
		}
		String text = value.trim();
		switch (type) {
		case BOOLEAN:
			return Boolean.valueOf(text);
		case INT8:
		case REGISTER8:
			return Byte.valueOf(text);
		case INT16:
		case REGISTER16:
		case UINT8:
			return Short.valueOf(text);
		case INT24:
		case INT32:
		case REGISTER32:
		case UINT16:
			return Integer.valueOf(text);
		case INT64:
		case REGISTER64:
		case UINT24:
		case UINT32:
		case measureTimestamp:
			return Long.valueOf(text);
		case Semi_prec:
		case Single_prec:
			return Float.valueOf(text);
		case Double_prec:
			return Double.valueOf(text);
		case Character:
			// Uses the untrimmed text, so a leading space is the character returned; an empty
			// string throws StringIndexOutOfBoundsException.
			return value.charAt(0);
		case Bitmap8:
		case Bitmap16:
		case Bitmap24:
		case Bitmap32:
			BitSet bits = new BitSet();
			for (int i = 0; i < text.length(); i++) {
				// The leftmost character is the highest bit, and anything other than '1' clears
				// its bit: "110" sets bits 2 and 1, value 6.
				bits.set(text.length() - 1 - i, text.charAt(i) == '1');
			}
			return bits;
		case ByteBlob:
			// Two hex digits per byte, so "0aFF" gives {0x0A, (byte) 0xFF}; an odd last digit is
			// dropped, and a non-hex pair throws NumberFormatException.
			byte[] blob = new byte[text.length() / 2];
			for (int i = 0; i < blob.length; i++) {
				blob[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
			}
			return blob;
		default:
			// Strings and the remaining types come back as the untrimmed input.
			return value;
		}
	}

	@Override
	public String fromByteArrayToStringWithEncoding(byte[] raw, WSNdataType type) {
		return new String(raw, charsetOf(type));
	}

	@Override
	public boolean isRightEncodedStringForDataType(String value, WSNdataType type) {
		if (value == null) {
			return false;
		}
		if (type == WSNdataType.ASCIIStr) {
			return value.chars().allMatch(c -> c < 128);
		}
		// bytes that are not UTF-8 decode to the replacement character
		return value.indexOf('\uFFFD') < 0;
	}

	@Override
	public String cleanStringFromControlChars(String value) {
		return value == null ? null : CONTROL_CHARS.matcher(value).replaceAll("");
	}

	private static Charset charsetOf(WSNdataType type) {
		return type == WSNdataType.ASCIIStr ? StandardCharsets.US_ASCII : StandardCharsets.UTF_8;
	}

	private static long readUnsigned(byte[] raw, int size) {
		long value = 0;
		// Takes the last size bytes, big-endian; extra leading bytes are ignored and a shorter
		// array is read whole, so size 2 over {0x01, 0x02, 0x03} gives 0x0203.
		for (int i = Math.max(0, raw.length - size); i < raw.length; i++) {
			value = (value << 8) | (raw[i] & 0xFF);
		}
		return value;
	}

	private static long readSigned(byte[] raw, int size) {
		int len = Math.min(size, raw.length);
		// The shift moves the top read bit to bit 63, so the arithmetic right shift copies it
		// down; a single 0xFF byte gives shift 56 and the value -1.
		int shift = 64 - 8 * len;
		return (readUnsigned(raw, size) << shift) >> shift;
	}

	private static byte[] reverse(byte[] bytes) {
		byte[] out = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			out[i] = bytes[bytes.length - 1 - i];
		}
		return out;
	}

	// ---------------------------------------------------------------- host and network

	@Override
	public boolean validateIPv4Address(String address) {
		return address != null && IPV4_PATTERN.matcher(address.trim()).matches();
	}

	@Override
	public boolean ping(String ipv4Address) {
		// Validating first means getByName gets a literal address and does no name lookup;
		// isReachable waits at most PING_TIMEOUT_MS.
		if (!validateIPv4Address(ipv4Address)) {
			return false;
		}
		try {
			return InetAddress.getByName(ipv4Address.trim()).isReachable(PING_TIMEOUT_MS);
		} catch (IOException e) {
			LOGGER.warn("Cannot ping {} due to {}", ipv4Address, e.getMessage());
			return false;
		}
	}

	/**
	 * @return true when the free heap, as a share of the maximum heap, is below
	 *         com.brivavio.plat1.minHeapMemoryNeeded
	 */
	@Override
	public boolean memoryExhausted() {
		Runtime runtime = Runtime.getRuntime();
		// Free space counts heap not yet claimed from the system: maxMemory minus used, where used
		// is totalMemory minus freeMemory. Example: max 1000 MB, total 600 MB and free 100 MB give
		// 500 MB free, a share of 0.5, which counts as exhausted only when the threshold is above
		// 0.5.
		long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
		float minFree = Float.parseFloat(FilePathUtils.parseStringSysProperty(VMArgName.com_brivavio_plat1_minHeapMemoryNeeded));
		return (float) free / runtime.maxMemory() < minFree;
	}
}
