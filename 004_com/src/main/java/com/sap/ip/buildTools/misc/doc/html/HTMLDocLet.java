/*
 * Renders a project database Document as a static, frame-based HTML site through the DocLet
 * callbacks: setBaseDir fixes the output root, init writes the frameset entry page and the
 * stylesheet, and writeDocument writes every content page. Pages sit at fixed depths below the
 * root: layers/P/R/L and projects/P/R/L are four levels deep and sub projects five. Each page's
 * Context carries its depth, so every link is built as a relative path with the right number of
 * "../" steps, and a Context subclass per element kind decides where summary, frame and
 * consolidation links point and how version labels read. The layer, project and sub project passes
 * walk their elements with SequenceIterator to get PREV/NEXT neighbours and feed the index map,
 * which writeIndex drains last, so writeDocument's call order matters. A cache of JavaDoc
 * locations found under build paths is shared by project pages, sub project pages and import rows.
 */
package com.sap.ip.buildTools.misc.doc.html;

import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.MessageContainer;
import com.sap.ip.buildTools.misc.ProjectInfo;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.SubProjectVersionName;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.misc.doc.ClosureIterator;
import com.sap.ip.buildTools.misc.doc.DocLet;
import com.sap.ip.buildTools.misc.doc.Document;
import com.sap.ip.buildTools.misc.doc.ImportVersion;
import com.sap.ip.buildTools.misc.doc.LabelContainer;
import com.sap.ip.buildTools.misc.doc.Layer;
import com.sap.ip.buildTools.misc.doc.LayerLabelNode;
import com.sap.ip.buildTools.misc.doc.LayerNode;
import com.sap.ip.buildTools.misc.doc.LayerReleaseNode;
import com.sap.ip.buildTools.misc.doc.Message;
import com.sap.ip.buildTools.misc.doc.MessageIterator;
import com.sap.ip.buildTools.misc.doc.Node;
import com.sap.ip.buildTools.misc.doc.Project;
import com.sap.ip.buildTools.misc.doc.ProjectIterator;
import com.sap.ip.buildTools.misc.doc.ProjectLabelNode;
import com.sap.ip.buildTools.misc.doc.ProjectNode;
import com.sap.ip.buildTools.misc.doc.ProjectReleaseNode;
import com.sap.ip.buildTools.misc.doc.ReleaseContainer;
import com.sap.ip.buildTools.misc.doc.SubProject;
import com.sap.ip.buildTools.misc.doc.SubProjectIterator;
import com.sap.ip.buildTools.misc.doc.SubProjectLabelNode;
import com.sap.ip.buildTools.misc.doc.SubProjectNode;
import com.sap.ip.buildTools.misc.doc.SubProjectReleaseNode;
import com.sap.ip.buildTools.misc.doc.Version;
import com.sap.ip.buildTools.misc.doc.VersionPath;
import com.sap.ip.buildTools.misc.doc.VersionedElement;
import com.sap.ip.buildTools.misc.util.MappedIterator;
import com.sap.ip.buildTools.misc.util.OrderedMap;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

/**
 * State outlives a single call: the index map and the JavaDoc cache only grow, so a second
 * writeDocument on the same instance adds to what the first one collected.
 */
public class HTMLDocLet implements DocLet {
  /**
   * Output root set by setBaseDir; every open() call and every per-page directory resolves against
   * it, so it must be set before init or writeDocument run.
   */
  File base;
  /**
   * Taken once when the instance is created and printed into every page header comment, so all
   * pages of one run carry the same moment.
   */
  Date date = new Date();
  /**
   * Same timestamp shown in the right-hand column of every navigation bar; the month abbreviation
   * follows the JVM's default locale.
   */
  String dates = (new SimpleDateFormat("MMM d, yyyy")).format(date);

  /**
   * Look-ahead wrapper that exposes each element together with its neighbours, so a page can link
   * to the element before and after it without a second pass.
   */
  private class SequenceIterator extends MappedIterator {
    // previous, current and upcoming element
    private Object prev, curr, next;

    /**
     * Priming shift() loads the first element into next, so hasNext() answers correctly before
     * next() is ever called.
     */
    public SequenceIterator(Iterator i) {
      super(i);
      shift();
    }
    /**
     * Rotates the three-slot window one step; once the underlying iteration is exhausted, next
     * becomes null and the window drains.
     */
    private void shift() {
      prev = curr;
      curr = next;
      if (super.hasNext()) next= super.next();
      else next = null;
    }
    /**
     * Null is the end marker, so a null element inside the wrapped iteration ends the walk early.
     */
    public boolean hasNext() {
      return next!=null;
    }
    /**
     * For elements A, B, C: the first call leaves prev=null, curr=A, next=B; the second leaves
     * prev=A, curr=B, next=C; the third leaves prev=B, curr=C, next=null, after which hasNext() is
     * false.
     */
    public Object next() {
      shift();
      return curr;
    }
    public Object peekPrevious() {
      return prev;
    }
    public Object peekCurrent() {
      return curr;
    }
    public Object peekNext() {
      return next;
    }
  }
  /**
   * Strips exactly one leading underscore for display: "_util" becomes "util", "__x" becomes "_x",
   * and names without the prefix pass unchanged.
   */
  private static String trim(String s) {
    if (s.startsWith("_")) return s.substring(1);
    return s;
  }
  /**
   * Builds the three path segments project/release/label that place a version's pages, e.g. P, R,
   * L gives "P/R/L".
   */
  private static String ref(VersionName name) {
    return name.getProjectName() + "/" + name.getReleaseName() + "/" + name.getLabelString();
  }
  /**
   * Sub project pages live one directory below their project version, at projects/P/R/L/SUB, which
   * is why their pages use depth 5.
   */
  private static String relSubProjectRef(int level, SubProject p) {
    return relSubProjectRef(level, p.getSubProjectVersion());
  }
  private static String relSubProjectRef(int level, SubProjectVersionName v) {
    return relProjectRef(level, v.getVersion()) + "/" + v.getSubProjectName();
  }
  /**
   * Resolves the sub project's version name and delegates, giving the path of its summary page
   * seen from the given depth.
   */
  private static String relSubProjectSummaryRef(int level, SubProject p) {
    return relSubProjectSummaryRef(level, p.getSubProjectVersion());
  }
  private static String relSubProjectSummaryRef(int level, SubProjectVersionName p) {
    return relSubProjectRef(level, p) + "/subproject-summary.html";
  }
  /**
   * Project version directory seen from a page at the given depth, e.g. depth 4 gives
   * "../../../../projects/P/R/L".
   */
  private static String relProjectRef(int level, VersionName name) {
    return back(level) + "projects/" + ref(name);
  }
  private static String relProjectSummaryRef(int level, VersionName name) {
    return relProjectRef(level, name) + "/project-summary.html";
  }
  /**
   * Layer version directory, parallel to relProjectRef but under "layers/"; the frame, summary and
   * consolidation helpers below append a fixed file name to it.
   */
  private static String relLayerRef(int level, VersionName name) {
    return back(level) + "layers/" + ref(name);
  }
  private static String relLayerFrameRef(int level, VersionName name) {
    return relLayerRef(level, name) + "/layer-frame.html";
  }
  private static String relLayerSummaryRef(int level, VersionName name) {
    return relLayerRef(level, name) + "/layer-summary.html";
  }
  private static String relLayerConsolidationRef(int level, VersionName name) {
    return relLayerRef(level, name) + "/layer-consolidation.html";
  }
  /**
   * Returns the info head when it is present and non-empty, otherwise a placeholder. With type ""
   * the hint names "project.info" in the "projects" cfg directory; with "sub" it names
   * "subproject.info" in "subprojects"; a null type gives only "No description found".
   */
  private static String shortDesc(String type, ProjectInfo pi) {
    if (pi == null || pi.getHead() == null || pi.getHead().equals("")) {
      if (type != null) return "No description found (please add file " + type
                 + "project.info in " + type + "projects cfg directory)";
      return "No description found";
    }
    return pi.getHead();
  }
  /**
   * Creates or overwrites the named file; the parent directory must already exist, which is why
   * the page writers call mkdirs() before opening a file in a subdirectory.
   */
  private static PrintWriter open(File base, String name) throws IOException {
    return new PrintWriter(new BufferedWriter(new FileWriter(new File(base, name))));
  }
  /**
   * Takes the file name from the context's current page, so the name written and the NO FRAMES
   * self-link always agree.
   */
  private static PrintWriter open(File base, Context ctx) throws IOException {
    return open(base, ctx.current());
  }
  /**
   * Builds one "../" per level, e.g. 4 gives "../../../../"; 0 or a negative level gives the empty
   * string.
   */
  private static String back(int level) {
    if (level == 0) return "";
    StringBuffer b = new StringBuffer();
    for (; level > 0; level--) b.append("../");
    return b.toString();
  }

  /**
   * Per-page state for link building: the page's depth, its kind, its own file name and the
   * precomputed navigation links. Subclasses decide the targets of summary, frame and
   * consolidation links and the wording of version labels.
   */
  private static class Context {
    /**
     * Navigation links stored relative to this page's depth; a null link is rendered as plain,
     * unlinked text.
     */
    String current, layerlink, projectlink, nextlink, prevlink;
    /**
     * Depth below the output root (0 for root pages, 4 for layer and project pages, 5 for sub
     * project pages) and the page kind encoded as described below.
     */
    int level, type;
    NavBarLine line;
    VersionName version;
    /**
     * Bits 4 to 7 select a link flavour and bits 0 to 3 a page kind. MASK=240, FRAME=0,
     * SUMMARY=16, CONSOLIDATION=32; OVERVIEW=17, LAYER=18, PROJECT=19, SUBPROJECT=20, INDEX=21. A
     * page-kind value therefore also carries the SUMMARY flavour.
     */
    final static int
      MASK=15<<4,
      FRAME=0<<4,
      SUMMARY=1<<4,
      CONSOLIDATION=2<<4,
      OVERVIEW=1|SUMMARY,
      LAYER=2|SUMMARY,
      PROJECT=3|SUMMARY,
      SUBPROJECT=4|SUMMARY,
      INDEX=5|SUMMARY;

    /**
     * All link fields start out null; callers fill in the ones the page needs through the setters
     * before the navigation bar is written.
     */
    Context(int level, int type, String current) {
      this.current = current;
      this.level = level;
      this.type    = type;
    }
    /**
     * Goes through this context's own depth-aware relLayerSummaryRef, so the stored link is
     * already correct for this page; null clears it and the Layer entry shows as plain text.
     */
    final void setLayer(Layer l) {
      layerlink = l==null ? null : relLayerSummaryRef(l.getVersion());
    }
    /**
     * Same as setLayer, for the Project entry of the navigation bar.
     */
    final void setProject(Project p) {
      projectlink = p==null ? null : relProjectSummaryRef(p.getVersion());
    }
    /**
     * The version this page documents; writeEffectiveImports and the CONSOLIDATION link of
     * LayerNavBarLine read it, so layer and project pages set it before writing.
     */
    final void setVersion(VersionName version) {
      this.version = version;
    }
    final void setNavBarLine(NavBarLine line) {
      this.line = line;
    }
    /**
     * Resolved through relRef(SUMMARY), i.e. the subclass's relSummaryRef. A plain Context returns
     * null there, so overview and index pages never get PREV/NEXT links.
     */
    final void setNextLink(VersionName name) {
      nextlink = name==null ? null : relRef(SUMMARY,name);
    }
    final void setPrevLink(VersionName name) {
      prevlink = name==null ? null : relRef(SUMMARY,name);
    }
    /**
     * The only navigation link that is always present, because overview-summary.html sits at the
     * root and needs only the depth prefix.
     */
    final String getOverviewLink() {
      return back(getLevel())+"overview-summary.html";
    }
    final String getLayerLink() {
      return layerlink;
    }
    final String getProjectLink() {
      return projectlink;
    }
    final String getPrevLink() {
      return prevlink;
    }
    final String getNextLink() {
      return nextlink;
    }
    final NavBarLine getNavBarLine() {
      return line;
    }
    final VersionName getVersion() {
      return version;
    }
    /**
     * Convenience overloads that supply this page's depth to the static path builders, so page
     * code never passes the level itself.
     */
    final String relSubProjectSummaryRef(SubProject p) {
      return HTMLDocLet.relSubProjectSummaryRef(getLevel(),p.getSubProjectVersion());
    }
    final String relSubProjectSummaryRef(SubProjectVersionName name) {
      return HTMLDocLet.relSubProjectSummaryRef(getLevel(),name);
    }
    final String relProjectSummaryRef(Project p) {
      return HTMLDocLet.relProjectSummaryRef(getLevel(),p.getVersion());
    }
    final String relProjectSummaryRef(VersionName name) {
      return HTMLDocLet.relProjectSummaryRef(getLevel(),name);
    }
    final String relLayerFrameRef(Layer l) {
      return HTMLDocLet.relLayerFrameRef(getLevel(),l.getVersion());
    }
    final String relLayerFrameRef(VersionName name) {
      return HTMLDocLet.relLayerFrameRef(getLevel(),name);
    }
    final String relLayerSummaryRef(VersionName name) {
      return HTMLDocLet.relLayerSummaryRef(getLevel(),name);
    }
    final String relLayerConsolidationRef(VersionName name) {
      return HTMLDocLet.relLayerConsolidationRef(getLevel(),name);
    }

    /**
     * Masks off the page-kind bits so a page-kind value also selects a flavour: LAYER is 18, and
     * 18 & 240 = 16 = SUMMARY, so it resolves through relSummaryRef. Values whose high bits match
     * none of the three cases give null.
     */
    final String relRef(int type, VersionName name) {
      switch (type&MASK) {
        case FRAME: return relFrameRef(name);
        case SUMMARY: return relSummaryRef(name);
        case CONSOLIDATION: return relConsolidationRef(name);
        default: return null;
      }
    }
    /**
     * The defaults give no link; the subclasses override the flavours that exist for their element
     * kind.
     */
    String relFrameRef(VersionName name) {
      return null;
    }
    String relSummaryRef(VersionName name) {
      return null;
    }
    String relConsolidationRef(VersionName name) {
      return null;
    }
    final String current() {
      return current;
    }
    final int getLevel() {
      return level;
    }
    final int getType() {
      return type;
    }

