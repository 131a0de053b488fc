package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesBase;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

import java.util.Map;

/**
 * Internal selector contract joining the public ISelector with variables, events, destruction,
 * state serialization and preparation. getCharacteristicBase looks characteristics up by technical
 * name, and the extra writeStateIntoDom overload takes a restrictions map beside the mode.
 */
public interface ISelectorBase extends ISelector,
        ISystemServiceWithVariablesBase, IEventListener, IDestructible,
        IStateSerializer, IObjectProviderAccess, IPreparationSupport,
        ICustomParameterContainerBase {

    /**
     * Prepares info objects passed via parameters of consumer service calls
     * for use in exits.
     * 
     * @param providerInfoObjects
     */
    void prepareInfoObjectsForExits(
            IUnmodifiableList<? extends IInfoObject> providerInfoObjects);

    /**
     * Returns the document selection service.
     */
    public IDocumentsSelectionService getDocumentsSelectionService();

    /**
     * Determines, if the validation result produces an empty input/selection
     * state.
     * 
     * @return
     */
    boolean validationResultProducesEmptySelectionState();

    /**
     * @see IStateSerializer#writeStateIntoDom
     */
    void writeStateIntoDom(IDomWriter serializer, long mode,
                                  Map restrictions);

    /**
     * Retrieves characteristic base.
     * 
     * @param technicalName
     * @return
     */
    ICharacteristicBase getCharacteristicBase(String technicalName);

    /**
     * Adds characteristic.
     * 
     * @param characteristic
     */
    void addCharacteristic(ICharacteristic characteristic);

    /**
     * Removes characteristic.
     * 
     * @param characteristic
     */
    void removeCharacteristic(ICharacteristic characteristic);

}
