/*
 * Base for pages that edit one configuration parameter, a list stored in Config under
 * getParameterName(), as text with one entry per line. getData turns the stored list into text via
 * getLine. checkData validates edited text, and setData parses it with getValue and stores the new
 * list. Both skip blank lines and lines starting with #. An entry is a string or a list of strings
 * written as [a,b]. Subclasses supply the parameter name and can add line checks through
 * checkDataLine, and the name arguments are ignored here.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.EditText;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.WorkspaceOverview;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public abstract class EditParam extends EditText
{
    protected void header(PrintWriter out, String prefix)
    {
        super.header(out,prefix);
        WorkspaceOverview.select(out,null,getHelp());
    }

    public EditParam (OperationContext ctx)
    {  super(ctx);
    }

    protected abstract String getParameterName();

    /**
     * A parameter that is not set yields empty text; every element is followed by a newline.
     */
    protected String getData(String name)
    {  List l = (List)Config.getParameter(getParameterName());
       if (l==null) return "";

       StringBuffer sb = new StringBuffer();

       Iterator i = l.iterator();

       while (i.hasNext())
       {  sb.append(getLine(i.next()));
          sb.append('\n');
       }

       return sb.toString();
    }

    /**
     * Replaces the whole parameter, so empty text stores an empty list. On a read error the
     * exception text is returned and Config is left unchanged, because setParameter runs only
     * after the loop.
     */
    protected String setData (String name, String data)
    {
        List p = new ArrayList();
        StringReader sr = new StringReader(data);
        BufferedReader r = new BufferedReader(sr);

        try
        {
            String s;
            while ((s=r.readLine())!=null)
            {
                s=s.trim();
                if (isEmpty(s)||s.startsWith("#")) continue;
                p.add(getValue(s));
            }
        }
        catch (Exception e)
        {
            Log.log(e);
            return e.toString();
        }

        Config.setParameter(getParameterName(),p);
        return null;
    }

    /**
     * Example: a list of a and b gives "[a,b]". An empty list gives "[]" because sep is still '['
     * and is appended before the closing ']'.
     */
    protected String getLine (Object elem)
    {
        StringBuffer sb = new StringBuffer();

        if (elem instanceof List)
        {
            char sep='[';
            Iterator j=((List)elem).iterator();

            while (j.hasNext())
            {
                sb.append(sep);
                sep=',';
                sb.append(j.next());
            }
            if (sep=='[') sb.append(sep);
            sb.append(']');
        }
        else
        {
            sb.append(elem);
        }
        return sb.toString();
    }

    /**
     * Example: "[a,b]" is split after the '[' on ',' and ']' into a and b, and "[]" gives an empty
     * list, so getLine output parses back to the same list. Spaces around commas stay in the
     * elements, so "[a, b]" gives " b".
     */
    protected Object getValue(String value)
    {
        if (value.startsWith("["))
        {
            List l = new ArrayList();
            StringTokenizer t = new StringTokenizer(value.substring(1),",]");
            while (t.hasMoreTokens())
            {
                l.add(t.nextToken());
            }

            return l;
        }

        return value;
    }

    protected String checkDataLine (String line)
    {  return null;
    }

    /**
     * Returns the first error message, or null if every line passes. A list line only has to end
     * in ']', and every other line goes to checkDataLine.
     */
    protected String checkData (String data)
    {  StringReader sr = new StringReader(data);
       BufferedReader r = new BufferedReader(sr);

       try
       {  String s;
          while ((s=r.readLine())!=null)
          {  s=s.trim();
             if (isEmpty(s)||s.startsWith("#")) continue;
             if (s.startsWith("["))
             {
                 String value="";

                 // delimiters are returned as tokens so a closing ']' can be seen last
                 StringTokenizer t = new StringTokenizer(s.substring(1),",]",true);
                 while (t.hasMoreTokens())
                 {
                     value=t.nextToken();
                 }

                 // Example: "[a,b" ends with token "b" and is rejected, "[a]" and "[]" end with
                 // "]" and pass, and "[a]x" ends with "x" and is rejected.
                 if (!value.trim().equals("]"))
                 {
                     return "end of explicit project list missing (])";
                 }
             }
             else if ((s=checkDataLine(s))!=null) return s;
          }
       }
       catch (Exception e)
       {  Log.log(e);
          return e.toString();
       }

       return null;
    }

    protected String deleteData (String name)
    {  return null;
    }

    protected boolean existsData(String name)
    {  return true;
    }

    protected boolean allowName()
    {  return false;
    }

    protected String getType()
    {  return getName();
    }

    protected String getTextAttr()
    {  return "rows=\"10\" cols=\"150\"";
    }

    protected String followUp (String name)
    {  return operationRef("overview");
    }

}
