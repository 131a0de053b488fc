/*
 * Query setting holding a single data-integrity type, either set directly or derived from a table
 * key through SzDataIntegrityType.getByTableKey.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDataIntegrityType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQuerySettings;

public class SzDataIntegrity extends QueryModelObject implements ISzQuerySettings {
    private SzDataIntegrityType type;

    public SzDataIntegrity() {
        super();
    }

    /**
     * The mapping from key to enum is left entirely to getByTableKey, so the result for an
     * unmatched key is whatever that method returns.
     */
    public SzDataIntegrity(final String tableKey) {
        this.type = SzDataIntegrityType.getByTableKey(tableKey);
    }

    public void setType(final SzDataIntegrityType status) {
        this.type = status;
    }

    public SzDataIntegrityType getType() {
        return this.type;
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

}
