package com.sap.ip.bi.base.application.display.attributes;

/** 
 * Defines the type of hierarchy: HCHY or HCHY_WITHOUT_EXPAND or expanded axis hierarchy
 *
 */
public class GenericHierarchyType {

    private final String m_constant;
    private final GenericHierarchyType m_parent;

    /** no information about the type of hierarchy available
     **/
    public static final GenericHierarchyType NONE = new GenericHierarchyType("NONE", null);

    /** the hierarchy type 1KEY (HCHY) is available
     **/
    public static final GenericHierarchyType CHARACTERISTIC_HIERARCHY = new GenericHierarchyType("CHARACTERISTIC_HIERARCHY", null);

    /** the hierarchy used for drill-down or expand is available
     **/
    public static final GenericHierarchyType AXIS_HIERARCHY = new GenericHierarchyType("AXIS_HIERARCHY", null);

    /** the drill-down hierarchy is available.*/
    public static final GenericHierarchyType AXIS_HIERARCHY_DRILL = new GenericHierarchyType("AXIS_HIERARCHY_DRILL", AXIS_HIERARCHY);
    
    
    /**
     * Child of AXIS_HIERARCHY_DRILL, so isTypeOf accepts it for AXIS_HIERARCHY_DRILL and, after
     * two steps, for AXIS_HIERARCHY. Its toString text equals that of AXIS_HIERARCHY_DRILL, so
     * only a reference comparison separates the two.
     */
    public static final GenericHierarchyType AXIS_HIERARCHY_DRILL_NO_DEFAULT = new GenericHierarchyType("AXIS_HIERARCHY_DRILL", AXIS_HIERARCHY_DRILL);

    /** the expand hierarchy is available.*/
    public static final GenericHierarchyType AXIS_HIERARCHY_EXPAND = new GenericHierarchyType("AXIS_HIERARCHY_EXPAND", AXIS_HIERARCHY);

    
    /**
     * A parent must be declared above its children, because children receive it in this
     * constructor.
     */
    private GenericHierarchyType(String constant, GenericHierarchyType parent) {
        m_constant = constant;
        m_parent = parent;
    }

	public String toString() {return m_constant;}
	
	/** <p>
	 * checks if the hierarchy type has the type as parameter or if the hierarchy type
	 * is a subtype of type as parameter.
	 * 
	 * I.e. 
	 * <ul>
	 * <li><code>AXIS_HIERARCHY_EXPAND.isTypeOf(AXIS_HIERARCHY)</code> returns <code>true</code></li>
	 * <li><code>AXIS_HIERARCHY_EXPAND.isTypeOf(AXIS_HIERARCHY_EXPAND)</code> returns <code>true</code></li>
	 * <li><code>AXIS_HIERARCHY.isTypeOf(AXIS_HIERARCHY_DRILL)</code> returns <code>false</code></li>
	 * <li><code>CHARACTERISTIC_HIERARCHY.isTypeOf(AXIS_HIERARCHY)</code> returns <code>false</code></li>
	 * </ul></p>      
	 * @param type requested type
	 * @return returns <code>true</code> if the hierarchy type is or is derived from the type in the parameter. <code>false</code> otherwise.
	 */
	public boolean isTypeOf(GenericHierarchyType type) {
		// Matches only upward. AXIS_HIERARCHY.isTypeOf(AXIS_HIERARCHY_EXPAND) is false, and NONE
		// and CHARACTERISTIC_HIERARCHY match only themselves.
		if (type == this) return true;
		if (m_parent != null) return m_parent.isTypeOf(type);
		return false;
	}		
}
