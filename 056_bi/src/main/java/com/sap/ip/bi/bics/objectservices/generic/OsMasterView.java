package com.sap.ip.bi.bics.objectservices.generic;

/**
 * Defines varios Master Views to display in the MasterDisplayMode of Open respecitvly Save.
 * 
 */
public class OsMasterView {

	/**
	 * Select Masterview in the Navigation Tabstrip 
	 */
	public static final OsMasterView HISTORY		 = new OsMasterView("HI");

	/**
	 * Select Masterview in the Navigation Tabstrip 
	 */
	public static final OsMasterView FAVORITES	 = new OsMasterView("FA");

	/**
	 * Select Masterview in the Navigation Tabstrip 
	 */
	public static final OsMasterView ROLES	     = new OsMasterView("RO");

	/**
	 * Select Masterview in the Navigation Tabstrip 
	 */
	public static final OsMasterView WORKSPACES	 = new OsMasterView("WS");

	/**
	 * Select Masterview in the Navigation Tabstrip 
	 */
	public static final OsMasterView FOLDERS	   = new OsMasterView("FO");

	/**
	 * Select Masterview in the Navigation Tabstrip 
	 */
	public static final OsMasterView SEARCH	     = new OsMasterView("SE");

	/**
	 * Select Masterview in the Navigation Tabstrip which shall be somehow Java provided
	 */
	public static final OsMasterView JAVA_PROVIDED_VIEW	     = new OsMasterView("JA");

	/**
	 * Select properties page instead of showing the item in its view
	 */
	public static final OsMasterView PROPERTIES	   = new OsMasterView("PR");
	
	/**
	 * constant representing the view.
	 */
	private final String constant;

	/**
	 * Private constructor.
	 * 
	 * @param constant The constant for serialization
	 */
	private OsMasterView(final String constant) {
		// The constructor is private, so only the eight views declared above exist, and comparing
		// by identity is sufficient. Each carries a two-letter code, such as "HI" for HISTORY or
		// "PR" for PROPERTIES.
		this.constant = constant;
	}

	/**
	 * Answers a string representing the receiver.<br>
	 * The answered string consists of the <code>constant</code> of the receiver.
	 * 
	 * @return a <code>String</code> representation of the receiver
	 */
	public String toString() {
		// Returns the two-letter code, the same value as getName.
		return constant;
	}

	/**
	 * Answer the name of the receiver.
	 * 
	 * @return the name of the receiver.
	 */
	public String getName() {
		return constant;
	}
}
