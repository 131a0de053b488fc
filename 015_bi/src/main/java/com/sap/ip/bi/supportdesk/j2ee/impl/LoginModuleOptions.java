/*
 * Builds a read-only table of the trust options on two login modules and can write a new
 * trusted-system entry back to configuration. The constructor looks up the remote security service
 * once, keeps it in a field, and calls getLoginModuleOptions for the "evaluate_assertion_ticket"
 * and then the "ticket" component. Each call turns numbered trustedsys/trustediss/trusteddn
 * triples into one row apiece, plus at most one row for the other options. createEntry is
 * separate: it works through the configuration service from the same InitialContext and commits or
 * rolls back its own change.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.engine.frame.core.configuration.Configuration;
import com.sap.engine.frame.core.configuration.ConfigurationContext;
import com.sap.engine.frame.core.configuration.ConfigurationException;
import com.sap.engine.frame.core.configuration.ConfigurationHandler;
import com.sap.engine.services.configuration.ConfigurationRuntimeInterface;
import com.sap.engine.services.security.remote.RemoteAuthentication;
import com.sap.engine.services.security.remote.RemotePolicyConfiguration;
import com.sap.engine.services.security.remote.RemoteSecurity;
import com.sap.engine.services.security.remote.authentication.RemoteAppConfigurationEntry;
import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The seven columns are registered in the same order as the seven-element rowData arrays built in
 * getLoginModuleOptions, so cell positions line up with column names.
 */
public class LoginModuleOptions extends AbstractTableModel {

    public static final String COMPONENT_NAME_COLUMN = "componentName";
    public static final String LOGIN_MODULE_COLUMN = "loginModule";
    public static final String INDEX_COLUMN = "index";
    public static final String TRUSTEDSYS_COLUMN = "trustedsys";
    public static final String TRUSTEDDN_COLUMN = "trusteddn";
    public static final String TRUSTEDISS_COLUMN = "trustediss";
    public static final String REMAINING_OPTIONS_COLUMN = "remainingOptions";
    /**
     * These prefixes get a numeric suffix to form option keys such as "trustedsys1", both when
     * reading and when writing entries.
     */
    public static final String TRUSTEDSYS = "trustedsys";
    public static final String TRUSTEDISS = "trustediss";
    public static final String TRUSTEDDN = "trusteddn";

    private final InitialContext ctx;

    /**
     * Set once in the constructor and used by every getLoginModuleOptions call made during
     * construction.
     */
    private RemoteSecurity remoteSecurity;

    public LoginModuleOptions(int displayOrder, InitialContext ctx) {
        super(displayOrder);

        addColumnMetadata(COMPONENT_NAME_COLUMN, "Component name", true);
        addColumnMetadata(LOGIN_MODULE_COLUMN, "Login module", true);
        addColumnMetadata(INDEX_COLUMN, "Index", false);
        addColumnMetadata(TRUSTEDSYS_COLUMN, "trustedsys", false);
        addColumnMetadata(TRUSTEDISS_COLUMN, "trustediss", false);
        addColumnMetadata(TRUSTEDDN_COLUMN, "trusteddn", false);
        addColumnMetadata(REMAINING_OPTIONS_COLUMN, "Remaining options",
                new RemainingOptionsCellFormatter(), false);

        this.ctx = ctx;

        // A failed lookup stops construction, so the table is never built without the security
        // service.
        try {
            remoteSecurity = (RemoteSecurity) this.ctx.lookup("remotesecurity");
        } catch (NamingException ne) {
            throw new PortalRuntimeException("Error while reading login module options", ne);
        }

        Collection<ITableRow> loginModuleOptionsContainer = getLoginModuleOptions("evaluate_assertion_ticket",
                "EvaluateAssertionTicketLoginModule");
        addRows(loginModuleOptionsContainer);

        loginModuleOptionsContainer = getLoginModuleOptions("ticket",
                "EvaluateTicketLoginModule");
        addRows(loginModuleOptionsContainer);
    }

