package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.client.ClientProxyRule;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This interface represents the objects of Rules as exchanged with the server.
 */
@XmlJavaTypeAdapter(ClientProxyRule.Adapter.class)
public interface IProxyRule extends IProxyXMLSerializable, IProxyJSONSerializable
{
	/**
	 * Getter for rule name associated to current rule
	 * 
	 * @return rule name for current rule
	 */
	String getName();

	/**
	 * Setter for the rule name associated to current rule
	 * 
	 * @param name rule's name to be set
	 */
	void setName(String name);

	/**
	 * Returns the array of actions started from a given Rule.
	 * 
	 * @return the array of actions started from this rule
	 */
	AlarmProperties.Action[] getActions();

	/**
	 * Returns the current alarm level for current rule.
	 * 
	 * @return alarm level assigned to current rule
	 * 
	 * @see ErrorLevels
	 */
	ErrorLevels getAlarmLevel();

	/**
	 * Sets the current alarm level for current rule.
	 * 
	 * @param alarmLevel {@link ErrorLevels} to be assigned for current rule
	 * 
	 * @see ErrorLevels
	 */
	void setAlarmLevel(ErrorLevels alarmLevel);

	/**
	 * Returns the current error message header of the current Rule
	 * 
	 * @return the error message header
	 */
	String getErrMsgHeader();

	/**
	 * Sets the current error message header of the current Rule
	 * 
	 * @param errMsgHeader error message header to be set.
	 */
	void setErrMsgHeader(String errMsgHeader);

	/**
	 * Returns the error message template of a current Rule.
	 * 
	 * @return the error message template of the current Rule
	 */
	String getErrMsgTemplate();

	/**
	 * Sets the error message template of a current Rule.
	 * 
	 * @param errMsgTemplate the error message template to set
	 */
	void setErrMsgTemplate(String errMsgTemplate);

	/**
	 * Checks if a Rule is active.
	 * 
	 * @return a flag which is true if this rule is active, false otherwise
	 */
	boolean getIsActive();

	/**
	 * Sets this rule as active or not active
	 * 
	 * @param isActive a flag indicating if the current rule is to be set as active or not.
	 */
	void setIsActive(boolean isActive);

	/**
	 * Returns the script content associated to current rule.
	 * 
	 * @return the script content related to this rule
	 */
	String getScriptFile();

	/**
	 * Sets the script content associated to current rule.
	 * 
	 * @param scriptFile the script content related to this rule
	 */
	void setScriptFile(String scriptFile);

	/**
	 * @return the {@link PlatUserLevel} value for this rule
	 */
	PlatUserLevel getUserlevel();

	/**
	 * Returns the user role associated to this rule.
	 * 
	 * @return the user role string related to this rule
	 */
	String getUserRole();

	/**
	 * Sets the user role associated to this rule.
	 * 
	 * @param userRole the user role to be set.
	 */
	void setUserRole(String userRole);

	/**
	 * Returns the ID of the AppGarden which the current rule is related to.
	 * 
	 * @return the destination appgarden id related to this rule
	 */
	int getAppGardenID();

	/**
	 * Sets the ID of the AppGarden which the current rule is related to.
	 * 
	 * @param appgardenID the destination appgarden
	 */
	void setAppGardenID(int appgardenID);
}
