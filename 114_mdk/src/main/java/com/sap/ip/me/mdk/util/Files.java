package com.sap.ip.me.mdk.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

import org.eclipse.jdt.internal.ui.JavaPlugin;

/**
 * Static file helpers. findFile and fileLoop share the static filefound array and count, so each
 * findFile call clears and refills the array an earlier caller got back.
 */
public class Files {
	/**
	 * Holds at most 1000 matched paths. returnSubfolderOnly sizes its output to the same 1000.
	 */
	private static String[] filefound = new String[1000];
	private static int count;

	/**
	 * DESCRIPTION
	 * <p>
	 * checks whether a passed in string is a valid file name: not empty, no
	 * leading or trailing blanks and no special chars like " * ? < | >
	 * 
	 * @returns true it is a valid filename, else false
	 */
	public static boolean isValidFileName(final String fileName) {
		if ((fileName == null) || fileName.trim().equals(""))
			return false;
		// file names should not start or end with a blank
		if (fileName.trim().length() != fileName.length())
			return false;
		// Colon is not in this set, unlike isValidLocalFileName, so a drive-qualified path passes
		// here.
		String fileNameTempl="\"*?<|>"; 
		return !Strings.hasStringAnyOf(fileName, fileNameTempl);
	}

	/**
	 * DESCRIPTION
	 * <p>
	 * checks whether a passed in string is a valid local file name (no special
	 * chars like " * ? < | > :) Note: BATCH CHARACTERS NOT CHECKED
	 * 
	 * @returns true it is a valid filename, else false
	 */
	public static boolean isValidLocalFileName(final String fileName) {
		if ((fileName == null) || fileName.trim().equals(""))
			return false;
		// Adds ':' to the rejected set, so "C:\x" fails here. Leading and trailing blanks are not
		// checked.
		String fileNameTempl = "\"*?<|>:";
		return !Strings.hasStringAnyOf(fileName, fileNameTempl);
	}

	/**
	 * DESCRIPTION
	 * <p>
	 * allow only valid file names
	 * 
	 * @returns message with errors and correcntion proposals
	 */
	// warning messages depend on project type
	public static String[] checkValidWarJarFileName(String fullFileName, boolean jspApp) {
		// Slot layout: [0] invalid-character text, [1] name with proposed extension, [2] length
		// text, [3] folder part, [4] name without .war/.jar, [5] proposed extension. Slots 0 and 2
		// become null when their check passes.
		String[] message = new String[6];
		message[0] = " Invalid file name. No .-\"*?<|>&% characters";
		message[1] = fullFileName;
		message[2] = " It should not exceed 30 characters!";
		message[3] = "";
		message[4] = "";
		message[5] = "";

		// Null or blank input returns both error texts set.
		if (fullFileName == null || fullFileName.trim().equals(""))
			return message;

		String fileName = fullFileName;
		int index = fileName.lastIndexOf("\\");
		// Only a backslash after position 0 splits folder from file. '/' is not a separator here.
		if (index > 0) {
			fileName = fullFileName.substring(index + 1);
			message[3] = fullFileName.substring(0, index);
			message[4] = fileName;
			if ((fileName.toLowerCase().endsWith(".war")) || (fileName.toLowerCase().endsWith(".jar")))
				message[4] = fileName.substring(0, fileName.length() - 4);
		}
		// An extension is proposed only when the file name part has no dot at all.
		if (!Strings.hasStringAnyOf(fileName, ".")) {
			if (jspApp) {
				message[5] = ".war";
				message[1] = fullFileName + message[5];
			} else {
				message[5] = ".jar";
				message[1] = fullFileName + message[5];
			}
		}

		// Only the last extension is dropped. A name whose only dot is at position 0, like ".war",
		// is kept whole and then fails the check below.
		index = fileName.lastIndexOf(".");
		if (index > 0)
			fileName = fileName.substring(0, index);
		// The base name may have at most 30 characters. Example: "C:\apps\myApp.war" gives [3]
		// "C:\apps" and [4] "myApp", and base "myApp" clears both [2] and [0].
		if (fileName.length() < 31) {
			message[2] = null;
		}
		// Unlike isValidFileName, this also rejects '.', '-', '&', '%' and blanks, so "my.app.war"
		// (base "my.app") fails.
		if (!Strings.hasStringAnyOf(fileName, ".-\"*?<|>&% ")) {
			message[0] = null;
		}
		return message;
	}