    /**
     * Returns the rows for the first login module whose name ends with loginModuleName, so a fully
     * qualified class name matches the short name. If no module matches, the "Login module not
     * found" exception is caught by the catch below and reaches the caller wrapped in the generic
     * read error.
     */
    private Collection<ITableRow> getLoginModuleOptions(String componentName, String loginModuleName) {
        try {
            Collection<ITableRow> result = new Vector<ITableRow>(5);
            RemotePolicyConfiguration remotePolicyConfiguration = remoteSecurity.
                    getPolicyConfiguration(componentName);
            RemoteAuthentication remoteAuthentication = remotePolicyConfiguration.getAuthentication();
            RemoteAppConfigurationEntry[] remoteAppConfigurationEntries = remoteAuthentication.getLoginModules();

            // The loop returns from inside once a match is found, so later modules with the same
            // suffix are ignored.
            for (RemoteAppConfigurationEntry remoteAppConfigurationEntry : remoteAppConfigurationEntries) {
                if (remoteAppConfigurationEntry.getLoginModuleName().endsWith(loginModuleName)) {
                    Map options = remoteAppConfigurationEntry.getOptions();
                    int index = 1;
                    boolean indexFound = false;
                    // Indexes are read from 1 upward and reading stops at the first index missing
                    // any of the three keys. For example, with triples at 1, 2 and 4, rows are
                    // made for 1 and 2, and the keys for 4 stay in the remaining options.
                    do {
                        indexFound = false;
                        if (options.containsKey(TRUSTEDSYS+index) && options.containsKey(TRUSTEDDN+index)
                                && options.containsKey(TRUSTEDISS+index)) {
                            indexFound = true;
                            String trustedsys = (String) options.get(TRUSTEDSYS+index);
                            // Each consumed key is removed from options so that the options.size()
                            // check below counts only what no triple row has shown.
                            options.remove(TRUSTEDSYS+index);
                            String trustediss = (String) options.get(TRUSTEDISS+index);
                            options.remove(TRUSTEDISS+index);
                            String trusteddn = (String) options.get(TRUSTEDDN+index);
                            options.remove(TRUSTEDDN+index);

                            // The last cell is null because triple rows carry no remaining
                            // options.
                            Object[] rowData = new Object[]{ componentName,
                                    loginModuleName, Integer.toString(index), trustedsys,
                                    trustediss, trusteddn, null };

                            LoginModuleOptionsContainer trustedLoginModuleOptionsContainer =
                                new LoginModuleOptionsContainer(this, rowData);
                            result.add(trustedLoginModuleOptionsContainer);
                        }
                        index++;
                    } while (indexFound);

                    // Anything left, such as an unpaired trustedsys3 or unrelated options, goes
                    // into a single extra row that holds the whole map, with "-" in the index and
                    // trust columns.
                    if (options.size() > 0) {
                        Object[] rowData = new Object[]{ componentName,
                                loginModuleName, "-", "-", "-", "-",
                                options };

                        LoginModuleOptionsContainer remainingLoginModuleOptionsContainer =
                            new LoginModuleOptionsContainer(this, rowData);
                        result.add(remainingLoginModuleOptionsContainer);
                    }

                    return result;
                }
            }
            throw new PortalRuntimeException("Login module not found");
        } catch (Exception e) {
            throw new PortalRuntimeException("Error while reading login module options", e);
        }
    }

    public String getTitle() {
        return "Login Module Options";
    }

