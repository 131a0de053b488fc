/*
 * Translates resource names into file names through an optional mapping of lowercase aliases and
 * delegates the actual lookup to the subclass's getLowLevelResource. getResource passes the mapped
 * name straight through. getResourceWithPostfix inserts a postfix before the extension first and
 * hands the subclass a null resource name.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.connection;

import com.sap.ip.bi.base.application.service.connection.file.IResource;
import com.sap.ip.bi.base.application.service.connection.file.IResourceConnection;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Locale;
import java.util.Map;

abstract class ResourceConnection implements IResourceConnection {

  /**
   * Keys are expected in lowercase, because lookups lowercase the requested name with
   * Locale.ENGLISH.
   */
  private final Map<String, String> m_resourceNameMapping;
  private static final String[]     EMPTY = new String[0];

  public ResourceConnection(final Map<String, String> resourceNameMapping) {
    m_resourceNameMapping = resourceNameMapping;
  }

  public final IResource getResourceWithPostfix(final String name, final String postfix) {
    if (name == null) {
      return null;
    }

    // An unmapped name gives null here, and the method returns no resource.
    final String fileName = getMappedName(name);
    if (fileName == null) {
      return null;
    }
    final BiStringBuilder recombinedFileName =
        BiStringBuilderFactory.getNextAvailable(ResourceConnection.class);

    // For example, "report.xml" with postfix "_de" becomes "report_de.xml", and "a.b.xml" splits
    // at the last dot into "a.b" and "xml". A name without a dot just gets the postfix appended,
    // as in "readme_de".
    final int index = fileName.lastIndexOf('.');

    if (index == -1) {
      recombinedFileName.append(fileName);
      recombinedFileName.append(postfix);
    }
    else {
      final String type = fileName.substring(index + 1);
      final String prefix = fileName.substring(0, index);

      recombinedFileName.append(prefix);
      recombinedFileName.append(postfix);
      recombinedFileName.append(".");
      recombinedFileName.append(type);
    }

    return getLowLevelResource(null, recombinedFileName.resolveAndRelease());
  }

  public final IResource getResource(final String name) {
    final String fileName = getMappedName(name);
    return getLowLevelResource(name, fileName);
  }

  protected abstract IResource getLowLevelResource(final String name, String fileName);

  public final String[] getResourceNames() {
    if (m_resourceNameMapping != null) {
      // Returns the configured aliases, not file names. A missing mapping returns the shared empty
      // array.
      return m_resourceNameMapping.keySet().toArray(new String[0]);
    }

    return EMPTY;
  }

  private String getMappedName(final String name) {
    // Without a mapping, or with an empty one, every name is used as the file name unchanged.
    // Otherwise only mapped aliases resolve, and any other name gives null.
    if (m_resourceNameMapping == null || m_resourceNameMapping.isEmpty()) {
      return name;
    }

    final String lowerCaseName = name.toLowerCase(Locale.ENGLISH);
    return m_resourceNameMapping.get(lowerCaseName);
  }
}
