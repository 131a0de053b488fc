package com.sap.ip.mmr.persistence;

import java.util.Properties;

/**
 * Workspace meta information.
 */
public class WorkspaceMetaInformation implements IWorkspaceMetaInformation, Comparable
{
  /** type of the workspace, e.g. modelspace */
  private String     type      = "";
  /** description of the workspace */
  private String     description = "";
  /** package prefix of the workspace */
  private String     prefix      = "";
  /** Attributes of the workspace with the descriptions of the attributes (required by tools). */
  private Properties attributesAndDescriptions = new Properties();

  public WorkspaceMetaInformation(String type)
  {
    this.type = type;
  }

  /**
   * Return the attributes and their descriptions.
   */
  public Properties getAttributesAndDescriptions()
  {
    return attributesAndDescriptions;
  }

  /**
   * Get the package prefix.
   * 
   * @return the prefix
   */
  public String getPrefix()
  {
    return prefix;
  }

  /**
   * Set the package prefix.
   * 
   * @param prefix
   *          the prefix to set
   */
  public void setPrefix(String prefix)
  {
    this.prefix = prefix;
  }

  /**
   * Get the type of the workspace.
   * 
   * @return the type
   */
  public String getType()
  {
    return type;
  }

  /**
   * Get the description of the workspace information.
   * 
   * @return Description of the workspace information.
   */
  public String getDescription()
  {
    return description;
  }

  /**
   * Set the description of the workspace information.
   * 
   * @param description
   *          the description to set
   */
  public void setDescription(String description)
  {
    this.description = description;
  }

  /**
   * Get the key of the hash map, where all meta information are cached.
   */
  public String getKey()
  {
    // Example: type "modelspace", prefix "com.acme" gives "modelspace__com.acme". With the default
    // prefix the key ends in "__".
    return getType() + "__" + getPrefix();
  }

  /**
   * Returns int for sorting: 0 => equal, -1 => smaller, 1 => greater. The types are compared.
   * 
   * @param obj
   *          An instance of WorkspaceMetaInformation.
   * @return int The normalized result of the type comparison.
   */
  public int compareTo(Object obj)
  {
    // Only the type is compared, so two entries with different prefixes, and therefore different
    // keys, compare as 0. A non-WorkspaceMetaInformation argument gives 0.
    int res = 0;
    if (obj instanceof WorkspaceMetaInformation)
    {
      res = type.compareTo(((WorkspaceMetaInformation) obj).getType());

    }
    if (res < 0)
    {
      res = -1;
    }
    else if (res > 0)
    {
      res = 1;
    }

    return res;
  }
}
