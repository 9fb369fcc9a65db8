package com.sap.iotservices.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntFunction;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.exceptions.REBadArgumentsException;

/**
 * String, collection, JSON and paging helpers shared by all parts.
 */
public class Plat1CommonUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(Plat1CommonUtils.class);

	/**
	 * One mapper shared by all callers; it is never reconfigured after creation, so concurrent
	 * reads and writes can use it.
	 */
	private static final ObjectMapper jsonMapper = new ObjectMapper();

	/** page size of getPagedInfo(IntFunction) */
	public static final int DEFAULT_PAGE_SIZE = 100;

	/**
	 * matches() needs the whole address to fit, so one other character such as a space or slash
	 * rejects it. The + rejects an empty address.
	 */
	private static final Pattern PHYSICAL_ADDRESS_PATTERN = Pattern.compile("[\\w\\-.:@]+");

	private Plat1CommonUtils() {}

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static boolean isNullOrEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isNullOrEmpty(Map<?, ?> map) {
		return map == null || map.isEmpty();
	}

	public static boolean isNullOrEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isNullOrWhiteSpace(String str) {
		// trim drops every character up to U+0020, so tabs and newlines alone count as blank.
		return str == null || str.trim().isEmpty();
	}

	/**
	 * True when the collection is null or empty or holds only null or empty elements.
	 */
	public static boolean isDeepNullOrEmpty(Collection<?> collection) {
		if (isNullOrEmpty(collection)) {
			return true;
		}
		for (Object item : collection) {
			// An item counts as empty when it is null, an empty string, or a collection that is
			// itself deep empty. A blank string " " or an empty map makes the result false.
			if (item != null && !(item instanceof String && ((String) item).isEmpty())
					&& !(item instanceof Collection && isDeepNullOrEmpty((Collection<?>) item))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Removes from the start every character of chars, given as the inside of a regex character
	 * class (e.g. "\"'" or "\\[").
	 */
	public static String trimStart(String str, String chars) {
		if (isNullOrEmpty(str) || isNullOrEmpty(chars)) {
			return str;
		}
		// chars goes into the character class as given, so ], \, ^ or - must be escaped by the
		// caller, as in "\\[".
		return str.replaceAll("^[" + chars + "]+", "");
	}

	/**
	 * Removes from the end every character of chars, given as for trimStart.
	 */
	public static String trimEnd(String str, String chars) {
		if (isNullOrEmpty(str) || isNullOrEmpty(chars)) {
			return str;
		}
		return str.replaceAll("[" + chars + "]+$", "");
	}

	/**
	 * Splits at any character of sep; empty tokens are dropped, so "/a//b/" gives [a, b].
	 */
	public static String[] tokenize(String str, String sep) {
		if (str == null) {
			return new String[0];
		}
		// sep is a set of single characters, not a delimiter string: "ab" splits at every a and at
		// every b.
		StringTokenizer tokenizer = new StringTokenizer(str, sep);
		String[] tokens = new String[tokenizer.countTokens()];
		for (int i = 0; i < tokens.length; i++) {
			tokens[i] = tokenizer.nextToken();
		}
		return tokens;
	}

	/**
	 * A modifiable list of the array's items; empty for a null array.
	 */
	public static <T> List<T> toList(T[] array) {
		// Wrapped in an ArrayList because Arrays.asList alone gives a fixed-size list.
		return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
	}

	public static String joinString(Collection<?> items, String sep) {
		if (items == null) {
			return "";
		}
		// String.valueOf turns null items into "null".
		return items.stream().map(String::valueOf).collect(Collectors.joining(sep));
	}

	public static String join(int[] items, String sep) {
		if (items == null) {
			return "";
		}
		return Arrays.stream(items).mapToObj(Integer::toString).collect(Collectors.joining(sep));
	}

	/**
	 * True when both lists hold equal items in the same order; a null list equals an empty one.
	 */
	public static boolean compareLists(List<?> list1, List<?> list2) {
		// Null and empty are made equal here because List.equals alone would tell them apart.
		if (isNullOrEmpty(list1) || isNullOrEmpty(list2)) {
			return isNullOrEmpty(list1) && isNullOrEmpty(list2);
		}
		return list1.equals(list2);
	}

	public static String toJSON(Object obj) {
		try {
			return jsonMapper.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			// Rethrown unchecked, so callers need not handle the Jackson checked exception.
			throw new REBadArgumentsException("Cannot write JSON of " + obj.getClass().getName(), e);
		}
	}

	public static <E> E parseJSON(String json, Class<E> clazz) {
		try {
			return jsonMapper.readValue(json, clazz);
		} catch (IOException e) {
			throw new REBadArgumentsException("Cannot parse JSON as " + clazz.getName(), e);
		}
	}

	/**
	 * A code derived from the name (its hash folded to 16 bits), the same on every run.
	 */
	public static short getShortCodeFromName(String name) {
		// name must not be null. String.hashCode is fixed by the language, so the code is stable
		// across runs and JVMs.
		int hash = name.hashCode();
		// The XOR folds the high half into the low half so both halves count: hash 0x00010002
		// gives 0x0003. Different names can share a code.
		return (short) (hash ^ (hash >>> 16));
	}

	/**
	 * A code derived from the name (its hash), the same on every run.
	 */
	public static int getIntCodeFromName(String name) {
		// Two different names can give the same code.
		return name.hashCode();
	}

	public static String capitalizeFirstLetter(String str) {
		if (isNullOrEmpty(str)) {
			return str;
		}
		// A fixed locale is used instead of the host default, so the result does not change with
		// the machine's locale.
		return str.substring(0, 1).toUpperCase(DefaultConstants.DEFAULT_LOCALE) + str.substring(1);
	}

	/**
	 * A device physical address: letters, digits and _ - . : @ only.
	 */
	public static boolean validatePhysicalAddress(String physicalAddress) {
		return physicalAddress != null && PHYSICAL_ADDRESS_PATTERN.matcher(physicalAddress).matches();
	}

	/**
	 * Adds the partial times (ns) of the types from..to to their statistics: diag[i] holds count,
	 * total, min, max and last. Every com.sap.iotservices.logComputTime calls (never when it is not
	 * positive) the statistics are appended to file.
	 */
	public static void computeStats(long[][] diag, long[] partial, String[] types, String file, int from, int to,
			AtomicInteger logCurrent) {
		// Updates and the read below both lock diag itself, so threads that share one diag array
		// see consistent count, total, min and max.
		synchronized (diag) {
			for (int i = from; i <= to; i++) {
				long[] stats = diag[i];
				stats[0]++;
				stats[1] += partial[i];
				// On the first sample min is set directly. Otherwise a zeroed entry would keep min
				// at 0.
				stats[2] = stats[0] == 1 ? partial[i] : Math.min(stats[2], partial[i]);
				stats[3] = Math.max(stats[3], partial[i]);
				stats[4] = partial[i];
			}
		}
		int logPeriod = FilePathUtils.parseIntSysProperty(VMArgName.com_sap_iotservices_logComputTime);
		// The period is read on every call, so a changed property applies at once. A value of zero
		// or less turns file output off.
		if (logPeriod <= 0 || logCurrent.incrementAndGet() < logPeriod) {
			return;
		}
		// Reset so the next write comes after another logPeriod calls. With 10, calls 10, 20 and
		// 30 write.
		logCurrent.set(0);
		StringBuilder sb = new StringBuilder();
		synchronized (diag) {
			for (int i = from; i <= to; i++) {
				long[] stats = diag[i];
				// avg divides total by count in long arithmetic first, then converts ns to ms.
				// Total 3_500_001 over 2 gives 1_750_000 ns, printed as 1.75.
				sb.append(new java.util.Date()).append(' ').append(types[i])
					.append(": count=").append(stats[0])
					.append(", avgMs=").append(stats[0] == 0 ? 0 : stats[1] / stats[0] / 1_000_000.0)
					.append(", minMs=").append(stats[2] / 1_000_000.0)
					.append(", maxMs=").append(stats[3] / 1_000_000.0)
					.append(", lastMs=").append(stats[4] / 1_000_000.0)
					.append(FilePathUtils.LINE_SEP);
			}
		}
		try {
			File out = new File(file);
			// A bare file name has no parent directory. The mkdirs result is ignored, so a failure
			// shows up as the write's IOException.
			if (out.getParentFile() != null) {
				out.getParentFile().mkdirs();
			}
			Files.write(Paths.get(file), sb.toString().getBytes(StandardCharsets.UTF_8),
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			// Statistics are best effort: a write failure is logged and never reaches the caller.
			LOGGER.warn("Cannot write statistics to {}: {}", file, e.getMessage());
		}
	}

	/**
	 * Fetches pages of DEFAULT_PAGE_SIZE items, pageFn taking the offset, until a page comes back
	 * short.
	 */
	public static <T> List<T> getPagedInfo(IntFunction<List<T>> pageFn) {
		// No retries and no pause between attempts.
		return getPagedInfo(DEFAULT_PAGE_SIZE, pageFn, 0, 0, LOGGER);
	}

	/**
	 * Fetches pages of pageSize items, pageFn taking the offset, until a page comes back short. A
	 * page whose fetch throws is tried again up to retries times, intervalMs apart; then the
	 * exception is thrown.
	 */
	public static <T> List<T> getPagedInfo(int pageSize, IntFunction<List<T>> pageFn, int retries, int intervalMs,
			Logger log) {
		List<T> result = new ArrayList<>();
		int offset = 0;
		while (true) {
			List<T> page = getPage(pageFn, offset, retries, intervalMs, log);
			// A null page is treated as empty and ends the loop.
			if (page == null) {
				page = Collections.emptyList();
			}
			result.addAll(page);
			// A page exactly pageSize long causes one more fetch. 200 items in pages of 100 take
			// three calls, the last one returning empty.
			if (page.isEmpty() || page.size() < pageSize) {
				return result;
			}
			// Only full pages reach this line, so the offset always grows by pageSize.
			offset += page.size();
		}
	}

	private static <T> List<T> getPage(IntFunction<List<T>> pageFn, int offset, int retries, int intervalMs,
			Logger log) {
		// attempt counts failures, so retries 2 allows up to three calls. Only RuntimeException is
		// retried; Errors pass straight through.
		for (int attempt = 0;; attempt++) {
			try {
				return pageFn.apply(offset);
			} catch (RuntimeException e) {
				if (attempt >= retries) {
					throw e;
				}
				log.warn("Cannot get page at offset {} ({}); retry {} of {}", offset, e.getMessage(), attempt + 1,
						retries);
				try {
					Thread.sleep(intervalMs);
				} catch (InterruptedException ie) {
					// Restores the interrupt flag and gives up with the page failure, not the
					// InterruptedException.
					Thread.currentThread().interrupt();
					throw e;
				}
			}
		}
	}

	/**
	 * Applies the escapes that Properties.load undoes, so a key or value written as
	 * "key=value" reads back as written.
	 */
	public static String escapeProperty(String s, boolean isKey) {
		// s must not be null.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				// When read back, these would start a comment, end the key, or act as the escape
				// character itself.
				case '\\': case '=': case ':': case '#': case '!': sb.append('\\').append(c); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				case '\f': sb.append("\\f"); break;
				// A space ends a key, and leading spaces of a value are skipped on load, so only
				// those spaces are escaped.
				case ' ': if (isKey || i == 0) { sb.append('\\'); } sb.append(c); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
