package com.sap.iotservices.datamodels;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

/**
 * This class is a tuple associating all the information in the data model
 * referring to a given configuration.
 */
public class DMCapability implements Serializable {

  /** Reference to internal serial version ID. **/
  private static final long serialVersionUID = 7665486767324764989L;

  /**
   * An identifier of this capability, unique across the full instance,
   * required.
   */
  private String capabilityId;

  /**
   * The name/address that uniquely identify this capability in the given
   * profile, required.
   */
  private String configAddr;

  /**
   * The kind of information that is exposed, only for measures, optional.
   */
  private String dataType;

  /** The human readable label for this configuration, required. */
  private String label;

  /**
   * The complete name of the class that is in charge of the parsing of the
   * measure, optional.
   */
  private String parserClass;

  /**
   * The semantics of the command for this configuration, only for commands
   * optional.
   */
  private DMCommand command;

  /**
   * The set of measures that describe how to parse a measure incoming from a
   * device, only for measures optional.
   */
  private DMMeasure measures[];

  /**
   * The set of properties that enhance the description of this capability and
   * provide further specific details, optional.
   */
  private Map<String, String> properties;

  /**
   * The specification of the compression scheme adopted for compressing data
   * when storing them.
   */
  private String compressionType;

  // constructors

  /**
   * Generic empty constructor.
   * 
   */
  public DMCapability() {
    /* Empty constructor */
  }

  // getter/setters methods

  /**
   * Returns the capabilityId.
   * 
   * @return the unique id
   */
  @ApiModelProperty(required = true, value = "the unique identifier (across the full instance) of this capability")
  public String getCapabilityId() {
    return capabilityId;
  }

  /**
   * Sets the capabilityId.
   * 
   * @param capabilityId the unique id
   */
  public void setCapabilityId(String capabilityId) {
    this.capabilityId = capabilityId;
  }

  /**
   * Returns the configAddr member field.
   * 
   * @return the instance address
   */
  @ApiModelProperty(required = true, value = "the address that uniquely identify this capability in "
      + "the given profile")
  public String getConfigAddr() {
    return configAddr;
  }

  /**
   * Sets the configAddr member field.
   * 
   * @param configAddr the instance address
   */
  public void setConfigAddr(String configAddr) {
    this.configAddr = configAddr;
  }

  /**
   * Returns the dataType member field (only for measures).
   * 
   * @return the dataType
   */
  @ApiModelProperty(required = false, value = "the kind of information that is exposed. It refers "
      + "only to measures.")
  public String getDataType() {
    return dataType;
  }

  /**
   * Sets the dataType member field.
   * 
   * @param dataType the dataType
   */
  public void setDataType(String dataType) {
    this.dataType = dataType;
  }

  /**
   * Returns the label member field.
   * 
   * @return the label
   */
  @ApiModelProperty(required = true, value = "the human readable label for this configuration")
  public String getLabel() {
    return label;
  }

  /**
   * Sets the label member field.
   * 
   * @param label the label
   */
  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * Returns the parserClass member field (only for measure).
   * 
   * @return the parserClass
   */
  @ApiModelProperty(required = false, value = "the fully qualified name of the class that is in"
      + " charge of the parsing of the measure. It refers only to measures which "
      + "parsing is complex enough to require Java code.")
  public String getParserClass() {
    return parserClass;
  }

  /**
   * Sets the parserClass member field.
   * 
   * @param parserClass the parserClass
   */
  public void setParserClass(String parserClass) {
    this.parserClass = parserClass;
  }

  /**
   * Returns the command member field (only for commands).
   * 
   * @return the command
   */
  @ApiModelProperty(required = false, value = "the semantics of the command for this configuration. "
      + "It refers only to commands.")
  public DMCommand getCommand() {
    return command;
  }

  /**
   * Sets the command member field.
   * 
   * @param command the command
   */
  public void setCommand(DMCommand command) {
    this.command = command;
  }

