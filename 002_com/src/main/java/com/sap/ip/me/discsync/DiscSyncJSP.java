package com.sap.ip.me.discsync;

import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.Log;
import com.sap.ip.me.webconsole.events.eUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;

/**
 * This is the DiscSync "client" class. It reads/writes
 * data from/to disk.
 */

public class DiscSyncJSP {

        /**
         * Constant for the url file in the zip file.
         */
        public static final String URL_FILE_NAME = "url.txt";

        public static final String xbut_discsync_sync =
                "xbut_discsync.sync";

        public static final String xmsg_discsync_syncsuccessful =
                "xmsg_discsync.syncsuccessful";

        public static final String xmsg_discsync_syncerror =
                "xmsg_discsync.syncerror";

        public static final String xmsg_discsync_syncrunning =
                "xmsg_discsync.syncrunning";

        public static final String xmsg_JSP_SYNC_ERROR =
                "xmsg_JSP_SYNC_ERROR";

        public static final String xtit_discsync_title =
                "xtit_discsync.title";

        public static final String xmsg_JSP_FILEINPUTFIELDTEXT =
                "xmsg_JSP_FILEINPUTFIELDTEXT";

        public static final String xmsg_JSP_SYNC_SUCCESS =
                "xmsg_JSP_SYNC_SUCCESS";

        public static final String xfld_discsync_syncfile =
                "xfld_discsync.syncfile";

	public static final String ymsg_JSP_ERROR_FILL_OUT_ALL_FIE = 
	        "ymsg_JSP_ERROR_FILL_OUT_ALL_FIE";          

         public static final String xbut_JSP_SYNC =
                "xbut_JSP_SYNC";
                
	public static final String xfld_UserName = "USER";

	public static final String xfld_PASSWORD = "PWD";

	public static final String LANGUAGE = "LANGUAGE";
                
	public static final String CLIENT = "CLIENT";   
        
	/**
	 * Consts for the file which results from the sync process. 
	 */
	public static final String OUTZIPFILENAME = "out.zip";
	public static final String INZIPFILENAME = "in.zip";
	public static final String DISKFILESUFFIX = "sync";
	public static final String READFROMDISKPRAEFIX = "outbound";
	public static final String WRITETODISKPRAEFIX = "inbound";
        
	/**
	 * The sync URL, read from the url file inside the zip file.
	 */
	private String syncUrl = "";

	/**
	 * Data set by setData.
	 */
	private String data = "data from class DiscSyncJsp";

	/**
	 * User name.
	 */
	private String user = "";

	/**
	 * Password.
	 */
	private String password = "";

	/**
	 * Client number.
	 */
	private String client = "";

	/**
	 * Language.
	 */
	private String language = "";
        
        /**
         * request
         */
	private HttpServletRequest request = null;

	/**
	 * Main entry method. FOR TEST PURPOSES ONLY!
	 *
	 * @param args Commandline arguments
	 */

	public static void main(String[] args) {

		DiscSyncJSP discSyncJSP = new DiscSyncJSP();
		discSyncJSP.process("D:\\sge\\MobileEngine\\ExampleForSyncStructure\\test\\out.zip","User","Password","Cient","Language",null);
	}

	/**
	 * Returns the sync URL string for the given request.
	 * @param request the servlet request
	 */
	public String getData(HttpServletRequest request) {
		return this.createUrlString(request);
	}

	/**
	 * Sets the data.
	 * @param s the data
	 */
	public void setData(String s) {
		data = s;
	}

	/**
	 * Processes the specified file.
	 *
	 * @param pathnameOutboundfZipFile Path and name of the file to process.
	 * @param password Password, which comes from the GUI.
	 *
	 * @return 0=Ok, number of errors
	 */
	public int process(String pathnameOutboundfZipFile, String user, String password,
					String client, String language, HttpServletRequest request) {

		this.user = user;
		this.password = password;
		this.client = client;
		this.language = language;
		this.request = request;
		
		return doProcess(pathnameOutboundfZipFile);
	}

	/**
	 * Processes the specified file.
	 * Here not user and password are passed => take this values from properties.
	 *
	 * @param pathnameOutboundfZipFile Path and name of the file to process.
	 *
	 * @return 0=Ok, number of errors
	 */
	public int process(String pathnameOutboundfZipFile, HttpServletRequest request) {

		this.request = request;
		user = getUserProp();
		password = getPasswordProp();
		client = getClientProp();
		language = getLanguageProp();
		return doProcess(pathnameOutboundfZipFile);
	}

