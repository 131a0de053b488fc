package com.sap.ip.me.webconsole.taglib;

import com.sap.mw.jco.JCO;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class JCOTableIterateTag extends BodyTagSupport{
	private String name;    //session attribute name of the table
    private String id;
    private JCO.Table resultTable;
    private int position = 0;
    public final static String TABLENAME="TABLENAME";
    
    public int doStartTag() throws JspException {          
        HttpServletRequest req = (HttpServletRequest)this.pageContext.getRequest();
        if(req.getSession().getAttribute(name)!=null){
            resultTable = (JCO.Table)req.getSession().getAttribute(name); //getting table by name
            
            int tableLength = resultTable.getNumRows();
            // position starts at the first row on each doStartTag call and doAfterBody moves to the
            // next row; with 3 rows the body shows rows 0, 1 and 2. An empty table skips at once.
            position = 0;
            if (tableLength <= position) return SKIP_BODY;

            resultTable.setRow(position);
            ++position;
            this.pageContext.setAttribute(TABLENAME,name);
            return EVAL_BODY_TAG;
        }else{
            return SKIP_BODY;
        }
       
    }
    
    public int doAfterBody() throws JspException {
        // the row just written into the buffered body is handed on to the page
        try {
            bodyContent.writeOut(getPreviousOut());
            bodyContent.clearBody();
        } catch (IOException e) {
            throw new JspException(e.getMessage());
        }
        if (resultTable.getNumRows() <= position) return SKIP_BODY;
        resultTable.setRow(position);
        ++position;
        return EVAL_BODY_TAG;
    }
    
    public void setId(String id)
    {
       this.id = id;
    }
    
    public void setName(String name)
    {
       this.name = name;
    }
}
