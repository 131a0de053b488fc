/*
 * Edit page for the "setupprojects" parameter, the preloaded project/layer overviews, in
 * EditParam's line format. Each non-list line is parsed by CList and rejected when its params are
 * not complete.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.cons.CList;

public class EditProjects extends EditParam
{
    public EditProjects (OperationContext ctx)
    {  super(ctx);
    }

    protected String getParameterName()
    {  return "setupprojects";
    }

    protected String getName()
    {  return "Preloaded Project/Layer Overviews";
    }

    protected String checkDataLine (String line)
    {  CList c = new CList(null,line);

       if (!c.getParams().complete())
       {  return "release name missing for: "+line;
       }

       return null;
    }
}
