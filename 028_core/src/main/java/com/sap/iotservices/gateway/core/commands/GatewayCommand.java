/*
 * Holds one command addressed to a device, sensor and capability, together with its argument list
 * and an optional date for delayed enqueueing. The request-based constructor copies these values
 * from an AcsiGenCommandRqst, and the bean accessors let other code build or change a command
 * field by field. Equality compares the three ids, the date and the arguments element by element,
 * so two commands built from separate but matching requests are equal.
 */
package com.sap.iotservices.gateway.core.commands;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRqst;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument.Arg;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class GatewayCommand implements Serializable {

	private String deviceAlternateId;
	private String sensorAlternateId;
	private String capabilityAlternateId;
	/**
	 * When set by the request constructor this is either null or a fixed-size list from
	 * Arrays.asList, so adding or removing elements throws UnsupportedOperationException.
	 */
	private List<Arg> data;
	private Date delayedEnqueueingDate;
	
	/**
	 * Leaves every field null, for callers that fill the command through the setters.
	 */
	public GatewayCommand() {}
	
	/**
	 * Throws IllegalStateException when the request or its device is null, while the sensor,
	 * capability and date are copied as given and may be null.
	 */
	public GatewayCommand(AcsiGenCommandRqst request) {
		if (request == null) {
			throw new IllegalStateException("Not possible to build a GatewayCommand from a NULL WSNRequest");
		}
		final Device dev = request.getDevice();
		if (request.getDevice() == null) {
			throw new IllegalStateException("Not possible to build a GatewayCommand without a device");
		}
		this.deviceAlternateId = dev.getAlternateId();
		this.sensorAlternateId = request.getSensorAddress();
		this.capabilityAlternateId = request.getConfigAddr();
		this.delayedEnqueueingDate = request.getDelayedEnqueueingDate();
		// Both the argument container and its contents are checked, so a request without arguments
		// leaves data null rather than empty, and equals treats a null list as different from an
		// empty one.
		if (request.getArgs() != null && request.getArgs().getArgs() != null) {
		   this.data = Arrays.asList(request.getArgs().getArgs());
		}
		
	}

	/**
	 * @return the deviceAlternateId
	 */
	public String getDeviceAlternateId() {
		return deviceAlternateId;
	}

	/**
	 * @param deviceAlternateId the deviceAlternateId to set
	 */
	public void setDeviceAlternateId(String deviceAlternateId) {
		this.deviceAlternateId = deviceAlternateId;
	}

	/**
	 * @return the sensorAlternateId
	 */
	public String getSensorAlternateId() {
		return sensorAlternateId;
	}

	/**
	 * @param sensorAlternateId the sensorAlternateId to set
	 */
	public void setSensorAlternateId(String sensorAlternateId) {
		this.sensorAlternateId = sensorAlternateId;
	}

	/**
	 * @return the capabilityAlternateId
	 */
	public String getCapabilityAlternateId() {
		return capabilityAlternateId;
	}

	/**
	 * @param capabilityAlternateId the capabilityAlternateId to set
	 */
	public void setCapabilityAlternateId(String capabilityAlternateId) {
		this.capabilityAlternateId = capabilityAlternateId;
	}

	/**
	 * @return the data
	 */
	public List<Arg> getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(List<Arg> data) {
		this.data = data;
	}
	
	public Date getDelayedEnqueueingDate() {
		return delayedEnqueueingDate;
	}

	public void setDelayedEnqueueingDate(Date delayedEnqueueingDate) {
		this.delayedEnqueueingDate = delayedEnqueueingDate;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		GatewayCommand that = (GatewayCommand) o;

		if (deviceAlternateId != null ? !deviceAlternateId.equals(that.deviceAlternateId) : that.deviceAlternateId != null)
			return false;
		if (sensorAlternateId != null ? !sensorAlternateId.equals(that.sensorAlternateId) : that.sensorAlternateId != null)
			return false;
		if (capabilityAlternateId != null ? !capabilityAlternateId.equals(that.capabilityAlternateId) : that.capabilityAlternateId != null)
			return false;
		if (delayedEnqueueingDate != null ? !delayedEnqueueingDate.equals(that.delayedEnqueueingDate) : that.delayedEnqueueingDate != null)
			return false;
		
		// Arguments are compared in order by name, string value and type rather than by Arg
		// identity; for example [speed=5] and [speed=5] from two requests match, while [a, b] and
		// [b, a] do not.
		if (data != null) {

			if (that.data == null) return false;

			if (data.size() != that.data.size()) return false;

			for (int i = 0; i < data.size(); i++) {
				Arg source = data.get(i);
				Arg dest = that.data.get(i);

				if (source.getName() != null ? !source.getName().equals(dest.getName()) : dest.getName() != null) {
					return false;
				}
				if (source.getStringValue() != null ? !source.getStringValue().equals(dest.getStringValue()) : dest.getStringValue() != null) {
					return false;
				}
				if (source.getType() != null ? !source.getType().equals(dest.getType()) : dest.getType() != null) {
					return false;
				}
			}

		} else if (that.data != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Combines the five fields with the multiplier 31, using 0 for each null field.
		int result = deviceAlternateId != null ? deviceAlternateId.hashCode() : 0;
		result = 31 * result + (sensorAlternateId != null ? sensorAlternateId.hashCode() : 0);
		result = 31 * result + (capabilityAlternateId != null ? capabilityAlternateId.hashCode() : 0);
		result = 31 * result + (data != null ? data.hashCode() : 0);
		result = 31 * result + (delayedEnqueueingDate != null ? delayedEnqueueingDate.hashCode() : 0);
		return result;
	}

}
