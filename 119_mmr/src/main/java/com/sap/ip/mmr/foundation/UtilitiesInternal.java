/*
 * Collects helper routines on one lazily created shared instance that extends Utilities: it splits
 * and encodes strings, formats sizes, looks up locale and host data, caches fonts, gathers MOF ids
 * and builds MD5-based hash strings. Two static resources are shared by every caller. One is a
 * font map that is created and seeded on the first font request. The other is a single
 * MessageDigest created when the class loads and used only while holding its lock. Message IDs
 * that begin with the MOF constraint prefix are routed to the MOF constraint texts; all other IDs
 * go to the general accessor.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.tc.logging.Location;

import java.awt.Font;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import javax.jmi.model.AssociationEnd;
import javax.jmi.model.ModelElement;
import javax.jmi.reflect.RefBaseObject;

/*
 * Internal utilities, shared instance available via getUtilitiesInternal()
 */
public class UtilitiesInternal extends Utilities
{
  // Tracing and logging
  protected static final Location location = Utilities.getUtilities().getLocation(UtilitiesInternal.class);
  /**
   * Created on the first getUtilitiesInternal call and returned unchanged afterwards.
   */
  private static UtilitiesInternal utilitiesInternal;
  /**
   * Only a match at position 0 counts, so "X_MOF_CONSTR_1" is not treated as a MOF constraint ID.
   */
  private final static String MOF_PREFIX = "MOF_CONSTR_";
  public static final String FontNameSansSerif = "SansSerif"; // Java logical font
  public static final String FontNameSerif = "Serif"; // Java logical font
  public static final String FontNameMonospaced = "Monospaced"; // Java logical font
  public static final int FontDefaultHeightInDots = 10;
  /**
   * Stays 0 until initializeFonts sets it from the seeded default font, which gives 10.
   */
  private static int FontSansSerifHeight = 0;
  /**
   * Maps keys of the form name__style__size to Font objects, for example "SansSerif__0__10".
   */
  private static Map fonts = null;

  // Hashing
  private static final char[] hexChars = { '0','1','2','3',
                                   '4','5','6','7',
                                   '8','9','A','B',
                                   'C','D','E','F' };
  /**
   * Holds state between update and digest, so getHash locks it while using it.
   */
  private static MessageDigest md5;

  static
  {
    try 
    {
      // If the MD5 lookup throws, the failure is written to the category and md5 keeps its default
      // null.
      md5 = MessageDigest.getInstance( "MD5" );
    } 
    catch ( Exception t ) 
    { 
      Repository.writeThrowableToCategoryStatic(UtilitiesInternal.class.getName(),
                                                t);      
    }
  }

  public static UtilitiesInternal getUtilitiesInternal()
  {
    if (utilitiesInternal == null)
    {
      utilitiesInternal = new UtilitiesInternal();
    }
    return utilitiesInternal;
  }

  /**
   * Returns the default language as ISO639 with 2 lowercase characters ("en", "de", ...)
   * @return the default language
   */
  public String getDefaultLanguage()
  {
    return Locale.getDefault().getLanguage();
  }

  /**
   * Returns the default country as ISO3166 with 2 uppercase characters ("US", UK", ... )
   * @return the country code
   */
  public String getDefaultCountry()
  {
    return Locale.getDefault().getCountry();
  }

