/*
 * Installation step that builds an image folder from the fixed template. It copies
 * C:\IMAGES\TEMPLATE into a folder named after the image, then copies that folder's SAP subtree
 * into Client\setup\program files\SAP.
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.InstallationImage;
import com.sap.ip.me.insttoolkit.utils.DirCopy;

import java.io.IOException;

public class ActivityDeliverTemplate extends InstallationStep {

    public ActivityDeliverTemplate(InstallationImage installationImage) {
        super(installationImage);
    }

    protected void execute() {
        String sourceDir = "C:\\IMAGES\\TEMPLATE";
        // For the image name NERD4 this is C:\IMAGES\NERD4.
        String targetDir = "C:\\IMAGES\\" + image.getName();
        try {
            DirCopy.copy(sourceDir, targetDir);

            // copy the SAP directory into the client setup structure
            DirCopy.copy(targetDir + "\\SAP", targetDir
                    + "\\Client\\setup\\program files\\SAP");

        } catch (IOException e) {
            e.printStackTrace();
            // The IOException is printed and then rethrown as a RuntimeException that names the
            // target folder.
            throw new RuntimeException("Could not copy template directory to " + targetDir, e);
        }

    }

    public static void main(String[] args) {
        InstallationImage image = new InstallationImage();
        image.setName("NERD4");
        // Sets up an image named NERD4 and constructs the step.
        new ActivityDeliverTemplate(image);
    }

}
