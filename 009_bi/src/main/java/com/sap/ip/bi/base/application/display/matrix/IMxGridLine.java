package com.sap.ip.bi.base.application.display.matrix;

import com.sap.ip.bi.base.application.display.attributes.IAttributeIsFocused;
import com.sap.ip.bi.base.application.display.attributes.IAttributeIsSelected;
import com.sap.ip.bi.base.application.display.list.ILineElementBase;
import com.sap.ip.bi.base.constants.Constant;

/**
 * This represents a line in an Matrix Grid element.
 */
public interface IMxGridLine extends ILineElementBase, IAttributeIsSelected, IAttributeIsFocused {

  /**
   * If this value is set as line extend in the <code>setExtend</code> method
   * then the grid line will be processed as it always had the extend to fill the table.
   */
  public static final int DEFAULT_EXTEND = -1;


  /**
   * Constant type for line contexts. The constructor is protected, so subclasses can define
   * contexts beyond the four here.
   */
  class Context extends Constant {

    /**
     * A grid line is also a writable list line, so besides its context it carries an id, a name
     * and per-column texts.
     */
    public static final Context DEFAULT   = new Context("Default");
    public static final Context FILTER    = new Context("Filter");
    public static final Context SELECTABLE = new Context("Selectable");
    public static final Context HEADER = new Context("Header");

    protected Context(String constant) {
      super(constant);
    }
  }


  /**
   * Get the context of this grid line. Context should be important only on client side, for client processing in javascript. 
   */
  Context getContext();
  
  /**
   * Set the context of this grid line. Context should be important only on client side, for client processing in javascript.
   * @param context the new context
   */
  void setContext(Context context);
  
  /**
   * Retrieve the number of cells this grid line extends have. This can be either {@link #DEFAULT_EXTEND}, if the complete grid line expands to the
   * size of the whole table, or an non negative value which represents the number of cells which will be shown to represent this line. Extends with value
   * 0 will be shown visually as hidden.
   * @return the line count, either {@link #DEFAULT_EXTEND} if the grid line extends to fill the table, or the number of cells the line should use.
   */
  int getExtend();
  
  /**
   * Set the number of cells the grid line extends use to be displayed.
   * @param extend the cell extend for this grid line, which is either {@link #DEFAULT_EXTEND}, or an non negative value to indicate the number of
   *               cells shown.
   */
  void setExtend(int extend);
  
  /** Clears a list of string references to button, that indicate which button belongs
   *  to which cell.
   */
  void clearAccessibleReferences();
  
  /** Adds a string reference to a button, that indicates which button belongs to
   *  which cell.
   */
  void addAccessibleReference(String accessibleReference);
  
  /** Returns an accumulated string of references to buttons may be separated by " ".
   */
  String getAccessibleReferences();
}
