/*
 * Static helpers for measuring and rewriting text, Base64 and URL encoding, numeric character
 * entities, CSV formats, wildcard matching, zip compression, simple UTF-8 file access and locale
 * resolution, kept in one class that is never instantiated. Most methods that build text borrow a
 * BiStringBuilder from UtilsExclusiveStringBuilderFactory with StringUtils.class as key, and every
 * success path then ends in resolveAndRelease, or in resolve followed by release. Several methods
 * come in pairs that write and read one format: createExtendedCsv and splitExtendedCsv, createCsv
 * and splitCsv, escapeUnicodeNumberEntities and unEscapeUnicodeNumberEntities, compress and
 * decompress, compressObject and decompressObject, and the Base64 wrappers around Codecs.Base64.
 * The file helpers route paths through fixFileName and read or write UTF-8. They usually report
 * failure by returning null or the file name rather than by throwing. The only shared mutable
 * state is the lazily built dontNeedURLEncoding bit set.
 */
package com.sap.ip.bi.util;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.UtilsExclusiveStringBuilderFactory;
import com.sap.ip.bi.util.external.Codecs;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * StringUtils is a collection of useful operations for Strings
 * 
 * 
 */
public class StringUtils {
    /**
     * The private constructor stops callers from creating instances, since every member is static.
     */
    private StringUtils() {
    }

    /**
     * getDontNeedURLEncoding fills this on its first call, and it stays null until then. A set bit
     * at a character's code means that character may stay unencoded in a URL. The field is
     * package-visible and not final, so code in the same package can replace the set.
     */
    static BitSet dontNeedURLEncoding = null;

    /**
     * An empty String. This constant is sometimes used as default parameter
     * value in order to avoid the allocation of a new instance of class String
     * for the default value.
     */
    public static final String EMPTY_STRING = "";

    /**
     * An empty array. (Why not getting one instance only for all the
     * miscellaneous needs?)
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    
    /**
     * computeLength returns this sentinel when a character lies above 0xFF. The field is public
     * and not final, so callers compare against whatever value it holds when the method returns.
     */
    public static int NOT_LATIN_II = -1;
    /**
     * Compute the minimal space required to display a string
     * (ISO-8859-x)
     * 
     * @param contentVector A string
     * @return the width of the longest line, or NOT_LATIN_II for characters above 0xFF
     */
    public static float computeLength(String contentVector) {
        // Widths are counted in units where an ordinary character is 1.0. The listed narrow
        // letters and the space count 0.5, '\r' is skipped, and '\n' closes the current line and
        // restarts the count. The widest line is returned. Example "Hi\nfoo": 'H' 1 plus 'i' 0.5
        // gives 1.5, which becomes the first line's width. Then 'f' 0.5 + 'o' 1 + 'o' 1 = 2.5
        // beats 1.5 and is returned. An empty string returns 0, because the starting -1 is lower
        // than the final length of 0.
        char[] word = contentVector.toCharArray();
        float length = 0.0f;
        float lineLength = -1; // Minus one because if there is only one blank
                               // the length should be 1
        for (char element : word) {
            // One character above 0xFF ends the measurement at once, even after earlier lines were
            // counted, so callers must test for NOT_LATIN_II before using the width.
            if (element < 0x0000 || element > 0xFF) {
                return NOT_LATIN_II;
            }

            if (element == 'I' || element == 'f' || element == 'i' || element == 'j' || element == 'l'
                    || element == 'r' || element == 't' || element == ' ') {
                length += 0.5;
            } else if (element == '\r') {
                continue;
            } else if (element == '\n') {
                // We store the bigger length of the text.
                if (lineLength < length) {
                    lineLength = length;
                }
                length = 0f;
            } else if(isWideCharacterLanguage(element)){
                length += 1.1;
            } else {
                length += 1.f;
            }
        }

        // The last line has no '\n' after it, so its width is compared here. Without this step, a
        // single-line string or the final line of a text would never count.
        if (lineLength < length) {
            return length;
        }

        return lineLength;
    }
    
