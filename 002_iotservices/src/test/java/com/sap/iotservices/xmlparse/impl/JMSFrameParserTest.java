/*
 * Tests JMSFrameParser on one parsed-data frame: round trips through XML and through bytes,
 * refusal of cut or stripped input, and reading a file of many records. Each test gets a new
 * parser that is started with a component name before use. dataFrame builds the frame from a
 * two-value measure with fixed times, and assertSameFrame compares two frames field by field.
 */
package com.sap.iotservices.xmlparse.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.nextHeaderCode;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.ParsedMeasurePayload;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.queues.frames.WSNDataHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class JMSFrameParserTest {

    private JMSFrameParser parser;

    @Before
    public void activate() {
        parser = new JMSFrameParser();
        // start receives a map holding only the component name; the parser is used only after this
        // call.
        parser.start(Collections.singletonMap("component.name", JMSFrameParser.class.getName()));
    }

    private Frame dataFrame() {
        Device device = new Device();
        device.setAlternateId("dev-7");
        device.setProtocolAddress("10.0.0.7");
        // Two values, 21.5 "C" for temperature and 0.1 "%" for humidity, each with the matching
        // entry of the int array.
        Measure m = parser.getMeasure(new float[] { 21.5f, 0.1f }, new String[] { "C", "%" }, new int[] { 1, 2 },
                new String[] { "temperature", "humidity" });
        // The times carry milliseconds (123 and 456), so a round trip that drops them fails
        // assertSameFrame.
        m.setStartTime(new Date(1700000000123L));
        m.setArrivalTime(new Date(1700000000456L));
        return parser.getParsedDataFrame(m, device, "sensor-1", "cap-1", 42, 3, protocolType.REST,
                serviceTypeCode.doryService, dataTypeCode.parsedDataReport);
    }

    /**
     * Header objects are compared with equals; the node id is also compared through its text. The
     * measure is checked value by value, up to the rank.
     */
    private static void assertSameFrame(Frame expected, Frame actual) {
        assertEquals(expected.getBHeader(), actual.getBHeader());
        // The base header must name a WSN data header, which the casts below rely on.
        assertEquals(nextHeaderCode.wsnDataHeader, actual.getBHeader().getNextHeader());
        WSNDataHeader eh = (WSNDataHeader) expected.getNextHeader();
        WSNDataHeader ah = (WSNDataHeader) actual.getNextHeader();
        assertEquals(eh, ah);
        assertEquals(eh.getNodeId().toString(), ah.getNodeId().toString());
        Measure em = ((ParsedMeasurePayload) expected.getPayload()).getMeasure();
        Measure am = ((ParsedMeasurePayload) actual.getPayload()).getMeasure();
        // Rank is checked first so that every index in the loop exists in both measures.
        assertEquals(em.getRank(), am.getRank());
        for (int i = 0; i < em.getRank(); i++) {
            Value<?> e = em.getValueAtIndex(i);
            Value<?> a = am.getValueAtIndex(i);
            assertEquals(e.getInnerMeasure(), a.getInnerMeasure());
            assertEquals(e.getMeasureUnit(), a.getMeasureUnit());
            assertEquals(e.getMeasureName(), a.getMeasureName());
            assertEquals(e.getDataType(), a.getDataType());
            assertEquals(e.getPrecision(), a.getPrecision());
        }
        assertEquals(em.getStartTime(), am.getStartTime());
        assertEquals(em.getArrivalTime(), am.getArrivalTime());
    }

    @Test
    public void dataFrameOfAMeasureGoesToXmlAndBytesAndBack() {
        Frame frame = dataFrame();

        String xml = parser.getXML(frame);
        assertSameFrame(frame, parser.getFrame(xml));

        byte[] bytes = parser.toByteArray(frame);
        // getSize must give the exact length that toByteArray produces.
        assertEquals(parser.getSize(frame), bytes.length);
        assertSameFrame(frame, parser.getFrameFrom(bytes));
    }

    @Test
    public void malformedFramesAreRefused() {
        Frame frame = dataFrame();
        byte[] bytes = parser.toByteArray(frame);
        try {
            // One byte short of the payload must throw IllegalArgumentException with a message.
            parser.getFrameFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail("truncated payload accepted");
        } catch (IllegalArgumentException expected) {
            assertNotNull(expected.getMessage());
        }
        try {
            // Cut to 40 bytes, the input is expected to be refused as a truncated data header.
            parser.getFrameFrom(Arrays.copyOf(bytes, 40));
            fail("truncated data header accepted");
        } catch (IllegalArgumentException expected) {
            assertNotNull(expected.getMessage());
        }
        String xml = parser.getXML(frame);
        try {
            // Removes everything from the first opening to the last closing parsedMeasElem tag,
            // with any namespace prefix. Because . does not match line breaks, both tags must lie
            // on one line.
            parser.getFrame(xml.replaceAll("<(\\w+:)?parsedMeasElem.*</(\\w+:)?parsedMeasElem>", ""));
            fail("frame without its parsed measure accepted");
        } catch (JMSFrameValidationException expected) {
            assertTrue(expected.getMessage().contains("Cannot validate"));
        }
    }

    @Test
    public void fileOfMoreThanHalfAMebibyteIsReadWhole() throws Exception {
        Frame frame = dataFrame();
        File file = Files.createTempFile("frames", ".bin").toFile();
        file.deleteOnExit();
        parser.writeToFile(file, frame);
        byte[] record = Files.readAllBytes(file.toPath());
        // Integer division, plus ten, so the file exceeds 512 KiB. For a 200-byte record, 524288 /
        // 200 = 2621, plus 10 gives 2631 records, which is 526200 bytes.
        int count = 512 * 1024 / record.length + 10;
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        for (int i = 0; i < count; i++) {
            records.write(record);
        }
        Files.write(file.toPath(), records.toByteArray());

        List<Frame> frames = parser.readFromFile(file);
        assertEquals(count, frames.size());
        // The last record, past the half-mebibyte mark, must parse like the original.
        assertSameFrame(frame, frames.get(count - 1));
    }
}
