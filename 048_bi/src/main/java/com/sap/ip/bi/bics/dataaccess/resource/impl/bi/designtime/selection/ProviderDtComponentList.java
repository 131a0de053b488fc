/*
 * Presents the selection rows of an RFC table for one characteristic info object as a list of
 * ProviderDtRange components. The list is filled lazily: most accessors first call setup(), which
 * lets the info object prepare member access for the table, wraps each table row in a
 * ProviderDtRange and adds it through add() while inSetup is set, so those rows are not appended
 * to the table again. After setup, add, set, remove and clear apply the same change to the RFC
 * table and to the in-memory list. A component must share this list's info object, except that
 * add(Object) also accepts an attribute of it.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProviderDtComponentList extends AbstractList<IProviderDtComponent> implements IProviderDtComponentList {

    private final List<ProviderDtRange> list;
    private final ProviderDtInfoObject<? extends IProviderDtInfoObjectMember> infoObject;
    /**
     * Table of selection rows, one row per range once setup has run; the second constructor
     * replaces it with the supplied table.
     */
    private IRfcTable state;
    /**
     * True only while setup copies table rows into the list, so add() skips writing them back to
     * the table.
     */
    private boolean inSetup;
    /**
     * Set when setup finishes; from then on setup returns at once and mutators also change the
     * table.
     */
    private boolean membersSetup = false;

    public ProviderDtComponentList(ProviderDtInfoObject<?> infoObject, IRfcProxy rfcProxy) {
        this.infoObject = infoObject;
        state = rfcProxy.createTable("RSBOLAP_SO_T_CHAR_SELECTION");
        list = new ArrayList<>(0);
    }

    public ProviderDtComponentList(ProviderDtInfoObject<?> infoObject, IRfcTable state) {
        // The delegated constructor creates an empty table through the same proxy, which is
        // replaced by the supplied table on the next line.
        this(infoObject, state.getRfcProxy());
        this.state = state;
    }

    // Lazily builds the component list from the rows of the RFC table
    private void setup() {
        if (membersSetup)
            return;

        inSetup = true;
        // Members are prepared for the whole table at once and handed to every range built below.
        List<? extends IProviderDtInfoObjectMember> readAheadMembers = infoObject.prepareForSelectionMemberAccess(state);

        // The table cursor is moved to the first row and advanced once per pass, so a table of 3
        // rows yields 3 ranges in row order, each holding its row as state.
        state.firstRow();
        ProviderDtComponent member = null;
        int size = state.size();
        for (int i = 0; i < size; i++) {
            member = new ProviderDtRange(infoObject, state.getTableRow(), readAheadMembers);
            // Goes through add(IProviderDtComponent); with inSetup set, only the list grows, not
            // the table.
            add(member);
            state.nextRow();
        }
        inSetup = false;
        membersSetup = true;
    }

    @Override
    public String getName() {
        return infoObject.getName();
    }

    @Override
    public String getText() {
        return infoObject.getText();
    }

    public boolean hasAlternativeName() {
        return infoObject.hasAlternativeName();
    }

    public String getAlternativeName() {
        return infoObject.getAlternativeName();
    }

    @Override
    public ProviderDtInfoObject<?> getInfoObject() {
        return infoObject;
    }

    @Override
    public Selection.ComponentType getType() {
        return Selection.ComponentType.CHARACTERISTIC_SELECTION;
    }

    @Override
    public Iterator<IProviderDtComponent> iterator() {
        setup();
        return super.iterator();
    }

    /**
     * Returns the backing list without calling setup, so it stays empty until another accessor has
     * loaded the table.
     */
    public List<ProviderDtRange> getComponents() {
        return list;
    }

    public IRfcTable getRfcSelectionMemberList() {
        setup();
        return state;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProviderDtRange get(final int index) {
        setup();
        return list.get(index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void add(int index, IProviderDtComponent element) {
        ProviderDtRange component = (ProviderDtRange) element;
        // Only the identical info object is accepted here, while add(Object) also allows
        // attributes.
        if (infoObject != component.getInfoObject()) {
            throw new BicsResourceBwRuntimeException("InvalidSelection", new Object[]{"Inhomogeneous component list"});
        }
        // The table row is written only after setup; before that only the in-memory list receives
        // the component.
        if (membersSetup) {
            state.add(index, component.getState());
        }
        list.add(index, component);
    }

    /**
     * {@inheritDoc}
     *
     * @throws BicsBaseRuntimeException if type is not equal
     */
    @Override
    public boolean add(final IProviderDtComponent o) {
        ProviderDtRange component = (ProviderDtRange) o;
        if (infoObject != component.getInfoObject()) {
            boolean invalidSelection = true;
            IProviderDtInfoObject<?> componentInfoObject = component.getInfoObject();
            // A component of another info object is still accepted when that object equals one of
            // this info object's attributes.
            if (infoObject instanceof IProviderDtAttributeContainer) {
                IProviderDtAttributeContainer container = (IProviderDtAttributeContainer) infoObject;
                for (IProviderDtAttribute attribute : container.getAttributes()) {
                    if (attribute.equals(componentInfoObject)) {
                        invalidSelection = false;
                        break;
                    }
                }
            }
            if (invalidSelection) {
                throw new BicsBaseRuntimeException("InvalidSelection", new Object[]{"Inhomogeneous component list"});
            }
        }
        // Outside setup, the table rows are loaded first, then each added range also appends its
        // row to the table.
        if (!inSetup) {
            setup();
            state.add(component.getState());
        }
        return list.add(component);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProviderDtRange set(final int index, IProviderDtComponent element) {

        ProviderDtRange component = (ProviderDtRange) element;
        if (infoObject != element.getInfoObject()) {
            throw new BicsResourceBwRuntimeException("InvalidSelection", new Object[]{"Inhomogeneous component list"});
        }
        if (membersSetup) {
            state.set(index, component.getState());
        }
        return list.set(index, component);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean remove(final IProviderDtComponent component) {
        setup();
        if (membersSetup) {
            // The index is found in the list before removal so the table row at the same position
            // is removed; an absent component changes neither.
            int index = indexOf(component);
            if (index >= 0)
                state.remove(index);
        }
        return list.remove(component);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProviderDtRange remove(final int index) {
        setup();
        if (membersSetup) {
            // Table and list are shortened at the same index so their rows stay aligned.
            state.remove(index);
        }
        return list.remove(index);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void clear() {
        setup();
        if (membersSetup) {
            // The table is emptied only after setup has loaded it, matching the cleared list.
            state.clear();
        }
        list.clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        // Loads the table rows first, so every stored range is counted.
        setup();
        return list.size();
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public String toString() {
        setup();
        // Initial capacity is estimated as twice the component count.
        BiStringBuilder result = BiStringBuilderFactory.getNextAvailable(ProviderDtComponentList.class, list.size() * 2);
        result.append("Characteristic selection list: ").append(infoObject.getName()).append(" ")
                .append(infoObject.getText()).append("\n");
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // The header already fills the builder, so every range gets a leading line break,
            // leaving a blank line before the first range because the header ends with a newline.
            if (result.length() > 0)
                result.append("\n");
            result.append(list.get(i));
        }
        return result.resolveAndRelease();
    }
}