    /**
     * Returns true as soon as one char falls into a range accepted by the char overload. An empty
     * string gives false, and null throws NullPointerException. The scan works on UTF-16 units, so
     * supplementary characters show up as two surrogate halves, which lie outside all three
     * ranges.
     */
    public static boolean isWideCharacterLanguage(String string) {
        char[] charArray = string.toCharArray();

        for (char codePoint : charArray) {
            if (isWideCharacterLanguage(codePoint)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWideCharacterLanguage(char codePoint) {
        // Three inclusive ranges are accepted: 0x30A0–0x30FF, 0x4E00–0x9FCF and 0xFF00–0xFFEF. In
        // the last test && binds tighter than ||, which gives the same range as if it were
        // bracketed. Example: 0x4E00 is accepted and 0x9FD0 is not.
        if((codePoint >= 0x30a0 && codePoint <= 0x30ff) 
                || (codePoint >= 0x4e00 && codePoint <= 0x9fcf) 
                || (codePoint >= 0xff00) && codePoint <= 0xffef) {
            return true;
        }
        return false;
        
    }

    /**
     * Get's a BitSet which indicate which characters need to be URL encoded and
     * which don't.
     * 
     * @return A BitSet, Index marks whether characters need encoding
     */
    private static BitSet getDontNeedURLEncoding() {
        // The set is built once and later calls return the same instance. The Class.forName calls
        // load the URL codec classes and String here. If loading fails, the error is wrapped in
        // BIBaseRuntimeException before the set is assigned, so the field stays null and the next
        // call tries again.
        if (dontNeedURLEncoding == null) {
            try {
                Class.forName("java.net.URLEncoder");
                Class.forName("java.net.URLDecoder");
                Class.forName("java.lang.String");
            } catch (Exception e) {
                throw new BIBaseRuntimeException(e);
            }
            
            // Load up the bit set once
            dontNeedURLEncoding = new BitSet(256);
            int i;
            // a-z
            for (i = 'a'; i <= 'z'; i++) {
                dontNeedURLEncoding.set(i);
            }
            // A-Z
            for (i = 'A'; i <= 'Z'; i++) {
                dontNeedURLEncoding.set(i);
            }
            // 0-9
            for (i = '0'; i <= '9'; i++) {
                dontNeedURLEncoding.set(i);
            }
            // -, _, ., *
            dontNeedURLEncoding.set('-');
            dontNeedURLEncoding.set('_');
            dontNeedURLEncoding.set('.');
            dontNeedURLEncoding.set('*');
        }
        return dontNeedURLEncoding;
    }

    /**
     * Add to the String[], the original ones and the added ones
     * 
     * @param original String[]
     * @param toBeAdded String[]
     * @return String[] with the two String[]
     */
    public static String[] add(String[] original, String[] toBeAdded) {
        // ignore check for null
        int originalLength = original.length;
        int additionalLength = toBeAdded.length;

        // Neither array may be null, because their lengths are read above. Elements of original
        // come first, then those of toBeAdded, with no check for duplicates. Example: {"a","b"}
        // plus {"c"} gives {"a","b","c"}. Two empty arrays give a new empty array, not
        // EMPTY_STRING_ARRAY.
        String[] result = new String[originalLength + additionalLength];

        for (int i = 0; i < originalLength; i++) {
            result[i] = original[i];
        }

        for (int i = 0; i < additionalLength; i++) {
            result[originalLength + i] = toBeAdded[i];
        }

        return result;

    }

    /**
     * Add to the String[], the original ones and the added ones
     * 
     * @param original String[]
     * @param toBeAdded String
     * @return String[] with the original String[] and an added String
     */
    public static String[] add(String[] original, String toBeAdded) {
        // original must not be null. toBeAdded may be null and is then stored as the last element.
        // Example: {"a"} plus "b" gives {"a","b"}.
        int originalLength = original.length;
        String[] result = new String[originalLength + 1];

        for (int i = 0; i < originalLength; i++) {
            result[i] = original[i];
        }

        result[originalLength] = toBeAdded;
        return result;
    }

    /**
     * Method replaceInString.
     * 
     * @param sSource is the string in which there are characters to substitute.
     * @param sFrom are the strings to be found in sSource, replaced one after the other.
     * @param sTo are the strings which are put instead of the matching sFrom entries.
     * @return String The string with the substitution performed.
     */
    public static String replaceInString(String sSource, String[] sFrom, String[] sTo) {
        // Create return String
        String strReturn = sSource;

        // Setup before the loop
        for (int j = 0; j < sFrom.length; j++) {
            // Get tokens
            String src = sFrom[j];
            // Pairs are applied one after another to the running result, so a later pair also sees
            // text written by an earlier one. Example: "ab" with sFrom {"a","b"} and sTo {"b","c"}
            // becomes "bb" and then "cc". sTo must have at least as many entries as sFrom, and
            // extra sTo entries are ignored.
            String dest = sTo[j];

            strReturn = replaceInString(strReturn, src, dest);
        }

        return strReturn;
    }

    /**
     * Method replaceInString.
     * 
     * @param sSource is the string in which there are characters to substitute.
     * @param sFrom is the string to be found in sSource. This string is always parsed from the
     *            beginning of sSource.
     * @param sTo is the string which is put instead of sFrom when found.
     * @return String The string with the substitution performed.
     */
    public static String replaceInString(String sSource, String sFrom, String sTo) {
        // Check null refs
        if ((sSource == null) || (sFrom == null) || (sTo == null)) {
            // Each argument is checked for null even when sSource is empty, so a null sFrom or sTo
            // fails in every case.
            throw new NullPointerException();
        }

        // Check for zero length
        int sourceLen = sSource.length();
        if (sourceLen == 0) {
            return sSource;
        }

        int fromLen = sFrom.length();
        // Check for zero length
        if (fromLen == 0) {
            // This guard matters: String.replace with an empty target would put sTo between every
            // pair of characters, whereas here the source comes back unchanged.
            return sSource;
        }

        // Resolve existence and position of "src" occurrence
        int idx = sSource.indexOf(sFrom);

        // Check if source String contains from String.
        if (idx == -1) {
            return sSource;
        }

        // Every non-overlapping occurrence is replaced literally from left to right, with no
        // regular expressions. Example: "aaa" with "aa" replaced by "b" gives "ba".
        return sSource.replace(sFrom, sTo);
    }

    /**
     * Method getIndentString.
     * 
     * @param indent the indentation level expressed in Number of spaces.
     * @return String One of the indentation Strings available.
     */
    private static String getIndentString(int indent) {

        // indent is passed to the factory and then exactly indent spaces are appended. For 0 or a
        // negative value the loop never runs and the result is empty.
        BiStringBuilder result = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class, indent);

        for (int i = 0; i < indent; i++) {
            result.append(' ');
        }
        return result.resolveAndRelease();
    }

    /**
     * Method indent.
     * 
     * @param source a big string expressed in the Unix-like format (mono-carriage-return) with
     *            several indents (a note containing other notes for example).
     * @param newIndentSpaces the new indentation level expressed in Number of spaces to put in
     *            front of source.
     * @return String string with the new indentation.
     */
    public static String indent(String source, int newIndentSpaces) {
        String indentString = StringUtils.getIndentString(newIndentSpaces);

        // The indent goes before the first line and after every '\n', so "a\nb" with 2 becomes "
        // a\n  b". A trailing '\n' leaves a last line that holds only the indent. '\r' is not a
        // break here, which is why the source must use LF-only line ends.
        String result = indentString + replaceInString(source, "\n", "\n" + indentString);

        return result;
    }

    /**
     * Base64 encode given bytes and returns resultant string.
     * 
     * @param msg is the message to be encoded.
     * @return A String reprecenting the base 64 encoded message.
     */
    public static String encodeBase64(final byte[] msg) {
        // Check null ref
        if (msg == null) {
            return EMPTY_STRING;
        }

        if (msg.length == 0) {
            return EMPTY_STRING;
        }

        // Check for null String
        if (msg.length == 1) {
            // A single zero byte counts as no data and yields EMPTY_STRING, the same as null or an
            // empty array, instead of its Base64 form. Arrays of two or more zero bytes are
            // encoded normally.
            if (msg[0] == 0) {
                return EMPTY_STRING;
            }
        }

        // The characters from Codecs.Base64.encodeAsArray are copied into a new String.
        char[] encodedBytes = Codecs.Base64.encodeAsArray(msg);
        String encoded = String.valueOf(encodedBytes);
        
        return encoded;
    }

    /**
     * base64 Decodes a string and returns the resultant byte[].
     * 
     * @param msg is the string to be decoded.
     * @return A byte[] reprecenting the base 64 decoded message.
     */
    public static byte[] decodeBase64(final String msg) {
        // Check null ref
        if (msg == null) {
            // Null and empty input both give a new zero-length array, never null, so callers need
            // no null check. Any other text goes to Codecs.Base64.decode unchanged.
            return new byte[0];
        }

        if (msg.length() == 0) {
            return new byte[0];
        }

        byte[] bytes = Codecs.Base64.decode(msg);

        return bytes;
    }

    /**
     * base64 Decodes a string and returns the resultant byte[].
     * 
     * @param msg is the string to be decoded.
     * @return A byte[] reprecenting the Base64 decoded message.
     */
    public static byte[] decodeBase64(final char[] msg) {
        // Check null ref
        if (msg == null) {
            // This follows the String overload: null or an empty array gives a new empty byte
            // array, and other input goes straight to Codecs.Base64.decode.
            return new byte[0];
        }

        if (msg.length == 0) {
            return new byte[0];
        }

        byte[] bytes = Codecs.Base64.decode(msg);

        return bytes;
    }

    /**
     * Base64 encode given bytes and returns resultant char[].
     * 
     * @param toEncodeBytes is the message to be encoded.
     * @return A char[] representing the base 64 encoded message.
     */
    public static char[] encodeBase64AsArray(final byte[] toEncodeBytes) {
         
        // Unlike encodeBase64, a single zero byte is encoded here. Only null and an empty array
        // give an empty char array.
        if ((toEncodeBytes) == null || toEncodeBytes.length == 0) {
            return new char[0]; 
        }

        char[] encodedbytes = Codecs.Base64.encodeAsArray(toEncodeBytes);

        return encodedbytes;
    }

    /**
     * Base64 encode given string and returns resultant string
     * 
     * @param toEncode is the message to be encoded.
     * @return A String representing the base 64 encoded message.
     */
    public static String encodeBase64String(final String toEncode) {
        // Check null ref
        if (toEncode == null || toEncode.length() == 0) {
            // Null and "" are returned as given, so null comes back as null rather than as an
            // empty string.
            return toEncode; 
        }

        try {
            // The text is encoded as UTF-8 bytes first, so decodeBase64String must read them back
            // as UTF-8 for a round trip. Example: "é" becomes two UTF-8 bytes and then four Base64
            // characters.
            byte[] toEncodeBytes = toEncode.getBytes("UTF-8"); 

            String encoded = Codecs.Base64.encode(toEncodeBytes);

            return encoded;

        } catch (UnsupportedEncodingException uee) {

            // we don't expect this exception. So we wrap it
            throw new BIBaseRuntimeException(StringUtils.class, "0003", uee); 
        }
    }

    /**
     * Base64 encode given string and returns resultant char[]
     * 
     * @param toEncode is the message to be encoded.
     * @return A char[] representing the base 64 encoded message.
     */
    public static char[] encodeBase64StringAsArray(final String toEncode) {
         
        // Null and "" give an empty array. Other text takes the same UTF-8 path as
        // encodeBase64String, but the characters from encodeAsArray are returned without building
        // a String.
        if (toEncode == null || toEncode.length() == 0) {
            return new char[0];
        }

        try {

            byte[] toEncodeBytes = toEncode.getBytes("UTF-8"); 

            char[] encodeBytes = Codecs.Base64.encodeAsArray(toEncodeBytes);

            return encodeBytes;

        } catch (UnsupportedEncodingException uee) {

            // we don't expect this exception. So we wrap it
            throw new BIBaseRuntimeException(StringUtils.class, "0003", uee); 
        }
    }

    /**
     * Base64 decode given string and returns resultant string.
     * 
     * @param toDecode is the message to be decoded.
     * @return A String representing the base 64 decoded message.
     */
    public static String decodeBase64String(final String toDecode) {
        // Check null ref
        if (toDecode == null || toDecode.length() == 0) {
            // Null and "" are returned unchanged, which mirrors encodeBase64String.
            return toDecode; 
        }

        try {
            byte[] toDecodeBytes = Codecs.Base64.decode(toDecode);

            // The decoded bytes are read as UTF-8, to match encodeBase64String. Byte sequences
            // that are not valid UTF-8 become replacement characters instead of raising an error.
            String result = new String(toDecodeBytes, "UTF-8");  

            return result; 

        } catch (UnsupportedEncodingException uee) {

            // we don't expect this exception. So we wrap it
            throw new BIBaseRuntimeException(StringUtils.class, "0003", uee); 
        }
    }

    /**
     * Unescapes the Unicode UTF-16BE decimal and hex number entities in a string. This algorithm operates
     * only on XML Numeric entities &#000000; like in a &acute; being equivalent to &#180;. HTML I.e
     * html entities are not handled in this algorithm.
     * 
     * @param source the original string to unescape
     * @return the string of hex and decimal unicode numeric entities in source, with respective
     *         characters that they represent.
     */
    public static String unEscapeUnicodeNumberEntities(String source) {

        // i always marks the first character of source not yet copied to the buffer. Each pass
        // copies the text before the next "&#" and then either a decoded character or the literal
        // '&'. source must not be null.
        BiStringBuilder buffer = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        String lamp = "&#";
        int nPos;
        int slen = source.length();
        int i = 0;
        int lDigitStart = 0;

        for (;;) {

            // When no further "&#" exists, the rest of the text is copied and the builder
            // resolved. This is the only way out of the loop.
            nPos = source.indexOf(lamp, i);

            if (nPos == -1) { // last "&#" not foundd

                // must add last token
                buffer.append(source.substring(i));

                return buffer.resolveAndRelease(); // return
            }
            // &# found

            int j = nPos + 2;
            char cin;
            String lStr;

            // An 'x' or 'X' right after "&#" selects hex digits. Otherwise decimal digits are read
            // from that same position.
            if ((j < slen) && ((source.charAt(j) == 'x') || ((source.charAt(j) == 'X')))) {
                // hex number
                j++;
                lDigitStart = j;

                // The digit run stops at the first character that is not a hex digit, at the end
                // of the text, or after six digits.
                while (((j < slen) && (j - lDigitStart < 6)) && ((Character.isDigit(source.charAt(j))) || (source.charAt(j) >= 'A' && source.charAt(j) <= 'F') || (source.charAt(j) >= 'a' && source.charAt(j) <= 'f'))) {

                    j++;
                }

                // An entity is accepted only with two to six digits followed directly by ';'.
                // Example: "&#x41;" yields the digits "41", value 0x41, character 'A', and i moves
                // past the ';'. "&#x9;" has only one digit and stays as text.
                if ((j - lDigitStart > 1) && (j < slen) && (source.charAt(j) == ';')) {

                    // we got a hex number have to converto to unicode utf-16be character
                    String scin = source.substring(lDigitStart, j);

                    long clong = Long.parseLong(scin, 16);

                    byte[] lbyte = new byte[2];

                    // The value is split into a high and a low byte and read as one UTF-16BE unit.
                    // Example: 0x41 gives the bytes 00 41 and the character 'A'.
                    lbyte[0] = (byte) (clong >> 8);
                    lbyte[1] = (byte) (clong & 0xFF);

                    try {

                        lStr = new String(lbyte, "UTF-16BE");
                    } catch (UnsupportedEncodingException e) {

                        lStr = "#";
                    }

                    cin = lStr.charAt(0);

                    // want to fill
                    if (nPos - i > 0) {
                        buffer.append(source.substring(i, nPos));
                    }
                    buffer.append(cin);
                    i = j + 1;
                } else {

                    // this &# was not a valid unicode UTF-16BE HEX entity, keep the text up to the '&'
                    buffer.append(source.substring(i, nPos + 1));
                    // Only the text up to and including '&' is copied, and the scan resumes right
                    // after it. The following '#' and digits are then copied as ordinary text, so
                    // "&#;" or "&#5" pass through unchanged.
                    i = nPos + 1;
                }

            } else {
                // decimal number

                lDigitStart = j;

                // Up to six decimal digits are read. Example: "&#233;" gives 233 = 0xE9, the bytes
                // 00 E9, and 'é'. "&#1234567;" is rejected: the loop stops after six digits and
                // finds '7' instead of ';'.
                while (((j < slen) && (j - lDigitStart < 6)) && (Character.isDigit(source.charAt(j)))) {

                    j++;
                }

                if ((j - lDigitStart > 1) && (j < slen) && (source.charAt(j) == ';')) {

                    // we got a decimal number have to converto to unicode utf-16be character
                    String scin = source.substring(lDigitStart, j);

                    long clong = Long.parseLong(scin);

                    byte[] lbyte = new byte[2];

                    lbyte[0] = (byte) (clong >> 8);
                    lbyte[1] = (byte) (clong & 0xFF);

                    try {

                        lStr = new String(lbyte, "UTF-16BE");
                    } catch (UnsupportedEncodingException e) {

                        lStr = "#";
                    }

                    cin = lStr.charAt(0);

                    // No length guard is needed: when i equals nPos, substring returns an empty
                    // string.
                    buffer.append(source.substring(i, nPos));
                    buffer.append(cin);

                    i = j + 1;
                } else {

                    // this &# was not a valid unicode UTF-16BE dec entity, keep the text up to the '&'
                    buffer.append(source.substring(i, nPos + 1));
                    // This follows the hex branch: the '&' is kept as text and the scan continues
                    // with the character after it.
                    i = nPos + 1;
                }
            }
        }
    }

    /**
     * Escapes the characters in a <code>String</code> using ISO unicode entities for all
     * non ISO character input values. In other words, every character that does not
     * correspond to printable ISO (ASCII) character is represented by it's decimal (utf-16BE) value
     * prefixed with "&#".
     * 
     * @param source The String to eval and escape
     * @return A new (escaped) string.
     * @throws IllegalArgumentException If the source contains surrogate characters. (un)escaping of
     *             surrogate characters is currently not supported.
     */
    public static String escapeUnicodeNumberEntities(String source) {

        // last marks the start of the run of characters copied unchanged that has not yet been
        // written. source must not be null.
        BiStringBuilder buffer = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class, source.length());

        int slen = source.length();
        int last = 0;
        int i;
        char lc;
        long lChri;

        i = 0;

        for (i = 0; i < slen; i++) {

            lc = source.charAt(i);

            // One surrogate anywhere rejects the whole string with IllegalArgumentException, so no
            // partly escaped result is returned.
            if (CharisSurrogate(lc)) { // our algorith does'nt handle surrogates

                throw new IllegalArgumentException("Surrogate Character in String at " + String.valueOf(i) + " Not supported!");
            }

            lChri = CharAscW(lc);

            // Codes 9–13 and 32–125 are copied unchanged. Everything else becomes a decimal
            // entity: 0–8, 14–31, '~' (126), 127 and all codes above. '&', '<' and '>' are in the
            // unchanged range, so an existing "&#65;" in the source is kept as it is.
            if ((9 <= lChri && lChri <= 13) // Tab, LF, FF or CR
                    || (32 <= lChri && lChri <= 47) // allowed spec characters
                    || (48 <= lChri && lChri <= 125)) { // all numbers and a-z AND-Z and { and }

                // we have an character that does not need to be escaped
                continue;
            }

            // Before an entity is written, the pending run from last to i is written, and then
            // last moves past the escaped character. Example: "aé" gives "a" followed by "&#233;".
            if (i - last > 0) {

                buffer.append(source.substring(last, i));
            }

            String ls = "&#" + String.valueOf(CharAscW(lc)) + ";";
            buffer.append(ls);

            last = i + 1;
        }

        // After the loop i equals slen, so this writes the run after the last entity. A string
        // with nothing to escape is copied whole here.
        if (i - last > 0) {

            buffer.append(source.substring(last, i));
        }

        return buffer.resolveAndRelease();
    }

    /**
     * If a character is part of a surrogate area then it returns <code>true</code>.
     * 
     * @param ichar Character to check.
     * @return If character ichar is a surrogate then it returns true, false otherwise.
     */
    private static boolean CharisSurrogate(char ichar) {

        return (Character.UnicodeBlock.of(ichar) == Character.UnicodeBlock.SURROGATES_AREA);
    }

    /**
     * Byte to long value converter. Does'nt do truncation. It takes two's complement representation
     * into account.
     * 
     * @param b the byte
     * @return long representation in the value range of [0,255]
     */
    private static long byte2longMemcopy(byte b) {

        // Maps a signed byte onto 0–255: -1 gives 255, -128 gives 128, and 5 stays 5.
        long res = b < 0 ? 256 + b : b;

        return res;
    }

    /**
     * Gets the Unicode Code value for a UTF-16BE character. Surrogate characters are not
     * implemented and will cause an exception thrown.
     * 
     * @param ichar The character to return Code Value for.
     * @return The Unicode UTF-16BE Code value for the character.
     */
    private static long CharAscW(char ichar) {

        // have to up to work around the java.lang.String class
        String s = String.valueOf(ichar);
        byte[] lb;

        try {

            // The standard "utf-16" encoder writes a byte order mark FE FF before the big-endian
            // unit. For one non-surrogate char the four-byte branch below is the one taken.
            // Example: 'A' gives FE FF 00 41, which returns 0*256 + 65 = 65.
            lb = s.getBytes("utf-16");
        } catch (UnsupportedEncodingException e) {

            // should not occur
            throw new BIBaseRuntimeException(StringUtils.class, "StringUtils_0002", e);
        }

        // One- and two-byte results are read as plain values. A result that fits none of the three
        // shapes raises RuntimeException.
        if (lb.length == 1) {

            // ascii
            long rval = byte2longMemcopy(lb[0]);

            return rval;
        }

        if (lb.length == 2) {
            // plain value for utf-16
            return (byte2longMemcopy(lb[0]) * 256 + byte2longMemcopy(lb[1]));
        }

        // with a leading '0xfe' '0xff' byte order mark, byte 2 and byte 3 represent the
        // 16Bit value in big endian format
        if (lb.length == 4 && lb[0] == (byte) 0xfe && lb[1] == (byte) 0xff) {
            return byte2longMemcopy(lb[2]) * 256 + byte2longMemcopy(lb[3]);
        }

        // nobody would have expected this to be excercised ...
        throw new RuntimeException("character too large for 32Bit-Codepoint representation (UCS-2) in utf-16!");
    }

    /**
     * strip Byte-Order-Mark from a string.
     * 
     * @param iString input
     * @return iString with Leading BOM stripped off.
     */
    public static String stripBOM(final String iString) {

        // we do nothing if string is null or empty
        if (iString == null || iString.length() == 0) {
            return iString;
        }
        // 65279 is 0xFEFF, the byte order mark named in the method comment. Only one leading mark
        // is removed, and marks further into the string are kept.
        if (CharAscW(iString.charAt(0)) == 65279) {

            // strip off the first character
            return iString.substring(1);
        }

        // nothing to do
        return iString;

    }

    /**
     * Normalizes line endings. The output is <i>Unix Like</i>, Charecter Code 0x0D and 0x0A sequence is normalized to <code>0x0A</code>
     * 
     * @param iString String to be converted
     * @return Converted String.
     */
    public static String convertToStandardUnixLF( final String iString)
    {
      // Only "\r\n" pairs become "\n", and a lone '\r' stays in place.
      // convertToStandardWindowsCRLF calls this first, so CRLF that is already present is not
      // doubled: "a\r\nb\nc" becomes "a\nb\nc" and then "a\r\nb\r\nc". Null input throws
      // NullPointerException from replaceInString.
      return replaceInString( iString, "\r\n", "\n");
    }

    /**
     * Normalizes line endings. The output is <i>Windows Like</i>, ending with standard "\r\n".
     * 
     * @param iString String to be converted
     * @return Converted String
     */
    public static String convertToStandardWindowsCRLF( final String iString)
    {
      // start with basic unix format
      return replaceInString( convertToStandardUnixLF( iString), "\n", "\r\n");
    }

    /**
     * Decides if a given string is plain XML or if Base64 decoding is required for the input.<br/>
     * If the input starts with a '<'-Character or a whitespace then it is not decoded.
     * 
     * @param iString Base64 Input String
     * @return XMLIn-Buffer.
     */
    public static String decodeXMLBase64IfRequired(String iString) {

        String base64Xml;

        if (iString == null || iString.length() == 0) {

            //string is null or empty
            return iString;
        }

        // strip a leading Byte Order Mark
        iString = stripBOM(iString);

        // The mark is stripped before this test, so a text of U+FEFF followed by '<' is still seen
        // as XML and is returned without the mark.
        if ((iString.charAt(0) == '<')) {
            // xml
            return iString;
        } 
        // Analysis of the first char
        Character test = Character.valueOf(iString.charAt(0));
        // Text that starts with whitespace also counts as plain and is returned without decoding.
        if (Character.isWhitespace(test.charValue())) {
            // Ignore all
            return iString;
        }

        // string was Base64 encoded
        base64Xml = StringUtils.decodeBase64String(iString); 

        // strip a leading Byte Order Mark of the decoded text
        base64Xml = stripBOM(base64Xml);

        // Everything else is read as Base64 of UTF-8 text, and a mark at the start of the decoded
        // text is removed too. Example: the Base64 form of "<a/>" comes back as "<a/>".
        return base64Xml;
    }

    /**
     * This method provides a pattern matcher for the * Pattern.<br>
     * The following wild card modes are supported:<br>
     * case*<br>
     * *case<br>
     * *case*<br>
     * We check the start of the source, so * must be the first character to match anything before
     * the string to be matched
     * 
     * @param source - the string to match against
     * @param pattern - the string containing any wild cards
     * @param wildcardEnd - whether to check for matching after the wildcard
     * @return whether the pattern matched the source string
     */
    public static boolean matchStar(String source, String pattern, boolean wildcardEnd) {
        // With "*" as a returned delimiter, the tokens alternate between literals and "*", so
        // "ab*cd" gives "ab", "*", "cd". offset is the first source position not yet matched. A
        // null source with a non-empty pattern throws NullPointerException at the first lookup.
        StringTokenizer tokenizer = new StringTokenizer(pattern, "*", true);
        int offset = 0; // the offset in source
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // After a star, further stars are skipped, and a pattern ending in '*' matches
            // whatever remains. Otherwise the next literal is searched forward with indexOf. Its
            // first occurrence is taken and matching continues after it.
            if ("*".equals(token)) {
                if (!tokenizer.hasMoreTokens()) {
                    return true; // the pattern ends with * can contain anything
                }
                token = tokenizer.nextToken();
                while ("*".equals(token)) { // consume all "*" tokens
                    if (!tokenizer.hasMoreTokens()) {
                        return true; // the pattern ends with * can contain anything
                    }
                    token = tokenizer.nextToken();
                }
                // not matched, try to search ahead
                int index = source.indexOf(token, offset);
                if (index == -1) {
                    return false;
                }
                offset = index + token.length();
            }
            else {
                // A literal with no star before it must occur exactly at offset, which anchors the
                // pattern's start: "ab*" does not match "xab".
                boolean ok = source.startsWith(token, offset);
                if (!ok) {
                    return false;
                }
                offset += token.length();
            }
        }

        // The star search takes the first occurrence, so "*a" on "aba" stops at offset 1 and the
        // final length check fails. With wildcardEnd, the text after the last '*' is compared with
        // the end of source, ignoring case, and that turns this into a match. A pattern without
        // '*' gives -1 here, so the whole pattern is compared with the end of source.
        if (wildcardEnd) {
            // the last search string after *
            int position = pattern.lastIndexOf("*");
            String endString = pattern.substring(position + 1, pattern.length());
            if (source != null) {
                if (source.length() >= endString.length()) {
                    String remainedString = source.substring(source.length() - endString.length(), source.length());
                    if (remainedString.equalsIgnoreCase(endString)) {
                        return true;
                    }
                }
            }
        }

        // Without an earlier match the source must be used up exactly. Example: "ab*cd" matches
        // "abxcd" (offset 5 equals the length) but not "abxcde".
        return (source != null) ? (offset == source.length()) : false;
    }
    
