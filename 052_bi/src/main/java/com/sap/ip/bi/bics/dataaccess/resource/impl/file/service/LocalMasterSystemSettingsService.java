/*
 * Supplies master-system settings for a local, file-based system, and its only computed setting is
 * an RSTT trace id. initialization() must run first: it creates the id only when the lowest bit of
 * the application's trace mode is set. getProperty then returns that id for the RSTT trace id
 * property. The id is one past the highest number found in "LOC_<number>.<ext>" names in the RSTT
 * folder under the root folder. The other settings are fixed: no default time zone, and the
 * service is shareable.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.service;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsService;
import com.sap.ip.bi.base.application.service.connection.file.LocalSystemService;
import com.sap.ip.bi.util.FileUtils;
import com.sap.ip.bi.util.StringUtils;

import java.io.File;
import java.util.TimeZone;

public class LocalMasterSystemSettingsService extends LocalSystemService<IMasterSystemSettingsService> implements IMasterSystemSettingsService
{

	/**
	 * created new trace id
	 */
	private String propertyRsttTraceId;


	@Override
	public Object getProperty(final String propertyName)
	{
		// Any other property name yields null, as does this one if no id was created.
		if (ApplicationProperties.PROPERTY_RSTT_TRACE_ID.getName().equals(propertyName))
		{
			return propertyRsttTraceId;
		}
		else
		{
			return null;
		}
	}

	@Override
	public TimeZone getUsersDefaultTimeZone()
	{
		return null;
	}

	@Override
	public boolean isShareable()
	{
		return true;
	}

	@Override
	public void initialization()
	{
		// lowest trace mode bit switches on the RSTT trace
		if ((getApplication().getTraceMode() & 1) > 0)
		{
			propertyRsttTraceId = createNewTraceId();
		}

	}

	/**
	 * Creates a trace id used for all additional files needed in the trace context.
	 *
	 * @return The generated trace name.
	 */
	private String createNewTraceId()
	{
		final String folder = getRootFolderPath() + "RSTT" + File.separator;
		FileUtils.assureFolderCreated(folder);
		final File folderFile = new File(folder);
		final File[] files = folderFile.listFiles();
		// Starting at 1 means an empty folder, or one with no matching names, yields number 1.
		int number = 1;
		for (int i = 0; i < files.length; i++)
		{
			final File realTraceFile = files[i];
			final String name = realTraceFile.getName();

			if (name.startsWith("LOC_") && name.contains("."))
			{
				// For "LOC_000041.xml" the cut at the first "." gives "LOC_000041", then the text
				// after "_" gives "000041", which parses to 41, so the candidate is 42.
				final String integerPart = name.substring(0, name.indexOf(".")).substring(name.indexOf("_") + 1);
				try
				{
					// A middle part that is not an integer throws, and the empty catch below skips
					// that file.
					final int number2 = Integer.parseInt(integerPart) + 1;
					if (number2 > number)
					{
						number = number2;
					}
				}
				catch (Exception e)
				{

				}
			}
		}

		// The number is zero-filled to width 6 by fillZero and prefixed with "LOC_".
		final String traceName = "LOC_" + StringUtils.fillZero(number, 6);
		return traceName;

	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.environment.IMasterSystemSettingsService#setSystemMessageDisplayOnceADay(boolean)
	 */
	public void setSystemMessageDisplayOnceADay(boolean onceADay)
	{
	}
}
