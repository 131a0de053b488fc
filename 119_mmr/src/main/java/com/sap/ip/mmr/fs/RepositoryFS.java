/*
 * Gives the repository access to the file system and to class-path resources: reading and writing
 * text as UTF-8 strings or raw bytes, creating and deleting directory trees, listing files,
 * loading and storing properties, and looking up resource bundles. Each resource lookup gets a
 * class loader from ClassLoaderFactory for the stored repository server plus the caller's
 * connection, so different connections may see different class paths. Text writes go through
 * writeFileContent and writeString, which create missing parent directories with createDirsOfPath
 * before opening the file. Most failures are logged to the repository category with message texts
 * and reported as null, false or -1 rather than thrown. The only shared mutable state is the
 * resource bundle cache, an unsynchronized HashMap filled by getResourceBundle.
 */
package com.sap.ip.mmr.fs;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.FileContent;
import com.sap.ip.mmr.foundation.JavaSource;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Implementation of the file system connection. <br>It provides basic access
 * like writeFileContents and readFileContent. <br> The contents of the files
 * can be read and written using Strings Objects beneath the transfer of content
 * (all transfer for the content is done within one Java object !). If necessary
 * the caller itself can buffer the content. The content of very big files can be
 * potentially hold in the main memory using this service interface.
 * 
 */
public class RepositoryFS implements IRepositoryFS
{
    /**
     * Debug level used for output of read operations.
     */
    protected static final int debugLevelRead = 1;

    /**
     * Debug level used for output of write operations.
     */
    protected static final int debugLevelWrite = 2;

    /**
     * Cache of bundles already loaded by getResourceBundle, keyed by id plus language and optional
     * country, for example "msgs_de_CH"; entries are never removed and the map is not
     * synchronized.
     */
    private Map resBundles;

    /**
     * Combined with each caller's connection to ask ClassLoaderFactory for the class loader that
     * the getResource methods search.
     */
    private IRepositoryServer repositoryServer;

    /**
     * Logging location passed to the errorT calls in this class, including those made from the
     * static helpers.
     */
    private static final Location location = Utilities.getUtilities().getLocation(RepositoryFS.class);
    /**
     * Create a new RepositoryFS.
     * 
     * @param repositoryServer the server used to obtain the class loader for resources
     */
    public RepositoryFS(IRepositoryServer repositoryServer) 
    {
        this.repositoryServer = repositoryServer;
        // Starts empty with room for ten bundles and grows as getResourceBundle adds new keys.
        resBundles = new HashMap(10);
    }

    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#createDirectory(java.lang.String)
     */
    public boolean createDirectory(String path_)
    {
        String method = "";
        // replace all backslashes by forward slashes
        path_ = path_.replace('\\','/');
        boolean res = true;
        File f = new File(path_);
        // An existing plain file at the path is an error, not a success, because no directory can
        // be created there.
        if (f.exists())
        {
            if (false == f.isDirectory())
            {
                Repository.getCategory().errorT(location,"",MMRResourceAccessor.getInstance().getMessageText("2050"), new Object[] { path_ });
                res = false;
            }
        }
        else
        {
            // Parents are created first by recursion on the prefix before the last slash; for
            // "a/b/c" this creates "a", then "a/b", then "a/b/c". The n > 0 test stops at a
            // leading slash, so "/a" never recurses on an empty string.
            int n = path_.lastIndexOf('/');
            //create parent folders if necessary
            if (n > 0)
            {
                res = createDirectory(path_.substring(0, n));
            }
            // A failed mkdir is still accepted when the directory exists afterwards, which covers
            // another thread or process creating it between the exists check and this call; a
            // failed parent skips mkdir and passes false up.
            if (res && !f.mkdir() && !f.isDirectory())
            {
                Repository.getCategory().errorT(location,"",MMRResourceAccessor.getInstance().getMessageText("2051"), new Object[] { path_ });
                res = false;
            }
        }
        return res;
    }
    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#deleteDirectory(java.lang.String)
     */
    public boolean deleteDirectory(String path)
    {
        // The content, subdirectories included, goes first because File.delete only removes empty
        // directories; the directory itself is removed only when every entry went. For a plain
        // file, content deletion does nothing and returns true, and the file itself is deleted.
        boolean res = deleteDirectoryContent(path, false);
        if (res)
        {
            File f = new File(path);
            res = f.delete();
        }
        return res;
    }

    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#deleteDirectoryContent(java.lang.String, boolean)
     */
    public boolean deleteDirectoryContent(String path, boolean filesOnly)
    {
        boolean flag = true;
        File fileDir = new File(path);
        // A missing path or a plain file leaves this method with true and nothing deleted.
        if(fileDir.isDirectory())
        {
            File files[] = fileDir.listFiles(); 
            if(files != null)
            {
                for(int i = 0; i < files.length; i++)
                {
                    // Keeps going after a failed entry so that as many entries as possible are
                    // removed; any failure turns the result false.
                    if(!deleteDirectoryContentRec(files[i], filesOnly))
                    {
                        flag = false;
                    }
                }
            }
        }
        return flag;
    }
    /**
     * Remove all files and directories within the given directory.
     * @param file the directory to delete
     * @param filesOnly true for removing files only, false for removing diretories as well
     */
    protected boolean deleteDirectoryContentRec(File file, boolean filesOnly)
    {
        String method = "deleteDirectoryContentRec(File file, boolean filesOnly)";
        boolean flag = true;
        // Directories are emptied before they are deleted; with filesOnly the directory tree stays
        // in place and only files are removed.
        if(file.isDirectory())
        {
            File files[] = file.listFiles();
            if(files != null)
            {
                for(int i = 0; i < files.length; i++)
                {
                    // The results of nested calls are not used here; each nested failure is logged
                    // by its own call, and flag reports only this entry.
                    deleteDirectoryContentRec(files[i], filesOnly);
                }
            }
            if((!filesOnly)&&(!file.delete()))
            {
                Repository.getCategory().errorT(location,"deleteDirectoryContentRec(File file, boolean filesOnly)",MMRResourceAccessor.getInstance().getMessageText("2052"), new Object[] { file.getAbsolutePath() });
                flag = false;
            } 
        }
        else if(!file.delete())
        {
            Repository.getCategory().errorT(location,"deleteDirectoryContentRec(File file, boolean filesOnly)",MMRResourceAccessor.getInstance().getMessageText("2053"), new Object[] { file.getAbsolutePath() });
            flag = false;
        }
        return flag;
    }
 
    

    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#getResourceAsString(java.lang.String, boolean, com.sap.ip.mmr.IConnection)
     */
    public String getResourceAsString(String resourceName, boolean noMessages, IConnection connection)
    {
        String method = "getResourceAsString(String resourceName,boolean noMessages)";
        // The class loader depends on both the repository server and this connection, so the same
        // resource name can resolve differently per connection.
        ClassLoader cl = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(repositoryServer,connection);
        InputStream is = cl.getResourceAsStream(resourceName);
        // A missing resource yields null while an empty resource yields an empty string, so
        // callers can tell the two apart.
        if ( null == is )
        {
            if(!noMessages)
            {
                Repository.getCategory().errorT(location,"getResourceAsString(String resourceName,boolean noMessages)",MMRResourceAccessor.getInstance().getMessageText("2054"), new Object[] { resourceName });
            }
            return null;
        }

        // Bytes are collected in memory in 1024-byte chunks until read returns 0 or -1, then
        // decoded with the platform default charset by toString.
        ByteArrayOutputStream b = new ByteArrayOutputStream(10000);
        try
        {
            int count = 0;
            byte[] bytes = new byte[1024];
            do
            {
                count = is.read(bytes, 0, 1024);
                if (count > 0)
                {
                    b.write(bytes, 0, count);
                }
            }
            while (count > 0);

            is.close();
        }
        catch(IOException e)
        {
            // On a read error the bytes gathered so far are still returned as a string, not null.
            if(!noMessages)
            {
                Repository.getCategory().errorT(location,"getResourceAsString(String resourceName,boolean noMessages)",e.toString());
            }
        }
        return b.toString();
    }

