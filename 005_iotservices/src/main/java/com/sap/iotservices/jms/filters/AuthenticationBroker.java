package com.sap.iotservices.jms.filters;

import com.sap.iotservices.seccheck.SecurityCheckHandler;

import org.apache.activemq.broker.ConnectionContext;
import org.apache.activemq.command.Message;
import org.apache.activemq.security.MessageAuthorizationPolicy;

/**
 * Message authorization policy for the ActiveMQ broker. It uses a
 * {@link MessageChecker} to decide whether a connection is allowed
 * to consume a given message.
 */

public class AuthenticationBroker implements MessageAuthorizationPolicy {
	
	/**
	 * Default constructor. It inits the SeCheck premise.
	 */
	public AuthenticationBroker() {
		// set the seccheck, since otherwise it is initialized to null
		MessageChecker.setSeccheck(SecurityCheckHandler.get());
	}
	
	/**
	 * A new MessageChecker is built per call, so no state is shared between consume decisions; the
	 * static seccheck set in the constructor must already be in place.
	 */
	@Override
	public boolean isAllowedToConsume(ConnectionContext context, Message ms) {
		MessageChecker checker = new MessageChecker(context, ms);
		return checker.isAllowedToConsume();
	}

}
