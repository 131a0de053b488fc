/*
 * Command-line tool that updates the include list of a project version or builds a baseline for
 * it, or only prints information about it. main reads the options, resolves the project and
 * release to a ProjectVersionAccess, and then takes one of two paths. One path rewrites or removes
 * a single layer line in cfg/include.lst of an environment project. The other collects the latest
 * label of each included consolidated release into a new baseline list. Writes go through the
 * four-argument rewrite, which asks a Handler for the new file content and submits it as a change.
 * Every helper reports failure through Error, whose exception main turns into exit status 1.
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
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * tool to update the environment layer of projects
 * and to generate baselines.
 */
public class LayerTool {
  /**
   * Shared context, created once when the class loads and passed to every depot, info depot and
   * dependency lookup in this class.
   */
  static Context ctx = Context.create();
  /**
   * Suffix of environment layer projects, used both for the fallback lookup in main and to derive
   * the environment name from a baseline project.
   */
  static final String ENV = "_environment";
  /**
   * Suffix of baseline projects; with -b, a project named without it is looked up again with it
   * appended.
   */
  static final String BAS = "_baseline";
  /**
   * Depot-relative path of the include list that both handlers read and that rewrite replaces.
   */
  static final String INC = "cfg/include.lst";

  /**
   * Carries no message because Error and OptionalError have already printed one; main catches it
   * to end with exit status 1.
   */
  static class ErrorException extends RuntimeException {}

  /**
   * Never returns normally, so code after a call to it is not reached; the if/else shapes around
   * its calls exist only to satisfy the compiler.
   */
  static void Error(String txt) {
    System.err.println("*** Error: "+txt);
    throw new ErrorException();
  }

  /**
   * With force true (-f) only the warning is printed and processing goes on; otherwise it aborts
   * like Error.
   */
  static void OptionalError(boolean force, String txt) {
    System.err.println("*** Warning: "+txt);
    if(!force) throw new ErrorException();
  }

  /**
   * In tagged mode each line gets a two-letter tag, as listed in the legend main prints under -t,
   * so the output can be filtered by tag.
   */
  static void Out(boolean tagged, String tag, String txt) {
    if(tagged) System.out.println(tag+": "+txt);
    else System.out.println(txt);
  }

