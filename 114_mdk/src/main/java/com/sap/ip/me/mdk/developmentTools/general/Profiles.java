package com.sap.ip.me.mdk.developmentTools.general;

import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.util.Strings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jdt.internal.ui.JavaPlugin;

/**
 * Represents all profiles in the directory <component>/private/profiles and enables adding, 
 * removing, saving and setting and getting profile attributes.
 * The Profiles object represents the place to modify the profiles, and a profile represents a single entity.
 */
public class Profiles extends AbstractProfiles {

	
	/** the profiles in the profiles directory on IDE's file system */
	private List profiles = new ArrayList();
	
	private Set referencedServices = new HashSet();

	private Set referencedComponents = new HashSet();
	
	private boolean sharingAccess = false;
	
	/** points to the default profile */
	private Profile defaultProfile;
	
	/** names of removed profiles whose files have to be deleted on save */
	private List removedProfileNames = new ArrayList();
	
	/**
	 * Reads all profiles from the given files.
	 * @param project the component project owning these profiles
	 * @param profileFiles the .properties files of the profiles
	 * @throws Exception
	 */
	public Profiles(Object project, File[] profileFiles) throws Exception {
		
		super(project);
		
		for (int i = 0; i < profileFiles.length; i++) {
			File now = profileFiles[i];
			// Each Profile constructor merges sharing and references into this object. The field
			// initializers have already run at this point.
			Profile profNow = new Profile(this, now);
			
			profiles.add(profNow);
			// The match is exact and case-sensitive. Only a profile named "default" becomes the
			// default profile.
			if(profNow.getName().equals("default")) {
				defaultProfile = profNow;
			}
		}
		
		// has to be there
		if(defaultProfile == null) {
			// A default profile always exists after construction. It is written as a new file on
			// the next save.
			defaultProfile = (Profile) addProfile("default");
		}
		
		sortProfilesListByName();
	}
	
    
    private void sortProfilesListByName() {
        if(profiles != null) {
            Collections.sort(profiles, new Comparator() {
                public int compare(Object o1, Object o2) {
                    // Profiles are ordered by name, ignoring case.
                    return (((Profile) o1).getName().toLowerCase()).compareTo(((Profile) o2).getName().toLowerCase());
                };
            });
        }
    }


    /**
	 * @return Returns iteration over profiles List
	 */
	public Iterator getProfilesIterator() {
		return profiles.iterator();
	}
	
	/**
	 * @return an unmodifiable List object containing all AbstractProfile objects.
	 */
	public List getProfiles() {
	    return Collections.unmodifiableList(profiles);
	}
	

	/**
	 * @return all references to services within the default profile
	 * @throws Exception
	 */
	public Set getReferencedServices() throws Exception {	
		return referencedServices;
	}
	
	/**
	 * @return all references to components (components to share) within the default profile
	 * @throws Exception
	 */
	public Set getReferencedComponents() throws Exception {	
		return referencedComponents;
	}

	/**
	 * Adds a new Profile to the current Profiles list
	 * @param name
	 * @throws Exception if a profile with that name already exists
	 */
	public AbstractProfile addProfile(String name) throws Exception {
		name = name.trim();

		Profile newProfile = new Profile(this, name);
		addProfile(newProfile);
		
		return newProfile; 		
	}


    /* (non-Javadoc)
     * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles#addProfile(com.sap.ip.me.mdk.developmentTools.general.AbstractProfile)
     */
    public void addProfile(AbstractProfile newProfile) throws Exception {
        String name = newProfile.getName();
        
		// check for already existing profile with that name
		Iterator iterator = profiles.iterator();
		while (iterator.hasNext()) {
			Profile actiprofile = (Profile) iterator.next();
			// Existing names are trimmed before comparison, but the given name is not. A duplicate
			// throws, and the list is left unchanged.
			if (actiprofile.getName().trim().equals(name)) {
				throw new Exception("The profile name "+name+" already exists!");
			}
		}
		
		profiles.add(newProfile);
		newProfile.setParent(this);
		
		sortProfilesListByName();
		
		// The old count is the new count minus one.
		firePropertyChange("profilesCount", getProfilesCount() - 1, getProfilesCount());
    }

