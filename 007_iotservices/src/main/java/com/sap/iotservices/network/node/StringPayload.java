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
	 * Comparison ignores case, and hashCode folds case the same way, so two payloads
	 * equal here hash alike.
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
        int result = 0;
        if (stringArg != null) {
            for (int i = 0; i < stringArg.length(); i++) {
                result = 31 * result + Character.toLowerCase(Character.toUpperCase(stringArg.charAt(i)));
            }
        }
        return result;
    }
}
