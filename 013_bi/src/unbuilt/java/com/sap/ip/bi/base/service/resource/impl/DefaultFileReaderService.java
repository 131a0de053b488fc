/*
 * Reads files and class-path resources straight from the local file system, and implements the
 * mime operations by joining a private root, an application name and a mime path through
 * getCompleteString before handing the result to the plain file methods. The root is computed by
 * getPrivatePath from where this class's own .class file was loaded and passed to the constructor;
 * init registers one instance as the shared IFileReader only if none is installed yet. Missing
 * files give null or false in the plain operations, while getMimeContent and getReader turn a
 * missing file into BIBaseRuntimeException.
 */
package com.sap.ip.bi.base.service.resource.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.resource.FileReaderService;
import com.sap.ip.bi.base.service.resource.IFileReader;
import com.sap.ip.bi.util.BufferedStringBuffer;
import com.sap.ip.bi.util.FileUtils;
import com.sap.ip.bi.util.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Default implementation of IFileReader.
 * This implementation assumes that resources are available as normal
 * files in the underlying file system.
 */
public class DefaultFileReaderService extends FileReaderService implements IFileReader {

  /**
   * Initializes the DefaultFileReaderService.
   */
  public static void init(String privatePath) {
    // The null check and the install share MONITOR_LOCK, so two concurrent init calls cannot both
    // create and register an instance.
    synchronized (MONITOR_LOCK) {
      if (getInstance() == null) {
        setInstance(new DefaultFileReaderService(privatePath));
      }
    }
  }

  public static void init() {
    // The path is computed before taking the lock, so class-loader and file-system probing does
    // not hold MONITOR_LOCK; if an instance already exists the result is simply discarded.
    final String privatePath = getPrivatePath();
    synchronized (MONITOR_LOCK) {
      if (getInstance() == null) {
        setInstance(new DefaultFileReaderService(privatePath));
      }
    }
  }