  /**
   * Option letters may be combined in one argument, and each letter that takes a value consumes
   * the next argument in letter order. For example, "-eu env lbl proj rel" sets environ to env and
   * upgrade to lbl, then reads proj and rel.
   */
  public static void main(String[] args) {
    int c=0,argc=args.length;
    String project=null;
    String release=null;
    String version=null,rname=null;
    String environ=null,upgrade=null;
    boolean vflag=false,iflag=false,eflag=false,fflag=false,dflag=false,bflag=false,tflag=false;
    boolean nflag=false;

    boolean relmismatch=false;

    try {
      // Any prefix of "help", such as "h" or an empty argument, shows the usage text instead of
      // running.
      if(argc==0 || "help".startsWith(args[0])) {
        System.out.println("tool test:");
        System.out.println("  Syntax: [help] | <options> <project> <release>");
        System.out.println("  Options:");
        System.out.println("    -D  set debug level (may be repeated multiple times)");
        System.out.println("    -v  verbose perforce output");
        System.out.println("    -t  tagged output");
        System.out.println("    -f  force operation even if warnings occur");
        System.out.println("    -i  print info");
        System.out.println("    -E  print effective project (with -i)");
        System.out.println("    -e  <import layer> select environment layer");
        System.out.println("    -d  delete include layer");
        System.out.println("    -u  <label> new version label for upgrade environment layer");
        System.out.println("    -n  list only newer labels");
        System.out.println("    -r  <release> explicit release for upgrade environment layer");
        System.out.println("    -b  generate baseline");
        System.out.println("    -I  <host>:<port>://<path>   info depot specification");
        return;
      }

      // Option parsing stops at the first argument that does not start with a dash, and c then
      // points at the project name.
      while(argc>c && args[c].startsWith("-")) {
        String opt=args[c++];
        for(int i=1;i<opt.length();i++)
          switch (opt.charAt(i)) {
            case 'D':
              // Each -D raises the debug level by one; depot access debugging starts from the
              // second one.
              Debug.level++;
              if (Debug.level > 1) DepotAccess.setDebug(true);
              break;
            case 'E':
              eflag=true;
              break;
            case 'I':
              // The value is taken from the next argument, not from the rest of the option string.
              if(argc>c) {
                String dep=args[c++];
                InfoDepot.get(ctx).setInfoDepot(dep);
              } else Error("info depot and/or project missing");
              break;
            case 'N':
              if(argc>c) Dependencies.get(ctx).setDBName(args[c++]);
              else Error("database name missing");
              break;
            case 'P':
              if(argc>c) Dependencies.get(ctx).setDBBase(new File(args[c++]));
              else Error("database path missing");
              break;
            case 'b':
              bflag=true;
              break;
            case 'd':
              dflag=true;
              break;
            case 'e':
              if(argc>c) {
                if(environ!=null)
                  Error("only one environment layer possible");
                environ=args[c++];
              } else Error("environment layer missing");
              break;
            case 'f':
              fflag=true;
              break;
            case 'i':
              iflag=true;
              break;
            case 'n':
              nflag=true;
              break;
            case 'r':
              if(argc>c) {
                if(rname!=null)
                  Error("only one upgrade release name possible");
                rname=args[c++];
              } else Error("upgrade release name missing");
              break;
            case 't':
              tflag=true;
              break;
            case 'u':
              if(argc>c) {
                if(upgrade!=null)
                  Error("only one upgrade label possible");
                upgrade=args[c++];
              } else Error("upgrade label missing");
              break;
            case 'v':
              vflag=true;
              DepotAccess.setVerbose(ctx,true);
              break;
            default:
              Error("illegal option "+opt.charAt(i));
              break;
          }
      }

      // The combinations of -b, -e, -u, -d and -r rejected below are exactly those that would ask
      // for two operations at once or leave one without its input.
      if(bflag && (environ!=null)) {
        Error("only upgrade/deletion or baseline generation is possible");
      }

      if((upgrade!=null) && dflag) {
        Error("only upgrade or deletion is possible");
      }
      if((upgrade!=null) && (environ==null)) {
        Error("upgrade needs an environment layer");
      }

      if(dflag && (environ==null)) {
        Error("deleting needs an environment layer");
      }

      if((upgrade==null) && (rname!=null)) {
        Error("upgrade needs a version label");
      }

      // Info mode is forced when nothing would be written: without -b, either no environment layer
      // was given, or neither -u nor -d was. With iflag set, both rewrite calls further down are
      // skipped.
      if(iflag || (((environ==null)||((upgrade==null)&&(!dflag)))&&(!bflag))) iflag = true; // nothing to do

      // Exactly the next two arguments are read as project and release; any further arguments are
      // ignored.
      if(argc-c<2) Error("project and release required");

      // get project and release name
      project=args[c++];

      release=args[c++];

      VersionName name = new VersionName(project,release);

      ProjectVersionAccess pva=ProjectVersionAccess.getAccess(ctx,name);
      VersionName n;
      String environment=null;

      // If the name as given has no project version, the suffixed name is tried (_baseline with
      // -b, otherwise _environment), and name and project switch to it when it exists.
      if(pva==null && !project.endsWith(ENV) && !project.endsWith(BAS)) {
        if(bflag) {
          n=new VersionName(project+BAS,release);
        } else {
          n=new VersionName(project+ENV,release);
        }
        pva=ProjectVersionAccess.getAccess(ctx,n);
        if(pva!=null) {
          name=n; project=n.getProjectName();
        }
      }
      // Derives the environment project whose import goes first into the baseline, for example
      // "foo_baseline" and "foo" both give "foo_environment".
      if(bflag)
        if(!project.endsWith(BAS)) {
          System.err.println("*** Info: project "+project+" is no layer baseline");
          environment=project+ENV;
        } else {
          environment=project.substring(0,project.length()-BAS.length())+ENV;
        }
      else
        if(!project.endsWith(ENV)) {
          System.err.println("*** Info: project "+project+" is no layer environment");
        }

      VersionName upg = null;

      ReleaseName patch=name.getRelease().getPatchRelease();
      ReleaseName dev=name.getRelease().getDevRelease();

      InfoDepotAccess.ReleaseInfo info = null;

      // True when the given release is not its own patch release; the baseline is then only listed
      // and never written.
      relmismatch=!(patch.getReleaseName().equals(name.getReleaseName()));
      if(tflag) {
        if(bflag)
          System.out.println("TX: Baseline Info for "+name.getRelease());
        else
          System.out.println("TX: Environment Info for "+name.getRelease());
        System.out.println("TX:   Tags:");
        System.out.println("TX:     TX: informational text");
        System.out.println("TX:     RL: release info");
        System.out.println("TX:     LE: layer environment layer");
        System.out.println("TX:     LM: layer member project");
        System.out.println("TX:     LI: label info for environment");
        System.out.println("TX:     EE: effective includes");
      }

      Out(tflag,"RL","project is "+name.getRelease());
      Out(tflag,"RL","corresponding dev release is "+dev.getReleaseName());
      Out(tflag,"RL","corresponding patch release is "+patch.getReleaseName());

      if(pva!=null) {
        if(bflag) {
          // build baseline from includes and environment, but check release first
          ProjectImport pi=null;
          // Includes are VersionName entries, while imports are ProjectImport entries searched
          // below by project name.
          List includes=pva.getIncludes();
          List imports=pva.getImports();

          List baseline = new ArrayList();

          // check environment
          if (environment != null) {
            // Leaves pi at the import whose project equals the derived environment name, or null
            // when none matches.
            Iterator i=imports.iterator();
            while(i.hasNext()) {
              pi=(ProjectImport)i.next();
              if(pi.getProjectName().equals(environment)) break;
              pi=null;
            }
          }

          if(pi==null)
            environment=null;
          else
            Out(tflag,"RL","environment is "+environment);

          if(includes.size()==0) Error("no projects included");
          else {
            if(iflag) Out(tflag,"TX","included projects:");
            VersionName vn;
            // The environment import is handled before the includes, so its consolidated release
            // comes first, and a later include of the same release is skipped by handleRelease.
            if(pi!=null) {
              vn=new VersionName(pi.getProjectName(),pi.getReleaseName());
              handleRelease(vn,baseline,relmismatch,tflag);
            }
            Iterator i=includes.iterator();
            while(i.hasNext()) {
              vn=(VersionName)i.next();
              handleRelease(vn,baseline,relmismatch,tflag);
            }
            if(iflag && eflag) showEffectiveIncludes(tflag,pva,"projects of baseline");
          }

          if(!iflag) {
            // The baseline is written to the patch release, so it may differ from the release
            // named on the command line only when relmismatch is false.
            if (!relmismatch) {
              Out(tflag,"TX","generation baseline for "+patch);
              rewrite(tflag,patch,baseline);
            } else Error(""+name+" is no patch release");
          }
        } else { // generating environment
          if(iflag) Out(tflag,"TX","included layers:");
          List l=pva.getIncludes();
          Iterator i=l.iterator();
          VersionName found=null;

          while(i.hasNext()) {
            VersionName vn=(VersionName)i.next();
            // If the layer appears more than once among the includes, found keeps the last match.
            if((environ!=null)&&(vn.getProjectName().equals(environ))) found=vn;

            if(iflag) {
              ReleaseName rn=vn.getRelease();
              info=InfoDepot.get(ctx).getReleaseInfo(rn);
              InfoDepotAccess.Label ll = null;
              if(info==null) Error("no release info for "+rn);
              else ll = info.getLatestLabel();

              if(ll==null) {
                System.err.println("*** Warning:  no labels for "+rn);
                Out(tflag,"LE","  "+vn);
              } else Out(tflag,"LE","  "+vn+"  ("+ll+")");
            }
          }

          if(iflag && eflag) showEffectiveIncludes(tflag,pva,"project environment");

          // Without -u this branch serves deletion or plain listing; upg is set to the included
          // layer so the delete handler can match it by project name.
          if(environ!=null) if(upgrade==null) {
            if(found==null) {
              if(dflag) Error("environment layer not included");
              else OptionalError(fflag,"environment layer not included");
            } else {
              info=InfoDepot.get(ctx).getReleaseInfo(found.getRelease());
              upg=found;
            }
          } else {
            //  Upgrade!
            if(found==null) {
              OptionalError(fflag,"environment layer not included");
              if(rname==null)
                upg=new VersionName(environ,name.getRelease().getConsReleaseName(),upgrade);
            } else if(rname==null) upg=new VersionName(found.getRelease(), upgrade);
            if(upg==null) upg=new VersionName(environ, rname, upgrade);  // use explicit release

            ProjectVersionAccess.getAccess(ctx,upg);
            if(upg==null) Error(""+upg+" not found");

            info=InfoDepot.get(ctx).getReleaseInfo(upg.getRelease());
            if(iflag) Out(tflag,"UP","upgrade would be "+upg);
          }
          // Without release info there is nothing to list or check, so the run stops here.
          if(info==null) Error("no release info found for "+(found!=null?""+found.getRelease():""+upg));

          if(info!=null && iflag) {
            InfoDepotAccess.Label cc=null;
            // With -n and a found layer, cc becomes the layer's current label, so the loop prints
            // only labels that compare greater than it.
            if(found!=null && nflag) cc=info.getLabel(found.getLabel());
            Out(tflag,"TX","label info for "+info.getRelease()+":");
            // Reuses the iterator variable of the include loop, which is finished at this point.
            for(i=info.getLabels();i.hasNext();) {
              String label=(String)i.next();
              InfoDepotAccess.Label cl=info.getLabel(label);
              if(cl.compareTo(cc)>0)
                Out(tflag,"LI","  "+label+": "+cl);
            }
          }

          // Label checks and the write happen only for an upgrade or a deletion; a plain listing
          // ends here.
          if((info!=null) && ((upgrade!=null)||dflag)) {
            // verify label to go and to go away
            if(!dflag) {
              // The label "current" skips all label checks, because it is not looked up in the
              // info depot.
              if (!upgrade.equals("current")) {
                InfoDepotAccess.Label uc=info.getLabel(upg.getLabel());
                Out(tflag,"UP","new changelist is "+upg.getLabel()+": "+uc);
                if(uc==null) OptionalError(fflag,"label does not exist");
                if(found!=null) {
                  if(found.getLabel()==null)
                    OptionalError(fflag,"all existing labels are older then latest");
                  else {
                    InfoDepotAccess.Label cc=info.getLabel(found.getLabel());
                    Out(tflag,"UP","old changelist is "+found.getLabel()+": "+cc);
                    // Refuses a downgrade to an older label unless -f is given; the check needs
                    // both labels to be known.
                    if((uc!=null)&&(uc.compareTo(cc)<0)) OptionalError(fflag, "upgrade label is older than current one");
                  }
                }
              } // upgrade not current
            }

            // In info mode the planned change is shown but nothing is written.
            if(!iflag) {
              Out(tflag,"TX","upgrade of "+name.getRelease());
              if(dflag) Out(tflag,"TX","  deleting environment layer "+found);
              else Out(tflag,"TX","  upgrading to "+upg);
              rewrite(tflag,pva,upg,dflag);
            }

          }
        }
      } else Error(""+name+" not found");
    } catch(ErrorException e) {
      // Only ErrorException is caught here; any other runtime exception still escapes main.
      System.exit(1);
    }
  }

