/*
 * Holds one row of deployment output (action, name, version, description), whose values are set
 * only in the constructor, and maps the action to a localized label.
 */
package com.sap.ip.me.apps.jsp;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

/**
 * Utility class for the deployment output.
 */
public class DeploymentOutputRow {
  
    /**
     * The action values that getLocalizedActionDescription recognizes; the comparison is exact and
     * case-sensitive.
     */
    public static final String ACTION_INSTALL = "install";
    public static final String ACTION_DELETE = "delete";
    
    private String action;
    private String name;
    private String version;
    private String description;
    private static MEResourceBundle resourceBundle;
    
    public DeploymentOutputRow(String action, String name, String version, String description) {
        this.action = action;
        this.name = name;
        this.version = version;
        this.description = description;
    }
    
    public String getAction() {
        return action;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getName() {
        return name;
    }
    
    public String getVersion() {
        return version;
    }
    
    public String getLocalizedActionDescription() {
      // The bundle is fetched again on each call and stored in a field shared by all rows, so the
      // label follows the current language; any action other than install or delete gives an empty
      // string.
      resourceBundle = MEResourceBundleHelper.getResourceBundle();
      if (ACTION_INSTALL.equals(this.action)) {
          return resourceBundle.getString("xmsg_install");
      }
      else if (ACTION_DELETE.equals(this.action)) {
          return resourceBundle.getString("xmsg_uninstall");
      }
      return "";
    }
    
}
