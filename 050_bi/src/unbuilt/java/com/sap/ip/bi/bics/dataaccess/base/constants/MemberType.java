package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * This class defines the member type, which specifies
 * the kind of a member.
 */
public final class MemberType extends Constant {

    /**
     * A real member.
     */
    public static final MemberType MEMBER = new MemberType("MEMBER", false, false, true, 3);
    /**
     * A single exit member.
     */
    public static final MemberType SINGLE_MEMBER_EXIT = 
        new MemberType("SINGLE_MEMBER_EXIT", false, false, true, 1);
    /**
     * An exit member.
     */
    public static final MemberType MEMBER_EXITS =
        new MemberType("MEMBERS_EXIT", false, false, false, 2);

    /**
     * A literal member.
     */
    public static final MemberType LITERAL_MEMBER =
        new MemberType("LITERAL_MEMBER", false, false, false, 5);
    /**
     * A formula member.
     */
    public static final MemberType FORMULA =
        new MemberType("FORMULA", false, false, true, 4); 
    /**
     * A server based formula member.
     */
    public static final MemberType SERVER_BASED_FORMULA =
        new MemberType("SERVER_BASED_FORMULA", false, false, true, 4);

    /**
     * A hierarchy node.
     */
    public static final MemberType HIERARCHY_NODE =
        new MemberType("HIERARCHY_NODE", false, true, false, 6);

    /**
     * A result member.
     */
    public static final MemberType RESULT = 
        new MemberType("RESULT", true, false, false, 12);
    /**
     * A regular condition result.
     */
    public static final MemberType CONDITION_RESULT = 
        new MemberType("CONDITION_RESULT", true, false, false, 10);
    /**
     * A result over the others values
     */
    public static final MemberType CONDITION_OTHERS_RESULT = 
        new MemberType("CONDITION_OTHERS_RESULT", true, false, false, 11);

    /**
     * Left without an initializer on purpose. The constants above are built before this field is
     * reached, and an initializer here would replace the map they had just filled. The constructor
     * therefore creates the map lazily.
     */
    private static Map<String, MemberType> instances;

    private final boolean node;
    private final boolean singleMember;
    private final boolean result;
    private final int sortOrder;

    /**
     * The flags come in the order result, node, singleMember, which is not the order of the
     * fields. Check each constant against this order.
     */
    private MemberType(String constant, boolean result, boolean node, boolean singleMember, int sortOrder) {
        super(constant);

        this.node = node;
        this.result = result;
        this.sortOrder = sortOrder;
        this.singleMember = singleMember;

        if (instances == null) {
            instances = new TreeMap<String, MemberType>();
        }
        // The map is keyed by the string given, not the field name, so MEMBER_EXITS is stored as
        // "MEMBERS_EXIT". A second constant with the same string would replace the first.
        instances.put(constant, this);
    }

    /**
     * Indicates if this member type is a node.
     * (Artificial members such as SINGLE_MEMBER_EXIT or MEMBERS_EXIT are not.)
     */
    public boolean isNode() {
        return node;
    }
    /**
     * Is this node a single member or not.
     */
    public boolean isSingleMember() {
        return singleMember;
    }

    /**
     * Checks if this is a result member.
     */
    public boolean isResult() {
        return result;
    }

    /**
     * Checks if this object is an artificial node, i.e. 
     * a node that is not a real member.
     */
    public boolean isArtificial() {
        // FORMULA counts as artificial but SERVER_BASED_FORMULA does not, even though both have
        // sort order 4. HIERARCHY_NODE is the only type excluded by the node flag.
        return !node && this != MEMBER && this != SERVER_BASED_FORMULA;
    }

    /**
     * Returns the sort position of the type.
     * */
    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Takes the registered string, for example "MEMBERS_EXIT". Returns null for an unknown name.
     */
    public static MemberType get(String name) {
        return instances.get(name);
    }

    public static MemberType[] getAllConstants() {
        // The array is in alphabetical order of the names, not in getSortOrder order.
        return instances.values().toArray(new MemberType[0]);
    }
}
