/*
 * Loads a version database of projects, releases and labelled versions from a parsed AbstractData
 * tree into a cache of ProjectData keyed by version. The static methods build the same tree shape
 * back from ProjectData. When local, construction reads the whole database file under the base
 * directory, and getProjectData uses the cache or else reads a per-version file. Parsing goes
 * parse, then parseReleases or parseProject, then parseLabels, then parseLabel; each level accepts
 * either a structure keyed by name or an array of structures that carry the name in a field. Bad
 * entries are reported and skipped.
 */
package com.sap.ip.buildTools.misc;

import com.sap.ip.buildTools.data.AbstractData;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This class is used to import the version database represented as
 * an object data structure.
 */
public class DBProjectAccess implements ProjectData.Factory {
    static Debug debug = Debug.getDebug("main/projectdata/db");
	/**
	 * l1 traces loading steps; l2 traces each parsed entry.
	 */
	static Debug.Level l1 = debug.getDebugLevel("info");
	static Debug.Level l2 = debug.getDebugLevel("detail");

	/**
	 * Defaults used when the constructor passes no name or base; the central database file is
	 * dbbase/dbname, e.g. db/versions.db.
	 */
	private String dbname = "versions.db";
	private File dbbase = new File("db");

	/**
	 * Cache of loaded ProjectData keyed by VersionName, filled by parseLabel and read by
	 * getProjectData.
	 */
	private HashMap versions = new HashMap();

	protected Settings settings = null;
	protected MessageHandler message_handler = null;

	/**
	 * Only the protected constructor can set this to false; setup then skips the central database,
	 * and data comes only from per-version files.
	 */
	private boolean local = true;

	/**
	 * Reports through the message handler when one is set, otherwise to standard error.
	 */
	private void Error(String txt) {
		if (message_handler != null) message_handler.Error(txt);
		else System.err.println(txt);
	}

	public DBProjectAccess(MessageHandler msg) {
		setup(msg,null,null);
	}

	protected DBProjectAccess(Settings settings, boolean local) {
		// Must be assigned before setup runs, because setup reads it to decide whether to load the
		// database.
		this.local = local;
		setup(MessageHandler.get(settings),null,null);
	}

	public DBProjectAccess(Settings settings, File base) {
		setup(MessageHandler.get(settings),base,null);
	}
	public DBProjectAccess(MessageHandler msg, File base) {
		setup(msg,base,null);
	}
	public DBProjectAccess(Settings settings, File base, String name) {
		setup(MessageHandler.get(settings),base,name);
	}

	public DBProjectAccess(MessageHandler msg, File base, String name) {
		setup(msg,base,name);
	}
	public DBProjectAccess(Settings settings) {
		setup(MessageHandler.get(settings),settings.getDBBase(),settings.getDBName());
	}

	private void setup(MessageHandler msg, File base, String name) {
		// A null name or base keeps the field default. Settings are only looked up when a handler
		// is given, so without one settings stays null and parseInclude passes null to addInclude.
		if (name != null) dbname = name;
		if (base != null) dbbase = base;
		message_handler = msg;
		if ( msg != null) settings = Settings.get(msg);
		if ( local) readData();
	}

	/**
	 * Returns the cached version or loads it from its own file. A version that is not found is not
	 * cached, so every later call for it reads the file again.
	 */
	public ProjectData getProjectData(VersionName name) {
		ProjectData pv = (ProjectData)versions.get(name);
		if (pv == null) {
			l1.enter("getting project data "+name);
			// The file is dbbase/project/release[_label].data, e.g. project p, release r and label
			// l give db/p/r_l.data; without a label it is db/p/r.data.
			File f = new File(dbbase,name.getProjectName());
			String n = name.getReleaseName();
			if (name.getLabel() != null) n += "_"+name.getLabel();
			n += ".data";
			readData(name,new File(f,n));
			// readData stores a parsed version in versions through parseLabel, so the cache is
			// consulted again rather than taking a return value.
			pv = (ProjectData)versions.get(name);
			if (pv != null) l1.leave("found in DB");
			else l1.leave("not found");
		} else l1.out(""+name+" found in cache");
		return pv;
	}

	private void add(ProjectData p) {
		versions.put(p.getVersion(),p);
	}

