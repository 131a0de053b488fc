package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzKeyFigure;

/**
 *
 * Calculated key figure of the query model.
 *
 *
 */
public class SzCalculatedKeyFigure extends SzFormula implements ISzComponent, ISzKeyFigure {
    /**
     * Shared default built with a null uid, which is passed unchanged to SzFormula.
     */
    @NoContent
    public static final SzCalculatedKeyFigure DEFAULT = new SzCalculatedKeyFigure(null);

    /**
     * Fixed number returned by getComponentNo for every calculated key figure.
     */
    @NoContent
    private static final int COMPONENT_NO = 3;

    /**
     * This attribute specifies if the calculated key figure is reusable.
     */
    @NoContent
    protected  boolean isReusable;

    /**
     * Old version of the key figure.
     * May be null if there no older version exists.
     */
    @NoContent
    protected ISzComponent oldVersion;

    /**
     * getName and hasUsedComponents dereference this without a check, so setComponentInfo must not
     * be given null.
     */
    private SzComponent componentInfo = new SzComponent();

    /**
     * New key figures start reusable; oldVersion stays null until set.
     */
    SzCalculatedKeyFigure (String uid) {
        super(uid);
        this.isReusable = true;

    }

    public int getComponentNo() {
        return  COMPONENT_NO;
    }

    public void setComponentInfo(SzComponent componentInfo){
        this.componentInfo = componentInfo;
    }

    public SzComponent getComponentInfo() {
        return this.componentInfo;
    }

    /**
     * A null used-components collection counts the same as an empty one.
     */
    public boolean hasUsedComponents() {
        if (this.componentInfo.getUsedComponents() == null) {
            return false;
        }
        return (this.componentInfo.getUsedComponents().size() > 0);
    }

    public void setOldVersion(ISzComponent oldVersion) {
        this.oldVersion = oldVersion;

    }

    public ISzComponent getOldVersion() {
        return this.oldVersion;
    }

    /**
     * @param isReusable the isReusable to set
     */
    public void setReusable(boolean isReusable) {
        this.isReusable = isReusable;
    }

    /**
     * @return the isReusable
     */
    public boolean isReusable() {
        return this.isReusable;
    }

    /**
     * The name comes from componentInfo, not from the formula.
     */
    public String getName() {
        return this.componentInfo.getName();
    }
}
