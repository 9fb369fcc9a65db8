/*
 * Contract of the keep-alive service: it tracks restartable threads and diagnosticable components
 * by bundle name, holds registered clearable queues and empties them on request, and can be
 * started with optional retry and stopped.
 */
package com.sap.iotservices.keepaliveservice;

import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.systeminfo.IRestartable;

public interface IKeepAlive {

	void registerThread(IRestartable restartableThread);

	void unregisterThread(IRestartable restartableThread);

	void startKeepAlive(boolean withRetry);

	void registerDiagnosticable(String bundleName, IDiagnosticable diagnosticable);

	void unregisterDiagnosticable(String bundleName);

	void emptyClearQueues();

	void registerClearQueue(AbstractRestartableThreadWithQueue<?> abstractRestartableThreadWithQueue);

	void unregisterClearQueue(AbstractRestartableThreadWithQueue<?> abstractRestartableThreadWithQueue);

	void stop();
}
