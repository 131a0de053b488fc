/*
 * Lists the RFC bundles of the JNDI-bound "rfcengine" runtime as a table with one row per bundle,
 * and can replace a bundle by program ID. The constructor defines the twelve columns, looks up the
 * runtime, reads every bundle configuration and adds a row for each. The runtime reference kept
 * there is reused by createBundle. Rows are added only in the constructor, so bundles created
 * later do not appear until a new instance is built.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.engine.services.rfcengine.BundleConfiguration;
import com.sap.engine.services.rfcengine.RFCRuntimeInterface;
import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.rmi.RemoteException;

import javax.naming.InitialContext;

/**
 * Table model listing the bundles of the JCo RFC provider.
 */
public class JcoRfcProviderBundles extends AbstractTableModel {

	public static final String PROGRAM_ID_COLUMN = "programId";
	public static final String GATEWAY_HOST_COLUMN = "gatewayHost";
	public static final String GATEWAY_SERVER_COLUMN = "gatewayServer";
	public static final String NUMBER_OF_PROCESSES_COLUMN = "numberOfProcesses";
	public static final String APPLICATION_SERVER_HOST_COLUMN = "applicationServerHost";
	public static final String SYSTEM_NUMBER_COLUMN = "systemNumber";
	public static final String LOGON_CLIENT_COLUMN = "logonClient";
	public static final String LOGON_USER_COLUMN = "logonUser";
	public static final String LOGON_USER_PASSWORD_COLUMN = "logonPassword";
	public static final String LOGON_LANGUAGE_COLUMN = "logonLanguage";
	public static final String LOCAL_BUNDLE_COLUMN = "localBundle";
	public static final String RUNNING_COLUMN = "running";
	
	private final InitialContext ctx;

	/**
	 * Set once in the constructor; createBundle calls through it.
	 */
	private RFCRuntimeInterface rfcRuntimeInterface;
	
