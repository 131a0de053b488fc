/*
 * Adapts a version-3 JCoFunctionTemplate to JcoFunctionTemplate: make maps null to null, and
 * getFunction creates each call through Function.make. metaData maps the list codes onto the
 * template's parameter lists, which getParameterNames and getParameterKind read. getExceptionKeys
 * flattens the template's AbapException list into its keys.
 */
package com.sap.mdi.jco7;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.mdi.jco.JcoFunction;
import com.sap.mdi.jco.JcoFunctionTemplate;

public class FunctionTemplate
  implements JcoFunctionTemplate
{
  private JCoFunctionTemplate template=null;

  /**
   * Factory method
   */

  public static FunctionTemplate make(JCoFunctionTemplate template)
  {
    if(template==null) return(null);
    return(new FunctionTemplate(template));
  }

  private FunctionTemplate(JCoFunctionTemplate template)
  { this.template=template; }

  public String getName()
  { return(template.getName()); }

  public JcoFunction getFunction()
  { return(Function.make(template.getFunction())); }

  public String[] getParameterNames(int list)
  {
    JCoListMetaData m=metaData(list);
    // A missing list gives a zero-length array; for three parameters the loop fills indexes 0 to 2
    // in metadata order.
    String[] names=new String[m==null?0:m.getFieldCount()];
    for(int i=0;i<names.length;i++) names[i]=m.getName(i);
    return(names);
  }

  public int getParameterKind(int list,String name)
  {
    JCoListMetaData m=metaData(list);
    // Only TYPE_TABLE and TYPE_STRUCTURE are told apart; character, numeric and every other type
    // fall to SCALAR.
    int type=m.getType(m.indexOf(name));
    if(type==JCoMetaData.TYPE_TABLE) return(TABLE);
    if(type==JCoMetaData.TYPE_STRUCTURE) return(STRUCTURE);
    return(SCALAR);
  }

  private JCoListMetaData metaData(int list)
  {
    switch(list){
      case IMPORT: return(template.getImportParameterList());
      case EXPORT: return(template.getExportParameterList());
      case CHANGING: return(template.getChangingParameterList());
      // Codes outside 0 to 2, TABLES among them, read the table list.
      default: return(template.getTableParameterList());
    }
  }

  public String[] getExceptionKeys()
  {
    AbapException[] excs=template.getExceptionList();
    String[] keys=new String[excs.length];
    for(int i=0;i<keys.length;i++) keys[i]=excs[i].getKey();
    return(keys);
  }

  /**
   * Get embedded object's content
   */

  public Object getContent()
  { return(template); }
}
