package com.sap.iotservices.xsd.ws.proxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlDouble;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlFloat;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlShort;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A document containing one physicalNode element.
 *
 * This is a complex type.
 */
public interface PhysicalNodeDocument extends XmlObject {
	
	/**
	 * The schema type is resolved once, when the interface is first initialized, from the compiled
	 * type system found through this interface's own class loader. If that type system is not on
	 * the same class path, initialization fails, and every later use of the interface fails with
	 * it.
	 */
	SchemaType type = (SchemaType) XmlBeans
			.typeSystemForClassLoader(
					PhysicalNodeDocument.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
			.resolveHandle("physicalnode5c82doctype");

	/**
	 * Gets the "physicalNode" element.
	 */
	PhysicalNode getPhysicalNode();

	/**
	 * Sets the "physicalNode" element.
	 */
	void setPhysicalNode(PhysicalNode physicalNode);

	/**
	 * Appends and returns a new empty "physicalNode" element.
	 */
	PhysicalNode addNewPhysicalNode();

	/**
	 * An XML physicalNode.
	 *
	 * This is a complex type.
	 */
	public interface PhysicalNode extends XmlObject {
		/**
		 * This resolves a different handle from the document type above, but inside the same
		 * compiled type system. The element type and the document type therefore have to be loaded
		 * by one class loader, or the handle cannot be found.
		 */
		SchemaType type = (SchemaType) XmlBeans
				.typeSystemForClassLoader(
						PhysicalNode.class.getClassLoader(),
						"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
				.resolveHandle("physicalnode8cadelemtype");

		/**
		 * Gets the "id" element.
		 */
		int getId();

		/**
		 * Gets (as xml) the "id" element.
		 */
		XmlInt xgetId();

		/**
		 * Sets the "id" element.
		 */
		void setId(int id);

		/**
		 * Sets (as xml) the "id" element.
		 */
		void xsetId(XmlInt id);

		/**
		 * Gets the "idNetwork" element.
		 */
		int getIdNetwork();

		/**
		 * Gets (as xml) the "idNetwork" element.
		 */
		XmlInt xgetIdNetwork();

		/**
		 * Sets the "idNetwork" element.
		 */
		void setIdNetwork(int idNetwork);

		/**
		 * Sets (as xml) the "idNetwork" element.
		 */
		void xsetIdNetwork(XmlInt idNetwork);

		/**
		 * Gets the "label" element.
		 */
		String getLabel();

		/**
		 * Gets (as xml) the "label" element.
		 */
		XmlString xgetLabel();

		/**
		 * Sets the "label" element.
		 */
		void setLabel(String label);

		/**
		 * Sets (as xml) the "label" element.
		 */
		void xsetLabel(XmlString label);

		/**
		 * Gets the "netLabel" element.
		 */
		String getNetLabel();

		/**
		 * Gets (as xml) the "netLabel" element.
		 */
		XmlString xgetNetLabel();

		/**
		 * Sets the "netLabel" element.
		 */
		void setNetLabel(String netLabel);

		/**
		 * Sets (as xml) the "netLabel" element.
		 */
		void xsetNetLabel(XmlString netLabel);

		/**
		 * Gets the "macAddress" element.
		 */
		String getMacAddress();

		/**
		 * Gets (as xml) the "macAddress" element.
		 */
		XmlString xgetMacAddress();

		/**
		 * Sets the "macAddress" element.
		 */
		void setMacAddress(String macAddress);

		/**
		 * Sets (as xml) the "macAddress" element.
		 */
		void xsetMacAddress(XmlString macAddress);

		/**
		 * Gets the "nsap" element.
		 */
		String getNsap();

		/**
		 * Gets (as xml) the "nsap" element.
		 */
		XmlString xgetNsap();

		/**
		 * Sets the "nsap" element.
		 */
		void setNsap(String nsap);

		/**
		 * Sets (as xml) the "nsap" element.
		 */
		void xsetNsap(XmlString nsap);

		/**
		 * Gets the "type" element.
		 */
		short getType();

		/**
		 * Gets (as xml) the "type" element.
		 */
		XmlShort xgetType();

		/**
		 * Sets the "type" element.
		 */
		void setType(short type);

		/**
		 * Sets (as xml) the "type" element.
		 */
		void xsetType(XmlShort type);

		/**
		 * Gets the "isOnline" element.
		 */
		boolean getIsOnline();

		/**
		 * Gets (as xml) the "isOnline" element.
		 */
		XmlBoolean xgetIsOnline();

		/**
		 * Sets the "isOnline" element.
		 */
		void setIsOnline(boolean isOnline);

		/**
		 * Sets (as xml) the "isOnline" element.
		 */
		void xsetIsOnline(XmlBoolean isOnline);

		/**
		 * Gets the "lastStatusTime" element.
		 */
		long getLastStatusTime();

		/**
		 * Gets (as xml) the "lastStatusTime" element.
		 */
		XmlLong xgetLastStatusTime();

		/**
		 * True if has "lastStatusTime" element.
		 */
		boolean isSetLastStatusTime();

		/**
		 * Sets the "lastStatusTime" element.
		 */
		void setLastStatusTime(long lastStatusTime);

		/**
		 * Sets (as xml) the "lastStatusTime" element.
		 */
		void xsetLastStatusTime(XmlLong lastStatusTime);

		/**
		 * Unsets the "lastStatusTime" element.
		 */
		void unsetLastStatusTime();

		/**
		 * Gets the "wakeupPolicy" element.
		 */
		short getWakeupPolicy();

		/**
		 * Gets (as xml) the "wakeupPolicy" element.
		 */
		XmlShort xgetWakeupPolicy();

		/**
		 * True if has "wakeupPolicy" element.
		 */
		boolean isSetWakeupPolicy();

		/**
		 * Sets the "wakeupPolicy" element.
		 */
		void setWakeupPolicy(short wakeupPolicy);

		/**
		 * Sets (as xml) the "wakeupPolicy" element.
		 */
		void xsetWakeupPolicy(XmlShort wakeupPolicy);

		/**
		 * Unsets the "wakeupPolicy" element.
		 */
		void unsetWakeupPolicy();

		/**
		 * Gets a List of "availPwrSrc" elements.
		 */
		List<Short> getAvailPwrSrcList();

		/**
		 * Gets array of all "availPwrSrc" elements.
		 */
		short[] getAvailPwrSrcArray();

		/**
		 * Gets ith "availPwrSrc" element.
		 */
		short getAvailPwrSrcArray(int i);

		/**
		 * Gets (as xml) a List of "availPwrSrc" elements.
		 */
		List<XmlShort> xgetAvailPwrSrcList();

		/**
		 * Gets (as xml) array of all "availPwrSrc" elements.
		 */
		XmlShort[] xgetAvailPwrSrcArray();

		/**
		 * Gets (as xml) ith "availPwrSrc" element.
		 */
		XmlShort xgetAvailPwrSrcArray(int i);

		/**
		 * Returns number of "availPwrSrc" element.
		 */
		int sizeOfAvailPwrSrcArray();

		/**
		 * Sets array of all "availPwrSrc" element.
		 */
		void setAvailPwrSrcArray(short[] availPwrSrcArray);

		/**
		 * Sets ith "availPwrSrc" element.
		 */
		void setAvailPwrSrcArray(int i, short availPwrSrc);

		/**
		 * Sets (as xml) array of all "availPwrSrc" element.
		 */
		void xsetAvailPwrSrcArray(XmlShort[] availPwrSrcArray);

		/**
		 * Sets (as xml) ith "availPwrSrc" element.
		 */
		void xsetAvailPwrSrcArray(int i, XmlShort availPwrSrc);

		/**
		 * Inserts the value as the ith "availPwrSrc" element.
		 */
		void insertAvailPwrSrc(int i, short availPwrSrc);

		/**
		 * Appends the value as the last "availPwrSrc" element.
		 */
		void addAvailPwrSrc(short availPwrSrc);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "availPwrSrc" element.
		 */
		XmlShort insertNewAvailPwrSrc(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last "availPwrSrc" element.
		 */
		XmlShort addNewAvailPwrSrc();

		/**
		 * Removes the ith "availPwrSrc" element.
		 */
		void removeAvailPwrSrc(int i);

		/**
		 * Gets the "currentPwrSrc" element.
		 */
		short getCurrentPwrSrc();

		/**
		 * Gets (as xml) the "currentPwrSrc" element.
		 */
		XmlShort xgetCurrentPwrSrc();

		/**
		 * True if has "currentPwrSrc" element.
		 */
		boolean isSetCurrentPwrSrc();

		/**
		 * Sets the "currentPwrSrc" element.
		 */
		void setCurrentPwrSrc(short currentPwrSrc);

		/**
		 * Sets (as xml) the "currentPwrSrc" element.
		 */
		void xsetCurrentPwrSrc(XmlShort currentPwrSrc);

		/**
		 * Unsets the "currentPwrSrc" element.
		 */
		void unsetCurrentPwrSrc();

		/**
		 * Gets the "batteryLevel" element.
		 */
		short getBatteryLevel();

		/**
		 * Gets (as xml) the "batteryLevel" element.
		 */
		XmlShort xgetBatteryLevel();

		/**
		 * True if has "batteryLevel" element.
		 */
		boolean isSetBatteryLevel();

		/**
		 * Sets the "batteryLevel" element.
		 */
		void setBatteryLevel(short batteryLevel);

		/**
		 * Sets (as xml) the "batteryLevel" element.
		 */
		void xsetBatteryLevel(XmlShort batteryLevel);

		/**
		 * Unsets the "batteryLevel" element.
		 */
		void unsetBatteryLevel();

		/**
		 * Gets the "coordX" element.
		 */
		double getCoordX();

		/**
		 * Gets (as xml) the "coordX" element.
		 */
		XmlDouble xgetCoordX();

		/**
		 * True if has "coordX" element.
		 */
		boolean isSetCoordX();

		/**
		 * Sets the "coordX" element.
		 */
		void setCoordX(double coordX);

		/**
		 * Sets (as xml) the "coordX" element.
		 */
		void xsetCoordX(XmlDouble coordX);

		/**
		 * Unsets the "coordX" element.
		 */
		void unsetCoordX();

		/**
		 * Gets the "coordY" element.
		 */
		double getCoordY();

		/**
		 * Gets (as xml) the "coordY" element.
		 */
		XmlDouble xgetCoordY();

		/**
		 * True if has "coordY" element.
		 */
		boolean isSetCoordY();

		/**
		 * Sets the "coordY" element.
		 */
		void setCoordY(double coordY);

		/**
		 * Sets (as xml) the "coordY" element.
		 */
		void xsetCoordY(XmlDouble coordY);

		/**
		 * Unsets the "coordY" element.
		 */
		void unsetCoordY();

		/**
		 * Gets the "coordZ" element.
		 */
		double getCoordZ();

		/**
		 * Gets (as xml) the "coordZ" element.
		 */
		XmlDouble xgetCoordZ();

		/**
		 * True if has "coordZ" element.
		 */
		boolean isSetCoordZ();

		/**
		 * Sets the "coordZ" element.
		 */
		void setCoordZ(double coordZ);

		/**
		 * Sets (as xml) the "coordZ" element.
		 */
		void xsetCoordZ(XmlDouble coordZ);

		/**
		 * Unsets the "coordZ" element.
		 */
		void unsetCoordZ();

		/**
		 * Gets the "absCoordX" element.
		 */
		double getAbsCoordX();

		/**
		 * Gets (as xml) the "absCoordX" element.
		 */
		XmlDouble xgetAbsCoordX();

		/**
		 * True if has "absCoordX" element.
		 */
		boolean isSetAbsCoordX();

		/**
		 * Sets the "absCoordX" element.
		 */
		void setAbsCoordX(double absCoordX);

		/**
		 * Sets (as xml) the "absCoordX" element.
		 */
		void xsetAbsCoordX(XmlDouble absCoordX);

		/**
		 * Unsets the "absCoordX" element.
		 */
		void unsetAbsCoordX();

		/**
		 * Gets the "absCoordY" element.
		 */
		double getAbsCoordY();

		/**
		 * Gets (as xml) the "absCoordY" element.
		 */
		XmlDouble xgetAbsCoordY();

		/**
		 * True if has "absCoordY" element.
		 */
		boolean isSetAbsCoordY();

		/**
		 * Sets the "absCoordY" element.
		 */
		void setAbsCoordY(double absCoordY);

		/**
		 * Sets (as xml) the "absCoordY" element.
		 */
		void xsetAbsCoordY(XmlDouble absCoordY);

		/**
		 * Unsets the "absCoordY" element.
		 */
		void unsetAbsCoordY();

		/**
		 * Gets the "absCoordZ" element.
		 */
		double getAbsCoordZ();

		/**
		 * Gets (as xml) the "absCoordZ" element.
		 */
		XmlDouble xgetAbsCoordZ();

		/**
		 * True if has "absCoordZ" element.
		 */
		boolean isSetAbsCoordZ();

		/**
		 * Sets the "absCoordZ" element.
		 */
		void setAbsCoordZ(double absCoordZ);

		/**
		 * Sets (as xml) the "absCoordZ" element.
		 */
		void xsetAbsCoordZ(XmlDouble absCoordZ);

		/**
		 * Unsets the "absCoordZ" element.
		 */
		void unsetAbsCoordZ();

		/**
		 * Gets the "additionalArgs" element.
		 */
		String getAdditionalArgs();

		/**
		 * Gets (as xml) the "additionalArgs" element.
		 */
		XmlString xgetAdditionalArgs();

		/**
		 * Sets the "additionalArgs" element.
		 */
		void setAdditionalArgs(String additionalArgs);

		/**
		 * Sets (as xml) the "additionalArgs" element.
		 */
		void xsetAdditionalArgs(XmlString additionalArgs);

		/**
		 * Gets the "creation" element.
		 */
		long getCreation();

		/**
		 * Gets (as xml) the "creation" element.
		 */
		XmlLong xgetCreation();

		/**
		 * Sets the "creation" element.
		 */
		void setCreation(long creation);

		/**
		 * Sets (as xml) the "creation" element.
		 */
		void xsetCreation(XmlLong creation);

		/**
		 * Gets the "expectedLifeTime" element.
		 */
		long getExpectedLifeTime();

		/**
		 * Gets (as xml) the "expectedLifeTime" element.
		 */
		XmlLong xgetExpectedLifeTime();

		/**
		 * True if has "expectedLifeTime" element.
		 */
		boolean isSetExpectedLifeTime();

		/**
		 * Sets the "expectedLifeTime" element.
		 */
		void setExpectedLifeTime(long expectedLifeTime);

		/**
		 * Sets (as xml) the "expectedLifeTime" element.
		 */
		void xsetExpectedLifeTime(XmlLong expectedLifeTime);

		/**
		 * Unsets the "expectedLifeTime" element.
		 */
		void unsetExpectedLifeTime();

		/**
		 * Gets the "lastBatteryChange" element.
		 */
		long getLastBatteryChange();

		/**
		 * Gets (as xml) the "lastBatteryChange" element.
		 */
		XmlLong xgetLastBatteryChange();

		/**
		 * True if has "lastBatteryChange" element.
		 */
		boolean isSetLastBatteryChange();

		/**
		 * Sets the "lastBatteryChange" element.
		 */
		void setLastBatteryChange(long lastBatteryChange);

		/**
		 * Sets (as xml) the "lastBatteryChange" element.
		 */
		void xsetLastBatteryChange(XmlLong lastBatteryChange);

		/**
		 * Unsets the "lastBatteryChange" element.
		 */
		void unsetLastBatteryChange();

		/**
		 * Gets the "lastMaintenance" element.
		 */
		long getLastMaintenance();

		/**
		 * Gets (as xml) the "lastMaintenance" element.
		 */
		XmlLong xgetLastMaintenance();

		/**
		 * True if has "lastMaintenance" element.
		 */
		boolean isSetLastMaintenance();

		/**
		 * Sets the "lastMaintenance" element.
		 */
		void setLastMaintenance(long lastMaintenance);

		/**
		 * Sets (as xml) the "lastMaintenance" element.
		 */
		void xsetLastMaintenance(XmlLong lastMaintenance);

		/**
		 * Unsets the "lastMaintenance" element.
		 */
		void unsetLastMaintenance();

		/**
		 * Gets the "lastDataSentTime" element.
		 */
		long getLastDataSentTime();

		/**
		 * Gets (as xml) the "lastDataSentTime" element.
		 */
		XmlLong xgetLastDataSentTime();

		/**
		 * True if has "lastDataSentTime" element.
		 */
		boolean isSetLastDataSentTime();

		/**
		 * Sets the "lastDataSentTime" element.
		 */
		void setLastDataSentTime(long lastDataSentTime);

		/**
		 * Sets (as xml) the "lastDataSentTime" element.
		 */
		void xsetLastDataSentTime(XmlLong lastDataSentTime);

		/**
		 * Unsets the "lastDataSentTime" element.
		 */
		void unsetLastDataSentTime();

		/**
		 * Gets the "protocolType" element.
		 */
		short getProtocolType();

		/**
		 * Gets (as xml) the "protocolType" element.
		 */
		XmlShort xgetProtocolType();

		/**
		 * Sets the "protocolType" element.
		 */
		void setProtocolType(short protocolType);

		/**
		 * Sets (as xml) the "protocolType" element.
		 */
		void xsetProtocolType(XmlShort protocolType);

		/**
		 * Gets the "signalRange" element.
		 */
		float getSignalRange();

		/**
		 * Gets (as xml) the "signalRange" element.
		 */
		XmlFloat xgetSignalRange();

		/**
		 * True if has "signalRange" element.
		 */
		boolean isSetSignalRange();

		/**
		 * Sets the "signalRange" element.
		 */
		void setSignalRange(float signalRange);

		/**
		 * Sets (as xml) the "signalRange" element.
		 */
		void xsetSignalRange(XmlFloat signalRange);

		/**
		 * Unsets the "signalRange" element.
		 */
		void unsetSignalRange();

		/**
		 * Gets the "status" element.
		 */
		short getStatus();

		/**
		 * Gets (as xml) the "status" element.
		 */
		XmlShort xgetStatus();

		/**
		 * Sets the "status" element.
		 */
		void setStatus(short status);

		/**
		 * Sets (as xml) the "status" element.
		 */
		void xsetStatus(XmlShort status);

		/**
		 * Gets the "priority" element.
		 */
		short getPriority();

		/**
		 * Gets (as xml) the "priority" element.
		 */
		XmlShort xgetPriority();

		/**
		 * Sets the "priority" element.
		 */
		void setPriority(short priority);

		/**
		 * Sets (as xml) the "priority" element.
		 */
		void xsetPriority(XmlShort priority);

		/**
		 * Gets the "neverExpires" element.
		 */
		boolean getNeverExpires();

		/**
		 * Gets (as xml) the "neverExpires" element.
		 */
		XmlBoolean xgetNeverExpires();

		/**
		 * True if has "neverExpires" element.
		 */
		boolean isSetNeverExpires();

		/**
		 * Sets the "neverExpires" element.
		 */
		void setNeverExpires(boolean neverExpires);

		/**
		 * Sets (as xml) the "neverExpires" element.
		 */
		void xsetNeverExpires(XmlBoolean neverExpires);

		/**
		 * Unsets the "neverExpires" element.
		 */
		void unsetNeverExpires();

		/**
		 * Gets the "retries" element.
		 */
		int getRetries();

		/**
		 * Gets (as xml) the "retries" element.
		 */
		XmlInt xgetRetries();

		/**
		 * True if has "retries" element.
		 */
		boolean isSetRetries();

		/**
		 * Sets the "retries" element.
		 */
		void setRetries(int retries);

		/**
		 * Sets (as xml) the "retries" element.
		 */
		void xsetRetries(XmlInt retries);

		/**
		 * Unsets the "retries" element.
		 */
		void unsetRetries();

		/**
		 * Gets the "timeout" element.
		 */
		long getTimeout();

		/**
		 * Gets (as xml) the "timeout" element.
		 */
		XmlLong xgetTimeout();

		/**
		 * True if has "timeout" element.
		 */
		boolean isSetTimeout();

		/**
		 * Sets the "timeout" element.
		 */
		void setTimeout(long timeout);

		/**
		 * Sets (as xml) the "timeout" element.
		 */
		void xsetTimeout(XmlLong timeout);

		/**
		 * Unsets the "timeout" element.
		 */
		void unsetTimeout();

		/**
		 * Gets the "tenantId" element.
		 */
		int getTenantId();

		/**
		 * Gets (as xml) the "tenantId" element.
		 */
		XmlInt xgetTenantId();

		/**
		 * True if has "tenantId" element.
		 */
		boolean isSetTenantId();

		/**
		 * Sets the "tenantId" element.
		 */
		void setTenantId(int tenantId);

		/**
		 * Sets (as xml) the "tenantId" element.
		 */
		void xsetTenantId(XmlInt tenantId);

		/**
		 * Unsets the "tenantId" element.
		 */
		void unsetTenantId();

		/**
		 * Gets the "creatorId" element.
		 */
		int getCreatorId();

		/**
		 * Gets (as xml) the "creatorId" element.
		 */
		XmlInt xgetCreatorId();

		/**
		 * True if has "creatorId" element.
		 */
		boolean isSetCreatorId();

		/**
		 * Sets the "creatorId" element.
		 */
		void setCreatorId(int creatorId);

		/**
		 * Sets (as xml) the "creatorId" element.
		 */
		void xsetCreatorId(XmlInt creatorId);

		/**
		 * Unsets the "creatorId" element.
		 */
		void unsetCreatorId();

		/**
		 * A factory class with static methods for creating instances of this
		 * type.
		 */
		public static final class Factory {
			/**
			 * This creates an empty element of the nested type on its own, not wrapped in a
			 * document. Use PhysicalNodeDocument.Factory when the result must serialize with the
			 * physicalNode root element.
			 */
			public static PhysicalNode newInstance() {
				// The context type loader is taken from the calling thread at call time, not from
				// the loader used to resolve the type. Code running under a different context
				// class loader can still create instances, because the type object itself is
				// passed in.
				return (PhysicalNode) XmlBeans.getContextTypeLoader()
						.newInstance(PhysicalNode.type, null);
			}

			/**
			 * The options, such as a document element name or validation settings, are handed on
			 * unchanged. Passing null behaves like the no-argument form above.
			 */
			public static PhysicalNode newInstance(XmlOptions options) {
				return (PhysicalNode) XmlBeans.getContextTypeLoader()
						.newInstance(PhysicalNode.type, options);
			}

			/**
			 * The private constructor prevents instantiation; all creation goes through the static
			 * methods.
			 */
			private Factory() {
			} // No instance of this class allowed
		}
	}

	/**
	 * A factory class with static methods for creating instances of this type.
	 */
	public static final class Factory {
		/**
		 * This creates an empty document with no physicalNode child yet. Call addNewPhysicalNode
		 * before setting fields, or getPhysicalNode returns nothing to work on.
		 */
		public static PhysicalNodeDocument newInstance() {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader()
					.newInstance(PhysicalNodeDocument.type, null);
		}

		/**
		 * Same as above, but the options are passed through to the loader. A null here is the same
		 * as calling the no-argument form.
		 */
		public static PhysicalNodeDocument newInstance(XmlOptions options) {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader()
					.newInstance(PhysicalNodeDocument.type, options);
		}

		/** @param xmlAsString the string value to parse */
		public static PhysicalNodeDocument parse(String xmlAsString)
				throws XmlException {
			// The string is parsed as a complete XML document and checked against the document
			// type. Input whose root element does not match that type is rejected with
			// XmlException rather than returned as a generic object.
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, PhysicalNodeDocument.type, null);
		}

		/**
		 * The options can change how parsing works, for example by replacing the document element
		 * or loading line numbers. The document type is still enforced.
		 */
		public static PhysicalNodeDocument parse(String xmlAsString,
				XmlOptions options) throws XmlException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, PhysicalNodeDocument.type, options);
		}

		/** @param file the file from which to load an xml document */
		public static PhysicalNodeDocument parse(File file)
				throws XmlException, IOException {
			// The file is read in full. Failures while reading surface as IOException, while
			// content that does not fit the schema surfaces as XmlException.
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					file, PhysicalNodeDocument.type, null);
		}

