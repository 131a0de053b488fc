/*
 * Command-line tool that rebuilds a release's generated project-information file from the project
 * data of its versions. handleVersion derives the cons release, gets the structure already stored
 * in cfg/versions.db through getDBInfo, and merges project data into it with add. It merges either
 * the requested version, or with -a the dev release plus every non-reference label of the cons
 * release. The whole structure is then written back through the inherited rewrite with an
 * UpdateHandler, but only when at least one version was found and info mode (-i, also implied by
 * -t) is off.
 */
package com.sap.ip.buildTools.misc;

import com.sap.ip.buildTools.data.AbstractData;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;

public class DBTool extends P4Tool {
    /**
     * Path inside the cons release; it is both read by getDBInfo and the target of rewrite, so the
     * merged data replaces what was read.
     */
    final static String INC = "cfg/versions.db";
    ProjectData.Factory pdfac;
    /**
     * Forces reads from the depot and switches the depot DB off, so main has to turn it back on
     * for -t only after this constructor has run.
     */
    public DBTool(Context ctx) {
        super(ctx);
        pdfac = ProjectData.get(ctx);
        Settings settings = Settings.get(ctx);
        settings.setUseFileSystem(false);
        settings.setUseDepot(true);
        settings.setUseDepotDB(false);
    }
    
    /**
     * Never returns null: a missing or empty file, or text that fails to parse, yields an empty
     * SimpleStructure, and a parse failure is also reported on stderr. Callers can therefore
     * always merge into the result.
     */
    AbstractData.Value getDBInfo(ReleaseName cons) {
        PathAccess pa = id.getAccess(cons);
        AbstractData.Value db = null;
        String data = pa.getFileData(INC);
        if(data != null && !data.equals("")) {
            try {
                return AbstractData.parse(data);
            } catch(AbstractData.ParseException pe) {
                System.err.println("cannot parse db "+cons+": "+pe);
            }
        }
        return new AbstractData.SimpleStructure();
    }

    
    /**
     * Prints the version followed by its imports, its macros (under the BuildEnv heading) and its
     * includes, one entry per line, each list walked through its key iterator.
     */
    static public void print(ProjectData pv) {
        System.out.println(""+pv.getVersion());
        System.out.println("  *** Imports");
        Iterator i = pv.getProjectImports();
        while(i.hasNext()) {
            ProjectImport v = pv.getProjectImport( (String)i.next() );
            System.out.println("    "+v);
        }
        System.out.println("  *** BuildEnv");
        i = pv.getMacros();
        while(i.hasNext()) {
            ImportRelease v = pv.getMacro( (String)i.next() );
            System.out.println("    "+v);
        }
        System.out.println("  *** Includes");
        i = pv.getIncludes();
        while(i.hasNext()) {
            VersionName v = pv.getInclude( (String)i.next() );
            System.out.println("    "+v);
        }
    }
    
    /**
     * Merges the project data of name into db in place and returns whether that version exists;
     * with iflag the merged data is also printed.
     */
    boolean add(AbstractData.Value db, VersionName name, boolean iflag) {
        ProjectData pv = pdfac.getProjectData(name);        
        if(pv != null) {
            msg.Info("  update "+name);
            DBProjectAccess.addProjectData(db, pv);
            if(iflag) print(pv);
            return true;
        } else {
            msg.Info("  "+name+" not found");
            return false;
        }
    }
    
    /**
     * Does nothing when no ProjectVersionAccess exists for the cons release, so nothing is read or
     * written in that case.
     */
    void handleVersion(VersionName name, boolean aflag, boolean iflag) throws IOException {
        ReleaseName cons = name.getRelease().getConsRelease();
        ProjectVersionAccess pva = 
            ProjectVersionAccess.getAccess(ctx,cons.asVersion());
        msg.Out("project is "+name.getRelease());
        msg.Out("corresponding cons release is "+cons);
        if(pva!=null) {
            AbstractData.Value db = getDBInfo(cons);
	    if(aflag) {
                // add dev and released versions
	        VersionName v = new VersionName(name.getRelease().getDevRelease());
                // found is OR-ed over the dev release and all labels, so one hit is enough to
                // rewrite the file even if other labels have no data.
                boolean found = add(db, v, iflag);
                InfoDepotAccess.ReleaseInfo ri = id.getReleaseInfo(cons);
                Iterator i = ri.getLabels();
                while(i.hasNext()) {
                    InfoDepotAccess.Label l = ri.getLabel((String)i.next());
                    // Reference labels are skipped; only real labels become versions of the cons
                    // release.
                    if(l!= null && !l.isRef()) {
                        v = new VersionName(cons, l.getName());
                        found |= add(db, v, iflag);
                    }
                }
                // iflag makes the run report-only, and -t sets iflag, so test mode never writes
                // the file.
                if(found && !iflag) rewrite(cons, INC, db);
            } else {
                if(add(db, name, iflag) && !iflag) 
                    rewrite(cons, INC, db);
            }
	}
    }

