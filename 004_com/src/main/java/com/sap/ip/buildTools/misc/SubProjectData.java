/*
 * SubProjectData describes one subproject of a ProjectData: its name, an optional path, info and a
 * private flag, plus its imports keyed by label. Code in the same package builds it through the
 * constructors and the package-private setters and addImport. addImport also keeps an inverse
 * index from each purpose to the labels of the imports that declare it. Release, version and
 * project-name getters delegate to the owning ProjectData.
 */
package com.sap.ip.buildTools.misc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Represents subproject data.
 */
public
class SubProjectData {

	String       name;
    String       path;
    ProjectData  project;
    MessageContainer messages;
    ProjectInfo  info;
    boolean      isprivate;
    /**
     * Maps each import label to its SubProjectImport; a later import with the same label replaces
     * the earlier one.
     */
    HashMap      imports;
    /**
     * Maps a purpose name to the Set of import labels that carry that purpose.
     */
    HashMap      purposes;

	SubProjectData(String name,
				   ProjectData project)
	{
		this.name    = name;
		this.project = project;
        imports      = new HashMap();
        purposes     = new HashMap();
	}

	SubProjectData(String name,
				   String path,
				   ProjectData project)
	{
		this(name, project);
		this.path    = path;
    }

    /**
     * A null import is ignored. For an import parsed from "lib[build,test]", the label is "lib",
     * and the purposes map gains build -> {lib} and test -> {lib}, with each set created the first
     * time its purpose is seen.
     */
    void addImport(SubProjectImport imp) {
        if (imp != null) {
            String label = imp.getLabel();
            imports.put(label, imp);
            // handle implicit purposes
            for (Iterator i = imp.purposes(); i.hasNext();) {
                String p = (String)i.next();
                Set s = getPurpose(p);
                if (s == null) {
                    s = new HashSet();
                    purposes.put(p, s);
                }
                s.add(label);
            }
        }
    }

    void addImport(String label, String projectlabel, String subproject) {
        addImport(new SubProjectImport(label, projectlabel, subproject));
    }

    void addImport(String label, String subproject) {
        addImport(new SubProjectImport(label, subproject));
    }

    void setSubProjectInfo(ProjectInfo info) {
        this.info = info;
    }

    void setPrivate() {
        isprivate = true;
    }
    
	public String getName() {
		return name;
	}

	public ProjectData getProject() {
		return project;
	}

	public String getProjectName() {
		return project.getProjectName();
	}

	public String getReleaseName() {
		return project.getReleaseName();
	}

	public ReleaseName getRelease() {
		return project.getRelease();
	}

	public VersionName getVersion() {
		return project.getVersion();
	}

    public ProjectInfo getSubProjectInfo() {
        return info;
    }
    
    /**
     * Returns null for a purpose that no import has declared.
     */
    public Set getPurpose(String p) {
        return (Set)purposes.get(p);
    }
    
    public Iterator purposes() {
        return purposes.keySet().iterator();
    }

    public boolean hasWarning() {
        return messages.hasWarning();
    }

    public Iterator messages() {
        return messages.iterator();
    }
    
    public SubProjectImport getImport(String label) {
        return (SubProjectImport)imports.get(label);
    }
    
    public Iterator getImports() {
        return imports.keySet().iterator();
    }

    /**
     * Both constructors assign imports, so this check does not depend on how many imports were
     * added.
     */
    public boolean hasImports() {
        return imports != null;
    }
    
    /**
     * Only the three-argument constructor sets path, and only when its path argument is non-null.
     */
    public boolean isLogical() {
        return path != null;
    }

    public boolean isPrivate() {
        return isprivate;
    }
    
    /**
     * A subproject that has no path uses its name as its path.
     */
    public String getPath() {
        return isLogical() ? path : name;
    }

    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append("  subproject "+ name +"\n");
        if (hasImports()) {
            b.append("    imports:\n");
            for (Iterator i = getImports(); i.hasNext();) {
                SubProjectImport imp = getImport((String)i.next());
                b.append("      " + imp + "\n");
            }
        }
        return b.toString();
    }
    
}