	/**
	 * Processes the specified zip file.
	 * Each file entry is read and processed.
	 *
	 * This method is called twice. First for the url content, then for the
	 * files content, whose sync results are written to the inbound zip file.
	 *
	 * @return the number of errors
	 */
	public int processZipFile(String readFromDiskFileName, boolean readSyncUrl) {

		int numberErrors = 0;

		File writeToDiskFile = new File(computeWriteToDiskFileName(readFromDiskFileName));
		File readFromDiskFile = new File(readFromDiskFileName);

		ZipFile readFromDiskZipFile = null;      
		ZipOutputStream writeToDiskZipStream = null;

		try {
			readFromDiskZipFile = new ZipFile(readFromDiskFile);

			if (!readSyncUrl) {
				writeToDiskZipStream = new ZipOutputStream(new FileOutputStream(writeToDiskFile));
			}

			// iterate over all relevant entries of zip file and process them
			Enumeration addonFileEntries = readFromDiskZipFile.entries();
			while (addonFileEntries.hasMoreElements()) {

				// read entry
				ZipEntry addonFileEntry = (ZipEntry) addonFileEntries.nextElement();
				if (addonFileEntry.isDirectory()) {
					continue;
				}

				// process entry (i.e. the sync content)
				numberErrors += processZipFileEntry(readFromDiskZipFile,addonFileEntry,writeToDiskZipStream, readSyncUrl);
			}
			if (!readSyncUrl) {
				writeToDiskZipStream.close();
			}
		}
		catch(IOException ioex) {
			numberErrors++;
		}
		finally {
			if (readFromDiskZipFile != null) {
				try {
					readFromDiskZipFile.close();
				}
				catch(IOException ioex) {
				}
			}
		}

		return numberErrors;
	}

	/**
	 * Performs the http stuff.
	 *
	 * @param outboundFileName read the data, which should be sent
	 * @param inboundFileName write the sync result
	 */
	public int exchangeData(String outboundFileName, String inboundFileName, HttpServletRequest request) {
		try {
			IOUtils.httpPost(createUrlString(request), outboundFileName, inboundFileName, true);
			return 0; // successful if no error occurred
		}
		catch (HttpConnectionException e) {
			Log.logException(50, e, true);
			return 1;
		}
	}

	/**
	 * Performs the http stuff.
	 * 
	 *
	 * @param outboundFileName read the data, which should be sent
	 * @param inboundFileName write the sync result
	 */
	public int exchangeData(InputStream outboundFileName, 
							OutputStream inboundFileName, 
							int outboundFileLength, 
							HttpServletRequest request) {
		try {                 
			IOUtils.httpPost(createUrlString(request),
							 outboundFileLength,
							 outboundFileName,
							 inboundFileName);
			return 0; // successful if no error occurred
		}
		catch (HttpConnectionException e) {
			Log.logException(50, e, true);
			return 1;
		}
	}       

	/**
	 * Copies the read data directly to the output stream (test replacement for exchangeData).
	 * 
	 *
	 * @param readFromDiskEntryStream read the data, which should be sent
	 * @param writeToDiskZipStream write the sync result
	 */
	public int exchangeDataTest(InputStream readFromDiskEntryStream, 
								OutputStream writeToDiskZipStream, 
								int outboundFileLength, 
								HttpServletRequest request) throws IOException {

		byte[] buffer = new byte[1024];
		int read = 0;

		while ((read = readFromDiskEntryStream.read(buffer)) != -1) {
			writeToDiskZipStream.write(buffer,  0, read);
		}

		return 0; // successful if no error occurred
	}

