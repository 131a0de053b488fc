/*
 * Holds one title state of a pivot header. Its type and axis are fixed at creation; the static
 * factories then fill in the characteristic, attribute, presentation and title data that each kind
 * needs (characteristic, characteristic hierarchy, universal hierarchy, attribute and
 * scaling-factor titles). Presentation states point to a span anchor, the first presentation of
 * their group, and only a state without a span anchor may hold a cell. incrementAnchorCellSpan
 * forwards to that anchor, which grows its cell's column span on the rows axis and its row span
 * otherwise. Builders such as Section_I_MomentumStd.init() create states through the factories and
 * then set the position flags; the getters resolve the presentation, attribute and drag-and-drop
 * object from that data.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.momentum;

import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class TitleState implements ITitleState {

    /**
     * Fixed at construction; getDragDropObject branches on it, and builders test it, for example
     * through isHierarchy().
     */
    private final ITitleState.Type m_type;

    /**
     * Must be -1 if not initialized (m_characteristic is null). Every characteristic must have an
     * index
     */
    private int m_characteristicIndex = -1;

    /**
     * First presentation state of the same group; null means this state owns the header cell and
     * its span.
     */
    private ITitleState m_spanAnchor;

    private IQvCharacteristic m_characteristic;

    /**
     * Set only by the universal hierarchy factories, which store no characteristic.
     */
    private IQvAxis m_axis;

    /**
     * Explicit presentation; when it is null, getPresentationResolved falls back to
     * m_presentationIndex.
     */
    private Presentation m_presentation;

    /**
     * Index into the characteristic's result-set presentations; for hierarchy states it can be
     * larger than that list's size.
     */
    private int m_presentationIndex;

    private String m_attributeName;

    private IPivotCell m_cellInstance;

    /**
     * Number of title states covered by m_cellInstance; setCellInstance sets it to 1 and each
     * forwarded increment raises it.
     */
    private int m_cellSpan;

    /**
     * Decides whether span growth goes to columns (rows axis) or to rows (any other axis).
     */
    private final Axis m_axisType;

    /**
     * Backs the block flag, which is true for the first presentation state created for a
     * characteristic.
     */
    private boolean m_isFirstElementOfCharacteristic;

    /**
     * Backs the type flag, which is true for the first presentation of a characteristic or of a
     * single attribute.
     */
    private boolean m_isFirstElementOfSubtype;

    private boolean m_isFirst;

    private String m_title;

    private boolean m_isLastCharacteristic;

    /**
     * Set by the builder for presentations that follow a key presentation of the same
     * characteristic.
     */
    private boolean m_isReadOnlyEnforced;

    /**
     * Private, so states are made only through the static factories, each of which sets the fields
     * its type needs.
     */
    private TitleState(ITitleState.Type type, Axis axisType) {
        m_type = type;
        m_axisType = axisType;
    }

    /**
     * Carries no characteristic, so its index stays -1, and it has no span anchor.
     */
    public static ITitleState createScalingFactorsTitle(Axis axisType) {
        TitleState newTitleState = new TitleState(ITitleState.Type.SCALING_FACTORS, axisType);

        return newTitleState;

    }

    /**
     * isHierarchy only chooses between the hierarchy and the plain attribute-anchor type; all
     * other fields are set the same way.
     */
    public static ITitleState createCharacteristicAttributeAnchor(Axis axisType, IQvCharacteristic characteristic,
                                                                  int index, String attributeName,
                                                                  boolean isHierarchy) {
        TitleState newTitleState;
        if (isHierarchy) {
            newTitleState = new TitleState(ITitleState.Type.CHAR_HIERARCHY_ATTRIBUTE_ANCHOR, axisType);
        } else {
            newTitleState = new TitleState(ITitleState.Type.CHARACTERISTIC_ATTRIBUTE_ANCHOR, axisType);
        }
        newTitleState.m_characteristic = characteristic;
        newTitleState.m_characteristicIndex = index;
        newTitleState.m_attributeName = attributeName;
        return newTitleState;
    }

    /**
     * Characteristic, index, attribute name and axis type are copied from the attribute anchor, so
     * getAttribute resolves only when that anchor comes from createCharacteristicAttributeAnchor.
     * The title is the attribute text passed in, not the characteristic text.
     */
    public static ITitleState createCharacteristicAttributePresentation(ITitleState hiddenAttributeAnchor,
                                                                        ITitleState spanAnchor,
                                                                        Presentation presentation, String title,
                                                                        boolean isHierarchy) {
        TitleState newTitleState;
        if (isHierarchy) {
            newTitleState = new TitleState(ITitleState.Type.CHAR_HIERARCHY_ATTRIBUTE_PRESENTATION,
                    hiddenAttributeAnchor.getAxisType());
        } else {
            newTitleState = new TitleState(ITitleState.Type.CHARACTERISTIC_ATTRIBUTE_PRESENTATION,
                    hiddenAttributeAnchor.getAxisType());
        }
        newTitleState.m_characteristic = hiddenAttributeAnchor.getCharacteristic();
        newTitleState.m_characteristicIndex = hiddenAttributeAnchor.getIndex();
        newTitleState.m_spanAnchor = spanAnchor;
        newTitleState.m_attributeName = hiddenAttributeAnchor.getAttributeName();
        newTitleState.m_presentation = presentation;
        newTitleState.m_title = title;
        return newTitleState;
    }

    public static ITitleState createCharacteristicAnchor(Axis axisType, IQvCharacteristic characteristic, int index) {
        TitleState newTitleState = new TitleState(ITitleState.Type.CHARACTERISTIC_ANCHOR, axisType);
        newTitleState.m_characteristic = characteristic;
        newTitleState.m_characteristicIndex = index;
        return newTitleState;
    }

    /**
     * Stores only the index; getPresentationResolved looks up the Presentation later from the
     * characteristic's result-set list.
     */
    public static ITitleState createCharacteristicPresentation(ITitleState hiddenAnchor, ITitleState spanAnchor,
                                                               int presentationIndex, IPivotTableSettings settings) {
        TitleState newTitleState = new TitleState(ITitleState.Type.CHARACTERISTIC_PRESENTATION,
                hiddenAnchor.getAxisType());
        newTitleState.m_spanAnchor = spanAnchor;
        newTitleState.m_characteristic = hiddenAnchor.getCharacteristic();
        newTitleState.m_characteristicIndex = hiddenAnchor.getIndex();
        newTitleState.m_presentationIndex = presentationIndex;
        newTitleState.m_title = getTitleText(newTitleState.m_characteristic, settings);
        return newTitleState;
    }

    /**
     * Overload taking an explicit Presentation, which getPresentationResolved returns directly;
     * m_presentationIndex stays 0.
     */
    public static ITitleState createCharacteristicPresentation(ITitleState hiddenAnchor, ITitleState spanAnchor,
                                                               Presentation presentation, IPivotTableSettings settings) {
        TitleState newTitleState = new TitleState(ITitleState.Type.CHARACTERISTIC_PRESENTATION,
                hiddenAnchor.getAxisType());
        newTitleState.m_spanAnchor = spanAnchor;
        newTitleState.m_characteristic = hiddenAnchor.getCharacteristic();
        newTitleState.m_characteristicIndex = hiddenAnchor.getIndex();
        newTitleState.m_presentation = presentation;
        newTitleState.m_title = getTitleText(newTitleState.m_characteristic, settings);
        return newTitleState;
    }

    /**
     * Same fields as the index-based characteristic presentation, but with the hierarchy
     * presentation type.
     */
    public static ITitleState createCharacteristicHierarchyPresentation(ITitleState hiddenAnchor,
                                                                        ITitleState spanAnchor,
                                                                        int presentationIndex,
                                                                        IPivotTableSettings settings) {

        TitleState newTitleState = new TitleState(ITitleState.Type.CHAR_HIERARCHY_PRESENTATION,
                hiddenAnchor.getAxisType());
        newTitleState.m_spanAnchor = spanAnchor;
        newTitleState.m_characteristic = hiddenAnchor.getCharacteristic();
        newTitleState.m_characteristicIndex = hiddenAnchor.getIndex();
        newTitleState.m_presentationIndex = presentationIndex;
        newTitleState.m_title = getTitleText(newTitleState.m_characteristic, settings);
        return newTitleState;
    }

    /**
     * The axis type is taken from the axis name, and the axis itself is kept for getAxis and
     * getDragDropObject.
     */
    public static ITitleState createUniversalHierarchyAnchor(IQvAxis axis) {
        TitleState newTitleState = new TitleState(ITitleState.Type.UNIVERSAL_HIERARCHY_ANCHOR, axis.getAxisName());
        newTitleState.m_axis = axis;
        return newTitleState;
    }

    /**
     * The axis is taken from the anchor, so the anchor must carry one, as
     * createUniversalHierarchyAnchor states do; no characteristic is set, so the index stays -1.
     */
    public static ITitleState createUniversalHierarchyPresentation(ITitleState hiddenAnchor, String title,
                                                                   int presentationIndex, ITitleState spanAnchor) {
        TitleState newTitleState = new TitleState(ITitleState.Type.UNIVERSAL_HIERARCHY_PRESENTATION,
                hiddenAnchor.getAxisType());
        newTitleState.m_title = title;
        newTitleState.m_presentationIndex = presentationIndex;
        newTitleState.m_spanAnchor = spanAnchor;
        newTitleState.m_axis = hiddenAnchor.getAxis();
        return newTitleState;
    }

    /**
     * Stores only the attribute name and axis type, so getAttribute on this state returns null.
     */
    public static ITitleState createUniversalHierarchyAttributeAnchor(Axis axisType, String attributeName) {
        TitleState newTitleState = new TitleState(ITitleState.Type.UNIVERSAL_HIERARCHY_ATTRIBUTE_ANCHOR, axisType);
        newTitleState.m_attributeName = attributeName;
        return newTitleState;
    }

    /**
     * The attribute name is copied from the attribute anchor; no characteristic or axis is set.
     */
    public static ITitleState createUniversalHierarchyAttributePresentation(ITitleState hiddenAttributeAnchor,
                                                                            ITitleState spanAnchor,
                                                                            int presentationIndex, String title) {
        TitleState newTitleState = new TitleState(ITitleState.Type.UNIVERSAL_HIERARCHY_ATTRIBUTE_PRESENTATION,
                hiddenAttributeAnchor.getAxisType());
        newTitleState.m_spanAnchor = spanAnchor;
        newTitleState.m_attributeName = hiddenAttributeAnchor.getAttributeName();
        newTitleState.m_presentationIndex = presentationIndex;
        newTitleState.m_title = title;
        return newTitleState;
    }

    @Override
    public void setCellInstance(IPivotCell cellInstance) {
        if (m_spanAnchor != null) {
            throw new IllegalArgumentException("Not allowed to set the characteristic to a"
                    + " non-characteristic title cell.");
        }

        m_cellInstance = cellInstance;
        m_cellSpan = 1;
    }

    @Override
    public void incrementAnchorCellSpan() {
        if (m_spanAnchor != null) {
            m_spanAnchor.incrementAnchorCellSpan();
        } else {
            m_cellSpan++;
            if (m_cellInstance != null) {
                if (m_axisType == Axis.ROWS) {
                    m_cellInstance.setColSpanOrigin(m_cellSpan, true);
                } else {
                    m_cellInstance.setRowSpanOrigin(m_cellSpan, true);
                }
            }
        }
    }

    @Override
    public Presentation getPresentation() {
        return m_presentation;
    }

    @Override
    public Presentation getPresentationResolved() {
        // An explicitly set presentation takes precedence.
        if (m_presentation != null) {
            return m_presentation;
        }

        // Universal hierarchy title states have no characteristic.
        IQvCharacteristic characteristic = getCharacteristic();
        if (characteristic != null) {
            if (characteristic.getAxis().isHierarchyActive()) {
                throw new UnsupportedOperationException();
            }

            IRestrictedModifiableList<Presentation> resultSetPresentations = characteristic
                    .getResultSetPresentations();
            int index = getPresentationIndex();
            if (index < resultSetPresentations.size()) {
                return resultSetPresentations.get(index);
            }
        }

        return null;
    }

    @Override
    public int getPresentationIndex() {
        return m_presentationIndex;
    }

    @Override
    public IQvCharacteristic getCharacteristic() {
        return m_characteristic;
    }

    @Override
    public IQvAxis getAxis() {
        return m_axis;
    }

    @Override
    public int getIndex() {
        return m_characteristicIndex;
    }

    @Override
    public ITitleState.Type getType() {
        return m_type;
    }

    @Override
    public IQvAttribute getAttribute() {
        if (m_characteristic != null && m_attributeName != null) {
            return (IQvAttribute)m_characteristic.getAttribute(m_attributeName);
        }
        return null;
    }

    @Override
    public String getAttributeName() {
        return m_attributeName;
    }

    @Override
    public Object getDragDropObject() {
        Object dragDropObject;
        if (m_type.isAttribute()) {
            dragDropObject = this.getAttribute();
        } else {
            if (m_type.isPrimary()) {
                if (m_characteristic != null) {
                    dragDropObject = m_characteristic;
                } else {
                    if (m_axis != null) {
                        IRestrictedModifiableList ml = m_axis.getCharacteristics();
                        if (ml.size() > 0) {
                            return ml.get(0);
                        }
                        return m_axis;
                    }
                    dragDropObject = m_axisType;
                }
            } else {
                // Otherwise the drag object is the axis type
                dragDropObject = m_axisType;
            }
        }
        return dragDropObject;
    }

    @Override
    public Axis getAxisType() {
        return m_axisType;
    }

    @Override
    public boolean isFirstElementOfType() {
        return m_isFirstElementOfSubtype;
    }

    @Override
    public void setFirstElementOfType(boolean isFirstElement) {
        m_isFirstElementOfSubtype = isFirstElement;
    }

    @Override
    public boolean isFirstElementOfBlock() {
        return m_isFirstElementOfCharacteristic;
    }

    @Override
    public void setFirstElementOfBlock(boolean isFirstElement) {
        m_isFirstElementOfCharacteristic = isFirstElement;
    }

    @Override
    public String getTitle() {
        return m_title;
    }

    /**
     * Outside accessible mode a structure's title can be hidden. Key-figure structures follow
     * isKeyfigureStructureTitleVisible, other structures follow
     * isNonKeyfigureStructureTitleVisible, and a hidden title comes back empty. Plain
     * characteristics, and every characteristic in accessible mode, use getText().
     */
    private static String getTitleText(IQvCharacteristic characteristic, IPivotTableSettings settings) {
        boolean isAccessible = settings.isAccessible();
        if ((characteristic instanceof IQvStructure) && !isAccessible) {
            IQvStructure structure = (IQvStructure)characteristic;
            if (structure.containsKeyfigures()) {
                if (!settings.isKeyfigureStructureTitleVisible()) {
                    return "";
                }
            } else if (!settings.isNonKeyfigureStructureTitleVisible()) {
                return "";
            }
        }
        return characteristic.getText();
    }

    @Override
    public boolean isLastCharacteristic() {
        return m_isLastCharacteristic;
    }

    @Override
    public void setIsLastCharacteristic(boolean isLastCharacteristic) {
        m_isLastCharacteristic = isLastCharacteristic;
    }

    @Override
    public boolean isFirst() {
        return m_isFirst;
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        m_isFirst = isFirst;
    }

    @Override
    public boolean isReadOnlyEnforced() {
        return m_isReadOnlyEnforced;
    }

    @Override
    public void setReadOnlyEnforced(boolean isReadOnlyEnforced) {
        this.m_isReadOnlyEnforced = isReadOnlyEnforced;
    }

    @Override
    public String toString() {
        // The builder comes from the factory and is turned into the result by resolveAndRelease at
        // the end, so every path through this method must reach that call.
        BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(TitleState.class);
        buffer.append(m_type.toString());
        if (m_characteristic != null) {
            buffer.append("\nCharacteristic: ");
            buffer.append(m_characteristic.getText());
            buffer.append(" [");
            buffer.append(m_characteristic.getName());
            buffer.append("]");
        }
        IQvAttribute attribute = getAttribute();
        if (attribute != null) {
            buffer.append("\nAttribute: ");
            buffer.append(attribute.getText());
            buffer.append(" [");
            buffer.append(attribute.getName());
            buffer.append("]");
        }
        if (m_presentation != null) {
            buffer.append("\nPresentation: ");
            buffer.append(m_presentation);
        }
        buffer.append("\nCharacteristic Index: ");
        buffer.append(m_characteristicIndex);


        buffer.append("\nIs first element of subtype: ");
        buffer.append(m_isFirstElementOfSubtype);
        buffer.append("\nIs last characteristic: ");
        buffer.append(m_isLastCharacteristic);
        buffer.append("\nIs read only enforced: ");
        buffer.append(m_isReadOnlyEnforced);
        buffer.append("\nPresentation Index: ");
        buffer.append(m_presentationIndex);
        // The label reads Universal Hierarchy Title, but any non-null title is printed, including
        // characteristic and attribute titles.
        if (m_title != null) {
            buffer.append("\nUniversal Hierarchy Title: ");
            buffer.append(m_title);
        }

        // The full characteristic and attribute dumps come last, after the short one-line
        // summaries above.
        if (m_characteristic != null) {
            buffer.append("\n=======================\n");
            buffer.append("\nCharacteristic Details:\n");
            buffer.append(m_characteristic.toString());
        }

        if (attribute != null) {
            buffer.append("\n=======================\n");
            buffer.append("\nAttribute Details:\n");
            buffer.append(attribute.toString());
        }

        return buffer.resolveAndRelease();
    }
}
