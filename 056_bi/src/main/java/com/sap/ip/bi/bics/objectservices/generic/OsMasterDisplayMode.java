package com.sap.ip.bi.bics.objectservices.generic;

/**
 * Defines the operation mode in the Objectservices
 */
public class OsMasterDisplayMode {

	// there are 3 master domains in ObjectServices, which can be displayed
	/**
	 * Display the Objects when opening a Bookmark or Document
	 */
	public final static OsMasterDisplayMode OPEN = new OsMasterDisplayMode("O");

	/**
	 * Display the Objects when saving a Bookmark or Document
	 */
	public final static OsMasterDisplayMode SAVE = new OsMasterDisplayMode("S");

	/**
	 * Publish Bookmarks and Docs Objects related Operations
	 */
	public final static OsMasterDisplayMode PUBLISH = new OsMasterDisplayMode("P");

	/**
	 * constant identifying the mode.
	 */
	private final String m_constant;

	/**
	 * Private constructor.
	 * 
	 * @param constant
	 *            The constant for serialization
	 */
	private OsMasterDisplayMode(final String constant) {
		// The constructor is private, so OPEN, SAVE and PUBLISH are the only instances. Compare
		// modes by identity. The one-letter constant is what toString and getName return.
		m_constant = constant;
	}

	/**
	 * Answers a string representing the receiver.<br>
	 * The answered string consists of the <code>constant</code> of the receiver.
	 * 
	 * @return a <code>String</code> representation of the receiver
	 */
	public String toString() {
		return m_constant;
	}

	/**
	 * Answer the name of the receiver.
	 * 
	 * @return the name of the receiver.
	 */
	public String getName() {
		return m_constant;
	}
}