	/**
	 * Zips the files of a directory into the given zip file.
	 */
	public void zipDirectory(String dir, String zipfile)
	throws IOException, IllegalArgumentException {

		File d = new File(dir);
		if (!d.isDirectory())
			throw new IllegalArgumentException("Compress: not a directory: "  + dir);

		String[] entries = d.list();
		byte[] buffer = new byte[8192];
		int bytesRead;

		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipfile));

		for (int i = 0; i < entries.length; ++i) {
			File f = new File(d, entries[i]);
			if (f.isDirectory()) continue;                           
			FileInputStream in = new FileInputStream(f);
			ZipEntry entry = new ZipEntry(f.getPath());
			out.putNextEntry(entry);
			while ((bytesRead = in.read(buffer)) != -1)
				out.write(buffer, 0, bytesRead);
			in.close();
		}
		out.close();
	}               

	/**
	 * Zips the files of a directory into the given stream and closes it.
	 */
	public void zipFile(String dir, ZipOutputStream out)
	throws IOException, IllegalArgumentException {

		File d = new File(dir);
		if (!d.isDirectory())
			throw new IllegalArgumentException("Compress: not a directory: "  + dir);

		String[] entries = d.list();
		byte[] buffer = new byte[8192];
		int bytesRead;

		for (int i = 0; i < entries.length; ++i) {
			File f = new File(d, entries[i]);
			if (f.isDirectory()) continue;                           
			FileInputStream in = new FileInputStream(f);
			ZipEntry entry = new ZipEntry(f.getPath());
			out.putNextEntry(entry);
			while ((bytesRead = in.read(buffer)) != -1)
				out.write(buffer, 0, bytesRead);
			in.close();
		}
		out.close();
	}                    

	/**
	 * Looks for user property value.
	 *
	 * @return USER
	 */
	private String getUserProp() {
		Properties applicationProperties = eUtils.createApplicationProperties(request, "").getProperties();
		return applicationProperties.getProperty("jco.client.user");
	}

	/**
	 * Looks for password property value.
	 *
	 * @return PASSWORD
	 */
	private String getPasswordProp() {
		Properties applicationProperties = eUtils.createApplicationProperties(request, "").getProperties();
		return applicationProperties.getProperty("jco.client.passwd");
	}

	/**
	 * Looks for client number property value.
	 *
	 * @return CLIENT
	 */
	private String getClientProp() {
		Properties applicationProperties = eUtils.createApplicationProperties(request, "").getProperties();
		return applicationProperties.getProperty("jco.client.client");
	}

	/**
	 * Looks for language property value.
	 *
	 * @return LANGUAGE
	 */
	private String getLanguageProp() {
		Properties applicationProperties = eUtils.createApplicationProperties(request, "").getProperties();
		return applicationProperties.getProperty("jco.client.lang");
	}

	/**
	 * Starts the synchronization process.
	 *
	 * @param pathnameOutboundfZipFile Path and name of the file to process.
	 *
	 * @return 0=Ok, number of errors
	 */
	private int doProcess(String pathnameOutboundfZipFile) {

		int errors = 0;

		// read the url and write it to the sync url
		errors += processZipFile(pathnameOutboundfZipFile, true);

		// read file content, extract its info, and write it to the sync file
		errors += processZipFile(pathnameOutboundfZipFile, false);

		return errors;
	}

	/**
	 * Determines the name for the write-to-disk file.
	 * This is the (zip-)file to which the synchronization
	 * data is streamed to (by the http response from the sync server).
	 *
	 * A trailing "out.zip" in the read-from-disk file name is replaced by "in.zip".
	 *
	 * @param  outboundFileName the read-from-disk file name
	 *  @return a non-null name for the sync file
	 */
	private String computeWriteToDiskFileName(String outboundFileName)
	{
		// create an empty sync file name
		String inFileName = null;

		// check input string
		if (outboundFileName == null) {
			return OUTZIPFILENAME;
		}
		if (outboundFileName.length() == 0) {
			return OUTZIPFILENAME;
		}

		// search for the zip name "out.zip" and set the inbound file name
		int pos = outboundFileName.lastIndexOf(OUTZIPFILENAME);
		if (pos < 0) {
			return OUTZIPFILENAME;
		}
		inFileName = outboundFileName.substring(0, outboundFileName.length() - OUTZIPFILENAME.length());
		inFileName = inFileName + INZIPFILENAME;

		return inFileName;
	}

	/**
	 * Determines the entry name for the write-to-disk file.
	 *
	 * The first "outbound" in the read-from-disk entry name is replaced
	 * by "inbound". If there is none, an empty name is returned.
	 *
	 * @param  readFromDiskEntryName the read-from-disk entry name
	 *  @return a non-null name for the sync entry
	 */
	private String computeWriteToDiskFileEntryName(String readFromDiskEntryName)
	{
		// create an empty sync file name
		String readToDiskEntryName = null;

		// check input string
		if (readFromDiskEntryName == null) {
			return "";
		}
		if (readFromDiskEntryName.length() == 0) {
			return "";
		}

		// search for the read from disk name "outbound" and set the read to disk file name with "inbound"
		int pos = readFromDiskEntryName.indexOf(READFROMDISKPRAEFIX);
		if (pos < 0) {
			return "";
		}
		readToDiskEntryName = readFromDiskEntryName.substring(0,pos);
		readToDiskEntryName = readToDiskEntryName + WRITETODISKPRAEFIX;
		readToDiskEntryName = readToDiskEntryName + readFromDiskEntryName.substring(pos+READFROMDISKPRAEFIX.length(), readFromDiskEntryName.length());

		return readToDiskEntryName;
	}                

	/**
	 * Creates the sync URL string: the sync url followed by the
	 * ~login, ~password, ~client and ~language parameters.
	 *
	 * @return URL, or an empty string if there is no request
	 */
	private String createUrlString(HttpServletRequest request) {
		if (request == null) {
			return "";
		}

		StringBuffer url = new StringBuffer();
		url.append(syncUrl);

		if (user != null && user.length() > 0) {
			url.append("~login=").append(user.trim()).append('&');
		}

		if (password != null && password.length() > 0 && (!password.equalsIgnoreCase(" ") && !password.equalsIgnoreCase(""))) {
			url.append("~password=").append(password.trim()).append('&');
		}

		if (client != null && client.length() > 0) {
			url.append("~client=").append(client.trim()).append('&');
		}

		if (language != null && language.length() > 0) {
			url.append("~language=").append(language.trim()).append('&');
		}

		return url.toString();
	}

	/**
	 * Creates the sync URL string for the local host on port 8080
	 * with the ~login, ~password, ~client, ~language and ~sysid parameters.
	 *
	 * @return URL, or an empty string if there is no request
	 */
	private String createUrlStringOld(HttpServletRequest request) {
		if (request == null) {
			return "";
		}

		StringBuffer url = new StringBuffer();
		String serviceName = "/meSync/servlet/meSync";

		StringBuffer serverName = new StringBuffer("http://");
		try {
			serverName.append(InetAddress.getLocalHost().getHostName());
		}
		catch (Exception e) {

			System.err.println("Cannot resolve hostname");
			System.err.println(e.getMessage());
		}

		url.append(serverName).append(":").append("8080");

		url.append(serviceName);

		if (user != null && user.length() > 0) {
			url.append("?~login=").append(user.trim()).append('&');
		}

		if (password != null && password.length() > 0 && (!password.equalsIgnoreCase(" ") && !password.equalsIgnoreCase(""))) {
			url.append("~password=").append(password.trim()).append('&');
		}

		if (client != null && client.length() > 0) {
			url.append("~client=").append(client.trim()).append('&');
		}

		if (language != null && language.length() > 0) {
			url.append("~language=").append(language.trim()).append('&');
		}
		url.append("~sysid=").append("u6b").append('&');

		return url.toString();
	}

	/**
	 * Unzips the zip-file into the current directory.
	 */
	private void extract(String zipFileName) {

		File zipFile = new File(zipFileName);
		try {
			ZipFile zip = new ZipFile(zipFile);

			Enumeration addonFileEntries = zip.entries();
			while (addonFileEntries.hasMoreElements()) {

				// read entry
				ZipEntry addonFileEntry = (ZipEntry) addonFileEntries.nextElement();
				if (addonFileEntry.isDirectory()) {
					continue;
				}
				// extract file
				extractFileFromZip(zipFileName, addonFileEntry.getName());
			}

		}
		catch(IOException ioex) {
		}
	}

	/**
	 * Extracts the given entry of the zip file into a file of the same name.
	 */
	private void extractFileFromZip(String zipName, String entryName) throws IOException {

		ZipFile zip = new ZipFile(zipName);
		System.out.println(zipName + " opened.");
		try {
			ZipEntry entry = zip.getEntry(entryName);
			if (entry != null) {
				InputStream entryStream = zip.getInputStream(entry);
				try {
					FileOutputStream file = new FileOutputStream(entry.getName());
					try {
						byte[] buffer = new byte[1024];
						int read;
						while ((read = entryStream.read(buffer))!=-1) {
							file.write(buffer,0,read);
						}
						System.out.println(entry.getName() + " extracted.");
					}
					finally {
						file.close();
					}
				}
				finally {
					entryStream.close();
				}
			}
			else {
				System.out.println(entryName + " not found.");
			}
		}
		finally {
			zip.close();
			System.out.println(zipName + " closed.");
		}
	}

	/**
	 * Reads the url property from the entry which contains the url
	 * of the sync server.
	 * 
	 *
	 * @param readFromDiskZipFile the zip file, which contains the url entry
	 * @param readFromDiskZipEntry the entry, which contains the url
	 *
	 * @return no of errors which occurred while reading the url
	 */
	private int readUrlFile(ZipFile readFromDiskZipFile, ZipEntry readFromDiskZipEntry) {

		int errors = 0;
		try {
			InputStream readFromDiskEntryStream = readFromDiskZipFile.getInputStream(readFromDiskZipEntry);

			byte[] buffer = new byte[1024];

			// read the content of the entry (should be less than 1 kb) 
			int bytesRead = readFromDiskEntryStream.read(buffer);

			// take the url if something was read
			if (bytesRead <= 0) {
				System.out.println(URL_FILE_NAME + " size is zero.");
				System.err.println(URL_FILE_NAME + " size is zero.");
				errors++;         
			}
			else {
				this.syncUrl = new String(buffer).trim();
			}
		}
		catch(IOException ioex) {
			System.out.println(URL_FILE_NAME + " missing.");
			System.err.println(URL_FILE_NAME + " missing.");
			errors++;         
		}
		return errors;
	}                

	/**
	 * Processes the specified zip entry.
	 * When reading the sync url, the url entry is read.
	 * Otherwise each "outbound" entry is sent to the sync server and the
	 * response is written to a corresponding "inbound" entry.
	 *
	 * @return the number of errors
	 */
	private int processZipFileEntry(ZipFile readFromDiskZipFile, ZipEntry readFromDiskZipEntry, ZipOutputStream writeToDiskZipStream, boolean readSyncUrl) throws IOException {

		int errorCode = 0;
		try {
			if (readFromDiskZipEntry != null) {

				// get source file entry name
				String readFromDiskEntryName = readFromDiskZipEntry.getName().replace('/', File.separatorChar);
				String writeToDiskEntryName = computeWriteToDiskFileEntryName(readFromDiskEntryName);

				if (readSyncUrl) {
					// read the url if it is the url file
					if (readFromDiskEntryName != null && readFromDiskEntryName.endsWith(URL_FILE_NAME)) {
						errorCode += readUrlFile(readFromDiskZipFile, readFromDiskZipEntry);
					}
				}
				else {               

					if (writeToDiskEntryName.length() > 0) {
						// create new entry for write zip stream
						ZipEntry entryOut = new ZipEntry(writeToDiskEntryName);
						writeToDiskZipStream.putNextEntry(entryOut);

							// start the proxy logic here ...
						InputStream readFromDiskEntryStream = readFromDiskZipFile.getInputStream(readFromDiskZipEntry);
						errorCode = exchangeData(readFromDiskEntryStream, 
												 writeToDiskZipStream, 
												 (int)readFromDiskZipEntry.getSize(), 
												 this.request);
						// end proxy logic

						readFromDiskEntryStream.close();
					}
				}
			}
		}
		catch(IOException ioex) {
			errorCode++;
		}

		return errorCode;
	}

	/**
	 * Gets the output stream for appending new entry.
	 * The existing zip file is moved to c:\tempOut.zip and its entries are
	 * copied into a new zip file at the original location.
	 * 
	 * @return zipOutputStream to be used for appending new entry.
	 */
	private ZipOutputStream getZipOutputStreamForAppend(File file) throws IOException {

		if (file.exists()) {
			ZipInputStream zipInputStream = null;
			ZipOutputStream zipOutputStream = null;
			String tmpZipFilePath = "c:" + File.separator + "tempOut.zip";
			File tmpZipFile = new File(tmpZipFilePath);
			File zipFile = new File(file.getAbsolutePath());
			zipFile.renameTo(tmpZipFile);

			ZipEntry nextEntry = null;
			try {
				/* create streams */
				zipInputStream = new ZipInputStream(new FileInputStream(tmpZipFile.getAbsolutePath()));
				zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile.getAbsolutePath()));

				while ((nextEntry = zipInputStream.getNextEntry()) != null) {

					ZipEntry outboundEntry = new ZipEntry(nextEntry.getName());
					zipOutputStream.putNextEntry(outboundEntry);

					int bytesRead = 0;
					byte[] buffer = new byte[8192];

					while ((bytesRead = zipInputStream.read(buffer)) != -1) {
						zipOutputStream.write(buffer, 0, bytesRead);
					}
					zipOutputStream.closeEntry();
					/* close entry */
					zipInputStream.closeEntry();               
				}
				return zipOutputStream;
			}                           
			finally {
				if (zipInputStream != null) {
					zipInputStream.close();
				}
				if (tmpZipFile.exists()) {
					tmpZipFile.delete();                                            
				}
			}
		}
		else {
			File zipFile = new File(file.getAbsolutePath());
			return new ZipOutputStream(new FileOutputStream(zipFile));
		}
	}  

}
