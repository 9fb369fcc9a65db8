package com.sap.iotservices.gateway.sdk;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.IDoryCreator;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.gatewaysdk.DataStructuresType;
import com.sap.iotservices.xsd.gatewaysdk.ForType;
import com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument;
import com.sap.iotservices.xsd.gatewaysdk.IfType;
import com.sap.iotservices.xsd.gatewaysdk.JavaCodeType;
import com.sap.iotservices.xsd.gatewaysdk.LUTType;
import com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType;
import com.sap.iotservices.xsd.gatewaysdk.PdAnswerType;
import com.sap.iotservices.xsd.gatewaysdk.PdCallType;
import com.sap.iotservices.xsd.gatewaysdk.TokenKind;
import com.sap.iotservices.xsd.gatewaysdk.TokenType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.xmlbeans.XmlCursor;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads the gateway structure and answers lookups on it, and parses device answers (text or bytes)
 * into key/value pairs by walking a token list.
 */
@Component(service = IDoryCreator.class)
public class DoryCreator implements IDoryCreator, IPlat1Service {

	private static final Logger LOGGER = LoggerFactory.getLogger(DoryCreator.class);
	private GatewayStructureDocument.GatewayStructure xmlStructure = null;

	@Override
	public LUTType.Item getLookUpTableItemByValue(String lutID, String value) {
		// Both arguments must be non-empty. Ids and values match ignoring case. Only the first
		// table whose id matches is searched; if the value is not in it, null is returned even
		// when a later table has the same id.
		if (Plat1CommonUtils.isNullOrEmpty(lutID) || Plat1CommonUtils.isNullOrEmpty(value)) {
			return null;
		}
		DataStructuresType dataStruct = xmlStructure.getDataStructures();
		if (dataStruct == null) {
			return null;
		}
		LUTType[] luts = dataStruct.getLUTArray();
		if (luts == null) {
			return null;
		}
		for (LUTType lut : luts) {
			if (lut.getId().equalsIgnoreCase(lutID)) {
				LUTType.Item[] items = lut.getItemArray();
				if (items == null) {
					return null;
				} else {
					for (LUTType.Item i : items) {
						if (i.getValue().equalsIgnoreCase(value)) {
							return i;
						}
					}
					return null;
				}
			}
		}
		return null;
	}

	@Override
	public LUTType.Item getLookUpTableItem(String lutID, String key) {
		// Same lookup as by value, but matching the item key. The first table with a matching id
		// decides the result.
		if (Plat1CommonUtils.isNullOrEmpty(lutID) || Plat1CommonUtils.isNullOrEmpty(key)) {
			return null;
		}
		DataStructuresType dataStruct = xmlStructure.getDataStructures();
		if (dataStruct == null) {
			return null;
		}
		LUTType[] luts = dataStruct.getLUTArray();
		if (luts == null) {
			return null;
		}
		for (LUTType lut : luts) {
			if (lut.getId().equalsIgnoreCase(lutID)) {
				LUTType.Item[] items = lut.getItemArray();
				if (items == null) {
					return null;
				} else {
					for (LUTType.Item i : items) {
						if (i.getKey().equalsIgnoreCase(key)) {
							return i;
						}
					}
					return null;
				}
			}
		}
		return null;
	}

	@Override
	public String getLookUpTableItemMapping(String lutID, String key, String plat1Key) {
		// plat1Key is checked before the table lookup, so an empty plat1Key returns null without
		// searching.
		if (Plat1CommonUtils.isNullOrEmpty(plat1Key)) {
			return null;
		}
		LUTType.Item i = getLookUpTableItem(lutID, key);
		if (i == null) {
			return null;
		}
		return getMappingValue(i, plat1Key);
	}

	/**
	 * Returns the text of the first mapping whose plat1Key matches ignoring case, or null when the
	 * item has no such mapping.
	 */
	private String getMappingValue(LUTType.Item i, String plat1Key) {
		LUTType.Item.Mapping[] mappings = i.getMappingArray();
		if (mappings != null) {
			for (LUTType.Item.Mapping m : mappings) {
				if (m.getPlat1Key().equalsIgnoreCase(plat1Key)) {
					return m.getStringValue();
				}
			}
		}
		return null;
	}

