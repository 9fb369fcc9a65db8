/*
 * Holds the rules for turning a raw numeric reading into an output value: the input data type, a
 * power-of-ten scale, an additive shift and a byte-swap flag. Property copies these settings into
 * and out of a data model measure. This class only stores them and defines value equality over all
 * four.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

/**
 * Null fields, such as an unset data type, are left out of JSON, and unknown incoming keys are
 * skipped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NumberFormatter {

    @ApiModelProperty(required = true, value = "The input data type", dataType =  "java.lang.String", allowableValues =  "integer, long, float, double, boolean, date, binary, string")
    private PropertyDataType dataType;
    /**
     * Holds only the exponent; as described, a scale of 2 would mean a factor of 100. The
     * multiplication is not done in this class, and the default is zero.
     */
    @ApiModelProperty(required = false, value = "The power of 10 which the input value should be multiplied to, in order to get the final output value")
    private int scale;
    @ApiModelProperty(required = false, value = "The quantity which the input value should be added to to get the final output value")
    private float shift;
    @ApiModelProperty(required = false, value = "Is swap byte values")
    private boolean swap;

    public PropertyDataType getDataType() {
        return dataType;
    }

    public void setDataType(PropertyDataType dataType) {
        this.dataType = dataType;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public float getShift() {
        return shift;
    }

    public void setShift(float shift) {
        this.shift = shift;
    }

    public boolean isSwap() {
        return swap;
    }

    public void setSwap(boolean swap) {
        this.swap = swap;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dataType == null) ? 0 : dataType.hashCode());
        result = prime * result + scale;
        // floatToIntBits keeps hashCode consistent with equals, which compares shift by bit
        // pattern. As a result NaN equals NaN, while 0.0f and -0.0f differ.
        result = prime * result + Float.floatToIntBits(shift);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = prime * result + (swap ? 1231 : 1237);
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
        NumberFormatter other = (NumberFormatter) obj;
        // Enum constants are singletons, so comparing references is enough and also handles null.
        if (dataType != other.dataType)
            return false;
        if (scale != other.scale)
            return false;
        if (Float.floatToIntBits(shift) != Float.floatToIntBits(other.shift))
            return false;
        if (swap != other.swap)
            return false;
        return true;
    }

}
