/*
 * Serves resources from a directory on the local file system. The configuration constructor turns
 * a path into a root folder. If the path names an existing file, the folder is its parent and the
 * file name becomes the default resource name. A missing folder is created when createPath is set.
 * Both constructors end in set, which stores the root, the default name and a separator-terminated
 * absolute path. Lookups go through the name mapping and are then resolved as files under the
 * root, and createResourceName maps a file back to a root-relative name.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.connection;

import com.sap.ip.bi.base.application.service.connection.file.IFileConnection;
import com.sap.ip.bi.base.application.service.connection.file.IResource;
import com.sap.ip.bi.base.application.service.connection.file.ResourceConnectionException;

import java.io.File;
import java.util.Map;

class FileConnection extends ResourceConnection implements IFileConnection {

  /**
   * Used as the parent for every lookup in getLowLevelResource and as the prefix in
   * createResourceName.
   */
  private File   m_rootFolder;
  /**
   * The absolute root path, always ending in File.separator.
   */
  private String m_rootFolderPath;

  private final String systemAlias;
  /**
   * Passed through getResource, and therefore through the name mapping, whenever
   * getDefaultResource is called.
   */
  private String m_defaultResourceName;

  public FileConnection(final Map<String, String> resourceNameMapping,
                        final String systemAlias, final String pathName, final boolean createPath) {
    super(resourceNameMapping);
    this.systemAlias = systemAlias;

    // A null or empty path is rejected as MISSING_PATH before any file system access.
    if (pathName == null || pathName.length() == 0) {
      throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.MISSING_PATH,
                                            new Object[] { systemAlias });
    }

    final File pathFile = new File(pathName);
    String defaultResourceName = null;
    String resolvedPathName;

    // For example, the existing file "/data/report.xml" gives the default name "report.xml" and
    // the folder "/data". A directory or a path that does not exist is used as given.
    if (pathFile.isFile()) {
      defaultResourceName = pathFile.getName();
      final File parentFile = pathFile.getAbsoluteFile().getParentFile();
      resolvedPathName = parentFile.getAbsolutePath();
    }
    else {
      resolvedPathName = pathName;
    }

    final String cleanedPath;

    // For example, "/data" becomes "/data/", and "/data/" stays unchanged.
    if (!resolvedPathName.endsWith(File.separator)) {
      cleanedPath = resolvedPathName + File.separator;
    }
    else {
      cleanedPath = resolvedPathName;
    }

    final File folder = new File(cleanedPath);

    // A missing folder fails with IS_NO_DIRECTORY unless createPath is set. In that case the
    // folder and any missing parents are created.
    if (!folder.exists()) {
      if (!createPath) {
        throw new ResourceConnectionException(LocalizationKeys.class,
                                              LocalizationKeys.IS_NO_DIRECTORY, new Object[] {
                                                  systemAlias, cleanedPath });
      }

      folder.mkdirs();
    }
    else if (!folder.isDirectory()) {
      throw new ResourceConnectionException(LocalizationKeys.class,
                                            LocalizationKeys.IS_NO_DIRECTORY, new Object[] {
                                                systemAlias, cleanedPath });
    }

    set(folder, defaultResourceName);
  }

  /**
   * Skips path validation and leaves the system alias null.
   */
  public FileConnection(final Map<String, String> resourceNameMapping, final File folder,
                        final String defaultResourceName) {
    super(resourceNameMapping);
    this.systemAlias = null;
    set(folder, defaultResourceName);
  }

  private void set(final File rootFolder, final String defaultResourceName) {
    m_rootFolder = rootFolder;

    // Without an explicit name, "default" is used.
    if (defaultResourceName != null) {
      m_defaultResourceName = defaultResourceName;
    }
    else {
      m_defaultResourceName = "default";
    }

    // For example, the folder "data" with working directory "/home/u" becomes "/home/u/data/".
    String tempPath = rootFolder.getAbsolutePath();

    if (!tempPath.endsWith(File.separator)) {
      tempPath += File.separator;
    }

    m_rootFolderPath = tempPath;
  }

  public IResource getDefaultResource() {
    return getResource(m_defaultResourceName);
  }

  @Override
  protected IResource getLowLevelResource(final String name, final String fileName) {
    // The file name is resolved under the root folder. A directory or a missing file gives null,
    // so the caller gets no resource.
    final File file = new File(m_rootFolder, fileName);

    if (file.isFile()) {
      return new FileResource(name, file);
    }

    return null;
  }

  /*
   * Relative file names of the format "folder1/folder2/filename"
   */
  public String createResourceName(final File file) {
    // For example, with root "/data", the file "/data/sub/a.xml" gives "sub/a.xml". A file whose
    // path does not start with the root path, such as "/other/a.xml", gives null.
    String fullFileName = file.getAbsolutePath();
    final String rootFolderName = m_rootFolder.getAbsolutePath();

    String filePart = null;

    // the root folder is compared case-insensitively
    if (fullFileName.length() >= rootFolderName.length()) {
      final String rootFolderPart = fullFileName.substring(0, rootFolderName.length());

      if (rootFolderPart.equalsIgnoreCase(rootFolderName)) {
        filePart = fullFileName.substring(rootFolderName.length());
      }
    }

    // Drops the separator left between the root and the remainder.
    if (filePart != null && filePart.startsWith(File.separator)) {
      filePart = filePart.substring(1);
    }

    return filePart;
  }

  public File getRootFolder() {
    return m_rootFolder;
  }

  public String getRootFolderPath() {
    return m_rootFolderPath;
  }

    /**
     * Retrieves the system alias of this connection.
     * @return the system alias, or null if none was given
     */
    public String getSystemAlias()
    {
        return systemAlias;
    }

}
