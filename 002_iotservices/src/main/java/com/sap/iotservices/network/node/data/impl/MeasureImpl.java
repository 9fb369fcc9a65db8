package com.sap.iotservices.network.node.data.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.queues.frames.impl.FrameCodec;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Measure built from arrays of values (their data types taken from their Java classes), from a
 * list of values or from the JSON array of its values.
 */
public class MeasureImpl extends Measure {

    private static final long serialVersionUID = 1L;

    public MeasureImpl(List<Value<?>> values) {
        // The list is kept, not copied, so later changes to it change the measure.
        this.values = values;
    }

    public <T> MeasureImpl(T[] values, String[] measureUnits) {
        this(values, measureUnits, null, null);
    }

    public <T> MeasureImpl(T[] values, String[] measureUnits, int[] precisions) {
        this(values, measureUnits, precisions, null);
    }

    /**
     * @param values the values
     * @param measureUnits the unit of each value
     * @param precisions the precision of each value, or null
     * @param measureNames the name of each value, or null
     */
    public <T> MeasureImpl(T[] values, String[] measureUnits, int[] precisions, String[] measureNames) {
        this.values = new ArrayList<Value<?>>(values.length);
        // Units or names arrays shorter than values give null for the missing entries. Values
        // without a precision keep the Value default.
        for (int i = 0; i < values.length; i++) {
            // The data type follows the runtime class of each element, so an Object[] of mixed
            // numbers gives mixed types.
            Value<T> v = new Value<T>(values[i], at(measureUnits, i), WSNdataType.toWSNdataType(values[i]),
                    at(measureNames, i));
            if (precisions != null && i < precisions.length)
                v.setPrecision(precisions[i]);
            this.values.add(v);
        }
    }

    private static String at(String[] array, int i) {
        return array != null && i < array.length ? array[i] : null;
    }

    /**
     * @param content the JSON array of the values of the measure
     * @return the measure, null when content is no such array
     */
    @SuppressWarnings("unchecked")
    public static MeasureImpl fromString(String content) {
        Value<?>[] values = Plat1CommonUtils.parseJSON(content, Value[].class);
        if (values == null)
            return null;
        // Null entries and String measures are left as parsed.
        for (Value<?> v : values) {
            // JSON numbers come back as Integer or Double: give them the class of their data type
            if (v != null && v.getInnerMeasure() != null && !(v.getInnerMeasure() instanceof String))
                ((Value<Object>) v).setInnerMeasure(FrameCodec.toValue(v.getInnerMeasure().toString(), v.getDataType()));
        }
        // Copied into an ArrayList because Arrays.asList cannot grow or shrink.
        return new MeasureImpl(new ArrayList<Value<?>>(Arrays.asList(values)));
    }
}
