/*
 * Reads ABAP backend settings for a portal diagnostic table and offers calls that change that
 * backend. On construction it finds the BI master system in the portal landscape, sends J2EE-side
 * values to function module RSPOR_SETUP_CHECK and turns each returned name/index/value row into a
 * table row. If no master system exists, the call throws or the returned version is too old, it
 * records the failure in flags and a message instead of throwing. Callers read those flags, look
 * up single values with getValue, and may reconnect with explicit properties taken from
 * getConnectionProperties. The public JCO methods each open their own client from caller-supplied
 * properties and run one update or read function module.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.sap.mw.jco.JCO;
import com.sap.security.api.IUser;
import com.torberel.connector.ConnectorException;
import com.torberel.connector.connection.IConnection;
import com.torberel.connector.connection.IConnectionFactory;
import com.torberel.connector.connection.IConnectionSpec;
import com.torberel.connector.execution.functions.IInteraction;
import com.torberel.connector.execution.functions.IInteractionSpec;
import com.torberel.connector.execution.structures.IRecordSet;
import com.torberel.connector.execution.structures.IStructureFactory;
import com.torberel.connector.metadata.functions.IFunction;
import com.torberel.connector.metadata.functions.IFunctionsMetaData;
import com.torberel.portal.ivs.cg.ConnectionProperties;
import com.torberel.portal.ivs.cg.IConnectorGatewayService;
import com.torberel.portal.ivs.cg.IConnectorService;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.resource.ResourceException;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.RecordFactory;

/**
 * Table model of backend settings whose rows all come from the single RSPOR_SETUP_CHECK call made
 * in the constructor. Instances are not refreshed afterwards; a new connection attempt means
 * building a new instance.
 */
public class WebAsAbapSettings extends AbstractTableModel {

	/**
	 * Column keys used both for addColumnMetadata and as keys for getSingleLine lookups; the cell
	 * order in WebAsAbapSettingsContainer must match the order the columns are added in the
	 * constructor.
	 */
	public static final String NAME_COLUMN = "name";
	public static final String TECHNICAL_NAME_COLUMN = "technicalname";
	public static final String INDEX_COLUMN = "index";
	public static final String VALUE_COLUMN = "value";

	/**
	 * Repository name handed to every JCO.Repository created by the direct JCO methods below.
	 */
	private static final String REPOSITORY = "supportdesk";
	private static final String FUNCTION_MODULE_NAME = "RSPOR_SETUP_CHECK";

	/**
	 * Set on any failure: no master system, an exception during the call, too few rows, or a
	 * function module version below 10.
	 */
	private boolean connectivityFailed = false;
	/**
	 * Set only when the call itself threw, not when the master system is missing or the version
	 * check fails, so callers can offer explicit connection properties just in that case.
	 */
	private boolean manualConnectPossible = false;
	/**
	 * Set only after a successful call that used caller-supplied connection properties instead of
	 * the portal alias.
	 */
	private boolean manualConnection = false;
	/**
	 * Text shown to the user when connectivityFailed is set; stays null on success.
	 */
	private String connectivityExceptionMessage;

	/**
	 * Must be built before callAbab runs, because evaluateRfcFunctionResult looks up descriptions
	 * for every returned row.
	 */
	private final DescriptionService descriptionService;
	private final PortalSystemlandscapeSystems portalSystemlandscapeSystems;
	private final J2eeSystemInfo j2eeSystemInfo;
	private final TicketKeystoreEntries ticketKeystoreEntries;
	private final JcoRfcProviderBundles jcoRfcProviderBundles;
	private final UmeProperties umeProperties;

	/**
	 * Values sent to the backend, rebuilt in fillInputParameters and reused by
	 * evaluateRfcFunctionResult and getImportingParametersString for display.
	 */
	private ImportingParameters importingParameters;
	/**
	 * Key columns for getSingleLine, paired position by position with the value array passed in
	 * getValue: technical name first, index second.
	 */
	private static final String[] NAME_INDEX_KEYS = new String[] {
		TECHNICAL_NAME_COLUMN,
		INDEX_COLUMN
	};

	public WebAsAbapSettings(
		int displayOrder,
		IUser user,
		J2eeSystemInfo j2eeSystemInfo,
		TicketKeystoreEntries ticketKeystoreEntries,
		JcoRfcProviderBundles jcoRfcProviderBundles,
		PortalSystemlandscapeSystems portalSystemlandscapeSystems,
		UmeProperties umeProperties,
		Properties connectionProperties
	) {
		// The order below matters: descriptions and columns exist before any row is added, and the
		// master alias is resolved before callAbab uses it to connect.
		super(displayOrder);

		this.portalSystemlandscapeSystems = portalSystemlandscapeSystems;
		this.j2eeSystemInfo = j2eeSystemInfo;
		this.ticketKeystoreEntries = ticketKeystoreEntries;
		this.jcoRfcProviderBundles = jcoRfcProviderBundles;
		this.umeProperties = umeProperties;
		this.descriptionService = createDescriptionService();
		this.addColumnMetadata(NAME_COLUMN, "Name", false);
		this.addColumnMetadata(INDEX_COLUMN, "Index", false);
		this.addColumnMetadata(TECHNICAL_NAME_COLUMN, "Technical name", false);
		this.addColumnMetadata(VALUE_COLUMN, "Value", false);
		this.biMasterDefaultAlias = getBIMasterSystem();
		// Without a master system no connection is attempted, so manualConnectPossible stays false
		// and no rows are added.
		if (biMasterDefaultAlias == null) {
			this.connectivityFailed = true;
			connectivityExceptionMessage = "Cannot call BI mastersystem, because no BI mastersystem is defined in the portal systemlandscape.";
		} else {
			callAbab(user, connectionProperties);
		}
	}

