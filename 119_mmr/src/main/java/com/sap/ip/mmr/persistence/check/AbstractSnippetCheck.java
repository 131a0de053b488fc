package com.sap.ip.mmr.persistence.check;

import com.sap.ip.mmr.persistence.IWorkspace;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Checks snippets in folders.
 * Subclasses HAVE to overwrite one of the method calls of this one.
 */
abstract class AbstractSnippetCheck extends AbstractCheck {

	/**
	 * @param workspace Workspace to be used for the check.
	 */
	public AbstractSnippetCheck(IWorkspace workspace) {
		super(workspace);
	}
	
	/**
	 * iterates all xmi files in that folder to check the snippets within the instance files recursively.
	 * @param folder folder to be checked.
	 * @return collection of damaged files
	 */
	protected final Collection checkSnippetRecursive(File folder) {
		// Stays null until a non-empty result arrives, so the method returns null, not an empty
		// collection, when nothing is found; callers must allow for null.
		Collection col = null;
		// The filter must accept directories, otherwise the recursion below never descends into
		// subfolders.
		File[] subFiles = folder.listFiles(getFileFilter());
		for (int i = 0; i < subFiles.length; i++) {
			File subFile = subFiles[i];
			Collection c = null;
			if (subFile.isDirectory()) {
				c = checkSnippetRecursive(subFile);
			} else {
				// The parent folder is passed so the check can look for sibling files of the same
				// object.
				c = checkSnippet(subFile, folder);
			}
			if (c != null && c.size() > 0) {
				if (col == null) {
					col = new ArrayList();
				}
				col.addAll(c);
			}
		}
		return col;
	}
	
	/**
	 * Returns the file filter used in derived classes.
	 * The optimal performance is reached with a file extension filter.
	 * Default behaviour is to return a folder / xmi filter.
	 * @return Filter to be used during checks.
	 */
	protected FileFilter getFileFilter() {
		return new FolderXmiFilter();
	}
	
	/**
	 * Analyzes the xmi snippets within a file. The dedicated check has to be applied within this method.
	 * Each damaged file may contain more than one errors.
	 */
	protected Collection checkSnippet(File file, File folder) {
		// Null means no damage; subclasses override this or record their findings elsewhere.
		return null;
	}
	
	/**
	 * Retrieves all xmi instance, xmi association and .mmrp files and directories.
	 */
	private class FolderXmiFilter implements FileFilter{
		
		/**
		 * returns all files with one of the following extension and all folders (needed for recursion)
		 * _I.xml  
		 * _A.xml
		 * .mmrp
		 */
		public boolean accept(File pathname) {
			if (pathname.isDirectory()) {
				return true;
			} else if (pathname.getName().endsWith("_I.xml")){
				return true;
			} else if (pathname.getName().endsWith("_A.xml")){
				return true;
			} else if (pathname.getName().endsWith(".mmrp")){
				return true;
			} else {
				return false;
			}
		}
		
	}
	
	/**
	 * Retrieves all xmi instance files and directories.
	 */
	protected class XmiInstanceFilter implements FileFilter {

		/**
		 * returns all files with the following extension and all folders (needed for recursion)
		 * _I.xml  
		 */
		public boolean accept(File pathname) {
			if (pathname.isDirectory()) {
				return true;
			} else if (pathname.getName().endsWith("_I.xml")){
				return true;
			} else {
				return false;
			}
		}
		
	}
	
	/**
	 * Example: "ABC_I.xml" gives "ABC". A name without "_" makes indexOf return -1 and substring
	 * throw.
	 */
	protected String getMofId(File file){
		String fileName = file.getName();
		int index = fileName.indexOf("_");
		return fileName.substring(0, index);
	}
}
