/*
 * Supplies function templates from a destination's metadata repository. The constructor reads the
 * JCo repository and the partner release number once. getFunctionTemplate builds templates by hand
 * from TypeDefinitions for five function names, and three of them take parameter lists chosen by
 * that release number. Any other name goes to the JCo repository.
 */
package com.sap.mdi.jco7;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoRepository;
import com.sap.mdi.jco.JcoFunctionTemplate;
import com.sap.mdi.jco.JcoRepository;

public class Repository
  implements JcoRepository
{
  private JCoRepository repository=null;
  /**
   * Partner release number from the destination's attributes, passed to TypeDefinitions to pick
   * parameter layouts and checked for the language-conversion case.
   */
  private int version=0;

  /**
   * Factory method
   */

  public static Repository make(String name,JCoDestination dest)
  {
    if(dest==null) return(null);
    return(new Repository(name,dest));
  }

  /**
   * Private implementation constructor
   */

  private Repository(String name,JCoDestination dest)
  {
    try{
      this.repository=dest.getRepository();
      this.version=dest.getAttributes().getPartnerReleaseNumber();
    }
    catch(JCoException ex){
      throw(Factory.makeException(ex));
    }
  }

  /**
   * Get named metadata template
   */

  public JcoFunctionTemplate getFunctionTemplate(String name)
  {
    JCoFunctionTemplate ft;

    try{
      // Names match case-insensitively, but the template always gets the upper-case name, so
      // "dd_get_uclen" yields a template named DD_GET_UCLEN.
      if("DD_GET_UCLEN".equalsIgnoreCase(name))
      { return(FunctionTemplate.
         make(JCo.createFunctionTemplate("DD_GET_UCLEN",
           null,TypeDefinitions.getUclenExport(),null,null,null)));
      }

      if("DD_LANGU_TO_ISOLA".equalsIgnoreCase(name))
      { // no template for partner release 610
        // Returns null here instead of falling through to the repository lookup below.
        if(version==610) return(null);
        return(FunctionTemplate.
         make(JCo.createFunctionTemplate("DD_LANGU_TO_ISOLA",
           null,null,null,TypeDefinitions.getLanguToIsolaExport(),null)));
      }

      {
        // For the domain and field-info calls the array holds the export list, the table list and
        // the exceptions at indexes 0 to 2. For the function search it holds only tables at 0 and
        // exceptions at 1. These fill the export, table and exception slots of
        // createFunctionTemplate, and changing parameters stay null.
        Object[] params;

        if("DD_DOMA_GET".equalsIgnoreCase(name))
        { params=TypeDefinitions.getDomaGetExport(version);

          return(FunctionTemplate.
           make(JCo.createFunctionTemplate("DD_DOMA_GET",
            TypeDefinitions.getDomaGetImport(),
            (JCoListMetaData)params[0],null,(JCoListMetaData)params[1],
             (AbapException[])params[2])));
        }

        if("DDIF_FIELDINFO_GET".equalsIgnoreCase(name))
        { params=TypeDefinitions.getFieldinfoGetExport(version);

          return(FunctionTemplate.
           make(JCo.createFunctionTemplate("DDIF_FIELDINFO_GET",
            TypeDefinitions.getFieldinfoGetImport(),
            (JCoListMetaData)params[0],null,(JCoListMetaData)params[1],
             (AbapException[])params[2])));
        }

        if("RFC_FUNCTION_SEARCH_WITHGROUP".equalsIgnoreCase(name))
        { params=TypeDefinitions.getFunctionSearchWithGroupExport(version);

          return(FunctionTemplate.
           make(JCo.createFunctionTemplate("RFC_FUNCTION_SEARCH_WITHGROUP",
            TypeDefinitions.getFunctionSearchWithGroupImport(),
            null,null,(JCoListMetaData)params[0],
             (AbapException[])params[1])));
        }
      }

      // Reached only for names not matched above, and whatever the repository returns, including
      // null, is handed to FunctionTemplate.make.
      ft=repository.getFunctionTemplate(name);
      return(FunctionTemplate.make(ft));
    }
    catch(JCoException ex){
      throw(Factory.makeException(ex));
    }
  }

  /**
   * Get embedded object's content
   */

  public Object getContent()
  { return(repository); }
}
