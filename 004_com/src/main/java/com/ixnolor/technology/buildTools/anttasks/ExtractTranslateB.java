/*
 * Runs the inherited ExtractionBTask extraction for one info file, then applies TransSupport
 * handling when the file is translation relevant.
 */
package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ide.tools.i18n.ant.ExtractionBTask;

import org.apache.tools.ant.BuildException;

public class ExtractTranslateB extends ExtractionBTask
{
	/**
	 * @see com.sap.ide.tools.i18n.ant.ExtractionBTask#executeTask(String pDirectory, String pFile)
	 */
	public int executeTask(String pDirectory, String pFile)
	{
		String infoFileFullpath = getFullPath(pDirectory, pFile);
		int returnValue = 0;

		try
		{
			TransSupport transSupport = new TransSupport(project, infoFileFullpath ,true);
			// The base extraction's result is the return value unless a later exception replaces
			// it.
			returnValue = super.executeTask(pDirectory,pFile);
			if(transSupport.isTranslationRelevant())
			{
				transSupport.handle();
			}
		}
		catch (BuildException e)
		{
			// Both exception kinds are passed to endWithMessage with -21, and its result is
			// returned instead of rethrowing.
			returnValue = TransSupport.endWithMessage(e.toString(), -21);
		} 
		catch (RuntimeException e)
		{
			returnValue = TransSupport.endWithMessage(e.toString(), -21);
		}
		return returnValue;
	}
}
