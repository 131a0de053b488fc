/*
 * Prepares the translation structure for a single information file, given by directory and file
 * name, and reports the outcome as an int status where 0 means preparation completed.
 */
package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ide.tools.i18n.ant.ExtractionBTask;

import org.apache.tools.ant.BuildException;

/**
 * prepares the translation structure for the given information file
 */
public class PutTBuffer extends ExtractionBTask {
	public int executeTask(String pDirectory, String pFile) {
		String infoFileFullpath = getFullPath(pDirectory, pFile);
		int returnValue = 0;
		try {
			TransSupport transSupport = new TransSupport(project, infoFileFullpath, true);
			transSupport.prepareStructure(project);
		} catch (BuildException e) {
			// Build and runtime failures are both converted through TransSupport.endWithMessage
			// with code -21, and its result becomes the task's return value.
			returnValue = TransSupport.endWithMessage(e.toString(), -21);
		} catch (RuntimeException e) {
			returnValue = TransSupport.endWithMessage(e.toString(), -21);
		}
		return returnValue;
	}
}
