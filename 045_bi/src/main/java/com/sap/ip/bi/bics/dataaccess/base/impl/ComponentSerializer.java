package com.sap.ip.bi.bics.dataaccess.base.impl;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;

/**
 * Helper class for serialization of strings composed across components separated by slash ('/').
 *
 */
public class ComponentSerializer  {
	
  /**
   * Serializes array of strings to string using slash '/' as a separator.
   * Each of the strings is escaped, which means any '/' or '\' inside string is preceded by a '\',
   * and each of these '\' is escaped  also with '\' (backslashes are doubled).
   * 
   * @param components Components of string to be serialized.
   * @return Serialization result (or empty string if components is an array of length 0).
   */
  public static String serialize(String[] components) {
	  // components must not be null; a null element serializes like an empty one.
	  int  size = components.length;
	  if (size == 0) {
		  return "";
	  }	else if(size == 1) {
		  return escapeComponent(components[0]);
	  }  else {
		  String sb = escapeComponent(components[0]);
		  for (int i = 1; i < size; ++i) {
			  // Joins escaped parts, e.g. {"a/b", "c"} gives "a\/b/c".
			  sb = sb + '/' + escapeComponent(components[i]);
		  }
		  return sb;
	  }
  }
  
  /**
   * Serializes single string (e.g. component).
   * Each '/' or "\" inside string will be preceded by a '\',
   * and each of these '\' is escaped  also with '\' (backslashes are doubled).
   * 
   * @param component Single component.
   * @return Serialization result (or empty string if component is null).
   */
  public static String serialize(String component) {
  	return escapeComponent(component);
  }
  
  /**
   * Utility function as an optimized alternative to {@link #serialize(String[])} with two components.
   * @param componentOne First string to be serialized.
   * @param componentTwo Second string to be serialized.
   */
  public static String serialize(String componentOne, String componentTwo) {
	 // Size hint: each length (1 for null) plus room for the separator and a few escapes.
	 BiStringBuilder strBuilder = BiStringBuilderFactory.getNextAvailable(ComponentSerializer.class, (componentOne == null ? 1 : componentOne.length()) + 
		                                                           (componentTwo == null ? 1 : componentTwo.length()) + 5);
	 // A null component writes nothing, so serialize(null, "a") gives "/a", the same as for "".
	 escapeComponentIntoBiStringBuilder(componentOne, strBuilder);
	 strBuilder.append('/');
	 escapeComponentIntoBiStringBuilder(componentTwo, strBuilder);
	 return strBuilder.resolveAndRelease();
  }
  
  /**
   * Utility function as an optimized alternative to {@link #serialize(String[])} with three components.
   * @param componentOne First string to be serialized.
   * @param componentTwo Second string to be serialized.
   * @param componentThree Third string to be serialized.
   */
  public static String serialize(String componentOne, String componentTwo, String componentThree) {
	 BiStringBuilder strBuilder = BiStringBuilderFactory.getNextAvailable(ComponentSerializer.class, (componentOne == null ? 1 : componentOne.length()) + 
                                                                   (componentTwo == null ? 1 : componentTwo.length()) + 
                                                                   (componentThree == null ? 1 : componentThree.length()) + 7);
	 escapeComponentIntoBiStringBuilder(componentOne, strBuilder);
	 strBuilder.append('/');
	 escapeComponentIntoBiStringBuilder(componentTwo, strBuilder);
	 strBuilder.append('/');
	 escapeComponentIntoBiStringBuilder(componentThree, strBuilder);
	 return strBuilder.resolveAndRelease();
  }
  
