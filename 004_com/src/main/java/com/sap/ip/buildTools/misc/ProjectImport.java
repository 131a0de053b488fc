package com.sap.ip.buildTools.misc;

/**
 * This extension to ImportRelease also contains
 * the label of the import.
 */
public class ProjectImport extends ImportRelease
{
  /**
   * Key under which ProjectData indexes this import in its label map.
   */
  private String label;
  
  /**
   * This constructor creates a ProjectImport from the
   * a label and a project and something release-like.
   * 
   * @param label the label
   * @param project the project name
   * @param release the something release-like
   */
  public ProjectImport (String label, String project, String release)
  {
    this(label, new ReleaseName(project, release));
  }

  /**
   * This constructor creates a ProjectImport from the
   * a label and a release.
   * 
   * @param label the label
   * @param release the release name 
   */
  public ProjectImport(String label, ReleaseName release)
  {
    super (release);
    this.label = label;
  }
  
  /**
   * This method returns the label 
   * of the project import.
   * @return the label
   */
  public String getLabel()
  {
    return label;
  }
  
  /**
   * This method overrides <code>ImportRelease.getRelease</code>.
   * It returns <b>null</b>, if the ProjectImport is external.
   * 
   * @return the release or <b>null</b>, if external
   */
  public ReleaseName getRelease()
  {
    // isProjectImport returns true in this class, so these guards only take effect in a subclass
    // that overrides it to return false.
    if (!isProjectImport())
      return null;
    return super.getRelease();
  }

  /**
   * This method overrides <code>ImportRelease.getProjectName</code>.
   * It returns <b>null</b>, if the ProjectImport is external.
   * 
   * @return the project name or <b>null</b>, if external
   */
  public String getProjectName()
  {
    if (!isProjectImport())
      return null;
    return super.getProjectName();
  }
  
  /**
   * This method overrides <code>ImportRelease.getReleaseName</code>.
   * It returns <b>null</b>, if the ProjectImport is external.
   * 
   * @return the mapped release name, if any, or <b>null</b>, if 
   * the import is external
   */
  public String getReleaseName()
  {
    if (!isProjectImport())
      return null;
    return super.getReleaseName();
  }
  
  /**
   * This method overrides <code>ImportRelease.getOriginalReleaseName</code>.
   * It returns <b>null</b>, if the ProjectImport is external.
   * 
   * @return the real release name or <b>null</b>, if 
   * the import is external
   */
  public String getOriginalReleaseName()
  {
    if (!isProjectImport())
      return null;
    return super.getOriginalReleaseName();
  }

  /**
   * This method overrides <code>ImportRelease.isProjectImport</code>.
   * It returns always <b>true</b>.
   * 
   * @return <b>true</b>
   */
  public boolean isProjectImport()
  {
    // ProjectData.addImport relies on this to store the import in its project and label maps
    // instead of the external set.
    return true;
  }

  /**
   * This method overrides <code>ImportRelease.isExternalImport</code>.
   * It returns always <b>false</b>.
   * 
   * @return <b>false</b>
   */
  public boolean isExternalImport()
  {
    return false;
  }
  
  /**
   * This method returns a string like:
   * <pre>
   * &lt;label&gt;: &lt;template string&gt;
   * </pre>
   * @return the string representation
   */
  public String toString()
  {
    // For a label "L1" this yields "L1: " followed by the ImportRelease string.
    return label+": "+super.toString();
  }
}
