/*
 * Compares two values; checkArrays treats returning normally as a match.
 */
package com.sap.iotservices.common.test;

@FunctionalInterface
public interface EqualChecker<T> {

    void checkEqual(T arg1, T arg2);

}
