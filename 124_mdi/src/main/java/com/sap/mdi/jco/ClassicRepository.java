/*
 * Adapts a classic-connector IRepository to JcoRepository. getFunctionTemplate looks a template up
 * and, when the repository has it, wraps it in an anonymous JcoFunctionTemplate. That adapter
 * reads parameter lists from the template's metadata and turns each new call into a
 * ClassicFunction. Both getContent methods hand back the wrapped connector objects.
 */
package com.sap.mdi.jco;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

/**
 * Repository of the classic RFC connector, with the templates it hands out.
 */
public class ClassicRepository
  implements JcoRepository
{
  private final IRepository repository;

  ClassicRepository(IRepository repository)
  { this.repository=repository; }

  public JcoFunctionTemplate getFunctionTemplate(String name)
  {
    final IFunctionTemplate ft=repository.getFunctionTemplate(name);
    // A null template passes straight through as null; nothing is wrapped.
    if(ft==null) return(null);
    return(new JcoFunctionTemplate(){
      public String getName() { return(ft.getName()); }
      public JcoFunction getFunction() { return(new ClassicFunction(ft.getFunction())); }
      public String[] getParameterNames(int list)
      {
        JCO.MetaData m=metaData(list);
        // A list the template lacks yields a zero-length array, not null.
        String[] names=new String[m==null?0:m.getFieldCount()];
        for(int i=0;i<names.length;i++) names[i]=m.getName(i);
        return(names);
      }
      public int getParameterKind(int list,String name)
      {
        JCO.MetaData m=metaData(list);
        int type=m.getType(m.indexOf(name));
        if(type==JCO.TYPE_TABLE) return(TABLE);
        if(type==JCO.TYPE_STRUCTURE) return(STRUCTURE);
        return(SCALAR);
      }
      private JCO.MetaData metaData(int list)
      {
        switch(list){
          case IMPORT: return(ft.getImportParameterList());
          case EXPORT: return(ft.getExportParameterList());
          case CHANGING: return(ft.getChangingParameterList());
          // Any list code other than IMPORT, EXPORT or CHANGING, TABLES included, reads the table
          // list.
          default: return(ft.getTableParameterList());
        }
      }
      public String[] getExceptionKeys() { return(ft.getExceptionKeys()); }
      public Object getContent() { return(ft); }
    });
  }

  public Object getContent()
  { return(repository); }
}
