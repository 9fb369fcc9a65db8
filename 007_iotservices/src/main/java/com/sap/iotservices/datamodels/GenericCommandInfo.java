package com.sap.iotservices.datamodels;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.ws.endpoints.wrappers.SerializableArgItem;

/**
 * Tuple class for holding all the information needed to dispatch a Zigbee Cluster Library command
 * to a device through the gateway. NB this object is just a holder of all the needed information.
 */
public class GenericCommandInfo {

  /**
   * The name of the capability associated to the command.
   */
  private String commandName;

  /**
   * The short description of the command.
   */
  private String commandDescr;

  /**
   * Definition of whether the command is a generic read or a generic write command. Accepted values:
   * "read"/"write".
   */
  private String direction;

  /**
   * The full arguments set of the generic command.
   */
  private SerializableArgItem[] args;

  /**
   * Whether the command requires an ACK from the device.
   */
  private boolean requireAck;

  /**
   * Data type of the response sent by the device to this request.
   */
  private WSNdataType responseType;

  /**
   * Empty constructor.
   * 
   */
  public GenericCommandInfo() {}

  /**
   * Constructor.
   * 
   * @param commandName the command name
   * @param commandDescr the human readable command description
   * @param direction the direction of the command (read/write)
   * @param args command arguments
   * @param requireAck flag to tell whether the command requires an ACK
   * @param responseType expected data type of the response
   */
  public GenericCommandInfo(String commandName, String commandDescr, String direction,
      SerializableArgItem[] args, boolean requireAck, WSNdataType responseType) {
    this.commandName = commandName;
    this.commandDescr = commandDescr;
    this.direction = direction;
    // The array is copied shallowly here, so later changes to the caller's array do not reach this
    // object, but the SerializableArgItem elements are shared.
    this.args = (args != null) ? args.clone() : args;
    this.requireAck = requireAck;
    this.responseType = responseType;
  }

  /**
   * Getter method for the command name.
   * 
   * @return the command name
   */
  public String getCommandName() {
    return commandName;
  }

  /**
   * Getter method for the description of the command.
   * 
   * @return the command description
   */
  public String getCommandDescr() {
    return commandDescr;
  }

  /**
   * Returns whether the direction of the command is "read" (case insensitive).
   * 
   * @return true if it is a generic read command, false otherwise
   */
  public boolean isGenericRead() {
    // This throws NullPointerException when direction is null, for example after the empty
    // constructor.
    return direction.equalsIgnoreCase("read");
  }

  /**
   * Returns whether the direction of the command is "write" (case insensitive).
   * 
   * @return true if it is a generic write command, false otherwise
   */
  public boolean isGenericWrite() {
    // Like the read check, this throws NullPointerException when direction is null. Any value
    // other than "read" or "write" makes both checks return false.
    return direction.equalsIgnoreCase("write");
  }

  /**
   * Returns whether the command requires an ACK from the device.
   * 
   * @return the requireAck member flag
   */
  public boolean isRequireAck() {
    return requireAck;
  }

  /**
   * Returns the datatype of the response that would be expected for the given command.
   * 
   * @return the responseType member field or null if nothing has been set
   */
  public WSNdataType getResponseType() {
    return responseType;
  }

  /**
   * Getter method for the arguments.
   * 
   * @return a copy of the arguments, or null if none are set
   */
  public SerializableArgItem[] getArgs() {
    if (this.args != null) {
      // The returned array is a shallow copy, so the elements are shared.
      return this.args.clone();
    } else {
      return null;
    }

  }

  /**
   * Method to get the information of a specific argument. NB case agnostic.
   * 
   * @param argName name to get the info for
   * @return SerializableArgItem containing all the arg info or null if the arg name is not present
   */
  public SerializableArgItem getArgByName(String argName) {
    if (this.args == null) {
      return null;
    }

    // The first match wins when names differ only in case. A null element or a null argName throws
    // NullPointerException, while a null argName parameter simply finds no match.
    for (SerializableArgItem arg : this.args) {
      if (arg.getArgName().equalsIgnoreCase(argName)) // CASE AGNOSTIC COMPARISON
      {
        return arg;
      }
    }

    return null;
  }

  /**
   * API method to convert the data type code as in the Zigbee Cluster Library definition into the
   * correspondent WSNdataType enum.
   * 
   * @param datatypecode the datatype according to ZCL
   * @return the correspondent data type, UNKNOWN if the code is not mapped
   */
  public static WSNdataType cmdDataType2wsnDataType(int datatypecode) {
    // Codes that are not listed, including negative ones, map to UNKNOWN and are never rejected.
    switch (datatypecode) {
      case 0x03:
        return WSNdataType.VOID;
      case 0x04:
        return WSNdataType.BOOLEAN;
      case 0x05:
        return WSNdataType.INT8;
      case 0x06:
        return WSNdataType.INT16;
      case 0x08:
        return WSNdataType.INT32;
      case 0x0a:
        return WSNdataType.UINT8;
      case 0x0b:
        return WSNdataType.UINT16;
      case 0x0d:
        return WSNdataType.UINT32;
      case 0x0e:
        return WSNdataType.Bitmap8;
      case 0x0f:
        return WSNdataType.Bitmap16;
      case 0x10:
        return WSNdataType.Bitmap24;
      case 0x11:
        return WSNdataType.Bitmap32;
      case 0x12:
        return WSNdataType.Semi_prec;
      case 0x13:
        return WSNdataType.Single_prec;
      case 0x14:
        return WSNdataType.Double_prec;
      case 0x16:
        return WSNdataType.ASCIIStr;
      case 0x17:
        return WSNdataType.UNICODEStr;
      case 0x18:
        return WSNdataType.TimeOfDay;
      case 0x19:
        return WSNdataType.ByteBlob;
      default:
        return WSNdataType.UNKNOWN;
    }
  }

}
