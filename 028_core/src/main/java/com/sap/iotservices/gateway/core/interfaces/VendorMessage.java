package com.sap.iotservices.gateway.core.interfaces;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.utils.IProtocolMessage;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

/**
 * Interface for supported vendor virtual stack
 * 
 * all Vendoer devices have similar stack with some nuances on space/time divisors
 */
public abstract class VendorMessage {

	public abstract byte[] framer(byte bAlias);

	public abstract List<byte[]> framer(String content);
	
	public List<byte[]> framer(byte[] content){
		return null;
	}

	public List<byte[]> framer(byte[] content, final InetAddress inetAddress, final int port){
		return null;
	}

	/**
	 * Packs four 16-bit parts into one long, part 0 highest; e.g. {1,2,3,4} gives
	 * 0x0001000200030004.
	 */
	public long generateNormalizedId (final short[] byteAddr){
		long ID = byteAddr[0];
		ID = ID << 48;
		long t = byteAddr[1] & 0xFFFFL;
		t = t << 32;
		ID = ID | t;
		t = byteAddr[2] & 0xFFFFL;
		t = t << 16;
		ID = ID | t;
		// Parts are masked to 16 bits when widened, so a negative part does not set higher bits
		// and parseNormalizedId restores every part.
		t = byteAddr[3] & 0xFFFFL;
		return (ID | t);
	}
	
	/**
	 * Reverses generateNormalizedId by taking 16-bit slices; the unsigned shift keeps the top part
	 * free of sign bits.
	 */
	protected short[] parseNormalizedId(final long udid)
	{
		final short[] udidParts =new short[4];
		udidParts[3] =(short)udid;
		udidParts[2] =(short)(udid>>>16);
		udidParts[1] =(short)(udid>>>32);
		udidParts[0] =(short)(udid>>>48);
		return udidParts;
	}
	
	public abstract byte[] send(final PDCall pd);

	/**
	 * Shared empty array; getAliveMessageToSkip returns a clone so callers cannot change the
	 * shared value.
	 */
	private static byte[] aliveMessageToSkip = new byte[0];
	
	public boolean isNeededInGwyTransaction(final byte[] frame){
		return true;
	}

	public PDAnswer visit(final byte[] b){
		return null;
	}
	
	/**
	 * visitor pattern for request
	 */
	public PDAnswer visit(final WSNRequestType reqType, final Object[] reqBody){
		return null;
	}
	
	@Deprecated
	public PDAnswer visit(final byte[] b, final InetAddress inetAddress, final int port){
		return null;
	}

	public byte[] getAliveMsg() {
		return new byte[]{1};
	}
	
	/**
	 * Returns the fixed length of a message for the given protocol, or -1 if it is not fixed.
	 * @return the fixed length of a message for the given protocol
	 */
	public int getFixedLenOfMessage(){
		// Subclasses with fixed-length frames override this; -1 means length is not fixed.
		return -1;
	}
	
	public int getMaxLenOfMessage(){
		return -1;
	}
	
	public byte[] rebuildGatewayContent(final byte[] stuffToRebuild) {
		// Returns a copy so callers may change the result without touching the input; throws on
		// null input.
		return Arrays.copyOf(stuffToRebuild, stuffToRebuild.length);
	}
	
	public boolean rebuildWithByteFramer(){
		return true;
	}
	
	public byte[] getAliveMessageToSkip(){
		return aliveMessageToSkip.clone();
	}
	
	public PDAnswer visit(final IProtocolMessage<?> pdCall){ return null;}
	
	public PDCall pdCallonWriteInterceptor(final PDCall pd){ return pd; }
	
	//return false if IOTS should not be notified that the alternate ID has been modified
	public boolean notifyDoryPropertiesModified(){
		return true;
	}
}