    /**
     * Writes one trustedsys/trustediss/trusteddn triple for componentName. If a trustedsys entry
     * already has the same system value, its index is reused and the triple at that index is
     * overwritten. Otherwise the next index above the highest one found is used. loginModuleName
     * is used only in the error message.
     */
    public void createEntry(String componentName, String loginModuleName, Map<String, String> optionsToAdd) {
        ConfigurationHandler configurationHandler = null;

        try {
            ConfigurationRuntimeInterface configurationRuntimeInterface = (ConfigurationRuntimeInterface)ctx.lookup("configuration");
            ConfigurationContext configurationContext = configurationRuntimeInterface.getConfigurationContext();
            configurationHandler = configurationContext.getConfigurationHandler();
            Configuration configuration = configurationHandler.openConfiguration("security/configurations/"
                    + componentName + "/security/authentication/UME User Store/0/options",
                    1);

            // The keys are read once before any change, and the containsKey checks below rely on
            // this snapshot to choose between modify and add.
            Map options = configuration.getAllConfigEntries();
            int newIndex = 0;
            boolean found = false;
            String newTrustedSystem = optionsToAdd.get(TRUSTEDSYS);
            // Example: stored trustedsys1=A and trustedsys3=C. New system C sets found and reuses
            // index 3. New system B leaves newIndex at 3, and it then becomes 4. With no
            // trustedsys keys at all, index 1 is used.
            for (Iterator i = options.keySet().iterator(); i.hasNext();) {
                String key = (String)i.next();
                if (key.startsWith(TRUSTEDSYS)) {
                    String value = (String) options.get(key);
                    // A bare "trustedsys" key has an empty suffix and is skipped. A suffix that is
                    // not a number throws NumberFormatException, which goes to the rollback path
                    // below.
                    String indexString = key.substring(TRUSTEDSYS.length());
                    if (indexString.length() > 0) {
                        int index = Integer.parseInt(indexString);
                        // The stored value is the receiver, so a null value from optionsToAdd
                        // simply never matches.
                        if (value.equals(newTrustedSystem)) {
                            found = true;
                            newIndex = index;
                            break;
                        } else {
                            if (index > newIndex) {
                                newIndex = index;
                            }
                        }
                    }
                }
            }

            // Only a new system gets a fresh index. A match keeps the matched index so the
            // existing triple is replaced in place.
            if (!found) {
                newIndex++;
            }

            String trustedSysIndex = TRUSTEDSYS + newIndex;
            String trustedSysValue = optionsToAdd.get(TRUSTEDSYS);
            if (options.containsKey(trustedSysIndex)) {
                configuration.modifyConfigEntry(trustedSysIndex, trustedSysValue);
            } else {
                configuration.addConfigEntry(trustedSysIndex, trustedSysValue);
            }

            String trustedIssIndex = TRUSTEDISS + newIndex;
            String trustedIssValue = optionsToAdd.get(TRUSTEDISS);
            if (options.containsKey(trustedIssIndex)) {
                configuration.modifyConfigEntry(trustedIssIndex, trustedIssValue);
            } else {
                configuration.addConfigEntry(trustedIssIndex, trustedIssValue);
            }

            String trustedDnIndex = TRUSTEDDN + newIndex;
            String trustedDnValue = optionsToAdd.get(TRUSTEDDN);
            if (options.containsKey(trustedDnIndex)) {
                configuration.modifyConfigEntry(trustedDnIndex, trustedDnValue);
            } else {
                configuration.addConfigEntry(trustedDnIndex, trustedDnValue);
            }

            // The three entries are committed together, so a failure on any of them rolls all of
            // them back.
            configurationHandler.commit();
        } catch (Exception e) {
            // The handler is null only if the failure came before it was obtained, so there is
            // nothing to roll back in that case.
            if (configurationHandler != null) {
                try {
                    configurationHandler.rollback();
                } catch (ConfigurationException ce) {
                    // NOOP
                }
            }
            throw new PortalRuntimeException("Error while creating login module options for '" +
                    loginModuleName + "'", e);
        } finally {
            // Runs after both commit and rollback. Errors while closing are ignored so they cannot
            // hide the original exception.
            if (configurationHandler != null) {
                try {
                    configurationHandler.closeAllConfigurations();
                } catch (ConfigurationException ce) {
                    // NOOP
                }
            }
        }
    }

    /**
     * Adds nothing to AbstractTableRow. It only gives this model's rows their own type.
     */
    private class LoginModuleOptionsContainer extends AbstractTableRow {
        public LoginModuleOptionsContainer(ITableModel tableModel, Object[] rowData) {
            super(tableModel, rowData);
        }
    }
}
