/*
 * Serves the web page for reviewing and triggering consolidation of open changes across project
 * releases, layers or configured release lists. doGet reads the request, builds or reuses a
 * ConsContext, which holds the per-branch consolidation lists fetched through ConsClient, and
 * keeps it both in the HTTP session and in a static cache keyed by CacheKey. An optional extended
 * analysis reads the files of every change, finds other branches the same change touches, fetches
 * their lists too and links each ConsEntry to a shared ChangeListInfo. The print methods render
 * the lists as HTML tables, coloured by a StatusType chosen per entry. Selected entries are parsed
 * back into ConsSpec groups and sent either to a consolidation server or shown as embedded pages.
 */
package com.sap.ip.buildTools.webapp.cons;

import com.telsalix.api.Change;
import com.telsalix.api.Env;
import com.sap.ip.buildTools.cons.BranchSpec;
import com.sap.ip.buildTools.cons.ChangeList;
import com.sap.ip.buildTools.cons.ConsEntry;
import com.sap.ip.buildTools.cons.ConsList;
import com.sap.ip.buildTools.cons.ConsResult;
import com.sap.ip.buildTools.cons.ConsResultEntry;
import com.sap.ip.buildTools.cons.ConsResultList;
import com.sap.ip.buildTools.cons.ConsSpec;
import com.sap.ip.buildTools.cons.Output;
import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.DepotAccess;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.VersionMapper;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.ServletUtil;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.Users;
import com.sap.ip.buildTools.webapp.WSSession;
import com.sap.ip.buildTools.webapp.cons.net.ConsClient;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Each instance serves one request through the OperationContext held by the superclass; the caches
 * and the date format are static and shared by all requests.
 */
public class Consolidate extends OperationSupport {
	/**
	 * Shared by every ConsContext; SimpleDateFormat keeps mutable state, so the constructor
	 * formats inside a lock on this object.
	 */
	private static SimpleDateFormat fmt = new SimpleDateFormat ("dd.MM. HH:mm");

	/**
	 * Session attribute holding the current ConsContext, so later requests with cmd or
	 * context=true can act on the same lists without refetching them.
	 */
	static final String CONSCONTEXT = "consolidation-context";
	/**
	 * Session attribute holding the result list of the last server consolidation; setContext
	 * clears it whenever a new context is installed.
	 */
	static final String CONSRESCONTEXT = "consolidation-result-context";
	
	
    public Consolidate (OperationContext ctx) {
        super (ctx);
    }
    
    /**
     * Consolidation is allowed when the configuration enables remote consolidation or when the
     * request comes from the local host.
     */
    private boolean allowCons () {
        boolean allowcons = Config.getBoolParameter ("remoteconsolidation");
        // The single | evaluates both sides, so isLocal is queried even when the configuration
        // already allows consolidation.
        return allowcons | ServletUtil.isLocal(octx.getRequest());
    }
    
    /**
     * Collects the distinct status colours used on one page so that the legend lists only those
     * that actually appeared.
     */
    public static class StatusInfo {
        private List states = new ArrayList ();
        
        public Iterator states () {
            return states.iterator ();
        }
        
        /**
         * NONE is never recorded, and a repeated type is kept only once, so the list stays in
         * first-seen order without duplicates.
         */
        public void addStatus (StatusType t) {
            if (t != StatusType.NONE && !states.contains (t))
                states.add (t);
        }
        
        public boolean contains (StatusType t) {
            Iterator i = states ();
            while (i.hasNext ()) {
                if (i.next () == t)
                    return true;
            }
            return false;
        }
    }
    
    /**
     * A status pairs an HTML attribute fragment for the table cell with the legend text; the
     * instances below are compared by reference, never by content.
     */
    public static class StatusType {
        String style;
        String text;
        
        public StatusType (String style, String text) {
            this.style = style;
            this.text = text;
        }
        
        public String getStyle () {
            return style;
        }
        
        public String getText () {
            return text;
        }
        
        
        /**
         * NONE has empty style and text; it marks an entry that needs no highlight and is ignored
         * by StatusInfo.addStatus.
         */
        static StatusType NONE = new StatusType ("", "");
        static StatusType WAITING = new StatusType ("style=\"color:white\" bgcolor=\"Orange\"", "waiting for unconsolidated change");
        static StatusType NOTCONS_BLOCK = new StatusType ("style=\"color:white\" bgcolor=\"Red\"", "unconsolidated change blocking an already waiting one");
        static StatusType NOTCONS_WARN = new StatusType ("bgcolor=\"yellow\"", "unconsolidated change with potential problems because of successors or predecessors");
        static StatusType WAITING_BRANCH_RELEASED = new StatusType ("style=\"color:white\" bgcolor=\"#D02090\"", "waiting change but released for other project");
        static StatusType NOTCONS_BRANCH_RELEASED = new StatusType ("style=\"color:white\" bgcolor=\"#FF2090\"", "unconsolidated or waiting change but released for other project");
        static StatusType WAITING_BRANCH_NOTCONS = new StatusType ("style=\"color:white\" bgcolor=\"PaleVioletRed\"", "waiting for unconsolidated change but unconsolidated for other project");
        static StatusType NOTCONS_WARN_BRANCH = new StatusType ("style=\"color:white\" bgcolor=\"Blue\"", "unconsolidated change spanning multiple projects with potential problems because of successors or predecessors");
        static StatusType NOTCONS_BRANCH = new StatusType ("bgcolor=\"LightSkyBlue\"", "unconsolidated change spanning multiple projects");
        
        /**
         * The order here is the order of the legend printed under each table; the legend walks
         * this list and prints the entries present in the page's StatusInfo.
         */
        static List states = new ArrayList ();
        
        static {
            states.add (NOTCONS_BLOCK);
            states.add (WAITING);
            states.add (NOTCONS_WARN);
            states.add (NOTCONS_BRANCH_RELEASED);
            states.add (WAITING_BRANCH_RELEASED);
            states.add (WAITING_BRANCH_NOTCONS);
            states.add (NOTCONS_WARN_BRANCH);
            states.add (NOTCONS_BRANCH);
            
            // NONE is appended last; since StatusInfo never holds it, it never shows up in the
            // legend.
            states.add (NONE);
        }
        
        static Iterator states () {
            return states.iterator ();
        }
    }
    
    /**
     * Set of content markers for one change or for a whole page; insertion order is kept and
     * duplicates are dropped by reference comparison.
     */
    public static class ContentInfo {
        private List content = new ArrayList ();
        
        public Iterator content () {
            return content.iterator ();
        }
        
        /**
         * Files that match no known ContentType add nothing.
         */
        public void addType (String file) {
            ContentType t = ContentType.getType (file);
            if (t != null)
                addType (t);
        }
        
        public void addType (ContentType t) {
            if (!content.contains (t))
                content.add (t);
        }
        
        /**
         * Merges another set into this one; printConsolidations uses it to gather every marker
         * shown on the page for the content legend.
         */
        public void addContent (ContentInfo ci) {
            Iterator i = ci.content ();
            while (i.hasNext ())
                addType ((ContentType)i.next ());
        }
        
        /**
         * Produces the id characters in brackets, for example "(*#)" when both an info file and a
         * dependency list changed, or an empty string when nothing matched, so plain changes show
         * no brackets.
         */
        public String contentString () {
            Iterator i = content ();
            StringBuffer sb = new StringBuffer ();

            boolean found = false;
            
            sb.append('(');
            while (i.hasNext ()) {
                ContentType t = (ContentType)i.next ();
                sb.append (t.getId ());
                found = true;
            }
            sb.append (')');
            
            
            if (found)
                return sb.toString ();
            else
                return "";
        }
    }
    
    /**
     * A content category recognised from a depot file path and shown as a one-character marker
     * next to the file count.
     */
    public static abstract class ContentType {
        char id;
        String text;
        
        public ContentType (char id, String text) {
            this.id = id;
            this.text = text;
        }
        
        public char getId () {
            return id;
        }
        
        public String getText () {
            return text;
        }
        
        public abstract boolean match (String file);

        /**
         * getType returns the first type whose match accepts the file, so the order of this list
         * decides which marker a file gets if several would match.
         */
        static List types = new ArrayList ();
        
        static {
            types.add (new InfoFile ());
            types.add (new ConfigFile ());
        }
        
        /**
         * Returns null when no registered type matches.
         */
        static ContentType getType (String file) {
            Iterator i = types.iterator ();
            while (i.hasNext ()) {
                ContentType t = (ContentType)i.next ();
                if (t.match (file))
                    return t;
            }
            return null;
        }
        
        static Iterator types () {
            return types.iterator ();
        }
    }
    
    /**
     * Marks files ending in .info, except those lying directly inside a cfg or cfg/gen folder.
     */
    public static class InfoFile extends ContentType {
        public InfoFile () {
            super ('*', "translation relevant changes (info files)");
        }
        
        public boolean match (String file) {
            if (file.endsWith (".info")) {
                // A file straight under cfg/gen is rejected: for "a/cfg/gen/x.info" the rest after
                // the folder is "x.info" with no slash, so indexOf gives -1 and the method returns
                // false; "a/cfg/gen/sub/x.info" has a slash at 3 and passes.
                int ix = file.indexOf ("/cfg/gen/");
                if (ix > 0) {
                    if (file.substring (ix+9).indexOf ('/') <= 0)
                        return false;
                }
                
                // Same check for cfg itself: "a/cfg/x.info" is rejected, "a/cfg/sub/x.info" is
                // accepted. ix > 0 means a path that starts with the folder at index 0 skips the
                // check.
                ix = file.indexOf ("/cfg/");
                if (ix > 0) {
                    if (file.substring (ix+5).indexOf ('/') <= 0)
                        return false;
                }
                return true;
            }
            return false;
        }
    }
    
    /**
     * Marks changes to the two list files in a cfg folder that describe project imports and
     * includes.
     */
    public static class ConfigFile extends ContentType {
        public ConfigFile () {
            super ('#', "project dependencies");
        }
        
        public boolean match (String file) {
            if (file.endsWith ("/cfg/import.lst"))
                return true;
            if (file.endsWith ("/cfg/include.lst"))
                return true;
            return false;
        }
    }
    
