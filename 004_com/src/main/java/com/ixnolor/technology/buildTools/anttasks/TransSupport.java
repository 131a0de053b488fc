/*
 * Supports the translation Ant tasks by tying one resource bundle descriptor, either a .info or an
 * .xlf file, to a per-GUID folder under GENDIR/trans. The constructor parses the descriptor, reads
 * its GUID and the ISFINAL property, and fixes the copy direction. With boolPut set, files flow
 * from the descriptor's own folder into the GUID folder; otherwise they flow back. handle and
 * prepareStructure copy in that direction, and callers use isTranslationRelevant to decide whether
 * to copy. The static copyOnFinal replaces a master bundle by its English copy, and endWithMessage
 * reports status codes.
 */
package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ide.tools.i18n.ant.AbstractTask;
import com.sap.ide.tools.i18n.core.DocMnt;
import com.sap.ide.tools.i18n.exec.ExecutionEngine;
import com.sap.ide.tools.i18n.s2x.S2xFeature;
import com.sap.ip.basecomps.io.Files;
import com.sap.s2x.S2XDocument;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Properties;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.xml.sax.SAXException;

public class TransSupport {

	/**
	 * Set from the file suffix alone. It selects whether xlfDocument and xlfDocumentfeature or
	 * infoDocument is filled, leaving the other null, and later branches test it again.
	 */
	boolean boolIsXlf = false;

	String strInfoFile;

	File fileInfofile;

	DocMnt infoDocument = null;

	S2XDocument  xlfDocument = null;

	S2xFeature xlfDocumentfeature = null;

	Project project;

	String guid;

	/**
	 * GENDIR/trans plus the GUID escaped by map. It is created in the constructor only in put
	 * mode, so in get mode it may not exist on disk.
	 */
	File fileGenTransGuidDir;

	File fileSrcDir;

	/**
	 * Copy direction: true copies from the descriptor's folder into fileGenTransGuidDir, false
	 * copies from it back into the descriptor's folder.
	 */
	boolean boolPut = false;

	boolean boolIsfinal = false;

	/**
	 * Defaults to the get direction (boolPut false), so the GUID folder is not created.
	 */
	TransSupport(Project project, String infofile) throws BuildException {
		this(project, infofile, false);
	}

	TransSupport(Project project, String infofile, boolean boolPut) throws BuildException {
		this.project = project;
		strInfoFile = infofile;
		this.boolPut = boolPut;

		if (infofile.endsWith(".xlf")) {
			boolIsXlf = true;
		}

		try {

			if (boolIsXlf) { // .xlf
				xlfDocument = new S2XDocument(infofile, false);
				xlfDocumentfeature = new S2xFeature();
			} else { // .info
				infoDocument = new DocMnt(infofile);
			}

			fileInfofile = new File(infofile);
			fileSrcDir = fileInfofile.getParentFile();

			guid = DocMnt.getGuidfromFile(infofile);
			boolIsfinal = isFinal();

			// GENDIR must be set: new File(null) throws NullPointerException, which the Throwable
			// branch turns into a "resource bundle invalid" BuildException. The trans folder
			// itself is created in both directions.
			File fileGenTransDir = new File(new File(project.getProperty("GENDIR")).getCanonicalFile(), "trans");
			fileGenTransDir.mkdirs();

			fileGenTransGuidDir = new File(fileGenTransDir, map(guid));
			// In get mode a missing GUID folder is left absent, so handle and prepareStructure
			// then print "source directory ... not found" instead of copying.
			if (!fileGenTransGuidDir.isDirectory() && boolPut) {
				fileGenTransGuidDir.mkdirs();
			}

		} catch (ParserConfigurationException ex) {
			// Parser errors first print an ERROR line through endWithMessage, whose return code is
			// discarded, and are then rethrown as a BuildException. An IOException from any step,
			// not only getCanonicalFile, gets the genroot message.
			TransSupport.endWithMessage(infofile + ":  ==> ParserConfigurationException : " + ex.toString(), -31);
			throw new BuildException("resource bundle xml format mismatch: " + infofile);		
		} catch (SAXException ex) {
			TransSupport.endWithMessage(infofile + ": ==> SAX Exception occured : " + ex.toString(), -21);
			throw new BuildException("resource bundle SAX mismatch: " + infofile);		
		} catch (IOException ex) {
			throw new BuildException("cannot get canonical path for genroot: " + ex);		
		} catch (Throwable ex) { // runtime exception or assertion error
			throw new BuildException("resource bundle invalid: " + ex);		
		}
	}

