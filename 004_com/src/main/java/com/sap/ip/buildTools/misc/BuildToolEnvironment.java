/*
 * Installs or refreshes a named build environment below a root directory. It compares the head and
 * local versions a build-server client reports, synchronizes the workspace when an update is
 * needed, and unpacks the package zip over the environment directory, deleting anything the zip
 * does not list. A package may instead carry a reference file naming another environment, which is
 * then updated recursively from the same root. A static map of visited names stops reference
 * cycles. I/O and unzip failures in update surface as BuildEnvException, while errors from a
 * referenced environment's update are only logged.
 */
package com.sap.ip.buildTools.misc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class BuildToolEnvironment {
    
    /**
     * Both root and envdir are set only when the given root is an existing directory; root is made
     * absolute, and envdir is root/name.
     */
    private File root;
    private File envdir;
    private String name;
    /**
     * Source of the message handler and of the project version access used by update.
     */
    private Context ctx;
    
    //HashMap to detect buildenvironment reference cycles
    private static HashMap envHash = new HashMap();
    
    private final static String TEMP = "_temp";
    
    public static final String BUILDENV = "BuildEnv";
    public static final String BUILDENV_ZIP = "/gen/dbg/java/packaged/full/_buildenv/buildenv.zip";                    //zip file containing the buildenv structure
    /**
     * update copies the package's reference file here, at the top of envdir; its presence makes
     * every later updateRequired call force an update.
     */
    public static final String BUILDENV_REF_FILE = "buildenv.ref";          //reference file
    public static final String BUILDENV_REF = "/gen/dbg/java/packaged/full/buildenv.ref";      //reference file of buildenvironment content
    public static final String ENV_REF_PROP = "BuildEnvReference";                                                     //Referenced environment property
    
    /**
     * Expects the root directory as arg[0] and the environment name as arg[1].
     */
    public static void main(String arg[]){
        try{        
            BuildToolEnvironment bte = new BuildToolEnvironment(new File(arg[0]),arg[1]);
            bte.update();
        } catch (BuildEnvException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }    
    }

    public static class BuildEnvException extends Exception {
        BuildEnvException(String msg){
            super(msg);
        }
    }

    
    /**
     * Always throws, so callers can treat the call as the end of their path.
     */
    public static void throwException(String msg) throws BuildEnvException{
        BuildEnvException be = new BuildEnvException(msg);
        throw be;
    }
    
    public BuildToolEnvironment(File _root, String _name) throws BuildEnvException{
        this(Context.create(),_root,_name);
    }
    

    /**
     * Routes EvalBuildEnv.JaproOut logging to this context's message handler before anything else
     * is logged, so later messages from every method here use it.
     */
    public BuildToolEnvironment(Context _ctx, File _root,String _name) throws BuildEnvException {         
        name = _name;
        ctx = _ctx;
        
        MessageHandler msg = MessageHandler.get(ctx);
        EvalBuildEnv.JaproOut.setMessageHandler(msg);
        msg.Info("Build-Environment update");
        // A null root or name is rejected, but a root that is not a directory is accepted and
        // leaves root and envdir unset.
        if (_root == null || _name == null)
            throwException("internal Error");
        if (_root.getAbsoluteFile().isDirectory()){
            root = _root.getAbsoluteFile();
            envdir =  new File(root,name);
        }
    }
    
    /**
     * True when an earlier update stored a reference file in envdir.
     */
    private boolean isReference (){
        File refFile = new File(envdir,BUILDENV_REF_FILE);
        return refFile.isFile();
    }
    
    /**
     * Both versions are read before the reference check, and a reference environment always gets
     * an update regardless of version.
     */
    private boolean updateRequired(BuildServerClient bsc) throws IOException{
        String hv = bsc.getHeadVersion();
        String lv = bsc.getLocalVersion();
        if (isReference()){ //check reference file
            System.out.println("+++ ref found - update forced");
            return true;
        }
            
        
        if (hv == null) {
            EvalBuildEnv.JaproOut.error("buildenvironment " + name + " not centrally available");
            hv="0";
        } else {
            EvalBuildEnv.JaproOut.info("Available Version: "+hv);
        }
        
        if (lv == null) {
            EvalBuildEnv.JaproOut.info("Environment " + name + " not yet installed locally");
            lv = "0";
        } else {
            EvalBuildEnv.JaproOut.info("Installed Version of " + name + ": "+lv);
        }
        // Versions compare part by part at the dots; number parts of different length compare by
        // length, so "10" is newer than "9", other parts as strings. A missing version counts as
        // "0", and only a strictly newer head version triggers an update.
        String[] hp = hv.split("\\."), lp = lv.split("\\.");
        // Example: head "1.10" against local "1.9" gives d = 2 - 1 = 1 at the second part, so the
        // result is true.
        for (int k = 0; k < hp.length && k < lp.length; k++) {
            int d = (hp[k].length() != lp[k].length() && hp[k].matches("\\d+") && lp[k].matches("\\d+"))
                ? hp[k].length() - lp[k].length() : hp[k].compareTo(lp[k]);
            if (d != 0)
                return d > 0;
        }
        // Equal common parts decide by part count: "1.2.1" against "1.2" is newer, but "1.2"
        // against "1.2" is not.
        return hp.length > lp.length;
    }
    
    
    // check and update the buildenvironment
    public void update() throws BuildEnvException {
        
        // update runs in this order: compare versions, synchronize the workspace, follow a
        // reference if the package has one, then unpack the zip with orphan removal.
        BuildServerClient.Options opts = new BuildServerClient.Options();
        opts.vflag = true;
        
        VersionName vname = new VersionName(BUILDENV,name);
        ProjectVersionAccess pva = ProjectVersionAccess.getAccess(ctx, vname);

        DepotAccess.setDebug(true);
        Debug.setLevel(3);
                    
        BuildServerClient bsc = BuildServerClient.getClient(envdir,pva);
        
        try {
            if(updateRequired(bsc)) {
                
                            //register this environment for reference cycle detection
                            envHash.put(name, "buildenvironment");     
                                                       
                            File[] filesBefore = envdir.listFiles();
                                                        
                            EvalBuildEnv.JaproOut.info("Downloading " + name + " installation package - please wait ...");
                
                            //download and extract buildenvironment package
                            bsc.synchronizeWorkspace("...");
                            EvalBuildEnv.JaproOut.info("Installing " + name + " - please wait ...");
                            

                            // Both package paths start with a slash, but File(File, String) still
                            // resolves them below envdir.
                            File refFile = new File(envdir,BUILDENV_REF);
                            File zipFile = new File(envdir,BUILDENV_ZIP);

                            if (refFile.isFile()){  //this is a buildenvironment reference more like a link
                            
                                // Cycle check example: A references B, so A puts A then B; B's
                                // update finds a reference to A, which is already a key, and
                                // throws. A's catch around the nested update logs the message.
                                String refBuildEnv = getBuildEnvFromRefFile(refFile); 
                            
                                
                                //check for reference cycle
                                if (envHash.containsKey(refBuildEnv)){
                                    throwException("Cycle detected in Buildenvironment references");
                                } else {
                                    envHash.put(refBuildEnv, name);
                                }

                                // Keeping a copy at the top of envdir marks this environment as a
                                // reference for isReference.
                                copy(refFile, new File(envdir,BUILDENV_REF_FILE));

                                
                                EvalBuildEnv.JaproOut.info("Buildenvironment " + name + " has reference to " + refBuildEnv);
                                try {
                                    // The nested environment shares the root but gets a fresh
                                    // Context through the two-argument constructor.
                                    BuildToolEnvironment benv = new BuildToolEnvironment(root, refBuildEnv);
                                    benv.update();
                                } catch (BuildEnvException e) {
                                    EvalBuildEnv.JaproOut.error(e.getMessage());
                                }    
                            }
                            
                            // Unpacking cleans up, so files left from an older package that the
                            // zip no longer lists are deleted.
                            if (zipFile.isFile()){
                                unzipFile(zipFile, envdir, true);
                            }

                        EvalBuildEnv.JaproOut.info("Environment " + name + " updated successfully");
                        
                       
   
            } else {
                EvalBuildEnv.JaproOut.info("The installed Build Environment is up to date.");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throwException("Environment Update Failed: "+e.getMessage());
        }    
    }
    
    
    //extract environment name from referenced buildenv.ref file
    public static String getBuildEnvFromRefFile (File refFile){
        // The result is "" if the file cannot be read, and null if the file lacks the
        // BuildEnvReference property, since Properties.getProperty returns null for a missing key.
        String refEnv = "";        
        Properties refProps = new Properties();
        try {
            refProps.load(new FileInputStream(refFile));
            refEnv = refProps.getProperty(ENV_REF_PROP);
        } catch (FileNotFoundException e) {
            EvalBuildEnv.JaproOut.error("could not find " + refFile.getAbsolutePath());
            e.printStackTrace();
        } catch (IOException e) {
            EvalBuildEnv.JaproOut.error("error reading File " + refFile.getAbsolutePath());
            e.printStackTrace();
         }
         return refEnv;
    }


    
    /**
     * Deletes children depth first because File.delete cannot remove a directory that still holds
     * entries; a plain file is deleted directly.
     */
    private static void deleteDir(File dir){
        if (dir.isDirectory()){
            String[] children = dir.list();
            for (int i=0; i<children.length; i++){
                File dirToDelete = new File(dir,children[i]);
                deleteDir(dirToDelete);
            }
        }
        dir.delete();
    }    
    
    
    /**
     * Streams in 1024-byte chunks; errors are logged, not thrown, so update goes on even if the
     * copy fails.
     */
    private static void copy(File src, File dst){
        InputStream in;        
        try {
            in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            EvalBuildEnv.JaproOut.error("Error copying File " + src.getAbsolutePath() + " to " + dst.getAbsolutePath());
            e.printStackTrace();
        }

    }    
    
    
    
    /**
     * Unpacks without deleting files the zip does not list.
     */
    private static void unzipFile(File zip, File destination) throws BuildEnvException {
        unzipFile (zip, destination, false);
    }
    
    private static void unzipFile(File zip, File destination, boolean clean) throws BuildEnvException {
        HashSet zipEntries = new HashSet();
        File f = null;
        try {
            ZipInputStream  is = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)));
            String destPath = destination.getCanonicalPath();
            ZipEntry e;
            while((e = is.getNextEntry()) != null) {
                byte[] buffer = new byte[8000];
                //Avoid zip entry names with illegal separator chars:
                String vpath = e.getName().replace('/',java.io.File.separatorChar);
                // Directory entries end with a separator; stripping it makes "lib/" and the listed
                // name "lib" compare equal.
                if (vpath.endsWith(java.io.File.separator))
                    vpath = vpath.substring(0,vpath.length()-1);
                f = new File(destination,vpath);
                //reject entries that would be written outside the destination directory
                String entryPath = f.getCanonicalPath();
                if (!entryPath.equals(destPath) && !entryPath.startsWith(destPath + File.separator))
                    throw new IOException("illegal zip entry " + e.getName());
                zipEntries.add(vpath);
                // Records every ancestor directory too, so a directory with no entry of its own is
                // not deleted. Example: "a/b/c.txt" adds "a/b" then "a".
                for (int p = vpath.lastIndexOf(File.separatorChar); p > 0; p = vpath.lastIndexOf(File.separatorChar, p - 1))
                    zipEntries.add(vpath.substring(0, p));
                if(e.isDirectory()) {
                    f.mkdirs();                    
                }
                else {                    
                    // Zip entries need not list parent directories before their files, so parents
                    // are created here.
                    f.getParentFile().mkdirs();
                    BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(f));
                    int n;
                    while((n = is.read(buffer, 0, buffer.length)) > 0)
                        os.write(buffer, 0, n);
                    os.close();
                }
            }            
            is.close();
            
            if (clean){
                removeOrphans( destination, "", zipEntries);
            }    
        } catch(Exception io) {
            // The message names the last entry reached; f is still null when the zip cannot be
            // opened.
            throwException("error deflating " +f+": "+io);
        }
    }

    /**
     * relpath is the prefix of names below the original destination, ending in a separator at each
     * nested level, and empty at the top.
     */
    private static void removeOrphans(File destination, String relpath, Set zipEntries){
        
        String[] thefiles = destination.list();
        if (thefiles != null)
            for (int i=0;i<thefiles.length;i++){
                File theFile = new File(destination,thefiles[i]);
                // A name is kept only if the zip listed it or a path below it, so a directory
                // without its own entry is kept when it holds listed entries.
                if(zipEntries.contains(relpath + thefiles[i])==false ){
                    // A file named info.gen is kept at any depth even when the zip does not list
                    // it.
                    if (!(thefiles[i].equals("info.gen"))){
                        deleteDir(theFile);
                    }
                }else {
                    if (theFile.isDirectory()){
                        // Example: with the set holding "lib/x.jar" and "lib", a top-level "tmp"
                        // is deleted, "lib" is kept, and this call with relpath "lib/" deletes
                        // "lib/old.jar".
                        removeOrphans(theFile, relpath+thefiles[i]+File.separator, zipEntries);
                    }    
                }
                
            }
    }

}
