/*
 * Writes a GatewayMessage as JSON for Jackson, field for field like the compressed serializer,
 * except that each measure becomes an object keyed by property name instead of a bare array.
 * Boolean, Double, Float, Integer and Long values keep their JSON types. Nulls become JSON null,
 * and any other value becomes its toString text.
 */
package com.sap.iotservices.api.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.sap.iotservices.api.models.GatewayMessage;

import java.io.IOException;
import java.util.Map;

public class GatewayMessageJSONSerializer extends StdSerializer<GatewayMessage> {

  /**
   * Lets Jackson create the serializer by class, which needs a no-argument constructor.
   */
  public GatewayMessageJSONSerializer() {
    this(null);
  }

  protected GatewayMessageJSONSerializer(Class<GatewayMessage> t) {
    super(t);
  }

  @Override
  public void serialize(GatewayMessage gatewayMessage, JsonGenerator gen, SerializerProvider provider)
      throws IOException {

    gen.writeStartObject();
    gen.writeStringField("capabilityAlternateId", gatewayMessage.getCapabilityAlternateId());
    gen.writeStringField("sensorAlternateId", gatewayMessage.getSensorAlternateId());
    // When unset, sensorTypeAlternateId is omitted rather than written as null.
    if (gatewayMessage.getSensorTypeAlternateId() != null) {
      gen.writeStringField("sensorTypeAlternateId", gatewayMessage.getSensorTypeAlternateId());
    }

    DateFormat dateFormat = gatewayMessage.getDateFormat();
    // NONE or a null format leaves out the timestamp.
    if (DateFormat.MILLIS.equals(dateFormat)) {
      gen.writeNumberField("timestamp", DateFormat.toMillis(gatewayMessage.getTimestamp()));
    } else if (DateFormat.ISO8601.equals(dateFormat)) {
      gen.writeStringField("timestamp", DateFormat.toIso8601(gatewayMessage.getTimestamp()));
    }

    gen.writeArrayFieldStart("measures");
    for (Map<String, Object> measure : gatewayMessage.getMeasures()) {
      // For example, {temperature=21.5, on=true} is written as {"temperature":21.5,"on":true},
      // with keys in the map's iteration order.
      gen.writeStartObject();
      measure.forEach((key, value) -> {
        try {
          if (value instanceof Boolean) {
            gen.writeBooleanField(key.toString(), (Boolean) value);
          } else if (value instanceof Double) {
            gen.writeNumberField(key.toString(), (Double) value);
          } else if (value instanceof Float) {
            gen.writeNumberField(key.toString(), (Float) value);
          } else if (value instanceof Integer) {
            gen.writeNumberField(key.toString(), (Integer) value);
          } else if (value instanceof Long) {
            gen.writeNumberField(key.toString(), (Long) value);
          } else if (value == null) {
            gen.writeNullField(key.toString());
          } else {
            gen.writeStringField(key.toString(), value.toString());
          }
        } catch (IOException e) {
          // The checked IOException cannot leave the lambda, so it is printed and the remaining
          // fields are still written.
          e.printStackTrace();
        }
      });

      gen.writeEndObject();
    }
    gen.writeEndArray();
    gen.writeEndObject();
  }
}
