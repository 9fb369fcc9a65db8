package com.sap.iotservices.xsdext;

import com.sap.iotservices.ws.info.AppServiceType;

/**
 * The AppService type as an enum rather than the xsd's numeric code.
 */
public interface INonXSDAppService {

    /**
     * Callers work with the enum, and the numeric code stays inside the xsd document.
     */
    AppServiceType getAppServiceType();

    void setAppServiceType(AppServiceType appServiceType);
}
