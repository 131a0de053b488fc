package com.sap.ip.me.core;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Startup extends ClassLoader {

    private static final String ME_HOME_PLACEHOLDER = "%ME_HOME%";
	
	static PrintWriter out = null;
    
    // the loader class's parent loader
    ClassLoader parentLoader = null;

    // the root folder of the current instalation reachable by this loaders
    String rootfolder = "";

    // the list of mapping entries for all archives and class folders searched
    // by this loader, each along with its entries
    Vector folders = new Vector(20);
        
    // indicates if traces mentioning loader activity should be written or not
    protected static boolean DEBUG = false;
    
    // cached class object of this class, used to get the original class loader
    static Class startupClass;
    
    /**
     * A constructor initializing a class loader for the given root folder.
     */
    private Startup(ClassLoader originalCL, String rootfolder){
		
        if(DEBUG){
			out.println("Instantiate MERootClassLoader instance with parent = " + originalCL);
		}
		
		// remember the class loader that was loading this class, it will be used
        // to check for additional resource only when this loader cannot
        // resolve required resources 
        parentLoader = originalCL;	
		// remember the instalation folders path
		this.rootfolder = rootfolder;
		
		// collect the class path elements
        initialize();
        
	}
	
    /**
     * A method collecting information about all jar, zip, war files and 
     * extracted war files to be included into separate class path elements
     * of this ClassLoader.
     * 
     */ 
    private final void initialize(){
    	
    	// first get all zip files or folders as content of a txt file
        
    	String jarfilename = rootfolder + File.separator + "listOfJars.txt";
        File jarListFile = new File(jarfilename);
        
        StringTokenizer tokenizer = new StringTokenizer(readJarListFile(jarListFile), ";", false);
        StringBuffer adjustedJarFileContent = new StringBuffer(512);
        String path = null;
        MapEntry m = null;
        boolean containsPlaceholder = false;
        
        while(tokenizer.hasMoreTokens()){
        	path = tokenizer.nextToken();
        	// The placeholder is replaced only at the start of an entry, e.g.
        	// "%ME_HOME%/lib/a.jar" with rootfolder "/opt/me" becomes "/opt/me/lib/a.jar".
        	if (path.startsWith(Startup.ME_HOME_PLACEHOLDER)) {
        		// replace the placeholder by the root folder
        		path = rootfolder + path.substring(Startup.ME_HOME_PLACEHOLDER.length());
        		containsPlaceholder = true;
        	}
            // Every entry is kept for the rewritten list, including archives that fail to open
            // below.
            adjustedJarFileContent.append(path).append(';');
            System.out.println("Collect jar: "+path);
            try{
                // A path that cannot be opened as an archive is skipped; the remaining entries are
                // still collected.
                m = new MapEntry(new ZipFile(path));
                folders.addElement(m);
            } catch(IOException ioex){
                if(DEBUG){
                    out.println("Cannot add zip file " + path + 
                        " because of "
                        + ioex.getMessage());
                    ioex.printStackTrace(out);
                }
            }
        }
        // After the rewrite the list holds absolute paths, so later starts find no placeholder and
        // skip this write.
        if (containsPlaceholder) { // placeholders have been replaced, so write the file again with absolute paths
        	writeJarListFile(jarListFile, adjustedJarFileContent.toString());
        }
        
        // inspect the webapps folder beneath the MobileEngine installation 
        // folder to recognize web applications beeing part of the library
        // path 
        File webappsFolder = new File(rootfolder 
            + File.separator + "webapps");
        if(DEBUG){
            out.println("Webappsfolder = " + webappsFolder.getAbsolutePath()
                + " (" + (webappsFolder.isDirectory() ? "D" : "F") + ","
                + (webappsFolder.exists() ? "E" : "N") + ")");
        }
        if(webappsFolder != null && webappsFolder.exists() && webappsFolder.isDirectory()){
            // get a list of the WAR files present within the webapps folder
            String[] wars = webappsFolder.list(new WarFileFilter());
            if(DEBUG)
            	out.println("Found " + wars.length + " war files within the webapps folder");
            // for every war file found within this folder create a directory having name of the war file 
            // and extract the war file to there if a corresponding extracted folder does not exist yet
            String webappsFolderString = webappsFolder.getAbsolutePath();
            File f = null;
            String fullWarFilename = null;
            for(int i = 0; i < wars.length; i++){
            	// WarFileFilter guarantees a case-insensitive ".war" suffix, so cutting 4
            	// characters gives the folder name, e.g. "shop.war" -> "shop".
            	f = new File(webappsFolderString + File.separatorChar + wars[i].substring(0, wars[i].length() - 4));
            	fullWarFilename = webappsFolderString + File.separator + wars[i];
            	if(f.exists()){	// do NOT extract war file into an already existing folder
            		// information that we do not do it an possible reason why
            		out.println("Do NOT extract '" + fullWarFilename + "' because corresponding" +
            			" webapps folder already exists");
            	} else {
            		extractWarFile(webappsFolderString + File.separator + wars[i], f);
            	}
            }
            
            // This listing runs after extraction, so folders just created from war files are
            // picked up as web apps too.
            String[] apps = webappsFolder.list(new DirectoryFilter(webappsFolder));
            if(DEBUG)
            	out.println("Found " + apps.length + " webapps");
                        
            // for every web app within the webapps folder inspect the WEB-INF/lib folder for archive files
            for(int i = 0; i < apps.length; i++){
            	// collect information about the lib folder
            	File libfolder = new File(webappsFolder.getAbsolutePath() + File.separator + 
            		apps[i] + File.separator + "WEB-INF" + File.separator + "lib");
            	if(DEBUG){
            		out.println("libfolder = " + libfolder.getAbsolutePath() + " (" +
                        (libfolder.isDirectory() ? "D" : "F") + "," +
                        (libfolder.exists() ? "E" : "N") + ")");
            	}
            	
            	// collect information about the classes folder
            	File classesfolder = new File(webappsFolder.getAbsolutePath() + File.separator + 
            		apps[i] + File.separator + "WEB-INF" + File.separator + "classes");
            	if(DEBUG){
            		out.println("classesfolder = " + classesfolder.getAbsolutePath() + " (" +
                        (classesfolder.isDirectory() ? "D" : "F") + "," +
                        (classesfolder.exists() ? "E" : "N") + ")");
            	}
                
                // if there exists a classes folder, create a MapEntry instance for it
                if(classesfolder.exists() && classesfolder.isDirectory()){
                	m = new MapEntry(classesfolder);
                    folders.addElement(m);
                }
                
                // make archive files within the lib folder to resources of this loader
                if(libfolder.exists() && libfolder.isDirectory()){
                    // Only ".jar" files (any case) in WEB-INF/lib become class path entries; other
                    // archives there are ignored.
                    String[] archives = libfolder.list(new FileFilter(true));
                    for(int j = 0; j < archives.length; j++){
                    	try{
                    		m = new MapEntry(new ZipFile(libfolder.getAbsolutePath() + 
                                File.separator + archives[j]));
                    		folders.addElement(m);
                    	} catch(IOException ioex){
                    		if(DEBUG){
                    			out.println("Cannot add zip file " + archives[j] + " because of "
                                    + ioex.getMessage());
                            	ioex.printStackTrace(out);
                    		}
                    	}
                    }
                }
            }
        }
            	
    }
    
    /**
     * A method to extract a war file containing a complete web application to the folder in the file 
     * system where it is to be 'deployed' (= extracted)
     * 
     * @param warfile: the full path to a war file extracted, will be deleted by this method
     * @param targetDir: the absolute directory of the top-level folder where to extract the 
     * 	archive e.g. [...]/MobileEngine/webapps/MyBestApplication for the example 
     * 	'myBestApplication.war' located within [...]/MobileEngine/webapps folder after restart.
     */
    private final void extractWarFile(String warfile, File targetDir){
    	
    	if(warfile == null || targetDir == null || warfile.length() < 1){
    		// war file location is unknown or target folder is unknown
    		// so we cannot rely on that operation
    		
    		// log something up
    		out.println("Cannot extract war file '" + warfile + "' to folder '" 
                + targetDir.getAbsolutePath() + "'");
    		// do nothing and just return
    		return;
    	}
    	
    	out.println("Extract war file '" + warfile + "' to folder '" 
            + targetDir.getAbsolutePath() + "'");
    	
    	String targetFolder = targetDir.getAbsolutePath();
    	
    	BufferedInputStream bis = null;   
        BufferedOutputStream bos = null;
        ZipFile zipfile = null;
        
        boolean allright = true;
        
        File tempFile = null;
        File dir = null;
        
        int sz = 0;
        int ln = 0;
        int N = 512;    
        byte[] buf = new byte[N]; 
        
        // extract the archive
        File warFile = new File(warfile);
        try{
        	zipfile = new ZipFile(warFile);

            Enumeration enumeration = zipfile.entries();
            ZipEntry zipentry = null;
            while(enumeration.hasMoreElements()){
                zipentry = (ZipEntry)enumeration.nextElement();
                if(DEBUG)
                	out.println("Extracting "+ warfile +": Zip-Entry: '" + zipentry.getName() + "'");
                if(!zipentry.isDirectory()){
                	// Entry names always use '/', e.g. "WEB-INF/lib/a.jar" gives folder
                	// "WEB-INF/lib/" and name "a.jar"; a top-level entry has a null folder.
                	int lastSeperatorPos = zipentry.getName().lastIndexOf("/");
                	String folder = lastSeperatorPos >= 0 ? 
                		zipentry.getName().substring(0, lastSeperatorPos + 1) : null;
                	String name = lastSeperatorPos >= 0 ? 
                		zipentry.getName().substring(lastSeperatorPos + 1)
                		: zipentry.getName();
                	if(DEBUG)
                		out.println("Extracting " + warfile + ": Create file '" + 
                        	targetFolder + "' + '" + File.separatorChar + "' + '" 
                            + (folder != null ? folder.replace('/', File.separatorChar) : "") + "' + '" 
                            + name + "'");
                	tempFile = new File(targetFolder + File.separatorChar + (folder != null ? folder.replace('/', File.separatorChar) : "") 
                		+ name);
                	// Every file entry must resolve inside targetDir. Otherwise the whole
                	// extraction aborts through the IOException handler and the war file is kept.
                	if(!isInsideFolder(targetDir, tempFile)){
                		throw new IOException("Zip-Entry '" + zipentry.getName() 
                			+ "' lies outside of folder '" + targetFolder + "'");
                	}
	                // The parent folders are created here as well, since an archive need not
	                // contain directory entries for every path.
	                dir = new File(tempFile.getParent());
	                dir.mkdirs();
	                InputStream is = zipfile.getInputStream(zipentry);
	                bis = new BufferedInputStream(is);
	                FileOutputStream fos = new FileOutputStream(tempFile.getAbsolutePath());
	                bos = new BufferedOutputStream(fos);
	                // The copy is bounded by the size recorded in the entry, reading at most N
	                // bytes at a time.
	                sz = (int)zipentry.getSize();
	                while(sz > 0 && ((ln=bis.read(buf, 0, Math.min(N,sz)))!=-1)){
	                	bos.write(buf, 0, ln);
	                	sz -= ln;
	                }
	                // close used streams immediately if last input byte has been read
	                bos.close();
	                bis.close();
            	} else { // for directory entry in ZIP archive - handle the 
					     // tree structure automatically within this method
                	File currentdir = new File(targetFolder + File.separatorChar + zipentry.getName());
                	// Directory entries get the same containment check as file entries before any
                	// folder is created.
                	if(!isInsideFolder(targetDir, currentdir)){
                		throw new IOException("Zip-Entry '" + zipentry.getName() 
                			+ "' lies outside of folder '" + targetFolder + "'");
                	}
                	if(DEBUG)
                		out.println("Extracting " + warfile + ": Create dir '" + 
                			currentdir.getAbsolutePath() + "' - State: " + (currentdir.exists() ? "E" : "N"));
                	if(!currentdir.exists()){
                		currentdir.mkdirs();
                	}
            	}
            }
            
        } catch (IOException ioex){
        	allright = false;
        	out.println("Cannot extract war file '" + warfile + "'.");
        	ioex.printStackTrace(out);
        } finally {
        	// On a normal run the streams were already closed inside the loop. These closes cover
        	// the last entry when an exception interrupted it.
        	if(bos != null){
        		try {
        			bos.close();
        		} catch(Exception ex){
        			allright = false;
        			out.println("Cannot extract war file '" + warfile + "'.");
                	ex.printStackTrace(out);
        		}
        	}
        	if(bis != null){
        		try {
        			bis.close();
        		} catch(Exception ex){
        			allright = false;
        			out.println("Cannot extract war file '" + warfile + "'.");
                	ex.printStackTrace(out);
        		}
        	}
        	if(zipfile != null){
        		try {
        			zipfile.close();
        		} catch(Exception ex){
        			allright = false;
        			out.println("Cannot extract war file '" + warfile + "'.");
                	ex.printStackTrace(out);
        		}
        	}
        }
        
        // at last but not at least delete the war file ...
        if(allright){
	        out.println("Delete " + warfile + ": State: " + (warFile.delete() ? "deleted" : "cannot be deleted"));
        }
        
    }
    
    /**
     * Returns true if the given file is the given folder or lies beneath it.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
    	String folderPath = folder.getCanonicalPath();
    	String filePath = file.getCanonicalPath();
    	String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
    	// The trailing separator keeps a sibling such as "/me/webapps/shopx" from matching the
    	// folder "/me/webapps/shop". Canonical paths resolve ".." and links first, so an entry
    	// name like "../x" is judged by where it really lands.
    	return filePath.equals(folderPath) || filePath.startsWith(prefix);
    }
    
    /**
     * Deletes a file, or a directory together with all of its content. Returns true on success
     * or if no file is given, false if the file does not exist or cannot be deleted completely.
     */
    public static boolean deleteDirectoryRecursively(File dir){
		if(dir==null)
			return true;
		if(dir.isFile()){
			return dir.delete();
		} else {
			if(dir.exists()){
				String[] elements = dir.list();
				boolean result = true;
				// dir.list() can return null when the folder cannot be read. That case is treated
				// as an empty folder.
				int max = elements==null?0:elements.length;
				if(elements != null){
					for(int i = 0; i < max; i++){
						// Once one deletion fails, && skips the remaining siblings and the
						// directory itself, and false is returned.
						result = result && deleteDirectoryRecursively(new File(dir, elements[i]));
					}
				}
				result = result && dir.delete();
				return result;
			} else
				return false;
		}
    }
    
    /**
     * A main method used to initialize a new instance of this ClassLoader and
     * an instance of com.sap.ip.me.core.FrameworkInitializer using this 
     * class loader instance to load the class and resources.
     */
    public static void main(String[] args) {
    	    	
    	// extract me home dir form the arguments, and check for a 'trace ClassLoader Activities' parameter
    	String instBase = "";
    	boolean traceClassloader = false;
    	// Arguments are processed in order, so a later "-stop" cancels an earlier "-trace" and the
    	// reverse.
    	for(int i=0; i<args.length; i++) {
    		if (args[i].startsWith("-home:")) {
    			instBase = args[i].substring("-home:".length());
    		} else if (args[i].equalsIgnoreCase("-trace")) {
    			traceClassloader = true;
    		} else if (args[i].equalsIgnoreCase("-stop")) {
    			// '-stop' switches tracing off
    			traceClassloader = false; 
    			DEBUG = false;
    		}
    	}
    	// remove libs and classes of already deleted apps
    	CleanUpDeinstalledApplicationSources(instBase);
    	
        try{
        	// on java versions 1.2 to 1.5 put out a message and dynamically load 
        	// FrameworkInitializer from within the rootClassLoader
            final String javaVersion = System.getProperty("java.version");
            // Only on runtimes 1.2 to 1.5 is FrameworkInitializer loaded through this loader.
            // Other versions call it through the normal class path.
            if(javaVersion != null && 
                    (javaVersion.startsWith("1.2") || javaVersion.startsWith("1.3")
                        || javaVersion.startsWith("1.4") || javaVersion.startsWith("1.5"))){
            	System.out.println("Use the MobileEngine classloader");
            	
            	if (traceClassloader) {
            		// DEBUG is switched on only here, right before out is assigned, because all
            		// trace output goes through out. Until then out can still be null.
            		DEBUG = true;
            		// use mestart.log
            		File f = new File(instBase+File.separator+"mestart.log");
                    f.delete();
                    try{
                        // The log opens with autoflush, so trace lines reach the file even if the
                        // process ends abruptly. If it cannot be opened, output falls back to the
                        // console.
                        out = new PrintWriter(new FileOutputStream(f), true);
                    } catch(IOException ioex){
                        out = null;
                    }
            	}
            	
                if(out == null)
                    out = new PrintWriter(System.out);
                
                // The loader that loaded Startup becomes the parent, consulted after this loader's
                // own entries.
                Startup rootCl = new Startup(
                    (startupClass == null ? (startupClass = loadClassByName("com.sap.ip.me.core.Startup")) 
                        : startupClass).getClassLoader(), instBase);
                try{
                	// Loading FrameworkInitializer through rootCl makes the classes it references
                	// resolve through rootCl as well.
                	Class startup = rootCl.loadClass("com.sap.ip.me.core.FrameworkInitializer", true);
                	Method mainMethod = startup.getMethod("main", args.getClass());
                	// main is static, so the receiver argument is ignored. args is wrapped so the
                	// array is passed as the single String[] parameter.
                	mainMethod.invoke(mainMethod, new Object[]{args});
                } catch(Exception ex){
                	System.err.println("Cannot initialize dynamically: " + ex.getMessage());
                	ex.printStackTrace(System.err);
                	if(DEBUG){
                		out.println("Cannot initialize dynamically: " 
                            + ex.getMessage());
                	    ex.printStackTrace(out);
                	}
                }
            	
            } else { // otherwise call FrameworkInitializer directly but with the same arguments
            	System.out.println("Do not use the MobileEngine classloader");
            	FrameworkInitializer.main(args);
            }
            
        		
        } catch(Throwable t){
        	System.err.println("Exception within Startup.main" + t.getMessage());
        	t.printStackTrace(System.err);
        }
    }
    
    public Class loadClass( String name ) throws ClassNotFoundException 
    {
    	return loadClass(name, false);
    }
	
	public InputStream getResourceAsStream(String name){
		if(name == null)
			return null;
        // Map keys are relative names without a leading '/', so an absolute-style name is
        // shortened before lookup.
        if(name.startsWith("/"))
            name = name.substring(1);
        if(DEBUG){
            out.println("       MERootClassLoader.getResourceAsStream("+ name +")");
        }
        
        InputStream result = null;
        
        try{
        	MapEntry me = findMapEntry(name);
            if(me != null){
                if(DEBUG)
                    out.println("Found right class = " + name + 
                        ", within = " + me.getLocation());
                
                result = me.getInputstream(name);
            }
        } catch (Exception ex) {
            if(DEBUG){
                out.println("Exception while loading class " + name + 
                    ": " + ex.getMessage());
                ex.printStackTrace(out);
            }
        }
        
        // A miss here, or a failed stream, falls back to the parent loader.
        if(result == null){
        	if (parentLoader != null) {
        		result = parentLoader.getResourceAsStream(name);
        	}
        }
        
        return result;
	}

	/**
	 * Resources are looked up only through the parent here. Entries inside this loader's archives
	 * are reachable through getResourceAsStream only.
	 */
	public URL getResource(String name){
		if(DEBUG){
            out.println("       MERootClassLoader.getResource("+ name +")");
        }
		if (parentLoader != null) {
    		return parentLoader.getResource(name);
    	}
    	return null;
	}

    
    /**
     * Lookup is child-first: this loader's own archives and folders are searched before the parent
     * loader, and the system loader is asked last.
     */
    protected Class loadClass( String name, boolean resolve ) 
        throws ClassNotFoundException 
    {
        Class result = null;
        
        // check if the class is already loaded
        result = super.findLoadedClass( name );

        if(result != null)
        	return result;

        // Map keys always use '/' separators, e.g. "com.sap.X" -> "com/sap/X.class".
        String classname = name.replace('.', '/') + ".class";
        
        if(DEBUG)
            out.println("       MERootClassLoader.loadClass("+ name +", "+ resolve +")");
        
        try{
        	// findMapEntry returns the first match in folders, so the order entries were added
        	// decides which copy of a class wins. That order is the jar list file, then for each
        	// web app its WEB-INF/classes before its WEB-INF/lib jars.
        	MapEntry me = findMapEntry(classname);
            if(me != null){
                if(DEBUG)
                    out.println("Found right class = " + classname + 
                        ", within = " + me.getLocation());
                
                int size = me.getSize(classname);
                BufferedInputStream in = new BufferedInputStream(me.getInputstream(classname), size);
                byte[] classdef = new byte[size];
                
                int readBytes = 0;
                // A single read may return fewer bytes than asked for, so the loop continues until
                // size bytes have been read into classdef.
                for(int offset = 0; offset < size;
                    offset += readBytes){
                    readBytes = in.read(classdef, offset, classdef.length - offset);
                }
                
                result = super.defineClass(name, classdef, 0, size);
                in.close();
            }

        	if(result == null){
        		if(parentLoader != null){
        			result = parentLoader.loadClass( name );
        		}
        	}
        } catch (Exception ex) {
            if(DEBUG){
                out.println("Exception while loading class " + name + 
                    ": " + ex.getMessage());
                ex.printStackTrace(out);
            }
        }
        
        if(result == null){
        	result = super.findSystemClass(name);
        }
        
        if(result == null)
        	throw new ClassNotFoundException ("MERootClassLoader" +
        		" cannot load class " + name);
        
        return result;	
    }
    
    /**
     * Runs before any class path entries are collected, so folders of removed applications are
     * gone before initialize scans webapps.
     */
    private static void CleanUpDeinstalledApplicationSources(String instDir) {
    	
    	File f = new File(instDir + File.separator + "cleanuplist.txt");
    	String toBeDeleted = readJarListFile(f);
    	StringBuffer deletionFailed = new StringBuffer();
    	// Entries here are split by File.pathSeparator (';' on Windows, ':' elsewhere), unlike the
    	// ';'-separated jar list.
    	StringTokenizer tokenizer = new StringTokenizer(toBeDeleted, File.pathSeparator, false);
    	while (tokenizer.hasMoreTokens()) {
    		String path = tokenizer.nextToken();
    			System.out.print("Delete ");
    			System.out.println(path);
    			File fileToBeDeleted = new File(path);
    			if (fileToBeDeleted.exists()) {
    				boolean success = Startup.deleteDirectoryRecursively(new File(path));
    				if (!success) {
    						System.out.print("Deletion failed for: ");
    						System.out.println(path);
    						deletionFailed.append(path);
    						deletionFailed.append(File.pathSeparator);
    				}
    			}
    	}
    	// now write the files that were not deleted 
		FileWriter writer = null;
		try {
			writer = new FileWriter(f);
			writer.write(deletionFailed.toString());
		} catch (Exception e)  {
			System.out.println("saving of not deleted sources failed");
			e.printStackTrace();
		} finally {
			if (writer != null)
				try {
					writer.close();
				} catch (Exception e) {
					// nothing 
				}
		}
    	        
    }
    
    /**
     * All lines are joined without a separator, so list entries must be separated by the delimiter
     * itself and not by line breaks. A missing or unreadable file yields "", which produces no
     * tokens.
     */
    private static String readJarListFile (File f) {
    	
    	StringBuffer fileContent = new StringBuffer();
    	String encoding = "UTF8";
    	FileInputStream fis = null;
    	InputStreamReader isr = null;
		try {
			fis = new FileInputStream(f);
			int i = fis.read();
			int j = fis.read();
			fis.close();
			// A leading FF FE or FE FF byte order mark selects the "Unicode" charset, which reads
			// the mark to pick the byte order. Anything else is read as UTF-8.
			if ((i == 0xFF && j == 0xFE) || (i == 0xFE && j == 0xFF))
				encoding = "Unicode";
			isr = new InputStreamReader(new FileInputStream(f), encoding);
			BufferedReader in = new BufferedReader(isr);
			String s;
			while ((s = in.readLine()) != null) {
				fileContent.append(s);
			}
		} catch (IOException e) {
			if (DEBUG) {
				out.println("Exception while loading jar list file: "
						+ e.getMessage());
				e.printStackTrace(out);
			}
		} finally {
			if (fis != null)
				try {
					fis.close();
				} catch (Exception e) {
					; // nothing
				}
			if (isr != null)
				try {
					isr.close();
				} catch (Exception e) {
					; // nothing
				}
		}

		return fileContent.toString();
	}
    
	private static void writeJarListFile(File f, String content) {

		// Files are written as UTF-8 with no byte order mark, so a rewritten jar list is read back
		// as UTF-8.
		String encoding = "UTF8";
		OutputStreamWriter osw = null;
		try {
			osw = new OutputStreamWriter(
					new FileOutputStream(f), encoding);
			osw.write(content);
			osw.flush();
			osw.close();
			osw = null;
		} catch (IOException e) {
			if (DEBUG) {
				out.println("Exception while writing jar list file: "
						+ e.getMessage());
				e.printStackTrace(out);
			}
		} finally {
			if (osw != null)
				try {
					osw.close();
				} catch (Exception e) {
					; // nothing
				}
		}
	}
	
	/**
	 * Linear search in insertion order; the first entry containing the name is returned, and null
	 * if none does.
	 */
	private MapEntry findMapEntry(String filename){
		boolean found = false;
		Enumeration enumeration = folders.elements();
		MapEntry currentEntry = null;
		while(!found && enumeration.hasMoreElements()){
			currentEntry = (MapEntry)enumeration.nextElement();
			found = currentEntry.contains(filename);
		}
		return found ? currentEntry : null;
	}
    
    static Class loadClassByName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
    
    private static class WarFileFilter implements FilenameFilter {
    	public boolean accept(File dir, String name){
        	
        	boolean result = false;
        	if(Startup.DEBUG)
            	Startup.out.print("Check file: " + dir + " ... " + name + " ---> ");
        	
        	String n = name.toLowerCase();
        	
        	result = n.endsWith(".war");
        	
        	if(Startup.DEBUG)
            	Startup.out.println(result);
        	
        	return result;
        }
    }
    
    private static class FileFilter implements FilenameFilter {
    	
    	boolean onlyLibs = false;
    	
		FileFilter(boolean onlylibs){
			onlyLibs = onlylibs;
		}
		
		public boolean accept(File dir, String name){
        	
        	boolean result = false;
        	if(DEBUG)
            	Startup.out.print("Check file: " + dir + " ... " + name + " ---> ");
        	
        	if(onlyLibs){
        		String n = name.toLowerCase();
        		result = n.endsWith(".jar");
        	} else {
        		result = true;
        	}
        	
        	if(DEBUG)
            	out.println(result);
        	
        	return result;
        }
    }
    
    private static class DirectoryFilter implements FilenameFilter {
    	File rootDir = null;
    	DirectoryFilter(File rootDir){
    		this.rootDir = rootDir;
    	}
		public boolean accept(File dir, String name){
			if(rootDir == null)
				return false;
        	boolean result = false;
        	if(Startup.DEBUG)
            	Startup.out.print("Check if directory: " + dir + " ... " + name + " ---> ");
        	// only accept directories located directly within the root folder
        	if(!rootDir.equals(dir)){
        		result = false;
        	} else {
        		File f = new File(dir, name);
        		result = f.isDirectory();
        	}
        	if(Startup.DEBUG)
                Startup.out.println(result);
        	return result;
        }
    }
    
    /**
     * One class path element: either an archive or a classes folder. For an archive, entries maps
     * entry names to ZipEntry objects. For a folder, it maps '/'-separated relative names to
     * absolute file paths.
     */
    private static class MapEntry {
    	
    	private ZipFile zipFile = null;
    	private Hashtable entries = null;
    	private File classesfolder = null;
    	
    	public MapEntry(File classesfolder){
    		if(classesfolder != null && classesfolder.exists() && classesfolder.isDirectory()){
    			this.classesfolder = classesfolder;
    			collectFiles();
    		} else {
    			throw new RuntimeException("Cannot create MapEntry for " + classesfolder);
    		}
    	}
    	
    	public MapEntry(ZipFile zipfile){
    		if(zipfile == null)
    			throw new RuntimeException("Cannot create MapEntry for " + zipfile);
    		this.zipFile = zipfile;
    		collectZipEntries();
    	}
    	
    	/**
    	 * If both were set, the folder path would win; each constructor sets only one.
    	 */
    	public String getLocation(){
    		String result = "";
    		if(zipFile != null)
    			result = zipFile.getName();
    		if(classesfolder != null){
    			result = classesfolder.getAbsolutePath();
    		}
    		return result;
    	}
    	
    	public InputStream getInputstream(String file){
    		if(file == null)
    			return null;
    		file = file.replace('\\', '/');
    		InputStream result = null;
    		try{
    			if(zipFile != null){
    				ZipEntry e = zipFile.getEntry(file);
    				result = zipFile.getInputStream(e);
    			} else {
    				// For a folder entry, only files collected at construction are found; files
    				// added later are not seen.
    				String entryname = (String)entries.get(file);
    				if(entryname != null)
    					result = new FileInputStream(entryname);
    			}
    		} catch(Exception ex){
    			if(DEBUG){
    				out.println("Exception while MapEntry.getInputstream: " + ex.getMessage());
    				ex.printStackTrace(out);
    			}
    		}
    		return result;
    	}
    	
    	public int getSize(String file){
    		if(file == null)
    			return -1;
    		file = file.replace('\\', '/');
    		int result = -1;
    		if(zipFile != null){
    			ZipEntry entry = zipFile.getEntry(file);
    			if(entry != null){
    				result = (int)entry.getSize();
    			}
    		} else {
    			// Callers ask for a size only after contains() succeeded, so the map lookup yields
    			// a path.
    			File f = new File( (String)entries.get(file) );
    			result = (int)f.length();
    		}
    		return result;
    	}
    	
    	public boolean contains(String filename){
    		filename = filename.replace('\\', '/');
    		return entries.containsKey(filename);
    	}
    	    	
    	void collectZipEntries(){
    		if(DEBUG){
                out.println("Collect files for zip: " + zipFile.getName());
            }

            Enumeration enumeration = zipFile.entries();
            ZipEntry entry = null;
            entries = new Hashtable(50);
            while(enumeration.hasMoreElements()){
                entry = (ZipEntry)enumeration.nextElement();
                if(DEBUG){
                    out.println("    + add: " + entry.getName());
                }
                
                entries.put(entry.getName(), entry);
            }
    	}
    	
    	void collectFiles(){
    		if(DEBUG){
                out.println("Collect files within: " + classesfolder.getAbsolutePath());
            }

            entries = new Hashtable(50);
            // The base ends with a separator, so relative names carry no leading one, e.g. base
            // "/w/WEB-INF/classes/" and file "/w/WEB-INF/classes/a/B.class" give "a/B.class".
            collectDirectory(classesfolder, 
            	classesfolder.getAbsolutePath() + File.separator);
    	}
    	
    	private void collectDirectory(File dir, String base){
    		if(dir == null || !(dir.exists()))
    			return;
    		if(dir.isDirectory()){
    			String[] content = dir.list();
    			File f = null;
    			for(int i=0;i<content.length;i++){
    				f = new File(dir.getAbsolutePath() + File.separator + content[i]);
    				collectDirectory(f, base);
    			}
    		} else {
    			String relativeFilename = dir.getAbsolutePath();
    			if(relativeFilename.startsWith(base)){
    				relativeFilename = relativeFilename.substring(base.length());
    			}
    			// Keys are stored with '/' so they match class and resource names on every
    			// platform.
    			relativeFilename = relativeFilename.replace('\\', '/');
    			if(DEBUG){
                    out.println("    + add File: " + relativeFilename + " (= " + dir.getAbsolutePath() + ")");
                }
                entries.put(relativeFilename, dir.getAbsolutePath());
    			
    		}
    	}
    	
    	
    }
}
