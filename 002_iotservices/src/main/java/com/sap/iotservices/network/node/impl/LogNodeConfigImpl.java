/*
 * Converts a node configuration between its fields, a binary payload and the XML element.
 * refreshPayload writes the header and then each object id in ObjectIdImpl's binary form;
 * parsePayload reads the header and then decodes each object id from the same buffer, so positions
 * carry over from one id to the next. parse builds a configuration from XML and takes the TSAP
 * from the frame's next header; fillXMLFrame writes the profile, report time, accepted flag and
 * objects. The accepted, disabled, TSAP and current-active state are not part of the binary form.
 */
package com.sap.iotservices.network.node.impl;

import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.network.node.ObjectId;
import com.sap.iotservices.queues.frames.NextHeader;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.LogNodeCnf;
import com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;
import com.sap.iotservices.xsd.network.addressing.Obj;

import java.io.ByteArrayOutputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Node configuration payload. Binary form: the profile id (4 bytes), the data report cycle (8
 * bytes), flags (1 byte: 0x01 high objects defined, 0x02 low objects defined), the number of object
 * ids (4 bytes), then the object ids (see {@link ObjectIdImpl}). The TSAP is not part of it: it
 * comes from the node addressing of the frame.
 */
public class LogNodeConfigImpl extends LogNodeConfig {

    private static final long serialVersionUID = 1L;

    /**
     * Bits of the flag byte; with both defined, the byte is 0x03.
     */
    private static final int HIGH_FLAG = 0x01;
    private static final int LOW_FLAG = 0x02;

    /**
     * For deserialization.
     */
    public LogNodeConfigImpl() {
        super();
    }

    /**
     * Deserialization constructor.
     *
     * @throws IllegalArgumentException for bytes that do not hold a node configuration
     */
    public LogNodeConfigImpl(byte[] content, Tsap parentTsap) {
        super(content, parentTsap);
    }

    public LogNodeConfigImpl(Integer profileId, List<ObjectId> objectIdList, Tsap parentTsap) {
        super(profileId, objectIdList, parentTsap);
    }

    public LogNodeConfigImpl(Integer profileId, List<ObjectId> objectIdList, boolean areObjHighDefined) {
        super(profileId, objectIdList, areObjHighDefined);
    }

    public LogNodeConfigImpl(Integer profileId, List<ObjectId> objectIdList, boolean areObjHighDefined,
            boolean areObjLowDefined) {
        super(profileId, objectIdList, areObjHighDefined, areObjLowDefined);
    }

    public LogNodeConfigImpl(Integer profileId, List<ObjectId> objectIdList, boolean areObjHighDefined,
            boolean areObjLowDefined, long dataReportCycle) {
        super(profileId, objectIdList, areObjHighDefined, areObjLowDefined, dataReportCycle);
    }

    /**
     * Copy constructor; the object id list is shared.
     */
    public LogNodeConfigImpl(LogNodeConfig other) {
        // Delegates to the five-argument constructor, then copies the state that no constructor
        // takes.
        this(other.getProfileId(), other.getObjectIdList(), other.isAreObjHighDefined(), other.isAreObjLowDefined(),
                other.getDataReportCycle());
        this.tsap = other.getTsap();
        this.accepted = other.isAccepted();
        this.disabled = other.isDisabled();
        this.currentActive = other.getCurrentActive();
    }

    /**
     * @param xml the payload element of a frame
     * @param nextHeader the next header of the frame, giving the TSAP
     * @throws JMSFrameValidationException when xml is no node configuration
     */
    public static LogNodeConfigImpl parse(XmlObject xml, NextHeader nextHeader) {
        LogNodeCnf cnf;
        try {
            cnf = LogNodeCnf.Factory.parse(xml.xmlText());
        } catch (XmlException e) {
            throw new JMSFrameValidationException("Not a node configuration: " + xml.xmlText(), e);
        }
        List<ObjectId> objs = new ArrayList<ObjectId>();
        for (Obj o : cnf.getObjList())
            objs.add(ObjectIdImpl.parse(o));
        // The XML carries no definition flags, so high and low are both marked defined exactly
        // when at least one object id is present.
        boolean defined = !objs.isEmpty();
        LogNodeConfigImpl cfg = new LogNodeConfigImpl(cnf.getProfile(), objs, defined, defined, cnf.getRepTime());
        // Set only when present; otherwise the constructor's default stays.
        if (cnf.isSetAccepted())
            cfg.setAccepted(cnf.getAccepted());
        // The TSAP comes from the node id of the next header; without one the TSAP stays unset.
        if (nextHeader != null && nextHeader.getNodeId() != null)
            cfg.setTsap(nextHeader.getNodeId().getTSAP());
        return cfg;
    }

    @Override
    public void refreshPayload() {
        ByteArrayOutputStream objs = new ByteArrayOutputStream();
        // A null list is encoded as count 0, the same as an empty one.
        int count = objectIdList == null ? 0 : objectIdList.size();
        for (int i = 0; i < count; i++) {
            // Each entry is wrapped in an ObjectIdImpl to get its binary form, whatever ObjectId
            // type the list holds.
            byte[] b = new ObjectIdImpl(objectIdList.get(i)).getBytes();
            objs.write(b, 0, b.length);
        }
        // 4 for the profile, 8 for the cycle, 1 for the flags and 4 for the count, 17 bytes, plus
        // the objects; two 30-byte object ids give 77.
        ByteBuffer buf = ByteBuffer.allocate(4 + 8 + 1 + 4 + objs.size());
        // A null profile is written as 0 and so reads back as 0, not null.
        buf.putInt(profileId == null ? 0 : profileId);
        buf.putLong(dataReportCycle);
        buf.put((byte) ((areObjHighDefined ? HIGH_FLAG : 0) | (areObjLowDefined ? LOW_FLAG : 0)));
        buf.putInt(count);
        buf.put(objs.toByteArray());
        payload = buf.array();
    }

    @Override
    public void parsePayload() {
        ByteBuffer buf = ByteBuffer.wrap(payload);
        try {
            profileId = buf.getInt();
            dataReportCycle = buf.getLong();
            // The byte is sign-extended, but only the two low bits are tested, so the sign does
            // not change the result.
            int flags = buf.get();
            areObjHighDefined = (flags & HIGH_FLAG) != 0;
            areObjLowDefined = (flags & LOW_FLAG) != 0;
            int count = buf.getInt();
            // Each object id takes several bytes, so a negative count, or one larger than the
            // bytes left, is rejected before the list is sized.
            if (count < 0 || count > buf.remaining())
                throw new IllegalArgumentException("Bad object id count " + count);
            objectIdList = new ArrayList<ObjectId>(count);
            for (int i = 0; i < count; i++)
                objectIdList.add(ObjectIdImpl.decode(buf));
        } catch (BufferUnderflowException e) {
            // Short payloads give the same IllegalArgumentException as a bad count.
            throw new IllegalArgumentException("Truncated node configuration", e);
        }
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        LogNodeCnfElemDocument doc = LogNodeCnfElemDocument.Factory.newInstance();
        LogNodeCnf cnf = doc.addNewLogNodeCnfElem();
        // A null profile is written as 0, matching the binary form.
        cnf.setProfile(profileId == null ? 0 : profileId);
        cnf.setRepTime(dataReportCycle);
        cnf.setAccepted(accepted);
        if (objectIdList != null) {
            for (ObjectId obj : objectIdList)
                cnf.addNewObj().set(new ObjectIdImpl(obj).getXML());
        }
        return doc;
    }
}
