/*
 * Immutable holder for version data whose equality and hash use only release and patch level, so
 * instances differing in description or mode count as equal. getBwAbapVersion builds a temporary
 * application once, creates the version service through it, and caches the result in a static
 * field shared by all instances. It then releases the service and destroys the application.
 */
package com.sap.ip.bi.base.application.service.version.impl;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.application.service.version.IVersion;
import com.sap.ip.bi.base.application.service.version.IVersionService;
import com.sap.ip.bi.base.application.user.DefaultApplicationUser;

import java.util.Locale;
import java.util.TimeZone;

public class Version implements IVersion
{
	private final String release;

	private final String patchLevel;

	private final String description;

	private final String additionalInfo;

	private final boolean productionMode;

	public Version(String release, String patchLevel, String description, String additionalInfo, boolean productionMode)
	{
		this.release = release;
		this.patchLevel = patchLevel;
		this.description = description;
		this.additionalInfo = additionalInfo;
		this.productionMode = productionMode;
	}

	public String getRelease()
	{
		return release;
	}

	public String getPatchLevel()
	{
		return patchLevel;
	}

	public String getDescription()
	{
		return description;
	}

	public String getAdditionalInfo()
	{
		return additionalInfo;
	}

	public boolean isInProductionMode()
	{
		return productionMode;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Any IVersion implementation is accepted and compared through its getters.
		if (!(obj instanceof IVersion))
		{
			return false;
		}

		final IVersion versionToCompare = (IVersion)obj;

		final String releaseToCompare = versionToCompare.getRelease();
		final String patchLevelToCompare = versionToCompare.getPatchLevel();

		if (release.equals(releaseToCompare) && patchLevel.equals(patchLevelToCompare))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{

		// For release "a" (hash 97) and patch level "b" (hash 98) the result is (37*17+97)*37+98 =
		// 26960.
		int result = 17;

		// only the fields compared in equals
		result = (37 * result) + release.hashCode();
		result = (37 * result) + patchLevel.hashCode();

		return result;
	}

	@Override
	public String toString()
	{
		// Each field goes on its own line, and the last line also ends in a newline.
		String result = "Release: " + release + "\n";
		result += ("Patch level: " + patchLevel + "\n");
		result += ("Description: " + description + "\n");
		result += ("Additional info: " + additionalInfo + "\n");

		if (productionMode)
		{
			result += ("Production mode: true\n");
		}
		else
		{
			result += ("Production mode: false\n");
		}

		return result;

	}

	/**
	 * Once set, every instance returns this same object, and later userId values have no effect.
	 */
	private static IVersion abapVersion  = null;
		
	public IVersion getBwAbapVersion(String userId) {
		
		if( abapVersion == null ) {
			Locale locale = Locale.ENGLISH;
			if (locale == null) {
				locale = Locale.ENGLISH;
			}
			IApplicationServiceDescription appServiceDescr = ApplicationFactory.createApplicationServiceDescription();
	
			appServiceDescr.setClientName("BEX-VERSION");
			appServiceDescr.setUserContext(new DefaultApplicationUser(userId, userId, Locale.ENGLISH, TimeZone
					.getDefault()));
			appServiceDescr.setLocale(locale);
	
			IApplicationBase application = ApplicationFactory.createApplication(appServiceDescr);
	
			try {
		 
			// This instance is passed as the owner here and again to releaseService.
			IVersionService versionService = IVersionService.SERVICE_TYPE.createService(application, this);
	
			abapVersion = versionService;			
	
			application.releaseService(versionService,this);
	
		} finally {
			// Runs whether or not creation succeeded; exceptions from destroy are swallowed so an
			// exception from createService still propagates.
			try {
				application.destroy();
			} catch (Exception e) {
				//ignore
			}
		}
		
		}
		
		return abapVersion;
	}
	
	/**
	 * No action is taken; the static cache is left as it is.
	 */
	public void serviceShutdown() 
	{
		
	}
	
}