  /**
   * Splits the path into a list of paths.
   * Splits at SystemPathSeparator, returning at most 10 paths.
   * @param path the path to be splitted
   * @return a list of (single) paths as Strings
   */
  public List splitClassPath(String path)
  {
    List list = new ArrayList();
    if (path == null ||
        path.length() < 1)
    {
      return list;
    }

    int index0 = 0;
    // If the path begins with the separator, index1 is 0 and control takes the else branch, where
    // nothing is added.
    int index1 = path.indexOf(SystemPathSeparator);
    int maxPaths = 10;
    int n = 0;

    do
    {
      // With separator ';', "a;;b" adds "a", skips the empty piece between the separators, and
      // then adds the tail "b".
      if (index1 > 0)
      {
        if (index1 > index0)
        {
          String p = path.substring(index0,index1);
          list.add(p);
        }
        index0 = index1+1; // skip path separator
        index1 = path.indexOf(SystemPathSeparator, index0);
      }
      else
      {
        String p = path.substring(index0);
        if (p != null &&
            p.length() > 0 &&
            (index1 > index0 || index1 < 0))
        {
          list.add(p);
        }
        index0 = -1;
      }
      // Empty segments also count towards the 10-iteration limit, so a long path loses its later
      // entries.
      ++n;
    } while (index0 > 0 && n < maxPaths);
    return list;
  }

  /**
   * Splits the string by the given character.
   * @param value the string to be splitted
   * @param c the character for splitting
   * @return a list of the splitted strings
   */
  public List splitByChar(String value, char c)
  {
    LinkedList list = new LinkedList();
    if (value != null)
    {
      // n is the start of the current piece and m is the next separator position, or -1 when no
      // separator is left.
      int n = 0;
      int m = 0;
      while (m >= 0)
      {
        m = value.indexOf(c, n);
        if (m >= 0)
        {
          list.add(value.substring(n, m));
          n = m + 1;
        }
      }
      // add remaining string 
      list.add(value.substring(n));
    }
    return list;
  }

  /**
   * Splits the string by the given characters, adding each resulting part to the result list.
   * Splits and deletes any empty strings.
   * @param value the string to be splitted
   * @param chars the characters for splitting
   * @return a list of the splitted strings
   */
  public List splitByChars(String value, String chars)
  {
    LinkedList list = new LinkedList();
    if (   value != null
        && chars != null)
    {
      StringBuffer b = new StringBuffer(value.length());
      for (int i = 0; i < value.length(); i++)
      {
        char c = value.charAt(i);
        // Any character contained in chars ends the current piece, so ",a;;b" split by ",;" gives
        // ["a", "b"].
        if (chars.indexOf(c) >= 0)
        {
          if (b.length() > 0)
          {
            list.add(b.toString());
          }
          b.setLength(0);
        }
        else
        {
          b.append(c);
        }
      }
      // add remaining string 
      if (b.length() > 0)
      {
        list.add(b.toString());
      }
    }
    return list;
  }

  public List splitPackagePrefix(String prefix)
  {
    return splitByChar(prefix, '.');
  }

  public String getSystemName()
  {
    String name = null;
    try
    {
      InetAddress inetAddress = InetAddress.getLocalHost();
      name = inetAddress.getHostName();
    }
    catch(UnknownHostException e)
    {
      // The error is logged and the method returns null to the caller.
      Repository.category.errorT(location, e.toString());
    }
    return name;
  }

  public String getMemoryFormated(long bytes)
  {
    String str = null;
    if (bytes < 1024)
    {
      // Integer division truncates the result: 1536 gives "1 kBytes" and 3000000 gives "2 MBytes".
      str = bytes + " bytes";
    }
    else if (bytes < 1024*1024)
    {
      str = (bytes/1024) + " kBytes";
    }
    else
    {
      str = (bytes/(1024*1024)) + " MBytes";
    }
    return str;
  }

  private String getFontKey(String name, int style, int size)
  {
    return name + "__" + String.valueOf(style) + "__" + String.valueOf(size);
  }

  private void initializeFonts()
  {
    // The map is seeded with plain SansSerif at 10 dots, which is also where the height value
    // comes from.
    if (fonts == null)
    {
      fonts = new HashMap(10);
      Font fontSansSerif = new Font(UtilitiesInternal.FontNameSansSerif, Font.PLAIN, FontDefaultHeightInDots);
      fonts.put(getFontKey(UtilitiesInternal.FontNameSansSerif, Font.PLAIN, FontDefaultHeightInDots), fontSansSerif);
      FontSansSerifHeight = fontSansSerif.getSize();
    }
  }