  /**
   * Returns the measures member field (only for measures).
   * 
   * @return the measures
   */
  @ApiModelProperty(required = false, value = "the set of DMMeasure objects that describe how to "
      + "parse a measure incoming from a device. It refers only to measures. It is an array "
      + "to serve the purpose of multi-variable measures (e.g. the position of a device can "
      + "be sent as a tuple containing XYZ coords in the same stream)")
  public DMMeasure[] getMeasures() {
    if (this.measures == null) {
      return null;
    }

    // The returned array is a shallow copy. Replacing its slots leaves this capability unchanged,
    // but the DMMeasure objects inside are shared.
    return this.measures.clone();
  }

  /**
   * Sets the measures member field.
   * 
   * @param measures the measures
   */
  public void setMeasures(DMMeasure[] measures) {
    // The setter stores the caller's array directly, so later changes the caller makes to that
    // array show up in this capability.
    this.measures = measures;
  }

  /**
   * Returns the properties member field.
   * 
   * @return the additional properties
   */
  @ApiModelProperty(required = false, value = "the set of properties that enhance the description "
      + "of this capability and provide further specific details ")
  public Map<String, String> getProperties() {
    // The map is returned as stored, so changes made through the returned map affect this
    // capability.
    return properties;
  }

  /**
   * Sets the properties member field.
   * 
   * @param properties the additional properties
   */
  public void setProperties(Map<String, String> properties) {
    this.properties = properties;
  }

  /**
   * Returns the compressionType member field (only for measures).
   * 
   * @return the associated data compression scheme
   */
  @ApiModelProperty(required = false, value = "the type of compression that should be used to store "
      + "the data for a fast retrieval. It refers only to measures.")
  public String getCompressionType() {
    return compressionType;
  }

  /**
   * Sets the compressionType member field.
   * 
   * @param compressionType the associated data compression scheme
   */
  public void setCompressionType(String compressionType) {
    this.compressionType = compressionType;
  }

  /**
   * Generates a UUID for the current DMCapability.
   * 
   * @param parentProfile the parent DMProfile object.
   * @return the capabilityId, or an empty string if the parent profile is null
   */
  public String generateCapabilityId(DMProfile parentProfile) {
    // A null profile gives an empty string instead of an id, so callers have to handle "" as a
    // possible result.
    if (parentProfile == null) {
      return "";
    }

    return generateCapabilityId(parentProfile.getProfileId(), parentProfile.getTenantId());
  }

  /**
   * Generates the UUID for the current DMCapability. Format is 00000000-0000-pppp-tttt-cccccccccccc
   * where pppp is the zero-padded profileId, tttt is the zero-padded tenantId and cccccccccccc is
   * the configAddr left-padded with '0' to 12 characters.
   * 
   * @param profileId the profileId of the parent DMProfile object.
   * @param tenantId the tenantId of the parent DMProfile object.
   * @return the capabilityId
   */
  public String generateCapabilityId(int profileId, int tenantId) {
    final String profileIdGroup = String.format("%04d", profileId);
    final String tenantIdGroup = String.format("%04d", tenantId);
    // This throws NullPointerException when configAddr is null, so configAddr has to be set before
    // an id is generated.
    String configAddr = this.getConfigAddr().trim().toLowerCase(Locale.getDefault());
    StringBuilder sb = new StringBuilder();
    // Any character that is not a lowercase ASCII letter or digit is replaced by its decimal code,
    // so "A-1" becomes "a451". The result in sb is not used in the returned id.
    for (int i = 0; i < configAddr.length(); i++) {
      char nextChar = configAddr.charAt(i);
      if (String.valueOf(nextChar).matches("[^\\p{ASCII}]|[^a-z0-9]")) {
        sb.append(String.valueOf((int) nextChar));
      } else {
        sb.append(nextChar);
      }
    }

    // The raw configAddr is padded on the left to twelve characters, with every space turned into
    // '0', including spaces inside the address. For example, "temp" becomes "00000000temp".
    // Addresses longer than twelve characters are kept whole.
    final String configAddrGroup = String.format("%12s", this.getConfigAddr()).replace(' ', '0');
    // For profileId 7, tenantId 2 and configAddr "temp", the result is
    // "00000000-0000-0007-0002-00000000temp".
    return String.format("00000000-0000-%1$s-%2$s-%3$s", profileIdGroup, tenantIdGroup,
        configAddrGroup);
  }

}
