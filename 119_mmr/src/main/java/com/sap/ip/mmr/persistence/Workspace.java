package com.sap.ip.mmr.persistence;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Workspace.
 */
public class Workspace implements IWorkspace, Comparable
{
  public static final String                              PARAMETER_PATH    = "path";
  private WorkspaceTypeEnum                               type              = WORKSPACE_TYPE_UNDEFINED;
  private String                                          name              = "";
  private String                                          description       = "";
  private boolean                                         readOnly          = false;
  private Properties                                      properties        = new Properties();
  private transient IResourceChangeListener               resourceChangeListener;
  private List deployUnitsAvailable = new ArrayList<>();
  private List deployUnitsUsed = new ArrayList<>();

  /**
   * Factory method to create/instantiate a workspace.
   * 
   * @param paramTypeAsEnum
   *          Type of the workspace.
   * @param paramName
   *          Name of the workspace.
   * @return Workspace.
   */
  public static IWorkspace createWorkspace(WorkspaceTypeEnum paramTypeAsEnum, String paramName)
  {
    return new Workspace(paramTypeAsEnum, paramName);
  }

  /**
   * Default constructor.
   */
  public Workspace()
  {
    // This constructor names the workspace "[undefined]", not the field default "".
    type = WORKSPACE_TYPE_UNDEFINED;
    // naming convention for workspace names: name is written between square brackets
    name = "[undefined]";
  }

  /**
   * Create a workspace of the given type and name.
   * 
   * @param paramTypeAsEnum
   *          Type of the workspace.
   * @param paramName
   *          Name of the workspace.
   */
  protected Workspace(WorkspaceTypeEnum paramTypeAsEnum, String paramName)
  {
    type = paramTypeAsEnum;
    // Backslashes become slashes, e.g. "C:\ws" -> "C:/ws". A null name throws
    // NullPointerException.
    name = paramName.replace('\\', '/');
  }

  /**
   * Get the type of the workspace.
   * 
   * @return Type.
   */
  public WorkspaceTypeEnum getType()
  {
    return type;
  }

  /**
   * Set the type of the workspace.
   * 
   * @param paramType
   *          Type of the workspace.
   */
  public void setType(WorkspaceTypeEnum paramType)
  {
    type = paramType;
  }

  /**
   * Returns a clone instance of the workspace.
   * 
   * @return Clone of the current workspace.
   * @throws CloneNotSupportedException
   *           Clone is not supported.
   */
  public Object clone() throws CloneNotSupportedException
  {
    // The listener is not copied and stays null in the clone. Properties.clone copies the table
    // but shares its values, and the deploy unit lists share their elements.
    Workspace impl = new Workspace(type, name);

    impl.type = type;
    impl.name = name;
    impl.description = description;
    impl.readOnly = readOnly;
    impl.properties = (Properties) properties.clone();
    impl.deployUnitsAvailable.addAll(deployUnitsAvailable);
    impl.deployUnitsUsed.addAll(deployUnitsUsed);

    return (impl);
  }

  /**
   * Get a string representation for the workspace.
   * 
   * @return String representation: <i>Workspace(name='name',description='description', read-only=...)</i>.
   */
  public String toString()
  {
    return ("Workspace(" + "name='" + name + "'," + "description='" + description + "', " + "read-only=" + isReadOnly() + ")\n");
  }

  /**
   * Get the name of the workspace.
   * 
   * @return Name of the workspace.
   */
  public String getName()
  {
    return name;
  }

  /**
   * Set the name of the workspace.
   * 
   * @param paramName
   *          Name of the workspace.
   */
  public void setName(String paramName)
  {
    name = paramName.replace('\\', '/');
  }

  /**
   * Get the path of the workspace.
   * 
   * @return Path of the workspace.
   */
  public String getPath()
  {
    // Null until setPath is called with a non-null value; setPath(null) leaves the old path.
    return properties.getProperty(PARAMETER_PATH);
  }

  /**
   * Set the path of the workspace.
   * 
   * @param paramPath
   *          Path of the workspace.
   */
  public void setPath(String paramPath)
  {
    if (paramPath != null)
    {
      properties.setProperty(PARAMETER_PATH, paramPath.replace('\\', '/'));
    }
  }

  /**
   * Get the description of this workspace.
   * 
   * @return Description.
   */
  public String getDescription()
  {
    return description;
  }

