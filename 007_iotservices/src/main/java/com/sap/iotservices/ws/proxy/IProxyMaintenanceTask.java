package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyMaintenanceTask;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Interfaccia proxy per la codifica delle maintenance tasks utilizzate per configurare su GW
 * eventi periodici di miglioria del funzionamento della rete dei nodi, come ad es. il cambio
 * delle batterie.
 */
@XmlJavaTypeAdapter(ClientProxyMaintenanceTask.Adapter.class)
public interface IProxyMaintenanceTask extends IProxyXMLSerializable, IProxyJSONSerializable {

	public static enum MaintenanceType {
		BATTERY_CHANGE((byte)1),
		MAINTENANCE((byte)2);

		private final byte enumCode;

		private MaintenanceType(final byte enumCode) {
			this.enumCode = enumCode;
		}

		public byte getEnumCode() {
			return enumCode;
		}

		/**
		 * Any code other than 1 or 2, including 0, gives null rather than an exception, so callers
		 * of getMaintenanceType must handle null.
		 */
		public static MaintenanceType fromEnumCode(final byte enumCode) {
			switch (enumCode) {
			case 1: return BATTERY_CHANGE;
			case 2: return MAINTENANCE;
			}
			return null;
		}
	}

	int getMaintenanceID();

	Date getMaintenanceDate();
	void setMaintenanceDate(Date maintenanceDate);

	int getUserID();
	String getUsername();
	/**
	 * User id and username are set together so the two values cannot drift apart through separate
	 * setters.
	 */
	void setUser(int userID, String username);

	int getNodeID();
	/**
	 * Clears the node reference; after this getNodeID can no longer point to a physical node.
	 */
	void unsetNodeID();
	int getNodeNetworkID();
	String getNodeMACAddress();
	/**
	 * The id is an Integer, so null is accepted here, while getNodeID returns a primitive int.
	 */
	void setPhysicalNode(Integer id, int networkID, String macAddress);

	/**
	 * Raw byte form of the type; it may hold a code with no matching constant, which then maps to
	 * a null MaintenanceType.
	 */
	byte getRawMaintenanceType();
	void setRawMaintenanceType(byte maintenanceType);

	MaintenanceType getMaintenanceType();
	void setMaintenanceType(MaintenanceType maintenanceType);
}
