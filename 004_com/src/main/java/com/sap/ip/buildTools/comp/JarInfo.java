package com.sap.ip.buildTools.comp;

import java.io.File;
import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

import org.apache.tools.ant.taskdefs.Manifest;
import org.apache.tools.ant.taskdefs.ManifestException;

/**
 * Holds the identity fields of a jar's origin manifest section, optionally completed from its
 * sap-component section. Setters write through to the Attributes given to setup.
 */
public class JarInfo {
    /** The Attribute key for an APIId origin. */
    public static final String ORIGIN      = "origin";
    /** The Attribute key for an project. */
    public static final String PROJECT     = "project";
    /** The Attribute key for an release. */
    public static final String RELEASE     = "release";
    /** The Attribute key for an subproject. */
    public static final String SUBPROJECT  = "subproject";
    /** The Attribute key for an component. */
    public static final String COMPONENT   = "component";
    /** The Attribute key for an environment. */
    public static final String ENVIRONMENT = "environment";

    private String component, environment, project, subproject, release;

    private String file;

    private ComponentManifest sapcomp;
    
    private Attributes attr;

    public JarInfo() {}

    public JarInfo(Attributes attr) {
	setup(attr);
    }

    public void setProject(String project) {
	// Null is ignored, so an earlier value survives; stored values are interned so that equals can
	// compare them.
	if (project != null) {
	    this.project = project.intern();
	    if (attr != null) attr.putValue(PROJECT, project);
	}
    }

    public void setSubProject(String subproject) {
	if (subproject != null) {
	    this.subproject = subproject.intern();
	    if (attr != null) attr.putValue(SUBPROJECT, subproject);
	}
    }

    public void setRelease(String release) {
	if (release != null) {
	    this.release = release.intern();
	    if (attr != null) attr.putValue(RELEASE, release);
	}
    }

    public void setEnvironment(String environment) {
	if (environment != null) {
	    this.environment = environment.intern();
	    if (attr != null) attr.putValue(ENVIRONMENT, environment);
	}
    }

    public void setComponent(String component) {
	if (component != null) {
	    this.component = component.intern();
	    if (attr != null) attr.putValue(COMPONENT, component);
	}
    }

    public void setFile(File f) {
	setFile(f.getName());
    }

    public void setFile(String file) {
	this.file = unique(file);
    }

    public void setComponentManifest(ComponentManifest cm) {
	this.sapcomp = cm;

	// and copy over the identifying values the manifest provides
	if (cm != null) {
	    // Values the component manifest has replace those read from the origin section; values it
	    // lacks leave the earlier ones in place.
	    if (cm.getProject() != null) {
		setProject(cm.getProject());
	    }
	    if (cm.getSubProject() != null) {
		setSubProject(cm.getSubProject());
	    }
	    if (cm.getComponent() != null) {
		setComponent(cm.getComponent());
	    }
	}
    }

    public String getProject() {
	return project;
    }

    public String getSubProject() {
	return subproject;
    }

    public String getRelease() {
	return release;
    }

    public String getFile() {
	return file;
    }

    public String getEnvironment() {
	return environment;
    }

    public String getComponent() {
	return component;
    }

    public ComponentManifest getComponentManifest() {
	return sapcomp;
    }
    
    public APIId getAPIId() {
	APIId id = new APIId();
	id.setComponent(getComponent());
	id.setProject(getProject());
	id.setSubProject(getSubProject());
	// The file name only identifies the jar when there is no component manifest to name it.
	if (sapcomp == null) id.setFile(getFile());
	id.generate();
	return id;
    }

    /**
     * Only non-null fields are written, with no key prefix; the file name and the component
     * manifest are not written.
     */
    public void set(Manifest.Section attr) throws ManifestException {
	if (getProject() != null)
	    ComponentConstants.addAttribute(attr,PROJECT,getProject());
	if (getSubProject() != null)
	    ComponentConstants.addAttribute(attr,SUBPROJECT,getSubProject());
	if (getRelease() != null)
	    ComponentConstants.addAttribute(attr,RELEASE,getRelease());
	if (getEnvironment() != null)
	    ComponentConstants.addAttribute(attr,ENVIRONMENT,getEnvironment());
	if (getComponent() != null)
	    ComponentConstants.addAttribute(attr,COMPONENT,getComponent());
    }

    /**
     * Null fields count as 0; the file name is included, as it is in equals.
     */
    public int hashCode() {
	return ((getProject()!=null) ? getProject().hashCode() : 0) + 
	    ((getSubProject()!=null) ? getSubProject().hashCode() : 0) + 
	    ((getRelease()!=null) ? getRelease().hashCode() : 0) + 
	    ((getEnvironment()!=null) ? getEnvironment().hashCode() : 0) + 
	    ((getComponent()!=null) ? getComponent().hashCode() : 0) + 
	    ((getFile()!=null) ? getFile().hashCode() : 0);
    }

