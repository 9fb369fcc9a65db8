/*
 * Holds a string key and value for subclasses, and bases equality, hash and text on the concrete
 * class together with both strings.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * Key/value pair of strings; subclasses document what the key means.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractKeyValue {

    protected String key;
    protected String value;

    protected AbstractKeyValue() {
    }

    protected AbstractKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        // The class is part of the hash, to match equals, which treats objects of different
        // subclasses as unequal.
        return Objects.hash(getClass(), key, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This compares exact classes rather than using instanceof: two different subclasses that
        // both hold key "a" and value "b" are unequal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AbstractKeyValue other = (AbstractKeyValue) obj;
        // Objects.equals accepts null, so two objects of the same class whose key and value are
        // both null are equal.
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public String toString() {
        // For a subclass named X with key "a" and value "b", this gives X{key='a', value='b'}.
        return getClass().getSimpleName() + "{key='" + key + "', value='" + value + "'}";
    }
}
