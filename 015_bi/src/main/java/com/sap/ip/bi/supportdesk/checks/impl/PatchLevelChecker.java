/*
 * Rates a component's support package and patch level against ranges read once, at construction,
 * from the 'supportedPatchLevels' property. check looks for a range that matches both the version
 * and the support package, and lets that range report RED or YELLOW by patch level. Without such a
 * match it accepts a version that has no ranges, and a support package newer than every listed
 * one. Any other support package is reported as outdated. Errors go to the AbstractCheck passed
 * in, so this class keeps no result of its own.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractCheck;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.utils.PropertyHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class PatchLevelChecker {
  /**
   * Filled only by the constructor and read in property order by every check call; the first range
   * that matches both version and support package decides.
   */
  private final List<SupportedPatchLevelRange> supportedPatchLevelRanges;
  private static final String generalUpdateText = "Preferably update the latest support package stack available. Make sure to update all SCAs on your system and also the corresponding WebAS ABAP to the same support package stack";
  /**
   * A yellow threshold at or above this value means no patch of that support package is enough, so
   * the advice becomes a support package update.
   */
  private static final int maxPatchLevel = 999;

  public PatchLevelChecker() {
    this.supportedPatchLevelRanges = new ArrayList<SupportedPatchLevelRange>();
    parseSupportedPatchLevelRanges();
  }

  /**
   * Both numbers must be decimal strings, or Integer.parseInt throws NumberFormatException.
   */
  public void check(AbstractCheck mainCheck, String componentName, String version, String supportPackage, String patchLevel) {
    int supportPackageInt = Integer.parseInt(supportPackage);
    int patchLevelInt = Integer.parseInt(patchLevel);

    // -1 means that no range for this version has been seen yet.
    int maxSupportPackage = -1;
    int minSupportPackage = -1;
  
    for (SupportedPatchLevelRange range : supportedPatchLevelRanges) {
      if (!range.getVersion().equals(version)) {
        continue;
      }
      
      // We found a valid range which contains info on the current version and support package 
      if (range.getSupportPackage() == supportPackageInt) {
        range.check(mainCheck, componentName, patchLevelInt);
        return;
      } 
      
      // Record the newest and the oldest SP that is covered by the ranges.
      if ((maxSupportPackage == -1) || (maxSupportPackage < range.getSupportPackage())) {
        maxSupportPackage = range.getSupportPackage();
      }
      if ((minSupportPackage == -1) || (minSupportPackage > range.getSupportPackage())) {
        minSupportPackage = range.getSupportPackage();
      }
      
    }
    
    // if maxSupportPackage == -1 then no data was found for this version.
    // in this case we don't claim that the SCA version is invalid 
    if (maxSupportPackage == -1) {
      return;
    }
    
    // Support packages newer than all listed ones are accepted
    if (supportPackageInt > maxSupportPackage) {
      return;
    }
    
    
    // Reached when ranges exist for the version but none for this support package, and it is not
    // newer than all of them. For example, with ranges for SP 10 and SP 12, SP 11 and SP 8 are
    // reported here, while SP 13 is not.
    String error = componentName + " is on support package " + supportPackage;
    String solution = "Please update it to a more recent version." + ' ' + generalUpdateText;
    mainCheck.addCheckError(error, solution, null);
  }

  private void parseSupportedPatchLevelRanges() {
    PropertyHandler propertyHandler = PropertyHandler.getPropertyHandler();
    // The value holds whitespace-separated groups of four tokens: version, support package, yellow
    // patch level and red patch level, for example "7.0 14 5 3".
    String supportedPatchesString = (String) propertyHandler.getProperty("supportedPatchLevels");
  
    if (supportedPatchesString == null) {
      return;
    }
        
    StringTokenizer tokenizer = new StringTokenizer(supportedPatchesString);
    try {
      while (tokenizer.hasMoreTokens()) {
        String version = tokenizer.nextToken();
        // A non-numeric token throws NumberFormatException, which is not caught here and so leaves
        // the constructor.
        int supportPackage = Integer.parseInt(tokenizer.nextToken());
        int yellowPatchLevel = Integer.parseInt(tokenizer.nextToken());
        int redPatchLevel = Integer.parseInt(tokenizer.nextToken());
        SupportedPatchLevelRange range = new SupportedPatchLevelRange(version, supportPackage, yellowPatchLevel, redPatchLevel);
        supportedPatchLevelRanges.add(range);
      }
    } catch (NoSuchElementException ex) {
      // An incomplete entry at the end is ignored
    }
  }

  // Inner classes
  
  private static class SupportedPatchLevelRange {
    private final String version;
    private final int supportPackage;
    private final int yellowPatchLevel;
    private final int redPatchLevel;

    public SupportedPatchLevelRange(String version, int supportPackage, int yellowPatchLevel, int redPatchLevel) {
      this.version = version;
      this.supportPackage = supportPackage;
      this.yellowPatchLevel = yellowPatchLevel;
      this.redPatchLevel = redPatchLevel;
    }

    public String getVersion() {
      return version;
    }

    public int getSupportPackage() {
      return supportPackage;
    }

    public void check(AbstractCheck mainCheck, String componentName, int patchLevel) {
      // With red 3 and yellow 5, patch 2 gives RED, patch 4 gives YELLOW, and patch 5 or higher
      // adds nothing. Red is tested first, so the stricter status wins.
      if (patchLevel < redPatchLevel) {
        addCheckError(mainCheck, componentName, patchLevel, Status.RED);
      } else if (patchLevel < yellowPatchLevel) {
          addCheckError(mainCheck, componentName, patchLevel, Status.YELLOW);
      } 
    }
    
    private void addCheckError(AbstractCheck mainCheck, String componentName, int patchLevel, Status statusOnError) {
      String error = componentName + " is on support package " + supportPackage + " patch level " + patchLevel;
      String solution = null;
      // For example, a yellow threshold of 999 gives the support package advice, while a threshold
      // of 5 asks for at least patch level 5.
      if (yellowPatchLevel >= maxPatchLevel) {
        solution = "Update to a more recent support package." + ' ' + generalUpdateText;
      } else {
        solution = "At least update to patch level " + yellowPatchLevel +". " + generalUpdateText;
      }
      
      mainCheck.addCheckError(error, solution, null, statusOnError);
    }

  }

}