	/**
	* Method to determine if file is related to translation.
	*/
	public boolean isTranslationRelevant() {
		boolean boolTranslationrelevant = false;

		// An .xlf counts only if it is the original file and its object is also marked for
		// translation; .info files delegate the decision to DocMnt.
		if (boolIsXlf) { // .xlf
			if ( (xlfDocumentfeature.isS2XFileOriginal(xlfDocument, strInfoFile)) &&
					 (xlfDocumentfeature.translateObject(xlfDocument, strInfoFile)) ) {
				boolTranslationrelevant = true;
			}
		} else { // .info
			boolTranslationrelevant = infoDocument.isTranslationRelevant();
		}
		return boolTranslationrelevant;
	}

	/**
	 * Replaces every occurrence of c by rep, scanning left to right over the unconsumed rest so
	 * inserted text is never rescanned; map("a_b_c", "_", "_0") gives "a_0b_0c".
	 */
	private static String map(final String guid, final String c, final String rep) {
		StringBuffer sb = new StringBuffer();
		String str = guid;

		int ix = 0;
		while ((ix = str.indexOf(c)) >= 0) {
			sb.append(str.substring(0, ix) + rep);
			str = str.substring(ix + c.length());
		}

		sb.append(str);
		return sb.toString();
	}

	/**
	 * Turns the GUID into a single folder name. '_' is escaped first so the '_' of later escapes
	 * is not escaped again: "x:y_z" becomes "x:y_0z" and then "x_1y_0z".
	 */
	private static String map(String guid) {
		guid = map(guid, "_", "_0");
		guid = map(guid, ":", "_1");
		guid = map(guid, "/", "_2");
		guid = map(guid, "\\", "_3");
		return guid;
	}

	/**
	 * Replaces the escape sequences written by map(String) with their characters, in reverse
	 * order.
	 */
	public static String mapToGuid(String guid) {
		// '_0' must be undone last: an original "_1" maps to "_01", and undoing '_0' first would
		// turn that into "_1" and then wrongly into ':'.
		guid = map(guid, "_3", "\\");
		guid = map(guid, "_2", "/");
		guid = map(guid, "_1", ":");
		guid = map(guid, "_0", "_");
		return guid;
	}

	public void handle() {
 		String name = fileInfofile.getName();
		String base = name;

		File srcdir, dstdir;
		// Same direction rule as the constructor: put copies the descriptor's folder into the GUID
		// folder, get copies the GUID folder back.
		if (boolPut) {
			srcdir = fileSrcDir;
			dstdir = fileGenTransGuidDir;
		}
		else {
			dstdir = fileSrcDir;
			srcdir = fileGenTransGuidDir;
		}

		// Strips the descriptor suffix so that only localized siblings match: "msgs.info" gives
		// base "msgs", and the prefix "msgs_" below then selects files such as
		// "msgs_de.properties" or "msgs_de.xlf".
		if (base.endsWith(".info")) {
			base = base.substring(0, base.length()-5);
		} else if (base.endsWith(".xlf")) {
			base = base.substring(0, base.length()-4);
		}

		if (srcdir.isDirectory()) {
			System.out.println("copy translation for " + base + "[" + guid + "]" + " (" + srcdir + "->" + dstdir + ")");
			dstdir.mkdirs();

			// Only put mode copies the descriptor itself; get mode copies just the localized
			// files.
			if (boolPut) {
				File src = new File(srcdir, name);
				File dst = new File(dstdir, name);
				System.out.println("  copy file " + name);
				Files.copyFile(src, dst); 
			}

			base += "_"; // base name plus underscore
			String[] list = srcdir.list();
			// File.list returns null when the folder cannot be read, and then nothing is copied.
			if (list != null) {
				for (int i=0; i < list.length; i++) {
					File src = new File(srcdir, list[i]);
					if (!src.isDirectory()
						&& list[i].startsWith(base)
						&& (list[i].endsWith(".properties") || list[i].endsWith(".xlf"))) {

						File dst = new File(dstdir, list[i]);
						System.out.println("  copy file " + list[i]);
						Files.copyFile(src, dst);
					}
				}
			}
		}
		else {
			System.out.println("source directory " + srcdir + " not found");
		}
	}

