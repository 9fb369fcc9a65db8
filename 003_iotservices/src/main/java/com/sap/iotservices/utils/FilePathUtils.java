package com.sap.iotservices.utils;

import java.io.File;
import java.nio.file.Paths;
import java.util.function.Function;

import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runtime role flags, working folders and system property parsing. The flags and folders are read
 * once, when the class loads; the parse methods read the property at each call and fall back to
 * the value stored in VMArgName when the property is unset or unparsable.
 */
public class FilePathUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(FilePathUtils.class);

	private FilePathUtils() {}

	public static final String LINE_SEP = System.lineSeparator();

	/**
	 * The value is read once at class load, so a later change of user.dir moves none of the paths
	 * below.
	 */
	public static final String USER_DIR = System.getProperty("user.dir");

	/** config folder, relative to the working directory */
	public static final String CONFIG_PATH = "config" + File.separator;

	/** config folder, absolute */
	public static final String TOTAL_CONFIG_PATH = USER_DIR + File.separator + CONFIG_PATH;

	public static final String TOTAL_PUBLIC_PAGES_PATH = USER_DIR + File.separator + "public" + File.separator;

	public static final String ABSOLUTE_SWAGGER_PATH = USER_DIR + File.separator + "swagger" + File.separator;

	/**
	 * The path ends with the separator, so file names append directly. For example, user.dir
	 * /opt/app gives /opt/app/config/certificates/amq/.
	 */
	public static final String AMQ_CERTIFICATES_FOLDER = TOTAL_CONFIG_PATH + "certificates" + File.separator + "amq" + File.separator;

	/** null when com.brivavio.plat1.hazelcastConfigFile is unset */
	public static final String HAZELCAST_CONFIG_FILE = emptyToNull(parseStringSysProperty(VMArgName.com_brivavio_plat1_hazelcastConfigFile));

	/** the gateway flavour (GatewayVer), naming the gatewayBundle of config.xml */
	public static final String DORY_VER = parseStringSysProperty(VMArgName.GatewayVer);

	/**
	 * When the property is unparsable, the VMArgName value is used. If that fails too, the
	 * exception stops the class from loading.
	 */
	public static final int plat1ID = parseIntSysProperty(VMArgName.com_brivavio_plat1_ID);

	/** the program runs as a gateway (Dory) */
	public static final boolean isDory = readSysProperty(VMArgName.com_brivavio_plat1_doryBoot);

	/** the program runs as the core (Velocity) */
	public static final boolean isVelocity = readSysProperty(VMArgName.com_sap_iotservices);

	/** the program runs on the platform side, i.e. not as a gateway */
	public static final boolean isPlatone = !isDory;

	/**
	 * Like the flags above, this is fixed at class load; properties set later are not seen.
	 */
	public static final boolean isDispatcher = readSysProperty(VMArgName.com_brivavio_plat1_dispatcher);

	public static final boolean isMirroredService = readSysProperty(VMArgName.com_brivavio_plat1_mirrored);

	public static final boolean isCXFLogginEnabled = readSysProperty(VMArgName.com_brivavio_plat1_loggingCXF);

	public static final boolean isMynima = readSysProperty(VMArgName.com_brivavio_plat1_mynima);

	public static final boolean isBrokersa = readSysProperty(VMArgName.com_brivavio_plat1_standalonebroker);

	public static final boolean isHonorKeepAliveDisabled = readSysProperty(VMArgName.com_brivavio_plat1_honorKeepAliveDisabled);

	/** the classes are loaded by an OSGi framework */
	public static final boolean isOsgi = FrameworkUtil.getBundle(FilePathUtils.class) != null;

	/**
	 * This is the same flag as isVelocity.
	 */
	public static boolean isCore() {
		return isVelocity;
	}

	/**
	 * True only when the property is set to the value stored in VMArgName.
	 */
	public static boolean readSysProperty(VMArgName arg) {
		return VMArgName.isCurrentSystemValueOf(arg, arg.getValueToMatch());
	}

	/**
	 * The property value, or the value stored in VMArgName when unset.
	 */
	public static String parseStringSysProperty(VMArgName arg) {
		String value = VMArgName.getCurrentSystemValueOf(arg);
		// An empty value counts as set and is returned as it is.
		return value != null ? value : arg.getValueToMatch();
	}

	public static boolean parseBooleanSysProperty(VMArgName arg) {
		// Anything but "true", in any case, gives false.
		return Boolean.parseBoolean(parseStringSysProperty(arg));
	}

	public static int parseIntSysProperty(VMArgName arg) {
		return parseNumber(arg, Integer::valueOf);
	}

	public static long parseLongSysProperty(VMArgName arg) {
		return parseNumber(arg, Long::valueOf);
	}

	private static <N> N parseNumber(VMArgName arg, Function<String, N> parser) {
		String value = parseStringSysProperty(arg);
		try {
			// The value is trimmed, so " 42 " parses as 42.
			return parser.apply(value.trim());
		} catch (NumberFormatException e) {
			LOGGER.warn("Invalid value {} for {}; using {}", value, arg.getProperty(), arg.getValueToMatch());
			// The fallback is parsed untrimmed, and its exception is not caught.
			return parser.apply(arg.getValueToMatch());
		}
	}

	/**
	 * Returns the path in normal form: redundant separators and "." or ".." segments removed.
	 */
	public static String sanitizePath(String path) {
		if (path == null) {
			return null;
		}
		// The path is neither made absolute nor checked against links. For example, "a/../../b"
		// gives "../b". Characters the file system refuses make Paths.get throw.
		return Paths.get(path).normalize().toString();
	}

	private static String emptyToNull(String value) {
		return Plat1CommonUtils.isNullOrEmpty(value) ? null : value;
	}
}
