/*
 * Weekly start condition that fires once a week on a given weekday at a fixed hour, minute and
 * second. The weekday is held as a Calendar day constant, and two static maps translate between it
 * and the English day name used in the form's select box. The nested Factory renders and validates
 * the form, then builds an instance from the map or from stored data. schedule() finds this week's
 * or next week's occurrence, and reschedule() adds one week to the previous start.
 * getPrivateData() and create(AbstractData.Value) share the same field keys, so an instance
 * round-trips through StartCondition.getData()/parse().
 */
package com.sap.ip.buildTools.webapp.ws.op.schedules;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.webapp.Log;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Weekly extends StartCondition
{
    /**
     * These keys serve as form input names, parameter map keys and stored structure field names.
     */
    private static final String WEEKDAY = "weekday";
    private static final String HOUR = "hour";
    private static final String MIN = "min";
    private static final String SEC = "sec";

    public static class Factory implements StartCondition.Factory
    {
        public String getName()
        {
            return "Weekly";
        }
        /**
         * Emits one option per day with no value attribute, so the browser submits the option
         * text, which is the day name. check() and create() look that name up in codes.
         */
        private void selectDay(StringBuffer sb, int code, int cur)
        {
            String value = getDay(code);
            sb.append("    <option "+((cur==code)?"selected":"")+">"+value);
        }
        public String getHTML(Map params)
        {
            StringBuffer sb = new StringBuffer();
            Calendar cur = now();
            sb.append("<table cellspacing=\"0\" cellpadding=\"3\">");
            sb.append("<tr>");
            sb.append(" <td>");
            sb.append("Day of Week");
            sb.append(" </td>");
            sb.append(" <td>");

            // Today is preselected unless params already holds one of the day names registered
            // below.
            int day = cur.get(Calendar.DAY_OF_WEEK);
            Object o = params.get(WEEKDAY);
            if(o!=null)
            {
                String old = o.toString();
                if(codes.containsKey(old))
                {
                    day = getCode(old);
                }
            }
            sb.append("  <select name=\""+WEEKDAY+"\" size=\"1\">");
            // Monday is listed first, and the option whose Calendar code equals day is marked
            // selected.
            selectDay(sb, Calendar.MONDAY, day);
            selectDay(sb, Calendar.TUESDAY, day);
            selectDay(sb, Calendar.WEDNESDAY, day);
            selectDay(sb, Calendar.THURSDAY, day);
            selectDay(sb, Calendar.FRIDAY, day);
            selectDay(sb, Calendar.SATURDAY, day);
            selectDay(sb, Calendar.SUNDAY, day);
            sb.append("   </select>");
            sb.append(" </td>");
            sb.append("</tr>");

            sb.append("<tr>");
            sb.append(" <td>");
            sb.append("Hour");
            sb.append(" </td>");
            sb.append(" <td>");
            // As in Daily, each time field defaults to the current clock value when params lacks
            // it.
            sb.append(" <input type=\"text\" "
                +param(HOUR, params, cur.get(Calendar.HOUR_OF_DAY))+" size=\"2\">");
            sb.append(" </td>");
            sb.append("</tr>");
            sb.append("<tr>");
            sb.append(" <td>");
            sb.append("Min");
            sb.append(" </td>");
            sb.append(" <td>");
            sb.append(" <input type=\"text\" "
                +param(MIN, params, cur.get(Calendar.MINUTE))+" size=\"2\">");
            sb.append(" </td>");
            sb.append("</tr>");
            sb.append("<tr>");
            sb.append(" <td>");
            sb.append("Sec");
            sb.append(" </td>");
            sb.append(" <td>");
            sb.append(" <input type=\"text\" "
                +param(SEC, params, cur.get(Calendar.SECOND))+" size=\"2\">");
            sb.append(" </td>");
            sb.append("</tr>");
            sb.append("</table>");
            return sb.toString();
        }
        /**
         * Checks the three ints first, then requires the weekday to be exactly one of the
         * registered names; the lookup is case-sensitive, and a missing weekday also fails.
         */
        public String check(Map params)
        {
            String e = checkInt(HOUR, params);
            if(e==null)
            {
                e = checkInt(MIN, params);
            }
            if(e==null)
            {
                e = checkInt(SEC, params);
            }
            if(e==null && !codes.containsKey(params.get(WEEKDAY)))
            {
                e = WEEKDAY+" is no known day";
            }
            return e;
        }
        /**
         * The weekday name becomes its Calendar constant, so "Friday" becomes Calendar.FRIDAY. An
         * unregistered or missing name makes getCode() throw a NullPointerException, so check()
         * must pass before this is called.
         */
        public StartCondition create(Map params)
        {
            int weekday = getCode((String)params.get(WEEKDAY));
            int hour = getInt(HOUR, params);
            int min = getInt(MIN, params);
            int sec = getInt(SEC, params);
            return new Weekly(this, params, weekday, hour, min, sec);
        }
        /**
         * The stored weekday is the int Calendar code, not the name. Absent fields stay 0, and 0
         * matches no registered day. params is null so that StartCondition.parse can restore the
         * stored map.
         */
        public StartCondition create(AbstractData.Value v)
            throws AbstractData.ParseException
        {
            int weekday=0, hour=0, min=0, sec=0;
            if(v.isStructure())
            {
                AbstractData.Structure s = (AbstractData.Structure)v;
                v = s.getField(WEEKDAY);
                if(v!=null)
                {
                    weekday = AbstractData.toInteger(v);
                }
                v = s.getField(HOUR);
                if(v!=null)
                {
                    hour = AbstractData.toInteger(v);
                }
                v = s.getField(MIN);
                if(v!=null)
                {
                    min = AbstractData.toInteger(v);
                }
                v = s.getField(SEC);
                if(v!=null)
                {
                    sec = AbstractData.toInteger(v);
                }
            }
            else
            {
                Log.log(""+v+" is no structure");
            }
            return new Weekly(this, null, weekday, hour, min, sec);
        }
    }

    public static final Factory factory = new Factory();

    private int weekday;
    private int hour;
    private int min;
    private int sec;

    protected Weekly(Factory f, Map params, 
        int weekday,
        int hour,
        int min,
        int sec)
    {
        super(f, params);
        this.weekday = weekday;
        this.hour = hour;
        this.min = min;
        this.sec = sec;
    }
    /**
     * Setting DAY_OF_WEEK moves within the current week as the Calendar's locale defines it,
     * keeping the current milliseconds. If that moment is already past, it advances one week. On a
     * Wednesday at 12:00, Friday 09:00 stays this Friday, while Wednesday 08:00 becomes next
     * Wednesday.
     */
    protected Calendar schedule()
    {
        Calendar cur = now();
        Calendar sch = (Calendar)cur.clone();
        sch.set(Calendar.DAY_OF_WEEK, weekday);
        sch.set(Calendar.HOUR_OF_DAY, hour);
        sch.set(Calendar.MINUTE, min);
        sch.set(Calendar.SECOND, sec);
        if(sch.before(cur))
        {
            sch.add(Calendar.WEEK_OF_YEAR, 1);
        }
        return sch;
    }
    /**
     * Mutates and returns the Calendar passed in, which is the base class's last start.
     */
    protected Calendar reschedule(Calendar last)
    {
        last.add(Calendar.WEEK_OF_YEAR, 1);
        return last;
    }
    public String getSchedule()
    {
        // The day name comes from names via the weekday code, and the time is printed unpadded,
        // for example "weekly at Friday 9:5:0".
        return "weekly at "+getDay()+" "+hour+":"+min+":"+sec;
    }
    protected AbstractData.Value getPrivateData()
    {
        AbstractData.SimpleStructure s = new AbstractData.SimpleStructure();
        s.setField(WEEKDAY, new AbstractData.IntegerValue(weekday));
        s.setField(HOUR, new AbstractData.IntegerValue(hour));
        s.setField(MIN, new AbstractData.IntegerValue(min));
        s.setField(SEC, new AbstractData.IntegerValue(sec));
        return s;
    }
    protected String getDay()
    {
        return getDay(weekday);
    }

    /**
     * names maps each Integer code to its day name and codes maps each name back to its code. Both
     * are filled only by register() in the static block below.
     */
    private static HashMap names = new HashMap();
    private static HashMap codes = new HashMap();
    /**
     * This block runs after names and codes are initialized, since they are declared above it.
     */
    static
    {
        register("Monday", Calendar.MONDAY);
        register("Tuesday", Calendar.TUESDAY);
        register("Wednesday", Calendar.WEDNESDAY);
        register("Thursday", Calendar.THURSDAY);
        register("Friday", Calendar.FRIDAY);
        register("Saturday", Calendar.SATURDAY);
        register("Sunday", Calendar.SUNDAY);
    }
    private static void register(String day, int code)
    {
        // Keys are boxed Integers, so later lookups with a new Integer(code) match by equals().
        Integer i = new Integer(code);
        codes.put(day, i);
        names.put(i, day);
    }
    private static String getDay(int code)
    {
        return (String)names.get(new Integer(code));
    }
    /**
     * A name that is not registered leaves o null, and intValue() then throws a
     * NullPointerException.
     */
    private static int getCode(String day)
    {
        Object o = codes.get(day);
        return ((Integer)o).intValue();
    }
    public String toString()
    {
        return getSchedule();
    }
}