	// copy the .info or original .xlf file in source tree to trans tree (gendir)
	//
	void prepareStructure(Project project) {
 		String name = fileInfofile.getName();

		File srcdir, dstdir;
		// In put mode only the descriptor itself is copied. In get mode this method creates dstdir
		// but copies no file.
		if (boolPut) {
			srcdir = fileSrcDir;
			dstdir = fileGenTransGuidDir;
		}
		else {
			if (fileGenTransGuidDir == null) {
				System.out.println("no translation for " + name + "[" + guid + "]" + " (" + fileSrcDir + ")");
				return;
			}
			dstdir = fileSrcDir;
			srcdir = fileGenTransGuidDir;
		}

		System.out.println("copy translation for " + name + "[" + guid + "]" + " (" + srcdir + "->" + dstdir + ")");

		if (srcdir.isDirectory()) {
			dstdir.mkdirs();

			if (boolPut) {
				File src = new File(srcdir, name);
				File dst = new File(dstdir, name);
				System.out.println("  copy file " + name);

				// A .info file is copied unconditionally. An .xlf is copied only when it is the
				// original bundle; hasCfg then runs only because of short-circuit evaluation,
				// writes translation.cfg and fails the build if its settings are missing.
				if (name.endsWith(".info")) { // .info
					Files.copyFile(src, dst); 
				} else if (name.endsWith(".xlf") && isS2XFileOriginal(src.getAbsolutePath()) && hasCfg(fileInfofile, project)) { // .xlf
					Files.copyFile(src, dst);
				}
			}
		}
		else {
			System.out.println("source directory " + srcdir + " not found");
		}
	}

	/**
	 * This method will check if the given file is original xliff file of the resource bundle
	 *
	 * @param fullFileName	fullFileName / full directory name of a xliff file
	 * @return boolean which is true when the xliff file is original else it will false
	 */
	private boolean isS2XFileOriginal(String fullFileName) {
		boolean original = true;

		try{
			// compare the original locale with the source language
			S2XDocument pS2X = new S2XDocument(fullFileName, false);
			pS2X.getOriginalLocale();
			pS2X.getSourceLanguage();
			// A file is original only when its original locale equals its source language and its
			// name does not end in that locale. For "en", the three characters before ".xlf" are
			// compared, so "/msgs_en.xlf" is not original but "/msgs.xlf" is; longer locales
			// compare six characters, such as "_de_DE".
			if(pS2X.getOriginalLocale().equals(pS2X.getSourceLanguage())) {
				String fileName = fullFileName.substring(fullFileName.lastIndexOf(
										File.separatorChar));
				String str;
				if(pS2X.getOriginalLocale().length() == 2) {
					str = fileName.substring(fileName.length()-7, fileName.length()-4);
				} else {
					str = fileName.substring(fileName.length()-10, fileName.length()-4);
				}
				if(str.equals("_" + pS2X.getOriginalLocale())) {
					original = false;
				}
			} else {
				original = false;
			}
		} catch(Exception e) {
			// xliff is not original
			original = false;
		}
		return original;
	}

	private boolean hasCfg(File infoFile, Project project) {

		String colllectionName = "translation.xlf.collection";
		String domainName = "translation.xlf.domain";

		String collection = project.getProperty(colllectionName);
		String domain = project.getProperty(domainName);

		// Never returns false. With both settings present it writes them to translation.cfg in the
		// GUID folder and returns true; otherwise it throws. infoFile is not read.
		if (collection != null && domain != null) {
			Properties props = new Properties();
			props.setProperty(colllectionName, collection);
			props.setProperty(domainName, domain);
			writePropFile(props, fileGenTransGuidDir.getAbsolutePath() +
							File.separator + "translation.cfg");
			return true;
		}
		else {
			throw new BuildException("No collection and domain for translation specified");
		}
	}

	private void writePropFile(Properties props, String fileName) {
		OutputStream outStream = null;
		try {
			// The stream is closed in finally even when writing fails; close errors are swallowed
			// so the write outcome decides the result.
			outStream = new FileOutputStream(fileName);
			storeProperties(props, outStream);
		} catch (IOException ex) {
			throw new BuildException("error writing properties file: " + fileName + ": " + ex.getMessage());
		} finally {
			if (outStream != null) try {
				outStream.close();
			} catch (IOException ex) {
				// ignore close error
			}
		}
	}

