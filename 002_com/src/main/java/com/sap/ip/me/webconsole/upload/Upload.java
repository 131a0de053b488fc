package com.sap.ip.me.webconsole.upload;

import com.sap.ip.me.webconsole.tables.Table;
import com.sap.ip.me.webconsole.util.MultipartRequestWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * This class implements all functions required to copy 
 * any major file from a temporary folder to its actual
 * destination on the web-server and rename it respectively.
 */
public class Upload {
	private static final Table TABLE = Table.getInstance();
	private String fileName;
	private String root;
	private FolderInfo fi;
	
	public Upload(HttpServletRequest req, String realPath) {
		fi = new FolderInfo(req, realPath);
	}

	/**
	 * Generates the destination-folder path according to the configuration.
	 * @param mpd
	 * @return destination-folder
	 */
	private String getUploadFolder(MultipartDecoder mpd) {
		String folder = "";
		String pathSeparator = FolderInfo.getPathSeparator();
		// Stores the pathname on the shared Table instance as a side effect, before the folder is
		// chosen.
		TABLE.inputPath = mpd.getParameter("pathname");
		String applType = mpd.getParameter("APPLTYPE");
		if (applType.equalsIgnoreCase("jvm")) {
			folder = subFolder(fi.getVmFolder(), mpd.getParameter("PROC").toLowerCase());
		}
		else if (applType.equalsIgnoreCase("addon")) {
			folder = fi.getAddOnsFolder();
		}
		else if (applType.equalsIgnoreCase("ssl")) {
			folder = subFolder(fi.getSslFolder(), mpd.getParameter("PROC").toLowerCase());
		}
		else if (applType.equalsIgnoreCase("framework")) {
			// For example, RUNTIME "JSP" and OS "WinCE" give framework/jsp/wince, matching the
			// tree FolderInfo creates.
			folder = subFolder(fi.getFrameworkFolder(), mpd.getParameter("RUNTIME").toLowerCase() + pathSeparator + mpd.getParameter("OS").toLowerCase());
		}
		else if (applType.equalsIgnoreCase("application")) {
			folder = subFolder(fi.getMeAppsFolder(), mpd.getParameter("RUNTIME").toLowerCase());			
		}
		else {
			throw new IllegalArgumentException("Unknown application type: " + applType);
		}
		return folder + pathSeparator;
	}

	/**
	 * Tells whether the target lies inside the base folder.
	 */
	private static boolean isInside(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The separator suffix keeps a sibling such as "/pub/vm2" from counting as inside
		// "/pub/vm"; the base itself counts as inside.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}

	/**
	 * Appends a sub-folder to a base folder, which must stay inside the base folder.
	 */
	private static String subFolder(String base, String child) {
		try {
			// Canonical paths resolve ".." and links, so a child such as "../ssl" is refused. base
			// ends with a separator, so plain concatenation gives the right path.
			if (isInside(new File(base), new File(base, child))) {
				return base + child;
			}
		}
		catch (IOException e) {
			// Both failure paths throw IllegalArgumentException, which execute reports as a
			// multipart parse failure.
			throw new IllegalArgumentException("Invalid folder name: " + child);
		}
		throw new IllegalArgumentException("Invalid folder name: " + child);
	}

	/**
	 * Moves a file.
	 * @param oldFile	
	 * @param newFile
	 * @throws IOException
	 */
	private void renameTo(File oldFile, File newFile) throws IOException {
		// Copies and then deletes the source instead of moving it, replacing any existing target.
		if (newFile.exists()) {
			newFile.delete();
		}
		FileInputStream fis = new FileInputStream(oldFile);
		FileOutputStream fos = new FileOutputStream(newFile);
		byte[] buf = new byte[1024];
		int i = 0;
		// Writes only the i bytes just read; a 2500-byte file goes in chunks of 1024, 1024 and
		// 452.
		while ((i=fis.read(buf)) != -1) {
		  fos.write(buf, 0, i);
		}
		fis.close();
		fos.close();
		oldFile.delete();
	}
	
	/**
	 * This method is called to manage the file-upload.
	 * It generates the new file-name, calculates the destination-
	 * folder and moves the file to the new location.
	 * @param req
	 * @param request
	 * @return MultipartDecoder mpd
	 */
	public MultipartDecoder execute(MultipartRequestWrapper req, HttpServletRequest request)  {
		String uploadFolder = "";
		String oldFileName = "";
		try {
			MultipartDecoder mpd = new MultipartDecoder(request);
			fileName = TABLE.createFileVersionName(mpd);
							
			uploadFolder = getUploadFolder(mpd);
							
			File newFile = new File(uploadFolder, fileName);				
			// Rejects a generated file name that leads out of the upload folder.
			if (!isInside(new File(uploadFolder), newFile)) {
				throw new IOException("Invalid file name: " + fileName);
			}
			oldFileName = mpd.getTempFile();
			File oldFile = new File(oldFileName);
							
			renameTo (oldFile, newFile);							
			return mpd;
		}
		catch (IOException ie) {
			System.err.println("Cannot copy files:");
			System.err.println("Old (tmp-) file: " + oldFileName);
			System.err.println("New file: " + fileName);
			System.err.println("Destination folder: " + uploadFolder);
			System.err.println(ie.getMessage());
		}
		catch (Exception e) {			
			System.err.println("Cannot parse multipart-request");
			System.err.println(e.getMessage());
		}
		// Any failure returns null, so callers must check before using the decoder.
		return null;
	}
}
