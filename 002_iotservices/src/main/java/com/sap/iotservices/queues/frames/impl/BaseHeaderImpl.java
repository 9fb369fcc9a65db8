/*
 * Converts a base header to and from its fixed 36-byte big-endian binary form, with the other
 * constructors handing their fields to BaseHeader. The byte-array constructor reads the fields in
 * the same order that toByteArray writes them, so a change to one must be mirrored in the other.
 * Codes that name no known protocol or service fall back to their unknown values.
 */
package com.sap.iotservices.queues.frames.impl;

import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.nextHeaderCode;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.queues.frames.BaseHeader;

import java.nio.ByteBuffer;

/**
 * Base header with its binary form of {@link BaseHeader#BASE_HEADER_SIZE} (36) bytes, big-endian:
 * <pre>
 *  0 frame id (low 32 bits, unsigned)   4 network id
 *  8 start time (ms)                   16 arrival time (ms)
 * 24 data length                       28 protocol code (2 bytes)
 * 30 service type code (2 bytes)       32 data type code (1 byte)
 * 33 next header code (1 byte)         34 priority (1 byte)
 * 35 flags: 0x01 compression, 0x02 encryption
 * </pre>
 */
public class BaseHeaderImpl extends BaseHeader {

    /**
     * Bits of the last header byte; both can be set at once, e.g. 0x03 means compressed and
     * encrypted.
     */
    private static final int COMPRESSION_FLAG = 0x01;
    private static final int ENCRYPTION_FLAG = 0x02;

    /**
     * Decodes the binary form.
     *
     * @param raw at least 36 bytes
     * @throws IllegalArgumentException when raw is shorter or names no known next header
     */
    public BaseHeaderImpl(byte[] raw) {
        super();
        // Checking the length first makes a short array fail with IllegalArgumentException instead
        // of a BufferUnderflowException partway through decoding.
        if (raw == null || raw.length < BASE_HEADER_SIZE)
            throw new IllegalArgumentException("A base header needs " + BASE_HEADER_SIZE + " bytes");
        ByteBuffer buf = ByteBuffer.wrap(raw);
        // The mask reads the id as unsigned, so the bytes FF FF FF FF give 4294967295 rather than
        // -1.
        this.frameId = buf.getInt() & 0xFFFFFFFFL;
        this.networkID = buf.getInt();
        this.startTime = FrameCodec.getDate(buf);
        this.arrivalTime = FrameCodec.getDate(buf);
        this.dataLength = buf.getInt();
        IprotocolType prot = IprotocolType.ProtocolTypeRepository.get(buf.getShort());
        this.protType = prot == null ? protocolType.UNKNOWN : prot;
        // The service code is read unsigned, so 0x8000 gives 32768, while the protocol code above
        // is passed on as a signed short.
        IserviceTypeCode service = IserviceTypeCode.ServiceTypeCodeRepository.get(buf.getShort() & 0xFFFF);
        this.serviceType = service == null ? serviceTypeCode.unknown : service;
        this.dataType = dataTypeCode.get(buf.get() & 0xFF);
        int nhCode = buf.get() & 0xFF;
        this.nextHeader = nextHeaderCode.getNextHeaderCode(nhCode);
        // Unlike the protocol and service codes, an unknown next header code has no fallback and
        // rejects the whole header.
        if (this.nextHeader == null)
            throw new IllegalArgumentException("Unknown next header code " + nhCode);
        this.priority = priorityCode.getPriorityCode(buf.get() & 0xFF);
        // Only the two flag bits are tested, so the sign of the byte and any other bits have no
        // effect.
        int flags = buf.get();
        this.compression = (flags & COMPRESSION_FLAG) != 0;
        this.encryption = (flags & ENCRYPTION_FLAG) != 0;
    }

    public BaseHeaderImpl(BaseHeaderImpl other) {
        super(other);
    }

    public BaseHeaderImpl(int networkID, IprotocolType protType, IserviceTypeCode serviceType, dataTypeCode dataType,
            long dataLength) {
        super(networkID, protType, serviceType, dataType, dataLength);
    }

    public BaseHeaderImpl(int networkID, IprotocolType protType, IserviceTypeCode serviceType,
            nextHeaderCode nextHeader, dataTypeCode dataType, long dataLength) {
        super(networkID, protType, serviceType, nextHeader, dataType, dataLength);
    }

    public BaseHeaderImpl(int networkID, IprotocolType protType, IserviceTypeCode serviceType,
            nextHeaderCode nextHeader, dataTypeCode dataType, long dataLength, long frameId) {
        super(networkID, protType, serviceType, nextHeader, dataType, dataLength, frameId);
    }

    @Override
    public byte[] toByteArray() {
        ByteBuffer buf = ByteBuffer.allocate(BASE_HEADER_SIZE);
        // The cast keeps only the low 32 bits, so an id above 4294967295 is not read back as the
        // same value.
        buf.putInt((int) frameId);
        buf.putInt(networkID);
        FrameCodec.putDate(buf, startTime);
        FrameCodec.putDate(buf, arrivalTime);
        buf.putInt(dataLength);
        // Null fields are written as the codes of their unknown or no-header defaults.
        buf.putShort(protType == null ? protocolType.UNKNOWN.getProtocolCode() : protType.getProtocolCode());
        buf.putShort((short) (serviceType == null ? serviceTypeCode.unknown : serviceType).getCode());
        buf.put((byte) (dataType == null ? dataTypeCode.unknown : dataType).getCode());
        buf.put((nextHeader == null ? nextHeaderCode.noHeader : nextHeader).getNextHeaderAsShort().byteValue());
        buf.put((byte) (priority == null ? priorityCode.ipcMsgPrio_Unknown : priority).getPriorityCodeAsInt());
        buf.put((byte) ((compression ? COMPRESSION_FLAG : 0) | (encryption ? ENCRYPTION_FLAG : 0)));
        // The fields add up to 4+4+8+8+4+2+2+1+1+1+1 = 36 bytes, which fills the buffer exactly.
        return buf.array();
    }
}
