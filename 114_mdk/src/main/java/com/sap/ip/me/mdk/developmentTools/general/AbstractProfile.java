package com.sap.ip.me.mdk.developmentTools.general;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.Set;

import org.eclipse.jdt.internal.ui.JavaPlugin;

/**
 * The base class for a MDK Profile to allow other representations than provided in the SAP project.
 */
public abstract class AbstractProfile {
	/**
	 * The property name for service references (<code>"ServicesReference"</code>, <code>AbstractProfile.SERV_REF_PROP_NAME</code>).
	 */
	public static final String SERV_REF_PROP_NAME = "ServicesReference";
	/**
	 * The name of the XML profile attribute where shared components are specified (<code>"SharingReference"</code>).
	 */
	public static final String SHARING_REF_PROP_NAME = "SharingReference";
	/**
	 * The name of the XML profile attribute to set a profile to be accessible by other projects as a shared component
	 * (<code>"SharingAccess"</code>)
	 */
	public static final String SHARING_ACCESS_PROP_NAME = "SharingAccess";
	/**
	 * The value for the XML representation of the <code>SharingAccess</code> attribute
	 */
	public static final String SHARING_ACCESS_TRUE_VALUE = "shared";
	/**
	 * The name of the XML profile attribute where the class name for this profile is specified
	 * (<code>"ClassName"</code>).
	 */
	public static final String CLASSNAME_PROP_NAME = "ClassName";
	/**
	 * The attribute name for the Profile type (<code>"ComponentType"</code>).
	 */
	public static final String COMPONENTTYPE_PROP_NAME = "ComponentType";
	/**
	 * The attribute name for the JSP type (<code>"JSP"</code>).
	 */
	public static final String JSP_PROP_NAME = "JSP";

	/**
	 * The component type for a portal component (<code>"IPortalComponent"</code>).
	 */
	public static final String COMPONENT_TYPE_PORTAL_COMPONENT = "IPortalComponent";
	/**
	 * The display name and the stored value come in pairs, e.g. "Servlet" is shown and "servlet"
	 * is stored. The portal component type has no separate value constant.
	 */
	public static final String COMPONENT_TYPE_SERVLET = "Servlet";
	public static final String COMPONENT_TYPE_SERVLET_VALUE = "servlet";
	public static final String COMPONENT_TYPE_JSP_NATIVE = "native JSP";
	public static final String COMPONENT_TYPE_JSP_NATIVE_VALUE = "jspnative";
	/**
	 * This array holds the display names only, in the order portal component, servlet, native JSP.
	 */
	public static final String[] COMPONENT_TYPE_POSSIBILITIES = {
			COMPONENT_TYPE_PORTAL_COMPONENT, COMPONENT_TYPE_SERVLET,
			COMPONENT_TYPE_JSP_NATIVE };

	/**
	 * The XML representation of the Auth Requirement Admin: admin
	 */
	public static final String AUTH_REQUIREMENT_ADMIN_VALUE = "admin";

	/**
	 * The XML representation of the Auth Requirement User: user
	 */
	public static final String AUTH_REQUIREMENT_USER_VALUE = "user";

	/**
	 * The XML representation of the Auth Requirement None: none 
	 * Note that this is also the default.
	 */
	public static final String AUTH_REQUIREMENT_NONE_VALUE = "none";
	/**
	 * The default is the "none" literal, which is also the first entry of
	 * AUTH_REQUIREMENT_POSSIBILITES.
	 */
	public static final String AUTH_REQUIREMENT_DEFAULT_VALUE = AUTH_REQUIREMENT_NONE_VALUE;
	public static final String[] AUTH_REQUIREMENT_POSSIBILITES = {
			AUTH_REQUIREMENT_NONE_VALUE, AUTH_REQUIREMENT_USER_VALUE,
			AUTH_REQUIREMENT_ADMIN_VALUE };

