/*
 * Acts as a class loader that consults only a list of registered loaders, in registration order,
 * and caches both hits and misses per loader. Class lookup tries the name-to-class cache, then an
 * optional fast route from class name to one loader, then scans every loader except those that
 * already failed that name; resources follow the same cache-then-scan path. Each cached hit or
 * miss is recorded against the loader that produced it, so removeClassLoader can purge exactly
 * that loader's entries. Registration, lookup and removal all synchronize on the instance.
 */
package com.sap.ip.bi.base.service.classloader.impl;

import com.sap.ip.bi.base.service.ICoreService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class PageObjectClassLoader extends ClassLoader implements ICoreService {

	private final static String APPLICATION_CLASS_LOADER_NAME = "com.torberel.portal.prt.util.ApplicationClassLoader";

	/**
	 * List order is the search order of the scans.
	 */
	private final List<ClassLoader> classLoaders = new ArrayList<ClassLoader>();
	private final Map<ClassLoader, Date> registrationTimes = new HashMap<ClassLoader, Date>();
	/**
	 * Cache of classes already found, shared across all loaders.
	 */
	private final Map<String, Class> classNameToClassMap = new HashMap<String, Class>();
	private final Map<String, URL> resourceNameToURLMap = new HashMap<String, URL>();
	/**
	 * Names of classes found through each loader, used to drop those cache entries when the loader
	 * is removed.
	 */
	private final Map<ClassLoader, HashSet> classLoaderToClassNamesMap = new HashMap<ClassLoader, HashSet>();
	/**
	 * Names each loader failed to load, so the scan skips that loader for them.
	 */
	private final Map<ClassLoader, HashSet> classLoaderToNegativeClassNamesMap = new HashMap<ClassLoader, HashSet>();
	private final Map<ClassLoader, HashSet> classLoaderToResourceNamesMap = new HashMap<ClassLoader, HashSet>();
	private final Map<ClassLoader, HashSet> classLoaderToNegativeResourceNamesMap = new HashMap<ClassLoader, HashSet>();

	/**
	 * Fast route: class name to the loader registered to supply it, tried before the scan.
	 */
	private final Map<String, ClassLoader> classNameToClassLoaderMap = new HashMap<String, ClassLoader>();
	/**
	 * Keeps each loader's fast-lookup names so removal can delete exactly those routes.
	 */
	private final Map<ClassLoader, String[]> classLoaderToClassNameArrayMap = new HashMap<ClassLoader, String[]>();
	
	public PageObjectClassLoader(){
		
	}

	public void serviceShutdown() {
		removeAllClassLoaders();
	}

	public synchronized void addClassLoader( ClassLoader classLoader ) {		
		// Registering the same loader twice puts it twice in the scan list and resets its hit and
		// miss sets to empty.
		registrationTimes.put( classLoader, new Date() );
		classLoaders.add( classLoader );

		// Lookup code reads these sets without creating them, so every loader in the list needs
		// them set up here.
		classLoaderToClassNamesMap.put( classLoader, new HashSet());
		classLoaderToNegativeClassNamesMap.put( classLoader, new HashSet() );
		classLoaderToResourceNamesMap.put( classLoader, new HashSet() );
		classLoaderToNegativeResourceNamesMap.put( classLoader, new HashSet() );
	}

	public synchronized void addClassLoader( ClassLoader classLoader, String[] fastLookupClassNames ) {
		addClassLoader( classLoader );
		// A later registration naming the same class overwrites the earlier route.
		for( String className : fastLookupClassNames ) {
			classNameToClassLoaderMap.put( className, classLoader );
		}
		
		classLoaderToClassNameArrayMap.put( classLoader, fastLookupClassNames );
		
	}

	public synchronized void addClassLoader( ClassLoader classLoader, String[] fastLookupClassNames, String[] classNamesToLoad ) {
		addClassLoader( classLoader, fastLookupClassNames );
		// Runs each name through the full lookup so found classes land in the cache; a name that
		// is not found leaves only miss records.
		for( String classNameToLoad : classNamesToLoad ) {
			findClassForName( classNameToLoad );
		}
	}
	
	public synchronized void removeClassLoader( ClassLoader classLoader ) {
		
		registrationTimes.remove( classLoader );
		classLoaders.remove( classLoader );
		
		// Evicts every cached class that this loader supplied.
		Set classNames = classLoaderToClassNamesMap.remove( classLoader );
		if( classNames != null ) {
			Iterator n = classNames.iterator();
			while( n.hasNext() ) {
				String className = (String)n.next();
				classNameToClassMap.remove( className );
			}
		}
		classLoaderToNegativeClassNamesMap.remove( classLoader );
		
		Set resourceNames = classLoaderToResourceNamesMap.remove( classLoader );
		if( resourceNames != null ) {
			Iterator r = resourceNames.iterator();
			while( r.hasNext() ) {
				String resourceName = (String)r.next();
				resourceNameToURLMap.remove( resourceName );
			}
		}
		classLoaderToNegativeResourceNamesMap.remove( classLoader );
		
		// Removes this loader's fast routes so lookups no longer go straight to it.
		String[] classNamesToRemove = classLoaderToClassNameArrayMap.remove( classLoader );
		if( classNamesToRemove != null ) {
			for( String classNameToRemove : classNamesToRemove ) {
				classNameToClassLoaderMap.remove( classNameToRemove );
			}
		}
	}

	public synchronized void removeAllClassLoaders() {
		registrationTimes.clear();
		classLoaders.clear();		
		classNameToClassMap.clear();
		resourceNameToURLMap.clear();
		classLoaderToClassNamesMap.clear();
		classLoaderToNegativeClassNamesMap.clear();
		classLoaderToResourceNamesMap.clear();
		classLoaderToNegativeResourceNamesMap.clear();
		
		classNameToClassLoaderMap.clear();
		classLoaderToClassNameArrayMap.clear();
	}

	// contains all the info we want to display (sorted)
	@Override
	synchronized public String toString() {

		// Sorted and without duplicates, so identical info strings appear only once.
		TreeSet<String> treeSet = new TreeSet<String>();

		int n = classLoaders.size();
		for( int i = 0; i < n; i++ ) {
			ClassLoader classLoader = classLoaders.get( i );
			String classLoaderInfo = getClassLoaderInfo( classLoader );
			treeSet.add( classLoaderInfo );
		}


		String result = "";
		Iterator<String> iterator = treeSet.iterator();
		while( iterator.hasNext() ) {
			result += iterator.next() + "\r\n";
		}

		return result;
	}

	synchronized private String getClassLoaderInfo( ClassLoader classLoader ) {
		String classLoaderInfo = "";

		Class<? extends ClassLoader> classLoaderClass = classLoader.getClass();
		String classLoaderName = classLoaderClass.getName();

		// Only loaders of that exact class name get application details; any other loader yields a
		// fixed line.
		if( APPLICATION_CLASS_LOADER_NAME.equals( classLoaderName ) ) {

			// name of web app
			try {
				// Called reflectively by name, so no compile-time type of that loader is needed;
				// if a call fails, the name and info are left out but the registration time is
				// still appended.
				Method getApplicationNameMethod = classLoaderClass.getMethod( "getApplicationName", (Class[])null );
				String applicationName = (String)getApplicationNameMethod.invoke( classLoader, (Object[])null );

				Method getInfoMethod = classLoaderClass.getMethod( "getInfo", (Class[])null );
				String info = (String)getInfoMethod.invoke( classLoader, (Object[])null );

				classLoaderInfo += applicationName + ":" + info + "\r\n";
			}
			catch( Exception e2 ) {
				String nolog = e2.getMessage();
			}

			// registration time
			Date registrationTime = registrationTimes.get( classLoader );
			classLoaderInfo += "\r\n" + registrationTime.toString();
		}
		else {
			classLoaderInfo = "Not a " + APPLICATION_CLASS_LOADER_NAME;
		}

		return classLoaderInfo;
	}

	/**
	 * Goes straight to the registered loaders, so no parent loader is consulted.
	 */
	synchronized public Class loadClass( String name ) throws ClassNotFoundException {	
		Class c = loadClass( name, false );
		return c;

	}

	synchronized protected Class loadClass( String name, boolean resolve ) throws ClassNotFoundException {

		Class c = findClassForName( name );
		if( c == null ) {
			// A null from the lookup means no registered loader had the class.
			throw new ClassNotFoundException( "Class " + name + " not found." );
		}
		if( resolve ) {
			resolveClass( c );
		}
		return c;
	}

	synchronized private Class findClassForName( String name ) {

		// direct lookup
		
		// use cached classes first

		Class c = classNameToClassMap.get( name );
		if( c != null ) {
			return c;
		}
		
		
		// use fast loading first
				
		ClassLoader classLoader = classNameToClassLoaderMap.get( name );
		if( classLoader != null ) {
			try {
				// A hit through the fast route is cached against its loader like a scan hit.
				Class c1 = classLoader.loadClass( name );

				Set<String> classNames = classLoaderToClassNamesMap.get( classLoader );
				classNames.add( name );
				classNameToClassMap.put( name, c1 );
				return c1;

			}
			catch( ClassNotFoundException cnfe ) {
				// On failure the route is dropped and the name is marked as a miss for this
				// loader, so the scan below skips it.
				classNameToClassLoaderMap.remove( name );
				Set<String> negativeClassNames = classLoaderToNegativeClassNamesMap.get( classLoader );
				negativeClassNames.add( name );
			}
		}
		
		

		// then use normal loading if not yet loaded
		
		int n = classLoaders.size();
		for( int i = 0; i < n; i++ ) {
			ClassLoader classLoader1 = classLoaders.get( i );

			Set<String> negativeClassNames = classLoaderToNegativeClassNamesMap.get( classLoader1 );
			// Misses persist until the loader is removed, so a class added to a loader later is
			// not seen through it.
			if( negativeClassNames != null && negativeClassNames.contains( name ) ) {
				// go to the next classLoader
				continue;
			}

			try {
				Class c1 = classLoader1.loadClass( name );

				HashSet<String> classNames = classLoaderToClassNamesMap.get( classLoader1 );
				// Creates the hit set if the loader has none yet.
				if( classNames == null ) {
					classNames = new HashSet<String>();
					classLoaderToClassNamesMap.put( classLoader1, classNames );
				}
				
				classNames.add( name );
				classNameToClassMap.put( name, c1 );
				return c1;

			}
			catch( ClassNotFoundException cnfe ) {
				negativeClassNames.add( name );
			}
		}

		// Every loader either failed or was skipped.
		return null;
	}

	synchronized public InputStream getResourceAsStream( String name ) {

		URL url = getResource( name );
		if( url == null ) {
			return null;
		}

		InputStream inputStream = null;
		try {
			// An I/O error is reported as null, the same as a resource that is not found.
			inputStream = url.openStream();
		}
		catch( IOException e ) {
			return null;
		}

		return inputStream;
	}

	synchronized public URL getResource( String name ) {

		URL url = findResourceForName( name );

		return url;
	}

	synchronized private URL findResourceForName( String name ) {

		// direct lookup

		URL url = resourceNameToURLMap.get( name );
		// Cached URL returned without asking any loader again.
		if( url != null ) {
			return url;
		}

		int n = classLoaders.size();
		for( int i = 0; i < n; i++ ) {

			ClassLoader classLoader = classLoaders.get( i );

			Set<String> negativeResourceNames = classLoaderToNegativeResourceNamesMap.get( classLoader );
			// The miss set is read without a null check, so it comes from addClassLoader.
			if( negativeResourceNames.contains( name ) ) {
				continue;
			}

			url = classLoader.getResource( name );
			if( url != null ) {

				Set<String> resourceNames = classLoaderToResourceNamesMap.get( classLoader );
				resourceNames.add( name );
				resourceNameToURLMap.put( name, url );
				return url;
			}
			else {
				// Recorded as a miss so later lookups of this name skip this loader.
				negativeResourceNames.add( name );
			}
		}
		return null;
	}
}
