/*
 * Pairs instance and association XML files. For each visited file it derives the partner name by
 * swapping _I and _A, and it records every file whose partner is absent; repair later deletes
 * exactly those recorded files. run must come before repair, because only checkSnippet fills
 * noPairFiles.
 */
package com.sap.ip.mmr.persistence.check;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.persistence.IWorkspace;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This checks makes sure every xmi instance snippet file has a corresponding xmi association snippet file
 * and every association snippet file has a corresponding instance snippet file.
 */
class XmiSnippetPairCheck extends AbstractSnippetCheck {

	private final Collection noPairFiles = new ArrayList();

	public XmiSnippetPairCheck(IWorkspace ws) {
		super(ws);
	}

	public Collection run() {
		return checkSnippetRecursive(new File(getPath()));
	}
	
	@Override
	protected Collection checkSnippet(File file, File folder) {
				
		// Example: "abc_I.xml" expects "abc_A.xml" in the same folder, and "abc_A.xml" expects
		// "abc_I.xml".
		String otherFileNamePath = folder.getAbsolutePath() + getFolderSeparator() + getOtherFileName(file.getName());
		if (!new File(otherFileNamePath).exists()) {
			String msg = "File " + otherFileNamePath + " does not exist";
			location.errorT(msg);
			
			noPairFiles.add(file);
			// The result carries only code 0; the unpaired file itself is kept in noPairFiles for
			// repair.
			IConnection.CheckResult cr = new IConnection.CheckResult(0);
			Collection c = new ArrayList();
			c.add(cr);
			return c;
		}
		return null;
	}

	public String getDescription() {
		return "Verifies the existence of instance and association files";
	}

	private String getOtherFileName(String fileName) {
		// When both markers occur, "_I" wins, and the base name is everything before its first
		// occurrence.
		int index_instance = fileName.indexOf("_I");
		int index_assoc = fileName.indexOf("_A");
		if (index_instance != -1) {
			return getOtherFileName(fileName, "_A", index_instance);
		}
		if (index_assoc != -1) {
			return getOtherFileName(fileName, "_I", index_assoc);
		}
		return null;
	}
	
	private String getOtherFileName(String fileName, String suffix, int index) {
		String mofId = fileName.substring(0, index);
		return mofId + suffix + ".xml" ;		
	}
	
	@Override
	public boolean isRepairable() {
		return true;
	}
	
	@Override
	public boolean repair() {
		// Deletes each recorded file and returns true whether or not each delete succeeded.
		Iterator it = noPairFiles.iterator();
		
		while (it.hasNext()) {
			File file = (File) it.next();
			System.out.println("deleting : " + file.getName());
			file.delete();
		}
		return true;
	}
}