  public int getFontSansSerifHeight()
  {
    initializeFonts();
    return FontSansSerifHeight;
  }

  public Font getFont(String name, int style, int size)
  {
    initializeFonts();
    Font font = null;
    // A cache miss creates the Font and stores it, so later calls with the same name, style and
    // size return the same instance.
    font = (Font)fonts.get(getFontKey(name, style, size));      
    if (font == null)
    {
      font = new Font(name, style, size);
      fonts.put(getFontKey(name, style, size), font);
    }
    return font;
  }

  public String getSpaces(int length)
  {
    if (length <= 0)
    {
      return ("");
    }
    StringBuffer b = new StringBuffer(length);
    for (int i = 0; i < length; i++)
    {
      b.append(" ");
    }
    return b.toString();
  }

  public MMRResourceAccessor getResourceAccessor(String messageID)
  {
    MMRResourceAccessor ra = null;
    if (messageID.indexOf(MOF_PREFIX) == 0)
    {
      // Routing uses the same prefix test as getLongTextOfMOFConstraint.
      ra = MOFConstraintsResourceAccessor.getInstance();
    }
    else
    {
      ra = MMRResourceAccessor.getInstance();
    }
    return ra;
  }
  
  public String getLongTextOfMOFConstraint(JmiVerifyException e)
  {
    return getLongTextOfMOFConstraint(e.getMessageID());
  }

  public String getLongTextOfMOFConstraint(String messageID)
  {
    String str = null;
    if (messageID.indexOf(MOF_PREFIX) == 0)
    {
      String s = messageID.substring(MOF_PREFIX.length());
      // "MOF_CONSTR_5" gives 5 and looks up text "1005". A non-numeric suffix makes parseInt throw
      // NumberFormatException, which is not caught here.
      int    i = Integer.parseInt(s);
      String mid = String.valueOf(i + 1000);
      try
      {
        str = MOFConstraintsResourceAccessor.getInstance().getMessageText(mid);
      }
      catch (MissingResourceException e)
      {
        // A missing text yields "", whereas an ID without the prefix yields null.
        str = "";
      }
    }
    return str;
  }

  public String urlDecode(String url)
  {
    String url_ = null;
    if (url == null)
    {
      return (url_);
    }
    try
    {
      // Returns null if the input is null or the UTF-8 encoding is rejected; the rejection is
      // logged.
      url_ = java.net.URLDecoder.decode(url, "utf-8");
    }
    catch(java.io.UnsupportedEncodingException e)
    {
      Repository.getCategory().errorT(location, e.toString());
    }
    return url_;
  }

  public String urlEncode(String url)
  {
    String url_ = null;
    if (url == null)
    {
      return (url_);
    }
    try
    {
      // URLEncoder leaves '*' as it is, which is why filenameEncode maps it separately.
      url_ = java.net.URLEncoder.encode(url, "utf-8");
    }
    catch(java.io.UnsupportedEncodingException e)
    {
      Repository.getCategory().errorT(location, e.toString());
    }
    return url_;
  }

  public String encodeXML(String in)
  {
    String out = null;
    if (in != null)
    {
      // Ampersands are escaped first; escaping them last would turn the "&lt;" produced below into
      // "&amp;lt;".
      out = in.replaceAll("&", "&amp;");
      out = out.replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("'", "&apos;").replaceAll("\"", "&quot;");
    }
    return out;
  }

  public String decodeXML(String in)
  {
    String out = null;
    if (in != null)
    {
      out = in.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&apos;", "'").replaceAll("&quot;", "\"");
      // Ampersands are decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
      out = out.replaceAll("&amp;", "&");
    }
    return out;
  }

  public String filenameEncode(String name)
  {
    // replace '*' in file names
    return urlEncode(name).replace('*', '@');
  }