	/**
	 * The XML representation of EPCF Level 0: 0 (no EPCF needed)
	 */
	static final String EPCF_LEVEL_0_VALUE = "0";
	/**
	 * The XML representation of EPCF Level 1: 1 (JavaScript features)
	 */
	static final String EPCF_LEVEL_1_VALUE = "1";
	/**
	 * The XML representation of EPCF Level 2: 2 (All features, Java applet)
	 */
	static final String EPCF_LEVEL_2_VALUE = "2";
	/**
	 * Character representation of EPCF Level 0 (no EPCF): <code>"no EPCF"</code>
	 */
	public static final String EPCF_LEVEL_0_REPRESENTATION = "no EPCF";
	/**
	 * Character representation of EPCF Level 1 (JavaScript features):
	 * <code>"JavaScript features only (default)"</code>
	 */
	public static final String EPCF_LEVEL_1_REPRESENTATION = "JavaScript features only (default)";
	/**
	 * Character representation of EPCF Level 2 (All features):
	 * <code>"JavaScript & Java Applet features"</code>
	 */
	public static final String EPCF_LEVEL_2_REPRESENTATION = "JavaScript & Java Applet features";

	/**
	 * Default EPCF level representation
	 */
	public static final String EPCF_LEVEL_DEFAULT_REPRESENTATION = EPCF_LEVEL_1_REPRESENTATION;
	/**
	 * Default EPCF level value
	 */
	public static final String EPCF_LEVEL_DEFAULT_VALUE = EPCF_LEVEL_1_VALUE;
	/**
	 * This array holds the readable texts, not the stored digits. Index i corresponds to EPCF
	 * level i, so an index converts directly to "0", "1" or "2". The default is index 1.
	 */
	public static final String[] EPCF_POSSIBILITIES = {
			EPCF_LEVEL_0_REPRESENTATION, EPCF_LEVEL_1_REPRESENTATION,
			EPCF_LEVEL_2_REPRESENTATION };


	/**
	 * The XML representation in the portal for the personalization behaviour "inplace".
	 */
	public static final String PERSONALIZATION_BEHAVIOUR_INPLACE_VALUE = "inplace";

	/**
	 * The XML representation for maximize in the portal.
	 */
	public static final String PERSONALIZATION_BEHAVIOUR_MAXIMIZED_VALUE = "maximize";

	/**
	 * Default personalization behaviour in the portal (inplace)
	 */
	public static final String PERSONALIZATION_BEHAVIOUR_DEFAULT_VALUE = PERSONALIZATION_BEHAVIOUR_INPLACE_VALUE;

	/**
	 * Array of possible matches for the personalizion behaviour.
	 */
	public static final String[] PERSONALIZATION_BEHAVIOUR_POSSIBILITIES = {
			PERSONALIZATION_BEHAVIOUR_INPLACE_VALUE,
			PERSONALIZATION_BEHAVIOUR_MAXIMIZED_VALUE };

	/**
	 * A profile counts as not isolated unless it is set otherwise.
	 */
	public static final boolean ISOLATED_DEFAULT_VALUE = false;

	protected static List componentTypePossibilities;

	public static List getComponentTypePossibilities() {
		return componentTypePossibilities;
	}

	public abstract AbstractProfiles getParent();
	public abstract void setParent(AbstractProfiles parent);

	public abstract String getResourceBundleName();
	public abstract void setResourceBundleName(String resourceBundleName);

	public abstract void setAuthRequirement(String authRequirement);
	public abstract String getAuthRequirement();
	
	public abstract String getPersonalizationLink();
	public abstract void setPersonalizationLink(String personalizationLink);
	
	public abstract String getPersonalizationClass();
	public abstract void setPersonalizationClass(String personalizationClass);

	public abstract String getPersonalizationBehaviour();
	public abstract void setPersonalizationBehaviour(String personalizationBehaviour);

	public abstract String getEPCF();
	public abstract void setEPCF(String epcf);

	public abstract String getTitle();
	public abstract void setTitle(String title);
	
	public abstract String getName();
	public abstract void setName(String name);

	public abstract boolean isIsolated();
	public abstract void setIsolated(boolean isolated);

