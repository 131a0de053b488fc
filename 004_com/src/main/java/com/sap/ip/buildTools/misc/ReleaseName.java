/*
 * Holds one project/release name pair, read either from a text line or from an AbstractData
 * structure and written back by getData. Other release types of the same base are derived through
 * VersionMapper, and the result is classified as cons, patch, dev or export. Instances are ordered
 * by project name, then by the dev base of the release, then by release type. The VersionName view
 * is built lazily and cached per instance.
 */
package com.sap.ip.buildTools.misc;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.util.MappedIterator;

import java.io.Serializable;
import java.util.StringTokenizer;

public class ReleaseName implements Comparable, Serializable {

    static final long serialVersionUID = 4174398676395740052L;
    private String project;
    private String release;
    /**
     * Cache filled on the first asVersion call; being transient it is not serialized, so after
     * deserialization it is null and is rebuilt on demand.
     */
    private transient VersionName asvers;

    private static final String PROJECT = "project";
    private static final String RELEASE = "release";

    /**
     * Parse an input line and return a ReleaseName object
     * representing the information given as a pair of project and
     * release name in the line. Lines may be annotated using #.
     * Skipped lines and lines with less than two tokens yield
     * <tt>null</tt>.
     */
    public static ReleaseName parseLine(String line) {
	String comment = null;
	ReleaseName rn = null;
	line = line.trim();
	if (!ProjectVersionAccess.skipLine(line)) {
	    int i;
	    // Only a '#' after the first character splits off an annotation; for "proj rel # note" the
	    // text before '#' is tokenized, giving project "proj" and release "rel".
	    if ((i = line.indexOf("#")) > 0) {
		comment = line.substring(i + 1);
		line = line.substring(0, i);
	    }
	    StringTokenizer t = new StringTokenizer(line);
	    // Fewer than two tokens leaves rn null; tokens after the second are ignored.
	    if (t.countTokens() > 1) {
		String project = t.nextToken();
		String release = t.nextToken();
		rn = new ReleaseName(project, release);
	    }
	}
	return rn;
    }

    /**
     * Typed wrapper over MappedIterator whose nextRelease casts each element to ReleaseName.
     */
    public static class Iterator extends MappedIterator {

	public Iterator(java.util.Iterator iterator) {
	    super(iterator);
	}

	public ReleaseName nextRelease() {
	    return (ReleaseName)next();
	}
	
    }
    
    public ReleaseName(String project, String release) {
	this.project = project;
	this.release = release;
	asvers = null;
    }

    public String getProjectName() {
	return project;
    }

    public String getReleaseName() {
	return release;
    }

    public ReleaseName getConsRelease() {
	return new ReleaseName(getProjectName(), VersionMapper.mapToCons(release));
    }

    public ReleaseName getDevRelease() {
	return new ReleaseName(getProjectName(), VersionMapper.mapToDev(release));
    }

    public ReleaseName getPatchRelease() {
	return new ReleaseName(getProjectName(), VersionMapper.mapToPatch(release));
    }

    public String getConsReleaseName() {
	return VersionMapper.mapToCons(release);
    }

    public String getDevReleaseName() {
	return VersionMapper.mapToDev(release);
    }

    public String getPatchReleaseName() {
	return VersionMapper.mapToPatch(release);
    }

    public VersionName asVersion() {
	if (asvers== null) {
	    asvers = new VersionName(this);
	}
	return asvers;
    }

    /**
     * map release type to another type maintaining project and
     * release base.
     */
    public ReleaseName mapTo(String dest) {
	// Returns this instance itself when mapping leaves the release unchanged, so callers may get
	// back the same object.
	String n = VersionMapper.mapRel(release, dest);
	if (n.equals(release)) {
	    return this;
	} else {
	    return new ReleaseName(project, n);
	}
    }
    
    public boolean isDevRel() {
	return VersionMapper.isDevRel(release);
    }

    public boolean isConsRel() {
	return VersionMapper.isConsRel(release);
    }

    public boolean isPatchRel() {
	return VersionMapper.isPatchRel(release);
    }

    /**
     * Checks run cons, then patch, then dev, so a release matching several predicates gets the
     * first match; one matching none is "export".
     */
    public String relType() {
	if (isConsRel()) {
	    return "cons";
	} else if (isPatchRel()){
	    return "patch";
	} else if (isDevRel()) {
	    return "dev";
	} else {
	    return "export";
	}
    }

    /**
     * Strips at most one trailing suffix from the cons name, e.g. "X_REL" gives "X" and "X_TEST"
     * gives "X"; any other name is returned unchanged.
     */
    public String cycleName() {
	String s = getConsReleaseName();
	if (s.endsWith("_REL")) {
	    return s.substring(0, s.length() - 4);
	} else if (s.endsWith("_COR")) {
	    return s.substring(0, s.length() - 4);
	} else if (s.endsWith("_TEST")) {
	    return s.substring(0, s.length() - 5);
	} else {
	    return s;
	}
    }

    public boolean isDevCycle() {
	return cycleName().startsWith("cons");
    }

    public boolean isRelCycle() {
	return !isDevCycle();
    }

    /**
     * Null sorts before this (returns 1). Within one project, releases with the same dev base are
     * ranked dev or unknown 3, patch 1, cons 0, so dev versus cons gives 3-0=3 and the dev release
     * sorts last.
     */
    public int compareTo(Object o) {
	if (o != null) {
	    ReleaseName n = (ReleaseName)o;
	    int r = getProjectName().compareTo(n.getProjectName());
	    if (r == 0 && !getReleaseName().equals(n.getReleaseName())) {
		String md = getDevReleaseName();
		String od = n.getDevReleaseName();
		if (md.equals(od)) {
		    int ml = 3;
		    if (isDevRel()) {
			ml = 3;
		    } else if (isPatchRel()) {
			ml = 1;
		    } else if (isConsRel()) {
			ml = 0;
		    }
		    int ol = 3;
		    if (n.isDevRel()) {
			ol = 3;
		    } else if (n.isPatchRel()) {
			ol = 1;
		    } else if (n.isConsRel()) {
			ol = 0;
		    }			
		    r = (ml - ol);
		} else {
		    r = md.compareTo(od);
		}
	    }
	    return r;
	} else {
	    return 1;
	}
    }

    /**
     * Matches on both project and release, the same two fields hashCode combines, keeping equal
     * objects' hash codes equal.
     */
    public boolean equals(Object o) {
	if (o != null && o instanceof ReleaseName) {
	    ReleaseName n = (ReleaseName)o;
	    return n.project.equals(project) && n.release.equals(release);
	} else {
	    return false;
	}
    }

    public int hashCode() {
	return release.hashCode() + project.hashCode();
    }

    public String toString() {
	return new StringBuffer().append(project).append("/").append(release).toString();
    }

    /**
     * A null value or one that is not a structure yields null; otherwise the "project" and
     * "release" fields written by getData are read back.
     */
    public static ReleaseName parseData(AbstractData.Value v) {
	if (v == null) {
	    return null;

	} else if (v.isStructure()) {
	    AbstractData.Structure s = (AbstractData.Structure)v;
	    String project = DataMapper.parseString(s.getField(PROJECT));
	    String release = DataMapper.parseString(s.getField(RELEASE));
	    return new ReleaseName(project, release);
	    
	} else {
	    return null;
	}
    }

    public AbstractData.Value getData() {
	AbstractData.Structure s = new AbstractData.SimpleStructure();
	s.setField(PROJECT, DataMapper.getData(project));
	s.setField(RELEASE, DataMapper.getData(release));
	return s;
    }

}
