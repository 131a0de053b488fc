/*
 * Describes a metadata dimension by a fixed name and text and collects the characteristics
 * assigned to it. The list is created against the session anchor at construction and filled only
 * through addCharacteristic. getMdCharacteristics returns that same list object, so
 * characteristics added later are visible to earlier callers.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimension;

public class ProviderMdDimension implements IProviderMdDimension
{
    private final String name;
    private final String text;
    private final IModifiableListBase<IProviderMdCharacteristic> characteristics;

    public ProviderMdDimension(String name, String text, ISessionAnchor anchor)
    {
        this.name = name;
        this.text = text;
      
        this.characteristics = ModifiableList.createModifiableList(anchor);
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public boolean hasAlternativeName()
    {
        return false;
    }

    @Override
    public String getAlternativeName()
    {
        return null;
    }

    @Override
    public String getText()
    {
        return text;
    }

    @Override
    public IUnmodifiableList<? extends IProviderMdCharacteristic> getMdCharacteristics()
    {
        return characteristics;
    }

    /**
     * Protected, so only this package or subclasses can add entries; no duplicate check is made
     * here.
     */
    protected void addCharacteristic(ProviderCharacteristic characteristic)
    {
        characteristics.add(characteristic);
    }
    
}
