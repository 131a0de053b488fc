/*
 * Builds a sorted list of package directory paths and stores it as the entry META-INF/INDEX.XKR
 * inside a target jar, as an Ant task. execute collects names into one shared set from three
 * sources in order: the directory entries of the existing target jar, the directories and file
 * parents matched by each package set, and the directory entries of every zip-readable file
 * matched by each file set. It then reads the whole target jar into memory, adds or replaces the
 * index entry, and rewrites the jar from that map. A scan error from a set is printed and skipped
 * when isOptional allows it; otherwise it ends the build.
 */
package com.sap.netweaver.bc.ant.taskdefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.MatchingTask;
import org.apache.tools.ant.types.FileSet;

public class IndexTask extends MatchingTask {
  /**
   * Entry name of the generated index; any existing entry of that name is replaced on every run.
   */
  private static final String INDEX_NAME = "META-INF/INDEX.XKR";
  private File                destFile;
  /**
   * Package paths with '/' separators, recreated at the start of each execute; addPackage is the
   * only place that adds to it.
   */
  private HashSet             packages;
  /**
   * File sets whose matched files are probed as jars; null until addFileset is first called.
   */
  private ArrayList           filesets;
  /**
   * File sets whose matched directories, and the parents of matched files, count as packages; null
   * until addPackageSet is first called.
   */
  private ArrayList           packagesets;
  /**
   * Defaults to true, which makes the scan errors of every set non-fatal regardless of the per-set
   * flag.
   */
  private boolean             optional = true;
                  
  public void execute() throws BuildException {
    if (null == destFile)
      throw new BuildException("no target jar specified");
    if (null == filesets && null == packagesets)
      throw new BuildException(
          "at least one fileset or packageset must be given!");
    packages = new HashSet();
    // Reading the existing jar first keeps the packages already present as its directory entries
    // in the new index.
    if (destFile.exists()) {
      System.out.println("scanning current target jar");
      addPackages(destFile);
    }
    FileSet fs[] = packagesets == null ? new FileSet[0] : (FileSet[]) packagesets.toArray(new FileSet[packagesets
        .size()]);
    for (int i = 0; i < fs.length; i++) {
      try {
        DirectoryScanner ds = fs[i].getDirectoryScanner(getProject());
        String[] s = ds.getIncludedDirectories();
        for (int j = 0; j < s.length; j++)
          addPackage(s[j]);
        String[] files = ds.getIncludedFiles();
        for (int j = 0; j < files.length; j++) {
          // Scanner paths are relative to the set's base dir, so the parent of "com/foo/A.java" is
          // "com/foo"; a file at the top level has no parent and adds nothing.
          File f = new File(files[j]);
          String parent = f.getParent();
          if (parent != null && !parent.equals("."))
            addPackage(parent);
        }
      } catch (BuildException ex) {
        if (isOptional(fs[i]))
            System.out.println(ex);
        else
            throw ex;
      }
    }
    fs = filesets == null ? new FileSet[0] : (FileSet[]) filesets.toArray(new FileSet[filesets.size()]);
    for (int i = 0; i < fs.length; i++) {
      try {
        DirectoryScanner ds = fs[i].getDirectoryScanner(getProject());
        String[] s = ds.getIncludedFiles();
        for (int j = 0; j < s.length; j++) {
          File file = new File(ds.getBasedir(), s[j]);
          // Each matched file is opened as a zip to decide; files that fail to open are skipped
          // without any message.
          if (isJar(file)) {
            addPackages(file);
          }
        }
      } catch (BuildException ex) {
        if (isOptional(fs[i]))
            System.out.println(ex);
        else
            throw ex;
      }
    }
    // read target contents
    HashMap content = readTargetContent();
    // add/update index
    content.put(INDEX_NAME, createIndex());
    // save target contents
    saveTargetContent(content);
  }

  /**
   * Returns true for every set while the task-level flag is on; only when it is off does an
   * OptionalFileSet's own flag decide, and a plain FileSet is then always fatal.
   */
  private boolean isOptional(FileSet fs) {
      if (optional) return true;
      if (fs instanceof OptionalFileSet) {
          return ((OptionalFileSet) fs).getOptional();
      } else {
          return false;
      }
  }
  public void setOptional(boolean o) {
      optional = o;
  }
  
  public File getDestFile() {
    return destFile;
  }

  public void setDestFile(File destFile) {
    this.destFile = destFile;
  }

  /**
   * File set with an extra optional attribute, false by default, which isOptional reads.
   */
  public static class OptionalFileSet extends FileSet {
    private boolean optional = false;
    public void setOptional(boolean optional) {
        this.optional = optional;
    }
    public boolean getOptional() {
        return this.optional;
    }
  }
  public void addFileset(OptionalFileSet set) {
    if (filesets == null)
      filesets = new ArrayList();
    filesets.add(set);
  }