    /**
     * These compare the full type value, so a context built with FRAME (0) matches none of them
     * and no navigation entry would be drawn as active.
     */
    final boolean isOverview() {
      return getType() == OVERVIEW;
    }
    final boolean isLayer() {
      return getType() == LAYER;
    }
    final boolean isProject() {
      return getType() == PROJECT;
    }
    final boolean isSubProject() {
      return getType() == SUBPROJECT;
    }
    final boolean isIndex() {
      return getType() == INDEX;
    }
    /**
     * The default gives no info, which shortDesc turns into its placeholder text.
     */
    ProjectInfo getInfo(Document data, VersionName v) {
      return null;
    }
    /**
     * Two-part label "P R" (project and release) used in base-element tables, without the label
     * part.
     */
    String baseVersionLabel(VersionName v) {
      return new StringBuffer().append(v.getProjectName())
        .append(" ").append(v.getReleaseName()).toString();
    }
    /**
     * Part of a user entry that becomes the link text; userLabelCont supplies the unlinked
     * remainder printed after the link.
     */
    String userLabelRef(VersionedElement e) {
      VersionName v = e.getEffectiveVersion();
      return v.getProjectName();
    }
    /**
     * Unlinked suffix with a leading space, e.g. " R", so the line reads "P R" with only P linked.
     */
    String userLabelCont(VersionedElement e) {
      VersionName v = e.getEffectiveVersion();
      return new StringBuffer().append(" ").append(v.getReleaseName()).toString();
    }
    /**
     * Link text for closure and effective-import rows; closureLabelCont supplies the rest of the
     * name.
     */
    String closureLabelRef(VersionName v) {
      return v.getProjectName();
    }
    /**
     * space separates the parts, e.g. " R L". Closures pass "&nbsp;" to keep a name on one line.
     */
    String closureLabelCont(VersionName v, String space) {
      return new StringBuffer().append(space).append(v.getReleaseName())
        .append(space).append(v.getLabelString()).toString();
    }
  }
  /**
   * Projects have no frame page, so a FRAME link request logs a marker line to stderr and yields
   * null; the consolidation flavour is not overridden and also yields null.
   */
  static class ProjectContext extends Context {
    ProjectContext(int level, int type, String current) {
      super(level, type, current);
    }
    String relFrameRef(VersionName name) {
      System.err.println("************* project-frame does not exist ********");
      return null;
    }
    String relSummaryRef(VersionName name) {
      return relProjectSummaryRef(name);
    }
    /**
     * Tolerates versions missing from the document by returning null, which shortDesc renders as
     * its placeholder.
     */
    ProjectInfo getInfo(Document data, VersionName v) {
      Project p = data.getProject(v);
      return p==null ? null : p.getProjectInfo();
    }
  }
  /**
   * Layers have all three page flavours, so release-selection rows can link to frame, summary or
   * consolidation pages of other labels.
   */
  static class LayerContext extends Context {
    LayerContext(int level, int type, String current) {
      super(level, type, current);
    }
    String relFrameRef(VersionName name) {
      return relLayerFrameRef(name);
    }
    String relSummaryRef(VersionName name) {
      return relLayerSummaryRef(name);
    }
    String relConsolidationRef(VersionName name) {
      return relLayerConsolidationRef(name);
    }
    /**
     * Expects data.getLayer(v) to find the layer; versions reaching this point come from the
     * layer's own base layer list.
     */
    ProjectInfo getInfo(Document data, VersionName v) {
      return data.getLayer(v).getLayerInfo();
    }
  }
  /**
   * Casts every version name to SubProjectVersionName, so this context must only receive sub
   * project versions; a plain VersionName would fail with ClassCastException.
   */
  static class SubProjectContext extends Context {
    SubProjectContext(int level, int type, String current) {
      super(level, type, current);
    }
    String relFrameRef(VersionName name) {
      System.err.println("************* subproject-frame does not exist ********");
      return null;
    }
    String relSummaryRef(VersionName name) {
      return relSubProjectSummaryRef((SubProjectVersionName)name);
    }
    ProjectInfo getInfo(Document data, VersionName v) {
      return data.getSubProject((SubProjectVersionName)v).getSubProjectInfo();
    }
    /**
     * Link text is the trimmed sub project name, e.g. "_core" shows as "core".
     */
    String userLabelRef(VersionedElement e) {
      SubProjectVersionName v = (SubProjectVersionName)e.getEffectiveVersion();
      return trim(v.getSubProjectName());
    }
    /**
     * Suffix names the owning project and release, e.g. " P R", giving "core P R" with only "core"
     * linked.
     */
    String userLabelCont(VersionedElement e) {
      SubProjectVersionName v = (SubProjectVersionName)e.getEffectiveVersion();
      return new StringBuffer().append(" ").append(v.getProjectName()).append(" ").append(v.getReleaseName()).toString();
    }
    /**
     * Sub project name, untrimmed here unlike userLabelRef.
     */
    String closureLabelRef(VersionName v) {
      return ((SubProjectVersionName)v).getSubProjectName();
    }
    /**
     * Adds the project name before release and label, e.g. with "&nbsp;" it yields
     * "&nbsp;P&nbsp;R&nbsp;L".
     */
    String closureLabelCont(VersionName v, String space) {
      return new StringBuffer().append(space).append(v.getProjectName())
        .append(space).append(v.getReleaseName()).append(space).append(v.getLabelString()).toString();
    }
  }
  /**
   * Optional third row of the navigation bar carrying page-specific links; subclasses supply only
   * the cell contents.
   */
  static abstract class NavBarLine {
    /**
     * Opens the row and its first cell; writeContent may close that cell and open a second one,
     * giving the same two-cell layout as the rows above it.
     */
    void writeNavBarLine(PrintWriter pw, Context ctx) {
      pw.println("  <TR>");
      pw.println("    <TD BGCOLOR=\"white\" CLASS=\"NavBarCell3\"><FONT SIZE=\"-2\">");
      writeContent(pw, ctx);
      pw.println("    </FONT></TD>");
      pw.println("  </TR>");
    }
    protected abstract void writeContent(PrintWriter pw, Context ctx);
  }
  /**
   * Emits one table cell of a navigation or selection bar. CSS class names are built from type and
   * row, e.g. "NavBar" and "1" give NavBarCell1 and NavBarFont1, with "Rev" appended for the
   * active entry; these must match the names in writeStyleSheet.
   */
  private void writeBarEntry(PrintWriter pw, int dsize, String type, String row, boolean active, String name, String link) {
    String s = "";
    pw.print("        <TD BGCOLOR=\"");
    // The active entry is drawn highlighted; the stylesheet's Rev classes give it a dark
    // background with white text.
    if (active) pw.print("#EEEEFF");
    else pw.print("#FFFFFF");
    pw.print("\" CLASS=\"" + type + "Cell" + row + "");
    if (active)
      pw.print("Rev");
    pw.print("\">");
    // The active entry and entries without a target are not links, so the current page never links
    // to itself.
    if (!active && link != null)
      pw.print("<A HREF=\"" + link + "\">");
    pw.print("<FONT " + s + "CLASS=\"" + type + "Font" + row);
    if (active)
      pw.print("Rev");
    pw.print("\">");
    // A non-zero dsize wraps the name in an extra sized font tag; positive values get an explicit
    // "+", e.g. 2 gives SIZE="+2", while -1 gives SIZE="-1" as used by the selection bar.
    if (dsize != 0) {
      if (dsize > 0)
        s = "SIZE=\"+" + dsize + "\"";
      else
        s = "SIZE=\"" + dsize + "\"";
      pw.print("<FONT " + s + "\">");
    }
    // Bold marks entries that are either reachable or current; entries with no link and not active
    // stay plain.
    if (link != null || active)
      pw.print("<B>");
    pw.print(name);
    if (link != null || active)
      pw.print("</B>");
    if (dsize != 0)
      pw.print("</FONT>");
    pw.print("</FONT>");
    if (!active && link != null)
      pw.print("</A>");
    // Trailing non-breaking space keeps neighbouring entries from touching.
    pw.println("&nbsp;</TD>");
  }
  /**
   * Anchor names differ for the top and bottom bars, so a page carrying both has unique anchors.
   */
  private String navbarName(boolean top) {
    return top ? "navbar_top" : "navbar_bottom";
  }
  private void writeNavBarEntry(PrintWriter pw, String row, boolean active,
      String name, String link) {
    writeBarEntry(pw, 0, "NavBar", row, active, name, link);
  }
  /**
   * Writes the full navigation table: a first row with the section entries and a caption column, a
   * second row with PREV/NEXT and FRAMES/NO FRAMES, and an optional third row from the context's
   * NavBarLine.
   */
  private void writeNavBar(PrintWriter pw, boolean top, Context ctx) {
    // Prefix used to reach root-level files such as index.html and index-all.html from this page's
    // depth.
    String back = back(ctx.getLevel());

    // The bottom bar is separated from the page body by a rule; the top bar is not preceded by
    // one.
    if (!top) {
      pw.println("");
      pw.println("<HR>");
    }
    pw.println("");
    pw.println("<!-- ========== START OF NAVBAR ========== -->");
    pw.println("<A NAME=\"" + navbarName(top) + "\"><!-- --></A>");
    pw.println("<TABLE BORDER=\"0\" WIDTH=\"100%\" CELLPADDING=\"1\" CELLSPACING=\"0\">");
    pw.println("  <TR>");
    pw.println("    <TD COLSPAN=2 BGCOLOR=\"#EEEEFF\" CLASS=\"NavBarCell1\">");
    pw.println("      <A NAME=\"" + navbarName(top) + "_firstrow\"><!-- --></A>");
    pw.println("      <TABLE BORDER=\"0\" CELLPADDING=\"0\" CELLSPACING=\"3\">");
    pw.println("        <TR ALIGN=\"center\" VALIGN=\"top\">");
    // Overview always has a link, Layer and Project only when the context was given them,
    // SubProject never, and Index always points at the root index page. The entry matching the
    // page kind is drawn active.
    writeNavBarEntry(pw, "1", ctx.isOverview(), "Overview", ctx.getOverviewLink());
    writeNavBarEntry(pw, "1", ctx.isLayer(), "Layer", ctx.getLayerLink());
    writeNavBarEntry(pw, "1", ctx.isProject(), "Project", ctx.getProjectLink());
    writeNavBarEntry(pw, "1", ctx.isSubProject(), "SubProject", null);
    writeNavBarEntry(pw, "1", ctx.isIndex(), "Index", back+"index-all.html");

    pw.println("        </TR>");
    pw.println("      </TABLE>");
    pw.println("    </TD>");
    // The right-hand cell spans the rows and shows a fixed caption, the run's date and a
    // documentation link that opens in a new window.
    pw.println("    <TD ALIGN=\"right\" VALIGN=\"top\" ROWSPAN=3><EM>");
    pw.print("Example Corp<BR>" + dates + "<BR>");
    pw.println(link("file://docs.example/swl/portal/BuildEnv/EP60_COR/src/toolsets/doc/pack/index.htm", "Japro Infrastructure", "_blank"));
    pw.println("       </EM>");
    pw.println("    </TD>");
    pw.println("  </TR>");
    pw.println("");
    pw.println("  <TR>");
    pw.println("    <TD BGCOLOR=\"white\" CLASS=\"NavBarCell2\"><FONT SIZE=\"-2\">");
    pw.println("&nbsp;");
    // Without a neighbour the label is printed unlinked, so the first and last pages of a sequence
    // still show both labels.
    if (ctx.getPrevLink() == null) pw.print("PREV");
    else pw.print("<A HREF=\"" + ctx.getPrevLink() + "\"><B>PREV</B></A>");
    pw.println("&nbsp;");
    pw.print("&nbsp;");
    if (ctx.getNextLink() == null) pw.print("NEXT");
    else pw.print("<A HREF=\"" + ctx.getNextLink() + "\"><B>NEXT</B></A>");
    pw.println("    </FONT></TD>");
    pw.println("    <TD BGCOLOR=\"white\" CLASS=\"NavBarCell2\"><FONT SIZE=\"-2\">");
    // FRAMES reloads the root frameset. NO FRAMES targets the bare file name of this page, which
    // resolves against the page's own directory and reopens it at the top level.
    pw.println("       <A HREF=\"" + back + "index.html\" TARGET=\"_top\"><B>FRAMES</B></A>  &nbsp;");
    pw.println(" &nbsp;<A HREF=\"" + ctx.current() + "\" TARGET=\"_top\"><B>NO FRAMES</B></A>");
    pw.println("    </FONT></TD>");
    pw.println("  </TR>");
    // Only pages that set a NavBarLine get the third row; the overview page does not set one.
    if (ctx.getNavBarLine() != null) {
      ctx.getNavBarLine().writeNavBarLine(pw, ctx);
    }
    pw.println("</TABLE>");
    pw.println("<!-- =========== END OF NAVBAR =========== -->");
    pw.println("");
    pw.println("<HR>");
  }
  /**
   * Selection bars use the same cell writer with the "SelectionBar" class prefix and a one-step
   * smaller font.
   */
  private void writeSelectionBarEntry(PrintWriter pw, String row, boolean active,
      String name, String link) {
    writeBarEntry(pw, -1, "SelectionBar", row, active, name, link);
  }
  /**
   * Writes the release/label chooser for a node. Row one lists every release of the container,
   * with the release holding sel marked active; row two lists that release's labels, with sel
   * itself active. Each entry links to the chosen entry's default version through ctx.relRef, so
   * linktype decides whether frame, summary or consolidation pages are targeted.
   */
  private void writeReleaseSelection(PrintWriter pw, Context ctx, ReleaseContainer r,
      Node sel, int linktype, boolean labels) {
    pw.println("");
    pw.println("<!-- ========== START OF SELECTION NAVBAR ========== -->");
    // With labels set, the bar is indented in a definition list and its rows get "Branches:" and
    // "Labels:" captions; frame pages pass false for a compact bar.
    if (labels) pw.println("<DL><DD>");
    pw.println("<A NAME=\"selection\"><!-- --></A>");
    pw.println("<TABLE BORDER=\"0\" WIDTH=\"100%\" CELLPADDING=\"1\" CELLSPACING=\"0\">");
    pw.println("  <TR>");
    pw.println("    <TD COLSPAN=1 BGCOLOR=\"#EEEEFF\" CLASS=\"SelectionBarCell1\"><FONT SIZE=\"-1\">");
    pw.println("      <A NAME=\"selection_firstrow\"><!-- --></A>");
    pw.println("      <TABLE BORDER=\"0\" CELLPADDING=\"0\" CELLSPACING=\"3\">");
    pw.println("        <TR ALIGN=\"left\" VALIGN=\"top\">");
    if (labels) writeSelectionBarEntry(pw, "1", false, "Branches:", null);
    Iterator i = r.releases();
    LabelContainer selr = null;
    while (i.hasNext()) {
      LabelContainer l = (LabelContainer)i.next();
      // The selected label's parent identifies its release; that release is remembered so the
      // label row can be built from it.
      writeSelectionBarEntry(pw, "1", sel.getParent() == l, l.getName(), ctx.relRef(linktype, l.getDefaultLink()));
      if (sel.getParent() == l) selr = l;
    }
    pw.println("        </TR>");
    pw.println("      </TABLE>");
    pw.println("    </FONT></TD>");
    pw.println("    <TD ALIGN=\"right\" VALIGN=\"top\" ROWSPAN=3><EM>");
    pw.println("       </EM>");
    pw.println("    </TD>");
    pw.println("  </TR>");
    pw.println("");
    // The label row appears only when sel's parent is among the container's releases; otherwise
    // just the release row is written.
    if (selr != null) {
      pw.println("  <TR>");
      pw.println("    <TD COLSPAN=1 BGCOLOR=\"#EEEEFF\" CLASS=\"SelectionBarCell2\"><FONT SIZE=\"-2\">");
      pw.println("      <TABLE BORDER=\"0\" CELLPADDING=\"0\" CELLSPACING=\"3\">");
      pw.println("        <TR ALIGN=\"left\" VALIGN=\"top\">");
      if (labels) writeSelectionBarEntry(pw, "2", false, "Labels:", null);
      for (i = selr.labels(); i.hasNext(); ) {
        Node n = (Node)i.next();
        // Identity comparison marks the one label node this page documents as active.
        writeSelectionBarEntry(pw, "2", sel == n, n.getName(), ctx.relRef(linktype, n.getDefaultLink()));
      }
      pw.println("        </TR>");
      pw.println("      </TABLE>");
      pw.println("    </FONT></TD>");
      pw.println("  </TR>");
    }
    pw.println("</TABLE>");
    pw.println("<!-- =========== END OF SELECTION NAVBAR =========== -->");
    pw.println("");
    if (labels) pw.println("</DD></DL>");
  }

