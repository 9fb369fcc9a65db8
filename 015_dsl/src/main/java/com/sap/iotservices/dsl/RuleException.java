package com.sap.iotservices.dsl;

/**
 * Checked exception caught/thrown due to any unexpected case case may
 * happen on RuleEngine execution coupled with processing rule DSL
 *
 */
public class RuleException extends Exception {

	/**
	 * Keep this value fixed so serialized instances stay readable across builds.
	 */
	private static final long serialVersionUID = -6177074538731812116L;

	/**
	 * Both the message and the cause may be null; the other constructors route through this one.
	 */
	public RuleException(String msg, Throwable e) {
		super(msg, e);
	}

	/**
	 * The cause stays null, so only the message describes the failure.
	 */
	public RuleException(String msg) {
		this(msg, null);
	}

	/**
	 * The message stays null here, because passing null to the two-argument constructor keeps it,
	 * unlike Exception(Throwable), which takes the cause's text.
	 */
	public RuleException(Throwable e) {
		this(null, e);
	}
}
