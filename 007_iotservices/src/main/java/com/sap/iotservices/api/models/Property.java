/*
 * Describes one named, typed value of a measure or a command argument and converts it to and from
 * the data model classes. toDMMeasure and toDMCmdArg build model objects from the fields, mapping
 * the data type through PropertyDataType; fromMeasure, fromCommmand and fromArgument convert the
 * other way. A NumberFormatter travels only with measures: it is copied into a measure and rebuilt
 * from one for numeric types, and arguments ignore it. Equality and hashing use name, data type
 * and unit, but not the formatter.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMCmdArg;
import com.sap.iotservices.datamodels.DMCommand;
import com.sap.iotservices.datamodels.DMMeasure;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * NON_EMPTY drops null and empty values from JSON, so an empty unit string is not written.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Property {

    public static final String ARGUMENT_NAME = "name";
    public static final String ARGUMENT_DATATYPE = "dataType";
    public static final String ARGUMENT_UNITOFMEASURE = "unitOfMeasure";
    public static final String ARGUMENT_FORMATTER = "formatter";

    @ApiModelProperty(required = true, value = "The name of the property")
    private String name;
    @ApiModelProperty(required = true, dataType = "java.lang.String", allowableValues = "integer, long, float, double, boolean, date, binary, string", value = "The data type of the property's value")
    private PropertyDataType dataType;
    @ApiModelProperty(required = false, value = "The unit of measure of the property's value")
    private String unitOfMeasure;
    @ApiModelProperty(required = false)
    private NumberFormatter formatter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PropertyDataType getDataType() {
        return dataType;
    }

    public void setDataType(PropertyDataType dataType) {
        this.dataType = dataType;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public NumberFormatter getFormatter() {
        return formatter;
    }

    public void setFormatter(NumberFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Creates a new dm command argument
     */
    public DMCmdArg toDMCmdArg() {
        DMCmdArg argument = new DMCmdArg();
        argument.setArgName(name);
        // A null data type maps to a null argument type rather than failing.
        argument.setArgDataType(PropertyDataType.toWSNdataType(dataType));
        // Every converted argument is marked editable.
        argument.setEditable(true);
        argument.setArgUoM(unitOfMeasure);
        return argument;
    }

    /**
     * Creates a new dm measure.
     */
    public DMMeasure toDMMeasure() {
        DMMeasure measure = new DMMeasure();
        measure.setMeasureName(name);
        measure.setValueType(PropertyDataType.toWSNdataType(dataType));
        // This also changes this Property: a null unit becomes "" here, so afterwards
        // getUnitOfMeasure returns "" and equals and hashCode see that value.
        if (unitOfMeasure == null) {
            unitOfMeasure = "";
        }
        measure.setUom(unitOfMeasure);
        // With no formatter, the measure keeps whatever scale, shift, swap and input type
        // DMMeasure starts with.
        if (formatter != null) {
            // The input type is set only when it is given, while swap, scale and shift are always
            // copied.
            if (formatter.getDataType() != null) {
                measure.setInputType(PropertyDataType.toWSNdataType(formatter.getDataType()));
            }
            measure.setToSwap(formatter.isSwap());
            // Scale is narrowed to short, so values outside -32768 to 32767 wrap around; for
            // example, 40000 becomes -25536.
            measure.setScale(Integer.valueOf(formatter.getScale()).shortValue());
            // The float shift is widened to double, so 0.1f becomes about 0.10000000149, not
            // exactly 0.1.
            measure.setShift(Float.valueOf(formatter.getShift()).doubleValue());
        }

        return measure;

    }

    /**
     * dmCapability is used only when the measure has no usable name, so it may be null when a name
     * is present.
     */
    public static Property fromMeasure(DMMeasure measure, DMCapability dmCapability) {
        Property property = new Property();
        // use capability label if there is no declared name for the measure
        String name = measure.getMeasureName();
        // A blank name such as "  " also falls back to the capability label.
        if (name == null || name.trim().isEmpty()) {
            name = dmCapability.getLabel();
        }
        property.setName(name);

        property.setDataType(PropertyDataType.fromDataType(measure.getValueType()));

        // A null or blank unit leaves the field null, so "  " is not copied.
        if (measure.getUom() != null && !measure.getUom().trim().isEmpty()) {
            property.setUnitOfMeasure(measure.getUom());
        }

        // NumberFormatter may exist only for
        // double, integer, float, long data types
        PropertyDataType dataType = property.getDataType();
        // Non-numeric types such as STRING or BOOLEAN get no formatter, so none is written to JSON
        // for them.
        if (PropertyDataType.DOUBLE.equals(dataType) || PropertyDataType.FLOAT.equals(dataType)
                || PropertyDataType.INTEGER.equals(dataType) || PropertyDataType.LONG.equals(dataType)) {
            NumberFormatter formatter = new NumberFormatter();

            formatter.setSwap(measure.isToSwap());
            // Scale passes through short, so a value outside the short range wraps here just as in
            // toDMMeasure.
            formatter.setScale(Integer.valueOf(measure.getScale()).shortValue());
            // The shift narrows from double to float and may lose precision.
            formatter.setShift(Double.valueOf(measure.getShift()).floatValue());
            // If the measure's input type is null, the formatter's data type is null too, and
            // NON_NULL leaves it out of JSON.
            formatter.setDataType(PropertyDataType.fromDataType(measure.getInputType()));
            property.setFormatter(formatter);
        }

        return property;
    }

    /**
     * Returns one Property per argument in array order. A null or empty argument array gives an
     * empty mutable list, never null.
     */
    public static List<Property> fromCommmand(DMCommand command) {
        List<Property> properties = new ArrayList<>();

        DMCmdArg[] arguments = command.getCmdArgs();
        if (arguments == null || arguments.length == 0) {
            return properties;
        }
        for (DMCmdArg argument : arguments) {
            properties.add(fromArgument(argument));
        }

        return properties;
    }

    /**
     * Copies the name and mapped type, plus the unit when it is not blank. Arguments never carry a
     * formatter.
     */
    public static Property fromArgument(DMCmdArg argument) {
        Property property = new Property();
        property.setName(argument.getArgName());
        property.setDataType(PropertyDataType.fromDataType(argument.getArgDataType()));

        if (argument.getArgUoM() != null && !argument.getArgUoM().trim().isEmpty()) {
            property.setUnitOfMeasure(argument.getArgUoM());
        }

        return property;
    }

    /**
     * Leaves out the formatter to match equals, so two properties that differ only in formatting
     * are equal and share a hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dataType == null) ? 0 : dataType.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((unitOfMeasure == null) ? 0 : unitOfMeasure.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Property other = (Property) obj;
        // Compares enum references, which also treats two null types as equal.
        if (dataType != other.dataType)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (unitOfMeasure == null) {
            if (other.unitOfMeasure != null)
                return false;
        } else if (!unitOfMeasure.equals(other.unitOfMeasure))
            return false;
        return true;
    }

}
