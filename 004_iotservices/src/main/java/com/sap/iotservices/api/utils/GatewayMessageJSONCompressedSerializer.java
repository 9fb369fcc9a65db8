/*
 * Writes a GatewayMessage as compact JSON for Jackson. The output holds the identifying fields, an
 * optional timestamp, and a measures array. Each measure in that array is an array of bare values
 * with its keys dropped, so values appear in the map's iteration order.
 */
package com.sap.iotservices.api.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.sap.iotservices.api.models.GatewayMessage;

import java.io.IOException;
import java.util.Map;

public class GatewayMessageJSONCompressedSerializer extends StdSerializer<GatewayMessage> {

  /**
   * Lets Jackson create the serializer by class, which needs a no-argument constructor.
   */
  public GatewayMessageJSONCompressedSerializer() {
    this(null);
  }

  protected GatewayMessageJSONCompressedSerializer(Class<GatewayMessage> t) {
    super(t);
  }

  @Override
  public void serialize(GatewayMessage gatewayMessage, JsonGenerator gen, SerializerProvider provider)
      throws IOException {

    gen.writeStartObject();
    gen.writeStringField("capabilityAlternateId", gatewayMessage.getCapabilityAlternateId());
    gen.writeStringField("sensorAlternateId", gatewayMessage.getSensorAlternateId());
    if (gatewayMessage.getSensorTypeAlternateId() != null) {
      gen.writeStringField("sensorTypeAlternateId", gatewayMessage.getSensorTypeAlternateId());
    }

    // Only MILLIS and ISO8601 write a timestamp; NONE or a null format omits the field.
    DateFormat dateFormat = gatewayMessage.getDateFormat();
    if (DateFormat.MILLIS.equals(dateFormat)) {
      gen.writeNumberField("timestamp", DateFormat.toMillis(gatewayMessage.getTimestamp()));
    } else if (DateFormat.ISO8601.equals(dateFormat)) {
      gen.writeStringField("timestamp", DateFormat.toIso8601(gatewayMessage.getTimestamp()));
    }

    gen.writeArrayFieldStart("measures");
    for (Map<String, Object> measure : gatewayMessage.getMeasures()) {
      // For example, a measure {temperature=21.5, on=true}, iterated in that order, becomes
      // [21.5,true].
      gen.writeStartArray();

      measure.forEach((key, value) -> {
        try {
          if (value instanceof Boolean) {
            gen.writeBoolean((Boolean) value);
          } else if (value instanceof Double) {
            gen.writeNumber((Double) value);
          } else if (value instanceof Float) {
            gen.writeNumber((Float) value);
          } else if (value instanceof Integer) {
            gen.writeNumber((Integer) value);
          } else if (value instanceof Long) {
            gen.writeNumber((Long) value);
          } else if (value == null) {
            gen.writeNull();
          } else {
            // Any other type, such as a String, is written as its toString text.
            gen.writeString(value.toString());
          }
        } catch (IOException e) {
          // The lambda cannot throw the checked IOException, so a failed write is printed and the
          // remaining values are still written.
          e.printStackTrace();
        }
      });

      gen.writeEndArray();
    }
    gen.writeEndArray();
    gen.writeEndObject();

  }
}
