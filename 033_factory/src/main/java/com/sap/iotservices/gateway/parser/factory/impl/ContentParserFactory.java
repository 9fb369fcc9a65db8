/*
 * Builds parser objects from a JSON schema and picks the concrete parser class from a format
 * value, which is either read from the schema's "format" field or passed in. Every getParser and
 * getParserFromFile overload ends in getParser(JsonNode, ParserFormat), which checks for nulls and
 * then calls getParserInstance. String and file input is first read into a JsonNode by the shared
 * ObjectMapper. As an OSGi Declarative Services component, it keeps its injected services in
 * static AtomicReferences behind static getters, so they are shared across instances and can be
 * reached without a component reference.
 */
package com.sap.iotservices.gateway.parser.factory.impl;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.parser.factory.IParserFactory;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.binary.BinaryParser;
import com.sap.iotservices.gateway.parser.factory.objects.csv.CsvParser;
import com.sap.iotservices.gateway.parser.factory.objects.csv.CsvPositionParser;
import com.sap.iotservices.gateway.parser.factory.objects.json.JsonParser;
import com.sap.iotservices.gateway.parser.factory.objects.protobuf.ProtobufParser;
import com.sap.iotservices.gateway.parser.factory.objects.splitstring.SplitStringParser;
import com.sap.iotservices.gateway.parser.factory.objects.xml.XmlParser;
import com.sap.iotservices.gateway.utils.gencmd.IGenCmdFactory;
import com.sap.iotservices.protoparse.IProtobufDeviceMessageParser;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * With immediate = true the component is activated as soon as its mandatory references are
 * satisfied, not when a consumer first asks for IParserFactory.
 */
@Component(immediate = true, service = IParserFactory.class)
public class ContentParserFactory implements IParserFactory, IPlat1Service {

	/** logger */
	private static final Logger LOGGER = LoggerFactory.getLogger(ContentParserFactory.class);
	
	/**
	 * Schema field read by getFormatFromSchema; being static and non-final, reassigning it changes
	 * the lookup for every instance.
	 */
	protected static String FORMAT_KEY = "format";
		
	private ObjectMapper jsonMapper = new ObjectMapper();
		
	public ContentParserFactory() {
		// This inclusion setting affects only writing JSON; in this class the mapper is used only
		// to read trees.
		jsonMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	}
	
	@Override
	public IPlatOneParser<?> getParser(JsonNode node) throws JsonProcessingException, IOException {
		// Throws IllegalArgumentException when the field is missing or unknown; a null node gives
		// a null format, and the next call then returns null.
		ParserFormat format = getFormatFromSchema(node);
		return getParser(node,format);
	}

	@Override
	public IPlatOneParser<?> getParser(JsonNode node, ParserFormat format) {
		// Null input is logged and answered with null instead of an exception, so callers must
		// check the result.
		if (node==null || format == null) {
			LOGGER.warn("Cannot build schema from null JsonNode");
			return null;
		} else {
			return getParserInstance(node,format);
		}
	}
	

	@Override
	public IPlatOneParser<?> getParser(String jsonString) throws JsonProcessingException, IOException {
		// A malformed string raises JsonProcessingException before any format lookup happens.
		JsonNode node = jsonMapper.readTree(jsonString);
		ParserFormat format = getFormatFromSchema(node);
		return getParser(node,format);
	}
		
	@Override
	public IPlatOneParser<?> getParser(String jsonString, ParserFormat format) throws JsonProcessingException, IOException {
		// The given format is used as is; the schema's own "format" field is not consulted and may
		// even be absent.
		JsonNode node = jsonMapper.readTree(jsonString);
		return getParser(node,format);
	}

	@Override
	public IPlatOneParser<?> getParserFromFile(String filePath) throws JsonProcessingException, IOException {
		// A relative path resolves against the process working directory; a missing file makes
		// readTree throw an IOException.
		File schemaFile = new File(filePath);
		JsonNode node = jsonMapper.readTree(schemaFile);
		ParserFormat format = getFormatFromSchema(node);
		return getParser(node,format);
	}

	
	
	@Override
	public IPlatOneParser<?> getParserFromFile(String filePath, ParserFormat format) throws JsonProcessingException, IOException {
		File schemaFile = new File(filePath);
		JsonNode node = jsonMapper.readTree(schemaFile);
		return getParser(node,format);
	}
	
