package com.sap.iotservices.ws.info;

import com.sap.iotservices.utils.Plat1Enum;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Field access puts the numeric code in the XML element, not the constant name.
 */
@XmlRootElement(name = "OperationStatus", namespace = "http://com.sap.iotservices.ws.info/")
@XmlAccessorType(XmlAccessType.FIELD)
public enum OperationStatus implements Plat1Enum {

	/**
	 * Each constant is code, may send data, may receive commands; only fullyFunctional allows
	 * both.
	 */
	unknown		(0x00000000,	false,	false),
	fullyFunctional	(0x00000001,	true,	true),
	/**
	 * Code 3 differs from fullyFunctional's 1; get matches on the exact code, so these values must
	 * stay distinct.
	 */
	notFunctional   (0x00000003,   	false,	false),
	disconnected   (0x00000100,   	false,	false),
	/**
	 * Commissioning accepts commands but does not send data.
	 */
	commissioning   (0x00000200,   	false,	true),
	pending   	(0x00000500,	false,	false);

	@XmlElement private long code;

	/** flag true when sending the related data is on */
	private final boolean allowedToSendData;

	/** flag true when receiving the related commands is on */
	private final boolean allowedToReceiveCommands;


	private OperationStatus(long code, boolean sendData, boolean receiveCmds)
	{
		this.code = code;
		this.allowedToSendData = sendData;
		this.allowedToReceiveCommands = receiveCmds;
	}


	@Override
	public long getCode() {
		return code;
	}

	/**
	 * Lookup {@link OperationStatus} by code.
	 *
	 * @param code the value to lookup
	 *
	 * @return the status or unknown if no status match the given value.
	 */
	public static OperationStatus get(long code){
		// Unmatched codes map to unknown, whose flags deny both sending and receiving.
		return Plat1Enum.Util.get(code, OperationStatus.class, unknown);
	}

	/**
	 * @return the allowedToSendData
	 */
	public boolean isAllowedToSendData() {
		return allowedToSendData;
	}

	/**
	 * @return the allowedToReceiveCommands
	 */
	public boolean isAllowedToReceiveCommands() {
		return allowedToReceiveCommands;
	}

}
