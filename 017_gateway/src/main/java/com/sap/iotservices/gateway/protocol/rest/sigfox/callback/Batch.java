package com.sap.iotservices.gateway.protocol.rest.sigfox.callback;

import com.sap.iotservices.utils.Plat1CommonUtils;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fields parsed from a Sigfox callback body. Field values are assigned by reflection on the
 * declared field name, so private field names must match the pattern's field names exactly.
 */
public class Batch {

    private static final Logger LOG = LoggerFactory.getLogger(Batch.class);
    
    private static final String DEVICE_IDENTIFIER = "device";  
    
    /*
 {ack=false, api_key=<API_KEY>, batt=bdd, device=<DEVICE_ID>, 
 custom_callback_name=alarms, 
 data=123456, disabled=false, downlink_ack=true, 
 download_overusage=false, duplicate=0, 
 error_severity=error_severity, 
 info=info, 
 infoCode=4, 
 infoMessage=txDone, 
 lat=<LAT>, 
 lng=<LNG>, 
 maxTxError=maxTxError, 
 ondemandError=ondemandError, 
 rssi=-68, 
 seqNumber=103, 
 signal=4, 
 station=0685, 
 temp=16, 
 time=1498900625}
    */

    private String content;
    
    private String device; 
    private String time; 
    private String duplicate; 
    private String signal; 
    private String station; 
    private String data; 
    private String avgSnr; 
    private String lat; 
    private String lng; 
    private String rssi;
    private String batt;
    private String temp;
    private String seqNumber;
    private String infoCode;
    private String infoMessage;
    private String downlinkAck;
    private String downlinkOverusage;
    private String ack;
    private String info;
    private String severity;
    
    
    
    
    /**
     * On null or empty content or pattern every field stays null; only content is kept.
     */
    public Batch(String content, String pattern, boolean isBatch) {
        this.content=content;
        if (Plat1CommonUtils.isNullOrEmpty(content) || Plat1CommonUtils.isNullOrEmpty(pattern)) {
            LOG.error("Invalid inputs: NULL or EMPTY content or pattern");
            return;
        }
        if(isBatch){
        //parse dynamic data to extract values
        //the simplest approach to do it based on the pattern is:
        /*
              { station: {station}, device: {device}, data:{data}, seqNumber:{seqNumber}, time: {time}, signal: {signal}, avgSignal: {avgSignal}, lat: {lat}, lng: {lng}, rssi:{rssi} }  
             to separate the field names and then assume that the same positions can be read from the real batch part
//retrieve the fields
//in the case above: station, device, data, seqNumber, time, signal, avgSignal
//separated by delimiters: { } space " "
         */
        String patternCleaned = pattern.replace("{", "").replace("}", "");
        String[] fieldValues;
        String[] fieldNames;
        // The separator is the character right after "device" in the pattern with braces removed,
        // so the pattern must contain "device" followed by at least one character.
        int deviceFieldIndex = patternCleaned.indexOf(DEVICE_IDENTIFIER, 0);
        
        String strSeparator = patternCleaned.substring(deviceFieldIndex + DEVICE_IDENTIFIER.length(),deviceFieldIndex + DEVICE_IDENTIFIER.length() + 1); 
        char separator = patternCleaned.charAt(deviceFieldIndex + DEVICE_IDENTIFIER.length());
        
        // Content arrives URL-encoded, so the separator is matched as its percent code, e.g. ','
        // becomes "%2C".
        String delimiter="%"+String.format("%02X", Integer.valueOf(separator));
        fieldValues = content.split(delimiter);

        // The separator is backslash-escaped so that regex metacharacters split literally.
        fieldNames = patternCleaned.split("\\" + strSeparator);

        // Values map to names by position; a count mismatch leaves every field unset.
        if (Plat1CommonUtils.isNullOrEmpty(fieldValues) || Plat1CommonUtils.isNullOrEmpty(fieldNames)) {
            LOG.error("Not able to read fieldNames and fieldValues");
        } else if (fieldValues.length != fieldNames.length) {
            LOG.error("Different size for fieldNames and fieldValues");
        } else {
            //map values
            for (int i = 0; i < fieldValues.length; i++) {
                String fieldName = fieldNames[i];
                String fieldValue = fieldValues[i];
                //set values
                try {
                    // A pattern name with no matching field, e.g. surrounding spaces, only logs
                    // and skips that value.
                    Field field = this.getClass().getDeclaredField(fieldName);
                    field.set(this, fieldValue);
                } catch (Exception e) {
                    LOG.error("Cannot retrieve the value for field " + fieldName + " from callback content" + content, e);

                }
            }
        }
        }else{
            //to discuss: there is a problem in the callback for single messages having the callback values surrounded 
            //by " and separated by ,
            //so to have a more generic approach we remove the { } from pattern and just split it by comma
            //the result will be followed by " and [ 
            //
            
            //"avgSnr":"10","batt":"BDD","data":"\"","device":"00BAE182","duplicate":"false","lat":"48.1234","lng":"16.1234","rssi":"-72","seqNumber":"0","signal":"8","station":"04B1","time":"1497879511"
            String patternCleaned = pattern.replace("{", "").replace("}", "");
            //get the delimiter
            int deviceFieldIndex = patternCleaned.lastIndexOf(DEVICE_IDENTIFIER);
        
            // The non-batch form splits the pattern on the character after the last "device", and
            // the content on '&'.
            String strSeparator = patternCleaned.substring(deviceFieldIndex + DEVICE_IDENTIFIER.length(),deviceFieldIndex + DEVICE_IDENTIFIER.length() + 1); 

            String delimiter="&";
            String[] contentFieldValues = content.split(delimiter);
            String[] patternFieldNames = patternCleaned.split("\\" + strSeparator);

            if (Plat1CommonUtils.isNullOrEmpty(contentFieldValues) || Plat1CommonUtils.isNullOrEmpty(patternFieldNames)) {
                LOG.error("Not able to read fieldNames and fieldValues");
            } else if (contentFieldValues.length != patternFieldNames.length) {
                LOG.error("Different size for fieldNames and fieldValues");
            } else {
                
                //map values
                for (int i = 0; i < contentFieldValues.length; i++) {
                    // Each pair is split on '='; the last part on each side gives the name and
                    // value, e.g. "device=00BAE182" gives device and 00BAE182.
                    String[] splittedFieldName = patternFieldNames[i].split("\\=");
                    String[] splittedFieldValue = contentFieldValues[i].split("\\=");
                    // A mismatched pair stops parsing; fields set before it keep their values.
                    if(Plat1CommonUtils.isNullOrEmpty(splittedFieldName) || Plat1CommonUtils.isNullOrEmpty(splittedFieldValue) || splittedFieldName.length!=splittedFieldValue.length){
                        LOG.error("Not able to read fieldName and fieldValue");
                        //not readable
                        return;
                    }
                    String fieldName = splittedFieldName[splittedFieldName.length-1];
                    String fieldValue = splittedFieldValue[splittedFieldValue.length-1];
                //set values
                     try {
                         Field field = this.getClass().getDeclaredField(fieldName);
                         field.set(this, fieldValue);
                     } catch (Exception e) {
                         LOG.error("Cannot retrieve the value for field " + fieldName + " from callback content" + content, e);

                     }
                }
            }
    }
    
    }
    public String getCallbackContent(){
        return this.content;
    }

    
    public String getDevice() {
        return device;
    }

    public String getTime() {
        return time;
    }

    public String getDuplicate() {
        return duplicate;
    }

    public String getSignal() {
        return signal;
    }

    public String getStation() {
        return station;
    }

    public String getData() {
        return data;
    }

    public String getAvgSnr() {
        return avgSnr;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getRssi() {
        return rssi;
    }

    public static Logger getLog() {
        return LOG;
    }

    public static String getDEVICE_IDENTIFIER() {
        return DEVICE_IDENTIFIER;
    }

    public String getContent() {
        return content;
    }

    public String getBatt() {
        return batt;
    }

    public String getTemp() {
        return temp;
    }

    public String getSeqNumber() {
        return seqNumber;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public String getDownlinkAck() {
        return downlinkAck;
    }

    public String getDownlinkOverUsage() {
        return downlinkOverusage;
    }

    public String getAck() {
        return ack;
    }
    


    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

}