    /**
     * Resolves a list name through the configuration map first; an entry may hold literal
     * "project/release" strings or a string naming another list. Names absent from the map are
     * looked up in ProjectDB directly. May return null if ProjectDB knows no such list.
     */
    public static ReleaseList getList (String listname) {
        Log.log ("get list " + listname);
        
        ReleaseList rl = null;
        
        Map m = (Map)Config.getParameter ("consolidationlists");
        
        Object elem;
        // The assignment inside the condition fetches the entry only when the map exists; a null
        // entry falls through to the direct lookup.
        if (m != null && (elem = m.get (listname)) != null) {
            if (elem instanceof List) {
                rl = new ReleaseList.Simple ();
                ReleaseList.Simple sl = (ReleaseList.Simple)rl;
                Iterator i = ((List)elem).iterator ();
                while (i.hasNext ()) {
                    String s = (String)i.next ();
                    // A string without a slash, or starting with one, is skipped; "abc/1.0" splits
                    // at 3 into project "abc" and release "1.0".
                    int ix = s.indexOf ('/');
                    if (ix > 0) {
                        ReleaseName rn = new ReleaseName (s.substring (0, ix), s.substring (ix+1));
                        // Releases ProjectDB does not know are silently left out, so a configured
                        // list can come back empty; createContext reports that case.
                        if (ProjectDB.getReleaseInfo (rn) != null)
                            sl.add (rn);
                    }
                }
            } else {
                // A string value redirects to another list known to ProjectDB.
                rl = ProjectDB.getReleaseList ((String)elem);
            }
        } else {
            rl = ProjectDB.getReleaseList (listname);
        }
        
        return rl;
    }
    
	/**
	 * Finds the layer of a release by looking for a release import ending in "_environment" and
	 * stripping that suffix; "core_environment" yields "core". Returns null when the project data
	 * is missing or no such import exists.
	 */
	public static String getLayer (ReleaseName rn) {
		InfoDepot id = ProjectDB.getInfoDepot ();
		ProjectData.Factory pdf = ProjectData.get (id);
		ProjectData pv = pdf.getProjectData (rn.asVersion ());
		if (pv != null) {
            Iterator i = pv.getReleaseImports ();
            while (i.hasNext ()) {
                String p = (String)i.next ();
                if (p.endsWith ("_environment"))
                    return p.substring (0, p.length() - "_environment".length ());
            }
        }
        
        return null;
    }
    
    /**
     * Identifies one page view by its request parameters, so the static cache can hand back a
     * previously built ConsContext for the same view.
     */
    public static class CacheKey {
        String mode;
        String layer;
        String project;
        String release;
        String listname;
        
        /**
         * Not part of identity; createContext writes the reason for a failure here so doGet can
         * report it.
         */
        String error;
        
        /**
         * Empty or null values become null and others are interned, so equal texts share one
         * String object and equals can compare by reference.
         */
        static String key (String s) {
            if (ServletUtil.isEmpty (s))
                return null;
            else
                return s.intern ();
        }
        
        public CacheKey (String mode, String layer, String project, String release, String listname) {
            this.mode = key (mode);
            this.layer = key (layer);
            this.project = key (project);
            this.release = key (release);
            this.listname = key (listname);
        }
        
        public CacheKey (HttpServletRequest request) {
            mode = key (request.getParameter ("mode"));
            layer = key (request.getParameter ("layer"));
            project = key (request.getParameter ("project"));
            release = key (request.getParameter ("release"));
            listname = key (request.getParameter ("list"));
        }
        
        public CacheKey (Properties props) {
            mode = key (props.getProperty ("mode"));
            layer = key (props.getProperty ("layer"));
            project = key (props.getProperty ("project"));
            release = key (props.getProperty ("release"));
            listname = key (props.getProperty ("list"));
        }
        
        /**
         * Reference comparison is enough because every field passed through key, which interns
         * non-null values; two keys built from the same parameters therefore compare equal.
         */
        public boolean equals (Object o) {
            if (o != null && o instanceof CacheKey) {
                CacheKey k = (CacheKey)o;
                return k.mode == mode && k.layer == layer && k.project == project && k.release == release && k.listname == listname;
            }
            
            return false;
        }
        
        /**
         * Equal keys hold the same strings, so they get equal sums; null fields add 0.
         */
        public int hashCode () {
            return hashCode(mode) + hashCode(layer) + hashCode(project) + hashCode (release) + hashCode (listname);
        }
        
        /**
         * Each part is divided by 4 before the sum; the result is still the same for equal
         * strings, which is all HashMap needs.
         */
        private static int hashCode (String s) {
            return s == null ? 0 : s.hashCode() / 4;
        }
        
        /**
         * Renders the set fields as a query string in a fixed order, for example
         * "project=abc&release=1.0"; null fields are omitted.
         */
        public String toString () {
            StringBuffer sb = new StringBuffer ();
            
            app (sb, "layer", layer);
            app (sb, "project", project);
            app (sb, "release", release);
            app (sb, "list", listname);
            app (sb, "mode", mode);
            
            return sb.toString ();
        }
        
        private void app (StringBuffer sb, String key, String v) {
            if (v != null) {
                if (sb.length () != 0)
                    sb.append ('&');
                sb.append (key);
                sb.append ("=");
                sb.append (v);
            }
        }
        
        /**
         * A key is complete when neither project nor layer is given, or when a release is given,
         * since both of those lookups need a release.
         */
        public boolean complete () {
        	return (project == null && layer == null) || release != null;
        }
    }
    
    /**
     * Static map from CacheKey to ConsContext shared by all requests; every access goes through
     * the synchronized methods below.
     */
    private static HashMap cache = new HashMap ();
    
    public static synchronized void removeContextFromCache (CacheKey params) {
        cache.remove (params);
    }
    
    public static synchronized ConsContext queryContextFromCache (CacheKey params) {
        return (ConsContext)cache.get (params);
    }
    
    /**
     * Builds a new context and stores it only on success; on failure it returns null and the
     * reason is left in params.error.
     */
    public static ConsContext putContextToCache (CacheKey params) {
        ConsContext ctx = createContext(params);
        if (ctx != null)
        	putContextToCache (params, ctx);
        return ctx;        
    }

    public static synchronized void putContextToCache (CacheKey params, ConsContext ctx) {
        cache.put (params, ctx);
    }
    
    /**
     * Display flags for one request: print mode hides links, buttons and checkboxes, and info mode
     * hides the selection controls.
     */
    public static class RequestData {
        boolean printmode;
        boolean infomode;
        boolean extended;
        CacheKey params;
        
        public boolean showLinks () {
            return !printmode;
        }
        
        public boolean showButtons () {
            return !printmode;
        }
        
        public boolean showSelection () {
            return !printmode && !infomode;
        }
    }
    
    /**
     * Entry point: output links show a stored log, a command acts on the session context,
     * otherwise an overview is built or taken from the cache and rendered, optionally with
     * extended analysis or filtered to one change.
     */
    public void doGet(HttpServletRequest request, 
			  HttpServletResponse response) 
	throws ServletException, IOException {
		
		// The content type is set before getWriter, as the servlet API requires for it to take
		// effect on the writer.
		response.setContentType ("text/html");
		PrintWriter out = response.getWriter ();
		
		String cmd = request.getParameter ("cmd");
        String output = request.getParameter ("output");
		String context = request.getParameter ("context");
		String refresh = request.getParameter ("refresh");
		String changelist = request.getParameter ("change");
		String branchname = request.getParameter ("branch");
		
        CacheKey params = new CacheKey (request);
        RequestData data = new RequestData ();
        
		data.printmode = getBool (request.getParameter ("print"), false);
        data.infomode = getBool (request.getParameter ("info"), false);
        data.extended = getBool (request.getParameter ("extended"), false);
        
        // Info mode always shows the extended columns.
        if (data.infomode)
            data.extended = true;
        
		Log.log ("cmd is " + cmd + ", output is " + output + ", extended is " + data.extended + ", context is " + context);
		
        // Without the admin role only info mode is open, and only for no command or the "do"
        // command; anything else asks for the role and stops if the check fails.
        if (!data.infomode || (!isEmpty (cmd) && !cmd.equals ("do"))) {
            if (!Users.requestRole (request, response, "admin"))
                return;
        }
        
        // "do" is only a marker for the role check above; afterwards it behaves like no command.
        if (!isEmpty (cmd) && cmd.equals ("do"))
            cmd = null;
        
        ConsContext ctx = null;
        
        // An output value such as "list/main" shows the stored log of the entry with that branch:
        // the "list" key reads the session context's lists, any other key reads the last
        // consolidation results. A value without a slash at position > 0 is ignored.
        if (!isEmpty (output)) {
            int ix = output.indexOf ('/');
            if (ix > 0) {
                String branch = output.substring (ix+1);
                String key = output.substring (0, ix);
                Output op = null;

                List res = null;

                if (key.equals ("list")) {
                    ctx = (ConsContext)WSSession.getAttribute (request, CONSCONTEXT);
                    if (ctx != null)
                        res = ctx.conslist;
                } else
                    res = (List)WSSession.getAttribute (request, CONSRESCONTEXT);
                    
                if (res != null) {
                    Iterator i = res.iterator ();
                    while (i.hasNext ()) {
                        ConsResult c = (ConsResult)i.next ();
                        if (c.getBranchSpec ().getBranch ().equals (branch)) {
                            op = c.getOutput ();
                            break;
                        }
                    }
                }
                
                if (op == null)
                    sendError (response, "context lost or no log available");
                else
                    printOutput (out, op);
                return;
            }
        }
        
		// The session context is reused only when a command is given or context=true was passed,
		// so plain links always start fresh.
		if (!isEmpty (cmd) || getBool (context, false)) {
			ctx = (ConsContext)WSSession.getAttribute (request, CONSCONTEXT);
			Log.log ("context found is " + ctx);
		}
		
		// A new context is needed for a plain view without extended mode, or when no session
		// context exists. In info mode without refresh the static cache is asked first; otherwise,
		// or on a miss, the lists are fetched again and the cache entry replaced.
		if ((isEmpty (cmd) && !data.extended) || ctx == null) {
			// build new
            if (data.infomode && !getBool (refresh, false))
				ctx = queryContextFromCache (params);
			if (ctx == null) {
                ctx = createContext (params);
			
                if (ctx == null) {
                    sendError (response, params.error);
                    return;
                }
            
                // Stores the freshly built context so later info views with the same parameters
                // can reuse it.
                putContextToCache (params, ctx);
            }
            
			// Makes the context the session's current one; this also clears any stored
			// consolidation results.
			setContext (ctx);
		}
		
		// True after "Select All", which re-renders the overview with every offered checkbox
		// already ticked.
		boolean issel = false;
		
		if (!isEmpty (cmd)) {
			if (!cmd.equals ("Select All")) {
                
                // Any other command, such as the Cancel button, leads back to the previous page.
                if (!cmd.equals ("Consolidate") && !cmd.equals ("Test")) {
                    response.sendRedirect (getBackURL());
                    return;
                }
                // Values of the ticked checkboxes, each of the form "project/release/number", as
                // printed by the entry rows.
                List list = getListParameter ("selected");
            	Iterator i = list.iterator ();
            	Log.log ("selected:");
            	while (i.hasNext ())
                	Log.log ("  " + i.next ());
            
                // Tests may always run; a real consolidation needs allowCons, the same check that
                // decides whether the Consolidate button is shown.
                if (cmd.equals ("Consolidate") && !allowCons ()) {
                    sendError (response, "consolidation not allowed");
                    return;
                }
            
                header (out);
                printConsolidations (out, ctx, list, cmd.equals ("Test"));
            	out.println ("</body>");
            	out.println ("</html>");
            	return;
            }
            
            issel = true;
		}
		
        // Extended analysis runs once per context; a non-null addlist marks it as done, so later
        // requests reuse the result.
        if (data.extended) {
            if (ctx.addlist == null)
                handleExtendedAnalysis (ctx);
        }
        
        ConsEntry ce = null;
        // change and branch select a single change to show across all branches; a non-numeric
        // change number or an unknown branch leaves the filter null and shows the full overview.
        if (!isEmpty (changelist) && !isEmpty (branchname)) {
            try {
                int cl = Integer.parseInt (changelist);
                ConsList l = ctx.getConsList (branchname);
                if (l != null)
                    ce = l.getChange (cl);
            } catch (NumberFormatException nfe) { }
        }
        
        // header
        header (out);
        
		// send overview
		printConsolidations (out, ctx, ce, issel, data);
		
		// finish page
		out.println ("</body>");
		out.println ("</html>");
		return;
    }

