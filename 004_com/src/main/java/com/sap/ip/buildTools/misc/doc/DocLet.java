/*
 * Declares a document writer with four steps: set a base directory, initialise, write a Document,
 * finish; each step may throw IOException.
 */
package com.sap.ip.buildTools.misc.doc;

import java.io.File;
import java.io.IOException;

public interface DocLet {
	
	public void setBaseDir(File baseDir) throws IOException;
	
	public void init() throws IOException;
	
	public void writeDocument(Document doc) throws IOException;
	
	public void finish() throws IOException;
	
}
