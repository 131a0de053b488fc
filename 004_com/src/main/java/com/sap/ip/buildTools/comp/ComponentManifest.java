package com.sap.ip.buildTools.comp;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

import org.apache.tools.ant.taskdefs.Manifest;
import org.apache.tools.ant.taskdefs.ManifestException;

/**
 * Reads and writes the fields of a jar manifest's sap-component section. When built from
 * Attributes, the setters also write each change into that same object, keeping it in step with
 * the fields.
 */
public class ComponentManifest extends ComponentConstants {

    private String project, subproject, version, type, subtype, component;
    private String provider = PROVIDER;
    private boolean apiforwarding = true;

    private HashSet flavors     = new HashSet();
    private HashSet explicitapis      = new HashSet();
    private HashSet includedapis      = new HashSet();

    private Attributes attr;
    
    public ComponentManifest() {}

    public ComponentManifest(Attributes attr) {
	this(attr, "");
    }

    public ComponentManifest(Attributes attr, String suffix) {
	setup(attr, suffix);
    }

    public void setProject(String project) {
	this.project = project.intern();
	if (attr != null) attr.putValue("project", project);
    }

    public void setSubProject(String subproject) {
	this.subproject = subproject.intern();
	if (attr != null) attr.putValue("subproject", subproject);
    }

    public void setVersion(String version) {
	this.version = version.intern();
	if (attr != null) attr.putValue("version", version);
    }

    public void setAPIForwarding(boolean apiforwarding) {
	this.apiforwarding = apiforwarding;
	if (attr != null) attr.putValue("apiforwarding", (apiforwarding==true) ? "true" : "false");
    }

    public void setType(String type) {
	this.type = type.intern();
	if (attr != null) attr.putValue("type", type);
    }

    public void setSubType(String subtype) {
	this.subtype = subtype.intern();
	if (attr != null) attr.putValue("sub-type", subtype);
    }

    public void setComponent(String component) {
	this.component = component.intern();
	if (attr != null) attr.putValue("component", component);
    }

    public void setProvider(String provider) {
	this.provider = provider.intern();
	if (attr != null) attr.putValue("provider", provider);
    }

    public void addFlavor(String flavor) {
	// The whole flavors attribute is rebuilt from the set, so adding a duplicate leaves it
	// unchanged.
	flavors.add(flavor.intern());
	if (attr != null) attr.putValue("flavors", flavorValue());
    }

    public void addExplicitAPI(APIId api) {
	// An API that is already included is not also recorded as explicit.
	if (!includedapis.contains(api)) {
	    explicitapis.add(api);
	    if (attr != null) attr.putValue("explicitapis", explicitAPIsValue());
	}
    }

    private void removeExplicitAPI(APIId api) {
	if (explicitapis.contains(api)) {
	    explicitapis.remove(api);
	    if (attr != null) attr.putValue("explicitapis", explicitAPIsValue());
	}
    }

    public void addIncludedAPI(APIId api) {
	includedapis.add(api);
	if (attr != null) attr.putValue("includedapis", includedAPIsValue());
	// Runs after the included set is stored, so an explicit entry for the same API is dropped and
	// its attribute rewritten. Together with addExplicitAPI, this keeps the two sets disjoint for
	// APIs added through these methods.
	removeExplicitAPI(api);
    }

    public String getProject() {
	return project;
    }

    public String getSubProject() {
	return subproject;
    }

    public String getVersion() {
	return version;
    }

    public boolean getAPIForwarding() {
	return apiforwarding;
    }

    public String getType() {
	return type;
    }

    public String getSubType() {
	return subtype;
    }

    public String getComponent() {
	return component;
    }

    public String getProvider() {
	return provider;
    }
    
    public Attributes getAttribues() {
	return attr;
    }

    public Iterator getFlavors() {
	return flavors.iterator();
    }

    public Iterator getExplicitAPIs() {
	return explicitapis.iterator();
    }

    public Iterator getIncludedAPIs() {
	return includedapis.iterator();
    }

    /**
     * The id uses only component, project and subproject; version and type do not affect it.
     */
    public APIId getAPIId() {
	APIId id = new APIId();
	id.setComponent(getComponent());
	id.setProject(getProject());
	id.setSubProject(getSubProject());
	id.generate();
	return id;
    }

    public void set(Manifest.Section attr) throws ManifestException {
	set(attr, "");
    }

