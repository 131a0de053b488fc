package com.sap.ip.mmr.persistence;

import java.util.List;
import java.util.Properties;

/**
 * Describes one workspace. Its kind is given by getType(), and its location is given either by a
 * path or by a ClassLoader stored in the properties.
 */
public interface IWorkspace {
    /** Workspace name for system objects	 */   
    public static final String SYSTEM = "[system]";    
    /** Workspace name for objects from the default workspace	 */  
    public static final String DEFAULT = "[default]";    
    /** Workspace name for objects from the default BI workspace of BW system	 */ 
    public static final String DEFAULT_BI = "[defaultBI]";     
    /** Workspace name for tempory objects of the connection	 */   
    public static final String TMP = "[tmp]";    
    /** Filter string for workspace names in queries	 */    
    public static final String QUERY_FILTER_NAME = "[workspaceName]";

    /**
     * Release of deployment unit 
	 */
    public static final String PROPERTY_RELEASE = "MMR_RELEASE";
    /**
     * Values of MMR_RELEASE
	 */
    public final static String PROPERTY_RELEASE_NW04 = "NW04" ;
    public final static String PROPERTY_RELEASE_NW05 = "NW05" ;
    /**
     * ClassLoader to be used
	 */
    public static final String PROPERTY_CLASS_LOADER = "CLASS_LOADER";
    
    /**
	 * Enum for workspace types
	 */
	public static class WorkspaceTypeEnum {
		/**
		 * equals is not overridden, so two instances match only if they are the same object.
		 * Compare against the WORKSPACE_TYPE_* constants, not new instances with the same int.
		 */
		private final int type;
		public WorkspaceTypeEnum(int type) { this.type = type; }
		public int getType() { return this.type; }
	}

	/**
     * Enum values for workspace types
     */
    public static final WorkspaceTypeEnum WORKSPACE_TYPE_UNDEFINED     = new WorkspaceTypeEnum(0);    
    /**
     * The codes run from 0 (undefined) to 6. getType() on the constant gives this int.
     */
    public static final WorkspaceTypeEnum WORKSPACE_TYPE_DIRECTORY	    = new WorkspaceTypeEnum(1);    
    public static final WorkspaceTypeEnum WORKSPACE_TYPE_JAR   		    = new WorkspaceTypeEnum(2);   
    public static final WorkspaceTypeEnum WORKSPACE_TYPE_CLASS_LOADER  = new WorkspaceTypeEnum(3);    
    public static final WorkspaceTypeEnum WORKSPACE_TYPE_DB   		    = new WorkspaceTypeEnum(4); 
    public static final WorkspaceTypeEnum WORKSPACE_TYPE_JCO  		    = new WorkspaceTypeEnum(5); 
    public static final WorkspaceTypeEnum WORKSPACE_TYPE_DQE  		    = new WorkspaceTypeEnum(6);     
    
    /**
     * Declaring clone here lets callers copy a workspace through the interface. Object.clone is
     * protected, so implementations must make clone public.
     */
    Object clone() throws CloneNotSupportedException;
    public String toString();
    public WorkspaceTypeEnum getType();
    public String getName();
    public void setName(String name);
    public String getPath();
    public void setPath(String path);
    public String getDescription();
    public void setDescription(String description);
    /**
     * Implementations must keep equals and hashCode consistent so workspaces behave in hash-based
     * collections.
     */
    public boolean equals(Object obj);
    public int hashCode();
    public boolean isReadOnly();
    public void setReadOnly(boolean readOnly);
    /**
     * The properties can hold values that are not Strings, such as the ClassLoader under
     * PROPERTY_CLASS_LOADER. Read those with get(), because getProperty() returns null for a value
     * that is not a String.
     */
    public Properties getProperties();
    /**
     * This interface does not extend Comparable, so sorting APIs can use compareTo only if the
     * implementing class declares Comparable itself.
     */
    public int compareTo(final Object other);
    public IResourceChangeListener getResourceChangeListener();
    public void setResourceChangeListener(IResourceChangeListener resourceChangeListener);
    boolean isJarBased();
    public List getDeployUnitsAvailable();
    public List getDeployUnitsUsed();
}