  /**
   * Adds at most one entry per consolidated release: if the baseline already holds the release of
   * vn, nothing happens. The label used is the release's latest label from the info depot,
   * otherwise vn's own label, and finally "current". A missing release info entry aborts through
   * Error.
   */
  static void handleRelease(VersionName vn, List baseline, boolean relmismatch, boolean tflag) {
    ReleaseName rn=vn.getRelease().getConsRelease();
    Iterator i=baseline.iterator();
    while(i.hasNext()) if(((VersionName)i.next()).getRelease().equals(rn)) return;
    InfoDepotAccess.ReleaseInfo info=InfoDepot.get(ctx).getReleaseInfo(rn);
    InfoDepotAccess.Label l=null;
    String latest;
    if(info==null) Error("no release info for "+rn);
    else l=info.getLatestLabel();
    if(l!=null) latest=l.getName();
    else {
      System.err.println("*** Warning:  no labels for "+rn);
      latest=vn.getLabel();
      if(latest==null) latest="current";
    }
    VersionName b;
    baseline.add(b=new VersionName(rn, latest));
    // Parentheses mark a listing only (not a patch release), while the arrow shows the label the
    // baseline will pin.
    if(relmismatch) Out(tflag,"LM","  "+vn+"  ("+b.getLabelString()+")");
    else Out(tflag,"LM","  "+vn+" --> "+b.getLabelString());
  }

