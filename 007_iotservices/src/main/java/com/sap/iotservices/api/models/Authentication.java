/*
 * Polymorphic marker for authentication settings: Jackson chooses the concrete class from the
 * "type" property, and Swagger documents the two subtypes with the same discriminator.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.annotations.ApiModel;

/**
 * EXISTING_PROPERTY with visible=true leaves "type" in the payload for the subtype to bind, and a
 * type id that is missing or not registered yields InvalidAuthentication instead of a failure.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true, defaultImpl = InvalidAuthentication.class)
@JsonSubTypes({
        // Several spellings map to the same class, so "basic", "BASIC" and "Basic" all build
        // BasicAuthentication.
        @JsonSubTypes.Type(value = BasicAuthentication.class, name = "basic"),
        @JsonSubTypes.Type(value = BasicAuthentication.class, name = "BASIC"),
        @JsonSubTypes.Type(value = BasicAuthentication.class, name = "Basic"),
        @JsonSubTypes.Type(value = ClientCertificateAuthentication.class, name = "clientCertificate"),
        @JsonSubTypes.Type(value = ClientCertificateAuthentication.class, name = "CLIENTCERTIFICATE"),
        @JsonSubTypes.Type(value = ClientCertificateAuthentication.class, name = "ClientCertificate"),
        @JsonSubTypes.Type(value = ClientCertificateAuthentication.class, name = "Clientcertificate")
})
@ApiModel(subTypes = {
        BasicAuthentication.class,
        ClientCertificateAuthentication.class }, discriminator = "type")
public interface Authentication {

}
