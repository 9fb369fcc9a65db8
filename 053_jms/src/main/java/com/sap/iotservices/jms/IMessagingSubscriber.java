package com.sap.iotservices.jms;

import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.dataTypeCode;

/**
 * A service that subscribes, per tenant, to the messages of one service type through
 * IAMQStubFactory.subscribeTo, and receives them as an IDirectAMQConsumer.
 */
public interface IMessagingSubscriber extends IDirectAMQConsumer {

	/**
	 * @return the service type whose destination is subscribed
	 */
	IserviceTypeCode getServiceType();

	/**
	 * @return the data type of the interest
	 */
	dataTypeCode getDataType();

	/**
	 * @return the format of the messages on the destination
	 */
	MsgFormat getFormat();
}
