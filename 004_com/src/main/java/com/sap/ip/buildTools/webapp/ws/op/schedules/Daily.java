/*
 * Daily start condition that fires every day at a fixed hour, minute and second. The nested
 * Factory renders the HTML input form, validates the submitted string map and builds an instance
 * either from that map or from a stored data structure. schedule() picks today's or tomorrow's
 * target time, and reschedule() moves the previous start forward by one day. getPrivateData()
 * writes the three ints under the same keys that create(AbstractData.Value) reads back, so an
 * instance survives a StartCondition.getData()/parse() round trip.
 */
package com.sap.ip.buildTools.webapp.ws.op.schedules;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.webapp.Log;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Daily extends StartCondition
{
    /**
     * These keys serve as the HTML input names, as the keys of the form parameter map and as the
     * field names of the stored structure.
     */
    private static final String HOUR = "hour";
    private static final String MIN = "min";
    private static final String SEC = "sec";

    public static class Factory implements StartCondition.Factory
    {
        public String getName()
        {
            return "Daily";
        }
        /**
         * Each input shows the value from params if one is there, else the current clock field. At
         * 14:05:09 with an empty map the fields read 14, 5 and 9. params must not be null, because
         * param() calls params.get on it.
         */
        public String getHTML(Map params)
        {
            StringBuffer sb = new StringBuffer();
            Calendar cur = now();
            sb.append("<table cellspacing=\"0\" cellpadding=\"3\">");
            sb.append("<tr>");
            sb.append(" <td>");
            sb.append("Hour");
            sb.append(" </td>");
            sb.append(" <td>");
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
         * Stops at the first field that fails and returns its message, or null when all three
         * parse as ints. Only the format is checked, so an hour of "25" passes.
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
            return e;
        }
        /**
         * check() refuses missing or non-numeric fields; here getInt would make them 0.
         */
        public StartCondition create(Map params)
        {
            int hour = getInt(HOUR, params);
            int min = getInt(MIN, params);
            int sec = getInt(SEC, params);
            // The form map is handed to the base class, so getParameterMap() returns it and
            // getData() stores it under "params".
            return new Daily(this, params, hour, min, sec);
        }
        /**
         * Absent fields stay 0, and a value that is not a structure is only logged, which gives a
         * schedule of 0:0:0. params is null here so that StartCondition.parse can restore the
         * stored parameter map afterwards.
         */
        public StartCondition create(AbstractData.Value v)
            throws AbstractData.ParseException
        {
            int hour=0, min=0, sec=0;
            if(v.isStructure())
            {
                AbstractData.Structure s = (AbstractData.Structure)v;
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
            return new Daily(this, null, hour, min, sec);
        }
    }

    /**
     * Builds a map in the same string form the HTML form submits, so it can be passed to check()
     * and create(Map).
     */
    public static Map getParams(int hour, int min, int sec)
    {
        Map m = new HashMap();
        m.put(HOUR, Integer.toString(hour));
        m.put(MIN, Integer.toString(min));
        m.put(SEC, Integer.toString(sec));
        return m;
    }

    public static final Factory factory = new Factory();

    private int hour;
    private int min;
    private int sec;

    protected Daily(Factory f, Map params, 
        int hour,
        int min,
        int sec)
    {
        super(f, params);
        this.hour = hour;
        this.min = min;
        this.sec = sec;
    }
    /**
     * The clone keeps today's date and the current milliseconds, and only the time fields are
     * replaced. If the result is already past, it moves to tomorrow: at 10:00 a target of 09:30:00
     * becomes 09:30:00 the next day, while 11:00:00 stays today. A lenient Calendar, the default,
     * rolls an out-of-range value such as hour 25 into the following day.
     */
    protected Calendar schedule()
    {
        Calendar cur = now();
        Calendar sch = (Calendar)cur.clone();
        sch.set(Calendar.HOUR_OF_DAY, hour);
        sch.set(Calendar.MINUTE, min);
        sch.set(Calendar.SECOND, sec);
        if(sch.before(cur))
        {
            sch.add(Calendar.DAY_OF_YEAR, 1);
        }
        return sch;
    }
    /**
     * Mutates the Calendar it is given, which is the base class's last start, and returns that
     * same object.
     */
    protected Calendar reschedule(Calendar last)
    {
        last.add(Calendar.DAY_OF_YEAR, 1);
        return last;
    }
    public String getSchedule()
    {
        // Values are not zero-padded, so 9, 5 and 0 print as "daily at 9:5:0".
        return "daily at "+hour+":"+min+":"+sec;
    }
    protected AbstractData.Value getPrivateData()
    {
        AbstractData.SimpleStructure s = new AbstractData.SimpleStructure();
        s.setField(HOUR, new AbstractData.IntegerValue(hour));
        s.setField(MIN, new AbstractData.IntegerValue(min));
        s.setField(SEC, new AbstractData.IntegerValue(sec));
        return s;
    }
    public String toString()
    {
        return getSchedule();
    }
}
