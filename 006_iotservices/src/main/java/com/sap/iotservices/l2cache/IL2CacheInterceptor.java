package com.sap.iotservices.l2cache;

/**
 * Interceptor to :
 * <ul>
 * <li>Intercept local get/remove/put operations</li>
 * <li>Allow server side modifying and processing of previously modified entry</li>
 * <li>Intercept the value inheriting from a previous each update added to them.</li>
 * </ul>
 *
 */
public interface IL2CacheInterceptor {
    /**
     * Whatever is returned replaces the value seen by the caller of the get.
     */
    Object interceptGet(Object value);

    void afterGet(Object entry);

    /**
     * The returned object becomes the value actually stored.
     */
    Object interceptPut(Object oldValue, Object newValue);

    void afterPut(Object entry);

    Object interceptRemove(Object removedValue);

    void afterRemove(Object entry);
}