	/**
	 * Accepts "true" or "false" in any case, with surrounding blanks removed. Any other text
	 * leaves the flag unchanged.
	 */
	public void setIsolated(String isolated) {
		try {
			isolated = isolated.trim();
			if (isolated.equalsIgnoreCase("true")) {
				setIsolated(true);
			}
			if (isolated.equalsIgnoreCase("false")) {
				setIsolated(false);
			}
		} catch (Throwable t) {
			// Catching Throwable means a null argument, or a failure in setIsolated(boolean), is
			// only logged and never reaches the caller.
			JavaPlugin.log(t);
		}
	}
	
	

	/**
	 * Characters that are not allowed in profile names.
	 */
	private static char[] nonWindowsFileNameChars = { '+', '#', '.', ';', '/',
			'\\', ':', '?', '"', '<', '>', '|', '*', '\n', '\t', ' ', '\f' };

	/**
	 * Removes all non-profile name chars from a string, e.g. in advance of saving a profile to a resource. 
	 * 	
	 * @param fileNameApp The string from which to remove non-name chars
	 * 	
	 * @return a <code>String</code> containing the valid name chars.
	 */
	public static String removeNonProfileNameChars(String fileNameApp) {
		// Example: "my profile.v2" becomes "myprofilev2". Characters not listed in
		// nonWindowsFileNameChars are kept, including non-ASCII letters. An empty string gives an
		// empty string, and null throws NullPointerException.
		StringBuffer retVal = new StringBuffer();
		char now;
		for (int n = 0; n < fileNameApp.length(); n++) {
			now = fileNameApp.charAt(n);
			boolean allowed = true;
			for (int i = 0; i < nonWindowsFileNameChars.length; i++) {
				if (now == nonWindowsFileNameChars[i]) {
					allowed = false;
					break;
				}
			}
			if (allowed) {
				retVal.append(now);
			}
		}
		return retVal.toString();
	}
	
	
	/**
	 * sets the class name
	 * 
	 * @param className
	 */
	public abstract void setClassName(String className);

	/**
	 * @return returns the class name of the profile
	 */
	public abstract String getClassName();

	protected abstract boolean isSharingAccessDeclared();
	protected abstract void setSharingAccessDeclared(
			boolean sharingAccessDeclared);
	
	public abstract String getComponentType();
	public abstract void setComponentType(String componentType);

	public abstract Set getCustomAttributes();
	/**
	 * Adds a {@link AbstractCustomProfileAttribute} to this profile.
	 * 
	 * @param cpa	The <code>ProfileAttribute</code> to add
	 * @return <code>true</code> if this profile did not already contain the specified element
	 */
	public abstract boolean addCustomAttribute(AbstractCustomProfileAttribute cpa);
	
	public abstract AbstractCustomProfileAttribute createOrGetCustomAttribute(String newAttributeName);
	public abstract boolean removeCustomAttribute(AbstractCustomProfileAttribute cpa);

	/**
	 * This support object uses this profile as the event source. It is separate from the one in
	 * AbstractProfiles, so listeners registered here are not shared with the profiles container.
	 */
	PropertyChangeSupport pcs = new PropertyChangeSupport(this);
	
	/**
	 * Add a PropertyChangeListener.
	 * 
	 * @param pcl  The PropertyChangeListener to be added.
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		// PropertyChangeSupport does not filter duplicates. A listener added twice is notified
		// twice, and one remove call drops only one registration.
		pcs.addPropertyChangeListener(pcl);
	}

	/**
	 * Removes the given PropertyChangeListener.
	 * 
	 * @param pcl  The PropertyChangeListener to be removed.
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		pcs.removePropertyChangeListener(pcl);
	}
	
	/**
	 * Creates an independent exact copy of the <code>AbstractProfile</code> (duplicating all
	 * fields). The returned <code>AbstractProfile</code> is completely independent from the one
	 * it was cloned from in the sense that changes to one of them don't have impacts on the other.
	 * 	 
	 * @return a deep clone of the profile
	 */
	public abstract AbstractProfile deepClone();

	
	
}
