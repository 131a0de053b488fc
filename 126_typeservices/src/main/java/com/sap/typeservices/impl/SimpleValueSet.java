/*
 * Maps keys of a formatting type to display texts per locale. Each key is held once in a map
 * indexed by the type's string form of the key, and again in a list that fixes display order.
 * Index lookups, iterators, text searches and sorting use the list, key lookups use the map, and
 * addEntry and _clear keep the two in step. A text lookup tries each locale from the requested one
 * through country and language down to the root, checking the entry's own text and then, for
 * copied sets, its origin, and ends with the formatted key. clear, put, setLocale and sort throw
 * unless the set was built modifiable.
 */
package com.sap.typeservices.impl;

import com.sap.typeservices.IModifiableSimpleValueSet;
import com.sap.typeservices.ISimpleValueSet;
import com.sap.typeservices.SimpleValueSetException;

import java.io.Serializable;
import java.text.ParseException;
import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class SimpleValueSet
implements ISimpleValueSet, IModifiableSimpleValueSet, Serializable
{
  private static final long serialVersionUID = 1044795115607966098L;
  
  private final boolean    modifiable;
  
  /**
   * Turns keys into their string form, which is the map key and so decides which keys count as
   * equal, and formats keys that have no text.
   */
  private final IFormattingType type;

  private       Locale     defaultLocale = Locale.getDefault();

  /**
   * Both collections hold the same Entry objects: the map by string key for lookup, the list in
   * display order.
   */
  private final Map        entriesByKey = new HashMap();

  private final List       entriesByIndex = new ArrayList();


  public SimpleValueSet(boolean modifiable, IFormattingType type)
  {
    this.modifiable = modifiable;
    this.type = type;
    this.defaultLocale = type.getLocale();
  }



  /**
   * Read-only set filled from values; setKeys does not check the modifiable flag, so filling works
   * although the set is unmodifiable.
   */
  public SimpleValueSet(IFormattingType type, Collection values)
  {
    this(false, type);
    setKeys(values);
  }



  /**
   * The copy is modifiable, and each entry keeps its source Map.Entry as origin, so texts come
   * from the source until they are overwritten here; a source of another class gets a
   * SimpleStringType for its locale.
   */
  public SimpleValueSet(ISimpleValueSet origin)
  {
    this.modifiable = true;
    if (origin instanceof SimpleValueSet)
    {
      this.type = ((SimpleValueSet)origin).getType();
    }
    else
    {
      this.type = new SimpleStringType(null, origin.getLocale());
    }
    this.defaultLocale = origin.getLocale();
    Iterator iter = origin.entrySet().iterator();
    while (iter.hasNext())
    {
      Map.Entry entry = (Map.Entry)iter.next();
      addEntry(new Entry(entry));
    }
  }



  public final Locale getLocale()
  {
    return this.defaultLocale;
  }



  public final int size() 
  { 
    return this.entriesByKey.size(); 
  }



  /**
   * Views iterate the live list in display order and take their size from the map; they cannot
   * change the set, since EntryIterator.remove throws as well.
   */
  public final Set entrySet()
  {
    return Collections.unmodifiableSet(new AbstractSet()
    {
      @Override
      public Iterator iterator()
      { 
        return new EntryIterator();
      }

      @Override
      public int size()
      {
        return SimpleValueSet.this.entriesByKey.size();
      }
      
    });
  }



  public final Set keySet()
  {
    return Collections.unmodifiableSet(new AbstractSet()
    {
      @Override
      public Iterator iterator()
      {
        return new KeyIterator();
      }

      @Override
      public int size()
      {
        return SimpleValueSet.this.entriesByKey.size();
      }
      
    });
  }



  public final Collection texts()
  {
    return texts(this.defaultLocale);
  }



  /**
   * Elements are computed while iterating, so a key without text appears as its formatted form.
   */
  public final Collection texts(Locale locale)
  {
    return Collections.unmodifiableCollection(new TextCollection(locale));
  }

    
    
  public final String getText(Object key)
  {
    return getText(key, this.defaultLocale);
  }



  /**
   * An unknown key still yields text: the formatted key rather than null.
   */
  public final String getText(Object key, Locale locale)
  {
    Entry entry = getEntry(key);
    return entry != null ? entry.getText(locale, true) : format(key, locale);
  }

    
    
  public final Object getKey(String text)
  {
    return getKey(text, this.defaultLocale);
  }



  /**
   * Linear search in display order; the first entry whose text equals the argument wins, and
   * because texts include the formatted fallback, a key's formatted form also finds it.
   */
  public final Object getKey(String text, Locale locale)
  {
    Entry entry = searchEntry(text, locale);
    return entry == null ? null : entry.objectKey;
  }



  public final String getText(int index)
  {
    return getText(index, this.defaultLocale);
  }



  /**
   * The index is into the display order; out of range, ArrayList throws IndexOutOfBoundsException.
   */
  public final String getText(int index, Locale locale)
  {
    return getEntry(index).getText(locale, true);
  }



  public final Object getKey(int index)
  {
    return getEntry(index).objectKey;
  }



  public final boolean containsText(String text)
  {
    return containsText(text, this.defaultLocale);
  }



  public final boolean containsText(String text, Locale locale)
  {
    return searchEntry(text, locale) != null;
  }



  public final boolean containsKey(Object key)
  { 
    return this.entriesByKey.containsKey(this.type.toString(key)); 
  }



  public final boolean isEmpty() 
  { 
    return this.entriesByKey.isEmpty(); 
  }



  public final boolean hasText(Object key)
  {
    return hasText(key, this.defaultLocale);
  }



  /**
   * Passes replaceNull false, so the formatted key fallback does not count as a text.
   */
  public final boolean hasText(Object key, Locale locale)
  {
    Entry entry = getEntry(key);
    return entry != null && entry.getText(locale, false) != null;
  }


  
  /**
   * On a miss, lists the keys equal to the value ignoring case; for value usd and key USD the
   * message reads usd is ambiguous, could be: USD, and with no such key it says the value is not
   * allowed.
   */
  public final void checkValue(Object value) throws SimpleValueSetException 
  {
    if (!containsKey(value))
    {
      String key = this.type.toString(value);
      String possible = null;  
      Iterator iter = this.entriesByIndex.iterator();
      while (iter.hasNext())
      {
        Entry entry = (Entry)iter.next();
        if (entry.stringKey.equalsIgnoreCase(key))
        {
          if (possible == null)
          {
            possible = entry.stringKey;
          }
          else
          {
            possible += ", " + entry.stringKey; //$NON-NLS-1$
          }
        }
      }
      if (possible != null)
      {
        throw new SimpleValueSetException("{0} is ambiguous, could be: {1}", value, possible); //$NON-NLS-1$
      }
      else
      {
        throw new SimpleValueSetException("{0} is not one of the allowed values", value); //$NON-NLS-1$
      }
    }
  }


  
  /**
   * Returns the stored spelling only when exactly one key matches ignoring case; for usd with keys
   * USD and Usd it returns usd unchanged, as it does with no match.
   */
  public String adjustCase(String key) 
  {
    if (!containsKey(key))
    {
      String adjusted = null;  
      Iterator iter = this.entriesByIndex.iterator();
      while (iter.hasNext())
      {
        Entry entry = (Entry)iter.next();
        if (entry.stringKey.equalsIgnoreCase(key))
        {
          if (adjusted != null)
          {
            return key;
          }
          adjusted = entry.stringKey;
        }
      }
      if (adjusted != null)
      {
        return adjusted;
      }
    }
    
    return key;
  }



  public final void clear() 
  { 
    assertModifiable();
    _clear();
  }



  public final String put(Object key, String text, Locale locale)
  {
    assertModifiable();
    Class attrClass = this.type.getAssociatedClass();
    // A primitive associated class needs the matching wrapper: with int.class a Long key throws
    // and an Integer passes. For reference classes, null is accepted.
    if (attrClass.isPrimitive())
    {
      if ((attrClass != int.class || !(key instanceof Integer)) &&
          (attrClass != boolean.class || !(key instanceof Boolean)) &&
          (attrClass != long.class || !(key instanceof Long)) &&
          (attrClass != double.class || !(key instanceof Double)) &&
          (attrClass != short.class || !(key instanceof Short)) &&
          (attrClass != float.class || !(key instanceof Float)) &&
          (attrClass != byte.class || !(key instanceof Byte)) &&
          (attrClass != char.class || !(key instanceof Character)))
      {	
        throw new SimpleValueSetException("argument must be of class {0}", this.type.getAssociatedClass());
      }
    }
    else if (key != null && !attrClass.isInstance(key))
    {
      throw new SimpleValueSetException("argument must be of class {0}", this.type.getAssociatedClass());
    }
    return _put(key, text, locale);
  }



  public final String put(Object key, String text)
  {
    return put(key, text, this.defaultLocale);
  }



  /**
   * Drops the entry from the map and the list together; an absent key leaves both unchanged, and
   * null is returned in every case.
   */
  public final String removeKey(Object key)
  {
    Entry entry = (Entry)this.entriesByKey.remove(this.type.toString(key));
    this.entriesByIndex.remove(entry);
    return null;
  }



  public final void setLocale(Locale locale) 
  { 
    assertModifiable();
    _setLocale(locale); 
  }



  public final void sort(boolean sortKey, boolean up, boolean ignoreCase, Locale locale)
  {
    sort(new EntryComparator(sortKey, up, ignoreCase, locale));
  }



  public final void sort(boolean sortKey, boolean up, boolean ignoreCase)
  {
    sort(sortKey, up, ignoreCase, this.defaultLocale);
  }



  /**
   * Only the list is reordered; index getters, iterators and searches follow the new order, while
   * key lookups are unaffected.
   */
  public final void sort(Comparator comparator)
  {
    assertModifiable();
    Collections.sort(this.entriesByIndex, comparator);
  }


  
  public final IFormattingType getType()
  {
    return this.type;
  }



  /**
   * Hook for subclasses: searchEntry and Entry._getText pass locales through it, and the base
   * class returns each locale unchanged.
   */
  protected Locale loadLocale(Locale locale)
  {
    return locale;
  }



  /**
   * Each element may be a key object, a String parsed by type.valueOf, a Map.Entry of key string
   * and text, or a String[] pair of key and text. Texts go under defaultLocale, and a repeated key
   * replaces the earlier entry in its place. Parse failures are rethrown as
   * SimpleValueSetException.
   */
  protected final void setKeys(Collection keys)
  {
    try
    {
      Iterator iter = keys.iterator();
      while (iter.hasNext())
      {
        Object key = iter.next();
        String text = null;
        if (key instanceof String)
        {
          key = this.type.valueOf((String)key);
        }
        else if (key instanceof Map.Entry)
        {
          Map.Entry entry = (Map.Entry)key;
          key = this.type.valueOf((String)entry.getKey());
          text = (String)entry.getValue();
        }
        else if (key instanceof String[])
        {
          String pair[] = (String[])key;
          key = this.type.valueOf(pair[0]);
          text = pair[1];
        }
        Entry entry = new Entry(key);
        addEntry(entry);
        if (text != null)
        {
          entry.setText(text, this.defaultLocale);
        }
      }
    }
    catch (ParseException e)
    {
      throw new SimpleValueSetException(e);
    }
  }



  protected final void _clear()  
  { 
    this.entriesByKey.clear();
    this.entriesByIndex.clear();
  }



  protected final void _setLocale(Locale locale)  
  { 
    this.defaultLocale = locale; 
  }



  /**
   * Reuses the entry for the key's string form or appends a new one, and returns the text
   * previously stored under exactly this locale, without fallback.
   */
  protected final String _put(Object key, String text, Locale locale)
  {
    String stringKey = this.type.toString(key);
    Entry entry = (Entry)this.entriesByKey.get(stringKey);
    if (entry == null)
    {
      entry = addEntry(new Entry(key));
    }
    return entry.setText(text, locale);
  }



  private final void assertModifiable()
  {
    if (!this.modifiable)
    {
      throw new SimpleValueSetException("not modifiable");
    }
  }



  /**
   * A key already present keeps its list position: with list [A, B], adding B2 for B's string key
   * sets index 1 to B2. The replacement starts with no texts of its own.
   */
  private final Entry addEntry(Entry entry)
  {
    Entry previous = (Entry)this.entriesByKey.put(entry.stringKey, entry);
    if (previous != null)
    {
      this.entriesByIndex.set(this.entriesByIndex.indexOf(previous), entry);
    }
    else
    {
      this.entriesByIndex.add(entry);
    }
    return entry;
  }



  private final Entry getEntry(Object key)
  {
    return (Entry)this.entriesByKey.get(this.type.toString(key));
  }



  private final Entry getEntry(int index)
  {
    return (Entry)this.entriesByIndex.get(index);
  }



  private final Entry searchEntry(String text, Locale locale)
  {
    // The locale is normalized before texts are compared.
    locale = loadLocale(locale);
    
    Iterator iter = this.entriesByIndex.iterator();
    while (iter.hasNext())
    {
      Entry entry = (Entry)iter.next();
      if (entry.getText(locale, true).equals(text))
      {
        return entry;
      }
    }
    return null;
  }



  /**
   * The default locale gets type.format; any other locale gets the type's plain string form.
   */
  private String format(Object key, Locale locale)
  { 
    return this.defaultLocale.equals(locale) ? type.format(key) : type.toString(key); 
  }



  /**
   * Iterates the list in display order; changing the set while iterating makes the ArrayList
   * iterator throw ConcurrentModificationException.
   */
  private class EntryIterator

  implements Iterator
  {
    private Iterator iter;
    
    
    private EntryIterator()
    {
      this.iter = SimpleValueSet.this.entriesByIndex.iterator(); 
    }
    
    
    public boolean hasNext()
    {
      return this.iter.hasNext();
    }

    
    public Object next()
    {
      return this.iter.next();
    }

    
    public void remove() 
    {
      throw new UnsupportedOperationException();
    }  
  }


  
  private class KeyIterator extends EntryIterator
  {
    private KeyIterator()
    {
      super();
    }

      
    public Object next()
    {
      Entry entry = (Entry)super.next();
      return entry.getObjectKey();
    }
  }


  
  /**
   * Each element is the text of an entry in this locale, with fallback; the size comes from the
   * map.
   */
  private class TextCollection 

  extends AbstractCollection
  {
    private Locale locale;
    
    
    
    private TextCollection(Locale locale)
    {
      this.locale = locale;
    }


    public Iterator iterator()
    {
      return new EntryIterator() 
      {
        @Override
        public Object next()
        {
          Entry entry = (Entry)super.next();
          return entry.getText(TextCollection.this.locale, true);
        }
      };
    }
    
    
    public int size()
    {
      return SimpleValueSet.this.entriesByKey.size();
    }
  }


  
  /**
   * One key in object and string form, its texts per locale, and an optional origin consulted when
   * a locale has no text of its own.
   */
  protected class Entry
  implements Map.Entry
  {
    private final Object  objectKey;
    
    private final String  stringKey;

    private final Map.Entry origin;
    
    private final Map textForLocale = new HashMap();
    

    
    private Entry(Map.Entry origin)
    {
      this.origin = origin;
      this.objectKey = origin.getKey();
      this.stringKey = SimpleValueSet.this.type.toString(this.objectKey);
    }
    
    
    private Entry(Object objectKey)
    {
      this.objectKey = objectKey;
      this.stringKey = SimpleValueSet.this.type.toString(objectKey);
      this.origin = null;
    }
    
    
    public Object getKey() 
    { 
      return this.objectKey;
    }
    
      
    public Object getValue() 
    { 
      // The Map.Entry value is the text in the set's current default locale, with fallback to the
      // formatted key.
      return this.getText(SimpleValueSet.this.defaultLocale, true);
    }
    

    public String getStringKey() 
    { 
      return this.stringKey;
    }
    
    
    public Object getObjectKey() 
    { 
      return this.objectKey;
    }


    /**
     * The value must be a String; it is stored under the default locale, and the previous text for
     * that locale is returned.
     */
    public Object setValue(Object value) 
    {
      return setText((String)value, SimpleValueSet.this.defaultLocale);
    }

     
    public String getText(Locale requestedLocale, boolean replaceNull) 
    { 
      Locale locale = requestedLocale;
      String text;
      // An empty string counts as missing, so the lookup moves on: de_CH_X, then de_CH, then de,
      // then the root locale, where the loop stops.
      while (isEmpty(text = _getText(locale)))
      {
        if (!isEmpty(locale.getVariant()))
        {
          locale = new Locale(locale.getLanguage(), locale.getCountry());
        }
        else if (!isEmpty(locale.getCountry()))
        {
          locale = new Locale(locale.getLanguage(), "");
        }
        else if (!isEmpty(locale.getLanguage()))
        {
          locale = new Locale("", "");
        }
        else
        {
          break;
        }
      }
      // If nothing was found, the key is formatted for the originally requested locale, not for
      // the last one tried.
      return replaceNull && isEmpty(text) ? format(this.objectKey, requestedLocale) : text;
    }    


    private String _getText(Locale locale) 
    {
      // texts are only held for locales that loadLocale maps to themselves
      if (!SimpleValueSet.this.loadLocale(locale).equals(locale))
      {
        return null;
      }
      
      // Own text comes first; then an origin Entry is asked for the same locale, a Map origin is
      // looked up by locale, and a String origin serves every locale.
      String text = (String)this.textForLocale.get(locale);
 
      if (isEmpty(text) && this.origin != null)
      {
        if (this.origin instanceof Entry)
        {
          text = ((Entry)this.origin)._getText(locale);
        }
        else if (this.origin.getValue() instanceof Map)
        {
          Map originTexts = (Map)this.origin.getValue();
          text = (String)originTexts.get(locale);
        }
        else if (this.origin.getValue() instanceof String)
        {
          text = (String)this.origin.getValue();
        }
      }
      
      return text;
    }
    

    public String setText(String text, Locale locale) 
    {
      // Stored under exactly this locale; a null or empty text is later read as missing.
      return (String)this.textForLocale.put(locale, text);
    }
    
    
    public String toString() 
    { 
      StringBuilder buffer = new StringBuilder();
      // Debug form: the string key, the own text map, and -> origin when chained to another entry.
      buffer.append(this.stringKey).append('=').append(this.textForLocale);
      if (this.origin instanceof Entry)
      {
        buffer.append("->").append(this.origin);
      }
      return buffer.toString();
    }



    private boolean isEmpty(String s)
    {
      return s == null || s.length() == 0;
    }

  }


  /**
   * Orders entries by string key or by text in the given locale, with fallback. The sign is 1 for
   * ascending and -1 for descending, so descending turns a comparison of a and b from negative to
   * positive.
   */
  private static class EntryComparator
  implements Comparator
  {
    private boolean sortKey;
    private int sign;   
    private boolean ignoreCase;
    private Locale locale;

    
    private EntryComparator(boolean sortKey, boolean ascending, boolean ignoreCase, Locale locale)
    {
      this.sortKey = sortKey;
      this.sign = ascending ? 1 : -1;
      this.ignoreCase = ignoreCase;
      this.locale = locale;
    }
    
    
    public int compare(Object o1, Object o2)
    {
      Entry e1 = (Entry)o1;
      Entry e2 = (Entry)o2;
      String s1 = this.sortKey ? e1.stringKey : e1.getText(this.locale, true);
      String s2 = this.sortKey ? e2.stringKey : e2.getText(this.locale, true);
      return this.sign * (this.ignoreCase ? s1.compareToIgnoreCase(s2) : s1.compareTo(s2));
    }
  }
}
