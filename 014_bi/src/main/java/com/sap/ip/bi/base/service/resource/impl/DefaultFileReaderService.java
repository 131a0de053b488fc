/*
 * Serves file content, existence checks and sorted directory listings from the local file system,
 * and mime files resolved beneath a root path fixed when the shared instance is created. The
 * static init methods install one DefaultFileReaderService under MONITOR_LOCK, and only while no
 * instance is registered; the no-argument variant derives the root via getPrivatePath, which
 * yields a WebContent directory next to the class's classpath location or null. The mime methods
 * join root, application and mime name with getCompleteString and then reuse the plain file
 * methods, and all of them except getMimeFileNames throw UnsupportedOperationException while the
 * root is null. Class-relative lookups go through Class.getResourceAsStream instead.
 */
package com.sap.ip.bi.base.service.resource.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.resource.FileReaderService;
import com.sap.ip.bi.base.service.resource.IFileReader;
import com.sap.ip.bi.util.FileUtils;
import com.sap.ip.bi.util.StreamUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultFileReaderService extends FileReaderService implements IFileReader {

	/**
	 * Root directory that mime names are resolved against; null means the mime lookups are
	 * unavailable.
	 */
	protected String privatePath;

	// constructor is protected for overriding class!
	public static void init(String path) {
		// Checked and set inside the lock so concurrent callers create at most one instance; a
		// later call leaves the existing instance and its path untouched.
		synchronized (MONITOR_LOCK) {
			if (getInstance() == null) {
				setInstance(new DefaultFileReaderService(path));
			}
		}
	}

	// constructor is protected for overriding class!
	public static void init() {
		// The path is computed before taking the lock, so this file system probing runs even when
		// an instance already exists.
		String path = getPrivatePath();
		synchronized (MONITOR_LOCK) {
			if (getInstance() == null) {
				setInstance(new DefaultFileReaderService(path));
			}
		}
	}

	/**
	 * Derives the root from where this class was loaded. It takes the directory holding the class
	 * tree or the jar, adds WebContent and canonicalizes the result. It returns null for other URL
	 * protocols, when that directory is missing or unreadable, or when canonicalization fails.
	 */
	protected static String getPrivatePath() {
		String path = null;
		final Class c = DefaultFileReaderService.class;
		String myResourceName = c.getName().replace('.', '/') + ".class";
		URL myUrl = c.getClassLoader().getResource(myResourceName);
		String myUrlProtocol = myUrl.getProtocol();

		if ("jar".equals(myUrlProtocol) || "file".equals(myUrlProtocol)) {
			try {
				// Decoding turns escapes such as %20 back into characters; if UTF-8 were
				// unsupported the raw URL file part is used instead.
				path = URLDecoder.decode(myUrl.getFile(), "UTF-8");
			} catch (UnsupportedEncodingException uee) {
			}
			if (path == null) {
				path = myUrl.getFile();
			}
			// remove name of class from path
			path = path.substring(0, path.length() - myResourceName.length() - 1);
			// remove jar: from path
			if (path.startsWith("jar:")) {
				path = path.substring(4);
			}
			// remove file: from path
			if (path.startsWith("file:")) {
				path = path.substring(5);
			}
			// normalize separators to '/'
			if (File.separatorChar != '/') {
				path = path.replace(File.separatorChar, '/');
			}

			// a dos system has a : in front of /
			if ((path.contains(":") && path.startsWith("/")) && !path.startsWith("//")) {
				// Turns /C:/dir into C:/dir, while a path starting with // keeps both slashes.
				path = path.substring(1);
			}

			// For a jar URL the file part looks like
			// file:/opt/lib/a.jar!/com/.../DefaultFileReaderService.class; cutting the class name
			// and the character before it left /opt/lib/a.jar!, and cutting at the last '/' gives
			// /opt/lib. For a file URL the earlier cut already left the classes directory, so this
			// step is skipped.
			if ("jar".equals(myUrlProtocol)) {
				// cut jar name
				int index = path.lastIndexOf('/');
				if (index > 0) {
					path = path.substring(0, index);
				} else {
					// set it to empty path, in case it is all in jar => /jarpath
					path = "";
				}
			}
			// check for WebContent
			File file = new File(path + "/" + "WebContent");
			// Only an existing readable WebContent directory is accepted; anything else makes the
			// path null, which disables the mime methods.
			if (file.isDirectory() && file.exists() && file.canRead()) {
				try {
					path = file.getCanonicalPath();
				} catch (IOException e) {
					path = null;
				}
			} else {
				path = null;
			}
		}
		return path;
	}
	protected DefaultFileReaderService() {
		privatePath = null;
	}

	protected DefaultFileReaderService(String urPath) {
		privatePath = urPath;
	}

	/**
	 * Reads a whole file into one array. It returns null when the file cannot be opened, and wraps
	 * other I/O failures, including one while closing, in BIBaseRuntimeException.
	 */
	public byte[] getFileContent(String fullPathAndFileName) {
		byte[] content = null;
		RandomAccessFile randomAccessFile = null;

		try {

			// open the given file read-only
			randomAccessFile = new RandomAccessFile(fullPathAndFileName, "r");

			// check the size of the file
			if (randomAccessFile.length() > Integer.MAX_VALUE) {
				// the file is too large to be read at once
				// as the byte array size must not be > Integer.MAX_VALUE
				throw new BIBaseRuntimeException(DefaultFileReaderService.class, "DefaultFileReaderService_0001", new Object[] { fullPathAndFileName, Integer.toString(Integer.MAX_VALUE) });
			} // if

			// create the byte array based on the file's size
			content = new byte[(int) randomAccessFile.length()];

			// read the file's content into the byte array
			randomAccessFile.read(content);

		} catch (FileNotFoundException fnfe) {
			// if the given file was not found do nothing
		} catch (IOException ioe) {
			// something went wrong while reading the file
			throw new BIBaseRuntimeException(DefaultFileReaderService.class, "DefaultFileReaderService_0002", new Object[] { fullPathAndFileName }, ioe);
		} finally {
			if (randomAccessFile != null) {
				// close the RandomAccessFile eventually
				try {
					randomAccessFile.close();
				} catch (IOException ioe) {
					// something went wrong while closing the file
					throw new BIBaseRuntimeException(DefaultFileReaderService.class, "DefaultFileReaderService_0002", new Object[] { fullPathAndFileName }, ioe);
				}
			} // if
		}
		return content;
	}

	public boolean existsFile(String fullPathAndFileName) {
		File file = new File(fullPathAndFileName);
		// isFile is false both for directories and for paths that do not exist, so either case
		// gives false.
		final boolean existsFile = file.isFile();
		return existsFile;
	}

	public boolean existsFolder(String fullPath) {
		File folder = new File(fullPath);
		final boolean existsFolder = folder.isDirectory();
		return existsFolder;
	}

	/**
	 * Returns only plain files, sorted by name in natural String order, or null when the path is
	 * not a directory; an empty directory gives an empty array.
	 */
	public String[] getFileNames(String fullPath) {
		File folder = new File(fullPath);
		String[] fileNames = null;

		if (folder.isDirectory()) {
			List<String> fileList = new ArrayList<String>();
			File[] files = folder.listFiles();

			for (File file : files) {
				if (file.isFile()) {
					// it's a file, not a directory
					String name = file.getName();
					fileList.add(name);
				}
			}

			Collections.sort(fileList);

			fileNames = new String[fileList.size()];
			fileNames = fileList.toArray(fileNames);
		}

		return fileNames;
	}

	/**
	 * Mirrors getFileNames but keeps subdirectory names instead of file names.
	 */
	public String[] getFolderNames(String fullPath) {
		File folder = new File(fullPath);
		String[] folderNames = null;

		if (folder.isDirectory()) {
			List<String> folderList = new ArrayList<String>();
			File[] files = folder.listFiles();

			for (File file : files) {
				if (file.isDirectory()) {
					// it's a directory, not a file
					String name = file.getName();
					folderList.add(name);
				}
			}

			Collections.sort(folderList);

			folderNames = new String[folderList.size()];
			folderNames = folderList.toArray(folderNames);
		}

		return folderNames;
	}

	@Override
	public byte[] getFileContent(Class classForReading, String fileName) {
		final InputStream inputStream;
		inputStream = classForReading.getResourceAsStream(fileName);
		if (inputStream == null) {
			return null;
		}
		final byte[] content;
		try {
			content = StreamUtils.readInputStream(inputStream);
		} catch (IOException ioe) {
			throw new BIBaseRuntimeException(DefaultFileReaderService.class, "DefaultFileReaderService_0001", new Object[] { fileName, classForReading.getName() }, ioe);
		}
		return content;
	}

	@Override
	public boolean existsFile(Class classForReading, String fileName) {
		final InputStream inputStream;
		inputStream = classForReading.getResourceAsStream(fileName);
		return (inputStream != null);
	}

	@Override
	public boolean existsMime(String applicationName, String mimeName) {
		// Every mime lookup below depends on privatePath, so a service created without a
		// WebContent root refuses it.
		if (privatePath == null) {
			throw new UnsupportedOperationException("not implemented");
		}
		return existsFile(getCompleteString(privatePath, applicationName, mimeName));
	}

	@Override
	public byte[] getMimeContent(String applicationName, String mimeName) {
		if (privatePath == null) {
			throw new UnsupportedOperationException("not implemented");
		}
		byte[] content = null;
		final String fileName = getCompleteString(privatePath, applicationName, mimeName);
		FileInputStream fi = null;
		try {
			fi = new FileInputStream(fileName);
		} catch (FileNotFoundException e) {
			throw new BIBaseRuntimeException(e);
		}

		if (fi != null) {
			try {
				try {
					content = new byte[fi.available()];
				} catch (IOException e) {
					throw new BIBaseRuntimeException(e);
				}
				try {
					fi.read(content);
				} catch (IOException e) {
					throw new BIBaseRuntimeException(e);
				}
			} finally {
				// Closing in finally releases the stream even when sizing or reading throws.
				try {
					fi.close();
				} catch (IOException e) {
					// the stream is dropped anyway
				}
			}
		}
		return content;
	}

	@Override
	public boolean existsMimeFolder(String applicationName, String mimePath) {
		if (privatePath == null) {
			throw new UnsupportedOperationException("not implemented");
		}
		return existsFolder(getCompleteString(privatePath, applicationName, mimePath));
	}

	@Override
	public String[] getMimeFileNames(String applicationName, String mimePath) {
		String[] fileNames = null;
		final String path;
		path = getCompleteString(privatePath, applicationName, mimePath);
		fileNames = getFileNames(path);
		return fileNames;
	}

	/**
	 * Joins root, application and file name with '/', using the values
	 * FileUtils.canonicalizeFileName returns. A null or empty root or application is left out
	 * together with its slash. The leading separator of an absolute root, which
	 * canonicalizeFileName cuts, is kept as '/'.
	 */
	protected String getCompleteString(String root, String applicationName, String mimeFile) {
		final String folder = FileUtils.canonicalizeFileName(root);

		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(DefaultFileReaderService.class,6);
		if ((folder != null) && (folder.length() > 0)) {
			// The raw root is checked because the canonicalized folder lacks the leading
			// separator; root /srv/WebContent with application app and file a.css thus gives
			// /srv/WebContent/app/a.css when canonicalization changes nothing else.
			if ((root.charAt(0) == '/') || (root.charAt(0) == '\\')) {
				buffer.append("/");
			}
			buffer.append(folder);
			buffer.append("/");	// always '/' not File.separatorChar);
		}
		buffer.append(getCompleteString(applicationName, mimeFile));
		// The builder is not used again after resolveAndRelease produces the string.
		final String staticMimeUrl = buffer.resolveAndRelease();
		return staticMimeUrl;
	}
	
	/**
	 * Joins application and file name with '/', dropping the application and its slash when it
	 * canonicalizes to null or empty, so an empty application with a.css gives just a.css.
	 */
	protected String getCompleteString(String applicationName, String mimeFile) {
		final String application = FileUtils.canonicalizeFileName(applicationName);
		final String fileName = FileUtils.canonicalizeFileName(mimeFile);
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(DefaultFileReaderService.class,6);
		if ((application != null) && (application.length() > 0)) {
			buffer.append(application);
			buffer.append("/");	// always '/' not File.separatorChar);
		}
		buffer.append(fileName);
		final String staticMimeUrl = buffer.resolveAndRelease();
		return staticMimeUrl;
	}

	@Override
	public String[] getMimeFolderNames(String applicationName, String mimePath) {
		if (privatePath == null) {
			throw new UnsupportedOperationException("not implemented");
		}
		String[] folderNames = null;
		final String path = getCompleteString(privatePath, applicationName, mimePath);
		folderNames = getFolderNames(path);
		return folderNames;
	}

	@Override
	public String getMimeRootPath() {
		return "";
	}

	@Override
	public String getUrMimeRootPath() {
		return "";
	}

	/**
	 * Opens the mime file with the platform default charset; the caller owns the returned Reader
	 * and must close it, and a missing file raises BIBaseRuntimeException.
	 */
	public Reader getReader(String applicationName, String mimePath) {
		if (privatePath == null) {
			throw new UnsupportedOperationException("not implemented");
		}
		final String fileName = getCompleteString(privatePath, applicationName, mimePath);
		FileInputStream fi = null;
		try {
			fi = new FileInputStream(fileName);
		} catch (FileNotFoundException e) {
			throw new BIBaseRuntimeException(e);
		}
		final Reader r = new InputStreamReader(fi);
		return r;
	}
}
