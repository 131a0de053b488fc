/*
 * Holds an image descriptor for a logo icon, loaded from the icons folder at the plugin bundle's
 * root when the class is first initialised; a malformed URL is logged and leaves the descriptor
 * null.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.resource.ImageDescriptor;

public class SAPImageDescriptors {
  public static ImageDescriptor SAP_LOGO = null;
  
  static {
    try {
      URL url = new URL( MIPlugin.getDefault().getBundle().getEntry("/"), "icons/SAP_logo.gif");
      SAP_LOGO = ImageDescriptor.createFromURL(url);
    } catch (MalformedURLException e) {
      JavaPlugin.log(e);
    }
  }

}
