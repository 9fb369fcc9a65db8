package com.sap.iotservices.gateway.utils.gencmd;

/**
 * One argument of a generic command: name, data type (a WSNdataType name) and value as text.
 */
public class GenCommandArg {

    private final String name;
    private final String type;
    private final String value;

    /**
     * No argument is checked; createGenCommand writes a null value as the empty text.
     */
    public GenCommandArg(String name, String type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // For example: register(INT16)=40001.
        return name + "(" + type + ")=" + value;
    }
}