  public String filenameDecode(String filename)
  {
    // The '@' characters are turned back into '*' before URL decoding, which reverses
    // filenameEncode step by step.
    String s = filename.replace('@', '*'); // change it back
    return urlDecode(s);
  }

  /**
   * Return whether the given AssociationEnd is the first AssociationEnd of this association
   */
  public boolean isFirstAssociationEnd(javax.jmi.model.Association a, AssociationEnd ae)
  {
    AssociationEnd ae1st = null;
    Iterator iter = a.getContents().iterator();
    // The scan stops at the first AssociationEnd in content order, and other model elements before
    // it are skipped.
    while(iter.hasNext() && ae1st == null)
    {
      ModelElement me = (ModelElement)iter.next(); 
      if (me instanceof AssociationEnd)
      {
        ae1st = (AssociationEnd)me;
      }
    }
    // If the association contains no AssociationEnd, ae1st stays null and the result is false.
    return ae.equals(ae1st);
  }

  public void removeMofIds(Set mofIds, Collection mofIdsOrObjects)
  {
    if (mofIdsOrObjects != null)
    {
      Iterator iter = mofIdsOrObjects.iterator();
      while(iter.hasNext())
      {
        Object o = iter.next();
        // Objects that are not a String, a RefBaseObject or an IMMRInstance are silently ignored.
        if (o instanceof String)
        {
          mofIds.remove(o);        
        }
        else if (o instanceof RefBaseObject)
        {
          mofIds.remove(((RefBaseObject)o).refMofId());
        }
        else if (o instanceof IMMRInstance)
        {
          mofIds.remove(((IMMRInstance)o).getMmrId());
        }
      }
    }
  }

  public Set getMofIds(Collection mofIdsOrObjects)
  {
    // The LinkedHashSet keeps ids in the order they are first seen and merges duplicates.
    Set mofIds = new LinkedHashSet();
    if (mofIdsOrObjects != null)
    {
      Iterator iter = mofIdsOrObjects.iterator();
      while(iter.hasNext())
      {
        Object o = iter.next();
        if (o instanceof String)
        {
          mofIds.add(o);        
        }
        else if (o instanceof RefBaseObject)
        {
          mofIds.add(((RefBaseObject)o).refMofId());
        }
        else if (o instanceof IMMRInstance)
        {
          mofIds.add(((IMMRInstance)o).getMmrId());
        }
      }
    }
    return mofIds;
  }

  /**
   *  Takes a string argument valueBeforeMD5 and converts
   *  hashes string to semi-unique 36 character string. 
   *  
   */
  public String getHash(String valueBeforeMD5)
  {
    if (valueBeforeMD5 == null)
    {
      return null;
    }

    StringBuffer sb = new StringBuffer( 36 );
    byte[] array = null;
    // digest() resets the shared MessageDigest, so each call starts fresh as long as update and
    // digest run under the same lock.
    synchronized (md5)
    {
      // getBytes() uses the platform default charset, so non-ASCII input can hash differently
      // under different defaults.
      md5.update( valueBeforeMD5.getBytes() );
      array = md5.digest();
      for( int j = 0; j < array.length; ++j )
      {
        // Each of the 16 digest bytes becomes two hex digits, high nibble first: byte 0xA7 gives
        // "A7", for 32 characters in total.
        sb.append( hexChars[( array[j] & 0xf0 ) >> 4 ] );
        sb.append( hexChars[ array[j] & 0x0f ] );
      }
    }
    // Each insert shifts the later text, so the dashes end up in the 8-4-4-4-12 grouping and the
    // string grows from 32 to 36 characters.
    sb.insert(8, '-');
    sb.insert(13, '-');
    sb.insert(18, '-');
    sb.insert(23, '-');
    // After the four dashes the buffer is already 36 characters long, so setLength leaves it
    // unchanged.
    sb.setLength( 36 );
    return sb.toString();
  }
}
