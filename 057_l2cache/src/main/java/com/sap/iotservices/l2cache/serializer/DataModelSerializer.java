/*
 * Converts a SerializableWsnDM to and from a Hazelcast binary stream as a fixed sequence: a count
 * of profile-info entries, each written as profile ID, protocol code and tenant ID plus two
 * strings; then a count of capability entries, each with the same key fields plus an identifier
 * and a value; and finally the data model document as one JSON string produced by Jackson. read
 * consumes the fields in exactly the order write emits them, so any change on one side must be
 * mirrored on the other. Any failure during either pass is logged and rethrown as an IOException.
 */
package com.sap.iotservices.l2cache.serializer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.StreamSerializer;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.SerializableWsnDM;
import com.sap.iotservices.datamodels.DMFile;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataModelSerializer implements StreamSerializer<SerializableWsnDM> {

    /**
     * Hazelcast records this type ID with each stream and uses it to pick this serializer, so
     * every member that reads the data must register the serializer under the same ID.
     */
    private static final int SERIALIZATION_ID_WSNDATAMODEL = 1;
    private static final Logger LOGGER = LoggerFactory.getLogger(DataModelSerializer.class);

    /**
     * One static ObjectMapper is shared by all instances and used for both writing and reading the
     * document JSON.
     */
    private static ObjectMapper jsonMapper = new ObjectMapper();

    @Override
    public void destroy() {
    }

    @Override
    public int getTypeId() {
        return SERIALIZATION_ID_WSNDATAMODEL;
    }

    @Override
    public void write(ObjectDataOutput out, SerializableWsnDM dm) throws IOException {
        LOGGER.debug("Starting serializing data model");
        try {
            // A null map is written as a count of 0, so read returns an empty map rather than
            // null.
            Map<DMKey, String[]> profileInfos = dm.getProfileInfos();
            if (profileInfos != null) {
                int keyNum = profileInfos.size();
                LOGGER.debug("Serializing " + keyNum + " profile infos");
                out.writeInt(keyNum);
                for (Map.Entry<DMKey, String[]> obj : profileInfos.entrySet()) {
                    DMKey key = obj.getKey();
                    out.writeInt(key.getProfileID());
                    out.writeShort(key.getProtocolCode());
                    out.writeInt(key.getTenantId());

                    String[] infos = obj.getValue();
                    // An entry whose value is null or not exactly two strings writes two null
                    // strings after its key fields, which read skips, so the stream stays in step.
                    if (infos != null && infos.length == 2) {
                        out.writeUTF(infos[0]);
                        out.writeUTF(infos[1]);
                    } else {
                        out.writeUTF(null);
                        out.writeUTF(null);
                    }
                }
            } else {
                LOGGER.warn("profileInfos is null!");
                LOGGER.debug("Serializing 0 profile infos");
                out.writeInt(0);
            }
            LOGGER.debug("Serialized profileInfos");

            Map<DMKey, String> profileIdVsObjects = dm.getCapabilityMap();
            if (profileIdVsObjects != null) {
                int keyNum = profileIdVsObjects.size();
                LOGGER.debug("Serializing " + keyNum + " objects");
                out.writeInt(keyNum);
                for (Map.Entry<DMKey, String> obj : profileIdVsObjects.entrySet()) {
                    DMKey key = obj.getKey();
                    out.writeInt(key.getProfileID());
                    out.writeShort(key.getProtocolCode());
                    out.writeInt(key.getTenantId());
                    // Unlike profile-info keys, capability keys also carry the identifier string,
                    // and read rebuilds each DMKey from it.
                    out.writeUTF(key.getIdentifier());

                    out.writeUTF(obj.getValue());
                }
            } else {
                LOGGER.warn("profileID_vs_objects is null!");
                LOGGER.debug("Serializing 0 objects");
                out.writeInt(0);
            }
            LOGGER.debug("Serialized profileID_vs_objects");

            // The document is serialized last, so read reaches it only after both maps have been
            // consumed.
            out.writeUTF(jsonMapper.writeValueAsString(dm.getDataModelDocument()));
            LOGGER.debug("Serialized JSON");

        } catch (Exception e) {
            LOGGER.error("Cannot write serialized DataModel due to " + e, e);
            throw new IOException("Cannot write serialized DataModel", e);
        }
        LOGGER.debug("Serialized data model");
    }

    @Override
    public SerializableWsnDM read(ObjectDataInput in) throws IOException {
        LOGGER.debug("Starting deserializing data model");
        // The result is filled in step by step, but if any read fails the exception is wrapped and
        // no partial object is returned.
        SerializableWsnDM ser = new SerializableWsnDM();
        try {

            int profilesNum = in.readInt();
            LOGGER.debug("Deserializing " + profilesNum + " profile names");
            Map<DMKey, String[]> mapProfiles = new HashMap<>();

            for (int k = 0; k < profilesNum; k++) {

                int profileID = in.readInt();
                short protCode = in.readShort();
                int tenantId = in.readInt();
                // Profile-info keys are rebuilt with an empty identifier because write stores none
                // for them; the constructor takes the protocol code before the profile ID, the
                // reverse of the stream order.
                DMKey key = new DMKey(protCode, profileID, "", tenantId);

                String name = in.readUTF();
                String id = in.readUTF();
                // Both strings are still read before the check, so the stream stays aligned; an
                // entry written as two nulls is dropped, so a null or malformed value does not
                // survive a round trip.
                if ((name != null) && (id != null)) {
                    mapProfiles.put(key, new String[] { name, id });
                }
            }
            ser.setProfileInfos(mapProfiles);
            LOGGER.debug("Deserialized profileID_vs_objects");

            int keysNum = in.readInt();
            LOGGER.debug("Deserializing " + keysNum + " objects");
            Map<DMKey, String> map = new HashMap<DMKey, String>();

            for (int k = 0; k < keysNum; k++) {

                int profileID = in.readInt();
                short protCode = in.readShort();
                int tenantId = in.readInt();
                String configAddr = in.readUTF();

                DMKey key = new DMKey(protCode, profileID, configAddr, tenantId);

                String value = in.readUTF();
                // A capability with a null value is dropped here, so it is missing from the map
                // after a round trip.
                if (value != null) {
                    map.put(key, value);
                }
            }
            ser.setCapabilityMap(map);
            LOGGER.debug("Deserialized profileID_vs_objects");

            String json = in.readUTF();
            // The JSON string is parsed back into a DMFile; if parsing fails, the exception is
            // wrapped as an IOException like any other read error.
            ser.setDataModelDocument(jsonMapper.readValue(json, DMFile.class));
            LOGGER.debug("Deserialized JSON");

        } catch (Exception e) {
            LOGGER.error("Cannot read serialized DataModel due to " + e, e);
            throw new IOException("Cannot read serialized DataModel", e);
        }

        return ser;
    }

}
