/*
 * Writes files and directory trees into zip archives and extracts archives into a target
 * directory. zip recurses through addZipElement, naming each entry by its path relative to the
 * root, joined with '/', and an optional ZipFilter can drop elements. unzip checks that each entry
 * stays inside the target before writing it.
 */
package com.sap.ip.buildTools.misc.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    
    public static void zip(File zip, File root) throws IOException {
	zip(zip, root, null);
    }
    
    /**
     * The root itself gets no entry; only its contents are stored, under relative names.
     */
    public static void zip(File zip, File root, ZipFilter filter) throws IOException {
	ZipOutputStream os = createZipFile(zip);
	addZipElement(os, root, null, filter);
	os.close();
    }
    
    public static ZipOutputStream createZipFile(File zip) throws IOException {
	return new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zip)));
    }
    
    public static void addZipPath(ZipOutputStream os, String path) throws IOException {
	File f = new File(path);
	addZipPath(os, f);
    }
    
    /**
     * Adds a directory entry for each ancestor first, stopping at a null parent or ".", so "a/b"
     * yields "a/" then "a/b/".
     */
    public static void addZipPath(ZipOutputStream os, File path) throws IOException {
	File parent = path.getParentFile();
	if (parent != null && !parent.equals(new File(".")))
	    addZipPath(os, parent);
	ZipEntry z = new ZipEntry(""+path+"/");
	os.putNextEntry(z);
    }
    
    public static void addEmptyFile(ZipOutputStream os, String path) throws IOException {
	ZipEntry z = new ZipEntry(path);
	os.putNextEntry(z);
	os.closeEntry();
    }
    
    public static void addZipElement(ZipOutputStream os, File f, String path) throws IOException {
	addZipElement(os, f, path, null);
    }
    
    public static void addZipElement(ZipOutputStream os, File f, String path, ZipFilter filter) throws IOException {
	ZipEntry z = null;
	String name = path;
	// Directory names get a trailing '/', and the root, whose path is null, is named just "/".
	if (f.isDirectory())
	    if (path == null)
		name = "/";
	    else
		name += "/";
	// The filter is never asked about the root; rejecting a directory also skips its whole
	// subtree.
	boolean use = path == null || filter == null || filter.use(f, name);
	if (!use)
	    return;
	if (!name.equals("/")) {
	    z = new ZipEntry(name);
	    long t = f.lastModified();
	    // A lastModified of 0 means the time is unknown, so the entry keeps its default time.
	    if (t != 0)
		z.setTime(t);
	    os.putNextEntry(z);
	}
	if (!f.isDirectory()) {
	    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(f));
	    byte[] buffer = new byte[8096];
	    int l;
	    while ((l = bis.read(buffer, 0, buffer.length)) > 0)
		os.write(buffer, 0, l);
	    bis.close();
	    os.closeEntry();
	} else {
	    if (z != null)
		// not root dir: close the directory entry before adding subelements
		os.closeEntry();
	    File[] list =  f.listFiles();
	    for (int i = 0; i < list.length; i++)
		addZipElement(os, list[i], Utils.addPath(path, list[i].getName()), filter);
	}
    }
    
    public static void unzip(File f, File dst) throws IOException {
	ZipFile z = new ZipFile(f);
	try {
	    // The separator is appended to both paths so that a sibling such as /outx does not pass as
	    // inside /out; an entry "../x" resolves outside the target and is rejected.
	    String root = dst.getCanonicalPath() + File.separator;
	    Enumeration e = z.entries();
	    while (e.hasMoreElements()) {
		ZipEntry ze = (ZipEntry) e.nextElement();
		File zf = new File(dst, ze.getName());
		// reject entries that would be extracted outside of dst
		if (!(zf.getCanonicalPath() + File.separator).startsWith(root))
		    throw new IOException("zip entry outside of target directory: "+ze.getName());
		unzip(z, ze, zf);
	    }
	} finally {
	    z.close();
	}
    }
    
    /**
     * A directory entry only creates its directory; a file entry creates its parent directories,
     * copies the bytes and sets the modification time.
     */
    public static void unzip(ZipFile z, ZipEntry ze, File dst) throws IOException {
	if (ze.isDirectory()) {
	    dst.mkdirs();
	} else {
	    dst.getParentFile().mkdirs();
	    BufferedInputStream input;
	    try {
		input = new BufferedInputStream(z.getInputStream(ze));
	    } catch (IOException e1) {
		throw new IOException("cannot get zipped file "+ze.getName()+": "+e1);
	    }
	    try {
		try {
		    BufferedOutputStream os;
		    try {
			os = new BufferedOutputStream(new FileOutputStream(dst));
		    } catch (IOException e2) {
			throw new IOException("cannot create file "+dst+": "+e2);
		    }
		    try {
			byte[] buf = new byte[8096];
			int len;
			while ((len = input.read(buf, 0, buf.length)) > 0)
			    os.write(buf, 0, len);
		    } catch (IOException e3) {
			throw new IOException("cannot copy file "+dst+": "+e3);
		    } finally {
			os.close();
		    }
		    // Set only after os is closed, so the final buffered write cannot change the time
		    // again.
		    dst.setLastModified(ze.getTime());
		} finally {
		    input.close();
		}
	    } catch (IOException e) {
		throw new IOException("cannot close: "+e);
	    }
	}
    }
    
    /**
     * use receives the file and its entry name, with a trailing '/' for directories; returning
     * false leaves the element out.
     */
    public interface ZipFilter {
	public boolean use(File file, String path);
    }

}