	/**
	 * Returns the text of any value without checking that it is simple and reports nothing; used
	 * by the writer methods.
	 */
	static private String getString(AbstractData.Structure s, String name) {
		AbstractData.Value v = s.getField(name);
		return v == null ? null : v.toString();
	}

	private String getString(ProjectData pv, AbstractData.Structure s, String name) {
		return getString(pv.getVersion(),s,name);
	}
	/**
	 * loc only names the owner in the error text; a non-simple field is reported and treated as
	 * missing.
	 */
	private String getString(Object loc, AbstractData.Structure s, String name) {
		AbstractData.Value v = s.getField(name);
		if (v == null) return null;
		if (v.isSimple()) return v.toString();
		else {
			Error("field "+name+" must be of type string for "+loc);
			return null;
		}
	}

	/**
	 * A null value leaves the field absent, so optional parts such as the version of an include
	 * are simply not written.
	 */
	static private void setString(AbstractData.Structure s, String name, String value) {
		if (value != null) s.setField(name,new AbstractData.StringValue(value));
	}

	void parseInclude(ProjectData pv, AbstractData.Value db) {
		// Entries that are not structures are skipped without an error.
		if (!db.isStructure()) return;
		AbstractData.Structure s = (AbstractData.Structure)db;
		String project = getString(pv,s,"project");
		String release = getString(pv,s,"release");
		// The version field is optional; a null version still yields an include.
		String version = getString(pv,s,"version");
		if (project == null || release == null) Error("project or release missing for import of "+pv.getVersion());
		else {
			VersionName vn = new VersionName(project,release,version);
			l2.out("    include "+vn);
			pv.addInclude(vn,settings);
		}
	}

	/**
	 * Return the data structure for a version name.
	 */
	static public AbstractData.Value getData(VersionName v) {
		// Builds the include entry read back by parseInclude; the version field is written only
		// for a labelled version name.
		AbstractData.Structure s = new AbstractData.SimpleStructure();
		setString(s,"project",v.getProjectName());
		setString(s,"release",v.getReleaseName());
		if (v.getLabel() != null) setString(s,"version",v.getLabelName());
		return s;
	}

	void parseIncludes(ProjectData pv, AbstractData.Value db) {
		// A missing includes field means no includes; any other non-array value is an error and
		// nothing is parsed.
		if (db == null) return;
		if (!db.isArray()) { Error("includes for "+pv.getVersion()+" must be an array"); return; }
		AbstractData.Array a = (AbstractData.Array)db;
		for (int i=0; i < a.size(); i++) parseInclude(pv,a.elementAt(i));
	}

	/** Write includes into a data structure */
	static public AbstractData.Value getIncludesData(ProjectData pv) {
		AbstractData.Array a = new AbstractData.SimpleArray();
		// The iterator yields keys, each resolved to its VersionName through getInclude.
		Iterator i = pv.getIncludes();
		while (i.hasNext()) {
			VersionName v = pv.getInclude((String)i.next());
			a.addElement(getData(v));
		}
		return a;
	}

	void parseImport(ProjectData pv, AbstractData.Value db) {
		if (!db.isStructure()) return;
		AbstractData.Structure s = (AbstractData.Structure)db;
		// All three fields are required; if any is missing the import is reported and dropped.
		String label = getString(pv,s,"label");
		String project = getString(pv,s,"project");
		String release = getString(pv,s,"release");
		if (label == null || project == null || release == null) Error("label, project or release missing "+
 				"for import of "+pv.getVersion());
		else {
			l2.out("    import "+project+"/"+release);
			pv.addImport(new ProjectImport(label,new ReleaseName(project,release)));
		}
	}

	/**
	 * Get data structure for project import.
	 */
	static public AbstractData.Value getData(ProjectImport pi) {
		// Builds the import entry read back by parseImport, using the release name as originally
		// given.
		AbstractData.Structure s = new AbstractData.SimpleStructure();
		setString(s,"label",pi.getLabel());
		setString(s,"project",pi.getProjectName());
		setString(s,"release",pi.getOriginalReleaseName());
		return s;
	}

