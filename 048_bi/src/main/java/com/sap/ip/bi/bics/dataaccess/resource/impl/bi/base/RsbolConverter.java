/*
 * Translates between the backend's integer presentation codes and the BICS Presentation enum, both
 * as single values and as bit sets. It also converts backend value-type letters, date strings,
 * packed year-month-day integers and packed hour-minute-second time spans into Java types. In the
 * bit sets, bit n stands for code n: PresentationBicsToRsbolBitList builds them with
 * PresentationBicsToRsbol, and RsbolBitListToPresentationBics reads them back through
 * PresentationRsbolToBics. All calendar work uses the shared GMT time zone, so converted dates
 * land on GMT day boundaries whatever the JVM's default zone is.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public abstract class RsbolConverter
{

   /**
    * Any code not matched by the cases, including values outside the presentation range, falls
    * back to KEY.
    */
   public static Presentation PresentationRsbolToBics(int rsbolPresentation)
   {
      switch (rsbolPresentation)
      {
         case Rsbol.Presentation.KEY_INTERNAL:
            return Presentation.KEY;
         case Rsbol.Presentation.KEY_INTERNAL_NC:
            return Presentation.KEY_NOT_COMPOUND;
         case Rsbol.Presentation.KEY_EXTERNAL:
            return Presentation.DISPLAY_KEY;
         case Rsbol.Presentation.KEY_EXTERNAL_MIXED:
            return Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT;
         case Rsbol.Presentation.KEY_EXTERNAL_NC:
            return Presentation.DISPLAY_KEY_NOT_COMPOUND;
         case Rsbol.Presentation.TEXT_DEFAULT:
            return Presentation.TEXT;
         case Rsbol.Presentation.TEXT_SHORT:
            return Presentation.SHORT_TEXT;
         case Rsbol.Presentation.TEXT_MEDIUM:
            return Presentation.MIDDLE_TEXT;
         case Rsbol.Presentation.TEXT_LONG:
            return Presentation.LONG_TEXT;
         default:
            return Presentation.KEY;
      }
   }

   /**
    * Compares by identity against each constant; null or any Presentation not listed falls through
    * to code 2.
    */
   public static int PresentationBicsToRsbol(Presentation bicsPresentation)
   {
      if (bicsPresentation == Presentation.TEXT)
      {
         return 5;
      }
      else if (bicsPresentation == Presentation.LONG_TEXT)
      {
         return 8;
      }
      else if (bicsPresentation == Presentation.MIDDLE_TEXT)
      {
         return 7;
      }
      else if (bicsPresentation == Presentation.SHORT_TEXT)
      {
         return 6;
      }
      else if (bicsPresentation == Presentation.KEY)
      {
         return 0;
      }
      else if (bicsPresentation == Presentation.DISPLAY_KEY)
      {
         return 2;
      }
      else if (bicsPresentation == Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)
      {
         return 3;
      }
      else if (bicsPresentation == Presentation.KEY_NOT_COMPOUND)
      {
         return 1;
      }
      else if (bicsPresentation == Presentation.DISPLAY_KEY_NOT_COMPOUND)
      {
         return 4;
      }
      return 2;
   }

   /**
    * Bits 0 to 27 carry presentation codes, and the key-first flag sits at bit 29, outside the
    * scanned range, so it is never read back as a presentation.
    */
   static final int MAX_PRESENTATION_BITS = 28;
   static final int KEY_FIRST_PRESENTATION_BIT = (1 << (MAX_PRESENTATION_BITS + 1));

   public static List<Presentation> RsbolBitListToPresentationBics(int bitList)
   {
      List<Presentation> list = new ArrayList<Presentation>();
      // The flag is tested on the original value, before the loop starts shifting bitList right.
      boolean keyFirst = (bitList & KEY_FIRST_PRESENTATION_BIT) != 0;
      // bitList is shifted right once per pass, so bit 0 is always the one tested, while bit keeps
      // the code number it stands for.
      for (int bit = 0; bit < MAX_PRESENTATION_BITS; ++bit)
      {
         if ((bitList & 1) != 0)
         {
            Presentation p = PresentationRsbolToBics(bit);
            // With the key-first flag, codes come out in ascending order; without it each one is
            // inserted at the front, giving descending order. For example, bits 0 and 5 set give
            // code 0 then code 5 with the flag, and code 5 then code 0 without it.
            if (keyFirst)
            {
               list.add(p);
            }
            else
            {
               list.add(0, p);
            }
         }
         bitList >>= 1;
      }
      return list;
   }

   /**
    * Same as the two-argument form with no simplifier.
    */
   public static int PresentationBicsToRsbolBitList(Collection<Presentation> presenations)
   {
      return PresentationBicsToRsbolBitList(presenations, null);
   }

   /**
    * Duplicates collapse because codes are ORed into the map, and an empty collection yields 0.
    */
   public static int PresentationBicsToRsbolBitList(Collection<Presentation> presenations, ProviderInfoObject simplifier)
   {
      int bitMap = 0;
      // the key-first flag is set when the first presentation in the list is a key presentation
      boolean first = true;
      for (Iterator<Presentation> it = presenations.iterator(); it.hasNext();)
      {
         Presentation p = it.next();
         if (first)
         {
            first = false;
            // The key-first check uses the first presentation as given, before the simplifier may
            // replace it.
            if (p.isKeyPresentation())
            {
               bitMap |= KEY_FIRST_PRESENTATION_BIT;
            }
         }
         // let the info object simplify the presentation if one is given
         if (simplifier != null)
         {
            p = simplifier.simplifyPresentation(p);
         }
         int rsbolPresentation = PresentationBicsToRsbol(p);
         // Code n sets bit n, so code 5 gives 32, which matches how RsbolBitListToPresentationBics
         // decodes it.
         int bit = (1 << rsbolPresentation);
         bitMap |= bit;

      }
      return bitMap;
   }

   /**
    * Matches one-letter codes exactly and case-sensitively; unknown codes return null, and a null
    * argument throws NullPointerException from equals.
    */
   public static ValueType mwkzToValueType(String mwkz)
   {
      if (mwkz.equals("C"))
      {
         return ValueType.INTEGER;
      }
      else if (mwkz.equals("W"))
      {
         return ValueType.DOUBLE;
      }
      else if (mwkz.equals("M"))
      {
         return ValueType.DOUBLE;
      }
      else if (mwkz.equals("P"))
      {
         return ValueType.DOUBLE;
      }
      else if (mwkz.equals("Q"))
      {
         return ValueType.DOUBLE;
      }
      else if (mwkz.equals("%"))
      {
         return ValueType.PERCENT;
      }
      else if (mwkz.equals("F"))
      {
         return ValueType.DOUBLE;
      }
      else if (mwkz.equals("D"))
      {
         return ValueType.CALENDAR_DAY;
      }
      else if (mwkz.equals("T"))
      {
         return ValueType.TIMESPAN;
      }
      else if (mwkz.equals("S"))
      {
         return ValueType.DOUBLE;
      }
      else if (mwkz.equals("*"))
      {
         return ValueType.DOUBLE;
      }
      else if (mwkz.equals("A"))
      {
         return ValueType.STRING;
      }

      return null;
   }

   /**
    * Shared GMT zone for every conversion here; each method builds its own Calendar from it, so no
    * Calendar instance is shared.
    */
   private static TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");

   /**
    * Expects a dash-separated year-month-day string of at least 10 characters. Shorter or null
    * input returns null, and so does an all-zero date; non-numeric parts throw
    * NumberFormatException from parseInt.
    */
   public static Date stringToDateBegin(String string)
   {
      if (string == null || string.length() < 10)
      {
         return null;
      }
      String[] result = string.split("-");
      int year = Integer.parseInt(result[0]);
      int month = Integer.parseInt(result[1]);
      int day = Integer.parseInt(result[2]);
      if (year == 0 && month == 0 && day == 0)
      {
         return null;
      }
      Calendar cal = Calendar.getInstance(gmtTimeZone);
      // Calendar months are zero-based, hence month - 1; the result is midnight GMT of that day.
      cal.set(year, month - 1, day, 0, 0, 0);
      cal.set(Calendar.MILLISECOND, 0);
      return cal.getTime();
   }

   /**
    * Uses the same parsing and null rules as stringToDateBegin, but yields the last millisecond of
    * the day.
    */
   public static Date stringToDateEnd(String string)
   {
      if (string == null || string.length() < 10)
      {
         return null;
      }
      String[] result = string.split("-");
      int year = Integer.parseInt(result[0]);
      int month = Integer.parseInt(result[1]);
      int day = Integer.parseInt(result[2]);
      if (year == 0 && month == 0 && day == 0)
      {
         return null;
      }
      // Uses GMT, as in stringToDateBegin. The time is then set to
      // 23:59:59.999.
      Calendar cal = Calendar.getInstance(gmtTimeZone);
      // This call sets only the date and leaves the time fields at the current time, which the
      // four following lines overwrite with their maximum values.
      cal.set(year, month - 1, day);
      cal.set(Calendar.HOUR_OF_DAY, cal.getMaximum(Calendar.HOUR_OF_DAY));
      cal.set(Calendar.MINUTE, cal.getMaximum(Calendar.MINUTE));
      cal.set(Calendar.SECOND, cal.getMaximum(Calendar.SECOND));
      cal.set(Calendar.MILLISECOND, cal.getMaximum(Calendar.MILLISECOND));
      return cal.getTime();
   }

   /**
    * Combines the date of day with a time of day given in milliseconds. The sub-second part of
    * time is dropped and the MILLISECOND field of day is kept. For example, time 3723000 becomes
    * 3723 seconds, which gives 01:02:03 GMT.
    */
   public static Date getDate(Date day, long time)
   {
      if (day == null)
      {
         return null;
      }

      Calendar calendar = Calendar.getInstance(RsbolConverter.gmtTimeZone);
      calendar.setTime(day);
      time = time / 1000;
      calendar.set(Calendar.HOUR_OF_DAY, (int) time / 3600);
      calendar.set(Calendar.MINUTE, (int) (time % 3600) / 60);
      calendar.set(Calendar.SECOND, (int) (time % 60));
      return calendar.getTime();
   }

   /**
    * Packs the GMT calendar date as year*10000 + month*100 + day, with a one-based month, so a
    * zero-based January index adds 100. A null date gives 0, which intToDate and intToDateInMillis
    * turn back into null and 0L.
    */
   public static int dateToInt(Date date)
   {
      if (date == null)
      {
         return 0;
      }
      Calendar cal = Calendar.getInstance(gmtTimeZone);
      cal.setTime(date);
      int y = cal.get(Calendar.YEAR);
      int m = cal.get(Calendar.MONTH);
      int d = cal.get(Calendar.DAY_OF_MONTH);
      return y * 10000 + (m + 1) * 100 + d;
   }

   public static Date intToDate(int value)
   {
      if (value == 0)
      {
         return null;
      }
      // Unpacks the same layout: the last two digits are the day, the next two the month and the
      // rest the year. The calendar is lenient by default, so out-of-range parts roll over.
      int d = (value % 100);
      int m = (((value % 10000) - d) / 100);
      int y = (value - m * 100 - d) / 10000;
      Calendar cal = Calendar.getInstance(gmtTimeZone);
      cal.set(y, m - 1, d, 0, 0, 0);
      cal.set(Calendar.MILLISECOND, 0);
      return cal.getTime();
   }

   /**
    * Unpacks like intToDate but returns the epoch milliseconds of midnight GMT; 0 gives 0L.
    */
   public static long intToDateInMillis(int value)
   {
      if (value == 0)
      {
         return 0L;
      }
      int d = (value % 100);
      int m = (((value % 10000) - d) / 100);
      int y = (value - m * 100 - d) / 10000;
      Calendar cal = Calendar.getInstance(gmtTimeZone);
      cal.set(y, m - 1, d, 0, 0, 0);
      cal.set(Calendar.MILLISECOND, 0);
      return cal.getTimeInMillis();
   }

   /**
    * Packs a duration in milliseconds as hours*10000 + minutes*100 + seconds, dropping sub-second
    * parts. For example, 3723000 ms is 3723 s, so s = 3 with 62 minutes left, giving m = 2, h = 1
    * and the result 10203. Anything under one second returns 0.
    */
   public static int timeSpanToInt(long value)
   {
      if (value == 0L)
      {
         return 0;
      }
      value = value / 1000;
      // Seconds
      if (value == 0L)
      {
         return 0;
      }
      long s = value % 60;
      value = value / 60;
      // Minutes
      long m = value % 60;
      // Hours
      long h = value / 60;
      // Hours are reduced modulo 60, so a span of 60 hours or more wraps around.
      h = h % 60;
      return (int) (h * 10000 + m * 100 + s);
   }

   /**
    * Reverses timeSpanToInt: 10203 gives h = 1, m = 2, s = 3, so (60 + 2) * 60 * 1000 + 3000 =
    * 3723000 ms.
    */
   public static long intToTimeSpan(int value)
   {
      int h = (value / 10000);
      int m = ((value - (h * 10000)) / 100);
      int s = value % 100;
      return (h * 60 + m) * 60 * 1000 + s * 1000;
   }

}