	/**
	 * Checks the parameters and builds a context for a list, a layer or a project, in that
	 * priority. Returns null and sets params.error when a name is unknown, the release is missing
	 * or the list is empty.
	 */
	public static ConsContext createContext (CacheKey params) {
        ConsContext ctx = null;
        String listname = params.listname;

        if (!isEmpty (listname)) {
            // A short list name is made specific to the release: list "nightly" with project "abc"
            // and release "1.0" becomes "nightly-abc-1.0". Names that already contain a dash stay
            // as given.
            int ix = listname.indexOf ('-');
            if (ix < 0 && !isEmpty (params.release) && !isEmpty (params.project))
                listname += "-" + params.project + "-" + params.release;
        } else if (isEmpty (params.release)) {
            params.error = "release name missing";
            return null;
        }
        
        // A list name ignores layer and project; only its releases are used.
        if (!isEmpty (listname)) {
            ReleaseList rl = getList (listname);

            if (rl == null) {
                params.error = "List " + listname + " not found";
                return null;
            }

            if (!rl.iterator ().hasNext ()) {
                params.error = "List " + listname + " s empty";
                return null;
            }
        
            ctx = getListContext (listname, rl);
        } else if (!isEmpty (params.layer)) {
            ProjectDB.Layer l = ProjectDB.getLayer (params.layer);

            if (l == null) {
                params.error = "Layer " + params.layer + " not found";
                return null;
            }
        
            // The release name is mapped with mapToCons only for this existence check; the context
            // itself is built with the release as given.
            ProjectDB.Release r = l.getRelease (VersionMapper.mapToCons (params.release));

            if (r == null) {
                params.error = "Release " + params.release + " not found for layer " + params.layer;
                return null;
            }
            
            ctx = getLayerContext (l, params.release);
        } else if (!isEmpty (params.project)) {
            ProjectDB.Project p = ProjectDB.getProject (params.project);
            
            if (p == null) {
                params.error = "Project " + params.project + " not found";
                return null;
            }
            
            ProjectDB.Release r = p.getRelease (VersionMapper.mapToCons (params.release));

            if (r == null) {
                params.error = "Release " + params.release + " not found for project " + params.project;
                return null;
            }
            
            // Mode "depend" lists the whole build-order closure of the project; any other mode
            // lists just the project's own release.
            if (isEmpty (params.mode) || !params.mode.equals ("depend"))
                ctx = getProjectContext (p, params.release);
            else
                ctx = getDependContext (p, params.release);
        } else {
            params.error = "project or layer release or list must be specified";
            return null;
        }
        
        return ctx;
    }
    
	/**
	 * Turns every release of the list into a BranchSpec with its branch from ProjectDB and fetches
	 * their consolidation lists in one call.
	 */
	private static ConsContext getListContext (String name, ReleaseList rl) {
        Log.log ("release list is " + rl);
        
        List branches = new ArrayList ();

        ReleaseList.ReleaseIterator i = rl.iterator ();

        while (i.hasNext ()) {
            ReleaseName sr = i.nextRelease ();

            InfoDepotAccess.ReleaseInfo ri = ProjectDB.getReleaseInfo (sr);
            branches.add (new BranchSpec (sr, ri.getBranch ()));
        }

        return createConsolidations (null, "Project List " + name, branches);
    }
	
	/**
	 * Builds the list of branches from the dependency build order of the project release, so the
	 * page covers every release the project depends on.
	 */
	private static ConsContext getDependContext (ProjectDB.Project p, String rel) {
        InfoDepot id = ProjectDB.getInfoDepot ();
		ReleaseName rn = new ReleaseName (p.getProjectName(), rel);
		InfoDepotAccess.ReleaseInfo ri = id.getReleaseInfo (rn);
		
        Dependencies depend = Dependencies.get (id);
		
		Log.log ("get build order for " + rn.asVersion ());
		// The build order holds ReleaseName objects, each looked up for its branch below.
		List src = depend.getBuildOrder (rn.asVersion());
		
		Log.log ("build order is " + src);
		
		List branches = new ArrayList ();
		Iterator i = src.iterator ();
		while (i.hasNext ()) {
			ReleaseName sr = (ReleaseName)i.next ();
			
			ri = id.getReleaseInfo (sr);
			branches.add (new BranchSpec (sr, ri.getBranch ()));
		}
		
		return createConsolidations (p, "Project Closure of " + p.getName() + "/" + rel, branches);
	}

	/**
	 * Covers the layer release itself, every include of its project data with the release mapped
	 * to the requested one, and the layer's environment project. Returns null when the layer
	 * release has no project data.
	 */
	private static ConsContext getLayerContext (ProjectDB.Layer l, String rel) {
        InfoDepot id = ProjectDB.getInfoDepot ();
		ReleaseName rn = new ReleaseName (l.getProjectName(), rel);
		InfoDepotAccess.ReleaseInfo ri = id.getReleaseInfo (rn);
		
		ProjectData.Factory pdf = ProjectData.get (id);
		ProjectData pd = pdf.getProjectData (rn.asVersion());
        if (pd == null)
            return null;
		
        List branches = new ArrayList ();
        // The layer release comes first so its list is the first one sent to ConsClient.
        branches.add (new BranchSpec (rn, ri.getBranch()));
        
        // The environment project is expected as "<layer>_environment"; if no include carries that
        // name it is added afterwards.
        String env = l.getName () + "_environment";
        
        Iterator i = pd.getIncludes ();
        while (i.hasNext ()) {
            String p = (String)i.next ();
            
            VersionName v = pd.getInclude (p);
            
            // The include's own release is mapped relative to the requested release through
            // mapRel.
            ReleaseName sr = new ReleaseName (p, VersionMapper.mapRel (v.getReleaseName(), rel));
		
            ri = id.getReleaseInfo (sr);
            branches.add (new BranchSpec (sr, ri.getBranch ()));

            // Clearing env marks the environment project as already covered by the includes, so it
            // is not added twice.
            if (env != null && p.equals (env))
            	env = null;
        }
        
        // Not among the includes, so no include version is known; the requested release name is
        // used for it directly.
        if (env != null) {
            // not include, no version ...
            ReleaseName sr = new ReleaseName (env, rel);

            ri = id.getReleaseInfo (sr);
            branches.add (new BranchSpec (sr, ri.getBranch ()));
        }

    	return createConsolidations (l, "Layer " + l.getName () + "/" + rel, branches);
	}
    
	/**
	 * Covers a single branch: the project's own release.
	 */
	private static ConsContext getProjectContext (ProjectDB.Project p, String rel) {
        InfoDepot id = ProjectDB.getInfoDepot ();
		ReleaseName rn = new ReleaseName (p.getProjectName(), rel);
		InfoDepotAccess.ReleaseInfo ri = id.getReleaseInfo (rn);
        
        List branches = new ArrayList ();
        branches.add (new BranchSpec (rn, ri.getBranch()));
        
    	return createConsolidations (p, "Project " + rn, branches);
	}
	
	/**
	 * Result of one overview query. conslist holds ConsList objects for the requested branches, or
	 * is null if the query failed; addlist and changes stay null until extended analysis fills
	 * them.
	 */
	static class ConsContext {
        ProjectDB.Project src;
		String title;
		/**
		 * Null when the consolidation query failed; error then holds the reason and
		 * printConsolidations prints it instead of the table.
		 */
		List conslist;
		/**
		 * Lists of extra branches found by extended analysis; an empty list means the analysis ran
		 * and found none.
		 */
		List addlist;
		/**
		 * Maps ChangeListKey to ChangeListInfo; set by extended analysis and read by
		 * getChangeListInfo, which needs it set first.
		 */
		HashMap changes;
		Throwable error;
        String date;
		
		public ConsContext (ProjectDB.Project src, String title, List conslist, Throwable error) {
            // The lock keeps concurrent constructors from corrupting the shared formatter's state.
            synchronized (fmt) {
                this.date = fmt.format (new Date ());
            }
            this.src = src;
			this.title = title;
			this.conslist = conslist;
			this.error = error;
			addlist = null;
			changes = null;
		}
		
		public void setAddList (List addlist) {
			this.addlist = addlist;
		}
		
        public void setChanges (HashMap changes) {
            this.changes = changes;
        }

        public ChangeListInfo getChangeListInfo (ChangeListKey key) {
        	return (ChangeListInfo)changes.get (key);
        }
        
		/**
		 * Searches only the requested lists, not the extra ones; a null result tells the caller
		 * the release came in through extended analysis.
		 */
		public ConsList getMainConsList (ReleaseName rn) {            
			Iterator i = conslist.iterator ();
			while (i.hasNext ()) {
				ConsList v = (ConsList)i.next ();
				if (v.getBranchSpec ().getRelease ().equals (rn))
					return v;
			}
			return null;
		}
		