		/**
		 * The same as the file parse above, but the options are applied while loading.
		 */
		public static PhysicalNodeDocument parse(File file, XmlOptions options)
				throws XmlException, IOException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					file, PhysicalNodeDocument.type, options);
		}

		/**
		 * The URL is opened and read by the loader. Network or access failures appear as
		 * IOException.
		 */
		public static PhysicalNodeDocument parse(URL u) throws XmlException,
				IOException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					u, PhysicalNodeDocument.type, null);
		}

		/**
		 * The same as the URL parse above, but with parse options.
		 */
		public static PhysicalNodeDocument parse(URL u, XmlOptions options)
				throws XmlException, IOException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					u, PhysicalNodeDocument.type, options);
		}

		/**
		 * The character encoding is detected from the stream itself, since no reader supplies
		 * decoded characters. Closing the stream is left to the caller.
		 */
		public static PhysicalNodeDocument parse(InputStream is)
				throws XmlException, IOException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					is, PhysicalNodeDocument.type, null);
		}

		/**
		 * The same as the stream parse above, but with options. The caller still owns the stream.
		 */
		public static PhysicalNodeDocument parse(InputStream is,
				XmlOptions options) throws XmlException, IOException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					is, PhysicalNodeDocument.type, options);
		}

		/**
		 * The characters are already decoded here, so any encoding declared inside the XML is not
		 * used to decode them. Closing the reader is left to the caller.
		 */
		public static PhysicalNodeDocument parse(Reader r) throws XmlException,
				IOException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					r, PhysicalNodeDocument.type, null);
		}

		/**
		 * The same as the reader parse above, but with parse options.
		 */
		public static PhysicalNodeDocument parse(Reader r, XmlOptions options)
				throws XmlException, IOException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					r, PhysicalNodeDocument.type, options);
		}

		/**
		 * This reads from the current position of the StAX reader, so the reader must be
		 * positioned at or before the document or element that should be parsed.
		 */
		public static PhysicalNodeDocument parse(XMLStreamReader sr)
				throws XmlException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					sr, PhysicalNodeDocument.type, null);
		}

		/**
		 * The same as the StAX parse above, but with options.
		 */
		public static PhysicalNodeDocument parse(XMLStreamReader sr,
				XmlOptions options) throws XmlException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					sr, PhysicalNodeDocument.type, options);
		}

		/**
		 * The DOM node is copied into a new XmlBeans store, so later changes to the node are not
		 * reflected in the result.
		 */
		public static PhysicalNodeDocument parse(Node node) throws XmlException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					node, PhysicalNodeDocument.type, null);
		}

		/**
		 * The same as the DOM parse above, but with options applied while copying.
		 */
		public static PhysicalNodeDocument parse(Node node, XmlOptions options)
				throws XmlException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					node, PhysicalNodeDocument.type, options);
		}

		/**
		 * This uses the older XMLInputStream interface from the XmlBeans stream package, which is
		 * why XMLStreamException appears in addition to XmlException.
		 */
		public static PhysicalNodeDocument parse(XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					xis, PhysicalNodeDocument.type, null);
		}

		/**
		 * The same as the XMLInputStream parse above, but with options.
		 */
		public static PhysicalNodeDocument parse(XMLInputStream xis,
				XmlOptions options) throws XmlException, XMLStreamException {
			return (PhysicalNodeDocument) XmlBeans.getContextTypeLoader().parse(
					xis, PhysicalNodeDocument.type, options);
		}

		/**
		 * Rather than building an object, this wraps the stream so that events are checked against
		 * the document type as they are read. Validation errors appear while the wrapper is
		 * consumed, not when this method returns.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
					xis, PhysicalNodeDocument.type, null);
		}

		/**
		 * The same as the validating wrapper above, but with options passed to the validator.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis, XmlOptions options) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
					xis, PhysicalNodeDocument.type, options);
		}

		/**
		 * The private constructor means the factory is used only through its static methods.
		 */
		private Factory() {
		} // No instance of this class allowed
	}

}
