package com.sap.iotservices.datamodels;

import com.sap.iotservices.utils.Plat1CommonUtils;

import io.swagger.annotations.ApiModelProperty;

/**
 * This class lists all the data model entries relative to a given protocol.
 */
public class DMProfile {

  /** Default name to be used in case none is provided. **/
  public static final String DEFAULT_NAME = "default";

  /**
   * Unique id to internally identify the DMProfile.
   */
  private String id;

  /**
   * Identifier for this section of data model, required.
   */
  private int profileId = 0;

  /**
   * The protocolName that identifies this section of data model. Together with the profileId and
   * tenantId, it forms a unique identifier for this object. If protocolName = '*', then this
   * DMProfile is a generic one that can be used across all the profiles, required.
   */
  private String protocolName;

  /**
   * The name associated to this section of data model for a given protocol/tenantId, required.
   */
  private String profileName = DEFAULT_NAME;

  /**
   * The set of capabilities available for this profile, required.
   */
  private DMCapability[] capabilities;

  /**
   * The tenantId that owns this DMProfile. Together with the profileId and protocolName it forms a
   * unique identifier for this object, required.
   */
  private int tenantId = 0;

  // constructors

  /**
   * Generic empty constructor.
   * 
   */
  public DMProfile() {
    /* Empty constructor */
  }

  /**
   * Generic copy constructor.
   * 
   * @param dmProfile the original DMProfile
   */
  public DMProfile(DMProfile dmProfile) {
    // A null argument throws NullPointerException. Because getId() falls back to the profileId, an
    // unset id becomes the profileId string in the copy, so the copy's id is never empty.
    this.id = dmProfile.getId();
    this.profileId = dmProfile.getProfileId();
    this.protocolName = dmProfile.getProtocolName();
    this.profileName = dmProfile.getProfileName();
    this.tenantId = dmProfile.getTenantId();
    // The array is a shallow copy, so the DMCapability objects are shared with the source profile.
    this.capabilities = dmProfile.getCapabilities();
  }

  // getter/setter methods

  /**
   * Returns the id member field, falling back to the profileId when no id is set.
   * 
   * @return the id
   */
  @ApiModelProperty(required = true, value = "The unique identifier (across the full instance) of "
      + "this profile")
  public String getId() {
    // An id that is null or empty falls back to the profileId, so an unset id on profile 12 reads
    // as "12".
    if (Plat1CommonUtils.isNullOrEmpty(id)) {
      return String.valueOf(profileId);
    }
    return id;
  }

  /**
   * Sets the id member field.
   * 
   * @param id the id
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Returns the profileId member field.
   * 
   * @return the profileId
   */
  @ApiModelProperty(required = true, value = "the profileId that identifies this section of data "
      + "model for a given protocol")
  public int getProfileId() {
    // This value also feeds the capability id through generateCapabilityId, where it is padded to
    // four digits.
    return profileId;
  }

  /**
   * Sets the profileId member field.
   * 
   * @param profileId the profileId
   */
  public void setProfileId(int profileId) {
    this.profileId = profileId;
  }

  /**
   * Returns the protocolName member field.
   * 
   * @return the protocolName
   */
  @ApiModelProperty(required = true, value = "the protocolName that identifies this section of "
      + "data model. Together with the profileId and tenantId, it forms a unique identifier "
      + "for this object. If protocolName = '*', then this DMProfile is a generic one that "
      + "can be used across all the profiles.")
  public String getProtocolName() {
    return protocolName;
  }

  /**
   * Sets the protocolName member field.
   * 
   * @param protocolName the protocolName
   */
  public void setProtocolName(String protocolName) {
    // "*" marks a generic profile usable across all profiles. Together with profileId and
    // tenantId, this name forms the unique key.
    this.protocolName = protocolName;
  }

  /**
   * Returns the profileName member field.
   * 
   * @return the profileName
   */
  @ApiModelProperty(required = true, value = "name associated to this section of data model for a "
      + "given protocol/tenantId")
  public String getProfileName() {
    return profileName;
  }

  /**
   * Sets the profileName member field.
   * 
   * @param profileName the profileName
   */
  public void setProfileName(String profileName) {
    // The default is "default" until it is overwritten, and a null passed here replaces it.
    this.profileName = profileName;
  }

  /**
   * Returns the member field capabilities.
   * 
   * @return the capabilities
   */
  @ApiModelProperty(required = true, value = "the set of capabilities available for this profile")
  public DMCapability[] getCapabilities() {
    if (capabilities == null) {
      return null;
    }

    return capabilities.clone();
  }

  /**
   * Sets the capabilities member field.
   * 
   * @param mobjects the capabilities
   */
  public void setCapabilities(DMCapability[] mobjects) {
    // The setter stores the caller's array directly.
    this.capabilities = mobjects;
  }

  /**
   * Returns the tenantId member field.
   * 
   * @return the tenantId
   */
  @ApiModelProperty(required = true, value = "the tenantId that owns this DMProfile")
  public int getTenantId() {
    // This value also feeds the capability id through generateCapabilityId, where it is padded to
    // four digits.
    return tenantId;
  }

  /**
   * Sets the tenantId member field.
   * 
   * @param tenantId the tenantId
   */
  public void setTenantId(int tenantId) {
    this.tenantId = tenantId;
  }


}
