/*
 * Verifies that the portal system landscape has exactly one BI master system and that it is set up
 * correctly. beforeChecks creates empty collections. runCheck then takes each system's default
 * alias, PCD path, aliases and property table, and records the master flag plus the directory, WAS
 * and ITS properties keyed by default alias. afterChecks counts the flagged systems. With exactly
 * one, it compares that system's logon method, directory flag, aliases, ports and paths with
 * values read from the ABAP system through WebAsAbapSettings, and reports each mismatch through
 * addCheckError.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractBISystemExistenceCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;
import com.sap.ip.bi.supportdesk.model.ILink;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.NoteLink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Checks if one and only one system is marked as BI master system
 * Checks if message server host name, port, path of server instance of BI master system is correct
 */
public class BIMastersystemCheck extends AbstractBISystemExistenceCheck {

	public static final String DESCRIPTION = "BI Mastersystem";

	/**
	 * Default aliases of every system whose master flag is exactly 'true', in the order runCheck
	 * saw them; its size decides which branch afterChecks takes.
	 */
	private List<String> masterSystemDefaultAliases;
	/**
	 * These maps are all keyed by a system's default alias and filled by runCheck; later only the
	 * entry of the single master system is read.
	 */
	private Map<String, String> masterSystemPcdPaths;
	private Map<String, String[]> masterSystemAliases;
	private Map<String, ITableModel> masterSystemDetails;
	private Map<String, String> directoryProvider;
	private Map<String, String> wasHostname;
	private Map<String, String> wasPath;
	private Map<String, String> itsHostname;
	private Map<String, String> itsPath;
	/**
	 * Set only when exactly one system is flagged, and cleared to null when several are.
	 */
	private String masterSystemAlias;

	public BIMastersystemCheck() {
	}

	public String getDescription() {
		return DESCRIPTION;
	}

	/**
	 * Replaces all collections with empty ones so results of an earlier run are dropped; runCheck
	 * would throw NullPointerException if it ran before this.
	 */
	protected void beforeChecks() {
		masterSystemDefaultAliases = new ArrayList<String>(1);
		masterSystemPcdPaths = new HashMap<String, String>(1);
		masterSystemAliases = new HashMap<String, String[]>(1);
		masterSystemDetails = new HashMap<String, ITableModel>(1);
		directoryProvider = new HashMap<String, String>(1);
		wasHostname = new HashMap<String, String>(1);
		wasPath = new HashMap<String, String>(1);
		itsHostname = new HashMap<String, String>(1);
		itsPath = new HashMap<String, String>(1);
	}

	protected void runCheck(String defaultAlias, String pcdPath, String[] aliases,
			ITableModel tableModel) {

	  // Each row of the table holds one property in the columns 'name' and 'value'.
	  Iterator<ITableRow> iterator = tableModel.getData().iterator();

	  while (iterator.hasNext()) {
		  ITableRow tableRow = iterator.next();
		  String name = tableRow.getCellString("name");
		  String value = tableRow.getCellString("value");

		  // The master flag must be exactly 'true' (case-sensitive). Only then are the PCD path,
		  // aliases and the whole property table kept. The branches are exclusive, so one row
		  // updates at most one map, and a repeated property name overwrites the earlier value.
		  if ("com.sap.ip.bi.mastersystem".equals(name) && "true".equals(value)) {
			  masterSystemDefaultAliases.add(defaultAlias);
			  masterSystemPcdPaths.put(defaultAlias, pcdPath);
			  masterSystemAliases.put(defaultAlias, aliases);
			  masterSystemDetails.put(defaultAlias, tableModel);
		  }
      else if ("com.sap.ip.bi.directory".equals(name)) {
			  directoryProvider.put(defaultAlias, value);
      }
      else if ("wap.WAS.hostname".equals(name)) {
			  wasHostname.put(defaultAlias, value);
      }
      else if ("wap.WAS.path".equals(name)) {
        wasPath.put(defaultAlias, value);
      }
      else if ("wap.ITS.hostname".equals(name)) {
			  itsHostname.put(defaultAlias, value);
      }
      else if ("wap.ITS.path".equals(name)) {
			  itsPath.put(defaultAlias, value);
      }
		} 
	}