	void parseImports(ProjectData pv, AbstractData.Value db) {
		if (db == null) return;
		if (!db.isArray()) { Error("imports for "+pv.getVersion()+" must be an array"); return; }
		AbstractData.Array a = (AbstractData.Array)db;
		for (int i=0; i < a.size(); i++) parseImport(pv,a.elementAt(i));
	}

	/**
	 * Get data structure for the imports of a project version
	 */
	static public AbstractData.Value getImportsData(ProjectData pv) {
		AbstractData.Array a = new AbstractData.SimpleArray();
		Iterator i = pv.getProjectImports();
		while (i.hasNext()) {
			ProjectImport pi = pv.getProjectImport((String)i.next());
			a.addElement(getData(pi));
		}
		return a;
	}

	void parseMacro(ProjectData pv, AbstractData.Value db) {
		// Same pattern as parseImport, but a macro needs only project and release.
		if (!db.isStructure()) return;
		AbstractData.Structure s = (AbstractData.Structure)db;
		String project = getString(pv,s,"project");
		String release = getString(pv,s,"release");
		if (project == null || release == null) Error("project or release missing "+
 				"for macro import of "+pv.getVersion());
		else {
			l2.out("    macro "+project+"/"+release);
			pv.addMacro(new ReleaseName(project,release));
		}
	}

	/**
	 * Get data structure for project macro import.
	 */
	static public AbstractData.Value getData(ImportRelease r) {
		// Builds the macro entry read back by parseMacro.
		AbstractData.Structure s = new AbstractData.SimpleStructure();
		setString(s,"project",r.getProjectName());
		setString(s,"release",r.getOriginalReleaseName());
		return s;
	}

	void parseMacros(ProjectData pv, AbstractData.Value db) {
		// A missing field means no macros; a non-array value is reported and ignored.
		if (db == null) return;
		if (!db.isArray()) { Error("macro imports for "+pv.getVersion()+" must be an array"); return; }
		AbstractData.Array a = (AbstractData.Array)db;
		for (int i=0; i < a.size(); i++) parseMacro(pv,a.elementAt(i));
	}

	/**
	 * Get data structure for the macro imports of a project version
	 */
	static public AbstractData.Value getMacrosData(ProjectData pv) {
		AbstractData.Array a = new AbstractData.SimpleArray();
		Iterator i = pv.getMacros();
		while (i.hasNext()) {
			ImportRelease r = pv.getMacro((String)i.next());
			a.addElement(getData(r));
		}
		return a;
	}

	void parseLabel(ProjectData pv, AbstractData.Value db) {
		l2.out("  found version "+pv.getVersion());
		// The version is cached before its content is checked, so even a non-structure entry
		// registers a version with no imports, includes or macros. An entry with an equal version
		// key replaces the earlier one.
		add(pv);
		if (db.isStructure()) {
			AbstractData.Structure s = (AbstractData.Structure)db;
			parseImports(pv,s.getField("imports"));
			parseIncludes(pv,s.getField("includes"));
			parseMacros(pv,s.getField("macros"));
		}
	}

	/**
	 * Get the data structure for a project version.
	 */
	static public AbstractData.Value getData(ProjectData pv) {
		// Inverse of the content part of parseLabel; lists are always written, even when empty.
		AbstractData.Structure s = new AbstractData.SimpleStructure();
		s.setField("imports",getImportsData(pv));
		s.setField("includes",getIncludesData(pv));
		s.setField("macros",getMacrosData(pv));
		return s;
	}

	/**
	 * Array-form label entries carry their label in a label field; an entry without one is
	 * reported and skipped.
	 */
	void parseLabel(ReleaseName rn, AbstractData.Value db) {
		if (db.isStructure()) {
			AbstractData.Structure s = (AbstractData.Structure)db;
			String label = getString(rn,s,"label");
			if (label == null) Error("label name missing for entry of "+rn);
			else parseLabel(new ProjectData(rn,label),db);
		}
	}

