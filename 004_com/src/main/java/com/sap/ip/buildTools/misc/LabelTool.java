/*
 * Records a new label for the consolidation release of a project by adding a line to a label file
 * in the info depot and submitting the change. main parses bundled options and the positional
 * arguments, then calls handleVersion for a single project or handleIncludes, which calls
 * handleVersion for each include of a layer project. handleVersion chooses the changelist and the
 * label name, and rewrite applies a Handler (here UpdateHandler) inside a temporary client
 * workspace. All lookups share the static ctx. Failures print a message and throw ErrorException,
 * which main turns into exit status 1.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.Change;
import com.telsalix.api.FileEntry;
import com.sap.ip.basecomps.io.Files;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public
class
LabelTool
{
  /**
   * Path of the label file within the release's depot area, passed to rewrite by handleVersion.
   */
  static final String INC         = "cfg/versions.txt";

  /**
   * Created once when the class loads, so settings made in main (info depot, database name and
   * base, verbosity) affect every later lookup.
   */
  static Context      ctx         = Context.create();

  /**
   * Thrown only after the message has been printed, so main just exits with status 1.
   */
  static class ErrorException extends RuntimeException {}

  /**
   * Always throws, so the return statements that follow calls to this method are never reached.
   */
  static void Error(String txt)
  {
    System.err.println("*** Error: "+txt);

    throw new ErrorException();
  }

  /**
   * Prints a warning, then throws only when force is false, letting the caller continue when
   * forced.
   */
  static void OptionalError(boolean force, String txt)
  {
    System.err.println("*** Warning: "+txt);

    if (!force)
    {
      throw new ErrorException();
    }
  }

  /**
   * The existing labels are read from the consolidation release. A new label is made only if there
   * is no label yet, the latest label is a reference, the latest label's changelist differs from
   * the chosen one, or fflag is set. With iflag the result is only printed. If no project version
   * access is found, nothing past the first two messages happens.
   */
  static void handleVersion(VersionName name, String given, String branch, String comment, boolean iflag, boolean fflag)
      throws java.io.IOException
  {
    ReleaseName                  cons    = name.getRelease().getConsRelease();
    ProjectVersionAccess         pva     = ProjectVersionAccess.getAccess(ctx, new VersionName(cons));

    InfoDepotAccess.ReleaseInfo  info    = null;
    int                          current = 0;
    InfoDepotAccess.Label        l       = null;
    int                          rid     = 0;

    System.out.println("project is "+name.getRelease());
    System.out.println("corresponding cons release is "+cons.getReleaseName());

    if (pva != null)
    {
      info = InfoDepot.get(ctx).getReleaseInfo(cons);

      if (info == null)
      {
        Error("no release info for "+cons);
        return;
      }

      // l stays the release's latest label even when an explicit label picks the changelist; rid
      // defaults to the release's removal id and is replaced by the chosen label's.
      l = info.getLatestLabel();
      rid = info.getRemovalId();

      if (name.getLabel() !=  null)
      {
        InfoDepotAccess.Label l1 = info.getLabel(name.getLabel());

        if (l1 == null)
        {
          Error("label "+name.getLabel()+" not found");
          return;
        }
        current = l1.getChangeList();
        rid = l1.getRemovalId();
        System.out.println("choosen changelist is "+current+"@"+rid);
      }
      else
      {
        current = pva.getHeadChange();
        System.out.println("latest changelist is "+current);
      }

      Date              d       = new Date();
      // Formats the year, then the two-digit week of the year, so default labels look like
      // "Week<year>-<ww>-1".
      SimpleDateFormat  f       = new SimpleDateFormat("yyyy-ww");
      String            week    = f.format(d);

      System.out.println("current week is "+week);

      if (l!= null)  System.out.println("latest label is "+l);

      if (l==null || l.isRef() || l.getChangeList()!=current || fflag)
      {
        String label;
        String base;
        int    cnt = 0;
        String c;

        // Branch labels are "Branch-" plus the mapped branch name, with no counter unless that
        // name is taken.
        if (branch != null)
        {
          branch = VersionMapper.mapToCons(branch);
          base = "Branch-"+branch;
          label = base;
        }
        else if (given == null)
        {
          // The pre-increment makes the first weekly label end in "-1"; the loop below raises the
          // counter while the name exists.
          base = "Week"+week;
          label = base+"-"+ ++cnt;
        }
        else
        {
          // A name that is already used is fatal unless forced; when forced, the loop below
          // appends "-1", "-2" and so on, so an existing label is never reused, e.g. a taken "R1"
          // becomes "R1-1" if that is free.
          if (info.hasLabel(given))
          {
            if (!fflag)
            {
              Error("new labelname already used");
              return;
            }
            else System.out.println("new labelname already used");
          }
          base = given;
          label = base;
        }
        while (info.hasLabel(label)) label = base+"-"+ ++cnt;

        // E.g. changelist 1234, removal id 5 and branch X give "1234@5->X"; a removal id of zero
        // or less omits the "@" part.
        c = current+"";
        if (rid > 0) c += "@"+rid;
        if (branch != null) c += "->"+branch;

        System.out.println("new label is "+label+": "+c);

        // iflag acts as a dry run: everything is computed and printed, but the file is not
        // touched.
        if (!iflag) rewrite(cons, INC, label, c, comment);
      }
      else System.out.println("current version already labelled");
    }
  }

  /**
   * Each leading argument that starts with '-' may bundle several letters, e.g. "-vf". Letters
   * that need a value take the next unused argument in order, so "-nc L C" sets the label name to
   * L and the comment to C.
   */
  public static 
  void 
  main (String [] args)
  {
    int     c           = 0;
    int     i;
    int     argc        = args.length;
    String  project     = null;
    String  release     = null;
    String  comment     = null;
    String  branch      = null;
    String  label       = null;
    String  changelist  = null;
    boolean iflag       = false;
    boolean lflag       = false;
    boolean fflag       = false;
    boolean vflag       = false;
    String  opt;
    
    try
    {
      if (argc == 0 || "help".startsWith(args [0]))
      {
        System.out.println("label tool:");
        System.out.println("  Syntax: [help] | <options> <project> <release>");
        System.out.println("  Options:");
        System.out.println("    -D  set debug level (may be repeated multiple times)");
        System.out.println("    -v  verbose perforce output");
        System.out.println("    -f  force operation even if warnings occur");
        System.out.println("    -c  <comment> comment for the new label entry");
        System.out.println("    -n  <labelname> label name for the new label entry");
        System.out.println("    -b  <branch> branching label");
        System.out.println("    -l  handle all layer members");
        System.out.println("    -i  print info");
        System.out.println("    -I  <host>:<port>://<path>   info depot specification");

        return;
      }
      // Option parsing stops at the first argument without a leading dash; the rest are
      // positional.
      while (argc > c && args [c].startsWith("-"))
      {
        opt = args [c++];

        for (i = 1; i < opt.length(); i++)
        {
          switch (opt.charAt(i))
          {
          case 'D':
            // Each -D raises the level; from the second one on, depot debugging is switched on as
            // well.
            Debug.level++;
            if (Debug.level>1) DepotAccess.setDebug(true);
            break;

          case 'I':
            if (argc > c)
            {
              String dep = args[c++];

              InfoDepot.get(ctx).setInfoDepot(dep);
            }
            else Error("info depot and/or project missing");
            break;
          
          case 'N':
            if (argc > c)
            {
              Dependencies.get(ctx).setDBName(args[c++]);
            }
            else Error("database name missing");
            break;

          case 'P':
            if (argc > c)
            {
              Dependencies.get(ctx).setDBBase(new File(args[c++]));
            }
            else Error("database path missing");
            break;
            
          case 'v': vflag = true; DepotAccess.setVerbose(ctx, true); break;
          case 'l': lflag = true; break;
          case 'b': if (argc > c) branch = VersionMapper.mapToCons(args[c++]); else Error("branch missing"); break;
          case 'f': fflag = true; break;
          case 'i': iflag = true; break;
          case 'n': if (argc > c) label = args[c++]; else Error("label name missing"); break;
          case 'c': if (argc > c) comment = args[c++]; else Error("comment missing"); break;
          default: Error("illegal option "+opt.charAt(i)); break;
          }
        }
      }
      // Error throws here, so the two reads below never run past the end of args.
      if (argc-c < 2) Error("project and release required");

      project = args [c++];
      release = args [c++];
      
      VersionName name;

      // An optional third positional argument names a changelist, which only makes sense for a
      // single project and is rejected together with -l.
      if (argc-c >= 1) 
      {
        changelist = args [c++];
        if (lflag) Error("chnagelist only for single project possible");
        name = new VersionName(project, release, changelist);
      }
      else name = new VersionName(project, release);

      if (lflag) handleIncludes(name, label, branch, comment, iflag, fflag);
      else handleVersion(name, label, branch, comment, iflag, fflag);
    }
    catch (ErrorException e)
    {
      System.exit(1);
    }
    catch (java.io.IOException io)
    {
      // I/O failures end the same way as ErrorException: message, then status 1.
      System.err.println("*** Error: "+io);
      System.exit(1);
    }
  }

  static void rewrite(final ReleaseName rel, final String fname, final String label, final String chl, final String comment)
  { rewrite(rel, fname, new UpdateHandler(rel, fname, label, chl, comment)); }

  /**
   * The date is taken once in the constructor, so writeNew and update write the same timestamp.
   */
  public static class UpdateHandler implements Handler
  {
    ReleaseName  rel;
    String       fname;
    String       label;
    String       chl;
    String       comment;
    String       date;

    UpdateHandler(ReleaseName rel, String fname, String label, String chl, String comment)
    { 
      this.rel = rel; this.fname = fname; this.label = label; this.chl = chl;
      this.comment = comment;
      date = new Date().toString();
    }

    public boolean shallCreateFile() { return true; }

    private void write(PrintWriter w)
      throws java.io.IOException
    {
      // Line format: "label: changelist user: <depot user> date: <date>", plus " comment: text"
      // when a comment was given.
      if (comment != null) w.println(label+": "+chl+" user: "+DepotAccess.getUser(ctx)+" date: "+date+" comment: "+comment);
      else w.println(label+": "+chl+" user: "+DepotAccess.getUser(ctx)+" date: "+date);
    }

    public
    void
    writeNew(PrintWriter w)
      throws java.io.IOException
    {
      // Called only when the label file does not exist yet: two header comment lines, then the
      // first label line.
      System.out.println("adding new header and label "+label+" ("+chl+")");
    
      w.println("# Generated Labels for "+rel);
      w.println("# version $Id: //buildenv/BE.Japro/21_COR/src/_javaext/java/com/sap/ip/buildTools/misc/LabelTool.java#2 $");

      write(w);
    }

    
    public
    void
    update(PathAccess a, PrintWriter w)
      throws java.io.IOException
    {
      // The current content comes from the depot through PathAccess, not from the local file that
      // w is truncating.
      String         data  = a.getFileData(fname);
      boolean        copy  = false;
      String         s;

      // Missing content is handled the same as an empty file.
      if (data == null) data = "";

      // The loop body runs once and returns; the finally block closes the reader on every path.
      for (BufferedReader sr = new BufferedReader(new StringReader(data));;)
      {
        try
        {
          boolean found = false;
          while ((s = sr.readLine()) != null)
          {
            // the new label goes before the first non-comment line
            if (!copy && !s.startsWith("#"))
            {
              System.out.println("adding new label "+label+" ("+chl+")");

              write(w);
              w.println(s);
              copy = true;
              continue;
            }
            w.println(s);
          }
        }
        finally
        {
          try { sr.close(); } catch (IOException e) {}
        }
        return;
      }
    }

    public String getDescription() { return "new label for "+rel+": "+label+"("+chl+")"; }
  }

  /**
   * Gets the release's path access and file entry, then creates a client rooted in a fresh
   * temporary directory. A file that is not valid is created through writeNew, added and submitted
   * if the handler allows it. A valid file is opened for edit, rewritten through update and
   * submitted. The client and the directory are removed in finally blocks even when Error throws.
   */
  static
  void
  rewrite(ReleaseName rn, String fname, Handler h)
  {
    PathClient      pc = null;
    PathAccess      pa = InfoDepot.get(ctx).getAccess(rn);
    FileEntry       fe = pa.getFileEntry(fname);
    File            directory = ProjectVersionClient.createTempDir(ctx);

    try
    {
      pc = pa.getPathClient(directory.getAbsolutePath());

      if (pc != null) 
      {
        try
        {
          String cp = pc.getFilePath(fname);
          System.out.println("**** client path is "+cp);
          File   f = new File(cp);

          Change  chng;

          if (!fe.isValid())
          {
            System.out.println("file "+fname+" is not valid");
            if (h.shallCreateFile())
            {
              try 
              {
                // The workspace is a fresh temporary directory, so the parent folders must be
                // created before writing.
                f.getParentFile().mkdirs();
                PrintWriter    w = new PrintWriter(new FileWriter(f));
                try { h.writeNew(w); } 
                finally { w.close(); }

                // The entry must point at the local copy before it is added to the change.
                fe.setClientPath(f.getAbsolutePath());

                chng = pc.getChange();
                chng.setDescription(h.getDescription());
               
                try
                {
                  chng.addFile(fe);
                  chng.submit();
                }
                catch (Exception e)
                {
                  Error("cannot add or submit "+fname+": "+e);
                }
              }
              catch (IOException io) 
              { Error("cannot write file "+f+": "+io); }
            }
          }
          else
          {
            System.out.println("file "+fname+" is valid");

            chng = pc.getChange();
            chng.setDescription(h.getDescription());
                
            try
            {
              // The file is opened for edit in the change before the local copy is overwritten.
              fe.openForEdit(false, true, chng);

              PrintWriter    w = new PrintWriter(new FileWriter(f));
              try { h.update(pa, w); } 
              finally { w.close(); }
            
              // Submitted only after the writer is closed, so the written content has been
              // flushed.
              chng.submit();
            }
            catch(Exception e)
            {
              Error("cannot update or submit "+fname+": "+e);
            }
          }
        }
        finally
        {
          // A cleanup failure is only printed, so it does not hide an ErrorException already in
          // flight.
          try { pc.delete(); } catch (IOException io) { System.err.println("client cleanup failed:"+io); } 
        }
      }
      else Error("cannot get depot client "+pa);
    }
    finally
    {
      Files.deleteFile(directory);
    }
  }


  /**
   * The environment project name comes from the layer name: "abc_baseline" gives
   * "abc_environment", and any other name just gets "_environment" appended. It is only used if
   * the project actually imports it. Each include is then labelled through handleVersion on its
   * release.
   */
  static void handleIncludes(VersionName name, String label, String branch, String comment, boolean iflag, boolean fflag)
  { 
    ProjectVersionAccess         pva = ProjectVersionAccess.getAccess(ctx, name);
    String                       project     = name.getProjectName();

    if (pva != null)
    {
      System.out.println("handle includes of "+name);

      String environment;

      if (!project.endsWith("_baseline"))
      {
        System.err.println("*** Info: project "+project+" is no layer baseline");

        environment = project+"_environment";
      }
      else environment = project.substring(0, project.length()-"_baseline".length())+"_environment";
      
      ProjectImport  pi = null;
      List           includes = pva.getIncludes();
      List           imports  = pva.getImports();

      if (environment != null)
      {
        Iterator i = imports.iterator();
    
        while (i.hasNext())
        { 
          pi = (ProjectImport)i.next();
          if (pi.getProjectName().equals(environment)) break;
          pi = null;
        }
      }

      // If the environment is not among the imports, no include is excluded from branching.
      if (pi  ==  null) environment = null;

      Iterator i = includes.iterator();

      while (i.hasNext())
      { 
        VersionName vn = (VersionName)i.next();

        System.out.println("*** include "+vn);

        // The environment include is skipped only when branching; without a branch every include
        // gets labelled.
        if (branch != null && environment != null && vn.getProjectName().equals(environment))
        { 
          System.out.println("      ignore branching for environment "+vn); 
        }
        else
        {
          // Only the include's release is passed on, and an I/O failure becomes an Error that
          // stops the remaining includes.
          try { handleVersion(new VersionName(vn.getRelease()), label, branch, comment, iflag, fflag); }
          catch (java.io.IOException io)
          { Error("failed: "+io); }
        }
      }
    }
  }

  /**
   * Contract used by rewrite: shallCreateFile decides whether a missing file is created with
   * writeNew, update rewrites an existing file, and getDescription becomes the change description.
   */
  interface Handler
  {
    boolean shallCreateFile();

    void writeNew(PrintWriter w)
      throws java.io.IOException;

    void update(PathAccess a, PrintWriter w)
      throws java.io.IOException;

    String getDescription();
  }
}
