package com.sap.ip.mmr.images;

import com.sap.ip.mmr.Repository;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * This class returns, on the basis of a strings containing an MOF qualified name, an icon name and
 * returns an icon as input stream.
 */
public class IconMapper
{
  public static final String PACKAGE_ICONS = "com/sap/ip/mmr/images/sapIcons/";
  private Properties         map           = null;

  private void readMap()
  {
    String method = "readMap()";
    // The map is created before loading, so if loading fails it stays empty and later calls do not
    // try again.
    if (map == null)
    {
      map = new Properties();
      ClassLoader cl = IconMapper.class.getClassLoader();
      try
      {
        map.load(cl.getResourceAsStream("com/sap/ip/mmr/images/IconMapper.properties"));
      }
      catch (IOException e)
      {
        Repository.writeThrowableToCategoryStatic(method, e);
      }
    }
  }

  /**
   * Returns icon name associated to a qualified name.
   */
  public String getIconName(String qualifiedName)
  {
    readMap();
    // Returns null when the qualified name has no entry. Found values are trimmed of surrounding
    // whitespace.
    String name = map.getProperty(qualifiedName);
    if (name != null)
    {
      name = name.trim();
    }
    return name;
  }

  /**
   * Returns icon associated to a qualified name.
   */
  public InputStream getIconByQualifiedName(String qualifiedName)
  {
    readMap();
    return getIcon(getIconName(qualifiedName));
  }

  /**
   * Returns icon for the given name.
   */
  public InputStream getIcon(String name)
  {
    // A name with no mapping yields null rather than a stream.
    if (name == null)
    {
      return null;
    }

    ClassLoader cl = IconMapper.class.getClassLoader();
    return cl.getResourceAsStream(PACKAGE_ICONS + name);
  }

}
