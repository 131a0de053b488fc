/*
 * Walks a directory tree from a root and collects each entry a FileFilter accepts into a map from
 * its path relative to the root to the File. The static helpers build a scanner with a suffix
 * filter, a wildcard filter or a caller's filter, and run one scan. Each scan uses a fresh result
 * map and visited set, while the root and the deepScan flag stay on the instance. With deepScan
 * off, only the root's direct children are examined.
 */
package com.sap.netweaver.ec.taskdefs.util;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DirScanner {

    private String rootfolder;

    private File root;

    private boolean deepScan = true;

    public DirScanner(File rootDir) {
        this.root = rootDir;
        // The separator is appended only for a directory, so relative keys have no leading
        // separator: root /a/b and file /a/b/c/x.txt give c/x.txt.
        rootfolder = rootDir.getAbsolutePath();
        if (rootDir.isDirectory()) {
            rootfolder += File.separatorChar;
        }
    }

    public boolean isDeepScan() {
        return deepScan;
    }

    public void setDeepScan(boolean deepScan) {
        this.deepScan = deepScan;
    }

    public static Map suffixScan(File rootDir, String suffix) {
        return scan(rootDir, new SuffixFileFilter(suffix));
    }

    public static Map patternScan(File rootDir, String pattern) {
        return scan(rootDir, new PatternFileFilter(pattern));
    }

    public static Map scan(File rootDir, FileFilter filter) {
        DirScanner instance = new DirScanner(rootDir);
        return instance.scan(filter);
    }

    public Map scan(FileFilter filter) {
        Map result = new HashMap();
        Set visited = new HashSet();
        scan(result, visited, root, filter);
        return result;
    }

    private void scan(Map result, Set visited, File f, FileFilter filter) {
        // Matching and descending are separate, so an accepted directory is both added to the
        // result and scanned.
        if (f.exists() && filter.accept(f)) {
            String key = getRelativePath(f);
            if (key != null) {
                result.put(key, f);
            }
        }
        // f == root compares identity, and listFiles() returns new objects, so with deepScan off
        // only the root object itself is listed.
        if (f.isDirectory() && (deepScan || f == root)) {
            // The visited set compares by File.equals on the path, which stops the same directory
            // being listed twice.
            if (visited.contains(f)) {
                return;
            }
            visited.add(f);
            File[] files = f.listFiles();
            // unreadable directories yield no listing
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                scan(result, visited, file, filter);
            }
        }
    }

    private String getRelativePath(File f) {
        String s = f.getAbsolutePath();
        // When the absolute path lacks the prefix, the parent chain is walked upward, joining
        // names until a parent equals root. If none does, null is returned and the entry is left
        // out.
        if (s.startsWith(rootfolder)) { 
            return s.substring(rootfolder.length());
        } else {
            String path = f.getName();
            File parent = f;
            while ((parent = parent.getParentFile()) != null) { 
                if (parent.equals(root)) {
                    return path;
                }
                path = parent.getName() + File.separator + path;
            }
            return null;
        }
    }

    public static class SuffixFileFilter implements FileFilter {

        private String suffix;

        public SuffixFileFilter(String suffix) {
            this.suffix = suffix;
        }

        public boolean accept(File pathname) {
            return pathname.isFile() && pathname.getName().endsWith(suffix);
        }
    }

    public static class PatternFileFilter implements FileFilter {

        private String pattern;

        public PatternFileFilter(String pattern) {
            this.pattern = pattern;
        }

        public boolean accept(File pathname) {
            if (pathname.isFile()) {
                return matchSimplePattern(pathname.getName());
            } else {
                return false;
            }
        }

		/**
		 * Matches the whole name: * stands for any run of characters, ? for one character, and \
		 * makes the next character literal. On a mismatch after a *, matching restarts from just
		 * after the star, one character further into the name. For *.xml and a.xml: the star is
		 * taken, . fails against a, the retry from index 1 matches .xml to the end, and the result
		 * is true.
		 */
		private boolean matchSimplePattern(String str) {
			int pi = 0;
			int si = 0;
			int pn = pattern.length();
			int sn = str.length();

			int wildcard = -1;
			int strpos = -1;		
			while(true)
			{
			    // Stars are consumed before the end-of-name test, so trailing stars still match,
			    // as with abc* against abc.
			    if(pi<pn && pattern.charAt(pi)=='*')
			    {
				wildcard = ++pi;
				strpos   = si;
			    }
			    else if(si==sn)
			    {
			    	return pi==pn;
			    }
			    else if(pi+1<pn && pattern.charAt(pi)=='\\' && pattern.charAt(pi+1)==str.charAt(si))
			    {
					si++;
					pi += 2;
			    }
			    else if(pi<pn && pattern.charAt(pi)!='\\' && (str.charAt(si) == pattern.charAt(pi) || pattern.charAt(pi) == '?') )
			    {
					si++;
					pi++;
			    }
			    else if(wildcard >= 0)
			    {
					si = ++strpos;
					pi = wildcard;
			    }
			    else
			    {
			    	return false;
			    }
			}
		}
    }
}
