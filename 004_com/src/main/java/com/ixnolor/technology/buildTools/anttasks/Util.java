package com.ixnolor.technology.buildTools.anttasks;

import java.util.HashMap;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * ant task to set properties via various options
 * + setting a property with a given value
 * + setting a property with the value of an other property
 * + check if a property is set: check the value of a property and set messages correspondingly
 *    note that this includes setting a property in case the value of the property to be checked
 *    is not a variable itself
 *
 * if check is enabled there will be a build exception if the property to be checked is not set
 * otherwise a warning will be written to stdout
 *
 * with the messages specified one gets more explicit messages in case there are several properties to be checked
 */

public class Util extends Task
{
    protected String name;
    protected String value;
    protected String valueof;
    protected String defvalue;
    protected String message;
    protected String messageset;
    protected String messageunset;

    protected boolean check;

    private static HashMap properties = new HashMap();

    public void setDefault(String def)
    {
        defvalue = def;
    }

    public void setProperty(String name)
    {
        this.name = name;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public void setValueOf(String valueof)
    {
        this.valueof = valueof;
    }

    public void setCheck(boolean check)
    {
        this.check = check;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setMessageUnSet(String messageunset)
    {
        this.messageunset = messageunset;
    }

    public void setMessageSet(String messageset)
    {
        this.messageset = messageset;
    }


    /**
     * With neither value nor valueof this is a check only, and nothing is set. If both are given,
     * valueof wins.
     */
    public void execute() throws BuildException
    {
        String v, value = this.value;

        validateAttributes();

        if (value == null && valueof == null)
        {
            v = project.getProperty(name);
            if (v == null)
            {
                // messageunset takes precedence over message. Without check it is only printed.
                if (messageunset != null)
                {
                    if (check)
                    {
                        throw new BuildException(messageunset);
                    }
                    else
                    {
                        System.out.println(messageunset);
                    }
                }
                else if (message == null)
                {
                    // With no message for the unset case, a default text is used; it fails only with check.
                    if (check)
                    {
                        throw new BuildException("property " + name + " is not set");
                    }
                    else
                    {
                        System.out.println("property " + name + " is not set");
                    }
                }
                else
                {
                    if (check)
                    {
                        throw new BuildException(message + " is NOT set");
                    }
                    else
                    {
                        System.out.println(message + " is NOT set");
                    }
                }
            }
            else
            {
                if (messageset != null)
                {
                    System.out.println(messageset);
                }
                else if (message != null)
                {
                    System.out.println(message + " is set");
                }
            }
            return;
        }
        else if (valueof != null)
        {
            value = project.getProperty(valueof);
            // The default is used only when the referenced property is unset; with no default the
            // build fails.
            if (value == null)
            {
                if (defvalue == null)
                {
                    throw new BuildException("property " + valueof + "not set");
                }
                value = defvalue;
            }
        }
        project.setProperty(name, value);
    }

    /**
     * Setting (value/valueof) and checking (check or any message) are mutually exclusive, and one
     * of the two modes must be chosen.
     */
    protected void validateAttributes() throws BuildException
    {
        if (name == null)
        {
            throw new BuildException("property must be set");
        }
        if ((value != null || valueof != null) &&
            (check || message != null || messageset != null || messageunset != null))
        {
            throw new BuildException("only value setting or checking possible");
        }
        if (value == null && valueof == null && !check && message == null && messageset == null && messageunset == null)
        {
            throw new BuildException("value, valueof or a message must be set");
        }
    }
}
