/*
 * Holds one data element as read in one language and answers its texts in another language by
 * asking the factory for the same name in that language. Its child, a domain or a built-in type,
 * gives its technical type.
 */
package com.sap.mdi.ddtypes;

import java.util.Locale;

/**
 * A data element: the semantic type of fields, with its texts (short, medium and long field
 * label, heading, description), output length, conversion exit and lower-case flag, based on a
 * domain or directly on a built-in type.
 */
public class DDDataelement extends DDObject
{
  /**
   * Empty or null when the type comes directly from a built-in type and not from a domain.
   */
  String domname;
  String convexit;
  int outputlen;
  boolean lowercase;
  String reptext;
  String[] fieldtexts;
  DDObject child;

  DDDataelement(String name, String description, Locale locale, DDFactory factory, String domname, String convexit,
                int outputlen, boolean lowercase, String reptext, String[] fieldtexts, DDObject child)
  {
    super(name,description,locale,factory);
    this.domname=domname;
    this.convexit=convexit;
    this.outputlen=outputlen;
    this.lowercase=lowercase;
    this.reptext=reptext;
    this.fieldtexts=fieldtexts;
    this.child=child;
  }

  /**
   * The domain (DDDomain) or, without a domain, the built-in type (DDBuiltInType).
   */
  public DDObject getChild()
  { return(child); }

  public String getDomname()
  { return(domname); }

  public String getConvexit()
  { return(convexit); }

  public int getOutputlen()
  { return(outputlen); }

  public boolean isLowercaseSet()
  { return(lowercase); }

  public String getReptext()
  { return(reptext); }

  /**
   * The field labels short, medium and long.
   */
  public String[] getFieldtexts()
  { return(fieldtexts); }

  public String[] getFieldtexts(Locale locale)
  {
    // Null when the data element has no counterpart in that language.
    DDDataelement other=inLocale(locale);
    return(other==null?null:other.fieldtexts);
  }

  public String getReptext(Locale locale)
  {
    DDDataelement other=inLocale(locale);
    return(other==null?null:other.reptext);
  }

  public String getDescription(Locale locale)
  {
    DDDataelement other=inLocale(locale);
    return(other==null?null:other.description);
  }

  /**
   * Falls back to this object when no locale is given, when the locale is the one the object was
   * read in, or when no factory is set. Otherwise it uses the factory's cached lookup by name and
   * language, and anything other than a data element, including an unknown name, gives null.
   */
  private DDDataelement inLocale(Locale locale)
  {
    if(locale==null||locale.equals(this.locale)||factory==null) return(this);
    DDObject other=factory.getDDObject(name,locale);
    return(other instanceof DDDataelement?(DDDataelement)other:null);
  }
}
