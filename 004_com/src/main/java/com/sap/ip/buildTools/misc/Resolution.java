/*
 * Collects candidate entries for one version, grouped by the equivalence key of each entry's
 * version. addEntry filters candidates through checkEntry before storing them. Afterwards
 * finalizeList picks one entry per key, reports any version mismatch through the message handler
 * and passes the winner to the subclass's use method. Each entry carries a version, a textual
 * path, a chain length, an optional include location and ignore/macro flags that drive this
 * choice.
 */
package com.sap.ip.buildTools.misc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

abstract class Resolution {
    
    private MessageHandler msg;
    /**
     * Maps an equivalence key to the KeyEntry holding all accepted entries for it; HashMap order
     * is unspecified, so keys are finalized in no fixed order.
     */
    private HashMap keys = new HashMap();
    private String type;
    /**
     * Enables pruning in checkEntry by chain length; nothing in this class sets it.
     */
    protected boolean autocleanup;

    Resolution(Context ctx, String type) {
	this.type = type;
	this.msg = MessageHandler.get(ctx);
    }

    /**
     * Returns the message handler obtained from the context, which serves as the Context here.
     */
    public Context getContext() {
	return msg;
    }

    /**
     * Receives the single entry chosen for each key during finalizeList.
     */
    abstract void use(Entry e);

    abstract VersionName getVersion();

    /**
     * Check whether the entry should be added. An entry with the same
     * version (and, for includes, the same location) and the same
     * chain length as an existing one is rejected. With autocleanup
     * enabled, an entry is also rejected if such an existing entry has
     * a lower chain length; existing entries with a higher chain
     * length are removed.
     */
    boolean checkEntry(Entry e) {
	// Example with autocleanup on: an existing equal entry of length 2 rejects a new one of length
	// 3, while one of length 4 is removed through the iterator and the loop goes on. Without
	// autocleanup both lengths are kept.
	KeyEntry k = (KeyEntry)keys.get(e.getVersion().equivalenceKey());
	if (k == null) {
	    return true;
	} else {
	    Iterator i = k.iterator();
	    int cl = e.getChainLength();
	    while (i.hasNext()) {
		Entry f = (Entry)i.next();
		if (f.getVersion().equals(e.getVersion())) { // no mismatch
		    // compare locations only in case of "simple" includes!
		    if (!(f.isInclude() || e.isInclude()) ||
			f.isInclude() && e.isInclude() && f.getLocation().equals(e.getLocation())) {
			// Reached only for two non-includes, or for two includes with equal locations; a mixed
			// pair never collides.
			int fcl = f.getChainLength();
			if (fcl == cl) {
			    // duplicate path entry
			    return false;
			} else if (autocleanup) {
			    if (fcl < cl) {
				return false;
			    } else {
				i.remove();
			    }
			}
		    }
		}
	    }
	    return true;
	}
    }

    void cleanup() {
	// hook for subclasses, nothing to do by default
    }

    /**
     * For each key the first entry is the reference and starts the list of shortest candidates.
     * Any later equivalent entry that differs in version marks the key for resolution, and that
     * counts as a real mismatch only if neither entry is a macro.
     */
    void finalizeList() {
	HashSet done = new HashSet();
	Debug.enter2("finalizing "+getVersion());
	Iterator i = getKeys();
	while (i.hasNext()) {
	    KeyEntry k = (KeyEntry)i.next();
	    Iterator j = k.iterator();
	    if (!(j.hasNext())) {
		System.out.println("@@@@@@@@@@ ooops: no entries for "+k.getKey());
	    } else {
		Entry e = (Entry)j.next();
		Entry v = e;
		// The starting value is replaced by the first entry's chain length before any comparison.
		int min = 100000;
		Vector list = new Vector();
		boolean mismatch = false; // real import mismatch
		boolean resolve = false;  // resolve any mismatch (incl ignore)
		list.add(e);
		min = e.getChainLength();
		while (j.hasNext()) {
		    e = (Entry)j.next();
		    Debug.debug2("  compare "+v+" with "+e);
		    if (e.getVersion().equivalent(v.getVersion())) {
			if (!e.ignoreVersion()) {
			    int l = e.getChainLength();
			    // Example: first entry length 2, second length 1, which clears the list, sets min
			    // to 1 and adds the second; a third of length 1 is added too. A non-macro entry
			    // replacing a macro reference also clears the list, whatever its length.
			    if (l < min || (v.macroVersion() && !(e.macroVersion()))) {
				min = l;
				list.clear();
				Debug.debug2("   clear memory");
			    }
			    if (l == min) {
				list.add(e);
				Debug.debug2("   remember "+e);
			    } 
			} 
			if (!e.getVersion().equals(v.getVersion())) {
			    resolve = true;
			    if (!e.macroVersion() && !v.macroVersion()) {
				msg.Warning(getVersion(), e+" <-> "+v);
				mismatch = true;
			    } else {
				msg.Info(getVersion(), "macro "+e+" <-> "+v);
			    }
			}
			// Once a non-macro entry becomes the reference it stays, so the macro-driven clear
			// above fires at most once per key.
			if (v.macroVersion() && !e.macroVersion()) {
			    // prefer a non-macro entry as reference
			    v = e;
			}
		    }
		}
		// Without any differing version the reference entry is used as is, which need not be in
		// the list.
		if (resolve) {
		    // Among several equally short candidates the newest by newerAs wins, ignored entries
		    // are skipped, and on a tie the earlier entry stays.
		    if (list.size() > 1) {
			// iterate over matching list
			j = list.iterator();
			v = null;
			while (j.hasNext()) {
			    e = (Entry)j.next();
			    if (!e.ignoreVersion()) { // ignore fixes
				if (v == null) {
				    Debug.debug2("    setting "+e);
				    v = e;
				} else if (e.newerAs(v)) {
				    Debug.debug2("    resetting "+e);
				    v = e;
				}
			    }
			}
		    } else {
			// the list always holds at least one element
			v = (Entry)list.elementAt(0);
		    }
		    // A real mismatch is reported as warnings; one involving macro entries only as info.
		    if (mismatch) {
			msg.Warning(getVersion(), "version mismatch ("+type+") for project " +
				    v.getVersion().equivalenceKey());
			msg.Warning(getVersion(), "  resolving to "+v.getVersion());
		    } else {
			msg.Info(getVersion(), "version mismatch ("+type+") for macro project " +
			      v.getVersion().equivalenceKey());
			msg.Info(getVersion(), "  resolving to "+v.getVersion());
		    }
		} 
		use(v);
		done.add(v.getProjectName());
	    }
	}
	Debug.leave2();
    }

