/*
 * Runs only in A1S mode. It checks that an HTTP destination named SAP_A1S_BI exists and that its
 * URL property is blank. The destination is looked up as a single row of the destination settings
 * that matches type and name. A missing row is reported as an error; otherwise the Properties in
 * the row's first element are inspected.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractExistenceCheck;
import com.sap.ip.bi.supportdesk.checks.CannotCheckException;
import com.sap.ip.bi.supportdesk.j2ee.impl.DestinationSettings;

import java.util.Properties;

public class DestinationCheck extends AbstractExistenceCheck {

    /**
     * These columns match the lookup values by position: destinationType to "HTTP" and
     * destinationName to SAP_A1S_BI.
     */
    private static final String[] KEYS = { "destinationType", "destinationName" };

    private static final String DEST_SAP_A1S_BI = "SAP_A1S_BI";

    @Override
    public String getDescription() {
        return "Destination Settings";
    }

    @Override
    public void runCheck() throws CannotCheckException {
        // Outside A1S mode the check returns without setting a status or adding an error.
        if (!isA1SMode()) {
            return;
        }

        DestinationSettings destinationSettings = (DestinationSettings) getJ2eeEngineSettingsMap().get(
                DestinationSettings.class.getName());
        Object[] row = destinationSettings.getSingleLine(KEYS, new Object[] { "HTTP", DEST_SAP_A1S_BI });

        // A null row means no destination matched both the type and the name.
        if (row == null) {
            addCheckError("HTTP Destination SAP_A1S_BI does not exist.", "Create the HTTP destination SAP_A1S_BI.", null);
            return;
        }

        // This assumes the first element of the matched row holds the destination's Properties.
        // When it is null, nothing more is checked.
        Properties properties = (Properties) row[0];

        if (properties == null) {
            return;
        }

        checkEmptyProperty(properties, "URL");
    }

    /**
     * Adds an error only when the property has a non-blank value. A null value passes, and so does
     * a whitespace-only value such as "  ", which trims to length 0.
     */
    private void checkEmptyProperty(Properties properties, String property) {
        String value = properties.getProperty(property);
        if (value == null) {
            return;
        }

        if (value.trim().length() == 0) {
            return;
        }

        addCheckError("Destination " + DEST_SAP_A1S_BI + " should be empty. But " + property + " is set to '" + value
                + "'.", "Clear all properties of destination " + DEST_SAP_A1S_BI, null);
    }

}