    /**
     * URL encoding with UTF-8.
     * 
     * @param string
     * @return
     */
    public static String encodeUrl(String string) {
        if (null == string) {
            return null;
        } else {
            try {
                // URLEncoder produces form encoding. Spaces become '+', and characters other than
                // letters, digits and "-_.*" become %XX of their UTF-8 bytes. Example: "a b&"
                // becomes "a+b%26".
                return URLEncoder.encode(string, "UTF-8");
            } catch (Exception e) {
                throw new BIBaseRuntimeException(e);
            }
        }
    }
    
    /**
     * URL decoding with UTF-8.
     * @param string
     * @return
     */
    public static String decodeUrl(String string) {
        if (null == string) {
            return null;
        } else {
            try {
                // This reverses encodeUrl: '+' becomes a space and %XX sequences are read as
                // UTF-8. A malformed % sequence makes URLDecoder throw IllegalArgumentException,
                // which is wrapped in BIBaseRuntimeException.
                return URLDecoder.decode(string, "UTF-8");
            } catch (Exception e) {
                throw new BIBaseRuntimeException(e);
            }
        }
    }
    
    /**
     * The method will compress a byte array with deflater algorithm.
     * 
     * @param bytes the original array
     * @return the compressed array
     */
    public static byte[] compress(byte[] bytes) {
        if (null == bytes) {
            return null;
        }
        if (0 == bytes.length) {
            return new byte[0];
        }
        
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // This uses the highest compression level. The Deflater is not in nowrap mode, so the
        // output is in zlib format with header and checksum, which is what InflaterInputStream in
        // decompress expects by default.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater);
        
        try {
            deflaterOutputStream.write(bytes);
            deflaterOutputStream.flush();
            // close() finishes the deflater and writes the remaining data and the checksum. Taking
            // the byte array before this step would give incomplete output.
            deflaterOutputStream.close();
        } catch (IOException ioe) {
            throw new BIBaseRuntimeException(ioe);
        }
        byte[] compressed = byteArrayOutputStream.toByteArray();
        
        return compressed;
    }
    
