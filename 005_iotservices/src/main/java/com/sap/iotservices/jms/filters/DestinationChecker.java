/*
 * Decides whether a user or tenant may attach to a broker destination to consume from it or
 * produce to it, and throws GeneralSecurityException when it may not. The string overload turns
 * the whole username into a username/tenant pair and hands it to the pair overload. That overload
 * lets super-admin names through first, then uses DestinationParser to get the destination and its
 * tenant number, checks the user level against the data layer and applies the tenant rules. The
 * Integer overload applies only the tenant rules. checkDurability is separate: it adjusts a
 * consumer's subscription according to the broker's destination policy.
 */
package com.sap.iotservices.jms.filters;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.queues.consts.BrokerDestinations;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.security.GeneralSecurityException;
import java.util.regex.Pattern;

import org.apache.activemq.broker.ConnectionContext;
import org.apache.activemq.broker.region.policy.PolicyEntry;
import org.apache.activemq.command.ActiveMQDestination;
import org.apache.activemq.command.ConsumerInfo;

public class DestinationChecker {
	/**
	 * Compiled once from the BROKER_ADMIN regex; isSuperAdmin uses matches(), so the whole
	 * username must fit the pattern, not just part of it.
	 */
	private static final Pattern allowedSuperUserPattern = Pattern.compile(BrokerDestinations.BROKER_ADMIN.getRegex());

	public static void checkDestination(final ActiveMQDestination destination, final String wholeUname, final boolean isConsuming) throws GeneralSecurityException {
		SecurityChecker.UNameAppGardPair unameAppGardenId = null;
		try {
			unameAppGardenId = SecurityChecker.UNameAppGardPair.get(wholeUname);
		} catch (Exception e) {
			// Any parse failure becomes a GeneralSecurityException, so callers handle a single
			// exception type; the message carries the raw username and the cause's text.
			throw new GeneralSecurityException("Cannot parse username '" + wholeUname + "' due to "  + e);
		}
		checkDestination(destination, unameAppGardenId, isConsuming);
	}
	
	public static void checkDestination(final ActiveMQDestination destination, final SecurityChecker.UNameAppGardPair unameAppGardenId, final boolean isConsuming) throws GeneralSecurityException {
		if(unameAppGardenId == null) throw new GeneralSecurityException("Null input username");

		//If it is an admin user do not check anything else
		if(isSuperAdmin(unameAppGardenId.getUsername()))
			return;

		// This check comes after the super-admin test, so a super-admin is accepted even when no
		// destination is given.
		if(destination == null)
			throw new GeneralSecurityException("Cannot retrieve destination information");

		String destName = destination.getPhysicalName();

		// Stays -1 when the destination has no tenant position, because getTenantId returns -1 in
		// that case.
		int tenantInTopic = -1;
		final DestinationParser destParser = new DestinationParser(destName);
		try {
			tenantInTopic = destParser.getTenantId();
		} catch (REBadArgumentsException e) {
			throw new GeneralSecurityException("Cannot parse destination information", e);
		} catch (REWildcardTenantException e) {
			throw new GeneralSecurityException("Non-Superadmin user cannot subscribe to wildcard destinations", e);
		}
		// The parser fills its destination only inside getTenantId, so this call must come after
		// it; called earlier it returns null.
		final BrokerDestinations dest = destParser.getDestination();

		if(dest == null)
			throw new GeneralSecurityException("Cannot retrieve destination: " + destName);

		//Check user level
		checkUserLevel(unameAppGardenId, dest, isConsuming);
		
		//Check if tenant is the same
		if(tenantInTopic == unameAppGardenId.getAppGardID())
			return;
		
		//Check if it tenant 0 and if consuming from tenant 0 is allowed
		if(isConsuming == true && tenantInTopic == 0 && dest.isTenant0ConsumeAllowed()) 
			return;
		
		//Check if the destination has no tenant position (<0)
		if(dest.getTenantPosition() < 0)
			return;
		
		// Reached only when no rule accepted the attach. For example, pair tenant 5 consuming a
		// destination whose tenant token is 7 fails here unless that destination has no tenant
		// position.
		throw new GeneralSecurityException(unameAppGardenId + " cannot attach to destination '" + destName + "'");
	}


	/**
	 * Unlike the pair overload, it skips both the super-admin and the user-level checks. A null
	 * tenantId throws NullPointerException when it is unboxed in the tenant comparison, which
	 * happens after the destination is parsed.
	 */
	public static void checkDestination(final ActiveMQDestination destination, final Integer tenantId, final boolean isConsuming) throws GeneralSecurityException {
		if(destination == null)
			throw new GeneralSecurityException("Cannot retrieve destination information");

		String destName = destination.getPhysicalName();

		int tenantInTopic = -1;
		DestinationParser destParser = new DestinationParser(destName);

		try {
			tenantInTopic = destParser.getTenantId();
		} catch (REBadArgumentsException e) {
			throw new GeneralSecurityException("Cannot parse destination information", e);
		} catch (REWildcardTenantException e) {
			throw new GeneralSecurityException("Non-Superadmin user cannot subscribe to wildcard destinations", e);
		}
		final BrokerDestinations dest = destParser.getDestination();

		if(dest == null)
			throw new GeneralSecurityException("Cannot retrieve destination: " + destName);
		
		//Check if tenant is the same
		if(tenantInTopic == tenantId.intValue())
			return;
		
		//Check if it tenant 0 and if consuming from tenant 0 is allowed
		if(isConsuming == true && tenantInTopic == 0 && dest.isTenant0ConsumeAllowed()) 
			return;
		
		//Check if the destination has no tenant position (<0)
		if(dest.getTenantPosition() < 0)
			return;
		
		throw new GeneralSecurityException(tenantId + " cannot attach to destination '" + destName + "'");
	}
	/**
	 * The data layer gets the enum constant's name, not the physical destination name; a false
	 * answer is turned into an exception naming the user.
	 */
	private static void checkUserLevel(final SecurityChecker.UNameAppGardPair unameAppGardenId, final BrokerDestinations destination, boolean isConsuming) throws GeneralSecurityException {
		if(!WSUtils.getMessagingAuthUtilsDataLayer().checkUserLevel(unameAppGardenId, destination.name(), isConsuming))
			throw new GeneralSecurityException("User '" + unameAppGardenId.getUsername() + "' is not allowed to access destination " + destination);
	}

	private static boolean isSuperAdmin(String userName) {
		return allowedSuperUserPattern.matcher(userName).matches();
	}

	/**
	 * Finds the broker policy entry that covers the consumer's destination. When that entry's
	 * durable topic prefetch is -1, the subscription name is cleared, so the consumer is
	 * registered without a durable subscription name. Without a matching entry the consumer info
	 * is left unchanged.
	 */
	public static void checkDurability(ConnectionContext context, ConsumerInfo info) {
		PolicyEntry policyEntry = context.getBroker().getBrokerService().getDestinationPolicy().getEntryFor(info.getDestination());
		if(policyEntry != null) {
			int durableTopicPrefetch = policyEntry.getDurableTopicPrefetch();
			if (durableTopicPrefetch == -1)
				info.setSubscriptionName(null);
		}
	}
}
