/*
 * Base for steps that edit the image's Mobile Engine configuration file, whose path
 * ToolkitConfiguration.mobileEngineConfig derives from the image.
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.InstallationImage;

public abstract class ActivityModifyMobileEngineConfig extends InstallationStep {

    public ActivityModifyMobileEngineConfig(InstallationImage installationImage) {
        super(installationImage);
    }

    protected String mobileEngineConfig() {
        return ToolkitConfiguration.mobileEngineConfig(image);
    }

}
