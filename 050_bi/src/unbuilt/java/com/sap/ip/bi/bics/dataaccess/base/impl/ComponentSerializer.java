package com.sap.ip.bi.bics.dataaccess.base.impl;

import java.util.ArrayList;

/**
 * Joins components with '/' and escapes '\' and '/' inside them with a preceding '\', so
 * deserialize can split them again. For example, {"a/b", "c"} becomes a\/b/c and reads back as the
 * same two components.
 */
public class ComponentSerializer
{

    /**
     * Serializes Strings to escaped Strings string-components to strings. 
     * The escape character is "\". "\" is therefore replaced by "\\" and "/" is replaced by "\/". 
     * 
     * @param s_Components
     * @return the escaped String
     */
    public static String serialize(String[] s_Components)
    {
        int i_Length = s_Components.length;
        // An empty array gives "", which deserialize reads back as {""}. The round trip therefore
        // does not preserve zero components.
        if (i_Length == 0)
            return "";
        if (i_Length == 1)
            return escapeComponent(s_Components[0]);

        /* serialize */
        String s_ret = escapeComponent(s_Components[0]);
        for (int idx = 1; idx < i_Length; ++idx)
        {
            s_ret += "/" + escapeComponent(s_Components[idx]);
        }
        return s_ret;
    }

    /**
     * Serializes a single string. This is a method for convenience.
     * 
     * @param s_Name
     * @return a String
     */
    public static String serialize(String s_Name)
    {
        // A null name gives "", the same as an empty one.
        return escapeComponent(s_Name);
    }

    /**
     * Serializes String Components to escaped Strings string-components to strings. 
     * The escape character is "\". "\" is therefore replaced by "\\" and "/" is replaced by "\/". 
     * This method is optimized as only a single StringBuffer is used for building the serialized string.
     * 
     * @param s_Name1
     * @param s_Name2
     * @return The escaped String
     */
    public static String serialize(String s_Name1, String s_Name2)
    {
        /* calculate size of the StringBuffer */
        StringBuffer buffer = new StringBuffer((s_Name1 == null ? 1 : s_Name1
            .length())
            + (s_Name2 == null ? 1 : s_Name2.length())
            + 5);
        escapeComponentIntoStringBuffer(s_Name1, buffer);
        buffer.append('/');
        // A null second name still leaves the separator: serialize("a", null) gives "a/", which
        // reads back as {"a", ""}.
        escapeComponentIntoStringBuffer(s_Name2, buffer);
        return buffer.toString();
    }

    /**
     * Serializes String Components to escaped Strings string-components to strings. 
     * The escape character is "\". "\" is therefore replaced by "\\" and "/" is replaced by "\/". 
     * This method is optimized as only a single StringBuffer is used for building the serialized string.
     * 
     * @param s_Name1
     * @param s_Name2
     * @param s_Name3
     * @return the escaped String
     */
    public static String serialize(String s_Name1, String s_Name2,
        String s_Name3)
    {
        // The capacity is only a first guess covering the lengths, the separators and a few
        // escapes. The buffer grows when more escapes are needed. A null name adds nothing to the
        // output.
        StringBuffer buffer = new StringBuffer((s_Name1 == null ? 1 : s_Name1
            .length())
            + (s_Name2 == null ? 1 : s_Name2.length())
            + (s_Name3 == null ? 1 : s_Name3.length())
            + 7);
        escapeComponentIntoStringBuffer(s_Name1, buffer);
        buffer.append('/');
        escapeComponentIntoStringBuffer(s_Name2, buffer);
        buffer.append('/');
        escapeComponentIntoStringBuffer(s_Name3, buffer);
        return buffer.toString();
    }

