package com.ixnolor.technology.buildTools.anttasks;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Class/Task informations:<BR>
 * This class will create the application-j2ee-engine.xml
 * AND the application.xml file needed to build the EAR to be deployed on the
 * SAP Web Portal J2EE Appl. Server. 
 * 
 * All files with extension ".par" under the given <RootDir> path are grouped by
 * their directory; for each group both xml files are written into the META-INF
 * directory beside them, unless a developer supplied version exists there.
 * The application.xml gets the DisplayName which is detected automatically as the
 * first path element containing a dot.
 */
public class ApplXmlTask extends Task {
	/**
	 * Used by main. All state is static, so every instance in one JVM shares the root dir and the
	 * .par list.
	 */
	private static ApplXmlTask THIS;

	/**
	 * Placeholder until setRootDir runs; as a path it is not found, so nothing is scanned.
	 */
	private static String iRootDirName = "No RootDir defined!";
	static File iRootDir = null;
	static List iParFileList = null;

	private static final String FILE_SEPARATOR_GENERIC = File.separator;
	private static final String FILE_SEPARATOR_UNIX = "/";
	private static final String FILE_SEPARATOR_DOS = "\\";
	private static final String FILE_SEPARATOR = FILE_SEPARATOR_GENERIC;
	
	
	
	public static void main(String[] args) {
		THIS = new ApplXmlTask();
		if (args.length != 1) {
			printError("Usage: ApplXmlTask <RootDir>");
			printError("TASK ABORT.");
		}
		else {
			setRootDir(args[0]);
			THIS.execute();
		}
	}
	/**
	 * When the root dir is missing, iParFileList keeps its earlier value (null on the first run),
	 * and a null list gives an empty map, so nothing is generated.
	 */
	public void execute() throws BuildException {
		printInfo("Execution of version:   $Id: //buildenv/BE.Japro/21_COR/src/_javaext/java/com/ixnolor/technology/buildTools/anttasks/ApplXmlTask.java#6 $");		
		printInfo("RootDir=\'"+iRootDirName+"\'");

		String myProjectName = getProjectName(iRootDirName);

		// A missing project name is only reported; generation still goes ahead.
		if (myProjectName != null) printInfo("ProjectName: '"+myProjectName+"' will be used as DisplayName");
		else printError("NO PROJECT NAME DETECTABLE!");

		scanDirForExt(iRootDirName, ".par");
		
		Map myParFileMap = sortParFilePath(iParFileList);
		
		// Each pass removes one directory's group from the map. This ends the loop and yields
		// exactly one pair of xml files per directory.
		while (!myParFileMap.isEmpty()) {
			List myList = getKeyListWithSameValues(myParFileMap);
			generateXmlFilesFor(myList);
		}
		
		printInfo("Done.");
	}
	private static void generateXmlFilesFor(List aList) {
		if (aList.size() > 0) {
			String myFilePath = (String) aList.get(0);
			String myFileDir = getFileDir(myFilePath);
			
			// myFileDir ends with a separator, so "META-INF" is appended directly, e.g.
			// "/r/a.b/x.par" gives "/r/a.b/META-INF/application.xml".
			if (isFileGenerationNecessary(myFileDir + "META-INF" + FILE_SEPARATOR +"application.xml")){
				// The DisplayName comes from the .par path, not from the root dir.
				writeApplXml(myFileDir + "META-INF", getProjectName(myFilePath));
			}
			else printInfo("Supplied by developer: " + myFileDir + "META-INF" + FILE_SEPARATOR +"application.xml");
			
			if (isFileGenerationNecessary(myFileDir + "META-INF" + FILE_SEPARATOR +"application-j2ee-engine.xml")){
				writeSapApplXml(myFileDir + "META-INF", getProjectName(myFilePath), aList);
			}
			else printInfo("Supplied by developer: " + myFileDir + "META-INF" + FILE_SEPARATOR +"application-j2ee-engine.xml");
			
		}
	}
	/**
	 * Sorts the given List of filenames into a Map.
	 * The Entry of the Map containes 
	 * KEY = FILENAME
	 * VAL = DIRECTORY
	 * @param aFileList
	 * @return
	 */
	private static Map sortParFilePath(List aFileList) {
		// HashMap keys are unique, so a path listed twice is handled once.
		Map result = new HashMap();
		String myFilePath = null,myFileDir = null;
		if (aFileList != null) {
			Iterator it = aFileList.iterator();
			while (it.hasNext()) {
				String nextFilePath = (String) it.next();
				result.put(nextFilePath,getFileDir(nextFilePath));
			}
		}
		return result;
	}
	
	
	/**
	* Returns the a List of keys, which have the same values. (Search by values)
	* All returned entries within the List are also removed from aMap!
	* @param aMap
	* @return
	*/
	private static List getKeyListWithSameValues(Map aMap) {
		List result = new LinkedList();
		// Iterates over a copy so entries can be removed from aMap during the loop without a
		// ConcurrentModificationException.
		Map myMap2 = new HashMap(aMap);

		// aMap must not be empty: getOneKey calls next() unguarded, which throws
		// NoSuchElementException. execute only calls this while the map is non-empty.
		String myKey = getOneKey(aMap);
		String myVal = (String) aMap.get(myKey);
		Iterator it2 = myMap2.keySet().iterator();
		while (it2.hasNext()) {
			String myKey2 = (String) it2.next();
			String myVal2 = (String) myMap2.get(myKey2);
			if (myVal.equals(myVal2)) {
				result.add(myKey2);
				aMap.remove(myKey2);
			}
		}
		return result;
	}
	/**
	 * Returns one KEY of the given aMap order not predictable.
	 * @param aMap
	 * @return
	 */
	private static String getOneKey(Map aMap) {
		String result = null;
		Set myKeys = aMap.keySet();
		Iterator it = myKeys.iterator();
		result = (String) it.next();
		return result;
	}
	
	
	/**
	 * Check if the aFilePath points to a file which has to be generated
	 * @param aFilePath
	 * @return
	 */
	private static boolean isFileGenerationNecessary(String aFilePath) {
		boolean result = false;
		File myFile = getFile(aFilePath);
		// A developer file without the marker is never overwritten.
		result = (!myFile.exists() || hasFileBeenGenerated(myFile));
		return result;
	}
	/**
	 * Returns TRUE if the given File has been generated out of the build process;
	 * @param myFile
	 * @return
	 */
	private static boolean hasFileBeenGenerated(File myFile) {
		boolean result = false;
		String my1stLine=null,my2ndLine=null,my3rdLine=null;
		// read first three lines of file
		try {
			BufferedReader myReader = new BufferedReader(new FileReader(myFile));
			my1stLine = myReader.readLine();
			my2ndLine = myReader.readLine();
			my3rdLine = myReader.readLine();
			myReader.close();
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
		// The second and third lines are checked, and "auto generated" must start after position 0. If
		// reading fails, the lines stay null and the file counts as developer supplied.
		result = ( (my2ndLine != null && my2ndLine.indexOf("auto generated") > 0)
				|| (my3rdLine != null && my3rdLine.indexOf("auto generated") > 0) );
		
		return result;
	}
	public static void setRootDir(String aRootDirName) {
		printInfo("ori="+aRootDirName);
		// Mixes of "/" and "\" are accepted, e.g. "a\b/c" becomes "a/b/c" on Unix.
		iRootDirName = convertFileSeparator(aRootDirName, File.separator);
		printInfo("use="+iRootDirName);
		iRootDir = new File(iRootDirName);
	}

	private static void writeLine(String aLine) {
		System.out.println(aLine);
	}
	/**
	 * Generates the basic outline of a required application.xml-File for the
	 * J2EE server to deploy the EAR File.
	 * @param aDirectory - destination directory for the file
	 * @param myDisplayName
	 */
	private static void writeApplXml(String aDirectory, String myDisplayName) {
		PrintWriter result;
		String myNewFileDir = aDirectory;
		String myNewFilePath = myNewFileDir + FILE_SEPARATOR + "application.xml";
		File myNewDir = new File(myNewFileDir);
		
		try {
			myNewDir.mkdir();
			// create file
			result = new PrintWriter(new BufferedWriter(new FileWriter(myNewFilePath)));
			// write file
			result.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
			// The timestamp makes every run's output differ even when the modules do not.
			result.write("<!-- Generated on " + new Date().toString() + " -->\n");

			result.write( getXmlVersionComment() );
			result.write("<!-- RootDir is set to '" + aDirectory + "' -->\n");
			
			result.write("<!DOCTYPE application PUBLIC '-//Sun Microsystems, Inc.//DTD J2EE Application 1.3//EN' 'http://java.sun.com/dtd/application_1_3.dtd'>\n");
			result.write("  <application>\n");
			result.write("    <display-name>" + myDisplayName + "</display-name>\n");
			result.write("  </application>\n");
			// close file
			result.close();
			
			printWarning("Creating/Overwriting:  " + aDirectory + FILE_SEPARATOR +"application.xml with DisplayName=\'"+myDisplayName+"\'");
			
		} catch (FileNotFoundException e) {

			printWarning("CAUGHT EXCEPTIOM: " + e.getMessage());
			
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private static void writeSapApplXml(String aDirectory, String myDisplayName, List anArcFileList) {
		PrintWriter result;
		String myNewFileDir = aDirectory;
		String myNewFilePath = myNewFileDir + FILE_SEPARATOR + "application-j2ee-engine.xml";
		File myNewDir = new File(myNewFileDir);
		
		try {
			// mkdir creates only the last level. Its parent is the .par file's own directory,
			// which exists.
			myNewDir.mkdir();
			// create file
			result = new PrintWriter(new BufferedWriter(new FileWriter(myNewFilePath)));
			// write file
			
			writeSapAllpXmlHeader(aDirectory, result);
			
			// The header opens application-j2ee-engine and modules-additional, and the footer
			// closes them, so these three calls must stay in this order.
			writeSapApplXmlModules(result, anArcFileList);
			
			writeSapApplXmlFooter(result);
			
			// close file
			result.close();
			
			printWarning("Creating/Overwriting:  " + aDirectory + FILE_SEPARATOR +"application-j2ee-engine.xml with "+anArcFileList.size()+" PAR-Module(s)");
			
		} catch (FileNotFoundException e) {

			printWarning("CAUGHT EXCEPTION: " + e.getMessage());
			e.printStackTrace();
			
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}


	private static void writeSapApplXmlModules(PrintWriter aPW, List anArcFileList) {
		Iterator it = anArcFileList.iterator();
		while (it.hasNext()) {
			String next = (String) it.next();
			writeSapModuleXml(aPW, next);
		}
	}
	private static void writeSapApplXmlFooter(PrintWriter result) {
		result.write("   </modules-additional>\n");
		result.write("</application-j2ee-engine>\n");
	}


	private static void writeSapAllpXmlHeader(String aDirectory, PrintWriter aPW) {
		aPW.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
		aPW.write("<!-- Generated on " + new Date().toString() + " -->\n");

		aPW.write( getXmlVersionComment() );
		
		aPW.write("<!-- RootDir is set to '" + aDirectory + "' -->\n");
		aPW.write("<application-j2ee-engine>\n");
		aPW.write("   <modules-additional>\n");
	}


	private static String getXmlVersionComment() {
		String result = "<!-- auto generated by $Id: //buildenv/BE.Japro/21_COR/src/_javaext/java/com/ixnolor/technology/buildTools/anttasks/ApplXmlTask.java#6 $ during central build. -->\n"; 
		return result;
	}
	private static void writeSapModuleXml(PrintWriter aPrintWriter,String aParFilePath) {
		
		aPrintWriter.write("      <module>\n");
		aPrintWriter.write("         <!-- "+ aParFilePath +" -->\n");
		// entry-name holds only the file name; the full path goes only into the comment above it.
		aPrintWriter.write("         <entry-name>" + getFileName(aParFilePath) + "</entry-name>\n");
		aPrintWriter.write("         <container-type>PortalRuntimeContainer</container-type>\n");
		aPrintWriter.write("      </module>\n");
	}
	/**
	 * Returns TRUE if the aFilePath represents
	 * a directory or FALSE if not!
	 * @param aFilePath
	 * @return
	 */
	private static boolean isDir(String aFilePath) {
		boolean result = false;
		result = getFile(aFilePath).isDirectory();
		return result;
	}
	private static File getFile(String aFilePath) {
		File result = new File(aFilePath);
		return result;
	}
	/**
	 * Returns a List with the paths of all files under the specified aFilePath
	 * which end with the given extension.
	 * @param aFilePath
	 * @param anExt - Extension of the files to list
	 * @return
	 */
	private static List listExtFiles(String aFilePath, String anExt) {
		List result = new LinkedList();
		result = recursiveListExtFiles(aFilePath, anExt, result);
		return result;
	}
	
	private static String getProjectName(String aPath) {
		String result = getFirstDottedSubDirName(aPath);
		return result;
	}

	private static String convertFileSeparator(String aPath, String aFileSeparator){
		String result = "";
		
		// split on "/" and "\" and join the parts with aFileSeparator, e.g. "dir1/dir2" into dir1\dir2

		StringTokenizer myST_UNIX,myST_DOS;
		String next_UNIX,next_DOS;

		myST_UNIX = new StringTokenizer(aPath, FILE_SEPARATOR_UNIX);
		myST_DOS = null;

		while (myST_UNIX.hasMoreElements()) {
			next_UNIX = myST_UNIX.nextToken();
			myST_DOS = new StringTokenizer(next_UNIX,FILE_SEPARATOR_DOS);
						
			while (myST_DOS.hasMoreElements()) {
				next_DOS = myST_DOS.nextToken();
				result = result+aFileSeparator+next_DOS;
			}
		}
		// Drops the separator put before the first token, unless aPath itself starts with a
		// separator. Empty tokens are skipped, so doubled separators collapse.
		if (aPath.startsWith(FILE_SEPARATOR_UNIX) || aPath.startsWith(FILE_SEPARATOR_DOS)) return result;
		return result.substring(1);
	}
	
	/**
	 * Returns the first element of the given path which contains a dot!
	 * If no dots are detectable the returning value will be null!
	 * @param aPath
	 * @return
	 */
	private static String getFirstDottedSubDirName(String aPath) {
		String result = null;
		StringTokenizer myST = new StringTokenizer(aPath,FILE_SEPARATOR);
		String next = null;
		while (myST.hasMoreElements()) {
			next = myST.nextToken();
			// A leading dot does not count, so ".x" is skipped. Without a dotted directory the
			// .par file name itself matches, e.g. "a/b/x.par" gives "x.par".
			if (next.indexOf(".")>0) { //dot separated package name
				// Tokens never contain the separator, so lastIndexOf returns -1 and the whole
				// token is kept.
				result = next.substring(next.lastIndexOf(FILE_SEPARATOR)+1);
				break;
			}
		}
		return result;
	}
	
	/**
	 * Returns the file name of 'aFilePath', if 'aFilePath'
	 * ends with a filename!
	 * e.g.
	 * 	aFilePath="hallo\welt\test.jpg"
	 *  => fileName = "test.jpg"
	 * If 'aFilePath' represents a directory an empty String is returned.
	 * @param aFilePath
	 * @return
	 */
	private static String getFileName(String aFilePath) {
		String result;
		// Splits on the platform separator only.
		if (getFile(aFilePath).isDirectory()) result = "";
		else result = aFilePath.substring(aFilePath.lastIndexOf(FILE_SEPARATOR)+1);
		return result;
	}
	
	/**
	 * Returns the name of the directory, the file 'aFilePath' is located.
	 * If 'aFilePath' represents a directory then the 'aFilePath' is returned unmodified!
	 * This does not mean, that the filePath is existent or valid to other Plattforms!
	 * @param aFilePath
	 * @return
	 */
	private static String getFileDir(String aFilePath) {
		String result = null;
		
		if (getFile(aFilePath).isDirectory()) result = aFilePath;
		else result = aFilePath.substring(0,aFilePath.indexOf(getFileName(aFilePath)));

		return result;
	}

	private static void scanDirForExt(String aDir, String anExt) {
	
		if (isDir(aDir)) {
			iParFileList = listExtFiles(aDir, anExt);
		} else {
			printError("RootDir: '" + aDir + "' NOT FOUND.");
		}
	}

	
	
	/**
	 * @param aFilePath
	 * @param anExt
	 * @param aList is the List where all matched files will be stored (pointer to object!)
	 * @return
	 */
	private static List recursiveListExtFiles(String aFilePath, String anExt, List aList) {
		List result = aList;		
		String[] myChildren = null;
		File myFile = null;
		
		// A null path or extension only warns, and the list is returned unchanged.
		if ((aFilePath != null) && (anExt != null)) {
			if (aList != null) {
				if (!isDir(aFilePath)) {
					// not a directory: check the extension
					if (aFilePath.endsWith(anExt)) {
						// file matches "anExt"
						result.add(aFilePath);
						printInfo("\'"+anExt+"\'-Path: "+aFilePath);
					}
				}
				else {
					myChildren = getFile(aFilePath).list();
					for (int i = 0; i < myChildren.length; i++) {
						myFile = new File(myChildren[i]);
						// Child names are joined onto the parent path, so results stay in the form
						// of the given root dir.
						recursiveListExtFiles(aFilePath + FILE_SEPARATOR + myFile.getName(), anExt, result);
					}
				}
			}
			else {
				printError("ResultList == null");
			}
		}
		else {
			printWarning("FileName or Extension == null");
		}
		return result;
	}
	private static void printInfo(String aMessage) {
		System.out.println("INFO   :  [ ApplXml Task ] -> " + aMessage);
	}
	private static void printWarning(String aMessage) {
		System.out.println("WARN   :  [ ApplXml Task ] -> " + aMessage);
	}
	private static void printError(String aMessage) {
		// Errors go to stderr; info and warnings go to stdout.
		System.err.println("ERROR  :  [ ApplXml Task ] -> " + aMessage);
	}
}
