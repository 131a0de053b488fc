/*
 * Ant task that extends Javac but runs source files through a PreProcessor instead of compiling
 * them. execute gathers the included files under each source root. scanDir keeps those whose
 * mapped output in the destination directory is missing or older than the source. Files whose
 * existing output is older than the newest definition or macro file are then added. Definitions
 * from the define attribute and files from the macro path are loaded into the shared PreProcessor
 * before any file is processed. Each selected file is written under the destination root, keeping
 * its relative path, with its extension replaced by the target suffix.
 */
package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ip.buildTools.misc.PreProcessor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.Javac;
import org.apache.tools.ant.types.Path;
import org.apache.tools.ant.util.GlobPatternMapper;
import org.apache.tools.ant.util.SourceFileScanner;

public class Japre extends Javac
{
	// Global variables specified in the build.xml file
	// ------------------------------------------------
	private Task task;
	private Path src;
	private Path srcdir;
	private File destDir;
	private File addsrc;
	private File srcDir;
	/**
	 * Files selected for preprocessing; scanDir appends to this array, and the upp branch of
	 * execute later replaces it with the contents of helpervector.
	 */
	protected File[] compileList = new File[0];
	private Path mcr;
	private Path macros;
	private String defs;
	protected String fromsuffix;
	protected String tosuffix;
	private boolean debug = false;
    private boolean strip = false;
	private boolean inTest = false;

	// Global variables for internal use in this task
	// ----------------------------------------------
	protected String[] options = new String[0];
	protected String[] targets = new String[0];


	/**
	 * Filled by handle_macro_file for every macro file in parseMacros, then handed to the
	 * PreProcessor through setMacroFiles.
	 */
	protected Vector macrovector = new Vector();
	/**
	 * Receives each parsed definition through handle_define_option, then is handed to the
	 * PreProcessor through setDefines.
	 */
	protected Properties definitions = new Properties();
	protected PreProcessor precomp = new PreProcessor();
	/**
	 * Starts as a copy of the out-of-date files in compileList; execute then adds sources whose
	 * existing output predates the newest definition or macro file.
	 */
	protected Vector helpervector = new Vector();
	/**
	 * Parallel to allroots: the relative file name at index k belongs to the source root stored at
	 * the same index there.
	 */
	protected Vector allfiles = new Vector();
	private Vector allroots = new Vector();
	protected File dest;
	/**
	 * Raw comma-separated entries of the define attribute, each either a path to definition files
	 * or a literal definition.
	 */
	protected Vector defvector = new Vector();
	protected int       logPrio = Project.MSG_VERBOSE;
	
	private double version = 2.0;

	public void setStrip(boolean strip) {
		this.strip = strip ;
	}
	
	public boolean getStrip() {
		return this.strip;
	}
	
	/**
	 * Repeated calls append to the same path instead of replacing it.
	 */
	public void setMacros(Path macroDir) {
		if (mcr == null) {
			mcr = macroDir;
		} else {
			mcr.append(macroDir);
		}
		return;
	}
	
	public Path getMacros() {
		return this.mcr;
	}
	
	/**
	 * Nested path element; each call adds a new sub-path to the macro path, creating the macro
	 * path on first use.
	 */
	public org.apache.tools.ant.types.Path createMcr() {
		if (mcr == null) {
			mcr = new Path(project);
		}
		return mcr.createPath();
	}
	
	public void setDefine(String defs) {
		this.defs = defs;
	}
	public String getDefine() {
		return defs;
	}
	
	public void setTosuffix(String tosuffix) {
		this.tosuffix = tosuffix;
	}
	public String getTosuffix() {
		return tosuffix;
	}

	public void setFromsuffix(String fromsuffix) {
		this.fromsuffix = fromsuffix;
	}
	public String getFromsuffix() {
		return fromsuffix;
	}

	public org.apache.tools.ant.types.Path createSrcdir() {
		if (src == null) {
			src = new Path(project);
		}
		return src.createPath();
	}

    //mkdirs of given directory path
    protected void makedir(File file) {
		// mkdirs also returns false when the directory already exists, so callers check exists()
		// before calling this.
		boolean result = file.mkdirs();
		if (!result) {
			String msg = "Directory " + file.getAbsolutePath() + " could not be created. \n Check File system";
			throw new BuildException(msg, this.location);
		} else {
			log("Creation of directory: " + file.getAbsolutePath());
		}
    }

