/*
 * Abstract base for an in-memory model that keeps its metadata and leaves object creation by class
 * name or Java class to subclasses. It can only be built once the metadata phase has been closed.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.model;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;
import com.sap.tc.cmi.metadata.ICMIModelInfo;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;

/**
 * Memory implementation of {@link ICMIModel}
 * 
 */

public abstract class BaseModel implements ICMIModel {
    private final BaseModelInfo modelInfo;

    /**
     * Constructor with model meta data information
     * 
     * @param modelInfo
     *            meta data information
     */
    public BaseModel(BaseModelInfo modelInfo) {
        // Still allowing metadata changes means the metadata phase is open, and construction
        // fails.
        if (modelInfo.isMetadataChangesAllowed()) {
            throw new IllegalStateException("Creation of " +
                "data for a model not allowed if phase for metadata creation has not been finished.");
        }
        this.modelInfo = modelInfo;
    }

    public ICMIModelInfo associatedModelInfo() {
        return this.modelInfo;
    }

    public abstract ICMIModelClass createModelObject(String className);

    public abstract ICMIModelClass createModelObject(Class associatedModelClass);

}
