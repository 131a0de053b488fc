/*
 * Renders the HTML tables for a release page that list sub projects and sub project groups, with
 * links to their operations, source directories and generated output directories. handleList and
 * handleGroups write the table header, then walk an iterator of keys, resolve each key to a
 * SubProjectData or Group, and hand each one to the matching print overload. Row shading
 * alternates by row index. The context menu and hover icon appear only when the master is non-null
 * and isSource(). The directory columns need a non-null master.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.SubProjectData;
import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.File;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public abstract class SubProjectListSupport extends ProjectListSupport {
	
	public SubProjectListSupport(OperationContext ctx) {
		super(ctx);
	}
	
	/**
	 * The link targets the "subproject" operation, passing the sub project name, project name and
	 * release name as query parameters, and uses the name as the visible label.
	 */
	public String subprojectLink(SubProjectData sp) {
		ReleaseName rn = sp.getProject().getRelease();
		String sub = sp.getName();
		return link(operationRef("subproject?subproject="+sub+"&project="+rn.getProjectName()
									 +"&release="+rn.getReleaseName()), sub);
	}
	
	/**
	 * The iterator must yield sub project names, which are resolved through pv. h is the table
	 * heading. When the iterator is empty, only the text "no " + msg + " found" is printed.
	 */
	protected void handleList(PrintWriter out, FileSystemMaster.Master m, ProjectData pv, Iterator i, String h, String msg) {
		if (i.hasNext()) {
			out.println("<p>");
			out.println("<h5>"+h+"</h5>");
			out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
			out.println("  <thead align=\"left\"><tr>");
			out.println("    <th>Sub Project</th>");
			out.println("    <th>Type</th>");
			out.println("    <th>Operations</th>");
			out.println("    <th>Directory</th>");
			out.println("    <th>Generation Directories</th>"); 
			out.println("  </tr></thead>");
			
			out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
			int l = 0;
			
			while (i.hasNext()) {
				SubProjectData sp = pv.getSubProject((String)i.next());
				
				// Passing l%2==1 gives rows 0 and 2 the default background and rows 1 and 3 a
				// white one.
				print(out, m, sp, l%2==1);
				l++;
			}

			out.println("  </tbody>");
			out.println("</table>");
		} else {
			out.println("no "+msg+" found");
		}
	}
	
	/**
	 * With a null master the row gets one placeholder cell in place of the directory and
	 * generation-directory cells.
	 */
	protected void print(PrintWriter out, FileSystemMaster.Master m, SubProjectData sp,
			boolean white) {
		
		out.println("<TR "+
			 (white ? " bgcolor=\"white\"" : "")
			 +((m != null && m.isSource()) ? getContextMenuAttributation("SUBP", sp.getName(), "subproject="+sp.getName()+"&project="+sp.getProject().getProjectName()+"&release="+sp.getProject().getReleaseName(), false, null) : "")
			 +">");

		out.println("  <TD>"+subprojectLink(sp)+"</TD>");
		// A logical private sub project shows "logical private"; a non-logical public one shows
		// just "public".
		out.println("  <TD>"+(sp.isLogical()?"logical ":"")+(sp.isPrivate()?"private":"public")+"</TD>");
		out.println("  <TD>");
		if (m != null && m.isSource()) { // simple operations
			printHoverIcon(out);
		} else {
			out.println("&nbsp");
		}
		out.println("  </TD>"); 
		
		if (m != null) {
			out.println("  <TD>");
		
			// directories
			out.println("    "+((m != null && m.isSource()) ? link(projectFileRef(sp.getProject().getRelease(), "src/"+sp.getPath()), sp.getPath()) : sp.getPath()));
			out.println("  </TD>");
			out.println("  <TD>");
			if (m != null ) {
				printGenDirs(out, m, sp);
			} else {
				out.println("  &nbsp;");
			}
			out.println("  </TD>");
		} else {
			out.println("  <TD>&nbsp</TD>");
		}
		out.println("</TR>");
	}
	
	protected void printGenDirs(PrintWriter out, FileSystemMaster.Master m, SubProjectData sp) {
		String link = genDirLinks(m, sp);
		if (link != null) {
			out.println(link);
		}
	}
	
	/**
	 * The opt build tree wins over dbg when both exist under the gen root. If neither exists the
	 * result is null, so printGenDirs writes nothing. Otherwise it returns the full, public and
	 * test links, plus the intermediate link for source masters, each separated by three
	 * non-breaking spaces.
	 */
	protected String genDirLinks(FileSystemMaster.Master m, SubProjectData sp) {
		String type = null;
		if (new File(m.getGenRoot(), "opt").isDirectory()) {
			type = "opt";
		}
		else if (new File(m.getGenRoot(), "dbg").isDirectory()) {
			type = "dbg";
		}
		if (type != null) {
			return genDirLink(m.getRelease(), sp, type, "full")+"&nbsp;&nbsp;&nbsp;"+genDirLink(m.getRelease(), sp, type, "public")+"&nbsp;&nbsp;&nbsp;"+genDirLink(m.getRelease(), sp, type, "test")
			+(m.isSource() ? "&nbsp;&nbsp;&nbsp;"+genDirIntermediateLink(m.getRelease(), sp, type) : "");
		}
		
		return null;
	}
	
	/**
	 * With type "opt", pp "public" and a sub project named "core", the target is
	 * gen/opt/java/packaged/public/core. A null sp drops the trailing name segment.
	 */
	protected String genDirLink(ReleaseName rn, SubProjectData sp, String type, String pp) {
		return link(projectFileRef(rn, "gen/"+type+"/java/packaged/"+pp+(sp == null ? "" : ("/"+sp.getName()))), pp);
	}
	/**
	 * For type "dbg" and sub project "core" the target is gen/dbg/java/sub/core, labelled
	 * "intermediate".
	 */
	protected String genDirIntermediateLink(ReleaseName rn, SubProjectData sp, String type) {
		return link(projectFileRef(rn, "gen/"+type+"/java/sub"+(sp == null ? "" : ("/"+sp.getName()))), "intermediate");
	}
	
	/*
     *
     * subproject groups
     *
     */
    public static class Group {
        ProjectData pv;
        String path;
        /**
         * The set starts empty, and getNoSubs reports its size for the count column.
         */
        HashSet subprojects;

        public Group(ProjectData pv, String path) {
            // The path is normalized through groupName, so group links and directory paths always
            // use forward slashes.
            this.path = groupName(path);
            this.pv = pv;
            this.subprojects = new HashSet();
        }

        public ProjectData getProject() { return pv; }
        public String getPath() { return path; }
        public int getNoSubs() { return subprojects.size(); }
        public Iterator subprojects() { return subprojects.iterator(); }
    }

    /**
     * Each pass replaces the first remaining backslash and rescans from the start, so "a\b\c"
     * becomes "a/b/c".
     */
    static String groupName(String path) {
        int ix;
        while ((ix = path.indexOf("\\")) >= 0) {
            path = path.substring(0, ix)+"/"+path.substring(ix+1);
        }
        return path;
    }

    public String groupLink(Group grp) {
        ReleaseName rn = grp.getProject().getRelease();
        String g = grp.getPath();
        return link(operationRef("group?group="+g+"&project="+rn.getProjectName()+
                                  "&release="+rn.getReleaseName()), g);
    }
    
    
	/**
	 * The iterator yields keys into groups, and each value must be a Group. Unlike handleList, an
	 * empty iterator prints nothing at all.
	 */
	protected void handleGroups(PrintWriter out, FileSystemMaster.Master m, HashMap groups, Iterator i) {
		if (i.hasNext()) {
			out.println("<p>");
			out.println("<h5>Sub Project Groups</h5>");
	
			out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
			out.println("  <thead align=\"left\"><tr>");
			out.println("    <th>Path</th>");
			out.println("    <th>Number of Sub Projects</th>");
			out.println("    <th>Operations</th>");
			out.println("    <th>Directory</th>");
			out.println("  </tr></thead>");

			out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

			int l = 0;
        
			while (i.hasNext()) {
				Group g = (Group)groups.get(i.next());
				print(out, m, g, l%2==1);
				l++;
			}

			out.println("  </tbody>");
			out.println("</table>");
		}
	}

	protected void print(PrintWriter out, FileSystemMaster.Master m, Group g, boolean white) {
		out.println("<TR "+
			 (white ? " bgcolor=\"white\"" : "")
			 +((m != null && m.isSource()) ? getContextMenuAttributation("SUBP", g.getPath(), "group="+g.getPath()+"&project="+m.getProjectName()+"&release="+m.getReleaseName(), false, null) : "")
			 +">");

		out.println("  <TD>"+groupLink(g)+"</TD>");
		out.println("  <TD>"+Integer.toString(g.getNoSubs())+"</TD>");
		out.println("  <TD>");
		if (m != null && m.isSource()) { // simple operations
			printHoverIcon(out);
		} else {
			out.println("&nbsp");
		}
		out.println("  </TD>"); 
		if (m != null) {
			out.println("  <TD>");
			// For source masters the path links to src/<group path> in the master's release;
			// otherwise it is shown as plain text.
			out.println("    "+((m != null && m.isSource()) ? link(projectFileRef(m.getRelease(), "src/"+g.getPath()), g.getPath()) : g.getPath()));
			out.println("  </TD>");
		} else {
		 	out.println("  <TD>&nbsp</TD>"); 
		}
		out.println("</TR>");
	}
}
