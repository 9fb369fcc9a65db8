/*
 * An AlarmInfo with no extra members; unknown JSON properties are skipped when reading.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlarmInfoExpanded extends AlarmInfo {

}
