/*
 * Wraps an RFC structure as a named object by copying its NAME, TEXT and ALTERNATIVE_NAME strings
 * once in the constructor; later reads never go back to the structure.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;

public class ProviderObject implements IObject
{
    private final String name;
    private final String text;
    private String alternativeName = null;

    public ProviderObject(IRfcStructure rfcStructure)
    {
        this.name = rfcStructure.getString("NAME");
        this.text = rfcStructure.getString("TEXT");
        this.alternativeName = rfcStructure.getString("ALTERNATIVE_NAME");
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getText()
    {
        return this.text;
    }

    @Override
    public boolean hasAlternativeName()
    {
    	// A null and an empty alternative name both count as absent.
    	return (alternativeName != null && alternativeName.length()>0);
    }

    @Override
    public String getAlternativeName()
    {
        return this.alternativeName;
    }

}
