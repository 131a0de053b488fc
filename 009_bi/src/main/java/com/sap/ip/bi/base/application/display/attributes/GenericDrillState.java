package com.sap.ip.bi.base.application.display.attributes;

/**
 *  Drill-down state of a result cell
 *  
 */
public class GenericDrillState {

    private final String m_constant;
    private final String m_short;
    private final GenericDrillState m_parent;

    /**
     * A subtype must be declared after its parent, because the parent is passed to the subtype's
     * constructor.
     */
    public static final GenericDrillState EXPANDED = new GenericDrillState("Expanded", "O");
    /**
     * Shares the short text "O" with EXPANDED and EXPANDED_UP, so toShortText cannot tell the
     * three apart.
     */
    public static final GenericDrillState EXPANDED_DOWN = new GenericDrillState("Expanded down", "O", EXPANDED);
    public static final GenericDrillState EXPANDED_UP = new GenericDrillState("Expanded up", "O", EXPANDED);
    public static final GenericDrillState COLLAPSED = new GenericDrillState("Collapsed", "C");
    public static final GenericDrillState LEAF = new GenericDrillState("Leaf", "L");
    public static final GenericDrillState ATTRIBUTE = new GenericDrillState("Attribute", "A");
    
    private GenericDrillState(String constant, String shorttxt) {
        this(constant, shorttxt, null);
    }

    private GenericDrillState(String constant, String shorttxt, GenericDrillState parent) {
        m_constant = constant;
        m_short = shorttxt;
        m_parent = parent;
    }
    
    public String toString() { return m_constant; }
    /**
     * returns a 1 letter short form of state.
     * @return short name of drill state
     */
    public String toShortText() { return m_short; } 

    /** <p>
     * checks if the drillstate has the type as parameter or if the drillstate
     * is a subtype of type as parameter.
     * 
     * I.e. 
     * <ul>
     * <li><code>EXPANDED_DOWN.isTypeOf(EXPANDED)</code> returns <code>true</code></li>
     * <li><code>EXPANDED_DOWN.isTypeOf(EXPANDED_DOWN)</code> returns <code>true</code></li>
     * <li><code>EXPANDED.isTypeOf(EXPANDED_DOWN)</code> returns <code>false</code></li>
     * <li><code>COLLAPSED.isTypeOf(EXPANDED)</code> returns <code>false</code></li>
     * </ul></p>      
     * @param type requested type
     * @return returns <code>true</code> if the drillstate is or is derived from the type in the parameter. <code>false</code> otherwise.
     */
    public boolean isTypeOf(GenericDrillState type) {
        // Walks up the parent chain by reference. EXPANDED_UP.isTypeOf(EXPANDED) takes one step
        // and returns true. COLLAPSED has no parent, so it stops at false.
        if (type == this) return true;
        if (m_parent != null) return m_parent.isTypeOf(type);
        return false;
    }
}
