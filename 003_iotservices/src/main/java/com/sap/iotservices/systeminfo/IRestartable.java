package com.sap.iotservices.systeminfo;

/**
 * Component that can be restarted or shut down and exposes the thread it runs on.
 */
public interface IRestartable {
    public void restart();
    public void shutdown();
    public Thread getThread();
}
