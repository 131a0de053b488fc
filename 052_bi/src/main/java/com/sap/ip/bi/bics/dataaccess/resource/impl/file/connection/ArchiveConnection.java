/*
 * Serves named resources from the class path, relative to a class that is either given directly or
 * looked up by name. Each request first goes through the name mapping in ResourceConnection. The
 * mapped file name is then probed with getResourceAsStream, and an ArchiveResource is returned
 * only when the stream exists.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.connection;

import com.sap.ip.bi.base.application.service.connection.file.IResource;
import com.sap.ip.bi.base.application.service.connection.file.ResourceConnectionException;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

class ArchiveConnection extends ResourceConnection {

  private final Class<?> m_theClass;

  public ArchiveConnection(final Map<String, String> resourceNameMapping,
                           final String systemAlias, final String className) {
    super(resourceNameMapping);

    // A null or empty class name is rejected before any lookup, with the system alias as the
    // message argument.
    if (className == null || className.length() == 0) {
      throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.MISSING_CLASS,
                                            new Object[] { systemAlias });
    }

    Class<?> theClass = null;
    try {
      // Any failure of the lookup is wrapped as CLASS_NOT_FOUND, keeping the alias, the class name
      // and the cause.
      theClass = ObjectFactoryService.getInstance().getClassOrException(className);
    }
    catch (final Exception e) {
      throw new ResourceConnectionException(LocalizationKeys.class,
                                            LocalizationKeys.CLASS_NOT_FOUND,
                                            new Object[] { systemAlias, className }, e);
    }

    m_theClass = theClass;
  }

  /**
   * No validation happens here, and getLowLevelResource dereferences the class for every non-null
   * file name.
   */
  public ArchiveConnection(final Map<String, String> resourceNameMapping, final Class<?> theClass) {
    super(resourceNameMapping);
    m_theClass = theClass;
  }

  @Override
  protected IResource getLowLevelResource(final String name, final String fileName) {
    ArchiveResource archiveResource = null;

    // A null file name comes from a mapping that has no entry for the requested name, and it
    // yields null.
    if (fileName != null) {
      // Class.getResourceAsStream resolves a name without a leading slash against the class's
      // package, and a name with a leading slash against the class-path root.
      final InputStream is = m_theClass.getResourceAsStream(fileName);

      if (is != null) {
        // The resource reopens the stream itself when its content is read, so this stream is only
        // a probe.
        archiveResource = new ArchiveResource(name, fileName, m_theClass);
        try {
          is.close();
        }
        catch (final IOException e) {
          // the stream was only needed to probe existence
        }
      }
    }

    return archiveResource;
  }

  public IResource getDefaultResource() {
    // When the mapping is non-empty, "default" is looked up as a mapping key, so a default
    // resource needs a "PATH_default" style entry.
    return getResource("default");
  }
}