	/**
	 * Writes plain key=value lines in the platform default charset, without the escaping or date
	 * comment of Properties.store, in hashtable enumeration order. The writer is not closed, so
	 * flush is needed before the caller closes out.
	 */
	private void storeProperties(Properties props, OutputStream out) throws IOException {
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out));

		for (Enumeration e=props.keys(); e.hasMoreElements(); ) {
			String key = (String)e.nextElement();
			String val = (String)props.get(key);
			bw.write(key + "=" + val);
			bw.newLine();
		}
		bw.flush();
	}

	public boolean isFinal() {
		boolean boolIsfinal = false;
		// Only the exact values "true" or "on" count. An unset ISFINAL or any other text,
		// including "TRUE", gives false.
		String isfinal = project.getProperty("ISFINAL");
		if (isfinal != null && (isfinal.equals("true") || isfinal.equals("on")  )) {
			boolIsfinal = true;
		}
		return boolIsfinal;
	}

	//----------------------------- master file COPY on FINAL -----------------------------

	static int copyOnFinal(Project project, String infoFileFullpath) { 

		// Replaces the master bundle with its English version: copyFileBasedOnSuffix copies, for
		// example, "msgs_en.properties" over "msgs.properties". Returns 0, or -21 after printing
		// an error if copying fails; defaultResPath appears only in those messages.
		int returnValue = 0;
		boolean boolXliff = false;
		String englishResPath = null;
		String defaultResPath = null;

		try {

			if (infoFileFullpath.endsWith(".info")) {
				// resolve the English and the default resource bundle paths from the info file
				englishResPath = DocMnt.convInfo2ResPath(infoFileFullpath, "EN");
				defaultResPath = DocMnt.convInfo2ResPath(infoFileFullpath, null);
			} else if (infoFileFullpath.endsWith(".xlf")) {
				// resolve the English .xlf path; the default is the .xlf file itself
				englishResPath = ExecutionEngine.convXLF2TransPath(infoFileFullpath, "EN");
				defaultResPath = infoFileFullpath;
				boolXliff = true;
			} 
			
			if (boolXliff) {
				copyFileBasedOnSuffix(englishResPath, "_en.xlf", ".xlf");
			} else {
				copyFileBasedOnSuffix(englishResPath, "_en.properties", ".properties");
			}
			System.out.println("master file replaced by " + englishResPath + ")");

		} catch (FileNotFoundException e) {
			returnValue = endWithMessage("Failed when copying file:" + defaultResPath
										+ " " +e.toString(),  -21);
		} catch (IOException e) {
			returnValue = endWithMessage(defaultResPath + ":" + "  ==> " + "Error while copying file. "
										+ e.toString(), -21);
		}
		return returnValue;
	}

	private static void copyFileBasedOnSuffix(String path, String fromSuffix, String toSuffix) 
		throws FileNotFoundException, IOException{

		// Does nothing when path lacks fromSuffix, and only the last occurrence of the suffix is
		// replaced: "/res/msgs_en.xlf" becomes "/res/msgs.xlf". A missing or empty source fails
		// with FileNotFoundException before the target is touched.
		if (path.endsWith(fromSuffix)) {
			File fromFile = new File(path);
			if (!fromFile.exists()) {
				throw new FileNotFoundException("Source File doesn't exist:" + fromFile);
			}
			if (fromFile.length() > 0) {
				int startIndex = path.lastIndexOf(fromSuffix);
				int endIndex = path.length();
				StringBuffer newPathBuf = new StringBuffer(path);
				newPathBuf.replace(startIndex, endIndex, toSuffix);
				File toFile = new File(newPathBuf.toString());
				// A target that cannot be written is first made writable by an external attrib
				// command on NT or chmod elsewhere. canWrite is also false for a target that does
				// not exist yet, so the command runs then too.
				if (!toFile.canWrite()) {
					if (AbstractTask.NT_System) {
						runCommand("attrib -r -a " + newPathBuf.toString());
					} else {
						runCommand("chmod u+w " + newPathBuf.toString());
					}
					System.out.println("write protection disabled: " + newPathBuf.toString());
				}

				// Copies in 1 KB blocks, overwriting the target.
				FileInputStream fis = new FileInputStream(fromFile);
				FileOutputStream fos = new FileOutputStream(toFile);
				byte[] buf = new byte[ 1024 ];
				int i = 0;
				while ((i = fis.read(buf)) != -1) {
					fos.write(buf, 0, i);
				}
				fis.close();
				fos.close();
			} else if (fromFile.length() == 0){
				throw new FileNotFoundException("Source File is empty:" + fromFile);
			}
		}
	}

	/**
	 * Reads the child's standard output to its end and discards it, so a full pipe cannot stall
	 * the child; the exit status is not checked.
	 */
	private static void runCommand(String cmd) throws IOException {
		Runtime rt = Runtime.getRuntime();
		Process pr = rt.exec(cmd);

		// read stdout of child process as we dont need these messages
		BufferedReader procout = new BufferedReader(new InputStreamReader(pr.getInputStream()));
		String line = null;
		while ((line=procout.readLine()) != null) {
			/* throw them away */
		}
	}

	/**
	 * Prints the message, prefixed by a blank line and "ERROR: " for negative codes, and returns
	 * the code so callers can assign it in one step.
	 */
	public static int endWithMessage(String pMsg, int pReturnCode) {
		// print message in any case
		if (pReturnCode < 0) {
			System.out.print("\nERROR: ");
		} // if
		System.out.println(pMsg);
		return pReturnCode;
	} // end of method endWithMessage

}
