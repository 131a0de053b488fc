/*
 * Holds three independent escaping routines. escapeXml replaces the five markup characters.
 * encodeHtml reuses it for those characters and adds numeric references for control and non-ASCII
 * characters. encodeJavaScript uses a small allow-list and a unicode escape for everything else.
 */
package com.sap.ip.bi.util;

/**
 * Encodes text for output into HTML, XML and JavaScript string literals, so that
 * the text cannot end the surrounding markup or literal. Null stays null.
 */
public class XSSBaseEncoder
{
   private XSSBaseEncoder()
   {
   }

   /**
    * Escapes the five XML special characters.
    */
   public static String escapeXml(String text)
   {
      if (text == null)
      {
         return null;
      }
      StringBuilder buffer = new StringBuilder(text.length() + 16);
      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);
         // Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;, and an apostrophe becomes &#39;.
         switch (c)
         {
            case '<': buffer.append("&lt;"); break;
            case '>': buffer.append("&gt;"); break;
            case '&': buffer.append("&amp;"); break;
            case '"': buffer.append("&quot;"); break;
            case '\'': buffer.append("&#39;"); break;
            default: buffer.append(c);
         }
      }
      return buffer.toString();
   }

   /**
    * Escapes the XML special characters and writes control characters and
    * characters outside ASCII as numeric character references.
    */
   public static String encodeHtml(String text)
   {
      if (text == null)
      {
         return null;
      }
      StringBuilder buffer = new StringBuilder(text.length() + 16);
      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);
         if (c == '<' || c == '>' || c == '&' || c == '"' || c == '\'')
         {
            // Single special characters go through escapeXml so both methods escape them the same
            // way.
            buffer.append(escapeXml(String.valueOf(c)));
         }
         else if ((c < 0x20 && c != '\n' && c != '\r' && c != '\t') || c > 0x7e)
         {
            // Control characters other than newline, carriage return and tab, and everything above
            // 0x7e (DEL and all non-ASCII), become decimal references: é (0xE9) gives &#233;.
            int codePoint = text.codePointAt(i);
            buffer.append("&#").append(codePoint).append(';');
            // A surrogate pair is read as one code point and its low half is skipped, so U+1F600
            // gives a single &#128512; instead of two references.
            i += Character.charCount(codePoint) - 1;
         }
         else
         {
            buffer.append(c);
         }
      }
      return buffer.toString();
   }

   /**
    * Encodes text for a JavaScript string literal in single or double quotes:
    * letters, digits, blank, '_', '-', '.' and ',' stay, every other character
    * is written as a \\uXXXX escape.
    */
   public static String encodeJavaScript(String text)
   {
      if (text == null)
      {
         return null;
      }
      StringBuilder buffer = new StringBuilder(text.length() + 16);
      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);
         // Only this allow-list passes through unchanged; quotes, backslash, angle brackets and
         // line breaks are all escaped.
         if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
               || c == ' ' || c == '_' || c == '-' || c == '.' || c == ',')
         {
            buffer.append(c);
         }
         else
         {
            String hex = Integer.toHexString(c);
            buffer.append("\\u");
            for (int pad = hex.length(); pad < 4; pad++)
            {
               buffer.append('0');
            }
            buffer.append(hex);
         }
      }
      return buffer.toString();
   }
}
