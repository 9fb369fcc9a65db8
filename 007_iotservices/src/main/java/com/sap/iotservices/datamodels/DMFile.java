package com.sap.iotservices.datamodels;

import io.swagger.annotations.ApiModelProperty;

/**
 * This class represents the overall datamodel made available through a file.
 */
public class DMFile {

  /**
   * The set of DMProfile objects available for this data model, required.
   */
  private DMProfile[] profiles;

  /**
   * Public empty constructor.
   */
  public DMFile() {
    /* Empty constructor */
  }

  /**
   * Returns the member field profiles.
   * 
   * @return the profiles
   */
  @ApiModelProperty(required = true, value = "the set of DMProfile objects available for this "
      + "data model")
  public DMProfile[] getProfiles() {
    if (profiles == null) {
      return null;
    }

    // The returned array is a shallow copy, so the DMProfile elements are shared.
    return profiles.clone();
  }

  /**
   * Sets the profiles member field.
   * 
   * @param profiles the profiles available
   */
  public void setProfiles(DMProfile[] profiles) {
    // The setter stores the caller's array directly.
    this.profiles = profiles;
  }

  /**
   * Copy constructor.
   * 
   * @param otherObject reference of the original object
   * @throws IllegalArgumentException if the otherObject reference is null
   */
  public DMFile(DMFile otherObject) {
    if (otherObject == null) {
      throw new IllegalArgumentException("Null input DMFile");
    }

    // Only the profiles array is copied, and the DMProfile objects are shared with the source
    // file. A source with null profiles produces a copy with null profiles.
    profiles = otherObject.getProfiles();
  }

}
