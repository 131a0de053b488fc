/*
 * Represents one local file found by FileConnection, reading and caching its bytes on the first
 * request and reporting the file's simple name for type detection in ResourceBase.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.connection;

import com.sap.ip.bi.base.application.service.connection.file.ResourceConnectionException;
import com.sap.ip.bi.util.FileUtils;

import java.io.File;
import java.io.IOException;

class FileResource extends ResourceBase {

  private final File   file;
  /**
   * Null until a read succeeds, and afterwards returned unchanged.
   */
  private byte[]       rawContent;

  public FileResource(final String name, final File file) {
    super(name);
    this.file = file;
  }

  public byte[] getContentAsRaw() throws ResourceConnectionException {
    if (rawContent == null) {
      try {
        // An IOException is reported as READ_ERROR with the file's simple name. Because nothing is
        // cached, the next call retries the read.
        rawContent = FileUtils.readFile(file);
      }
      catch (final IOException e) {
        final String fileName = getFileName();
        throw new ResourceConnectionException(LocalizationKeys.class,
                                              LocalizationKeys.READ_ERROR,
                                              new Object[] { fileName }, e);
      }
    }

    return rawContent;
  }

  @Override
  protected String getFileName() {
    return file.getName();
  }
}