	/**
	 * Runs the whole round trip: connect, build the input table, execute, convert the output to
	 * rows, then validate the result. Any exception from these steps is caught and recorded
	 * through setConnectivityFailed rather than passed to the constructor's caller.
	 */
	private void callAbab(
		IUser user, 
		Properties connectionProperties
	) {
		IConnection connection = null;
		
		try {
			connection = getConnection(user, connectionProperties);
			IInteraction interaction = connection.createInteractionEx();
			IInteractionSpec interactionSpec = interaction.getInteractionSpec();
			interactionSpec.setPropertyValue("Name", FUNCTION_MODULE_NAME);
			// Also fills the importingParameters field, which evaluateRfcFunctionResult reads
			// afterwards, so this must run before the result is evaluated.
			MappedRecord input = fillInputParameters(interaction);
			
			// Invoke function
			MappedRecord output = (MappedRecord) interaction.execute(interactionSpec, input);
			
			// Evaluate results of function
			evaluateRfcFunctionResult(output);
			
			// The boolean result is not used here; the method reports failure by setting
			// connectivityFailed and the message itself.
			checkFunctionModuleVersion();

		} catch (Exception e) {
			// A NumberFormatException from parsing the version value also lands here, because
			// checkFunctionModuleVersion runs inside this try block.
			setConnectivityFailed(e);

		} finally {
			// Closing happens whether the call succeeded or not; a failure to close is rethrown as
			// PortalRuntimeException and propagates out of the constructor, unlike failures during
			// the call.
			try {
				if (connection!=null) {
					connection.close();
				}
			} catch (ResourceException re) {
				throw new PortalRuntimeException("Error while connecting to system '" + biMasterDefaultAlias + "'",re);
			}
		}
		// Runs after the finally block, so it sees the final state of connectivityFailed,
		// including failures recorded by the version check.
		if (connectivityFailed==false && connectionProperties != null) {
			manualConnection = true;
		}
	}
	
	public boolean isManualConnection() {
		return manualConnection;
	}

	/**
	 * Reduces a chain of connector exceptions to its innermost cause so the message names the
	 * underlying problem, formatted as class name, a colon, then the cause's message.
	 */
	private void setConnectivityFailed(Exception e) {
		Exception e2 = getFirstException(e);
		manualConnectPossible = true;
		connectivityFailed = true;
		connectivityExceptionMessage = e2.getClass().getName() + ':' + e2.getMessage();
	}

	/**
	 * A null property set selects the portal system alias of the master system with the current
	 * user; any non-null set, even an empty one, selects an explicitly configured connection.
	 */
	private IConnection getConnection (IUser user, Properties connectionProperties) throws Exception {
		IConnection connection = null;
		if (connectionProperties == null) {
			connection = defaultConnect(user);
		} else {
			connection = configuredConnect(connectionProperties);
		}
		return connection;
	}

	private final String biMasterDefaultAlias;
	/**
	 * Connects through the portal connector gateway using the master system's alias, with English
	 * locale and the given user's identity.
	 */
	private IConnection defaultConnect(IUser user) throws Exception {
		IConnectorService connectorService = (IConnectorService) PortalRuntime.getRuntimeResources().getService("com.sap.portal.ivs.connectorservice.connector");
		IConnectorGatewayService connectorGatewayService = connectorService.getIConnectorGatewayService();
		
		ConnectionProperties connectionProperties = new ConnectionProperties(Locale.ENGLISH,user);
		IConnection connection = connectorGatewayService.getConnection(biMasterDefaultAlias,connectionProperties);
		return connection;
	}

	/**
	 * Builds a connection spec from the caller's properties on the "SAPFactory" factory;
	 * SystemType and lang are set after copying, so they override any value of the same key in the
	 * caller's properties.
	 */
	private IConnection configuredConnect(Properties importConnectionProperties) throws Exception {
		IConnectorService connectorService = (IConnectorService) PortalRuntime.getRuntimeResources().getService("com.sap.portal.ivs.connectorservice.connector");
		IConnectorGatewayService connectorGatewayService = connectorService.getIConnectorGatewayService();

		IConnectionFactory connectionFactory = connectorGatewayService.getConnectionFactory("SAPFactory");
		IConnectionSpec connectionProperties = connectionFactory.getConnectionSpec();

		fillConnectionProperties(connectionProperties, importConnectionProperties);
		connectionProperties.setPropertyValue("SystemType", "SAP_BW");
		connectionProperties.setPropertyValue("lang", "EN");

  		IConnection connection = null;
  		connection = connectionFactory.getConnectionEx(connectionProperties);
		
		return connection;
	}

