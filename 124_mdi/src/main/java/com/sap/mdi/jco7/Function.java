/*
 * Adapts a version-3 JCoFunction to JcoFunction: make turns null into null, and the list getters
 * pass each connector list through wrap. wrap builds a JcoTable view that forwards to the record
 * and wraps nested structures and tables the same way. A list the function lacks arrives as null
 * and stays null.
 */
package com.sap.mdi.jco7;

import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoTable;
import com.sap.mdi.jco.JcoFunction;
import com.sap.mdi.jco.JcoRecord;
import com.sap.mdi.jco.JcoTable;

public class Function
  implements JcoFunction
{
  private JCoFunction function=null;

  /**
   * Factory method
   */

  public static Function make(JCoFunction function)
  {
    if(function==null) return(null);
    return(new Function(function));
  }

  private Function(JCoFunction function)
  { this.function=function; }

  public String getName()
  { return(function.getName()); }

  public JcoRecord getImportParameterList()
  { return(wrap(function.getImportParameterList())); }

  public JcoRecord getExportParameterList()
  { return(wrap(function.getExportParameterList())); }

  public JcoRecord getTableParameterList()
  { return(wrap(function.getTableParameterList())); }

  /**
   * Get embedded object's content
   */

  public Object getContent()
  { return(function); }

  /**
   * Every record gets a JcoTable view, even a structure or a parameter list. The four row methods
   * cast to JCoTable, so they may only be called on views that came from getTable.
   */
  static JcoTable wrap(final JCoRecord record)
  {
    if(record==null) return(null);
    return(new JcoTable(){
      // Asks the record's metadata, so the check reads no field value.
      public boolean hasField(String name) { return(record.getMetaData().hasField(name)); }
      public String getString(String name) { return(record.getString(name)); }
      public int getInt(String name) { return(record.getInt(name)); }
      public void setValue(String name,Object value) { record.setValue(name,value); }
      public JcoRecord getStructure(String name) { return(wrap(record.getStructure(name))); }
      public JcoTable getTable(String name) { return(wrap(record.getTable(name))); }
      public int getNumRows() { return(((JCoTable)record).getNumRows()); }
      public void setRow(int row) { ((JCoTable)record).setRow(row); }
      public void appendRow() { ((JCoTable)record).appendRow(); }
      public void deleteAllRows() { ((JCoTable)record).deleteAllRows(); }
    });
  }
}
