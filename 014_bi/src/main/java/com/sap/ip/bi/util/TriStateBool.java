package com.sap.ip.bi.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Three states of Boolean data type, emulating simple enum mechanics.
 * 
 * Example: <pre>
 * private TriStateBool m_switch = TriStateBool.DEFAULT;
 * if (m_switch.getBoolean())
 * {
 *   System.out.println("Switch On");
 * }
 * else
 * {
 *   System.out.println("Switch Off");
 * }
 * </pre>
 *
 */
public class TriStateBool 
{
    /**
     * Only three instances exist, since the constructor is private and called only for TRUE, FALSE
     * and DEFAULT, so instances can be compared with ==.
     */
    private final String m_constant;
    private final boolean m_boolAequivalent;

    /**
     * Must be declared before TRUE, FALSE and DEFAULT. Static initializers run in textual order,
     * and the constructor puts into this map, which would otherwise still be null.
     */
    private static final Map<String, TriStateBool> s_all = new HashMap<String, TriStateBool>();
    // Private constructor.
    private TriStateBool (String constant, boolean aequivalent)
    {
        m_constant = constant;
        m_boolAequivalent = aequivalent;
        // Registers the instance under its exact, case-sensitive name for get(String); any other
        // name returns null.
        s_all.put(constant, this);
    }

    /**
     * Yield the string representation of this object.
     * @return string representation
     */
    @Override
    public String toString() 
    {
        return m_constant;
    }

    /**
     * Yield the string constant <code>TRUE</code>,<code> FALSE</code> or 
     * <code>DEFAULT</code> of this <code>TriStateBool</code>.
     * @return either <code>TRUE</code>, <code>FALSE</code> or <code>DEFAULT</code>.
     */
    public String getName()
    {
        return m_constant;
    }

    /**
     * Yield the boolean value of this <code>TriStateBool</code> where
     * <code>DEFAULT</code> is interpreted as <code>FALSE</code>.
     * @return one of <code>true</code> or <code>false</code>
     */
    public boolean getBoolean()
    {
        return m_boolAequivalent;
    }
    
    /**
     * Yield the <code>TriStateBool</code> with name <code>constant</code>.
     * @param constant one of <code>TRUE</code>, <code>FALSE</code> or <code>DEFAULT</code>
     * @return the <code>TriStateBool</code> object identified by <code>constant</code>
     * or <code>null</code>, if there is none
     */
    public static TriStateBool get(String constant)
    {
        return s_all.get (constant);
    }

    /**
     * Yield <code>TriStateBool.TRUE</code> or <code>TriStateBool.FALSE</code>
     * for the passed boolean.
     * @return <code>TriStateBool.TRUE</code> or <code>TriStateBool.FALSE</code>
     */
    public static TriStateBool get(boolean constant)
    {
        // Never returns DEFAULT.
        if (constant)
        {
            return TRUE;
        }
        else
        {
            return FALSE;
        }
    }

    /**
     * The constant representing the state <code>TRUE</code> of a 
     * <code>TriStateBool</code> object.
     */
    public final static TriStateBool TRUE = new TriStateBool("TRUE", true);
    /**
     * The constant representing the state <code>FALSE</code> of a 
     * <code>TriStateBool</code> object.
     */
    public final static TriStateBool FALSE = new TriStateBool("FALSE", false);
    /**
     * The <i>default</i> constant of a <code>TriStateBool</code> object
     * not being set, yet.
     */
    public final static TriStateBool DEFAULT = new TriStateBool("DEFAULT", false);
    
    /**
     * Returns "X" for getBoolean == true, and "" for getBoolean == false
     * @return "X" for getBoolean == true, "" else
     */
    public String getAsStringX()
    {
        // DEFAULT also yields "", because its boolean equivalent is false.
        return getBoolean() ? "X" : "";
    }    
}
