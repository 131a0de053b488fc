/*
 * Builds the header title states for one pivot axis by walking every characteristic of the axis in
 * order. For each characteristic it emits an anchor and that characteristic's presentation states,
 * then an anchor plus presentation states for each result-set attribute. The same states go into
 * two parallel lists: the core list, and the new-lines list, in which a characteristic's first
 * presentation slot may be swapped for a displayable key presentation. Local flags track the first
 * state on the whole axis, the first state of each characteristic block, and whether a key
 * presentation was already seen. The results land in m_titleStatesCore and m_titleStatesNewLines,
 * and the latter stays null when any characteristic yields no presentation state.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.momentum;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;

import java.util.ArrayList;
import java.util.Iterator;

public class Section_I_MomentumStd extends Section_I_Momentum {

    /**
     * init() later reads the axis, its name and the scaling-unit flag through m_dataset.
     */
    public Section_I_MomentumStd(IAxisDynamicAttributes dataset) {
        super(dataset);
    }

    @Override
    public final void init() {
        ArrayList<ITitleState> titleStateListCore = new ArrayList<ITitleState>();
        ArrayList<ITitleState> titleStateListNewLines = new ArrayList<ITitleState>();
        int charCount = m_dataset.getQueryViewAxis().countCharacteristics();
        // Cleared as soon as one characteristic produces neither a presentation state nor an
        // attribute presentation state, and nothing sets it back to true.
        boolean allowNewLines = true;
        // Stays true only until the first presentation state on the whole axis has been flagged,
        // so at most one state gets isFirst set.
        boolean isFirst = true;
        for (int i = 0; i < charCount; i++) {
            boolean isFirstElementOfBlock = true;
            IQvCharacteristic characteristic = m_dataset.getQueryViewAxis().getQvCharacteristic(i);
            ITitleState anchorTitleState;
            boolean hasKeyPresentation = false;
            // Position in titleStateListNewLines of this characteristic's first presentation
            // state, whether it comes from the characteristic or from an attribute; -1 means none
            // has been created yet.
            int firstTitleStateIndex = -1;
            // Null for the first presentation, which then becomes the span anchor of the following
            // ones, so their span increments are forwarded to the first presentation's cell.
            ITitleState spanAnchor = null;
            anchorTitleState = TitleState.createCharacteristicAnchor(m_dataset.getAxisName(), characteristic, i);
            ITitleState anchorTitleStateCharacteristic = anchorTitleState;
            titleStateListCore.add(anchorTitleState);
            titleStateListNewLines.add(anchorTitleState);

            IModifiableList presentations = characteristic.getResultSetPresentations();
            // Get the number of presentations for the characteristic. If it is a hierarchy then check
            // to see if there are at least as many presentations available on hierarchy definition
            // level.
            int numberPresentations = presentations.size();
            boolean isHierarchy = characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive();
            // The size check keeps a characteristic with no result-set presentations at 0 states.
            // Example: if the characteristic lists 1 presentation and its node types list 2 and 3,
            // the loop below creates 3 presentation states.
            if (isHierarchy && numberPresentations > 0) {
                Iterator<? extends IQvNodeType> itNodeTypes = characteristic.getHierarchy().getNodeTypesExt()
                        .unmodifiableIterator();
                while (itNodeTypes.hasNext()) {
                    IQvNodeType nodeType = itNodeTypes.next();
                    int numberPresentationsOnLevel = nodeType.getResultSetPresentations().size();
                    if (numberPresentationsOnLevel > numberPresentations) {
                        numberPresentations = numberPresentationsOnLevel;
                    }
                }
            }

            // Add the specified number of presentations
            for (int j = 0; j < numberPresentations; j++) {
                // Save the index of the first title state for the key presentation
                if (firstTitleStateIndex == -1) {
                    firstTitleStateIndex = titleStateListNewLines.size();
                }
                ITitleState newTitleState;
                if (isHierarchy) {
                    newTitleState = (TitleState.createCharacteristicHierarchyPresentation(anchorTitleState,
                            spanAnchor, j, m_settings));
                } else {
                    newTitleState = (TitleState.createCharacteristicPresentation(anchorTitleState, spanAnchor, j,
                            m_settings));
                }
                titleStateListCore.add(newTitleState);
                titleStateListNewLines.add(newTitleState);
                if (spanAnchor == null) {
                    spanAnchor = newTitleState;
                }
                newTitleState.setIsFirst(isFirst);
                isFirst = false;
                newTitleState.setFirstElementOfBlock(isFirstElementOfBlock);
                isFirstElementOfBlock = false;
                newTitleState.setFirstElementOfType(j == 0 ? true : false);
                newTitleState.setIsLastCharacteristic(i == charCount - 1);
                // This is set from the flag before the current presentation is checked, so a key
                // presentation itself stays editable and only the ones after it are read only. For
                // KEY then TEXT, P0 gets false and P1 gets true.
                newTitleState.setReadOnlyEnforced(hasKeyPresentation);

                IRestrictedModifiableList presentationList = characteristic.getResultSetPresentations();
                // check if presentation object exists in list. For hierarchies j can exceed the
                // number of presentations of the characteristic itself
                if (j < presentationList.size()) {
                    Presentation presentation = characteristic.getResultSetPresentations().get(j);

                    // If this is a key presentation, the following presentations are read only
                    if (presentation.isKeyPresentation()) {
                        hasKeyPresentation = true;
                    }
                }
            }

            // Get all attributes for the characteristic
            IModifiableList attributes = characteristic.getResultSetAttributes();
            int attributesCount = attributes.size();
            String title;
            ITitleState anchorTitleStateAttribute = null;
            // Loop over all of the attributes
            for (int j = 0; j < attributesCount; j++) {
                IQvAttribute attribute = (IQvAttribute)attributes.get(j);
                title = attribute.getText();

                // Create the attribute anchor
                anchorTitleStateAttribute = TitleState.createCharacteristicAttributeAnchor(m_dataset.getAxisName(),
                        characteristic, i, attribute.getName(), isHierarchy);
                titleStateListCore.add(anchorTitleStateAttribute);
                titleStateListNewLines.add(anchorTitleStateAttribute);
                presentations = attribute.getResultSetPresentations();
                int numberOfPresentations = presentations.size();
                // Reset for each attribute so that each attribute's presentations span from that
                // attribute's own first presentation, not from the characteristic's or the
                // previous attribute's.
                spanAnchor = null;

                // Loop over the presentations
                for (int k = 0; k < numberOfPresentations; k++) {
                    // Save the index of the first title state for the key presentation
                    if (firstTitleStateIndex == -1) {
                        firstTitleStateIndex = titleStateListNewLines.size();
                    }
                    Presentation presentation = (Presentation)presentations.get(k);

                    ITitleState newTitleState = TitleState.createCharacteristicAttributePresentation(
                            anchorTitleStateAttribute, spanAnchor, presentation, title, isHierarchy);
                    if (spanAnchor == null) {
                        spanAnchor = newTitleState;
                    }
                    newTitleState.setIsFirst(isFirst);
                    isFirst = false;
                    // isFirstElementOfBlock is shared with the presentation loop above, so an
                    // attribute presentation is first of its block only when the characteristic
                    // itself produced no presentation state.
                    newTitleState.setFirstElementOfBlock(isFirstElementOfBlock);
                    isFirstElementOfBlock = false;
                    newTitleState.setFirstElementOfType(k == 0 ? true : false);
                    newTitleState.setIsLastCharacteristic(i == charCount - 1);

                    titleStateListCore.add(newTitleState);
                    titleStateListNewLines.add(newTitleState);
                }
            }
            // At the very least, the key presentation needs to be here, so if it hasn't been added yet, add it now.
            if (!hasKeyPresentation && (firstTitleStateIndex != -1)) {
                Presentation presentation = getFirstDisplayableKeyPresentation(characteristic);
                if (presentation != null) {
                    ITitleState oldTitleState = titleStateListNewLines.get(firstTitleStateIndex);
                    if (!oldTitleState.getType().isHierarchy()) {
                        ITitleState newTitleState = TitleState.createCharacteristicPresentation(
                                anchorTitleStateCharacteristic, null, presentation, m_settings);
                        titleStateListNewLines.set(firstTitleStateIndex, newTitleState);
                    }
                }
            }

            // A characteristic without any presentation title state disables new lines
            if (firstTitleStateIndex == -1) {
                allowNewLines = false;
            }
        }
        // The scaling-factors title comes after all characteristics and goes into both lists.
        if (m_dataset.getHasScalingUnitInHeader()) {
            ITitleState newDocumentTitleState = TitleState.createScalingFactorsTitle(m_dataset.getAxisName());
            titleStateListCore.add(newDocumentTitleState);
            titleStateListNewLines.add(newDocumentTitleState);
        }
        m_titleStatesCore = titleStateListCore.toArray(new ITitleState[0]);
        // A null new-lines array tells users of the section that the new-lines layout is not
        // available for this axis.
        if (allowNewLines) {
            m_titleStatesNewLines = titleStateListNewLines.toArray(new ITitleState[0]);
        } else {
            m_titleStatesNewLines = null;
        }
    }

    /**
     * Scans all presentations of the characteristic, not only the result-set ones, and returns the
     * first that is both a key and a display presentation. The candidate is cleared after every
     * miss, so an empty list or no match returns null.
     */
    private static Presentation getFirstDisplayableKeyPresentation(IQvCharacteristic characteristic) {

        Presentation presentation = null;
        IQvCharacteristic qvCharacteristic = characteristic;
        IUnmodifiableList presentations = qvCharacteristic.getPresentations();
        // loop over all presentations and get the first key presentation that is allowed to be displayed in header
        // if no key presentation was found return null
        for (int i = 0; i < presentations.size(); i++) {
            presentation = (Presentation)presentations.get(i);
            if (presentation.isKeyPresentation() && presentation.isDisplayPresentation()) {
                break;
            }
            presentation = null;
        }
        return presentation;
    }
}