    public boolean equals(Object o) {
	if (o==null || !(o instanceof JarInfo)) return false;
	JarInfo other   = (JarInfo)o;
	// Compares strings by reference, relying on the interning done by the setters and setup.
	return (other.getProject()==getProject() && other.getSubProject()==getSubProject() && other.getRelease()==getRelease() && other.getFile()==getFile() && other.getComponent()==getComponent() && other.getEnvironment()==getEnvironment());
    }

    /** Copy all interesting attributes from the specified attribute object. */
    public void setup(Attributes attr) {
	this.attr = attr;
	String value = null;

	// Fields are not cleared when attr is null, so earlier values remain.
	if (attr != null) {
	    project = unique(attr.getValue(PROJECT));
	    subproject = unique(attr.getValue(SUBPROJECT));

	    release = unique(attr.getValue(RELEASE));

	    component = unique(attr.getValue(COMPONENT));
	    environment = unique(attr.getValue(ENVIRONMENT));
	}
    }

    /**
     * Interning lets equals compare these values with ==.
     */
    public static String unique(String value) {
	if (value == null) return value;
	return value.intern();
    }

    public static String asString(String value) {
	return (value == null) ? "" : value;
    }

    /**
     * Extract, parse, and return the JarInfo and ComponentManifest of a jar file
     *
     * @param lib a <tt>File</tt> of the jar file to read
     * @return a <tt>JarInfo</tt> object, or null of not found
     */
    public static JarInfo getJarInfo(File lib) {
	try {
	    JarInfo info = null;
	    JarFile jar = new JarFile(lib);
	    java.util.jar.Manifest jmf;
	    try {
		jmf = jar.getManifest();
	    } finally {
		jar.close();
	    }
            // A jar with no manifest at all gives null without a warning; each missing section
            // prints its own warning.
            if (jmf == null) return null;
	    Attributes a = getAttributes(jmf, lib); // origin section
	    if (a != null) info = getJarInfo(a,lib.getName());
	    if ((a = ComponentManifest.getAttributes(jmf, lib)) != null) { // sap-component
		ComponentManifest c = ComponentManifest.getComponentManifest(a);
		if (c != null) {
		    // A jar with only a sap-component section gets an empty JarInfo filled from the
		    // component manifest, and its file name stays null.
		    if (info == null) info = new JarInfo(null);
		    info.setComponentManifest(c);
		}
	    }
	    // Null when neither section exists.
	    return info;
	} catch (IOException e) {
	    System.out.println("WARNING: cannot read jar or manifest for "+lib+": " + e);
	    return null;
	}	
    }

    /**
     * Create a new JarInfo object from the specified attributes
     *
     * @param a         the <tt>Attributes</tt> object
     * @param filename  a <tt>String</tt>
     * @return a <tt>JarInfo</tt> object
     */
    public static JarInfo getJarInfo(Attributes a, String filename) {
	JarInfo i = new JarInfo(a);
	i.setFile(filename);
	return i;
    }

    /**
     * Extract, parse, and return the japro section of a jar file
     *
     * @param lib a <tt>File</tt> of the jar file to read
     * @return an <tt>Attributes</tt> object, or null of not found
     */
    public static Attributes getAttributes(File lib) {
	try {
	    JarFile jar = new JarFile(lib);
	    java.util.jar.Manifest jmf;
	    try {
		jmf = jar.getManifest();
	    } finally {
		jar.close();
	    }
	    return getAttributes(jmf, lib);
	} catch (IOException e) {
	    System.out.println("WARNING: cannot read jar or manifest for "+lib+": " + e);
	    return null;
	}	
    }

    /**
     * Extract, parse, and return the japro section of a Manifest object
     *
     * @param jmf a <tt>Manifest</tt> object from a jar file
     * @param f   a <tt>File</tt> for this jar file
     * @return an <tt>Attributes</tt> object, or null of not found
     */
    public static Attributes getAttributes(java.util.jar.Manifest jmf, File f) {
	// Get the japro origin section of the Manifest
	Attributes a = null;
	// Looks up the "origin" section; a null manifest or an absent section gives null after a
	// warning on stdout.
	if ((jmf == null) || ((a = jmf.getAttributes("origin")) == null)) {
	    System.out.println("WARNING: no japro origin section found for "+f);
	}
	return a;
    }
}
