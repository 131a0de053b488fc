/*
 * Runs the inherited extraction for one info file, then applies TransSupport handling when the
 * file is translation relevant.
 */
package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ide.tools.i18n.ant.ExtractionTask;

import org.apache.tools.ant.BuildException;

public class ExtractTranslate extends ExtractionTask
{
	/**
	 * @see com.sap.ide.tools.i18n.ant.ExtractionTask#executeTask(String pDirectory, String pFile)
	 */
	public int executeTask(String pDirectory, String pFile)
	{
		String infoFileFullpath = getFullPath(pDirectory, pFile);
		int returnValue = 0;

		try
		{
			// TransSupport is constructed, with the extra true flag, before the base extraction
			// runs.
			TransSupport transSupport = new TransSupport(project, infoFileFullpath ,true);
			returnValue = super.executeTask(pDirectory,pFile);
			if(transSupport.isTranslationRelevant())
			{
				transSupport.handle();
			}
		}
		catch (BuildException e)
		{
			// Failures return -21 directly, with no message passed through endWithMessage.
			returnValue = -21;
		} 
		catch (RuntimeException e)
		{
			returnValue = -21;
		}

		return returnValue;
	}
}