	@Override
	public String getLookUpTableItemMappingByValue(String lutID, String value, String plat1Key) {
		if (Plat1CommonUtils.isNullOrEmpty(plat1Key)) {
			return null;
		}
		LUTType.Item i = getLookUpTableItemByValue(lutID, value);
		if (i == null) {
			return null;
		}
		return getMappingValue(i, plat1Key);
	}

	@Override
	public TokenType[] getPDAnswerTokens(String pdAnswerName) {
		if (Plat1CommonUtils.isNullOrEmpty(pdAnswerName)) {
			return null;
		}
		M2MPDobjectsType m2mObjs = xmlStructure.getM2MPDobjects();
		if (m2mObjs == null) {
			return null;
		}
		PdAnswerType[] pdAnswers = m2mObjs.getPdanswerArray();
		if (pdAnswers == null) {
			return null;
		}
		for (PdAnswerType pdAns : pdAnswers) {
			if (pdAns.getName().equalsIgnoreCase(pdAnswerName)) {
				return pdAns.getTokenArray();
			}
		}
		return null;
	}

	@Override
	public TokenType[] getPDCallTokens(String pdCallName) {
		if (Plat1CommonUtils.isNullOrEmpty(pdCallName)) {
			return null;
		}
		M2MPDobjectsType m2mObjs = xmlStructure.getM2MPDobjects();
		if (m2mObjs == null) {
			return null;
		}
		PdCallType[] pdCalls = m2mObjs.getPdcallArray();
		if (pdCalls == null) {
			return null;
		}
		for (PdCallType pdCall : pdCalls) {
			if (pdCall.getName().equalsIgnoreCase(pdCallName)) {
				return pdCall.getTokenArray();
			}
		}
		return null;
	}

	@Override
	public TokenType createConstToken(String value) {
		// The value goes in as element text through a cursor; the cursor is disposed before the
		// token is returned.
		TokenType tok = TokenType.Factory.newInstance();
		XmlCursor xmlCursor = tok.newCursor();
		xmlCursor.toFirstContentToken();
		xmlCursor.insertChars(value);
		xmlCursor.dispose();
		tok.setType(TokenKind.CONST);
		return tok;
	}

	@Override
	public JavaCodeType createJavaCodeFragment(String packageName, String className, String methodName, String code) {
		JavaCodeType codeForward = JavaCodeType.Factory.newInstance();
		codeForward.setClassName(className);
		codeForward.setPackage(preparePackage(packageName));
		// The method attribute is written only for a non-empty name, so an empty name leaves it
		// unset rather than empty.
		if (!Plat1CommonUtils.isNullOrEmpty(methodName)) {
			codeForward.setMethod(methodName);
		}
		codeForward.setStringValue(code);
		return codeForward;
	}

	@Override
	public List<Pair<?>> parsePDAnswerContent(String content, TokenType[] tokens, List<Pair<?>> initialValues) {
		// Parsing starts at position 0 outside any loop. A caller's list is added to and returned,
		// so earlier values stay in front and can drive 'for' end values and 'if' conditions.
		ParsePDAnswerResult res = parsePDAnswerContentRecursive(content, tokens, 0, "", 0,
				initialValues == null ? new ArrayList<>() : initialValues);
		if (res == null) {
			return null;
		}
		return res.result;
	}

	public List<Pair<?>> parsePDAnswerContent(byte[] content, TokenType[] tokens, List<Pair<?>> initialValues) {
		ParsePDAnswerResult res = parsePDAnswerContentRecursive(content, tokens, 0, "", 0,
				initialValues == null ? new ArrayList<>() : initialValues);
		if (res == null) {
			return null;
		}
		return res.result;
	}

	/**
	 * Takes exactly the token length from curPos. Returns null when fewer bytes remain, e.g.
	 * length 6, curPos 4, token length 4.
	 */
	private byte[] getCurrentContent(byte[] content, int curPos, TokenType curToken) {
		// retrieve current content
		int len = curToken.getLength();
		byte[] result = new byte[len];
		if (content.length < curPos + len) {
			// not enough bytes left for this token
			return null;
		}
		System.arraycopy(content, curPos, result, 0, len);
		return result;
	}