	/**
	 * DESCRIPTION
	 * <p>
	 * Extract file name
	 * 
	 * @return filename
	 */

	public static String getFileName(String fullFileName) {
		String fileName = fullFileName;
		int index = Math.max(fileName.lastIndexOf("\\"), fileName.lastIndexOf(File.separator));
		if (index > 0)
			fileName = fullFileName.substring(index + 1);
		return fileName;
	}

	/**
	 * DESCRIPTION
	 * <p>
	 * Folder Name Validation. Replaces / and separator characters by blanks and
	 * trims the result.
	 * 
	 * @returns validatedname
	 */
	public static String folderName(final String folderName) {
		String temp = folderName;
		// Inner separators also become blanks, so "/src/lib/" gives "src lib".
		temp = temp.replace('/', ' ');
		temp = temp.replace(File.separatorChar, ' ');

		// replace garbage at the folder string ends
		return temp.trim();
	}

	/**
	 * DESCRIPTION
	 * <p>
	 * Generate file name string with & % ^ replacements
	 * 
	 * @return file name
	 */
	public static String generateSaveFileName(final String name) {
		String temp = name;
		temp = temp.replace('&', '_');
		temp = temp.replace('%', '_');
		temp = temp.replace('^', '_');
		return temp;
	}

	public Files() {
		super();
	}

	/**
	 * DESCRIPTION
	 * <p>
	 * Recursively deletes and removes sub folders
	 * 
	 * @return void
	 */
	public static void deleteFolders(String mainfolder, String subfolder) {
		// Deletes a tree without recursion. Each pass lists the current folder and deletes plain
		// files until it meets a subfolder, then descends into it. An empty folder is deleted and
		// the walk restarts from the top. root is true only on the pass right after a restart, so
		// an empty folder found then is the top folder and the loop ends.
		boolean end = false;
		boolean root = true;
		File mainFolder = new File(mainfolder, subfolder);

		while (!end) {
			File[] allSrcLibFolderChildren = mainFolder.listFiles();
			if ((allSrcLibFolderChildren == null)
					|| (allSrcLibFolderChildren.length == 0)) {
				if (!mainFolder.delete())
					end = true;
				mainFolder = new File(mainfolder, subfolder);
				if (root == true)
					end = true; // its really the last subfolder and the loop can
								// end
				else
					root = true; // to eliminate first the last subfolders
			} else {
				root = false;
				for (int j = 0; j < allSrcLibFolderChildren.length; j++) {
					File tmp = new File(allSrcLibFolderChildren[j].toString());
					if (tmp.isDirectory()) {
						mainFolder = new File(
								allSrcLibFolderChildren[j].toString());
						break;
					} else {
						if (!allSrcLibFolderChildren[j].delete())
							end = true;
					}
				}
			} // else end
		}
	}