	/**
	 * Labels come either as a structure keyed by label name or as an array of structures with a
	 * label field; any other value adds nothing.
	 */
	void parseLabels(ReleaseName rn, AbstractData.Value db) {
		l2.out("found release "+rn);
		if (db.isStructure()) {
			AbstractData.Structure s = (AbstractData.Structure)db;
			Enumeration e = s.fieldNames();
			while (e.hasMoreElements()) {
				String label = (String)e.nextElement();
				AbstractData.Value v = s.getField(label);
				// The key current stands for the version without a label.
				if (label.equals("current")) label = null;
				parseLabel(new ProjectData(rn,label),v);
			}
		} else
		if (db.isArray()) {
			AbstractData.Array a = (AbstractData.Array)db;
			Enumeration e = a.elements();
			while (e.hasMoreElements()) {
				AbstractData.Value v = (AbstractData.Value)e.nextElement();
				parseLabel(rn,v);
			}
		}
	}

	/** Update the data structure information */
	static void addLabelData(AbstractData.Value labels, ProjectData pv) {
		// Writes a version into a labels node of either layout: a structure gets a field under the
		// label string, and an array has its old entry replaced.
		if (labels.isStructure()) {
			AbstractData.Structure s = (AbstractData.Structure)labels;
			s.setField(pv.getVersion().getLabelString(),getData(pv));
		} else
		if (labels.isArray()) {
			AbstractData.Array a = (AbstractData.Array)labels;
			Enumeration e = a.elements();
			// delete old value
			while (e.hasMoreElements()) {
				AbstractData.Structure s = (AbstractData.Structure)e.nextElement();
				String label = getString(s,"label");
				if (label != null && label.equals(pv.getVersion().getLabelString())) {
					a.removeElement(s);
					// Stops at the first match, so only one old entry is removed and the
					// enumeration is not advanced after the array changes.
					break;
				}
			}
			// In array form the label goes into the entry itself, matching what
			// parseLabel(ReleaseName, ...) expects.
			AbstractData.Structure s = (AbstractData.Structure)getData(pv);
			setString(s,"label",pv.getVersion().getLabelString());
			a.addElement(s);
		}
	}

	/**
	 * Array-form release entry: needs a release field and a labels field, otherwise it is reported
	 * and skipped.
	 */
	void parseRelease(String project, AbstractData.Value db) {
		if (db.isStructure()) {
			AbstractData.Structure s = (AbstractData.Structure)db;
			String release = getString(project,s,"release");
			if (release == null) Error("release name missing for entry of "+project);
			else {
				ReleaseName rn = new ReleaseName(project,release);
				AbstractData.Value v = s.getField("labels");
				if (v == null) Error("no labels for project "+rn);
				else parseLabels(rn,v);
			}
		}
	}

	void parseReleases(String project, AbstractData.Value db) {
		// In structure form each field name is the release name and its value is the labels node
		// itself.
		if (db.isStructure()) {
			AbstractData.Structure s = (AbstractData.Structure)db;
			Enumeration e = s.fieldNames();
			while (e.hasMoreElements()) {
				String name = (String)e.nextElement();
				AbstractData.Value v = s.getField(name);
				parseLabels(new ReleaseName(project,name),v);
			}
		} else
		if (db.isArray()) {
			AbstractData.Array a = (AbstractData.Array)db;
			Enumeration e = a.elements();
			while (e.hasMoreElements()) {
				AbstractData.Value v = (AbstractData.Value)e.nextElement();
				parseRelease(project,v);
			}
		}
	}

	/**
	 * Finds or creates the node for the version's release, then adds the label to it. A new node
	 * follows the parent's layout: a structure parent gets a structure keyed by label, an array
	 * parent gets an entry with release and an empty labels array.
	 */
	static void addReleaseData(AbstractData.Value releases, ProjectData pv) {
		AbstractData.Value db = null;
		if (releases.isStructure()) {
			AbstractData.Structure s = (AbstractData.Structure)releases;
			db = s.getField(pv.getReleaseName());
			if (db == null) {
				s.setField(pv.getReleaseName(),db = new AbstractData.SimpleStructure());
			}
		} else
		if (releases.isArray()) {
			AbstractData.Array a = (AbstractData.Array)releases;
			Enumeration e = a.elements();
			while (e.hasMoreElements()) {
				db = (AbstractData.Value)e.nextElement();
				String release = getString((AbstractData.Structure)db,"release");
				if (release != null && release.equals(pv.getReleaseName())) break;
				// Cleared for each non-matching entry, so db is only non-null after the loop when
				// the release was found.
				db = null;
			}
			if (db == null) {
				AbstractData.Structure s = new AbstractData.SimpleStructure();
				setString(s,"release",pv.getReleaseName());
				s.setField("labels",db = new AbstractData.SimpleArray());
				a.addElement(s);
			}
		}
		// If releases is neither a structure nor an array, db stays null and nothing is written.
		if (db != null) {
			addLabelData(db,pv);
		}
	}

