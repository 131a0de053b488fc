package com.sap.ip.me.mdk.developmentTools.general;

import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.api.StringBasedFileFilter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jdt.internal.ui.JavaPlugin;

/**
 * 
 * <p>
 * The base class for a MDK MetaData Profiles (the content of a MDK MetaData possibly
 * associated with a deployable component) to allow other representations than
 * provided in the SAP project.
 * </p>
 * 
 * <p>
 * This class can be used to model a neutral profile file (see
 * <code>AbstractProfile</code> and <code>AbstractCustomProfileAttribute</code>).
 * </p>
 * 
 */
public abstract class AbstractProfiles {
	/**
	 * A reference back to the "hosting" IDE project.
	 */
	final Object project;

	/**
	 * Constructor which takes as a parameter the "hosting" IDE project.
	 * 
	 * @param project The "hosting" IDE project
	 */
	public AbstractProfiles(Object project) {
		// The project is held as Object, so no IDE type appears in this class. It is only handed
		// on to IDE calls such as classpath adjustment and file listing.
		this.project = project;
		
	}

	/**
	 * Returns an Iterator over the profiles.
	 *
	 * @return the profiles iterator
	 */
	public abstract Iterator getProfilesIterator() ;
	
	/**
	 * 
	 * Get the list of Profiles.
	 */
	public abstract List getProfiles() ;

	public abstract Set getReferencedServices() throws Exception;
	public abstract Set getReferencedComponents() throws Exception;

	public abstract AbstractProfile addProfile(String newDivUnitName) throws Exception;
	public abstract void addProfile(AbstractProfile variantToAdd) throws Exception;
	
	public abstract boolean removeProfile(String variantName);
	
	public abstract int getProfilesCount() ;

	public abstract void doSave() throws Exception;
		
	public abstract AbstractProfile getProfileByName(String profileName);

	public abstract boolean isSharingAccess() ;
	public abstract void setSharingAccess(boolean b) ;


	private PropertyChangeSupport pcs = new PropertyChangeSupport(this);
	
	private void initServicesAndSharingReferences() throws Exception
		{}

	private void addDeclaredServicesToHashMap(Set thisProfilesReferencedServiceNames, HashMap completeServiceSet, boolean isAComponent) {
		Iterator iterator = thisProfilesReferencedServiceNames.iterator();
		while(iterator.hasNext()) {
			String serviceName = (String) iterator.next();
			Service serviceNow = (Service) completeServiceSet.get(serviceName);
			if(serviceNow == null) {
				// Unknown services are created here as placeholders
				serviceNow = new Service(serviceName,"Unknown",isAComponent);
				completeServiceSet.put(serviceName,serviceNow);
			}
			allServicesByName.put(serviceName,serviceNow);
		}		
	}


	private Map allServicesByName = new HashMap();

	// The complete service and component lists
	private List completeServicesList;
	private List completeComponentList;
	/*
	 * The collection of components which are either installed or installable and thus excluding unresolved references.
	 */
	private HashMap completeComponentSet = new HashMap();
	/*
	 * The collection of services which are either installed or installable and thus excluding unresolved references.
	 */
	private HashMap completeServiceSet = new HashMap();
	/**
	 * Initialisation is attempted only while the list is still null.
	 */
	public List getCompleteServicesList() throws Exception	{
		if (completeServicesList == null) initServicesAndSharingReferences();
		return completeServicesList;
	}

	public List getCompleteComponentList() throws Exception {
		if (completeComponentList == null) initServicesAndSharingReferences();
		return completeComponentList;
	}

	/**
	 * Updates the classpath if the complete component list has been initialized. If this is not the case
	 * this call has no effect at all. 
	 */
	public void updateClasspathIfServiceOrComponentReferencesChanged() throws Exception {
		// Nothing happens until the component list exists. Callers can therefore run this after
		// every reference change without forcing the lists to be built.
		if(completeComponentList != null) updateClasspath();
	}

    /** 
	 * Convenience method to set class path based the list of referenced components and services.
	 */
	public void updateClasspath() throws Exception {
		// Initialize the service and component lists if necessary
		if(completeComponentList == null) initServicesAndSharingReferences();
		// Component jars are added first, then service jars. No duplicates are removed, so a jar
		// shared by two entries appears twice.
		List neededJarFiles= new ArrayList();
		Iterator iterator = getReferencedComponents().iterator();		
		while(iterator.hasNext()) {
			String name = (String) iterator.next();
			// Components are looked up only in the component map and services only in the service
			// map. A name found only in the other map contributes no jars.
			Service now = (Service) completeComponentSet.get(name);
			if(null != now) { // Just do nothing with unavailable services...
				neededJarFiles.addAll(now.getJarFiles());
			}
		}
		iterator = getReferencedServices().iterator();		
		while(iterator.hasNext()) {
			String name = (String) iterator.next();
			Service now = (Service) completeServiceSet.get(name);
			if(null != now) { // Just do nothing with unavailable services...
				neededJarFiles.addAll(now.getJarFiles());
			}
		}
		OpentoolsFactory.getIDEInstance().adjustProjectClassPathTo(project,neededJarFiles,"referenced", false);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		pcs.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		pcs.removePropertyChangeListener(listener);
	}