	//creates the parentdir structure of the given file if it doesn't exist
	protected void mkparentdir (String filename) {
    	File outtempFile = new File(filename);
    	String outtempparentfile = outtempFile.getParent();
    	File outtempParentFile = new File(outtempparentfile);
    	if (!outtempParentFile.exists()) makedir(outtempParentFile);
    }

	// remove blank spaces in definitions
	protected String rmblank(String stringname) {
		// remove leading and trailing whitespaces
		stringname=stringname.trim();
		// remove whitespaces before and after '='
		if (stringname.indexOf("=") >= 1) {
			// After trim the first character is not whitespace, so this loop stops before index 0;
			// for "A  =1" it drops one blank per pass, giving "A=1".
			while (Character.isWhitespace(stringname.charAt(stringname.indexOf("=") - 1))) {
	  			stringname=stringname.substring(0,stringname.indexOf("=") - 1).concat(stringname.substring(stringname.indexOf("=")));
			}
		}
		// Runs only when at least two characters follow '='. With no '=', index -1 points at the
		// first character, which trim made non-blank, so the loop body is skipped.
		if (stringname.indexOf("=") <= stringname.length() - 3) {
			// For "A=  1" each pass removes the blank right after '=', giving "A=1"; the trimmed,
			// non-blank last character ends the loop.
			while (Character.isWhitespace(stringname.charAt(stringname.indexOf("=") + 1))) {
	  			stringname=stringname.substring(0,stringname.indexOf("=") + 1).concat(stringname.substring(stringname.indexOf("=") + 2));
			}
		}
		return stringname;
	}

	protected void scanDir(File srcDir, File destDir, String files[]) {
    	GlobPatternMapper m = new GlobPatternMapper();
    	m.setFrom(fromsuffix);
		m.setTo(tosuffix);
		SourceFileScanner sfs = new SourceFileScanner(this);
		// Keeps only the files whose target, mapped by the glob suffixes into destDir, is missing
		// or older than the source; "a/B.jpp" with "*.jpp" to "*.java" is checked against
		// destDir/a/B.java.
		File newFiles[] = sfs.restrictAsFiles(files, srcDir, destDir, m);
		if (newFiles.length > 0) {
			File newCompileList[] =
		  		new File[compileList.length + newFiles.length];
            System.arraycopy(compileList, 0, newCompileList, 0,
                       compileList.length);
			System.arraycopy(newFiles, 0, newCompileList,
                       compileList.length, newFiles.length);
			compileList = newCompileList;
		}
	}

	public File[] getFileList() {
		return compileList;
	}

	protected void parseDefinitions(String definstr) {
		int start=0, v=0;
		String substr = new String();
		String defins = new String();
		if (definstr != null){
			// Splits on commas: "X, Y=2," yields "X" and "Y=2". A trailing comma moves start to
			// the end of the string, so no empty entry is added.
			while (start < definstr.length() && start >=0) {
				v=definstr.indexOf(',',start);
				if (v  >= start) {
					substr=definstr.substring(start,v);
					substr=rmblank(substr);
					defvector.addElement(substr);
					start = v+1;
				}
				if (v == -1) {
					substr=rmblank(definstr.substring(start,definstr.length()));
					defvector.addElement(substr);
					start = -1;
				}
			}
			String[] allDefs = new String[defvector.size()];
			defvector.copyInto(allDefs);
			System.out.println(" ");
			log("Definitions to be used:");
			for (int defIndex = 0; defIndex < defvector.size(); defIndex++) {
				// Each entry is first tried as a path: a directory contributes all its included
				// files, a plain file contributes itself.
				File defpath = project.resolveFile(allDefs[defIndex]);
				if (defpath.exists()) {
					String[] deffiles;
					if (defpath.isDirectory()) {
						DirectoryScanner defpathds = getDirectoryScanner(defpath);
						deffiles = defpathds.getIncludedFiles();
						for (int fileIndex = 0; fileIndex < deffiles.length; fileIndex++) {
							deffiles[fileIndex] = defpath.getAbsolutePath() + File.separatorChar + deffiles[fileIndex];
						}
					} else {
						deffiles = new String[1];
						deffiles[0]= allDefs[defIndex];
					}
					
					for (int j = 0; j < deffiles.length; j++) {
						defins = new String();
						try {
							FileReader fileread = new FileReader(deffiles[j]);
							BufferedReader inbuf = new BufferedReader(fileread);
							String fileline;
							while ( (fileline = inbuf.readLine()) != null) {
								// Lines are joined without a separator, so definitions in a file
								// must be separated by commas, not only by line breaks.
								defins = defins+fileline;
							}
						} catch (FileNotFoundException e) {
							// A read error is only logged; whatever text was read so far is still
							// split and applied below.
							log("Definition file " + deffiles[j] + " not found: " + e);
						} catch (IOException ioe ) {
							log("Error in reading from definition file "+ deffiles[j] + ": " + ioe);
						}
						start = 0;
						while (start < defins.length() && start >=0) {
							v=defins.indexOf(',',start);
							if (v  >= start) {
								substr=defins.substring(start,v);
								substr=rmblank(substr);
								log(substr);
								precomp.handle_define_option(substr,definitions);
								start = v+1;
							}
							if (v == -1) {
								substr=rmblank(defins.substring(start,defins.length()));
								log(substr);
								precomp.handle_define_option(substr,definitions);
								start = -1;
							}
						}
					}
				} else {
					// An entry that names no existing file is taken as a literal definition, for
					// example "DEBUG=1".
					substr=rmblank(allDefs[defIndex]);
					log(substr);
					precomp.handle_define_option(substr,definitions);
				}
			}
		}
		// Called even when no define attribute is set, so the PreProcessor always receives the
		// Properties object, empty or not.
		precomp.setDefines(definitions);
	} // end parseDefinition

