package com.sap.iotservices.gateway.sdk;
import com.sap.iotservices.gateway.IDoryCreator;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.gatewaysdk.ForType;
import com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument;
import com.sap.iotservices.xsd.gatewaysdk.HALContentVisitType;
import com.sap.iotservices.xsd.gatewaysdk.IfType;
import com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType;
import com.sap.iotservices.xsd.gatewaysdk.PdAnswerType;
import com.sap.iotservices.xsd.gatewaysdk.PdCallType;
import com.sap.iotservices.xsd.gatewaysdk.TokenKind;
import com.sap.iotservices.xsd.gatewaysdk.TokenType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = {IDoryCreator.class})
public class DoryCreator
    implements IDoryCreator, IPlat1Service {

    private static final Logger LOGGER = LoggerFactory.getLogger(DoryCreator.class);

    private GatewayStructureDocument.GatewayStructure xmlStructure = null;

    /**
     * Generates file of the PDAnswers.
     *
     * @param previousPluginExists boolean value which informs if previous plug-in exists.
     * @return boolean value which informs if generate operation finished fine.
     */
    private boolean generatePDAnswers(boolean previousPluginExists) {
        M2MPDobjectsType objs = xmlStructure.getM2MPDobjects();
        if (objs == null) {
            LOGGER.error("Cannot find M2MPDobjects fragment");
            return false;
        }
        PdAnswerType[] pdAnswers = objs.getPdanswerArray();
        if (Plat1CommonUtils.isNullOrEmpty(pdAnswers)) {
            LOGGER.warn("No PDAnswers defined");
            return true;
        }

        //Check which types of streams should be used (same as for class PDAnswer).
        // byte[] or String.
        boolean fromByteArray = parseAndFormatByteArray(true);

        for (PdAnswerType pdAns : pdAnswers) {
            String pdAnsName = pdAns.getName();

            StringBuilder sb = new StringBuilder();
            String attrName;
            String methodName;

            sb = addLine(sb, 0, "package " + preparePackage(PACKAGE_PDANSWERS) + ";");

            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.DoryStateManager;");
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.IDoryCreator;");
            sb = addLine(sb, 0, "import java.util.List;");
            sb = addLine(sb, 0, "import java.util.LinkedList;");
            sb = addLine(sb, 0, "import java.util.Map;");
            sb = addLine(sb, 0, "import com.sap.iotservices.xsd.gatewaysdk.TokenKind;");
            sb = addLine(sb, 0, "import com.sap.iotservices.xsd.gatewaysdk.TokenType;");
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.PDAnswer;");
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.WSNResponse;");
            sb = addLine(sb, 0, "import com.sap.iotservices.network.node.WSNNode;");
            sb = addLine(sb, 0, "import com.sap.iotservices.logger.Plat1Logger;");
            sb = addLine(sb, 0, "import com.sap.iotservices.systeminfo.ILogger;");
            sb = addLine(sb, 0, "import com.sap.iotservices.utils.Pair;");
            sb = addLine(sb, 0, "");

            sb = addLine(sb, 0, "public class " + pdAnsName + " extends PDAnswer {");
            sb = addLine(sb, 1, "private static TokenType[] tokens = DoryStateManager.getDoryCreator()."
                + "getPDAnswerTokens(\"" + pdAnsName + "\");");
            sb = addLine(sb, 1, "static ILogger LOGGER = new Plat1Logger(" + pdAnsName + ".class);");
            sb = addLine(sb, 0, "");

            methodName = "public " + pdAnsName + "(WSNNode node, com.sap.iotservices.gateway.core.acsi.PDCall relatedCall)";
            sb = addLine(sb, 1, methodName + " {");
            sb = addLine(sb, 2, "super(node, relatedCall);");
            sb = addLine(sb, 1, "}");
            sb = addLine(sb, 0, "");

            //a getResponse method is generated when a response type or custom code is given
            methodName = "WSNResponse getResponse()";
            String customCodeGetResp = retrieveJavaCode(PACKAGE_PDANSWERS, pdAnsName, methodName);

            String respType = pdAns.getResponseType();
            // The response method is generated when either a response type or custom code exists,
            // and custom code wins over the default body.
            boolean addGetResponseMethod = !Plat1CommonUtils.isNullOrEmpty(respType)
                    || !Plat1CommonUtils.isNullOrEmpty(customCodeGetResp);

            if (addGetResponseMethod) {
                methodName = "public " + methodName;
                sb = addLine(sb, 1, methodName + " {");
                if (!Plat1CommonUtils.isNullOrEmpty(customCodeGetResp)) {
                    sb.append(customCodeGetResp);
                    sb = addLine(sb, 0, "");
                } else {
                    String respName = preparePackage(PACKAGE_ACSIIMPL_RESP)
                                            + "." + getCustomAcsiRespName(WSNRequestType.convert(respType));
                    sb = addLine(sb, 2, respName + " resp = new " + respName + "();");
                    sb = addLine(sb, 2, "resp.setNode(node);");
                    sb = addLine(sb, 2, "LinkedList<PDAnswer> pdAnswers = new LinkedList<PDAnswer>();");
                    sb = addLine(sb, 2, "pdAnswers.add(this);");
                    sb = addLine(sb, 2, "resp.setPdAnswers(pdAnswers);");
                    sb = addLine(sb, 2, "return resp;");
                }
                sb = addLine(sb, 1, "}");
                sb = addLine(sb, 0, "");
            }

            //extract all the tokens and their child (to get the fields' names)
            TokenType[] tokens = pdAns.getTokenArray();
            HashMap<TokenKind.Enum, Integer> fieldInfos = getFieldInfos(tokens, 1);

            sb = createGetterAndSetter(sb, fieldInfos, true, true);

            //constructor which sets the attributes values
            String constructorSign = null;
            if (fromByteArray) {
                constructorSign = pdAnsName + "(WSNNode node, byte[] content, List<Pair<?>> initialValues)";
            } else {
                constructorSign = pdAnsName + "(WSNNode node, String content, List<Pair<?>> initialValues)";
            }
            String customCodeCtor = retrieveJavaCode(PACKAGE_PDANSWERS, pdAnsName, constructorSign);

            sb = addLine(sb, 1, "public " + constructorSign + " {");
            sb = addLine(sb, 2, "super(node);");

            if (!Plat1CommonUtils.isNullOrEmpty(customCodeCtor)) {
                sb.append(customCodeCtor);
                sb = addLine(sb, 0, "");
            } else {
                sb = addLine(sb, 2, "IDoryCreator doryCreat = DoryStateManager.getDoryCreator();");
                sb = addLine(sb, 2, "List<Pair<?>> parsedContent = doryCreat.parsePDAnswerContent(content, tokens, initialValues);");
                sb = addLine(sb, 2, "Map<TokenKind.Enum, List<?>> parsedFields = doryCreat.fillValuesMap(parsedContent, initialValues, true);");
                // The generated constructor returns early when parsing fails, which leaves every
                // field at its default value.
                sb = addLine(sb, 2, "if (parsedFields == null) {");
                sb = addLine(sb, 3, "LOGGER.error(\"Cannot parse fields of incoming content\");");
                sb = addLine(sb, 3, "return;");
                sb = addLine(sb, 2, "}");
                for (TokenKind.Enum tokType : fieldInfos.keySet()) {
                    attrName = "_" + tokType;
                    Class<?> tokenClass = getClassOfTokenType(tokType, true);
                    if (tokenClass == null) {
                        continue;
                    }
                    sb = addLine(sb, 2, "//fill '" + attrName + "' member:");
                    sb = addLine(sb, 2, "TokenKind.Enum " + attrName+ "Enum"
                            + " = TokenKind.Enum.forString(\"" + tokType + "\");");
                    sb = addLine(sb, 2, "if (parsedFields.containsKey(" + attrName+ "Enum)) {");
                    sb = addLine(sb, 3, "List<?> values = parsedFields.get(" + attrName+ "Enum);");
                    sb = addLine(sb, 3, "if (values != null) ");

                    String className = tokenClass.getCanonicalName();
                    int rank = fieldInfos.get(tokType);
                    if (rank > 1) {
                        // A rank above 1 means the token repeats, so the field is an array; for
                        // example "byte[][]" becomes "byte[0][]", which makes the emitted "new
                        // byte[0][][0]" build an array of byte[] to hand to toArray.
                        className = className.replace("[]", "[0]");
                        sb = addLine(sb, 4, attrName + " = values.toArray(new " + className + "[0]);");
                    } else {
                        // A rank of 1 takes only the first parsed value; any further values for
                        // the same kind are dropped.
                        sb = addLine(sb, 4, attrName + " = (" + className + ")values.get(0);");
                    }
                    sb = addLine(sb, 2, "}");
                }
            }
            // Answers that have a getResponse method are flagged response-only in both the custom
            // and the default constructor.
            if (addGetResponseMethod) {
                sb = addLine(sb, 2, "setOnlyResponse(true);");
            }
            sb = addLine(sb, 1, "}");
            sb = addLine(sb, 0, "");

            //extra custom code
            String furtherCustomCode = retrieveJavaCode(PACKAGE_PDANSWERS, pdAnsName, null);
            if (!Plat1CommonUtils.isNullOrEmpty(furtherCustomCode)) {
                sb.append(furtherCustomCode);
                sb = addLine(sb, 0, "");
            }

            sb = addLine(sb, 0, "}");
            File pdAnsFile = new File(getClassFileAbsolutePath(PACKAGE_PDANSWERS, pdAnsName));

            // Writing stops at the first file that fails, so answers later in the array are not
            // generated and the HAL visit code is not replaced.
            if (getResourceHandler().writeTextFile(sb.toString(), pdAnsFile.getAbsolutePath()) == null) {
                LOGGER.error("Cannot write file for PDAnswer:" + pdAnsName);
                return false;
            }

            LOGGER.info("Successfully written file for PDAnswer:" + pdAnsName);
        }

        //Now the custom code of the visit methods is replaced.
        HALContentVisitType halVisit = xmlStructure.getHALContentVisit();
        if (halVisit == null) {
            LOGGER.error("Cannot find hal visit content element");
            return false;
        }
        if (!replaceJavaCustomCode(halVisit)) {
            return false;
        }
        //the visit method of class 'CustomMessage' gets empty custom code
        if (!replaceJavaCustomCode(createJavaCodeFragment(PACKAGE_ROOT, "CustomMessage",
                halVisit.getVisitBinaryContent() ? "PDAnswer visit(WSNRequestType type, Object[] content)" : "PDAnswer visit(byte[] content)", ""))) {
            return false;
        }
        return true;
    }

    // Emits one private field and getter per token kind, plus a setter when addSetter is true.
    // Kinds with no Java type for the given direction are skipped.
    private StringBuilder createGetterAndSetter(StringBuilder sb, HashMap<TokenKind.Enum, Integer> fieldsInfo,
            boolean addSetter, boolean isPDAnswer) {
        for (TokenKind.Enum tokType : fieldsInfo.keySet()) {
            int rank = fieldsInfo.get(tokType);
            Class<?> getterClass = getClassOfTokenType(tokType, isPDAnswer);
            if (getterClass == null) {
                continue;
            }
            String fieldType = getterClass.getCanonicalName();
            if (rank > 1) {
                fieldType = fieldType + "[] ";
            } else {
                fieldType = fieldType + " ";
            }
            String attrName = "_" + tokType;

            sb = addLine(sb, 1, "");
            sb = addLine(sb, 1, "private " + fieldType + attrName + ";");
            sb = addLine(sb, 1, "");
            String methodName = Plat1CommonUtils.capitalizeFirstLetter(attrName);
            sb = addLine(sb, 1, "public " + fieldType + "get" + methodName + "() {");
            sb = addLine(sb, 2, "return " + attrName + ";");
            sb = addLine(sb, 1, "}");
            sb = addLine(sb, 1, "");

            if (addSetter) {
                sb = addLine(sb, 1, "public void set" + methodName + "(" + fieldType + "__" + tokType + ") {");
                sb = addLine(sb, 2, attrName + " = __" + tokType + ";");
                sb = addLine(sb, 1, "}");
                sb = addLine(sb, 1, "");
            }
        }

        return sb;
    }

    /**
     * Generates file of the PDCalls.
     *
     * @param previousPluginExists boolean value which informs if previous plug-in exists.
     * @return boolean value which informs if generate operation finished fine.
     */
    private boolean generatePDCalls(boolean previousPluginExists) {
        M2MPDobjectsType objs = xmlStructure.getM2MPDobjects();
        if (objs == null) {
            LOGGER.error("Cannot find M2MPDobjects fragment");
            return false;
        }

        PdCallType[] pdCalls = objs.getPdcallArray();
        if (Plat1CommonUtils.isNullOrEmpty(pdCalls)) {
            LOGGER.warn("No PDCalls defined");
            return true;
        }

        for (PdCallType pdCall : pdCalls) {
            String pdCallName = pdCall.getName();
            StringBuilder sb = new StringBuilder();
            String attrName;
            String methodName;
            boolean addDirectPDAnswer = false;

            // addDirectPDAnswer stays false unless the element is set explicitly.
            if (pdCall.isSetAddDirectPDAnswer()) {
                addDirectPDAnswer = pdCall.getAddDirectPDAnswer();
            }

            sb = addLine(sb, 0, "package " + preparePackage(PACKAGE_PDCALLS) + ";");
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.DoryStateManager;");
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.IDoryCreator;");
            sb = addLine(sb, 0, "import java.util.Map;");
            sb = addLine(sb, 0, "import java.util.List;");
            sb = addLine(sb, 0, "import java.util.ArrayList;");
            sb = addLine(sb, 0, "import java.util.HashMap;");
            sb = addLine(sb, 0, "import com.sap.iotservices.network.node.WSNNode;");
            sb = addLine(sb, 0, "import com.sap.iotservices.xsd.gatewaysdk.TokenKind;");
            sb = addLine(sb, 0, "import com.sap.iotservices.xsd.gatewaysdk.TokenType;");
            if (addDirectPDAnswer) {
                sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.PDAnswer;");
            }
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.PDCall;");
            sb = addLine(sb, 0, "import com.sap.iotservices.logger.Plat1Logger;");
            sb = addLine(sb, 0, "import com.sap.iotservices.systeminfo.ILogger;");
            sb = addLine(sb, 0, "");

            sb = addLine(sb, 0, "public class " + pdCallName + " extends PDCall {");
            sb = addLine(sb, 1, "private static TokenType[] tokens = DoryStateManager.getDoryCreator()."
                + "getPDCallTokens(\"" + pdCallName + "\");");
            sb = addLine(sb, 1, "static ILogger LOGGER = new Plat1Logger(" + pdCallName + ".class);");
            sb = addLine(sb, 0, "");

            methodName = "public " + pdCallName + "(WSNNode node)";
            sb = addLine(sb, 1, methodName + " {");
            sb = addLine(sb, 2, "super(node);");
            sb = addLine(sb, 1, "}");
            sb = addLine(sb, 0, "");

            //automatic response - not needed in every case
            methodName = "PDAnswer getDirectAnswer()";
            String getDirectCode = retrieveJavaCode(PACKAGE_PDCALLS, pdCallName, methodName);
            // getDirectAnswer is generated only when the flag is set and custom code exists; the
            // flag alone produces nothing, while the PDAnswer import still depends only on the
            // flag.
            if (addDirectPDAnswer && !Plat1CommonUtils.isNullOrEmpty(getDirectCode)) {
                methodName = "public " + methodName;
                sb = addLine(sb, 1, methodName + " {");
                // Marks the call as send-once before the custom code runs.
                sb = addLine(sb, 2, "this.setSendOnlyOnce(true);");
                sb.append(getDirectCode);
                sb = addLine(sb, 1, "}");
                sb = addLine(sb, 0, "");
            }

            //extract all the tokens and their child (to get the fields' names)
            TokenType[] tokens = pdCall.getTokenArray();
            HashMap<TokenKind.Enum, Integer> fieldInfos = getFieldInfos(tokens, 1);

            sb = createGetterAndSetter(sb, fieldInfos, true, false);

            sb = addLine(sb, 1, "public byte[] getContent() {");
            methodName = "byte[] getContent()";
            String getContentCode = retrieveJavaCode(PACKAGE_PDCALLS, pdCallName, methodName);

            if (!Plat1CommonUtils.isNullOrEmpty(getContentCode)) {
                sb.append(getContentCode);
            } else {
                sb = addLine(sb, 2, "IDoryCreator doryCreat = DoryStateManager.getDoryCreator();");
                sb = addLine(sb, 2, "Map<TokenKind.Enum, List<?>> availInfo = new HashMap<TokenKind.Enum, List<?>>();");
                for (TokenKind.Enum tokType : fieldInfos.keySet()) {
                    attrName = "_" + tokType;
                    Class<?> tokenClass = getClassOfTokenType(tokType, false);
                    if (tokenClass == null) {
                        continue;
                    }
                    String className = tokenClass.getCanonicalName();
                    sb = addLine(sb, 2, "//fill '" + attrName + "' member:");
                    String listName = "list" + tokType;
                    sb = addLine(sb, 2, "List<" + className + "> " + listName + " = new ArrayList<" + className + ">();");

                    int rank = fieldInfos.get(tokType);
                    if (rank > 1) {
                        // Array fields are flattened into the list element by element.
                        sb = addLine(sb, 2, "for (" + className + " tmp : " + attrName+ ") {");
                        sb = addLine(sb, 3, listName+ ".add(tmp);");
                        sb = addLine(sb, 2, "}");
                    } else {
                        sb = addLine(sb, 2, listName + ".add(" + attrName + ");");
                    }
                    sb = addLine(sb, 2, "availInfo.put(TokenKind.Enum.forString(\"" + tokType + "\"), " + listName + ");");
                    sb = addLine(sb, 2, " ");
                }

                // The default getContent packs every field into a map keyed by kind and lets the
                // creator format the bytes according to the call's token definition.
                sb = addLine(sb, 2, "return doryCreat.formatPDCallContent(tokens, availInfo);");
            }
            sb = addLine(sb, 1, "}");
            sb = addLine(sb, 0, "");

            //extra custom code
            String furtherCustomCode = retrieveJavaCode(PACKAGE_PDCALLS, pdCallName, null);
            if (!Plat1CommonUtils.isNullOrEmpty(furtherCustomCode)) {
                sb.append(furtherCustomCode);
                sb = addLine(sb, 0, "");
            }

            sb = addLine(sb, 0, "}");

            File pdCallFile = new File(getClassFileAbsolutePath(PACKAGE_PDCALLS, pdCallName));
            // A failed write ends generation, and any remaining calls are skipped.
            if (getResourceHandler().writeTextFile(sb.toString(), pdCallFile.getAbsolutePath()) == null) {
                LOGGER.error("Cannot write file for PDCall:" + pdCallName);
                return false;
            }

            LOGGER.info("Successfully written file for PDCall:" + pdCallName);
        }

        return true;
    }

    // Maps each token kind that appears in the token tree to a rank; a rank above 1 makes the
    // generated field an array. An empty or null token array gives an empty map.
    private HashMap<TokenKind.Enum, Integer> getFieldInfos(TokenType[] tokens, int cycles) {
        HashMap<TokenKind.Enum, Integer> infos = new HashMap<TokenKind.Enum, Integer>();
        if (!Plat1CommonUtils.isNullOrEmpty(tokens)) {
            for (TokenType tok : tokens) {
                infos = fillFieldsMap(infos, tok.getType(), cycles);
                if (tok.isSetMeaning()) {
                    infos = fillFieldsMap(infos, tok.getMeaning(), cycles);
                }
                HashMap<TokenKind.Enum, Integer> childrenInfo = null;
                //only 'if' and 'for' tokens have children to visit
                switch (tok.getType().intValue()) {
                case 2:
                    IfType ifToken = tok.getIf();
                    if (ifToken != null) {
                        childrenInfo = getFieldInfos(ifToken.getTokenArray(), cycles);
                    }
                    break;
                case 4:
                    ForType forToken = tok.getFor();
                    if (forToken != null) {
                        // A for loop counts at least two cycles, so its child fields always become
                        // arrays even when the loop bound gives 0 or 1 iterations.
                        int numOfCycles = 2;
                        int initLoop = 0;
                        if (forToken.isSetInitloopvar()) {
                            initLoop = forToken.getInitloopvar();
                        }
                        // The loop length is value minus initloopvar, with initloopvar defaulting
                        // to 0; for example value 5 and initloopvar 1 give 4 cycles. A
                        // non-positive difference falls back to 2.
                        if ((forToken.getValue() - initLoop) > 1) {
                            numOfCycles = forToken.getValue() - initLoop;
                        }
                        childrenInfo = getFieldInfos(forToken.getTokenArray(), numOfCycles);
                    }
                    break;
                default:
                    break;
                }
                if (childrenInfo != null) {
                    for (TokenKind.Enum childrenKey : childrenInfo.keySet()) {
                        infos = fillFieldsMap(infos, childrenKey, childrenInfo.get(childrenKey));
                    }
                }
            }
        }
        return infos;
    }

    @Override
    public Map<TokenKind.Enum, List<?>> fillValuesMap(List<Pair<?>> pairs, List<Pair<?>> defaultValues, boolean incomingStream) {
        Map<TokenKind.Enum, List<?>> res = new HashMap<TokenKind.Enum, List<?>>();
        if (pairs != null) {
            for (Pair<?> pair : pairs) {
                TokenKind.Enum kind = TokenKind.Enum.forString(pair.getKey());
                // Keys that match no TokenKind are skipped rather than failing the whole map.
                if (kind == null) {
                    LOGGER.warn("Cannot find TokenKind.Enum for value: " + pair.getKey());
                    continue;
                }
                Class<?> tokenClass = getClassOfTokenType(kind, incomingStream);
                res = manageListForValuesMap(tokenClass, pair, res, kind);
            }
        }

        if (defaultValues != null) {
            for (Pair<?> defVal : defaultValues) {
                TokenKind.Enum kind = TokenKind.Enum.forString(defVal.getKey());
                if (kind == null) {
                    LOGGER.warn("Cannot find TokenKind.Enum for default value: " + defVal.getKey());
                    continue;
                }
                // Default values fill in only kinds the parsed content did not supply, so parsed
                // values always take precedence over defaults.
                if (!res.containsKey(kind)) {
                    Class<?> tokenClass = getClassOfTokenType(kind, incomingStream);
                    res = manageListForValuesMap(tokenClass, defVal, res, kind);
                }
            }
        }

        return res;
    }

    // Returns res unchanged when the class, the pair or the kind is null, so a kind with no Java
    // type never gets an entry.
    private <T> Map<TokenKind.Enum, List<?>> manageListForValuesMap(Class<T> tokenClass, Pair<?> pair,
            Map<TokenKind.Enum, List<?>> res, TokenKind.Enum kind) {
        if (tokenClass == null || pair == null || kind == null) {
            return res;
        }

        List<T> values = null;
        if (res.containsKey(kind)) {
            // The existing list is copied into a new typed list and put back, so the entry under
            // kind is replaced rather than added to in place.
            values = getTypedList(tokenClass, res.get(kind));
        } else {
            values = new ArrayList<T>();
        }
        // Class.cast throws ClassCastException if the pair's value does not match the kind's
        // class, for example an Integer value for a String kind.
        values.add(tokenClass.cast(pair.getValue()));
        res.put(kind, values);

        return res;
    }

    private <T> List<T> getTypedList(Class<T> clazz, List<?> input) {
        if (input == null) {
            return null;
        }
        List<T> res = new ArrayList<T>();
        for (Object o : input) {
            res.add(clazz.cast(o));
        }

        return res;
    }

    // Returns null for kinds that have no mapped Java type; callers skip those kinds, so no field,
    // getter or fill code is generated for them.
    public Class<?> getClassOfTokenType(TokenKind.Enum tokType, boolean incomingStream) {
        Class<?> clazz = null;
        switch (tokType.intValue()) {
        //kinds carried as raw content: byte[] or String
        case 3:
        case 9:
        case 13:
        case 14:
        case 19:
        case 20:
        case 22:
        case 23:
        case 24:
            clazz = String.class;
            // Raw-content kinds become byte[] or String depending on the stream direction, so the
            // same kind can have different types for PDAnswers (incoming) and PDCalls (outgoing).
            if (parseAndFormatByteArray(incomingStream)) {
                clazz = byte[].class;
            }
            break;
        case 6:
        case 8:
        case 10:
        case 11:
        case 15:
        case 16:
        case 17:
        case 18:
        case 21:
            clazz = Integer.class;
            break;
        case 12:
            clazz = Long.class;
            break;
        default:
            break;
        }
        return clazz;
    }
}
