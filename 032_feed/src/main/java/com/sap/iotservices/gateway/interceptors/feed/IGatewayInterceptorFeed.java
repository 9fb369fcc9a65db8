/*
 * Declares operations keyed by a pointcut string: a varargs feed call, an IInterceptor list
 * lookup, and a boolean presence check.
 */
package com.sap.iotservices.gateway.interceptors.feed;

import com.sap.iotservices.hooks.IInterceptor;

import java.util.List;

public interface IGatewayInterceptorFeed {
    public void feedInterceptor(String pointcut, Object... obj);

    public List<IInterceptor> getInterceptorsFromPointcut(String pointcut);

    public boolean anyInterceptorForPointcut(String pointcut);
}