	protected void parseMacros(Path macro) {
	   if (macro != null) {
			System.out.println(" ");
	        log("Macro files to be used:");
			String[] macrolist = macro.list();
			// Every path element must exist; directories contribute each included file, and plain
			// files are passed as they are.
			for (int i=0; i < macrolist.length; i++) {
				File mcrDir = project.resolveFile(macrolist[i]);
				if (!mcrDir.exists()) {
					throw new BuildException("Macro file or directory \"" + mcrDir.getAbsolutePath() + "\" does not exist!", location);
				}
				if (mcrDir.isDirectory()) {
					DirectoryScanner macrods = getDirectoryScanner(mcrDir);
					String[] macrofiles = macrods.getIncludedFiles();
					for (int j = 0; j < macrofiles.length; j++) {
						log(mcrDir.getAbsolutePath() + File.separatorChar + macrofiles[j]);
						precomp.handle_macro_file(mcrDir.getAbsolutePath() + File.separatorChar + macrofiles[j],macrovector);
					}
				} else {
					log(mcrDir.getAbsolutePath());
					precomp.handle_macro_file(mcrDir.getAbsolutePath(),macrovector);
				}
			}
		}
		// Called even when no macro path is set, handing over the vector, which may be empty.
		precomp.setMacroFiles(macrovector);
	}

	/**
	 * Returns the newest lastModified among all files in the path, or 0 for a null path, and
	 * throws if any path element does not exist.
	 */
	protected long getMaxModtime(org.apache.tools.ant.types.Path pathobject) {
		long time = 0;
		File pathDir;
		if (pathobject != null) {
			String[] pathlist = pathobject.list();
			for (int i=0; i < pathlist.length; i++) {
				pathDir = project.resolveFile(pathlist[i]);
				if (!pathDir.exists()) {
					throw new BuildException("File or directory \"" + pathDir.getAbsolutePath() + "\" does not exist!", location);
				}
				if (pathDir.isDirectory()) {
					DirectoryScanner pathds = getDirectoryScanner(pathDir);
					String[] pathfiles = pathds.getIncludedFiles();
					for (int j = 0; j < pathfiles.length; j++) {
						// Keeps the larger of the running maximum and this file's time.
						time = ((time > new File(pathDir.getAbsolutePath() + File.separatorChar +pathfiles[j]).lastModified())?time:new File(pathDir.getAbsolutePath() + File.separatorChar +pathfiles[j]).lastModified());
					}
				} else {
					time = ((time>new File(pathDir.getAbsolutePath()).lastModified())?time:new File(pathDir.getAbsolutePath()).lastModified());
				}
			}
		}
		return time;
	}

	/**
	 * Unlike the Path variant, entries that are neither a directory nor a file are skipped, so
	 * literal definitions such as "DEBUG=1" add nothing to the time.
	 */
	protected long getMaxModtime(Vector vect) {
		long time = 0;
		File pathDir;
		if (vect != null) {
			String[] pathlist = new String[vect.size()];
			vect.copyInto(pathlist);
			for (int i=0; i < pathlist.length; i++) {
				pathDir = project.resolveFile(pathlist[i]);
				if (pathDir.isDirectory()) {
					DirectoryScanner pathds = getDirectoryScanner(pathDir);
					String[] pathfiles = pathds.getIncludedFiles();
					for (int j = 0; j < pathfiles.length; j++) {
						time = ((time > new File(pathDir.getAbsolutePath() + File.separatorChar +pathfiles[j]).lastModified())?time:new File(pathDir.getAbsolutePath() + File.separatorChar +pathfiles[j]).lastModified());
					}
				} else if (pathDir.isFile()) {
					time = ((time>new File(pathDir.getAbsolutePath()).lastModified())?time:new File(pathDir.getAbsolutePath()).lastModified());
				}
			}
		}
		return time;
	}

