/*
 * Models an alarm raised through a node event, carrying a severity, a name and description, the
 * actions to take, the notifier that raised it, an alarm id and the user level and role to notify.
 * The rule constructor fixes the notifier to a platform rule, while the notifier constructors
 * derive ruleID from whatever notifier they get. The byte-content constructors set no alarm field,
 * and setErrorValues overwrites all of them with placeholders that mark the alarm as corrupted.
 * equals compares alarms by content rather than identity.
 */
package com.sap.iotservices.network.node.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;

import java.util.Arrays;
import java.util.Objects;

/**
 * This abstract class represents all alarms which can be issued from a node within a sensor network.
 */
public abstract class AlarmEvent extends NodeEvent 
{
	/**
	 * Severity of the alarm; equals compares it with ==.
	 */
	protected ErrorLevels level;
	protected String name;
	protected String descr;
	/**
	 * Actions to run for the alarm, kept by reference, so getAction and setAction share the array
	 * with their callers.
	 */
	protected AlarmProperties.Action[] action;
	/**
	 * Id of the raising rule, or -1 when the notifier is not a platform rule or the alarm holds
	 * placeholder values.
	 */
	protected int ruleID;

	/**
	 * Kind of object that raised the alarm; with notifierID it names the notifier, and platRule
	 * makes notifierID a rule id.
	 */
	protected ProxyObjType notifierType;
	protected long notifierID;
	protected int alarmID;
	/**
	 * Both notify fields stay null after the rule-only and byte-content constructors, which equals
	 * tolerates through Objects.equals.
	 */
	protected PlatUserLevel notifyUserLevel;
	protected String notifyUserRole;
    
    /**
     * Rule-raised alarm: the notifier is the platform rule with the same id, while the source and
     * notify fields stay unset.
     */
    public AlarmEvent(eventCode eventType, int ruleID, ErrorLevels level, AlarmProperties.Action[] actions, String name, String descr, int alarmID)
    {
        super(eventType);
        this.level = level;
        this.name = name;
        this.descr = descr;
        this.action = actions;
        this.ruleID = ruleID;
        this.alarmID = alarmID;
        this.notifierType = ProxyObjType.platRule;
        this.notifierID = ruleID;
    }

    /**
     * Alarm from any notifier, with its source object; ruleID is filled only when the notifier is
     * a platform rule.
     */
    public AlarmEvent(eventCode eventType, ProxyObjType notifierType, long notifierID, ErrorLevels level, AlarmProperties.Action[] actions, String name, String descr, int alarmID, ProxyObjType sourceType, long sourceID) {
        super(eventType);
        this.level = level;
        this.name = name;
        this.descr = descr;
        this.action = actions;
        this.alarmID = alarmID;
        this.notifierType = notifierType;
        this.notifierID = notifierID;
        this.sourceType = sourceType;
        this.sourceID = sourceID;
        // Example: notifier platRule with id 42 gives ruleID 42, any other notifier type gives -1;
        // the cast keeps only the low 32 bits, so an id of 4294967338 also becomes 42.
        if (ProxyObjType.platRule.equals(notifierType)) {
        	this.ruleID = (int) notifierID;
        } else {
        	this.ruleID = -1;
        }
    }

    /**
     * Same as the constructor above, plus the user level and role to notify.
     */
    public AlarmEvent(eventCode eventType, ProxyObjType notifierType, long notifierID, ErrorLevels level, AlarmProperties.Action[] actions, String name, String descr, int alarmID, ProxyObjType sourceType, long sourceID, PlatUserLevel notifyUserLevel, String notifyUserRole) {
        super(eventType);
        this.level = level;
        this.name = name;
        this.descr = descr;
        this.action = actions;
        this.alarmID = alarmID;
        this.notifierType = notifierType;
        this.notifierID = notifierID;
        this.sourceType = sourceType;
        this.sourceID = sourceID;
        if (ProxyObjType.platRule.equals(notifierType)) {
            this.ruleID = (int) notifierID;
        } else {
            this.ruleID = -1;
        }
        this.notifyUserLevel = notifyUserLevel;
        this.notifyUserRole = notifyUserRole;
    }

    /**
     * Starts from an empty content array, so every alarm field keeps its default until set.
     */
    public AlarmEvent(eventCode ec)
    {
        this(ec, new byte[0]);
    }
    
    /**
     * Hands the raw content to the event base; no alarm field is set here, so subclasses must
     * assign them or call setErrorValues.
     */
    public AlarmEvent(eventCode ec, byte[] content) 
    {
        super(ec, content);
    }

