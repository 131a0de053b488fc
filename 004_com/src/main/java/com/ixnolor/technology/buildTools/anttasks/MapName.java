package com.ixnolor.technology.buildTools.anttasks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.Mapper;
import org.apache.tools.ant.util.FileNameMapper;
import org.apache.tools.ant.util.IdentityMapper;

/**
 * A task to set a property from a file name, calculated according
 * to the selected type and optionally passed through a mapper.
 **/
public class MapName extends Task
{
  protected String name;
  protected File file = null;
  protected Mapper mapper = null;
  protected String type = null;
  protected boolean absolute = false;
  protected boolean empty = false;
  protected HashSet suffixes = null;
  protected HashSet exceptions  = null;
  protected String filename;
  /**
   * The base of the setting.
   **/
  protected File base = null;
  /**
   * Set the name of the property to be set.
   **/
  public void setProperty (String name)
  {
    this.name = name;
  }
  /**
   * Set the file to be mapped.
   **/
  public void setFile (String file)
  {
    this.file = new File (file);
  }
  /**
   * Set the base for settings of type dir and owner level.
   **/
  public void setBase (File file)
  {
    this.base = file;
  }
  /**
   * Set whether the property shall be absolute.
   **/
  public void setAbsolute (boolean absolute)
  {
    this.absolute = absolute;
  }
  /**
   * Set whether an empty file is allowed in case of type content
   **/
  public void setEmpty (boolean empty)
  {
    this.empty = empty;
  }
  /**
   * Set the file name used in case of type rmsuf.
   **/
  public void setFilename (String name)
  {
    this.filename = name;
  }
  /**
   * Suffixes to be removed in case of rmsuf.
   **/
  public void setSuffix (String suf)
  {
    suffixes = addSuffixes (suffixes, suf);
  }
  /**
   * Suffixes not to be removed in case of rmsuf.
   **/
  public void setExceptSuffix (String suf)
  {
    exceptions =  addSuffixes (exceptions, suf);
  }
  /**
   * Worker routine to set many suffixes.
   **/
  protected HashSet addSuffixes (HashSet old, String suf)
  {
    // The list is comma separated and trimmed, and a leading dot is added when missing. Example:
    // "jar, .zip" gives ".jar" and ".zip". The set is created on the first token.
    for (StringTokenizer t = new StringTokenizer (suf, ",");
         t.hasMoreTokens();)
      {
        String s = t.nextToken().trim();
        if (old == null) old = new HashSet();
        if (!old.contains (s))
          {
            if (s.startsWith (".")) old.add (s);
            else old.add ("." + s);
          }
      }
    return old;
  }
  /**
   * Set the type of the result of the calculation.
   * @param type may only be base, dir, back, diff, rmsuf, content or plain.
   * plain results to owner level, base to file name, dir to the parent, 
   * back to a many dig ups to "base", diff to the relative path from
   * "base" to the file, rmsuf to the file name without suffix and
   * content to the string being read from the referenced file.
   **/
  public void setType (String type)
  {
    if (type.equals ("plain"))
      {
	type = null;
      }
    else if (type.equals ("dir") || type.equals ("base") || 
             type.equals ("back") || type.equals ("diff") ||
             type.equals ("rmsuf") ||
             type.equals ("content"))
      {
	this.type = type;
      }
    else throw new BuildException ("type may only be base, dir, back, diff, rmsuf, content or plain", location);
  }

  /**
   * Defines the mapper to map source to destination files.
   **/
  public Mapper createMapper() throws BuildException 
  {
    if (mapper != null) 
      {
	throw new BuildException("Cannot define more than one mapper",
				 location);
      }
    mapper = new Mapper(project);
    return mapper;
  }

