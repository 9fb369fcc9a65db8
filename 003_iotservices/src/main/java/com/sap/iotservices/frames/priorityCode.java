/*
 * Enumerates IPC message priorities 1 to 8, named from Max at 1 down to Min at 8, plus 9 for
 * unknown. It also maps a raw int back to a constant.
 */
package com.sap.iotservices.frames;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lets JAXB marshal this enum as a root element.
 */
@XmlRootElement(name = "priorityCode", namespace = "http://com.sap.iotservices.frames/")

public enum priorityCode {
	
	ipcMsgPrio_Max(1),
	ipcMsgPrio_2(2),
	ipcMsgPrio_3(3),
	ipcMsgPrio_4(4),
	ipcMsgPrio_Normal(5),
	ipcMsgPrio_6(6),
	ipcMsgPrio_7(7),
	ipcMsgPrio_Min(8),
	ipcMsgPrio_Unknown (9),
	;
	
	private int messageCode;

	private priorityCode(int code) {
		this.messageCode = code;
	}

	public int getPriorityCodeAsInt() {
		return messageCode;
	}

	/**
	 * Unlike the other code lookups here, this never returns null: any value outside 1 to 9, such
	 * as 0 or 10, gives ipcMsgPrio_Unknown.
	 */
	public static priorityCode getPriorityCode(int code) {
		for(priorityCode p : priorityCode.values()) {
			if (p.getPriorityCodeAsInt() == code) {
				return p;
			}										
		}
		return ipcMsgPrio_Unknown;
	}
	
}
