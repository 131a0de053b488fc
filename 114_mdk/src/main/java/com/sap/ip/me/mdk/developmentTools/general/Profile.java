package com.sap.ip.me.mdk.developmentTools.general;

import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.jdt.internal.ui.JavaPlugin;

/**
 * Representation of a .properties file within the profiles dir of the private dir
 * (<IDE project path of component>/private/profiles). Allows to read / set attributes / write the
 * properties file.
 */
public class Profile extends AbstractProfile {
	
	/** the underlying .properties file */
	private File profileFile = null;

	/** the properties object which got filled directly from the file (except all the custom profile attributes which get removed from here) */
	private Properties p = null;
	
	/** the name of that profile */
	private String profileName = null;
	
	/** a set of all custom attributes in a structured way */
	private Set customAttributes = new HashSet();
	
	private AbstractProfiles parent;
	
	/** attribute from properties file */
	private String resourceBundleName = "localization";
	
	/** attribute from properties file */
	private String personalizationClass = "";

	/** attribute from properties file */
	private String personalizationLink = "";
	
	/** attribute from properties file */
	private String authRequirement = "none";	

    /** attribute from properties file */
    private String ePCF = "1";
    
	/** attribute from properties file */
	private String title = "";

	/** attribute from properties file */
	private String personalizationBehaviour = "inplace";
	
	/** attribute, either one of AbstractProfile.componentTypePossibilities or "" as undefined*/
	private String componentType = null;
	
	/** attribute; should contain classname if IPortalComponent || servlet; should contain the JSP if native JSP */
	private String classOrJspName = null;
	
    /** attribute from properties file: "Isolated" */
    private boolean isolated = Boolean.valueOf(false).booleanValue();

	static {
		// Fills the list shared through AbstractProfile. The order fixes the indices read in
		// getPropertiesObjectForSaving: 0 is IPortalComponent, 1 is native JSP and 2 is Servlet.
		// Reordering these adds would write the wrong ComponentType keys.
		AbstractProfile.componentTypePossibilities = new ArrayList();
		AbstractProfile.componentTypePossibilities.add("IPortalComponent");
		AbstractProfile.componentTypePossibilities.add("native JSP");
		AbstractProfile.componentTypePossibilities.add("Servlet");
		AbstractProfile.componentTypePossibilities = Collections.unmodifiableList(AbstractProfile.componentTypePossibilities);
	}
	
	/**
	 * Only deepClone uses this; it fills every field itself.
	 */
	private Profile() {}
	
	/**
	 * Creates a new profile
	 * @param parent the object representing all Profiles
	 * @param name the name of the new profile
	 */
	public Profile(AbstractProfiles parent, String name) { 
		this.parent = parent;
		this.profileName = name;
		
		// A new profile has no file and an empty p. It starts as an IPortalComponent.
		componentType = "IPortalComponent";
		
		p = new Properties();		
	}
	
