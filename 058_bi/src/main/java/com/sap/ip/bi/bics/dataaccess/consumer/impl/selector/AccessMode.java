/*
 * Base for selector objects that wrap a provider-side object and pass name, text and alternative
 * name straight through to it; the string form is the name. The wrapped object is fixed at
 * construction and is returned unchanged by getProviderObject, so every delegating call needs a
 * non-null provider object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;

public abstract class AccessMode
    implements IObject, IObjectProviderAccess
{
    private final IObject providerObject;

    protected AccessMode( final IObject providerObject )
    {
        this.providerObject = providerObject;
    }

    public String getName()
    {
        return this.providerObject.getName();
    }

    public String getText()
    {
        return this.providerObject.getText();
    }

    @Override
    public String toString()
    {
        return this.getName();
    }

    public Object getProviderObject()
    {
        return this.providerObject;
    }

    public boolean hasAlternativeName()
    {
        return this.providerObject.hasAlternativeName();
    }

    public String getAlternativeName()
    {
        return this.providerObject.getAlternativeName();
    }
}
