package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructureMember;

/**
 * This interface provides access to the structure properties of a characteristic.
 */
public interface IQvStructureMember extends IQvCharacteristicMember, IStructureMember {

    /**
     * Returns the data cells for a structure component.
     *
     * <p>Note: Return may be null, depending on the underlying engine.</p>
     *
     * @return the data cells of this structure member.
     */
    public IUnmodifiableList<IQvDataCell> getDataCells();

}
