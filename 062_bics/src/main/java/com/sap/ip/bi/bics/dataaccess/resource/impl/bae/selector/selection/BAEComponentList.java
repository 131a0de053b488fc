/*
 * Holds the selection components for one characteristic info object, acting itself as the
 * component list, and forwards name, text and alternative name to that info object. Validity and
 * cloning walk the contained entries, handling nested BAEComponentList entries as well as
 * BAEComponent entries.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentListExt;
import com.sap.ip.bi.util.TriStateBool;

import java.util.Iterator;
import java.util.List;

public class BAEComponentList extends ModifiableList implements IProviderComponentListExt, IObject, Cloneable {

    private final IProviderInfoObject infoObject;

    private final TriStateBool isSingleMemberSelection;

    public BAEComponentList(ISessionAnchor application, IProviderInfoObject infoObject, TriStateBool isSingleMemberSelection) {
        setup(application, 0);
        this.infoObject = infoObject;
        this.isSingleMemberSelection = isSingleMemberSelection;
    }

    /**
     * With allowNode false the flag given at construction is returned; with allowNode true the
     * answer is always TriStateBool.DEFAULT, whatever was stored.
     */
    public TriStateBool isSingleMemberSelection(final boolean allowNode) {
        if (!allowNode) {
            return isSingleMemberSelection;
        }
        else {
            return TriStateBool.DEFAULT;
        }
    }

    @Override
    public List getComponents() {
        return this;
    }

    @Override
    public IProviderInfoObject getInfoObject() {
        return infoObject;
    }

    @Override
    public Selection.ComponentType getType() {
        return Selection.ComponentType.CHARACTERISTIC_SELECTION;
    }

    @Override
    public String getName() {
        return infoObject.getName();
    }

    @Override
    public String getText() {
        return infoObject.getText();
    }

    @Override
    public boolean hasAlternativeName() {
        return infoObject.hasAlternativeName();
    }

    @Override
    public String getAlternativeName() {
        return infoObject.getAlternativeName();
    }

    /**
     * An empty list is invalid. Each BAEComponent element must report isValid(); other elements,
     * including nested component lists, are not checked, so a list holding only a nested list
     * counts as valid.
     */
    public boolean isValid() {
        if (size() == 0) {
            return false;
        }

        final Iterator it = unmodifiableIterator();
        while (it.hasNext()) {
            final Object next = it.next();
            if (next instanceof BAEComponent) {
                if (!((BAEComponent) next).isValid()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public BAEComponentList clone() throws CloneNotSupportedException {
        // The fresh list comes from the info object, which must implement
        // IProviderMemberAccessSupport and return a BAEComponentList, otherwise the casts throw
        // ClassCastException.
        final BAEComponentList clone = (BAEComponentList) ((IProviderMemberAccessSupport) infoObject).createSelectionComponentList();

        // getComponents returns the list itself, so adding to cloneComponents fills the clone
        // directly.
        final List<IProviderComponent> cloneComponents = clone.getComponents();
        final List<IProviderComponent> components = getComponents();

        for (final IProviderComponent component : components) {

            // Null entries are dropped from the copy rather than carried over.
            if (component == null) {
                continue;
            }

            // Single components get a shallow clone and nested lists are cloned recursively; any
            // other component type aborts the whole clone with CloneNotSupportedException.
            if (component instanceof BAEComponent) {
                cloneComponents.add(((BAEComponent) component).clone());

            }
            else if (component instanceof BAEComponentList) {
                cloneComponents.add(((BAEComponentList) component).clone());

            }
            else {
                throw new CloneNotSupportedException();
            }
        }

        return clone;
    }
}