	/**
	 * Reads all profile details from the profileFile object.
	 * Take care about the fact that shared access profile details get added to the Profiles object. 
	 */
	protected Profile(Profiles parent, File profileFile) throws Exception {
		
		this.parent = parent;
		this.profileFile = profileFile;
		
		// load .properties file
		p = new Properties();
		FileInputStream in = new FileInputStream(profileFile);
		try {
			p.load(in);
		} finally {
			in.close();
		}
		
		// get the profile name out of the .properties file name
		String fileName = profileFile.getName();
		// Assumes the name ends in ".properties". For example, "default.properties" gives
		// "default".
		profileName = fileName.substring(0, fileName.length() - ".properties".length());
		
		// now try to read all the known profile attributes from the properties object
		// and remove them from the properties object afterwards!
		
		String sharingAccess =  (String) p.remove("SharingAccess");
		if(sharingAccess != null && sharingAccess.equals("shared"))  {
			parent.setSharingAccess(true);
		}
		// References from every profile file are merged into the parent's sets, trimmed. For
		// example, "a, b" adds "a" and "b". On save they are written only into the default
		// profile.
		String servProp = (String) p.remove("ServicesReference");
        if(servProp != null && !servProp.equals("")) {
            StringTokenizer st = new StringTokenizer(servProp,",",false);
            Set serviceRefs = parent.getReferencedServices();
            while(st.hasMoreTokens()) {
                serviceRefs.add(st.nextToken().trim());
            }
        }
        String sharingRefProp = (String) p.remove("SharingReference");
        if(sharingRefProp != null && !sharingRefProp.equals("")) {
            StringTokenizer st = new StringTokenizer(sharingRefProp,",",false);
            Set sharingRefs = parent.getReferencedComponents();
            while(st.hasMoreTokens()) {
                sharingRefs.add(st.nextToken().trim());
            }
        }
		
		// This local shadows the field. "jsp" is treated like a missing type, which means
		// IPortalComponent.
		String componentType = (String) p.remove("ComponentType");
		if(componentType != null && componentType.trim().equals("jsp")) {
			componentType = null;
		}
		if(componentType != null) {
			componentType = componentType.trim();
		}
		String className = (String) p.remove("ClassName");
		if(className != null) {
			className = className.trim();
		}
		String jsp = (String) p.remove("JSP");
		if(jsp != null) {
			jsp = jsp.trim();
		}
		
		// ClassName is used for servlets and IPortalComponents,
		// JSP is used for native JSPs
		
		if(componentType == null || componentType.trim().equals("")) {  
			// IPortalComponent as default
			this.classOrJspName = className;
			this.componentType = "IPortalComponent";
		}
		else {
			// Any other non-blank type leaves the field componentType and classOrJspName null.
			// getComponentType then returns "".
			if(componentType.equals("jspnative")) {
				this.classOrJspName = jsp;
				this.componentType = "native JSP";
			}
			else if(componentType.equals("servlet")) {
				this.classOrJspName = className;
				this.componentType = "Servlet";
			}
		}
		
		
		// The ".value" key is read second, so it wins when both forms are present. Setters ignore
		// null, so a missing key keeps the field default.
		setResourceBundleName((String) p.remove("ResourceBundleName"));				
		setResourceBundleName((String) p.remove("ResourceBundleName.value"));
		
		setPersonalizationClass((String) p.remove("PersonalizationClass"));
		setPersonalizationClass((String) p.remove("PersonalizationClass.value"));
		
		setPersonalizationLink((String) p.remove("PersonalizationLink"));
		setPersonalizationLink((String) p.remove("PersonalizationLink.value"));
		
		setAuthRequirement((String) p.remove("AuthRequirement"));
		setAuthRequirement((String) p.remove("AuthRequirement.value"));
		
		// A missing or non-numeric level makes parseInt throw NumberFormatException. It is logged,
		// and ePCF keeps its previous value.
		try {
		    setEPCFAsInt(Integer.parseInt((String) p.remove("EPCFLevel")));
		} catch (NumberFormatException e) {
		    JavaPlugin.log(e);
		}
		try {
		    setEPCFAsInt(Integer.parseInt((String) p.remove("EPCFLevel.value")));
		} catch (NumberFormatException e) {
		    JavaPlugin.log(e);
		}
		setTitle((String) p.remove("Title"));
		setTitle((String) p.remove("Title.value"));
		
		setPersonalizationBehaviour((String) p.remove("PersonalizationBehaviour"));
		setPersonalizationBehaviour((String) p.remove("PersonalizationBehaviour.value"));
		
		setIsolated((String) p.remove("Isolated"));
		setIsolated((String) p.remove("Isolated.value"));
		
		// now what remains in the Properties are the custom properties
		
		readAndRemoveCustomProfileAttributesFromProperties();
	}
	
	public AbstractProfiles getParent() {
		return parent;
	}

	public void setParent(AbstractProfiles parent) {
		this.parent = parent;
	}

