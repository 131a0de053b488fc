package com.sap.ip.bi.alv.ui.api.internal;

/**
 * Layout actions of the settings component (reset, ok, apply, cancel) and the enabled and visible
 * state of its reset button.
 */
public interface ISettingsComponentApiInternal {
    
    
    /**
     * Reset layout.
     */
    public void reset();

    /**
     * Submit layout.
     */
    public void ok();

    /**
     * Apply layout.
     */
    public void apply();

    /**
     * Cancel call.
     */
    public void cancel();

    /**
     * Returns layout reset button enabled property.
     */
    public boolean isResetButtonEnabled();

    /**
     * Returns layout reset button visible property.
     */
    public boolean isResetButtonVisible();

    
}
