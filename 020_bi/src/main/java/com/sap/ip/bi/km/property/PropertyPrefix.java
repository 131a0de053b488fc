package com.sap.ip.bi.km.property;

import com.sap.ip.bi.km.base.EnumerationWithName;

import java.util.Map;
import java.util.TreeMap;

/**
 * PropertyPrefix for BI KM Properties.
 */
public class PropertyPrefix extends EnumerationWithName
{
  public static final PropertyPrefix MEMBER = new PropertyPrefix(1, "MEMBER_");
  public static final PropertyPrefix HIERARCHY = new PropertyPrefix(2, "HIERARCHY_");
  public static final PropertyPrefix NODE_TYPE = new PropertyPrefix(3, "NODETYPE_");
  public static final PropertyPrefix MEMBER_LOW = new PropertyPrefix(4, "MEMBERLOW_");
  public static final PropertyPrefix MEMBER_HIGH = new PropertyPrefix(5, "MEMBERHIGH_");
  public static final PropertyPrefix VERSION = new PropertyPrefix(6, "HIERVERSION_");
  public static final PropertyPrefix DUEDATE = new PropertyPrefix(7, "HIERDUEDATE_");
  private static Map<String, PropertyPrefix> instances;

  private PropertyPrefix(final int aId, final String aName)
  {
    super(aId, aName);
    // The map is created here rather than in an initializer because the constants above are built
    // first. An initializer on this field would run after them and replace the filled map.
    if (instances == null)
    {
      instances = new TreeMap<String, PropertyPrefix>();
    }
    instances.put(aName, this);
  }

  /**
   * returns property prefix by prop name
   * @param propname to get prop name
   * @return PropertyPrefix to get prop name
   */
  public static PropertyPrefix getFromPropname(String propname)
  {
    // The prefix runs up to and including the first underscore, e.g. "MEMBERLOW_0CUST" gives
    // "MEMBERLOW_". No underscore, or one at index 0, gives null.
    int index = propname.indexOf('_');
    if (index <= 0)
    {
      return null;
    }
    return getByName(propname.substring(0, index + 1));
  }

  /**
   * builds prop name by char Id with no prefix
   * @param charIdWithoutPrefix to get prop name
   * @return String prop name
   */
  public String buildPropname(String charIdWithoutPrefix)
  {
    return getName() + charIdWithoutPrefix;
  }

  /**
   * returns the property prefix registered under the given prefix name
   * @param prefix prefix name including the trailing underscore
   * @return PropertyPrefix or null if none is registered
   */
  public static PropertyPrefix getByName(String prefix)
  {
    // Exact, case-sensitive lookup; returns null for any name no constant was built with.
    return instances.get(prefix);
  }
}
