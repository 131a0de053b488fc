/*
 * Base for design-time objects whose name, text and alternative name are read from one RFC
 * metadata structure, which subclasses reach through the protected field.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;

public abstract class ProviderDtObject implements IObject {
    protected IRfcStructure metaData;

    protected ProviderDtObject(IRfcStructure metaData) {
        this.metaData = metaData;
    }

    @Override
    public String getName() {
        return metaData.getString("NAME");
    }

    @Override
    public String getText() {
        return metaData.getString("TEXT");
    }

    @Override
    public boolean hasAlternativeName() {
        // An empty ALTERNATIVE_NAME counts as absent, so getAlternativeName returns null rather
        // than an empty string.
        String alternativeName = metaData.getString("ALTERNATIVE_NAME");
        return alternativeName != null && alternativeName.length() > 0;
    }

    @Override
    public String getAlternativeName() {
        if (hasAlternativeName())
            return metaData.getString("ALTERNATIVE_NAME");
        else
            return null;
    }

    public IRfcStructure getMetaData() {
        return metaData;
    }

    @Override
    public String toString() {
        // Falls back to Object's identity string when the NAME field is null.
        String name = getName();
        return name != null ? name : super.toString();
    }
}
