/*
 * Supplies four localized texts for a type (field label, column label, quick info and
 * description), caching one four-slot array per locale that is filled on first use. With a type,
 * the slots are read from a resource bundle named after the type's package, with keys prefixed by
 * the type's unqualified name, and they are read-only. Without a type, the slots start empty and
 * may be written if the instance is modifiable. Any slot still null is answered by the parent.
 * getModifiableVariant stacks such a writable layer over this object.
 */
package com.sap.typeservices.impl;

import com.sap.typeservices.IModifiableTextServices;
import com.sap.typeservices.ITextServices;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

@Deprecated
public class SimpleTypeTextServices implements IModifiableTextServices
{
  /**
   * Suffixes appended to the unqualified type name to form bundle keys; for type a.b.Money the
   * field label key is Money~FieldLabel.
   */
  private static final String PROP_FIELD_LABEL = "~FieldLabel"; //$NON-NLS-1$
  
  private static final String PROP_COLUMN_LABEL = "~ColumnLabel"; //$NON-NLS-1$

  private static final String PROP_QUICK_INFO = "~QuickInfo"; //$NON-NLS-1$
  
  private static final String PROP_DESCRIPTION = "~Description"; //$NON-NLS-1$

  /**
   * Slot positions in each cached per-locale array, whose length is TEXT_COUNT.
   */
  private static final int IDX_FIELD_LABEL = 0;

  private static final int IDX_COLUMN_LABEL = 1;

  private static final int IDX_QUICK_INFO = 2;
  
  private static final int IDX_DESCRIPTION = 3;

  private static final int TEXT_COUNT = 4;

  
  
  /** The type. */
  private final IFormattingType<?> type;

  /** Is this modifiable? */
  private final boolean modifiable;

  /** The parent texts. */
  private final ITextServices parent;

  /** Cache of locale-dependent text. */
  private final Map<Locale, String[]> bufferedLocales = new HashMap<Locale, String[]>();