    /**
     * Writes each field under the suffix followed by its key. Project, subproject and
     * apiforwarding are always passed; the others only when non-null or non-empty.
     */
    public void set(Manifest.Section attr, String suffix) throws ManifestException {
	addAttribute(attr, suffix+"project", getProject());
	addAttribute(attr, suffix+"subproject", getSubProject());
	if (getVersion() != null)
	    addAttribute(attr, suffix+"version", getVersion());
	if (getType() != null)
	    addAttribute(attr, suffix+"type", getType());
	if (getSubType() != null)
	    addAttribute(attr, suffix+"sub-type", getSubType());
	if (getProvider() != null)
	    addAttribute(attr, suffix+"provider", getProvider());
	if (getComponent() != null)
	    addAttribute(attr, suffix+"component", getComponent());

	addAttribute(attr, suffix+"apiforwarding", (getAPIForwarding() == true) ? "true" : "false");
	
	String f;
	f = flavorValue();
        if (f != null) {
	    addAttribute(attr, suffix+"flavors", f);
	}
	f = explicitAPIsValue();
        if (f != null) {
	    addAttribute(attr, suffix+"explicitapis", f);
	}
	f = includedAPIsValue();
        if (f != null) {
	    addAttribute(attr, suffix+"includedapis", f);
	}
    }
    
    protected String flavorValue() {
	return value(getFlavors());
    }

    protected String explicitAPIsValue() {
	return value(getExplicitAPIs());
    }

    protected String includedAPIsValue() {
	return value(getIncludedAPIs());
    }

    /**
     * Joins the entries with commas; for example, a set holding "x" and "y" gives "x,y" or "y,x",
     * since HashSet order is unspecified. An empty iterator gives null rather than "", so set()
     * leaves that attribute out.
     */
    public static String value(Iterator i) {
	if (i.hasNext()) {
	    StringBuffer sb = new StringBuffer();
	    while (i.hasNext()) {
		sb.append(i.next());
		if (i.hasNext()) sb.append(",");
	    }
	    return sb.toString();
	}
	return null;
    }

    public int hashCode() {
	// Sums the hashes of the fields equals compares; an absent field counts as 0.
	return (project!=null?project.hashCode():0) + (subproject!=null?subproject.hashCode():0) + (type!=null?type.hashCode():0) + (subtype!=null?subtype.hashCode():0) + (component!=null?component.hashCode():0) + (provider!=null?provider.hashCode():0);
    }
    
    public boolean equals(Object o) {
	if (o==null || !(o instanceof ComponentManifest)) return false;
	ComponentManifest other = (ComponentManifest)o;
	// Compares strings by reference, which works because every setter and setup intern these
	// values. Version, flavors, the API sets and apiforwarding take no part, as in hashCode.
	return (other.project == project && other.subproject == subproject && other.type == type && other.subtype == subtype && other.component == component && other.provider == provider);
    }

    public String toString() {
	StringBuffer sb = new StringBuffer();
	// Example: component "c", project "p", subproject "s", type "t" and subtype "u" give
	// "c/p/s(t/u)". A null component prints as "null".
	sb.append(getComponent());
	if (getProject() != null) {
	    sb.append("/");
	    sb.append(getProject());
	    if (getSubProject() != null) {
		sb.append("/");
		sb.append(getSubProject());
	    }
	}
	if (type != null) {
	    sb.append("(");
	    sb.append(type);
	    if (subtype != null) {
		sb.append("/");
		sb.append(subtype);
	    }
	    sb.append(")");
	}
	return sb.toString();
    }

    /** Copy all interesting attributes from the specified attribute object. */
    public void setup(Attributes attr) {
	setup(attr, "");
    }

    /** Copy all interesting attributes from the specified attribute object. */
    public void setup(Attributes attr, String suffix) {
	// The object is kept by reference, so later setter calls change it.
	this.attr = attr;
	String value = null;

	// Cleared even when attr is null, while the single-valued fields then keep their earlier
	// values.
	flavors.clear();
	explicitapis.clear();
	includedapis.clear();

	if (attr != null) {
	    project = unique(attr.getValue(suffix+"project"));
	    subproject = unique(attr.getValue(suffix+"subproject"));
	    version = unique(attr.getValue(suffix+"version"));

	    type = unique(attr.getValue(suffix+"type"));
	    subtype = unique(attr.getValue(suffix+"sub-type"));

	    component = unique(attr.getValue(suffix+"component"));
	    provider = unique(attr.getValue(suffix+"provider"));
	    addListEntries(flavors,attr.getValue(suffix+"flavors"), 
			   new Mapper() { public Object map(String s) { 
			       return s.intern(); }});
	    
	    Mapper apiMapper = new Mapper() { public Object map(String s) { 
		return new APIId(s); }};
	    addListEntries(explicitapis,attr.getValue(suffix+"explicitapis"),apiMapper);
	    addListEntries(includedapis,attr.getValue(suffix+"includedapis"),apiMapper);

	    value = attr.getValue(suffix+"apiforwarding");
	    // Only the exact string "false" turns forwarding off; an absent or any other value,
	    // "FALSE" included, leaves it on.
	    if (value != null && value.equals("false"))
		apiforwarding = false;
	    else
		apiforwarding = true;
	    
	}
    }


