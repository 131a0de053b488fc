/*
 * Abstract base for start conditions. It holds the creating factory, the form parameter map and
 * the last computed start time. getNextStartTime() calls the subclass's schedule() the first time
 * and reschedule() after that, and reset() clears the start so the next call schedules afresh.
 * getData() and parse() turn an instance into a structure, holding the factory class name, the
 * last start in milliseconds, the subclass data and the params, and back again. A static registry
 * maps factory display names to factories, and static helpers do the form checks and HTML
 * attribute building for subclasses.
 */
package com.sap.ip.buildTools.webapp.ws.op.schedules;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.webapp.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class StartCondition
{
    /**
     * getName() is the registry key. check() returns an error text or null for a form map, and the
     * two create methods build an instance from a form map or from stored data.
     */
    public interface Factory
    {
        String getName();
        String getHTML(Map params);
        String check(Map params);
        StartCondition create(Map params);
        StartCondition create(AbstractData.Value data)
            throws AbstractData.ParseException;
    }
    private Factory factory;
    private Map params;
    /**
     * Null until the first getNextStartTime() or after reset(). parse() can also restore it from
     * the "start" field.
     */
    private Calendar last;

    protected StartCondition(Factory factory)
    {
        this(factory, null);
    }
    protected StartCondition(Factory factory, Map params)
    {
        this.factory = factory;
        this.last = null;
        this.params = params;
    }
    protected abstract Calendar schedule();
    protected abstract Calendar reschedule(Calendar last);
    public String getType()
    {
        return factory.getName();
    }
    public Map getParameterMap()
    {
        return params;
    }
    public Calendar getStartTime()
    {
        return last;
    }
    /**
     * For a Daily condition at 09:30 first called at 10:00, the first call returns tomorrow 09:30
     * and each later call adds one more day to that same Calendar. The log line allows for a
     * reschedule() that returns null.
     */
    public Calendar getNextStartTime()
    {
        if(last==null)
        {
            last = schedule();
            Log.log("schedule "+getSchedule()+": "+last.getTime());
        }
        else
        {
            last = reschedule(last);
            Log.log("reschedule "+getSchedule()+": "+(last==null ? null : last.getTime()));
        }
        return last;
    }
    public void reset()
    {
        last = null;
        Log.log("resetting start time");
    }
    abstract public String getSchedule();

    private static final String CLASS = "class";
    private static final String DATA = "data";
    private static final String START = "start";
    private static final String PARAMS = "params";

    /**
     * CLASS stores the factory's Java class name, not its getName() value, because parse() loads
     * it with Class.forName and newInstance, so the factory needs a public no-argument
     * constructor. START is written only once a start time exists, and PARAMS only when a map is
     * held.
     */
    public final AbstractData.Value getData()
    {
        AbstractData.SimpleStructure s = new AbstractData.SimpleStructure();
        s.setField(CLASS, new AbstractData.StringValue(factory.getClass().getName()));
        if(last!=null)
        {
            s.setField(START, new AbstractData.IntegerValue(last.getTime().getTime()));
        }
        s.setField(DATA, getPrivateData());
        if(params!=null)
        {
            s.setField(PARAMS, DataMapper.getData(params));
        }
        return s;
    }
    protected abstract AbstractData.Value getPrivateData();
    /**
     * An unknown name gives a message with the name HTML-escaped instead of a form.
     */
    static final String getHTML(String name, Map params)
    {
        Factory f = getFactory(name);
        if(f==null)
        {
            return "Start condition of type "+escapeHTML(name)+" unknown!";
        }
        return f.getHTML(params);
    }
    /**
     * Reads the fields in order: class, then data, which is required, then start, then params.
     * Stored params are applied only when create() left the map null, as Daily and Weekly do. Any
     * exception inside the try block, including a ParseException from create(), becomes a new
     * ParseException that carries the original's text.
     */
    public static final StartCondition parse(AbstractData.Value v)
        throws AbstractData.ParseException
    {
        if(v.isStructure())
        {
            AbstractData.Structure s = (AbstractData.Structure)v;
            v = s.getField(CLASS);
            if(v!=null)
            {
                String cn = v.toString();
                try
                {
                    Class c = Class.forName(cn);
                    Factory f = (Factory)c.newInstance();
                    v = s.getField(DATA);
                    if(v==null)
                    {
                        throw new AbstractData.ParseException("data field excepted for start condition");
                    }
                    StartCondition sc = f.create(v);
                    v = s.getField(START);
                    if(v!=null)
                    {
                        sc.last = Calendar.getInstance();
                        sc.last.setTime(new Date(AbstractData.toLong(v)));
                    }
                    if(sc.getParameterMap()==null)
                    {
                        v = s.getField(PARAMS);
                        if(v!=null)
                        {
                            sc.params = DataMapper.parseMap(v);
                        }
                    }
                    return sc;
                }
                catch(Exception e)
                {
                    throw new AbstractData.ParseException("cannot instantiate start condition:"+e);
                }
            }
            throw new AbstractData.ParseException("class field excepted for start condition");
        }
        throw new AbstractData.ParseException("structure excepted for start condition");
    }

/*
* Public Factory Methods
*/
    public static HashMap factories = new HashMap();
    /**
     * This block runs after the factories map above is initialized, because static initializers
     * run in textual order. Moving it above the field declaration would make register() hit a null
     * map.
     */
    static
    {
        register(new Once.Factory());
        register(new Daily.Factory());
        register(new Weekly.Factory());
    }

    /**
     * A factory whose name is already registered replaces the earlier one.
     */
    public static void register(Factory f)
    {
        factories.put(f.getName(), f);
    }

    /**
     * The order follows HashMap iteration, not registration order.
     */
    public static String[] factoryNames()
    {
        String[] names = new String[factories.size()];
        Iterator it = factories.keySet().iterator();
        int index = 0;
        while(it.hasNext())
        {
            names[index++]=(String)it.next();
        }
        return names;
    }

    public static Factory getFactory(String name)
    {
        return (Factory)factories.get(name);
    }

    /**
     * Returns null when the value parses as an int. Otherwise it returns "parameter <name>
     * required" for a missing key, or the parse exception's message.
     */
    static String checkInt(String name, Map params)
    {
        String v = (String)params.get(name);
        if(v==null)
        {
            return "parameter "+name+" required";
        }
        try
        {
            Integer.parseInt(v);
        }
        catch(Exception e)
        {
            return e.getMessage();
        }
        return null;
    }

    /**
     * The lenient counterpart of checkInt(): a missing or non-numeric value yields 0 instead of an
     * error.
     */
    static int getInt(String name, Map params)
    {
        String v = (String)params.get(name);
        if(v==null)
        {
            return 0;
        }
        try
        {
            int hour = Integer.parseInt(v);
            return hour;
        }
        catch(Exception e)
        {
        }
        return 0;
    }

    static String param(String name, Map params)
    {
        return param(name, params, (String)null);
    }

    static String param(String name, Map params, int i)
    {
        return param(name, params, Integer.toString(i));
    }

    /**
     * Builds the name and value attribute text for an input element. A value from params wins over
     * def and is HTML-escaped. When both are null, only the name attribute is emitted.
     */
    static String param(String name, Map params, String def)
    {
        String v = (String)params.get(name);
        if(v==null)
        {
            v = def;
        }
        if(v==null)
        {
            return "name=\""+name+"\" ";
        }
        return "name=\""+name+"\" value=\""+escapeHTML(v)+"\" ";
    }

    /**
     * Replaces the five characters & < > " ' with entities, and a null string passes through as
     * null.
     */
    private static String escapeHTML(String s)
    {
        if(s==null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for(int i=0; i<s.length(); i++)
        {
            char c = s.charAt(i);
            switch(c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

/*
* Helper Methods
*/
    public static Calendar now()
    {
        // Each call returns a new Calendar in the default time zone and locale, so callers such as
        // schedule() can change or clone it freely.
        Calendar cur = Calendar.getInstance();
        Date d = new Date();
        cur.setTime(d);
        return cur;
    }
}