		/**
		 * Looks in the requested lists first, then in the extra lists once extended analysis has
		 * added them.
		 */
		public ConsList getConsList (ReleaseName rn) {
			Iterator i = conslist.iterator ();
			while (i.hasNext ()) {
				ConsList v = (ConsList)i.next ();
				if (v.getBranchSpec ().getRelease ().equals (rn))
					return v;
			}
		
			if (addlist != null) {
				i = addlist.iterator ();
				while (i.hasNext ()) {
					ConsList v = (ConsList)i.next ();
					if (v.getBranchSpec ().getRelease ().equals (rn))
						return v;
					}
			}
			
			return null;
		}
		
		/**
		 * Same lookup as above, by branch name instead of release.
		 */
		public ConsList getConsList (String branch) {
			Iterator i = conslist.iterator ();
			while (i.hasNext ()) {
				ConsList v = (ConsList)i.next ();
				if (v.getBranchSpec ().getBranch ().equals (branch))
					return v;
			}
		
			if (addlist != null) {
				i = addlist.iterator ();
				while (i.hasNext ()) {
					ConsList v = (ConsList)i.next ();
					if (v.getBranchSpec ().getBranch ().equals (branch))
						return v;
					}
			}
			
			return null;
		}
        
        public String getDate () {
            return date;
        }
	}
	
    /**
     * Queries the consolidation service for all branches at once. If that fails the list may be
     * null and the client's error is kept in the context for display.
     */
    private static ConsContext createConsolidations (ProjectDB.Project src, String title, List branches) {
		
        Log.log ("query consolidations for " + branches);

        ConsClient con = new ConsClient ();
        List list = con.getConsolidations (branches, null);

        return new ConsContext (src, title, list, con.error);
    }

	/**
	 * Installs the context for later requests in the session and drops stale consolidation
	 * results, which belonged to the previous context.
	 */
	private void setContext (ConsContext ctx) {
		WSSession.setAttribute (octx.getRequest (), CONSCONTEXT, ctx);
        WSSession.setAttribute (octx.getRequest (), CONSRESCONTEXT, null);
	}

    /**
     * Identifies a change by server and number, since the same number on two servers names
     * different changes.
     */
    static class ChangeListKey {
        int number;
        InfoDepotAccess.ServerInfo si;
        
        public ChangeListKey (InfoDepotAccess.ServerInfo si, int number) {
            this.si = si;
            this.number = number;
        }
        
        /**
         * Consistent with equals: equal server and number give equal sums.
         */
        public int hashCode () {
            return si.hashCode () + number;
        }
        
        public boolean equals (Object o) {
            if (!(o instanceof ChangeListKey))
                return false;
            ChangeListKey k = (ChangeListKey)o;
            return k.number == number && k.si.equals (si);
        }
        
        public int getNumber () {
            return number;
        }
        
        public InfoDepotAccess.ServerInfo getServerInfo () {
            return si;
        }
        
        public String toString () {
            return "" + si + ": " + number;
        }
    }
    
    /**
     * Per-change data gathered by extended analysis and shared by every ConsEntry of that change
     * across branches, which lets the print code compare entries by reference.
     */
    static class ChangeListInfo {
        ChangeListKey key;
        /**
         * Distinct BranchSpecs of all releases the change's files lie in, deduplicated by branch
         * name.
         */
        List branches;
        /**
         * Maps each of those releases to the ConsEntry of this change in that release's list, or
         * to null when the list has none.
         */
        HashMap releases;
        ContentInfo content;
        /**
         * Number of files and of diffs of the change, shown as "files[diffs]".
         */
        int noof, nood;
        
        public ChangeListInfo (ChangeListKey key) {
            this.key = key;
            
            branches = new ArrayList ();
            releases = new HashMap ();
            content = new ContentInfo ();
            
            noof = nood = 0;
        }
    	
    	public void addType (String file) {
    		content.addType (file);
        }
            
        public Iterator content () {
            return content.content ();
        }
            
        /**
         * Also merges this change's markers into the given page-wide set, so the legend can list
         * them.
         */
        public String contentString (ContentInfo ci) {
            if (ci != null)
                ci.addContent (content);
            return content.contentString ();
        }
        
        public int getNumber () {
        	return key.getNumber ();
        }
        
        public InfoDepotAccess.ServerInfo getServerInfo () {
        	return key.getServerInfo ();
        }
        
        public ChangeListKey getKey () {
        	return key;
        }
        
        public BranchSpec getBranch (ReleaseName name) {
            Iterator i = branches.iterator ();
            while (i.hasNext ()) {
                BranchSpec br = (BranchSpec)i.next ();
                if (br.getRelease ().equals (name))
                    return br;
            }
            return null;
        }
        
        public BranchSpec getBranch (String name) {
            Iterator i = branches.iterator ();
            while (i.hasNext ()) {
                BranchSpec br = (BranchSpec)i.next ();
                if (br.getBranch ().equals (name))
                    return br;
            }
            return null;
        }
        
        /**
         * Returns the existing spec for the release's branch, or adds and returns a new one; the
         * first spec seen for a branch name is kept.
         */
        public BranchSpec addBranch (InfoDepotAccess.ReleaseInfo ri) {
            BranchSpec br = null;
            if ((br = getBranch (ri.getBranch ())) == null)
                branches.add (br = new BranchSpec (ri.getRelease (), ri.getBranch ()));
            return br;
        }
        
        /**
         * Returns the spec already stored for that branch name, or stores and returns the given
         * one.
         */
        public BranchSpec addBranch (BranchSpec br) {
        	BranchSpec o = null;
            if ((o = getBranch (br.getBranch ())) == null) {
                branches.add (o = br);
                Log.log ("found project " + br.getRelease () + " for change " + getNumber ());
            }
            
            return o;
        }

        void setNoOfFiles (int n) {
            noof = n;
        }

        void setNoOfDiffs (int n) {
            nood = n;
        }
        
        public int getNoOfFiles () {
            return noof;
        }

        public int getNoOfDiffs () {
            return nood;
        }
        
        public int getNoOfBranches () {
            return branches.size ();
        }
        
        public Iterator branches () {
            return branches.iterator ();
        }
        
        /**
         * Called for every branch of the change once all lists are known; a null entry records
         * that the release has no open entry for this change.
         */
        void setConsEntry (ReleaseName rn, ConsEntry e) {
            releases.put (rn, e);
        }
        
        public ConsEntry getConsEntry (ReleaseName rn) {
            return (ConsEntry)releases.get (rn);
        }

        /**
         * True when any branch of the change has no entry stored in releases, which the print code
         * shows as "already released".
         */
        public boolean hasReleased () {
            Iterator i = branches ();
            while (i.hasNext ()) {
                BranchSpec br = (BranchSpec)i.next ();
                ConsEntry e = getConsEntry (br.getRelease ());
                if (e == null)
                    return true;
            }
            return false;
        }
    }
    
    /**
     * Reads the files of every change in the requested lists, records which releases they touch
     * and what content they carry, fetches the lists of releases not yet covered, and finally
     * links each change to its entry in every touched release. Sets addlist, so it runs only once
     * per context.
     */
    public static void handleExtendedAnalysis (ConsContext ctx) {
        Log.log ("starting extended analysis");

        List list = ctx.conslist;

        HashMap info = new HashMap ();

        // branches holds every branch name already covered, so each extra branch is queried once;
        // newbranches keeps the extra specs in discovery order.
        HashSet branches = new HashSet ();
        List newbranches = new ArrayList ();

        Iterator i = list.iterator ();

        // all known branch
        while (i.hasNext ()) {
            // The requested branches count as covered from the start.
            ConsList cl = (ConsList)i.next();
            branches.add (cl.getBranchSpec ().getBranch ());
        }

        // all known change lists with branch info
        i = list.iterator ();

        while (i.hasNext ()) {
            ConsList cl = (ConsList)i.next();

            BranchSpec br = cl.getBranchSpec ();
            InfoDepotAccess.ReleaseInfo ri = ProjectDB.getReleaseInfo (br.getRelease ());
            // Releases without release info or depot access are skipped, so their entries get no
            // ChangeListInfo and show no extended data.
            if (ri != null) {
                InfoDepotAccess.ServerInfo si = ri.getServerInfo ();
                DepotAccess da = ri.getDepotAccess ();
                if (da == null)
                    continue;
                // The returned environment is not used here; getFiles and getNoOfDiffs obtain it
                // again themselves.
                da.getEnv ();

                List changes = cl.getChanges ();
                Iterator j = changes.iterator ();
                while (j.hasNext ()) {
                    ConsEntry ce = (ConsEntry)j.next ();
                    int num = ce.getNumber ();
                    // The first list that contains a change reads its files; any later list reuses
                    // the same ChangeListInfo from the map, so all entries of one change share it.
                    ChangeListKey key = new ChangeListKey (si, num);
                    ChangeListInfo ci = null;
                    if ( (ci = (ChangeListInfo)info.get (key)) == null) {
                        Vector files = getFiles (ri, num);
                        ci = new ChangeListInfo (key);
                        ci.setNoOfFiles (files.size ());
                        ci.setNoOfDiffs (getNoOfDiffs (ri, num));
                        info.put (key, ci);
            
                        Enumeration e = files.elements ();
                        while (e.hasMoreElements ()) {
                            String file = (String)e.nextElement ();
                            
                            ci.addType (file);
                            
                            // Each file path names its project and release; files whose release
                            // ProjectDB does not know add no branch.
                            ReleaseName rn = extractRelease (file);
                            InfoDepotAccess.ReleaseInfo ri2 = rn != null ? ProjectDB.getReleaseInfo (rn) : null;
                            if (ri2 != null) { 
                                BranchSpec br2 = ci.addBranch (ri2);
                                // A branch touched by the change but not yet covered is queued for
                                // one extra query below.
                                if (!branches.contains (ri2.getBranch ())) {
                                    Log.log ("additional branch " + br2.getBranch ());
                                    newbranches.add (br2);
                                    branches.add (br2.getBranch ());
                                }
                            }
                        }
                    }

                    // Set for every entry, new or reused, which is what lets the filter and
                    // hasReleased treat all entries of a change together.
                    ce.setInfo (ci);
                }
            }
        }

        // Stored before the extra query so the change data is kept even when no new branch exists.
        ctx.setChanges (info);	// for additional releases

        // Maps every release, requested or extra, to its ConsList so each change's branches can be
        // resolved to entries below.
        HashMap releases = new HashMap ();

        i = list.iterator ();
        while (i.hasNext ()) {
            ConsList cl = (ConsList)i.next();
            releases.put (cl.getBranchSpec ().getRelease (), cl);
        }
        
        // An empty list still marks the analysis as done, since doGet checks for null.
        if (newbranches.isEmpty ()) {
            Log.log ("no new branches");
            ctx.setAddList (new ArrayList ());
        } else {
            Log.log ("query consolidations for " + newbranches);

            ConsClient con = new ConsClient ();
            List addlist = con.getConsolidations (newbranches, null);

            ctx.setAddList (addlist);

            i = addlist.iterator ();
            while (i.hasNext ()) {
                ConsList cl = (ConsList)i.next();
                releases.put (cl.getBranchSpec ().getRelease (), cl);
            }

        }

        // set changelist status infos
        i = list.iterator ();
        // Links each change to its entry in every release it touches; getChange returns null when
        // that list has no entry for the number, which hasReleased later reads as released.
        while (i.hasNext ()) {
            ConsList cl = (ConsList)i.next();
            List changes = cl.getChanges ();
            Iterator j = changes.iterator ();
            while (j.hasNext ()) {
                ConsEntry ce = (ConsEntry)j.next ();
                ChangeListInfo ci = (ChangeListInfo)ce.getInfo ();
                // Entries of skipped releases have no info and are left as they are.
                if (ci == null)
                    continue;

                Iterator k = ci.branches ();
                while (k.hasNext ()) {
                    BranchSpec br = (BranchSpec)k.next ();
                    // Only the requested lists are walked here, so changes found only in extra
                    // lists get no release entries.
                    ConsList cl2 = (ConsList)releases.get (br.getRelease ());
                    ConsEntry ce2 = cl2.getChange (ce.getNumber ());
                    ci.setConsEntry (br.getRelease(), ce2);
                }

            }
        }

        Log.log ("extended analysis done");
    }
    
