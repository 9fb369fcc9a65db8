package com.sap.iotservices.gateway.parser.factory.objects.parsers;

import com.sap.iotservices.gateway.parser.factory.objects.basic.SchemaBean;

import java.util.Date;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Reads the time of a measure: with the timestampFormat of the schema node, a Joda-Time pattern
 * (read as UTC when the pattern has no zone); without it, an integer is epoch milliseconds and
 * any other text is ISO-8601, e.g. "2023-05-31T14:48:16.757Z".
 */
public class TimestampParser implements IResourceParser<Object, Date> {

	@Override
	public Date parse(Object value, SchemaBean bean) {
		// A null bean or a node without timestampFormat falls back to the epoch / ISO-8601 rules
		// of parse(String).
		String pattern = bean == null ? null : bean.getTimestampFormat();
		if (pattern == null) {
			return parse(value.toString());
		}
		// The text is trimmed first; text that does not fit the pattern throws
		// IllegalArgumentException.
		return DateTimeFormat.forPattern(pattern).withZoneUTC().parseDateTime(value.toString().trim()).toDate();
	}

	@Override
	public Date parse(String value) {
		String text = value.trim();
		// Only an optional minus and digits count as epoch milliseconds, so "-5" is 5 ms before
		// the epoch and "1.5e3" goes to the ISO parser and fails there.
		if (text.matches("-?\\d+")) {
			return new Date(Long.parseLong(text));
		}
		return ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(text).toDate();
	}

	@Override
	public Date[] parseArray(String[] values, SchemaBean bean) {
		Date[] result = new Date[values.length];
		for (int i = 0; i < values.length; i++) {
			// Each sample goes through the bean, so the node's timestampFormat applies to arrays
			// too.
			result[i] = values[i] == null ? null : parse(values[i], bean);
		}
		return result;
	}
}