	/**
	 * The slice is the token length, or the length of the token text when no length is set. A
	 * separator can shorten it. If the content is too short, whatever remains is returned.
	 */
	private String getCurrentContent(String content, int curPos, TokenType curToken) {
		// retrieve current content
		if (content.length() < curPos) {
			// everything was already consumed!
			return "";
		}
		int len = 0;
		if (curToken.isSetLength()) {
			len = curToken.getLength();
		} else {
			String tokenContent = getText(curToken);
			if (tokenContent != null) {
				len = tokenContent.length();
			}
		}
		int endIndex = curPos + len;
		if (curToken.isSetSeparator()) {
			int indexOfSep = content.indexOf(curToken.getSeparator(), curPos);
			int lastVal = len;
			// With a length, the slice ends at whichever comes first. Example: "AB;CD", curPos 0,
			// length 4, separator ";" gives index 2, min(4, 2) = 2, so "AB". With no length, the
			// slice runs up to the separator.
			if (indexOfSep >= curPos) {
				if (len > 0) {
					lastVal = Math.min(lastVal, (indexOfSep - curPos));
				} else {
					lastVal = indexOfSep - curPos;
				}
			}
			endIndex = curPos + lastVal;
		}
		// A slice running past the end is cut down to the remaining characters rather than
		// failing.
		if (content.length() < endIndex) {
			// just copy the string residuals
			return content.substring(curPos);
		}
		return content.substring(curPos, endIndex);
	}

	/**
	 * consumedPositions holds the absolute position reached, because each call is given its start
	 * position. Callers assign it to pos instead of adding it.
	 */
	private static class ParsePDAnswerResult {

		List<Pair<?>> result;
		int consumedPositions;

		public ParsePDAnswerResult(List<Pair<?>> result, int consumedPositions) {
			this.result = result;
			this.consumedPositions = consumedPositions;
		}
	}