  /**
   * Writes the shared stylesheet at the output root. Pages at any depth reach it through
   * writeHeader's "../" prefix, and the class names here are the ones writeBarEntry, the tables
   * and writeMessages put into the HTML.
   */
  private void writeStyleSheet() throws IOException {
    PrintWriter pw = null;
    pw = open(base, "stylesheet.css");
    try {
      pw.println("/* Japrodoc style sheet */");
      pw.println("");
      pw.println("/* Define colors, fonts and other style attributes here to override the defaults */");
      pw.println("");
      pw.println("/* Page background color */");
      pw.println("body { background-color: #FFFFFF }");
      pw.println("");
      pw.println("/* Table colors */");
      pw.println(".TableHeadingColor      { background: #CCCCFF } /* Dark mauve */");
      pw.println(".TableSubHeadingColor   { background: #EEEEFF } /* Light mauve */");
      pw.println(".TableRowColor          { background: #FFFFFF } /* White */");
      pw.println(".TableErrorHeadingColor { background: #FF8888 }");
      pw.println(".TableErrorRowColor     { background: #FFEEEE }");
      pw.println("");
      pw.println(".MessageErrorColor      { background: #FFEEEE }");
      pw.println("");
      pw.println("/* Font used in left-hand frame lists */");
      pw.println(".FrameTitleFont   { font-size: normal; font-family: normal }");
      pw.println(".FrameHeadingFont { font-size: normal; font-family: normal }");
      pw.println(".FrameItemFont    { font-size: normal; font-family: normal }");
      pw.println("");
      pw.println("/* Example of smaller, sans-serif font in frames */");
      pw.println("/* .FrameItemFont  { font-size: 10pt; font-family: Helvetica, Arial, sans-serif } */");
      pw.println("");
      pw.println("/* Navigation bar fonts and colors */");
      pw.println(".NavBarCell1    { background-color:#EEEEFF;}/* Light mauve */");
      pw.println(".NavBarCell1Rev { background-color:#00008B;}/* Dark Blue */");
      pw.println(".NavBarFont1    { font-family: Arial, Helvetica, sans-serif; color:#000000;}");
      pw.println(".NavBarFont1Rev { font-family: Arial, Helvetica, sans-serif; color:#FFFFFF;}");
      pw.println(".NavBarCell2    { font-family: Arial, Helvetica, sans-serif; background-color:#FFFFFF;}");
      pw.println(".NavBarCell2Rev { background-color:#00008B;}/* Dark Blue */");
      pw.println(".NavBarFont2    { font-family: Arial, Helvetica, sans-serif; color:#000000;}");
      pw.println(".NavBarFont2Rev { font-family: Arial, Helvetica, sans-serif; color:#FFFFFF;}");
      pw.println(".NavBarCell3    { font-family: Arial, Helvetica, sans-serif; background-color:#FFFFFF;}");
      pw.println("");
      pw.println(".SelectionBarCell1    { background-color:#EEEEFF;}/* Light mauve */");
      pw.println(".SelectionBarCell1Rev { background-color:#00008B;}/* Dark Blue */");
      pw.println(".SelectionBarFont1    { font-size: smaller; font-family: Arial, Helvetica, sans-serif; color:#000000;}");
      pw.println(".SelectionBarFont1Rev { font-size: smaller; font-family: Arial, Helvetica, sans-serif; color:#FFFFFF;}");
      pw.println(".SelectionBarCell2    { font-size: smaller; font-family: Arial, Helvetica, sans-serif; background-color:#FFFFFF;}");
      pw.println(".SelectionBarCell2Rev { background-color:#00008B;}/* Dark Blue */");
      pw.println(".SelectionBarFont2    { font-size: smaller; font-family: Arial, Helvetica, sans-serif; color:#000000;}");
      pw.println(".SelectionBarFont2Rev { font-size: smaller; font-family: Arial, Helvetica, sans-serif; color:#FFFFFF;}");
      pw.println("");
    } finally {
      pw.close();
    }
  }
  /**
   * Frameset document type declaration used by the content pages; index.html writes its own
   * transitional declaration instead.
   */
  private void writeDoctype(PrintWriter pw) {
    pw.println("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Frameset//EN\"" + "\"http://www.w3.org/TR/REC-html40/frameset.dtd\">");
  }
  /**
   * Writes the head section with the title and the run timestamp. The stylesheet link is made
   * relative with back(level), e.g. level 4 gives "../../../../stylesheet.css".
   */
  private void writeHeader(PrintWriter pw, String txt, int level) {
    pw.println("<!--NewPage-->");
    pw.println("<HTML>");
    pw.println("<HEAD>");
    pw.println("<!-- Generated by japrodoc on " + date + "-->");
    pw.println("<TITLE>");
    pw.println(txt);
    pw.println("</TITLE>");
    // A negative level omits the stylesheet link; index.html passes -1 because it contains only
    // frames.
    if (level >= 0)
      pw.println("<LINK REL=\"stylesheet\" TYPE=\"text/css\" HREF=\"" + back(level) + "stylesheet.css\" TITLE=\"Style\">");
    pw.println("</HEAD>");
  }
  /**
   * Writes the root frameset that every FRAMES link returns to. The frame names set here are the
   * TARGET values used by links in the other pages.
   */
  private void writeIndexHtml() throws IOException {
    PrintWriter pw = null;
    pw = open(base, "index.html");
    try {
      pw.println("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\"" + "\"http://www.w3.org/TR/REC-html40/loose.dtd\">");
      writeHeader(pw, "Project Database", -1);
      // Left column at 20%, split into the layer list (30%) above the project list (70%); the
      // remaining 80% is the content frame that starts on the overview summary.
      pw.println("<FRAMESET cols=\"20%,80%\">");
      pw.println("<FRAMESET rows=\"30%,70%\">");
      pw.println("<FRAME src=\"overview-frame.html\" name=\"layerListFrame\">");
      pw.println("<FRAME src=\"allprojects-frame.html\" name=\"projectListFrame\">");
      pw.println("</FRAMESET>");
      pw.println("<FRAME src=\"overview-summary.html\" name=\"projectFrame\">");
      pw.println("</FRAMESET>");
      pw.println("<NOFRAMES>");
      pw.println("<H2>Frame Alert</H2>");
      pw.println("");
      pw.println("<P>");
      pw.println("This document is designed to be viewed using the frames feature.");
      pw.println("If you see this message, you are using a non-frame-capable web client.");
      pw.println("<BR>");
      pw.println("Link to <A HREF=\"overview-summary.html\">Non-frame version.</A>");
      pw.println("</NOFRAMES>");
      pw.println("</HTML>");
    } finally {
      pw.close();
    }
  }
  /**
   * Writes the root-level project list that fills the lower-left frame and consumes the given
   * iterator, which must yield ProjectNode elements.
   */
  private void writeAllProjectsFrame(Iterator i) throws IOException {
    PrintWriter pw = null;
    pw = open(base, "allprojects-frame.html");
    try {
      writeDoctype(pw);
      writeHeader(pw, "Project Database: All projects", 0);
      pw.println("<BODY BGCOLOR=\"white\">");
      pw.println("<FONT size=\"+1\" CLASS=\"FrameHeadingFont\">");
      pw.println("<B>All Projects</B></FONT>");
      pw.println("<BR>");
      pw.println("");
      pw.println("<TABLE BORDER=\"0\" WIDTH=\"100%\">");
      pw.println("<TR>");
      pw.println("<TD NOWRAP><FONT CLASS=\"FrameItemFont\">");
      while (i.hasNext()) {
        ProjectNode p = (ProjectNode)i.next();
        pw.print("<A HREF=\"");
        // Depth 0 because this file sits at the root; each project links to the summary of its
        // node's default version and opens in the content frame.
        pw.print(relProjectRef(0, p.getDefaultLink())+"/project-summary.html");
        pw.print("\" TARGET=\"projectFrame\">");
        pw.print(p.getName());
        pw.println("</A>");
        pw.println("<BR>");
      }
      pw.println("</FONT></TD>");
      pw.println("</TR>");
      pw.println("</TABLE>");
      pw.println("");
      pw.println("</TABLE>");
      pw.println("</HTML>");
      pw.println("");
    } finally {
      pw.close();
    }
  }
  /**
   * Writes the root overview page: error tables first when the document reports warnings, then one
   * table of all layers and one of all projects, with top and bottom navigation bars.
   */
  private void writeOverviewSummary(Document data) throws IOException {
    PrintWriter pw = null;

    // Depth 0 and the OVERVIEW kind, so the Overview entry is drawn active and no PREV/NEXT links
    // exist.
    Context ctx = new Context(0, Context.OVERVIEW, "overview-summary.html");
    pw = open(base, ctx.current());
    try {
      writeDoctype(pw);
      writeHeader(pw, "Project Database: Overview", 0);
      pw.println("<BODY BGCOLOR=\"white\">");
      writeNavBar(pw, true, ctx);
      // The error tables appear only when the document as a whole reports a warning; without one
      // the page starts straight with the Layers table.
      if (data.hasWarning()) {
        // Display layers
        boolean lw = false;

        // First pass only decides whether any layer version has a warning, so the error table is
        // written only when it will get at least one row.
        for (Iterator layers = data.layerversions(); layers.hasNext();) {
          Layer la = (Layer)layers.next();
          if (la.hasWarning()) lw = true;
        }
        if (lw) {
          pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
          pw.println("  <TR BGCOLOR=\"#FF8888\" CLASS=\"TableErrorHeadingColor\">");
          pw.println("    <TD COLSPAN=2><FONT SIZE=\"+2\">");
          pw.println("      <B>Layers with Configuration Errors</B>");
          pw.println("    </FONT></TD>");
          pw.println("  </TR>");
          // Second pass writes a row for each layer version that has a warning.
          for (Iterator layers = data.layerversions(); layers.hasNext();) {
            Layer la = (Layer)layers.next();
            if (!la.hasWarning()) continue;
            pw.println("    <TR BGCOLOR=\"#FFEEEE\" CLASS=\"TableErrorRowColor\">");
            pw.print("      <TD WIDTH=\"20%\"><B><A HREF=\"");
            pw.print(relLayerSummaryRef(0, la.getVersion()));

            // Links straight to the messages anchor that writeMessages puts on the layer summary
            // page.
            if (la.hasWarning()) pw.print("#messages");
            pw.println("\">");
            pw.println("      " + la.getVersion());
            pw.println("      </A></B></TD>");
            pw.println("      <TD>");
            pw.println("        " + shortDesc("", la.getLayerInfo()));
            pw.println("      </TD>");
            pw.println("    </TR>");
            if (layers.hasNext()) pw.println("");
          }
          pw.println("</TABLE>");
          pw.println("<P>");
          pw.println("&nbsp;");
        }
        // Display projects
        Iterator projects = data.projectversions();
        // Inside the warning branch the heading is written whenever any project version exists;
        // rows are then written only for the versions with problems.
        if (projects.hasNext()) {
          pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
          pw.println("  <TR BGCOLOR=\"#FF8888\" CLASS=\"TableErrorHeadingColor\">");
          pw.println("    <TD COLSPAN=2><FONT SIZE=\"+2\">");
          pw.println("      <B>Projects with Configuration Errors</B>");
          pw.println("    </FONT></TD>");
          pw.println("  </TR>");
          while (projects.hasNext()) {
            Project pr = (Project)projects.next();
            // A project qualifies through its own warning or through a warning in one of its sub
            // projects.
            if (!pr.hasWarning() && !pr.hasSubProjectWarning()) continue;
            pw.println("    <TR BGCOLOR=\"#FFEEEE\" CLASS=\"TableErrorRowColor\">");
            pw.print("      <TD WIDTH=\"20%\"><B><A HREF=\"");
            pw.print(relProjectSummaryRef(0, pr.getVersion()));

            // Own warnings jump to the messages anchor; sub project warnings jump to the sub
            // project table, where the affected rows use the error colour.
            if (pr.hasWarning()) pw.print("#messages");
            else pw.print("#subproject_summary");
            pw.println("\">");
            pw.println("      " + pr.getVersion());
            pw.println("      </A></B></TD>");
            pw.println("      <TD>");
            pw.println("        " + shortDesc("", pr.getProjectInfo()));
            pw.println("      </TD>");
            pw.println("    </TR>");
            if (projects.hasNext()) pw.println("");
          }
          pw.println("</TABLE>");
          pw.println("<P>");
          pw.println("&nbsp;");
        }
      }
      // Display layers
      Iterator layers = data.layers();
      // Unlike the error tables, this table lists layer nodes, one per layer name, each linked to
      // the summary of its default version.
      if (layers.hasNext()) {
        pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
        pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
        pw.println("    <TD COLSPAN=2><FONT SIZE=\"+2\">");
        pw.println("      <B>Layers</B>");
        pw.println("    </FONT></TD>");
        pw.println("  </TR>");
        while (layers.hasNext()) {
          LayerNode l = (LayerNode)layers.next();
          pw.println("    <TR BGCOLOR=\"white\" CLASS=\"TableRowColor\">");
          pw.print("      <TD WIDTH=\"20%\"><B><A HREF=\"");
          pw.print(relLayerRef(0, l.getDefaultLink())+"/layer-summary.html");
          pw.println("\">");

          pw.println("      " + l.getName());
          pw.println("      </A></B></TD>");
          pw.println("      <TD>");
          pw.println("        " + shortDesc("", l.getLayerInfo()));
          pw.println("      </TD>");
          pw.println("    </TR>");
          if (layers.hasNext()) pw.println("");
        }
        pw.println("</TABLE>");
        pw.println("<P>");
        pw.println("&nbsp;");
      }
      // Display projects
      Iterator projects = data.projects();
      // Project nodes, one per project name, each linked to its default version's summary, in the
      // order data.projects() yields them.
      if (projects.hasNext()) {
        pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
        pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
        pw.println("    <TD COLSPAN=2><FONT SIZE=\"+2\">");
        pw.println("      <B>Projects</B>");
        pw.println("    </FONT></TD>");
        pw.println("  </TR>");
        while (projects.hasNext()) {
          ProjectNode p = (ProjectNode)projects.next();
          pw.println("    <TR BGCOLOR=\"white\" CLASS=\"TableRowColor\">");
          pw.print("      <TD WIDTH=\"20%\"><B><A HREF=\"");
          pw.print(relProjectRef(0, p.getDefaultLink())+"/project-summary.html");
          pw.println("\">");

          pw.println("      " + p.getName());
          pw.println("      </A></B></TD>");
          pw.println("      <TD>");
          pw.println("        " + shortDesc("", p.getProjectInfo()));
          pw.println("      </TD>");
          pw.println("    </TR>");
          if (projects.hasNext()) pw.println("");
        }
        pw.println("</TABLE>");
        pw.println("<P>");
      }
      writeNavBar(pw, false, ctx);
      pw.println("</BODY>");
      pw.println("</HTML>");
      pw.println("");
    } finally {
      pw.close();
    }
  }
  /**
   * Writes the upper-left frame listing every layer. As a side effect it writes all layer frame
   * pages through writeLayerFrame, so this is the only place those pages are generated.
   */
  private void writeOverviewFrame(Iterator i) throws IOException {
    PrintWriter pw = null;
    pw = open(base, "overview-frame.html");
    try {
      writeDoctype(pw);
      writeHeader(pw, "Project Database: Overview", 0);
      pw.println("<BODY BGCOLOR=\"white\">");
      pw.println("");
      pw.println("<TABLE BORDER=\"0\" WIDTH=\"100%\">");
      pw.println("<TR>");
      pw.println("<TD NOWRAP><FONT size=\"+1\" CLASS=\"FrameTitleFont\">");
      pw.println("<B></B></FONT></TD>");
      pw.println("</TR>");
      pw.println("</TABLE>");
      pw.println("");
      pw.println("<TABLE BORDER=\"0\" WIDTH=\"100%\">");
      pw.println("<TR>");
      pw.println("<TD NOWRAP><FONT CLASS=\"FrameItemFont\"><A HREF=\"allprojects-frame.html\" TARGET=\"projectListFrame\">All Projects</A></FONT>");
      pw.println("<P>");
      pw.println("<FONT size=\"+1\" CLASS=\"FrameHeadingFont\">");
      pw.println("Layers</FONT>");

      while (i.hasNext()) {
        LayerNode l = (LayerNode)i.next();
        pw.println("<BR>");
        pw.print("<FONT CLASS=\"FrameItemFont\">");
        pw.print("<A HREF=\"");
        pw.print(relLayerRef(0, l.getDefaultLink())+"/layer-frame.html");

        // Called while the link's HREF is still open; it writes separate files and prints nothing
        // into this page, so the link markup is unaffected.
        writeLayerFrame(l);
        pw.print("\" TARGET=\"projectListFrame\">");
        pw.print(l.getName());
        pw.println("</A></FONT>");
      }
      pw.println("</TD>");
      pw.println("</TR>");
      pw.println("</TABLE>");
      pw.println("");
      pw.println("<P>");
      pw.println("&nbsp;");
      pw.println("</BODY>");
      pw.println("</HTML>");
      pw.println("");
    } finally {
      pw.close();
    }
  }
  /**
   * Writes one layer-frame.html for every label of every release of the layer.
   */
  private void writeLayerFrame(LayerNode l) throws IOException {
    for (Iterator i = l.releases(); i.hasNext();) {
      LayerReleaseNode r = (LayerReleaseNode)i.next();
      for (Iterator j = r.labels(); j.hasNext();) {
        LayerLabelNode n = (LayerLabelNode)j.next();
        writeLayerLabelFrame(l, n);
      }
    }
  }
  /**
   * Writes the frame page of one layer label, shown in the lower-left frame: layer title, release
   * chooser, then links to the baseline, the environment with its base layers, and the member
   * projects, all opening in the content frame.
   */
  private void writeLayerLabelFrame(LayerNode l, LayerLabelNode n) throws IOException {
    // The local base shadows the field and points at this label's directory layers/P/R/L; it must
    // be created before open() writes into it.
    File base = new File(this.base, relLayerRef(0, n.getDefaultLink()));
    Layer layer = n.getLayer();
    PrintWriter pw = null;
    base.mkdirs();
    // Depth 4 matches the layers/P/R/L directory. The FRAME kind matches no navigation entry, and
    // this page writes no navigation bar.
    Context ctx = new LayerContext(4, Context.FRAME, "layer-frame.html");
    pw = open(base, ctx);
    try {
      writeDoctype(pw);
      writeHeader(pw, "Project Database: Layer " + n.getDefaultLink(), 4);
      pw.println("");
      pw.println("<BODY BGCOLOR=\"white\">");
      pw.println("<FONT size=\"+1\" CLASS=\"FrameTitleFont\">");
      // Relative file name, because the summary sits in the same directory as this frame page.
      pw.print("<A HREF=\"layer-summary.html\" TARGET=\"projectFrame\">");
      pw.print(l.getName());
      pw.println("</A></FONT>");
      pw.println("");
      // FRAME links make the chooser switch to other labels' frame pages, keeping the user in the
      // list frame.
      writeReleaseSelection(pw, ctx, l, n, Context.FRAME, false);
      pw.println("");
      pw.println("<TABLE BORDER=\"0\" WIDTH=\"100%\">");
      pw.println("  <TR>");
      pw.println("    <TD NOWRAP>");
      pw.println("      <FONT size=\"+1\" CLASS=\"FrameHeadingFont\">");
      pw.print("        <A HREF=\"");
      // Assumes every layer has a baseline; the project summary link is built from its version.
      pw.print(ctx.relProjectSummaryRef(layer.getBaseLine()));
      pw.println("\" TARGET=\"projectFrame\">Baseline</A>");
      pw.println("      </FONT>&nbsp;");
      pw.println("    </TD>");
      pw.println("  </TR>");
      pw.println("</TABLE>");
      pw.println("");
      // The environment block, and the base layer list inside it, appear only when the layer has
      // an environment, matching the BASELAYERS flag on the layer summary page.
      if (layer.getEnvironment() != null) {
        pw.println("<TABLE BORDER=\"0\" WIDTH=\"100%\">");
        pw.println("  <TR>");
        pw.println("    <TD NOWRAP>");
        pw.println("      <FONT size=\"+1\" CLASS=\"FrameHeadingFont\">");
        pw.print("        <A HREF=\"");
        pw.print(ctx.relProjectSummaryRef(layer.getEnvironment()));
        pw.println("\" TARGET=\"projectFrame\">Environment</A>");
        pw.println("      </FONT>&nbsp;");
        pw.println("      <FONT CLASS=\"FrameItemFont\">");
        // Base layers link to their layer summaries and show only the project part of the name, in
        // italics.
        VersionName.Iterator vi = layer.baselayers();
        while (vi.hasNext()) {
          VersionName v = vi.nextVersion();
          pw.println("        <BR>");
          pw.print("        <A HREF=\"");
          pw.print(ctx.relLayerSummaryRef(v));
          pw.print("\" TARGET=\"projectFrame\"><I>");
          pw.print(v.getProjectName());
          pw.println("</I></A>");
        }
        pw.println("      </FONT>");
        pw.println("    </TD>");
        pw.println("  </TR>");
        pw.println("</TABLE>");
      }
      // The Projects block is skipped entirely when the layer has no member projects.
      VersionName.Iterator vi = layer.projects();
      if (vi.hasNext()) {
        pw.println("<TABLE BORDER=\"0\" WIDTH=\"100%\">");
        pw.println("  <TR>");
        pw.println("    <TD NOWRAP>");
        pw.println("      <FONT size=\"+1\" CLASS=\"FrameHeadingFont\">");
        pw.println("        Projects</FONT>&nbsp;");
        pw.println("      <FONT CLASS=\"FrameItemFont\">");
        while (vi.hasNext()) {
          VersionName v = vi.nextVersion();
          pw.println("<BR>");
          pw.print("<A HREF=\"");
          pw.print(ctx.relProjectSummaryRef(v));
          pw.print("\" TARGET=\"projectFrame\">");
          pw.print(v.getProjectName());
          pw.println("</A>");
        }
        pw.println("      </FONT>");
        pw.println("    </TD>");
        pw.println("  </TR>");
        pw.println("</TABLE>");
      }
      pw.println("</BODY>");
      pw.println("</HTML>");
      pw.println("");
    } finally {
      pw.close();
    }
  }
  /**
   * Writes the "Direct users" and "Indirect users" lists, each only when its iterator has
   * elements. Each entry links to the user's effective version summary, with link text and suffix
   * taken from the context, so sub project pages show sub project names.
   */
  private void writeUsers(PrintWriter pw, Iterator d, Iterator i, Context ctx) throws IOException {
    if (d.hasNext()) {
      pw.println("<DL><DT><B>Direct users:</B></DT><DD>");
      boolean comma = false;
      int cnt = 0;
      while (d.hasNext()) {
        VersionedElement ve = (VersionedElement)d.next();
        if (comma) pw.print(", ");
        // From the sixth entry on, each entry starts a new line in the HTML source; this changes
        // only the source layout, not the rendered list.
        if (++cnt > 5) pw.println("");
        pw.print("<A HREF=\"" + ctx.relSummaryRef(ve.getEffectiveVersion()) + "\">");
        pw.print(ctx.userLabelRef(ve));
        pw.print("</A>");
        pw.print(ctx.userLabelCont(ve));
        comma = true;
      }
      pw.println("");
      pw.println("</DD></DL>");
    }
    if (i.hasNext()) {
      pw.println("<DL><DT><B>Indirect users:</B></DT><DD>");
      boolean comma = false;
      int cnt = 0;
      while (i.hasNext()) {
        VersionedElement ve = (VersionedElement)i.next();
        if (comma) pw.print(", ");
        if (++cnt > 5) pw.println("");
        pw.print("<A HREF=\"" + ctx.relSummaryRef(ve.getEffectiveVersion()) + "\">");
        pw.print(ctx.userLabelRef(ve));
        pw.print("</A>");
        pw.print(ctx.userLabelCont(ve));
        comma = true;
      }
      pw.println("");
      pw.println("</DD></DL>");
    }
  }
  /**
   * Writes a table of base versions (layer base layers or project includes) under the given
   * anchor, or just a paragraph break when there are none. Links and descriptions come from the
   * context, so the same code serves layer and project pages.
   */
  private void writeBaseElements(PrintWriter pw, VersionName.Iterator i, Context ctx, String label, String caption, Document data) throws IOException {
    if (i.hasNext()) {
      pw.println("<A NAME=\"" + label + "\"><!-- --></A>");
      pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
      pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
      pw.println("    <TD COLSPAN=2><FONT SIZE=\"+2\">");
      pw.println("      <B>" + caption + "</B>");
      pw.println("    </FONT></TD>");
      pw.println("  </TR>");
      while (i.hasNext()) {
        VersionName v = i.nextVersion();
        pw.println("  <TR BGCOLOR=\"white\" CLASS=\"TableRowColor\">");
        pw.print("    <TD WIDTH=\"15%\"><B><A HREF=\"");
        pw.print(ctx.relSummaryRef(v));
        pw.print("\">");
        pw.print("<I>");
        pw.println(ctx.baseVersionLabel(v));
        pw.println("</I></A></B></TD>");
        pw.println("    <TD>");
        // Looked up through the context: layer info on layer pages, project info on project pages,
        // or null, which shortDesc turns into a placeholder.
        ProjectInfo pi = ctx.getInfo(data,v);
        pw.print(shortDesc("", pi));
        pw.println("</TD>");
        pw.println("  </TR>");
      }
      pw.println("</TABLE>");
      pw.println("&nbsp;");
      pw.println("");
      pw.println("<P>");
    } else
      pw.println("<P>");
    pw.println("");
  }
  /**
   * Writes the effective import table: one row per ImportVersion, with its name linked to its
   * summary and a second cell explaining where the version came from.
   */
  private void writeEffectiveImports(PrintWriter pw, Iterator i, Context ctx) throws IOException {
    if (i.hasNext()) {
      pw.println("<A NAME=\"effimport_summary\"><!-- --></A>");
      pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
      pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
      pw.println("    <TD COLSPAN=2><FONT SIZE=\"+2\">");
      pw.println("      <B>Effective Imports and Import Locations</B>");
      pw.println("    </FONT></TD>");
      pw.println("  </TR>");
      while (i.hasNext()) {
        ImportVersion v = (ImportVersion)i.next();
        pw.println("  <TR BGCOLOR=\"white\" CLASS=\"TableRowColor\">");
        pw.println("    <TD WIDTH=\"15%\"><B>");
        pw.print("      <A HREF=\"" + ctx.relSummaryRef(v.getVersion()) + "\">");
        pw.print("<I>");
        pw.print(ctx.closureLabelRef(v.getVersion()));
        // Plain spaces here, so long names may wrap, unlike the path lists of writeClosure.
        pw.println("</I></A>" + ctx.closureLabelCont(v.getVersion(), " "));
        pw.println("    </B></TD>");
        pw.println("    <TD>");
        // Included versions are either local or reached through another project; all others are
        // plain imports.
        if (v.isInclude()) {
          pw.println("      <BR>");
          // Compares the import location with the release of the page's own version, so
          // ctx.setVersion must have been called before this runs.
          if (v.getLocation().equals(ctx.getVersion().getRelease())) {
            pw.println("locally included");
          } else {
            // The location is a release name; it is wrapped as a VersionName so it can be linked
            // and labelled like the other rows.
            VersionName rv = new VersionName(v.getLocation());
            pw.println("indirectly imported from <A HREF=\"");
            pw.print(ctx.relSummaryRef(rv));
            pw.print("\">");
            pw.print("<I>");
            pw.print(rv.getProjectName() + "&nbsp;" + rv.getReleaseName());
            pw.println("</I></A>");
          }
        } else {
          // Plain imports show the release of the version that was imported.
          pw.println("imported from <A HREF=\"");
          pw.print(ctx.relSummaryRef(v.getVersion()));
          pw.print("\">");
          pw.print("<I>");
          pw.print(v.getVersion().getRelease());
          pw.println("</I></A>");
        }
        pw.println("    </TD>");
        pw.println("  </TR>");
      }
      pw.println("</TABLE>");
      pw.println("&nbsp;");
      pw.println("");
      pw.println("<P>");
      pw.println("");
    }
  }
  /**
   * Writes a closure table: each version in the closure with its sample access paths. A null
   * iterator or an empty closure writes nothing at all, not even the anchor.
   */
  private void writeClosure(PrintWriter pw, ClosureIterator ri, Context ctx, String label, String caption) throws IOException {
    if (ri != null && ri.hasNext()) {
      pw.println("<A NAME=\"" + label + "\"><!-- --></A>");
      pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
      pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
      pw.println("    <TD COLSPAN=2><FONT SIZE=\"+2\">");
      pw.println("      <B>" + caption + "</B>");
      pw.println("    </FONT></TD>");
      pw.println("  </TR>");
      while (ri.hasNext()) {
        Version v = ri.nextVersion();
        pw.println("  <TR BGCOLOR=\"white\" CLASS=\"TableRowColor\">");
        pw.println("    <TD WIDTH=\"15%\"><B>");
        pw.print("      <A HREF=\"" + ctx.relSummaryRef(v.getVersion()) + "\">");
        pw.print("<I>");
        pw.print(ctx.closureLabelRef(v.getVersion()));
        pw.println("</I></A>" + ctx.closureLabelCont(v.getVersion(), " "));
        pw.println("    </B></TD>");
        pw.println("    <TD>");
        pw.println("      <UL type=\"square\">");
        // Each row lists the sample access paths to the version, one per item, with the versions
        // on a path joined by dashes. closureLabelCont gets "&nbsp;" here so each name stays on
        // one line.
        for (Iterator i = v.paths(); i.hasNext();) {
          boolean dash = false;
          VersionPath vp = (VersionPath)i.next();
          pw.println("        <LI>");
          // Each path is printed as a chain of linked version names, e.g. "A R L - B R L", so a
          // reader can follow how the version is reached.
          for (VersionName.Iterator vi = vp.iterator(); vi.hasNext();) {
            VersionName vn = vi.nextVersion();
            // A separator is printed before every element except the first of each path.
            if (dash) pw.print(" &nbsp;-&nbsp;");
            pw.print("<A HREF=\"" + ctx.relSummaryRef(vn) + "\">");
            pw.print(ctx.closureLabelRef(vn));
            pw.print("</A>");
            pw.println("&nbsp;" + ctx.closureLabelCont(vn, "&nbsp;"));
            dash = true;
          }
          pw.println("        </LI>");
        }
        pw.println("      </UL>");
        pw.println("    </TD>");
        pw.println("  </TR>");
      }
      pw.println("</TABLE>");
      pw.println("&nbsp;");
      pw.println("");
      pw.println("<P>");
      pw.println("");
    }
  }
  /**
   * Writes a build order as a single row of linked names joined by " - ". The converter turns each
   * raw element into its link and its label, so callers can pass sub projects or include names.
   */
  private void writeBuildOrder(PrintWriter pw, Iterator i,
      Context ctx, String label, String caption,
      BuildOrderConverter c) throws IOException {
    if (i != null && i.hasNext()) {
      pw.println("<A NAME=\"" + label + "\"><!-- --></A>");
      pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
      pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
      pw.println("    <TD><FONT SIZE=\"+2\">");
      pw.println("      <B>" + caption + "</B>");
      pw.println("    </FONT></TD>");
      pw.println("  </TR>");
      // Captions containing "Include" skip the note that the order is only a sample; "Sub Project
      // Build Order" gets it.
      if (!(caption.indexOf("Include") >= 0)) {
        pw.println("  <TR BGCOLOR=\"white\" CLASS=\"TableRowColor\">");
        pw.println("    <TD WIDTH=\"15%\"><B>");
        pw.println("      The following order is only a possible valid sample order.");
        pw.println("      The real build order is specified in the main build file of the project.");
        pw.println("    </TD>");
        pw.println("  </TR>");
      }
      pw.println("  <TR BGCOLOR=\"white\" CLASS=\"TableRowColor\">");
      pw.println("    <TD WIDTH=\"15%\"><B>");
      while (i.hasNext()) {
        Object v = i.next();
        pw.print("<A HREF=\"");
        pw.print(c.mapToRef(ctx, v));
        pw.print("\"><I>");
        pw.print(c.mapToLabel(ctx,v));
        pw.println("</I></A>");
        if (i.hasNext())
          pw.print(" - ");
      }
      pw.println("    </TD>");
      pw.println("  </TR>");
      pw.println("</TABLE>");
      pw.println("&nbsp;");
      pw.println("");
      pw.println("<P>");
      pw.println("");
    }
  }