	/**
	 * Inits a Properties object which can be saved into the .properties file. The profile attributes
	 * described through getter/setter methods are written back, together with the custom
	 * attributes defined in the customAttributes Set.
	 * Any property read from the file but not parsed within the constructor will appear here as well.
	 * @return a Properties object which can be saved right into the .properties file
	 * @throws Exception
	 */
	protected Properties getPropertiesObjectForSaving() throws Exception {
		
		// Only the default profile carries SharingAccess and the reference lists. They are rebuilt
		// from the parent's sets, joined with ", ", e.g. {a, b} gives "a, b". Reading trims each
		// token, so this round-trips. The order follows the HashSet.
		if(profileName.equals("default")) {
			if(parent.isSharingAccess()) {
				p.setProperty("SharingAccess", "shared");
			}
			
			// re-build both strings from the knowledge of all profiles at the root component.
			
			Iterator iterator = parent.getReferencedServices().iterator();
			if(iterator.hasNext()) {
				StringBuffer serviceRefStrings = new StringBuffer();
				serviceRefStrings.append(iterator.next());
				while(iterator.hasNext()) {
					serviceRefStrings.append(", ");
					serviceRefStrings.append(iterator.next());
				}
				p.setProperty("ServicesReference", serviceRefStrings.toString());
			}
	
			iterator = parent.getReferencedComponents().iterator();
			if(iterator.hasNext()) {
				StringBuffer sharingRefStrings = new StringBuffer();
				sharingRefStrings.append(iterator.next());
				while(iterator.hasNext()) {
					sharingRefStrings.append(", ");
					sharingRefStrings.append(iterator.next());
				}		
				p.setProperty("SharingReference", sharingRefStrings.toString());
			}
		}
		
		// ClassName is used for servlets and IPortalComponents,
		// JSP is used for native JSPs
		
		p.remove("ClassName");
		p.remove("JSP");
		p.remove("ComponentType");
		if(AbstractProfile.componentTypePossibilities.get(0).equals(componentType)) {
			p.setProperty("ClassName", getClassName());
		}
		else if(AbstractProfile.componentTypePossibilities.get(2).equals(componentType)) {
			p.setProperty("ClassName", getClassName());
			p.setProperty("ComponentType", "servlet");
		}
		else if(AbstractProfile.componentTypePossibilities.get(1).equals(componentType)) {
			p.setProperty("JSP", getClassName());
			p.setProperty("ComponentType", "jspnative");
		}
		
		
		if(personalizationLink != null && !personalizationLink.trim().equals("")) {				
			p.setProperty("PersonalizationLink", personalizationLink);
		}
		if(personalizationClass != null && !personalizationClass.trim().equals("")) {
			p.setProperty("PersonalizationClass", personalizationClass);								
		}
		if(authRequirement != "none") {
			p.setProperty("AuthRequirement", authRequirement);
		}
		
		// The default bundle "localization" is not written, so a blank or default name reads back
		// as "localization".
		if(resourceBundleName != null 
				&& !resourceBundleName.trim().equals("")
				&& !resourceBundleName.trim().equals("localization")) {
			// resourcebundle is not default - write it
			p.setProperty("ResourceBundleName", getResourceBundleName());							
		}

		if(ePCF != "1") {
		    // EPCF is not the tool default - write it
		    p.setProperty("EPCFLevel", ePCF);
		}
		
		if (personalizationBehaviour != "inplace") {
		    p.setProperty("PersonalizationBehaviour", personalizationBehaviour);
		}
		
		if(title != null && !title.trim().equals("")) {
		    // The title is written in the ".value" form, which the constructor also accepts.
		    p.setProperty("Title.value", title);
		}
		
		if(isolated  == true)
			p.setProperty("Isolated.value", "true");
		
		storeCustomProfileAttributesInProperties();
		
		return p;		
	}

	/** @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#getResourceBundleName() */
	public String getResourceBundleName() {
		return resourceBundleName;
	}

	/** @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#setResourceBundleName(java.lang.String) */
	public void setResourceBundleName(String resourceBundleName) {
		if(resourceBundleName != null) {
			this.resourceBundleName = resourceBundleName.trim();
		}
		else {
			return;
		}
	}
	
	/** @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#setAuthRequirement(java.lang.String) */
	public void setAuthRequirement(String authRequirement) {
		if(authRequirement != null) {
			authRequirement = authRequirement.trim();
			// Only values listed in AUTH_REQUIREMENT_POSSIBILITES are taken. Anything else leaves
			// the previous value.
			for(int i=0; i<AbstractProfile.AUTH_REQUIREMENT_POSSIBILITES.length; i++) {
				if(authRequirement.equals(AbstractProfile.AUTH_REQUIREMENT_POSSIBILITES[i])) {
					this.authRequirement = AUTH_REQUIREMENT_POSSIBILITES[i];
				}
			}
		}
		else {
			return;
		}
	}

	/** @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#getAuthRequirement() */
	public String getAuthRequirement() {
		return authRequirement;
	}

	/** @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#getPersonalizationLink() */
	public String getPersonalizationLink() {
		return personalizationLink;
	}

	/** @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#setPersonalizationLink(java.lang.String) */
	public void setPersonalizationLink(String personalizationLink) {
		if(personalizationLink != null) {
			this.personalizationLink = personalizationLink.trim();
		}
		else {
			return;
		}
	}

	/** @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#getPersonalizationClass() */
	public String getPersonalizationClass() {
		return personalizationClass;
	}

	/** @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#setPersonalizationClass(java.lang.String) */
	public void setPersonalizationClass(String personalizationClass) {
		if(personalizationClass != null) {
			this.personalizationClass = personalizationClass.trim();
		}
		else {
			return;
		}
	}

