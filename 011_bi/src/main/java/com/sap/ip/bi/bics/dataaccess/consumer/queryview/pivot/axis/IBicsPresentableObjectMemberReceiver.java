package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;

import java.util.HashMap;
import java.util.Map;

/**
 * Callbacks through which a selection manager hands preselected members to the presentation that
 * owns the selectors, and reads back tuple selections.
 */
public interface IBicsPresentableObjectMemberReceiver {
    /**
     * Fixed set of keys for the tuple element presentation. The constructor is private, so the
     * constants below are the only instances, and they can be compared with ==.
     */
    public static final class Type {
        private final String typeConstant;
        // the acceptable singleton type keys.
        private static Map<String, Type> lookupMap = new HashMap<String, Type>();

        // In the new rows tuple element presentation, corresponds to an axis column header cell.
        public static final Type NEW_ROWS_TUPLE_ELEMENT = new Type("NewRowsTupleElement");

        // In the new columns tuple element presentation, corresponds to an axis row cell.
        public static final Type NEW_COLUMNS_TUPLE_ELEMENT = new Type("NewColumnsTupleElement");

        /**
         * Each constant registers itself under its string. Static fields initialize in the order
         * they are written, so lookupMap must stay declared above the constants, or put() fails
         * while the class initializes. The map is written only then.
         */
        private Type(String type) {
            typeConstant = type;
            lookupMap.put(type, this);
        }

        @Override
        public String toString() {
            return typeConstant;
        }

        /**
         * Returns the same string as toString(), for example "NewRowsTupleElement".
         */
        public String getName() {
            return typeConstant;
        }

        /**
         * Matches the exact, case-sensitive constant string. Any other key, including null,
         * returns null.
         */
        public static Type lookup(String key) {
            return lookupMap.get(key);
        }

    }

    /**
     * Set the PresentableObjectMember for a selector which was preselected to match the text of the InfoObjectName or
     * DataSource. The Receiver is responsible for setting the PresentableObjectMember on the selector.
     * 
     * @param xmlNodeTag
     *            the xml node context in which the member appears. This uniquely identifies the selector this member is
     *            intended for.
     * @param member
     *            the preselected member for the selector.
     */
    public void setPresentableObjectMember(String xmlNodeTag, IInfoObjectMember member);

    /**
     * Set an IInfoObjectMember on a tuple element selector. This is part of the new tuple selection presentation. The
     * Receiver is responsible for setting the PresentableObjectMember on the selector.
     * 
     * @param type
     *            the type of entity on which the selector should be set (
     *            {@link IBicsPresentableObjectMemberReceiver.Type})
     * @param tupleIndex
     *            the tuple (an entity on the axis) index on the axis that is the context.
     * @param tupleElementIndex
     *            the tuple element index in the tuple assigned to above index.
     * @param member
     *            the member to set.
     */
    public void setPresentableObjectMember(IBicsPresentableObjectMemberReceiver.Type type, int tupleIndex,
        int tupleElementIndex, IInfoObjectMember member);

    /**
     * Used by Selection Managers to retrieve the selection on a specific element in the new tuple element
     * presentation.
     * 
     * @param type
     *            the type of entity into which the selector should be set (
     *            {@link IBicsPresentableObjectMemberReceiver.Type})
     * @param tupleIndex
     *            the tuple (an entity on the axis) index on the axis that is the context.
     * @param tupleElementIndex
     *            the tuple element index in the tuple assigned to above index.
     * @return the selection presented for this context.
     */
    public ISelection getTupleSelection(IBicsPresentableObjectMemberReceiver.Type type, int tupleIndex,
        int tupleElementIndex);
}
