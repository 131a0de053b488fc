package com.sap.ip.me.mdk.developmentTools.general.api;

import java.io.IOException;

/**
 * Based on <code>FileFilter</code>, but values are derived from strings rather than <code>File</code> objects
 *
 */
public interface StringBasedFileFilter {
  /**
   * Shared filter that accepts every path, files and directories alike, and never throws.
   */
  public final StringBasedFileFilter ACCEPT_EVERYTHING_FILE_FILTER = new StringBasedFileFilter() {
    public boolean accept(String[] relativeFilePathSegments, boolean isDir) {
      return true;
    }
  };

  /**
   * Accepts certain Files, based on their relative path.
   * @param relativeFilePathSegments e.g. prj/src/foo.java would be
   * {"prj", "src", "foo.java"}
   * @param isDir whether the path denotes a directory.
   */
  boolean accept(String[] relativeFilePathSegments, boolean isDir) throws IOException;
}