	void parseProject(AbstractData.Value db) {
		if (db.isStructure()) {
			AbstractData.Structure s = (AbstractData.Structure)db;
			// The project field is required; there is no project name yet, so the error location
			// is a fixed text.
			String project = getString("project array",s,"project");
			if (project == null) Error("project name missing");
			else {
				AbstractData.Value v = s.getField("releases");
				if (v == null) Error("no releases for project "+project);
				else parseReleases(project,v);
			}
		}
	}

	/**
	 * Top level of the writer: finds or creates the project node the same way addReleaseData finds
	 * the release, then descends into it.
	 */
	static void addProjectData(AbstractData.Value projects, ProjectData pv) {
		AbstractData.Value db = null;
		if (projects.isStructure()) {
			AbstractData.Structure s = (AbstractData.Structure)projects;
			db = s.getField(pv.getProjectName());
			if (db == null) {
				s.setField(pv.getProjectName(),db = new AbstractData.SimpleStructure());
			}
		} else
		if (projects.isArray()) {
			AbstractData.Array a = (AbstractData.Array)projects;
			Enumeration e = a.elements();
			while (e.hasMoreElements()) {
				db = (AbstractData.Value)e.nextElement();
				String project = getString((AbstractData.Structure)db,"project");
				if (project != null && project.equals(pv.getProjectName())) break;
				db = null;
			}
			if (db == null) {
				AbstractData.Structure s = new AbstractData.SimpleStructure();
				setString(s,"project",pv.getProjectName());
				s.setField("releases",db = new AbstractData.SimpleArray());
				a.addElement(s);
			}
		}
		if (db != null) {
			addReleaseData(db,pv);
		}
	}

	void parse(AbstractData.Value db) {
		// The root is either a structure keyed by project name holding each project's releases, or
		// an array of project entries with project and releases fields.
		if (db.isStructure()) {
			AbstractData.Structure s = (AbstractData.Structure)db;
			Enumeration e = s.fieldNames();
			while (e.hasMoreElements()) {
				String name = (String)e.nextElement();
				AbstractData.Value v = s.getField(name);
				parseReleases(name,v);
			}
		} else
		if (db.isArray()) {
			AbstractData.Array a = (AbstractData.Array)db;
			Enumeration e = a.elements();
			while (e.hasMoreElements()) {
				AbstractData.Value v = (AbstractData.Value)e.nextElement();
				parseProject(v);
			}
		}
	}

	/**
	 * Parse errors are passed to the caller; only successfully parsed data reaches the cache.
	 */
	void readData(String s) throws AbstractData.ParseException {
		AbstractData.Value data = AbstractData.parse(s);
		parse(data);
		l1.out("db string parsed");
	}

	private void readData() {
		try {
			File f = new File(dbbase,dbname);
			l1.out("reading database "+f);
			// An absent database file is not an error; the cache then starts empty.
			if (f.exists() ) {
				String s = com.sap.ip.buildTools.misc.util.Utils.getData(f);
				readData(s);
			}
		} catch( AbstractData.ParseException e) {
			System.err.println("cannot parse database: "+e);
		} catch( IOException e) {
			// A file that exists but cannot be read is only traced, not reported as an error.
			l1.out("cannot read version database");
		}
	}

	private void readData(VersionName v,File f) {
		try {
			// A missing or unreadable file throws IOException, which is ignored, so getProjectData
			// reports the version as not found.
			String s = com.sap.ip.buildTools.misc.util.Utils.getData(f);
			AbstractData.Value data = AbstractData.parse(s);
			ProjectData pv = new ProjectData(v);
			// A per-version file holds the version content directly (imports, includes, macros),
			// not wrapped in project, release or label levels.
			parseLabel(pv,data);
			l2.out("database parsed");
			data = null;
		} catch( AbstractData.ParseException e) {
			System.err.println("cannot parse database: "+e);
		} catch( IOException e) {
		}
	}
}
