/*
 * Edit page for the "setupcons" configuration parameter, the preloaded consolidation overviews,
 * using EditParam's line format and storage. A line is either "period:" followed by a positive
 * integer or a spec parsed by CList whose params must be complete. A successful save triggers
 * ProjectDB.updateConsSchedule.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.cons.CList;
import com.sap.ip.buildTools.webapp.cons.ProjectDB;

public class EditCons extends EditParam
{
    public EditCons (OperationContext ctx)
    {  super(ctx);
    }

    protected String getParameterName()
    {  return "setupcons";
    }

    protected String getName()
    {  return "Preloaded Consolidation Overviews";
    }

    /**
     * Example: "period:15" passes, "period:0" fails as not positive, and "period:x" fails as not a
     * number.
     */
    protected String checkDataLine (String line)
    {  if (line.startsWith("period:"))
       {  try
          {  if (Integer.parseInt(line.substring(7))>0) return null;

             return "period must be a positive number in: "+line;
          }
          catch (NumberFormatException nfe)
          {  return "period must be followed by a number in: "+line;
          }
       }

       CList c = new CList(null,line);

       if (!c.getParams().complete())
       {  return "release name missing for: "+line;
       }

       return null;
    }

    protected String setData(String name, String data)
    {  String s=super.setData(name,data);
       // The schedule is refreshed only when the save succeeded, which is signalled by a null
       // message.
       if (s==null) ProjectDB.updateConsSchedule();
       return s;
    }
}
