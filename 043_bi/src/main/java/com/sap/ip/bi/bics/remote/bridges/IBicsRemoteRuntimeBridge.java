package com.sap.ip.bi.bics.remote.bridges;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.remote.info.ApplicationInfo;

/**
 * This is used to walk a runtime context of a server.
 * 
 */
public interface IBicsRemoteRuntimeBridge {

	/**
	 * Called if an {@link IBicsRemoteRuntimeBridge} becomes obsolete, e.g.
	 * because a document is closed and its corresponding BiDoc has been
	 * destroyed.
	 * 
	 */
	public static interface PageDestructionListener {
		/**
		 * Takes no arguments, so a listener that needs the bridge or document must keep its own
		 * reference.
		 */
		void pageDestroyed();
	}

	/**
	 * Used to process a data provider
	 * 
	 */
	public static interface DataProviderProcessor {

		/**
		 * Gets a query view and it's name and returns (if this processor wants
		 * to stop processing)
		 * 
		 * @param qv
		 *            queryView
		 * @param name
		 *            name
		 * @return returns true if this processor wants to stop processing
		 * @throws Exception if processing fails
		 */
		public boolean process(IQueryView qv, String name) throws Exception;
	}

	/**
	 * result of initBridging
	 * 
	 */
	public enum BridgingResult {
		/**
		 * initBridging returns one of these each time the bridge is set up for a remote method
		 * call; anything other than OK names the reason.
		 */
		USER_NOT_EQUAL, OK, SESSION_TIMEOUT
	}

	/**
	 * Initializes this bridge for the invocation of one remote method.
	 * 
	 * @param userName
	 *            the user.
	 * @param documentId
	 *            the document.
	 * @return the result of the initialization
	 */
	public BridgingResult initBridging(String userName, String documentId);

	/**
	 * Visits all DataProviders
	 * 
	 * @param dpp
	 *            a {@link DataProviderProcessor}.
	 */
	public void visitDataProviders(DataProviderProcessor dpp) throws Exception;

	/**
	 * Adds an {@link PageDestructionListener} to be called before the document
	 * is set to <code>null</code>.
	 * 
	 * @param pdl
	 *            the {@link PageDestructionListener}.
	 */
	public void addPageDestructionListener(PageDestructionListener pdl);

	/**
	 * Returns the name of the dashboard coming from the runtime.
	 * 
	 * @return the dashboard name.
	 */
	public String getDashboardName();

	/**
	 * Gets the server url of the incoming request
	 * 
	 * @return server url
	 */
	public String getServerUrl();

	/**
	 * Visits an ApplicationInfo.
	 * 
	 */
	public void visitApplicationInfo(ApplicationInfo ai);
}