	/** @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#getFileObject() */
	protected File getFileObject() {
		return profileFile;
	}
	
	/* (non-Javadoc)
     * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#getPersonalizationBehaviour()
     */
    public String getPersonalizationBehaviour() {
        return personalizationBehaviour;
    }
    
    /* (non-Javadoc)
     * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#setPersonalizationBehaviour(java.lang.String)
     */
    public void setPersonalizationBehaviour(String personalizationBehaviour) {
		if (personalizationBehaviour == null) {
			return;		    
		}
        // Only "inplace" and "maximize" are accepted. Other input leaves the value unchanged.
        personalizationBehaviour = personalizationBehaviour.trim();
        if (personalizationBehaviour.equals("inplace")) {
            this.personalizationBehaviour = "inplace";
        }
        if (personalizationBehaviour.equals("maximize")) {
            this.personalizationBehaviour = "maximize";
        }
    }
    
	/**
	 * @return the description of the stored EPCF level: "no EPCF" for '0', "JavaScript & Java Applet features"
	 * for '2' and "JavaScript features only (default)" otherwise
	 */
	public String getEPCF() {
		// Any stored level other than "0" or "2" is reported as the default description.
		if ("0".equals(ePCF)) {
			return "no EPCF";
		}
		if ("2".equals(ePCF)) {
			return "JavaScript & Java Applet features";
		};
		return "JavaScript features only (default)";
	}

	/**
	 * @param ePCF The value which might be null or one of the following attribute values:
	 * 		  { "no EPCF", "JavaScript features only (default)", "JavaScript & Java Applet features" }.
	 */
	public void setEPCF(String ePCF) {
		if (ePCF == null) {
			return;
		}
		// Unknown descriptions are ignored. Each known description maps to the level string "0",
		// "1" or "2".
		ePCF = ePCF.trim();
		if (ePCF.equals("no EPCF")) {
			this.ePCF = "0";
		}
		if (ePCF.equals("JavaScript features only (default)")) {
		    this.ePCF = "1";
		}
		if (ePCF.equals("JavaScript & Java Applet features")) {
			this.ePCF = "2";
		}
	}
	
	/**
	 * @param ePCFLevel The EPCF level; only { 0, 1, 2 } are accepted, other values are ignored.
	 */
	public void setEPCFAsInt(int ePCFLevel) {
		// Only 0 to 2 are accepted. For example, 3 or -1 leaves ePCF unchanged.
		if (ePCFLevel > -1 && ePCFLevel < 3) {
			this.ePCF = String.valueOf(ePCFLevel);
		} else {
		    return;
		}
	}

