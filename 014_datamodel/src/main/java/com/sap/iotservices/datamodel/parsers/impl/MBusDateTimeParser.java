package com.sap.iotservices.datamodel.parsers.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.parsers.AbstractComponentParser;
import com.sap.iotservices.datamodel.impl.DMImpl;

import java.util.Date;
import java.util.GregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decodes an M-Bus date (2 bytes) or date and time (4 bytes) into nine slots ordered as UOMS:
 * year, month, day, hour, minute, second, millisecond, timezone hours, timezone minutes.
 */
public class MBusDateTimeParser extends AbstractComponentParser {
	private static final Logger LOGGER = LoggerFactory.getLogger(MBusDateTimeParser.class);

	private static final String[] UOMS = new String[] {"YY","MM","DD","hh","mm","ss","ms","TzH","TzM"};
	/**
	 * Computed once when the class loads, so a later change of the default zone or its daylight
	 * offset is not picked up.
	 */
	private static int offsetTz = new GregorianCalendar().getTimeZone().getOffset(new Date().getTime()) / (60 * 60 * 1000);

	public MBusDateTimeParser() {
		unitsOfMeasure = UOMS;
	}

	@Override
	public float[] getObjectValue(byte[] byteArray) {
		// Every failure path returns this array still all zeros, so callers cannot tell a rejected
		// input from a zero date by the result alone.
		float[] res = new float[9];
		boolean summerTime = false;

		if (byteArray != null && (byteArray.length == 2 || byteArray.length == 4)) {
			boolean onlyDate = byteArray.length ==2;

			// The invalid-time flag is checked only for 4-byte input; a 2-byte date is never
			// rejected here.
			if (onlyDate == false && DMImpl.getByteConverter().bitToBool(byteArray[0],(byte)0x80)) {
				LOGGER.error("The measure reports a time marked as invalid:" + DMImpl.getByteConverter().byteArrayToString(byteArray));
				return res;	
			}

			// millisecs and secs set to zero, so they are not pushed
			res[6] = 0;
			res[5] = 0;

			if (onlyDate) {
				// hr/min set to zero
				res[4] = 0.0f;
				res[3] = 0.0f;
			} else {
				// summer time flag in the highest bit of the hour byte
				summerTime = (byteArray[2]&0x80)>0;

				// bits before the 6 min not significant
				res[4] = (byteArray[3]&0x3F);

				// bits before the 5 h not significant
				res[3] = (byteArray[2]&0x1F);
			}

			// bits before the 5 days not significant
			res[2] = (byteArray[1]&0x1F);

			// month stored in the lowest 4 bits of the first byte
			res[1] = (byteArray[0]&0x0F);

			// TZ is not stored in the data, so uses a constant
			res[7] = offsetTz + (summerTime ? 1.0f: 0.0f);

			// timezone minutes are not stored in m-bus
			res[8] = 0;


			// uses 7 bits for the year: the lower 3 are the top 3 bits of the second byte
			res[0] = (byteArray[1]&0xE0)>>5;

			// the upper 4 bits of the year are the top 4 bits of the first byte
			res[0] += (byteArray[0]&0xF0)>>1;

			// year is in 2000+ format 
			res[0] += 2000.0f;

		} else {
			// Also reached for null input, so the byte converter must tolerate a null array.
			LOGGER.error("Cannot parse this byte array:" + DMImpl.getByteConverter().byteArrayToString(byteArray));
		}
		return res;
	}
	
	@Override
	public double[] getObjectValueDouble(byte[] byteArray) {
		// Same decoding as getObjectValue, kept in double precision; any change to the bit layout
		// must be made in both methods.
		double[] res = new double[9];
		boolean summerTime = false;

		if (byteArray != null && (byteArray.length == 2 || byteArray.length == 4)) {
			boolean onlyDate = byteArray.length ==2;

			// The first byte carries the invalid flag in its top bit, so the same bit is also
			// folded into the year through the 0xF0 mask below.
			if (onlyDate == false && DMImpl.getByteConverter().bitToBool(byteArray[0],(byte)0x80)) {
				LOGGER.error("The measure reports a time marked as invalid:" + DMImpl.getByteConverter().byteArrayToString(byteArray));
				return res;	
			}

			// millisecs and secs set to zero, so they are not pushed
			res[6] = 0;
			res[5] = 0;

			if (onlyDate) {
				// hr/min set to zero
				res[4] = 0.0;
				res[3] = 0.0;
			} else {
				// summer time flag in the highest bit of the hour byte
				summerTime = (byteArray[2]&0x80)>0;

				// bits before the 6 min not significant
				res[4] = (byteArray[3]&0x3F);

				// bits before the 5 h not significant
				res[3] = (byteArray[2]&0x1F);
			}

			// bits before the 5 days not significant
			res[2] = (byteArray[1]&0x1F);

			// month stored in the lowest 4 bits of the first byte
			res[1] = (byteArray[0]&0x0F);

			// TZ is not stored in the data, so uses a constant
			res[7] = offsetTz + (summerTime ? 1.0 : 0.0);

			// timezone minutes are not stored in m-bus
			res[8] = 0;


			// uses 7 bits for the year: the lower 3 are the top 3 bits of the second byte
			res[0] = (byteArray[1]&0xE0)>>5;

			// the upper 4 bits of the year are the top 4 bits of the first byte
			res[0] += (byteArray[0]&0xF0)>>1;

			// year is in 2000+ format 
			res[0] += 2000.0;

		} else {
			LOGGER.error("Cannot parse this byte array:" + DMImpl.getByteConverter().byteArrayToString(byteArray));
		}
		return res;
	}

	@Override
	public boolean isInvertible() {
		return false;
	}

	@Override
	public int[] getPrecisionInfo() {
		return null;
	}

	@Override
	public boolean isPrecisionAvailable() {
		return false;
	}

	@Override
	public byte[] getByteArrayValue(float[] values) {
		return null;
	}

	@Override
	public boolean isContentTypeAvailable() {
		return false;
	}

	@Override
	public WSNdataType[] getContentTypeInfo() {
		return null;
	}


}
