/*
 * Builds measures from lists of typed values and checks what a Measure exposes: the very value
 * list, the times, the names, the type at each index, and a numeric array with one slot per value.
 * In that array an entry with no numeric form is null. The first test goes through
 * WSNParsedMeasure.toMeasure; the second sets the values on a bare Measure.
 */
package com.sap.iotservices.network.node.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sap.iotservices.data.WSNdataType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * A parsed measure is sent as a Measure; its numeric form is read index for index with its values.
 */
public class WSNParsedMeasureTest {

	@Test
	public void measureKeepsValuesTimesAndNumbers() {
		// The delay is checked below as arrival time minus this start, in milliseconds.
		Date start = new Date(System.currentTimeMillis() - 1500);
		List<Value<?>> values = Arrays.asList(new Value<>(21.5f, "C", WSNdataType.Single_prec, "temp"),
				new Value<>("on", "", WSNdataType.ASCIIStr, "state"), new Value<>(7, "%", WSNdataType.INT32, "hum"));
		WSNParsedMeasure pm = new WSNParsedMeasure("dev1", "s1", 12, "cap1", values, start);

		Measure m = pm.toMeasure();
		// assertSame requires the Measure to hold the list passed in, not a copy, so later changes
		// to that list show through the Measure.
		assertSame(values, m.getValues());
		assertEquals(start, m.getStartTime());
		assertEquals(pm.getArrivalTime(), m.getArrivalTime());
		assertEquals(pm.getArrivalTime().getTime() - start.getTime(), pm.getDelay());
		assertEquals(Arrays.asList("temp", "state", "hum"), m.getMeasureNames());
		assertEquals(WSNdataType.INT32, m.getDataTypeAtIndex(2));

		BigDecimal[] numbers = m.getNumericValueArray();
		assertEquals(3, numbers.length);
		// compareTo is used because BigDecimal.equals also compares scale; 21.5f is exactly
		// representable, so the converted value is exactly 21.5.
		assertEquals(0, new BigDecimal("21.5").compareTo(numbers[0]));
		// The string entry has no numeric form, so its slot is null while the array keeps all
		// three slots.
		assertNull(numbers[1]);
		assertEquals(0, BigDecimal.valueOf(7).compareTo(numbers[2]));
		// Index 3 is one past the three values and yields null instead of an exception.
		assertNull(m.getValueAtIndex(3));
	}

	@Test
	public void notANumberGivesNoNumberOnlyForItsEntry() {
		Measure m = new Measure();
		m.setValues(Arrays.asList(new Value<>(Double.NaN, "C", WSNdataType.Double_prec, "temp"),
				new Value<>(7, "%", WSNdataType.INT32, "hum")));

		BigDecimal[] numbers = m.getNumericValueArray();
		// NaN has no BigDecimal form, so only its own slot is null and the following entry is
		// still converted.
		assertNull(numbers[0]);
		assertEquals(0, BigDecimal.valueOf(7).compareTo(numbers[1]));
	}
}
