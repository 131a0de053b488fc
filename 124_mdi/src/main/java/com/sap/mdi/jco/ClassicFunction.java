/*
 * Wraps a classic function and presents its import, export and table parameter lists through one
 * anonymous class that serves as both record and table.
 */
package com.sap.mdi.jco;

import com.sap.mw.jco.JCO;

/**
 * A call of the classic RFC connector, with its parameter values.
 */
public class ClassicFunction
  implements JcoFunction
{
  private final JCO.Function function;

  ClassicFunction(JCO.Function function)
  { this.function=function; }

  public String getName()
  { return(function.getName()); }

  public JcoRecord getImportParameterList()
  { return(wrap(function.getImportParameterList())); }

  public JcoRecord getExportParameterList()
  { return(wrap(function.getExportParameterList())); }

  public JcoRecord getTableParameterList()
  { return(wrap(function.getTableParameterList())); }

  public Object getContent()
  { return(function); }

  /**
   * Null records stay null. Structures and tables reached through a record are wrapped the same
   * way, so nested access keeps working.
   */
  static JcoTable wrap(final JCO.Record record)
  {
    if(record==null) return(null);
    return(new JcoTable(){
      public boolean hasField(String name) { return(record.hasField(name)); }
      public String getString(String name) { return(record.getString(name)); }
      public int getInt(String name) { return(record.getInt(name)); }
      // JCO takes the value first and the field name second, so the arguments swap here.
      public void setValue(String name,Object value) { record.setValue(value,name); }
      public JcoRecord getStructure(String name) { return(wrap(record.getStructure(name))); }
      public JcoTable getTable(String name) { return(wrap(record.getTable(name))); }
      // The row methods cast to JCO.Table, so they work only on records that are tables; on a
      // plain structure the cast throws ClassCastException.
      public int getNumRows() { return(((JCO.Table)record).getNumRows()); }
      public void setRow(int row) { ((JCO.Table)record).setRow(row); }
      public void appendRow() { ((JCO.Table)record).appendRow(); }
      public void deleteAllRows() { ((JCO.Table)record).deleteAllRows(); }
    });
  }
}
