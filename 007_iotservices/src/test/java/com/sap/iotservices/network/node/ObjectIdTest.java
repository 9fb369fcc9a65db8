/*
 * Checks that an ObjectId keeps three things through Java serialization: a low threshold reset
 * with no value (meaning RESET, value null) and its min delta bytes.
 */
package com.sap.iotservices.network.node;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * An object id travels in its externalized form (cache, IPC).
 */
public class ObjectIdTest {

    @Test
    public void resetWithoutValueSurvivesTheExternalizedForm() throws Exception {
        ObjectId id = new ObjectId();
        // A null value with the flag true gives the RESET meaning that the first assertion expects
        // after the round trip.
        id.setLowthreshold(null, true);
        id.setMinDelta(new byte[] {1, 2});

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bos)) {
            out.writeObject(id);
        }
        ObjectId back;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()))) {
            back = (ObjectId) in.readObject();
        }
        assertEquals(ObjectId.ValueMeaning.RESET, back.getLowThresholdDefined());
        assertNull(back.getLowthreshold());
        assertArrayEquals(new byte[] {1, 2}, back.getMinDelta());
    }
}
