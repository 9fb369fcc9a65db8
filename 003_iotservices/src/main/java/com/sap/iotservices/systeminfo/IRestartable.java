package com.sap.iotservices.systeminfo;

/**
 * Component that can be restarted or shut down and exposes the thread it runs on.
 */
public interface IRestartable {
    public void restart();
    public void shutdown();
    public Thread getThread();

    /**
     * The live instance the keep-alive controls; it may differ from this one when the component
     * is a replaced singleton.
     */
    public default IRestartable getIRestartable() {
        return this;
    }

    public default void startThread() {
        restart();
    }

    public default void closeThread() {
        shutdown();
    }

    public default void closeThread(boolean deleteObserver) {
        closeThread();
    }
}
