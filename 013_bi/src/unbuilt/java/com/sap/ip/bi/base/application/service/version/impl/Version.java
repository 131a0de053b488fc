package com.sap.ip.bi.base.application.service.version.impl;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.service.version.IVersion;
import com.sap.ip.bi.base.application.service.version.IVersionService;

import java.util.Locale;

/**
 * Versioning information for the BI systems.
 *
 */
public class Version implements IVersion {

    private final String release;
    private final String patchLevel;
    private final String description;
    private final String additionalInfo;
    private final boolean productionMode;
    /**
     * Shared by all instances. The first successful lookup is kept for the class, and later calls
     * return it whatever user is passed.
     */
    private static IVersion abapVersion;

    /**
     * Constructor for version numbers.
     * 
     * @param release String version release, for instance "7.00"
     * @param patchLevel String version patch level, for instance "5"
     * @param description String version description
     * @param additionalInfo String version additional info
     * @param productionMode true or false, depending on mode
     */
    public Version(String release, String patchLevel, String description, String additionalInfo,
            boolean productionMode) {
        this.release = release;
        this.patchLevel = patchLevel;
        this.description = description;
        this.additionalInfo = additionalInfo;
        this.productionMode = productionMode;
    }

    /**
     * @see com.sap.ip.bi.base.application.service.version.IVersion#getRelease()
     */
    public String getRelease() {
        return this.release;
    }

    /**
     * @see com.sap.ip.bi.base.application.service.version.IVersion#getPatchLevel()
     */
    public String getPatchLevel() {
        return this.patchLevel;
    }

    /**
     * @see com.sap.ip.bi.base.application.service.version.IVersion#getDescription()
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * @see com.sap.ip.bi.base.application.service.version.IVersion#getAdditionalInfo()
     */
    public String getAdditionalInfo() {
        return this.additionalInfo;
    }

    /**
     * @see com.sap.ip.bi.base.application.service.version.IVersion#isInProductionMode()
     */
    public boolean isInProductionMode() {

        return this.productionMode;
    }

    /**
     * Compares version information.
     * 
     * @param obj Object instance of class Version
     * @return boolean true if versions are equal
     */
    public boolean equals(Object obj) {

        if (!(obj instanceof IVersion)) {
            return false;
        }

        IVersion versionToCompare = (IVersion) obj;

        String releaseToCompare = versionToCompare.getRelease();
        String patchLevelToCompare = versionToCompare.getPatchLevel();

        // Only release and patch level decide equality, and any IVersion implementation may match.
        // This instance's release and patch level must be non-null.
        if (this.release.equals(releaseToCompare) && this.patchLevel.equals(patchLevelToCompare)) {
            return true;
        }

        return false;
    }

    /**
     * @link java.lang.Object#hashCode()
     */
    public int hashCode() {
        // All four string fields must be non-null here, or hashCode throws NullPointerException.
        int result = 17;

        result = 37 * result + this.release.hashCode();
        result = 37 * result + this.patchLevel.hashCode();
        result = 37 * result + this.description.hashCode();
        result = 37 * result + this.additionalInfo.hashCode();

        return result;
    }

    /**
     * Returns the class version, for instance release 7.00 patch level 5.
     * 
     * @return Version class version
     */
    public String toString() {

        // One field per line, and each line ends with a newline, including the last.
        String result = "Release: " + this.release + "\n";
        result = result + "Patch level: " + this.patchLevel + "\n";
        result = result + "Description: " + this.description + "\n";
        result = result + "Additional info: " + this.additionalInfo + "\n";

        if (this.productionMode) {
            result = result + "Production mode: true\n";
        }
        else {
            result = result + "Production mode: false\n";
        }

        return result;
    }

    /**
     * Returns the abap version, for instance release 7.00 patch level 5.
     * 
     * @param user IApplicationUser user
     * @return Version abap version
     */
    public IVersion getBwAbapVersion(IApplicationUser user) {

        if (abapVersion == null) {

            Locale locale = user.getLocale();
            // A user without a locale falls back to English for the lookup.
            if (locale == null) {
                locale = Locale.ENGLISH;
            }

            // A temporary application hosts the service only for this lookup and is destroyed
            // afterwards.
            IApplicationServiceDescription appServiceDescr = ApplicationFactory
                    .createApplicationServiceDescription();
            appServiceDescr.setUserContext(user);
            appServiceDescr.setLocale(locale);
            IApplicationBase versionApplication = ApplicationFactory.createApplication(appServiceDescr);

            try {
                IVersionService versionService = 
                    IVersionService.SERVICE_TYPE.createService(versionApplication, this);
                // The created service itself becomes the cached result.
                abapVersion = versionService;
                versionApplication.releaseService(versionService, this);
            }
            finally {
                // This runs even if service creation throws. abapVersion then stays null and the
                // next call tries again.
                versionApplication.destroy();
            }

        }
        return abapVersion;
    }
    
    /**
     * Nothing to release on shutdown.
     */
    public void serviceShutdown() {
        
    }
}
