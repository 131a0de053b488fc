/*
 * Abstract base for named provider objects whose identity is the name: toString, equals and
 * hashCode all rely on getName, and the creation and update audit values always return null.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.base;

import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleObject;

import java.util.Date;

public abstract class BIProviderObject implements ILifeCycleObject {

    public abstract String getName();
    public abstract String getText();

    public boolean hasAlternativeName() {
        return false;
    }

    public String getAlternativeName() {
        return null;
    }

    public final String toString() {
        return getName();
    }

    public final Date getCreatedOn() {
        return null;
    }

    public final Date getUpdatedOn() {
        return null;
    }

    public final String getUpdatedBy() {
        return null;
    }

    public final String getCreatedBy() {
        return null;
    }

    /**
     * With a non-null name, any ILifeCycleObject with an equal name counts as equal, even one of
     * another class; with a null name this falls back to identity comparison, matching hashCode.
     */
    public boolean equals(Object arg0) {
        String name = getName();
        if (name != null) {
            return arg0 instanceof ILifeCycleObject && name.equals(((ILifeCycleObject)arg0).getName());
        }
        return super.equals(arg0);
    }

    public int hashCode() {
        String name = getName();
        return name != null ? name.hashCode() : super.hashCode();
    }

}
