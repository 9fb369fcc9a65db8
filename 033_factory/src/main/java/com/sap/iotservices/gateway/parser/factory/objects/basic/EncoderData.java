/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.sap.iotservices.gateway.parser.factory.objects.basic;

public class EncoderData {
}
