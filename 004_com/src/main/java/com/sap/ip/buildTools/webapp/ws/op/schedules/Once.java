/*
 * Implements a StartCondition for one run at a fixed date and time. Its Factory renders six text
 * fields from year to second and validates them with checkInt. It builds a Once either from the
 * submitted params or from the stored structure, which uses the same six field names. schedule
 * turns the stored values into a Calendar, and reschedule ends the series after the first start.
 */
package com.sap.ip.buildTools.webapp.ws.op.schedules;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.webapp.Log;

import java.util.Calendar;
import java.util.Map;

/**
 * Start condition that fires a single time, at a fixed date and time in the default time zone;
 * after that run there is no further start time.
 */
public class Once extends StartCondition
{
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";
    private static final String HOUR = "hour";
    private static final String MIN = "min";
    private static final String SEC = "sec";
    /**
     * FIELDS, TITLES and the values array share one index order, which both create methods,
     * getHTML and getPrivateData rely on.
     */
    private static final String[] FIELDS = {YEAR, MONTH, DAY, HOUR, MIN, SEC};
    private static final String[] TITLES = {"Year", "Month", "Day", "Hour", "Min", "Sec"};

    public static class Factory implements StartCondition.Factory
    {
        public String getName()
        {
            return "Once";
        }
        public String getHTML(Map params)
        {
            StringBuffer sb = new StringBuffer();
            // The current time fills any field missing from params.
            Calendar cur = now();
            // Calendar months count from 0, so 1 is added here to show months 1 to 12; schedule
            // subtracts it again.
            int[] values = {cur.get(Calendar.YEAR), cur.get(Calendar.MONTH) + 1,
                cur.get(Calendar.DAY_OF_MONTH), cur.get(Calendar.HOUR_OF_DAY),
                cur.get(Calendar.MINUTE), cur.get(Calendar.SECOND)};
            sb.append("<table cellspacing=\"0\" cellpadding=\"3\">");
            for(int i=0; i<FIELDS.length; i++)
            {
                sb.append("<tr>");
                sb.append(" <td>");
                sb.append(TITLES[i]);
                sb.append(" </td>");
                sb.append(" <td>");
                sb.append(" <input type=\"text\" "
                    +param(FIELDS[i], params, values[i])+" size=\""+(i==0 ? 4 : 2)+"\">");
                sb.append(" </td>");
                sb.append("</tr>");
            }
            sb.append("</table>");
            return sb.toString();
        }
        public String check(Map params)
        {
            String e = null;
            // The loop stops at the first invalid field, so only that message is returned; null
            // means all six passed.
            for(int i=0; e==null && i<FIELDS.length; i++)
            {
                e = checkInt(FIELDS[i], params);
            }
            return e;
        }
        public StartCondition create(Map params)
        {
            int[] v = new int[FIELDS.length];
            for(int i=0; i<FIELDS.length; i++)
            {
                v[i] = getInt(FIELDS[i], params);
            }
            return new Once(this, params, v);
        }
        /**
         * Reads the structure written by getPrivateData; absent fields default to 0.
         */
        public StartCondition create(AbstractData.Value v)
            throws AbstractData.ParseException
        {
            int[] f = new int[FIELDS.length];
            if(v.isStructure())
            {
                AbstractData.Structure s = (AbstractData.Structure)v;
                for(int i=0; i<FIELDS.length; i++)
                {
                    AbstractData.Value fv = s.getField(FIELDS[i]);
                    if(fv!=null)
                    {
                        f[i] = AbstractData.toInteger(fv);
                    }
                }
            }
            else
            {
                // A value that is not a structure is logged, and the Once is still built, with all
                // six fields 0.
                Log.log(""+v+" is no structure");
            }
            // The stored form carries no request parameters, so null is passed as params.
            return new Once(this, null, f);
        }
    }

    public static final Factory factory = new Factory();

    private int[] values;   // year, month (1-12), day, hour, min, sec

    protected Once(Factory f, Map params, int[] values)
    {
        super(f, params);
        this.values = values;
    }
    protected Calendar schedule()
    {
        // Starting from now() and setting six fields keeps the current milliseconds and time zone.
        // With month 3 stored, Calendar month 2 is set.
        Calendar sch = now();
        sch.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return sch;
    }
    /**
     * A single run: there is no next start time.
     */
    protected Calendar reschedule(Calendar last)
    {
        return null;
    }
    public String getSchedule()
    {
        // Numbers are printed without zero padding, so a minute of 7 shows as "7", and the month
        // is the 1-based value.
        return "once at "+values[0]+"-"+values[1]+"-"+values[2]+" "+values[3]+":"+values[4]+":"+values[5];
    }
    protected AbstractData.Value getPrivateData()
    {
        AbstractData.SimpleStructure s = new AbstractData.SimpleStructure();
        for(int i=0; i<FIELDS.length; i++)
        {
            // The field names match those create(AbstractData.Value) reads, so a saved condition
            // reloads with the same six values.
            s.setField(FIELDS[i], new AbstractData.IntegerValue(values[i]));
        }
        return s;
    }
    public String toString()
    {
        return getSchedule();
    }
}
