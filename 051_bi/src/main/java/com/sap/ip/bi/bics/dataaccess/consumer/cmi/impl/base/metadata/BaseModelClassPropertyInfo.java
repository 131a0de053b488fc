package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;

/**
 * ICMIModelClassPropertyInfo implementation available to all tc/cmi/bicsXXXclients.
 */
public class BaseModelClassPropertyInfo extends BaseAbstractInfo
        implements ICMIModelClassPropertyInfo {
    private final boolean readOnly;
    private final IDataType type;

    /**
     * Constructor initializing all final values.
     *
     * @param name               the name of the property whose meta
     *                           information this instance represents.
     * @param type               the data type of the property whose meta
     *                           information this instance represents.
     * @param readOnly           if true, content of modelClassProperty is immutable.
     * @param modelClassInfo     the meta information about the model class that
     *                           contains this model class property information object.
     */
    protected BaseModelClassPropertyInfo(
            final String name, final IDataType type, final boolean readOnly,
            final BaseModelClassInfo modelClassInfo) {
        // The parent is the owning model class info, and getModelClassInfo casts it back.
        super(name, modelClassInfo);
        this.type = type;
        this.readOnly = readOnly;
    }

    /** {@inheritDoc} */
    public ICMIModelClassInfo getModelClassInfo() {
        return (ICMIModelClassInfo) _getParent();
    }

    /** {@inheritDoc} */
    public IDataType getDataType() {
        return type;
    }

    /** {@inheritDoc} */
    public boolean isReadOnly() {
        return readOnly;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("<ModelClassPropertyInfo");

        appendAttrToStrBuf(buf, "name", getName());

        // fall back to description or associated class if there is no qualified name
        String dataType = getDataType().getQualifiedName();
        if (dataType == null || dataType.length() == 0) {
            if (getDataType() instanceof ISimpleType) {
                dataType = ((ISimpleType) getDataType()).getDescription();
                dataType += "(" + getDataType().getAssociatedClass().getName() + ")";
            }
            // For a simple type, the combined string above is never empty, so this fallback
            // applies only to other data types.
            if (dataType == null || dataType.length() == 0) {
                dataType = getDataType().getAssociatedClass().getName();
            }
        }
        appendAttrToStrBuf(buf, "dataType", dataType);

        appendAttrToStrBuf(buf, "readOnly", String.valueOf(isReadOnly()));

        buf.append(getSpecificAttrsAsXML());
        // Property infos have no children, so the element is self-closing.
        buf.append("/>");
        return buf.toString();
    }
}
