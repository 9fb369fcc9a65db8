package com.sap.iotservices.datamodels;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * This class lists the features of a command that should be dispatched to a
 * device.
 */
public class DMCommand implements Serializable {

  /** Reference to internal serial version ID. **/
  private static final long serialVersionUID = 4516247048988797963L;

  /**
   * The human readable name of this command, in case it should override the name
   * of the capability, optional.
   */
  private String cmdName;

  /**
   * A short description of the purpose and actions performed by this command,
   * optional.
   */
  private String cmdDescr;

  /**
   * The set of arguments to be passed to the gateway to correctly format the
   * command towards the device, optional.
   */
  private DMCmdArg[] cmdArgs;

  // constructors

  /**
   * Generic empty constructor.
   * 
   */
  public DMCommand() {
    /* Empty constructor */
  }

  // getter/setter methods

  /**
   * Returns the cmdName member field.
   * 
   * @return the command name human readable
   */
  @ApiModelProperty(required = false, value = "the human readable name of this command, in case "
      + "it should override the name of the capability")
  public String getCmdName() {
    // A null value means the capability's own name applies, because this field only overrides it.
    return cmdName;
  }

  /**
   * Sets the cmdName member field.
   * 
   * @param cmdName the command name human readable
   */
  public void setCmdName(String cmdName) {
    this.cmdName = cmdName;
  }

  /**
   * Returns the cmdDescr member field.
   * 
   * @return the command description
   */
  @ApiModelProperty(required = false, value = "a short description of the purpose and actions "
      + "performed by this command")
  public String getCmdDescr() {
    return cmdDescr;
  }

  /**
   * Sets the cmdDescr member field.
   * 
   * @param cmdDescr the command description
   */
  public void setCmdDescr(String cmdDescr) {
    this.cmdDescr = cmdDescr;
  }

  /**
   * Returns the cmdArgs member field.
   * 
   * @return the command arguments
   */
  @ApiModelProperty(required = false, value = "the set of DMCmdArg arguments to be passed to the "
      + "gateway to correctly format the command towards the device")
  public DMCmdArg[] getCmdArgs() {
    if (this.cmdArgs == null) {
      return null;
    }

    // The returned array is a shallow copy, so the DMCmdArg elements are shared with this command.
    return this.cmdArgs.clone();
  }

  /**
   * Sets the cmdArgs member field.
   * 
   * @param cmdArgs the command arguments
   */
  public void setCmdArgs(DMCmdArg[] cmdArgs) {
    // The setter stores the caller's array directly, so later changes to that array show up in
    // this command.
    this.cmdArgs = cmdArgs;
  }

}