  public void addPackageSet(OptionalFileSet set) {
    if (packagesets == null)
      packagesets = new ArrayList();
    packagesets.add(set);
  }

  /**
   * Treats any file that ZipFile can open as a jar; the file is closed at once because only the
   * outcome of opening it matters.
   */
  private boolean isJar(File file) {
    try {
      ZipFile zip = new ZipFile(file);
      zip.close();
    } catch (IOException ex) {
      return false;
    }
    return true;
  }

  /**
   * Adds only explicit directory entries, so a jar that stores files without directory entries
   * contributes no packages. Open or read failures become a BuildException.
   */
  private void addPackages(File file) throws BuildException {
    try {
      ZipFile jar = new ZipFile(file);
      Enumeration e = jar.entries();
      while (e.hasMoreElements()) {
        ZipEntry entry = (ZipEntry) e.nextElement();
        if (entry.isDirectory()) {
          String name = entry.getName();
          // Zip directory names end in '/', so "com/foo/" becomes "com/foo".
          addPackage(name.substring(0, name.length() - 1)); // remove trailing '/'
        }
      }
      jar.close();
    } catch (IOException ex) {
      throw new BuildException(ex.getMessage(), ex);
    }
  }

  private void addPackage(String name) {
    // Backslashes from Windows scanner paths become '/' so both sources produce the same form; any
    // name starting with META-INF, including its subdirectories, is dropped.
    name = name.replace('\\', '/');
    if (!name.startsWith("META-INF") && !packages.contains(name))
      packages.add(name);
  }

  /**
   * Loads every entry of the target jar into a name-to-bytes map, or returns an empty map when the
   * jar does not exist yet. The whole content has to be in memory because saveTargetContent
   * truncates the same file before writing.
   */
  private HashMap readTargetContent() throws BuildException {
    HashMap res = new HashMap();
    ZipInputStream zi;
    ZipEntry entry;
    byte[] buf = new byte[4096];
    int len;
    ByteArrayOutputStream out;
    try {
      if (destFile.exists()) {
        zi = new ZipInputStream(new FileInputStream(destFile));
        while ((entry = zi.getNextEntry()) != null) {
          out = new ByteArrayOutputStream();
          while ((len = zi.read(buf)) > 0)
            out.write(buf, 0, len);
          res.put(entry.getName(), out.toByteArray());
          out.close();
        }
        zi.close();
      }
    } catch (IOException ex) {
      throw new BuildException(ex.getMessage(), ex);
    }
    return res;
  }

  /**
   * Sorts the paths lexicographically and writes one per line ending in '\n', encoded as UTF-8, so
   * {"org/b", "com/a"} yields "com/a\norg/b\n"; an empty set yields a zero-length entry.
   */
  private byte[] createIndex() throws BuildException {
    try {
      ArrayList list = new ArrayList(packages);
      Collections.sort(list);
      StringBuffer sb = new StringBuffer(4096);
      Iterator i = list.iterator();
      while (i.hasNext()) {
        sb.append(i.next().toString() + '\n');
      }
      return sb.toString().getBytes("UTF-8");
    } catch (UnsupportedEncodingException ex) {
      throw new BuildException(ex.getMessage(), ex);
    }
  }

  /**
   * Rewrites destFile from scratch with one entry per map key, in the map's iteration order, so
   * the original entry order and per-entry metadata such as timestamps are not kept.
   */
  private void saveTargetContent(HashMap content) {
    try {
      ZipOutputStream out = new ZipOutputStream(new FileOutputStream(destFile));
      Iterator i = content.keySet().iterator();
      while (i.hasNext()) {
        String name = i.next().toString();
        out.putNextEntry(new ZipEntry(name));
        out.write((byte[]) content.get(name));
        out.closeEntry();
      }
      out.close();
    } catch (IOException ex) {
      throw new BuildException(ex.getMessage(), ex);
    }
  }
  
  /**
   * Stand-alone driver that runs the task on one fixed local jar with a single file set.
   */
  public static void main(String[] args) {
    IndexTask task = new IndexTask();
    Project project = new Project();
    project.setBaseDir(new File("C:/"));
    task.setProject(project);
    task.setDestFile(new File("C:/java/apache-ant-1.5.4/dist/lib/ant.jar"));
    OptionalFileSet fs1 = new OptionalFileSet();
    fs1.setDir(new File("C:/java/apache-ant-1.5.4/dist/lib"));
    fs1.setIncludes("**/*");
    OptionalFileSet fs2 = new OptionalFileSet();
    fs2.setDir(new File("C:/java/eclipse"));
    fs2.setIncludes("**/*.jar");
    task.addFileset(fs2);
    task.execute();
  }
}