    void rewrite(ReleaseName rel, String fname, AbstractData.Value db) {
        rewrite(rel, fname, new UpdateHandler(rel, fname, db));
    }

    /**
     * Replaces the whole file rather than editing it; the existing content was already read and
     * merged by getDBInfo before rewrite is called.
     */
    public class UpdateHandler implements Handler {
        ReleaseName rel;
        String fname;
        AbstractData.Value db;

        UpdateHandler(ReleaseName rel, String fname, AbstractData.Value db) {
            this.rel = rel;
            this.fname = fname;
            this.db = db;
        }

        /**
         * Returning true lets rewrite create the file when the release does not have one yet.
         */
        public boolean shallCreateFile() {
            return true;
        }
            
        private void write(PrintWriter w) throws IOException {
            StringBuffer sb = new StringBuffer();
            // The structure is serialized into a buffer first, so the header lines are written
            // before the data.
            db.append("", sb);
            w.println("# Generated Project Information for "+rel);
            w.println("# version $Id: //buildenv/BE.Japro/21_COR/src/_javaext/java/com/sap/ip/buildTools/misc/DBTool.java#2 $");
            w.println(sb);
        }

        public void writeNew(PrintWriter w) throws IOException {
            msg.Out("creating new db for "+rel);
            write(w);
        }

        /**
         * The existing file passed as a is not consulted; the new content is the same as for
         * writeNew.
         */
        public void update(PathAccess a, PrintWriter w) throws IOException {
            msg.Out("updating db for "+rel);
            write(w);
        }

        public String getDescription() {
            return "update of project data for "+rel;
        }
    }

    /**
     * Expects options, then project and release, then an optional label. It exits with status 1 on
     * an ErrorException or an IOException.
     */
    public static void main(String[] args) {
        int c = 0;
        int argc = args.length;
        StdArgHandler std = new StdArgHandler(1);
        Context ctx = std.ctx;
        MessageHandler msg = std.msg;
        Settings settings = Settings.get(ctx);
        msg.setAbortOnError(true);
        String project = null, release = null, label = null;
        boolean iflag = false, vflag = false, aflag = false, tflag=false;
        try {

            // Any prefix of "help", such as "h" or "hel", prints the usage.
            if(argc == 0 || "help".startsWith(args[0])) {
                System.out.println("db update too:");
                System.out.println("  Syntax: [help] | <options> <project> <release> [<label>]");
                System.out.println("  Options:");
                System.out.println("    -v  verbose perforce output");
                System.out.println("    -i  print info");
                System.out.println("    -a  all versions");
                System.out.println("    -t  test depot db");
                
                std.help();
                return;
            }
        	
        	// Option letters may be combined in one argument, so "-ia" sets both flags; the scan
        	// stops at the first argument that does not start with a dash.
        	while(argc > c && args[c].startsWith("-")) {
        		String opt = args[c++];
        		for(int i = 1; i < opt.length(); i++) {
            		switch(opt.charAt(i)) {
                    case 'i':
                        iflag = true;
                        break;
                    case 'v':
                        vflag = true;
                        DepotAccess.setVerbose(ctx, true);
                        break;
                // Test mode implies both info and all-versions mode.
                case 't':
                  tflag = true;
                  iflag = true;
                  aflag = true;
                  break;
                    case 'a': 
                        aflag = true; 
                        break;
                    default:
                        // Unknown letters go to the standard handler, which returns the index of
                        // the next argument.
                        c = std.handleArg(opt.charAt(i), args, c);
                    }
        		} // for
            } // while
            
            // At least two arguments must remain after the options.
            if(argc - c < 2) std.Error("project and release required");
	    
            project = args[c++];
            release = args[c++];
	    
            VersionName name;

        // A third remaining argument is taken as the label; any further arguments are not read.
        if(argc - c >= 1) {
                label = args[c++];
                name = new VersionName(project,release,label);
            } else {
                name = new VersionName(project,release);
            }
            DBTool tool = new DBTool(ctx);
            // Must come after new DBTool, because the constructor sets the depot DB off.
            if(tflag) settings.setUseDepotDB(true);
            tool.handleVersion(name,aflag,iflag);
        } catch(P4Tool.ErrorException e) {
            System.exit(1);
        } catch(IOException io) {
            System.err.println("*** Error: "+io);
            System.exit(1);
        }
    }
}
