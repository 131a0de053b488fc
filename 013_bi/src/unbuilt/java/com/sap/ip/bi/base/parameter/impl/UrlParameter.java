package com.sap.ip.bi.base.parameter.impl;

import com.sap.ip.bi.base.parameter.ModificationType;
import com.sap.ip.bi.util.OrderedStringStorage;
import com.sap.ip.bi.util.StringEnumeration;

import java.util.StringTokenizer;

/**
 * Helper class holding a single parameter parsed from a URL.
 */
public class UrlParameter {

  /////////////////////////////////
  // MEMBER VARIABLES
  /////////////////////////////////

  private final String fullName;
  /**
   * Not final because an index suffix is removed after the name parts are split off.
   */
  private String name;
  private final String value;
  private final ModificationType modificationType;
  private final boolean isPathValue;

  /**
   * Stays 0 when the name has no integer suffix.
   */
  private int index = 0;

  private final OrderedStringStorage nameParts;

  /////////////////////////////////
  // CONSTRUCTOR
  /////////////////////////////////

	/**
	 * Constructor of UrlParameter initializes all values and separate parts of name:
	 * Name parts are fragments of parameter names:
	 *
	 * Example for "ROOT" and "CHILD1" in following example: ROOT-CHILD1.PROPERTY=123
	 * (i.e. for a full parameter name: ROOT-CHILD1.PROPERTY)
	 * Name parts are separated using the name separator
	 * Parts identify Node sub-levels within the parameter list hierarchy.
	 *
	 * @param fullName Complete name of the parameter
	 * @param value Value as String
	 * @param modificationType Modification type information
	 * @param isPathValue Is it a path value?
	 * @param separator Separator between elements
	 * @param indexSeparator Separator between name and index
	 */
  public UrlParameter(
  		String fullName,
  		String value,
  		ModificationType modificationType,
  		boolean isPathValue,
  		String separator,
  		String indexSeparator) {
    this.fullName = fullName;
    this.value = value;
    this.modificationType = modificationType;
    this.isPathValue = isPathValue;

    nameParts = new OrderedStringStorage();

    // StringTokenizer treats each character of separator as a delimiter and skips empty tokens, so
    // "A--B" yields A and B. For example, "ROOT-CHILD1-PROP_2" with "-" and "_" gives parts ROOT
    // and CHILD1, name PROP, index 2 and level 2.
    if (this.fullName.length() > 0) {
      StringTokenizer tok = new StringTokenizer(fullName, separator);
      while (tok.hasMoreTokens()) {
        String s = tok.nextToken();
        nameParts.addElement(s);
      }
      int lastNamePartIndex = nameParts.size() - 1;

      name = nameParts.elementAt(lastNamePartIndex);
      nameParts.removeElementAt(lastNamePartIndex);
    }
    else {
      // An empty full name leaves no name parts and an empty name.
      name = fullName;
    }

    // Extract and set index information
    int posIndex = name.lastIndexOf(indexSeparator);
    if (posIndex != -1) {
      String indexInformation = name.substring(posIndex + indexSeparator.length(), name.length());
      // isInt accepts a minus sign, so "ROW_-1" gives index -1. A non-numeric suffix stays part of
      // the name.
      if (Parameter.isInt(indexInformation)) {
        index = Parameter.stringToInt(indexInformation);
        name = name.substring(0, posIndex - indexSeparator.length() + 1);
      }
    }
  }

  // Getter methods

  public String getFullName() {
    return fullName;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  public ModificationType getModificationType() {
    return modificationType;
  }

  public boolean isPathValue() {
    return isPathValue;
  }

  public int getIndex() {
    return index;
  }

  public StringEnumeration getNamePartsEnumeration() {
    return nameParts.stringEnumeration();
  }

  /**
   * Counts only parent parts, so a top-level parameter has level 0.
   */
  public int getLevel() {
    return nameParts.size();
  }


  /////////////////////////////////
  // HELPER METHODS
  /////////////////////////////////

  @Override
  public String toString() {
    // The format is name=value, followed by the index only when it is nonzero, the type only when
    // it is not MERGE, and "path" only for path values.
    String result = name + "=" + value;
    if (index != 0) {
      result += " - " + index;
    }
    if (modificationType != ModificationType.MERGE) {
      result += " - " + modificationType.toString();
    }
    if (isPathValue) {
      result += " - path";
    }
    return result;
  }

}
