/*
 * Holds one process-wide News store for the news directory under catalina.home and sorts incoming
 * messages into it. Messages matching the running Version are stored and raise the pending flag;
 * the others are only time-stamped. The remaining static methods pass straight through to the
 * current store.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.net.Message;
import com.sap.ip.buildTools.net.News;

import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class WSNews {

    /**
     * If catalina.home is not set, getProperty returns null and the path becomes null/japro/news
     * relative to the working directory.
     */
    private static File                        root     = new File(
                                                                 System.getProperty("catalina.home")
                                                                 + "/japro/news");
    
    private static News                        news;

    private static boolean                     pending;
    
    static {
        refresh();
    }

    public static void refresh() {
        // Replaces the whole store. It also runs once at class load, so news is set before any
        // other method is used.
        news = new News(root, true);
    }

    public static long max() {
        return news.max();
    }
    
    public static void add(List n) {
        Iterator i = n.iterator();
        while(i.hasNext()) {
            Message m = (Message)i.next();
            Log.log("adding new message " + m.getKey() + ": " + m.getTitle());
            if (m.matches(Version.getVersion())) {
                // pending is set only here and by setPending; add never clears it.
                pending = true;
                news.addMessage(m);
            } else 
                news.addTimeStamp(m);
        }
    }
    
    public static void setPending(boolean t) {
        pending = t;
    }

    public static boolean pending() {
        return pending;
    }

    static void deleteMessage(Date id) {
        news.deleteMessage(id);
    }

    static Message getMessage(Date id) {
        return news.getMessage(id);
    }

    static Iterator iterator() {
        return news.iterator();
    }
    
    static int size() {
        return news.size();
    }
    
    static Date parseId(String id) throws ParseException {
        return News.parseId(id);
    }
}
