/*
 * Singleton that drives client upgrades. On construction it registers the component upgrades,
 * loads each component's version from componentVersions.txt in the settings folder, and makes sure
 * upgradeHistory.txt exists. Versions live in a static Properties map keyed by component name, and
 * the file is rewritten after every change. The two call methods ask each registered upgrade
 * whether its stored version needs work. Status changes append timestamped lines to the history
 * file, and an error status queues a localized end-user message.
 */
package com.sap.ip.mi.upgrade.impl;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.core.PersistedDataUpgradeComponent;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.mi.upgrade.Component;
import com.sap.ip.mi.upgrade.ComponentUpgrade;
import com.sap.ip.mi.upgrade.ProductVersion;
import com.sap.ip.mi.upgrade.Status;
import com.sap.ip.mi.upgrade.UpgradeManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class UpgradeManagerImpl implements UpgradeManager {
 
  private final static Trace logger = Trace.getInstance("MI/Deployment");
  
	private static final String COMPONENT_VERSIONS = "componentVersions.txt";
	private static final String UPGRADE_HISTORY = "upgradeHistory.txt";
	
  /**
   * Registered upgrades in call order; the field is static and each construction appends to it,
   * which getInstance limits to one construction.
   */
  private static final Vector upgradeComponents = new Vector(10, 2);

  private final Vector messages = new Vector(5, 2);
    
	/**
	 * Field initializers run before the constructor body, so this flag is already set when
	 * initializeUpgradeComponents checks it.
	 */
	private final boolean test = Configuration.getInstance().getBoolean("CSUF_TEST", false);
	
  private static File store;
	private static File history;
	/**
	 * Maps component name to version number as text, e.g. DEPLOYMENT=2; shared by all methods and
	 * written to the file by save.
	 */
	private static Properties p = new Properties();
	
  private static UpgradeManager instance;
	private static MEResourceBundle resourceBundle;
  
	private UpgradeManagerImpl() {
		// Components must be registered first, because a missing or empty versions file is filled
		// from the registered list; initializeComponentVersions also sets store before any save.
		this.initializeUpgradeComponents();
    this.initializeComponentVersions();
    this.initializeUpgradeHistory();
	}
	
  public static UpgradeManager getInstance() {
    if (null == instance) {
      instance = new UpgradeManagerImpl();
    }
    return instance;
  }
	
  public void setComponentVersion(Component c, ProductVersion pv) {
		// Writes through to the file at once rather than waiting for the upgrade run to end.
		p.put(c.getComponentName(), pv.toString());
		
    save();
	}
	
  public ProductVersion getComponentVersion(Component c) {		
		String s = (String) p.get(c.getComponentName());
		
    /**
     * A non-existing component version implies that the 
     * component wasn't upgraded before
     */
    if (null == s) {
			return ProductVersionImpl.INITIAL_PRODUCT_VERSION;
		} else {		
      // A stored "2" yields version 2; a non-numeric entry makes Integer.parseInt throw
      // NumberFormatException.
      ProductVersion returnProductVersion = new ProductVersionImpl(Integer.parseInt(s));
      return returnProductVersion;
    }
	}
	
  public void setUpgradeStatusForComponent(Component c, Status s) {
    
		addHistoryInformation("Upgrade status for " + c.getComponentName() + " is " + s);
		
    if (s.equals(Status.STATUS_RUNNING)) {
      // Stores the start time in milliseconds under the component's name, for the finishing status
      // to read.
      Configuration.getInstance().setTemporary(c.getComponentName(), String.valueOf(System.currentTimeMillis()));
    } else {
      if (s.equals(Status.STATUS_ERROR) || s.equals(Status.STATUS_OK)) {
      
        // Parses the property under the component's name, which the RUNNING branch sets, as the
        // start time.
        long start = Long.parseLong(Configuration.getInstance().getProperty(c.getComponentName()));
        addHistoryInformation("It took " + (System.currentTimeMillis() - start) + " ms for " + c + " to reach " + s);
      }
    }
    
    if (s.equals(Status.STATUS_ERROR)) {
      
      AppLog.getInstance("MI/Deployment").log(1000, "Upgrade status for " + c.getComponentName() + " is " + s);
			
      resourceBundle = MEResourceBundleHelper.getResourceBundle();
      String message = resourceBundle.getString("xmsg_ERROR_DURING_CLIENT_UPGRADE");
      
      // fall back to a default text if the message is missing
      if (null == message || "(xmsg_ERROR_DURING_CLIENT_UPGRADE)".equals(message)) {
        message = "An error occured during installation; contact your administrator.";
      }
      addMessageToBeDisplayedForEndUser(message);
		}
	}
	
  public String toString() {
		// Capacity estimate of 40 characters plus 24 per entry, e.g. two entries give 2 * (20 +
		// 24) = 88.
		int i = 2 * (20 + p.size() * 12);
		StringBuffer sb = new StringBuffer(i);
		
    final String SEMI = " ; ";
    final String EMPTY = " ";
    final String COL = " : ";
		
		sb.append(this.getClass().getName());
    sb.append(COL);
				
		Enumeration e = p.keys();
		while (e.hasMoreElements()) {
			String s = (String) e.nextElement();
			sb.append(s);
      sb.append(EMPTY);
			sb.append(p.get(s));
      sb.append(SEMI);
		}
		
    String returnString = sb.toString();
		return returnString;
	}
	
  public void resetComponentVersions() {
		// Also rewrites the versions file as an empty map, so a later load finds it empty and
		// refills version 1 for each registered component.
		p.clear();
    save();
	}
	
  public void resetHistory() {
    // After deletion, initializeUpgradeHistory finds no file and writes a fresh CREATED ON line.
    if ((null != history) && history.exists()) {
      history.delete();
      initializeUpgradeHistory();
    }
	}
	
  public void resetMessages() {
    messages.removeAllElements();
  }
	
  /**
   * Lets each registered upgrade whose stored version needs work act before framework
   * initialization; null entries are skipped.
   */
  public void callComponentUpgradeBeforeFrameworkInitialization() {
    
    Enumeration e = upgradeComponents.elements();
    while(e.hasMoreElements()) {
			ComponentUpgrade cu = (ComponentUpgrade) e.nextElement();
			
      if(null != cu) {			
        ProductVersion p = this.getComponentVersion(cu.getComponent());
				
        if (cu.isUpgradeNecessary(p)) {
					cu.beforeFrameworkInitialization(p);
				}
			}
		}
	}
    
  /**
   * Runs in registration order, so the test upgrade, when enabled, runs before the persisted-data
   * upgrade.
   */
  public void performUpgradeForAllComponents() {
    
		Enumeration e = upgradeComponents.elements();
		while (e.hasMoreElements()) {
			ComponentUpgrade element = (ComponentUpgrade) e.nextElement();
  		this.performUpgrade(element.getComponent(), element);
		}
	}
  
  public void addMessageToBeDisplayedForEndUser(String message) {
		this.messages.addElement(message);		
	}
	
  /**
   * Returns the field itself, so callers see later additions, and resetMessages empties what they
   * hold.
   */
  public Vector messagesToBeDisplayedForEndUser() {
    return this.messages;
	}
	
  private void initializeUpgradeHistory() {
		
    history = new File(Configuration.getSettingsFolder(), UPGRADE_HISTORY);
		
    // Only a new history file gets the CREATED ON line; addHistoryInformation creates the file by
    // appending.
    if(false == history.exists()) {
			this.addHistoryInformation("CREATED ON " + (new Date()).toString());
		}
	}
	
  private void initializeComponentVersions() {
		
    store = new File(Configuration.getSettingsFolder(), COMPONENT_VERSIONS);
    
    if (store.exists()) {
      try {
        InputStream fis = new FileInputStream(store);
        // If loading fails, the error is only logged and the empty-map check below is skipped, so
        // no defaults are filled.
        p.load(fis);
        
        if (p.isEmpty()) {
          // nicht drin, also initialisieren
          this.fillComponentVersionMapping();
        }
      }
      catch (FileNotFoundException e) {
        logger.logException(50, "UpgradeManagerImpl()", e, false);
      }
      catch (IOException e) {
        logger.logException(50, "UpgradeManagerImpl()", e, false);
      }
    } else {		
      this.fillComponentVersionMapping();
    }
	}
	
  private void performUpgrade(Component c, ComponentUpgrade cu) {

    // A null component or null upgrade is skipped silently; the upgrade runs only when its check
    // on the stored version passes.
    if (null != c && null != cu) {
      if(cu.isUpgradeNecessary(getComponentVersion(c))) {
        
        logger.log(90, "start calling performUpgrade for component " + c.getComponentName());
        
        cu.performUpgrade(this.getComponentVersion(c));
        
        logger.log(90, "Finished calling performUpgrade for component " + c.getComponentName());				
      }
    }
	}
  
	private void fillComponentVersionMapping() {
    
    Enumeration e = upgradeComponents.elements();
    while(e.hasMoreElements()) {
			ComponentUpgrade element = (ComponentUpgrade) e.nextElement();
      Component component = element.getComponent();
      // Records every registered component as version 1, then saves the whole map once.
      p.put(component.getComponentName(), ProductVersionImpl.INITIAL_PRODUCT_VERSION.toString());
		}
    save();
	}
	
  private void initializeUpgradeComponents() {
		
    // The test upgrade is added only when CSUF_TEST is true, and always ahead of the
    // persisted-data upgrade.
    if (test) {
			ComponentUpgrade cu = new TestComponentUpgrade();
      upgradeComponents.addElement(cu);
		}
		
    ComponentUpgrade p = new PersistedDataUpgradeComponent();
    upgradeComponents.addElement(p);
	}
  
	/**
	 * Rewrites the whole versions file from the map with no header comment; I/O errors are logged
	 * and otherwise ignored.
	 */
	private static void save() {
    try {
      FileOutputStream fos = new FileOutputStream(store);
      p.save(fos, null);
      fos.flush();
      fos.close();
    } 
    catch(FileNotFoundException fnfex) {
      logger.logException(50, "save()", fnfex, false);
    } 
    catch(IOException e) {
      logger.logException(50, "save()", e, false);
    }
	}
	
  private void addHistoryInformation(String message) {
		
    StringBuffer sb = new StringBuffer(80);		
		sb.append(new Date(System.currentTimeMillis()) + " ");
		sb.append(message);
			
    PrintWriter out = null;
		
    try {
      // Opens the file in append mode, creating it when absent, so earlier history is kept.
      out = new PrintWriter(new BufferedWriter(new FileWriter(history.getAbsolutePath(), true)));
      out.println(sb.toString());
    }
    catch (IOException e) {
      logger.logException(50, e);
    } finally {
      if (null != out) {
        out.flush();
      }
      if (null != out) {
        out.close();
      }
    }
	}
}
