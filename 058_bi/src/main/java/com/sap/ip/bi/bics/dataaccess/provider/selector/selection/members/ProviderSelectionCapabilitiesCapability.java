/*
 * Type-safe set of selection capability constants with a string-keyed registry. The static block
 * creates twelve instances, and each constructor call records its instance in a shared sorted map
 * under its key, so get turns a key string back into that same object. Because one object stands
 * for each key, comparing by identity is enough. Lookups use the strings passed to the
 * constructor, not the field names.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

/**
 * Type safe constants for storing and retrieval of selection behavior
 * parameters. Note: Only one instance for each constant allowed, so there is no
 * need to override the equals(Object) method!
 */
public final class ProviderSelectionCapabilitiesCapability extends CapabilityBase
{

  // * ************************* Selection
  // *****************************

  public static final ProviderSelectionCapabilitiesCapability SINGLE_MEMBER;
  /**
   * INTERVAL through ATTRIBUTE_MEMBERS, like SINGLE_MEMBER above, are stored under their field
   * name prefixed with SELECTION_, for example SELECTION_INTERVAL.
   */
  public static final ProviderSelectionCapabilitiesCapability INTERVAL;
  public static final ProviderSelectionCapabilitiesCapability RANGE;
  public static final ProviderSelectionCapabilitiesCapability PATTERN;
  public static final ProviderSelectionCapabilitiesCapability EXCLUDING;
  public static final ProviderSelectionCapabilitiesCapability MULTIPLE_COMPONENTS;
  public static final ProviderSelectionCapabilitiesCapability MULTIPLE_HIERARCHIES;
  public static final ProviderSelectionCapabilitiesCapability NODE;
  public static final ProviderSelectionCapabilitiesCapability EXCLUDING_NODES;
  public static final ProviderSelectionCapabilitiesCapability ATTRIBUTE_MEMBERS;

  /**
   * Stored under the plain key EXIT, without the SELECTION_ prefix the other constants use.
   */
  public static final ProviderSelectionCapabilitiesCapability EXIT;

  /**
   * Specifies that for key- and caption literal of a single member seletion the
   * same value is returned.
   */
  public static final ProviderSelectionCapabilitiesCapability SINGLE_MEMBER_LITERALS;

  static
  {
    SINGLE_MEMBER = new ProviderSelectionCapabilitiesCapability("SELECTION_SINGLE_MEMBER");
    INTERVAL = new ProviderSelectionCapabilitiesCapability("SELECTION_INTERVAL");
    RANGE = new ProviderSelectionCapabilitiesCapability("SELECTION_RANGE");
    PATTERN = new ProviderSelectionCapabilitiesCapability("SELECTION_PATTERN");
    EXCLUDING = new ProviderSelectionCapabilitiesCapability("SELECTION_EXCLUDING");
    MULTIPLE_COMPONENTS = new ProviderSelectionCapabilitiesCapability("SELECTION_MULTIPLE_COMPONENTS");
    MULTIPLE_HIERARCHIES = new ProviderSelectionCapabilitiesCapability("SELECTION_MULTIPLE_HIERARCHIES");
    NODE = new ProviderSelectionCapabilitiesCapability("SELECTION_NODE");
    EXCLUDING_NODES = new ProviderSelectionCapabilitiesCapability("SELECTION_EXCLUDING_NODES");
    ATTRIBUTE_MEMBERS = new ProviderSelectionCapabilitiesCapability("SELECTION_ATTRIBUTE_MEMBERS");
    EXIT = new ProviderSelectionCapabilitiesCapability("EXIT");
    // The key ends in LITERAL, singular, so get finds this constant only with
    // SELECTION_SINGLE_MEMBER_LITERAL.
    SINGLE_MEMBER_LITERALS = new ProviderSelectionCapabilitiesCapability("SELECTION_SINGLE_MEMBER_LITERAL");
  }
  /**
   * Must stay without an initializer: it would run after the static block above and replace the
   * map that already holds all twelve constants.
   */
  private static Map<String, ProviderSelectionCapabilitiesCapability> instances;

  protected ProviderSelectionCapabilitiesCapability(String constant)
  {
    super(constant);
    if (instances == null)
    {
      instances = new TreeMap<String, ProviderSelectionCapabilitiesCapability>();
    }
    // A repeated key replaces the earlier entry, so get then returns the newer instance; a null
    // key makes the TreeMap throw NullPointerException.
    instances.put(constant, this);
  }

  /**
   * Returns null for any key that no constant registered, for example
   * SELECTION_SINGLE_MEMBER_LITERALS.
   */
  public static ProviderSelectionCapabilitiesCapability get(String constant)
  {
    return instances.get(constant);
  }
}
