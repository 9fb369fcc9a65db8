/*
 * Collects shared Modbus constants and helpers: parsers that read numeric connection settings from
 * a string property map, the builder of sensor alternate ids, and the coordinator object id list.
 * Each property getter follows the same rule: a null map or a missing key yields -1, otherwise the
 * value is parsed as a decimal int.
 */
package com.sap.iotservices.gateway.protocol.modbus;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.network.node.ObjectId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModbusUtils {
	
	/** The SensorAlternateId separator: ModBusUnitID:RegisterFunction:RegisterOffset. */
	private static final String SENSOR_NAME_SEPARATOR = ":";
	
	/**
	 * The two bounds passed to the frame parser when building the coordinator object id.
	 */
	private static final Integer DISCOVER_NODES_L = 0, DISCOVER_NODES_H = 10;
	
	/**
	 * Used by ModbusDataPollingTask.getInterval when a task's interval is not positive.
	 */
	public static final long DEFAULT_POLLING_INTERVAL 	   = 5000;
	/**
	 * Property keys read by the getters below; each maps to a string holding an integer.
	 */
	public static final String CP_PORT 					   = "CP_Port";
	public static final String CP_UNIT_ID 				   = "CP_UnitId";
	public static final String CP_OFFSET 				   = "CP_Offset";
	public static final String CP_REGISTER 				   = "CP_Register";
	public static final String CP_RANGE 				   = "CP_Range";
	public static final String CP_FUNCTION_MOD 			   = "CP_FunctionMod";
	public static final String CP_WRITE_FUNCTION_MOD	   = "CP_WriteFunctionMod";
	
	public static int getPort(Map<String, String> properties) {
		if (properties == null) {
			// -1 is the only absence marker, so a stored value of "-1" cannot be told apart from a
			// missing key.
			return -1;
		}
		
		String portString = properties.get(CP_PORT);
		if (portString == null) {
			return -1;
		}
		
		// Integer.parseInt throws NumberFormatException for non-numeric or out-of-range text such
		// as "8O" or "3000000000"; the same holds for every getter below.
		return Integer.parseInt(portString);
	}
	
	public static int getRegister(Map<String, String> properties) {
		if (properties == null) {
			return -1;
		}
		
		String registerString = properties.get(CP_REGISTER);
		if (registerString == null) {
			return -1;
		}
		
		return Integer.parseInt(registerString);
	}
	
	public static int getOffset(Map<String, String> properties) {
		if (properties == null) {
			return -1;
		}

		String offsetString = properties.get(CP_OFFSET);
		if (offsetString == null) {
			return -1;
		}

		return Integer.parseInt(offsetString);
	}
	
	public static int getRange(Map<String, String> properties) {
		if (properties == null) {
			return -1;
		}

		String rangeString = properties.get(CP_RANGE);
		if (rangeString == null) {
			return -1;
		}

		return Integer.parseInt(rangeString);
	}
	
	public static int getUnitID(Map<String, String> properties) {
		if (properties == null) {
			return -1;
		}
		
		String unitIdString = properties.get(CP_UNIT_ID);
		if (unitIdString == null) {
			return -1;
		}
		
		return Integer.parseInt(unitIdString);
	}
	
	public static int getFunctionMod(Map<String, String> properties) {
		if (properties == null) {
			return -1;
		}
		
		String functionModString = properties.get(CP_FUNCTION_MOD);
		if (functionModString == null) {
			return -1;
		}
		
		return Integer.parseInt(functionModString);
	}
	
	public static int getWriteFunctionMod(Map<String, String> properties) {
		if (properties == null) {
			return -1;
		}
		
		String writeFunctionModString = properties.get(CP_WRITE_FUNCTION_MOD);
		if (writeFunctionModString == null) {
			return -1;
		}
		
		return Integer.parseInt(writeFunctionModString);
	}

	public static List<ObjectId> getCoordinatorObjectIDs() {
		List<ObjectId> objList = new ArrayList<ObjectId>();
		// Returns a new one-element list on each call, built from the frame parser currently held
		// by DoryStateManager.
		objList.add(DoryStateManager.getFrameParser().getObjID(DISCOVER_NODES_L, DISCOVER_NODES_H));
		return objList;
	}
	
	/**
	 * Builds the sensor alternate id.
	 *
	 * @param unitid the SensorAlternateId unitid part
	 * @param regaddr the SensorAlternateId register function part
	 * @param regoffset the SensorAlternateId register offset part
	 * @return the name
	 */
	public static String buildSensorAddress(int unitid, int regaddr, 
											int regoffset) {
		// Joins the parts with ':' in the UnitID:Function:Offset order, e.g. unit 1, register 3,
		// offset 100 gives "1:3:100".
		StringBuilder name = new StringBuilder();
		name.append(unitid).append(SENSOR_NAME_SEPARATOR)
			.append(regaddr).append(SENSOR_NAME_SEPARATOR)
			.append(regoffset);
		return name.toString();
	}
}