    /**
     * Takes the project and release from the second and third path parts:
     * "//depot/abc/1.0/src/a.c" splits on "/" into "depot", "abc", "1.0", giving release "1.0" of
     * project "abc".
     */
    private static ReleaseName extractRelease (String depotfile) {
        StringTokenizer t = new StringTokenizer (depotfile, "/");
        String depot = t.nextToken ();
        if (depot != null) {
            String project = t.nextToken ();
            if (project != null) {
                String release = t.nextToken ();
                if (release != null) {
                    return new ReleaseName (project, release);
                }
            }
        }
        return null;
    }
    
    /**
     * Uses the release's depot access to load the change with its file list.
     */
    private static Vector getFiles (InfoDepotAccess.ReleaseInfo ri, int cl) {
        return getFiles (ri.getDepotAccess().getEnv(), cl);
    }
    
    /**
     * Returns null when the change cannot be loaded.
     */
    private static Vector getFiles (Env env, int cl) {
        Change change = Change.getChange (env, cl, true);
        if (change == null)
        	return null;
        else
        	return change.getFiles ();
    }

    private static int getNoOfDiffs (InfoDepotAccess.ReleaseInfo ri, int cl) {
        return getNoOfDiffs (ri.getDepotAccess().getEnv(), cl);
    }
    
    /**
     * Returns 0 when the change cannot be loaded.
     */
    private static int getNoOfDiffs (Env env, int cl) {
        Change change = Change.getChange (env, cl, true);
        if (change == null)
        	return 0;
        else
        	return change.getNoOfDiffs ();
    }
    
    /**
     * The first entry in the list with that number decides: true only when its status is "W"
     * (waiting); no such entry gives false.
     */
    private static boolean checkWaiting (int number, ConsList v) {
        Iterator i = v.getChanges ().iterator ();
        while (i.hasNext ()) {
            ConsEntry e = (ConsEntry)i.next ();

            if (e.getNumber () == number)
                return e.getStatus().equals ("W");
        }

        return false;
    }

    /**
     * True when any listed change number is waiting in the list; a null list gives false.
     */
    private static boolean checkWaiting (List l, ConsList v) {
        if (l == null)
            return false;

        Iterator i = l.iterator ();
        while (i.hasNext ()) {
            if (checkWaiting (((Integer)i.next ()).intValue (), v))
                return true;
        }

        return false;
    }
    