  /**
   * Asks the dependency database for the effective version of pva; the keys from
   * getEffectiveIncludes are then used to look up each effective include.
   */
  static void showEffectiveIncludes(boolean tflag, ProjectVersionAccess pva, String txt) {
    Dependencies.EffectiveProjectVersion epv=
    Dependencies.get(ctx).queryEffectiveProjectVersion(pva.getVersion());
    Out(tflag,"TX","effective "+txt);
    Iterator i=epv.getEffectiveIncludes();
    while(i.hasNext()) {
      VersionName v=epv.getEffectiveInclude((String)i.next());
      Out(tflag,"EE","  "+v);
    }
  }

  // writes the content of the rewritten file
  interface Handler {
    /**
     * rewrite calls this only when the file entry is not valid; if it returns false, nothing is
     * written or submitted.
     */
    boolean shallCreateFile();
    /**
     * Receives a new, empty file when the include list does not exist yet.
     */
    void writeNew(PrintWriter w) throws IOException;
    /**
     * Writes the complete new content, because rewrite overwrites the checked-out file.
     */
    void update(PrintWriter w) throws IOException;
    /**
     * Used as the description of the submitted change.
     */
    String getDescription();
  }

  // handler for env. updates
  public static class UpgradeHandler implements Handler {
    boolean tagged;
    VersionName upg;
    ProjectVersionAccess pva;
    /**
     * True for -d: the matching layer line is dropped instead of replaced.
     */
    boolean del;

