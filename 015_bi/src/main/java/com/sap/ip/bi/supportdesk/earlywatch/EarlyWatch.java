/*
 * Produces the check-results XML for a request. It reads the engine settings, takes the
 * CheckResults section from them, and renders that section to the given PrintWriter.
 */
package com.sap.ip.bi.supportdesk.earlywatch;

import com.sap.ip.bi.supportdesk.checks.CheckResults;
import com.sap.ip.bi.supportdesk.j2ee.J2eeEngineSettings;
import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;

import java.io.PrintWriter;
import java.util.Map;

public class EarlyWatch {

    public void writeSettingsToPrintWriter(J2eeProperties j2eeProperties, PrintWriter printWriter) {
        CheckResults checkResults = getCheckResults(j2eeProperties);
        CheckResultsRenderer checkResultsRenderer = new CheckResultsRenderer(checkResults);
        checkResultsRenderer.render(new XMLWriter(printWriter));
    }

    private CheckResults getCheckResults(J2eeProperties j2eeProperties) {
        // connect must come before readSettings, because the sections are built from the naming
        // context it opens. The map stays readable after disconnect.
        J2eeEngineSettings j2eeEngineSettings = new J2eeEngineSettings();
        j2eeEngineSettings.connect();
        // WebAsAbapSettings receives null connection properties here.
        j2eeEngineSettings.readSettings(j2eeProperties, null);
        j2eeEngineSettings.disconnect();
        Map settingsMap = j2eeEngineSettings.getSettingsMap();
        // If CheckResults failed to build, this key holds an ExceptionDisplay instead, and the
        // cast throws ClassCastException.
        return (CheckResults) settingsMap.get(CheckResults.class.getName());
    }
}
