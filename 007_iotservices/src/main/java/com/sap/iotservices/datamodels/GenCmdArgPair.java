package com.sap.iotservices.datamodels;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data model Class representing a pair name & value for a command argument.
 */
@XmlRootElement(name = "GenCmdArgPair", namespace = "http://com.sap.iotservices.datamodels/")
@XmlAccessorType(XmlAccessType.FIELD)
public class GenCmdArgPair {

  /** Slf4j logger instance. **/
  private static final Logger LOGGER = LoggerFactory.getLogger(GenCmdArgPair.class);

  /** JSON Mapper object for JSON/Java conversions. **/
  private static final ObjectMapper jsonMapper = new ObjectMapper();

  /** Name of the argument. */
  @XmlAttribute
  private String argName;

  /** Value of the argument. */
  @XmlAttribute
  private String argValue;

  /**
   * Public empty constructor.
   */
  public GenCmdArgPair() {
    // empty constructor
  }

  /**
   * Normal constructor.
   * 
   * @param name name of the argument
   * @param value value of the argument
   */
  public GenCmdArgPair(String name, String value) {
    // The values are stored without checks, so either one may be null.
    this.argName = name;
    this.argValue = value;
  }

  /**
   * Getter for the name of the argument.
   * 
   * @return the name of the argument
   */
  public String getArgName() {
    return this.argName;
  }

  /**
   * Getter for the value of the argument.
   * 
   * @return the value of the argument
   */
  public String getArgValue() {
    return this.argValue;
  }

  /**
   * Setter for the name of the argument.
   * 
   * @param name the name of the argument
   */
  public void setArgName(String name) {
    this.argName = name;
  }

  /**
   * Setter for the value of the argument.
   * 
   * @param value the value of the argument
   */
  public void setArgValue(String value) {
    this.argValue = value;
  }

  /**
   * Returns the JSON representation of the object.
   * 
   * @return the JSON string, or an empty string if serialization fails
   */
  @Override
  public String toString() {
    try {
      // The object is serialized through its getters, so the output holds argName and argValue,
      // and null values are written as JSON null.
      return jsonMapper.writeValueAsString(this);
    } catch (Exception e) {
      // Failures are logged only at debug level and are otherwise swallowed, so an empty string
      // may mean serialization failed.
      LOGGER.debug("Exception building the json string for REST ws invocation.", e);
    }

    return "";
  }

  /**
   * Equals method based on checking all the fields of the object.
   * 
   * @param o the object on which equality with this method should be checked
   * @return true if the two objects are equal, false otherwise
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GenCmdArgPair)) {
      return false;
    }

    GenCmdArgPair that = (GenCmdArgPair) o;

    // Two null names count as equal. This check has to stay consistent with hashCode.
    if (this.argName != null ? !this.argName.equals(that.argName) : that.argName != null) {
      return false;
    }
    // Two null values count as equal, so pairs match when both fields are null-equal.
    return this.argValue != null ? this.argValue.equals(that.argValue) : that.argValue == null;

  }

  /**
   * Computes the hash code of the object as a function of its members.
   * 
   * @return the computed hash code
   */
  @Override
  public int hashCode() {
    // A null field contributes 0, which matches the null-equals-null rule in equals.
    int result = this.argName != null ? this.argName.hashCode() : 0;
    result = 31 * result + (this.argValue != null ? this.argValue.hashCode() : 0);
    return result;
  }
}
