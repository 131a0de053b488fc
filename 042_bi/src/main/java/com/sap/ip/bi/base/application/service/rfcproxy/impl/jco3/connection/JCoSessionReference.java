package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.connection;

/**
 * @see JcoSessionReferenceProvider
 */
public class JCoSessionReference implements
		com.sap.conn.jco.ext.JCoSessionReference {

	/**
	 * The scope ID is both this reference's ID and its key in the provider's session maps.
	 */
	private final String scopeId;
	private final JcoSessionReferenceProvider jcoSessionReferenceProvider;

	protected JCoSessionReference(String scopeId,
			JcoSessionReferenceProvider jcoSessionReferenceProvider) {
		this.scopeId = scopeId;
		this.jcoSessionReferenceProvider = jcoSessionReferenceProvider;
	}

	/**
	 * Ends the context of this session reference at the provider.
	 */
	public void contextFinished() {
		jcoSessionReferenceProvider.endContext(scopeId, this);
	}

	/**
	 * Starts the context of this session reference at the provider.
	 */
	public void contextStarted() {
		// The provider throws IllegalStateException if the ID is already active; contextFinished
		// throws if it is not active.
		jcoSessionReferenceProvider.startContext(scopeId, this);
	}

	/**
	 * Identification of this object; the scope ID is returned.
	 */
	public String getID() {
		return scopeId;
	}

}
