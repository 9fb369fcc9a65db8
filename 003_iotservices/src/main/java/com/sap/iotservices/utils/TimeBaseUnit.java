/*
 * Each unit stores its length in nanoseconds; a conversion scales by the source unit and divides
 * by the target's.
 */
package com.sap.iotservices.utils;

public enum TimeBaseUnit {

	/**
	 * Long arithmetic: MONTH is 31,536,000 / 12 = 2,628,000 s exactly, and YEAR, 3.1536e16 ns,
	 * stays far below Long.MAX_VALUE.
	 */
	NANOSECOND(1l), MICROSECOND(1000l), MILLISECOND(1000l * 1000l), SECOND(1000l * 1000l * 1000l), MINUTE(
			60l * 1000l * 1000l * 1000l), HOUR(3600l * 1000l * 1000l * 1000l), DAY(3600l * 24 * 1000l
					* 1000l * 1000l), MONTH(3600l * 24 * 365 / 12 * 1000l * 1000l
							* 1000l), YEAR(3600l * 24 * 365 * 1000l * 1000l * 1000l);
	
	private long nanosecFactor;
	
	private TimeBaseUnit(long numberOfNanoseconds){
		this.nanosecFactor = numberOfNanoseconds;
	}
		
	public double convert(long inputNanoseconds){
		return (((double)inputNanoseconds)/((double)this.nanosecFactor));
	}
	
	public double convert(double inputTime, TimeBaseUnit inputUnit){
		// E.g. SECOND.convert(2.0, MINUTE) gives 2 × 60e9 / 1e9 = 120.
		return (inputTime * inputUnit.nanosecFactor)/this.nanosecFactor;
	}
	
}