	/**
	 * PropertyChangeSupport fires nothing when the old and new values are equal and non-null.
	 * Setters may call this without checking for a change first. The int and boolean overloads
	 * also stay silent on equal values.
	 */
	void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		pcs.firePropertyChange(propertyName, oldValue, newValue);
	}

	void firePropertyChange(String propertyName, int oldValue, int newValue) {
		pcs.firePropertyChange(propertyName, oldValue, newValue);
	}

	void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
		pcs.firePropertyChange(propertyName, oldValue, newValue);
	}

	void firePropertyChange(PropertyChangeEvent evt) {
		pcs.firePropertyChange(evt);
	}

	/**
	 * Collects the keys of every .properties file under private/classes whose name starts with
	 * activeResourceBundleName. Locale variants such as "Bundle_de.properties" therefore count as
	 * well as "Bundle.properties". The result is empty when no file matches.
	 */
	public static Collection getDescriptionKeysPossibilities(Object project, String activeResourceBundleName) throws IOException
	{
		Collection possibilities = null;
		
	    /**
		 * A filter operating on file name patterns, implemented to ensure that we are in the correct subtree.
		 */
		StringBasedFileFilter recursionFilter = new StringBasedFileFilter() {			
			public boolean accept(String[] segments, boolean isDir) {
				// Be sure to go down the correct path
				if(segments[0].equals("private") && segments.length == 1) return true;
				if (segments.length > 1 && segments[1].equals("classes")) return true;
				else return false;			
			}
		};
	
	    /**
		 * A filter operating on file name patterns, accepting .properties files below private/classes.
		 */
		StringBasedFileFilter acceptFilter = new StringBasedFileFilter() {			
			public boolean accept(String[] segments, boolean isDir) {
				// The length check requires a file inside private/classes, e.g. {"private",
				// "classes", "Bundle.properties"}.
				if(segments.length > 2 && segments[0].equals("private") && segments[1].equals("classes") && segments[segments.length - 1].endsWith(".properties")) return true;
				else return false;				
			}
		};

		
		IDE ide = OpentoolsFactory.getIDEInstance();
	    
		List allFileNamesSegmentArrays = ide.getAllFilesInProject(project,acceptFilter,recursionFilter);
		// All files load into one Properties object, so a key defined in several files appears
		// only once. Only key names are returned, never values.
		Properties allKeys = new Properties();
		for (Iterator iterator = allFileNamesSegmentArrays.iterator(); iterator.hasNext();) {
			String[] segments = (String[]) iterator.next();
			if(segments[segments.length - 1].startsWith(activeResourceBundleName)) {
				try {
					File f = ide.getFileObjectFor(project,segments);
					try (FileInputStream in = new FileInputStream(f)) {
						allKeys.load(in);
					}
				} catch(Exception e) {
					// A file that cannot be read is logged and skipped. Keys from the other files
					// are still returned.
					JavaPlugin.log(e);
				}
			}
		}
		possibilities = new ArrayList(allKeys.keySet());
		return possibilities ;
	}

	
	/**
	 * Ensures the specified service is referenced, only if it can be found in
	 * the list of available services.
	 * 
	 * @param serviceName	The fully qualified name of the service to reference
	 * 
     * @throws NoSuchElementException	If the specified Service can't be found in the list of available services
	 * 
	 * @see #ensureComponentIsReferenced
	 */
	public void ensureServiceIsReferenced(String serviceName) throws Exception {

		List completeServicesList = getCompleteServicesList();
		for (Iterator iterator = completeServicesList.iterator(); iterator.hasNext();) {
			Service service = (Service) iterator.next();
			// Matching is by exact, case-sensitive name. The reference is recorded only if
			// getReferencedServices returns the live set. A name that is already referenced stays
			// a single entry.
			if(service.getName().equals(serviceName)) {
				// Reference it to the service collection
                getReferencedServices().add(serviceName);							
				return;
			}
		}
		throw new NoSuchElementException("Service "+serviceName+" not found in the list of available services");
	}


	/**
	 * Ensures the specified component is referenced, only if it can be found in
	 * the list of available components.
	 * 
	 * @param componentName	The fully qualified name of the component to reference
	 * 
     * @throws NoSuchElementException	If the specified component can't be found in the list of available components
	 * 
	 * @see #ensureServiceIsReferenced
	 */
	public void ensureComponentIsReferenced(String componentName) throws Exception {

		// Same contract as ensureServiceIsReferenced, but checked against the component list.
		List completeComponentsList = getCompleteComponentList();
		for (Iterator iterator = completeComponentsList.iterator(); iterator.hasNext();) {
			Service service = (Service) iterator.next();
			if(service.getName().equals(componentName)) {
				// Reference it to the component collection
                getReferencedComponents().add(componentName);							
				return;
			}
		}
		throw new NoSuchElementException("Component "+componentName+" not found in the list of available services");
	}

	/**
	 * Returns a Set of all the names of the profiles defined for this component.
	 * 
	 * @return Set  A Set of all profile names as String objects
	 */
	public Set getProfileNames()
	{
		// Profiles sharing a name collapse into one entry, and the set's iteration order is
		// unspecified.
		HashSet profileNames = new HashSet();
		
		List profiles = getProfiles();
		for (Iterator iterator = profiles.iterator(); iterator.hasNext();) {
			profileNames.add(((AbstractProfile) iterator.next()).getName())	;
		}
		
		return profileNames;
	}


}