    Iterator getRaw() {
	return new RawIterator();
    }

    Iterator getKeys() {
	return keys.values().iterator();
    }

    public void printRaw() {
	Iterator i = getRaw();
	System.out.println("  raw "+type+" for "+getVersion());
	while (i.hasNext()) {
	    Entry e = (Entry)i.next();
	    System.out.println("    "+e);
	}
    }

    /**
     * Flattens all entries of all keys into one sequence; remove is unsupported.
     */
    private class RawIterator implements Iterator {

	Iterator p;
	Iterator e;

	public RawIterator() {
	    p = getKeys();
	    e = null;
	}

	/**
	 * Moves to the next KeyEntry that still has entries; when the keys run out it returns the key
	 * iterator itself, whose hasNext is then false.
	 */
	private Iterator getIterator() {
	    while (e == null || !(e.hasNext())) {
		if (p.hasNext()) {
		    e = ((KeyEntry)p.next()).iterator();
		} else {
		    return p;
		}
	    }
	    return e;
	}

	public boolean hasNext() {
	    return getIterator().hasNext();
	}

	public Object next() {
	    return getIterator().next();
	}

	public void remove() {
	    throw new UnsupportedOperationException();
	}

    }

    /**
     * The convenience adders build an Entry and route it through addEntry(Entry); the entry is
     * returned even when checkEntry rejected it and it was not stored.
     */
    Entry addEntryWithLocation(VersionName name, VersionName location) {
	Entry e;
	addEntry(e = new Entry(null, null, name, location));
	return e;
    }

    /**
     * Child entry with the base's version and location whose path is extended by add and whose
     * chain length is one greater.
     */
    Entry addEntry(Entry base, VersionName add) {
	Entry e;
	addEntry(e = new Entry(base, add, base.getVersion(), base.getLocation()));
	return e;
    }

    Entry addEntry(VersionName name, VersionName add) {
	Entry e;
	addEntry(e = new Entry(null, add, name, null));
	return e;
    }

    Entry addEntryWithLocation(String path, VersionName name, int len, VersionName location) {
	Entry e;
	addEntry(e = new Entry(path, name, len, location));
	return e;
    }

    Entry addEntry(String path, VersionName name, int len) {
	Entry e;
	addEntry(e = new Entry(path, name, len));
	return e;
    }

    /**
     * A KeyEntry is created on the first accepted entry for its key.
     */
    void addEntry(Entry e) {
	if (checkEntry(e)) {
	    Object key = e.getVersion().equivalenceKey();
	    KeyEntry k = (KeyEntry)keys.get(key);
	    if (k == null) {
		k = new KeyEntry(key);
		keys.put(key, k);
	    }
	    k.add(e);
	}
    }
    
    static class PathList {

	ArrayList list;
	VersionName include;
	    
	PathList(VersionName root) {
	    list = new ArrayList();
	    list.add(root);
	}

	PathList(PathList root) {
	    list = new ArrayList(root.list);
	}

	void add(VersionName v) {
	    list.add(v);
	}

	void setInclude(VersionName r) {
	    include = r;
	}

