package com.sap.iotservices.systeminfo;

import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.Locale;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Table identifiers with a numeric code, a short label and whether retention applies; codes are
 * not in declaration order, so look them up by code rather than by ordinal.
 */
@XmlRootElement(name = "DbTableType", namespace = "http://com.sap.iotservices.systeminfo/")
public enum DbTableType {
    /**
     * Identifier of  alarm db table - "alr"
     */
    Alarm(1, "alr", true),
    /**
     * Identifier of  Command history db table - "cmd"
     */
    CommandHistory(2, "cmd", true),
    /**
     * Identifier of  Event db table - "evt"
     */
    Event(3, "evt", true),
    /**
     * Identifier of  packet db table - "pck"
     */
    Packet(4, "pck", true),
    /**
     * Identifier of  entity alarm db table - "eal"
     */
    EntityAlarm(100, "eal", false),
    /**
     * Identifier of tombstones of properties removed from a configuration.
     */
    DeletedConfigurationVisibility(5, "dcv", true);;

    private String label;
    private int code;
    private boolean retentionEnabled;

    DbTableType(int code, String label, boolean retentionEnabled) {
        this.label = label;
        this.code = code;
        this.retentionEnabled = retentionEnabled;
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }

    public boolean isRetentionEnabled() {
        return retentionEnabled;
    }

    /**
     * Used to retrieve the type based on its name (case insensitive)
     *
     * @param parse The name of the type
     * @return The matching type, or null if none matches
     */
    public static DbTableType parse(String parse) {
        // A null, empty or blank name returns null without looping.
        if (!Plat1CommonUtils.isNullOrWhiteSpace(parse)) {
            String ln = parse.toLowerCase(Locale.ROOT);
            for (DbTableType val : DbTableType.values()) {
                // Matches the enum constant name, not the label, so "event" finds Event but "evt"
                // finds nothing.
                if (val.toString().toLowerCase(Locale.ROOT).equals(ln)) {
                    return val;
                }
            }
        }
        return null;
    }

    /**
     * Returns the type whose code equals the argument, or null when no code matches (for example
     * 6).
     */
    public static DbTableType fromCode(int intValue) {
        for (DbTableType val : DbTableType.values()) {
            if (val.getCode() == intValue) {
                return val;
            }
        }
        return null;
    }
}