	/**
	 * DESCRIPTION
	 * <p>
	 * Copy all files from a foldre to another (all files in main directory)
	 * 
	 * @return void
	 */
	public static void copyFolders(String folderfrom, String folderto) {
		boolean end = false;
		boolean root = true;
		File fromFolder = new File(folderfrom);
		File toFolder = new File(folderto);
		toFolder.mkdirs();
		// Only direct children are copied. folderfrom must be an existing directory, since
		// listFiles returns null otherwise.
		File[] allSrcLibFolderChildren = fromFolder.listFiles();

		for (int j = 0; j < allSrcLibFolderChildren.length; j++) {
			try {
				// A failed copy is logged and the loop continues.
				copyFile(allSrcLibFolderChildren[j].toString(), folderto + "/"
						+ getFileName(allSrcLibFolderChildren[j].toString()));
			} catch (IOException e) {
				JavaPlugin.log(e);
			}
		}
	}
	
		
	/**
	 * DESCRIPTION
	 * <p>
	 * Search a string in all files with the given extensions in a folder and
	 * all its subfolders
	 * 	 
	 *  
	 * @return string match
	 */	
	public static String findTextinFile(File file, String[] extension,
			String searchString, boolean varDef) throws Exception {
		String foundString = null;
		if (file.isDirectory()) {
			String[] files = file.list();
			// Sorting fixes the depth-first order, and with it which match is returned,
			// independent of the file system's listing order.
			Arrays.sort(files);
			for (int i = 0; i < files.length; i++) {
				foundString = findTextinFile(new File(file, files[i]), extension,
						searchString, varDef);
				if (foundString != null)
					return foundString;
			}
			return foundString;
		} else {
			if (validFileEnding(file.getPath(), extension)) {
				foundString = checkForString(file, searchString, varDef);
				if (foundString != null)
					return foundString;
			}
		}
		return foundString;
	}
	
	public static String findVariableinBatFile(File file,
			String searchString, boolean caseSens,boolean all) throws Exception {
		String foundString = null;

		if (!file.isDirectory()) { // extract the bat file string starting
									// with searchstring
			foundString = checkForStringinBatFile(file, searchString, caseSens,all);
			if (foundString != null)
				return foundString;

		}
		return foundString;

	}
	

	/**
	 * DESCRIPTION
	 * <p>
	 * Check whether a path ends with one of the given extensions
	 * @return true found
	 */
	private static boolean validFileEnding(String path, String[] extension) {
		for (int i = 0; i < extension.length; i++) {
			if (path.endsWith(extension[i]))
				return true;
		}
		return false;
	}
	
	/**
	 * DESCRIPTION
	 * <p>
	 * Find a string in a file
	 * 
	 * @return string match
	 */

	private static String checkForString(File file, String searchString,
			boolean varDef) {
		String returnString = null;
		try {
			StringBuffer fileAsStringBuffer = new StringBuffer();
			BufferedReader bufferedReader = new BufferedReader(new FileReader(
					file));
			char charArray[] = new char[(int) file.length()];
			try {
				bufferedReader.read(charArray, 0, (int) file.length());
			} finally {
				bufferedReader.close();
			}
			fileAsStringBuffer.delete(0, fileAsStringBuffer.length());
			fileAsStringBuffer.append(charArray);
			int found = fileAsStringBuffer.toString().indexOf(searchString);
			if (found >= 0) {
				// The result runs from the match up to, but not including, the next ';'. With no
				// ';' after the match, substring throws, the exception is logged and null is
				// returned. Example: "int x = 5;" searched for "x" gives "x = 5".
				int foundend = fileAsStringBuffer.toString().indexOf(";",
						found);
				String tempString = fileAsStringBuffer.toString().substring(
						found, foundend);
				if (varDef) {
					if (tempString.indexOf("=") >= 0)
						returnString = tempString;
				} else
					returnString = tempString;
			}

		} catch (Exception e) {
			JavaPlugin.log(e);
		}
		return returnString;
	}
	
	/**
	 * DESCRIPTION
	 * <p>
	 * Find a string in a file line
	 * 
	 * @return string match
	 */
	private static String checkForStringinBatFile(File file, String searchString, boolean caseSens,boolean all) {
		String returnString = null;
		try {
			new StringBuffer();
			BufferedReader bufferedReader = new BufferedReader(new FileReader(
					file));
			String batLine = null;
			String upperCasebatLine = null;
			// Every line is scanned, so the last matching line wins. REM lines, in any case, are
			// skipped.
			while ((batLine = bufferedReader.readLine()) != null) {
				upperCasebatLine = batLine.trim().toUpperCase().trim();
				int found = (-1);
				int foundend = 0;

				if (upperCasebatLine.startsWith("REM")) {
				}

				else {
					if (caseSens)
						found = batLine.indexOf(searchString);
					else
						found = batLine.toUpperCase().lastIndexOf(searchString.toUpperCase());
					if (found >= 0) {
						foundend = batLine.toString().indexOf(";", found);
						if (!all)
							foundend = batLine.indexOf("\n", found);
						// readLine strips line terminators, so foundend is -1 whenever all is
						// false. Every branch returns the line from the match to its end.
						if (foundend >= 0 && !all) {
							returnString = batLine.substring(found, foundend);
						} else
							returnString = batLine.substring(found);
					}
				}

			}
		} catch (Exception e) {
			JavaPlugin.log(e);
		}
		return returnString;
	}
	
