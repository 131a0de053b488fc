/*
 * Holds the state of one line of a matrix grid: type signature, index, extend, selection, context,
 * a custom object and a list of accessible reference ids. The ids are joined into one
 * space-separated string that is cached until the list changes, so addAccessibleReference and
 * clearAccessibleReferences must drop the cache for the next read to rebuild it. reset restores
 * defaults but keeps type, index and custom object.
 */
package com.sap.ip.bi.base.application.display.matrix.impl;

import com.sap.ip.bi.base.application.display.list.impl.LineElementDefaultBase;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;

import java.util.ArrayList;
import java.util.List;

public class MxGridLine extends LineElementDefaultBase implements IMxGridLine {

	private byte m_type;
	private int m_index;
	private int m_extend;
	private boolean m_isSelected;
	private IMxGridLine.Context m_context;

	private Object m_customObject;

	private List<String> m_accessibleReferenceList;
	private String m_accessibleReferenceString;

	public MxGridLine() {
		reset();
	}

	/**
	 * Constructor - MxGridLine. Copy Ctor
	 *
	 * @param rowLine
	 */
	public MxGridLine(IMxGridLine rowLine) {
		// Only type signature, index and selection are copied; extend, context, references and
		// custom object keep the defaults set by reset.
		this(rowLine.getTypeSignature(), rowLine.getIndex(), rowLine.isSelected());
	}

	/**
	 * Constructor - MxGridLine.
	 *
	 * @param type
	 * @param index
	 * @param isSelected
	 */
	public MxGridLine(byte type, int index, boolean isSelected) {
		// Runs reset first so the defaults are in place before the given values are applied.
		this();
		setTypeSignature(type);
		setIndex(index);
		setIsSelected(isSelected);
	}

	public void reset() {
		m_extend = -1;
		m_isSelected = false;
		m_context = IMxGridLine.Context.DEFAULT;

		// The list stays null until the first id is added; clearing it keeps the same list object
		// for reuse.
		if (null != m_accessibleReferenceList) {
			m_accessibleReferenceList.clear();
		}

		m_accessibleReferenceString = null;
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

	public final IMxGridLine.Context getContext() {
		return m_context;
	}

	public final void setContext(IMxGridLine.Context context) {
		m_context = context;
	}

	public final void addAccessibleReference(String id) {
		if (null == m_accessibleReferenceList) {
			m_accessibleReferenceList = new ArrayList<String>();
		}

		m_accessibleReferenceList.add(id);

		// reset save string
		m_accessibleReferenceString = null;
	}

	public final void clearAccessibleReferences() {

		if (null != m_accessibleReferenceList) {
			m_accessibleReferenceList.clear();
		}

		m_accessibleReferenceString = null;
	}

	public final String getAccessibleReferences() {

		// Null means no id was ever added; after a clear the list is empty and the result is an
		// empty string instead.
		if (null == m_accessibleReferenceList) {
			/* no reference ids attached to this line */
			return null;
		}

		if (null == m_accessibleReferenceString) {
			/* list of references ids changed -> update save string */
			StringBuffer buffer = new StringBuffer();

			// Ids are separated by single spaces, so "a" then "b" give "a b".
			for (int i = 0; i < m_accessibleReferenceList.size(); i++) {
				if (0 < i) {
					buffer.append(" ");
				}

				buffer.append(m_accessibleReferenceList.get(i));
			}

			m_accessibleReferenceString = buffer.toString();
		}

		return m_accessibleReferenceString;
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