	@Override
	public void initService() throws StartException {

	}

	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("Starting {}", this.getClass());
		try {
			// Exceptions are logged and not rethrown, so activation completes even when the start
			// check fails.
			getUtils().checkStartService(this);
		} catch (Exception e) {
			LOGGER.error("Cannot start {} due to {}", this.getClass(), e.getMessage(), e);
		}
	}

	@Deactivate
	void stop() {
		LOGGER.info("Stopping {}", this.getClass());
		// Unlike start, nothing is caught here, so an exception from checkStopService ends
		// deactivation before the "correctly stopped" log line.
		getUtils().checkStopService(this);
		LOGGER.info("{} correctly stopped", this.getClass());

	}

	private IPlatOneParser<?> getParserInstance(JsonNode node, ParserFormat format) throws IllegalArgumentException {
		try {
			// A null format never gets here through getParser, which filters it out first.
			switch (format) {
	
			case JSON:
				return new JsonParser(node,format);
			case XML:
				return new XmlParser(node,format);
			case CSV:
				return new CsvParser(node,format);
			case CSV_POSITION:
				return new CsvPositionParser(node,format);
			case BINARY:
				return new BinaryParser(node,format);
			case SPLIT_STRING:
				return new SplitStringParser(node,format);
			case PROTOBUF:
				return new ProtobufParser(node,format);
			// Any constant without a case, such as UNKNOWN passed to an explicit-format overload,
			// falls through to here and ends in a null return.
			default:
				LOGGER.error("Unsupported parser format");
				break;
			}

		} catch (Exception e) {
			// Any failure in a parser constructor reaches the caller as an unchecked
			// IllegalArgumentException that wraps the cause, never as null.
			LOGGER.error("Cannot build parser: " + e.getMessage(),e);
			throw new IllegalArgumentException(e);
		}

		// Only the default branch of the switch reaches this return.
		return null;
	}
	
	private ParserFormat getFormatFromSchema(JsonNode schema) throws IllegalArgumentException {
		if (schema != null) {
			// get returns null when the field is absent; asText turns a non-string value such as 5
			// into "5", which then goes through the same lookup.
			JsonNode fmt = schema.get(FORMAT_KEY);
			if (fmt == null)
				throw new IllegalArgumentException("Cannot build schema with undefined format");
			ParserFormat fmt2 = ParserFormat.getFromString(fmt.asText());
			if (fmt2 == ParserFormat.UNKNOWN)
				throw new IllegalArgumentException("Cannot build schema with unknwon format " + fmt.asText());
			return fmt2;
		}
		// A null schema yields a null format instead of an exception.
		return null;

	}
	
	/* DS */

	/** utils */
	private static AtomicReference<IUtils> utils = new AtomicReference<>();

	/**
	 * AT_LEAST_ONE keeps the component unsatisfied until an IUtils exists; DYNAMIC lets bind and
	 * unbind run while it stays active. Which bound service the single reference ends up holding
	 * is decided by DSUtils.setRef.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setUtils(IUtils arg) {
		DSUtils.setRef(LOGGER, utils, arg, IUtils.class, this.getClass());
	}

	void unsetUtils(IUtils arg) {
		DSUtils.removeRef(LOGGER, utils, arg, IUtils.class, this.getClass());
	}

	/**
	 * Public and static, so it can be called without this instance; start and stop also reach
	 * utils through it.
	 */
	public static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);

	}

	/** IJMSFrameParser */
	private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<>();

	/**
	 * Same dynamic, at-least-one binding pattern as IUtils, stored in its own static reference.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setFrameParser(IJMSFrameParser arg) {
		DSUtils.setRef(LOGGER, frameParser, arg, IJMSFrameParser.class, this.getClass());
	}

	void unsetFrameParser(IJMSFrameParser arg) {
		DSUtils.removeRef(LOGGER, frameParser, arg, IJMSFrameParser.class, this.getClass());
	}

	public static IJMSFrameParser getFrameParser() {
		return DSUtils.get(LOGGER, frameParser, true);

	}
	
	/** IByteConverter */
	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<>();

	/**
	 * The byte converter follows the same binding pattern and is shared by every instance through
	 * the static field.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setByteConverter(IByteConverter arg) {
		DSUtils.setRef(LOGGER, byteConverter, arg, IByteConverter.class, this.getClass());
	}

	void unsetByteConverter(IByteConverter arg) {
		DSUtils.removeRef(LOGGER, byteConverter, arg, IByteConverter.class, this.getClass());
	}

	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}
	
	/** IGenCmdFactory */
	private static AtomicReference<IGenCmdFactory> genCmd = new AtomicReference<>();

	/**
	 * Command factory binding; like the others, the component cannot activate until one is
	 * available.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setGenCmdFactory(IGenCmdFactory arg) {
		DSUtils.setRef(LOGGER, genCmd, arg, IGenCmdFactory.class, this.getClass());
	}

	void unsetGenCmdFactory(IGenCmdFactory arg) {
		DSUtils.removeRef(LOGGER, genCmd, arg, IGenCmdFactory.class, this.getClass());
	}

	public static IGenCmdFactory getGenCmdFactory() {
		return DSUtils.get(LOGGER, genCmd, true);
	}
	
	/** IProtobufDeviceMessageParser */
	private static AtomicReference<IProtobufDeviceMessageParser> deviceMessageParser = new AtomicReference<>();

	/**
	 * The protobuf message parser service is bound the same way as the other references.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setProtobufDeviceMessageParser(IProtobufDeviceMessageParser arg) {
		DSUtils.setRef(LOGGER, deviceMessageParser, arg, IProtobufDeviceMessageParser.class, this.getClass());
	}

	void unsetProtobufDeviceMessageParser(IProtobufDeviceMessageParser arg) {
		DSUtils.removeRef(LOGGER, deviceMessageParser, arg, IProtobufDeviceMessageParser.class, this.getClass());
	}

	/**
	 * Static access path, matching the other getters, for code that holds no reference to the
	 * component.
	 */
	public static IProtobufDeviceMessageParser getProtobufDeviceMessageParser() {
		return DSUtils.get(LOGGER, deviceMessageParser, true);
	}
	
}