	public String toString() {
	    StringBuffer b = new StringBuffer();
	    Iterator i = list.iterator();
	    boolean flag = false;
	    while (i.hasNext()) {
		VersionName v = (VersionName)i.next();
		if (flag) { b.append("-"); }
		b.append(v.toString());
		if (!flag && include != null) {
		    b.append("@");
		    b.append(include.toString());
		}
		flag = true;
	    }
	    return b.toString();
	}
	
	public Iterator iterator() {
	    return list.iterator();
	}

	public VersionName getInclude() {
	    return include;
	}
	
    }
    
    static class KeyEntry {

	private Object key;
	private ArrayList entries;

	KeyEntry(Object key) {
	    this.key = key;
	    entries = new ArrayList();
	}

	void add(Entry e) {
	    entries.add(e);
	}

	Iterator iterator() {
	    return entries.iterator();
	}

	Object getKey() {
	    return key;
	}

    }

    /**
     * One candidate with its path, chain length, include location, context and ignore/macro flags.
     */
    static class Entry {

	PathList pathlist;
	String path;
	Dependencies.ContextVersion version;
	VersionName location;
	VersionName context;
	int chainLen;
	boolean include;
	boolean ignore;
	boolean macros;
	
	/**
	 * Constructor for a new entry given a base Version. Create a new
	 * pathlist by extending the pathlist of the base version by the
	 * added project and increase the chain length in that case.
	 * The context is taken from the base entry.
	 */
	Entry(Entry base, VersionName add, VersionName version, VersionName location) {
	    this.version = new Dependencies.ContextVersion(version);
	    this.location = location;
	    ignore = false;
	    macros = false;
	    // An include is an entry whose location belongs to a project other than its version's.
	    include = location != null && !location.getProjectName().equals(version.getProjectName());
	    // A root entry starts at chain length 0 with its version as path, plus "@location" for
	    // includes; a derived one takes the base's context, a copy of its path list, its path,
	    // chain length and macro flag.
	    if (base == null) {
		pathlist = new PathList(getVersion());
		path = version.toString();
		if (include) {
		    pathlist.setInclude(location);
		    path = path+"@"+location;
		}
		chainLen = 0;
	    } else {
		this.version.setContext(base.getContext());
		pathlist = new PathList(base.getPathList());
		path = base.getPath();
		chainLen = base.getChainLength();
		macros = base.macroVersion();
	    }
	    // Example: base path "A" at length 0 plus add B gives path "A-B" and length 1.
	    if (add != null) {
		pathlist.add(add);
		path = path+"-"+add;
		chainLen++;
	    }
	    if (location == null) {
		location = version;
	    }
	    Debug.debug3("new "+version+" macro flag is "+macros);
	}
	
	/**
	 * Constructor for an entry with a given path and chain length
	 */
	Entry(String path, VersionName version, int chainLen) {
	    this(path, version, chainLen, null);
	}

	/**
	 * Constructor for an entry with a given path, chain length and location
	 */
	Entry(String path, VersionName version, int chainLen, VersionName location) {
	    this.path = path;
	    this.version = new Dependencies.ContextVersion(version);
	    this.chainLen = chainLen;
	    this.location = location;
	    include = location != null && !location.getProjectName().equals(version.getProjectName());
	    ignore = false;
	}

	void setContext(VersionName name) {
	    version.setContext(name);
	}

	void setChainLength(int len) {
	    chainLen = len;
	}

	void setPath(String path) {
	    this.path = path;
	}

	void setIgnore() {
	    ignore = true;
	}

	void setMacros() {
	    macros = true;
	}

	VersionName getContext() {
	    return version.getContext();
	}

	Dependencies.ContextVersion getContextVersion() {
	    return version;
	}

	String getPath() {
	    return path;
	}

	PathList getPathList() {
	    return pathlist;
	}
	
	String getProjectName() {
	    return version.getProjectName();
	}

	VersionName getVersion() {
	    return version.getVersion();
	}

	ReleaseName getRelease() {
	    return version.getRelease();
	}

	VersionName getLocation() {
	    return location;
	}

	boolean ignoreVersion() {
	    return ignore;
	}

	boolean macroVersion() {
	    return macros;
	}

	int getChainLength() {
	    return chainLen;
	}

	boolean isInclude() {
	    return include;
	}

	/**
	 * Prefixes "**" for macro entries and "*" for ignored ones, the macro mark taking precedence.
	 */
	public String toString() {
	    String mark;
	    if (macros) {
		mark = "**";
	    } else if (ignore) {
		mark = "*";
	    } else {
		mark = "";
	    }
	    return mark+getPath()+": "+getVersion()+", depth="+getChainLength();
	}

	/**
	 * Newer means the version compares greater under VersionName ordering.
	 */
	boolean newerAs(Entry n) {
	    return getVersion().compareTo(n.getVersion()) > 0;
	}
    }
    
}
