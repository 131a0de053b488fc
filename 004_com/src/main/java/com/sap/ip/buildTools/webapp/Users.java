/*
 * Keeps an in-memory table of users, each with a password and a set of role names, loaded from
 * japro/auth under catalina.home when the class is first used and written back by storeDB. Each
 * entry is a property whose key is the user name and whose value is the Base64 password, a colon
 * and comma-separated roles. Requests are authorised by decoding an HTTP Basic Authorization
 * header, checking name and password against this table and caching the granted roles in the
 * session. requestRole answers 401 with a Basic challenge when the role is missing.
 */
package com.sap.ip.buildTools.webapp;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import java.util.Base64;

/**
 * User database and role checks for the web module.
 */
public class Users {

    public static final String ACCESS="access";
    public static final String ADMIN="admin";
    public static final String USER="user";
    public static final String VIEW="view";
    
    /**
     * The password is never null, and the role set is only touched under the instance lock.
     */
    public static class User {
	private String name;
	private String pass;
	private HashSet roles=new HashSet();	
    
	public User(String name) {
	    this.name=name;
	    pass="";
	}
	
	public String getName() {
	    return name;
	}
	
	public String getPassword() {
	    return pass;
	}
	
	public void setPassword(String pass) {
	    if (pass==null) pass="";
	    this.pass=pass;
	}
	
	public synchronized HashSet getRoles() {
	    // Returns a copy, so callers can change it without affecting the user.
	    return (HashSet)roles.clone();
	}
	
	public synchronized boolean hasRole(String role) {
	    return roles.contains(role);
	}
	
	public synchronized Iterator roles() {
	    // Iterates the live set rather than a copy; the roles must not change while a caller is
	    // iterating.
	    return roles.iterator();
	}
	
	public synchronized void addRole(String name) {
	    roles.add(name);
	}
	
	/**
	 * Replaces all roles with a comma-separated list; StringTokenizer skips empty tokens, so
	 * "a,,b" gives a and b.
	 */
	synchronized void setRoles(String roles) {
	    this.roles.clear();
	    parse(this,roles);
	}
	
	synchronized void setRoles(String[] roles) {
	    this.roles.clear();
	    if (roles!=null)
		for (int i=0;i<roles.length;i++)
		    addRole(roles[i]);
	}
	
	/**
	 * Builds the stored form: the password's bytes in Base64, a colon, then the roles joined by
	 * commas in the set's order. An empty password gives a value starting with the colon, which
	 * parse reads back as an empty password.
	 */
	public synchronized  String data() {
	    StringBuffer b=new StringBuffer();
	    Base64.Encoder encoder = Base64.getEncoder();
	    b.append(encoder.encodeToString(pass.getBytes()));
	    b.append(':');
	    boolean f=false;
	    for (Iterator i=roles();i.hasNext();) {
		if (f) b.append(',');
		b.append(i.next());
		f=true;
	    }
	    return b.toString();
	}
    }

    /**
     * All role names the module knows.
     */
    public static final String[] roles={ ACCESS,ADMIN,VIEW,USER };
    private static HashMap users=new HashMap();
    private static File datafile=new File(System.getProperty("catalina.home")+"/japro/auth");
    static {
        loadDB();
    }

    /**
     * Reports failure as an error text for the caller to show, returning null on success, instead
     * of throwing.
     */
    public static synchronized String storeDB(){
        OutputStream os=null;
	Properties props=new Properties();
	for (Iterator i=users.keySet().iterator();i.hasNext();) {
	    String n=(String)i.next();
	    User u=getUser(n);
	    props.setProperty(n,u.data());
	}
	try { 
	    os=new FileOutputStream(datafile);
	    props.store(os,"Auth Database");
	    return null;
	} catch(IOException io) {
	    return "cannot save auth database: "+io;
	}
    }