    UpgradeHandler(boolean tagged, ProjectVersionAccess pva, VersionName upg, boolean del) {
      this.tagged=tagged;
      this.upg=upg;
      this.pva=pva;
      this.del=del;
    }

    /**
     * A missing include list is left missing when deleting.
     */
    public boolean shallCreateFile() {
      return !del; // only create if not to delete
    }
    /**
     * Writes a header comment followed by the single new layer line.
     */
    public void writeNew(PrintWriter w) throws IOException {
      Out(tagged,"TX","adding new include layer "+upg);
      w.println("# environment definition");
      w.println(upg.asIncludeLine());
    }
    /**
     * Copies the current include list line by line. Lines that are not include lines stay
     * verbatim, and every other include line is written back as asIncludeLine renders it. A line
     * for the same project as upg is replaced by upg, or dropped when deleting. If no line
     * matched, upg is appended at the end.
     */
    public void update(PrintWriter w) throws IOException {
      String data=pva.getFileData(INC);
      // A null file content is read as empty, so the result is only the appended layer line.
      if(data==null) data="";
      BufferedReader sr = new BufferedReader(new StringReader(data));
      try {
        String s;
        boolean found=false;
        while((s=sr.readLine())!=null) {
          VersionName vn=VersionName.parseIncludeLine(s);
          if(vn==null) w.println(s);
          else if(vn.getProjectName().equals(upg.getProjectName())) {
            if(del) Out(tagged,"TX","deleting "+upg);
            else {
              Out(tagged,"TX","updating "+vn+" to "+upg);
              w.println(upg.asIncludeLine());
            }
            found=true;
          } else w.println(vn.asIncludeLine());
        }
        if(!found) {
          Out(tagged,"TX","adding new include layer "+upg);
          w.println(upg.asIncludeLine());
        }
      } finally {
        // The reader only wraps a string, so a failure on close is ignored.
        try { sr.close(); } catch(IOException e) {}
      }
    }
    public String getDescription() {
      return "upgrade for "+pva.getRelease()+": "+upg;
    }
  }

  // update environment
  static void rewrite(boolean tflag, ProjectVersionAccess pva, VersionName upg, boolean del) {
    // Updates the include list of the environment project itself.
    rewrite(tflag,INC,pva,new UpgradeHandler(tflag,pva,upg,del));
  }

  // handler for baseline generation
  public static class BaselineHandler implements Handler {
    boolean tagged;
    ProjectVersionAccess pva;
    ReleaseName patch;
    /**
     * VersionName entries in the order handleRelease added them.
     */
    List baseline;

    BaselineHandler(boolean tagged, ProjectVersionAccess pva, ReleaseName upg, List baseline) {
      this.tagged=tagged;
      this.pva=pva;
      this.patch=upg;
      this.baseline=baseline;
    }

    /**
     * A baseline file is always written, whether or not the include list exists.
     */
    public boolean shallCreateFile() {
      return true;
    }

