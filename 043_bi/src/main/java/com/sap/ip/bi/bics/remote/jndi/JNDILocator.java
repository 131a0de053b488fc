/*
 * Finds the cache object in JNDI by trying several full paths in turn, remembering the path that
 * last succeeded so later lookups try it first. When the object is missing, a caller-supplied
 * factory creates it, and it is rebound under the entry name before the search runs again. Every
 * lookup and bind opens a fresh InitialContext.
 */
package com.sap.ip.bi.bics.remote.jndi;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * A locator for the JNDI bean ConnectionContext.
 * This is necessary because depending on the environment the bean is located in one of several paths. 
 *
 */
public class JNDILocator implements IBicsRemoteNames {
    
    /**
     * Lazily created by the synchronized getInstance, so one locator and one remembered path are
     * shared through this static field.
     */
    private static JNDILocator instance;
    
    /**
     * Last path that resolved; null until a lookup succeeds, and never reset to null afterwards.
     */
    private String path = null;
    
    // singleton
    private JNDILocator() {
        super();
    }
    
    /**
     * Every context is built with the named replicating context factory class.
     */
    private InitialContext init() throws NamingException {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sap.engine.services.jndi.InitialReplicatingContextFactoryImpl");
        return new InitialContext(env);
    }
    
    public static synchronized JNDILocator getInstance() {
        if( null == instance )
            instance = new JNDILocator();
        return instance;
    }
    
    public Object getBicsRemoteGlobalObject(IBicsRemoteGlobalObjectCreationSupport creationSupport) throws NamingException, RemoteException  {
        // With no remembered path the order is JNDI_PATH_730, JNDI_PATH, JNDI_PATH_720; a
        // remembered path goes first, which may repeat one of those.
        String[] pathes = path == null ?
                  new String[] { JNDI_PATH_730 + JNDI_NAME, JNDI_PATH + JNDI_NAME, JNDI_PATH_720 + JNDI_NAME }
                : new String[] { path, JNDI_PATH_730 + JNDI_NAME, JNDI_PATH + JNDI_NAME, JNDI_PATH_720 + JNDI_NAME };
        
        Object go = find(pathes);
        
        // With a null creationSupport, a missing object is returned as null rather than created.
        if( go == null && creationSupport != null ) {
            // The JNDI entry is missing: create a new global object on this node
            // and look it up again.
            putToJNDI(creationSupport.createGlobalObject(), JNDI_NAME);
            
            go = find(pathes);

            if( go == null )
                throw new RuntimeException("Unable to resolve the JNDI path of the BicsRemoteBean ConnectionContextCache object.");
        }
        
        return go;
    }

    public Object recreateInstance(IBicsRemoteGlobalObjectCreationSupport creationSupport) throws NamingException, RemoteException  {
        // Rebinds unconditionally, replacing any existing entry, then searches in a different
        // default order that starts with JNDI_PATH.
        String[] pathes = path == null ?
                  new String[] { JNDI_PATH + JNDI_NAME, JNDI_PATH_720 + JNDI_NAME, JNDI_PATH_730 + JNDI_NAME }
                : new String[] { path, JNDI_PATH + JNDI_NAME, JNDI_PATH_720 + JNDI_NAME, JNDI_PATH_730 + JNDI_NAME };

        putToJNDI(creationSupport.createGlobalObject(), JNDI_NAME);
        
        Object go = find(pathes);

        if( go == null )
            throw new RuntimeException("Unable to resolve the JNDI path of the BicsRemoteBean ConnectionContextCache object.");
        
        return go;
    }

    public Object get(final String jndiName) throws NamingException {
      return getFromJNDI(jndiName);
    }
    
    /**
     * Returns the first non-null lookup and records its path; returns null when every path is
     * missing.
     */
    private Object find(String[] pathes) throws NamingException {
        Object go = null;
        
        for( String pathe : pathes ) {
            go = getFromJNDI(pathe);
            if( go != null ) {
                path = pathe;
                break;
            }
        }
        
        return go;
    }
    
    private Object getFromJNDI(String path) throws NamingException {
        InitialContext ic = init();
        // Only a missing name maps to null; any other NamingException propagates to the caller.
        try {
            Object object = ic.lookup(path);
            return object;
        }
        catch (NameNotFoundException nameNotFoundEx) {
            return null;
        }
    }
    
    private void putToJNDI(PortableRemoteObject object, String path) throws NamingException {
        InitialContext ic = init();
        
        ic.rebind(path, object);
    }
    
}