	public JcoRfcProviderBundles(int displayOrder, InitialContext ctx) {
		super(displayOrder);
		
		// The order of these column definitions must match the order of the values in
		// JcoRfcProviderBundlesContainer's row array, because each row stores its cells by
		// position.
		addColumnMetadata(PROGRAM_ID_COLUMN, "Program ID", true);
		addColumnMetadata(GATEWAY_HOST_COLUMN, "Gateway host", false);
		addColumnMetadata(GATEWAY_SERVER_COLUMN, "Gateway server", false);
		addColumnMetadata(NUMBER_OF_PROCESSES_COLUMN, "Number of processes", false);
		addColumnMetadata(APPLICATION_SERVER_HOST_COLUMN, "Application server host", false);
		addColumnMetadata(SYSTEM_NUMBER_COLUMN, "System number", false);
		addColumnMetadata(LOGON_CLIENT_COLUMN, "Logon client", false);
		addColumnMetadata(LOGON_USER_COLUMN, "Logon user", false);
		addColumnMetadata(LOGON_USER_PASSWORD_COLUMN, "Logon password", false, true);
		addColumnMetadata(LOGON_LANGUAGE_COLUMN, "Logon language", false);
		addColumnMetadata(LOCAL_BUNDLE_COLUMN, "Local bundle", false);
		addColumnMetadata(RUNNING_COLUMN, "Running", false);
		
		this.ctx = ctx;

		// Any failure, including a failed lookup, a failed cast or an error reading a bundle, ends
		// construction with a PortalRuntimeException.
		try {
			Object o = this.ctx.lookup("rfcengine"); //$NON-NLS-1$
			
			this.rfcRuntimeInterface = (RFCRuntimeInterface)o;
			
			BundleConfiguration[] bundleConfigurations 
				= this.rfcRuntimeInterface.getConfigurations();

			for (BundleConfiguration bundleConfiguration : bundleConfigurations) {
				String programId = bundleConfiguration.getProgramId();
				String gatewayHost = bundleConfiguration.getGatewayHost();				
				String gatewayServer = bundleConfiguration.getGatewayServer();
				int numberOfProcesses = bundleConfiguration.getProcessesNumber();
				String applicationServerHost = bundleConfiguration.getApplicationServerHost();
				String systemNumber = bundleConfiguration.getSystemNumber();
				String logonClient = bundleConfiguration.getLogonClient();
				String logonLanguage = bundleConfiguration.getLogonLanguage();
				String logonUser = bundleConfiguration.getLogonUser();
				String logonPassword = bundleConfiguration.getLogonPassword();
				boolean localBundle = bundleConfiguration.isLocal();
				boolean running = bundleConfiguration.isRunning();
				
				JcoRfcProviderBundlesContainer jcoRfcProviderBundlesContainer
					= new JcoRfcProviderBundlesContainer(this, programId, gatewayHost, gatewayServer,
							numberOfProcesses, applicationServerHost, systemNumber,
							logonClient, logonLanguage, logonUser, logonPassword,
							localBundle, running);
				addRow(jcoRfcProviderBundlesContainer);
			}
		} catch (Exception e) {
			throw new PortalRuntimeException("Error while reading RFC bundles.", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.supportdesk.model.TableModel#getTitle()
	 */
	public String getTitle() {
		return "JCo RFC Provider Bundles";
	}

	//***********************************************************************
	// OPERATIONS
	//***********************************************************************
	public void createBundle(String programId, String messageServerHost, String systemNumber, String client, String user, String password) {
		// Replaces any bundle with the same program ID, then registers a new one built from the
		// arguments.
		BundleConfiguration bundleConfiguration = new BundleConfiguration();
		
		try {
			try {
				// The existing bundle is removed only when stopBundle returns true. A
				// RemoteException from stop or remove is ignored so the add still runs.
				if (this.rfcRuntimeInterface.stopBundle(programId)) {
					this.rfcRuntimeInterface.removeBundle(programId);
				}
			} catch (RemoteException re) {
				// do nothing as we want to create a new bundle anyway!!
			}
			
			// The message server host fills both the gateway host and the application server host.
			// The process count is fixed at 2, the logon language at EN, and the bundle is
			// non-local and started.
			bundleConfiguration.setProgramId(programId);
			bundleConfiguration.setGatewayHost(messageServerHost);
			// The gateway service name is derived from the system number; for example, "00" gives
			// "sapgw00". A null systemNumber gives "sapgwnull" here and "null" in the system
			// number field, since String.valueOf turns null into "null".
			bundleConfiguration.setGatewayServer("sapgw" + systemNumber);
			bundleConfiguration.setProcessesNumber(2);
			bundleConfiguration.setApplicationServerHost(messageServerHost);
			bundleConfiguration.setSystemNumber(String.valueOf(systemNumber));
			bundleConfiguration.setLogonClient(client);
			bundleConfiguration.setLogonLanguage("EN");
			bundleConfiguration.setLogonUser(user);
			bundleConfiguration.setLogonPassword(password);
			bundleConfiguration.setLocal(false);
			bundleConfiguration.setRunningState(true);
			
			// Only a RemoteException from addBundle reaches the outer catch, where it becomes a
			// PortalRuntimeException naming the program ID.
			this.rfcRuntimeInterface.addBundle(bundleConfiguration);
		} catch (RemoteException re) {
			throw new PortalRuntimeException("Error while creating RFC bundle '" + programId + "'", re);
		}
	}

	public JcoRfcProviderBundlesContainer getJcoRfcProviderBundlesContainerByProgramId(String programId) {
		// Looks up the row whose program ID cell equals the argument and casts the result to this
		// table's row type.
		JcoRfcProviderBundlesContainer container = (JcoRfcProviderBundlesContainer)getSingleLineFull(new String[] { PROGRAM_ID_COLUMN }, new Object[] { programId });
		return container;
	}

	//***********************************************************************
	// CONTAINER
	//***********************************************************************
	public class JcoRfcProviderBundlesContainer extends AbstractTableRow {

		/**
		 * The parameters take the logon language before the logon user, but the array below puts
		 * the user and password first so that the cells follow the column order. The int and
		 * boolean values are boxed to fit the Object array.
		 */
		public JcoRfcProviderBundlesContainer(JcoRfcProviderBundles jcoRfcProviderBundles, String programId, String gatewayHost, String gatewayServer, int numberOfProcesses, String applicationServerHost, String systemNumber, String logonClient, String logonLanguage, String logonUser, String logonPassword, boolean localBundle, boolean running) {
			super(jcoRfcProviderBundles, new Object[] { 	
				programId,
				gatewayHost,
				gatewayServer,
				new Integer(numberOfProcesses),
				applicationServerHost,
				systemNumber,
				logonClient,
				logonUser,
				logonPassword,
				logonLanguage,
				new Boolean(localBundle),
				new Boolean(running)
			});
		}
	
	}

}
