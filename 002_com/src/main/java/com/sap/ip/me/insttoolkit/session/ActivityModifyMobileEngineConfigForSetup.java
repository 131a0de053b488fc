/*
 * Switches an image's Mobile Engine configuration to setup mode. It writes InstallationToolkit as
 * true and the JDBC URL for the installed image into the configuration file.
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.InstallationImage;

public class ActivityModifyMobileEngineConfigForSetup extends ActivityModifyMobileEngineConfig {

    public ActivityModifyMobileEngineConfigForSetup(InstallationImage installationImage) {
        super(installationImage);
    }

    protected void execute() {
        // Sets the image's database name to MIDB before the URL value is read from the image.
        image.setDbName("MIDB");

        final String[] keys = new String[] { "MobileEngine.Installation.InstallationToolkit",
                "MobileEngine.Persist.Jdbc.DbUrl" };

        final String[] values = new String[] { "true", image.getJdbcURLForInstalledImage() };

        new PropertyFileAccess().updateProperties(mobileEngineConfig(), keys, values);
    }
}