	/**
	 * DESCRIPTION
	 * <p>
	 * Find last line starting with a specified string in a file
	 * 
	 * @return string match
	 */ 
	public static String getStringinConfigFile(String fileName, String searchString, boolean caseSens,boolean all) {
		String returnString = "";
		// Returns "" when no line matches or the path is missing or a directory, since
		// doesFileExist uses isFile.
		if (doesFileExist(fileName))
		{
		 try {
			File file = new File(fileName);
			new StringBuffer();
			BufferedReader bufferedReader = new BufferedReader(new FileReader(
					file));
			String batLine = null;
			String upperCasebatLine = null;
			int lenString=searchString.length();
			while ((batLine = bufferedReader.readLine()) != null) {
				upperCasebatLine = batLine.trim().toUpperCase().trim();
				int found = (-1);
				int foundend = 0;

				if (upperCasebatLine.startsWith("#")) {
				}

				else if (batLine.length()>=lenString){
					// The prefix is compared against the untrimmed line, so leading blanks prevent
					// a match. The last matching line wins.
					if (caseSens)
						found = batLine.substring(0, lenString).compareTo(searchString);
						else
						{
							found = batLine.substring(0, lenString).compareToIgnoreCase(searchString);
						}
					
					if (found == 0) {
						returnString = batLine;
						if (!all)
						{
							// Example: line "port=8080" with prefix "port=" gives "8080". With all
							// set to true, the whole line is returned.
							returnString = batLine.substring(lenString);
							
						}
					}
				}
			}
		} catch (Exception e) {
			JavaPlugin.log(e);
		}
		}
		return returnString;
	}
	
	

	/**
	 * DESCRIPTION
	 * <p>
	 * Delete file
	 * 
	 * @return void
	 */
	public static void deleteFile(String file) {
		File filet = new File(file);
		filet.delete();

	}

	/**
	 * DESCRIPTION
	 * <p>
	 * Find all files in a folder and all its subfolders
	 * 
	 * @return paths of the files found
	 */
	public static String[] findFile(File dir, String extension)
			throws IOException {
		count = 0;
		for (int i = 0; i < filefound.length; i++)
			filefound[i] = null;
		fileLoop(dir, extension);
		return filefound;
	}