    /**
     *  Deserializes string-components to strings. 
     * @param str
     * @return the deserialized String
     */
    public static String[] deserialize(String str)
    {
        ArrayList vec = new ArrayList(3);
        // A null input throws NullPointerException here.
        int n = str.length();
        int idx = 0;
        int idxEscapeCharCount = 0;
        for (int i = 0; i < n; ++i)
        {
            switch (str.charAt(i))
            {
                case '/' :
                    // A '/' separates only after an even number of '\' in a row, since each pair
                    // is an escaped backslash. In a\\/b it separates, giving a\ and b. In a\/b it
                    // does not.
                    if ((idxEscapeCharCount & 0x1) == 0)
                    { // not escaped
                        /* this is a separation */
                        vec.add(unEscapeComponent(str.substring(idx, i)));
                        idx = i + 1;
                    }
                    // Any '/' ends a backslash run, whether or not it separated.
                    idxEscapeCharCount = 0;
                    break;
                case '\\' :
                    ++idxEscapeCharCount;
                    break;
                default :
                    idxEscapeCharCount = 0;
                    break;
            }
        }
        // idx never exceeds n, so the last component is always added, even when empty: "a/" gives
        // {"a", ""} and "" gives {""}.
        if (idx <= n)
            vec.add(unEscapeComponent(str.substring(idx)));
        return (String[]) vec.toArray(new String[vec.size()]);
    }

    /**
     * Escapes 
     * @param s_component
     * @return a String
     */
    private static String escapeComponent(String s_component)
    {
        if (s_component == null)
            return "";
        int i_len = s_component.length();
        StringBuffer buff = null;
        // Walking backwards keeps the remaining indexes valid, because each insert only shifts
        // characters already handled.
        for (int idxReverse = i_len - 1; idxReverse >= 0; --idxReverse)
        {
            switch (s_component.charAt(idxReverse))
            {
                case '/' : /* escape " / " */
                case '\\' : /* escape " \ " */
                    // The buffer is created only at the first character that needs escaping.
                    // Otherwise the input string itself is returned.
                    if (buff == null)
                    {
                        buff = new StringBuffer(s_component.length() + 4);
                        buff.append(s_component);
                    }
                    /* keep in mind, we are looping from end to start */
                    buff.insert(idxReverse, '\\');
                    break;
            }
        }
        if (buff != null)
            return buff.toString();
        return s_component;
    }

    /** Escapes String Component into a String buffer
     * @param s_component
     * @param buff
     */
    private static void escapeComponentIntoStringBuffer(String s_component,
        StringBuffer buff)
    {
        if (s_component == null)
            return;
        int i_len = s_component.length();
        // This is the offset of the component within the shared buffer. Insert positions are this
        // offset plus the index in the component.
        int i_insertStringBufferPos = buff.length();
        buff.append(s_component);
        int idxReverse = i_len - 1;
        for (; idxReverse >= 0; --idxReverse)
        {
            switch (s_component.charAt(idxReverse))
            {
                case '/' : /* escape " / " */
                case '\\' : /* escape " \ " */
                    /* keep in mind, we are looping from end to start */
                    buff.insert(idxReverse + i_insertStringBufferPos, '\\');
                    break;
            }
        }
    }

    /** UnEscapes a String
     * @param s_component
     * @return a String
     */
    private static String unEscapeComponent(String s_component)
    {
        int i_len = s_component.length();
        int backshiftpos = 0;
        StringBuffer buff = null;
        // Stops before the last character so that charAt(idxFront + 1) stays in range. A lone
        // trailing '\' is kept as is.
        int i_cmpLen = i_len - 1;
        for (int idxFront = 0; idxFront < i_cmpLen; ++idxFront)
        {
            char curr = s_component.charAt(idxFront);
            if (curr == '\\')
            { /* unescape */
                if (buff == null)
                    buff = new StringBuffer(s_component);
                // A '\' followed by any other character is left in place together with that
                // character.
                switch (s_component.charAt(idxFront + 1))
                {
                    case '/' : /* escape " / " */
                    case '\\' : /* escape " \ " */
                        // backshiftpos counts characters already deleted and maps input positions
                        // to buffer positions. For x\/y\\z, the second delete is at 4 - 1 = 3,
                        // giving x/y\z.
                        buff.deleteCharAt(idxFront - backshiftpos);
                        ++idxFront; // no more escaping needed, loop over 2 chars
                        ++backshiftpos; // beginning to backshift now!
                        break;
                }
            }
        }
        if (buff != null)
            return buff.toString();
        return s_component;
    }
}