  /**
   * Returns the canonical path of a WebContent folder beside the class-path root this class was
   * loaded from, or null when the URL protocol is neither jar nor file, or that folder is missing
   * or unreadable.
   */
  protected static String getPrivatePath() {
    String path = null;
    Class<?> myClass = DefaultFileReaderService.class;
    // Its length, plus one for the preceding slash, is later cut from the end of the URL's file
    // part.
    final String myResourceName = myClass.getName().replace('.', '/') + ".class";
    URL myUrl = myClass.getClassLoader().getResource(myResourceName);
    String myUrlProtocol = myUrl.getProtocol();
    try {
      // A bundle URL is resolved reflectively through the Eclipse Platform class, so there is no
      // compile-time dependency on it; if that fails the protocol stays unchanged and the method
      // ends with null.
      if ("bundleresource".equals(myUrlProtocol)) {
        Class<?> classPlatform = myClass.getClassLoader().loadClass("org.eclipse.core.runtime.Platform");
        Method methodResolve = classPlatform.getDeclaredMethod("resolve", URL.class);
        myUrl = (URL) methodResolve.invoke(classPlatform, myUrl);
        myUrlProtocol = myUrl.getProtocol();
      }
    } catch (Exception e) {
      // Platform not available; keep the unresolved URL
    }
    if ("jar".equals(myUrlProtocol) || "file".equals(myUrlProtocol)) {
      // Try to decode the file URL, i.e. replace eventual %2f by / for example
      try {
        path = URLDecoder.decode(myUrl.getFile(), "UTF-8");
      } catch (UnsupportedEncodingException uee) {
        // UTF-8 support is mandatory for all java instances, a decoding error won't occur.
      }
      if (path == null) {
        // Fall-back to not decoded URL file part as a alternative
        path = myUrl.getFile();
      }
      // For a file URL whose file part is /C:/app/bin/ followed by the resource name, this leaves
      // /C:/app/bin; for a jar URL whose file part is file:/C:/app/lib/x.jar!/ followed by the
      // resource name, it leaves file:/C:/app/lib/x.jar!.
      path = path.substring(0, path.length() - myResourceName.length() - 1);
      // Strips scheme prefixes still present in the file part, as in the jar case where it starts
      // with file:.
      if (path.startsWith("jar:")) {
        path = path.substring(4);
      }
      if (path.startsWith("file:")) {
        path = path.substring(5);
      }
      // Turns platform separators into slashes so the drive and jar checks below only have to look
      // for '/'.
      if (File.separatorChar != '/') {
        path = path.replace(File.separatorChar, '/');
      }
      // For example /C:/app/bin becomes C:/app/bin, while a path starting with // keeps both
      // slashes.
      if (path.contains(":") && path.startsWith("/") && !path.startsWith("//")) {
        // No UNC, but DRIVE:/... drop eventual leading /
        path = path.substring(1);
      }
      // For a jar the last segment is the jar name with its trailing !, so C:/app/lib/x.jar!
      // becomes C:/app/lib; with no slash past position 0 the path becomes empty and WebContent is
      // then looked up as /WebContent.
      if ("jar".equals(myUrlProtocol)) {
        int index = path.lastIndexOf('/');
        if (index > 0) {
          path = path.substring(0, index);
        } else {
          path = "";
        }
      }

      // WebContent must be an existing, readable directory; any failure to canonicalize it also
      // gives null.
      File file = new File(path + "/" + "WebContent");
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

  protected DefaultFileReaderService(String privatePath) {
    super();
    this.privatePath = privatePath;
  }

  /**
   * Root of all mime operations; null when getPrivatePath found no WebContent folder, and passed
   * as is to getCompleteString.
   */
  protected String privatePath;

  // Operations on natural file system

  /** {@inheritDoc} */
  public byte[] getFileContent(String fullPathAndFileName) {
    byte[] content = null;
    RandomAccessFile randomAccessFile = null;
    try {
      randomAccessFile = new RandomAccessFile(fullPathAndFileName, "r");
      // The content must fit into one byte array, so longer files are rejected before allocation.
      if (randomAccessFile.length() > Integer.MAX_VALUE)
        throw new BIBaseRuntimeException(DefaultFileReaderService.class, "DefaultFileReaderService_0001",
            new Object[] { fullPathAndFileName, Integer.toString(Integer.MAX_VALUE)});
      content = new byte[(int) randomAccessFile.length()];
      randomAccessFile.read(content);
    } catch (FileNotFoundException fnfe) {
      // RandomAccessFile reports a missing path, or one it cannot open for reading such as a
      // directory, this way, and the caller gets null.
      return null;
    } catch (IOException ioe) {
      throw new BIBaseRuntimeException(DefaultFileReaderService.class, "DefaultFileReaderService_0002", new Object[] { fullPathAndFileName }, ioe);
    } finally {
      // Close is always attempted; a close failure is thrown like a read failure and, thrown from
      // finally, replaces any exception from the try block.
      if (randomAccessFile != null) {
        try {
          randomAccessFile.close();
        } catch (IOException ioe) {
          throw new BIBaseRuntimeException(DefaultFileReaderService.class, "DefaultFileReaderService_0002", new Object[] { fullPathAndFileName }, ioe);
        }
      }
    }
    return content;
  }

  /** {@inheritDoc} */
  public boolean existsFile(String fullPathAndFileName) {
    boolean existsFile = false;
    File file = new File(fullPathAndFileName);
    // isFile is false for directories and missing paths alike, so a folder name reports false;
    // existsFolder is the directory counterpart.
    existsFile = file.isFile();

    return existsFile;
  }

  /** {@inheritDoc} */
  public boolean existsFolder(String fullPath) {
    boolean existsFolder = false;
    File folder = new File(fullPath);
    existsFolder = folder.isDirectory();

    return existsFolder;
  }

  /** {@inheritDoc} */
  public String[] getFileNames(String fullPath) {
    File folder = new File(fullPath);
    boolean isDirectory = folder.isDirectory();
    // A path that is not a directory gives null, whereas an empty directory gives an empty array.
    if (isDirectory == false) {
      return null;
    }

    List<String> fileList = new ArrayList<String>();
    File[] files = folder.listFiles();
    for (File file : files) {
      if (file.isFile()) {
        String name = file.getName();
        fileList.add(name);
      }
    }
    // Sorting makes the order independent of listFiles and uses natural String order, so B.txt
    // comes before a.txt because upper case sorts first.
    Collections.sort(fileList);

    String[] fileNames = new String[fileList.size()];
    fileNames = fileList.toArray(fileNames);

    return fileNames;
  }

  /** {@inheritDoc} */
  public String[] getFolderNames(String fullPath) {
    File folder = new File(fullPath);
    boolean isDirectory = folder.isDirectory();
    if (isDirectory == false) {
      return null;
    }

    List<String> folderList = new ArrayList<String>();
    File[] files = folder.listFiles();
    for (File file : files) {
      // Unlike getFileNames, only subdirectories are kept; the null and sort rules are the same.
      if (file.isDirectory()) {
        String name = file.getName();
        folderList.add(name);
      }
    }
    Collections.sort(folderList);

    String[] folderNames = new String[folderList.size()];
    folderNames = folderList.toArray(folderNames);

    return folderNames;
  }

  /** {@inheritDoc} */
  public byte[] getFileContent(Class classForReading, String fileName) {
    // Class.getResourceAsStream resolves the name relative to the class's package unless it starts
    // with /, and a missing resource gives null instead of an exception.
    InputStream inputStream = classForReading.getResourceAsStream(fileName);
    if (inputStream == null) {
      return null;
    }

    byte[] content;
    try {
      content = StreamUtils.readInputStream(inputStream);
    } catch (IOException ioe) {
      throw new BIBaseRuntimeException(DefaultFileReaderService.class, "DefaultFileReaderService_0001",
          new Object[] { fileName, classForReading.getName() }, ioe);
    }
    return content;
  }

  /** {@inheritDoc} */
  public boolean existsFile(Class classForReading, String fileName) {
    // Existence means the resource lookup returned a stream, which is closed at once.
    InputStream inputStream = classForReading.getResourceAsStream(fileName);
    if (inputStream != null) {
      try {
        inputStream.close();
      } catch (IOException e) {
        // only the existence is of interest
      }
    }
    return inputStream != null;
  }

  // Operations on mime files

  /** {@inheritDoc} */
  public boolean existsMime(String applicationName, String mimeName) {
    boolean exists = false;

    // The mime path is resolved under privatePath and the application folder and then tested with
    // the plain existsFile, so a folder of that name reports false.
    String fileName = getCompleteString(privatePath, applicationName, mimeName);
    exists = existsFile(fileName);

    return exists;
  }

  /** {@inheritDoc} */
  public byte[] getMimeContent(String applicationName, String mimeName) {
    byte[] content = null;

    String fileName = getCompleteString(privatePath, applicationName, mimeName);
    FileInputStream fileInputStream = null;
    try {
      // Unlike getFileContent(String), a missing mime file throws BIBaseRuntimeException instead
      // of returning null.
      fileInputStream = new FileInputStream(fileName);
    } catch (FileNotFoundException e) {
      throw new BIBaseRuntimeException(e);
    }
    if (fileInputStream != null) {
      try {
        try {
          // The buffer is sized by available() on the freshly opened stream, and a single read
          // call then fills it.
          content = new byte[fileInputStream.available()];
        } catch (IOException e) {
          throw new BIBaseRuntimeException(e);
        }
        try {
          fileInputStream.read(content);
        } catch (IOException e) {
          throw new BIBaseRuntimeException(e);
        }
      } finally {
        try {
          fileInputStream.close();
        } catch (IOException e) {
          // content has already been read
        }
      }
    }

    return content;
  }

  /** {@inheritDoc} */
  public boolean existsMimeFolder(String applicationName, String mimePath) {
    boolean exists = false;

    String path = getCompleteString(privatePath, applicationName, mimePath);
    exists = existsFolder(path);

    return exists;
  }

  /** {@inheritDoc} */
  public String[] getMimeFileNames(String applicationName, String mimePath) {

    String[] fileNames = null;
    String path = getCompleteString(privatePath, applicationName, mimePath);
    // Gives null when the combined path is not a directory, following getFileNames.
    fileNames = getFileNames(path);

    return fileNames;
  }

  /**
   * Joins the canonicalized parts with "/". A null or empty root or application name is left out,
   * while the mime part is always appended. For example, if canonicalization leaves the parts
   * unchanged, root "C:/app/WebContent", application "myApp" and mime "img/a.gif" give
   * "C:/app/WebContent/myApp/img/a.gif"; with an empty application they give
   * "C:/app/WebContent/img/a.gif". The leading separator of an absolute root, which
   * canonicalization cuts, is kept as "/".
   */
  protected String getCompleteString(String root, String applicationName, String mimeFile) {
    String staticMimeUrl;

    String canonicalizedRoot = FileUtils.canonicalizeFileName(root);
    String canonicalizedApplicationName = FileUtils.canonicalizeFileName(applicationName);
    String canonicalizedFileName = FileUtils.canonicalizeFileName(mimeFile);

    BufferedStringBuffer buffer = new BufferedStringBuffer(2 + 4);
    if (canonicalizedRoot != null && canonicalizedRoot.length() > 0) {
      if (root.charAt(0) == '/' || root.charAt(0) == '\\') {
        buffer.append("/");
      }
      buffer.append(canonicalizedRoot);
      buffer.append("/");
    }
    if (canonicalizedApplicationName != null && canonicalizedApplicationName.length() > 0) {
      buffer.append(canonicalizedApplicationName);
      buffer.append("/");
    }
    buffer.append(canonicalizedFileName);

    staticMimeUrl = buffer.toString();

    return staticMimeUrl;
  }

  /** {@inheritDoc} */
  public String[] getMimeFolderNames(String applicationName, String mimePath) {
    String[] folderNames = null;

    String path = getCompleteString(privatePath, applicationName, mimePath);
    folderNames = getFolderNames(path);

    return folderNames;
  }

  /**
   * Both root-path getters return an empty string whatever privatePath holds.
   */
  public String getMimeRootPath() {

    return "";
  }

  /**
   * {@inheritDoc}
   */
  public String getUrMimeRootPath() {

    return "";
  }

  /** {@inheritDoc} */
  public Reader getReader(String applicationName, String mimePath) {
    Reader reader = null;

    String fileName = getCompleteString(privatePath, applicationName, mimePath);
    FileInputStream fileInputStream = null;
    try {
      fileInputStream = new FileInputStream(fileName);
    } catch (FileNotFoundException e) {
      throw new BIBaseRuntimeException(e);
    }

    if (fileInputStream != null) {
      // The reader decodes with the platform default charset; the caller must close it, which also
      // closes the underlying file stream.
      reader = new InputStreamReader(fileInputStream);
    }

    return reader;
  }

}// end class
