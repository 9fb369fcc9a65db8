package com.sap.iotservices.gateway.parser.factory.objects.basic;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParserBase;
import com.sap.iotservices.gateway.parser.factory.objects.IResourceKey;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.factory.objects.encoders.AddressEncoder;
import com.sap.iotservices.gateway.parser.factory.objects.encoders.IResourceEncoder;
import com.sap.iotservices.gateway.parser.factory.objects.parsers.AddressParser;
import com.sap.iotservices.gateway.parser.factory.objects.parsers.DoubleParser;
import com.sap.iotservices.gateway.parser.factory.objects.parsers.IResourceParser;
import com.sap.iotservices.gateway.parser.factory.objects.parsers.IntegerParser;
import com.sap.iotservices.gateway.parser.factory.objects.parsers.MeasureTypeParser;
import com.sap.iotservices.gateway.parser.factory.objects.parsers.StringParser;
import com.sap.iotservices.gateway.parser.factory.objects.parsers.TimestampParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PlatOneParser implements IPlatOneParserBase
{
    private String label;
    private ParserFormat format;
    protected DecoderData decoderData;
    protected ObjectMapper jsonMapper;

    /**
     * Standard system group
     */
    public final static String DEFAULT_GROUP_NAME = "default";
    /**
     * Dummy group used for pre processing
     */
    public final static String ALL_GROUP_NAME = "ALL";

    protected final static String PROPERTIES_KEY = "properties";
    protected final static String GROUP_KEY = "group";
    protected final static String PLAT_ONE_MAP_KEY = "mapTo";
    protected final static String ACTIONS_BEAN_KEY = "actions";
    protected final static String ROOT_NODE_NAME = "root";
    private final static String ADD_ACTION_TYPE = "ADD";
    private final static String CANNOT_PARSE_RESOURCE = "Cannot parse resource ";

    protected final static Logger LOGGER = LoggerFactory.getLogger(PlatOneParser.class);


    /**
     * Default constructor
     *
     * @param schema The schema JsonNode object that provides the structure of the incoming data
     * @param format The parser format
     * @throws IllegalArgumentException If schema or format is null
     */
    public PlatOneParser(JsonNode schema, ParserFormat format)
    {
        if (schema == null || format == null)
        {
            throw new IllegalArgumentException("Cannot build parser from null JSON schema or null parser format");
        }
        this.jsonMapper = new ObjectMapper();
        this.jsonMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        this.decoderData = new DecoderData();
        this.format = format;

        this.parseSchema(schema);
    }

    /**
     * The hierarchy list starts empty, so the root node gets a key with no path prefix and becomes
     * the first ancestor of every child.
     */
    private void parseSchema(JsonNode schema)
    {
        // building initial inputs
        List<IResourceKey> hierarchy = new ArrayList();

        this.parseSchemaNode(schema, ROOT_NODE_NAME, hierarchy);
    }

    /**
     * This recursive walk stores a node only when it carries mapTo, actions or group, and always
     * descends into properties. It returns false only for a null node, and no caller reads the
     * result.
     */
    private boolean parseSchemaNode(JsonNode nodeValue, String nodeName, List<IResourceKey> hierarchy)
    {
        if (nodeValue == null)
        {
            LOGGER.warn("Cannot parse a JsonNode with null value or name");
            return false;
        }

        // checking if the node contains mapTo data
        if (nodeValue.has(PLAT_ONE_MAP_KEY) || nodeValue.has(ACTIONS_BEAN_KEY) || nodeValue.has(GROUP_KEY))
        {
            // getting the group
            String group = null;
            JsonNode groupNode = nodeValue.get(GROUP_KEY);
            if (groupNode != null)
            {
                group = groupNode.asText();
            }

            try
            {
                // getting the bean object from JSON node and the corresponding key string
                SchemaBean bean = this.getSchemaBean(nodeValue);
                IResourceKey key = this.getResourceKey(nodeName, hierarchy);

                if (bean != null && key != null)
                {
                    LOGGER.info("Adding node to decoder data: key: {}, value: {}", nodeName, nodeValue);
                    // copy the current hierarchy before adding the node: in this way, the hierarchy doesn't apply to the node itself
                    List<IResourceKey> current = new ArrayList();
                    current.addAll(hierarchy);
                    this.decoderData.put(key, bean, group, current);
                }
                else
                {
                    LOGGER.error("Cannot parse node {}: dropping item...", nodeName);
                }
            }
            catch (Exception e)
            {
                // A malformed node is logged and skipped, but its properties are still walked
                // below, so its children can register even when the parent fails.
                LOGGER.error("Cannot parse node {}: dropping item due to {}", nodeName, e.getMessage(), e);
            }
        }

        // checking if the node contains properties to drill
        if (nodeValue.has(PROPERTIES_KEY))
        {
            //updating hierarchy
            JsonNode propNode = nodeValue.get(PROPERTIES_KEY);
            Iterator<Map.Entry<String, JsonNode>> iter = propNode.fields();

            while (iter.hasNext())
            {
                Map.Entry<String, JsonNode> entry = iter.next();
                // getting the hierarchy for the next level
                List<IResourceKey> updated = this.getUpdatedHierarchy(nodeName, hierarchy);
                this.parseSchemaNode(entry.getValue(), entry.getKey(), updated);
            }
        }

        // removing the last item on the leaf
        int items = hierarchy.size();
        if (items > 0)
        {
            hierarchy.remove(items - 1);
        }

        return true;
    }

    /**
     * This methods gets the updated hierarchy for the current node. In practice, this methods adds the current node, if available, to the list of the hierarchy
     *
     * @param nodeKey   The key of the current node
     * @param hierarchy The original hierarchy
     * @return A new list of the hierarchy, containing the original elements and the current node, if it has a corresponding ResourceKey object
     */
    protected List<IResourceKey> getUpdatedHierarchy(String nodeKey, List<IResourceKey> hierarchy)
    {
        // creating the hierarchy
        List<IResourceKey> current = new ArrayList();
        current.addAll(hierarchy);
        IResourceKey newKey = this.getResourceKey(nodeKey);
        if (newKey != null)
        {
            current.add(newKey);
        }
        return current;
    }

    /**
     * Gets the resource key single object, given the full path key and the hierarchy
     *
     * @param key       The full PATH key
     * @param hierarchy The hierarchy
     * @return The object implementing {@link IResourceKey} corresponding to the given data
     */
    protected IResourceKey getResourceKey(String key, List<IResourceKey> hierarchy)
    {
        // calculating costant hierarchy part, if available
        if (hierarchy == null || hierarchy.isEmpty())
        {
            return new GenericResourceKey(key);
        }
        else
        {
            StringBuilder fullPath = new StringBuilder();
            for (IResourceKey current : hierarchy)
            {
                // skipping the root element
                String item = current.getResourceKey();
                if (!ROOT_NODE_NAME.equals(item))
                {
                    fullPath.append(item).append("/");
                }
            }
            fullPath.append(key);
            // create a new key object corresponding to the full path
            return new GenericResourceKey(fullPath.toString());
        }
    }

    /**
     * Gets the resource key single object, given the full path key and the hierarchy
     *
     * @param key The full PATH key
     * @return The object implementing {@link IResourceKey} corresponding to the given data
     */
    protected IResourceKey getResourceKey(String key)
    {
        return this.getResourceKey(key, null);
    }

    private SchemaBean getSchemaBean(JsonNode node) throws JsonProcessingException
    {
        return this.jsonMapper.treeToValue(node, SchemaBean.class);
    }

    /**
     * Each key is looked up in the schema, with a fallback to the father's wildcard entry. Its
     * values are parsed into group, then PlatOneMap, then value lists. Actions are applied next,
     * and the ALL group is merged into every other group last.
     */
    protected Map<String, Map<PlatOneMap, List<Object>>> parseSingleRecordData(Map<IResourceKey, List<Object>> resourceData)
    {
        // data to be returned - records are grouped by the group dimension (can be only the default group). Inside each group, there are the keys, corresponding to the PlatOne data map, and the relative value
        Map<String, Map<PlatOneMap, List<Object>>> parsedData = new LinkedHashMap();
        // this map contains the list of key-group mappings, used to drill actions to be run
        Map<IResourceKey, String> actionKeysMap = new LinkedHashMap();

        // here we loop through the keys and apply the parsing
        Set<IResourceKey> keySet = resourceData.keySet();
        for (IResourceKey key : keySet)
        {
            SchemaBean bean = this.decoderData.getBean(key);

            // checking (if needed) the parent element with the wildcard operator
            if (bean == null && key.getFatherResourceKey() != null)
            {
               bean = this.decoderData.getBean(this.getWildcardResource(key));
            }

            // checking if the bean contains information about the group: if not available, the system tries to get the group from the parent element. If no data is available anywhere, the system sets the default group
            String group = this.decoderData.getGroup(key);
            // When a group is found from any source, a null bean does not stop processing here,
            // and bean.getMapTo() below is still reached.
            if(group == null)
            {
                group = this.getGroupFromParent(this.decoderData.getHierarchy(key));
                if(group == null)
                {
                    // the group wasn't parsed: check if a bean was available - if not, we are for sure in a default group parsing: if a bean was available, instead, we are in the case group tag was just omitted for some reasons
                        group = DEFAULT_GROUP_NAME;
                }
            }
            else if(bean == null)
            {
                // checking if there is any bean for the current resource: if not, something should be wrong and the item will be dropped
                LOGGER.debug("{}{}: no parsing data available", CANNOT_PARSE_RESOURCE, key);
                continue;
            }



            PlatOneMap platOneMap = PlatOneMap.get(bean.getMapTo());
            // Resources with an unknown or no_match mapping are skipped entirely, key mapping
            // included.
            if (platOneMap == null || PlatOneMap.no_match.equals(platOneMap))
            {
                LOGGER.error("{}{}: no match defined", CANNOT_PARSE_RESOURCE, key);
                continue;
            }

            boolean isRawMeasureValue = PlatOneMap.bin_value == platOneMap;
            boolean isFormattedMeasureValue = PlatOneMap.value == platOneMap;
            boolean isMeasureValue = isRawMeasureValue || isFormattedMeasureValue;

            PlatOneMap keyMap = null;
            String mapKeyRTo = bean.getMapKeyTo();
            boolean isValueMappedToProperty = false;
            if(mapKeyRTo != null)
            {
                // This uses the enum's valueOf, not PlatOneMap.get. A name that doesn't exist
                // throws instead of returning null.
                keyMap = PlatOneMap.valueOf(mapKeyRTo);
                if (keyMap == null || PlatOneMap.no_match.equals(keyMap))
                {
                    LOGGER.debug("Key {} has no defined mapping", key);
                }
                else if(PlatOneMap.property_name.equals(keyMap) && isMeasureValue)
                {
                    // the key mapping is property_name: set the flag accordingly
                    isValueMappedToProperty = true;
                }
            }


            List<Object> resourceDataValues;
            // <----- Parsing of the Resource Value
            // getting the parser corresponding to the value parsing
            IResourceParser parser = this.getResourceParser(platOneMap);
            if (parser != null)
            {
                resourceDataValues = resourceData.get(key);
                if (resourceDataValues == null || resourceDataValues.isEmpty())
                {
                    // no data to parse, the result is an error
                    LOGGER.error("{}{}: no data available in the message for {}", CANNOT_PARSE_RESOURCE, key, platOneMap);
                }
                else
                {
                    Object values;

                    // some flags to check if we need to save fictitious keys
                    boolean differentSamplesForKeyValueMeasure = false;
                    // With a single sample, the value is stored flat and not wrapped in a
                    // per-index list.
                    if(isValueMappedToProperty && resourceDataValues.size() > 1)
                    {
                        differentSamplesForKeyValueMeasure = true;
                    }


                    int resourceDataValuesIndex = 0;
                    // loop through all the data and save them
                    for (Object e : resourceDataValues)
                    {
                        // A failed or null parse still adds a null entry, so positions keep lining
                        // up with the sample indexes.
                        values = null;
                        if (e != null)
                        {
                            try
                            {
                                // Array samples arrive either as String[] or as a list, and both
                                // are handed to parseArray as a String[].
                                if (e instanceof String[] || e instanceof List)
                                {
                                    // this is a sample, got from an array: transferring it in a String[] array
                                    String[] arrValues = (e instanceof String[]) ? (String[]) e : (String[]) (((ArrayList) e).toArray(new String[0]));
                                    values = parser.parseArray(arrValues, bean);
                                }
                                else
                                {
                                    // this is a single value, and the parser applies
                                    values = parser.parse(e, bean);
                                }
                            }
                            catch (Exception ex)
                            {
                                LOGGER.error("Exception while parsing values for key: {}, due to {}", key, ex.getMessage(), ex);
                            }
                        }

                        // checking if we need to provide fictitious key for the measure value, e.g. in the case of Properties or Aggregation, in order to have the key attached to current raw measure value
                        if (differentSamplesForKeyValueMeasure)
                        {
                            this.addParsedData(parsedData, group, platOneMap, values, resourceDataValuesIndex);
                        }
                        else
                        {
                            // in this case, we just store the sample
                            this.addParsedData(parsedData, group, platOneMap, values, null);
                        }

                        // checking if we need to save the sample key, if the group is specific and the key is linked to the measure
                        if(!ALL_GROUP_NAME.equals(group) && isMeasureValue)
                        {
                            actionKeysMap.put(key, group);
                        }

                        resourceDataValuesIndex ++;
                    }
                }
            }
            else
            {
                LOGGER.error("{}{}: no parser available for {}", CANNOT_PARSE_RESOURCE, key, platOneMap);
            }
            // Parsing of the Resource Value ------>

            // now we check if the key has to be parsed
            if (keyMap != null && !PlatOneMap.no_match.equals(keyMap))
            {
                IResourceParser keyParser = this.getResourceParser(keyMap);
                if(keyParser != null)
                {
                    Object values = null;
                    try
                    {
                        // calculating the relative path of the key wrt the father path
                        String father = key.getFatherResourceKey() + "/";
                        String fullKey = key.getResourceKey();
                        values = keyParser.parse(fullKey.replace(father, ""), bean);
                    }
                    catch (Exception ex)
                    {
                        LOGGER.error("Exception while parsing key: {}, due to {}", key, ex.getMessage(), ex);
                    }

                    if(values != null)
                    {
                        this.addParsedData(parsedData, group, keyMap, values,null);
                    }
                }
            }
        }

        // now, we include actions to be performed, resulting in new items, e.g. "ADD Value"
        Set<IResourceKey> actionKeySet = actionKeysMap.keySet();
        for(IResourceKey key : actionKeySet)
        {
            List<IResourceKey> hierarchy = this.decoderData.getHierarchy(key);
            // first: search all the actions of the parents. This is mainly meant to drill actions for the parent elements related to the current element
            if(hierarchy != null)
            {
                for(IResourceKey parent : hierarchy)
                {
                    SchemaBean parentBean = this.decoderData.getBean(parent);
                    if(parentBean != null)
                    {
                        List<ActionBean> parentActions = parentBean.getActions();
                        if(parentActions != null)
                        {
                            this.doAction(parsedData, actionKeysMap.get(key), parentActions);
                        }
                    }

                }
            }

            // now we drill actions for the current key
            SchemaBean bean = this.decoderData.getBean(key);

            // checking (if needed) the parent element with the wildcard operator
            if (bean == null && key.getFatherResourceKey() != null)
            {
                bean = this.decoderData.getBean(this.getWildcardResource(key));
            }

            if(bean != null)
            {
                List<ActionBean> currentActions = bean.getActions();
                if(currentActions != null)
                {
                    this.doAction(parsedData, actionKeysMap.get(key), currentActions);
                }
            }
        }

        // if there are data related to the ALL group, we shall merge it with other groups, replicating group data
        if(parsedData.containsKey(ALL_GROUP_NAME))
        {
            Map<PlatOneMap, List<Object>> allData = parsedData.remove(ALL_GROUP_NAME);

            // If ALL is the only group, it is removed here and nothing receives its data.
            for(PlatOneMap map : allData.keySet())
            {
                for(String group : parsedData.keySet())
                {
                    Map<PlatOneMap, List<Object>> current = parsedData.get(group);

                    if(!current.containsKey(map))
                    {
                        current.put(map, allData.get(map));
                    }
                }
            }
        }

        return parsedData;
    }

    /**
     * Parses each record (resource path -> values read from the payload) and returns one map per
     * record and group, leaving out the groups that are not valid.
     *
     * @param records The records read from the payload
     * @return The parsed data, one map per record and group
     */
    protected List<Map<PlatOneMap, List<Object>>> decodeRecords(List<Map<IResourceKey, List<Object>>> records)
    {
        List<Map<PlatOneMap, List<Object>>> result = new ArrayList();
        for (Map<IResourceKey, List<Object>> record : records)
        {
            for (Map.Entry<String, Map<PlatOneMap, List<Object>>> groupData : this.parseSingleRecordData(record).entrySet())
            {
                if (this.isValid(groupData.getKey()))
                {
                    result.add(groupData.getValue());
                }
                else
                {
                    LOGGER.warn("Dropping data of group {}: not valid", groupData.getKey());
                }
            }
        }
        return result;
    }

    /**
     * Adds a value read from the payload to a record
     *
     * @param record The record
     * @param path The resource path of the value, e.g. "a/b/c"
     * @param value The value (a String, or a String[] for the samples of an array)
     */
    protected static void addResourceValue(Map<IResourceKey, List<Object>> record, String path, Object value)
    {
        record.computeIfAbsent(new GenericResourceKey(path), k -> new ArrayList()).add(value);
    }

    /**
     * Joins a resource path and a child name, e.g. "a/b" and "c" give "a/b/c"
     */
    protected static String childPath(String path, String name)
    {
        return (path == null || path.isEmpty()) ? name : path + "/" + name;
    }

    /**
     * Decodes a payload given as bytes: by default the bytes are UTF-8 text.
     *
     * @param data The payload
     * @param key Extra input of the parser, as for {@link #decode(String, String)}
     * @return The parsed data, one map per record and group
     */
    public List<Map<PlatOneMap, List<Object>>> decode(byte[] data, String key)
    {
        return this.decode(new String(data, StandardCharsets.UTF_8), key);
    }

    /**
     * Decodes a payload given as text.
     *
     * @param data The payload
     * @param key Extra input of the parser (e.g. the file path for BINARY); may be empty or null
     * @return The parsed data, one map per record and group
     * @throws IllegalArgumentException If the payload cannot be read in the parser format
     */
    public abstract List<Map<PlatOneMap, List<Object>>> decode(String data, String key);

    /**
     * Encodes a command: only the formats that carry commands (JSON, PROTOBUF) do it.
     *
     * @param data The command data
     * @return The encoded payload
     */
    public Object encode(Map<PlatOneMap, List<Object>> data)
    {
        throw new UnsupportedOperationException("Parser format " + this.format + " does not encode commands");
    }

    /**
     * Gets the correspondent wildcard resource element
     * @param key The element for which we need to get the wildcard resource
     * @return The element with wildcard operator
     */
    private IResourceKey getWildcardResource(IResourceKey key)
    {
        String fatherResource = key.getFatherResourceKey();
        String wildcardKeyString = fatherResource + "/" + "*";
        IResourceKey wildcardKey = this.getResourceKey(wildcardKeyString);

        return wildcardKey;
    }

    /**
     * The first ancestor in hierarchy order that has a non-null group is used.
     */
    private String getGroupFromParent(List<IResourceKey> hierarchy)
    {
        String group = null;

        if(hierarchy != null)
        {
            for(IResourceKey parent : hierarchy)
            {
                SchemaBean parentBean = this.decoderData.getBean(parent);
                if(parentBean != null)
                {
                    group = parentBean.getGroup();
                    if(group != null)
                    {
                        return group;
                    }
                }
            }
        }

        return group;
    }

    /**
     * An ADD action adds its parsed value under its mapTo in the given group. For a map that
     * allows only one value and already holds one, nothing is added.
     */
    private void doAction(Map<String, Map<PlatOneMap, List<Object>>> parsedData, String group, List<ActionBean> actions)
    {
        // The method returns early only when both arguments are null.
        if(group == null && actions == null)
        {
            return;
        }

        // looping through the actions
        for(ActionBean actionBean : actions)
        {
            String actionType = actionBean.getType();
            if(actionType != null)
            {
                // checking action type
                if(actionType.equals(ADD_ACTION_TYPE))
                {
                    // valueOf throws on an unknown name, and that exception is not caught inside
                    // this loop.
                    PlatOneMap platOneMap = PlatOneMap.valueOf(actionBean.getMapTo());
                    // this is an "ADD" action type. checking if the value mapped to the PlatOneMap parameter is unique or allows multiple values
                    if(!platOneMap.isAllowMultipleValues() && parsedData.get(group).containsKey(platOneMap))
                    {
                        // the value shouldn't be added
                        continue;
                    }

                    // getting the parser
                    IResourceParser parser = this.getResourceParser(platOneMap);
                    if (parser != null)
                    {
                        Object parsed = null;
                        try
                        {
                            parsed = parser.parse(actionBean.getValue());
                        }
                        catch (Exception ex)
                        {
                            LOGGER.error("Exception while parsing value \"{}\" in action bean {}, due to {}", actionBean.getValue(), actionBean, ex.getMessage(), ex);
                        }

                        if(parsed != null)
                        {
                            // adding parsed value to the data structure
                            this.addParsedData(parsedData, group, platOneMap, parsed, null);
                        }
                    }
                    else
                    {
                        LOGGER.error("{}{}: no parser available for {}", CANNOT_PARSE_RESOURCE, actionBean.getValue(), platOneMap);
                    }
                }
                else
                {
                    LOGGER.warn("Unrecognized action in bean {}", actionBean);
                }
            }
        }
    }

    /**
     * Adds parsed data - helper method
     * @param parsedData The parsed data map. This will be modified!
     * @param group The group to which data shall be added
     * @param platOneMap The PlatOne map related to the data that must be added
     * @param parsed The value to be added
     * @param indexOfTheSample If available, the index of the sample (e.g. if the value is extracted from an array and belongs to the n-th sample). Otherwise, null
     */
    private void addParsedData(Map<String, Map<PlatOneMap, List<Object>>> parsedData, String group, PlatOneMap platOneMap, Object parsed, Integer indexOfTheSample)
    {
        // group not present in the data map: add it
        if(!parsedData.containsKey(group))
        {
            parsedData.put(group, new HashMap());
        }

        Map<PlatOneMap, List<Object>> tmp = parsedData.get(group);
        if(!tmp.containsKey(platOneMap))
        {
            tmp.put(platOneMap, new ArrayList());
        }

        if(indexOfTheSample != null)
        {
            // the sample is part of an array: need to resize the arraylist
            List<Object> sampleList = parsedData.get(group).get(platOneMap);
            int currentSize = sampleList.size();
            int minExpected = indexOfTheSample + 1;
            if(currentSize < minExpected)
            {
                for(int i = currentSize; i < minExpected; i++)
                {
                    sampleList.add(new ArrayList());
                }
            }

            // The cast assumes every element at this position is an inner list. Mixing indexed and
            // non-indexed adds for the same group and map would break this.
            List<Object> sampleValues = (ArrayList)sampleList.get(indexOfTheSample);
            sampleValues.add(parsed);
        }
        else
        {
            parsedData.get(group).get(platOneMap).add(parsed);
        }
    }


    /**
     * Gets the parser needed to parse the corresponding PlatOneMap
     *
     * @param platOneMap The PlatOneMap whose parsed data must be used
     * @return The parser to be applied
     */
    protected IResourceParser<?, ?> getResourceParser(PlatOneMap platOneMap)
    {
        switch (platOneMap)
        {
            case gateway_alternate_id:
            case device_alternate_id:
            case parent_address:
            case sensor_alternate_id:
                return new AddressParser();

            case start_time:
                return new TimestampParser();

            case sensor_type_alternate_id:
                return new IntegerParser();

            case position_absolute:
            case position_altitude:
            case position_latitude:
            case position_longitude:
            case position_relative:
            case position_X:
            case position_Y:
            case position_Z:
                return new DoubleParser();

            case bin_value:
            case value:
            case capability_alternate_id:
            case sensor_id:
            case property_name:
                return new StringParser();

            case measure_type:
                return new MeasureTypeParser();

            case no_match:
            default:
                return null;
        }
    }

    /**
     * Only the address-type maps have an encoder, and every other map returns null.
     */
    protected IResourceEncoder<?, ?> getResourceEncoder(PlatOneMap platOneMap)
    {
        switch (platOneMap)
        {
            case gateway_alternate_id:
            case device_alternate_id:
            case parent_address:
                return new AddressEncoder();

            case no_match:
            default:
                return null;
        }
    }

    @Override
    public ParserFormat getFormat() {
        return format;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean isValid(String group) {
        /**
         * This method shall be extended in case of specific validation errors for e.g. wrong PlatOneMapmaps defined
         */
        return true;
    }
}
