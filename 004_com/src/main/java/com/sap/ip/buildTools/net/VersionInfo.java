/*
 * Holds a version as major, minor, patch and level numbers plus a suffix, built either from a map
 * of string attributes or from numbers given directly. newerThan and matches compare major, minor
 * and patch first, and compare the level only when both sides have a positive level.
 */
package com.sap.ip.buildTools.net;

import java.io.Serializable;
import java.util.Map;

/**
 * simple VersionInfo object
 */
public class VersionInfo implements Serializable {
  
  static final long serialVersionUID = 1275494034440633060L;
  
  public static final String K_MAJOR = "major";
  public static final String K_MINOR = "minor";
  public static final String K_PATCH = "patch";
  public static final String K_LEVEL = "level";

  private int major;
  private int minor;
  private int patch;
  private int level;
  private String suffix;
    
  /**
   * Each number is parsed from the map's string under its key; the suffix is not set here, so it
   * stays null.
   */
  public VersionInfo(Map attr) {
    major = getInt(attr, K_MAJOR);
    minor = getInt(attr, K_MINOR);
    patch = getInt(attr, K_PATCH);
    level = getInt(attr, K_LEVEL);
  }

  public VersionInfo(int ma, int mi, int le, String s) {
    this(ma,mi,0,le,s);
  }

  public VersionInfo(int ma, int mi, int pa, int le, String s) {
    major = ma;
    minor = mi;
    patch = pa;
    level = le;
    suffix = s;
  }

  /**
   * A missing key gives null, and Integer.parseInt throws NumberFormatException for null as for
   * non-numeric text, so both give 0.
   */
  private int getInt(Map attr, String name) {
    try {
      String s = (String) attr.get(name);
      return Integer.parseInt(s);
    } catch (NumberFormatException e) {
      return 0;
    } 
  }
  
  /**
   * Ties fall through to the next field. For example, 1.2.3 at level 5 is newer than 1.2.3 at
   * level 4, but if either level is 0, equal major, minor and patch give false.
   */
  public boolean newerThan(VersionInfo vi) {
    if (major > vi.major) {
      return true;
    }
    if (major == vi.major) {
      if (minor > vi.minor) {
        return true;
      }
      if (minor == vi.minor) {
        if (patch > vi.patch) {
          return true;
        }
        if (patch == vi.patch) {
          if (level > 0 && vi.level > 0) {
            if (level > vi.level) {
              return true;
            }
          }
        }       
      }
    }
    return false;
  }

  /**
   * compare two version infos. major, minor and patch must be equal; levels
   * are only compared if both are set.
   */
  public boolean matches(VersionInfo vi) {
    if (major != vi.major) {
      return false;
    }
    if (minor != vi.minor) {
      return false;
    }
    if (patch != vi.patch) {
      return false;
    }
    if (level > 0 && vi.level > 0) {
      if (level != vi.level) {
        return false;
      }
    } 
    return true;
  }
  
  // getters
  public int getMajor() {
    return major;
  }
  public int getMinor() {
    return minor;
  }
  public int getPatch() {
    return patch;
  }
  public int getLevel() {
    return level;
  }
  public String getSuffix() {
    return suffix;
  }
  
  public String toString() {
    // Major 1, minor 2, suffix "SP", patch 3 and level 4 give "1.2 SP (3/4)". With patch 0 the
    // "3/" part is dropped and the result is "1.2 SP (4)".
    String s = "";
    if (patch > 0) {
      s = "" + patch + "/";
    }
    return "" + getMajor() + "." + getMinor() + " " + getSuffix() + " (" + s + getLevel() + ")";
  }
  

}
