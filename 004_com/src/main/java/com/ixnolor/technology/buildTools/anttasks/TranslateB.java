/*
 * Ant task that runs the inherited TranslationBTask on one descriptor. When the descriptor is
 * translation relevant, it then copies the descriptor and its localized bundles into GENDIR/trans;
 * any failure yields -21.
 */
package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ide.tools.i18n.ant.TranslationBTask;

import org.apache.tools.ant.BuildException;

/**
 * Create or update property bundles
 */
public class TranslateB extends TranslationBTask {

	public int executeTask(String pDirectory, String pFile) {

		String infoFileFullpath = getFullPath(pDirectory, pFile);
		int returnValue = 0;
		try {
			// Built in put mode before the inherited task runs, so a descriptor that fails to
			// parse skips that task entirely.
			TransSupport transSupport = new TransSupport(project, infoFileFullpath, true);
			returnValue = super.executeTask(pDirectory, pFile);
			if (transSupport.isTranslationRelevant()) {
				transSupport.handle(); // copy property file in source tree to trans tree (gendir)
			}
		} catch (BuildException e) {
			returnValue = TransSupport.endWithMessage(e.toString(), -21);
		} catch (RuntimeException e) {
			returnValue = TransSupport.endWithMessage(e.toString(), -21);
		}
		return returnValue;
	}
}