	/**
	 * Chooses the outcome by the number of flagged systems: several gives errors for each one,
	 * none gives a single error, and exactly one runs the detailed checks.
	 */
	protected void afterChecks() {

		int masterSystemDefaultAliasesSize = masterSystemDefaultAliases.size();

		// Each flagged system gets two errors, one naming its PCD path and one linking the note.
		// Three flagged systems therefore give six errors.
		if (masterSystemDefaultAliasesSize > 1) {
			int n = masterSystemDefaultAliases.size();
			for (int i = 0; i < n; i++) {
				String masterSystemDefaultAlias = masterSystemDefaultAliases.get(i);

				StringBuffer remedyDescription = new StringBuffer(1024);
				remedyDescription.append("Remove the BI Mastersystem flag from system ");
				remedyDescription.append(masterSystemDefaultAlias);
				remedyDescription.append(" at '");
				remedyDescription.append(masterSystemPcdPaths.get(masterSystemDefaultAlias));
				remedyDescription.append("'");
				addCheckError("More than one system is flagged to be BI Mastersystem",
						remedyDescription.toString(), null);

				ILink link = new NoteLink(919197);
				addCheckError("More than one system is flagged to be BI Mastersystem",
						"See note 919197 for details", link);
			}
			masterSystemAlias = null;
		} else if (masterSystemDefaultAliasesSize == 0) {
			addCheckError("There is no system flagged to be BI Mastersystem", "Set the property "
					+ "'BI master system' in property category 'BI / "
					+ "Business Intelligence' to 'true' for one of the BI"
					+ " systems in your Portal Systemlandscape. This is the"
					+ " system from which Web Templates are taken", null);
		} 
    else {
			// Only this branch sets the master alias that checkBIMasterSystem reads from every
			// map.
			masterSystemAlias = masterSystemDefaultAliases.get(0);
			// Check BI Mastersystem
			checkBIMasterSystem();
		}
	}

