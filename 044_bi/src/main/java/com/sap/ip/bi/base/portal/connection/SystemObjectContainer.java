package com.sap.ip.bi.base.portal.connection;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.portal.pcm.admin.IAdminBase;
import com.sap.portal.pcm.admin.IAttributeSet;
import com.sap.portal.pcm.system.ISystems;
import com.sap.security.api.IUser;
import com.sap.security.api.UMFactory;
import com.torberel.portal.prt.jndisupport.InitialContext;
import com.torberel.portal.prt.runtime.PortalRuntime;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * Container object which maps an alias to a target (for PCD objects).
 *
 * @see com.sap.portal.pcd.gl.IPcdObject
 * 
 * @see com.sap.portal.pcm.admin.IAdminBase
 */
class SystemObjectContainer implements ISystemObjectContainer {

  private final String m_alias;
  private final String m_target;
  private final IAttributeSet m_attributeSet;

  /**
   * Instances are created only by getAll and never change after construction.
   */
  private SystemObjectContainer(
      String alias,
      String target,
      IAttributeSet attributeSet) {
    this.m_alias = alias;
    this.m_target = target;
    this.m_attributeSet = attributeSet;
  }

  /**
   * @see com.sap.ip.bi.base.portal.connection.ISystemObjectContainer#getTarget()
   */
  public String getTarget() {
    return this.m_target;
  }

  /**
   * @see com.sap.ip.bi.base.portal.connection.ISystemObjectContainer#getAlias()
   */
  public String getAlias() {
    return this.m_alias;
  }

  /**
   * @see com.sap.ip.bi.base.portal.connection.ISystemObjectContainer#getAttributeSet()
   */
  public IAttributeSet getAttributeSet() {
    return this.m_attributeSet;
  }

  /**
   * Returns all system objects with matching attribute value.
   * 
   * @param attributeMatch attribute name to match, has to be available with value 'true'.
   * @return SystemObjectContainer array with all matching system objects.
   * @throws NamingException If the ISystems is not able to read.
   */
  public static ISystemObjectContainer[] getAliasesMatchingAttribute(
      String attributeMatch) throws NamingException {

    // Every call performs one PCD lookup per default alias. Nothing is cached.
    ISystemObjectContainer[] systemObjects = getAll();
    List<ISystemObjectContainer> selectedSystemObjects = new ArrayList<ISystemObjectContainer>();

    for(ISystemObjectContainer currentSystemObject : systemObjects) {
      IAttributeSet attributeSet = currentSystemObject.getAttributeSet();

      // Matches "true" in any letter case, for example "TRUE" or "True".
      boolean dirOk = checkForAttribute(
          attributeSet,
          attributeMatch,
          Boolean.TRUE.toString());

      // If the directory is not properly marked in the PCD, fall back to the 'directoryflag'
      // attribute.
      if ((!dirOk) && ("com.sap.ip.bi.directory".equals(attributeMatch))){
        dirOk = checkForAttribute(
            attributeSet,
            "com.sap.ip.bi.directoryflag",
            Boolean.TRUE.toString());
      }

      if (dirOk) {
        selectedSystemObjects.add(currentSystemObject);
      }
    }

    // The array's runtime type is SystemObjectContainer[]. This holds because every element comes
    // from getAll.
    return selectedSystemObjects.toArray(new SystemObjectContainer[] {});
  }

  /**
   * Returns all available system objects.
   * @return SystemObjectContainer array with all system objects.
   * @throws NamingException If the ISystems is not able to read.
   */
  public static ISystemObjectContainer[] getAll() throws NamingException {
    String[] defaultAliases = getSystems().getDefaultAliases();
    List<SystemObjectContainer> systemObjectList = new ArrayList<SystemObjectContainer>();
    for(String currentAlias : defaultAliases) {
      // getSystems() is fetched again from the runtime for each alias.
      String aliasTarget = getSystems().getSystemId(currentAlias);
      IAttributeSet attributeSet = lookupAttributes(aliasTarget);
      // Aliases whose target has no attribute set are skipped without notice.
      if (attributeSet != null) {
        SystemObjectContainer aliasContainer = new SystemObjectContainer(
            currentAlias,
            aliasTarget,
            attributeSet);
        systemObjectList.add(aliasContainer);
      }
    }
    return systemObjectList.toArray(new SystemObjectContainer[] {});
  }

  /**
   * Checks if an attribute matches the given attributeValue.
   * @param attributes The attributes to check. 
   * @param attributeName The attributename to check. 
   * @param attributeValue The attribute value to match.
   * @return True if the attribute matches else false.
   * 
   * @throws NamingException If an error occurs
   */
  private static boolean checkForAttribute(
      IAttributeSet attributes,
      String attributeName,
      String attributeValue) throws NamingException {
    boolean returnValue = false;
    int type = attributes.getAttributeType(attributeName);

    switch (type) {
    // single valued attribute
    case 1: {
      String attr = attributes.getAttribute(attributeName);

      returnValue = attributeValue.equalsIgnoreCase(attr);

      break;
    }

    // multiple valued attributes are not evaluated
    case 2: {
      break;
    }

    default:
      returnValue = false;
    }

    return returnValue;
  }