    /**
     * Creates the parent directory if needed. A missing or unreadable file is ignored, so a first
     * start begins with no users. Loaded entries replace users of the same name and leave the
     * others in the table.
     */
    public static void loadDB() {
        Properties props=new Properties();
        if (!datafile.getParentFile().exists())
	    datafile.getParentFile().mkdirs();
        InputStream is=null;
	try {
	    try {
		is=new BufferedInputStream(new FileInputStream(datafile));
		props.load(is);
	    } finally {
		try {
		    if (is!=null) is.close();
		} catch(IOException io){}
	    }
	} catch(IOException io){}
	
	for (Enumeration e=props.propertyNames();e.hasMoreElements();) {
	    String n=(String)e.nextElement();
	    String d=props.getProperty(n);
	    User u=parse(n,d);
	    users.put(n,u);
	}
    }
    
    private static void parse(User user, String roles) {
	StringTokenizer t=new StringTokenizer(roles,",");
	while (t.hasMoreTokens())
	    user.addRole(t.nextToken());
    }
    
    /**
     * A value without a colon is read entirely as roles with an empty password, because ix is -1
     * and substring(0) is the whole text. A password that is not valid Base64 leaves the user with
     * an empty password and no roles, since the exception skips both setPassword and role parsing.
     */
    private static User parse(String name,String def) {
	User user=new User(name);
	if (def!=null) {
	    Base64.Decoder decoder = Base64.getMimeDecoder();
	    int ix=def.indexOf(':');
	    String d=ix>=0?def.substring(0,ix):"";
	    String r=def.substring(ix+1);
	    try {
		String pass=d.length()>0?new String(decodeBuffer(decoder, d)):"";
		user.setPassword(pass);
		parse(user,r);
	    } catch(IOException io) {}
	}
	return user;	
    }

    public static int size() {
        return users.size();
    }
    
    public static Iterator userNames() {
	return users.keySet().iterator();
    }

    public static User getUser(String name) {
	return (User)users.get(name);
    }
	
    public static void deleteUser(String name) {
	users.remove(name);
    }
	
    public static void addUser(User u) {
	users.put(u.getName(),u);
    }
    
    /**
     * Returns a copy, or an empty set when no roles are known, so callers never see null.
     */
    public static HashSet getCurrentRoles(HttpServletRequest request) {
        HashSet s=_getRoles(request);
	if (s!=null) return (HashSet)s.clone();
	return new HashSet();
    }

    /**
     * A session is created only when an Authorization header is present. Without one, the roles
     * cached in an existing session are returned, or null if there is no session. With one, the
     * roles are rebuilt on every request, and wrong credentials give an empty set that also
     * replaces the cached roles.
     */
    private static HashSet _getRoles(HttpServletRequest request) {
        String auth=request.getHeader("Authorization");
	HttpSession s=request.getSession(auth!=null);
	HashSet roles=null;
	if (s!=null) {
	    roles=(HashSet)WSSession.getAttribute(s,"roles");

	    if (auth!=null) {
		// BASIC is checked in every request
		roles=new HashSet();

		// Skips the six-character "Basic " prefix; the decoded text is split at the first colon,
		// so a password may contain colons but a user name may not.
		String info=auth.substring(6).trim();		    
		Base64.Decoder decoder = Base64.getMimeDecoder();
		
		try {
		    String d=new String(decodeBuffer(decoder, info));
		    int ix=d.indexOf(':');
		    String user=d.substring(0,ix);
		    String pass=d.substring(ix+1);
		    
		    User u=getUser(user);
		    if (u!=null&&pass.equals(u.getPassword())) {
		        for (Iterator i=u.roles();i.hasNext();)
			    roles.add(i.next());
		    }
		    
		} catch(IOException io) {}
		WSSession.setAttribute(s,"roles",roles);
	    }
	}
	return roles;
    }

    /**
     * On failure it only sets the status and header; the caller must stop handling the request, as
     * OperationContext.get does by returning null.
     */
    public static boolean requestRole(HttpServletRequest request,HttpServletResponse response,String role) {
	
	HashSet roles=_getRoles(request);
	if (roles!=null&&roles.contains(role)) {
	    return true;
	}

	response.setStatus(401);
	response.setHeader("WWW-Authenticate", "BASIC realm=\"Workspace Access\"");
	return false;
    }


  /* Base64 decoding; malformed input is an IOException */
  private static byte[] decodeBuffer(Base64.Decoder decoder, String s) throws java.io.IOException {
    try {
      return decoder.decode(s);
    } catch (IllegalArgumentException e) {
      throw new java.io.IOException(e.getMessage());
    }
  }
}