	/**
	 * Runs the master system checks in order. A wrong logon method or a failed RFC connection ends
	 * them early; all other findings are recorded and checking goes on.
	 */
	private void checkBIMasterSystem() {
		// checks if logonmethod='SAPLOGONTICKET' for the mastersystem.
		ITableModel systemProperties = masterSystemDetails.get(masterSystemAlias);
		// Looks in the stored property table for a row whose name is 'logonmethod' and whose value
		// is 'SAPLOGONTICKET', passing RED status and the texts along. When checkExistence returns
		// false, none of the later checks run.
		if (!checkExistence(systemProperties, new String[] {"name", "value"}, 
            new Object[] {"logonmethod", "SAPLOGONTICKET"}, Status.RED, "The logon method of BI master system '"
						+ masterSystemAlias + "' ist not 'SAPLOGONTICKET'", "In the portal"
						+ " system landscape in section 'User Management' of system '"
						+ masterSystemAlias + "' set the parameter logonmethod to 'SAPLOGONTICKET'",
						null)) {
      return;
    }

		// The master system must be flagged as BI directory provider
		String directoryProviderValue = directoryProvider.get(masterSystemAlias);
		// A null value, meaning the property was never seen for this system, fails this test as
		// well.
		if (!"true".equals(directoryProviderValue)) {
			addCheckError("The BI Mastersystem is not flagged as BI directory provider", "Set the"
					+ " property 'BI directory provider' in property category "
					+ "'BI / Business Intelligence' to 'true' for BI " + "Mastersystem '"
					+ masterSystemAlias + "' (" + masterSystemPcdPaths.get(masterSystemAlias) + ")",
					null);
		}

		// Evaluate a failed RFC connection by its exception message.
		WebAsAbapSettings webAsAbapSettings = (WebAsAbapSettings) getJ2eeEngineSettingsMap().get(
				WebAsAbapSettings.class.getName());
		// The settings object comes from the J2EE engine settings map, keyed by the class name of
		// WebAsAbapSettings. On a failed connection the exception message is tested against known
		// phrases in the order below. The first match picks the error, and the method returns
		// afterwards.
		if (webAsAbapSettings.hasConnectivityFailed()) {
			String connectivityExceptionMessage = webAsAbapSettings.getConnectivityExceptionMessage();
			// indexOf > 0 needs the phrase to start after the first character; a message beginning
			// with the phrase falls through to the generic branch.
			if (connectivityExceptionMessage
					.indexOf("Connect to message server host failed") > 0) {
				addCheckError(
            "Error 'Connect to message server host failed' while connecting to BI " + "mastersystem via RFC",
						"Check property Message Server (mshost) in Portal Systemlandscape for the property"
                + " category 'Connector' (" + masterSystemPcdPaths.get(masterSystemAlias) + ")",
						null);
			} 
      else if (connectivityExceptionMessage.indexOf(
							"Name or password is incorrect (repeat logon)") > 0) {
        // The unique name of the user from the inherited j2eeProperties is shown so the remedy
        // names the account to map.
        String j2eeUser = j2eeProperties.user.getUniqueName();
				addCheckError(
            "Error 'Name or password is incorrect (repeat logon)' while connecting to BI mastersystem"
                + " via RFC", "Check if user '" + j2eeUser + "' is really existing in ABAP system '"
                + masterSystemAlias + "'." + "Options:" + "\r\n" + "1. Map user '" + j2eeUser + "' to " 
                + "existing user in ABAP system using iView User Administration/Identity Management or" 
                + "\r\n" + "2. Run this Diagnostic & Support Desk Tool with existing user in ABAP system. " 
                + "Ensure that this user is assigned to user group Administrators (see iView User " 
                + "Administration/Identity Management).", null);
			} 
      else if (connectivityExceptionMessage.indexOf("max no of") > 0 
	        && connectivityExceptionMessage.indexOf("conversations exceeded") > 0) {
				// Both fragments must occur but need not be adjacent, as in 'max no of 100
				// conversations exceeded'.
				ILink link = new NoteLink(851828);
				addCheckError("Error 'max no of XXX conversations exceeded' while connecting to "
						+ "BI mastersystem via RFC", "See note 851828 for details", link);				
			} 
	      else if (connectivityExceptionMessage.indexOf("There's a more recent version attached to note 937697") > 0) {
	        //check for new ABAP coding
	        addCheckError(connectivityExceptionMessage, "Implement ABAP and Java corrections of note 937697", null);
	      } 
        else {
				// Any other failure message is shown as-is, together with the master's PCD path.
				addCheckError("Error while connecting to BI mastersystem via RFC: "
						+ connectivityExceptionMessage, "Check connection properties in Portal Systemlandscape"
						+ " for the property category 'Connector' ("
						+ masterSystemPcdPaths.get(masterSystemAlias) + ")", null);			
      }
			// Stop with this error.
			return;
		}

		// A manually entered connection is reported, but it does not stop the checks that follow.
		if (webAsAbapSettings.isManualConnection()) {
			// RFC to ABAP was done via entering connection properties manually.
			// Check if parameters are correct
			addCheckError("RFC to ABAP was done via entering connection properties manually.",
					"Enter connection properties in Portal Systemlandscape for the property"
                     + " category 'Connector' (" + masterSystemPcdPaths.get(masterSystemAlias) + ")",
					null);

		}

		// Check if alias SIDCLNTxxx as well as SAP_BW exists
		boolean existsSapBw = false;
		boolean existsSidClntMandt = false;

		String sid = webAsAbapSettings.getValue("sys.id");
		String client = webAsAbapSettings.getValue("sys.current_client");
        // Without system id or client, the expected alias can't be built. The status becomes
        // UNDEFINED and the alias, port and path checks are all skipped.
        if (sid == null || client == null) {
          setStatus(Status.UNDEFINED);
        }
        else {
          // For example, sid 'BW1' and client '100' give 'BW1CLNT100'.
          String sidClntMandt = sid + "CLNT" + client;
          String[] aliases = masterSystemAliases.get(masterSystemAlias);
          // Alias names are matched exactly and case-sensitively against the array runCheck stored
          // for the master.
          for (int i = 0; i < aliases.length; i++) {
              String alias = aliases[i];
              if ("SAP_BW".equals(alias)) {
                  existsSapBw = true;
              }
              else if (sidClntMandt.equals(alias)) {
                  existsSidClntMandt = true;
              }
          }

          if (!existsSapBw) {
              addCheckError("The BI roles located at "
                  + "'pcd:portal_content/com.sap.pct/platform_add_ons/com.sap.ip.bi/Roles' "
                  + "can't be used directly, because the system flagged as BI Mastersystem '"
                  + masterSystemAlias + "' does not have an alias named 'SAP_BW'", "Add the "
                  + "alias 'SAP_BW' to your BI Mastersystem ("
                  + masterSystemPcdPaths.get(masterSystemAlias) + ")", null);
            }

            if (!existsSidClntMandt) {
                addCheckError("The system flagged as BI Mastersystem" + " '" + masterSystemAlias
                    + "' does not have an alias named '" + sidClntMandt + "'", "Add" + " the alias '"
                    + sidClntMandt + "' to your BI Mastersystem ("
                    + masterSystemPcdPaths.get(masterSystemAlias) + ")",
                    null);
            }

            // Compare the ports of the WAS and ITS hostnames of the mastersystem with the
            // port retrieved from the ABAP system

            String checkProtocol = webAsAbapSettings.getValue("was.url.protocol");
            // Locale.ENGLISH keeps the upper-casing independent of the default locale; the
            // protocol appears only in message texts.
            checkProtocol = checkProtocol.toUpperCase(Locale.ENGLISH);
            String checkPort = webAsAbapSettings.getValue("was.url.port");
            String checkWasHostname = wasHostname.get(masterSystemAlias);
            // The port is the text after the last ':'. 'host:8000' gives '8000', and a hostname
            // without ':' is taken whole because lastIndexOf returns -1.
            String checkWasPort = checkWasHostname.substring(checkWasHostname.lastIndexOf(":") + 1);
            String checkItsHostname = itsHostname.get(masterSystemAlias);
            String checkItsPort = checkItsHostname.substring(checkItsHostname.lastIndexOf(":") + 1);
            // Both port comparisons run only when isA1SMode() is false.
            if(!isA1SMode()){
                if (!checkWasPort.equals(checkPort)) {

	                addCheckError("Port '" + checkWasPort + "' of WAS Hostname (" + checkWasHostname + ")"
	                    + " is not identical with " + checkProtocol + " Port '" + checkPort + "' of WebAS" 
	                    + " ABAP system. " + checkProtocol + " Port of Message Server (profile parameter"
	                    + " ms/http_port) is retrieved from ABAP system. Port '" + checkWasPort 
	                    + "' is properly " + checkProtocol + " Port of Application Server.", 
	                    "It is recommended to use " + checkProtocol + " Port of Message"
	                    + " Server. Check WAS Hostname of BI Mastersystem (" 
	                    + masterSystemPcdPaths.get(masterSystemAlias) + ")", null);
	            }
	            // Ports are compared as plain strings against the same ABAP port, so '08000' and
	            // '8000' count as different.
	            if (!checkItsPort.equals(checkPort)) {
	                addCheckError("Port '" + checkItsPort + "' of ITS Hostname (" + checkItsHostname + ")"
	                    + " is not identical with " + checkProtocol + " Port '" + checkPort + "' of WebAS"
	                    + " ABAP system. " + checkProtocol + " Port of Message Server (profile parameter ms/"
	                    + "http_port) is retrieved from ABAP system. Port '" + checkItsPort 
	                    + "' is properly " + checkProtocol + " Port of Application Server.", 
	                    "It is recommended to use " + checkProtocol + " Port of Message Server. Check ITS"
	                    + " Hostname of BI Mastersystem (" + masterSystemPcdPaths.get(masterSystemAlias) 
	                    + ")", null);
	            }
            }
            // Compare the WAS path of the mastersystem with the path retrieved from the ABAP system
            String checkWasPath = wasPath.get(masterSystemAlias);
            // A null path from the ABAP system is reported with a link to note 937697 instead of
            // being compared.
            String checkPath = webAsAbapSettings.getValue("was.url.path");
            if (checkPath == null) {
            	ILink link = new NoteLink(937697);
                addCheckError("Retrieval of Path of WAS failed", "Make sure the ABAP coding correction from note 937697"
                		+ " is applied in the latest version available. There's a more recent version attached to note 937697", link);
            }
            else if (!checkWasPath.equalsIgnoreCase(checkPath)) {
                // The comparison ignores case, so '/SAP/BW/BEX' matches '/sap/bw/bex'.
                addCheckError("Path of WAS '" + checkWasPath + "' does not equal '" 
                		+ checkPath + "' (path in transaction SICF for service /sap/bw/bex)", 
                		"Check WAS Path of BI Mastersystem (" 
                        + masterSystemPcdPaths.get(masterSystemAlias) + ")", null);
            }
            
            // Check ITS Path but not if system is A1S
            if(!isA1SMode()){
                // Like the port checks, the ITS path check runs only when isA1SMode() is false.
                String checkItsPath = itsPath.get(masterSystemAlias);
                // The stored path is compared, ignoring case, with one fixed ITS path.
                if (!checkItsPath.equalsIgnoreCase("/sap/bc/gui/sap/its/webgui")) {
                    addCheckError("Path of ITS '" + checkItsPath + "' does not equal '"
                        + "/sap/bc/gui/sap/its/webgui'", "Check ITS Path of BI Mastersystem ("
                        + masterSystemPcdPaths.get(masterSystemAlias) + "). ITS is required for "
                        + "Report-Report Interface scenarios. SAP recommends to configure ITS even "
                        + "if Report-Report Interface is currently not used.", null);
                }
            }
        }
    }

	/**
	 * Returns the alias from the most recent afterChecks with exactly one master, or null after
	 * several were flagged.
	 */
	public String getMasterSystemAlias() {
		return masterSystemAlias;
	}
}