    public long getResourceLastChanged(String resourceName, IConnection connection)
    {
        String method = "getResourceLastChanged(String resourceName)";
        // Stays -1 when the resource is not found, when the jar cannot be opened or has no such
        // entry, and when a plain file path does not exist.
        long lastChanged = -1;
        ClassLoader cl = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(repositoryServer,connection);
        URL url = cl.getResource(resourceName);
        if(url == null)
        {
            return -1;
        }
        // For a resource inside a jar the URL path looks like "file:/x/lib.jar!/a/b.txt": the part
        // before '!' gives the jar "/x/lib.jar" once "file:" is dropped, and sep + 2 skips "!/" to
        // give the entry name "a/b.txt".
        String filePath = url.getPath();
        int sep = filePath.indexOf('!');
        if(sep > 0) //we have a resource inside a jar
        {
            filePath = filePath.substring(0,sep);
            if(filePath.indexOf("file:") == 0)
            {
                filePath = filePath.substring("file:".length());
            }
            JarFile jf = null;
            try
            {
                jf = new JarFile(filePath);
                if ( null != jf )
                {
                    String entryName = url.getPath().substring(sep+2);
                    // Jar entry names use forward slashes, so any backslashes are normalized
                    // before the lookup.
                    entryName = entryName.replace('\\','/');
                    JarEntry je = jf.getJarEntry(entryName);
                    if ( null != je)
                    {
                        // getTime gives the entry's stored modification time in milliseconds since
                        // the epoch, or -1 when the archive records none.
                        lastChanged = je.getTime();
                    }
                }
            }
            catch(IOException e)
            {
                Repository.category.errorT(location,e.toString());
            }
            finally
            {
                // The jar is closed in finally so the file handle is released whether or not the
                // entry was found.
                try
                {
                    if ( jf != null )
                        jf.close();
                }
                catch(IOException e)
                {
                    Repository.getCategory().errorT(location,"getResourceLastChanged(String resourceName)",e.toString());
                }
            }
        }
        else
        {
            // Without '!' the URL path is used directly as a file path; lastModified gives
            // milliseconds since the epoch.
            File fsource = new File(filePath);
            if(fsource.exists())
            {
                lastChanged = fsource.lastModified();
            }
        }
        return lastChanged;
    }

