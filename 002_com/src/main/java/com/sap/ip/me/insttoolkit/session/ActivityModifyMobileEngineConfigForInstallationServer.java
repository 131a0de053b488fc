/*
 * Writes server-side settings into the image's Mobile Engine configuration file. It pairs twelve
 * property keys with values taken from the image: gateway, JDBC driver and credentials, client,
 * port, system, host and protocol. PropertyFileAccess.updateProperties then writes them to the
 * file.
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.InstallationImage;

public class ActivityModifyMobileEngineConfigForInstallationServer extends
        ActivityModifyMobileEngineConfig {

    public ActivityModifyMobileEngineConfigForInstallationServer(
            InstallationImage installationImage) {
        super(installationImage);
    }

    protected void execute() {

        final String[] keys = new String[] { "MobileEngine.Sync.Gateway",
                "MobileEngine.Persist.Jdbc.Driver", "MobileEngine.Sync.Client",
                "MobileEngine.Sync.Gateway.Port", "MobileEngine.Sync.Gateway.System",
                "MobileEngine.Sync.Gateway.Host", "MobileEngine.Persist.Jdbc.DbName",
                "MobileEngine.Persist.Jdbc.DbUser", "MobileEngine.Persist.Jdbc.DbUrl",
                "MobileEngine.Persist.Jdbc.DbUserPassword",
                "MobileEngine.Sync.Gateway.Protocol",
                "MobileEngine.SmartSync.UseOnlySharedConvId" };

        // Values line up with the keys by index, so the DbName key gets the fixed SAPDB and
        // UseOnlySharedConvId gets the fixed true; adding a key needs a value at the same
        // position.
        final String[] values = new String[] { image.getSyncGateway(),
                image.getJDBCDriver(), image.getClient(), image.getPort(), image.getSystem(),
                image.getHost(), "SAPDB", image.getDbUser(),
                image.getJdbcUrl(), image.getDbUserPassword(), image.getProtocol(), "true" };

        new PropertyFileAccess().updateProperties(mobileEngineConfig(), keys, values);
    }
}
