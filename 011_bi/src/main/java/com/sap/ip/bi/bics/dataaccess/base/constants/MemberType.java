package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Type of a result set member
 */
public final class MemberType extends Constant {
	
	/**
	 * Regular member.
	 */
	public static final MemberType MEMBER = new MemberType("MEMBER", false, false, true, 3);
	
	/**
	 * Exit set to a single value
	 */
	public static final MemberType SINGLE_MEMBER_EXIT = new MemberType("SINGLE_MEMBER_EXIT", false, false, true, 1);
	
	/**
	 * Exit cannot be set to a single value
	 */
	public static final MemberType MEMBER_EXITS = new MemberType("MEMBERS_EXIT", false, false, false, 2);
	
	/**
	 * Attribute that represents a literal value.
	 */
	public static final MemberType LITERAL_MEMBER = new MemberType("LITERAL_MEMBER", false, false, false, 5);
	
	/**
	 * Member that represents a formula.
	 */
	public static final MemberType FORMULA = new MemberType("FORMULA", false, false, true, 4);
	
	/**
	 * Marks members based on server-based formulas.
	 */
	public static final MemberType SERVER_BASED_FORMULA = new MemberType("SERVER_BASED_FORMULA", false, false, true, 4);
	
	/**
	 * Hierarchy node
	 */
	public static final MemberType HIERARCHY_NODE = new MemberType("HIERARCHY_NODE", false, true, false, 6);

    /**
     * Regular result row/column
     */
    public static final MemberType RESULT = new MemberType("RESULT", true, false, false, 12);
    
    /**
     * Result row header for the condition total.
     */
    public static final MemberType CONDITION_RESULT = new MemberType("CONDITION_RESULT", true, false, false, 10);
    
    /**
     * Result row header for the others total.
     */
    public static final MemberType CONDITION_OTHERS_RESULT = new MemberType("CONDITION_OTHERS_RESULT", true, false, false, 11);
    
    public static final MemberType VARIABLE_MEMBER = new MemberType("VARIABLE_MEMBER", false, false, false, 12);

	/**
	 * Holder for all instances
	 */
	private static Map<String, MemberType> instances;
	
	private final boolean node;
	
	private final boolean singleMember;

	private final boolean result;
	
	/**
	 * The sort order of this member type.
	 * {@link MemberType}s shall generally be ordered lowest to highest.
	 * <p>
	 * Member types with equal values are ordered by their position on the axis.
	 */
	private final int sortOrder;

	/**
	 * Constructor of the constant.
	 * 
	 * @param constant - The constant name
	 */
	private MemberType (String constant, boolean result, boolean node, boolean singleMember, int sortOrder) {
		// The argument order is result, node, singleMember, which differs from the field order.
		// All three are boolean, so swapping two of them would still compile.
		super(constant);
		
		this.node = node;
		this.result = result;
		this.sortOrder = sortOrder;
		this.singleMember = singleMember;
		
		// Created lazily because the constants above are built before the declaration of instances
		// is reached. A field initializer would replace the map after they registered.
		if (instances == null)
			instances = new TreeMap<String, MemberType>();
		
		instances.put(constant, this);
	}
	
	public boolean isNode() {
		return node;
	}

	public boolean isSingleMember() {
		return singleMember;
	}
	
	public boolean isResult() {
		return result;
	}
	
    /**
     * True for every type except hierarchy nodes, MEMBER and SERVER_BASED_FORMULA. So FORMULA, the
     * exits, literals, variables and all result types count as artificial.
     */
    public boolean isArtificial() {
        return !node && this != MEMBER && this != MemberType.SERVER_BASED_FORMULA;
    }

	/**
	 * Example: SINGLE_MEMBER_EXIT (1) sorts before MEMBER (3). FORMULA and SERVER_BASED_FORMULA
	 * share 4, and RESULT and VARIABLE_MEMBER share 12.
	 */
	public int getSortOrder() {
		return sortOrder;
	}
	
	/**
	 * Gets the constant by name
	 * 
	 * @param name - The constant name
	 * @return The required constant
	 */
	public static MemberType get(String name) {
		// MEMBER_EXITS is registered as "MEMBERS_EXIT", so that is the name it is found by.
		// Unknown names give null.
		return instances.get(name);
	}

	/**
	 * Returns an array over all the instances
	 * 
	 * @return The array containing all instances
	 */
	public static MemberType[] getAllConstants() {
		return instances.values().toArray(new MemberType[0]);
	}
}