    /**
     * The method will decompress a byte array with inflater algorithm.
     * 
     * @param bytes the compressed array
     * @return the decompressed array
     */
    public static byte[] decompress(byte[] bytes) {
        if (null == bytes) {
            return null;
        }
        if (0 == bytes.length) {
            return new byte[0];
        }
        
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        InflaterInputStream inflaterInputStream = new InflaterInputStream(byteArrayInputStream);
        
        List<byte[]> blocks = new ArrayList<byte[]>();
        // The inflated size is not known in advance. Data goes into blocks of 1024, 2048, 4096 and
        // so on, and each block is filled completely before the next, larger one is allocated.
        // totalReadBytes counts bytes across all blocks.
        int blockSize = 1024;
        int totalReadBytes = 0;
        try {
            while (true) {
                byte[] currentBlock = new byte[blockSize];
                blocks.add(currentBlock);
                int blockReadBytes = -1;
                int offset = 0;
                while (true) {
                    int remaining = blockSize - offset;
                    if (remaining == 0) {
                        break;
                    }
                    // read may return fewer bytes than requested, so the inner loop repeats until
                    // the block is full or -1 signals the end of data.
                    blockReadBytes = inflaterInputStream.read(currentBlock, offset, remaining);
                    if (blockReadBytes == -1) {
                        break;
                    }
                    totalReadBytes += blockReadBytes;
                    offset += blockReadBytes;
                }
                if (blockReadBytes == -1) {
                    // EOF reached
                    break;
                }
                
                // A full block without end of data means more may follow, and the next block is
                // twice as large. For n bytes this needs about log2(n/1024) + 1 blocks.
                blockSize *= 2;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // copy content in byte array
        byte[] full = new byte[totalReadBytes];
        // Blocks are copied in order and only the last filled one is cut short. Example: 3000
        // inflated bytes fill block 1024 and put 1976 bytes into block 2048. The copy takes 1024
        // and then min(2048, 3000 - 1024) = 1976 bytes. When the data ends exactly at a block
        // border, one more empty block exists and is cut to zero bytes.
        int pos = 0;
        for (int i = 0; i < blocks.size(); i++) {
            byte[] currentBlock = blocks.get(i);
            int len = currentBlock.length;
            if (pos + len > totalReadBytes) {
                len = totalReadBytes - pos;
            }
            System.arraycopy(currentBlock, 0, full, pos, len);
            pos += len;
        }
        return full;
    }
    
    public static String toUpperCase(String string) {
        // Locale.ENGLISH keeps the mapping independent of the default locale, so 'i' always
        // becomes 'I' even under a Turkish default. PerformanceCheck.checkUpperCase runs whenever
        // the returned instance is not the argument itself. Null throws NullPointerException.
        String upperCaseString = string.toUpperCase(Locale.ENGLISH);
        if (upperCaseString != string) {
            PerformanceCheck.checkUpperCase();
        }
        return upperCaseString;
    }
    
    /**
     * null counts as length zero: addLength(3, "ab") is 5 and addLength(3, null) is 3.
     */
    private static int addLength(int length, String s) {
        if (s == null) {
            return length;
        } else {
            return length + s.length();
        }
    }
    
    /**
     * All of s is copied into cs from start, and the next free index is returned. null copies
     * nothing. cs must have room, or getChars throws IndexOutOfBoundsException. Example: start 2
     * with "abc" fills indexes 2 to 4 and returns 5.
     */
    private static int copyToCharArray(char[] cs, int start, String s) {
        if (s == null) {
            return start;
        } else {
            int length = s.length();
            s.getChars(0, length, cs, start);
            return start + length;
        }
    }
    
    /**
     * Concatenates two strings.
     * @param s1 the first string
     * @param s2 the second string
     * @return the concatenation of the two strings
     */
    public static String concatenate(String s1, String s2) {
        // The arguments are appended in order with no separator, and the builder is resolved.
        // Every longer overload below follows the same pattern, with one append per argument.
        BiStringBuilder sb = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        sb.append(s1);
        sb.append(s2);
        return sb.resolveAndRelease();
    }

    /**
     * Concatenates three strings.
     * @param s1 the first string
     * @param s2 the second string
     * @return the concatenation of the three strings
     */
    public static String concatenate(String s1, String s2, String s3) {
        BiStringBuilder sb = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.resolveAndRelease();
    }

    /**
     * Concatenates four strings.
     * @param s1 the first string
     * @param s2 the second string
     * @return the concatenation of the four strings
     */
    public static String concatenate(String s1, String s2, String s3, String s4) {
        BiStringBuilder sb = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.resolveAndRelease();
    }

    /**
     * Concatenates five strings.
     * @param s1 the first string
     * @param s2 the second string
     * @return the concatenation of the five strings
     */
    public static String concatenate(String s1, String s2, String s3, String s4, String s5) {
        BiStringBuilder sb = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        return sb.resolveAndRelease();
    }

    /**
     * Concatenates 6 strings.
     * @param s1 the first string
     * @param s2 the second string
     * @return the concatenation of the 6 strings
     */
    public static String concatenate(String s1, String s2, String s3, String s4, String s5, String s6) {
        BiStringBuilder sb = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        sb.append(s6);
        return sb.resolveAndRelease();
    }
    
    /**
     * Concatenates 7 strings.
     * @param s1 the first string
     * @param s2 the second string
     * @return the concatenation of the 7 strings
     */
    public static String concatenate(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        BiStringBuilder sb = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        sb.append(s6);
        sb.append(s7);
        return sb.resolveAndRelease();
    }

    /**
     * Concatenates 8 strings.
     * @param s1 the first string
     * @param s2 the second string
     * @return the concatenation of the 8 strings
     */
    public static String concatenate(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8) {
        BiStringBuilder sb = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        sb.append(s6);
        sb.append(s7);
        sb.append(s8);
        return sb.resolveAndRelease();
    }

    /**
     * Concatenates 9 strings.
     * @param s1 the first string
     * @param s2 the second string
     * @return the concatenation of the 9 strings
     */
    public static String concatenate(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9) {
        BiStringBuilder sb = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        sb.append(s6);
        sb.append(s7);
        sb.append(s8);
        sb.append(s9);
        return sb.resolveAndRelease();
    }

    /**
     * Concatenates 10 strings.
     * @param s1 the first string
     * @param s2 the second string
     * @return the concatenation of the 10 strings
     */
    public static String concatenate(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10) {
        BiStringBuilder sb = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        sb.append(s6);
        sb.append(s7);
        sb.append(s8);
        sb.append(s9);
        sb.append(s10);
        return sb.resolveAndRelease();
    }
    
    /**
     * Split the lines.  
     * @param content the content to split
     * @return the splitted lines
     */
    public static String[] splitByLines(final String content) {
        // readLine breaks at '\n', '\r' or "\r\n" and drops the line end. A line end at the very
        // end adds no empty line, but "a\n\nb" gives "a", "", "b". Empty content gives an empty
        // array, and null content throws NullPointerException from StringReader.
        StringReader reader = new StringReader(content);
        BufferedReader bufferedReader = new BufferedReader(reader);
        List<String> lines = new ArrayList<String>();
        try {
            while (true) {
                String current = bufferedReader.readLine();
                if (current == null) {
                    break;
                }
                lines.add(current);
            }
        } catch (IOException e) {
            // should not occur on this input, set a runtime exception
            throw new RuntimeException(e);
        }
        return lines.toArray(new String[0]);
    }
    
    /**
     * Splits the given string into parts of length l. Only the last part may be shorter.
     * @param s
     * @param l the length of the split parts
     * @return null if s is null. If l < 1, s as String Array. Otherwise the parts of s
     */
    public static String[] split(final String s, final int l) {
        if (s == null) {
            return null;
        }
        if (l < 1) {
            return new String[] {
                s
            };
        }
        
        int length = s.length();
        // The capacity is only a hint: the number of full parts plus one.
        int size = (length / l) + 1;
        
        // prepare list
        List<String> list = new ArrayList<String>(size);

        int start = 0;
        int end = l;
        // A window [start, end) of width l moves along the string. When end passes the length, the
        // rest becomes the shorter last part. Example: "abcdefg" with 3 gives "abc", "def", "g".
        // "abcdef" stops after "def" because start reaches 6, and "" gives an empty array.
        while (start < length) {
            // last token?
            if (end > length) {
                String token = s.substring(start, length);
                list.add(token);
                break;
            }

            String token = s.substring(start, end);
            list.add(token);

            start = end;
            end += l;
        }

        String[] result = new String[list.size()];
        result = list.toArray(result);

        return result;
    }
    
    /**
     * Splits each of the given strings into parts of length l. Only the last part of each string may be shorter.
     * @param strings the Strings
     * @param l the length of the split parts
     * @return null if strings is null. Otherwise the parts of all strings
     */
    public static String[] split(final String[] strings, final int l) {
        if (strings == null) {
            return null;
        }
        
        List<String> list = new ArrayList<String>();
        
        for (String string : strings) {
            // A null entry gives null from split and is skipped, so the result holds only the
            // parts of non-null strings, in input order. When l is below 1, each string is kept
            // whole.
            String[] array = split(string, l);
            if (array != null) {
                for (String a : array) {
                    if (a != null) {
                        list.add(a);
                    }
                }
            }
        }
        
        String[] result = new String[list.size()];
        result = list.toArray(result);
        
        return result;
    }

    /**
     * Split a String by the defined pattern.
     * @param stringObject the inputString that should be split
     * @param pattern the pattern which defines the border
     * @return parts split by the pattern
     */
    public static String[] split(String stringObject, String pattern) {
        if (stringObject == null) {
            return null;
        }
        
        try {
            // pattern is a regular expression, so "." or "|" must be escaped. String.split drops
            // trailing empty strings: "a,b,," with "," gives {"a","b"}. An invalid pattern throws
            // PatternSyntaxException, which is wrapped in BIBaseRuntimeException.
            return stringObject.split(pattern);
        } catch (Exception e) {
            throw new BIBaseRuntimeException(e);
        }
    }
    
    /**
     * Create a escaped string
     * 
     * 
     * a) new line is replaced with tag '\n' b) tab is replaced by tag '\t' c) carriage return is
     * replaced by tag '\r' d) a quote is replaced by tag '\"' e) a back slash is replaced by tag
     * '\\' 
     * 
     * The returned value surrounded also with a quote. Example: Hello "World" is
     * converted to "Hello \"World\"" 
     * 
     * @param string the string that should be converted
     * @return the escaped string surrounded by a quote
     */
    public static String createEscapedString(String string) {
        // Example: the five characters a"b\c become "a\"b\\c" with the surrounding quotes. Control
        // characters other than CR, LF and tab, such as form feed, are copied unchanged. string
        // must not be null.
        BiStringBuilder buffer = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        buffer.append("\"");
        char[] current = string.toCharArray();
        for (char element : current) {
            switch (element) {
                case '"': {
                    buffer.append("\\\"");
                    break;
                }
                case '\\': {
                    buffer.append("\\\\");
                    break;
                }
                case 13 /* carriage return */: {
                    buffer.append("\\r");
                    break;
                }
                case '\n': {
                    buffer.append("\\n");
                    break;
                }
                case '\t': {
                    buffer.append("\\t");
                    break;
                }
                default: {
                    buffer.append(element);
                    break;
                }
            }

        }
        buffer.append("\"");
        return buffer.resolveAndRelease();
    }
    
    /**
     * Create a extended CSV string. Every value will be escaped and surrounded with quotes.
     * a) new line is replaced with tag '\n'
     * b) tab is replaced by tag '\t'
     * c) carriage return is replaced by tag '\r'
     * d) a quote is replaced by tag '\"'
     * e) a back slash is replaced by tag '\\'
     * 
     * Example: set values = { "Hallo", "World" } and delimiter = ',',
     * the result is "Hallo","World"
     * 
     * @param objects the objects that should be converted
     * @param delimiter the delimiter which separates the entities
     * @return the escaped csv string
     */
    public static String createExtendedCsv(String[] objects, char delimiter) {
        BiStringBuilder buffer = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        // Each entry is quoted and escaped as in createEscapedString, and the delimiter goes only
        // between entries. The delimiter is not escaped, because splitExtendedCsv ignores
        // delimiters inside quotes. An empty array gives "", and a null entry throws
        // NullPointerException.
        for(int i = 0; i < objects.length; i++) {
            if(i > 0) {
                buffer.append(delimiter);
            }
            char[] current = objects[i].toCharArray();
            buffer.append('"');
            for (char element : current) {
                switch (element) {
                    case '"': {
                        buffer.append("\\\"");
                        break;
                    }
                    case '\\': {
                        buffer.append("\\\\");
                        break;
                    }
                    case 13: /* carriage return */ {
                        buffer.append("\\r");
                        break;
                    }
                    case '\n': {
                        buffer.append("\\n");
                        break;
                    }
                    case '\t': {
                        buffer.append("\\t");
                        break;
                    }
                    default: {
                        buffer.append(element);
                        break;
                    }
                }
            }
            buffer.append('"');
        }
        return buffer.resolveAndRelease();
    }
    
    /**
     * Split a extended CSV string. The escaped string will be converted.
     * a) "\n" is replaced with new line
     * b) "\t" is replaced by tab
     * c) "\r" is carriage return 
     * d) '\"' is replaced by a quote
     * e) '\\' is replaced by a back slash
     * @param stringObject the extended csv string
     * @param delimiter separates the entities
     * @param  doTrim trim every entity
     * @return the array with splitted entities
     */
    public static String[] splitExtendedCsv(final String stringObject, char delimiter, boolean doTrim) {
        if (stringObject == null) {
            return null;
        }
        // position stack:
        // -1: quote not open
        //  + close with quote
        // >0: quote open
        List<String> elements = new ArrayList<String>();
        
        // Outside quotes, the text between delimiters is taken raw. Inside quotes, backslash
        // escapes are decoded. currentStartPos is the start of field text not yet taken, or -1
        // after a closing quote to mark that the value is already stored.
        char[] characters = stringObject.toCharArray();
        
        int currentStartPos = 0;
        boolean isInString = false;

        BiStringBuilder lastFragment = null;
        for (int pos = 0; pos < characters.length; pos++) {
            char current = characters[pos];
            // lastFragment gathers the decoded text of the current quoted value once an escape has
            // been seen. It is null whenever no escape is pending.
            if (isInString) {
                if (current == '"') {
                    // end of string!
                    String fragment = stringObject.substring(currentStartPos, pos);
                    // append last value
                    if (lastFragment != null) {
                        lastFragment.append(fragment);
                        fragment = lastFragment.resolve();
                        lastFragment.release();
                        lastFragment = null;
                    }
                    
                    if (doTrim) {
                        elements.add(fragment.trim());
                    } else {
                        elements.add(fragment);
                    }
                    
                    // With -1, the next delimiter adds nothing, so anything between a closing
                    // quote and the next delimiter is dropped: "\"a\" x,b" gives "a" and "b".
                    currentStartPos = -1;
                    isInString = false;
                } else if (current == '\\') {
                    // \n or \r or \t or \" or \\ processing:
                    String fragment = stringObject.substring(currentStartPos, pos);
                    if (lastFragment == null) {
                        lastFragment = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
                    }
                    
                    // A backslash as the last character, or followed by anything other than t, n,
                    // r, a quote or a backslash, throws IllegalArgumentException.
                    if (pos + 1 >= characters.length) {
                        // this is no valid extended csv format
                        throw new IllegalArgumentException();
                    }

                    lastFragment.append(fragment);
                    
                    char escape = characters[pos + 1];
                    switch (escape) {
                        case 't':
                            lastFragment.append('\t');
                            break;
                        case 'n':
                            lastFragment.append('\n');
                            break;
                        case 'r':
                            lastFragment.append('\r');
                            break;
                        case '"':
                            lastFragment.append('"');
                            break;
                        case '\\':
                            lastFragment.append('\\');
                            break;
                        default:
                            // this is no valid extended csv format
                            throw new IllegalArgumentException();
                    }
                    // Both characters of the escape are skipped, and the next plain run starts
                    // after them. Trace for "a\nb",x with a literal backslash-n: "a" and a line
                    // feed are gathered, "b" is added at the closing quote to give a, LF, b. The
                    // ',' then stores nothing, and "x" is taken at the end.
                    pos++;
                    currentStartPos = pos + 1;
                    continue;
                }
            } else {
                // not in string    
                if (current == delimiter) {

                    // A delimiter after an unquoted field stores that field, and two delimiters in
                    // a row give an empty element. A quote that opens in the middle of a field
                    // restarts the field after the quote, so the text before it is not kept.
                    if (currentStartPos >= 0) {
                        // add fragment
                        String fragment = stringObject.substring(currentStartPos, pos);
                        // append last value
                        if (lastFragment != null) {
                            lastFragment.append(fragment);
                            fragment = lastFragment.resolve();
                            lastFragment.release();
                            lastFragment = null;
                        }

                        if (doTrim) {
                            elements.add(fragment.trim());
                        } else {
                            elements.add(fragment);
                        }
                    }

                    currentStartPos = pos + 1;

                } else if (current == '"') {
                    isInString = true;
                    currentStartPos = pos + 1;
                }
            }
        }

        if (isInString) {
            // A quote still open at the end of the input raises RuntimeException with the whole
            // input in the message.
            throw new RuntimeException("Format error, string does not close: " + stringObject);
        }
        
        // The field after the last delimiter is stored even when empty, so "a," gives {"a",""} and
        // "" gives {""}. Input that ends with a closing quote leaves -1, and nothing more is
        // added.
        if (currentStartPos >= 0) {
            // add fragment
            String fragment = stringObject.substring(currentStartPos);
            // append last value
            if (lastFragment != null) {
                lastFragment.append(fragment);
                fragment = lastFragment.resolve();
                lastFragment.release();
            }
            
            if (doTrim) {
                elements.add(fragment.trim());
            } else {
                elements.add(fragment);
            }
        }
        
        return elements.toArray(new String[0]);
    }
    
    /**
     * Create a CSV string. Every value will be surrounded by quotes. Existing quotes are doubled.
     * 
     * Example: set values = { "Hallo", "World" } and delimiter = ',',
     * the result is "Hallo","World"
     * 
     * @param objects the objects that should be converted
     * @param delimiter the delimiter which separates the entities
     * @return the csv string
     */
    public static String createCsv(String[] objects, char delimiter) {
        // Quotes inside values are doubled, so {"a\"b"} gives "a""b" in quotes. Line breaks and
        // delimiters stay as they are inside the quotes, and splitCsv reads them back because it
        // ignores delimiters while a quote is open.
        BiStringBuilder buffer = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        for(int i = 0; i < objects.length; i++) {
            if(i > 0) {
                buffer.append(delimiter);
            }
            char[] current = objects[i].toCharArray();
            buffer.append('"');
            for (char element : current) {
                if (element == '"') {
                    buffer.append("\"");
                }
                buffer.append(element);
            }
            buffer.append('"');
        }
        return buffer.resolveAndRelease();
    }
    
    /**
     * Split a CSV string. Within a quoted value two quotes in a row are read as one quote.
     * 
     * @param stringObject the csv string
     * @param delimiter separates the entities
     * @param doTrim trim every entity
     * @return the array with splitted entities
     */
    public static String[] splitCsv(final String stringObject, char delimiter, boolean doTrim) {
        if (stringObject == null) {
            return null;
        }
        // position stack:
        // -1: quote not open
        //  + close with quote
        // >0: quote open
        List<String> elements = new ArrayList<String>();
        
        char[] characters = stringObject.toCharArray();
        
        // Trace for "a""b",c: the quote at index 2 is followed by another, so "a" and one quote go
        // into lastFragment and both quotes are skipped. The quote at index 5 closes the value as
        // a"b. The ',' stores nothing because currentStartPos is -1, and "c" is stored at the end.
        int currentStartPos = 0;
        boolean isInString = false;
        BiStringBuilder lastFragment = null;
        for (int pos = 0; pos < characters.length; pos++) {
            char current = characters[pos];
            if (current == '"') {
                if (isInString) {
                    // end of string or two quotes!
                    String fragment = stringObject.substring(currentStartPos, pos);

                    // A quote inside a value that is followed by a second quote is read as one
                    // literal quote. A quote followed by anything else closes the value.
                    if ((pos + 1 < characters.length) && (characters[pos + 1] == '"')) {
                        // two quotes! must add the first quote to fragment
                        if (lastFragment == null) {
                            lastFragment = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
                        }
                        lastFragment.append(fragment);
                        lastFragment.append("\"");
                        // add first quote to fragment and skip again one char
                        pos++; 
                        currentStartPos = pos + 1;
                    } else {
                        // just one quote!
                        
                        // append last value
                        if (lastFragment != null) {
                            lastFragment.append(fragment);
                            fragment = lastFragment.resolveAndRelease();
                            lastFragment = null;
                        }
                        
                        if (doTrim) {
                            elements.add(fragment.trim());
                        } else {
                            elements.add(fragment);
                        }
                        
                        // As in splitExtendedCsv, -1 makes the next delimiter add nothing, so text
                        // between a closing quote and the delimiter is dropped.
                        currentStartPos = -1;
                        isInString = false;
                    }
                } else {
                    // opening quote
                    isInString = true;
                    currentStartPos = pos + 1;
                }
            } else if (current == delimiter 
                      && !isInString) {
                // not in string    

                if (currentStartPos >= 0) {
                    // add fragment
                    String fragment = stringObject.substring(currentStartPos, pos);
                    // append last value
                    if (lastFragment != null) {
                        lastFragment.append(fragment);
                        fragment = lastFragment.resolveAndRelease();
                        lastFragment = null;
                    }

                    if (doTrim) {
                        elements.add(fragment.trim());
                    } else {
                        elements.add(fragment);
                    }
                }

                // The next field starts right after the delimiter, which also clears the -1 left
                // by a closing quote.
                currentStartPos = pos + 1;
            }
        }
        
        if (isInString) {
            throw new RuntimeException("Format error, string does not close: " + stringObject);
        }

        // The last field is stored even when empty. "a," gives {"a",""}, and input that ends in a
        // closing quote adds nothing here.
        if (currentStartPos >= 0) {
            // add fragment
            String fragment = stringObject.substring(currentStartPos);
            // append last value
            if (lastFragment != null) {
                lastFragment.append(fragment);
                fragment = lastFragment.resolve();
                lastFragment.release();
            }

            if (doTrim) {
                elements.add(fragment.trim());
            } else {
                elements.add(fragment);
            }
        }
        
        return elements.toArray(new String[0]);
    }
    
    public static boolean containsLtOrGt(String s1) {
        // s1 must not be null.
        if (s1.contains(">") || s1.contains("<")) {
            return true;
        }

        return false;
    }

    /**
     * Writes the given text to the given file
     * @param iFileName file name
     * @param iText text to be written
     * @return the file name
     */
    public static String string2FileTemp(String iFileName, String iText) {
        // The path joins java.io.tmpdir, a "bex" folder and the name with backslashes. string2File
        // turns these into the platform separator through fixFileName.
        return string2File(System.getProperty("java.io.tmpdir") + "\\bex\\" + iFileName, iText);
    }
    
    public static String string2File(String iFileName, String iText) {

        // Missing parent directories are created, any existing file is overwritten with the UTF-8
        // text, and the normalised name is always returned. An existing read-only file is reported
        // on BiConsole.err and left untouched. Any exception while writing is swallowed after both
        // streams are closed, so the return value does not show whether the write succeeded.
        iFileName = fixFileName(iFileName);

        FileOutputStream u = null;
        Writer out = null;
        try {
            
            File f = new File(iFileName);
            if (!f.exists()) {
                File parentFile = f.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
            }

            if (f.exists()) {
                if (!f.canWrite()) {
                    BiConsole.err.println("Read Only. File: " + f.getAbsolutePath() + " cannot be actualized. ");
                    return iFileName;
                }
            }

            u = new FileOutputStream(iFileName);
            out = new BufferedWriter(new OutputStreamWriter(u, "UTF-8")); //$NON-NLS-1$
            out.write(iText);
            u.flush();
            out.flush();
            out.close();
            u.close();
        } catch (Exception e) {
            try {

                if (out != null) {
                    out.close();
                }
            } catch (Exception e1) {
            }
            try {

                if (u != null) {
                    u.close();
                }
            } catch (Exception e1) {
            }

        }
        return iFileName;
    }

    /**
     * The text is encoded to UTF-8 and decoded again. Well-formed text comes back equal, and then
     * the original instance is returned. Unpaired surrogates cannot be encoded and become '?', so
     * a different string is returned.
     */
    public static String fixToUtf8(String iText) {
        if (iText == null) {
            return null;
        }
        String iText2 = null;
        try {
            byte[] bytes = iText.getBytes("UTF-8");
            iText2 = new String(bytes, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            return iText;
        }

        if (!iText.equals(iText2)) {
            return iText2;
        }

        return iText;
    }

    private static String fixFileName(String iFileName) {
        // Both kinds of slash become File.separator, and then one pass collapses doubled
        // separators. Example with '/' as separator: "a\\b//c" becomes "a/b/c". String.replace
        // does not rescan its output, so "a///b" becomes "a//b".
        iFileName = iFileName.replace("\\", File.separator);
        iFileName = iFileName.replace("/", File.separator);
        iFileName = iFileName.replace(File.separator + File.separator, File.separator);
        if (iFileName.startsWith(File.separator)) {
            iFileName = File.separator + iFileName;
        }
        
        return iFileName;
    }

    /**
     * convert file to string
     * 
     * @param iFileName
     * @return
     */
    public static String file2StringTemp(String iFileName) {

        // The path is built as in string2FileTemp, and file2String normalises the separators.
        return file2String(System.getProperty("java.io.tmpdir") + "\\bex\\" + iFileName);
    }

    public static InputStream file2StreamTemp(String iFileName) {

        // Here the File is built from the path as written, with backslashes, without going through
        // fixFileName.
        return file2Stream(new File(System.getProperty("java.io.tmpdir") + "\\bex\\" + iFileName));
    }

    /**
     * convert file to list of strings
     * 
     * @param iFileName
     * @return
     */
    public static List<String> file2List(String iFileName) {
        // Every '\r' is removed and the text is split at '\n'. String.split drops trailing empty
        // lines, and an empty file gives a list with one empty string.
        iFileName = fixFileName(iFileName);
        File file = new File(iFileName);
        String content = file2String(file);

        // in case of windows files fix \r
        content = content.replace("\r", "");

        String[] listArray = content.split("\n");
        List<String> returnList = new ArrayList<String>();
        for (String element : listArray) {
            returnList.add(element);
        }

        return returnList;
    }

    /**
     * convert file to string
     * 
     * @param iFileName
     * @return
     */
    public static String file2String(String iFileName) {

        iFileName = fixFileName(iFileName);
        File file = new File(iFileName);
        return file2String(file);
    }

    /**
     * convert file to string
     * 
     * @param file
     * @return
     */
    public static String file2String(File file) {

        // Returns null when the file cannot be opened or read. The contents are decoded as UTF-8,
        // and an UnsupportedEncodingException also leads to null because it is an IOException.
        InputStream fileContentStream = file2Stream(file);
        if (fileContentStream != null) {
            try {
                byte[] content = StreamUtils.readInputStream(fileContentStream);

                String strContent = new String(content, "UTF-8"); //$NON-NLS-1$
                return strContent;
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    public static String resource2String(Class<?> clazz, String iFileName) {

        // Class.getResourceAsStream resolves a name without a leading '/' relative to the package
        // of clazz, and a name with one from the classpath root. A missing resource gives null.
        InputStream fileContentStream = clazz.getResourceAsStream(iFileName);

        if (fileContentStream != null) {
            try {
                byte[] content = StreamUtils.readInputStream(fileContentStream);

                String strContent = new String(content, "UTF-8"); //$NON-NLS-1$
                return strContent;
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Writes the text on the left size with r characters
     * @param content text to add
     * @param prefixChar prefix
     * @param length length of the result
     * @return formatted text
     */
    public static String addPrefix(String content, String prefixChar, int length) {

        BiStringBuilder sb = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        // The prefix is repeated while the total is still below length, so a prefix of several
        // characters can overshoot. Example: addPrefix("7", "0", 3) gives "007", and
        // addPrefix("7", "ab", 4) gives "abab7". Content already at or above length is returned
        // unchanged.
        while (sb.length() + content.length() < length) {
            sb.append(prefixChar);
        }
        sb.append(content);
        return sb.resolveAndRelease();
    }

    /**
     * Writes the text on the right size with r characters
     * @param content text to add
     * @param suffixChar suffix
     * @param length length of the result
     * @return formatted text
     */
    public static String addSuffix(String content, String suffixChar, int length) {

        BiStringBuilder sb = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class);
        sb.append(content);
        // The suffix is repeated until the builder reaches length. Example: addSuffix("ab", "-",
        // 4) gives "ab--". Content already long enough gets no suffix.
        while (sb.length() < length) {
            sb.append(suffixChar);
        }
        return sb.resolveAndRelease();
    }

    /**
     * Writes the text on the right size with r characters filled with " "
     * @param content content text to add
     * @param length length of the result
     * @return formatted text
     */
    public static String fillBlankSuffix(String content, int length) {
        // Pads on the right with spaces: fillBlankSuffix("ab", 4) gives "ab  ".
        return addSuffix(content, " ", length);
    }
    
    public static String fillBlank(String content, int length) {
        // Pads on the left with spaces: fillBlank("ab", 4) gives "  ab".
        return addPrefix(content, " ", length);
    }


    /**
     * Writes the number on the left size with r characters filled with "0"
     * @param number number to add
     * @param length length of the result
     * @return formatted text
     */
    public static String fillZero(int number, int length) {
        // The number's own digits count toward length: fillZero(42, 5) gives "00042", and
        // fillZero(12345, 3) stays "12345".
        return addPrefix(number + "", "0", length);
    }

    /**
     * Adds some text into a file
     * @param iFileName file name
     * @param iText text to add
     * @return name of the file
     */
    public static String updateFile(String iFileName, String iText) {
        // This follows string2File, but the stream is opened with append set to true, so text is
        // added after any existing content. The name is used as given, without fixFileName.
        FileOutputStream u = null;
        Writer out = null;
        try {
            
            File f = new File(iFileName);
            if (!f.exists()) {
                File parentFile = f.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
            }

            if (f.exists()) {
                if (!f.canWrite()) {
                    BiConsole.err.println("Read Only. File: " + f.getAbsolutePath() + " cannot be actualized. ");
                    return iFileName;
                }
            }

            u = new FileOutputStream(iFileName, true);
            out = new BufferedWriter(new OutputStreamWriter(u, "UTF-8")); //$NON-NLS-1$
            out.write(iText);
            u.flush();
            out.flush();
            out.close();
            u.close();
        } catch (Exception e) {
            try {

                if (out != null) {
                    out.close();
                }
            } catch (Exception e1) {
            }
            try {

                if (u != null) {
                    u.close();
                }
            } catch (Exception e1) {
            }

        }
        return iFileName;
    }
    
    public static void assureFileCreated(String iFileName) {
        // Parent directories and an empty file are created only when the file is missing, and an
        // existing file is not touched. All exceptions are ignored.
        try {
            File f = new File(iFileName);
            if (!f.exists()) {
                File parentFile = f.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                f.createNewFile();
            }
        } catch (Exception e) {    
        }
    
        
    }

    /**
     * convert file to inputstream
     * 
     * @param file
     * @return inputstream
     */
    public static InputStream file2Stream(File file) {

        try {
            // The caller owns the returned stream and must close it. A missing or unopenable file
            // gives null instead of an exception.
            InputStream fileContentStream = new FileInputStream(file);
            return fileContentStream;
        } catch (FileNotFoundException e1) {
            return null;
        }
    }

    /**
     * This method cuts the String when it is to long.<br> 
     * It reserves the first min and the last max characters to return it
     * @param stringToCut String to cut by max length
     * @param maxLength maximum of the output string
     * @param substringFromBegin first min characters
     * @param separatorString separator String which is inserted between first and last part
     * @return cutted String
     */
    public static String getMaxSubstring(String stringToCut, int maxLength, int substringFromBegin, final String separatorString) {

        if (stringToCut == null) {
            return null;
        }
        
        // Strings that already fit are returned unchanged, and null is returned as null.
        if (stringToCut.length() <= maxLength) {
            return stringToCut;
        } 
        
        // Take first characters from string
        String cuttedString = stringToCut.substring(0, substringFromBegin);
        
        // Insert separator
        cuttedString = cuttedString + separatorString;
        
        // Num chars left which are appended at the end:
        int leftOverLength = maxLength - cuttedString.length();
        
        // append last part of input string
        cuttedString = cuttedString + stringToCut.substring(stringToCut.length()
                - leftOverLength);
        
        // The result keeps the first substringFromBegin characters, then the separator, then a
        // tail that fills up to maxLength. Example: "abcdefghij" with 7, 2 and ".." gives "ab" +
        // ".." + "hij" = "ab..hij". substringFromBegin must not exceed the input length, and it
        // plus the separator length must not exceed maxLength, otherwise substring throws.
        return cuttedString;
    }
    
    /**
     * This method trims leading and trailing XML whitespace of a string. Leading
     * whitespace is replaced by a single space character, trailing whitespace likewise.
     *
     * Example: "   one two  " -> " one two "
     *
     * @param iString
     * @return The converted string.
     */
    public static String encodeAsTextAndTrimToOneLeadingTraillingSpace(String iString) {

        // nothing to do with null or empty strings.
        if (iString == null) {

            return iString;    // nothing to do
        }

        int lStringLength;

        if ((lStringLength = iString.length()) == 0) {

            return iString;    // nothing to do
        }

        int     lStartIndex =         0;
        // Two scans move inwards from both ends, and only space, tab, LF and CR count as
        // whitespace.
        int     lEndIndex   = lStringLength - 1;

        while(     lStartIndex < lStringLength
               &&  isXmlWhiteSpaceForHtml(iString.charAt(lStartIndex))) {

            lStartIndex++;    // skip leading whitespace
        }

        // Text made only of whitespace becomes "" rather than a single space.
        if(lStartIndex == lStringLength) {

            return "";    // string is fully composed of whitespace
        }

        while(     lEndIndex >= 0
               &&  isXmlWhiteSpaceForHtml(iString.charAt(lEndIndex))) {

            lEndIndex--;    // skip trailing whitespace
        }

        if(     lStartIndex == 0
            &&  lEndIndex   == lStringLength - 1) {

            // When neither end has whitespace, the same instance is returned.
            return iString;    // no start and end whitespace
        }

        // Example: "\t\n x y \r" keeps "x y" and gets one space added at each end, giving " x y ".
        String lSubstring = iString.substring(lStartIndex, lEndIndex + 1);

        if(lStartIndex != 0) {
        // there was some leading whitespace, we want to have one leading space

            lSubstring = " " + lSubstring;
        }

        if(lEndIndex != lStringLength - 1) {
        // there was some trailing WS, we want to have one trailing space

            lSubstring = lSubstring + " ";
        }

        return lSubstring;
    }
    
    /**
     * white space: #x20 (space) | #x9 (tab) | #xA (line feed) | #xD (carriage return)
     *
     * @param iChar
     * @return true if WS
     */
    public static boolean isXmlWhiteSpaceForHtml(char iChar) {

        // Only these four characters match. Form feed and non-breaking space are not counted.
        switch(iChar) {

            case ' ' :
            case '\n': 
            case '\r':
            case '\t':
                return true;
        }

        return false;
    }
    
    /**
     * Checks if string is null or empty.
     * 
     * @param name
     * @return true if string is null or empty
     */
    public static boolean isEmpty(String name) {
        if (name == null) {
            return true;
        }
        // trim drops every character up to U+0020 at both ends, so "  \t" counts as empty.
        if (name.trim().length() == 0) {
            return true;
        }
        return false;
    }

    
    public static void list2File(String absolutePath, List<String> contentOut, String separator) {
        // An empty list writes an empty file. Otherwise entries are joined with separator, without
        // a trailing separator, and written through string2File, which overwrites the file. A null
        // list throws NullPointerException.
        if (contentOut.size() == 0) {
            string2File(absolutePath, "");
            return;
        }

        BiStringBuilder buffer = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class, (contentOut.size()-1));
        int lineNumber = 1;
        for (String line : contentOut) {
            if (lineNumber > 1) {
                buffer.append(separator);
            }
            buffer.append(line);
            lineNumber++;
        }
        string2File(absolutePath, buffer.resolveAndRelease());
    }
    
    public static void main(String[] args) {
        // Round-trips one value that holds CR, LF and tab through createExtendedCsv and
        // splitExtendedCsv, then passes the resulting array to BiConsole.out.
        String csv = StringUtils.createExtendedCsv(new String[] { "a\rb\nc\td" }, ',');
        String[] origin = StringUtils.splitExtendedCsv(csv, ',', true);
        BiConsole.out.println(origin); 
    }

    public static String array2String(String[] contentOut, String separator) {
        // The separator goes only between entries: {"a","b"} with ";" gives "a;b". A null array
        // throws NullPointerException.
        if (contentOut.length == 0) {
            return "";
        }

        BiStringBuilder buffer = UtilsExclusiveStringBuilderFactory.getNextAvailable(StringUtils.class, (contentOut.length-1));
        int lineNumber = 1;
        for (String line : contentOut) {
            if (lineNumber > 1) {
                buffer.append(separator);
            }
            buffer.append(line);
            lineNumber++;
        }
        return buffer.resolveAndRelease();
     }

    public static byte[] compressObject(final Object obj) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // obj is serialised through ObjectOutputStream into a GZIP stream. Closing objectOut
            // also closes the GZIP stream, which writes its trailer before the bytes are taken.
            // obj and everything it refers to must be Serializable: NotSerializableException is an
            // IOException and ends up wrapped in BIBaseRuntimeException.
            GZIPOutputStream gzipOut = new GZIPOutputStream(baos);
            ObjectOutputStream objectOut = new ObjectOutputStream(gzipOut);
            objectOut.writeObject(obj);
            objectOut.close();
            byte[] bytes = baos.toByteArray();
            return bytes;
        } catch (IOException e) {
            throw new BIBaseRuntimeException("ZIP Issue", e);
        }
    }
    
    public static Object decompressObject(final byte[] bytes) {
        try {
        // This reverses compressObject. Any IOException or unknown class gives null, so a null
        // result cannot be told apart from a serialised null. A null array throws
        // NullPointerException.
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        GZIPInputStream gzipIn = new GZIPInputStream(bais);
        ObjectInputStream objectIn = new ObjectInputStream(gzipIn);
            Object obj;
            try {
                obj = objectIn.readObject();
            } catch (ClassNotFoundException e) {
                // cope with it
                return null;
            }
        objectIn.close();
        return obj;
        } catch (IOException e) {
            // cope with it
            return null;
        }
    }
    

    /**
     * This method tries to resolve the import language and country into a valid combination.
     * Unknown languages fall back to English, unknown countries are dropped.
     * @param language The language code (two digits, ISO) to be used.
     * @param country The country code (two digits, ISO) to be used.
     * @return The created locale.
     */
    public static Locale resolveLocale(String language, String country)
    {
      Locale locale = null;

      if(language != null  && language.length() > 0) {
          
          // The language is lowercased, cut to two characters and looked up in
          // Locale.getISOLanguages, and an unknown code becomes "en". Example: "DEU" becomes "de".
          language = language.toLowerCase(Locale.ENGLISH);
          if (language.length() > 2)
          {
              // cut the 3 char. language code to 2.
              language = language.substring( 0, 2);
          }
          // make sure the given language code matches to a valid code
          String []langs = Locale.getISOLanguages();
          boolean languageFound = false;

          for (String lang : langs) {

              if(lang.toLowerCase(Locale.ENGLISH).equals(language)) {
                  languageFound = true;
                  language = lang;
                  break;     // language found
              }                    
          }

          if(languageFound == false) {
          // we have an unknown language, fall back to default language
              
              language = "en";
          }
      }
      if(country != null  && country.length() > 0)
      {
        // make sure the given country code is matches to an valid code.
        country = country.toUpperCase(Locale.ENGLISH);        
        // The country is uppercased, cut to two characters and looked up in
        // Locale.getISOCountries, and an unknown code becomes null.
        if (country.length() > 2)
        {
            // cut the 3 char. country code to 2.
            country = country.substring( 0, 2);
        }
        
        String []countries = Locale.getISOCountries();

        boolean countryFound = false;

        for (String element : countries) {

            if(element.toUpperCase(Locale.ENGLISH).equals(country)) {

                countryFound = true;
                country = element;
                break;     // country found
            }
        }

        if(countryFound == false) {
            // we have an unknown country, drop it
            country = null;
        }
      }

      // Both null gives Locale.ENGLISH. A missing country gives a language-only locale, and
      // otherwise both parts are used, with "" for a null language. Examples: ("DEU", "at") gives
      // de_AT, (null, "US") gives a locale with an empty language and country US, ("xx", null)
      // gives "en", and ("", null) gives new Locale("").
      if(language == null && country == null) {
          
          // we have no language code or country code available, use default (english)
        locale = Locale.ENGLISH;
      }
      else if(country == null
           || country.length() == 0 ) {

          // we have a language code, but no country code. use default language only
        locale = new Locale( language);
      }
      else
      {
        locale = new Locale( language == null ? "" : language, country);
      }

      return locale;
    }
    

}