  /**
   * Construct a new SimpleTypeTextServices.
   * The constructed object provides texts derived from an associated type.
   * @param type the type
   */
  public SimpleTypeTextServices(IFormattingType<?> type)
  {
    this.type = type;
    this.modifiable = false;
    this.parent = null;
  }
  

  
  /**
   * Construct a new SimpleTypeTextServices.
   * The constructed object provides modifiable texts.
   * @param modifiable <code>true</code> if the texts can be modified 
   * @param parent the parent texts for those entries that are not defined in this object
   */
  public SimpleTypeTextServices(boolean modifiable, ITextServices parent)
  {
    this.type = null;
    this.modifiable = modifiable;
    this.parent = parent;
  }
  

  
  /**
   * A missing key yields null instead of an exception, so that slot stays empty and the getters
   * can fall back to the parent.
   */
  private String loadResourceText(ResourceBundle bundle, String key, String prefix)
  {
    try
    {
      return bundle.getString(prefix + key);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
    
  }
  
  
  /**
   * The array is stored in the cache; without a type it starts all null, so texts set later are
   * kept.
   */
  private String[] loadLocale(Locale locale)
  {
    String[] texts = new String[TEXT_COUNT];

    if (this.type != null)
    {
      String name = this.type.getQualifiedName();
      // For a.b.Money this gives the bundle base name a/b/simpleTypesResource and the key prefix
      // Money.
      String resourceName = getResourceFileName(name);
      String prefix = getUnqualifiedClassName(name);
   
      try
      {
        // Loaded through the type's own class loader; if no bundle is found, getBundle throws and
        // the catch below leaves all four slots null.
        ResourceBundle bundle =
          ResourceBundle.getBundle(
            resourceName,
            locale,
            this.type.getClassLoader());
   
        texts[IDX_COLUMN_LABEL] = loadResourceText(bundle, PROP_COLUMN_LABEL, prefix);
        texts[IDX_DESCRIPTION] = loadResourceText(bundle, PROP_DESCRIPTION, prefix);
        texts[IDX_FIELD_LABEL] = loadResourceText(bundle, PROP_FIELD_LABEL, prefix);
        texts[IDX_QUICK_INFO] = loadResourceText(bundle, PROP_QUICK_INFO, prefix);
      }
      catch (MissingResourceException e)
      {
        // ignore
      }
    }

    // Even an all-null result is cached, so a locale without a bundle is not looked up again.
    this.bufferedLocales.put(locale, texts);
    return texts;
  }
  
  


  
  private String[] getLocaleTexts(Locale locale)
  {
    String[] texts = this.bufferedLocales.get(locale);

    if (texts == null)
    {
      texts = loadLocale(locale);
    }

    return texts;
  }
  
  

  
  private String getResourceText(int index, Locale locale)
  {
    String[] texts = getLocaleTexts(locale);
    return texts[index];
  }
  
  
  
  /**
   * Writes go straight into the cached array for that locale, so every later getter sees them; a
   * type-backed instance is built unmodifiable and always throws here.
   */
  private void setResourceText(int index, Locale locale, String text)
  {
    if (!this.modifiable)
    {
      throw new UnsupportedOperationException();
    }
    
    String[] texts = getLocaleTexts(locale);
    texts[index] = text;
  }
  
  

  /**
   * A null slot, whether never loaded or explicitly set to null, is delegated to the parent; an
   * empty string is returned as is.
   */
  public String getFieldLabel(Locale locale)
  {
    String text = getResourceText(IDX_FIELD_LABEL, locale);
    
    if (text == null && this.parent != null)
    {
      text = this.parent.getFieldLabel(locale);
    }

    return text;
  }



  /**
   * Variants without a locale use the type's locale.
   */
  public String getFieldLabel()
  {
    return getFieldLabel(this.type.getLocale());
  }



  public String getColumnLabel(Locale locale)
  {
    String text = getResourceText(IDX_COLUMN_LABEL, locale);
    
    if (text == null && this.parent != null)
    {
      text = this.parent.getColumnLabel(locale);
    }

    return text;
  }



  public String getColumnLabel()
  {
    return getColumnLabel(this.type.getLocale());
  }



  public String getQuickInfo(Locale locale)
  {
    String text = getResourceText(IDX_QUICK_INFO, locale);
    
    if (text == null && this.parent != null)
    {
      text = this.parent.getQuickInfo(locale);
    }
    
    return text;
  }



  public String getQuickInfo()
  {
    return getQuickInfo(this.type.getLocale());
  }



  public String getDescription(Locale locale)
  {
    String text = getResourceText(IDX_DESCRIPTION, locale);
    
    if (text == null && this.parent != null)
    {
      text = this.parent.getDescription(locale);
    }

    return text;
  }



  public String getDescription()
  {
    return getDescription(this.type.getLocale());
  }



  public void setColumnLabel(Locale locale, String text)
  {
    setResourceText(IDX_COLUMN_LABEL, locale, text);
  }



  public void setColumnLabel(String text)
  {
    setColumnLabel(this.type.getLocale(), text);
  }



  public void setDescription(Locale locale, String text)
  {
    setResourceText(IDX_DESCRIPTION, locale, text);
  }



  public void setDescription(String text)
  {
    setDescription(this.type.getLocale(), text);
  }



  public void setFieldLabel(Locale locale, String text)
  {
    setResourceText(IDX_FIELD_LABEL, locale, text);
  }



  public void setFieldLabel(String text)
  {
    setFieldLabel(this.type.getLocale(), text);
  }



  public void setQuickInfo(Locale locale, String text)
  {
     setResourceText(IDX_QUICK_INFO, locale, text);
  }



  public void setQuickInfo(String text)
  {
    setQuickInfo(this.type.getLocale(), text);
  }


  
  public Locale getLocale()
  {
    return this.type.getLocale();
  }

  
  
  /**
   * Base name of the bundle holding a type's texts; a name without a dot yields just
   * /simpleTypesResource.
   */
  static String getResourceFileName(String className)
  {
    return getPackageName(className).replace('.', '/') + "/simpleTypesResource"; //$NON-NLS-1$
  }

  
  
  private static String getPackageName(String fullClassName)
  {
    int index = fullClassName.lastIndexOf('.'); 
    return index < 0 ? "" : fullClassName.substring(0, index);  //$NON-NLS-1$
  }
  
  
  
  /**
   * For a.b.Money returns Money; a name without a dot is returned whole.
   */
  final static String getUnqualifiedClassName(String fullClassName)
  {
    int index = fullClassName.lastIndexOf('.');
    return index < 0 ? fullClassName : fullClassName.substring(index + 1);
  }



  /**
   * Each call builds a new writable layer whose unset slots still read through to this object.
   */
  public IModifiableTextServices getModifiableVariant()
  {
    return new SimpleTypeTextServices(true, this);
  }
}
