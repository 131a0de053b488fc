/*
 * Ant task that merges properties into one destination file and writes it back with
 * Properties.store under the header comment. It starts from the existing contents when updating,
 * then adds the property/value attributes and nested property elements, then the contents of
 * nested property files. Unless overwrite is set, any key already present, whether from the file,
 * an earlier element or another file, fails the build.
 */
package com.ixnolor.technology.buildTools.anttasks;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.Property;

public class UpdateProperties extends Task {

	private boolean update = true;
	private boolean overwrite = false;
	private File file;
	private Properties properties = new Properties();
	/**
	 * Only paths are kept; the files are read in execute. HashSet order is unspecified, and with
	 * overwrite on it decides which file's value wins.
	 */
	private HashSet files = new HashSet(); // set of property files
	private String header = "Property File";
	private String value;
	private String property;

	public UpdateProperties() {
		super();
	}

	public void setFile(File f) {
		this.file = f;
	}

	/**
	 * Ant exposes this setter as the upadte attribute. False skips loading the existing file, so
	 * the file is rewritten from the merged properties alone.
	 */
	public void setUpadte(boolean m) {
		this.update = m;
	}

	public void setOverwrite(boolean m) {
		this.overwrite = m;
	}

	public void setHeader(String m) {
		this.header = m;
	}

	public void setProperty(String m) {
		this.property = m;
	}

	public void setValue(String m) {
		this.value = m;
	}

	public void addConfiguredProperty(Property p) {
		// The duplicate check reads overwrite as it stands when this element is added.
		if (!overwrite && properties.containsKey(p.getName()))
			throw new BuildException("property " + p.getName() + " already set");
		properties.setProperty(p.getName(), p.getValue());
	}

	public void addConfiguredProperties(PropertyFile f) {
		// A file listed twice fails at once, regardless of overwrite.
		if (files.contains(f.getFile()))
			throw new BuildException("property file " + f.getFile() + " already set");
		files.add(f.getFile());
	}

	public static class PropertyFile {
		private File file;
		public void setFile(File f) {
			this.file = f;
		}
		public File getFile() {
			return this.file;
		}
	}

	public void execute() throws BuildException {
		if (this.file == null)
			throw new BuildException("destination property file not specified", location);

		// property and value must be given together. This pair replaces any nested element of the
		// same name without the duplicate check.
		if (this.property != null) {
			if (this.value == null)
				throw new BuildException("property value not specified", location);
			properties.setProperty(this.property, this.value);
		}
		else if (this.value != null)
			throw new BuildException("property name not specified", location);

		System.out.println("overwrite mode is " + overwrite);
		Properties dest = new Properties();

		// load currently available property
		if (this.update && this.file.exists()) {
			try {
				InputStream is = null;
				is = new BufferedInputStream(new FileInputStream(this.file));
				try {
					dest.load(is);
				} finally {
					is.close();
				}
			} catch (IOException io) {
				throw new BuildException( "cannot read destination " +
					"property file " + this.file + ": " + io);
			}
		}

		// add explicitly set properties from global definition
		addProperties(this.properties, dest, "explicit");

		// merge property files
		for ( Iterator i=this.files.iterator() ; i.hasNext() ; ) {
			// Each file is loaded fully before merging, and writing happens only after the loop,
			// so a read error stops the task before the destination changes.
			File f = (File) i.next();
			Properties props = new Properties();
			try {
				InputStream is = null;
				is = new BufferedInputStream(new FileInputStream(f));
				try {
					props.load(is);
				} finally {
					is.close();
				}
			}
			catch (IOException io) {
				throw new BuildException(
					"property file " + f + ": " + io);
			}
			addProperties(props, dest, f.toString());
		}

		// write result file
		try {
			OutputStream os = new BufferedOutputStream(
				new FileOutputStream(this.file));
			try {
				// store escapes keys and values and adds the header and a date comment. Comments
				// and key order of the old file are not kept.
				dest.store(os, this.header);
			} finally {
				os.close();
			}

		} catch (IOException io) {
			throw new BuildException( "cannot write property file " +
				this.file + ": " + io);
		}
	}

	private void addProperties(Properties props, Properties dest, String msg)
	{
		// Example: with dest holding a=1, props holding a=2 and overwrite off, a call with msg
		// "explicit" throws "explicit: property a already set".
		System.out.println(dest + ": add " + props);
		for ( Enumeration e=props.propertyNames() ; e.hasMoreElements() ; ) {
			String p = (String) e.nextElement();
			if (!overwrite && dest.containsKey(p))
				throw new BuildException(msg + ": property " + p + " already set");
			dest.setProperty(p, props.getProperty(p));
		}
	}
}
