/*
 * Sets a project property to the path of the first file that passes a condition tree, taken from
 * nested file and filelist entries in declaration order. When nothing passes, it can optionally
 * fail the build. And, Or and Not combine nested conditions, while the leaf conditions test
 * existence, emptiness or file type. execute first calls validateAttributes, which requires a
 * property name and at least one entry and defaults the condition to Exists.
 */
package com.ixnolor.technology.buildTools.anttasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileList;

/**
 * Selects the first file from a list of files matching certain
 * conditions.
 */
public class Selection extends Task {
    /**
     * Test applied to each candidate file; none of the shown implementations use the project
     * argument.
     */
    public interface Condition {
	public boolean check(Project p, File f);
    }

    /** where the result is stored */
    protected String name;

    /** do we require a file to be selected */
    protected boolean required;

    /** what condition to use (defaults to exists) */
    protected Condition condition;

    public static class Exists implements Condition {
	public boolean check(Project p, File f) {
	    return f.exists();
	}
    }

    public static class Empty implements Condition {
	public boolean check(Project p, File f) {
	    // A missing file does not count as empty: it yields false rather than a zero length.
	    return f.exists() && f.length() == 0;
	}
    }

    public static class Type implements Condition {
        protected String type; // "dir" or "file"

        public void setType(String type) {
            this.type = type;
        }

	/**
	 * The type is read only for existing files, so an unrecognized identifier fails the build only
	 * once an existing file reaches this check.
	 */
	public boolean check(Project p, File f) {
	    if (!f.exists()) {
		return false;
	    }
	    if (type.equals("dir")) {
		return f.isDirectory();
	    } else if (type.equals("file")) {
                return f.isFile();
	    } else {
                throw new BuildException("illegal file type identifier '"+type+"'");
	    }
	}
    }

    /**
     * Keeps nested conditions in the order Ant adds them; subclasses evaluate them in that order
     * and decide how to combine the results.
     */
    public static abstract class ConditionBase implements Condition {
	protected ArrayList list = new ArrayList();

	public int size() {
	    return list.size();
	}

	public Iterator iterator() {
	    return list.iterator();
	}

	public void addNot(Not n) {
	    list.add(n);
	}

	public void addAnd(And n) {
	    list.add(n);
	}

	public void addOr(Or n) {
	    list.add(n);
	}

	public void addExists(Exists n) {
	    list.add(n);
	}

	public void addEmpty(Empty n) {
	    list.add(n);
	}

	public void addType(Type n) {
	    list.add(n);
	}
    }

    public static class And extends ConditionBase {
	public boolean check(Project p, File f) {
	    // An And with no children is a build error rather than vacuously true.
	    if (size() == 0) {
		throw new BuildException("and requires a nested condition");
	    }
	    for (Iterator i = iterator(); i.hasNext(); ) {
		Condition c = (Condition) i.next();
		// Stops at the first false, so later conditions are not evaluated.
		if (!c.check(p, f)) {
		    return false;
		}
	    }
	    return true;
	}
    }

    public static class Or extends ConditionBase {
	public boolean check(Project p, File f) {
	    if (size() == 0) {
		throw new BuildException("or requires a nested condition");
	    }
	    for (Iterator i = iterator(); i.hasNext(); ) {
		Condition c = (Condition) i.next();
		// Stops at the first true; the result is false only if every child fails.
		if (c.check(p, f)) {
		    return true;
		}
	    }
	    return false;
	}
    }

    public static class Not extends ConditionBase {
	public boolean check(Project p, File f) {
	    if (size() == 0) {
		throw new BuildException("not requires a nested condition");
	    }
	    // Because size is checked, the loop below runs exactly once and inverts that single child.
	    if (size() > 1) {
		throw new BuildException("not allows only one nested condition");
	    }
	    for (Iterator i = iterator(); i.hasNext(); ) {
		Condition c = (Condition) i.next();
		if (c.check(p, f)) {
		    return false;
		}
	    }
	    return true;
	}
    }

    interface Access {
	File[] getFileObjects(Project p);
    }

    public static class FileListEntry extends FileList implements Access {
	public File[] getFileObjects(Project p) {
	    // Resolves each name against the list's directory; for example, dir conf with names a.xml
	    // and b.xml gives conf/a.xml and conf/b.xml.
	    String[] names = getFiles(p);
	    File[] files = new File[names.length];
	    File dir = getDir(p);
	    for (int i = 0; i < names.length; i++) {
		files[i] = new File(dir, names[i]);
	    }
	    return files;
	}
    }

    public static class FileEntry implements Access {
	File[] files;
        /**
         * Each call replaces the previous file, so an entry always holds one file.
         */
        public void setName(File file) {
            files = new File[1];
            files[0] = file;
        }
	public File[] getFileObjects(Project p) {
	    return files;
	}
    }

    /**
     * Entry order decides which match wins, because execute scans the entries front to back.
     */
    protected ArrayList list = new ArrayList();

    public void setProperty(String name) {
	this.name = name;
    }

    public void setRequired(boolean required) {
	this.required = required;
    }

    public Access createFileList() {
	Access e = new FileListEntry();
	list.add(e);
	return e;
    }

    public Access createFile() {
	Access e = new FileEntry();
	list.add(e);
	return e;
    }

    public Condition createCondition() {
	if (condition != null) {
	    throw new BuildException("only one condition allowed");
	}
	// The single nested condition element is an And, so every condition placed inside it must
	// hold.
	condition = new And();
	return condition;
    }

    public void execute() throws BuildException {
	validateAttributes();
	for (Iterator i = list.iterator(); i.hasNext(); ) {
	    Access a = (Access) i.next();
	    File[] files = a.getFileObjects(project);
	    for (int j = 0; j < files.length; j++) {
		// Null files are skipped rather than passed to the condition.
		if (files[j] != null) {
		    if (condition.check(project, files[j])) {
			project.setProperty(name, files[j].getPath());
			// The first match ends the task; later files are never checked.
			return;
		    }
		}
	    }
	}
	// When required is false and nothing matches, the property is left unset.
	if (required) {
	    throw new BuildException("none of the files meets the requirements");
	}
    }

    protected void validateAttributes() throws BuildException {
	if (name == null) {
	    throw new BuildException("property must be set");
	}

	if (list.size() == 0) {
	    throw new BuildException("filelist must be set");
	}

	if (condition == null) {
	    // Without a nested condition, the first existing file is selected.
	    condition = new Exists();
	}

    }
}