	/**
	 * Walks the tokens in order and advances pos through the bytes. Any null from a nested step
	 * aborts the whole parse with null. Pairs are added to the same list the caller passed in.
	 */
	private ParsePDAnswerResult parsePDAnswerContentRecursive(byte[] content, TokenType[] tokens, int loopIndex, String loopVarName, int pos, List<Pair<?>> availInfo) {
		if (availInfo == null) {
			availInfo = new ArrayList<>();
		}
		if (content == null) {
			LOGGER.error("Null content");
			return null;
		}
		if (Plat1CommonUtils.isNullOrEmpty(tokens)) {
			return new ParsePDAnswerResult(availInfo, 0);
		}
		IByteConverter bConv = getByteConverter();
		for (TokenType tok : tokens) {
			switch (tok.getType().intValue()) {
				case 1:
					byte[] constVal = bConv.stringToByteArray(getText(tok), "", -1);
					// retrieve current content
					byte[] contentToken = getCurrentContent(content, pos, tok);
					if (contentToken == null) {
						LOGGER.error("Cannot retrieve current content from:" + bConv.byteArrayToString(content));
						return null;
					}
					// A mismatch is only logged and parsing goes on.
					if (!Arrays.equals(constVal, contentToken)) {
						LOGGER.warn("Constant value doesn't match with retrieved content: " + bConv.byteArrayToString(constVal) + " vs. " + bConv.byteArrayToString(contentToken));
					}
					// Advances by the constant's own byte count, not by anything read.
					pos += constVal.length;
					break;
				case 2:
					IfType ifToken = tok.getIf();
					if (ifToken == null) {
						LOGGER.error("Cannot find 'if' token");
						return null;
					}
					try {
						// The condition sees the loop variable and all pairs parsed so far. A null
						// result or any exception stops the whole parse.
						Boolean doAction = checkIfCondition(ifToken, loopVarName, fillValuesMap(null, availInfo, true), loopIndex);
						if (doAction == null) {
							return null;
						}
						if (doAction) {
							// The branch tokens continue from the current pos and add to the same
							// list.
							ParsePDAnswerResult ifRes = parsePDAnswerContentRecursive(content, ifToken.getTokenArray(), loopIndex, loopVarName, pos, availInfo);
							if (ifRes == null) {
								return null;
							}
							if (ifRes.result != null) {
								availInfo = ifRes.result;
								pos = ifRes.consumedPositions;
							} else {
								return null;
							}
						}
					} catch (Exception e) {
						LOGGER.warn("Up to now we can check conditions only on the loop var in the form: <loopVar> <operator> <constant>", e);
						return null;
					}
					break;
				case 3:
					byte[] contentKey = getCurrentContent(content, pos, tok);
					if (contentKey == null) {
						LOGGER.error("Cannot retrieve current content from:" + bConv.byteArrayToString(content));
						return null;
					}
					// The raw bytes are turned to a string to find the table item by value. pos
					// still advances by the token length when no item matches.
					LUTType.Item item = getLookUpTableItemByValue(tok.getRef(), bConv.byteArrayToString(contentKey));
					if (item != null) {
						TokenKind.Enum meaningType = tok.getMeaning();
						if (meaningType != null) {
							// The pair is keyed by the token's meaning if set, otherwise by its
							// type name.
							availInfo.add(new Pair<>(meaningType.toString(), bConv.stringToByteArray(item.getValue(), "", -1), WSNdataType.ByteBlob));
						} else {
							availInfo.add(new Pair<>(tok.getType().toString(), bConv.stringToByteArray(item.getValue(), "", -1), WSNdataType.ByteBlob));
						}
					}
					pos += tok.getLength();
					break;
				case 4:
					ForType forToken = tok.getFor();
					if (forToken == null) {
						LOGGER.error("Cannot find 'for' token");
						return null;
					}
					// The loop index starts at 1 unless an initial value is given, and the end is
					// inclusive.
					int index=1;
					if (forToken.isSetInitloopvar()) {
						index=forToken.getInitloopvar();
					}
					String loopVar = "index";
					if (forToken.isSetLoopvar()) {
						loopVar = forToken.getLoopvar();
					}
					int end = forToken.getValue();
					// A named end variable replaces the constant end only when an earlier pair
					// with that key parses as an int; otherwise the constant stays.
					if (forToken.isSetEndloopvar()) {
						String endVar=forToken.getEndloopvar();
						Integer maxLoopVar=getIntInfoForPairList(availInfo, endVar);
						if(maxLoopVar!=null){
							end=maxLoopVar;
						} else {
							LOGGER.warn("Cannot guess max loop var from available info, defaulting to constant value specified in dory-structure.xml: "+end);
						}
					}
					// stop early once the whole content has been consumed
					for (; index <= end && pos < content.length; index++) {
						// Each pass passes its index as the loop variable, so nested 'if' tokens
						// can test it.
						ParsePDAnswerResult loopRes = parsePDAnswerContentRecursive(content, forToken.getTokenArray(), index, loopVar, pos, availInfo);
						if (loopRes == null) {
							return null;
						}
						if (loopRes.result != null) {
							availInfo = loopRes.result;
							pos = loopRes.consumedPositions;
						} else {
							return null;
						}
					}
					break;
				case 5:
					// Skips the given number of positions without reading or checking them.
					int noMatchLen = tok.getLength();
					pos += noMatchLen;
					break;
				case 6:
				case 7:
				case 8:
				case 10:
				case 11:
				case 15:
				case 16:
				case 17:
				case 18:
				case 21:
					// The length check comes before any read, so a short buffer ends the parse
					// with null instead of reading past the end.
					if (!hasBytes(content, pos, tok.getLength())) {
						LOGGER.error("Not enough bytes at pos " + pos + " for content: " + bConv.byteArrayToString(content));
						return null;
					}
					// Only lengths 1, 2, 4 and 8 add a pair. Other lengths add nothing but still
					// advance pos.
					switch (tok.getLength()) {
						case 1:
							availInfo.add(new Pair<>(tok.getType().toString(), Integer.valueOf(content[pos]), WSNdataType.UINT8));
							break;
						case 2:
							availInfo.add(new Pair<>(tok.getType().toString(), Integer.valueOf(bConv.byteArrayToInt(content, pos, true)), WSNdataType.UINT16));
							break;
						case 4:
							availInfo.add(new Pair<>(tok.getType().toString(), Integer.valueOf((int) bConv.byteArrayToLong(content, pos)), WSNdataType.UINT32));
							break;
						case 8:
							availInfo.add(new Pair<>(tok.getType().toString(), Integer.valueOf((int) bConv.byteArrayToULong(content, pos)), WSNdataType.UINT32));
							break;
						default:
							break;
					}
					pos += tok.getLength();
					break;
				case 9:
				case 13:
				case 14:
				case 19:
				case 20:
				case 22:
				case 23:
				case 24:
					// The copied bytes are stored as a blob; pos advances by the token length.
					byte[] curContent = getCurrentContent(content, pos, tok);
					availInfo.add(new Pair<>(tok.getType().toString(), curContent, WSNdataType.ByteBlob));
					pos += tok.getLength();
					break;
				case 12:
					if (!hasBytes(content, pos, tok.getLength())) {
						LOGGER.error("Not enough bytes at pos " + pos + " for content: " + bConv.byteArrayToString(content));
						return null;
					}
					switch (tok.getLength()) {
						case 1:
							availInfo.add(new Pair<>(tok.getType().toString(), Long.valueOf(content[pos]), WSNdataType.UINT8));
							break;
						case 2:
							availInfo.add(new Pair<>(tok.getType().toString(), Long.valueOf(bConv.byteArrayToInt(content, pos, true)), WSNdataType.UINT16));
							break;
						case 4:
							availInfo.add(new Pair<>(tok.getType().toString(), Long.valueOf(bConv.byteArrayToLong(content, pos)), WSNdataType.UINT32));
							break;
						case 8:
							availInfo.add(new Pair<>(tok.getType().toString(), Long.valueOf(bConv.byteArrayToULong(content, pos)), WSNdataType.UINT32));
							break;
						default:
							break;
					}
					pos += tok.getLength();
					break;
				default:
					break;
			}
		}
		return new ParsePDAnswerResult(availInfo, pos);
	}

