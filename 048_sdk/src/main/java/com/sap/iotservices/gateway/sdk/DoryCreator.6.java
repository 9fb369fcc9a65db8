package com.sap.iotservices.gateway.sdk;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.IDoryCreator;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.gatewaysdk.DataStructuresType;
import com.sap.iotservices.xsd.gatewaysdk.ForType;
import com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument;
import com.sap.iotservices.xsd.gatewaysdk.IfType;
import com.sap.iotservices.xsd.gatewaysdk.JavaCodeType;
import com.sap.iotservices.xsd.gatewaysdk.LUTType;
import com.sap.iotservices.xsd.gatewaysdk.TokenKind;
import com.sap.iotservices.xsd.gatewaysdk.TokenType;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.xmlbeans.XmlObject;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

/**
 * Template-driven builder of PDCall payloads (text or binary) from token descriptions, plus
 * placeholder-based injection of custom Java code into generated sources.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
@Component(service = IDoryCreator.class)
public class DoryCreator implements IDoryCreator, IPlat1Service {

	private static final Logger LOGGER = LoggerFactory.getLogger(DoryCreator.class);

	private GatewayStructureDocument.GatewayStructure xmlStructure = null;
	private String rootFolder = null;

	private <T> Pair<T> parsePair(Class<T> clazz, WSNdataType dataType, TokenType tok, String curContent, T defaultVal) {
		return new Pair<T>(tok.getType().toString(), parseObject(curContent, tok, dataType, clazz, defaultVal),
				dataType);	
	}

	/**
	 * This method returns the PDCall content corresponding to the Payload description in the dory-structure.xml
	 * file and the given Map of available information
	 * 
	 * @param tokens - Payload description from dory-structure.xml file
	 * @param availInfo - Map of available information
	 * @return The PDCall
	 */
	@Override
	public byte[] formatPDCallContent(TokenType[] tokens, Map<TokenKind.Enum, List<?>> availInfo) {
		if (parseAndFormatByteArray(false)) 
			return formatPDCallBinaryContent(tokens, 0, "", availInfo);
			
		String content = formatPDCallStringContent(tokens, 0, "", availInfo);
		if (content == null) 
			return null;
		
		return content.getBytes();
	}

	// Returns null on any structural or condition failure so the caller can tell "nothing to send"
	// from an empty payload; an empty or null token array yields "".
	private String formatPDCallStringContent(TokenType[] tokens, int loopIndex, String loopVarName,
			Map<TokenKind.Enum, List<?>> availInfo) {
		if (Plat1CommonUtils.isNullOrEmpty(tokens))
			return "";

		if (availInfo == null) {
			LOGGER.error("No available info to fill PDCall");
			return null;
		}

		StringBuilder result = new StringBuilder();

		for (TokenType tok : tokens) {
			switch (tok.getType().intValue()) {
			case 3:
				String toSearch = getText(tok);
				if (toSearch != null) {
					LUTType.Item item = getLookUpTableItem(tok.getRef(), toSearch);
					if (item != null) {
						String valToAppend = formatObject(item.getValue(), tok);
						result.append(valToAppend);
					}
				}

				break;
			case 1:
				result.append(getText(tok));
				break;
			case 2:
				IfType ifToken = tok.getIf();
				if (ifToken == null) {
					LOGGER.error("Cannot find 'if' token");
					return null;
				}

				try {
					Boolean doAction = checkIfCondition(ifToken, loopVarName, availInfo, loopIndex);
					if (doAction == null) {
						return null;
					} else if (doAction) {
						String ifRes = formatPDCallStringContent(ifToken.getTokenArray(), loopIndex, loopVarName, availInfo);
						if (ifRes != null) {
							result.append(ifRes);
						} else {
							return null;
						}
					}
				} catch (Exception e) {
					// Raised e.g. when the constant of the condition is not a number
					LOGGER.warn("Up to now we can check conditions only on the loop var in the form: <loopVar> <operator> <constant>", e);
					return null;
				}

				break;
			case 4:
				ForType forToken = tok.getFor();
				if (forToken == null) {
					LOGGER.error("Cannot find 'for' token");
					return null;
				}

				int index = 1;
				if (forToken.isSetInitloopvar())
					index = forToken.getInitloopvar();

				String loopVar = "index";
				if (forToken.isSetLoopvar()) 
					loopVar = forToken.getLoopvar();

				int end = forToken.getValue();

				// Bounds are inclusive and the nested call gets index - 1, so a for with
				// initloopvar 1 and value 3 formats entries 0, 1 and 2 of each value list. If
				// value is below the start, the body is skipped.
				for (; index <= end; index++) {
					// A null from any iteration aborts the whole payload instead of appending a
					// partial result.
					String loopRes = formatPDCallStringContent(forToken.getTokenArray(), index - 1, loopVar, availInfo);
					if (loopRes != null) {
						result.append(loopRes);
					} else {
						return null;
					}
				}

				break;
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
				// The loop index selects which element of the value list for this token kind is
				// used; tokens outside a loop always take element 0.
				Object toAppend = getCurrentObjFromValues(availInfo, tok, loopIndex, getClassOfTokenType(tok.getType(), false));
				// A missing value, or a list shorter than the loop index, appends nothing rather
				// than failing.
				if (toAppend != null) {
					String valToAppend = formatObject(toAppend, tok);
					result.append(valToAppend);
				}

				break;
			}
		}

		return result.toString();
	}

	// Shared by all instances and guarded by its own monitor, so each formatter method is resolved
	// by reflection only once per signature.
	private static HashMap<String, Method> formatterMethods = new HashMap<String, Method>();
	
	private Method getFormatterMethod(String signature) {
		synchronized (formatterMethods) {
			if (!formatterMethods.containsKey(signature)) {
				Class<?> cl = null;
				try {
					// The formatter class is resolved through the thread context class loader, so
					// it must be visible from the thread that formats the payload.
					cl = Thread.currentThread().getContextClassLoader()
							.loadClass(preparePackage(PACKAGE_ROOT) + "." + "CustomFormatter");
					
				} catch (ClassNotFoundException e) {
					LOGGER.error("Cannot find class " + "CustomFormatter", e);
					return null;
				}
				
				if (cl == null) {
					LOGGER.error("Cannot load class " + "CustomFormatter");
					return null;
				}

				Method m = null;
				try {
					// The formatter must be a public method taking a single Object parameter;
					// invoke passes null as the target, so it must also be static.
					m = cl.getMethod(signature, Object.class);
				} catch (SecurityException e) {
					LOGGER.error("Cannot prepare method " + signature + " for class " + "CustomFormatter", e);
					return null;
				} catch (NoSuchMethodException e) {
					LOGGER.error("Cannot prepare method " + signature + " for class " + "CustomFormatter", e);
					return null;
				}
				
				if (m == null) {
					LOGGER.error(
							"Cannot load method " + signature + " for class " + "CustomFormatter");
					return null;
				}

				formatterMethods.put(signature, m);
			}
		}
				
		// Read outside the lock; entries are only ever added, so a present signature keeps
		// resolving to the same method.
		return formatterMethods.get(signature);
	}
	
	private String formatObject(Object toAppend, TokenType tok) {
		String valToAppend = toAppend.toString();
		if (tok.isSetFormat()) {
			String frmt = tok.getFormat();
			if (frmt.startsWith("custom:")) {
				String customFormatter = frmt.substring("custom:".length());
				Method m = getFormatterMethod(customFormatter);
				if (m == null) {
					// An unresolved formatter drops just this value, while a failed invocation
					// below returns null.
					return "";
				}
				
				Object res = null;
				try {
					res = m.invoke(null, toAppend);
				} catch (IllegalArgumentException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				} catch (IllegalAccessException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				} catch (InvocationTargetException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				}
				
				if (res == null) {
					return null;
				}

				return res.toString();
				
			} else {
				// Any non-custom format is a java.util.Formatter pattern applied to the value.
				valToAppend = String.format(tok.getFormat(), toAppend);
			}
		}

		// Length truncates the formatted text, e.g. "12345" with length 3 becomes "123"; custom
		// formatter output returned above is never truncated.
		if (tok.isSetLength() && valToAppend.length() > tok.getLength()) {
			valToAppend = valToAppend.substring(0, tok.getLength());
		}
		
		return valToAppend;
	}

	private <T> T parseObject(String toParse, TokenType tok, WSNdataType dataType, Class<T> resType, T defaultVal) {
		if (Plat1CommonUtils.isNullOrEmpty(toParse))
			return defaultVal;

		String result = toParse;
		boolean isHexadecimal = false;
		if (tok.isSetFormat()) {
			String frmt = tok.getFormat();
			if (frmt.startsWith("custom:")) {
				String customFormatter = frmt.substring("custom:".length());
				Method m = getFormatterMethod(customFormatter);
				if (m == null) {
					return defaultVal;
				}
				
				Object res = null;
				try {
					res = m.invoke(null, toParse);
				} catch (IllegalArgumentException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				} catch (IllegalAccessException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				} catch (InvocationTargetException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				}
				
				if (res != null) {
					result = res.toString();
				}
			} else {
				// Any format containing an 'x' switches integer parsing to base 16, e.g. "%08x"
				// parses "1A" as 26.
				isHexadecimal = frmt.contains("x");
			}
		}
		
		// A custom formatter that returns null leaves result as the raw input, so this only guards
		// the plain path.
		if (result == null) 
			return defaultVal;

		switch(dataType) {
		case ASCIIStr:
		case UNICODEStr:
			return (T)result;
		case INT32:
			// A value that does not parse throws NumberFormatException from here to the caller.
			return (T) new Integer(Integer.parseInt(result, isHexadecimal? 16 : 10));
		case UINT32:
			// UINT32 is held as a Long so values above Integer.MAX_VALUE still fit.
			return (T) new Long(Long.parseLong(result, isHexadecimal? 16 : 10));
		}
		
		LOGGER.error("Cannot manage this data type:" + dataType);
		return defaultVal;
	}
	
	private Boolean checkIfCondition(IfType ifToken, String loopVarName, Map<TokenKind.Enum, List<?>> availInfo, int loopIndex) {
		// The condition must be exactly three space-separated parts, e.g. "index < 3"; a double
		// space produces an empty part and fails the length check.
		String[] conditionTokens = ifToken.getCondition().split(" ");
		if (Plat1CommonUtils.isNullOrEmpty(conditionTokens) || conditionTokens.length != 3
				|| !conditionTokens[0].equalsIgnoreCase(loopVarName)
				|| Plat1CommonUtils.isNullOrEmpty(conditionTokens[2])) {
			LOGGER.warn("Up to now we can check conditions only on the loop var in the form: <loopVar> <operator> <constant | 'settableValue' | 'loopMaxNum'>");
			return null;
		}

		Integer constantCheck = getConstantCheckValue(availInfo, conditionTokens[2]);
		if (constantCheck == null) {
			return null;
		}
		
		// The comparison uses the zero-based loop index, so "index < 1" holds only on the first
		// iteration. An unknown operator yields false, not null.
		return (conditionTokens[1].equals(">") && loopIndex > constantCheck.intValue())
				|| (conditionTokens[1].equals(">=") && loopIndex >= constantCheck.intValue())
				|| (conditionTokens[1].equals("<") && loopIndex < constantCheck.intValue())
				|| (conditionTokens[1].equals("<=") && loopIndex <= constantCheck.intValue())
				|| (conditionTokens[1].equals("==") && loopIndex == constantCheck.intValue())
				|| (conditionTokens[1].equals("!=") && loopIndex != constantCheck.intValue());
	}
	
	private Integer getConstantCheckValue(Map<TokenKind.Enum, List<?>> availInfo, String secondConditionToken) {
		TokenKind.Enum key = null;

		if (secondConditionToken.equalsIgnoreCase("settableValue")) {
			key = TokenKind.SETTABLE_VALUE;
		} else if (secondConditionToken.equalsIgnoreCase("loopMaxNum")) {
			key = TokenKind.LOOP_MAX_NUM;
		} else {
			// A non-numeric constant throws NumberFormatException, which callers catch and treat
			// as failure.
			return Integer.parseInt(secondConditionToken);
		}
		
		if (!availInfo.containsKey(key)) {
			LOGGER.warn("availInfo map doesn't contain condition '" + secondConditionToken + "'");
			return null;
		}

		List<?> values = availInfo.get(key);
		
		if (Plat1CommonUtils.isNullOrEmpty(values)) {
			LOGGER.warn("availInfo map doesn't contain condition '" + secondConditionToken + "'");
			return null;
		}

		// Only the first element of the settableValue or loopMaxNum list is used as the bound.
		return Integer.parseInt(values.get(0).toString());			
	}

	private <T> T getCurrentObjFromValues(Map<TokenKind.Enum, List<?>> availInfo, TokenType tok, int loopIndex,
			Class<T> tokenClass) {
		List<?> values = availInfo.get(tok.getType());
		if (values != null && values.size() > loopIndex && tokenClass != null)
			return tokenClass.cast(values.get(loopIndex));

		return null;
	}

	private List<Byte> addByteArray(List<Byte> res, byte[] input) {
		if (input != null)
			for (int i = 0; i < input.length; i++)
				res.add(input[i]);

		return res;
	}

	private String getText(XmlObject obj) {
		if (obj == null)
			return "";

		Node n = obj.getDomNode();
		if (n == null) {
			return "";
		}

		Node textNode = n.getFirstChild();
		if (textNode == null) 
			return "";
		
		// Only the first child node is read, so text split across several nodes is returned in
		// part.
		return textNode.getNodeValue();
	}

	private byte[] formatPDCallBinaryContent(TokenType[] tokens, int loopIndex, String loopVarName, Map<TokenKind.Enum, List<?>> availInfo) {
		if (Plat1CommonUtils.isNullOrEmpty(tokens))
			return new byte[0];

		if (availInfo == null) {
			LOGGER.error("No available info to fill PDCall");
			return null;
		}

		List<Byte> result = new ArrayList<Byte>();
		IByteConverter bConv = getByteConverter();

		for (TokenType tok : tokens) {
			// -1 means no length was set; the byte converter receives it as is.
			int tokLen = -1;
			if (tok.isSetLength()) 
				tokLen = tok.getLength();
			
			switch (tok.getType().intValue()) {
			case 3:
				String toSearch = getText(tok);
				if (toSearch != null) {
					LUTType.Item item = getLookUpTableItem(tok.getRef(), toSearch);
					if (item != null) {
						result = addByteArray(result, bConv.stringToByteArray(item.getValue(), tokLen));
					}
				}

				break;
			case 1:
				result = addByteArray(result, bConv.stringToByteArray(getText(tok), tokLen));
				break;
			case 2:
				IfType ifToken = tok.getIf();
				if (ifToken == null) {
					LOGGER.error("Cannot find 'if' token");
					return null;
				}

				try {
					Boolean doAction = checkIfCondition(ifToken, loopVarName, availInfo, loopIndex);
					if (doAction == null) {
						return null;
					} else if (doAction) {
						// Unlike the text variant, a null from the nested call appends nothing and
						// formatting continues.
						result = addByteArray(result, formatPDCallBinaryContent(ifToken.getTokenArray(), loopIndex, loopVarName, availInfo));
					}
				} catch (Exception e) {
					// Raised e.g. when the constant of the condition is not a number
					LOGGER.warn("Up to now we can check conditions only on the loop var in the form: <loopVar> <operator> <constant>", e);
					return null;
				}

				break;
			case 4:
				ForType forToken = tok.getFor();
				if (forToken == null) {
					LOGGER.error("Cannot find 'for' token");
					return null;
				}

				int index = 1;
				if (forToken.isSetInitloopvar())
					index = forToken.getInitloopvar();

				String loopVar = "index";
				if (forToken.isSetLoopvar()) 
					loopVar = forToken.getLoopvar();

				int end = forToken.getValue();

				for (; index <= end; index++) {
					// A failing iteration is skipped silently here, not propagated as in the text
					// variant.
					result = addByteArray(result, formatPDCallBinaryContent(forToken.getTokenArray(), index - 1, loopVar, availInfo));
				}

				break;
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
				Object toAppend = getCurrentObjFromValues(availInfo, tok, loopIndex, getClassOfTokenType(tok.getType(), false));
				if (toAppend != null) {
					byte[] valToAppend = null; 
					if (toAppend instanceof byte[]) {
						byte[] tmp = (byte[])toAppend;
						// Raw byte values longer than the token length are cut to its first tokLen
						// bytes; shorter ones are appended unpadded.
						if (tokLen >= 0 && tmp.length > tokLen) {
							valToAppend = new byte[tokLen];
							System.arraycopy(tmp, 0, valToAppend, 0, tokLen);
						} else {
							valToAppend = (byte[])toAppend;
						}
					} else {
						valToAppend = bConv.stringToByteArray(toAppend.toString(), tokLen);
					}										
					result = addByteArray(result, valToAppend);
				}

				break;
			}
		}

		return bConv.listToByteArray(result);
	}
	
	/**
	 * Add or update the given (key, value) to the Lookup Table.
	 * 
	 * @param lutID - Lookup Table Id
	 * @param key - Key to add in the Lookup Table
	 * @param value - Value of the given key
	 * 
	 */
	public void setLUTItem(String lutID, String key, String value) {
		// Fails with NullPointerException if no structure has been loaded yet.
		DataStructuresType data = xmlStructure.getDataStructures();
		if (data == null) {
			LOGGER.error("Cannot find DataStructures in dory-structure.xml file!");
			return;
		}
		LUTType lut = null;

		LUTType[] luts = data.getLUTArray();
		if (luts != null) {
			for (LUTType l : luts) {
				// Both lookup-table ids and item keys match case-insensitively, so "Temp" updates
				// an existing "temp" instead of adding a duplicate.
				if (l.getId().equalsIgnoreCase(lutID)) {
					lut = l;
					break;
				}
			}
		}

		if (lut == null) {
			lut = data.addNewLUT();
			lut.setId(lutID);
		}

		LUTType.Item item = null;
		LUTType.Item[] items = lut.getItemArray();
		if (items != null) {
			for (LUTType.Item i : items) {
				if (i.getKey().equalsIgnoreCase(key)) {
					item = i;
					break;
				}
			}
		}

		if (item == null) {
			item = lut.addNewItem();
			item.setKey(key);
		}
		item.setValue(value);
	}
	
	private StringBuilder addLine(StringBuilder sb, int indent, String statement) {
		for (int i = 0; i < indent; i++) {
			sb.append("\t");
		}
		sb.append(statement);
		sb.append(FilePathUtils.LINE_SEP);

		return sb;
	}

	// The flag is not used; the byte framer is injected before the string framer, and the first
	// failure stops the second.
	private boolean generateFramer(boolean previousPluginExists) {
		if (!replaceJavaCustomCode(xmlStructure.getFramerFromByte())) {
			return false;
		}

		if (!replaceJavaCustomCode(xmlStructure.getFramerFromString())) {
			return false;
		}
		
		return true;
	}

	private static String getReplacer(String methodSignature, boolean isStart) {
		// For method "decode" with isStart true this yields "// $$$ START decode $$$", the exact
		// text searched for in the target file.
		return getReplacerStart(isStart) + " " + methodSignature + " " + "$$$";
	}
	
	private static String getReplacerStart(boolean isStart) {
		return "// $$$ " + (isStart? "START" : "END");
	}

	private String getClassFileAbsolutePath(String packageName, String className) {
		return rootFolder + File.separator + preparePackage(packageName.replace(".", File.separator))
				+ File.separator + className + ".java";
	}
	
	// The target file holds the placeholders on their own lines, e.g.
	//     // $$$ START methodName $$$
	//     // $$$ END methodName $$$
	// and the injected code is indented like the END placeholder.
	private boolean replaceJavaCustomCode(JavaCodeType codeToReplace) {
		if (codeToReplace == null) {
			LOGGER.info("Nothing to replace");
			return true;
		}
		
		String classFilePath = getClassFileAbsolutePath(codeToReplace.getPackage(), codeToReplace.getClassName());
		
		String sourceContent = null;
		try {
			sourceContent = getResourceHandler().readFile(classFilePath);
		} catch (IOException e) {
			LOGGER.warn("Cannot read content of " + classFilePath, e);
		}

		if (Plat1CommonUtils.isNullOrEmpty(sourceContent)) {
			LOGGER.error("Cannot read file:" + classFilePath);
			return false;
		}

		String methodName = codeToReplace.getMethod();
		String placeholderStart = getReplacer(methodName, true);
		int indexOfPlaceholderStart = sourceContent.indexOf(placeholderStart);
		if (indexOfPlaceholderStart < 0) {
			LOGGER.error("Cannot find '" + methodName + "' START placeholder in file:" + classFilePath);
			return false;
		}
		
		String placeholderEnd = getReplacer(methodName, false);
		int indexOfPlaceholderEnd = sourceContent.indexOf(placeholderEnd);
		if (indexOfPlaceholderEnd < 0) {
			LOGGER.error("Cannot find '" + methodName + "' END placeholder in file:" + classFilePath);
			return false;
		}
		
		// Retrieve the old chunk of text to replace with the new code
		String textToReplace = sourceContent.substring(indexOfPlaceholderStart, 
				indexOfPlaceholderEnd + placeholderEnd.length());
		
		// Do not use the starting placeholder to compute the indentation
		String textWithoutStartingPlaceholder = textToReplace.substring(placeholderStart.length() + FilePathUtils.LINE_SEP.length());
		StringBuilder newText = new StringBuilder();
		
		// Indentation of the line following the starting placeholder
		int indentation = countTabs(textWithoutStartingPlaceholder);
		
		newText = addLine(newText, 0, placeholderStart);
		
		// Shift the injected code to the placeholder's indentation
		String codeToInject = codeToReplace.getStringValue();
		if (codeToInject != null) {
			// The injected block is shifted by the difference between the target and its own
			// leading tabs, measured on its first line only. If that difference is negative,
			// addLine adds no tabs and nothing is removed.
			int startingTabs = countTabs(codeToInject);
			newText = addLine(newText, indentation - startingTabs, codeToInject);	
		}
		
		newText = addLine(newText, indentation, placeholderEnd);
		
		// Replace the old code with the injected code
		String newSource = sourceContent.replace(textToReplace, newText.toString());		

		// A null result from the writer is treated as a failed write.
		if (getResourceHandler().writeTextFile(newSource, classFilePath) == null) {
			LOGGER.error("Cannot write '" + methodName + "' in file:" + classFilePath);
			return false;
		}
		
		return true;
	}

	private int countTabs(String input) {
		if (Plat1CommonUtils.isNullOrEmpty(input))
			return 0;
		
		int counter = 0;
		for (counter = 0; counter < input.length(); counter++) {
			if (input.charAt(counter) != '\t') {
				return counter;
			}
		}
		
		// A string made only of tabs returns its full length.
		return counter;
	}
}