    /* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#getTitle()
	 */
	public String getTitle() {
		return title;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#setTitle(java.lang.String)
	 */
	public void setTitle(String title) {
		// Unlike the other setters, the title is not trimmed.
		if(title != null) {			
			this.title = title;
		}
		else {
			return;
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#getName()
	 */
	public String getName() {
		return profileName;
	}
	
	/**
	 * Sets the new name of the profile. No management of refactoring related references is done.
	 * WARNING: A profile's name is a bit like a primary key. Take care when changing it manually!!
	 * @param name The name of the profile; characters not allowed in profile names are removed.
	 */	
	public void setName(String name) {
		if (name == null) {
			return;
		}
		
		// The name becomes the file name on save and the lookup key in Profiles. An empty result
		// after cleaning is ignored.
		name = AbstractProfile.removeNonProfileNameChars(name);
		name = name.trim();
			
		if (name.equals("")) {
			return;
		}
		this.profileName = name;
	}

	/** @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#isIsolated() */
	public boolean isIsolated() {
		return isolated;
	}

	/** @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#setIsolated(boolean) */
	public void setIsolated(boolean isolated) {
		this.isolated = isolated;
	}

	/**
	 * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#setClassName(java.lang.String)
	 */
	public void setClassName(String className) {
		this.classOrJspName = className;
	}
	
	/**
	 * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#getClassName()
	 */
	public String getClassName() {
		// A null name reads as "", so callers and the save path never get null.
		if (classOrJspName == null) {
			return "";
		}
		return classOrJspName;
	}

    /**
     * This removes all properties not handled through a getter/setter method from the properties object
     * and stores them as a Set of CustomProfileAttribute 
     */
    private void readAndRemoveCustomProfileAttributesFromProperties() {
        
        // Each pass removes at least propNameNow from p, so the loop ends and p is empty
        // afterwards. Every key not consumed by the constructor comes back on save only through
        // customAttributes.
        while(!p.isEmpty()) {
           
            Enumeration en = p.propertyNames();
            String propNameNow = (String) en.nextElement();
            CustomProfileAttribute newCpa = new CustomProfileAttribute(this);
            
	        // The attribute name is the text before the last dot. For example, "color.description"
	        // and "color.font" both give "color". A key with no dot is its own attribute.
	        int indexOfDot = propNameNow.lastIndexOf('.');
	        String attributeName;
	        if (indexOfDot > -1) {
	            // property is a sub attribute; the attribute name is the part before the last dot
	            
	            
		        attributeName = propNameNow.substring(0, indexOfDot);
		        
		        // The undotted key gives the plain value. A later non-blank "<name>.value"
		        // overrides it.
		        String simpleValueDefinition = (String) p.remove(attributeName);
		        if(!(simpleValueDefinition == null || simpleValueDefinition.trim().equals(""))) {
		            newCpa.setValue(simpleValueDefinition);
		        }
		        newCpa.setName(attributeName);
	        }
	        else {
	            attributeName = propNameNow.trim();
	            newCpa.setName(attributeName);
	            newCpa.setValue((String) p.remove(propNameNow));
	        }
	        
	        String valueAtt = (String) p.remove(attributeName + ".value");
	        if(!(valueAtt == null || valueAtt.trim().equals(""))) {
	            newCpa.setValue(valueAtt);
	        }
	        String inherAtt = (String) p.remove(attributeName + ".inheritance");
	        if(!(inherAtt == null || inherAtt.trim().equals(""))) {
	            newCpa.setInheritance(inherAtt);
	        }
	        String plainDescriptionAtt = (String) p.remove(attributeName + ".plainDescription");
	        if(!(plainDescriptionAtt == null || plainDescriptionAtt.trim().equals(""))) {
	            newCpa.setPlainDescription(plainDescriptionAtt);
	        }
	        String descriptionAtt = (String) p.remove(attributeName + ".description");
	        if(!(descriptionAtt == null || descriptionAtt.trim().equals(""))) {
	            newCpa.setDescription(descriptionAtt);
	        }
	        String personalizationAtt = (String) p.remove(attributeName + ".personalization");
	        if(!(personalizationAtt == null || personalizationAtt.trim().equals(""))) {
	            newCpa.setPersonalization(personalizationAtt);
	        }
	
	        // The enumeration is taken again after the removals above, so already consumed keys
	        // are not visited.
	        en = p.propertyNames(); // repeat enumeration!
	        
	        Properties customCustomProperties = null;
	        
	        String attNameWithADot = attributeName+".";
	        while(en.hasMoreElements()) {
	            String now = (String) en.nextElement();
	            // Any remaining "<name>.<x>" key is kept untouched in customCustomProperties. For
	            // example, "color.font" is stored there and written back verbatim on save.
	            if(now.startsWith(attNameWithADot)) {
	                if(customCustomProperties == null) {
	                    customCustomProperties = new Properties();
	                }
	                customCustomProperties.put(now, p.remove(now));
	            }
	        }
	        newCpa.setCustomCustomAttributes(customCustomProperties);
	        
	        customAttributes.add(newCpa);
        }
    }	

	/**
	 * This is the reverse of readAndRemoveCustomProfileAttributesFromProperties. It puts
	 * all the custom profile attributes handled by a CustomProfileAttribute class into the Properties p.
	 */
	private void storeCustomProfileAttributesInProperties() {
		for (Iterator iterator = customAttributes.iterator(); iterator.hasNext();) {
			CustomProfileAttribute attribute = (CustomProfileAttribute) iterator.next();
			String attributeName = attribute.getName();
			// Defaults are omitted below: inheritance "non-final", personalization "none", and
			// blank descriptions.
			p.put(attributeName+".value", attribute.getValue());
			if(!attribute.getInheritance().equals("non-final")) {
			    p.put(attributeName+".inheritance", attribute.getInheritance());
			}
			if(!attribute.getPersonalization().equals("none")) {
			    p.put(attributeName+".personalization", attribute.getPersonalization());
			}
			if(!(attribute.getDescription() == null || attribute.getDescription().trim().equals(""))) {
			    p.put(attributeName+".description", attribute.getDescription());
			}
			if(!(attribute.getPlainDescription() == null || attribute.getPlainDescription().trim().equals(""))) {
			    p.put(attributeName+".plainDescription", attribute.getPlainDescription());
			}
			if(attribute.getCustomCustomAttributes() != null) {
			    p.putAll(attribute.getCustomCustomAttributes());
			    // this can overwrite the sub attributes written above
			}
		}
	}

	/** @return Information on if that profile is declared as shared */
	protected boolean isSharingAccessDeclared() {
		String sharingAccess =  p.getProperty("SharingAccess");
		return sharingAccess != null && sharingAccess.trim().equals("shared");		
	}

	/**
	 * Declare the profile as shared or not shared 
	 * @param sharingAccess pass true for shared
	 */
	protected void setSharingAccessDeclared(boolean sharingAccess) {
		if(sharingAccess) {
			p.setProperty("SharingAccess", "shared");
		}
		else {
			p.remove("SharingAccess");
		}
	}

	/**
	 * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#getComponentType() 
	 * @return a value from the list AbstractProfile.componentTypePossibilities
	 */
	public String getComponentType() {
		if(componentType == null) {
			return "";
		}
		else {
			return componentType;
		}
	}

	/**
	 * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#setComponentType(java.lang.String) 
	 */
	public void setComponentType(String componentType) {
		// Only the three entries of componentTypePossibilities are accepted. Other strings are
		// ignored.
		if(componentType.equals("native JSP") || componentType.equals("IPortalComponent") || componentType.equals("Servlet")) {
			this.componentType = componentType;
		}
	}

	/**
	 * @see com.sap.ip.me.mdk.developmentTools.general.AbstractProfile#getCustomAttributes()
	 */
	public Set getCustomAttributes() {
		return customAttributes;
	}

	public boolean addCustomAttribute(AbstractCustomProfileAttribute toAdd) {
		boolean hasChanged = customAttributes.add(toAdd);
		if(hasChanged) {
			// The old value is the size before the add, i.e. the new size minus one.
			pcs.firePropertyChange("customAttributes", customAttributes.size() - 1, customAttributes.size());			
		}
		return hasChanged;
	}

	public AbstractCustomProfileAttribute createOrGetCustomAttribute(String name) {
		AbstractCustomProfileAttribute retVal = null;
		for (Iterator iterator = customAttributes.iterator(); iterator.hasNext();) {
			AbstractCustomProfileAttribute abstractCustomProfileAttribute = (AbstractCustomProfileAttribute) iterator.next();
			if(abstractCustomProfileAttribute.getName().equals(name)) {
				retVal = abstractCustomProfileAttribute;
				break;				
			}
		}
		// A new attribute is added here without firing a property change, unlike
		// addCustomAttribute.
		if(retVal == null) {
			retVal =  new CustomProfileAttribute(name, this);
			customAttributes.add(retVal);
		}
		return retVal;
	}
	
	public boolean removeCustomAttribute(AbstractCustomProfileAttribute toRemove) {
		boolean hasChanged = customAttributes.remove(toRemove);
		if(hasChanged) {
			pcs.firePropertyChange("customAttributes", customAttributes.size() + 1, customAttributes.size());			
		}
		return hasChanged;
	}

	
	public AbstractProfile deepClone() {
	    
        // build raw profile
        Profile clone = new Profile();
        
        // properties
        clone.p = (Properties) p.clone();
	    
		// The parent is shared, not copied. The clone is not added to the parent's profile list.
		// profileName and profileFile are not copied, so both start null.
		clone.parent = parent;
	    // all the rest
		
		
        clone.customAttributes = new HashSet();
		for (Iterator iterator2 = customAttributes.iterator(); iterator2.hasNext();) {
			CustomProfileAttribute attribute = (CustomProfileAttribute) iterator2.next();
			// Each attribute is cloned and re-pointed to the clone, so edits to the clone never
			// reach the original's attributes.
			CustomProfileAttribute clonedAtt = (CustomProfileAttribute) attribute.deepClone();
			clonedAtt.setProfile(clone);
			clone.customAttributes.add(clonedAtt);
		}		
		
		clone.resourceBundleName = resourceBundleName;
	    clone.personalizationClass = personalizationClass;
	    clone.personalizationLink = personalizationLink;
	    clone.authRequirement = authRequirement;
	    clone.isolated = isolated;	    
	    clone.ePCF = ePCF;
	    clone.title = title;				
	    clone.personalizationBehaviour = personalizationBehaviour;
		clone.componentType = componentType;
	    clone.classOrJspName = classOrJspName;
	    
        // PropertyChangeSupport
		clone.pcs = new PropertyChangeSupport(clone);
		
		return clone;
	}

}
