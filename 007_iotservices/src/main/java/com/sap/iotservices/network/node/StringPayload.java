package com.sap.iotservices.network.node;

import com.sap.iotservices.frames.payloadType;
import com.sap.iotservices.queues.frames.Payload;

/**
 * 
 * represents an IPC payload that carries only one string
 *
 */
public abstract class StringPayload extends Payload {

    /* the string inside this payload */
    protected String stringArg;

    public StringPayload(byte[] content) {
        super(content);
    }

    public StringPayload(String arg) {
        this.stringArg = arg;
        // The payload bytes are rebuilt right after the string is stored so the content matches
        // stringArg.
        refreshPayload();
    }

    public String getString() { return stringArg; }
    
    @Override
    public payloadType getPayloadType() { return payloadType.stringPay; }

	/**
	 * Comparison ignores case, but hashCode uses the case-sensitive String hash plus the
	 * superclass hash, so two payloads equal here can hash differently.
	 */
	@Override
	public boolean equals(Object o){
		if (o == null || !(o instanceof StringPayload)){return false; }
		StringPayload p = (StringPayload)o;	
		
		if (this.stringArg == null) return p.stringArg == null;
		return this.stringArg.equalsIgnoreCase(p.stringArg);
	}
    
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (stringArg != null ? stringArg.hashCode() : 0);
        return result;
    }
}
