/*
 * Represents one class-path resource found by ArchiveConnection. Its bytes are read on the first
 * call and cached in this object, and ResourceBase builds string decoding and encoding detection
 * on top of them.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.connection;

import com.sap.ip.bi.base.application.service.connection.file.ResourceConnectionException;
import com.sap.ip.bi.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

class ArchiveResource extends ResourceBase {

  private final String   m_fileName;
  private final Class<?> m_theClass;
  /**
   * Stays null until a read succeeds, so every later call returns the same cached array.
   */
  private byte[]         m_rawContent;

  public ArchiveResource(final String name, final String fileName, final Class<?> theClass) {
    super(name);
    m_fileName = fileName;
    m_theClass = theClass;
  }

  @Override
  protected String getFileName() {
    return m_fileName;
  }

  public byte[] getContentAsRaw() throws ResourceConnectionException {
    if (m_rawContent == null) {
      final InputStream inputStream = m_theClass.getResourceAsStream(m_fileName);

      // A null stream means the name cannot be found relative to the class, even though it was
      // present when ArchiveConnection probed it.
      if (inputStream == null) {
        throw new ResourceConnectionException(LocalizationKeys.class,
                                              LocalizationKeys.READ_ERROR,
                                              new Object[] { m_fileName });
      }

      try {
        // If this read throws, nothing is cached, so the next call tries again.
        m_rawContent = StreamUtils.readInputStream(inputStream);
      }
      catch (final IOException e) {
        throw new ResourceConnectionException(LocalizationKeys.class,
                                              LocalizationKeys.READ_ERROR,
                                              new Object[] { m_fileName }, e);
      }
    }

    return m_rawContent;
  }
}
