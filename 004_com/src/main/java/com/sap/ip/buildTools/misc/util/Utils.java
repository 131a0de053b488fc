/*
 * Static helpers shared by the build tools: string and path tests, joining and formatting, and
 * line-based file reading and writing that treats lines starting with '#' as comments. It also
 * counts iterator or enumeration elements and loads property files, reporting failures through the
 * MessageHandler of a given Context. Each helper stands alone, with no shared state.
 */
package com.sap.ip.buildTools.misc.util;

import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.MessageHandler;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class Utils {
    /**
     * Only null and "" count as empty; a string of blanks such as " " does not.
     */
    public static boolean empty(String s) { return s == null || s.equals(""); }
    
    /**
     * A null or empty path returns name unchanged; otherwise '/' joins them on every platform, so
     * addPath("a", "b") gives "a/b".
     */
    public static String addPath(String path, String name) {
	if (empty(path))
	    return name;
	else
	    return path+"/"+name;
    }
    public static boolean isSubClassOf(Class cls, Class target) {
	// Walks the superclass chain, starting with cls itself, so a class counts as a subclass of
	// itself; interfaces never appear on this chain.
	for (; cls != null; cls = cls.getSuperclass())
	    if (cls == target)
		break;
	return cls != null;
    }
    
    public static String toString(String[] items) {
	StringBuffer sb = new StringBuffer();
	// The separator starts as the opening bracket and becomes ',' after the first item, so
	// {"a","b"} gives "[a,b]".
	char c = '[';
	for (int i = 0; i < items.length; i++) {
	    sb.append(c);
	    sb.append(items[i]);
	    c = ',';
	}
	sb.append(']');
	return sb.toString();
    }
    
    public static String toString(List list) {
	StringBuffer sb = new StringBuffer();
	char c = '{'; 
	Iterator it = list.iterator();
	while (it.hasNext()) {
	    sb.append(c);
	    sb.append(it.next());
	    c = ',';
	}
	sb.append('}');
	return sb.toString();
    }
    
    public static String getData(File f) throws IOException {
	return getData(f, false);
    }
    
    /**
     * When raw is false, lines whose trimmed text starts with '#' are dropped and the rest are
     * joined with no separator; when raw is true, every line is kept and each gets a trailing
     * '\n'.
     */
    public static String getData(File f, boolean raw) throws IOException {
	StringBuffer b = new StringBuffer();
	FileReader fr = new FileReader(f);
	try {
	    BufferedReader br = new BufferedReader(fr);
	    String line;
	    while ((line = br.readLine()) != null) {
		if (!raw && line.trim().startsWith("#"))
		    continue;
		b.append(line);
		if (raw)
		    b.append('\n');
	    }
	    return b.toString();
	} finally {
	    // Closes the reader even when reading throws.
	    fr.close();
	}
    }
    
    public static List readFile(File f) {
	return readFile(f, false);
    }
    
    public static List readFile(File f, boolean keepComments) {
	try {
	    FileReader r = new FileReader(f);
	    // An unopenable file surfaces as a FileNotFoundException, an IOException, and gives an
	    // empty list instead of an error.
	    return readFile(r, keepComments);
	} catch (IOException e) {
	    return new ArrayList();
	}
    }
    
    public static List readFile(Reader r, boolean keepComments) {
	List list = new ArrayList();
	try {
	    BufferedReader br = new BufferedReader(r);
	    String line;
	    while ((line = br.readLine()) != null) {
		// Without keepComments, lines are trimmed and blank or '#' lines are skipped; with it,
		// lines are kept exactly as read, blanks included.
		if (!keepComments) {
		    line = line.trim();
		    if (line.length() == 0 || line.startsWith("#"))
			continue;
		}
		list.add(line);
	    }
	    // A read error is swallowed, and the lines read so far are returned.
	    br.close();
	} catch (IOException e) {
	}
	return list;
    }
    
    public static void writeFile(Collection l, File f) {
	try {
	    _writeFile(l, f);
	} catch (IOException e) {
	    // Failures are only printed to stderr; callers that need to react should use _writeFile.
	    System.err.println(e);
	}
    }
    
    /**
     * Overwrites f, writing each element's string form on its own line; the writer is closed even
     * if writing fails.
     */
    public static void _writeFile(Collection l, File f) throws IOException {
	PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(f)));
	try {
	    for (Iterator it = l.iterator(); it.hasNext(); ) {
		pw.println(it.next());
	    }
	} finally {
	    pw.close();
	}
    }
    
    /**
     * Consumes the iterator, which is exhausted afterwards.
     */
    public static int count(Iterator it) {
	int c = 0;
	while (it.hasNext()) {
	    it.next();
	    c++;
	}
	return c;
    }
    
    public static int count(Enumeration en) {
	int c = 0;
	while (en.hasMoreElements()) {
	    en.nextElement();
	    c++;
	}
	return c;
    }
    
    /**
     * Warnings go out only when ctx is non-null; the exception is rethrown either way.
     */
    public static Properties readProperties(Context ctx, File f) throws IOException
    {
        try {
            Properties props=new Properties();
            BufferedInputStream bis=new BufferedInputStream(new FileInputStream(f));
            try {
                props.load(bis);
            } catch (IOException e) {
                if (ctx!=null)
                    MessageHandler.get(ctx).Warning("cannot read "+f+": "+e);
                throw e;
            } finally {
                bis.close();
            }
            return props;
        } catch (FileNotFoundException fnf) {
            if (ctx!=null) {
                MessageHandler.get(ctx).Warning(""+f+" not found: "+fnf);
            } 
            throw fnf;
        }
    }
}