  /**
   * Writes the messages list under the "messages" anchor that overview rows and the MESSAGES
   * navigation entries jump to; nothing is written when there are no messages.
   */
  void writeMessages(PrintWriter pw, MessageIterator mi) {
    if (mi.hasNext()) {
      pw.println("<A NAME=\"messages\"><!-- --></A>");
      pw.println("<DL><DT><B>Messages:</B></DT>");
      pw.println("<DD><UL TYPE=\"square\">");
      while (mi.hasNext()) {
        Message m = mi.nextMessage();
        pw.print("<LI>");
        // Warnings and errors are highlighted with the stylesheet's error colour; all other
        // message types print plainly.
        if (m.getType().equals(MessageContainer.WARNING) ||
            m.getType().equals(MessageContainer.ERROR)) {
          pw.print("<FONT CLASS=\"MessageErrorColor\">");
          pw.print(m.toString());
          pw.print("</FONT>");
        } else {
          pw.print(m.toString());
        }
        pw.println("</LI>");
      }
      pw.println("</UL></DD>");
      pw.println("</DL>");
      pw.println("&nbsp;");
      pw.println("");
      pw.println("<P>");
      pw.println("");
    }
  }
  /**
   * Third navigation row of layer pages; the mode bits decide which entries become links.
   */
  static class LayerNavBarLine extends NavBarLine {
    int mode;
    /**
     * Bit flags combined with | by writeLayerSummary, e.g. BASELAYERS|MESSAGES = 3.
     */
    final static int
      BASELAYERS=1,
      MESSAGES=2,
      CONSOLIDATIONS=4;
    LayerNavBarLine(int mode) {
      this.mode = mode;
    }
    protected void writeContent(PrintWriter pw, Context ctx) {
      pw.println("&nbsp;");
      // BASELAYERS gates both this entry and EFFECTIVE, because the layer summary writes the base
      // layer table and the base layer closure under the same condition.
      if ((mode & BASELAYERS) != 0) pw.print("<A HREF=\"#baselayer_summary\"><B>BASELAYERS</B></A>");
      else                          pw.print("BASELAYERS");
      pw.println("&nbsp;&nbsp;");
      // Always linked, since the project summary table is written on every layer summary page.
      pw.print("<A HREF=\"#project_summary\"><B>PROJECTS</B></A>");
      pw.println("    </FONT></TD>");
      pw.println("    <TD BGCOLOR=\"white\" CLASS=\"NavBarCell3\"><FONT SIZE=\"-2\">");
      // This cell is split from the one before so the row keeps the two-column layout of the rows
      // above it.
      if ((mode & BASELAYERS) != 0) pw.print("<A HREF=\"#effective_summary\"><B>EFFECTIVE</B></A>");
      else                          pw.print("EFFECTIVE");
      pw.println("&nbsp;&nbsp;");
      if ((mode & MESSAGES) != 0) pw.print("<A HREF=\"#messages\"><B>MESSAGES</B></A>");
      else                        pw.print("MESSAGES");
      pw.println("&nbsp;&nbsp;");
      // Links to the consolidation page of the context's version, so ctx.setVersion must be called
      // before the bar is written.
      if ((mode & CONSOLIDATIONS) != 0) pw.print("<A HREF=\""+ctx.relLayerConsolidationRef(ctx.getVersion())+"\"><B>CONSOLIDATION</B></A>");
      else                              pw.print("CONSOLIDATION");
    }
  }
  /**
   * Embeds the consolidation listing for the project's branch as an inline frame. Nothing is
   * written when the version is not found in the document.
   */
  private void writeProjectConsolidationFrame(Document data, PrintWriter pw, VersionName v) {
    Project p = data.getProject(v);
    String br = null;
    if (p != null) {
      br = getBranch(p.getReleaseInfo());
    }
    if (br != null) {
      pw.println("  <IFRAME src=\""+buildConsolidationURL(br)+"\" width=\"100%\" height=\"200\">");
      pw.println("    Iframes not supported");
      pw.println("  </IFRAME>");
    }
  }
  /**
   * Writes layer-consolidation.html next to the layer summary: the same header, release chooser
   * and navigation layout, followed by one embedded consolidation listing for the baseline, the
   * environment and each member project.
   */
  private void writeLayerConsolidation(LayerLabelNode sel, Document data,
    VersionName prev, VersionName next) throws IOException {
    Layer layer = sel.getLayer();
    File base = new File(this.base, relLayerRef(0, layer.getVersion()));
    PrintWriter pw = null;
    // A label's parent is its release and that release's parent is the layer node, which supplies
    // the full release list for the chooser.
    LayerNode n = (LayerNode)sel.getParent().getParent();

    base.mkdirs();

    // With no mode bits, every entry of the third navigation row except PROJECTS is written as
    // plain text.
    int flags=0;

    Context ctx = new LayerContext(4, Context.LAYER, "layer-consolidation.html");
    ctx.setVersion(layer.getVersion());
    ctx.setPrevLink(prev);
    ctx.setNextLink(next);
    ctx.setNavBarLine(new LayerNavBarLine(flags));
    pw = open(base, ctx);
    try {
      writeDoctype(pw);
      writeHeader(pw, "Project Database: Consolidation Layer " +
          layer.getVersion(), 4);
      pw.println("<BODY BGCOLOR=\"white\">");
      writeNavBar(pw, true, ctx);
      pw.println("<H2>");
      pw.println("Layer " + layer.getVersion().getProjectName() + " (Consolidation Overview)");
      pw.println("</H2>");
      pw.println("<H3>");
      // CONSOLIDATION links make the chooser move between consolidation pages of other labels.
      writeReleaseSelection(pw, ctx, n, sel, Context.CONSOLIDATION, true);
      pw.println("</H3>");
      pw.println("<P>");
      pw.println("");
      pw.println("<B>See: </B>");
      pw.println("<BR>");
      pw.print("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A HREF=\"");
      pw.println(ctx.relLayerSummaryRef(layer.getVersion()));
      pw.println("\"><B>Layer Summary</B></A>");
      pw.println("<P>");
      pw.println("");

      int col = layer.getVersion().getRelease().isDevRel() ? 3 : 2;

      pw.println("<A NAME=\"consolidation_summary\"><!-- --></A>");
      // Frames appear in the order baseline, environment (only when present), then member
      // projects.
      writeProjectConsolidationFrame(data, pw, layer.getBaseLine().getVersion());
      if (layer.getEnvironment() != null) {
        writeProjectConsolidationFrame(data, pw, layer.getEnvironment().getVersion());
      }
      for (VersionName.Iterator vi=layer.projects(); vi.hasNext(); ) {
        VersionName v = vi.nextVersion();
        writeProjectConsolidationFrame(data, pw, v);
      }
      pw.println("&nbsp;");
      pw.println("");
      pw.println("<P>");
      pw.println("");
      writeNavBar(pw, false, ctx);
      pw.println("");
      pw.println("</BODY>");
      pw.println("</HTML>");
    } finally {
      pw.close();
    }
  }
  /**
   * Writes the summary page of one layer label, and first its consolidation page when the layer's
   * release is a development release. The navigation flags computed here must match the sections
   * written below, because the third row links to their anchors.
   */
  private void writeLayerSummary(LayerLabelNode sel, Document data,
    VersionName prev, VersionName next) throws IOException {
    Layer layer = sel.getLayer();
    File base = new File(this.base, relLayerRef(0, layer.getVersion()));
    PrintWriter pw = null;
    LayerNode n = (LayerNode)sel.getParent().getParent();
    base.mkdirs();
    // Only development releases get a consolidation page, an extra column in the project table and
    // a CONSOLIDATION link.
    int hasConsolidations = layer.getVersion().getRelease().isDevRel() ?
      LayerNavBarLine.CONSOLIDATIONS : 0;
    // The environment stands for the presence of base layers here, matching the frame page's
    // layout.
    int hasBaselayers = layer.getEnvironment()==null ?
      0 : LayerNavBarLine.BASELAYERS;
    // Messages are counted only for the flag; writeMessages later asks the layer for a fresh
    // iterator.
    int hasMessages = layer.messages().hasNext() ? 
      LayerNavBarLine.MESSAGES : 0 ;
    int flags = hasConsolidations|hasBaselayers|hasMessages;

    // Written first into the same directory; the summary then links to it through the See list and
    // the navigation bar.
    if (hasConsolidations != 0) {
      writeLayerConsolidation(sel, data, prev, next);
    }

    Context ctx = new LayerContext(4, Context.LAYER, "layer-summary.html");
    ctx.setVersion(layer.getVersion());
    ctx.setPrevLink(prev);
    ctx.setNextLink(next);
    ctx.setNavBarLine(new LayerNavBarLine(flags));
    pw = open(base, ctx);
    try {
      writeDoctype(pw);
      writeHeader(pw, "Project Database: Overview Layer " +
          layer.getVersion(), 4);
      pw.println("<BODY BGCOLOR=\"white\">");
      writeNavBar(pw, true, ctx);
      pw.println("<H2>");
      pw.println("Layer " + layer.getVersion().getProjectName());
      pw.println("</H2>");
      pw.println("<H3>");
      // SUMMARY links make the chooser move between summary pages of other labels of this layer.
      writeReleaseSelection(pw, ctx, n, sel, Context.SUMMARY, true);
      pw.println("</H3>");
      ProjectInfo pi = layer.getLayerInfo();
      if (pi != null) {
        pw.print("<H3>");
        pw.print(shortDesc("", pi));
        pw.println("</H3>");
        // The info body is written as given, so it may contain HTML markup.
        if (pi.getBody() != null)
          pw.println(pi.getBody());
      }
      pw.println("<P>");
      pw.println("");
      pw.println("<B>See: </B>");
      pw.println("<BR>");
      pw.print("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A HREF=\"");
      pw.println(ctx.relProjectSummaryRef(layer.getBaseLine()));
      pw.println("\"><B>Baseline</B></A>");
      if (hasBaselayers != 0) {
        pw.println("<BR>");
        pw.print("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A HREF=\"");
        pw.println(ctx.relProjectSummaryRef(layer.getEnvironment()));
        pw.println("\"><B>Environment</B></A>");
      }
      if (hasConsolidations != 0) {
        pw.println("<BR>");
        pw.print("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A HREF=\"");
        pw.println(ctx.relLayerConsolidationRef(layer.getVersion()));
        pw.println("\"><B>Consolidation Overview</B></A>");
      }
      pw.println("<P>");
      pw.println("");
      writeUsers(pw, layer.directlyUsedBy(), layer.indirectlyUsedBy(), ctx);
      if (hasBaselayers != 0)
        writeBaseElements(pw, layer.baselayers(), ctx, "baselayer_summary", "Base Layer Summary", data);

      // Three columns when the consolidation link column is present, otherwise two, so the heading
      // spans the whole table.
      int col = hasConsolidations!=0 ? 3 : 2;

      pw.println("<A NAME=\"project_summary\"><!-- --></A>");
      pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
      pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
      pw.println("    <TD COLSPAN=" + col + "><FONT SIZE=\"+2\">");
      pw.println("      <B>Project Summary</B>");
      pw.println("    </FONT></TD>");
      pw.println("  </TR>");
      for (VersionName.Iterator vi=layer.projects(); vi.hasNext(); ) {
        VersionName v = vi.nextVersion();
        pw.println("  <TR BGCOLOR=\"white\" CLASS=\"TableRowColor\">");
        pw.print("    <TD WIDTH=\"15%\"><B><A HREF=\"");
        pw.print(ctx.relProjectSummaryRef(v));
        pw.print("\"><I>");
        pw.println(v.getProjectName());
        pw.println("</I></A></B></TD>");
        Project p = data.getProject(v);
        // The middle cell holds an "open" link to the project's consolidation listing and stays
        // empty for projects missing from the document.
        if (hasConsolidations != 0) {
          String br = null;
          if (p != null) {
            br = getBranch(p.getReleaseInfo());
          }
          pw.println("    <TD><I>");
          if (br != null) {
            pw.println(link(buildConsolidationURL(br), "open", "_blank"));
          }
          pw.println("    </I></TD>");
        }
        // pi is reused for each row; projects missing from the document get the placeholder
        // description.
        pw.println("    <TD>");
        if (p != null)
          pi = p.getProjectInfo();
        else
          pi = null;
        pw.print(shortDesc("", pi));
        pw.println("</TD>");
        pw.println("  </TR>");
      }
      pw.println("</TABLE>");
      pw.println("&nbsp;");
      pw.println("");
      pw.println("<P>");
      pw.println("");

      // The base layer closure uses the anchor that the EFFECTIVE navigation entry targets.
      if (hasBaselayers != 0)
        writeClosure(pw, layer.getLayerClosure(), ctx, "effective_summary", "Closure of Base Layers");
      if (hasMessages != 0)
        writeMessages(pw, layer.messages());
      writeNavBar(pw, false, ctx);
      pw.println("");
      pw.println("</BODY>");
      pw.println("</HTML>");
    } finally {
      pw.close();
    }
  }
  /**
   * Writes the summary of every label of every layer. PREV/NEXT come from the neighbouring layer
   * nodes, so all labels of one layer share the same neighbours, which point to the default
   * versions of the adjacent layers.
   */
  private void writeLayerSummaries(Document data) throws IOException {
    for (SequenceIterator i = new SequenceIterator(data.layers()); i.hasNext(); ) {
      ReleaseContainer curr = (ReleaseContainer)i.next();
      Node prev = (Node)i.peekPrevious();
      Node next = (Node)i.peekNext();
      // The "$layer" suffix separates a layer from a project or sub project of the same name in
      // the index map.
      addIndex(curr.getName() + "$layer", curr);
      for (Iterator r = curr.releases(); r.hasNext(); ) {
        LabelContainer release = (LabelContainer)r.next();
        for (Iterator l = release.labels(); l.hasNext(); ) {
          LayerLabelNode label = (LayerLabelNode)l.next();
          writeLayerSummary(label, data,
            prev==null ? null : prev.getDefaultLink(),
            next==null ? null : next.getDefaultLink());
        }
      }
    }
  }
  /**
   * Third navigation row of project pages, with five flags: IMPORTS=1, INCLUDES=2, SUBPROJECTS=4,
   * INFO=8, MESSAGES=16.
   */
  static class ProjectNavBarLine extends NavBarLine {
    int mode;
    final static int
      IMPORTS=1,
      INCLUDES=2,
      SUBPROJECTS=4,
      INFO=8,
      MESSAGES=0x10;
    ProjectNavBarLine(int mode) {
      this.mode = mode;
    }
    protected void writeContent(PrintWriter pw, Context ctx) {
      pw.println("&nbsp;");
      if ((mode & INCLUDES) != 0)     pw.print("<A HREF=\"#include_summary\"><B>INCLUDES</B></A>");
      else                            pw.print("INCLUDES");
      pw.println("&nbsp;&nbsp;");
      if ((mode & IMPORTS) != 0)      pw.print("<A HREF=\"#import_summary\"><B>IMPORTS</B></A>");
      else                            pw.print("IMPORTS");
      pw.println("&nbsp;&nbsp;");
      if ((mode & SUBPROJECTS) != 0)  pw.print("<A HREF=\"#subproject_summary\"><B>SUBPROJECTS</B></A>");
      else                            pw.print("SUBPROJECTS");
      pw.println("&nbsp;&nbsp;");
      if ((mode & INFO) != 0)         pw.print("<A HREF=\"#release_info\"><B>INFO</B></A>");
      else                            pw.print("INFO");
      pw.println("&nbsp;&nbsp;");
      pw.println("    </FONT></TD>");
      pw.println("    <TD BGCOLOR=\"white\" CLASS=\"NavBarCell3\"><FONT SIZE=\"-2\">");
      if ((mode & INCLUDES) != 0)   pw.print("<A HREF=\"#effinclude_summary\"><B>EFF-INCLUDES</B></A>");
      else                          pw.print("EFF-INCLUDES");
      pw.println("&nbsp;&nbsp;");
      if ((mode & IMPORTS) != 0)    pw.print("<A HREF=\"#effimport_summary\"><B>EFF-IMPORTS</B></A>");
      else                          pw.print("EFF-IMPORTS");
      pw.println("&nbsp;&nbsp;");
      // USED-VERSIONS is linked when either includes or imports exist, matching the condition
      // under which writeProjectSummary writes the version_summary closure.
      if ((mode & (INCLUDES|IMPORTS)) != 0)
                                    pw.print("<A HREF=\"#version_summary\"><B>USED-VERSIONS</B></A>");
      else                          pw.print("USED-VERSIONS");
      pw.println("&nbsp;&nbsp;");
      if ((mode & MESSAGES) != 0)   pw.print("<A HREF=\"#messages\"><B>MESSAGES</B></A>");
      else                          pw.print("MESSAGES");
    }
  }
  /**
   * Uses the recorded branch when present, otherwise builds "PROJECT_RELEASE" in upper case, e.g.
   * project "foo" with release "dev" gives "FOO_DEV". The result is never null.
   */
  private String getBranch(InfoDepotAccess.ReleaseInfo info) {
    String br = info.getBranch();
    if (br == null) {
      br =info.getProjectName()+"_"+info.getReleaseName();
      br = br.toUpperCase();
    }
    return br;
  }
  /**
   * Writes the summary of one project label: header and chooser, users, includes, imports with
   * their sub project usage, sub projects with a build order, closures, effective imports, release
   * information and messages. Flags computed first decide both which sections are written and
   * which navigation entries are linked.
   */
  private void writeProjectSummary(ProjectLabelNode sel, Document data,
    VersionName prev, VersionName next) throws IOException {
    Project project = sel.getProject();
    Project fp = project;
    File base = new File(this.base, relProjectRef(0, project.getVersion()));
    PrintWriter pw = null;
    // May be null; every use of pva below is guarded, and with it absent the INFO section depends
    // on the release node's info alone.
    ProjectVersionAccess pva = ProjectVersionAccess.getAccess(data.getContext(),
                                                              project.getVersion());
    // The label's parent release node supplies the release info; its parent, the project node,
    // supplies the release list for the chooser.
    ProjectReleaseNode rel = (ProjectReleaseNode)sel.getParent();
    ProjectNode n = (ProjectNode)sel.getParent().getParent();

    base.mkdirs();
    int hasIncludes = project.includes().hasNext() ?
      ProjectNavBarLine.INCLUDES : 0;
    int hasImports = project.imports().hasNext() ?
      ProjectNavBarLine.IMPORTS : 0;
    int hasSubprojects = project.subprojects().hasNext() ?
      ProjectNavBarLine.SUBPROJECTS : 0;
    // INFO is set when either the release node has info or version access exists, so the info
    // table can appear with only the branch rows.
    int hasInfo = rel.getReleaseInfo() != null || pva != null ?
      ProjectNavBarLine.INFO : 0;
    int hasMessages = project.messages().hasNext() ?
      ProjectNavBarLine.MESSAGES : 0;
    int flags = hasIncludes|hasImports|hasMessages|hasSubprojects|hasInfo;

    // Depth 4 for projects/P/R/L; PROJECT kind makes the Project entry active, and setVersion is
    // needed by writeEffectiveImports.
    Context ctx = new ProjectContext(4, Context.PROJECT, "project-summary.html");
    ctx.setPrevLink(prev);
    ctx.setNextLink(next);
    ctx.setNavBarLine(new ProjectNavBarLine(flags));
    // Projects outside any layer pass null, leaving the Layer entry unlinked and skipping the
    // layer name in the heading.
    ctx.setLayer(project.getLayer());
    ctx.setVersion(project.getVersion());
    pw = open(base, ctx);
    try {
      writeDoctype(pw);
      writeHeader(pw, "Project Database: Overview Project " +
        project.getVersion(), 4);
      pw.println("<BODY BGCOLOR=\"white\">");
      writeNavBar(pw, true, ctx);
      pw.println("<H2>");
      if (ctx.getLayerLink() != null) {
        pw.println("<FONT SIZE=\"-1\">");
        pw.println(project.getLayer().getVersion().getProjectName()
          + " " + project.getLayer().getVersion().getReleaseName());
        pw.println("</FONT><BR>");
      }
      pw.println("Project " + project.getVersion().getProjectName());
      pw.println("</H2>");
      pw.println("<H3>");
      writeReleaseSelection(pw, ctx, n, sel, Context.SUMMARY, true);
      pw.println("</H3>");
      ProjectInfo pi = project.getProjectInfo();
      if (pi != null) {
        pw.print("<H3>");
        pw.print(shortDesc("", pi));
        pw.println("</H3>");
        if (pi.getBody() != null)
          pw.println(pi.getBody());
      }
      pw.println("<P>");
      pw.println("");
      writeUsers(pw, project.directlyUsedBy(), project.indirectlyUsedBy(), ctx);
      if (hasIncludes != 0)
        writeBaseElements(pw, project.includes(), ctx, "include_summary", "Include Summary", data);
      // Import table with three columns: the imported release, the release and label actually
      // used, and the description of the imported project.
      if (hasImports != 0) {
        pw.println("<A NAME=\"import_summary\"><!-- --></A>");
        pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
        pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
        pw.println("    <TD COLSPAN=3><FONT SIZE=\"+2\">");
        pw.println("      <B>Import Summary</B>");
        pw.println("    </FONT></TD>");
        pw.println("  </TR>");
        for (ReleaseName.Iterator ri = project.imports(); ri.hasNext(); ) {
          ReleaseName r = ri.nextRelease();
          // The effective import is found by project name, so the version used may differ from the
          // release named in the import.
          ImportVersion v = project.getEffectiveImport(r.getProjectName());
          // Rows with no effective import use the error row colour, get no link, and a console
          // line reports the missing import.
          pw.println("  <TR BGCOLOR=\"white\" CLASS=\"Table" + (v == null ? "Error" : "") + "RowColor\">");
          pw.print("    <TD WIDTH=\"15%\"><B>");
          if (v == null) {
            System.out.println("no effective import found for " + project.getVersion() + ": " + r);
          } else {
            pw.print("<A HREF=\"");
            pw.print(ctx.relSummaryRef(v.getVersion()));
            pw.print("\">");
          }
          pw.print("<I>");
          pw.println(r.getProjectName() + " " + r.getReleaseName());
          pw.println("</I>");
          if (v != null)
            pw.print("</A>");
          pw.print("</B></TD>");
          pw.println("    <TD>");
          // Shows the release and label that resolution picked, which can differ from the
          // requested release in the first column.
          if (v != null)
            pw.print(v.getVersion().getReleaseName() + " " + v.getVersion().getLabelString());
          pw.println("    </TD>");
          pw.println("    <TD>");
          if (v != null) {
            pi = data.getProject(v.getVersion()).getProjectInfo();
            pw.print(shortDesc("", pi));
          } else
            pw.println("IMPORTED PROJECT NOT FOUND");
          pw.println("</TD>");
          pw.println("  </TR>");

          // When this project uses sub projects of the imported project, only the first sub
          // project the iterator yields gets an indented row.
          SubProjectIterator si = project.getSubProjectUsage(r.getProjectName());
          if (si != null && si.hasNext()) {
            SubProject s = si.nextSubProject();
            pw.println("    <TR> <TD COLSPAN=2><B>&nbsp;&nbsp;");
            pw.println("<A HREF=\"");
            pw.print(relSubProjectSummaryRef(ctx.getLevel(), s));
            pw.print("\"><I>");
            pw.println(trim(s.getSubProjectName()));
            pw.println("</I></A></B></TD>");
            pw.println("    <TD>");
            pi = s.getSubProjectInfo();
            pw.print(shortDesc("sub", pi));
            writeJavaDocRefLine(pw, s);
            pw.println("</TD>");
            pw.println("    </TR>");
          }
        }
        pw.println("</TABLE>");
        pw.println("&nbsp;");
        pw.println("");
        pw.println("<P>");
      } else
        pw.println("<P>");
      pw.println("");
      // Each sub project is linked to its own summary; rows of sub projects with warnings use the
      // error colour, which is what the overview's subproject_summary links lead to.
      if (hasSubprojects != 0) {
        pw.println("<A NAME=\"subproject_summary\"><!-- --></A>");
        pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
        pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
        pw.println("    <TD COLSPAN=2><FONT SIZE=\"+2\">");
        pw.println("      <B>Sub Project Summary</B>");
        pw.println("    </FONT></TD>");
        pw.println("  </TR>");
        for (Iterator i = project.subprojects(); i.hasNext(); ) {
          SubProject s = (SubProject)i.next();
          if (s.hasWarning())
            pw.println("  <TR BGCOLOR=\"white\" CLASS=\"TableErrorRowColor\">");
          else
            pw.println("  <TR BGCOLOR=\"white\" CLASS=\"TableRowColor\">");
          pw.print("    <TD WIDTH=\"15%\"><B><A HREF=\"");
          pw.print(relSubProjectSummaryRef(ctx.getLevel(), s));
          pw.print("\"><I>");
          pw.println(trim(s.getSubProjectName()));
          pw.println("</I></A></B></TD>");
          pw.println("    <TD>");
          pi = s.getSubProjectInfo();
          pw.print(shortDesc("sub", pi));
          writeJavaDocRefLine(pw, s);
          pw.println("</TD>");
          pw.println("  </TR>");
        }
        pw.println("</TABLE>");
        pw.println("&nbsp;");
        pw.println("");
        pw.println("<P>");
        pw.println("");
        // The converter receives SubProject elements, links them to their summaries and labels
        // them with the untrimmed sub project name.
        writeBuildOrder(pw, project.subProjectBuildOrder(),
          ctx,
          "subproject_build_order", 
          "Sub Project Build Order",
          new BuildOrderConverter() {
            public String mapToRef(Context ctx, Object o) {
              return relSubProjectSummaryRef(ctx.getLevel(), (SubProject)o);
            }
            public String mapToLabel(Context ctx, Object o) {
              return ((SubProject)o).getSubProjectName();
            }
          });
      }
      if (hasIncludes != 0) {
        if (fp!=project) {
          System.out.println("shit");
          System.exit(1);
        }
        // The include closure uses the anchor targeted by the EFF-INCLUDES entry.
        writeClosure(pw, project.getIncludeClosure(), ctx, "effinclude_summary", "Closure of Includes");
        writeBuildOrder(pw, project.getIncludeBuildOrder(),
          ctx,
          "build_order", 
          "Include Build Order",
          new BuildOrderConverter() {
            // Build order elements are include names; each is resolved to the version the include
            // actually uses.
            private VersionName mapToVersion(Object o) {
              return fp.getEffectiveInclude((String)o);
            }
            public String mapToRef(Context ctx, Object o) {
              return ctx.relSummaryRef(mapToVersion(o));
            }
            public String mapToLabel(Context ctx, Object o) {
              // Names for which getInclude finds no entry on this project are prefixed with "*",
              // setting them apart from the project's own includes.
              return new StringBuffer().append(fp.getInclude((String)o)==null ? "*" : "")
                .append(ctx.closureLabelRef(mapToVersion(o))).toString();
            }
        });
      }
      // The flags are distinct bits (1 and 2), so their sum is non-zero exactly when either is
      // set.
      if (hasImports+hasIncludes!=0) {
        writeEffectiveImports(pw, project.getEffectiveImports(), ctx);
      }
      if (hasImports+hasIncludes!=0)
        writeClosure(pw, project.getImportClosure(), ctx, "version_summary", "Closure of All Used Versions with Sample Access paths");
      // Release information table: cycle and branch type, responsibles, changelist and branch
      // links, repository and build details, then the project and release property lists.
      if (hasInfo != 0) {
        InfoDepotAccess.ReleaseInfo info = rel.getReleaseInfo();
        pw.println("<A NAME=\"release_info\"><!-- --></A>");
        pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
        pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
        pw.println("    <TD COLSPAN=2><FONT SIZE=\"+2\">");
        pw.println("      <B>Release and Project Information</B>");
        pw.println("    </FONT></TD>");
        pw.println("  </TR>");

        ReleaseName release = project.getVersion().getRelease();
        String s;
        // Checked in order development, consolidation, patch; a release matching none is labelled
        // "Export Buffer".
        if (release.isDevRel())
          s = "Development Branch";
        else if (release.isConsRel())
          s = "Consolidation Branch";
        else if (release.isPatchRel())
          s = "Patch Branch";
        else
          s = "Export Buffer";

        writeReleaseInfo(pw, "Release Cycle", release.cycleName());
        writeReleaseInfo(pw, "Branch Type", s);
        if (pva != null) {
          writeMailResponsibles(pw, "", pva.getMailResponsibles());
          try {
            // A leading "@" is stripped before parsing, e.g. "@12345" becomes 12345 in the
            // changelist link.
            if (pva.getChangeList() != null && !pva.getChangeList().equals("")) {
              String cl = pva.getChangeList();
              if (cl.startsWith("@")) {
                cl = cl.substring(1);
              }
              // Integer.parseInt runs before writeReleaseInfo is called, so a non-numeric
              // changelist throws before any row is started and the catch just logs it.
              writeReleaseInfo(pw, "Changelist", cl,
                buildChangeListURL(info, Integer.parseInt(cl)));
            }
          } catch (Exception ex) {
            System.err.println("***" + ex);
          }
          // Only development releases link to their consolidation branch listing.
          if (info != null && info.isDevRel()) {
            String br = getBranch(info);
            if (br != null) {
              writeReleaseInfo(pw, "Consolidation Branch", br,
                buildConsolidationURL(br));
            }
          }
        }
        writeReleaseInfo(pw, project);
        if (project.getBuildPath() != null) {
          writeReleaseInfo(pw, "Sample Generation Dir", project.getBuildPath().getAbsolutePath(),
                           "file:" + project.getBuildPath().getAbsolutePath());
        }

        Properties props = pva == null ? null : pva.getProjectProperties();
        Enumeration e;

        // The inner while drains the enumeration, so the outer loop body runs at most once; the
        // sub-heading row is written only when at least one property exists.
        if (props != null) {
          for (e = props.propertyNames(); e.hasMoreElements(); ) {
            if (!e.hasMoreElements()) continue;
            pw.println("  <TR BGCOLOR=\"#EEEEFF\" CLASS=\"TableSubHeadingColor\">");
            pw.println("    <TD COLSPAN=2><FONT SIZE=\"+1\">");
            pw.println("      Project properties found in project");
            pw.println("    </FONT></TD>");
            pw.println("  </TR>");
            while (e.hasMoreElements()) {
              String prop = (String)e.nextElement();
              writeReleaseInfo(pw, prop, props.getProperty(prop));
            }
          }
        }

        // Same pattern for the release properties, printed under their own sub-heading.
        if (info != null) {
          for (e = info.propertyNames(); e.hasMoreElements(); ) {
            if (!e.hasMoreElements()) continue;
            pw.println("  <TR BGCOLOR=\"#EEEEFF\" CLASS=\"TableSubHeadingColor\">");
            pw.println("    <TD COLSPAN=2><FONT SIZE=\"+1\">");
            pw.println("      Release properties found in Info DB");
            pw.println("    </FONT></TD>");
            pw.println("  </TR>");
            while (e.hasMoreElements()) {
              String prop = (String)e.nextElement();
              writeReleaseInfo(pw, prop, info.getProperty(prop));
            }
          }
        }
        pw.println("</TABLE>");
        pw.println("&nbsp;");
        pw.println("");
        pw.println("<P>");
        pw.println("");
      }
      if (hasMessages != 0)
        writeMessages(pw, project.messages());
      writeNavBar(pw, false, ctx);
      pw.println("");
      pw.println("</BODY>");
      pw.println("</HTML>");
    } finally {
      pw.close();
    }
  }
  private String link(String url, String label) {
    return link(url, label, null);
  }
  /**
   * Builds an anchor tag; a null target omits the TARGET attribute, e.g. ("u", "x", "_blank")
   * gives <A HREF="u" TARGET="_blank">x</A>.
   */
  private String link(String url, String label, String target) {
    String s = "<A HREF=\""+url+"\"";
    if (target != null) s += " TARGET=\""+target+"\"";
    return s+">"+label+"</A>";
  }