	/**
	 * Elements are compared by object identity (==), not by equals.
	 */
	protected boolean findElement(Object obj, Vector vec) {
		boolean find = false;
		for (int y = 0; y < vec.size(); y++) {
			if (obj == vec.elementAt(y))
				find = true;
		}
		return find;
	}

	public void execute() throws BuildException {
    	log("START of PREPROCESSOR");

		//First of all, get all SrcDirs
		src = this.getSrcdir();
		this.destDir = this.getDestdir();
		this.debug = this.getDebug();
        this.strip = this.getStrip();
		this.mcr = this.getMacros();
		this.defs = this.getDefine();
		// Computed before the srcdir checks, so a missing macro file or directory fails the build
		// here first.
		long maxMacroTime = getMaxModtime(mcr);
		String[] list = src != null ? src.list() : null;
		String outtempparentfile = new String();

		if (src == null) {
			throw new BuildException("Attribute 'srcdir' must be set!", location);
		}

		if (list.length == 0) {
			throw new BuildException("Attribute 'srcdir' must be set!", location);
		}

		if (destDir == null) {
		// default to the current directory
	    	destDir = new File("." + File.separatorChar);
		}

		if (!destDir.exists()) {
	  	// the destdir does not exist, create it
	  	makedir(destDir);
		}

		outtempparentfile = destDir.getAbsolutePath();
		// Drops the trailing separator and dot of a path such as "/work/." produced by the default
		// "./", giving "/work".
		outtempparentfile = outtempparentfile.charAt(outtempparentfile.length()-1) == '.'?outtempparentfile.substring(0, outtempparentfile.length()-2):outtempparentfile;

		System.out.println(" ");
	    log("Destination root directory:");
	    log(outtempparentfile);

        String preprocessor = project.getProperty("preprocessor");
		if( preprocessor == null || preprocessor != "cpp" )
                    preprocessor = "upp";
		
		// Only this branch defines definitions, macros and processing; the else branch just fixes
		// the suffixes, and execute ends after scanning.
		if (preprocessor == "upp") {
			fromsuffix = this.getFromsuffix();
			if (fromsuffix == null) {
				fromsuffix = "*";
			}
			// Prefixes '*' so the suffix works as a glob: ".jpp" becomes "*.jpp".
			if (fromsuffix.charAt(0) != '*') {
				fromsuffix = '*' + fromsuffix;
			}

			tosuffix = this.getTosuffix();
			if (tosuffix == null) {
				tosuffix = "*.java";
			}
			if (tosuffix.charAt(0) != '*') {
				tosuffix = '*' + tosuffix;
			}
		} else {
			fromsuffix = "*.jpp";
			tosuffix = "*.java";
		}

		resetFileLists();
		System.out.println(" ");
		log("Source root director" + (list.length == 1 ? "y":"ies") +":");

	    for (int i = 0; i < list.length; i++) {
			srcDir = project.resolveFile(list[i]);
			if (!srcDir.exists()) {
				throw new BuildException("Source root directory \"" + srcDir.getAbsolutePath() + "\" does not exist!", location);
			}

			DirectoryScanner ds = this.getDirectoryScanner(srcDir);
			String[] files = ds.getIncludedFiles();
			log(srcDir.getAbsolutePath());
			// destDir was defaulted above, so the srcDir fallback is not reached here.
			scanDir(srcDir, destDir != null ? destDir : srcDir, files);

			for (int i2 = 0; i2 < files.length ; i2++) {
				// Every included file is recorded, not only the out-of-date ones, so the
				// definition and macro check below sees all sources.
				allfiles.addElement(files[i2]);
				allroots.addElement(srcDir);
			}
	    } //"for (int i = 0; i < list.length; i++)"

		String[] allFiles = new String[allfiles.size()];
		allfiles.copyInto(allFiles);
		GlobPatternMapper mapper = new GlobPatternMapper();
		mapper.setFrom(fromsuffix);
		mapper.setTo(tosuffix);


//Start preprocessing...
//Parse, read and get the Definitions, first only from the File or the Directory
		if (preprocessor=="upp") {
			parseDefinitions(defs);
			parseMacros(mcr);
			long maxDefTime = getMaxModtime(defvector);
			// A target older than this time is stale even when its source has not changed.
			long maxDefMacroTime = Math.max(maxMacroTime,maxDefTime);
			for (int r = 0; r < compileList.length; r++) {
				helpervector.addElement(compileList[r]);
			}
			for (int k = 0; k < allFiles.length; k++) {
				// mapFileName returns null for names that do not match fromsuffix; such files are
				// skipped.
				targets = mapper.mapFileName(allFiles[k]);
				// allroots holds the root at the same index as the file in allFiles.
				addsrc = new File((File) allroots.elementAt(k), allFiles[k]);
				if (targets != null) {
					for (int targetIndex = 0; targetIndex < targets.length; targetIndex++ ) {
						File dest = new File(destDir, targets[targetIndex]);
						// lastModified() is 0 for a missing target; those sources were already
						// selected by scanDir.
						if (dest.lastModified() < maxDefMacroTime && dest.lastModified() != 0) {
							if (!findElement(addsrc,helpervector))
								helpervector.addElement(addsrc);
						}
					}
				}
			}

			//Again in Files from the vector helpervector, to use it afterwards
			File result[] = new File[helpervector.size()];
			// From here on, compileList holds both the out-of-date files and the files affected by
			// definitions or macros.
			helpervector.copyInto(result);
			this.compileList = result;

			String tempfile = new String();
			String outtempfile = new String();
			String tempfileshort = new String();
			// Initial values only; each iteration replaces them with streams for the current input
			// and output file.
			OutputStream otfp = System.out;
			InputStream tfp = System.in;
			// strip the leading '*' of the target suffix, if any
			int suffixOffset = tosuffix.charAt(0) == '*' ? 1 : 0;
			System.out.println(" ");
			log("Preprocessing ...");
			if (compileList.length==0) {
				System.out.println("    [japre] No files to be preprocessed. \n");
			}
			for (int i=0; i < compileList.length; i++) {
				tempfile = compileList[i].getAbsolutePath();
				if (tempfile != null) {
					try {
						tfp = new FileInputStream(tempfile);
					} catch (Exception e) {
						precomp.MainError("Cannot read input file '"+tempfile+"'");
					}
				} else {
					tempfile = "stdin";
				}
				// find the source root directory the file belongs to
				int k = 0;
				// Picks the first source root whose path shares a common prefix with the file, up
				// to the shorter length; if none matches, the last root is used.
				srcDir = project.resolveFile(list[k]);
				int min = Math.min(tempfile.length(),srcDir.getPath().length());
				while (tempfile.substring(0,min).compareTo(srcDir.getPath().substring(0,min)) != 0 && k < list.length-1)
				{
					k++;
					srcDir = project.resolveFile(list[k]);
					min = Math.min(tempfile.length(),srcDir.getPath().length());
				}
				srcDir = project.resolveFile(list[k]);
				// With root "/src" and file "/src/a/B.jpp", this yields "/a/B.jpp", which keeps
				// the leading separator for appending to the destination root.
				tempfileshort = tempfile.substring(srcDir.getPath().length());
				if (tempfileshort.lastIndexOf('.')>0) {
					// Replaces everything after the last '.' with the target suffix: "/a/B.jpp"
					// becomes "/a/B.java" under the destination root.
					outtempfile = outtempparentfile+tempfileshort.substring(0,tempfileshort.lastIndexOf('.'))+tosuffix.substring(suffixOffset,tosuffix.length());
				} else {
					outtempfile = outtempparentfile+tempfileshort+tosuffix.substring(suffixOffset,tosuffix.length());
				}
				// The output may sit in subdirectories that do not exist yet under the destination
				// root.
				mkparentdir(outtempfile);
				if (outtempfile != null) {
			    	try {
				  		otfp = new FileOutputStream(outtempfile);
					} catch (Exception e) {
				  		precomp.MainError("Cannot write to output file '"+outtempfile+"'");
					}
				}
				// Strip and debug flags from the task attributes are passed through to the
				// PreProcessor for each file.
				precomp.processInput(tempfile, tfp, otfp, strip, debug);
				log(tempfile +" --to--> "+ outtempfile);
			} //end "for (int i=0; i < compileList.length; i++)"

		} //end "if (preprocessor=="upp") {"
	}

}
