/*
 * Checks that DoryCreator decodes answer frames into token/value pairs and encodes call frames
 * from token definitions. It does this first for the text model filled by DoryTestSupport, then
 * for binary tokens assembled inside the test.
 */
package com.sap.iotservices.gateway.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.xsd.gatewaysdk.ForType;
import com.sap.iotservices.xsd.gatewaysdk.TokenKind;
import com.sap.iotservices.xsd.gatewaysdk.TokenType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Frames: parsePDAnswerContent decodes and formatPDCallContent encodes a frame from the token
 * definitions of the model, as the generated PD answers and calls do.
 */
public class DoryCreatorFramesTest {

	@Test
	public void decodesAnswerAndEncodesCallOfTextFrames() throws Exception {
		DoryCreator creator = DoryTestSupport.start(true);
		DoryTestSupport.fillModel(creator);

		// The constants "AT+" and ";" are matched in place, and the LUT token reads "T". The MAC
		// token takes four characters and the raw data runs up to the final ";".
		List<Pair<?>> pairs = creator.parsePDAnswerContent("AT+T;AB12;hello;", creator.getPDAnswerTokens("ModemAnswer"), null);
		assertEquals("[dataType=T, MAC=AB12, rawdata=hello]", pairs.toString());

		Map<TokenKind.Enum, List<?>> values = Collections.singletonMap(TokenKind.COMMAND_ID, Collections.singletonList(7));
		// Command id 7 goes through the call's "%03d" format, giving "007" after the constant
		// "AT+".
		assertEquals("AT+007", new String(creator.formatPDCallContent(creator.getPDCallTokens("ModemCall"), values)));
	}

	@Test
	public void binaryFramesGoThroughTheBoundByteConverter() throws Exception {
		DoryCreator creator = DoryTestSupport.start(true);
		assertTrue(creator.setHALContentVisit(true, null, true));
		assertTrue(creator.setSender("return call.getContent();", true));
		TokenType head = creator.createConstToken("A5");
		head.setLength(1);
		TokenType loop = DoryTestSupport.token(TokenKind.LOOP, -1);
		// The loop repeats its single one-byte COMMAND_ID token twice.
		ForType twice = loop.addNewFor();
		twice.setType("commands");
		twice.setValue(2);
		twice.setTokenArray(new TokenType[] { DoryTestSupport.token(TokenKind.COMMAND_ID, 1) });

		TokenType[] answer = { head, loop, DoryTestSupport.token(TokenKind.RAWDATA, 2) };
		// 0xA5 matches the constant, 7 and 8 fill the two loop passes, and 1, 2 are the two raw
		// data bytes.
		List<Pair<?>> pairs = creator.parsePDAnswerContent(new byte[] { (byte) 0xA5, 7, 8, 1, 2 }, answer, null);
		Map<TokenKind.Enum, List<?>> values = creator.fillValuesMap(pairs, null, true);
		assertEquals(Arrays.asList(7, 8), values.get(TokenKind.COMMAND_ID));
		assertArrayEquals(new byte[] { 1, 2 }, (byte[]) values.get(TokenKind.RAWDATA).get(0));

		// Without a RAWDATA token only the constant and the two command ids 7 and 8 are written.
		assertArrayEquals(new byte[] { (byte) 0xA5, 7, 8 }, creator.formatPDCallContent(new TokenType[] { head, loop }, values));

		// a frame shorter than its tokens is not decoded
		assertNull(creator.parsePDAnswerContent(new byte[] { (byte) 0xA5, 7 }, new TokenType[] { head, DoryTestSupport.token(TokenKind.COMMAND_ID, 2) }, null));
	}
}