  /**
   * Set the description of the workspace.
   * 
   * @param paramDescription
   *          Description.
   */
  public void setDescription(String paramDescription)
  {
    description = paramDescription;
  }

  /**
   * Check for semantic equality.
   * 
   * @param obj
   *          Well known object: <i>Workspace</i> or <i>String</i>.
   * @return <i>true</i> is returned, if the name of the workspace is equal to the name of the parameter workspace
   *         or to the parameter string, else <i>false</i>.
   */
  public boolean equals(Object obj)
  {
    boolean flag = false;
    // Equality uses only the name, and a plain String holding the name also counts as equal.
    // hashCode uses the name too, so hashed collections work with Workspace keys.
    if (obj instanceof IWorkspace)
    {
      flag = getName().equals(((IWorkspace) obj).getName());
    }
    else if (obj instanceof String)
    {
      flag = getName().equals((String) obj);
    }
    return flag;
  }

  /**
   * Get a hash code.
   * 
   * @return Hash code of the name.
   */
  public int hashCode()
  {
    return (getName().hashCode());
  }

  /**
   * Returns, whether the workspace is read only.
   * 
   * @return Workspaces of type <i>WorkspaceJar</i> or <i>WorkspaceClassLoader</i> are always read only.
   */
  public boolean isReadOnly()
  {
    // Reading this has a side effect: JAR and class loader workspaces are switched to read-only
    // for good, so setReadOnly(false) on them is undone at the next call.
    if (WORKSPACE_TYPE_JAR.equals(this.getType()) || WORKSPACE_TYPE_CLASS_LOADER.equals(this.getType()))
    {
      readOnly = true;
    }
    return readOnly;
  }

  /**
   * Set the read only property for the workspace.
   * 
   * @param paramIsReadOnly
   *          <i>true</i> for read only, <i>false</i> for read/write.
   */
  public void setReadOnly(boolean paramIsReadOnly)
  {
    readOnly = paramIsReadOnly;
  }

  /**
   * Get the properties of the workspace.
   * 
   * @return Properties of the workspace.
   */
  public Properties getProperties()
  {
    return properties;
  }

  /**
   * Returns int for sorting: 0 => equal, -1 => smaller, 1 => greater. Uses lexicographical order for String comparison.
   * For e.g. 'mywsname1' and 'zwsname2' the function returns -1 (smaller).
   */
  public int compareTo(Object obj)
  {
    // Results are clamped to -1, 0 or 1. An argument that is neither a String nor an IWorkspace
    // compares as 0.
    int res = 0;
    if (obj instanceof String)
    {
      res = getName().compareTo((String) obj);
    }
    else if (obj instanceof IWorkspace)
    {
      res = getName().compareTo(((IWorkspace) obj).getName());
    }
    // Normalize output.
    if (res < -1)
    {
      res = -1;
    }
    else if (res > 1)
    {
      res = 1;
    }
    return res;
  }

  /**
   * Return <code>true</code> if the workspace path contains ".jar", otherwise
   * <code>false</code> is returned.
   * 
   * @return <code>true</code> is returned if the workspace is JAR based, otherwise <code>false</code>.
   */
  public boolean isJarBased()
  {
    boolean res = false;
    String path = getPath();
    if (path != null)
    {
      // "> 0" excludes a path starting with ".jar". "lib/a.jar" counts, and so does any path with
      // ".jar" inside a longer segment.
      if (path.indexOf(".jar") > 0)
      {
        res = true;
      }
    }
    return res;
  }

  /**
   * Get the listener for resource changes.
   * 
   * @return Listener for resource changes: could be <i>null</i>
   */
  public IResourceChangeListener getResourceChangeListener()
  {
    return resourceChangeListener;
  }

  /**
   * Set the listener for resource changes.
   * 
   * @param paramResourceChangeListener
   *          Listener for resource changes.
   */
  public void setResourceChangeListener(IResourceChangeListener paramResourceChangeListener)
  {
    resourceChangeListener = paramResourceChangeListener;
  }

  /**
   * @return the deploy units available
   */
  public List getDeployUnitsAvailable()
  {
    return deployUnitsAvailable;
  }

  /**
   * @return the deploy units used
   */
  public List getDeployUnitsUsed()
  {
    return deployUnitsUsed;
  }

}