	/**
	 * Copies every entry unchanged; keys are cast to String, so a non-String key would raise
	 * ClassCastException here.
	 */
	private void fillConnectionProperties(IConnectionSpec connectionProperties, Properties importConnectionProperties){
		for (Iterator iterator = importConnectionProperties.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry element = (Map.Entry) iterator.next();
			Map.Entry entry = element;
			connectionProperties.setPropertyValue((String)entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Follows linked exceptions through nested ConnectorExceptions. Example: a ConnectorException
	 * linking a second ConnectorException that links an IOException returns the IOException; if
	 * the innermost ConnectorException has no linked exception, that ConnectorException itself is
	 * returned. Non-connector exceptions are returned as given.
	 */
	private Exception getFirstException(Exception e) {
		if (!(e instanceof ConnectorException)) {
			return e;
		}
		
		ConnectorException ce = (ConnectorException)e;
		Exception next = ce.getLinkedException();

		if (next == null) {
			return ce;
		}

		if (next instanceof ConnectorException) {
			return getFirstException(next);
		}

		return next;
	}

	/**
	 * Fails with a plain Exception when the backend reports no metadata for the function module,
	 * before any input is built.
	 */
	private MappedRecord fillInputParameters(IInteraction interaction) throws Exception {
		// Function metadata
		IFunctionsMetaData functionsMetaData = ((IConnection)interaction.getConnection()).getFunctionsMetaData();
		IFunction function = functionsMetaData.getFunction(FUNCTION_MODULE_NAME);
		if (function == null) {
			throw new Exception("Unable to retrieve metadata information for function module '" +
				FUNCTION_MODULE_NAME + "'");
		}

		// Record structure factory
		RecordFactory recordFactory = interaction.getRecordFactory();
		IStructureFactory structureFactory = interaction.retrieveStructureFactory();

		importingParameters = preprareImportingParameters();
		
		// 1. Input record
		MappedRecord	input = recordFactory.createMappedRecord("input");
		// 1.1 Input Table
		IRecordSet importingTableNameValue = (IRecordSet) structureFactory.getStructure(
		function.getParameter("I_T_NAME_VALUE").getStructure());
		// One table row is inserted per collected parameter, in the order
		// preprareImportingParameters added them.
		importingTableNameValue = importingParameters.appendToRecordSet(importingTableNameValue);
		input.put("I_T_NAME_VALUE",importingTableNameValue);
		return input;
	}

	/**
	 * Iterates the returned table through its cursor, adding one row per entry with the
	 * description looked up by technical name; INDEX stays a string, which is why getValue
	 * compares indices as strings.
	 */
	private void evaluateRfcFunctionResult(MappedRecord output) throws ConnectorException {
		IRecordSet exportingTableNameValue = (IRecordSet)output.get("E_T_NAME_VALUE");
		while(exportingTableNameValue.next()) {
			String nameParameter = exportingTableNameValue.getString("NAME");
			String indexParameter = exportingTableNameValue.getString("INDEX");
			String valueParameter = exportingTableNameValue.getString("VALUE");
			String nameParameterDescription = getDescription(nameParameter);
			WebAsAbapSettingsContainer webAsAbapSettingsContainer = new WebAsAbapSettingsContainer(
				this,
				nameParameterDescription,
				indexParameter,
				nameParameter,
				valueParameter
			);
			addRow(webAsAbapSettingsContainer);
		}

		// After the data rows, two extra rows with index "0" are appended: the function's return
		// code and the text of the sent parameters. Both can then be read back through getValue.
		String subrc = output.get("E_SUBRC").toString();
		WebAsAbapSettingsContainer webAsAbapSettingsContainer = new WebAsAbapSettingsContainer(
			this, descriptionService.getDescription("function_module.rc"), "0", "function_module.rc", subrc
		);
		addRow(webAsAbapSettingsContainer);

		webAsAbapSettingsContainer = new WebAsAbapSettingsContainer(
			this, "Importing Parameters", "0", "Importing Parameters", importingParameters.toString()
		);
		addRow(webAsAbapSettingsContainer);
	}

	/**
	 * Validates the already-added rows. Example: a returned sys.fuba.version of "9" with enough
	 * rows fails the second check with the outdated-version message; a missing version value
	 * leaves fubaVersion at 0 and also fails, unless the row-count check fails first.
	 */
	private boolean checkFunctionModuleVersion() {
		int fubaVersion = 0;
		
		String fubaVersionString = getValue("sys.fuba.version");
		if (fubaVersionString != null) {
			fubaVersion = Integer.parseInt(fubaVersionString);
		}
		
		// Checked before the version, so a result with fewer than two rows reports a general
		// retrieval failure rather than an outdated module.
		if ( getNumberOfDataRows()<2) {
			connectivityExceptionMessage = "Retrieval of WebAS ABAP settings failed. Checks related to the ABAP backend system cannot be executed.";
			connectivityFailed = true;
			return false;
		}
		
		if (fubaVersion < 10) {
			connectivityExceptionMessage = "Checks related to ABAP information cannot be executed because an outdated version of function module RSPOR_SETUP_CHECK is implemented. "
			+ "Please implement the recent version of note 937697. ";
			connectivityFailed = true;
			return false;
		}
		
		return true;
	}

	/**
	 * Ordered list of name/index/value triples kept in three parallel lists; add is the only
	 * writer, so all three always have the same length and position i describes one parameter.
	 */
	private class ImportingParameters {
		private final List<String> names = new ArrayList<String>(10);
		private final List<Integer> indices = new ArrayList<Integer>(10);
		private final List<String> values = new ArrayList<String>(10);
		public ImportingParameters() {
		}
		public void add(String name, int index, String value) {
			names.add(name);
			indices.add(new Integer(index));
			values.add(value);
		}
		/**
		 * Appends rows to the given record set and returns the same instance, so the caller's
		 * reference and the return value refer to the same table.
		 */
		public IRecordSet appendToRecordSet(IRecordSet importingTableNameValue) throws ConnectorException {
			int n = names.size();
			for (int i=0;i<n;i++) {
				importingTableNameValue.insertRow();
				String name = names.get(i);
				importingTableNameValue.setString("NAME", name);
				int index = indices.get(i).intValue();
				importingTableNameValue.setInt("INDEX", index);
				String value = values.get(i);
				importingTableNameValue.setString("VALUE", value);
			}
			return importingTableNameValue;
		}
		/**
		 * Builds entries such as "{name:j2ee.sid;index:0;value:ABC} ", each followed by a space.
		 * Values for the two password parameter names are replaced by asterisks; the match is
		 * exact and case-sensitive, so other names are printed as they are.
		 */
		public String toString() {
			StringBuffer result = new StringBuffer(100);
			int n = names.size();
			for (int i=0;i<n;i++) {
				String name = names.get(i);
				int index = indices.get(i).intValue();
				String value = values.get(i);
				result.append("{name:");
				result.append(name);
				result.append(";index:");
				result.append(index);
				result.append(";value:");
				if (name.compareTo("jcorfcprovider.logonpassword")==0 || name.compareTo("ume.r3.connection.master.passwd")==0) {
					result.append("******");
				} else {
					result.append(value);
				}
				result.append("} ");
			}
			return result.toString();
		}
	}

	/**
	 * Collects every J2EE-side value the backend check compares against. Most entries use index 0;
	 * provider bundle entries use the bundle's row position, so two bundles produce programid,
	 * logonuser and logonpassword entries at indices 0 and 1.
	 */
	private ImportingParameters preprareImportingParameters() {
		ImportingParameters importingParameters = new ImportingParameters();
		importingParameters.add("j2ee.sid", 0, j2eeSystemInfo.getSid());
		// Ticket keystore values are optional: when that source is null the issuer, subject and
		// fingerprint entries are left out entirely.
		if (ticketKeystoreEntries != null) {
			importingParameters.add("j2ee.issuer", 0, ticketKeystoreEntries.getJ2eeIssuerDn());
			importingParameters.add("j2ee.subject", 0, ticketKeystoreEntries.getJ2eeSubjectDn());
			importingParameters.add("j2ee.fingerprint", 0, ticketKeystoreEntries.getFingerprint());
		}
		List<ITableRow> list = jcoRfcProviderBundles.getData();
		int n = list.size();
		for (int i=0;i<n;i++) {
			// Every row of the provider bundle table is expected to be a
			// JcoRfcProviderBundlesContainer; any other row type raises ClassCastException.
			JcoRfcProviderBundles.JcoRfcProviderBundlesContainer jcoRfcProviderBundlesContainer = (JcoRfcProviderBundles.JcoRfcProviderBundlesContainer) list.get(i);
			
			String programId = jcoRfcProviderBundlesContainer.getCellString("programId");
			importingParameters.add("rfcdestination.programid", i, programId);

			String logonUser = jcoRfcProviderBundlesContainer.getCellString("logonUser");
			importingParameters.add("jcorfcprovider.logonuser", i, logonUser);
			
			String logonPassword = jcoRfcProviderBundlesContainer.getCellString("logonPassword");
			importingParameters.add("jcorfcprovider.logonpassword", i, logonPassword);
		}
		
		importingParameters.add("login.ticket_client", 0, umeProperties.getLogonTicketClient());
		importingParameters.add("ume.r3.connection.master.user", 0, umeProperties.getMasterUser());
		importingParameters.add("ume.r3.connection.master.passwd", 0, umeProperties.getMasterPassword());
		
		return importingParameters;
	}

	/**
	 * Returns the defaultAlias of the first landscape system whose details contain
	 * com.sap.ip.bi.mastersystem with the exact value "true", or null when none does. The result
	 * fixes both the alias used for connecting and the system matched in getConnectionProperties.
	 */
	private String getBIMasterSystem() {
		Iterator iterator = portalSystemlandscapeSystems.getData().iterator();
		String defaultAlias = null;
		while (iterator.hasNext()) {
			ITableRow tableRow = (ITableRow) iterator.next();
			defaultAlias = tableRow.getCellString("defaultAlias");
			ITableModel details = portalSystemlandscapeSystems.getDetails(tableRow);
			Iterator detailsIterator = details.getData().iterator();
			while (detailsIterator.hasNext()) {
				ITableRow detailsTableRow = (ITableRow) detailsIterator.next();
				String name = detailsTableRow.getCellString("name");
				String value = detailsTableRow.getCellString("value");
				if ("com.sap.ip.bi.mastersystem".equals(name) && "true".equals(value)) {
					return defaultAlias;
				}
			}
		}
		return null;
	}
	
	/**
	 * Produces a template for manual connection: the eight keys from getEmptyConnectionProperties
	 * are filled from the details of landscape systems whose alias ends with the master alias.
	 * Detail names outside those keys are ignored, and if several systems match, the last value
	 * read wins.
	 */
	public Properties getConnectionProperties() {
		Properties connectionProperties = getEmptyConnectionProperties();
		Iterator iterator = portalSystemlandscapeSystems.getData().iterator();
		while (iterator.hasNext()) {
			ITableRow tableRow = (ITableRow) iterator.next();
			String defaultAlias = tableRow.getCellString("defaultAlias");
			if (defaultAlias.endsWith(biMasterDefaultAlias)==false) {
				continue;
			}
			ITableModel details = portalSystemlandscapeSystems.getDetails(tableRow);
			Iterator detailsIterator = details.getData().iterator();
			while (detailsIterator.hasNext()) {
				ITableRow detailsTableRow = (ITableRow) detailsIterator.next();
				String name = detailsTableRow.getCellString("name");
				String value = detailsTableRow.getCellString("value");
				if (connectionProperties.containsKey(name)) {
					connectionProperties.put(name, value);
				}
			}
		}
		return connectionProperties;
	}

	/**
	 * Defines the set of keys getConnectionProperties is allowed to fill; each starts as an empty
	 * string, so keys with no landscape value stay empty rather than missing.
	 */
	private Properties getEmptyConnectionProperties() {
		Properties connectionProperties = new Properties();
		connectionProperties.put("r3name", "");
		connectionProperties.put("client", "");
		connectionProperties.put("group", "");
		connectionProperties.put("mshost", "");
		connectionProperties.put("ashost", "");
		connectionProperties.put("sysnr", "");
		connectionProperties.put("user", "");
		connectionProperties.put("passwd", "");
		return connectionProperties;
	}
	
	/**
	 * Technical names of parameters the backend returns; createDescriptionService maps each to a
	 * display text and getValue accepts them as lookup keys.
	 */
	public static final String p_sys_fuba_version = "sys.fuba.version";
	public static final String p_sys_date = "sys.date";
	public static final String p_sys_id = "sys.id";
	public static final String p_sys_current_client = "sys.current_client";
	public static final String p_sys_client = "sys.client";
	public static final String p_sys_unicode = "sys.unicode";
	public static final String p_sys_username = "sys.username";
	public static final String p_sap_bw_release = "sap_bw.release";
	public static final String p_sap_bw_supportpackage = "sap_bw.supportpackage";
	public static final String p_pi_basis_release = "pi_basis.release";
	public static final String p_pi_basis_supportpackage = "pi_basis.supportpackage";
	
	public static final String p_was_url_rsbb_url_prefix_get_rc = "was.url.rsbb_url_prefix_get.rc";
	public static final String p_was_url_protocol = "was.url.protocol";
	public static final String p_was_url_server = "was.url.server";
	public static final String p_was_url_path = "was.url.path";
	public static final String p_was_url_port = "was.url.port";

	public static final String p_server_profile_accept_sso2 = "server_profile.accept_sso2";
	public static final String p_server_profile_create_sso2 = "server_profile.create_sso2";
	public static final String p_server_profile_redirect_version = "server_profile.redirect_version";

	public static final String p_convert_rfcdes_to_rfcdisplay_rc = "convert_rfcdes_to_rfcdisplay.rc";
	
	public static final String p_rfcdest_name = "rfcdest.name";
	public static final String p_rfcdest_is_parid_dest = "rfcdest.is_parid_dest";
	public static final String p_rfcdest_t_portal_entry_exists = "rfcdest.t_portal.entry_exists";
	public static final String p_rfcdest_t_portal_is_default = "rfcdest.t_portal.is_default";
	public static final String p_rfcdest_t_portal_systemname = "rfcdest.t_portal.systemname";
	public static final String p_rfcdest_t_portal_urlprefix = "rfcdest.t_portal.urlprefix";
	public static final String p_rfcdest_t_portal_kmrmprefix = "rfcdest.t_portal.kmrmprefix";
	public static final String p_rfcdest_t_portal_cmrmprefmeta = "rfcdest.t_portal.cmrmprefmeta";
	public static final String p_rfcdest_t_portal_cmrmprefmaster = "rfcdest.t_portal.cmrmprefmaster";
	public static final String p_rfcdest_t_portal_cmrmpreftran = "rfcdest.t_portal.cmrmpreftran";
	public static final String p_rfcdest_t_portal_sap_export_lib = "rfcdest.t_portal.sap_export_lib";
	public static final String p_rfcdest_t_portal_font_path = "rfcdest.t_portal.font_path";
	public static final String p_rfcdest_t_portal_ads_https = "rfcdest.t_portal.ads_https";

	public static final String p_rfcdest_sm59_select_rfcdes_rc = "rfcdest.sm59.select_rfcdes.rc";
	public static final String p_rfcdest_sm59_convert_display_rc = "rfcdest.sm59.convert_display.rc";
	public static final String p_rfcdest_sm59_programid = "rfcdest.sm59.programid";
	public static final String p_rfcdest_sm59_gatewayhost = "rfcdest.sm59.gatewayhost";
	public static final String p_rfcdest_sm59_gatewayservice = "rfcdest.sm59.gatewayservice";
	public static final String p_rfcdest_sm59_unicode = "rfcdest.sm59.unicode";
	public static final String p_rfcdest_sm59_sendsaplogon = "rfcdest.sm59.sendsaplogon";

	public static final String p_t_portal_defaultportal_number = "t_portal.defaultportal_number";
	
	public static final String p_defdest_get_deploy_portal_rc = "defdest.get_deploy_portal.rc";
	public static final String p_defdest_destination = "defdest.destination";
	public static final String p_defdest_select_t_portal_rc = "defdest.select_t_portal.rc";
	public static final String p_defdest_url_prefix = "defdest.url_prefix";
	public static final String p_defdest_ovr_t_portal = "defdest.ovr.t_portal";
	public static final String p_defdest_ovr_parid = "defdest.ovr.parid";
	public static final String p_defdest_ovr_flag = "defdest.ovr.flag";
	public static final String p_defdest_sap_export_lib = "defdest.sap_export_lib";
	public static final String p_defdest_font_path = "defdest.font_path";
	public static final String p_defdest_ads_https = "defdest.ads_https";

	public static final String p_checkdest_name = "checkdest.name";
	public static final String p_checkdest_select_t_portal_rc = "checkdest.select_t_portal.rc";
	public static final String p_checkdest_select_rfcdes_rc = "checkdest.select_rfcdes.rc";
	public static final String p_checkdest_type = "checkdest.type";
	public static final String p_checkdest_sendsaplogon = "checkdest.sendsaplogon";
	public static final String p_checkdest_unicode = "checkdest.unicode";
	public static final String p_checkdest_programid = "checkdest.programid";
	public static final String p_checkdest_convert_display_rc = "checkdest.convert_display.rc";
	public static final String p_checkdest_ping_rc = "checkdest.ping.rc";
	public static final String p_checkdest_webtemplate_skip = "checkdest.webtemplate.skip";
	public static final String p_checkdest_webtemplate = "checkdest.webtemplate";
	public static final String p_checkdest_um1_service_test_rc = "checkdest.um1.service_test.rc";
	public static final String p_checkdest_um1_usermapping = "checkdest.um1.usermapping";
	public static final String p_checkdest_um2_map_users_rc = "checkdest.um2.map_users.rc";
	public static final String p_checkdest_um2_usermapping = "checkdest.um2.usermapping";
	public static final String p_checkdest_j2ee_dest_exist = "checkdest.j2ee_dest_exist";
	public static final String p_checkdest_j2ee_dest_login = "checkdest.j2ee_dest_login";
	public static final String p_checkdest_suggested_dest = "checkdest.suggested_dest";
	
	public static final String p_abap_cert_ssf_get_parameter_rc = "abap_cert.ssf_get_parameter.rc";
	public static final String p_abap_cert_ssfc_get_owncert_rc = "abap_cert.ssfc_get_owncert.rc";
	public static final String p_abap_cert_ssfp_parsecert_rc = "abap_cert.ssfp_parsecert.rc";
	public static final String p_abap_cert_issuer = "abap_cert.issuer";
	public static final String p_abap_cert_subject = "abap_cert.subject";
	public static final String p_abap_cert_validity = "abap_cert.validity";
	public static final String p_abap_cert_serial_number = "abap_cert.serial_number";
	public static final String p_abap_cert_fingerprint = "abap_cert.fingerprint";

	public static final String p_j2ee_cert_read_issuer_rc = "j2ee_cert.read_issuer.rc";
	public static final String p_j2ee_cert_read_subject_rc = "j2ee_cert.read_subject.rc";
	public static final String p_j2ee_cert_ssf_get_parameter_rc = "j2ee_cert.ssf_get_parameter.rc";
	public static final String p_j2ee_cert_ssfc_get_certlist_rc = "j2ee_cert.ssfc_get_certlist.rc";
	public static final String p_j2ee_cert_ssfp_parsecert_rc = "j2ee_cert.ssfp_parsecert.rc";
	public static final String p_j2ee_cert_issuer = "j2ee_cert.issuer";
	public static final String p_j2ee_cert_subject = "j2ee_cert.subject";
	public static final String p_j2ee_cert_validity = "j2ee_cert.validity";
	public static final String p_j2ee_cert_serial_number = "j2ee_cert.serial_number";
	public static final String p_j2ee_cert_fingerprint = "j2ee_cert.fingerprint";

	public static final String p_acl_read_j2ee_sid_rc = "acl.read_j2ee_sid.rc";
	public static final String p_acl_read_login_clnt_rc = "acl.read_login_clnt.rc";
	public static final String p_acl_sel_twpsso2acl_rc = "acl.sel_twpsso2acl.rc";
	public static final String p_acl_sid = "acl.sid";
	public static final String p_acl_mandt = "acl.mandt";
	public static final String p_acl_issuer = "acl.issuer";
	public static final String p_acl_subject = "acl.subject";
	public static final String p_acl_sel_t000_client_rc = "acl.sel_t000_client.rc";
	public static final String p_acl_sel_twpsso2acl0_rc = "acl.sel_twpsso2acl0.rc";
	
	public static final String p_icf_sap_bw_bex = "icf.sap_bw_bex";
	public static final String p_icf_sap_bw_mime = "icf.sap_bw_mime";
	public static final String p_icf_sap_bc_gui_sap_its_webgui = "icf.sap_bc_gui_sap_its_webgui";
	
	public static final String p_ume_logon_rc = "ume.logon.rc";
	
	public static final String p_function_module_rc = "function_module.rc";
	
	/**
	 * Registers one display text per returned parameter name; evaluateRfcFunctionResult looks each
	 * row's name up here.
	 */
	private DescriptionService createDescriptionService() {
		DescriptionService descriptionService = new DescriptionService();
		descriptionService.storeDescription(p_sys_fuba_version,"Function module version");
		descriptionService.storeDescription(p_sys_date,"Date");
		descriptionService.storeDescription(p_sys_id,"System id");
		descriptionService.storeDescription(p_sys_current_client,"Used client");
		descriptionService.storeDescription(p_sys_client,"Client");
		descriptionService.storeDescription(p_sys_unicode,"Unicode support");
		descriptionService.storeDescription(p_sys_username,"ABAP username");

		descriptionService.storeDescription(p_sap_bw_release,"BW release");
		descriptionService.storeDescription(p_sap_bw_supportpackage,"BW supportpackage");
		
		descriptionService.storeDescription(p_pi_basis_release,"PI release");
		descriptionService.storeDescription(p_pi_basis_supportpackage,"PI supportpackage");
		
		descriptionService.storeDescription(p_was_url_rsbb_url_prefix_get_rc,"WAS RC of funtion module RSBB_URL_PREFIX_GET");
		descriptionService.storeDescription(p_was_url_protocol,"WAS protocol");
		descriptionService.storeDescription(p_was_url_server,"WAS server");
		descriptionService.storeDescription(p_was_url_path,"WAS URL path");
		descriptionService.storeDescription(p_was_url_port,"WAS URL port");
		
		descriptionService.storeDescription(p_server_profile_accept_sso2,"Server profile parameter accept SSO2 ticket");
		descriptionService.storeDescription(p_server_profile_create_sso2,"Server profile parameter create SSO2 ticket");
		descriptionService.storeDescription(p_server_profile_redirect_version,"Server profile parameter redirect version");
		
		descriptionService.storeDescription(p_convert_rfcdes_to_rfcdisplay_rc,"RC of function module CONVERT_RFCDES_TO_RFCDISPLAY");
		
		descriptionService.storeDescription(p_rfcdest_name,"RFC destination name");
		descriptionService.storeDescription(p_rfcdest_is_parid_dest,"Flag identical with destination of parameter id RSPOR_DEFAULT_PORTAL");
		descriptionService.storeDescription(p_rfcdest_t_portal_entry_exists,"Flag destination exists in RSPOR_T_PORTAL");
		descriptionService.storeDescription(p_rfcdest_t_portal_is_default,"Flag default destination in RSPOR_T_PORTAL");
		descriptionService.storeDescription(p_rfcdest_t_portal_systemname,"Systemname in RSPOR_T_PORTAL");
		descriptionService.storeDescription(p_rfcdest_t_portal_urlprefix,"URL prefix in RSPOR_T_PORTAL");
		descriptionService.storeDescription(p_rfcdest_t_portal_kmrmprefix,"KM Metadata Repository Manager Prefix in RSPOR_T_PORTAL");
		descriptionService.storeDescription(p_rfcdest_t_portal_cmrmprefmeta,"BI CM Repository Prefix for Metadata in RSPOR_T_PORTAL");
		descriptionService.storeDescription(p_rfcdest_t_portal_cmrmprefmaster,"BI CM Repository Prefix for Master Data in RSPOR_T_PORTAL");
		descriptionService.storeDescription(p_rfcdest_t_portal_cmrmpreftran,"BI CM Repository Prefix for InfoProvider Data in RSPOR_T_PORTAL");
		descriptionService.storeDescription(p_rfcdest_t_portal_sap_export_lib,"Flag PDF library activated");
		descriptionService.storeDescription(p_rfcdest_t_portal_font_path,"Font path");
		descriptionService.storeDescription(p_rfcdest_t_portal_ads_https,"Flag HTTPS for ADS");
		
		descriptionService.storeDescription(p_rfcdest_sm59_select_rfcdes_rc,"RC select from table RFCDES");
		descriptionService.storeDescription(p_rfcdest_sm59_convert_display_rc,"RC of function module CONVERT_RFCDES_TO_RFCDISPLAY");
		descriptionService.storeDescription(p_rfcdest_sm59_programid,"Program id");
		descriptionService.storeDescription(p_rfcdest_sm59_gatewayhost,"Gatewayhost");
		descriptionService.storeDescription(p_rfcdest_sm59_gatewayservice,"Gateway service");
		descriptionService.storeDescription(p_rfcdest_sm59_unicode,"Unicode");
		descriptionService.storeDescription(p_rfcdest_sm59_sendsaplogon,"Send sap logon ticket");

		descriptionService.storeDescription(p_t_portal_defaultportal_number,"Number of default destinations in RSPOR_T_PORTAL");
		
		descriptionService.storeDescription(p_defdest_get_deploy_portal_rc,"RC of function module RSWR_GET_DEPLOY_PORTAL_INFO");
		descriptionService.storeDescription(p_defdest_destination,"Default RFC destination");
		descriptionService.storeDescription(p_defdest_select_t_portal_rc,"RC of select from RSPOR_T_PORTAL for default destination");
		descriptionService.storeDescription(p_defdest_url_prefix,"URL prefix for default destination");
		descriptionService.storeDescription(p_defdest_sap_export_lib,"Flag PDF library activated");
		descriptionService.storeDescription(p_defdest_font_path,"Font path");
		descriptionService.storeDescription(p_defdest_ads_https,"Flag HTTPS for ADS");
		descriptionService.storeDescription(p_defdest_ovr_t_portal,"RFC destination default in RSPOR_T_PORTAL");
		descriptionService.storeDescription(p_defdest_ovr_parid,"RFC destination default by parameter id RSPOR_DEFAULT_PORTAL");
		descriptionService.storeDescription(p_defdest_ovr_flag,"Flag default destination is overwritten by parameter id");
		
		descriptionService.storeDescription(p_checkdest_name,"RFC destination name");
		descriptionService.storeDescription(p_checkdest_select_t_portal_rc,"RC select from table RSPOR_T_PORTAL");
		descriptionService.storeDescription(p_checkdest_select_rfcdes_rc,"RC select from table RFCDES");
		descriptionService.storeDescription(p_checkdest_type,"Type of destination");
		descriptionService.storeDescription(p_checkdest_sendsaplogon,"Flag send saplogon ticket");
		descriptionService.storeDescription(p_checkdest_unicode,"Flag unicode");
		descriptionService.storeDescription(p_checkdest_programid,"Porgram ID");
		descriptionService.storeDescription(p_checkdest_convert_display_rc,"RC of function module CONVERT_RFCDES_TO_RFCDISPLAY");
		descriptionService.storeDescription(p_checkdest_ping_rc,"RC of function module RFC_PING");
		descriptionService.storeDescription(p_checkdest_webtemplate_skip,"Flag whether webtemplate check was skipped");
		descriptionService.storeDescription(p_checkdest_webtemplate,"Result of function module RSWAD_WEBPUB_CALL_SERVICE");
		descriptionService.storeDescription(p_checkdest_um1_service_test_rc,"RC of function module RSWR_RFC_SERVICE_TEST");
		descriptionService.storeDescription(p_checkdest_um1_usermapping,"Result of function module RSWR_RFC_SERVICE_TEST");
		descriptionService.storeDescription(p_checkdest_um2_map_users_rc,"RC of function module RSRD_MAP_TO_PORTAL_USERS");
		descriptionService.storeDescription(p_checkdest_um2_usermapping,"Result of function module RSRD_MAP_TO_PORTAL_USERS");
		descriptionService.storeDescription(p_checkdest_j2ee_dest_exist,"Corresponding J2EE destination exists");
		descriptionService.storeDescription(p_checkdest_j2ee_dest_login,"Login to J2EE destination is possible");
		descriptionService.storeDescription(p_checkdest_suggested_dest,"Destination suggested for check");

		descriptionService.storeDescription(p_abap_cert_ssf_get_parameter_rc,"RC of function module SSF_GET_PARAMETER");
		descriptionService.storeDescription(p_abap_cert_ssfc_get_owncert_rc,"RC of function module SSFC_GET_OWNCERTIFICATE");
		descriptionService.storeDescription(p_abap_cert_ssfp_parsecert_rc,"RC of function module SSFP_PARSECERTIFICATE");
		descriptionService.storeDescription(p_abap_cert_issuer,"ABAP certificate issuer");
		descriptionService.storeDescription(p_abap_cert_subject,"ABAP certificate subject");
		descriptionService.storeDescription(p_abap_cert_validity,"ABAP certificate validity");
		descriptionService.storeDescription(p_abap_cert_serial_number,"ABAP certificate serial number");
		descriptionService.storeDescription(p_abap_cert_fingerprint,"ABAP certificate fingerprint");
		
		descriptionService.storeDescription(p_j2ee_cert_read_issuer_rc,"RC of read j2ee certificate issuer from importing parameters");
		descriptionService.storeDescription(p_j2ee_cert_read_subject_rc,"RC of read j2ee certificate subject from importing parameters");
		descriptionService.storeDescription(p_j2ee_cert_ssf_get_parameter_rc,"RC of function module SSF_GET_PARAMETER");
		descriptionService.storeDescription(p_j2ee_cert_ssfc_get_certlist_rc,"RC of function module SSFC_GET_CERTIFICATELIST");
		descriptionService.storeDescription(p_j2ee_cert_ssfp_parsecert_rc,"RC of function module SSFP_PARSECERTIFICATE");
		descriptionService.storeDescription(p_j2ee_cert_issuer,"J2EE certificate issuer");
		descriptionService.storeDescription(p_j2ee_cert_subject,"J2EE certificate subject");
		descriptionService.storeDescription(p_j2ee_cert_validity,"J2EE vertificate validity");
		descriptionService.storeDescription(p_j2ee_cert_serial_number,"J2EE certificate serial number");
		descriptionService.storeDescription(p_j2ee_cert_fingerprint,"J2EE certificate fingerprint");
			
		descriptionService.storeDescription(p_acl_read_j2ee_sid_rc,"RC of read j2ee SID from importing parameters");
		descriptionService.storeDescription(p_acl_read_login_clnt_rc,"RC of read login ticket client from importing parameters");
		descriptionService.storeDescription(p_acl_sel_twpsso2acl_rc,"RC of select from table twpsso2acl by login ticket client");
		descriptionService.storeDescription(p_acl_sid,"J2EE SID in ACL");
		descriptionService.storeDescription(p_acl_mandt,"Client in ACL");
		descriptionService.storeDescription(p_acl_issuer,"Issuer in ACL");
		descriptionService.storeDescription(p_acl_subject,"Subject in ACL");
		descriptionService.storeDescription(p_acl_sel_t000_client_rc,"RC of select from table T000");
		descriptionService.storeDescription(p_acl_sel_twpsso2acl0_rc,"RC of select from table twpsso2acl for client 000");

		descriptionService.storeDescription(p_icf_sap_bw_bex,"Flag for ICF service bex");
		descriptionService.storeDescription(p_icf_sap_bw_mime,"Flag for ICF service bw mime");
		descriptionService.storeDescription(p_icf_sap_bc_gui_sap_its_webgui,"Flag for ICF service its webgui");

		descriptionService.storeDescription(p_ume_logon_rc,"RC of function module SUSR_CHECK_LOGON_DATA");
		
		descriptionService.storeDescription(p_function_module_rc,"RC of function module RSPOR_SETUP_CHECK");
		
	return descriptionService;
	}

	/**
	 * Thin wrapper over descriptionService, used for the rows returned by the backend.
	 */
	private String getDescription(String technicalName) {
		return descriptionService.getDescription(technicalName);

	}

	public String getTitle() {
		return "WebAS ABAP Settings";
	}

	public boolean hasConnectivityFailed() {
		return connectivityFailed;
	}

	public boolean isManualConnectPossible() {
		return manualConnectPossible;
	}

	public String getConnectivityExceptionMessage() {
		return connectivityExceptionMessage;
	}

	/**
	 * Text comes from the ImportingParameters built during fillInputParameters, so passwords
	 * appear masked.
	 */
	public String getImportingParametersString() {
		return importingParameters.toString();
	}

	/**
	 * Opens its own JCO client from the given properties and returns the CERTIFICATE export
	 * parameter of GET_LOGON_TICKET_ISSUER_INFOS as a stream. Any failure is replaced by an
	 * Exception whose message lists the properties with password values masked; the original
	 * exception is not attached.
	 */
	public InputStream getCertificate(Properties properties) throws Exception {
		InputStream inputStream = null;
		try {
			JCO.Client client = JCO.createClient(properties);
			client.connect();
			JCO.Repository repository = new JCO.Repository(REPOSITORY,client);
			JCO.Function function = repository.getFunctionTemplate("GET_LOGON_TICKET_ISSUER_INFOS").getFunction();
			client.execute(function);
			JCO.ParameterList exportingParameters = function.getExportParameterList();
			inputStream = exportingParameters.getBinaryStream("CERTIFICATE");
		} catch (Exception e) {
			throw new Exception("Certificate from system could not be read: " + maskPasswords(properties));
		}
		return inputStream;
	}

	// Text form of the connection properties with password values hidden
	private static String maskPasswords(Properties properties) {
		// Any key containing "passwd", in any letter case, gets its value replaced; for example
		// jco.client.passwd shows as ******. Lowercasing uses Locale.ENGLISH so the match does not
		// depend on the default locale's case rules.
		Properties masked = new Properties();
		for (Iterator iterator = properties.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			if (String.valueOf(entry.getKey()).toLowerCase(Locale.ENGLISH).indexOf("passwd") >= 0) {
				masked.put(entry.getKey(), "******");
			} else {
				masked.put(entry.getKey(), entry.getValue());
			}
		}
		return masked.toString();
	}

	/**
	 * Sends the certificate bytes for the given J2EE system id to RSPOR_SETUP_IMPORT_CERTIFICATE,
	 * always for client "000"; JCO errors propagate to the caller unchanged.
	 */
	public void exportCertificate(Properties properties, String j2eeSid, byte[] certificateBytes) {
		JCO.Client client = JCO.createClient(properties);
		client.connect();
		JCO.Repository repository = new JCO.Repository(REPOSITORY,client);
		JCO.Function function = repository.getFunctionTemplate("RSPOR_SETUP_IMPORT_CERTIFICATE").getFunction();
		JCO.ParameterList importingParameters = function.getImportParameterList();
		importingParameters.setValue(j2eeSid,"I_EP_SID");
		importingParameters.setValue("000","I_EP_CLIENT");
		importingParameters.setValue(certificateBytes,"I_CERTIFICATE_XCERT");
		client.execute(function);
	}

	/**
	 * Writes one RSPOR_T_PORTAL entry through RSPOR_SETUP_UPDATE_TABLE. I_DEFAULT and I_POPUP get
	 * a single blank and I_MODIFY gets "X", following the ABAP convention of "X" for set and blank
	 * for unset.
	 */
	public void updateRsporTPortal(Properties properties, String abapSid, String destinationName, String systemName, String urlPrefix) {
		JCO.Client client = JCO.createClient(properties);
		client.connect();
		JCO.Repository repository = new JCO.Repository(REPOSITORY,client);
		JCO.Function function = repository.getFunctionTemplate("RSPOR_SETUP_UPDATE_TABLE").getFunction();
		JCO.ParameterList importingParameters = function.getImportParameterList();
		
		importingParameters.setValue(destinationName,"I_RFC_DESTINATION");
		importingParameters.setValue(systemName,"I_SYSTEM_NAME");
		importingParameters.setValue(" ","I_DEFAULT");
		importingParameters.setValue(urlPrefix,"I_URL_PREFIX");
		// The prefix is concatenated without a separator: an abapSid of "BW1" yields
		// "/bi_metadataBW1".
		importingParameters.setValue("/bi_metadata"+abapSid,"I_KM_RM_PREFIX");		// KM / RM prefix
		importingParameters.setValue("","I_KM_SERVICE_URL");	// URL for RM metadata service
		importingParameters.setValue(" ","I_POPUP");
		importingParameters.setValue("X","I_MODIFY");

		client.execute(function);
	}

	/**
	 * Creates an RFC destination through RSPOR_SETUP_CREATE_DESTINATION, using the destination
	 * name as its description as well.
	 */
	public void createRfcDestination(Properties properties, String destinationName, String programId, String messageServerHost, String systemNumber) {
		JCO.Client client = JCO.createClient(properties);
		client.connect();
		JCO.Repository repository = new JCO.Repository(REPOSITORY,client);
		JCO.Function function = repository.getFunctionTemplate("RSPOR_SETUP_CREATE_DESTINATION").getFunction();
		JCO.ParameterList importingParameters = function.getImportParameterList();
		
		importingParameters.setValue(destinationName,"I_RFC_DEST_NAME");
		importingParameters.setValue(programId,"I_PROGRAM_ID");
		importingParameters.setValue(destinationName,"I_RFC_DEST_DESCRIPTION");
		importingParameters.setValue(messageServerHost,"I_GATEWAY_HOST");
		// Gateway service is derived from the system number: "00" yields "sapgw00".
		importingParameters.setValue("sapgw"+systemNumber,"I_GATEWAY_SERVICE");
		importingParameters.setValue(" ","I_POPUP");
		importingParameters.setValue("X","I_MODIFY");

		client.execute(function);
	}

	/**
	 * Row holding the four cells in column order name, index, technical name, value, matching the
	 * order columns are added in the constructor.
	 */
	public class WebAsAbapSettingsContainer extends AbstractTableRow {
		public WebAsAbapSettingsContainer(WebAsAbapSettings webAsAbapSettings, String name, String index, String technicalName, String value) {
			super(webAsAbapSettings, new Object[]{ name, index, technicalName, value });
		}

	}

	/**
	 * Shortcut for index "0", which covers single-valued parameters and the two summary rows added
	 * after the backend data. Returns null when no row matches both technical name and index.
	 */
	public String getValue(String name) {
		Object[] line = getSingleLine(NAME_INDEX_KEYS, new Object[] {name, "0"});
		if (line == null) {
			return null;
		}
		// Copying into a String array raises ArrayStoreException if the returned line holds a
		// non-String element.
		String result = Arrays.asList(line).toArray(new String[line.length])[1];
		return result;
	}

	/**
	 * The index is turned into a string before matching, because the stored INDEX cells are the
	 * backend's strings; getValue(name, 2) therefore looks for "2".
	 */
	public String getValue(String name, int index) {
		Object[] line = getSingleLine(NAME_INDEX_KEYS, new Object[] {name, ""+index});
		if (line == null) {
			return null;
		}
		String result = Arrays.asList(line).toArray(new String[line.length])[1];
		return result;
		}
}
