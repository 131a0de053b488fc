/*
 * Prints one column of the current row of a session-held JCO table. It must sit inside a
 * JCOTableIterateTag body, which stores the table's session name and selects each row before this
 * tag runs.
 */
package com.sap.ip.me.webconsole.taglib;

import com.sap.mw.jco.JCO;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

public class JCOTableIterateSubTag extends TagSupport{
	private String field;
	
    public int doEndTag()
    {
        HttpServletRequest req = (HttpServletRequest)this.pageContext.getRequest();
        // The enclosing iterate tag sets this under its TABLENAME key in doStartTag.
        String name = (String)this.pageContext.getAttribute("TABLENAME");
        JCO.Table resultTable = null;
        resultTable = (JCO.Table)req.getSession().getAttribute(name); 
        try{
            this.pageContext.getOut().print(resultTable.getString(field));
        }catch (IOException e){
            e.printStackTrace();
        }
        
        return EVAL_PAGE;
    }

    public void setField(String field)
    {
       this.field = field;
    }
}
