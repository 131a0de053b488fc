/*
 * Internal contract for design-time info objects, giving implementation classes access to the
 * owning cube, the application, the provider object and member mappings. DtSorting, for example,
 * takes the session anchor from getApplication. It also compares getProviderObject with the info
 * object of the provider sorting to decide which object is sorted.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;

public interface IDtInfoObjectInternal extends IDtInfoObject, IDtInfoObjectMemberAccessor {

    DtCube getCube();

    IDtComponent createSelectionComponent(IProviderDtComponent providerComponent);

    IApplicationBase getApplication();

    IDtInfoObjectMember getMember(IProviderDtInfoObjectMember providerMember);

    String getInputStringForMember(IDtInfoObjectMember member);

    IProviderDtInfoObject<?> getProviderObject();

    String applyMemberKeyCasing(String sapString);

}