    /**
     * The baseline number is taken from the first line of the current include list and raised by
     * one. For example, "# baseline 3 generated on ..." has "baseline " at index 2, and the text
     * after it up to the next space is "3", so no becomes 4. Without data, without that header, or
     * when the number does not parse, no stays 1.
     */
    public void writeNew(PrintWriter w) throws IOException {
      String data=pva.getFileData(INC);
      int no=1;
      if(data!=null) {
        BufferedReader sr = new BufferedReader(new StringReader(data));
        try {
          String s;
          boolean found=false;
          if((s=sr.readLine())!=null) {
            // i>0 (not i>=0) requires the word to come after some leading text, as in the "# "
            // this method writes.
            int i=s.indexOf("baseline ");
            if(i>0) {
              try {
                s=s.substring(i+9); i=s.indexOf(" "); if(i>0) s=s.substring(0,i);
                no=Integer.parseInt(s)+1;
              } catch(NumberFormatException nf) {}
            }
          }
        } catch(IOException e) {}
      }
      Iterator i=baseline.iterator();
      w.println("# baseline "+no+" generated on "+new Date());
      while(i.hasNext()) {
        VersionName vn=(VersionName)i.next();
        w.println(vn.asIncludeLine());
      }
    }

    /**
     * A baseline never merges with the old content; it replaces the whole file, and only the
     * number carries over.
     */
    public void update(PrintWriter w) throws IOException {
      writeNew(w);
    }

    public String getDescription() {
      return "baseline generation for "+patch;
    }
  }

  // generate new baseline
  static void rewrite(boolean tflag, ReleaseName patch, List baseline) {
    // Targets the project version of the patch release, not the version given on the command line.
    ProjectVersionAccess pva=ProjectVersionAccess.getAccess(ctx, new VersionName(patch));
    if(pva==null) Error(""+patch+" not found");
    rewrite(tflag,INC,pva,new BaselineHandler(tflag,pva,patch,baseline));
  }

  // do recalc on file via perforce with handler
  static void rewrite(boolean tagged, String fname, ProjectVersionAccess pva, Handler h) {
    // get perforce
    ProjectVersionClient pvc = null;
    // The entry's validity decides between the create path and the edit path below.
    FileEntry fe = pva.getFileEntry(fname);
    // Temporary workspace for the client; the outer finally removes it on every outcome, including
    // an Error.
    File directory=ProjectVersionClient.createTempDir(ctx);

    try {
      pvc=ProjectVersionClient.getClient(ctx,directory.getAbsolutePath(),pva.getVersion());
      if(pvc!=null) {
        try {
          File f;
          // Local path in the temporary client where the file is written before it is submitted.
          String cp=pvc.getFilePath(fname);
          Out(tagged,"TX","**** client path is "+cp);
          f=new File(cp);
          if(!fe.isValid()) {
            Out(tagged,"TX","file "+fname+" is  not valid");

            // if we shall create a new file do it
            if(h.shallCreateFile()) {
              try {
                // The client directory may not contain the file's parent folders yet when the file
                // is new.
                f.getParentFile().mkdirs();
                PrintWriter w=new PrintWriter(new FileWriter(f));
                try {
                  h.writeNew(w);
                } finally {
                  // Closing before the submit makes sure the written content has reached the file.
                  w.close();
                }
                // The entry must point at the written local file before it is added to the change.
                fe.setClientPath(f.getAbsolutePath());

                Change chng=pvc.getChange();
                chng.setDescription(h.getDescription());

                try {
                  chng.addFile(fe);
                  chng.submit();
                } catch(Exception e) {
                  Error("cannot submit file "+f+": "+e);
                }
              } catch(IOException io) {
                Error("cannot write file "+f+": "+io);
              }
            }
          } else {
            // file is valid, update!
            Out(tagged,"TX","file "+fname+" is valid");

            Change chng=pvc.getChange();
            chng.setDescription(h.getDescription());

            try {
              // The file is opened for edit in the change before being overwritten; FileWriter
              // truncates it, so the handler must write the full content.
              fe.openForEdit(false,true,chng);
              PrintWriter w=new PrintWriter(new FileWriter(f));
              try {
                h.update(w);
              } finally {
                w.close();
              }
              chng.submit();
            } catch(Exception e) {
              Error("cannot update file "+f+": "+e);
            }
          }
        } finally {
          // Runs even when Error is thrown above, so the client is always cleaned up before the
          // directory is deleted.
          pvc.cleanup();
        }
      } else Error("cannot get project version client "+pva.getVersion());
    } finally {
      Files.deleteFile(directory);
    }
  }
}
