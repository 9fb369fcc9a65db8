package com.sap.iotservices.api.utils;

import com.sap.iotservices.api.models.Capability;
import com.sap.iotservices.api.models.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Util class.
 * 
 */
public final class GatewayMessageUtils {

  /**
   * 
   * If json schema is not generated from Cap then all values will be String and SDK will create values for others
   * 
   * @param capability
   * @param currentMeasures
   * @return All the values converted to the data type specified in capability
   */
  public static final List<Map<String, Object>> reduceDataTypes(Capability capability,
      List<Map<String, Object>> currentMeasures) {
    List<Map<String, Object>> expectedMeasures = new ArrayList<>();
    for (Map<String, Object> currentMeasure : currentMeasures) {
      Map<String, Object> expectedMeasure = new HashMap<>();
      // The output holds exactly the capability's properties. Extra keys in the input measure are
      // dropped.
      for (Property property : capability.getProperties()) {
        Object currentPropertyValue = currentMeasure.get(property.getName());
        Object expectedPropertyValue;
        switch (property.getDataType()) {
          case BOOLEAN:
            // A String is parsed, so "true" becomes Boolean true. Other values are kept as they are.
            expectedPropertyValue = currentPropertyValue instanceof String
                ? Boolean.valueOf((String) currentPropertyValue) : currentPropertyValue;
            break;
          case DATE:
            // A Long is kept as is. Anything else goes to Joda DateTime, which parses ISO strings
            // and treats null as the current time.
            if (currentPropertyValue instanceof Long) {
              expectedPropertyValue = currentPropertyValue;
            } else {
              DateTime time = new DateTime(currentPropertyValue);
              expectedPropertyValue = time.getMillis();
            }
            break;
          case DOUBLE:
          case FLOAT:
            // Parsing the string form turns "21.5" into 21.5 and Integer 21 into 21.0. FLOAT also
            // becomes Double. A null value throws.
            expectedPropertyValue = Double.parseDouble(currentPropertyValue.toString());
            break;
          case INTEGER:
          case LONG:
            // A String is parsed, so "42" becomes Long 42, for INTEGER as well. Other values are
            // kept as they are.
            expectedPropertyValue = currentPropertyValue instanceof String
                ? Long.valueOf((String) currentPropertyValue) : currentPropertyValue;
            break;
          default:
            // Other types become their string form. A null value throws NullPointerException.
            expectedPropertyValue = currentPropertyValue.toString();
        }

        expectedMeasure.put(property.getName(), expectedPropertyValue);
      }

      expectedMeasures.add(expectedMeasure);
    }

    return expectedMeasures;
  }
}