    /**
     * Return resource file of some package as Stream
     * @param resourceName with structure /ressource.txt or /<packages>/*.* 
     * @param noMessages flag if messages were written to category should be suppressed
     * @return InputStream (already buffered) if exists or null if not
     */
    public InputStream getResourceAsStream(String resourceName, boolean noMessages, IConnection connection)
    {
    	// A null name returns null before any class loader is requested, and nothing is logged for
    	// it.
    	if ( resourceName == null)
    		return null;
        String method = "getResourceAsStream(String resourceName,boolean noMessages)";
        InputStream is = null;
        ClassLoader cl = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(repositoryServer,connection);
        is = cl.getResourceAsStream(resourceName);
        
        if ( is == null)
        {
            if(!noMessages)
            {
                Repository.getCategory().errorT(location,"getResourceAsStream(String resourceName,boolean noMessages)",MMRResourceAccessor.getInstance().getMessageText("2055"), new Object[] { resourceName });
            }
            return null;
        }

        //surround original inputStream with a buffered stream.
        BufferedInputStream bis = new BufferedInputStream(is); 
        // The caller owns the returned stream and must close it.
        return bis;
    }

    /**
     * Return resource object of some package as Object (resource object must be a serialized object otherwise)
     * this may be quite convenient for application classes because all these objects have to be defined and serialized
     * only one time for a class definition
     * @param resourceName with structure /ressource.txt or /<packages>/*.* 
     * @param noMessages flag if messages were written to category should be suppressed
     * @return the deserialized object if the resource exists or null if not
     */
    public Object getResourceAsSerializedObject(String resourceName, boolean noMessages, IConnection connection)
    {
        String method = "getResourceAsSerializedObject(String resourceName,boolean noMessages)";    
        Object o  = null;
        ClassLoader cl = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(repositoryServer,connection);
        // A missing resource, a missing class and a read error all lead to null here, so the
        // result alone does not tell them apart.
        InputStream is = cl.getResourceAsStream(resourceName);
        if (is == null) {
            if(!noMessages)
            {
                Repository.getCategory().errorT(location,"getResourceAsSerializedObject(String resourceName,boolean noMessages)",MMRResourceAccessor.getInstance().getMessageText("2055"), new Object[] { resourceName });
            }
            return o;
        }
        try
        {
            //surround original inputStream with a buffered stream.
            BufferedInputStream bis = new BufferedInputStream(is); 
            // The resource must hold Java serialization data; only its first object is read and
            // returned.
            ObjectInputStream ostream = new ObjectInputStream(bis);
            try
            {
                o = ostream.readObject();
            }
            catch (ClassNotFoundException e)
            {
                // A missing class is logged even when noMessages is true, and null is returned.
                Repository.getCategory().errorT(location,"getResourceAsSerializedObject(String resourceName,boolean noMessages)",MMRResourceAccessor.getInstance().getMessageText("2055"), new Object[] { resourceName });
                return null;
            }
            is.close();
        } catch (IOException e) {
            // An I/O error while reading or closing is logged whatever noMessages says; o is still
            // null unless readObject had already succeeded.
            Repository.getCategory().errorT(location,"getResourceAsSerializedObject(String resourceName,boolean noMessages)",e.toString());
        }
        return o;
    }


    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#getFilenames(java.lang.String, java.lang.String, boolean)
     */
    public List getFilenames
    (
            String path, 
            String filter, 
            boolean includeSubdirectories
    )
    {
        // A path that is not an existing directory yields an empty list, never null.
        ArrayList fnames = new ArrayList(100);
        File dir = new File(path);
        if(dir != null && dir.isDirectory())
        {
            getFilenames(fnames,dir,filter,includeSubdirectories);
        }
        return fnames;
        
    }

    /**
     * Get all filenames of directory. Iterate recursively through all subdirectories.
     * @param fnames the list which collects the absolute paths of the files
     * @param directory all files in this directory are added to the given List
     * @param includeSubdirectories iff true include also subdirectories
     */
    protected void getFilenames
    (
            List fnames,
            File directory, 
            String filter, 
            boolean includeSubdirectories
    )
    {
        File files[] = directory.listFiles();
        if(files != null)
        {
            for(int i = 0; i < files.length; i++)
            {
                // Directories are only descended into, never added themselves.
                if(files[i].isDirectory())
                {
                    if(includeSubdirectories)
                    {
                        getFilenames(fnames,files[i],filter,includeSubdirectories);
                    }
                }
                else
                {
                    String fname = files[i].getName();
                    boolean flagAdd = true;
                    // The filter is a plain substring test on the file name, not on the path and
                    // not a wildcard: ".xml" keeps "a.xml" and also "a.xml.bak"; a null filter
                    // keeps every file.
                    if(filter != null)
                    {
                        if(fname.indexOf(filter) < 0)
                        {
                            flagAdd = false;
                        }
                    }
                    if(flagAdd)
                    {
                        // Entries are absolute paths in listFiles order, which the File API leaves
                        // unspecified.
                        fnames.add(files[i].getAbsolutePath());
                    }
                }
            }
        }
    }

