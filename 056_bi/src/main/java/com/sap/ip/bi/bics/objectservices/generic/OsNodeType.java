package com.sap.ip.bi.bics.objectservices.generic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * ObjectService node type.
 */
public class OsNodeType {
    /**
     * The name of the receiver.
     */
    private final String m_constant;
    /**
     * The direct parents; null means the type has no parents. isTypeOf walks these recursively.
     */
    private final OsNodeType[] m_parentTypes;
    /**
     * Registry shared by this class and all subclasses. It must be declared before UNKNOWN,
     * because static initializers run in textual order and the constructor writes into this map.
     */
    private static final Map<String, OsNodeType> s_collection = new HashMap<String, OsNodeType>();

    //
    // Predefined types
    //

    /**
     * Unknown type
     */
    public static final OsNodeType UNKNOWN = new OsNodeType("Unknown");

    /**
     * Constructor without parent types.
     * 
     * @param constant The name or constant of the type
     */
    OsNodeType(final String constant) {
        // The cast passes a null array rather than an array holding one null element, so the type
        // has no parents.
        this(constant, (OsNodeType[])null);
    }

    /**
     * Constructor.
     * 
     * @param constant The name or constant of the type
     * @param parentTypes The parent node types
     */
    OsNodeType(final String constant, OsNodeType... parentTypes) {
        m_constant = constant;
        m_parentTypes = parentTypes;
        // Constants must be unique across every subclass; a second type with the same constant
        // throws IllegalArgumentException.
        if (s_collection.containsKey(m_constant)) {
            OsNodeType type = s_collection.get(m_constant);
            throw new IllegalArgumentException("Constant already exists: " + m_constant + " assigned to " + type.getName());
        }
        s_collection.put(m_constant, this);
    }

    /**
     * Answers a string representing the receiver.<br>
     * The answered string consists of the <code>name</code> of the receiver.
     * 
     * @return a <code>String</code> representation of the receiver
     */
    public String toString() {
        return m_constant;
    }

    /**
     * Answers the name of this state.
     * 
     * @return the type name
     */
    public String getName() {
        return m_constant;
    }

    /**
     * Get a node type by its associated value in the map.
     * 
     * @param name
     *            id
     * @return node type
     */
    public static final OsNodeType get(final String name) {
        // An unregistered or null name yields UNKNOWN, never null.
        OsNodeType objType = s_collection.get(name);

        if (objType == null) {
            objType = UNKNOWN;
        }
        return objType;
    }

    /**
     * Checks if this {@code OsNodeType} conforms to {@code type}. In other words: Checks if {@code type} is in the list of parent types of
     * this {@code OsNodeType}.
     * 
     * @param type
     *            The {@code OsNodeType} to check against.
     * @return {@code true} iff {@code type} is an ancestor of this {@code OsNodeType} or equal to it.
     */
    public boolean isTypeOf(final OsNodeType type) {
        // Depth-first search through the parent types that stops at the first match. A type always
        // conforms to itself.
        if (type == this) {
            return true;
        } else if (m_parentTypes != null) {
            boolean ret = false;
            for (final OsNodeType parentType : m_parentTypes) {
                ret = parentType.isTypeOf(type);
                if (ret) {
                    break;
                }
            }

            return ret;
        } else {
            return false;
        }
    }

    /**
     * Compares first array of OS node types with second one.
     * 
     * @param first
     * @param second
     * @return true if both arrays are equal
     */
    public static final boolean equalNodeTypeArrays(final OsNodeType[] first, final OsNodeType[] second) {
        // Compares element by element by identity and is order-sensitive, so {A, B} and {B, A} are
        // not equal. Two null arrays are equal.
        if (first == null && second == null) {
            return true;
        } else if (first == null || second == null) {
            return false;
        }
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; ++i) {
            if (first[i] != second[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check for OS node type existence in array of node types.
     * 
     * @param typeArray
     * @param type
     * @return true if the type exists in the array
     */
    public static final boolean isInArray(final OsNodeType[] typeArray, final OsNodeType type) {
        // Also matches when type descends from an element. A null type yields false; a null array
        // with a non-null type throws NullPointerException.
        if (type != null) {
            for (OsNodeType element : typeArray) {
                if (type.isTypeOf(element)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Convert an array of OS node type to an array of OS node type leaf.
     * 
     * @param nodeTypes
     * @return array of OS node type leafs
     */
    public static final OsNodeTypeLeaf[] getLeafTypesArray(final OsNodeType[] nodeTypes) {
        // Each element must be an OsNodeTypeLeaf, otherwise the cast throws ClassCastException.
        OsNodeTypeLeaf[] leafTypes = new OsNodeTypeLeaf[nodeTypes.length];
        for (int i = 0; i < nodeTypes.length; ++i) {
            leafTypes[i] = (OsNodeTypeLeaf)nodeTypes[i];
        }
        return leafTypes;
    }

    /**
     * 
     * @param parentType
     * @return array of OS node types
     */
    public static final OsNodeType[] getNodeTypesByParent(final OsNodeType parentType) {
        ArrayList<OsNodeType> nodeTypeList = new ArrayList<OsNodeType>();
        // Collects direct and indirect descendants, but not parentType itself. The order follows
        // the HashMap and is unspecified.
        Iterator<OsNodeType> iter = s_collection.values().iterator();
        while (iter.hasNext()) {
            OsNodeType nodeType = iter.next();
            if (nodeType.isTypeOf(parentType) && (nodeType != parentType)) {
                nodeTypeList.add(nodeType);
            }
        }
        return nodeTypeList.toArray(new OsNodeType[0]);
    }
}
