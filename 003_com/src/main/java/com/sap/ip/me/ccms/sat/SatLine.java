/*
 * Holds one trace entry. Depth, method name and start time are fixed at creation, while gross
 * time, user and description are filled in later. toString writes all six fields as one
 * ';'-separated line.
 */
package com.sap.ip.me.ccms.sat;

/**
 * One line of the single activity trace: a method call with its nesting
 * depth, start time, gross time, user and description.
 */
public class SatLine {

    private static final char SEPARATOR = ';';

    private final int depth;

    private final String methodName;

    private final long startDate;

    private String descr;

    private long grossTime;

    /**
     * Starts empty, so a line with no user still has six fields; the gross time likewise defaults
     * to 0.
     */
    private String userName = "";

    public SatLine(int depth, String methodName, long startDate, String descr) {
        this.depth = depth;
        this.methodName = methodName;
        this.startDate = startDate;
        this.descr = descr;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setGrossTime(long grossTime) {
        this.grossTime = grossTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String toString() {
        // The field order is depth;start;gross;user;method;description; for example, a line with
        // no user gives 2;1000;35;;load;x.
        return new StringBuffer().append(depth).append(SEPARATOR).append(startDate).append(SEPARATOR)
            .append(grossTime).append(SEPARATOR).append(userName).append(SEPARATOR).append(methodName)
            .append(SEPARATOR).append(descr).toString();
    }
}