  public void execute() throws BuildException
  {
    File file = this.file;
    FileNameMapper m;
    validateAttributes();
    Object implementation;
    if (mapper != null) 
      {
	implementation = mapper.getImplementation();
      }
    else 
      {
	implementation = new IdentityMapper();
      }
    String value;
    if (type == null) 
      {
	// Type plain resolves a relative file against base. An absolute file is kept as it is.
	if (base == null || file.isAbsolute())
	  {
	  }
	else 
	  {
	    file = new File (base, file.getPath());
	  }
	if (absolute) 
	  {
	    try
	      {
		// The canonical path also resolves "." and ".." components.
		value = file.getCanonicalPath();
	      }
	    catch (IOException io)
	      {
		throw new BuildException ("cannot map to absolute path: " + io.toString());
	      }
	  }
	else 
	  {
	    value = file.toString();
	  }
      }
    else 
      {
	if (type.equals ("back")) 
	  {
	    value = handleBack();
	  }
	else if (type.equals ("diff"))
	  {
	    value = handleDiff();
	  }
        else if (type.equals ("rmsuf"))
          {
            value = handleSuffix();
          }
	else if (type.equals ("content")) 
	  {
	    value = handleContent();
	  }
	else
	  {
	    if (base != null) 
	      {
		file = new File (base, file.getPath());
	      }
	    if (type.equals("base"))
	      {
		value = file.getName();
	      }
	    else
	      {
		if (absolute)
		  {
		    File parent = file.getParentFile();
		    value = (parent == null) ? null : parent.getAbsolutePath();
		  }
		else 
		  {
		    value = file.getParent();
		  }
	      }
	  }
      }
    /** the parent of a file without directory part is null **/
    if (value == null)
      {
	value = ".";
      }
    // A mapper may yield several names, and only the first is used. A null result keeps the
    // unmapped value.
    String mappings[] = ((FileNameMapper)implementation).mapFileName (value);
    if (mappings != null) 
      {
	value = mappings[0];
      }
    project.setProperty (name, value);
  }
  /**
   * Action for type content. Reads the file, gets rid of
   * comment and empty lines and returns the concatenated trimmed
   * lines, unless empty file is refused and file has no more than
   * comments or empty lines.
   * @return the concatenatation of lines.
   **/
  protected String handleContent ()
  {
    StringBuffer value = new StringBuffer();
    BufferedReader r = null;
    try
      {
	r = new BufferedReader (new FileReader (file));
	try
	  {
	    for (String line; (line = r.readLine()) != null;)
	      {
		line = line.trim();
		// Lines are trimmed first, so indented "#" lines are comments too. The kept lines are
		// joined with no separator: " a", "# x", "", "b " gives "ab".
		if (!line.startsWith ("#") && line.length() != 0)
		  {
		    value.append (line);
		  }
	      }
	  }
	finally 
	  {
	    r.close();
	  }
      }
    catch (IOException io)
      {
	throw new BuildException ("file " + file + ": " + io);
      }
    // Unless empty is set, at least one non-comment character is required.
    if (!(empty || value.length() != 0))
      {
	throw new BuildException ("file " + file + " is empty");
      }
    return value.toString ();
  }
  /**
   * Action for type rmsuf. Removes the last suffix. If suffixes
   * were defined, only one of them is removed; otherwise any suffix
   * is removed which is not one of the exception suffixes.
   **/
  protected String handleSuffix ()
  {
    String name = filename;
    // ix > 0 keeps names that start with their only dot, such as ".profile", unchanged.
    int ix = name.lastIndexOf ('.');
    if (ix > 0)
      {
        String suf = name.substring (ix);
        // A dot followed by a separator belongs to a directory name, so "/a.b/c" is returned
        // unchanged. Example otherwise: "x.tar.gz" gives "x.tar".
        if (suf.indexOf ('/') >= 0 || suf.indexOf ('\\') >= 0)
          {
          } // no action
        else if (suffixes != null)
          {
            if (suffixes.contains (suf))
              {
                name = name.substring (0, ix);
              }
          }
        else if (exceptions == null || !exceptions.contains (suf))
          {
            name = name.substring (0, ix);
          }
      }
    return name;
  }
  /**
   * Action for type back.
   **/
  protected String handleBack()
  {
    int count = 0;
    File file = this.file;
    if (base == null) 
      {
	// Without base, each name component counts one level up, "." counts none and ".." counts one
	// back. Example: "a/b/../c" gives 2, which yields "../..".
	while (file != null) 
	  {
	    String name = file.getName();
	    File parent = file.getParentFile();
	    file = parent;
	    if (name.equals(".")) 
	      {
	      } // do nothing 
	    else if (name.equals ("..")) 
	      {
		count--;
	      } 
	    else
	      {
		count++;
	      }
	  }
	if (count < 0) 
	  {
	    throw new BuildException ("not a sub directory");
	  }
      }
    else 
      {
	try
	  {
	    // With base, both are canonical and the levels from the file up to base are counted.
	    // Example: base /p and file "q/r" give 2, which yields "../..".
	    base = base.getCanonicalFile();
	    file = new File (base, file.getPath()).getCanonicalFile();
	    for (; !file.getPath().equals (base.getPath());) 
	      {
		file = file.getParentFile();
		if (file == null) 
		  {
		    throw new BuildException (this.file.getPath() + " is not a sub directory of " + base.getPath());
		  }
		else 
		  {
		    count++;
		  }
	      }
	  }
	catch (IOException io) 
	  {
	    throw new BuildException (io.toString());
	  }
      }
    String value = ".";
    for (; count > 0; count--)
      {
	value = value + "/..";
      }
    // A count of zero yields "."; otherwise the leading "./" is dropped.
    if (value.startsWith ("./"))
      {
	return value.substring (2);
      }
    else
      {
	return value;
      }
  }
  /**
   * Calculate difference downwards.
   **/
  protected String handleDiff()
  {
    File file = this.file;
    File base = this.base;
    File diff = new File (".");
    try
      {
	base = base.getCanonicalFile();
	file = file.getCanonicalFile();
	File parent = null;
	File down = null;
	// The loop climbs from base until an ancestor of the file is found. Each step up adds one ".."
	// to diff, and down collects the names below that ancestor.
	while (base != null) 
	  {
	    parent = file;
	    down = new File (".");
	    while (parent != null && !parent.equals (base))
	      {
		String name = parent.getName();
		parent = parent.getParentFile();
		if (parent == null ||
		    parent.getName().equals ("."))
		  {
		    parent = null;
		  }
		else
		  {
		    down = new File (new File (name), 
				     down.getPath());
		  }
	      }
	    if (parent != null)
	      {
		break;
	      }
	    else
	      {
		base = base.getParentFile();
		if (base == null || base.getName().equals ("."))
		  {
		    base = null;
		  }
		else
		  {
		    diff = new File (diff, "..");
		  }
	      }
	  }
	if (parent != null)
	  {
	    if (!down.getPath().equals ("."))
	      {
		diff = new File (diff, down.getParent());
	      }
	  }
	else
	  {
	    // This is reached only when no ancestor of base is also an ancestor of the file.
	    throw new BuildException ("no common parent for " + 
				      this.base + " and " +
				      this.file);
	  }
      }
    catch (IOException io) 
      {
	throw new BuildException (io.toString());
      }
    String value = diff.getPath();
    if (value.startsWith ("./"))
      {
	return value.substring (2);
      }
    else
      {
	return value;
      }
  }
  protected void validateAttributes()
    throws BuildException
  {
    if (name == null)
      {
	throw new BuildException ("name must be set");
      }
    // The file is optional only for rmsuf, where filename can stand in for it.
    if (file == null && (type == null || !type.equals ("rmsuf")))
      {
	throw new BuildException ("file must be set");
      }
    if (type != null) 
      {
	if (type.equals ("diff")) 
	  {
	    if (base == null) 
	      {
		throw new BuildException ("base must be set for type diff");
	      }
	    else if (!base.isDirectory())
	      {
		throw new BuildException ("base must be a directory");
	      }
	  }
        else if (type.equals ("rmsuf"))
          {
            if (filename == null && file != null)
              {
                // Falling back to file uses its absolute path, so the result keeps the directory
                // part.
                filename = file.getAbsolutePath();
              }
            if (filename == null)
              {
                throw new BuildException ("file or filename must be set for type rmsuf");
              }
          }
      }
  }
}
