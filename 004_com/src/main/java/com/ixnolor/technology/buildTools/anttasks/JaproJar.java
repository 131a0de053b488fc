package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ip.buildTools.comp.APIId;
import com.sap.ip.buildTools.comp.ComponentDependencies;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.JarInfo;
import com.sap.tools.ant.compatibility.CompatibleJar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Manifest;
import org.apache.tools.ant.taskdefs.ManifestException;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.Path;
import org.apache.tools.ant.types.Reference;
import org.apache.tools.ant.types.ZipFileSet;
import org.apache.tools.zip.ZipOutputStream;

/**
 * A JaProJar task, which specifies group memberships and APIs into the
 * task attributes and processes group and API specifications into
 * manifest file section. The result is then passed into original jar
 * task.
 * @see Jar
 **/
public class JaproJar extends CompatibleJar
{
  /** manifest created for the sap-component section **/
  Manifest manifest;
  /** manifest section related to this jar creation **/
  Manifest.Section section;
  Japro japro;
  Path path;
  Path excl;

  /**
   * A task element for component dependencies. Initializes into
   * manifest section sap-component when validated.
   * @see ComponentDependencies.Container#validate
   **/
  public static class Japro
    extends ComponentDependencies.Container
  {
    Japro (Project ant_project)
    {
      super (ant_project);
    }
    /** 
     * Checks the validation and calculates closures.
     * @see ComponentDependencies.Container#validate
     **/
    public void validate ()
    {
      super.validate();
      calculateClosure();
    }
  }
  /**
   * A japro sensitive createJapro method.
   * @see Japro
   **/
  public Japro createJapro ()
  {
    if (japro != null)
      {
	throw new BuildException ("only one japro nested task allowed");
      }
    return japro = new Japro (getProject());
  }
  /**
   * A japro sensitive setClasspathRef method.
   * @see setClasspath
   **/
  public void setClasspathRef (Reference r)
  {
    createPath().setRefid (r);
  }
  /**
   * A japro sensitive setPathRef method.
   * @see setClasspath
   **/
  public void setPathRef (Reference r)
  {
    createPath().setRefid (r);
  }
  /**
   * A japro sensitive setPath method.
   * @see Jar#setClasspath
   **/
  public void setPath (Path classpath)
  {
    if (path == null)
      {
	path = classpath;
      }
    else
      {
	path.append (classpath);
      }
  }
  /**
   * A japro sensitive setClasspath method (delegates to setPath)
   * @see Jar#setClasspath
   * @see setPath
   **/
  public void setClasspath (Path classpath)
  {
    setPath (classpath);
  }
  /**
   * A japro sensitive createPath method.
   * @see Jar#createClasspath
   * @see createPath
   **/
  public Path createPath()
  {
    if (path == null)
      {
	path = new Path (getProject());
      }
    return path.createPath();
  }
  /**
   * A japro sensitive createClasspath method (delegates to createPath)
   * @see Jar#createClasspath
   * @see createPath
   **/
  public Path createClasspath()
  {
    return createPath();
  }
  /**
   * Returns the path set by setClasspath calls.
   **/
  public Path getPath() { return path; }
  /**
   * API jar filter.
   * @see setExculdePath
   **/
  public void setExcludePathRef (Reference r)
  {
    createExcludePath().setRefid (r);
  }
  /**
   * API jar filter. Jars in this path are excluded from populating
   * the API, but explicitly tracked as represented process apis
   * (api included within the jars manifest).
   **/
  public void setExcludePath (Path classpath)
  {
    if (excl == null)
      {
	excl = classpath;
      }
    else
      {
	excl.append (classpath);
      }
  }
  /**
   * Create API jar filterpath.
   * @see setExcludePath
   **/
  public Path createExcludePath()
  {
    if (excl == null)
      {
	excl = new Path (getProject());
      }
    return excl.createPath();
  }
  /**
   * Returns explicit jar path to be excluded as processed apis.
   **/
  public Path getExcludePath() { return excl; }

