package com.sap.ip.bi.km.common.metadata;

import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleInformation;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.km.base.MetaObjectType;
import com.sap.ip.bi.km.common.SortedBIResourceList;

import java.util.Date;

/**
 * Simple implementation of the {@link IMetaObject} interface that can be extended as needed.
 */
public class MetaObject implements IMetaObject, ILifeCycleInformation {
    private final MetaObjectType type;
    private final String name;

    /**
     * Create new instance of Meta Object.
     * 
     * @param type
     *            representing the type of this metaObject
     * @param name
     *            of Object
     */
    public MetaObject(final MetaObjectType type, final String name) {
        // Name must not be null, since hashCode and equals dereference it.
        this.type = type;
        this.name = name;
    }

    @Override
    public MetaObjectType getType() {
        return type;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Text and id both fall back to the technical name.
     */
    @Override
    public String getText() {
        return name;
    }

    public String getId() {
        return name;
    }

    /**
     * No lifecycle information is kept, so all four lifecycle getters return null.
     */
    @Override
    public String getCreatedBy() {
        return null;
    }

    @Override
    public Date getCreatedOn() {
        return null;
    }

    @Override
    public Date getUpdatedOn() {
        return null;
    }

    @Override
    public String getUpdatedBy() {
        return null;
    }

    /**
     * Get documents associated with this object
     * 
     * @return BIResourceList Return an empty resource list
     */
    public IBIResourceList getDocuments() {
        // A new empty list is built on each call, so changes to a returned list do not affect
        // later calls.
        return new SortedBIResourceList();
    }
    
    /**
     * Not implemented
     */
    public boolean hasDocuments() {
        return true;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "" + type.toString() + "=" + name;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Only the name is hashed, while equals also compares type. Objects differing only in type
        // share a hash but stay unequal.
        return name.hashCode();
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object other) {
        // The subclass is not compared, so a Query equals a plain MetaObject of type QUERY with
        // the same name.
        if (other instanceof MetaObject) {
            final MetaObject om = (MetaObject) other;
            return type.equals(om.type) && name.equals(om.name);
        }
        return false;
    }

    public boolean hasAlternativeName() {
        return false;
    }

    public String getAlternativeName() {
        return null;
    }

}