	/**
	 * Renders the overview page after header: a summary block, the action buttons, then one form
	 * with a row per change, sorted by release, and legends for the colours and content markers
	 * used. With a filter only the lists and entries of that change are shown.
	 */
	private void printConsolidations (PrintWriter out, ConsContext ctx, ConsEntry filter, boolean issel, RequestData data) {
		

		if (ctx == null) {
			out.println ("Cannot get consolidation information");
			return;
		}
		
		// Query failure: the context carries the error and no table is drawn.
		if (ctx.conslist == null) {
			out.println ("Cannot get consolidation information: " + ctx.error);
			return;
		}
		
		String  user = null;
		// Unless general consolidation is configured, only changes of the mapped user running the
		// server get a checkbox; user stays null otherwise, which allows every change.
		if (!Config.getBoolParameter ("generalconsolidation")) {
            user = System.getProperty("user.name");
            user = DepotAccess.mapUser (user);
		}
		boolean allowcons = allowCons ();
		
		ProjectDB.Project src = ctx.src;
        String title = ctx.title;
		List list = ctx.conslist;
		
		// cb counts branches, cc changes, and ccb the branches containing the filtered change.
		int cb = 0, cc = 0, ccb = 0;
		
		Iterator i = list.iterator ();
		while (i.hasNext ()) {
			ConsList cl = (ConsList)i.next ();
			if (filter != null) {
                ConsEntry c1 = cl.getChange (filter.getNumber ());
                // An entry counts as the same change only if it shares the filter's ChangeListInfo
                // object, which extended analysis assigns per server and number.
                if (c1 != null && c1.getInfo () == filter.getInfo ())
                    ccb ++;
			}
			cb ++;
			cc += cl.getChanges ().size ();
		}

        // A filtered view replaces the title with the change number and branch.
        if (filter != null)
            title = "Overview for Change " + filter.getNumber () + " Branch " + filter.getBranch ();
        
		// start page
        out.println ("<title>" + title + "</title>");
  
		out.println ("</head>");
		out.println ("<body>");

	    out.println ("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
	    out.println ("  <tr>");
	    out.println ("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	    out.println ("      <h3>" + title + "</h3></td>");
	    out.println ("  </tr>");
	    out.println ("  <tr>");
	    out.println ("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	    out.println ("      Overview</td>");
	    out.println ("  </tr>");

		attr (out, "Date", ctx.getDate());
		attr (out, "Total Number of Branches", Integer.toString (cb));
		attr (out, "Total Number of Changes", Integer.toString (cc));
        if (filter != null)
            attr (out, "Total Number of Branches for Change " + filter.getNumber (), Integer.toString (ccb));

	    out.println ("  <tr>");
	    out.println ("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	    out.println ("      <h5>&nbsp;</h5></td>");
	    out.println ("  </tr>");

		out.println ("<table>");
		
		// Lists are shown in release order, independent of the order the service returned them.
		i = new SortedIterator (list.iterator ()) {
			public Comparator comparator () {
				return new Comparator () {
					public int compare (Object o1, Object o2) {
						ConsList m1 = (ConsList)o1;
						ConsList m2 = (ConsList)o2;
                        
						return m1.getBranchSpec().getRelease().compareTo(m2.getBranchSpec().getRelease());
					}
				};
			}
		};

        // Parameters that trigger one-off actions are stripped from the URL that the buttons and
        // the form reuse.
        List rem = new ArrayList ();
        rem.add ("cmd");
        rem.add ("context");
        rem.add ("refresh");
        
        String url = removeURL (octx.getRequestURL(), rem);
        
		if (i.hasNext ()) {
            
            out.println ("<table width=\"100%\" cellspacing=\"0\" cellpadding=\"3\">");
            out.println ("  <tr>");
            out.println ("  <td width=\"100%\">&nbsp;<td>");
            
            url = removeURL (octx.getRequestURL(), rem);
            
            Properties cmd = new Properties ();
            cmd.setProperty ("refresh", "true");

            out.println ("  <td align=right>");
            button (out, url, "Refresh", cmd);
            out.println ("  </td>");
            
            // extended is stripped from here on, so the following buttons set it only when they
            // want it.
            rem.add ("extended");
            
            // The button is only offered while extended analysis has not yet run for this context.
            if (ctx.addlist == null) {
                url = removeURL (url, rem);
                
                Properties cmd1 = new Properties ();
                cmd1.setProperty ("extended", "true");
                cmd1.setProperty ("context", "true");

                out.println ("  <td align=right>");
                button (out, buildURL (url, cmd1), "Extended Analysis");
                out.println ("  </td>");
            }

            // Same for print, which only the print-mode button adds.
            rem.add ("print");
            
            // The print button sets extended and context too, so print mode keeps the current
            // lists and shows the extended columns.
            if (data.showSelection ()) {
                url = removeURL (url, rem);

                Properties cmd1 = new Properties ();
                cmd1.setProperty ("print", "true");
                cmd1.setProperty ("extended", "true");
                cmd1.setProperty ("context", "true");

                out.println ("  <td align=right>");
                button (out, buildURL (url, cmd1), "Print Mode");
                out.println ("  </td>");
            }
            
            out.println ("  </tr>");
            out.print ("</table>");
            
            // The form posts back to the cleaned URL; the chosen button becomes the cmd parameter
            // handled by doGet.
            out.print ("<form name=\"consolidate\" action=\"" + url + "\" method=\"POST\">");
            out.println ("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println ("  <thead><tr align=\"left\">");
            out.println ("    <th>Project</th>");
            out.println ("    <th>Release</th>");
            out.println ("    <th>Branch</th>");
            out.println ("    <th>&nbsp;</th>");
            out.println ("    <th>Change</th>");
            out.println ("    <th>Status</th>");
            // The file count column exists only after extended analysis, so every row must add the
            // same extra cell in that case.
            if (ctx.addlist != null) out.println ("    <th>Files/Diffs</th>");
            out.println ("    <th>User</th>");
            out.println ("    <th colspan=3>Description</th>");
            out.println ("    <th>Predecessors</th>");
            out.println ("    <th>Successors</th>");
            out.println ("  </tr></thead>");
            out.println ("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
			
			// Page-wide collectors: co gathers content markers, st gathers the status colours
			// used, and white alternates the row background.
			ContentInfo co = new ContentInfo ();
			StatusInfo st = new StatusInfo ();
			boolean white = true;
			while (i.hasNext ()) {
				ConsList v = (ConsList)i.next ();

                // Lists without an entry of the filtered change are skipped entirely.
                if (filter != null) {
                    ConsEntry c1 = v.getChange (filter.getNumber ());
                    if (c1 == null || c1.getInfo () != filter.getInfo ())
                        continue;
                }
                
				// Each print returns the background of the next row, so alternation continues
				// across lists.
				white = print (out, ctx, filter, v, user, co, st, allowcons, issel, data, white);
			}

			// One extra column when extended data is shown; 12+addcols spans the whole table.
			int addcols = ctx.addlist != null ? 1 : 0;

			if (st.states().hasNext()) {

                out.println ("<tr><td colspan=\"" + (12+addcols) + "\">&nbsp;</td>");

                // Walks the fixed legend order and prints only the statuses that occurred on this
                // page.
                i = StatusType.states();
                while (i.hasNext()) {
                    StatusType t = (StatusType)i.next();
                    if (st.contains (t)) {
                        out.println ("<tr>");
                        out.println ("  <td " + t.getStyle() + ">&nbsp;</td>");
                        out.println ("  <td colspan=\"" + (11+addcols) + "\" align=\"left\">" + t.getText() + "</td>");
                        out.println ("</tr>");
                    }
                }
			}
			
			// Content markers are only known after extended analysis.
			if (ctx.addlist != null) {
				i = co.content ();
				if (i.hasNext ()) {
					out.println ("<tr><td colspan=\"" + (12+addcols) + "\">&nbsp;</td>");
					while (i.hasNext ()) {
                        ContentType t = (ContentType)i.next ();
						out.println ("<tr>");
						out.println ("  <td>" + t.getId() + "</td>");
						out.println ("  <td colspan=\"" + (11+addcols) + "\" align=\"left\">changelist contains " + t.getText() + "</td>");
						out.println ("</tr>");
					}
				}
			}
			
			out.println ("  </tbody>");
			out.println ("</table>");
			
			out.println ("<p>");

            // Without consolidation rights only Test and Cancel are offered.
            if (data.showSelection ()) {
                if (allowcons) {
                    formButton (out, "consolidate", new String[] {"Test","Consolidate","Select All", "Cancel"});
                } else {
                    formButton (out, "consolidate", new String[] {"Test","Cancel"});
                }
            }
			out.println ("</form>");
		}
	}
	
	/**
	 * Prints all entries of one list, or one "no open consolidations" row if it is empty, and
	 * returns the next row background.
	 */
	private boolean print (PrintWriter out, ConsContext ctx, ConsEntry filter, ConsList v, String user, ContentInfo co, StatusInfo st, boolean allowcons, boolean issel, RequestData data, boolean white) {
		ReleaseName rn = v.getBranchSpec ().getRelease ();
		InfoDepotAccess.ReleaseInfo ri = ProjectDB.getInfoDepot ().getReleaseInfo (rn);

		Iterator i = v.getChanges ().iterator ();
		if (i.hasNext ()) {
			boolean first = true;
			while (i.hasNext ()) {
				ConsEntry ce = (ConsEntry)i.next ();
                // With a filter only the entry sharing the filtered change's info is printed.
                if (filter != null && ce.getInfo () != filter.getInfo ())
                    continue;
				white = print (out, ctx, v, ce, filter, co, st, ri, user, first, allowcons, issel, data, white);
				first = false;
			}
		} else {
			String br = v.getBranchSpec ().getBranch ();
            int cols;
            // The message spans the remaining columns, one more when the file column is shown.
            if (ctx.addlist != null)
                cols = 10;
            else
                cols = 9;
			
			out.println ("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
			out.println ("    <td>" + rn.getProjectName() + "</td>");
			out.println ("    <td>" + rn.getReleaseName() + "</td>");
			out.println ("    <td>" + link (buildConsolidationURL (br), br, "target=\"_blank\"") + "</td>");
			out.println ("    <td colspan=\""+cols+"\">no open consolidations</td>");
			out.println ("  </tr>");

            white = !white;
		}
        
        return white;
	}
	
	/**
	 * Prints one change row of a list, then one row for every other release the same change
	 * touches. The project, release and branch cells are filled only on the first row of a list.
	 */
	private boolean print (PrintWriter out, ConsContext ctx, ConsList v, ConsEntry e, ConsEntry filter, ContentInfo co, StatusInfo st, InfoDepotAccess.ReleaseInfo ri, String user, boolean first, boolean allowcons, boolean issel, RequestData data, boolean white) {
		BranchSpec b = v.getBranchSpec ();
		ReleaseName rn = b.getRelease ();
		
		ChangeListInfo ci = (ChangeListInfo)e.getInfo ();
		
		out.println ("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
		// The project name links to the stored log of this branch through the "list/branch" output
		// key.
		if (first) {
			String br = b.getBranch ();

            if (data.showLinks())
			    out.println ("    <td>" + link (operationRef("consolidate?output=list/" + br), rn.getProjectName(), "target=\"_blank\"") + "</td>");
            else
                out.println ("    <td>" + rn.getProjectName() + "</td>");

			out.println ("    <td>" + rn.getReleaseName() + "</td>");

			out.println ("    <td>" + link (buildConsolidationURL (br), br, "target=\"_blank\"") + "</td>");
		} else {
			out.println ("    <TD colspan=3>&nbsp;</TD>");
		}
		
		// Only unconsolidated ("N") entries are selectable, and with a user restriction only that
		// user's own entries. The value "release/number" is what printConsolidations parses back.
		if (data.showSelection() && e.getStatus().equals ("N") && (user == null || user.equals (e.getUser())))
			out.println (" <TD><input type=\"checkbox\" name=\"selected\" value=\"" + rn + "/" + Integer.toString (e.getNumber ()) + "\"" + (issel ? " checked" : "") + "></TD>");
		else
			out.println (" <TD>&nbsp;</TD>");
	
		out.println ("    <TD>" + changelistRef (ri, e.getNumber ()) + "</TD>");

		// The chosen status is also recorded for the legend.
		StatusType style = getStyle (e, v);
        st.addStatus (style);

		out.println ("    <TD " + style.getStyle() + ">" + e.getStatusString() + "</TD>");
		
		// Shows "files[diffs]" plus content markers, for example "3[5](*)"; the markers are merged
		// into the page set through contentString.
		if (ctx.addlist != null) {
			if (ci != null)
				out.println (" <TD align=\"center\">" + ci.getNoOfFiles() + "[" + ci.getNoOfDiffs () + "]" + ci.contentString (co) + "</TD>");
			else
				out.println (" <TD>&nbsp;</TD>");
		}
		
		out.println ("    <TD>" + userRef (e.getUser()) + "</TD>");
		// The comment is HTML-escaped first, then a change number after "Change " or "change " is
		// turned into a link.
		String com1 = e.getComment ();
		if (isEmpty (com1))
			com1 = "";
		else {
			com1 = encodeText (com1);
			int cl = 0;
			int ix = com1.indexOf ("Change ");
			if (ix < 0)
				ix = com1.indexOf ("change ");

			// Only a match after the start counts; for "fix for Change 1234 in main", start is
			// "fix for Change ", num is "1234" and end is " in main".
			if (ix > 0) {
				String start = com1.substring (0, ix+7);
				String end = com1.substring (ix+7);
				String num;
				ix = end.indexOf (' ');
				// If no space follows, the number runs to the end of the comment.
				if (ix > 0) {
					num = end.substring (0, ix);
					end = end.substring (ix);
				} else {
					num = end;
					end = "";
				}
				// A word that is not a number leaves the comment unchanged and cl at 0.
				try {
					cl = Integer.parseInt (num);
					com1 = start + " " + changelistRef (ri, cl) + end;
				} catch (NumberFormatException nfe) {
				}
			}

			// The referenced change's description is appended after a colon, escaped as well.
			if (cl > 0) {
				Change change = Change.getChange (ri.getDepotAccess ().getEnv (), cl, true);
				if (change != null) {
					String desc = change.getDescription ();
					if (!isEmpty (desc))
						com1 = com1 + ": " + encodeText (desc);
				}
			}
		}
		out.println ("    <TD COLSPAN=\"3\">" + com1 + "</TD>");
		print (out, e.getPredecessors(), ri, StatusType.NONE);
		print (out, e.getSuccessors(), ri, StatusType.NONE);
		out.println (  "  </TR>");

        white = !white;
		
		// Without extended info there are no other branches to list.
		if (ci != null) {
			Iterator i = new SortedIterator (ci.branches ()) {
				public Comparator comparator () {
					return new Comparator () {
						public int compare (Object o1, Object o2) {
							BranchSpec m1 = (BranchSpec)o1;
							BranchSpec m2 = (BranchSpec)o2;
							return m1.getRelease().compareTo (m2.getRelease ());
						}
					};
				}
			};
			
			first = true;
			while (i.hasNext ()) {
				BranchSpec br = (BranchSpec)i.next ();	
				// The change's own release is skipped; it was printed just above.
				if (!br.getRelease().equals (rn)) {
					white = print (out, ctx, e, ci, filter, br.getRelease (), user, st, first, issel, data, white);
					first = false;
				}
			}
		}
        
        return white;
	}
	
    /**
     * Chooses the row colour from the entry status and the extended info. Waiting entries are
     * split by whether the change spans several branches and whether one of them is released.
     * Unconsolidated entries are checked in order: released elsewhere, blocking a waiting
     * successor, having successors or predecessors, spanning several branches. Example: status
     * "N", one branch, a successor that is waiting in this list gives NOTCONS_BLOCK.
     */
    private static StatusType getStyle (ConsEntry e, ConsList v) {
        ChangeListInfo ci = (ChangeListInfo)e.getInfo ();
        
        String s = e.getStatus ();
        
        boolean mb = false;
        
        StatusType style;
        
        if (s == null)
            style = StatusType.NONE;
        else if (s.equals ("W")) {
            // Without extended info ci is null and a waiting entry is always plain WAITING.
            if (ci != null && ci.getNoOfBranches() > 1 && ci.hasReleased ())
                style = StatusType.WAITING_BRANCH_RELEASED;
            else if (ci != null && ci.getNoOfBranches() > 1)
                style = StatusType.WAITING_BRANCH_NOTCONS;
            else
                style = StatusType.WAITING;
        } else if (s.equals ("N")) {
            // Released in another branch beats all other cases for an unconsolidated entry.
            if (ci != null && ci.hasReleased ())
                style = StatusType.NOTCONS_BRANCH_RELEASED;
            else {
                // Successors are checked against this list; a waiting one means this entry holds
                // it up.
                List l = e.getSuccessors ();
                if (l != null && !l.isEmpty ()) {
                    if (checkWaiting (l, v))
                        style = StatusType.NOTCONS_BLOCK;
                    else {
                        if (ci != null && ci.getNoOfBranches() > 1)
                            style = StatusType.NOTCONS_WARN_BRANCH;
                        else
                            style = StatusType.NOTCONS_WARN;
                    }
                } else {
                    // Without successors, predecessors alone still give a warning.
                    l = e.getPredecessors();
                    if (l != null && !l.isEmpty()) {
                        if (ci != null && ci.getNoOfBranches() > 1)
                            style = StatusType.NOTCONS_WARN_BRANCH;
                        else
                             style = StatusType.NOTCONS_WARN;
                    } else {
                        if (ci != null && ci.getNoOfBranches() > 1)
                            style = StatusType.NOTCONS_BRANCH;
                        else
                            style = StatusType.NONE;
                    }
                }
            }
        } else {
            // Any other status only shows whether the change spans several branches.
            if (ci != null && ci.getNoOfBranches() > 1)
                style = StatusType.NOTCONS_BRANCH;
            else
                style = StatusType.NONE;
        }
        
        return style;
    }
    
	/**
	 * Prints one row for the change's entry in another release. A missing entry or a status that
	 * differs from the main entry's gives the released colour; otherwise the style is computed as
	 * for a normal row against that release's list.
	 */
	private boolean print (PrintWriter out, ConsContext ctx, ConsEntry e, ChangeListInfo ci, ConsEntry filter, ReleaseName rn, String user, StatusInfo st, boolean first, boolean issel, RequestData data, boolean white) {
		ConsEntry r = ci.getConsEntry (rn);
		InfoDepotAccess.ReleaseInfo ri = ProjectDB.getReleaseInfo (rn);

        StatusType style = StatusType.NONE;

        // A missing entry means the other release no longer lists the change as open.
        if (r == null)
            style = StatusType.NOTCONS_BRANCH_RELEASED;
        else if (!r.getStatus().equals (e.getStatus()))
            style = StatusType.NOTCONS_BRANCH_RELEASED;
        else
            style = getStyle (r, ctx.getConsList (rn));
		
		out.println ("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
		if (first) {
			String txt = "includes multiple projects";
			out.println ("    <TD colspan=4>&nbsp;</TD>");
			
            // The labelled block ends early when the page is already filtered or in print mode;
            // otherwise the text links to the filtered view of this change.
            ref: {
                if (filter != null) 
                    break ref;
                
                if (!data.showLinks())
                    break ref;
    		    		    
			    Properties props = new Properties ();
			    props.setProperty ("change", "" + e.getNumber ());
			    props.setProperty ("branch", e.getBranch());
			    props.setProperty ("context", "true");
			    
			    List li = new ArrayList ();
			    li.add ("change");
			    li.add ("branch");
			    li.add ("context");
			    li.add ("refresh");
			    
			    String url = octx.getRequestURL();
			    url = removeURL (url, li);
			    
			    txt = link (buildURL (url, props), txt);
			}
         
			out.println ("    <TD colspan=2><em>" + txt + "</em></TD>");
		} else
			out.println ("    <TD colspan=6>&nbsp;</TD>");

		if (ctx.addlist != null)
			out.println (" <TD>&nbsp;</TD>");
		
		// A checkbox is offered only for releases that came in through extended analysis; releases
		// of the main lists already get one on their own row.
		if (data.showSelection () && r != null && r.getStatus().equals ("N") && (user == null || user.equals (r.getUser())) && ctx.getMainConsList (rn) == null)
			out.println (" <TD><input type=\"checkbox\" name=\"selected\" value=\"" + rn + "/" + Integer.toString (r.getNumber ()) + "\"" + (issel ? " checked" : "") + "></TD>");
		else
			out.println (" <TD>&nbsp;</TD>");
		out.println ("    <TD>" + rn.getProjectName () + "</TD>");
		out.println ("    <TD>" + link (buildConsolidationURL (ri.getBranch ()), rn.getReleaseName(), "target=\"_blank\"") + "</TD>");
		// The two cells stand in for the predecessor and successor columns.
		if (r == null) {
			out.println ("    <TD " + style.getStyle() + ">already released</TD>");
			out.println ("    <TD colspan=2>&nbsp;</TD>");
		} else {
			out.println ("    <TD " + style.getStyle() + ">" + r.getStatusString() + "</TD>");
			print (out, r.getPredecessors(), ri, StatusType.NONE);
			print (out, r.getSuccessors(), ri, StatusType.NONE);
		}
		if (st != null)
			st.addStatus (style);
		out.println (  "  </TR>");
		
        // Exactly one row is written, so the background always flips.
        return !white;
	}
	
    /**
     * Writes one cell with the change numbers of the list as comma-separated links, or an empty
     * cell when the list is null or empty.
     */
    private void print (PrintWriter out, List l, InfoDepotAccess.ReleaseInfo ri, StatusType style) {
    	boolean sep = false;
    	if (l != null) {
    		Iterator i = l.iterator ();
    		if (i.hasNext ()) {
                out.println ("    <TD " + style.getStyle() + ">");
    			while (i.hasNext ()) {
   					if (sep)
   						out.print (", ");
   					else
   						sep = true;
    				out.print (changelistRef (ri, ((Integer)i.next ()).intValue ()));
    			}
                out.println ();
                out.println ("    </TD>");
                return;
    		}
    	}
        out.println ("    <TD>&nbsp;</TD>");
    }
    
    /**
     * Escapes the five HTML-significant characters so comments and descriptions cannot break the
     * table markup.
     */
    private static String encodeText (String s) {
        StringBuffer sb = new StringBuffer (s.length ());
        for (int i = 0; i < s.length (); i++) {
            char c = s.charAt (i);
            switch (c) {
                case '<': sb.append ("&lt;"); break;
                case '>': sb.append ("&gt;"); break;
                case '&': sb.append ("&amp;"); break;
                case '"': sb.append ("&quot;"); break;
                case '\'': sb.append ("&#39;"); break;
                default: sb.append (c);
            }
        }
        return sb.toString ();
    }
    
    /**
     * Finds the group already collected for a release, or null.
     */
    private ConsSpec getConsSpec (List branches, ReleaseName rn) {
        Iterator i = branches.iterator ();
        while (i.hasNext ()) {
            ConsSpec cs = (ConsSpec)i.next ();
            if (cs.getRelease ().equals (rn))
                return cs;
        }
        
        return null;
    }
    
    /**
     * Parses the selected values into one ConsSpec per release and runs them. Values without two
     * slashes at position > 0 or with a non-numeric number are ignored.
     */
    private void printConsolidations (PrintWriter out, ConsContext ctx, List selected, boolean test) {
        
        InfoDepot id = ProjectDB.getInfoDepot ();
        
        List branches = new ArrayList ();
        
    	Iterator i = selected.iterator ();
    	while (i.hasNext ()) {
            String key = (String)i.next ();
            
            // "abc/1.0/1234" splits into project "abc", release "1.0" and change 1234.
            int ix = key.indexOf ('/');
            
            if (ix > 0) {
                String project = key.substring (0, ix);
                key = key.substring (ix+1);
                
                ix = key.indexOf ('/');
                if (ix > 0) {
                    String release = key.substring (0, ix);
                    key = key.substring (ix+1);
                    
                    try {
                        int number = Integer.parseInt (key);
                        
                        ReleaseName rn = new ReleaseName (project, release);
                        
                        // Changes of the same release are collected into one spec.
                        ConsSpec cs = getConsSpec (branches, rn);
                        if (cs == null) {
                            InfoDepotAccess.ReleaseInfo ri = id.getReleaseInfo (rn);
                            cs = new ConsSpec (rn, ri.getBranch (), new ArrayList ());
                            branches.add (cs);
                        }
                        
                        cs.addChange (number);
                    } catch (NumberFormatException nfe) { }
                }
            }
        }
        
        Log.log ("consolidate for " + branches);
        
        // Mode "server" always uses the server, "web" always the web pages; with no or another
        // setting, tests go to the server and real consolidations to the web pages. For example no
        // setting and Test gives server.
        String conf = Config.getStringParameter ("consolidationmode");
        if ((test && (conf == null || !conf.equals ("web"))) || (conf != null && conf.equals ("server")))
            handleServerConsolidations (out, ctx, branches, test);
        else
            handleWebConsolidations (out, ctx, branches, test);
    }
    
    /**
     * Sends the specs to the consolidation service and shows per-branch results with totals by
     * outcome.
     */
    private void handleServerConsolidations (PrintWriter out, ConsContext ctx, List branches, boolean test) {
        
        ConsClient con = new ConsClient ();
        List list = con.consolidate (branches, test);
        
        // Stored even when null, so the "cons/branch" output links of this page read these
        // results.
        WSSession.setAttribute (octx.getRequest (), CONSRESCONTEXT, list);
        
        if (list == null) {
			out.println ("Cannot send consolidation information: " + con.error);
			return;
        }

        String title = (test ? "Test " : "") + "Consolidation Results";
        
		// cb counts branches, cc changes, co consolidated, cw waiting and cn those with problems.
		int cb = 0, cc = 0, cw = 0, cn = 0, co = 0;
        
		Iterator i = list.iterator ();
		while (i.hasNext ()) {
            ConsResultList cl = (ConsResultList)i.next ();
            cb ++;
            
            Iterator j = cl.getChanges ().iterator ();
            while (j.hasNext ()) {
                ConsResultEntry e = (ConsResultEntry)j.next ();
                cc ++;
                
                // Statuses "C", "N" and "W" are counted; any other status counts only in the
                // total.
                if ("C".equals (e.getStatus ()))
                    co ++;
                else if ("N".equals (e.getStatus ()))
                    cn ++;
                else if ("W".equals (e.getStatus ()))
                    cw ++;
            }
		}
        
		// start page
        out.println ("<title>" + title + "</title>");
  
		out.println ("</head>");
		out.println ("<body>");

	    out.println ("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
	    out.println ("  <tr>");
	    out.println ("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	    out.println ("      <h3>" + title + "</h3></td>");
	    out.println ("  </tr>");
	    out.println ("  <tr>");
	    out.println ("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	    out.println ("      Overview</td>");
	    out.println ("  </tr>");

		attr (out, "Total Number of Branches", Integer.toString (cb));
		attr (out, "Total Number of Changes", Integer.toString (cc));

        attr (out, "&nbsp;&nbsp;&nbsp;&nbsp;    consolidated", Integer.toString (co));
		attr (out, "&nbsp;&nbsp;&nbsp;&nbsp;    waiting", Integer.toString (cw));
		attr (out, "&nbsp;&nbsp;&nbsp;&nbsp;    with problems", Integer.toString (cn));
        
	    out.println ("  <tr>");
	    out.println ("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	    out.println ("      <h5>&nbsp;</h5></td>");
	    out.println ("  </tr>");

		out.println ("<table>");
        
		// Results are shown in release order.
		i = new SortedIterator (list.iterator ()) {
			public Comparator comparator () {
				return new Comparator () {
					public int compare (Object o1, Object o2) {
						ConsResultList m1 = (ConsResultList)o1;
						ConsResultList m2 = (ConsResultList)o2;
						return m1.getBranchSpec().getRelease().compareTo(m2.getBranchSpec().getRelease());
					}
				};
			}
		};
        
		if (i.hasNext ()) {
            
            out.println ("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println ("  <thead><tr align=\"left\">");
            out.println ("    <th>Project</th>");
            out.println ("    <th>Release</th>");
            out.println ("    <th>Branch</th>");
            out.println ("    <th>Change</th>");
            out.println ("    <th>Status</th>");
            out.println ("    <th>Predecessors</th>");
            out.println ("  </tr></thead>");
            out.println ("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
			
			StatusInfo st = new StatusInfo ();
			boolean white = true;
			while (i.hasNext ()) {
				ConsResultList v = (ConsResultList)i.next ();

				white = print (out, v, st, white);
			}

			// The legend uses only WAITING and NOTCONS_BLOCK here, the two styles a result row can
			// get.
			if (st.states(). hasNext()) {

                out.println ("<tr><td colspan=\"" + (12) + "\">&nbsp;</td>");

                i = StatusType.states();
                while (i.hasNext()) {
                    StatusType t = (StatusType)i.next();
                    if (st.contains (t)) {
                        out.println ("<tr>");
                        out.println ("  <td " + t.getStyle() + ">&nbsp;</td>");
                        out.println ("  <td colspan=\"" + (11) + "\" align=\"left\">" + t.getText() + "</td>");
                        out.println ("</tr>");
                    }
                }
			}
			
			out.println ("  </tbody>");
			out.println ("</table>");
		}
    }

    /**
     * Prints all result entries of one branch, or one "no consolidations" row, and returns the
     * next background.
     */
    private boolean print (PrintWriter out, ConsResultList v, StatusInfo st, boolean white) {
		ReleaseName rn = v.getBranchSpec ().getRelease ();
		InfoDepotAccess.ReleaseInfo ri = ProjectDB.getInfoDepot ().getReleaseInfo (rn);

		Iterator i = v.getChanges ().iterator ();
		if (i.hasNext ()) {
			boolean first = true;
			while (i.hasNext ()) {
				white = print (out, v, (ConsResultEntry)i.next (), ri, st, first, white);
				first = false;
			}
		} else {
			String br = v.getBranchSpec ().getBranch ();
			
			out.println ("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
			out.println ("    <td>" + rn.getProjectName() + "</td>");
			out.println ("    <td>" + rn.getReleaseName() + "</td>");
			out.println ("    <td>" + link (buildConsolidationURL (br), br, "target=\"_blank\"") + "</td>");
			out.println ("    <td colspan=\""+3+"\">no consolidations</td>");
			out.println ("  </tr>");

            white = !white;
		}
        
        return white;
	}
	
	/**
	 * Prints one result row; the project name links to this branch's output through the
	 * "cons/branch" key.
	 */
	private boolean print (PrintWriter out, ConsResultList v, ConsResultEntry e, InfoDepotAccess.ReleaseInfo ri, StatusInfo st, boolean first, boolean white) {
		BranchSpec b = v.getBranchSpec ();
		ReleaseName rn = b.getRelease ();
		out.println ("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
		if (first) {
			String br = b.getBranch ();
			out.println ("    <td>" + link (operationRef("consolidate?output=cons/" + br), rn.getProjectName(), "target=\"_blank\"") + "</td>");
			
			out.println ("    <td>" + rn.getReleaseName() + "</td>");

			out.println ("    <td>" + link (buildConsolidationURL (br), br, "target=\"_blank\"") + "</td>");
		} else {
			out.println ("    <TD colspan=3>&nbsp;</TD>");
		}
		
		out.println ("    <TD>" + changelistRef (ri, e.getNumber ()) + "</TD>");

		// In results, waiting entries show as WAITING and unconsolidated ones as NOTCONS_BLOCK;
		// other statuses get no colour.
		String s = e.getStatus ();
        StatusType style;
        if (s == null)
            style = StatusType.NONE;
        else if (s.equals ("W"))
            style = StatusType.WAITING;
        else if (s.equals ("N"))
            style = StatusType.NOTCONS_BLOCK;
        else
            style = StatusType.NONE;

        if (st != null)
            st.addStatus (style);

		out.println ("    <TD " + style.getStyle() + ">" + e.getStatusString() + "</TD>");
		
		printPredecessors (out, e.getPredecessors(), ri);
		
		out.println ("  </TR>");
		
        return !white;
	}
	
    /**
     * Unlike the list print above, each predecessor here is a ChangeList shown as
     * "number(status,user)", with the user part left out when unknown.
     */
    private void printPredecessors (PrintWriter out, List l, InfoDepotAccess.ReleaseInfo ri) {
    	boolean sep = false;
    	if (l != null) {
    		Iterator i = l.iterator ();
    		if (i.hasNext ()) {
                out.println ("    <TD>");
    			while (i.hasNext ()) {
   					if (sep)
   						out.print (", ");
   					else
   						sep = true;
   					ChangeList cl = (ChangeList)i.next ();
                    
    				out.print (changelistRef (ri, cl.getNumber ()));
                    out.print ("(");
                    out.print (cl.getStatus());
                    if (cl.getUser() != null) {
                        out.print (",");
                        out.print (userRef (cl.getUser()));
                    }
                    out.print (")");
    			}
                out.println ();
                out.println ("    </TD>");
                return;
    		}
    	}
        out.println ("    <TD>&nbsp;</TD>");
    }
    
    /**
     * Shows the totals and, for each selected release in release order, an embedded page that
     * performs the consolidation of its changes.
     */
    private void handleWebConsolidations (PrintWriter out, ConsContext ctx, List branches, boolean test) {
        
        int cb = 0, cc = 0;
        
		Iterator i = branches.iterator ();
		while (i.hasNext ()) {
            ConsSpec cl = (ConsSpec)i.next ();
            cb ++;
            cc += cl.getChanges ().size ();
		}
       
		// The mapped name of the user running the server is computed but not used below.
		String  user = null;
        user = System.getProperty("user.name");
        user = DepotAccess.mapUser (user);
		
        String title = (test ? "Test " : "") + "Consolidation Results";
        
		// start page
        out.println ("<title>" + title + "</title>");
  
		out.println ("</head>");
		out.println ("<body>");

	    out.println ("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
	    out.println ("  <tr>");
	    out.println ("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	    out.println ("      <h3>" + title + "</h3></td>");
	    out.println ("  </tr>");
	    out.println ("  <tr>");
	    out.println ("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	    out.println ("      Overview</td>");
	    out.println ("  </tr>");

		attr (out, "Total Number of Branches", Integer.toString (cb));
		attr (out, "Total Number of Changes", Integer.toString (cc));
        
	    out.println ("  <tr>");
	    out.println ("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	    out.println ("      <h5>&nbsp;</h5></td>");
	    out.println ("  </tr>");

		out.println ("<table>");
		
		i = new SortedIterator (branches.iterator ()) {
			public Comparator comparator () {
				return new Comparator () {
					public int compare (Object o1, Object o2) {
						ConsSpec m1 = (ConsSpec)o1;
						ConsSpec m2 = (ConsSpec)o2;
						return m1.getRelease().compareTo(m2.getRelease());
					}
				};
			}
		};
        
		if (i.hasNext ()) {
            
            out.println ("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println ("  <thead><tr align=\"left\">");
            out.println ("    <th>Project</th>");
            out.println ("    <th>Release</th>");
            out.println ("    <th>Branch</th>");
            out.println ("    <th>&nbsp;</th>");
            out.println ("  </tr></thead>");
            out.println ("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
			
			while (i.hasNext ()) {
				ConsSpec v = (ConsSpec)i.next ();

				print (out, v, user, test);
			}

			out.println ("  </tbody>");
			out.println ("</table>");
		}
    }

    /**
     * Writes the release row; with changes it closes that row and adds a second row with an inline
     * frame loading the consolidation URL for the branch, with a plain link as fallback.
     */
    private void print (PrintWriter out, ConsSpec v, String user, boolean test) {
		ReleaseName rn = v.getRelease ();
		ProjectDB.getInfoDepot ().getReleaseInfo (rn);
		List changes = v.getChanges ();
		String br = v.getBranch ();
		
		out.println ("<TR>");
		
		out.println ("    <td>" + rn.getProjectName() + "</td>");
		out.println ("    <td>" + rn.getReleaseName() + "</td>");
		out.println ("    <td>" + link (buildConsolidationURL (br), br, "target=\"_blank\"") + "</td>");

        if (changes == null || changes.isEmpty ()) 
			out.println ("    <td colspan=\""+3+"\">no consolidations</td>");
		else {
            // The test flag is passed on, so the embedded page runs a test or a real
            // consolidation.
            String url = buildConsolidationURL (br, null, changes, test); 
			out.println ("   <TD>&nbsp;</TD>");
			out.println ("</TR>");
            
			out.println ("<TR>");
            out.println ("  <TD COLSPAN=\"4\">");
            out.println ("    <IFRAME src=\"" + url + "\" width=\"100%\" height=\"200\">");
            out.println ("      " + link (url, br, "target=\"_blank\"") );
            out.println ("    </IFRAME>");
            out.println ("  </TD>");
		}
        
		out.println ("</TR>");
    }
    
    /**
     * Shows a stored consolidation log as preformatted text on its own page.
     */
    private void printOutput (PrintWriter out, Output op) {
        header (out);
        out.println ("<pre>");
        op.print (out);
        out.println ("</pre>");
        out.println ("</body>");
        out.println ("</html>");
    }
}
