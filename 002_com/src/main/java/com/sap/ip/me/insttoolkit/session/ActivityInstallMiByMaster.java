/*
 * Installation step that fills an image from the master. It copies MASTER_DIRECTORY into
 * IMAGES_LOCATION under the image name, then copies ITOOL_DIRECTORY into the Mobile Engine
 * location that ToolkitConfiguration derives for the image. An IOException is rethrown as a
 * RuntimeException naming the image.
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.InstallationImage;
import com.sap.ip.me.insttoolkit.utils.DirCopy;

import java.io.File;
import java.io.IOException;

public class ActivityInstallMiByMaster extends InstallationStep {

    public ActivityInstallMiByMaster(InstallationImage installationImage) {
        super(installationImage);
    }

    protected void execute() {
        String sourceDir = ToolkitConfiguration.MASTER_DIRECTORY;
        String targetDir = ToolkitConfiguration.IMAGES_LOCATION + File.separator + image.getName();
        String itoolDir = ToolkitConfiguration.ITOOL_DIRECTORY;
        String itoolTargetDir = ToolkitConfiguration.mobileEngineLocation(image);
        try {
            // copy master image
            DirCopy.copy(sourceDir, targetDir);

            // copy ITOOL in MI DIR
            DirCopy.copy(itoolDir, itoolTargetDir);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Copying files for image " + image.getName() + " failed", e);
        }

    }

}
