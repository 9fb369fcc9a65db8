/*
 * Maps one networkConnector XML element onto typed Java accessors. The element has three optional
 * child elements in the config namespace, each holding a destination list, plus unqualified
 * attributes for a name, a URI, three TTL integers, a destination filter string and several flags.
 * Every accessor locks the shared monitor, checks that this node is still attached to its
 * document, and then reads or writes the backing store by QName, so no element state is kept in
 * fields. Plain getters convert stored text to String, int or boolean, x-getters return the live
 * schema-typed node, and setters look up the node first and create it only when absent.
 */
package com.sap.iotservices.xsd.config.impl;

import com.sap.iotservices.xsd.config.IncludedDestinations;
import com.sap.iotservices.xsd.config.NetworkConnector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML networkConnector(@http://sap.com/iotservices/xsd/config).
 * <p>
 * 
 * This is a complex type.
 */
public class NetworkConnectorImpl extends XmlComplexContentImpl implements NetworkConnector {
	private static final long serialVersionUID = 1L;

	/**
	 * Hands the schema type to the superclass; every accessor below reaches the XML content only
	 * through get_store(), so nothing else needs initialising here.
	 */
	public NetworkConnectorImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Child element names are qualified with the config namespace, so lookups only match children
	 * carrying that namespace; an unqualified child with the same local name is not found by any
	 * accessor here.
	 */
	private static final QName DYNAMICALLYINCLUDEDDESTINATIONS = new QName("http://sap.com/iotservices/xsd/config",
			"dynamicallyIncludedDestinations");
	private static final QName STATICALLYINCLUDEDDESTINATIONS = new QName("http://sap.com/iotservices/xsd/config",
			"staticallyIncludedDestinations");
	/**
	 * The excluded list is cast to the same IncludedDestinations type as the two included lists,
	 * so all three children share one structure and the same casts below.
	 */
	private static final QName EXCLUDEDDESTINATIONS = new QName("http://sap.com/iotservices/xsd/config",
			"excludedDestinations");
	/**
	 * Attribute names use the empty namespace URI, so they match unqualified attributes on the
	 * element; each constant is the only key used by its attribute's get, set, isSet and unset
	 * methods, so changing one changes all of them together.
	 */
	private static final QName NAME = new QName("", "name");
	private static final QName URI = new QName("", "uri");
	private static final QName NETWORKTTL = new QName("", "networkTTL");
	private static final QName MESSAGETTL = new QName("", "messageTTL");
	private static final QName CONSUMERTTL = new QName("", "consumerTTL");
	private static final QName NETWORKCONNECTORSTARTASYNC = new QName("", "networkConnectorStartAsync");
	private static final QName ALWAYSSYNCSEND = new QName("", "alwaysSyncSend");
	private static final QName DESTINATIONFILTER = new QName("", "destinationFilter");
	private static final QName DUPLEX = new QName("", "duplex");
	private static final QName SUPPRESSDUPLICATEQUEUESUBSCRIPTIONS = new QName("",
			"suppressDuplicateQueueSubscriptions");
	private static final QName DECREASENETWORKCONSUMERPRIORITY = new QName("", "decreaseNetworkConsumerPriority");

	@Override
	public IncludedDestinations getDynamicallyIncludedDestinations() {
		// Locking monitor() serialises this call with every other accessor touching the same
		// document, and check_orphaned stops use of a node that has already been removed from its
		// tree.
		synchronized (monitor()) {
			check_orphaned();
			IncludedDestinations target = null;
			// Index 0 selects the first matching child; if addNew was called more than once, the
			// later children are never seen by this getter.
			target = (IncludedDestinations) get_store().find_element_user(DYNAMICALLYINCLUDEDDESTINATIONS, 0);
			if (target == null) {
				// Null here means the child element is absent, not that it is empty.
				return null;
			}
			return target;
		}
	}

	@Override
	public boolean isSetDynamicallyIncludedDestinations() {
		synchronized (monitor()) {
			check_orphaned();
			// Counting rather than finding means this is true for one or more such children and
			// false only for zero.
			return get_store().count_elements(DYNAMICALLYINCLUDEDDESTINATIONS) != 0;
		}
	}

	@Override
	public void setDynamicallyIncludedDestinations(IncludedDestinations dynamicallyIncludedDestinations) {
		synchronized (monitor()) {
			check_orphaned();
			IncludedDestinations target = null;
			// Reusing an existing child keeps the setter from adding duplicates; a new child is
			// appended only when none exists yet.
			target = (IncludedDestinations) get_store().find_element_user(DYNAMICALLYINCLUDEDDESTINATIONS, 0);
			if (target == null) {
				target = (IncludedDestinations) get_store().add_element_user(DYNAMICALLYINCLUDEDDESTINATIONS);
			}
			// set copies the argument's content into the stored child, so later changes to the
			// caller's object do not reach this document.
			target.set(dynamicallyIncludedDestinations);
		}
	}

	@Override
	public IncludedDestinations addNewDynamicallyIncludedDestinations() {
		synchronized (monitor()) {
			check_orphaned();
			IncludedDestinations target = null;
			// Always appends, even when a child of this name exists, and returns the new empty
			// node for filling in place. Example: two calls leave two children, and the getter and
			// setter still act only on the first.
			target = (IncludedDestinations) get_store().add_element_user(DYNAMICALLYINCLUDEDDESTINATIONS);
			return target;
		}
	}

	@Override
	public void unsetDynamicallyIncludedDestinations() {
		synchronized (monitor()) {
			check_orphaned();
			// Removes only the first matching child (index 0); further children added through
			// addNew remain.
			get_store().remove_element(DYNAMICALLYINCLUDEDDESTINATIONS, 0);
		}
	}

	@Override
	public IncludedDestinations getStaticallyIncludedDestinations() {
		synchronized (monitor()) {
			check_orphaned();
			IncludedDestinations target = null;
			// The returned node is live: edits made through it change this document directly,
			// unlike the copy taken by the setter.
			target = (IncludedDestinations) get_store().find_element_user(STATICALLYINCLUDEDDESTINATIONS, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	@Override
	public boolean isSetStaticallyIncludedDestinations() {
		synchronized (monitor()) {
			check_orphaned();
			// Same count-based test as for the dynamic list, keyed by the static element name.
			return get_store().count_elements(STATICALLYINCLUDEDDESTINATIONS) != 0;
		}
	}

	@Override
	public void setStaticallyIncludedDestinations(IncludedDestinations staticallyIncludedDestinations) {
		synchronized (monitor()) {
			check_orphaned();
			IncludedDestinations target = null;
			// Lookup-then-add keeps a single static list child when only the setter is used; the
			// first one found is overwritten.
			target = (IncludedDestinations) get_store().find_element_user(STATICALLYINCLUDEDDESTINATIONS, 0);
			if (target == null) {
				target = (IncludedDestinations) get_store().add_element_user(STATICALLYINCLUDEDDESTINATIONS);
			}
			target.set(staticallyIncludedDestinations);
		}
	}

	@Override
	public IncludedDestinations addNewStaticallyIncludedDestinations() {
		synchronized (monitor()) {
			check_orphaned();
			IncludedDestinations target = null;
			// Appends another static list child regardless of existing ones and hands back the new
			// node.
			target = (IncludedDestinations) get_store().add_element_user(STATICALLYINCLUDEDDESTINATIONS);
			return target;
		}
	}

	@Override
	public void unsetStaticallyIncludedDestinations() {
		synchronized (monitor()) {
			check_orphaned();
			// Only the first static list child is removed.
			get_store().remove_element(STATICALLYINCLUDEDDESTINATIONS, 0);
		}
	}

	@Override
	public IncludedDestinations getExcludedDestinations() {
		synchronized (monitor()) {
			check_orphaned();
			IncludedDestinations target = null;
			// Returns the first excluded list child or null when absent; the returned node edits
			// the document in place.
			target = (IncludedDestinations) get_store().find_element_user(EXCLUDEDDESTINATIONS, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	@Override
	public boolean isSetExcludedDestinations() {
		synchronized (monitor()) {
			check_orphaned();
			// True when at least one excluded list child exists.
			return get_store().count_elements(EXCLUDEDDESTINATIONS) != 0;
		}
	}

	@Override
	public void setExcludedDestinations(IncludedDestinations excludedDestinations) {
		synchronized (monitor()) {
			check_orphaned();
			IncludedDestinations target = null;
			target = (IncludedDestinations) get_store().find_element_user(EXCLUDEDDESTINATIONS, 0);
			if (target == null) {
				target = (IncludedDestinations) get_store().add_element_user(EXCLUDEDDESTINATIONS);
			}
			// Overwrites the content of the first excluded list child, created just above when
			// missing.
			target.set(excludedDestinations);
		}
	}

	@Override
	public IncludedDestinations addNewExcludedDestinations() {
		synchronized (monitor()) {
			check_orphaned();
			IncludedDestinations target = null;
			// Each call adds one more excluded list child.
			target = (IncludedDestinations) get_store().add_element_user(EXCLUDEDDESTINATIONS);
			return target;
		}
	}

	@Override
	public void unsetExcludedDestinations() {
		synchronized (monitor()) {
			check_orphaned();
			// Drops the first excluded list child only.
			get_store().remove_element(EXCLUDEDDESTINATIONS, 0);
		}
	}

	@Override
	public String getName() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// find_attribute_user gives null for an absent attribute, so a null result from
			// getName means the attribute is missing rather than empty.
			target = (SimpleValue) get_store().find_attribute_user(NAME);
			if (target == null) {
				return null;
			}
			// Returns the attribute's text as stored; an empty name="" attribute yields an empty
			// string, not null.
			return target.getStringValue();
		}
	}

	@Override
	public XmlString xgetName() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			// Returns the schema-typed attribute node itself, or null when absent, so callers can
			// validate or edit it in place.
			target = (XmlString) get_store().find_attribute_user(NAME);
			return target;
		}
	}

	@Override
	public boolean isSetName() {
		synchronized (monitor()) {
			check_orphaned();
			// Presence test only; an attribute written with empty text still counts as set.
			return get_store().find_attribute_user(NAME) != null;
		}
	}

	@Override
	public void setName(String name) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// Example: setName("a") on an element without the attribute adds it; a later
			// setName("b") finds it and overwrites, leaving one name attribute.
			target = (SimpleValue) get_store().find_attribute_user(NAME);
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(NAME);
			}
			target.setStringValue(name);
		}
	}

	@Override
	public void xsetName(XmlString name) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_attribute_user(NAME);
			if (target == null) {
				target = (XmlString) get_store().add_attribute_user(NAME);
			}
			// set copies the given XmlString's value into the attribute node instead of keeping
			// the caller's object.
			target.set(name);
		}
	}

	@Override
	public void unsetName() {
		synchronized (monitor()) {
			check_orphaned();
			// After this, getName and xgetName return null and isSetName returns false.
			get_store().remove_attribute(NAME);
		}
	}

	@Override
	public String getUri() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// A missing uri attribute is reported as null, the same way as for name.
			target = (SimpleValue) get_store().find_attribute_user(URI);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	@Override
	public XmlString xgetUri() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			// Live typed node or null when the attribute is absent.
			target = (XmlString) get_store().find_attribute_user(URI);
			return target;
		}
	}

	@Override
	public void setUri(String uri) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// Adds the uri attribute only on first write; later calls replace its text.
			target = (SimpleValue) get_store().find_attribute_user(URI);
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(URI);
			}
			target.setStringValue(uri);
		}
	}

	@Override
	public void xsetUri(XmlString uri) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_attribute_user(URI);
			if (target == null) {
				target = (XmlString) get_store().add_attribute_user(URI);
			}
			// Copies the typed value into the uri attribute, creating it first when needed.
			target.set(uri);
		}
	}

	@Override
	public int getNetworkTTL() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(NETWORKTTL);
			// An absent attribute reads as 0, the same as an explicit networkTTL="0";
			// xgetNetworkTTL returning null is how the two cases differ.
			if (target == null) {
				return 0;
			}
			// getIntValue converts the attribute text, so networkTTL="3" yields 3.
			return target.getIntValue();
		}
	}

	@Override
	public XmlInt xgetNetworkTTL() {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			// Returns the typed node, letting a caller see whether the attribute exists before
			// reading a number.
			target = (XmlInt) get_store().find_attribute_user(NETWORKTTL);
			return target;
		}
	}

	@Override
	public void setNetworkTTL(int networkTTL) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(NETWORKTTL);
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(NETWORKTTL);
			}
			// Stores the int as attribute text; for example setNetworkTTL(5) leaves networkTTL="5"
			// on the element.
			target.setIntValue(networkTTL);
		}
	}

	@Override
	public void xsetNetworkTTL(XmlInt networkTTL) {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_attribute_user(NETWORKTTL);
			if (target == null) {
				target = (XmlInt) get_store().add_attribute_user(NETWORKTTL);
			}
			// Copies the given XmlInt's value into the attribute, adding the attribute first if
			// needed.
			target.set(networkTTL);
		}
	}

	@Override
	public int getMessageTTL() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(MESSAGETTL);
			// Absent messageTTL reads as 0, so use isSetMessageTTL to tell an unset value from a
			// stored 0.
			if (target == null) {
				return 0;
			}
			return target.getIntValue();
		}
	}

	@Override
	public XmlInt xgetMessageTTL() {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_attribute_user(MESSAGETTL);
			return target;
		}
	}

	@Override
	public boolean isSetMessageTTL() {
		synchronized (monitor()) {
			check_orphaned();
			// True only when the attribute node exists, whatever its value.
			return get_store().find_attribute_user(MESSAGETTL) != null;
		}
	}

	@Override
	public void setMessageTTL(int messageTTL) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(MESSAGETTL);
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(MESSAGETTL);
			}
			// Example: setMessageTTL(30) then getMessageTTL() returns 30 and isSetMessageTTL()
			// returns true.
			target.setIntValue(messageTTL);
		}
	}

	@Override
	public void xsetMessageTTL(XmlInt messageTTL) {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_attribute_user(MESSAGETTL);
			if (target == null) {
				target = (XmlInt) get_store().add_attribute_user(MESSAGETTL);
			}
			target.set(messageTTL);
		}
	}

	@Override
	public void unsetMessageTTL() {
		synchronized (monitor()) {
			check_orphaned();
			// Example: after setMessageTTL(30) and then this call, getMessageTTL() returns 0 and
			// isSetMessageTTL() returns false.
			get_store().remove_attribute(MESSAGETTL);
		}
	}

	@Override
	public int getConsumerTTL() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(CONSUMERTTL);
			// Same default as the other TTLs: an absent consumerTTL reads as 0.
			if (target == null) {
				return 0;
			}
			return target.getIntValue();
		}
	}

	@Override
	public XmlInt xgetConsumerTTL() {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_attribute_user(CONSUMERTTL);
			return target;
		}
	}

	@Override
	public boolean isSetConsumerTTL() {
		synchronized (monitor()) {
			check_orphaned();
			// Distinguishes an explicit consumerTTL="0" from no attribute at all.
			return get_store().find_attribute_user(CONSUMERTTL) != null;
		}
	}

	@Override
	public void setConsumerTTL(int consumerTTL) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(CONSUMERTTL);
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(CONSUMERTTL);
			}
			// Creates the attribute on first write, then overwrites its integer text on each later
			// call.
			target.setIntValue(consumerTTL);
		}
	}

	@Override
	public void xsetConsumerTTL(XmlInt consumerTTL) {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_attribute_user(CONSUMERTTL);
			if (target == null) {
				target = (XmlInt) get_store().add_attribute_user(CONSUMERTTL);
			}
			// Copies the typed value into consumerTTL, creating the attribute when missing.
			target.set(consumerTTL);
		}
	}

	@Override
	public void unsetConsumerTTL() {
		synchronized (monitor()) {
			check_orphaned();
			// Removes consumerTTL; the getter then falls back to 0.
			get_store().remove_attribute(CONSUMERTTL);
		}
	}

	@Override
	public boolean getNetworkConnectorStartAsync() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(NETWORKCONNECTORSTARTASYNC);
			// An absent flag reads as false, so false here does not prove the attribute was
			// written; isSetNetworkConnectorStartAsync tells the two apart.
			if (target == null) {
				return false;
			}
			// getBooleanValue converts XML Schema boolean text, where "true" and "1" read as true
			// and "false" and "0" as false.
			return target.getBooleanValue();
		}
	}

	@Override
	public XmlBoolean xgetNetworkConnectorStartAsync() {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_attribute_user(NETWORKCONNECTORSTARTASYNC);
			return target;
		}
	}

	@Override
	public boolean isSetNetworkConnectorStartAsync() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().find_attribute_user(NETWORKCONNECTORSTARTASYNC) != null;
		}
	}

	@Override
	public void setNetworkConnectorStartAsync(boolean networkConnectorStartAsync) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(NETWORKCONNECTORSTARTASYNC);
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(NETWORKCONNECTORSTARTASYNC);
			}
			// Writes the boolean as attribute text, creating the attribute on first use.
			target.setBooleanValue(networkConnectorStartAsync);
		}
	}

	@Override
	public void xsetNetworkConnectorStartAsync(XmlBoolean networkConnectorStartAsync) {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_attribute_user(NETWORKCONNECTORSTARTASYNC);
			if (target == null) {
				target = (XmlBoolean) get_store().add_attribute_user(NETWORKCONNECTORSTARTASYNC);
			}
			target.set(networkConnectorStartAsync);
		}
	}

	@Override
	public void unsetNetworkConnectorStartAsync() {
		synchronized (monitor()) {
			check_orphaned();
			// After removal the getter reports false again, the same as for a never-set flag.
			get_store().remove_attribute(NETWORKCONNECTORSTARTASYNC);
		}
	}

	@Override
	public boolean getAlwaysSyncSend() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(ALWAYSSYNCSEND);
			if (target == null) {
				// Missing alwaysSyncSend reads as false.
				return false;
			}
			return target.getBooleanValue();
		}
	}

	@Override
	public XmlBoolean xgetAlwaysSyncSend() {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_attribute_user(ALWAYSSYNCSEND);
			return target;
		}
	}

	@Override
	public boolean isSetAlwaysSyncSend() {
		synchronized (monitor()) {
			check_orphaned();
			// Presence check that separates an explicit false from an absent attribute.
			return get_store().find_attribute_user(ALWAYSSYNCSEND) != null;
		}
	}

	@Override
	public void setAlwaysSyncSend(boolean alwaysSyncSend) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(ALWAYSSYNCSEND);
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(ALWAYSSYNCSEND);
			}
			// Example: setAlwaysSyncSend(true) then getAlwaysSyncSend() returns true and
			// isSetAlwaysSyncSend() returns true.
			target.setBooleanValue(alwaysSyncSend);
		}
	}

	@Override
	public void xsetAlwaysSyncSend(XmlBoolean alwaysSyncSend) {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_attribute_user(ALWAYSSYNCSEND);
			if (target == null) {
				target = (XmlBoolean) get_store().add_attribute_user(ALWAYSSYNCSEND);
			}
			// Copies the typed boolean into the attribute, adding it first if needed.
			target.set(alwaysSyncSend);
		}
	}

	@Override
	public void unsetAlwaysSyncSend() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_attribute(ALWAYSSYNCSEND);
		}
	}

	@Override
	public String getDestinationFilter() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(DESTINATIONFILTER);
			if (target == null) {
				// An absent filter is reported as null, not as an empty string.
				return null;
			}
			return target.getStringValue();
		}
	}

	@Override
	public XmlString xgetDestinationFilter() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_attribute_user(DESTINATIONFILTER);
			// Live typed node or null when no filter attribute exists.
			return target;
		}
	}

	@Override
	public boolean isSetDestinationFilter() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().find_attribute_user(DESTINATIONFILTER) != null;
		}
	}

	@Override
	public void setDestinationFilter(String destinationFilter) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(DESTINATIONFILTER);
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(DESTINATIONFILTER);
			}
			// Replaces the filter text in place when the attribute already exists, so the element
			// keeps a single destinationFilter attribute.
			target.setStringValue(destinationFilter);
		}
	}

	@Override
	public void xsetDestinationFilter(XmlString destinationFilter) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_attribute_user(DESTINATIONFILTER);
			if (target == null) {
				target = (XmlString) get_store().add_attribute_user(DESTINATIONFILTER);
			}
			target.set(destinationFilter);
		}
	}

	@Override
	public void unsetDestinationFilter() {
		synchronized (monitor()) {
			check_orphaned();
			// Removes the filter; getDestinationFilter then returns null.
			get_store().remove_attribute(DESTINATIONFILTER);
		}
	}

	@Override
	public boolean getDuplex() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(DUPLEX);
			if (target == null) {
				// Missing duplex reads as false.
				return false;
			}
			return target.getBooleanValue();
		}
	}

	@Override
	public XmlBoolean xgetDuplex() {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_attribute_user(DUPLEX);
			return target;
		}
	}

	@Override
	public boolean isSetDuplex() {
		synchronized (monitor()) {
			check_orphaned();
			// True only when a duplex attribute is present on the element.
			return get_store().find_attribute_user(DUPLEX) != null;
		}
	}

	@Override
	public void setDuplex(boolean duplex) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(DUPLEX);
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(DUPLEX);
			}
			// Creates duplex on the first write and then overwrites its value.
			target.setBooleanValue(duplex);
		}
	}

	@Override
	public void xsetDuplex(XmlBoolean duplex) {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_attribute_user(DUPLEX);
			if (target == null) {
				target = (XmlBoolean) get_store().add_attribute_user(DUPLEX);
			}
			target.set(duplex);
		}
	}

	@Override
	public void unsetDuplex() {
		synchronized (monitor()) {
			check_orphaned();
			// Clears duplex so it reads as false and isSetDuplex returns false.
			get_store().remove_attribute(DUPLEX);
		}
	}

	@Override
	public boolean getSuppressDuplicateQueueSubscriptions() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(SUPPRESSDUPLICATEQUEUESUBSCRIPTIONS);
			if (target == null) {
				// Absent suppressDuplicateQueueSubscriptions reads as false.
				return false;
			}
			return target.getBooleanValue();
		}
	}

	@Override
	public XmlBoolean xgetSuppressDuplicateQueueSubscriptions() {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_attribute_user(SUPPRESSDUPLICATEQUEUESUBSCRIPTIONS);
			return target;
		}
	}

	@Override
	public boolean isSetSuppressDuplicateQueueSubscriptions() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().find_attribute_user(SUPPRESSDUPLICATEQUEUESUBSCRIPTIONS) != null;
		}
	}

	@Override
	public void setSuppressDuplicateQueueSubscriptions(boolean suppressDuplicateQueueSubscriptions) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(SUPPRESSDUPLICATEQUEUESUBSCRIPTIONS);
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(SUPPRESSDUPLICATEQUEUESUBSCRIPTIONS);
			}
			// Stores the flag as attribute text, adding the attribute on first use.
			target.setBooleanValue(suppressDuplicateQueueSubscriptions);
		}
	}

	@Override
	public void xsetSuppressDuplicateQueueSubscriptions(XmlBoolean suppressDuplicateQueueSubscriptions) {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_attribute_user(SUPPRESSDUPLICATEQUEUESUBSCRIPTIONS);
			if (target == null) {
				target = (XmlBoolean) get_store().add_attribute_user(SUPPRESSDUPLICATEQUEUESUBSCRIPTIONS);
			}
			target.set(suppressDuplicateQueueSubscriptions);
		}
	}

	@Override
	public void unsetSuppressDuplicateQueueSubscriptions() {
		synchronized (monitor()) {
			check_orphaned();
			// Removes the attribute; the getter returns false afterwards.
			get_store().remove_attribute(SUPPRESSDUPLICATEQUEUESUBSCRIPTIONS);
		}
	}

	@Override
	public boolean getDecreaseNetworkConsumerPriority() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(DECREASENETWORKCONSUMERPRIORITY);
			if (target == null) {
				// Absent decreaseNetworkConsumerPriority reads as false; use the isSet method to
				// detect an explicit false.
				return false;
			}
			return target.getBooleanValue();
		}
	}

	@Override
	public XmlBoolean xgetDecreaseNetworkConsumerPriority() {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_attribute_user(DECREASENETWORKCONSUMERPRIORITY);
			return target;
		}
	}

	@Override
	public boolean isSetDecreaseNetworkConsumerPriority() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().find_attribute_user(DECREASENETWORKCONSUMERPRIORITY) != null;
		}
	}

	@Override
	public void setDecreaseNetworkConsumerPriority(boolean decreaseNetworkConsumerPriority) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(DECREASENETWORKCONSUMERPRIORITY);
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(DECREASENETWORKCONSUMERPRIORITY);
			}
			// Creates the attribute when missing, then writes the boolean.
			target.setBooleanValue(decreaseNetworkConsumerPriority);
		}
	}

	@Override
	public void xsetDecreaseNetworkConsumerPriority(XmlBoolean decreaseNetworkConsumerPriority) {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_attribute_user(DECREASENETWORKCONSUMERPRIORITY);
			if (target == null) {
				target = (XmlBoolean) get_store().add_attribute_user(DECREASENETWORKCONSUMERPRIORITY);
			}
			// Copies the typed boolean into the attribute, creating it first when needed.
			target.set(decreaseNetworkConsumerPriority);
		}
	}

	@Override
	public void unsetDecreaseNetworkConsumerPriority() {
		synchronized (monitor()) {
			check_orphaned();
			// Removes the attribute so the getter falls back to false and
			// isSetDecreaseNetworkConsumerPriority returns false.
			get_store().remove_attribute(DECREASENETWORKCONSUMERPRIORITY);
		}
	}
}
