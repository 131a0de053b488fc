/*
 * Declares a numbered element that holds component info and can link to an older ISzComponent. It
 * also carries a reusable flag and a check for used components.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzComponent;

public interface ISzComponent extends ISzElement {

    public int getComponentNo();

    public void setComponentInfo(SzComponent componentInfo);

    public SzComponent getComponentInfo();

    public boolean hasUsedComponents();

    public void setOldVersion(ISzComponent oldVersion);

    public ISzComponent getOldVersion();

    public void setReusable(boolean isReusable);

    public boolean isReusable();
}