	private static boolean hasBytes(byte[] content, int pos, int len) {
		// The sum is done in long so that a large pos plus len cannot wrap to a negative int.
		// Example: pos 2, len 4 needs at least 6 bytes.
		return pos >= 0 && len >= 0 && (long) pos + len <= content.length;
	}

	/**
	 * Uses the first pair whose key matches ignoring case. Its value's text must parse as an int,
	 * otherwise null is returned.
	 */
	private Integer getIntInfoForPairList(List<Pair<?>> availInfo, String key) {
		if (Plat1CommonUtils.isNullOrEmpty(availInfo) || Plat1CommonUtils.isNullOrEmpty(key)) {
			return null;
		}
		for (Pair<?> p : availInfo) {
			if (p.getKey().equalsIgnoreCase(key)) {
				try {
					return Integer.parseInt(p.getValue().toString());
				} catch (Exception e) {
					LOGGER.error("Cannot parse value of pair " + p + " due to " + e, e);
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Text form of the byte parser. Here pos mostly advances by the length actually sliced, which
	 * a separator or the end of the content can shorten.
	 */
	private ParsePDAnswerResult parsePDAnswerContentRecursive(String content, TokenType[] tokens, int loopIndex, String loopVarName, int pos, List<Pair<?>> availInfo) {
		if (availInfo == null) {
			availInfo = new ArrayList<>();
		}
		if (content == null) {
			LOGGER.error("Null content");
			return null;
		}
		if (Plat1CommonUtils.isNullOrEmpty(tokens)) {
			return new ParsePDAnswerResult(availInfo, 0);
		}
		for (TokenType tok : tokens) {
			switch (tok.getType().intValue()) {
				case 1:
					String constVal = getText(tok);
					// retrieve current content
					String contentToken = getCurrentContent(content, pos, tok);
					if (contentToken == null) {
						LOGGER.error("Cannot retrieve current content from:" + content);
						return null;
					}
					// Compared ignoring case; a mismatch is only logged.
					if (!constVal.equalsIgnoreCase(contentToken)) {
						LOGGER.warn("Constant value doesn't match with retrieved content: " + constVal + " vs. " + contentToken);
					}
					// Advances by the constant's length, even if the slice was shorter.
					pos += constVal.length();
					break;
				case 2:
					IfType ifToken = tok.getIf();
					if (ifToken == null) {
						LOGGER.error("Cannot find 'if' token");
						return null;
					}
					try {
						Boolean doAction = checkIfCondition(ifToken, loopVarName, fillValuesMap(null, availInfo, true), loopIndex);
						if (doAction == null) {
							return null;
						}
						if (doAction) {
							ParsePDAnswerResult ifRes = parsePDAnswerContentRecursive(content, ifToken.getTokenArray(), loopIndex, loopVarName, pos, availInfo);
							if (ifRes == null) {
								return null;
							}
							if (ifRes.result != null) {
								availInfo = ifRes.result;
								pos = ifRes.consumedPositions;
							} else {
								return null;
							}
						}
					} catch (Exception e) {
						LOGGER.warn("Up to now we can check conditions only on the loop var in the form: <loopVar> <operator> <constant>", e);
						return null;
					}
					break;
				case 3:
					String contentKey = getCurrentContent(content, pos, tok);
					LUTType.Item item = getLookUpTableItemByValue(tok.getRef(), contentKey);
					if (item != null) {
						TokenKind.Enum meaningType = tok.getMeaning();
						String val = parseObject(item.getValue(), tok, WSNdataType.UNICODEStr, String.class, "");
						if (meaningType != null) {
							availInfo.add(new Pair<>(meaningType.toString(), val, WSNdataType.UNICODEStr));
						} else {
							availInfo.add(new Pair<>(tok.getType().toString(), val, WSNdataType.UNICODEStr));
						}
					}
					// Advances by the text actually read, which can be shorter than the token
					// length.
					pos += contentKey.length();
					break;
				case 4:
					ForType forToken = tok.getFor();
					if (forToken == null) {
						LOGGER.error("Cannot find 'for' token");
						return null;
					}
					int index = 1;
					if (forToken.isSetInitloopvar()) {
						index = forToken.getInitloopvar();
					}
					String loopVar = "index";
					if (forToken.isSetLoopvar()) {
						loopVar = forToken.getLoopvar();
					}
					int end = forToken.getValue();
					if (forToken.isSetEndloopvar()) {
						String endVar = forToken.getEndloopvar();
						Integer maxLoopVar = getIntInfoForPairList(availInfo, endVar);
						if (maxLoopVar != null) {
							end = maxLoopVar;
						} else {
							LOGGER.warn("Cannot guess max loop var from available info, defaulting to constant value specified in dory-structure.xml: " + end);
						}
					}
					// stop early once the whole content has been consumed
					for (; index <= end && pos < content.length(); index++) {
						ParsePDAnswerResult loopRes = parsePDAnswerContentRecursive(content, forToken.getTokenArray(), index, loopVar, pos, availInfo);
						if (loopRes == null) {
							return null;
						}
						if (loopRes.result != null) {
							availInfo = loopRes.result;
							pos = loopRes.consumedPositions;
						} else {
							return null;
						}
					}
					break;
				case 5:
					int noMatchLen = tok.getLength();
					pos += noMatchLen;
					break;
				case 6:
				case 7:
				case 8:
				case 10:
				case 11:
				case 15:
				case 16:
				case 17:
				case 18:
				case 21:
					String contentValInt = getCurrentContent(content, pos, tok);
					// An empty slice (content used up, or a separator right at pos) ends the parse
					// with null, so such fields are never stored empty.
					if (Plat1CommonUtils.isNullOrEmpty(contentValInt)) {
						LOGGER.error("Null or empty token content at pos " + pos + " for content '" + content + "'");
						return null;
					}
					// The slice is converted to an Integer, with -1 as the fallback value.
					availInfo.add(parsePair(Integer.class, WSNdataType.INT32, tok, contentValInt, Integer.valueOf(-1)));
					pos += contentValInt.length();
					break;
				case 9:
				case 13:
				case 14:
				case 19:
				case 20:
				case 22:
				case 23:
				case 24:
					String curContent = getCurrentContent(content, pos, tok);
					if (Plat1CommonUtils.isNullOrEmpty(curContent)) {
						LOGGER.error("Null or empty token content at pos " + pos + " for content '" + content + "'");
						return null;
					}
					availInfo.add(parsePair(String.class, WSNdataType.UNICODEStr, tok, curContent, ""));
					pos += curContent.length();
					break;
				case 12:
					String contentValLong = getCurrentContent(content, pos, tok);
					if (Plat1CommonUtils.isNullOrEmpty(contentValLong)) {
						LOGGER.error("Null or empty token content at pos " + pos + " for content '" + content + "'");
						return null;
					}
					// Numeric text of this kind becomes a Long, with 0 as the fallback value.
					availInfo.add(parsePair(Long.class, WSNdataType.UINT32, tok, contentValLong, Long.valueOf(0L)));
					pos += contentValLong.length();
					break;
				default:
					break;
			}
		}
		return new ParsePDAnswerResult(availInfo, pos);
	}
}
