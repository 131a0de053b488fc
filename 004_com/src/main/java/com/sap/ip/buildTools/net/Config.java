/*
 * Builds a per-user configuration map by layering database files from one base directory, and
 * caches each result by user, host and region. getConfig merges GLOBAL.db, then the region file,
 * then the host file, then the user file, so later layers override earlier keys. When a value
 * carries the ADDENTRIES marker, its entries are instead appended to the earlier map or list.
 * After merging, the mappings and schedules of each workspace template are turned into strings.
 * The static loadAllData and storeAllData read and write this file format and are also used by
 * other classes.
 */
package com.sap.ip.buildTools.net;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.DepotAccess;
import com.sap.ip.buildTools.misc.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Config {
	
  private File base;

  public Config(File base) {
  	this.base=base; 
  }

	/**
	 * Cache key. The strings are interned so equals can compare them with ==, and the hash is the
	 * sum of the three string hashes, with null counting as 0.
	 */
	static class Key {
		private String user;
		private String host;
		private String region;
		private int hash;
		
		public Key(String user, String host, String region) {
		  this.user=user==null ? null : user.intern();
		  this.host=host==null ? null : host.intern();
		  this.region=region==null? null : region.intern();
		  this.hash = (user==null? 0 : user.hashCode())
		    + (host==null ? 0 : host.hashCode())
		    + (region==null? 0 : region.hashCode());
		}

		public int hashCode() {
			return hash;
		}

		public boolean equals(Object o) {
			if (o==null || (!(o instanceof Key)))
				return false;
			Key k=(Key)o;
			return  k.user == user && k.host == host && k.region==region;
		}
	}

	
  /**
   * Appends every element of params to list in iteration order; a null params leaves list
   * unchanged.
   */
  private void add(List list, List params) {
  	if (params != null) {
  		Iterator i=params.iterator();
  		while (i.hasNext()) {
  			Object value=i.next();
  			list.add(value);
  		}
  	}
  }
  
  /**
   * Merges params into props. A map value whose ADDENTRIES entry is "true" is merged recursively
   * into the existing map, which is created if absent. A list value containing "ADDENTRIES" is
   * appended to the existing list. The marker is removed from the incoming value in place, and in
   * every other case the value replaces what props held under that key.
   */
  private void add(Map props, Map params) {
    System.out.println("adding map");
    if (params != null) {
  		Iterator i=params.keySet().iterator();
  		while (i.hasNext()) {
  			Object key=i.next().toString();
  			Object value=params.get(key);
  			System.out.println("adding key "+key);
  			if (value instanceof Map) {
  				Map m=(Map)value;
  		    String v = (String)m.get("ADDENTRIES");
          Object old = props.get(key);
  		    if (v != null) {
            System.out.println(" add entries");
  		    	m.remove("ADDENTRIES");
  		    	// If the marker is present but not "true", or the existing value is not a map,
  		    	// control falls through and the value, now without the marker, overwrites the old
  		    	// one.
  		    	if (v.equals("true") && (old==null || old instanceof Map)) {
  		    		if (old==null) {
  		    			old=new HashMap();
  		    			props.put(key, old);
  		    		}
  		    		add((Map)old,m);
  		    		continue;
  		    	}
  		    }
  			} 
			if (value instanceof List) {
  				List l=(List)value;
  		    boolean v = l.contains("ADDENTRIES");
          Object old = props.get(key);
  		    if (v) {
  		    	l.remove("ADDENTRIES");
  		    	if (old==null || old instanceof List) {
  		    		if (old==null) {
  		    			old=new ArrayList();
  		    			props.put(key, old);
  		    		}
  		    		add((List)old,l);
  		    		continue;
  		    	}
  		    }
  			} 
  			props.put(key,value);
  		}
  	}
    println("map done: "+props);
  }

  /**
   * Prints s in 80-character pieces, so a 170-character string prints as lines of 80, 80 and 10.
   */
  static void println(String s) {
    while (s.length()>80) {
      System.out.println(s.substring(0,80));
      s=s.substring(80);
    }
    System.out.println(s);
  }
  
  private HashMap cache = new HashMap();
  
  /**
   * Results are cached with no expiry, so file changes are seen only after this Config is
   * replaced, as happens when Server.reset drops its ConfigDomain.
   */
  public Map getConfig(String user, String host, String region) {
    user=DepotAccess.mapUser(user);
    
    Key k = new Key(user, host, region);
    Map result = (Map)cache.get(k);
    if (result == null) {
      result = new HashMap();
      File db = new File(base, "GLOBAL.db");
      if (db.exists())
				add(result, loadAllData(db, null));
      if (region != null) {
				db = new File(base, "REGION."+region+".db");
				// isInside rejects names that resolve outside base, so a region such as "../x"
				// cannot select a file elsewhere.
				if (isInside(base, db) && db.exists())
				  add(result, loadAllData(db, null));
      }
      if (host != null) {
				db = new File(base, host+".db");
				if (isInside(base, db) && db.exists())
				  add(result, loadAllData(db, null));
      }
      if (user != null) {
				db = new File(base, user+".db");
				if (isInside(base, db) && db.exists())
				  add(result, loadAllData(db, null));
      }

      // server-side replacements
      
			Map templ = (Map)result.get("workspacetemplates");
			// A template whose mappings or schedules cannot be converted, or that is not a map, is
			// logged and removed from the cached result.
			if (templ != null) {
			  Iterator i = templ.keySet().iterator();
			  while (i.hasNext()) {
			    Object key = i.next();
			    try {
						Map m = (Map)templ.get(key);
						mapToString(m, "mappings");
						mapToString(m, "schedules");
			    } catch (Exception e) {
			      e.printStackTrace(System.err);
			      i.remove();
			    }
			  }
			}
			
			cache.put(k, result);
    }
    System.out.println(result);
    return result;
  }

  /**
   * True only if f's canonical path starts with dir's canonical path plus a separator. The added
   * separator keeps a sibling named "config2" from counting as inside "config". Any IOException
   * counts as outside.
   */
  private static boolean isInside(File dir, File f) {
    try {
      String b = dir.getCanonicalPath();
      if (!b.endsWith(File.separator))
        b += File.separator;
      return f.getCanonicalPath().startsWith(b);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Replaces a non-string value under key with its text form as built by DataMapper; strings and
   * missing entries are left as they are.
   */
  private void mapToString(Map m, String key) {
    Object value = m.get(key);
  	if (value != null && (!(value instanceof String))) {
  	  AbstractData.Value v = DataMapper.getData(value);
  	  StringBuffer sb = new StringBuffer();
  	  v.append(sb);
  		m.put(key, sb.toString());
  	}
  }
  
  /**
   * Returns null on success or an error message when the file cannot be opened. It is synchronized
   * on the class together with loadAllData, so reads and writes in this JVM do not interleave.
   */
  public static synchronized String storeAllData(File datafile, Map config) {
  	PrintWriter pw = null;
  	AbstractData.Value v = DataMapper.getData(config);
  	try {
  	  pw = new PrintWriter(new FileWriter(datafile));
  	  StringBuffer sb = new StringBuffer();
  	  v.append("", sb);
  		pw.println(sb);
  	} catch (IOException io) {
  	  return "cannot store config database: "+io;
  	}
  	if (pw != null)
  		pw.close();
  	return null;
  }
  
  /**
   * Returns the parsed map, or the given config unchanged when the file is missing or reading or
   * parsing fails; errors are only printed.
   */
  public static synchronized Map loadAllData(File datafile, Map config) {
  	try {
			if (datafile.exists()) {
				String s = Utils.getData(datafile, true);
			  AbstractData.Value data = AbstractData.parse(s);
			  config = DataMapper.parseMap(data);
			}
  	} catch (AbstractData.ParseException e) {
  		System.out.println("cannot parse database: "+datafile+": "+e);
  	} catch (Exception e) {
  		System.out.println(e);
  	}
  	println(datafile.toString()+": "+config);
  	return config;
  }
  
}