  /**
   * Link to the build server's index on the tool server. The host name is cut at its first dot and
   * upper-cased, e.g. "build01.site" gives "BUILD01"; only this short name goes into the URL.
   */
  private String buildServerURL(ReleaseName name,
                                String makeserver) {
    String s = makeserver;
    // A name without a dot, or one starting with a dot (index 0), is kept whole.
    int i = s.indexOf(".");
    if (i > 0) s = s.substring(0,i);
    s = s.toUpperCase();
    name.relType();
    String vers = name.cycleName();
    if (vers.equals("cons")) vers="dev";
    return "https://"+toolserver+"/smmake/action.pl"
      +"?action=Index&makeserver="
      +s+"&op=info";
  }

  /**
   * On-demand build link carrying the same short server name plus project, cycle and release type;
   * a "cons" cycle is sent as "dev".
   */
  private String buildMakeURL(ReleaseName name,
                              String makeserver) {
    String s = makeserver;
    int i = s.indexOf(".");
    if (i > 0) s = s.substring(0,i);
    s = s.toUpperCase();
    String inst = name.relType();
    String vers = name.cycleName();
    if (vers.equals("cons")) vers="dev";
    return "https://"+toolserver+"/smmake/action.pl"
      +"?action=Make&op=info&obj=project&popup=1"
      +"&makeserver="
      +s+"&projname="+name.getProjectName()+"&versname="+vers+"&instname="+inst;
  }

