/*
 * Represents one news message, stored as a directory that holds message.html and a meta.db map.
 * The constructor reads both files, and the getters expose the title, severity and meta entries.
 * The from, upto and for meta maps are turned lazily into VersionInfo objects, which matches uses
 * to decide whether the message applies to a given version.
 */
package com.sap.ip.buildTools.net;

import com.sap.ip.buildTools.misc.Debug;
import com.sap.ip.buildTools.misc.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Message implements Serializable {
	
	static final long serialVersionUID = -7647046849270610537L;

	public static final String K_TITLE="title";
	public static final String K_SEVERITY="severity";
	public static final String K_FROM="from";
	public static final String K_UPTO="upto";
	public static final String K_FOR="for";

	/**
	 * Indexed by the numeric severity from meta, 0 to 9.
	 */
	public static final String [] severities = {
		"info",
		"info",
		"info",
		"info",
		"recommendation",
		"recommended patch",
		"recommended patch",
		"required",
		"required",
		"required"
  };
	
 private String data;
 private Map  meta;
 private Date id;
 private String title;
 
 /**
  * A missing or unreadable meta.db leaves meta null. A non-string title is ignored, and the title
  * then falls back to "Untitled".
  */
 public Message(Date id, File base) {
 	this.id = id;
 	try {
    data = Utils.getData(new File(base,"message.html"), true);
  } catch (IOException io) {
  	Debug.error("cannot read message", io);
  	data = null;
  }
 	meta = Config.loadAllData(new File(base, "meta.db"), null);
 	if (meta != null) {
 		try {
 			title = (String) meta.get(K_TITLE);
 		} catch (Exception e) {}
 	}
 	if (title == null)
 		title = "Untitled";
 }
  
 public Date getDate() {
 	return id;
 }

 public String getKey() {
 	return News.fmt.format(id);
 }
 
 public String getTitle() {
 	return title;
 }

 /**
  * A numeric severity is clamped below at 0 and looked up in severities, so "5" gives "recommended
  * patch", "-3" gives "info" and "12" stays "info". A non-numeric value such as "urgent" is
  * returned as it is.
  */
 public String getSeverityString() {
 	String s = "info"; 
 	if (meta != null) {
		String s1 = (String) meta.get(K_SEVERITY);
		if (s1 != null) {
			try {
				int v = Integer.parseInt(s1);
				if (v < 0)
					v=0;
				if (v < severities.length)
					s = severities[v];
			} catch (NumberFormatException nfe) {
				s = s1;
			}
		}
 	}
 	return s;
 }
 
 public Map getMeta() {
   if (meta==null)
     return new HashMap();
   return meta;
 }
 
 public Object getMeta(String name) {
   if (meta==null)
     return null;
   return meta.get(name);
 }
 
 public String getData() {
   return data;
 }

 /**
  * Transient caches, rebuilt on first access after deserialization. A meta entry that is missing
  * or not a usable map leaves the field null, and it is tried again on each call.
  */
 private transient VersionInfo from=null;
 private transient VersionInfo upto=null;
 private transient VersionInfo forv=null;
 
 public VersionInfo getFrom() {
	 if (from==null) {
		 try {
			 Map m = (Map) getMeta(K_FROM);
			 if (m!=null)
				 from = new VersionInfo(m);
		 } catch (Exception e) {}
	 }
	 return from;
 }

 public VersionInfo getUpTo() {
	 if (upto==null) {
		 try {
			 Map m = (Map) getMeta(K_UPTO);
			 if (m!=null)
				 upto = new VersionInfo(m);
		 } catch (Exception e) {}
	 }
	 return upto;
 }

 public VersionInfo getFor() {
	 if (forv==null) {
		 try {
			 Map m = (Map) getMeta(K_FOR);
			 if (m!=null)
				 forv = new VersionInfo(m);
		 } catch (Exception e) {}
	 }
	 return forv;
 }
 
 /**
  * Only upto and for count here; a from bound alone does not make the message version specific.
  */
 public boolean versionSpecified() {
	 boolean spec=false;
	 VersionInfo me=getUpTo();
	 spec|=me!=null;
	 me=getFor();
	 spec|=me!=null;
	 return spec;
 }
 
 /**
  * vi must not be null when any bound is set. The message applies unless vi is newer than upto,
  * older than from, or fails to match for.
  */
 public boolean matches(VersionInfo vi) {
	 VersionInfo me=getUpTo();
	 if (me!=null && vi.newerThan(me))
		 return false;
	 me=getFrom();
	 if (me!=null && me.newerThan(vi))
		 return false;
	 me=getFor();
	 if (me!=null && !vi.matches(me))
		 return false;
	 return true;
 }
 
 /**
  * Creates base if needed, then writes meta.db (when meta exists) and message.html. Write errors
  * are logged, not thrown.
  */
 public void store(File base) {
 	base.mkdirs();
 	if (meta != null) {
    Config.storeAllData(new File(base, "meta.db"), meta);
 	}
 	try {
		PrintWriter pw = new PrintWriter(new FileWriter(new File(base,"message.html")));
		pw.println(data);
		pw.close();
  } catch (IOException io) {
  	Debug.error("cannot write message", io);
  }
 }
 
 
}