	public static void fileLoop(File dir, String extension) throws IOException {
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			String filename = files[i].getPath().toString();
			// Case-insensitive suffix test on the full path. A directory whose name matches is
			// recorded and is also descended into.
			if (Strings.endsWithIgnoreCase(filename, extension)) {
				filefound[count] = filename;
				count++;
			}
			if (files[i].isDirectory()) {
				fileLoop(files[i], extension);
			}
		}

	}

	
	public static String[] returnSubfolderOnly(String[] files, String rootdir){
		// Positions are kept and nulls stay null. files may have at most 1000 entries. Example:
		// rootdir "C:\proj" turns "C:\proj\a.java" into "\a.java".
		String[] fileout = new String[1000];
		int lenroot = rootdir.length();
		for (int i=0;i<files.length;i++)
		{
		if (files[i] != null) {
		fileout[i]= files[i].substring(lenroot);		
		}
		}
		return fileout;
	}
	
	
	
	/**
	 * DESCRIPTION
	 * <p>
	 * Copy file to a new location
	 * 
	 * @return void
	 */
	public static void copyFile(String from_name, String to_name)
			throws IOException {
		File from_file = new File(from_name);
		File to_file = new File(to_name);

		FileInputStream from = null;
		FileOutputStream to = null;
		try {
			try {
				from = new FileInputStream(from_file);
			} catch (FileNotFoundException e) {
				JavaPlugin.log(e);
				throw e;
			}
			try {
				// FileOutputStream truncates, so an existing target is overwritten from the start.
				if (!to_file.exists())
					to_file.createNewFile();
				to = new FileOutputStream(to_file);
			} catch (FileNotFoundException e) {
				JavaPlugin.log(e);
				throw e;
			} // Create output stream
			byte[] buffer = new byte[4096]; // A buffer to hold file contents
			int read; // How many chars read

			while ((read = from.read(buffer)) != -1)
				// Read until EOF
				to.write(buffer, 0, read); // Write
		} finally {
			if (from != null)
				try {
					from.close();
				} catch (IOException e) {
					JavaPlugin.log(e);
				}
			if (to != null)
				try {
					to.close();
				} catch (IOException e) {
					JavaPlugin.log(e);
				}
		}
	}
	
	/**
	 * DESCRIPTION
	 * <p>
	 * Read entire file into a string...
	 * 
	 * @return string with file content
	 */
	public static String readFile(String from_name)
			throws IOException {
		File from_file = new File(from_name);

		FileInputStream from = null;
		StringBuffer tempsbt = new StringBuffer();
		
		long len = from_file.length();
		// Sized by the file length in bytes and filled by repeated reads using the default charset.
		char[] buffer = new char[(int)len ]; // A buffer to hold file contents
		
		FileReader fr = new FileReader(from_file); //create a filereader
		int total = 0;
		int n;
		while (total < buffer.length
				&& (n = fr.read(buffer, total, buffer.length - total)) != -1)
			total += n;
		fr.close(); // close the Reader

		return (new String(buffer, 0, total));
	}

	/**
	 * DESCRIPTION
	 * <p>
	 * Write a string into a file...
	 * 
	 * @return void
	 */
	public static void writeFile(String to_name,	String outs) throws IOException {
		File to_file = new File(to_name);
		FileOutputStream to = null;
			to = new FileOutputStream(to_file);
			byte[] buffer = new byte[outs.length()]; 
			//convert string to byte array
			buffer =outs.getBytes();
			int read=buffer.length;
			to.write(buffer, 0, read);
			to.close(); 
	}

	/**
	 * DESCRIPTION
	 * <p>
	 * Check whether a file exists
	 * 
	 * @return true file exists
	 */

	public static boolean doesFileExist(String file) {
		File from_file = new File(file);
		return from_file.isFile();

	}

	/**
	 * DESCRIPTION
	 * <p>
	 * Check whether it is a Folder
	 * 
	 * @return true if it is a Folder
	 */

	public static boolean isFolder(String folder) {
		boolean exist = false;
		File tmp = new File(folder);
		if (tmp.isDirectory())
			exist = true;
		return exist;
	}
	
	  /**
	   * Reads the JAVA_HOME setting from the startup.bat in the given folder.
	   *  
	   * @param instFolder
	   * @return JavaHomeFolder
	   */
		public static String getJavaHomeInStartupBat(String instFolder)
		{
		String jHome=null;
		String chFolder=instFolder.replace('\\', '/');
		
		if (!chFolder.endsWith("/"))	
		{
			chFolder= chFolder + "/"; 	
		}
		
		if (doesFileExist(chFolder+"startup.bat"))
		{
		File batFile = new File(chFolder+"startup.bat");
		 try {
			jHome = Files.findVariableinBatFile(batFile,"SET JAVA_HOME", false,false);
		} catch (Exception e) {
			JavaPlugin.log(e);
		}
		// Example: "set JAVA_HOME=C:\jdk\" gives "C:/jdk". null is returned when there is no
		// startup.bat or no such line.
		if (jHome != null)	{
		//cut subtring after = sign
		jHome=jHome.substring(jHome.indexOf("=")+1).trim();
		if (jHome.length()>1)
		{
		//only correct \ to / - keep : and %
		jHome=jHome.replace('\\', '/');
		if (jHome.endsWith("/")) jHome=jHome.substring(0,jHome.length()-1);
		}
		}
		}
		return jHome;
		}



}
