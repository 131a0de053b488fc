package com.sap.ip.bi.base.application.environment;

import java.util.Properties;

/**
 * Typed reads over an IPropertiesProvider. Each getter fetches the raw value and converts between
 * String, Boolean, Integer and Character. A missing value, or one that cannot be converted, gives
 * the default. In GenericPropertiesAccess an empty string gives the default for booleans and
 * characters, and a string starting with ' ' or '0' is false. Examples: "X" and "1abc" give true,
 * "True" gives true, "yes" gives false. Integer 7 gives the character '7', and Integer 12 gives
 * the default character.
 */
public interface IPropertiesAccess extends IPropertiesProvider {
  
  /**
   * Applied after the default has been chosen, so the default is converted too; null stays null.
   * GenericPropertiesAccess converts with Locale.ENGLISH.
   */
  public enum Normalize {
	/** No changes will be done on the property string. This is the default. */
	NO_CHANGES,
	/** The property string will be converted into a string in upper case letters. */
	UPPER_CASE,
	/** The property string will be converted into a string in lower case letters. */
	LOWER_CASE
  }

  /**
   * GenericPropertiesAccess returns a new copy on each call, so changing the result does not
   * affect the provider's cache.
   */
  public Properties getCachedProperties();

  /**
   * Gets the string value of the given property. Calls <code>getStringValue(String,
   * String)</code> with the given name and the <code>null</code> default value.
   * @param name Name of the property.
   * @return The string value of the given property or null if this property does not
   * exist.
   */
  public String getStringValue(String name);

  /**
   * Gets the string value of the given property or the given default value.
   * @param name Name of the property.
   * @param def Given default value.
   * @return The string value of the given property, if this property has a value;
   * otherwise the given default value.
   */
  public String getStringValue(String name, String def);
  
  /**
   * Gets the string value of the given property or the given default value.
   * The property string will be changed according to current state of <code>normalize</code>.
   *  
   * @param name Name of the property.
   * @param defaultValue Given default value.
   * @param normalize Defines whether the proeprty string will be changed.
   * 					This is possible by converting it into an upper or lower case string.
   * @return The string value of the given property, if this property has a value;
   * otherwise the given default value.
   */
  public String getStringValue(String name, String defaultValue, Normalize normalize);

  /**
   * Gets the integer value of the given property or a given default value.
   * @param name Name of the property.
   * @return The integer value of the given property or 0 if this property does not
   * exist. If a string value does not represent an integer, its value is assumed to
   * be 0. A boolean value "false" is assumed to be 0, "true" is assumed to be 1.
   */
  public int getIntegerValue(String name);

  /**
   * Gets the integer value of the given property or a given default value.
   * @param name Name of the property.
   * @param defaultValue Given default value.
   * @return The integer value of the given property or the given default value if
   * this property does not exist. If a string value does not represent an integer,
   * the default value is returned. A boolean value "false" is assumed to be 0,
   * "true" is assumed to be 1.
   */
  public int getIntegerValue(String name, int defaultValue);

  /**
   * Gets the boolean value of the given property.
   * @param name Name of the property.
   * @return The boolean value of the given property or false if this property does
   * not exist. If a string value is "true" or starts with "1" or starts with "X"
   * (capital or non-capital), its value is assumed to be true, otherwise it is assumed
   * to be false. For an integer object its value is assumed to be true if it represents
   * something else than 0, otherwise its value is assumed to be false.
   */
  public boolean getBooleanValue(String name);

  /**
   * Gets the boolean value of the given property or a given default value.
   * @param name Name of the property.
   * @param defaultValue The default value.
   * @return The boolean value of the given property or the given default value if
   * this property does not exist. If a string value does not start with "true" or
   * "1" or "X" (capital or non-capital) its value is assumed to be false. For an
   * integer object its value is assumed to be true if it represents something else
   * than 0, otherwise its value is assumed to be false.
   */
  public boolean getBooleanValue(String name, boolean defaultValue);

  /**
   * Gets the character value of the given property or a blank as default value.
   * @param name Name of the property.
   * @return The character value of the given property or the blank as default value if
   * this property does not exist. If a string value is empty, blank is returned. For
   * an integer its character representation is returned, if the integer lies between
   * "0" and "9", otherwise blank is returned. For Boolean <code>true</code> "T", otherwise
   * "F" is returned".
   */
  public char getCharacterValue(String name);

  /**
   * Gets the character value of the given property or a given default value.
   * @param name Name of the property.
   * @param defaultValue Given default value.
   * @return The character value of the given property or the given default value if
   * this property does not exist. If a string value is empty, <code>defaultValue</code>
   * is returned. For an integer its character representation is returned, if the integer
   * lies between "0" and "9", otherwise <code>defaultValue</code> is returned. For
   * Booleans <code>true</code> "T", otherwise "F" is returned".
   */
  public char getCharacterValue(String name, char defaultValue);

}