    public boolean writeJavaSource(String directory, JavaSource javaSource)
    {
        boolean res = false;
        // A null source or class name writes nothing and returns false.
        if((null != javaSource)&&(null != javaSource.getName()))
        {
            //create the core directories
            if(createDirForClassSource(directory,javaSource.getName()))
            {
                // For directory "/src" and class "com.x.Foo" the directory "/src/com/x" exists at
                // this point and the file becomes "/src/com/x/Foo.java"; any existing file is
                // overwritten because append is false.
                String filename = getFileNameOfClassSource(directory, javaSource.getName());
                res = writeFileContent(new FileContent(filename,javaSource.getSourceCode()), false);
            }
        }
        return res;  
    }


    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#writeFileContents(java.util.Collection, boolean)
     */
    public boolean writeFileContents
    (
            Collection fileContentCollection, 
            boolean append
            )
    {
        String method = "writeFileContents(Collection fileContentCollection,boolean append)";

        boolean flag = true;
        
        // Each element is handled on its own: null and non-FileContent elements are skipped
        // silently, and one failed file does not stop the rest, it only makes the result false.
        Iterator iter = fileContentCollection.iterator();
        while(iter.hasNext())
        {
            Object o = iter.next();
            if((o != null)&&(o instanceof FileContent))
            {
                FileContent fc = (FileContent) o;
                String path = fc.getFilename();
                // Parent directories are created before each write so that files in new
                // directories can be written.
                if(createDirsOfPath(path))
                {
                    if(!writeFileContent(new FileContent(path,fc.getFilecontent()),append))
                    {
                        flag = false;
                    }
                }
                else
                {
                    Repository.getCategory().errorT(location,"writeFileContents(Collection fileContentCollection,boolean append)",MMRResourceAccessor.getInstance().getMessageText("2056"), new Object[] { path });
                    flag = false;
                }
            }
        }
        return flag;
    }


    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#readFileContent(java.lang.String)
     */
    public byte[] readFileContent(String filename)
    {
        String method = "readFileContent(String filename";
        byte[] data = null;
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(filename);
            File f = new File(filename);
            // The buffer is sized from the file length cast to int and filled by one read call.
            data = new byte[(int) f.length()];
            fis.read(data, 0, (int) f.length());
        }
        catch (FileNotFoundException e1)
        {
            // A missing file returns null; after an error that follows the allocation, the buffer
            // is returned as it stands.
            Repository.getCategory().errorT(location,"readFileContent(String filename",MMRResourceAccessor.getInstance().getMessageText("0003"), new Object[] { e1.toString() });
        }
        catch (IOException e)
        {
            Repository.getCategory().errorT(location,"readFileContent(String filename",MMRResourceAccessor.getInstance().getMessageText("0003"), new Object[] { e.toString() });
        }
        finally
        {
           // The stream is closed in finally so the descriptor is released on every path.
           try
               {
                if ( fis != null )
                    fis.close();
            } catch (IOException e1)
            {
                Repository.getCategory().errorT(location,e1.toString());
            }
        }
        return data;
    }

    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#writeFileContent(com.sap.ip.mmr.foundation.FileContent, boolean)
     */
    public boolean writeFileContent(FileContent fileContent, boolean append)
    {
        File file = new File(fileContent.getFilename());
        String content = fileContent.getFilecontent();
        // With append, the existing text is read back as UTF-8 and prepended, so the whole file is
        // rewritten rather than opened in append mode, and the cost grows with the file size.
        if (append && file.exists())
        {
            String existing = readString(file.getAbsolutePath(), "utf-8");
            if (existing == null)
            {
                // An existing file that cannot be read stops the write and leaves the file
                // untouched.
                return false;
            }
            content = existing + content;
        }

        // Content is always written as UTF-8; with append the existing content is kept before it.
        return writeString
        (
                file.getAbsolutePath(),
                content,
                "utf-8"
        );

    }    
    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#writeBinary(java.lang.String, byte[])
     */
    public boolean writeBinary(String path, byte data[])
    {
        // Null data returns false before any directory or file is created.
        if ( data == null)
            return false;
            
        String method = "writeBinary(byte data[])";
        boolean res = false;

        // replace all backslashes by forward slashes
        String path_ = path.replace('\\','/');
        // For C:\tmp\a.bin the normalized path is "C:/tmp/a.bin", n is 6, and "C:/tmp" is created
        // together with its parents.
        int n = path_.lastIndexOf('/');
        if (n > 0)
            createDirectory(path_.substring(0, n));
        
        createDirsOfPath(path_);

        File file = new File(path_);
        FileOutputStream fos = null;
        try
        {
            // A new file is first created empty; an existing file must be writable, otherwise
            // false is returned without touching it.
            if(!file.exists())
            {
                file.createNewFile();
            }
            else if(!file.canWrite())
            {
                Repository.getCategory().errorT(location,"writeBinary(byte data[])",MMRResourceAccessor.getInstance().getMessageText("2057"), new Object[] { file.getAbsolutePath() });
                return res;
            }
            // FileOutputStream without an append flag truncates, so an existing file is fully
            // replaced by data.
            fos = new FileOutputStream(file);
            if(fos == null)
            {
                Repository.getCategory().errorT(location,"writeBinary(byte data[])",MMRResourceAccessor.getInstance().getMessageText("2056"), new Object[] { file.getAbsolutePath() });
                res = false;
            }
            else
            {
                fos.write(data);
                res = true;
            }
        }
        catch (IOException e)
        {
            Repository.getCategory().errorT(location,"writeBinary(byte data[])",MMRResourceAccessor.getInstance().getMessageText("2058"), new Object[] { file.getAbsolutePath(), e.toString() });
        }
        finally
        {
           try
               {
                if ( fos != null )
                    fos.close();
            } catch (IOException e1)
            {
                Repository.getCategory().errorT(location,e1.toString());
            }
        }
        return res;
    }

    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#readBinary(java.lang.String)
     */
    public byte[] readBinary(String path)
    {
        return readFileContent(path);
    }        

    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#getDirTempFiles()
     */
    public String getDirTempFiles()
    {
        // Backslashes become forward slashes to match the path style of the other methods here; no
        // trailing slash is added or removed.
        return System.getProperty("java.io.tmpdir").replace('\\','/');
    }

    /**
     * Create the given directory if it does not exist yet.
     */
    public static boolean createDir(String dirName)
    {
        String method = "createDir(String dirName)";
        File dir = new File(dirName);
        // Only the last path element is created, since mkdir needs an existing parent; any
        // existing entry, even a plain file, counts as success.
        if(dir.exists())
        {
            return true;
        }
        else
        {
            if(dir.mkdir())
            {
                return true;
            }
            else
            {
                Repository.getCategory().errorT(location,"createDir(String dirName)",MMRResourceAccessor.getInstance().getMessageText("2059"), new Object[] { dirName });
                return false;
            }
        }
    }

    /**
     * Create all parent directories of the given file path.
     */
    public static boolean createDirsOfPath(String path)
    {
        // replace all backslashes by forward slashes
        String p = path.replace('\\','/');

        // A path without '/' after backslash replacement has no parent directory to create.
        int start = p.lastIndexOf('/');
        if (start < 0)
        {
            return true;
        }
        // For "a/b/c.txt" the parent "a/b" is checked first; when it already exists nothing else
        // happens.
        File file = new File(p.substring(0, start));
        if (file.exists())
        {
            return true;
        }
        String dirTmp;
        String dir = "";
        start = 0;
        int end = 0;
        // The loop creates each prefix that ends in '/' in order, "a/" and then "a/b/"; the final
        // element "c.txt" has no '/' after it, so the break leaves it alone. A leading '/' makes
        // the first prefix "/", which exists.
        while (start >= 0 && start < p.length())
        {
            end = p.indexOf('/', start);
            if (end < 0)
            {
                break;
            }
            dirTmp = p.substring(start, end);
            dir = dir + dirTmp + "/";
            file = new File(dir);
            if (!file.exists())
            {
                // The mkdir result is not checked, and the method returns true on each path.
                file.mkdir();
            }
            start = end + 1;
        }
        return true;
    }
    
    /**
     * Create directories for the given classname below the given directory.
     * @param directory the root directory
     * @param className the name of the class with packages
     */
    public boolean createDirForClassSource(String directory, String className)
    {
       int idx = 0;
       String dir = new String(directory);
       idx = dir.lastIndexOf('/');
       // A slash is appended when the directory does not already end in one; an empty directory
       // gives lastIndexOf -1, equal to length - 1, so no slash is added and the path stays
       // relative, for example "com/x/Foo".
       if(idx != dir.length() - 1)
       {
           dir = dir + '/';
       }
       dir = dir + className.replace('.','/');
       // The class's simple name is the last element of this path, so createDirsOfPath creates
       // only the package directories, for example "/src/com/x" for "com.x.Foo".
       return createDirsOfPath(dir);      
    }
    /**
     * Create the filename 
     * @param directory the root directory as usual
     * @param className the name of the class with packages
     */
    public String getFileNameOfClassSource(String directory, String className)
    {
        int idx = 0;
        String dir = new String(directory);
        idx = dir.lastIndexOf('/');
        // Same slash rule as createDirForClassSource, so both methods agree on the directory for a
        // given class.
        if(idx != dir.length() - 1)
        {
            dir = dir + '/';
        }
        // For directory "/src" and class "com.x.Foo" this gives "/src/com/x/Foo.java"; the file
        // system is not touched here.
        dir = dir + className.replace('.','/') + ".java";
        return dir;
    }
    
    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#getResourceBundle(java.lang.String, java.lang.String, java.lang.String)
     */
    public ResourceBundle getResourceBundle
    (
            String id, 
            String language, 
            String country
    )
    {
        // language and country don't allow null because of internal key
        // generation
        String lang = language;
        String ctry = country;

        // if language or country not set correctly replace by default value
        String key = null;
        // Without a language the key becomes id + "_EN" and English is used; the country is then
        // left out of the key.
        if(lang == null || lang.length() < 1)
        {
            key = id + "_EN";
            lang = "EN";
        }
        else if(ctry == null || ctry.length() < 1)
        {
            // With a language but no country the key is id_lang and the locale gets an empty
            // country; for id "msgs" and "de" the key is "msgs_de".
            key = id + "_" + lang;
            ctry = "";
        }
        else
        {
            // With both set the key is, for example, "msgs_de_CH".
            key = id + "_" + lang + "_" + ctry;
        }

        // Keys are case sensitive, so "de" and "DE" load and cache separate bundles.
        ResourceBundle rb = (ResourceBundle) resBundles.get(key);
        if(rb == null)
        {
            Locale currentLocale = new Locale(lang, ctry);
            try
            {
                // getBundle applies the standard fallback search, so the bundle found may belong
                // to a more general locale than requested, yet it is cached under the requested
                // key.
                rb = ResourceBundle.getBundle(id, currentLocale);
            }
            catch(Exception e)
            {
                // Any lookup failure, such as a missing bundle, gives null; failures are not
                // cached, so each later call repeats the search.
                rb = null;
            }

            if(rb != null)
            {
                resBundles.put(key, rb);
            }
        }
        return rb;
    }
   

    /**
     * Delete the given directory together with all its content.
     */
    public static boolean deleteDirWithContent(String path) 
    {
        boolean result = true;
        File file =new File(path);
        // A path that does not exist counts as already deleted and gives true.
        if(file.exists())
        {
            File[] child = file.listFiles();
            for(int i = 0; i < child.length; i++)
            {
                if(child[i].isDirectory()) 
                {
                    // Deletion stops at the first child that cannot be removed, leaving the later
                    // children in place.
                    result = deleteDirWithContent(child[i].getAbsolutePath());
                    if(!result)
                    {
                        break;
                    }
                }
                else
                {
                    result = child[i].delete();
                    if(!result)
                    {
                        break;
                    }
                }
            }
            // The directory itself is still tried after a stop; the result is this last delete,
            // which fails while children remain.
            result = file.delete();
            return result;
        }
        return result;
    }

    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#readPropertiesFile(java.lang.String)
     */
    public Properties readPropertiesFile(String path)
    {
        Properties p = new Properties();
        
        FileInputStream fis = null;
        try
        {
            File f = new File(path);
            // A missing file yields an empty Properties object rather than null or an error.
            if(!f.exists())
            {
                return p; //return empty properties
            }
    	    fis = new FileInputStream(path);
    	    // Properties.load reads ISO 8859-1 text with escapes; on an I/O error the entries
    	    // loaded so far are returned.
    	    p.load(fis);
        }
    	catch(IOException e)
    	{
    		Repository.category.errorT(location,e.toString());
    	}
    	finally
    	{
           try
               {
    		    if(fis != null)
    		    {
    		        fis.close();
    		    }
    		} 
    		catch (IOException e1)
    		{
    		    Repository.getCategory().errorT(location,e1.toString());
    		}
    	}
        return p;
    }    

    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#writePropertiesFile(java.lang.String, java.lang.String, java.util.Properties)
     */
    public void writePropertiesFile
    (
            String path,
            String comment,
            Properties properties
    )
    {
        String cmnt = comment;
        FileOutputStream fos = null;
        try
        {
            File f = new File(path);
            if(!f.exists())
            {
                // A new file gets its parent directories first so that createNewFile can succeed.
                createDirsOfPath(path);
                f.createNewFile();
            }
    	fos = new FileOutputStream(path);
            // A null comment is replaced by an empty string, which store writes as an empty
            // comment line ahead of its date line.
            if(cmnt == null)
            {
                cmnt = "";
            }
    	   // store rewrites the whole file, since the stream was opened without append.
    	   properties.store(fos,cmnt);
    	}
    	catch(FileNotFoundException e)
    	{
    		Repository.category.errorT(location,e.toString());
    	}
        catch(IOException e)
        {
            Repository.category.errorT(location,e.toString());
        }
    	finally
    	{
           try
               {
    		    if(fos != null)
    		    {
    		        fos.close();
    		    }
    		} 
    		catch (IOException e1)
    		{
    		    Repository.getCategory().errorT(location,e1.toString());
    		}
    	}
    }
    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#deletePropertiesFile(java.lang.String)
     */
    public void deletePropertiesFile(String path)
    {
        File f = new File(path);
        if(f.exists())
        {
            // The delete result is ignored, so a failed delete goes unreported.
            f.delete();
        }
    }
    
    /*
     * @see com.sap.ip.mmr.fs.IRepositoryFS#getAllPathsOfDirectory(java.lang.String)
     */
    public List getAllPathsOfDirectory(String path)
    {
        List l = new ArrayList();
        // Only files are collected; directories are descended into but not listed, and a missing
        // path gives an empty list.
        getAllPathsOfDirectoryRecursive(path,l);
        return l;
    }
    /**
     * Put all paths recursively into the List
     * @param path the path of the directory or file
     * @param l the list which collects all paths of files
     */
    public void getAllPathsOfDirectoryRecursive(String path, List l)
    {
        File f = new File(path);
        if(f.exists()) 
        {
            if(f.isDirectory())
            {
                File files[] = f.listFiles();
                // Nested entries are added as absolute paths, while a path that is itself a file
                // is added exactly as given.
                for(int i = 0; i < files.length; i++)
                {
                    getAllPathsOfDirectoryRecursive(files[i].getAbsolutePath(),l);
                }
            } 
            else
            {
                l.add(path);
            }
        }
    }    


    /* (non-Javadoc)
     * @see com.sap.ip.mmr.fs.IRepositoryFS#readString(java.lang.String, java.lang.String)
     */
    public String readString(String filename, String charsetName)
    {
        String method = "readString(String path, String charsetName)";
        char[] data = null;
        int count = 0;
        try
        {
            FileInputStream fis = new FileInputStream(filename);
            InputStreamReader isr = new java.io.InputStreamReader(fis, charsetName);
            File f = new File(filename);
            // The char buffer is sized by the byte length, which holds all decoded chars for UTF-8
            // since each char takes at least one byte; for a file with the three UTF-8 bytes of
            // one euro sign, the buffer has 3 chars and count is 1.
            data = new char[(int) f.length()];
            count = isr.read(data, 0, (int) f.length());
            isr.close();
            fis.close();
        }
        catch (FileNotFoundException e1)
        {
            Repository.getCategory().errorT(location,"readString(String path, String charsetName)",MMRResourceAccessor.getInstance().getMessageText("0003"), new Object[] { e1.toString() });
        }
        catch (IOException e)
        {
            Repository.getCategory().errorT(location,"readString(String path, String charsetName)",MMRResourceAccessor.getInstance().getMessageText("0003"), new Object[] { e.toString() });
        }
        // Only the count chars actually decoded are used; Math.max turns an end-of-stream result
        // of -1 into an empty string, while a missing file gives null.
        return (data == null) ? null : new String(data, 0, Math.max(count, 0));
    }


    /* (non-Javadoc)
     * @see com.sap.ip.mmr.fs.IRepositoryFS#readFileContentAsStream(java.lang.String)
     */
    public InputStream readFileContentAsStream(String path)
    {
        String method = "readStringAsStream(String path, String charsetName)";
        BufferedInputStream bis = null;
        try
        {
            // The caller owns the returned stream and must close it; a missing file gives null.
            FileInputStream fis = new FileInputStream(path);
            bis = new BufferedInputStream(fis);
        }
        catch (FileNotFoundException e1)
        {
            Repository.getCategory().errorT(location,"readStringAsStream(String path, String charsetName)",MMRResourceAccessor.getInstance().getMessageText("0003"), new Object[] { e1.toString() });
        }
        return bis;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.mmr.fs.IRepositoryFS#writeString(java.lang.String, java.lang.String, java.lang.String)
     */
    public boolean writeString(String path, String dat, String charsetName)
    {
        String method = "writeString(String path, String dat)";

        boolean res = false;
        File file = new File(path);
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        try
        {
            // An existing read-only file is refused before anything is opened; for a new file the
            // parent directories are created first.
            if(file.exists() && !file.canWrite())
            {
                Repository.getCategory().errorT(location,"writeString(String path, String dat)",MMRResourceAccessor.getInstance().getMessageText("2057"), new Object[] { file.getAbsolutePath() });
                return res;
            }
            else if(!file.exists())
            {
                createDirsOfPath(path);
            }
            fos = new FileOutputStream(file);
            
            if(fos == null)
            {
                Repository.getCategory().errorT(location,"writeString(String path, String dat)",MMRResourceAccessor.getInstance().getMessageText("2056"), new Object[] { file.getAbsolutePath() });
                res = false;
            }
            else
            {
                // The writer encodes with the named charset; an unsupported name throws
                // UnsupportedEncodingException, an IOException logged below, and false is
                // returned.
                osw = new OutputStreamWriter(fos, charsetName);
                osw.write(dat);
                res = true;
            }
        }
        catch (IOException e)
        {
            Repository.getCategory().errorT(location,"writeString(String path, String dat)",MMRResourceAccessor.getInstance().getMessageText("2058"), new Object[] { file.getAbsolutePath(), e.toString() });
        }
        finally
        {
           try
           {
               // The writer is closed before the file stream because closing it flushes its
               // buffered chars into the stream; it also closes fos, and the second close has no
               // further effect.
               if ( osw != null )
                   osw.close();
               if ( fos != null )
                   fos.close();
            } 
           catch (IOException e1)
           {
               Repository.getCategory().errorT(location,e1.toString());
           }
        }
        return res;

    }

    /* (non-Javadoc)
     * @see com.sap.ip.mmr.fs.IRepositoryFS#finalizer()
     */
    public void finalizer()
    {
    }

    /**
     * Picks the iterator by what the path is: a directory yields files read from disk, any other
     * existing file is opened as a jar or zip archive, and a missing path gives null. Both
     * iterators return PathAndContent objects.
     */
    public Iterator getContentIterator(String path, String filenameFilter)
    {
        Iterator iter = null;
        File f = new File(path);
        if(f.exists())
        {
            if(f.isDirectory())
            {
                iter = new FileContentIterator(path,filenameFilter);
            }
            else
            {
                //path points to a jar/zip file
                iter = new JarContentIterator(path,filenameFilter);
            }
        }
        return iter;
    }

    /**
     * Lists every matching file of the tree once in the constructor, then reads each file's text
     * only when next reaches it; files added or removed after construction are not noticed.
     */
    private class FileContentIterator implements Iterator
    {
        List fileList = new ArrayList();
        Iterator iter;
        
        /**
         * 
         * @param path points to the root directory
         * @param filenameFilter only files whose name contains this string are returned
         */
        public FileContentIterator(String path, String filenameFilter)
        {
            File dir = new File(path);
            addFilesRec(dir,fileList,filenameFilter);
            iter = fileList.iterator();
        }
        
        /**
         * Add files of dir and all subdirs to the list. 
         * The files must contain the filenameFilter string
         */
        protected void addFilesRec(File dir, List fileList, String filenameFilter)
        {
            // filenameFilter must not be null, because String.indexOf throws on null; an empty
            // filter matches every file name.
            File files[] = dir.listFiles();
            for(int i = 0; i < files.length; i++)
            {
                if(files[i].isDirectory())
                {
                    addFilesRec(files[i],fileList,filenameFilter);
                }
                else if(files[i].getName().indexOf(filenameFilter) >= 0)
                {
                    // File objects are stored so that next can build the absolute path;
                    // subdirectories are never added.
                    fileList.add(files[i]);
                }
            }
            
        }
        
        public boolean hasNext()
        {
            return iter.hasNext();
        }

        public Object next()
        {
            File file = (File) iter.next();
            PathAndContent pac = new PathAndContent();
            pac.path = file.getAbsolutePath();
            // Content is decoded as UTF-8; an unreadable file gives null content rather than
            // ending the iteration.
            pac.content = readString(pac.path,"utf-8");
            return pac;
        }

        public void remove()
        {
            // Removes the file only from the pending list; nothing is deleted on disk.
            iter.remove();
        }
        
    }
    /**
     * Walks the entries of an archive opened once in the constructor; the archive stays open until
     * this iterator is finalized.
     */
    private class JarContentIterator implements Iterator
    {
        JarFile jar = null;
        String filenameFilter;
        Enumeration enumeration;
        
        public JarContentIterator(String path, String filenameFilter)
        {
            String method = "JarContentIterator(String path, String filenameFilter)";
            this.filenameFilter = filenameFilter;
            try
            {
                File f = new File(path);
                //open jar for verification check
                jar = new JarFile(f,true);
                // Entries are enumerated lazily in archive order; when opening fails the error is
                // logged and enumeration stays null.
                enumeration = jar.entries();
            }
            catch(IOException e)
            {
                Repository.getCategory().errorT(location,"JarContentIterator(String path, String filenameFilter)",e.toString());
            }
        }
        
        @Override
        protected void finalize()
        throws Throwable
        {
            String method = "finalize()";
            // Closing here releases the archive handle, which stays open for the iterator's whole
            // life.
            if(jar != null)
            {
                try
                {
                    jar.close();
                }
                catch(IOException e)
                {
                    Repository.getCategory().errorT(location,"finalize()",e.toString());
                }
            }
            super.finalize();
        }

        public boolean hasNext()
        {
            // Reports whether any entry remains, matching or not, so next can return null when
            // none of the remaining entries contains filenameFilter; callers must check for null.
            return enumeration.hasMoreElements();
        }

        public Object next()
        {
            String method = "next()";
            PathAndContent pac = null;
            try
            {
                // skip entries until one matches the filter
                while(pac == null && enumeration.hasMoreElements())
                {
                    JarEntry je = (JarEntry) enumeration.nextElement();
                    String name = je.getName();
                    // The filter is a substring test on the full entry name, so directory entries
                    // such as "a/" also match when their name contains it.
                    if(name.indexOf(filenameFilter) >= 0)
                    {
                        pac = new PathAndContent();
                        // The path is the entry name inside the archive, for example
                        // "com/x/a.xml", not a file system path.
                        pac.path = name;
                        InputStream is = jar.getInputStream(je);
                        // Entry bytes are decoded with the platform default charset, unlike the
                        // UTF-8 decoding in FileContentIterator.
                        pac.content = new String(Utilities.getUtilities().getBytesOfInputStream(is));
                    }
                }
            }
            catch (IOException e)
            {
                // The error is logged and pac is returned; it can be null, or hold a path with
                // null content when reading that entry failed.
                Repository.getCategory().errorT(location,"next()",e.toString());
            }
            return pac;
        }

        /**
         * Removal is not supported and the call does nothing; the archive is never changed.
         */
        public void remove()
        {
        }
        
    }//JarContentIterator
 
}
