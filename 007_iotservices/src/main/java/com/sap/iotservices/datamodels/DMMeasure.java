package com.sap.iotservices.datamodels;

import com.sap.iotservices.data.WSNdataType;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * This class lists all the information associated to a measure for its parsing
 * and conversion into a value in the Cloud.
 */
public class DMMeasure implements Serializable {

  /** Reference to internal serial version ID. **/
  private static final long serialVersionUID = 953698860970986597L;

  /**
   * The power of 10 which the input value should be multiplied to to get the final output value.
   * e.g. scale = -2 means apply a division by 100 to the input value. Optional, default 0.
   */
  private short scale = 0;

  /**
   * The data type of the input stream, if different from the final type exposed by the platform
   * (see 'valueType'), optional.
   */
  private WSNdataType inputType;

  /**
   * The unit of measure of this measure, required.
   */
  private String uom;

  /**
   * The quantity which the input value should be added to to get the final output value. e.g. shift
   * = -200 means apply a subtraction by 200 to the input value. Optional, default 0.
   */
  private double shift = 0.0;

  /**
   * The data type of the measure exposed by the platform, required.
   */
  private WSNdataType valueType;

  /**
   * Whether the incoming input value should be swapped at byte level before applying the
   * transformation into the 'valueType' data type. Optional, default false.
   */
  private boolean toSwap = false;

  /**
   * A human readable name of this component, in case it is needed to differentiate the name among
   * multiple components on the same measure (array DMCapability.getMeasures() with length > 1).
   */
  private String measureName;

  // constructors

  /**
   * Generic empty constructor.
   * 
   */
  public DMMeasure() {
    /* Empty constructor */
  }

  // getter/setters methods

  /**
   * Returns the scale member field.
   * 
   * @return the scale
   */
  @ApiModelProperty(
      required = false,
      value = "the power of 10 which the input value should be multiplied to to get the final "
          + "output value. e.g. scale = -2 means apply a division by 100 to the input value.")
  public short getScale() {
    // Output is computed as input times ten to the power of scale. For example, an input of 2150
    // with scale -2 gives 21.5.
    return scale;
  }

  /**
   * Sets the scale member field.
   * 
   * @param scale the scale
   */
  public void setScale(short scale) {
    // Values are limited to the short range. Negative values divide and positive values multiply.
    this.scale = scale;
  }

  /**
   * Returns the inputType member field.
   * 
   * @return the inputType
   */
  @ApiModelProperty(
      required = false,
      value = "the data type of the input stream, if different from the final type exposed by the"
          + " platform (see 'valueType')")
  public WSNdataType getInputType() {
    // A null value means the input already has the same type as valueType.
    return inputType;
  }

  /**
   * Sets the inputType member field.
   * 
   * @param inputType the inputType
   */
  public void setInputType(WSNdataType inputType) {
    this.inputType = inputType;
  }

  /**
   * Returns the uom member field.
   * 
   * @return the uom
   */
  @ApiModelProperty(required = true, value = "the unit of measure of this measure")
  public String getUom() {
    return uom;
  }

  /**
   * Sets the uom member field.
   * 
   * @param uom the uom
   */
  public void setUom(String uom) {
    this.uom = uom;
  }

  /**
   * Returns the shift member field.
   * 
   * @return the shift
   */
  @ApiModelProperty(
      required = false,
      value = "the quantity which the input value should be added to to get the final output "
          + "value. e.g. shift = -200 means apply a subtraction by 200 to the input value.")
  public double getShift() {
    // The shift is added to the input, so shift -200 turns 250 into 50. How it is ordered against
    // scaling is not set in this class.
    return shift;
  }

  /**
   * Sets the shift member field.
   * 
   * @param shift the shift
   */
  public void setShift(double shift) {
    this.shift = shift;
  }

  /**
   * Returns the valueType member field.
   * 
   * @return the valueType
   */
  @ApiModelProperty(required = true, value = "the data type of the measure exposed by the platform")
  public WSNdataType getValueType() {
    // This field is required by the model but is not checked here.
    return valueType;
  }

  /**
   * Sets the valueType member field.
   * 
   * @param valueType the valueType
   */
  public void setValueType(WSNdataType valueType) {
    this.valueType = valueType;
  }

  /**
   * Returns the toSwap member field.
   * 
   * @return the toSwap
   */
  @ApiModelProperty(
      required = false,
      value = "whether the incoming input value should be swapped at byte level before applying "
          + "the transformation into the 'valueType' data type")
  public boolean isToSwap() {
    // When true, the bytes of the input are reversed before conversion to valueType.
    return toSwap;
  }

  /**
   * Sets the toSwap member field.
   * 
   * @param toSwap the toSwap
   */
  public void setToSwap(boolean toSwap) {
    this.toSwap = toSwap;
  }

  /**
   * Returns the measureName member field.
   * 
   * @return the measureName
   */
  @ApiModelProperty(
      required = false,
      value = "a human readable name of this component, in case it is needed to differentiate the "
          + "name among multiple components on the same measure (array DMCapability.getMeasures()"
          + " with length > 1).")
  public String getMeasureName() {
    // This name only matters when a capability has more than one measure component. Otherwise it
    // may stay null.
    return measureName;
  }

  /**
   * Sets the measureName member field.
   * 
   * @param measureName the measureName
   */
  public void setMeasureName(String measureName) {
    this.measureName = measureName;
  }

}
