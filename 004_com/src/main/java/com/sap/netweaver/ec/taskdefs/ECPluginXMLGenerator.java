/*
 * An Ant task that rewrites or checks the Eclipse plugin (or fragment) descriptor under a root
 * directory. execute first resolves the descriptor file and checks the nested entries. It then
 * fills refmap with component references from the explicit imports and the three class paths. Next
 * it scans the public and private folders for jars, and either compares the results with the
 * descriptor or writes them into it, together with the references and the extension point entries.
 * Last it writes the descriptor back and can jar the plugin. The handlers in the static extensions
 * list, and the static sets in ExtensionPoint, are shared by every task instance and are rebound
 * or cleared on each run.
 */
package com.sap.netweaver.ec.taskdefs;

import com.sap.ip.buildTools.comp.ComponentFlavor;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.impl.EclipseComponentFlavor;
import com.sap.ip.buildTools.misc.util.Utils;
import com.ixnolor.technology.buildTools.anttasks.ComponentTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.taskdefs.Jar;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.Path;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ECPluginXMLGenerator extends ComponentTask 
{
  /**
   * Defaults to the provider constant of ComponentManifest; createOwnManifest stamps this value
   * into the plugin's own manifest.
   */
  protected String provider = ComponentManifest.PROVIDER;  
  protected File   pub      = null;
  protected File   priv     = null;
  protected File   root     = null;
  /**
   * The resolved descriptor file, which validateAttributes sets; it stays null until then, so
   * validationError and the writers must only run after it.
   */
  protected File   xml      = null;
  /**
   * Only read in update mode, where it keeps descriptor libraries that the folder scan did not
   * find.
   */
  protected boolean keep_old_libs            = false;
  /**
   * When true, execute compares the descriptor with the scanned state instead of rewriting
   * libraries, references and extension entries.
   */
  protected boolean validate_pluginxml       = false;
  /**
   * When true, a validation mismatch is printed as a warning instead of failing the build.
   */
  protected boolean warnonly;
  /**
   * The base name of the descriptor file; validateAttributes may switch it from "plugin" to
   * "fragment".
   */
  protected String type     = "plugin";
  protected String name     = null;
  protected File   ecp_file = null;
  protected List   filesets = null;
  /**
   * Keyed by component id, and a later put under the same key replaces the earlier reference; the
   * values become the descriptor's references in execute.
   */
  private HashMap refmap = new HashMap(); // maps String -> Reference!
  /**
   * Holds the nested reference elements in creation order; it is only walked by check, while
   * refmap holds what is actually emitted.
   */
  private List    refs   = new ArrayList();
  
  /**
   * A referenced plugin, either declared as a nested element or created by analyseLib from a jar
   * manifest; it registers itself in the owning task's refmap under its name.
   */
  public static class Reference extends EclipseComponentFlavor.Reference implements Entry
  {
    boolean optional;
    private final ECPluginXMLGenerator generator;
    
    Reference(ECPluginXMLGenerator generator, EclipseComponentFlavor.Reference r, boolean export)
    {
      super(r);
      this.generator = generator;
      this.optional = false;
      setExport(export);
    }
    
    Reference(ECPluginXMLGenerator generator, String name, boolean export)
    {
      super(name, export);
      this.generator = generator;
      this.optional = false;
    }
    
    /**
     * Registers as soon as Ant sets the name, so a second nested reference with the same name
     * replaces the first in refmap.
     */
    public void setName(String name) 
    { 
      comp = name; 
      if(name != null)
        generator.refmap.put(name, this);
    }
    public void setOptional(boolean b) { optional = b; }
    public boolean getOptional()       { return optional; }
    /**
     * Runs from execute before any path analysis, so nested references are already in refmap and
     * analyseLib only adjusts their export flag instead of adding duplicates.
     */
    public void check()
    {
      if(Utils.empty(comp))
        throw new BuildException("reference name must be set");
      if(comp != null)
        generator.refmap.put(comp, this); 
    }
  }
  /**
   * Starts with a null name and not exported; Ant fills in the attributes afterwards.
   */
  public Reference createReference()
  {
    Reference l = new Reference(this, (String) null, false);
    refs.add(l);
    return l;
  }
  
  // used to define explicit libraries if defaults might not lead to
  // correct result
  private List imports   = new ArrayList();
  private List apis      = new ArrayList();
  private List excl      = new ArrayList();
  private Path compilePath;
  private Path apiPath;
  private Path excludePath;

  /**
   * Names a directory whose jars must be referenced; check demands both path and label, but only
   * path is used by analyseRef.
   */
  public class ImportInfo implements Entry
  {
    File path;
    String label;
    
    public void setPath(File path) { this.path = path; }
    public void setLabel(String l) { this.label = l; }
    
    public void check()
    {
      if(path == null)
        throw new BuildException("path must be set for import");
      if(Utils.empty(label))
        throw new BuildException("label must be set for import");
    }
  }
  
  /**
   * Entries created here are analysed as non-exported references.
   */
  public ImportInfo createImportReference()
  {
    ImportInfo l = new ImportInfo();
    imports.add(l);
    return l;
  }

  /**
   * Entries created here are analysed as exported (API) references.
   */
  public ImportInfo createAPIImportReference()
  {
    ImportInfo l = new ImportInfo();
    apis.add(l);
    return l;
  }
  
  public void setName(String t)
  {
    this.name = t;
  }
  
  public void setProvider(String t)
  {
    provider = t;
  }
  public void setType( String t )
  {
      type = t;
  }
  public void setPublic(File f)
  {
    pub = f;
  }
  public void setPrivate(File f)
  {
    priv = f;
  }
  public void setRoot(File f)
  {
    this.root = f;
  }
  public void setKeepOldLibs(boolean b)
  {
    this.keep_old_libs = b;
  }
  public void setValidateDescriptor(boolean b)
  {
    this.validate_pluginxml = b;
  }
  public void setWarnOnly(boolean b)
  {
    this.warnonly = b;
  }
  public void setECPFile(File f)
  {
    this.ecp_file = f;
  }
  public FileSet createFileSet()
  {
    if(filesets == null)
      filesets = new ArrayList();
    FileSet fs = new FileSet();
    filesets.add(fs);
    return fs;
  }
  
  /**
   * The first call keeps the given Path object itself; later calls append to it, so all classpath
   * attributes are merged.
   */
  public void setClasspath(Path classpath) 
  {
    if(compilePath == null)
      this.compilePath = classpath;
    else
      compilePath.append(classpath);
  }
  
  /**
   * Each nested classpath element becomes a child path of one shared compile path, which is
   * created on first use.
   */
  public Path createClasspath() 
  {
    if(compilePath == null)
      compilePath = new Path(getProject());
    return compilePath.createPath();
  }
  
  public Path getCompilePath()
  {
    return compilePath;
  }

  public void setAPIClasspath(Path classpath)
  {
    if(apiPath == null)
      apiPath = classpath;
    else
      apiPath.append(classpath);
  }
  
  public Path createAPIClasspath()
  {
    if(apiPath == null)
      apiPath = new Path(getProject());
    return apiPath.createPath();
  }
  
  public Path getAPIPath()
  {
    return apiPath;
  }
  
  /**
   * Resolves a path defined elsewhere in the build by refid, adding it as a child of the exclude
   * path.
   */
  public void setExcludePathRef(org.apache.tools.ant.types.Reference r)
  {
    createExcludePath().setRefid(r);
  }
  
  public void setExcludePath(Path classpath)
  {
    if(excludePath == null)
      this.excludePath = classpath;
    else
      excludePath.append(classpath);
  }
  
  public Path createExcludePath()
  {
    if(excludePath == null)
      excludePath = new Path(getProject());
    return excludePath.createPath();
  }
  
  public Path getExcludePath()
  {
    return excludePath;
  }
  
  public File getRoot()
  {
    return root;
  }
  
  public String getProvider()
  {
    return provider;
  }

  public String getName()
  {
    return name;
  }
  
  /**
   * The order matters: references are checked before analysis, explicit imports go before class
   * paths, and the exclude path comes last so its settings override the earlier ones.
   */
  public void execute() throws BuildException 
  {
    createComponentInfo( ComponentFlavor.FLAVOR_ECLIPSE_COMPONENT );
    validateAttributes();
    check(refs);
    check(imports);
    check(apis);
    analyseRef(imports, false);
    analyseRef(apis,    true);
    // The compile path adds references that are not exported and never clears an export flag.
    analysePath(compilePath, false, false);
    // The API path marks its references exported, both new ones and ones already in refmap.
    analysePath(apiPath,     true,  true);
    // With export false and force true, analyseLib sets omit, so the exclude path adds no new
    // reference and clears the export flag of existing ones, for example an API jar that is also
    // listed here.
    analysePath(excludePath, false, true);
    
    try 
    {
      ECPluginXML p = new ECPluginXML(xml);
      List l = new ArrayList();

      if(pub != null && pub.isDirectory())
      {
        System.out.println("scanning " + pub + " for public libraries");
        // Jars in the public folder get the export pattern "*"; private jars get a null pattern,
        // so they are not exported.
        addLibraries(l, pub, "*");
      }
      if(priv != null && priv.isDirectory())
      {
        System.out.println("scanning " + priv + " for private libraries");
        addLibraries(l, priv, null);
      }
      if (validate_pluginxml) {
          //
          // validate
          //
          System.out.println("validating " + xml.getName()); 
          // Compares in both directions, so both a scanned jar missing from the descriptor and a
          // descriptor library with no scanned jar count as errors.
          List old = p.getAllLibraries();
          String err = validateLibs(l, old);
          if(err != null)
            validationError("library specification does not match current design time: " + err);
      } else {
          //
          // update
          //
          if (keep_old_libs) {
              // Appends each old descriptor library whose name matches no scanned library. For
              // example, scanned [lib/a.jar] and old [lib/a.jar, lib/x.jar] give [lib/a.jar,
              // lib/x.jar].
              Iterator i = p.getAllLibraries().iterator();
              while ( i.hasNext() ) {
                  ECPluginXML.Library lib = (ECPluginXML.Library) i.next();
                  boolean found = false;
                  Iterator j = l.iterator();
                  while(!found && j.hasNext()) {
                      String ln = ((ECPluginXML.Library) j.next()).getName();
                      found = ln.equals(lib.getName());
                  }
                  if ( !found ) {
                      l.add(lib);
                  }
              }
          }
          p.setLibraries(l);
      }

      HashSet s;
      // In validation mode only the references computed here are compared; in update mode the
      // descriptor's existing references are kept and overlaid.
      if(validate_pluginxml)
        s = new HashSet();
      else
        s = p.getAllReferences();
      Iterator i = refmap.values().iterator();
      while(i.hasNext())
      {
        Reference r = (Reference) i.next();
        ECPluginXML.Reference n = new ECPluginXML.Reference(r.getEclipsePluginId(), r.getExport(), r.getOptional());
        // HashSet.add keeps an element that is already present, so removing first makes sure the
        // new export and optional flags are the ones stored.
        s.remove(n);
        s.add(n);
      }
      if(validate_pluginxml)
      {
        String err = validateRefs(s, p.getAllReferences());
        if(err != null)
          validationError("reference specification does not match current design time: " + err);
      }
      else
        p.setReferences(s); 

      // The static point sets outlive a run, so they are cleared before the handlers scan the
      // descriptor again.
      ExtensionPoint.restart();
      if(validate_pluginxml)
      {
        // The handlers are static instances shared by all tasks, so each is rebound to this task
        // and descriptor before it is used.
        i = extensions.iterator();
        while(i.hasNext())
        {
          Extension ext = (Extension) i.next();
          ext.setup(this, p);
          ext.validate();
        }
      }
      else
      {
        i = extensions.iterator();
        while(i.hasNext())
        {
          Extension ext = (Extension) i.next();
          ext.setup(this, p);
          ext.generate();
        }
      }
      
      // An explicit name attribute overrides the plugin id read from the descriptor.
      if(getName() != null)
        p.setPluginId(getName());
      // Hook for subclasses to adjust the descriptor just before it is written.
      modify(p);
      
      // Writes in validation mode too, in which case the libraries and references are not updated.
      p.write(xml);
      if(ecp_file != null)
        generatePlugin();
    } catch (BuildException be) {
      // A BuildException passes through unchanged; any other exception is printed and then wrapped
      // so that Ant reports it as a build failure.
      throw be;
    } catch (Exception rte) {
      rte.printStackTrace(System.out);
      throw new BuildException(rte.toString());
    }
  }
  
  /**
   * Depending on warnonly, a mismatch either goes to standard output prefixed with the descriptor
   * name or aborts the build.
   */
  protected void validationError(String txt)
  {
    if(warnonly)
      System.out.println("Warning: "+xml.getName() + " " + txt);
    else
      throw new BuildException(xml.getName() + txt);
  }
  
  protected void modify(ECPluginXML p)
  {
  }
  
  /**
   * Shared by Reference and ImportInfo so that check(List) can validate any list of configured
   * entries.
   */
  private static interface Entry { void check(); } // performs checking of configured entries

  /**
   * Every element must implement Entry, otherwise the cast fails with a ClassCastException.
   */
  private void check(List l)
  {
    Iterator i = l.iterator();
    while(i.hasNext())
    {
      Entry e = (Entry) i.next();
      e.check();
    }
  } 
  
  // creates a manifest for this plugin
  protected ComponentManifest createOwnManifest() 
  {
    // Marks the component as an Eclipse plugin of the configured provider.
    ComponentManifest m = new ComponentManifest();
    m.setType(EclipseComponentFlavor.TYPE_ECLIPSE_COMP);
    m.setSubType(EclipseComponentFlavor.SUBTYPE_ECLIPSE_PLUGIN);
    m.setProvider(provider);
    return m;
  }

  
  /**
   * Searches in this order: type.xml, type.xml.disabled, and then, only when type is "plugin",
   * fragment.xml and fragment.xml.disabled. With root /p and nothing but /p/fragment.xml present,
   * xml becomes that file and type becomes "fragment".
   */
  protected void validateAttributes() throws BuildException
  {
    if (root == null) 
      throw new BuildException("root must be set");
    
    xml = new File(root, type + ".xml");
    if(!xml.exists())
      xml = new File(root, type + ".xml.disabled");
    if(!xml.exists() && type.equals("plugin"))
    {
      // fall back to a fragment descriptor
      type = "fragment";
      xml = new File(root, type + ".xml");
      if(!xml.exists())
        xml = new File(root, type + ".xml.disabled");
    }
    if(!xml.exists())
      throw new BuildException("no plugin descriptor found");
    
    // Nested filesets only feed the jar built by generatePlugin, so they are rejected without an
    // ecpFile.
    if(filesets != null && ecp_file == null)
      throw new BuildException("nested filesets only with ecpFile parameter");
  }

  /**
   * Adds only the direct children of d that are plain files ending in ".jar", named relative to
   * root; with root /p and d /p/lib the entry is "lib/a.jar". If d is root itself, getDiff returns
   * "." and the entry becomes "./a.jar". The order follows listFiles, which is unspecified.
   */
  protected void addLibraries(List l, File d, String pattern)
  {
    String path = getDiff(root, d);
    File[] list = d.listFiles();
    for(int i = 0; i < list.length; i++)
    {
      String n = list[i].getName();
      if(!list[i].isDirectory() && n.endsWith(".jar"))
      {
        System.out.println("  found " + n);
        List patterns = new ArrayList(1);
        patterns.add(pattern);
        l.add(new ECPluginXML.Library(path + "/" + n, patterns));
      }
    }
  }

  // analyzes every non-directory entry of the path for component references
  private void analysePath(Path path, boolean export, boolean force)
  {
    System.out.println("analyzing classpath for component references...");
    if(path != null)
    {
      String[] list = path.list();
      for(int i = 0; i < list.length; i++)
        if(list[i] != null && !new File(list[i]).isDirectory())
          analyseLib(list[i], export, force);
    }
  }
  
  /**
   * Returns true only for a jar whose manifest names a component, type and provider, and false
   * otherwise. The outcome depends on the flags. A new component is added unless omit is set. For
   * an existing one, export sets its flag, omit clears it, and otherwise nothing changes. A
   * component that disables API forwarding is never exported, and under force it is omitted.
   */
  private boolean analyseLib(String lib, boolean export, boolean force)
  {
    ComponentManifest m = ComponentManifest.getComponentManifest(new File(lib));
    if (m != null) 
    {
    	String name     = m.getComponent();
        String provider = m.getProvider();
        String type     = m.getType();
        
        // check for API forwarding
        if(!m.getAPIForwarding())
        {
          if(export)
            System.out.println("  api forwarding to " + name + "(" + provider + ") disabled by api");
          export = false;
        }
      
        if (!Utils.empty(name) && !Utils.empty(type) && !Utils.empty(provider )) 
        {
          boolean omit = !export && force;
          
          ComponentFlavor match = CI.flavor.getReferenceFlavor(m, CI.messages);
          // A component flavor that Eclipse plugins may not reference stops the build, and the
          // flavor's collected messages are included in the error.
          if(match == null)
            throw new BuildException("reference to component " + m + "(" + lib + ") not allowed for eclipse plugins: " + CI.messages.toString());
          // Clearing the messages after a successful match keeps them from leaking into the next
          // jar's error text.
          CI.messages.clear();
          
          if(!omit)
            System.out.println("  found ref to " + name + "(" + provider + ")");
    
          EclipseComponentFlavor.Reference cr = (EclipseComponentFlavor.Reference) match.getReferenceFor(CI.flavor, CI.messages);
          // Lookup and storage both use the reference flavor's component id.
          Reference r = (Reference) refmap.get(cr.getComponent());
          if(r == null)
          {
            if(!omit)
              refmap.put(cr.getComponent(), new Reference(this, cr, export));
          }
          else
          {
              if(export)
              r.setExport(true);
            else if(omit)
            {
              System.out.println("  omit api forwarding to " + name + "(" + provider + ")");
              r.setExport(false);
            }
          }
          return true;
        }
    }
    return false;
  }
  
  /**
   * Each import directory must yield at least one jar with a usable manifest; listFiles returns
   * null when the path is no directory, which is reported as an error.
   */
  private void analyseRef(List l, boolean export)
  {
    System.out.println("analyzing explicit " + (export ? "API" : "core") + "references...");
    Iterator i = l.iterator();
    while(i.hasNext())
    {
      ImportInfo imp = (ImportInfo) i.next();
      File[] list = imp.path.listFiles();
      if(list == null)
        throw new BuildException("import has no files: " + imp);
      boolean found = false;
      for(int j = 0; j < list.length; j++)
      {
        File f = list[j];
        if(f.getName().endsWith(".jar"))
          found |= analyseLib(f.getAbsolutePath(), export, false);
      }
      if(!found)
        throw new BuildException("import has no eclipse plugin jars: " + imp);
    }
  }
  
  /**
   * Computes the relative path from base to file with forward slashes. The loop moves base up,
   * adding "..", until base is an ancestor of file, while down collects the names below it. For
   * base /a/b and file /a/c/d, base becomes /a, diff is "./..", down is "c/d/.", and the result is
   * "../c/d". Equal paths give ".". Paths with no shared ancestor, such as files on different
   * Windows drives, throw a BuildException.
   */
  public static String getDiff(File base, File file)
  {
    File _base = base;
    File _file = file;
    File diff = new File(".");
    try
    {
      base = base.getCanonicalFile();
      file = file.getCanonicalFile();
      File parent = null;
      File down   = null;
      while(base != null)
      {
        parent = file;
        down   = new File(".");
        while(parent != null && !parent.equals(base))
        {
          String name = parent.getName();
          parent = parent.getParentFile();
          if(parent == null || parent.getName().equals("."))
            parent = null;
          else
            down = new File(new File(name),down.getPath()); 
        }
        if(parent != null)
          break;
        base = base.getParentFile();
        if(base == null || base.getName().equals("."))
          base = null;
        else
          diff = new File(diff, "..");
      }
      if(parent == null)
        throw new BuildException("no common parent for " + _base + " and " + _file);
      // down always ends in ".", so its parent is the real downward path.
      if(!down.getPath().equals("."))
        diff = new File(diff, down.getParent());
    }
    catch(IOException io)
    {
      throw new BuildException(io.toString()); 
    }
    String value = replace(diff.getPath(), "\\", "/");
    if(value.startsWith("./"))
    	return value.substring(2);
    return value;
  }
  
  /**
   * Replaces every occurrence of p from left to right without rescanning the inserted text; p must
   * not be empty, since indexOf of an empty string is always 0.
   */
  static String replace(String s, String p, String r)
  {
    String n = "";
    int ix;
    while((ix = s.indexOf(p)) >= 0)
    {
      n += s.substring(0, ix) + r;
      s = s.substring(ix + p.length());
    }
    return n + s;
  }
  
  /**
   * Creates a Jar task outside any build file, so project, owning target, task name and init must
   * be set by hand before it is configured.
   */
  protected Jar createJarTask(File sf, File base)
  {
    System.out.println("generating zip " + sf + "...");
    Jar js = new Jar();
    js.setProject(getProject());
    js.setOwningTarget(getOwningTarget());
    js.setTaskName("jar");
    js.init();
    if(base != null)
      js.setBasedir(base);
    js.setJarfile(sf);
    return js;
  }
  
  /**
   * No base directory is given, so the archive holds exactly what the filesets select.
   */
  private void generatePlugin() throws BuildException
  {
    Jar j = createJarTask(ecp_file, null);
    System.out.println("basedir is " + getRoot().getParentFile());
    System.out.println("plugin is " + name);
    createPluginFileSets(j);
    j.execute();
  }
  
  /**
   * Without nested filesets one empty fileset is created, which selects every file below the
   * root's parent. A fileset without a directory is rooted there too, so with root /ws/myplugin it
   * covers /ws.
   */
  protected void createPluginFileSets(Jar j)
  {
    if(filesets == null)
      createFileSet();
    Iterator i = filesets.iterator();
    while(i.hasNext())
    {
      FileSet fs = (FileSet) i.next();
      if(fs.getDir(getProject()) == null)
        fs.setDir(getRoot().getParentFile());
      j.addFileset(fs);
    }
  }
  
  /**
   * Reports the first mismatch only, checking scanned against descriptor first; matching uses
   * Library.match rather than equals.
   */
  private String validateLibs(List n, List o)
  {
    String err = matchLibs(n, o, "design time library specification mismatch");
    if(err == null)
      err = matchLibs(o, n, xml.getName() + " library specification mismatch");
    return err;
  }

  private String matchLibs(List c, List o, String txt)
  {
    Iterator i = c.iterator();
    while(i.hasNext())
    {
      ECPluginXML.Library lib = (ECPluginXML.Library) i.next();
      if(!contains(o, lib))
        return txt + ": " + lib + " not in " + o;
    }
    return null;
  }

  private boolean contains(List o, ECPluginXML.Library lib)
  {
    Iterator i = o.iterator();
    while(i.hasNext())
    {
      ECPluginXML.Library l = (ECPluginXML.Library) i.next();
      if(lib.match(l))
        return true;
    }
    return false;
  }
  
  /**
   * A computed reference that is missing from the descriptor is an error, while an extra
   * descriptor reference is only printed as a warning.
   */
  private String validateRefs(HashSet n, HashSet o)
  {
    String err = matchRefs(n, o, "design time reference specification mismatch");
    if(err == null)
    {
      String warn = matchRefs(o, n, xml.getName() + " reference specification mismatch");
      if(warn != null)
        System.out.println("Warning: " + warn);
    }
    return err;
  }
  
  private String matchRefs(HashSet c, HashSet o, String txt)
  {
    Iterator i = c.iterator();
    while(i.hasNext())
    {
      ECPluginXML.Reference ref = (ECPluginXML.Reference) i.next();
      if(!contains(o, ref))
        return txt + ": " + ref + " not in " + o;
    }
    return null;
  }
  
  /**
   * Compares by equals with each element in turn.
   */
  private boolean contains(HashSet o, ECPluginXML.Reference ref)
  {
    Iterator i = o.iterator();
    while(i.hasNext())
    {
      ECPluginXML.Reference r = (ECPluginXML.Reference) i.next();
      if(ref.equals(r))
        return true;
    }
    return false;
  }
  
  /**
   * Base for handlers of one part of the descriptor; the default generate and validate do nothing,
   * and setup must run before the helpers, which read generator and xml.
   */
  private static abstract class Extension
  {
    protected void generate() throws BuildException
    {
    }
    
    protected void validate() throws BuildException
    {
    }
    
    protected void validationError(String txt)
    {
      generator.validationError(txt);
    }
    
    protected ECPluginXMLGenerator generator;
    protected ECPluginXML xml;
    protected Document getDocument() { return xml.getDocument(); }
    
    /**
     * Returns the jars directly inside root/folder as "folder/name.jar", or null when the folder
     * is missing or holds no jars.
     */
    protected List getLibraries(String folder)
    {
      File d = new File(generator.getRoot(), folder);
      List l = null;
      if(d.isDirectory())
      {
        File[] list = d.listFiles();
        for(int i = 0; i < list.length; i++)
        {
          String n = list[i].getName();
          if(!list[i].isDirectory() && n.endsWith(".jar"))
          {
            if(l == null) l = new ArrayList();
            l.add(folder + "/" + list[i].getName());
          }
        }
      }
      return l;
    }
    
    /**
     * Appends only names not already in l, so folders that overlap add no duplicates.
     */
    protected void addLibraries(List l, String folder)
    {
      File d = new File(generator.getRoot(), folder);
      List n = getLibraries(folder);
      if(n != null)
      {
        Iterator i = n.iterator();
        while(i.hasNext())
        {
          String lib = (String) i.next();
          if(!l.contains(lib))
          l.add(lib);
        }
      }
    }
    
    /**
     * Compares both ways with plain equals; the second message names the descriptor file.
     */
    protected String validateLibs(List n, List o)
    {
      String err = matchLibs(n, o, "design time library specification mismatch");
      if(err == null)
        err = matchLibs(o, n, xml.getXmlFile().getName() + " library specification mismatch");
      return err;
    }
    
    protected String matchLibs(List c, List o, String txt)
    {
      Iterator i = c.iterator();
      while(i.hasNext())
      {
        Object lib = i.next();
        if(!contains(o, lib))
          return "extension " + generator.getName() + ": " + txt + ": " + lib + " not in " + o;
      }
      return null;
    }

    protected boolean contains(List o, Object lib)
    {
      Iterator i = o.iterator();
      while(i.hasNext())
      {
        Object l = i.next();
        if(lib.equals(l))
          return true;
      }
      return false;
    }
    
    void reset()
    {
      generator = null;
      xml       = null;
    }

    /**
     * Reset first, so nothing from a previous run stays bound.
     */
    void setup(ECPluginXMLGenerator generator, ECPluginXML xml)
    {
      reset();
      this.generator = generator;
      this.xml       = xml;
    }
  }
  
  /**
   * Handles every extension element whose point attribute equals name.
   */
  private static abstract class ExtensionPoint extends Extension
  {
    private String name;
    
    ExtensionPoint(String name)
    {
      this.name = name;
    }
  
    String getName() { return name; }
    
    private boolean multiple = false;
    protected void allowMultiple() { this.multiple = true; }
    
    /**
     * With no matching element nothing happens. More than one element fails unless allowMultiple
     * was called.
     */
    protected void generate() throws BuildException
    {
      List eps = getExtensionPoint();
      if(eps != null)
      {
        if(eps.size() > 0 && !multiple)
          if(eps.size() != 1)
            throw new BuildException("multiple extension points for" + name);
        System.out.println("generating extension points " + getName());
        Iterator i = eps.iterator();
        while(i.hasNext())
          generate((Element) i.next());
      }
    }
    
    protected void validate() throws BuildException
    {
      List eps = getExtensionPoint();
      if(eps != null)
      {
        if(eps.size() > 0 && !multiple)
          if(eps.size() != 1)
            throw new BuildException("multiple extension points for" + name);
        System.out.println("validating extension points " + getName());
        Iterator i = eps.iterator();
        while(i.hasNext())
          validate((Element) i.next());
      }
    }
    
    protected void generate(Element e) throws BuildException
    {
      
    }

    protected void validate(Element e) throws BuildException
    {
    }
    
    /**
     * Records the point of every extension element in the static extensions set while it scans,
     * and returns null instead of an empty list when none match.
     */
    protected List getExtensionPoint()
    {
      Document d = getDocument();
      List found = new ArrayList();
      try
      {
        NodeList r = d.getElementsByTagName("extension");
        if (r != null) 
        {
          for(int ir = 0; ir < r.getLength(); ++ir) 
          {
            Element e = (Element) r.item(ir);
            String a  = e.getAttribute("point");
            addExtensionPoint(a);
            if(a != null && a.equals(name))
            {
              found.add(e); 
            }
          }
        }
      } catch (Exception ex) 
      {
        Error(ex);
      }
      if(found.isEmpty())
        return null;
      return found;
    }

    /**
     * getElementsByTagName finds descendants at any depth, in document order; entries for which
     * createEntry returns null are dropped, and an exception is logged and returns what was
     * collected so far.
     */
    public List getElements(Element e, String tag) 
    {
      List l = null;
      try 
      {
        l = new ArrayList();
        
        NodeList nl = e.getElementsByTagName(tag);
        int le = nl.getLength();
        for (int i = 0; i < le; i++) 
        {
          Element n = (Element) nl.item(i);
          if(n.getTagName().equals(tag))
          {
            Object o = createEntry(n);
            if(o != null)
              l.add(o);
          }
          else
            System.out.println("unknown node: " + n.getTagName());
        }
      } catch (Exception ex) 
      {
        Error(ex);
      }
      return l;      
    }

    /**
     * Replaces all children of e. The text nodes indent each new entry by six spaces and the
     * closing tag by four.
     */
    public void setEntries(Element e, List l) 
    {
      Document d = getDocument();
      try 
      {
        while(e.hasChildNodes()) 
          e.removeChild(e.getFirstChild());
        Iterator i = l.iterator();
        while(i.hasNext())
        {
          Object ref = i.next();
          Element ne = createElement(ref);
          e.appendChild(d.createTextNode("\n      "));
          e.appendChild(ne);
        }
        e.appendChild(d.createTextNode("\n    "));
      } catch (Exception ex) 
      {
        Error(ex);
      }
    }

    protected abstract Object createEntry(Element e);    
    protected abstract Element createElement(Object e);
    
    /**
     * Static, so they are shared by every point handler and every task; restart empties both.
     */
    private static HashSet extensions = new HashSet();
    private static HashSet found      = new HashSet();

    private static void addExtensionPoint(String name)
    {
      extensions.add(name);
    }
    
    /**
     * Lists, comma separated, each recorded point name not in found, and fails if there is any.
     */
    public static void checkExtensionPoints() throws BuildException
    {
      Iterator i = extensions.iterator();
      boolean miss = false;
      StringBuffer buf = new StringBuffer();
      while(i.hasNext())
      {
        String e = (String) i.next();
        if(!found.contains(e))
        {
          if(miss)
            buf.append(", ");
          miss = true;
          buf.append(e);
        }
      }
      if(miss)
        throw new BuildException("unhandled plugin extendsions: " + buf);
    }
    
    public static void restart()
    {
      found.clear();
      extensions.clear();
    }
  }
  
  /**
   * A point whose entries are tag elements naming a library path in attr.
   */
  private static abstract class SimpleExtensionPoint extends ExtensionPoint
  {
    SimpleExtensionPoint(String name, String tag, String attr)
    {
      super(name);
      this.tag  = tag;
      this.attr = attr;
    }
    
    void reset()
    {
      super.reset();
    }
 
    protected String tag;
    protected String attr;

    /**
     * Rebuilds the entries from every jar in the folders that the existing entries point to. With
     * one entry "lib/old.jar" and lib holding a.jar and b.jar, the result is lib/a.jar and
     * lib/b.jar. If no folder holds a jar, the build fails.
     */
    protected void generate(Element e) throws BuildException
    {
      List old  = getElements(e, tag);
      List libs = getLibraries(old); 
      Iterator i = libs.iterator();
      if(!i.hasNext())
        throw new BuildException("no libraries found for configured extension point " + getName());
      List entries = new ArrayList();
      while(i.hasNext())
        entries.add(createEntry((String) i.next(), old));
      setEntries(e, entries);
    }
    
    /**
     * Compares the jars present in those folders with the library attributes of the existing
     * entries.
     */
    protected void validate(Element e) throws BuildException
    {
      List old  = getElements(e, tag);
      List libs = getLibraries(old);
      List olibs = new ArrayList();
      Iterator i = old.iterator();
      while(i.hasNext())
      {
        ExtensionEntry en = (ExtensionEntry) i.next();
        olibs.add(en.getLibrary());
      }
      System.out.println(" provided:  " + libs);
      System.out.println(" specified: " + olibs);
      String err = validateLibs(libs, olibs);
      if(err != null)
        validationError("extension library specification does not match current design time: " + err);
    }
    
    /**
     * An entry may name a jar, in which case its folder is used, or a directory; paths that do not
     * exist are skipped. An existing "lib/a.jar" yields folder "lib".
     */
    protected HashSet getFolders(List elems)
    {
      HashSet folders = new HashSet();
      if(elems != null)
      {
        Iterator i = elems.iterator();
        while(i.hasNext())
        {
          ExtensionEntry en = (ExtensionEntry) i.next(); 
          File d = new File(generator.getRoot(), en.getLibrary());
          if(d.exists() && !d.isDirectory())
            d = d.getParentFile();
          if(d.isDirectory())
          {
            String path =  getDiff(generator.getRoot(), d);
            folders.add(path);
          }
        }
     }
     return folders;
   }
    
    protected List getLibraries(List elems)
    {
      HashSet folders = getFolders(elems);
      List libs = new ArrayList();
      Iterator i = folders.iterator();
      while(i.hasNext())
        addLibraries(libs, (String) i.next());
      return libs;
    }

    protected Object createEntry(Element e)
    {
      String lib = e.getAttribute(attr);
      return lib == null ? null : new ExtensionEntry(lib);
    }
    
    protected Element createElement(Object o)
    {
      return ((ExtensionEntry) o).createElement();
    }
    
    /**
     * Reuses an old entry whose library is the same, so extra data such as the antTask name and
     * class are kept.
     */
    protected ExtensionEntry createEntry(String lib, List old)
    {
      if(old != null)
      {
        Iterator i = old.iterator();
        while(i.hasNext())
        {
          ExtensionEntry e = (ExtensionEntry) i.next();
          if(e.getLibrary().equals(lib)) return e;
        }
      }
      return new ExtensionEntry(lib);
    }

    /**
     * Equality and hash code use the library path alone.
     */
    protected class ExtensionEntry
    {
      String lib;
      boolean modified = false;
      
      ExtensionEntry(String lib)
      {
        this.lib = lib;
      }
      
      Element createElement()
      {
        Document d = getDocument();
        Element e = d.createElement(tag);
        e.setAttribute(attr, lib);
        return e;
      }
      
      String getLibrary()
      {
        return lib;
      }
      void setLibrary(String lib)
      {
        this.lib = lib;
      }
      boolean isModified() { return modified; }
      void setModified() { modified = true; }
      
      public int hashCode()
      {
        return lib.hashCode();
      }
      
      public boolean equals(Object o)
      {
        if(!(o instanceof ExtensionEntry))
          return false;
        return ((ExtensionEntry) o).lib.equals(lib);
      }
      
      /**
       * True if the paths are equal, if this entry names the folder of lib, or if both share a
       * folder. "lib/new-2.jar" matches "lib/old-1.jar" through the shared "lib"; a path with no
       * slash, or with only a leading one, can match only exactly.
       */
      public boolean matchLib(String lib)
      {
        if(lib.equals(this.lib)) return true;
        int ix = lib.lastIndexOf("/");
        if(ix > 0)
        {
          String path = lib.substring(0, ix); // strip "file" (jar)
          if(path.equals(this.lib)) return true;
          ix = this.lib.lastIndexOf("/");
          if(ix > 0)
          {
            String p2 = this.lib.substring(0, ix);
            if(path.equals(p2))
              return true; // different libnames!
          }
        }
        return false;
      }
    }
  }
  
  /**
   * Each existing entry must take exactly one jar, and the entry is renamed in place to that jar's
   * path.
   */
  private static abstract class SingleLibExtensionPoint extends SimpleExtensionPoint
  {
    SingleLibExtensionPoint(String name, String tag, String attr)
    {
      super(name, tag, attr);
    }
    
    protected ExtensionEntry createEntry(String lib, List old)
    {
      if(old != null)
      {
        Iterator i = old.iterator();
        while(i.hasNext())
        {
          ExtensionEntry e = (ExtensionEntry) i.next();
          if(e.matchLib(lib))
          {
            // The modified flag catches a second jar in the same folder claiming an entry that was
            // already reassigned.
            if(e.isModified())
              throw new BuildException("multiple libs found for entry (" + lib + ") for extension point " + getName());
            e.setLibrary(lib);
            e.setModified();
            return e;
          }
        }
      }
      // A jar that no existing entry matches cannot be given a name or class, so it stops the
      // build.
      throw new BuildException("no entry found for lib " + lib + " for extension point " + getName());
    }
  }
  
  /**
   * Extra classpath entries for Ant; each jar found becomes its own entry.
   */
  private static class ExtraClassPath extends SimpleExtensionPoint
  {
    ExtraClassPath()
    {
      super("org.eclipse.ant.core.extraClasspathEntries", "extraClasspathEntry", "library");
    }
  }
  
  /**
   * Ant task definitions, which also carry name and class attributes, so each jar maps onto one
   * existing entry.
   */
  private static class AntTasks extends SingleLibExtensionPoint
  {
    AntTasks()
    {
      super("org.eclipse.ant.core.antTasks", "antTask", "library");
    }
    
    protected Object createEntry(Element e)
    {
      String lib = e.getAttribute(attr);
      if(lib != null)
      {
        MyExtensionEntry me = new MyExtensionEntry(lib);
        String name = e.getAttribute("name");
        if(name == null) throw new BuildException("name missing in antTask entry");
        me.setName(name);
        
        name = e.getAttribute("class");
        if(name == null) throw new BuildException("class missing in antTak entry");
        me.setClassName(name);
        return me;
      }
      return null;
    }
    
    class MyExtensionEntry extends ExtensionEntry
    {
      String name;
      String classname;
      
      MyExtensionEntry(String lib)
      {
         super(lib);
      }
      
      String getName()
      {
        return name;
      }
      
      void setName(String name)
      {
        this.name = name;
      }
      
      String getClassName()
      {
        return classname;
      }
      
      void setClassName(String name)
      {
        classname = name;
      }
      
      /**
       * Writes the kept name and class next to the library attribute.
       */
      Element createElement()
      {
        Element e = super.createElement();
        if(name != null)
          e.setAttribute("name", name);
        if(classname != null)
          e.setAttribute("class", classname);
        return e;
      }
    }
  }

  /**
   * Static and filled once, so every task instance shares these two handlers, which run in this
   * order.
   */
  static List extensions = new ArrayList();
  static 
  {
    extensions.add(new AntTasks());
    extensions.add(new ExtraClassPath());
  }
  
  /**
   * Only prints the message to standard output and the stack trace to standard error; the caller
   * goes on.
   */
  public static void Error(Exception e)
  {
    ECPluginXMLGenerator.Error(null, e);
  }

  public static void Error(String m, Exception e)
  {
    m = (m != null ? m+": " : "") + e;
    System.out.println("*** Error: " + m);
    e.printStackTrace(System.err);
  }
}