  private HashSet contains = new HashSet();
  /**
   * explicitapis and includedapis stay disjoint. Including an API removes it from the explicit
   * set, and an API that is already included is never added as explicit.
   */
  private HashSet explicitapis = new HashSet();
  private HashSet includedapis = new HashSet();

  private void addExplicitAPI (APIId s)
  {
    if (!includedapis.contains (s))
      {
	explicitapis.add (s);
      }
  }

  private void addExplicitAPIs (Iterator i)
  {
    if (i != null)
      {
	while (i.hasNext())
	  {
	    addExplicitAPI ((APIId)i.next());
	  }
      }
  }

  private void addIncludedAPI (APIId s)
  {
    includedapis.add (s);
    explicitapis.remove (s);
  }

  private void addIncludedAPIs (Iterator i)
  {
    if (i != null)
      {
	while (i.hasNext())
	  {
	    addIncludedAPI ((APIId)i.next());
	  }
      }
  }

  /**
   * contains holds the entry paths already written to the archive. It is reset in the finally
   * block, so a reused task instance starts every run empty, even after a failed build.
   */
  public void execute()
  {
    // Excluded entries are matched by File equality on the path string as listed. A path entry is
    // skipped only if it is spelled the same way in the exclude path.
    HashSet excludes = new HashSet();
    try
      {
	if (excl != null) 
	  {
	    String list[] = excl.list();
	    if (list != null)
	      {
		for (int i = 0; i < list.length; i++)
		  {
		    if (list[i] != null)
		      {
			excludes.add (new File (list[i]));
		      }
		  }
	      }
	  }
	if (path != null) {
	  String list[] = path.list();
	  if (list != null)
	    {
	      for (int i = 0; i < list.length; i++)
		{
		  if (list[i] != null)
		    {
		      File file = new File (list[i]);
		      JarInfo ji = null;
		      // Directories never get jar info, so ji and cm stay null for them.
		      if (!file.isDirectory()) 
			{
			  ji = JarInfo.getJarInfo (file);
			}
		      ComponentManifest cm = 
			ji == null ? null : ji.getComponentManifest();
		      if (cm != null)
			{
			  // Explicit APIs declared in a jar's component manifest are collected in every case:
			  // excluded, forwarding disabled or merged.
			  addExplicitAPIs (cm.getExplicitAPIs());
			}
		      // An excluded jar adds nothing to the archive. Only its own API id is recorded as
		      // explicit.
		      if (excludes.contains (file))
			{
			  log ("path " + file + " ignored by request",
			       Project.MSG_VERBOSE);
			  if (ji != null)
			    {
			      addExplicitAPI (ji.getAPIId());
			    }
			}
		      else if (!file.isDirectory()) 
			{
			  // With API forwarding disabled the jar is not merged. Its own API counts as explicit
			  // instead of included.
			  if (cm != null && 
			      !cm.getAPIForwarding())
			    {
			      //if api forwarding is disabled
			      //the jar's api is included 
			      //as it is an explicit api 
			      //from form of api inclusion view.

			      log ("path " + file + 
				   " ignored because of disabled api forwarding",
				   Project.MSG_VERBOSE);
			      addExplicitAPI (cm.getAPIId());
			    }
			  else 
			    {
			      log ("path " + file + 
				   " included into api",
				   Project.MSG_VERBOSE);
			      if (cm != null)
				{
				  addIncludedAPIs (cm.getIncludedAPIs());
				}
			      if (ji != null)
				{
				  // The jar's own API is included after its included APIs. Both calls also remove
				  // those ids from the explicit set.
				  addIncludedAPI (ji.getAPIId());
				}
			      ZipFileSet zs = new ZipFileSet();
			      zs.setSrc (file);
			      // The source jar's manifest and signature files are left out. The new jar gets
			      // its own manifest, and copied signatures would not match the merged content.
			      ComponentTask.addExclude (zs, "META-INF/MANIFEST.MF");
			      ComponentTask.addExclude (zs, "META-INF/*.SF");
			      ComponentTask.addExclude (zs, "META-INF/*.RSA");
			      ComponentTask.addExclude (zs, "META-INF/*.DSA");
			      addZipfileset (zs);
			    }
			}
		      else 
			{
			  log ("path " + file + 
			       " included into api",
			       Project.MSG_VERBOSE);
			  FileSet fs = new FileSet();
			  fs.setDir(file);
			  // A directory entry is added as a whole file set, with no manifest filtering.
			  addFileset (fs);
			}
		    }
		}
	    }
	}
	if (japro != null) 
	  {
	    // validate calculates the closures before the collected API sets are handed to japro.
	    japro.validate();
	    Iterator i;
	    for (i = explicitapis.iterator(); i.hasNext();)
	      {
		japro.addExplicitAPI ((APIId)i.next());
	      }
	    for (i = includedapis.iterator(); i.hasNext();)
	      {
		japro.addIncludedAPI ((APIId)i.next());
	      }
	    System.out.println ("building extended jar file");
	    try
	      {
		// The sap-component section has to be registered before super.execute builds the archive.
		section = new Manifest.Section();
		section.setName ("sap-component");
		japro.set (section);
		manifest = new Manifest();
		manifest.addConfiguredSection (section);
		addConfiguredManifest (manifest);
	      }
	    catch (ManifestException mfe) 
	      {
		mfe.printStackTrace (System.out);
		throw new BuildException (mfe.toString());
	      }
	  }
	else if (!explicitapis.isEmpty() || !includedapis.isEmpty()) 
	  {
	    try
	      {
		// Without a nested japro, a sap-component section is written only when at least one API
		// was collected.
		section = new Manifest.Section();
		section.setName ("sap-component");
		if (!explicitapis.isEmpty())
		  {
		    String v = ComponentManifest.value (explicitapis.iterator());
		    System.out.println ("explicit apis: " + v);
		    ComponentManifest.addAttribute (section,
						    "explicitapis",
						    v);
		  }
		if (!includedapis.isEmpty())
		  {
		    String v = ComponentManifest.value (includedapis.iterator());
		    System.out.println ("included apis: " + v);
		    ComponentManifest.addAttribute (section,
						    "includedapis",
						    v);
		  }
		manifest = new Manifest();
		manifest.addConfiguredSection (section);
		addConfiguredManifest (manifest);
	      }
	    catch (ManifestException mfe) 
	      {
		mfe.printStackTrace (System.out);
		throw new BuildException (mfe.toString());
	      }
	  }
	super.execute();
      }
    finally
      {
	contains = new HashSet();
      }
  }
  protected void zipFile(File file, ZipOutputStream zipOut, String path)
    throws IOException
  {
    // The first entry written under a path wins, and later entries with the same path are dropped.
    // The path is recorded only after the write succeeded.
    if (contains.contains (path)) return;
    super.zipFile (file, zipOut, path);
    contains.add (path);
  }
  protected void zipFile(InputStream input, ZipOutputStream zipOut, String path, long lastModified)
    throws IOException
  {
    if (contains.contains (path)) return;
    super.zipFile (input, zipOut, path, lastModified);
    contains.add (path);
  }
  protected void zipFile (File file, ZipOutputStream zipOut, String path, int mode) 
            throws IOException 
  {
    if (contains.contains (path)) return;
    super.zipFile (file, zipOut, path, mode);
    contains.add (path);
  }
  protected void zipFile(InputStream input, ZipOutputStream zipOut, String path, 
			 long lastModified, File fromArchive, int mode)
    throws IOException
  {
    if (contains.contains (path)) return;
    super.zipFile (input, zipOut, path, lastModified, fromArchive, mode);
    contains.add (path);
  }
}
