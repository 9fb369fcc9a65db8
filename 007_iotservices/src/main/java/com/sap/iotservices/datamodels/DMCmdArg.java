package com.sap.iotservices.datamodels;

import com.sap.iotservices.data.WSNdataType;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * This class represents a single argument of a command.
 */
public class DMCmdArg implements Serializable {

  /** Reference to internal serial version ID. **/
  private static final long serialVersionUID = -5566047961009879092L;

  /**
   * The name of the argument, required.
   */
  private String argName;

  /**
   * The value of the argument, if it is a fixed one (e.g. a constant), optional.
   */
  private String argValue;

  /**
   * A short description of the argument for documentation purpose, optional.
   */
  private String argDescr;

  /**
   * The WSNdataType type of the argument, required.
   */
  private WSNdataType argDataType;

  /**
   * The unit of measure of the argument, if any, optional.
   */
  private String argUoM;

  /**
   * Whether the issuer of the command is able to input the value of the argument, or the value is
   * already fixed and tied to 'argValue', required.
   */
  private boolean editable;

  // constructors

  /**
   * Generic empty constructor.
   * 
   */
  public DMCmdArg() {
    /* Empty constructor */
  }

  // getter/setter methods

  /**
   * Returns the argName member field.
   * 
   * @return the argument name
   */
  @ApiModelProperty(required = true, value = "the name of the argument")
  public String getArgName() {
    // No validation is done, so argName may be null even though the model marks it as required.
    return argName;
  }

  /**
   * Sets the argName member field.
   * 
   * @param argName the argument name
   */
  public void setArgName(String argName) {
    this.argName = argName;
  }

  /**
   * Returns the argValue member field.
   * 
   * @return the argument value
   */
  @ApiModelProperty(required = false, value = "the value of the argument, if it is a fixed one "
      + "(e.g. a constant)")
  public String getArgValue() {
    return argValue;
  }

  /**
   * Sets the argValue member field.
   * 
   * @param argValue the argument value
   */
  public void setArgValue(String argValue) {
    // Only fixed arguments are expected to carry a value here. Editable arguments may leave it
    // null.
    this.argValue = argValue;
  }

  /**
   * Returns the argDescr member field.
   * 
   * @return the argDescr
   */
  @ApiModelProperty(required = false, value = "a short description of the argument for "
      + "documentation purpose")
  public String getArgDescr() {
    return argDescr;
  }

  /**
   * Sets the argDescr member field.
   * 
   * @param argDescr the argDescr
   */
  public void setArgDescr(String argDescr) {
    this.argDescr = argDescr;
  }

  /**
   * Returns the argDataType member field.
   * 
   * @return the argDataType
   */
  @ApiModelProperty(required = true, value = "the WSNdataType type of the argument")
  public WSNdataType getArgDataType() {
    return argDataType;
  }

  /**
   * Sets the argDataType member field.
   * 
   * @param argDataType the argDataType
   */
  public void setArgDataType(WSNdataType argDataType) {
    // This field is required by the model but is not checked here, so it may still be null after
    // deserialization.
    this.argDataType = argDataType;
  }

  /**
   * Returns the argUoM member field.
   * 
   * @return the argUoM
   */
  @ApiModelProperty(required = false, value = "the unit of measure of the argument, if any")
  public String getArgUoM() {
    return argUoM;
  }

  /**
   * Sets the argUoM member field.
   * 
   * @param argUoM the argUoM
   */
  public void setArgUoM(String argUoM) {
    this.argUoM = argUoM;
  }

  /**
   * Returns the member field editable.
   * 
   * @return true if the issuer can input the value, false otherwise
   */
  @ApiModelProperty(required = true, value = "whether the issuer of the command is able to input "
      + "the value of the argument, or the value is already fixed and tied to 'argValue'")
  public boolean isEditable() {
    return editable;
  }

  /**
   * Sets the editable field member.
   * 
   * @param editable true if the issuer can input the value, false otherwise
   */
  public void setEditable(boolean editable) {
    // When editable is false, the value is meant to come from argValue and not from the command
    // issuer.
    this.editable = editable;
  }

}
