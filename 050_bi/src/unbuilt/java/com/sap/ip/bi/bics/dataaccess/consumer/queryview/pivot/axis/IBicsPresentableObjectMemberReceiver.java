package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;

import java.util.HashMap;
import java.util.Map;

/**
 * This interface allows to pass a presentable member object along with an old
 * member specification.
 *
 */
public interface IBicsPresentableObjectMemberReceiver {
  /**
   * Type-safe constant class. Each instance registers itself in s_lookup, so lookup finds it by
   * its constant string.
   */
  public final class Type {
    private final String m_constant;
    /**
     * This field must stay above the constants below. Static initializers run in textual order,
     * and the constructor writes into this map, so moving it lower would fail class
     * initialization.
     */
    private static Map<String, Type> s_lookup = new HashMap<String, Type>();

    private Type(String constant) {
      m_constant = constant;
      // If two constants used the same string, the later one would replace the earlier one in the
      // lookup.
      s_lookup.put(constant, this);
    }

    public String toString() {
      return m_constant;
    }

    public String getName() {
      return m_constant;
    }

    public static Type lookup(String constant) {
      // Returns null for a string that no constant was created with.
      return s_lookup.get(constant);
    }

    public static final Type NEW_ROWS_TUPLE_ELEMENT = 
      new Type("NewRowsTupleElement");
    public static final Type NEW_COLUMNS_TUPLE_ELEMENT = 
      new Type("NewColumnsTupleElement");
  }

  /**
   * Passes to receiving implementor the given presentable object member.
   *
   * @param selectionId A selection id which identifies the old member
   *        specification.
   * @param presentableObjectMember The object member corresponding to the
   *        old member specification.
   *
   * @see ISelection#getSelectionId().
   */
  public void setPresentableObjectMember(String selectionId,
                                         IInfoObjectMember presentableObjectMember);

  /**
   * Sets the presentable object member for the given member position.
   *
   * @param type Type of the member.
   * @param axis Axis for the member position.
   * @param tupleIdx Tuple index of the member.
   * @param presentableObjectMember presentableObjectMember to be
   * set for the particular member.
   */
  public void setPresentableObjectMember(Type type, int axis, int tupleIdx, IInfoObjectMember presentableObjectMember);

  /**
   * Queries the selection of a tuple element.
   * Returns the selection object which corresponds to the member in
   * the given tuple element
   * with the given position, that is the given row or column.
   *
   * @param type Defines the platform type of the cell which has been clicked.
   * @param tupleIdx Defines the tuple index.
   * @param position Defines the position.
   * @return Selection specifying the cell.
   */
  public ISelection getTupleSelection(Type type, int tupleIdx, int position);
}