    /**
     * Overwrites every alarm field, including the inherited source fields, with placeholders: info
     * level, name "???", a single none action, -1 for each id, unknown object types, and
     * notification to SUPERADMIN with role "*".
     */
    protected void setErrorValues()
    {
    	this.level = ErrorLevels.info;
        this.name = "???";
        this.descr = "This alarm is corrupted!";
        this.action = new AlarmProperties.Action[] {AlarmProperties.Action.none};
        this.ruleID = -1;
        this.notifierType = ProxyObjType.unknown;
        this.notifierID = -1L;
        this.alarmID = -1;
        this.sourceType = ProxyObjType.unknown;
        this.sourceID = -1L;
        this.notifyUserLevel = PlatUserLevel.SUPERADMIN;
        this.notifyUserRole = "*";
    }

	public ErrorLevels getLevel() {
		return level;
	}

	public void setLevel(ErrorLevels level) {
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	/**
	 * Returns the stored array itself; changing its elements changes this alarm.
	 */
	public AlarmProperties.Action[] getAction() {
		return action;
	}

	public int getRuleId() 
	{
		return ruleID;
	}

	public int getAlarmID() {
		return alarmID;
	}

	/**
	 * This overload of getRuleId stores the given value as ruleID and returns nothing.
	 */
	public void getRuleId(int ruleID) 
	{
		this.ruleID = ruleID;
	}

	public ProxyObjType getNotifierType() {
		return notifierType;
	}

	public void setNotifierType(ProxyObjType notifierType) {
		this.notifierType = notifierType;
	}

	public long getNotifierID() {
		return notifierID;
	}

	public void setNotifierID(long notifierID) {
		this.notifierID = notifierID;
	}
	
	public PlatUserLevel getNotifyUserLevel() {
        return notifyUserLevel;
    }

    public void setNotifyUserLevel(PlatUserLevel notifyUserLevel) {
        this.notifyUserLevel = notifyUserLevel;
    }

    public String getNotifyUserRole() {
        return notifyUserRole;
    }

    public void setNotifyUserRole(String notifyUserRole) {
        this.notifyUserRole = notifyUserRole;
    }

	public void setAction(AlarmProperties.Action[] action) {
		this.action = action;
	}

	public void setAlarmID(int alarmID) {
		this.alarmID = alarmID;
	}

	@Override
	public String toString() {
		// Two-line summary: event code and alarm name, then the description after the platform
		// line separator.
		return "AlarmEvent [event = " + evtType.name()
				+ "] alarm: " + getName() + "; " + FilePathUtils.LINE_SEP
	            + "Alarm Details: " + getDescr();
	}

    /**
     * Equal alarms share level, notifier id and type, alarm id and notify level and role, with
     * name and description matched ignoring case; ruleID and the source fields are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof AlarmEvent)) {
            return false;
        }
        AlarmEvent p = (AlarmEvent) o;
        // Throws NullPointerException if this alarm's name, descr or notifierType is null; the
        // notify fields may be null, as after the rule-only constructor leaves them unset.
        if (this.level == p.level && this.name.equalsIgnoreCase(p.name)
                && this.descr.equalsIgnoreCase(p.descr) && this.notifierID == p.notifierID
                && this.notifierType.equals(p.notifierType) && this.alarmID == p.alarmID
                && Objects.equals(this.notifyUserLevel, p.notifyUserLevel) && Objects.equals(this.notifyUserRole, p.notifyUserRole)) {
            // A null action array matches only a null one; otherwise each of this alarm's actions
            // must equal the entry at the same index in the other's.
            if (p.action == null) {
                if (this.action != null) {
                    return false;
                }
            } else {
                if (this.action == null) {
                    return false;
                }
                for (int i = 0; i < this.action.length; ++i) {
                    if (p.action.length <= i) {
                        return false;
                    }
                    if (!this.action[i].equals(p.action[i])) {
                        return false;
                    }
                }

            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts from the base event hash, then chains each alarm field with the multiplier 31;
        // null fields add 0, and Arrays.hashCode also gives 0 for a null action array.
        int result = super.hashCode();
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (descr != null ? descr.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(action);
        result = 31 * result + (notifierType != null ? notifierType.hashCode() : 0);
        // Folds the 64-bit id into an int by xoring its high and low halves, as Long.hashCode
        // does.
        result = 31 * result + (int) (notifierID ^ (notifierID >>> 32));
        result = 31 * result + alarmID;
        result = 31 * result + (notifyUserLevel != null ? notifyUserLevel.hashCode() : 0);
        result = 31 * result + (notifyUserRole != null ? notifyUserRole.hashCode() : 0);
        return result;
    }
}
