/*
 * Holds an event frame payload made of an event code, an optional source type and id, a list of
 * named, typed argument pairs and the binary form of those pairs. Subclasses supply the byte
 * layout through serializeArgs, parseArgs, serialize and buildXMLPayload. The constructors and
 * addArg call these to keep the pair list and binArgs in step, building bytes from pairs or pairs
 * from bytes. refreshPayload reruns serialize and then rebuilds the XML text. Equality and hashing
 * use the code, source and arguments, not the inherited payload bytes or key.
 */
package com.sap.iotservices.queues.frames;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.REOperationNotSupported;
import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.frames.payloadType;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.ProxyObjType;

import java.util.ArrayList;
import java.util.List;

public abstract  class IotEvent extends Payload {
    protected eventCode evtType;
    protected List<Pair<?>> eventArgs = new ArrayList<Pair<?>>();
    protected ProxyObjType sourceType = ProxyObjType.unknown;
    protected long sourceID = -1;
    protected byte[] binArgs;

    /**
     * Passes an empty array, so the length check in the main constructor skips parseArgs, the pair
     * list stays empty and only serialize runs.
     */
    public IotEvent(eventCode evtType){
        this(evtType,new byte[]{});
    }
    
    /**
     * The caller's list becomes this event's list, so a later addArg also changes the caller's
     * list. Subclass overrides of serializeArgs and serialize run here before the subclass's own
     * field initializers.
     */
    public IotEvent(eventCode evtType, List<Pair<?>> args){
        this.evtType = evtType;
        this.eventArgs = args;
        binArgs = serializeArgs();
        serialize();
    }

    protected IotEvent(eventCode evtType, ProxyObjType sourceType, long sourceID, byte[] args) {
        this.evtType = evtType;
        binArgs = args;
        this.sourceID = sourceID;
        this.sourceType = sourceType;
        // A null or zero-length array leaves eventArgs empty and binArgs as given; only non-empty
        // bytes are decoded into pairs.
        if(binArgs != null && args.length > 0){
            try{
                parseArgs(args);
            }catch(Exception ex){
                // keep the unparsable arguments as a raw blob
                eventArgs.add(new Pair<Object>("binArg",args,WSNdataType.ByteBlob));
            }
        }
        serialize();
    }

    protected IotEvent(eventCode evtType, byte[] binargs){
        this(evtType,ProxyObjType.unknown, -1, binargs);
    }
    /**
     * Goes through the Payload byte constructor only, so evtType stays null, sourceID stays -1,
     * binArgs stays null and eventArgs starts empty.
     */
    public IotEvent(byte[] content){
        super(content);
    }
    
    public eventCode getEventCode(){
        return this.evtType;
    }
    
    public List<Pair<?>> getArgs(){
            return this.eventArgs;
    }
    
    public ProxyObjType getSourceType(){
            return this.sourceType;
    }
    
    public long getSourceID(){
            return this.sourceID;
    }
    
    /**
     * Each added pair re-encodes every argument and the frame; the XML text is rebuilt only by
     * refreshPayload.
     */
    public void addArg(Pair<?> newArg){
        this.eventArgs.add(newArg);
        binArgs = serializeArgs();
        serialize();
    }
    
    public void appendArg(String name, String value){
        // Only printable event codes accept ASCII string arguments; for other codes nothing is
        // added.
        if(evtType.isPrintable()){
            addArg(new Pair<String>(name,value,WSNdataType.ASCIIStr));
        }
        else {
            throw new REOperationNotSupported("Event is non-printable!");
        }
    }
    
    /**
     * Linear scan that returns the first pair with an equal key, or null if none matches.
     */
    public Pair<?> getArg(String key){
            if( this.eventArgs != null ){
                    for (Pair<?> pair : this.eventArgs) {
                            if( pair.getKey().equals(key)){
                                    return pair;
                            }
                    }
            }
            return null;
    }

    @Override
    public void refreshPayload(){
        serialize();
        buildXMLPayload();
    }
    
    protected abstract void buildXMLPayload();
    protected abstract void serialize();
    protected abstract byte [] serializeArgs();
    protected abstract void parseArgs(byte [] args) throws Exception;
    public byte[] getEventArgs() {
        return binArgs;
    }

    /**
     * Example: one pair ("a", x"y) gives [{"key":"a","value":"x\"y"}]; an empty or null list gives
     * [].
     */
    public String getArgsAsJson() {
        StringBuilder sb = new StringBuilder("[");
        if(!Plat1CommonUtils.isNullOrEmpty(eventArgs)) {
            for (Pair<?> arg : eventArgs) {
                sb.append("{\"key\":\"").append(arg.getKey()).append("\",").append("\"value\":\"").append(arg.getValue().toString().replace("\"","\\\"")).append("\"},");
            }
            // Drops the comma left after the last object; this runs only inside the non-empty
            // branch, so "[" is never cut.
            sb.replace(sb.length() - 1, sb.length(), "");
        }
        sb.append("]");
        return sb.toString();
    }
    @Override
    public payloadType getPayloadType() {
        return payloadType.event;
    }
    public int getCoreID(){
        return FilePathUtils.plat1ID;
    }
    public int getAppGardenID(){
        return 0;
    }
    public ErrorLevels getErrorLevel(){
        return ErrorLevels.info;
    }
    @Override
    public boolean equals(Object o) {
        if(o == null || !(o instanceof IotEvent)) {
            return false;
        }
        else {
            IotEvent other = (IotEvent)o;
            // The event code and source type are compared by reference, and argument lists are
            // compared through compareLists.
            return  this.evtType == other.evtType &&
                    this.sourceType == other.sourceType &&
                    this.sourceID == other.sourceID &&
                    Plat1CommonUtils.compareLists(this.eventArgs, other.eventArgs);
        }
    }

    @Override
    public int hashCode() {
        int result = evtType != null ? evtType.hashCode() : 0;
        result = 31 * result + (eventArgs != null ? eventArgs.hashCode() : 0);
        result = 31 * result + (sourceType != null ? sourceType.hashCode() : 0);
        // Folds the 64-bit id into an int by XORing its high and low halves.
        result = 31 * result + (int) (sourceID ^ (sourceID >>> 32));
        return result;
    }
}