  /**
   * Deserialization function.
   * @param serialisation String to be deserialized; when empty string provided, a 1 element array is returned with the element being "".
   * @return Deserialization result.
   */
  public static String[] deserialize(String serialisation) {
	  ArrayList<String> result = new ArrayList<String>(3);
	  // serialisation must not be null.
	  int length = serialisation.length(); 
	  int counterBackslash = 0;
	  int start = 0;
	  int i = 0;
	  for (; i < length; ++i) {
		  switch(serialisation.charAt(i)) {
		  case '/':
			 // A '/' splits only after an even run of backslashes; after an odd run the last
			 // backslash escapes it. So "a\/b" stays one component, "a\\/b" splits into "a\" and
			 // "b".
			 if ((counterBackslash & 1) == 0) {
				result.add(unEscapeComponent(serialisation.substring(start, i)));
			    start = i + 1;
			 }
			 // Any non-backslash ends the run, so the count restarts.
			 counterBackslash = 0;
			 break;
		  case '\\':
			  ++counterBackslash;
			  break;
		  default:
			 counterBackslash = 0;
		  }
	  }
	  // start never exceeds length, so the last component, possibly empty, is always added: "a/"
	  // gives ["a", ""].
	  if (start <= length) {
	    result.add(unEscapeComponent(serialisation.substring(start)));
	  }
	  return  result.toArray(new String[result.size()]);
  }
  
  /* Adds escape characters ('\') before any occurrence of '/', and '\' inside the component.
   */
  private static String escapeComponent(String component) {
	  // null escapes to "", so null and "" serialize identically.
	  if (component == null) {
		  return "";
	  } 
	  int length = component.length();
	  BiStringBuilder sb = null;
	  // Scans backwards so an insert at i never shifts the lower indices still to visit.
	  for (int i = length - 1; i >= 0; --i) {
		  switch(component.charAt(i)) {
		  case '/':
		  case '\\':
			  // Builder is allocated lazily; a component without '/' or '\' is returned unchanged.
			  if (sb == null) {
				  sb = BiStringBuilderFactory.getNextAvailable(ComponentSerializer.class, component.length() + 4);
			      sb.append(component);
			  }
			  sb.insert(i, '\\');
			  break;
		  }
	  }
	  if (sb != null) {
		  return sb.resolveAndRelease(); 
	  }
	  return component;
  }
  
  /* Adds escape characters (\) before any occurrence of '/', and '\' inside the component, 
   * and writes its result into strBuilder.
   */
  private static void escapeComponentIntoBiStringBuilder(String component, BiStringBuilder strBuilder) {
	  if (component == null) {
		  return;
	  }
	  int length = component.length();
      // Maps component indices to builder positions, since the builder may already hold earlier
      // components.
      int offset = strBuilder.length();
	  strBuilder.append(component);
	  for (int i = length - 1; i >= 0; --i) {
		  switch(component.charAt(i)) {
		  case '/':
		  case '\\':
			  strBuilder.insert(i + offset, '\\');
		  }
	  }
  }
  
  /* Removes escape characters ("\") before any occurrence of '/', and '\' inside the component.
   * When this function is invoked with argument being "", an empty string is returned.
   */
  private static String unEscapeComponent(String component) {
	  int length = component.length();
	  int shift = 0;
	  BiStringBuilder stringBuilder = null;
	  // Stops one short because an escape needs a following character; a trailing lone backslash
	  // is kept.
	  for (int i = 0; i < length - 1 ; i++) {
		  if (component.charAt(i) == '\\') {
		      if (stringBuilder == null) {
			      stringBuilder = BiStringBuilderFactory.getNextAvailable(ComponentSerializer.class, component);
		      }
		      switch (component.charAt(i + 1)) {
		      case '/':
		      case '\\':
		    	  // shift counts deletions so far, turning an index into component into one into
		    	  // the builder.
		    	  stringBuilder.deleteCharAt(i - shift);
		    	  // Skips the escaped character, so a doubled backslash yields one backslash that
		    	  // is not read as a new escape.
		    	  ++i;
		    	  ++shift;
		    	  break;
		      }
		  }
	  }
	  if (stringBuilder != null) {
		  return stringBuilder.resolveAndRelease();
	  } else {
		  return component;
	  }
  }
}
