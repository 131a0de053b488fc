/*
 * Message manager with a display-once-a-day flag, written and read by two methods.
 */
package com.sap.ip.bi.base.application.message;

public interface ISystemMessageManager extends IMessageManager {

    public void setDisplayOnceADay(boolean displayOnceADay);

    public boolean hasDisplayOnceADay();
}
