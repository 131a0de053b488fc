/*
 * Wraps a provider sorting for one info object. Type, direction and presentation calls go straight
 * to the provider sorting. Lookups of attributes and of the sort object map provider objects back
 * to design-time objects by name, through the owning info object's attribute container. Those
 * lookups cast the owner to IDtAttributeContainer, so the owner must implement it.
 * setSortByDefault picks a presentation from the member value type. It applies that presentation
 * only when the provider offers it and it differs from the current sorting.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtMemberAccessSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.DtObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSorting;

import java.util.Collections;
import java.util.List;

/**
 * Represents the member sorting of an info object
 */
public class DtSorting implements IDtMemberAccessSorting {

    /**
     * Owning info object; it supplies the session anchor, the attribute container and the value
     * type used for the default sort.
     */
    private final IDtInfoObjectInternal infoObject;
    private final IProviderDtSorting providerSorting;

    /**
     * Constructor
     * @param infoObject Info Object this sorting belongs to
     * @param providerSorting Sorting instance from Provider model
     */
    public DtSorting(IDtInfoObjectInternal infoObject, IProviderDtSorting providerSorting) {
        super();
        this.infoObject = infoObject;
        this.providerSorting = providerSorting;
    }

    @Override
    public Sorting.Type getType() {
        return providerSorting.getType();
    }

    @Override
    public Sorting.Direction getDirection() {
        return providerSorting.getDirection();
    }

    @Override
    public void setDirection(Sorting.Direction direction) {
        providerSorting.setDirection(direction);
    }

    @Override
    public IUnmodifiableList<DtAttribute> getSupportedAttributes() {

        List<? extends IProviderDtAttribute> providerAttributes = providerSorting.getAttributes();
        // A null provider list gives null rather than an empty list, so callers must check for
        // null.
        if(providerAttributes == null) {
            return null;
        }
        // Sized to the provider count. Each provider attribute is resolved by name to the owner's
        // design-time attribute, so the result keeps provider order.
        IModifiableListBase<DtAttribute> attributes = ModifiableList.createModifiableList(infoObject.getApplication().getSessionAnchor(), providerAttributes.size());

        IDtAttributeContainer container = (IDtAttributeContainer) infoObject;
        for (IProviderDtAttribute providerAttribute : providerAttributes) {
            attributes.add((DtAttribute) container.getAttributes().get(providerAttribute.getName()));
        }

        // Locked before it is returned, matching the IUnmodifiableList return type.
        attributes.setLocked(true);
        return attributes;
    }

    @Override
    public List<Presentation> getSupportedPresentations(IDtInfoObject infoObject) {
        // The parameter hides the field, so the presentations are those offered for the passed
        // info object. That object is cast to IDtInfoObjectInternal to reach its provider object.
        return Collections.unmodifiableList(providerSorting.getPresentations(((IDtInfoObjectInternal)infoObject).getProviderObject()));
    }

    @Override
    public IDtInfoObject getInfoObject() {
        // Only member sorting has an info object; other types give null. When the provider sorts
        // by the owner's own provider object, the owner is returned. Otherwise the sort object is
        // found by name among the owner's attributes.
        if(getType() != Sorting.Type.MEMBERS) {
            return null;
        }
        else if(providerSorting.getInfoObject() == infoObject.getProviderObject()) {
            return infoObject;
        }
        return (IDtInfoObject) ((IDtAttributeContainer) infoObject).getAttributes().get(providerSorting.getInfoObject().getName());
    }

    @Override
    public Presentation getPresentation() {
        return providerSorting.getPresentation();
    }

    @Override
    public void setSortByMembersPresentation(IDtInfoObject infoObject, Presentation presentation) {

        // Skips the provider call when member sorting with the same object and presentation is
        // already in place. The object and presentation are compared by identity.
        if(getType() == Sorting.Type.MEMBERS && (getInfoObject() == infoObject) && (getPresentation() == presentation)) {
            return;
        }
        // The argument must be a DtObject, since its provider object is taken through that cast.
        providerSorting.setSortByMembersPresentation((IProviderDtInfoObject) ((DtObject)infoObject).getProviderObject(), presentation);
    }

    @Override
    public void setSortByDefault() {
        ValueType valueType = infoObject.getMemberValueType();
        Presentation sortPresentation;

        // Numbers and dates sort by key. Other types take the first member access presentation, or
        // DISPLAY_KEY when there is none. With access presentations [P1, P2] the choice is P1;
        // with an empty list it is DISPLAY_KEY.
        if (valueType.isNumber() || valueType.isDateTime()) {
            // numerical or date value - use KEY
            sortPresentation = Presentation.KEY;
        } else {
            // string value - prefer default access presentation and fall back to DISPLAY_KEY
            IModifiableList<Presentation> accessPresentations = infoObject.getMemberAccessPresentations();
            if (accessPresentations.size() > 0) {
                sortPresentation = accessPresentations.get(0);
            } else {
                sortPresentation = Presentation.DISPLAY_KEY;
            }
        }
        IProviderDtInfoObject<?> providerSortInfoObject = infoObject.getProviderObject();
        // If the provider does not offer the chosen presentation for this object, the sorting is
        // left as it is, with no further fallback.
        if(!providerSorting.getPresentations(providerSortInfoObject).contains(sortPresentation)) {
            return;
        }
        // don't set the same sorting twice
        if(providerSorting.getType() != Sorting.Type.MEMBERS || providerSorting.getPresentation() != sortPresentation || providerSorting.getInfoObject() != providerSortInfoObject) {
            providerSorting.setSortByMembersPresentation(providerSortInfoObject, sortPresentation);
        }
    }
}