  /**
   * Changelist browser link carrying the changelist number and the release info's port name.
   */
  private String buildChangeListURL(InfoDepotAccess.ReleaseInfo info, int cl) {
    return "https://p4web.example/cgi-bin/depotbrowser/chv.cgi"
         + "?ignore=View+change%3A&CH="+cl+"&P4PORT="+info.getPortName();
  }

  /**
   * Consolidation listing link for a branch name produced by getBranch.
   */
  private String buildConsolidationURL(String br) {
    return "https://p4web.example/cgi-bin/cor_common.cgi"
         + "?page=LIST&branch="+br;
  }
  /**
   * Writes one row of mailto links separated by commas, or nothing when the enumeration is empty.
   * The label prefix distinguishes rows, e.g. "Sub Project " gives "Sub Project Mail
   * Responsibles".
   */
  private void writeMailResponsibles(PrintWriter pw, String label, Enumeration e) {
    boolean comma;

    if (e.hasMoreElements()) {
      comma = false;
      writeReleaseInfoBegin(pw, label + "Mail Responsibles");
      while (e.hasMoreElements()) {
        String mail = (String)e.nextElement();
        if (comma) pw.print(", ");
        else comma = true;
        pw.print("<A HREF=\"mailto:"+mail+"\">");
        pw.print(mail);
        pw.print("</A>");
      }
      writeReleaseInfoEnd(pw);
    }
  }
  /**
   * Adds repository rows for a project with release info: port, depot and latest label when
   * present. Build root and build server rows appear only for versions without a label name.
   */
  private void writeReleaseInfo(PrintWriter pw, Project project) {
    InfoDepotAccess.ReleaseInfo info = project.getReleaseInfo();
    if (info != null) {
      if (info.getPortName() != null) {
        writeReleaseInfo(pw, "Perforce Port", info.getPortName());
      }
      if (info.getDepotName() != null) {
        writeReleaseInfo(pw, "Depot Name", info.getDepotName());
      }
      if (info.getLatestLabel() != null) {
        writeReleaseInfo(pw, "Latest Label", info.getLatestLabel());
      }
      // Build root and build server rows, including the on-demand build link, are written only for
      // versions whose label name is null.
      if (project.getVersion().getLabelName() == null) {
        if (info.getBuildRoot() != null) {
          writeReleaseInfo(pw, "Build Root", info.getBuildRoot(), "file:" + info.getBuildRoot());
        }
        if (info.getBuildServer() != null) {
          writeReleaseInfoBegin(pw,
                                link("file://docs.example/swl/makeresults/BuildTools/dev/doc/RPCMakeServerUserManual.doc",
                                "Build Servers", "_blank"));
          pw.print(link(
                        buildServerURL(project.getVersion().getRelease(),
                                       info.getBuildServer()),
                        info.getBuildServer(), "_blank"));
          pw.println("&nbsp;&nbsp");
          pw.print(link(
                        buildMakeURL(project.getVersion().getRelease(),
                                     info.getBuildServer()),
                        "Make on Demand", "_blank"));
          pw.println();
          writeReleaseInfoEnd(pw);
        }
      }
    }
  }
  /**
   * Drops null values silently; calls whose argument has static type String bind to the String
   * overload below instead and do not get this check.
   */
  private void writeReleaseInfo(PrintWriter pw, String prop, Object value) {
    if (value != null) writeReleaseInfo(pw, prop, value.toString());
  }
  private void writeReleaseInfo(PrintWriter pw, String prop, String value) {
    writeReleaseInfo(pw, prop, value, null);
  }
  /**
   * Writes a two-cell row; with a link, the value becomes link text opening in a new window.
   */
  private void writeReleaseInfo(PrintWriter pw, String prop, String value, String link) {
    writeReleaseInfoBegin(pw, prop);
    if (link != null) pw.print(link(link, value, "_blank"));
    else pw.print(value);
    writeReleaseInfoEnd(pw);
  }
  /**
   * Opens a row and its value cell; callers print the value themselves and must close the row with
   * writeReleaseInfoEnd.
   */
  private void writeReleaseInfoBegin(PrintWriter pw, String prop) {
    pw.println("  <TR BGCOLOR=\"white\" CLASS=\"TableRowColor\">");
    pw.print("    <TD WIDTH=\"15%\"><B>");
    pw.print(prop);
    pw.println("    </B></TD>");
    pw.println("    <TD>");
  }
  private void writeReleaseInfoEnd(PrintWriter pw) {
    pw.println("    </TD>");
    pw.println("  </TR>");
  }
  /**
   * Project counterpart of writeLayerSummaries: every label of every project node gets a summary,
   * with PREV/NEXT pointing to the default versions of the adjacent project nodes.
   */
  private void writeProjectSummaries(Document data) throws IOException {
    for (SequenceIterator i = new SequenceIterator(data.projects()); i.hasNext(); ) {
      ReleaseContainer curr = (ReleaseContainer)i.next();
      Node prev = (Node)i.peekPrevious();
      Node next = (Node)i.peekNext();

      addIndex(curr.getName() + "$project", curr);
      for (Iterator r = curr.releases(); r.hasNext(); ) {
        LabelContainer release = (LabelContainer)r.next();
        for (Iterator l = release.labels(); l.hasNext(); ) {
          ProjectLabelNode label = (ProjectLabelNode)l.next();
          writeProjectSummary(label, data,
            prev==null ? null : prev.getDefaultLink(),
            next==null ? null : next.getDefaultLink());
        }
      }
    }
  }
  /**
   * Looks the sub project up by version name and delegates; used by import rows that hold only a
   * version name.
   */
  private void writeJavaDocRefLine(PrintWriter pw, Document data, SubProjectVersionName s) {
    writeJavaDocRefLine(pw, data.getSubProject(s));
  }
  /**
   * Adds a "See JavaDoc" line below a description when searchJavaDoc finds documentation.
   */
  private void writeJavaDocRefLine(PrintWriter pw, SubProject s) {
    String path = searchJavaDoc(s);
    if (path != null) {
      pw.println("    <BR>");
      pw.print("    <A HREF=\"");
      pw.print(path);
      pw.println("\" TARGET=\"_top\"><I>See JavaDoc</I></A>");
    }
  }
  /**
   * Maps sub project versions to found JavaDoc paths, with "" recorded for a failed search, so
   * each version touches the file system only once per instance.
   */
  private HashMap docs = new HashMap();
  private String searchJavaDoc(Document data, SubProjectVersionName s) {
    return searchJavaDoc(data.getSubProject(s));
  }
  /**
   * Searches the project's build path for an index.html of generated JavaDoc, caches the outcome
   * either way, and returns a "file:" URL or null.
   */
  private String searchJavaDoc(SubProject s) {
    String path = (String)docs.get(s.getSubProjectVersion());
    // The cache holds "" for "searched, nothing found", which is returned as null.
    if (path != null) return path.equals("") ? null : path;
    // Projects without a build path cannot have generated docs; they fall through to the empty
    // cache entry.
    File root = s.getProject().getBuildPath();
    File found = null;
    if (root != null) {
      File test;

      // Candidates are tried from most to least specific: opt then dbg under project/sub project,
      // then under the sub project alone, then the plain opt index, then opt and dbg under the
      // project name. The first existing file wins.
      test = new File(root, "opt/java/javadocs/"+s.getVersion().getProjectName()+"/"+s.getSubProjectName()+"/index.html");
      if (test.exists()) found = test;
      if (found==null) {
        test = new File(root, "dbg/java/javadocs/"+s.getVersion().getProjectName()+"/"+s.getSubProjectName()+"/index.html");
        if (test.exists()) found = test;
      }

      if (found==null) {
        test = new File(root, "opt/java/javadocs/"+s.getSubProjectName()+"/index.html");
        if (test.exists()) found = test;
      }
      if (found==null) {
        test = new File(root, "dbg/java/javadocs/"+s.getSubProjectName()+"/index.html");
        if (test.exists()) found = test;
      }

      if (found==null) {
        test = new File(root, "opt/java/javadocs/index.html");
        if (test.exists()) found = test;
      }

      if (found==null) {
        test = new File(root, "opt/java/javadocs/index.html");
        if (test.exists()) found = test;
      }
      if (found==null) {
        test = new File(root, "opt/java/javadocs/"+s.getVersion().getProjectName()+"/index.html");
        if (test.exists()) found = test;
      }
      if (found==null) {
        test = new File(root, "dbg/java/javadocs/"+s.getVersion().getProjectName()+"/index.html");
        if (test.exists()) found = test;
      }

      // The found path is logged to the console and cached as an absolute "file:" URL.
      if (found != null) {
        System.out.println("found java doc " + found);
        path = "file:" + found.getAbsolutePath();
        docs.put(s.getSubProjectVersion(), path);
        return path;
      }
    }
    docs.put(s.getSubProjectVersion(), "");
    return null;
  }
  /**
   * Third navigation row of sub project pages, with flags IMPORTS=1, INFO=2, MESSAGES=4.
   */
  static class SubProjectNavBarLine extends NavBarLine {
    int mode;
    final static int
      IMPORTS=1,
      INFO=2,
      MESSAGES=4;
    SubProjectNavBarLine(int mode) {
      this.mode = mode;
    }
    protected void writeContent(PrintWriter pw, Context ctx) {
      pw.println("&nbsp;");
      if ((mode & IMPORTS) != 0)  pw.print("<A HREF=\"#import_summary\"><B>IMPORTS</B></A>");
      else                        pw.print("IMPORTS");
      pw.println("&nbsp;&nbsp;");
      if ((mode & INFO) != 0)     pw.print("<A HREF=\"#subproject_info\"><B>INFO</B></A>");
      else                        pw.print("INFO");
      pw.println("&nbsp;&nbsp;");
      pw.println("    </FONT></TD>");
      pw.println("    <TD BGCOLOR=\"white\" CLASS=\"NavBarCell3\"><FONT SIZE=\"-2\">");
      if ((mode & IMPORTS) != 0) pw.print("<A HREF=\"#version_summary\"><B>USED-VERSIONS</B></A>");
      else                       pw.print("USED-VERSIONS");
      pw.println("&nbsp;&nbsp;");
      if ((mode & MESSAGES) != 0)   pw.print("<A HREF=\"#messages\"><B>MESSAGES</B></A>");
      else                          pw.print("MESSAGES");
    }
  }
  /**
   * Writes the summary of one sub project label: header with the owning layer and project,
   * chooser, source path, JavaDoc link, users, import table and closure, information table and
   * messages.
   */
  private void writeSubProjectSummary(SubProjectLabelNode sel, Document data,
    VersionName prev, VersionName next) throws IOException {
    SubProject subproject = sel.getSubProject();
    Project project = subproject.getProject();
    // The directory is projects/P/R/L/SUB, one level deeper than project pages, and is created
    // before the page is opened.
    File base = new File(this.base, relSubProjectRef(0, subproject));
    PrintWriter pw = null;
    SubProjectReleaseNode rel = (SubProjectReleaseNode)sel.getParent();
    SubProjectNode n = (SubProjectNode)sel.getParent().getParent();
    InfoDepotAccess.ReleaseInfo info = project.getReleaseInfo();

    base.mkdirs();
    ProjectVersionAccess pva = ProjectVersionAccess.getAccess(data.getContext(),
                                                              project.getVersion());
    // Sub project properties are read through the project's version access, so they are
    // unavailable when that access is null.
    Properties props = pva==null ? null : pva.getSubProjectProperties(subproject.getSubProjectName());
    int hasImports = subproject.imports().hasNext() ?
      SubProjectNavBarLine.IMPORTS : 0;
    // INFO is set by non-empty sub project properties or by the project's release info; empty
    // properties alone do not set it.
    int hasInfo = ((props != null && props.size() > 0) || info != null) ?
      SubProjectNavBarLine.INFO : 0;
    int hasMessages = subproject.messages().hasNext() ?
      SubProjectNavBarLine.MESSAGES : 0;
    int flags = hasImports|hasMessages|hasInfo;

    // Depth 5 matches the sub project directory, so every relative link gets five "../" steps.
    Context ctx = new SubProjectContext(5, Context.SUBPROJECT, 
      "subproject-summary.html");
    ctx.setPrevLink(prev);
    ctx.setNextLink(next);
    ctx.setNavBarLine(new SubProjectNavBarLine(flags));
    // Sub project pages link up to both their project and its layer in the navigation bar.
    ctx.setProject(subproject.getProject());
    ctx.setLayer(subproject.getProject().getLayer());
    ctx.setVersion(subproject.getVersion());
    pw = open(base, ctx);
    try {
      writeDoctype(pw);
      writeHeader(pw, "Project Database: Overview Sub Project " +
        subproject.getSubProjectName() + " of " + subproject.getProject().getVersion(), ctx.getLevel());
      pw.println("<BODY BGCOLOR=\"white\">");
      writeNavBar(pw, true, ctx);
      pw.println("<H2>");
      pw.println("<FONT SIZE=\"-1\">");
      // The layer name prefixes the project name only when the project belongs to a layer.
      if (ctx.getLayerLink() != null) {
        pw.print(subproject.getProject().getLayer().getVersion().getProjectName() + "&nbsp;-&nbsp;");
      }
      pw.println(subproject.getProject().getVersion().getProjectName());
      pw.println("</FONT><BR>");
      // Private sub projects are labelled as such; importing projects see them flagged in
      // writeSubProjectUsage.
      if (subproject.isPrivate())
        pw.print("Private ");
      pw.println("Sub Project " + trim(subproject.getSubProjectName()));
      pw.println("</H2>");
      pw.println("<H3>");
      writeReleaseSelection(pw, ctx, n, sel, Context.SUMMARY, true);
      pw.println("</H3>");
      ProjectInfo pi = subproject.getSubProjectInfo();
      if (pi != null) {
        pw.print("<H3>");
        pw.print(shortDesc("sub", pi));
        pw.println("</H3>");
        if (pi.getBody() != null)
          pw.println(pi.getBody());
      }
      pw.println("<P>");
      pw.println("");

      // An empty or missing path falls back to the sub project name as the source path shown.
      String path = subproject.getPath();
      if (path == null || path.equals(""))
        path = subproject.getSubProjectName();
      pw.println("<B>Source Path: </B>");
      pw.println("<BR>");
      pw.print("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
      pw.println(path);

      pw.println("<P>");
      pw.println("");
      // Same cached lookup as the project page, so a second search costs nothing.
      path = searchJavaDoc(subproject);
      if (path != null) {
        pw.println("<B>See: </B>");
        pw.println("<BR>");
        pw.print("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A HREF=\"");
        pw.println(path);
        pw.println("\" TARGET=\"_top\"><B>Source Code Documentation</B></A>");
        pw.println("<P>");
        pw.println("");
      }
      writeUsers(pw, subproject.directlyUsedBy(), subproject.indirectlyUsedBy(), ctx);
      if (hasImports != 0) {
        pw.println("<A NAME=\"import_summary\"><!-- --></A>");
        pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
        pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
        pw.println("    <TD COLSPAN=2><FONT SIZE=\"+2\">");
        pw.println("      <B>Import Summary</B>");
        pw.println("    </FONT></TD>");
        pw.println("  </TR>");
        // The owning project's sub projects used by this one are listed first, under "Local
        // Project".
        SubProjectIterator si = subproject.getSubProjectUsage(subproject.getProject().getVersion().getProjectName());
        if (si != null)
          writeSubProjectUsage(data, pw, ctx, subproject, subproject.getProject(), si);
        // Then one block per other project whose sub projects are used; the owning project is
        // skipped because it was handled above.
        for (ProjectIterator ip = subproject.usedSubProjectProjects(); ip.hasNext(); ) {
          Project up =  ip.nextProject();
          if (up != subproject.getProject()) {
            writeSubProjectUsage(data, pw, ctx, subproject, up, subproject.getSubProjectUsage(up.getVersion().getProjectName()));
          }
        }
        pw.println("</TABLE>");
        pw.println("&nbsp;");
        pw.println("");
        pw.println("<P>");
      } else
        pw.println("<P>");
      pw.println("");
      if (hasImports != 0)
        writeClosure(pw, subproject.getImportClosure(), ctx, "version_summary", "Closure of All Used Versions with Sample Access paths");
      if (hasInfo != 0) {
        pw.println("<A NAME=\"subproject_info\"><!-- --></A>");
        pw.println("<TABLE BORDER=\"1\" CELLPADDING=\"3\" CELLSPACING=\"0\" WIDTH=\"100%\">");
        pw.println("  <TR BGCOLOR=\"#CCCCFF\" CLASS=\"TableHeadingColor\">");
        pw.println("    <TD COLSPAN=2><FONT SIZE=\"+2\">");
        pw.println("      <B>Sub Project Information</B>");
        pw.println("    </FONT></TD>");
        pw.println("  </TR>");

        ReleaseName release = subproject.getProject().getVersion().getRelease();
        String s;
        if (release.isDevRel())
          s = "Development Branch";
        else if (release.isConsRel())
          s = "Consolidation Branch";
        else if (release.isPatchRel())
          s = "Patch Branch";
        else
          s = "Export Buffer";

        writeReleaseInfo(pw, "Release Cycle", release.cycleName());
        writeReleaseInfo(pw, "Branch Type", s);
        if (pva != null) {
          writeMailResponsibles(pw, "Sub Project ", pva.getMailResponsibles(subproject.getSubProjectName()));
          writeMailResponsibles(pw, "Project ", pva.getMailResponsibles());
          try {
            // Only a positive head change gets a row; exceptions from the lookup are logged and
            // the table continues.
            int cl = pva.getSubProjectHeadChange(subproject.getSubProjectName());
            if (cl > 0)
              writeReleaseInfo(pw, "Changelist", "" + cl, 
                buildChangeListURL(info,cl));
          } catch (Exception ex) {
            System.err.println("***" + ex);
          }
          if (info != null && info.isDevRel()) {
            String br = getBranch(info);
            if (br != null) {
              writeReleaseInfo(pw, "Consolidation Branch", br,
                buildConsolidationURL(br));
            }
          }
        }
        writeReleaseInfo(pw, project);
        if (project.getBuildPath() != null) {
          // Prefers the opt tree, then dbg, for the sub project's generation directory; when
          // neither exists the project's build path itself is shown.
          File p = project.getBuildPath().getAbsoluteFile();
          if (new File(p,"opt").isDirectory())
            p = new File(p,"opt/java/sub/"+subproject.getSubProjectName());
          else if (new File(p,"dbg").isDirectory())
            p = new File(p,"dbg/java/sub/"+subproject.getSubProjectName());
          String g = p.getAbsolutePath();
          writeReleaseInfo(pw, "Sample Generation Dir", g, "file:"+g);
        }
        if (props != null) {
          Enumeration e = props.propertyNames();
          if (e.hasMoreElements()) {
            pw.println("  <TR BGCOLOR=\"#EEEEFF\" CLASS=\"TableSubHeadingColor\">");
            pw.println("    <TD COLSPAN=2><FONT SIZE=\"+1\">");
            pw.println("      Sub Project properties found in sub project");
            pw.println("    </FONT></TD>");
            pw.println("  </TR>");
            while (e.hasMoreElements()) {
              String prop = (String)e.nextElement();
              writeReleaseInfo(pw, prop, props.getProperty(prop));
            }
          }
        }
        pw.println("</TABLE>");
        pw.println("&nbsp;");
        pw.println("");
        pw.println("<P>");
        pw.println("");
      }
      if (hasMessages != 0)
        writeMessages(pw, subproject.messages());
      writeNavBar(pw, false, ctx);
      pw.println("");
      pw.println("</BODY>");
      pw.println("</HTML>");
    } finally {
      pw.close();
    }
  }
  /**
   * Writes one project block of the sub project import table: a row for the project and a row for
   * one used sub project with its description and JavaDoc link.
   */
  private void writeSubProjectUsage(Document data, PrintWriter pw,
      Context ctx, SubProject subproject, Project p, SubProjectIterator si) {
    // The block counts as remote when its project version differs from the owning project's
    // version; remote blocks name the project, local ones say "Local Project".
    boolean remote = !p.getVersion().equals(subproject.getProject().getVersion());
    pw.println("  <TR BGCOLOR=\"white\" CLASS=\"TableRowColor\">");
    pw.println("    <TD WIDTH=\"15%\"><B>");
    if (remote) pw.print("      Project ");
    else        pw.print("      ");
    pw.print("<A HREF=\"" + relProjectRef(ctx.getLevel(), p.getVersion()) + "\">");
    pw.print("<I>");
    if (remote)
      pw.print(trim(p.getVersion().getProjectName()));
    else
      pw.print("Local Project");
    pw.print("</I></A>");
    pw.println("</B></TD>");

    pw.println("    <TD>" + shortDesc("", p.getProjectInfo())
      + "</TD>");

    // Only the first sub project yielded by the iterator is shown for this project.
    SubProject s = si.nextSubProject();
    SubProjectVersionName r = s.getSubProjectVersion();

    // Private sub projects of other projects are flagged in the error colour and get an
    // explanation instead of a description.
    boolean protect = remote && s != null && s.isPrivate();

    pw.println("  <TR BGCOLOR=\"white\" CLASS=\"Table" + (protect ? "Error" : "") + "RowColor\">");
    pw.println("    <TD WIDTH=\"15%\"><B>");
    pw.print("      &nbsp;&nbsp;<A HREF=\"" + ctx.relSummaryRef(r) + "\">");
    pw.print("<I>");
    pw.print(trim(r.getSubProjectName()));
    pw.print("</I></A>");
    pw.println("</B></TD>");
    pw.println("    <TD>");
    if (protect)
      pw.println("sub project is private and cannot be imported");
    else {
      ProjectInfo pi = s.getSubProjectInfo();
      pw.print(shortDesc("sub", pi));
      writeJavaDocRefLine(pw, data, r);
    }
    pw.println("</TD>");
    pw.println("  </TR>");
  }
  /**
   * Writes every sub project summary and adds sub projects to the index. PREV/NEXT run over the
   * sub projects of one project version, so navigation never leaves that version.
   */
  private void writeSubProjectSummaries(Document data) throws IOException {
    for(Iterator p = data.projectversions(); p.hasNext(); ) {
      Project proj = (Project)p.next();
      for (SequenceIterator i = new SequenceIterator(proj.subprojects()); i.hasNext(); ) {
        SubProject curr = (SubProject)i.next();
        SubProject prev = (SubProject)i.peekPrevious();
        SubProject next = (SubProject)i.peekNext();
        writeSubProjectSummary(curr.getNode(), data,
          prev==null ? null : prev.getSubProjectVersion(),
          next==null ? null : next.getSubProjectVersion());
      }
    }
    // Index entries come from project nodes rather than versions, so each sub project name appears
    // once per project, keyed e.g. "core$P$sub".
    for(Iterator p = data.projects(); p.hasNext(); ) {
      ProjectNode pn = (ProjectNode)p.next();
      for (Iterator i = pn.subprojects(); i.hasNext(); ) {
        SubProjectNode spn = (SubProjectNode)i.next();
        addIndex(trim(spn.getName())+"$"+pn.getName()+"$sub", spn);
      }
    }
  }
  /**
   * Index entries collected by the three summary passes and read by writeIndex, keyed by a
   * letter-prefixed name.
   */
  private OrderedMap index = new OrderedMap();
  /**
   * Letters for the index anchors; position c in this string pairs with anchor "_X_" for letter X.
   */
  private final static String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
  /**
   * Prefixes the key with the upper-case form of its first letter, skipping leading non-letters,
   * e.g. "core$layer" becomes "Ccore$layer" and "3d$project" becomes "D3d$project". A key without
   * any letter is stored unchanged.
   */
  private void addIndex(String key, Object entry) {
    char first=' ';
    int i,l=key.length();
    // Stops at the first letter; when none is found i ends equal to l and no prefix is added.
    for (i=0;l>i;i++) {
      if (Character.isLetter(first=key.charAt(i))) break;
    }
    // prefix the key with its first letter in upper case so the index sorts by letter
    if (i < l)
      key = new StringBuffer().append("").append(Character.toUpperCase(first))
        .append(key).toString();
    index.put(key, entry);
  }
  /**
   * Third navigation row of the index page: one link per letter A to Z to the "_X_" anchors that
   * writeIndex writes.
   */
  static class IndexNavBarLine extends NavBarLine {
    int mode;
    IndexNavBarLine(int mode) {
      this.mode = mode;
    }
    protected void writeContent(PrintWriter pw, Context ctx) {
      pw.println("&nbsp;");
      for (int c=0; c<26; c++)
        pw.print("<A HREF=\"#_" + chars.charAt(c) + "_\">" + chars.charAt(c) + "</A> ");
    }
  }
  /**
   * Writes index-all.html from the collected entries. Entries are grouped under letter headings
   * taken from the first character of each key, and each entry links to its summary with a
   * one-line kind note and description.
   */
  private void writeIndex(Document data) throws IOException {
    PrintWriter pw = null;
    Node n = null;
    LayerNode l=null;
    ProjectNode p=null;
    SubProjectNode s=null;
    Project pr=null;
    SubProject sp=null;
    Layer la=null;
    Context ctx = new Context(0, Context.INDEX, "index-all.html");

    ctx.setNavBarLine(new IndexNavBarLine(0));
    pw = open(base, ctx.current());
    try {
      writeDoctype(pw);
      writeHeader(pw, "Project Database: Overall Index", 0);
      pw.println("<BODY BGCOLOR=\"white\">");
      // Character.getNumericValue gives 10 for 'A' through 35 for 'Z', so subtracting start maps
      // letters to 0 through 25.
      int t,pos,start=Character.getNumericValue('A'), current=-1;
      boolean found = false;
      writeNavBar(pw, true, ctx);
      pw.println("");
      for (Iterator i = index.iterator(); i.hasNext(); ) {
        OrderedMap.Entry e = (OrderedMap.Entry)i.next();
        n = (Node)e.getObject();
        t=0;
        String label = n.getName();
        if (n instanceof ProjectNode) {
          t=1;
          p = (ProjectNode)n;
          pr = data.getProject(p.getDefaultLink());
        } else if (n instanceof SubProjectNode) {
          t=2;
          s = (SubProjectNode)n;
          sp = data.getSubProject((SubProjectVersionName)s.getDefaultLink());
          label = trim(label);
        } else if (n instanceof LayerNode) {
          t=3;
          l = (LayerNode)n;
          la = data.getLayer(l.getDefaultLink());
        }
        // E.g. key "Mbar$layer": getNumericValue('M') = 22, minus 10 gives 12, which is
        // chars.charAt(12) = 'M'.
        pos = Character.getNumericValue(Character.toUpperCase(((String)e.getKey()).charAt(0))) - start;
        // Advances current up to pos, writing an anchor for every letter passed and closing the
        // open group first. Starting from current=-1, an entry at 'C' writes anchors _A_, _B_ and
        // _C_. Entries must arrive with non-decreasing first letters, because current never moves
        // back.
        while (current < pos) {
          if (++current<26) {
            if (found) {
              found = false;
              pw.println("  </DL>");
            }
            pw.println("<A NAME=\"_" + chars.charAt(current) + "_\"><!-- --></A>");
          }
        }
        // A heading and new list are opened at the first entry of each letter; later entries of
        // the same letter go into the same list.
        if (!found) {
          found = true;
          pw.println("<H2><B>" + chars.charAt(current) + "</B></H2>");
          pw.println("  <DL>");
        }
        pw.print("    <DT><A HREF=\"");
        // t was set above from the node type: 1 project, 2 sub project, 3 layer; each kind links
        // to its own summary page.
        switch(t) {
          case 1: pw.print(ctx.relProjectSummaryRef(n.getDefaultLink())); break;
          case 2: pw.print(ctx.relSubProjectSummaryRef(sp)); break;
          case 3: pw.print(ctx.relLayerSummaryRef(n.getDefaultLink())); break;
        }
        pw.println("\"><B>" + label + "</B></A>" + " -");
        switch(t) {
          case 1: 
                  pw.print("Project ");
                  if (pr.getLayer() != null) {
                    pw.print(" in layer <A HREF=\"");
                    pw.print(ctx.relLayerSummaryRef(pr.getLayer().getVersion()));
                    pw.println("\">" + pr.getLayer().getVersion().getProjectName() + "</A>.");
                  } else
                    pw.println(" not member of a layer.");
                  break;
          case 2: pw.print("Sub project of project <A HREF=\"");
                  pw.print(ctx.relProjectSummaryRef(sp.getVersion()));
                  pw.println("\">" + sp.getVersion().getProjectName() + "</A>.");
                  break;
          case 3: pw.print("Layer"); break;
        }
        pw.println("<DD>");
        switch(t) {
          case 1: pw.println(shortDesc("", pr.getProjectInfo())); break;
          case 2: pw.println(shortDesc("sub", sp.getSubProjectInfo())); break;
          case 3: pw.println(shortDesc("", l.getLayerInfo())); break;
        }
        pw.println("</DD>");
      }
      pw.println("");
      pw.println("");
      writeNavBar(pw, false, ctx);
      pw.println("</BODY>");
      pw.println("</HTML>");
      pw.println("");
    } finally {
      pw.close();
    }
  }
  /**
   * Host of the build server links, public so a caller can change it before writeDocument runs.
   */
  public String toolserver = "toolserver.example";
  /**
   * Sets the output root and creates it, so init and writeDocument can write root-level files
   * right away.
   */
  public void setBaseDir(File dir) throws IOException {
    base = dir;
    dir.mkdirs();
  }
  /**
   * Writes the root frameset and stylesheet; must follow setBaseDir, since both files are opened
   * relative to base.
   */
  public void init() throws IOException {
    writeIndexHtml();
    writeStyleSheet();
  }
  /**
   * Writes the content pages in a fixed order. The layer frame pages are produced by
   * writeOverviewFrame, and the index comes last because the layer, project and sub project passes
   * fill the index map it reads.
   */
  public void writeDocument(Document data) throws IOException {
    System.out.println("writing overview...");
    writeOverviewSummary(data);
    System.out.println("writing layer frames...");
    writeOverviewFrame(data.layers());
    System.out.println("writing project frames...");
    writeAllProjectsFrame(data.projects());
    System.out.println("writing layer summaries...");
    writeLayerSummaries(data);
    System.out.println("writing project summaries...");
    writeProjectSummaries(data);
    System.out.println("writing sub project summaries...");
    writeSubProjectSummaries(data);
    System.out.println("writing index...");
    writeIndex(data);
  }
  /**
   * Nothing is left open between calls, so there is nothing to release here.
   */
  public void finish() throws IOException {
  }
  /**
   * Adapts the elements of a build order sequence to a link target and a label for
   * writeBuildOrder.
   */
  interface BuildOrderConverter {
    public String mapToRef(Context ctx, Object o);
    public String mapToLabel(Context ctx, Object o);
  }
}
