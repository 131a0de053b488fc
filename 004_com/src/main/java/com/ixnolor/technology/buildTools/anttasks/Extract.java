/*
 * Runs the ComponentSetup step for one info file during extraction. A TransSupport is built for
 * the file's full path and handled only when it is translation relevant. A final file is also
 * copied. The superclass executeTask is not called here.
 */
package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ide.tools.i18n.ant.ExtractionTask;

import org.apache.tools.ant.BuildException;

/**
 * Extraction task that also covers the ComponentSetup specific parts.
 *
 */
public class Extract extends ExtractionTask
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
		 	TransSupport transSupport = new TransSupport(project, infoFileFullpath);
			if (transSupport.isTranslationRelevant())
			{
				transSupport.handle();
				if (transSupport.isFinal())
				{
					// The copyOnFinal result becomes the return value only for final files; in
					// every other case 0 is returned.
					returnValue = TransSupport.copyOnFinal(project, infoFileFullpath);
				}
			}
		}
		catch (BuildException e)
		{
			// Both exception kinds are caught and reported through endWithMessage with code -21,
			// so a failure returns a value instead of propagating out of the task.
			returnValue = TransSupport.endWithMessage(e.toString(), -21);
		}
		catch (RuntimeException e)
		{
			returnValue = TransSupport.endWithMessage(e.toString(), -21);
		}

		return returnValue;
	}
}
