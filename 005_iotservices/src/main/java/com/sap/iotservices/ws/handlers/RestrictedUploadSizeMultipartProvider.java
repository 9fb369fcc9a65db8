package com.sap.iotservices.ws.handlers;

import org.apache.cxf.jaxrs.provider.MultipartProvider;

/**
 * Custom MultipartProvider specifying custom maximum accepted attachment size.
 */
public class RestrictedUploadSizeMultipartProvider extends MultipartProvider {
    
    /** Specified maximum accepted attachment size, in bytes. */
    public static final String MAX_ATTACHMENT_SIZE_IN_BYTE = String.valueOf(64 * 2000000); // ~ 128 MB
    
    
    /**
     * 64 * 2000000 = 128,000,000 bytes, about 122 MiB. The limit is passed to CXF as a decimal
     * string.
     */
    public RestrictedUploadSizeMultipartProvider(){
        this.setAttachmentMaxSize(MAX_ATTACHMENT_SIZE_IN_BYTE);
    }
    
}
