/*
 * Checks that the BI Java software components (SCAs) on the engine are complete and consistent. It
 * reads the DeployedScas entry from the shared settings map and uses BI-BASE-S as the reference
 * component. If BI-BASE-S is missing or has no usable patch level, the check is marked UNDEFINED
 * and ends. Otherwise it runs these steps in order: required-SCA existence and consistency,
 * patch-level equality with BI-BASE-S, ABAP/Java support package compatibility, and a
 * supported-patch-level check for each main SCA. Each step reports through addCheckError or
 * setStatus on this same check, so one step's findings do not stop the later steps.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.AbstractDeployedComponents.DeployedComponent;
import com.sap.ip.bi.supportdesk.j2ee.impl.DeployedScas;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeSystemInfo;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.NoteLink;

public class DeployedComponentsCheck extends AbstractCheck {

    /**
     * A single checker is reused for every main SCA. Because this check is passed to it on each
     * call, it can report its findings here.
     */
    private final PatchLevelChecker patchLevelChecker = new PatchLevelChecker();

    /**
     * The five main BI Java SCAs. Each must share BI-BASE-S's patch level and is checked against
     * the supported patch levels. They also come first in the list built by getRequiredSCAs.
     */
    private static final String[] BI_JAVA_MAIN_SCAS = { "BI-BASE-B", "BI-BASE-E", "BI-BASE-S", "BIWEBAPP", "BI-IBC" };

    /**
     * More SCAs that must be deployed. getRequiredSCAs places them after the main SCAs, so they
     * never become the reference in checkSCAExistence while a main SCA is deployed.
     */
    private static final String[] REQUIRED_SCAS_73 = { "ENGFACADE", "MMR_SERVER", "BI_UDI", "EP-BASIS-API",
            "KMC-COLL" };

    @Override
    public String getDescription() {
        return "Deployed Components";
    }

    @Override
    public void runCheck() {
        // The cast assumes the settings map already holds a DeployedScas entry under its class
        // name.
        DeployedScas deployedScas = (DeployedScas) getJ2eeEngineSettingsMap().get(DeployedScas.class.getName());
        DeployedComponent biBaseS = deployedScas.getDeployedComponent("BI-BASE-S");
        // A missing BI-BASE-S, a null patch level or the placeholder "-" leaves nothing to compare
        // against. The whole check is then UNDEFINED and none of the later steps run.
        if (biBaseS == null || biBaseS.getPatchLevel() == null || biBaseS.getPatchLevel().equals("-")) {
            setStatus(Status.UNDEFINED);
            return;
        }

        checkSCAExistence(deployedScas, biBaseS);
        for (String scaName : BI_JAVA_MAIN_SCAS) {
            checkPatchLevelEqualityWithBI_BASE_S(deployedScas, biBaseS, scaName);
        }
        // From here on, BI-BASE-S is known to be present and to have a patch level other than "-".
        // A non-numeric support package or patch level still makes Integer.parseInt throw
        // NumberFormatException, which ends runCheck.
        checkSupportPackageComaptibilityABAP_Java(biBaseS);
        checkSupportPackageBI_BASE_S(biBaseS);

        // This second pass covers the same SCAs as the equality loop. A missing SCA, or one
        // without a patch level, sets UNDEFINED again here.
        for (String scaName : BI_JAVA_MAIN_SCAS) {
            checkSupportedPatchLevel(deployedScas, scaName);
        }

    }

    /**
     * A missing SCA, a null patch level or "-" marks the check UNDEFINED and skips that SCA.
     * Otherwise PatchLevelChecker receives the SCA's version, support package and patch level, and
     * adds any finding to this check.
     */
    private void checkSupportedPatchLevel(DeployedScas deployedScas, String componentName) {
        DeployedComponent component = deployedScas.getDeployedComponent(componentName);
        if (component == null || component.getPatchLevel() == null || component.getPatchLevel().equals("-")) {
            setStatus(Status.UNDEFINED);
            return;
        }

        patchLevelChecker.check(this, componentName, component.getVersion(), component.getSupportPackage(), component
                .getPatchLevel());
    }

    private void checkSupportPackageBI_BASE_S(DeployedComponent biBaseS) {
        Integer.parseInt(biBaseS.getSupportPackage());

        J2eeSystemInfo j2eeSystemInfo = (J2eeSystemInfo) getJ2eeEngineSettingsMap().get(
                J2eeSystemInfo.class.getName());

        j2eeSystemInfo.getJ2eeVersion();
    }

    /**
     * Compares BI-BASE-S with the BW release and support package read from the ABAP settings. The
     * method returns silently only when the release string equals BI-BASE-S's version and
     * SupportPackageCompatiblityChecker accepts the support package, patch level and ABAP support
     * package. Any other outcome adds a single error linked to note 1512355.
     */
    private void checkSupportPackageComaptibilityABAP_Java(DeployedComponent biBaseS) {
        // Both values are parsed before the ABAP settings are read, so a non-numeric value throws
        // before connectivity is checked.
        int biBaseSSupportPackage = Integer.parseInt(biBaseS.getSupportPackage());
        int biBaseSPatchLevel = Integer.parseInt(biBaseS.getPatchLevel());

        WebAsAbapSettings webAsAbapSettings = (WebAsAbapSettings) getJ2eeEngineSettingsMap().get(
                WebAsAbapSettings.class.getName());
        // Without an ABAP connection there is nothing to compare. The status becomes UNDEFINED and
        // no error is added.
        if (webAsAbapSettings.hasConnectivityFailed()) {
            setStatus(Status.UNDEFINED);
            return;
        }

        String abapReleaseString = webAsAbapSettings.getValue("sap_bw.release");
        if (abapReleaseString == null) {
            setStatus(Status.UNDEFINED);
            return;
        }
        // convert releaseString from format 702 to 7.02
        abapReleaseString = abapReleaseString.substring(0, 1) + '.'
                + abapReleaseString.substring(1, abapReleaseString.length());

        String abapSupportPackageString = webAsAbapSettings.getValue("sap_bw.supportpackage");

        // This value has no null guard, unlike the release; Integer.parseInt(null) throws
        // NumberFormatException.
        int abapSupportPackage = Integer.parseInt(abapSupportPackageString);

        // normalize e.g. "0014" to "14"
        abapSupportPackageString = String.valueOf(abapSupportPackage);

        SupportPackageCompatiblityChecker checker = new SupportPackageCompatiblityChecker();

        // The version match is a plain string comparison. An ABAP "7.02" matches only when
        // BI-BASE-S reports exactly "7.02".
        if (abapReleaseString.equals(biBaseS.getVersion())
                && checker.check(biBaseSSupportPackage, biBaseSPatchLevel, abapSupportPackage)) {
            return;
        }

        // The message uses the parsed integers, so an ABAP value such as "0014" appears as 14.
        addCheckError("The SCA 'BI-BASE-S' (" + biBaseS.getVersion() + " SPS " + biBaseSSupportPackage + ", patch level #"
                + biBaseSPatchLevel + ") is a invalid combination of version/support package with your WebAS ABAP system ("
                + abapReleaseString + " " + abapSupportPackage + ")",
                "Ensure that both your WebAS Java and your WebAS ABAP have a valid combination of version and support package stack level.",
                new NoteLink(1512355));
    }

    /**
     * Adds an error when the given SCA's patch level string differs from that of BI-BASE-S.
     * Because strings are compared, "1" and "01" count as different. A missing SCA, or one without
     * a patch level, sets UNDEFINED instead. When called with "BI-BASE-S" itself, the SCA is
     * compared with itself and the check always passes.
     */
    private void checkPatchLevelEqualityWithBI_BASE_S(DeployedScas deployedScas, DeployedComponent biBaseS,
            String scaNameForCheck) {
        DeployedComponent biScaForCheck = deployedScas.getDeployedComponent(scaNameForCheck);

        if (biScaForCheck == null || biScaForCheck.getPatchLevel() == null || biScaForCheck.getPatchLevel().equals("-")) {
            setStatus(Status.UNDEFINED);
            return;
        }

        if (!biBaseS.getPatchLevel().equals(biScaForCheck.getPatchLevel())) {
            addCheckError("The SCA " + biBaseS.getComponentName() + " has patch level '" + biBaseS.getPatchLevel()
                    + "' while SCA " + scaNameForCheck + " has patch level '" + biScaForCheck.getPatchLevel()
                    + "'. This is not supported", "Both SCAs need to be on the same patch level", null);
            return;
        }
    }

    /**
     * Each required SCA that is not deployed produces its own error. The first deployed SCA in
     * list order becomes the reference. Every later deployed SCA whose version or support package
     * string differs from it produces an error naming both SCAs. For example, if BI-BASE-B is
     * missing, BI-BASE-E becomes the reference.
     */
    private void checkSCAExistence(DeployedScas deployedScas, DeployedComponent biBaseS) {
        String[] requiredSCAs = getRequiredSCAs();
        DeployedComponent firstDeployedComponent = null;

        for (String requiredSCA : requiredSCAs) {
            DeployedComponent deployedComponent = deployedScas.getDeployedComponent(requiredSCA);
            if (deployedComponent == null) {
                addCheckError("The required SCA '" + requiredSCA + "' is not deployed",
                        "Make sure the usage types AS Java, EP and BI-Java are deployed on your system", null);
                continue;
            }

            // The first SCA found has nothing to compare with yet, so it only becomes the
            // reference.
            if (firstDeployedComponent == null) {
                firstDeployedComponent = deployedComponent;
                continue;
            }

            if (!firstDeployedComponent.getVersion().equals(deployedComponent.getVersion())
                    || !firstDeployedComponent.getSupportPackage().equals(deployedComponent.getSupportPackage())) {
                addCheckError("The SCA '" + firstDeployedComponent.getComponentName() + "' ("
                        + firstDeployedComponent.getVersion() + " SPS " + firstDeployedComponent.getSupportPackage()
                        + ") has a different version/support package than SCA '"
                        + deployedComponent.getComponentName() + "' (" + deployedComponent.getVersion()
                        + " SPS " + deployedComponent.getSupportPackage() + ")",
                        "Ensure that you only deploy full support package stacks. This means deploying only SCAs with the same version and support package level",
                        null);
                continue;
            }
        }
    }

    /**
     * Builds a new array with the main SCAs first, followed by REQUIRED_SCAS_73. With the current
     * constants that is 5 + 5 = 10 names, starting at BI-BASE-B and ending at KMC-COLL.
     */
    private String[] getRequiredSCAs() {
        int biJavaMainScasLength = BI_JAVA_MAIN_SCAS.length;
        String[] result = new String[0];

        int requiredScas71Length = REQUIRED_SCAS_73.length;
        result = new String[biJavaMainScasLength + requiredScas71Length];
        System.arraycopy(BI_JAVA_MAIN_SCAS, 0, result, 0, biJavaMainScasLength);
        System.arraycopy(REQUIRED_SCAS_73, 0, result, biJavaMainScasLength, requiredScas71Length);
        return result;
    }
}