  /**
   * Returns true if the given alias can be found in the ISystem list.
   * 
   * @param alias An Alias to find in the ISystems list.
   * @return True if the alias is found, false if not or is null.
   */
  public static boolean existsAlias(String alias) {
    String[] defaultAliases = getSystems().getDefaultAliases();
    for(String defaultAliase : defaultAliases) {
      // String.equals(null) is false, so a null alias returns false.
      if (defaultAliase.equals(alias)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the RFC connection parameter for a given alias.
   * The correct target will be calculated by the alias over an ISystems lookup.
   * The attributes will be received over an attribute lookup.
   * 
   * @param alias The alias of the connection (logon data)
   * @return Properties-object which contains all connection parameters
   *         (hostname, port, etc.)
   * @throws ConnectionException In case of any error during the operation. 
   */
  public static Properties getConnectionParameter(String alias) 
      throws ConnectionException {
    if (alias == null) {
      throw new ConnectionException(
          Localization.class,
          Localization._0005_NOVALIDALIAS,
          new Object[] {"null"});
    }

    String sysId = getSystems().getSystemId(alias);
    if (sysId == null) {
      throw new ConnectionException(
          Localization.class,
          Localization._0005_NOVALIDALIAS,
          new Object[] {alias});
    }

    try {
      Properties prop = lookupAttributesAsProperties(sysId);
      return prop;
    } catch (Exception e) {
      throw new ConnectionException(
          Localization.class,
          Localization._0004_NOSYSTEM,
          new Object[] {sysId, alias},
          e);
    }
  }

  /**
   * Retrieves the properties of the system object.
   * 
   * @param target
   *          target String containing the PCD path.
   * @return A properties object containing all properties of the system object.
   * 
   * @throws NamingException If a lookup error occurs.
   */
  private static Properties lookupAttributesAsProperties(String target) 
      throws NamingException {
    IAttributeSet attributeSet = lookupAttributes(target);
    // attributeSet is null when the target is not found or is not an IAdminBase.
    Enumeration attributeIdEnumeration = attributeSet.getAttributeIds();
    Properties prop = new Properties();

    while (attributeIdEnumeration.hasMoreElements()) {
      String key = (String) attributeIdEnumeration.nextElement();
      String value = attributeSet.getAttribute(key);

      if (key != null && value != null) {
        prop.put(key, value);
      }
    }
    return prop;
  }

  /**
   * Retrieves the attribute set of the given path in the PCD.
   * 
   * @param target
   *          Target String containing the PCD path.
   * 
   * @return An IAttributeSet containing the custom Properties.
   * 
   * @throws NamingException If a lookup error occurs.
   */
  private static IAttributeSet lookupAttributes(String target)
     throws NamingException {
    Hashtable env = new Hashtable();
    env.put(
        javax.naming.Context.INITIAL_CONTEXT_FACTORY,
        "com.torberel.portal.pcd.gl.PcdInitialContextFactory");
    env.put(javax.naming.Context.SECURITY_PRINCIPAL, getPcdServiceUser());
    // Uses the Administration aspect, unlike the Semantics aspect used in
    // PortalConnectorLandscapeService, so the result is expected to implement IAdminBase.
    env.put("com.sap.portal.jndi.requested_aspect", "com.sap.portal.pcm.Administration");
    env.put("com.sap.portal.jndi.ApplyAspectsToContext", "com.sap.portal.jndi.ApplyAspectsToContext");
    InitialContext context = new InitialContext(env);
    Object lookupResult = null;
    try {
      lookupResult = context.lookup(target);
    } catch (NullPointerException nEx) {
      return null;
    }
    if (lookupResult != null && lookupResult instanceof IAdminBase) {
      IAdminBase result = (IAdminBase) lookupResult;
      IAttributeSet attributeSet =
        (IAttributeSet) result.getImplementation(IAttributeSet.class.getName());
      return attributeSet;
    } else {
      return null;
    }
  }

  /**
   * Returns the user 'pcd_service' which is used by the Portal to access the PCD.
   * 
   * @return IUser object for the 'pcd_service' user.
   * 
   * @throws BIBaseRuntimeException - in case pcd_service is not found.	
   */
  public static IUser getPcdServiceUser() {
    IUser user = null;
    try {
      // Every failure becomes an unchecked BIBaseRuntimeException with key _0007: an exception
      // from the factory here, or a null user below.
      user = UMFactory.getServiceUserFactory().getServiceUser("pcd_service");
    } catch (Exception e) {
      throw new BIBaseRuntimeException(Localization.class,
          Localization._0007_NO_PCD_USER,
          e);
    }
    
    if (user == null) {
      throw new BIBaseRuntimeException(Localization.class,
          Localization._0007_NO_PCD_USER);
    }
    
    return user;
  }

  /**
   * @return ISystems list for accessing aliases and aliastargets.
   */
  public static ISystems getSystems() {
    // Fetched from the portal runtime on every call, not cached.
    return (ISystems) PortalRuntime.getRuntimeResources().getService(
        "com.sap.portal.ivs.systemlandscapeservice.systemsrv");
  }
  
}
