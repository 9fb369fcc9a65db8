package com.sap.iotservices.jms.filters;

import com.sap.iotservices.exceptions.SLAValidationException;
import com.sap.iotservices.sla.interfaces.IDataSlaMonitor;
import com.sap.iotservices.ws.info.ProxyObjIdentifier;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.wsutils.impl.WSUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class that facilitates data SLA checks to be performed when sending/accepting messages.
 *
 */
public class SLAChecker {

    private static final Logger LOG = LoggerFactory.getLogger(SLAChecker.class);

    private static final String NULL_SLA = "Not able to monitor DATA SLA resource consumption due to NULL IDataSlaMonitor reference";

    private SLAChecker(){

    }

    /**
     * Verify if current message size does not exceed the value expressed in the SLA. On exceedance the
     * connections of the tenant are closed.
     *
     * @param tenantId         ID corresponding to the tenant related to the data exchanged
     * @param msgSize          The size associated to the current sample
     * @return true if the check was performed, false if no data SLA monitor is available
     * @throws SLAValidationException if the SLA is exceeded
     */
    public static boolean checkDataSlaExceedance(int tenantId, Integer msgSize) throws SLAValidationException {
        IDataSlaMonitor dataSlaMonitor = WSUtils.getDataSlaMonitor();
        if (dataSlaMonitor != null) {
            try {
                // Each message size is charged against the tenant's appGarden resource. Every
                // rejection closes all connections of that tenant before the exception is
                // rethrown.
                dataSlaMonitor.checkDataSlaExceedance(new ProxyObjIdentifier(ProxyObjType.appGarden, tenantId), msgSize);
                return true;
            } catch (SLAValidationException slaValExc) {
                ConnectionMap.closeConnectionsForTenancy(tenantId);
                throw slaValExc;
            }
        } else {
            // With no monitor available the check is skipped and the message passes, reported to
            // the caller only through the false return.
            LOG.warn(NULL_SLA);
        }

        return false;
    }

    /**
     * Validates the entry tenant against the data SLA
     *
     * @param tenantId         ID corresponding to the tenant related to the data exchanged
     * @return true if the validation was performed, false if no data SLA monitor is available
     * @throws SLAValidationException if the validation fails
     */
    public static boolean validateEntryForDataSLA(int tenantId) throws SLAValidationException {
        IDataSlaMonitor dataSlaMonitor = WSUtils.getDataSlaMonitor();
        if (dataSlaMonitor != null) {
            // Any SLAValidationException is passed straight to the caller. Unlike
            // checkDataSlaExceedance, no connections are closed here.
            dataSlaMonitor.validateEntityForDataSla(new ProxyObjIdentifier(ProxyObjType.appGarden, tenantId));
            return true;
        } else {
            LOG.warn(NULL_SLA);
            return false;
        }
    }
}