	/**
	 * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles#removeProfile(java.lang.String)
	 */
	public boolean removeProfile(String name) {
		for (int n = 0; n < profiles.size(); n++) {
			Profile profile = (Profile) profiles.get(n);
			if (profile.getName().equals(name.trim())) {
				// Only profiles that already have a file are queued for deletion on save. Unsaved
				// ones are just dropped.
				if(profile.getFileObject() != null && profile.getFileObject().exists()) {
					removedProfileNames.add(profile.getName());
				}
				
				profiles.remove(n);
				
				profile.setParent(null);
				
				firePropertyChange("profilesCount", getProfilesCount() + 1, getProfilesCount());
				return true;
			}
		}
		return false;

	}

	/**
	 * @return count of contained profiles
	 */
	public int getProfilesCount() {
		return profiles.size();
	}
	
	/**
	 * Persists all current profile data
	 * @throws Exception
	 */
	public void doSave() throws Exception {
		
	    Strings.logging("dosave");
	    
		IDE ide = OpentoolsFactory.getIDEInstance();
		
		// The segment array is reused; index 2 is replaced for each file.
		String[] profileNameTemplateSegments = new String[]{"private", "profiles", ""};
		
		// delete deleted profiles first
		for(Iterator removerator = removedProfileNames.iterator();removerator.hasNext();) {
			profileNameTemplateSegments[2] = removerator.next()+".properties";
			try {
                ide.deleteFileFromProject(this.project, profileNameTemplateSegments);
            } catch (IOException e) {
                JavaPlugin.log(e);
            }			
		}
		
		
		if(defaultProfile == null) {
			defaultProfile = (Profile) addProfile("default");
		}
		
		// delete old .properties of profiles
		
		Iterator iterator = profiles.iterator();
		// Every existing profile file is deleted before writing. A renamed profile therefore
		// leaves no file under its old name: renaming "a" to "b" deletes a.properties and writes
		// b.properties.
		while (iterator.hasNext()) {
			Profile profile = (Profile) iterator.next();
			
			File f = profile.getFileObject();
			// file exists?? Then we have to delete it
			if(f != null && f.exists()) {
				try {
					profileNameTemplateSegments[2] = f.getName();
					ide.deleteFileFromProject(this.project, profileNameTemplateSegments);
				} catch (IOException e) {
					JavaPlugin.log(e);
				}
			}			
		}
		
		// persist profiles into .properties
		// get all profiles, build according properties object and store it
		
		iterator = profiles.iterator();
		while (iterator.hasNext()) {
			Profile profile = (Profile) iterator.next();
			Properties p = profile.getPropertiesObjectForSaving();
			
			String profileName = profile.getName();
			
			File f = ide.createFileInProject(this.project, new String[]{"private", "profiles", profileName + ".properties"}, true);
			// Written line by line as key=value, without Properties.store, so no header or
			// escaping is added.
			PrintStream outStream = new PrintStream(new FileOutputStream(f));
			Enumeration en = p.propertyNames();
			while (en.hasMoreElements()) {
				String s = (String) en.nextElement();
				outStream.print(s);
				outStream.print('=');
				outStream.println(p.getProperty(s));				
			}
			outStream.close();			
		}
		
		updateClasspathIfServiceOrComponentReferencesChanged();
	}
	
	/**
	 * @param nameWithoutDotProperties
	 * @return the Profile with the given name or null
	 * 
	 * The returned Profile is the live object; attributes set on it are written to the file on the next save.
	 */
	public AbstractProfile getProfileByName(String nameWithoutDotProperties) {
		if(nameWithoutDotProperties == null) {
			return null;
		}
		
		// The argument is trimmed; names are then matched exactly.
		nameWithoutDotProperties = nameWithoutDotProperties.trim();
		Iterator iterator = profiles.iterator();
		while (iterator.hasNext()) {
			Profile profile = (Profile) iterator.next();
			if(profile.getName().equals(nameWithoutDotProperties)) {
				return profile;
			}
		}
		return null;
	}
	
	/**
	 * @return If current component is shared then true else false
	 */
	public boolean isSharingAccess() {
		return sharingAccess;
	}
	
	/**
	 * Sets the shared attribute.
	 * @param sharingAccess
	 */
	public void setSharingAccess(boolean sharingAccess) {
		// The Profile constructor also sets this when any profile file declares "shared".
		this.sharingAccess = sharingAccess;
	}

}