    private interface Mapper {
	Object map(String s);
    }

    /**
     * Splits on commas and trims each piece before mapping it. StringTokenizer skips empty pieces,
     * so "a,,b" adds two entries. Null adds nothing.
     */
    public static void addListEntries(HashSet s, String v, Mapper m) {
	if (v != null) {
	    StringTokenizer st = new StringTokenizer(v,",");
	    while (st.hasMoreTokens())
		s.add(m.map(st.nextToken().trim()));
	} 
    }

    /**
     * Interning lets equals compare field values with ==; null passes through unchanged.
     */
    public static String unique(String value) {
	if (value == null) return value;
	return value.intern();
    }

    public static String asString(String value) {
	return (value == null) ? "" : value;
    }

    /**
     * Extract, parse, and return the ComponentManifest of a jar file
     *
     * @param lib a <tt>File</tt> of the jar file to read
     * @return a <tt>ComponentManifest</tt> object, or null of not found
     * @see #getComponentManifest 
     */
    public static ComponentManifest parse(File lib) {
	return getComponentManifest(lib);
    }

    /**
     * Extract, parse, and return the ComponentManifest of a jar file
     *
     * @param lib a <tt>File</tt> of the jar file to read
     * @return a <tt>ComponentManifest</tt> object, or null of not found
     * @see #parse 
     */
    public static ComponentManifest getComponentManifest(File lib) {
	Attributes a = getAttributes(lib);
	if (a == null) return null;
	return getComponentManifest(a);
    }

    /**
     * Create a new ComponentManifest object from the specified attributes, from the sap-component section
     *
     * @param attr the <tt>Attributes</tt> object of the sap comp section
     * @return a <tt>ComponentManifest</tt> object
     */
    public static ComponentManifest parse(Attributes attr) {
	return getComponentManifest(attr);
    }

    /**
     * Create a new ComponentManifest object from the specified attributes, from the sap-component section
     *
     * @param attr the <tt>Attributes</tt> object of the sap comp section
     * @return a <tt>ComponentManifest</tt> object
     * @see #parse 
     */
    public static ComponentManifest getComponentManifest(Attributes a) {
	// Never returns null; the result stays attached to a, so its setters edit that section.
	return new ComponentManifest(a);
    }

    /**
     * Extract, parse, and return the sap-component attributes of a jar file
     *
     * @param lib a <tt>String</tt> of the jar file to read
     * @return an <tt>Attributes</tt> object, or null of not found
     */
    public static Attributes getAttributes(String lib) {
	return getAttributes(new File(lib));
    }	

    /**
     * Extract, parse, and return the sap-component attributes of a jar file
     *
     * @param lib a <tt>File</tt> of the jar file to read
     * @return an <tt>Attributes</tt> object, or null of not found
     */
    public static Attributes getAttributes(File lib) {
	// Any read failure is reported on stdout and turned into null rather than thrown.
	JarFile jar = null;
	try {
	    jar = new JarFile(lib);
	    java.util.jar.Manifest jmf = jar.getManifest();
	    return getAttributes(jmf, lib);
	} catch (IOException e) {
	    System.out.println("WARNING: cannot read jar or manifest for "+lib+": " + e);
	    return null;
	} finally {
	    if (jar != null) {
		try { jar.close(); } catch (IOException e) {}
	    }
	}
    }

    /**
     * Extract, parse, and return the sap-component attributes of a jar or Manifest file
     *
     * @param jmf a <tt>Manifest</tt> object from a jar file
     * @param f   a <tt>File</tt> for this jar file
     * @return an <tt>Attributes</tt> object, or null of not found
     */
    public static Attributes getAttributes(java.util.jar.Manifest jmf, File f) {
	// Get the sap-component section of the Manifest
	Attributes a = null;
	// A null manifest and a missing sap-component section both give null after a warning.
	if ( (jmf != null) && ((a = jmf.getAttributes("sap-component")) != null)) {
	    return a;
	}
	else {
	    System.out.println("WARNING: no sap component section found for "+f);
	    return a;
	}
    }
	
}
