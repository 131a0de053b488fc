/*
 * DateTime container: a Timestamp content, a time zone CctCode and a daylight saving flag.
 * Replacement content is parsed with Timestamp.valueOf, which needs yyyy-[m]m-[d]d
 * hh:mm:ss[.f...].
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type DateTime: content, timeZoneCode, daylightSavingTimeIndicator.
 */
public class CctDateTime extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content", "timeZoneCode", "daylightSavingTimeIndicator"};

    public CctDateTime(java.sql.Timestamp content, CctCode timeZoneCode, boolean daylightSavingTimeIndicator) {
        // The flag is boxed into a Boolean so that it fits the Object array. The getter unboxes
        // it, and a clone keeps the same Boolean.
        super(NAMES, new Object[] {content, timeZoneCode, Boolean.valueOf(daylightSavingTimeIndicator)});
    }

    public java.sql.Timestamp getContent() { return (java.sql.Timestamp) value(0); }
    public CctCode getTimeZoneCode() { return (CctCode) value(1); }
    public boolean getDaylightSavingTimeIndicator() { return ((Boolean) value(2)).booleanValue(); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctDateTime) DdCctUtil.makeContainer(CctDateTime.class, withContent(valueOfContent(content)));
    }
}
