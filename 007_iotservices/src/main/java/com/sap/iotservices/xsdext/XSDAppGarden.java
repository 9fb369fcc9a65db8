package com.sap.iotservices.xsdext;

import com.sap.iotservices.xsd.ws.proxy.AppGardenDocument;

import java.util.Date;

/**
 * Writes the AppGarden dates, which the xsd holds as epoch milliseconds; a null date unsets the
 * field.
 */
public final class XSDAppGarden {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private XSDAppGarden() {
    }

    public static void setCreation(AppGardenDocument doc, Date creation) {
        if (creation == null) {
            // Unsetting rather than writing 0 keeps an absent date apart from the epoch itself.
            doc.getAppGarden().unsetCreation();
        } else {
            // getTime gives epoch milliseconds, so a Date one second after the epoch is stored as
            // 1000.
            doc.getAppGarden().setCreation(creation.getTime());
        }
    }

    public static void setExpiration(AppGardenDocument doc, Date expiration) {
        if (expiration == null) {
            doc.getAppGarden().unsetExpiration();
        } else {
            doc.getAppGarden().setExpiration(expiration.getTime());
        }
    }
}
