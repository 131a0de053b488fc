package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.InstallationImage;
import com.sap.ip.me.insttoolkit.utils.DirCopy;

import java.io.IOException;

public class ActivityInstallMiByMaster extends InstallationStep {

    public ActivityInstallMiByMaster(InstallationImage installationImage) {
        super(installationImage);
    }

    protected void execute() {
        String sourceDir = "C:\\images\\MASTER";
        String targetDir = "C:\\IMAGES\\" + image.getName();
        String itoolDir = "C:\\images\\ITOOL";
        String itoolTargetDir = targetDir + "\\" + "SAP\\MobileInfrastructure";
        try {
            // copy master image
            DirCopy.copy(sourceDir, targetDir);

            // copy ITOOL in MI DIR
            DirCopy.copy(itoolDir, itoolTargetDir);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
