package com.sap.iotservices.gateway.parser.manager.impl;

import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.manager.objects.CommandKey;
import com.sap.iotservices.gateway.parser.manager.objects.FinderData;
import com.sap.iotservices.gateway.parser.manager.objects.SchemaKey;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The parsers by schema key, with the finder of their message type, and the encoders by command
 * key. A key added again replaces what it had.
 */
public class ParserStore {

	/**
	 * The two maps are written one after the other, not together, so a reader between the two
	 * steps can see a parser with no finder, or a finder with no parser.
	 */
	private final Map<SchemaKey, IPlatOneParser<?>> parsers = new ConcurrentHashMap<>();
	private final Map<SchemaKey, FinderData> finders = new ConcurrentHashMap<>();
	private final Map<CommandKey, IPlatOneParser<?>> encoders = new ConcurrentHashMap<>();

	/**
	 * @param finder how the message type of the parser is found in a message; null if it is not
	 */
	public void putParser(SchemaKey key, IPlatOneParser<?> parser, FinderData finder) {
		parsers.put(key, parser);
		// A null finder removes the old one, so a parser put again without a finder no longer
		// shows up in getMessageTypeFinders.
		if (finder != null) {
			finders.put(key, finder);
		} else {
			finders.remove(key);
		}
	}

	public void removeParser(SchemaKey key) {
		parsers.remove(key);
		finders.remove(key);
	}

	public IPlatOneParser<?> getParser(SchemaKey key) {
		return parsers.get(key);
	}

	public void putCommand(CommandKey key, IPlatOneParser<?> encoder) {
		encoders.put(key, encoder);
	}

	public IPlatOneParser<?> getEncoder(CommandKey key) {
		return encoders.get(key);
	}

	/**
	 * The distinct finders of the parsers, by format priority (JSON pointers first). A set kept in
	 * that order rather than a sorted set, since finders of one format compare as equal.
	 */
	public Set<FinderData> getMessageTypeFinders() {
		// The set keeps the sorted order and drops finders equal by equals. Finders that merely
		// compare as equal are all kept.
		return finders.values().stream().sorted(Comparator.naturalOrder())
				.collect(Collectors.toCollection(LinkedHashSet::new));
	}
}
