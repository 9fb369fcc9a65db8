package com.sap.iotservices.datamodels;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Tuple enumeration for holding a possible category of data encapsulated by a
 * Capability object.
 */

@XmlRootElement(name = "dataTypeCategory", namespace = "http://com.sap.iotservices.datamodels/")
public enum dataTypeCategory {

  /*** SENSING SIDE ***/

  /** Entry to refer to a generic numerical measurement. */
  genericMeasure("Generic", true, true, true, false),

  /** Entry to refer to a Temperature measurement. */
  temperature("Temperature", true, true, true, false),

  /** Entry to refer to a Humidity measurement. */
  humidity("Humidity", true, true, true, false),

  /** Entry to refer to a Pressure measurement. */
  pressure("Pressure", true, true, true, false),

  /** Entry to refer to an Acceleration measurement. */
  acceleration("Acceleration", true, true, true, false),

  /** Entry to refer to a certain percentage Level. */
  level("Level", true, true, true, false),

  /** Entry to model an Alarm triggered or not. */
  alarm("Alarm", true, false, true, false),

  /** Entry representing a piece of information. */
  string("String", true, false, false, true),

  /** Entry to refer to an Actuator. */
  actuator("Actuator", true, true, true, false),

  /*** LOGICAL SIDE ***/

  /** Entry to refer to a generic logical label. */
  logLabel("LogicalLabel", false, false, false, false),

  /** Entry to refer to a generic physical label. */
  physLabel("PhysicalLabel", false, false, false, false),


  /** The dataTypeCategory for sending commands to the remote SENSOR device. */
  command("GenericCommand", false, true, false, false),


  /** The dataTypeCategory for sending the device position, to be handled accordingly. */
  position("Position", false, true, false, false),

  /** The dataTypeCategory for the Unknown DataType. */
  unknown("Unknown", false, false, false, false);

  /**
   * The human readable name of the category.
   */
  private String type;
  /**
   * Boolean flag denoting whether the entry refers to something that can represent a point of
   * measurement or not. false means that it cannot (e.g. a generic one).
   */
  private boolean isPointOfMeasure;
  /**
   * Whether the entry is compressible (e.g. a numerical value) or not (e.g. strings, false flag).
   */
  private boolean isCompressible;
  /**
   * Whether the associated kind of measure should be measured as a double point number or not.
   */
  private boolean measureAsDouble;
  /** Whether the associated kind of measure is to be handled as an alphanumerical string. */
  private boolean measureAsString;


  /**
   * Generic Constructor.
   * 
   * @param typeName the name of the entry, human readable
   * @param isPointOfMeasure whether it is actually a logical point of measurement
   * @param isCompressible whether it is compressible or not
   * @param measureAsDouble whether the measure are to be treated as double
   * @param measureAsString whether the measure are to be treated as (alphanum) string
   */
  private dataTypeCategory(String typeName, boolean isPointOfMeasure, boolean isCompressible,
      boolean measureAsDouble, boolean measureAsString) {
    // The flags are fixed per constant. For example, string is the only entry with measureAsString
    // set to true, and alarm is the only measure entry with isCompressible set to false.
    this.type = typeName;
    this.isPointOfMeasure = isPointOfMeasure;
    this.isCompressible = isCompressible;
    this.measureAsDouble = measureAsDouble;
    this.measureAsString = measureAsString;
  }

  /**
   * Method to get the name of the entry, human readable.
   * 
   * @return the 'type' member field
   */
  public String getType() {
    return type;
  }

  /**
   * Method to get the flag denoting whether the entry refers to something that can represent a
   * point of measurement or not. false means it cannot be (a generic one).
   * 
   * @return the isPointOfMeasure member flag
   */
  public boolean isPointOfMeasure() {
    // Only the sensing entries plus actuator return true. Logical, command, position and unknown
    // entries return false.
    return isPointOfMeasure;
  }

  /**
   * Method to get the flag denoting whether the associated kind of data it is compressible
   * (numerical) or not (string).
   * 
   * @return the isCompressible member flag
   */
  public boolean isCompressible() {
    // Among the entries, command and position are compressible even though they are not points of
    // measure.
    return isCompressible;
  }

  /**
   * Method to get the flag denoting whether the associated kind of measure should be measured as a
   * double point number or not.
   * 
   * @return the measureAsDouble member flag
   */
  public boolean isMeasureAsDouble() {
    // Apart from string, every sensing entry has this flag set to true.
    return measureAsDouble;
  }

  /**
   * Method to get the flag denoting whether the associated kind of measure is to be handled as an
   * alphanumerical string.
   * 
   * @return the measureAsString member flag
   */
  public boolean isMeasureAsString() {
    return measureAsString;
  }

  /**
   * Method for resolving the DataType category enum upon the associated label.
   * 
   * @param typeName the type to be resolved
   * 
   * @return the correspondent dataTypeCategory entry, 'unknown' otherwise
   */
  public static dataTypeCategory getDataType(String typeName) {
    for (dataTypeCategory typecat : values()) {
      // The match is case-sensitive and uses the human-readable label, not the constant name, so
      // "Temperature" resolves but "temperature" does not.
      if (typecat.getType().equals(typeName)) {
        return typecat;
      }
    }

    // Null or unmatched labels both fall back to unknown, so callers cannot tell the label
    // "Unknown" apart from a failed lookup.
    return unknown;
  }

}
