package com.sap.ip.bi.base.application.display.matrix.impl;

import com.sap.ip.bi.base.application.display.list.impl.LineElementDefaultBase;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Matrix line which describes the extension of the row or column
 * 
 * <b>This class is not intended to be thread safe</b>
 * 
 * <p>
 * The row line is data structure which describes a row or a column of a virtual
 * matrix. This includes the extend of the row (e.g. height)
 * </p>
 */

public class MxGridLine extends LineElementDefaultBase implements IMxGridLine {
    /**
     * Not touched by reset, so a reset line keeps its type signature.
     */
    private byte m_type;

    private int m_index;

    /**
     * -1 means the extent is unknown. MxGridMatrix then reports the total width or height as -1
     * instead of summing it.
     */
    private int m_extend;

    private boolean m_isSelected;

    private boolean m_isFocused;

    private Context m_context;

    private Object m_customObject;

    private List<String> m_accessibleReferenceList;

    private String m_accessibleReferenceString;

    public MxGridLine() {
        // Sets extend to -1 and context to DEFAULT. Type and index keep their field defaults of
        // zero.
        this.reset();
    }

    public MxGridLine(IMxGridLine rowLine) {
        // Copies only type, index, selection and focus. Extend, context, custom object and
        // accessible references start from the reset defaults.
        this(rowLine.getTypeSignature(), rowLine.getIndex(), rowLine
                .isSelected(), rowLine.isFocused());
    }

    public MxGridLine(byte type, int index, boolean isSelected) {
        this(type, index, isSelected, false);
    }

    public MxGridLine(byte type, int index, boolean isSelected,
            boolean isFocused) {
        this();
        this.setTypeSignature(type);
        this.setIndex(index);
        this.setIsSelected(isSelected);
        this.setIsFocused(isFocused);
    }

    // -------------------- INSTANCE SERVICE METHODS --------------------

    public void reset() {
        // Type, index and custom object are left as they are. The reference list is emptied but
        // kept for reuse.
        m_extend = -1;
        m_isSelected = false;
        m_isFocused = false;
        m_context = Context.DEFAULT;
        if (this.m_accessibleReferenceList != null) {
            this.m_accessibleReferenceList.clear();
        }
        this.m_accessibleReferenceString = null;
    }

    @Override
    public final int getIndex() {
        return m_index;
    }

    @Override
    public final void setIndex(int index) {
        m_index = index;
    }

    @Override
    public final void setTypeSignature(byte type) {
        m_type = type;
    }

    @Override
    public final byte getTypeSignature() {
        return m_type;
    }

    public final int getExtend() {
        return m_extend;
    }

    public final void setExtend(int extend) {
        m_extend = extend;
    }

    public final boolean isSelected() {
        return m_isSelected;
    }

    public final void setIsSelected(boolean isSelected) {
        m_isSelected = isSelected;
    }

    public final boolean isFocused() {
        return m_isFocused;
    }

    public final void setIsFocused(boolean isFocused) {
        m_isFocused = isFocused;
    }

    public final Context getContext() {
        return m_context;
    }

    public final void setContext(Context context) {
        this.m_context = context;
    }

    /**
     * Appends a accessible reference
     * 
     * @param id the accessible reference id to append
     */
    public final void addAccessibleReference(String id) {
        if (m_accessibleReferenceList == null) {
            m_accessibleReferenceList = new ArrayList<String>();
        }
        m_accessibleReferenceList.add(id);
        // Drops the cached joined string so the next getAccessibleReferences call rebuilds it,
        // including the new id.
        m_accessibleReferenceString = null;
    }

    /**
     * Clears accessible references
     */
    public final void clearAccessibleReferences() {
        if (m_accessibleReferenceList != null) {
            m_accessibleReferenceList.clear();
        }
        m_accessibleReferenceString = null;
    }

    /**
     * Returns a string concatenation of the spread accessible reference ids.
     * The entries are separated by " " (Blank) in the same order as set by the
     * {@link #addAccessibleReference(String)} method.
     * 
     * @return the concatenated ids, or <code>null</code> if none were ever added
     */
    public final String getAccessibleReferences() {
        // Only a list that was never created gives null. After clearing or reset the text is
        // rebuilt from an empty list instead.
        if (m_accessibleReferenceList != null) {
            if (m_accessibleReferenceString == null) {
                // The builder comes from getNextAvailable and is handed back by resolveAndRelease,
                // so it must not be touched after that call. The capacity is only a starting size.
                BiStringBuilder buffer = BiStringBuilderFactory
                        .getNextAvailable(MxGridLine.class,
                                m_accessibleReferenceList.size() * 2);
                for (int i = 0; i < m_accessibleReferenceList.size(); i++) {
                    // The separator goes only between entries, e.g. ids "a", "b" give "a b".
                    if (i > 0) {
                        buffer.append(" ");
                    }
                    buffer.append(m_accessibleReferenceList.get(i));
                }
                m_accessibleReferenceString = buffer.resolveAndRelease();
            }
            return m_accessibleReferenceString;
        } else {
            return null;
        }
    }

    @Override
    public void setCustomObject(Object obj) {
        m_customObject = obj;
    }

    @Override
    public Object getCustomObject() {
        return m_customObject;
    }
}
