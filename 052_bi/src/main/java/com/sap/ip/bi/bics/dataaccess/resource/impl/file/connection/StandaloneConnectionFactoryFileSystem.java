/*
 * Builds a resource connection from connection properties when the connection type is "FILE". One
 * pass over the properties collects PATH, CREATE_PATH, CLASS and any "PATH_"-prefixed aliases,
 * matching keys case-insensitively. Exactly one of PATH and CLASS must be set. PATH leads to a
 * FileConnection, and CLASS leads to an ArchiveConnection. Both receive the collected alias
 * mapping.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.connection;

import com.sap.ip.bi.base.application.service.connection.file.IResourceConnection;
import com.sap.ip.bi.base.application.service.connection.file.ResourceConnectionException;
import com.sap.ip.bi.base.service.connection.ConnectionParameter;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectionFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class StandaloneConnectionFactoryFileSystem extends StandaloneConnectionFactory {

  /*
   * Creates a file system or class based resource connection for the connection type "FILE"
   */
  public Object createConnection(final String systemAlias, final Properties parameters)
      throws ConnectionException {
    IResourceConnection resourceConnection = null;

    final String connectionType = ConnectionParameter.CONNECTION_TYPE.getValue(parameters);

    // Any other connection type returns null.
    if ("FILE".equals(connectionType)) {
      String path = null;
      boolean enforceMkDirs = false;
      String className = null;
      final Map<String, String> resourceNameMapping = new HashMap<String, String>();

      // Keys are compared ignoring case. If two keys differ only in case, the value that comes
      // last in the table's unspecified iteration order wins.
      for (final Iterator<Map.Entry<Object, Object>> iter = parameters.entrySet().iterator(); iter
          .hasNext();) {
        final Map.Entry<Object, Object> entry = iter.next();
        final String key = (String) entry.getKey();
        final String value = (String) entry.getValue();

        if ("PATH".equalsIgnoreCase(key)) {
          path = value;
        }
        else if ("CREATE_PATH".equalsIgnoreCase(key)) {
          // Only the value "true", ignoring case, enables folder creation. Anything else,
          // including a malformed value, counts as false.
          enforceMkDirs = Boolean.parseBoolean(value);
        }
        else if ("CLASS".equalsIgnoreCase(key)) {
          className = value;
        }
        else if (key.length() > "PATH_".length()) {
          final String keyPrefix = key.substring(0, "PATH_".length());

          if ("PATH_".equalsIgnoreCase(keyPrefix)) {
            final String additionalPathName = key.substring("PATH_".length());
            final String additionalPathNameLowerCase =
                additionalPathName.toLowerCase(Locale.ENGLISH);

            resourceNameMapping.put(additionalPathNameLowerCase, value);
          }
        }
      }

      // Neither PATH nor CLASS gives MISSING_PATH, and both together give INVALID_CONFIG.
      if (path == null && className == null) {
        throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.MISSING_PATH,
                                              new Object[] { systemAlias });
      }

      if (path != null && className != null) {
        throw new ResourceConnectionException(LocalizationKeys.class,
                                              LocalizationKeys.INVALID_CONFIG,
                                              new Object[] { systemAlias });
      }

      // At this point exactly one of the two is set. The mapping is passed even when empty, and an
      // empty mapping makes lookups use names unchanged.
      if (path != null) {
        resourceConnection =
            createFileConnection(systemAlias, resourceNameMapping, path, enforceMkDirs);
      }
      else if (className != null) {
        resourceConnection = createArchiveConnection(systemAlias, resourceNameMapping, className);
      }
    }

    return resourceConnection;
  }

  /**
   * Validation of the path, and creation of the folder if requested, happen in the FileConnection
   * constructor.
   */
  private IResourceConnection createFileConnection(final String systemAlias,
                                                   final Map<String, String> resourceNameMapping,
                                                   final String pathName,
                                                   final boolean createPath) {
    final IResourceConnection resourceConnection =
        new FileConnection(resourceNameMapping, systemAlias, pathName, createPath);
    return resourceConnection;
  }

  /**
   * Lookup of the class name and its failures are handled in the ArchiveConnection constructor.
   */
  private IResourceConnection createArchiveConnection(final String systemAlias,
                                                      final Map<String, String> resourceNameMapping,
                                                      final String className) {
    final IResourceConnection resourceConnection =
        new ArchiveConnection(resourceNameMapping, systemAlias, className);
    return resourceConnection;
  }
}
