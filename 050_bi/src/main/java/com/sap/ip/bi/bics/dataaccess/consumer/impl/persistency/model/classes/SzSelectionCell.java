/*
 * A selection that is also a cell. Besides its selection data, it keeps an external flag, a name,
 * unit and currency awareness, a value type and an ordered position of structure members.
 * addPosition links both ways: it appends the member to the position and adds this cell to the
 * member's cell list. Unit and currency awareness are Boolean objects, so each can be null when
 * never set.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SzSelectionCell extends SzSelection implements ISzCell {
	@NoContent
	public static final SzSelectionCell DEFAULT = new SzSelectionCell(null);

	private boolean isExternalCell;

	/**
	 * Marked NoContent.
	 */
	@NoContent
	private String bicsName;

	private Boolean isUnitAware;
	private Boolean isCurrencyAware;

	private SzValueType valueType;

	@ReferenceElement
	private final List<SzStructureMember> position = new ArrayList<>();

	SzSelectionCell(String uid) {
		super(uid);
	}

	@Override
	public List<SzStructureMember> getPosition() {
		return Collections.unmodifiableList(position);
	}

	public void addPosition(SzStructureMember structureMember) {
		position.add(structureMember);
		// This reads back the element just appended, which is structureMember itself. A null
		// member is still added to the list and then throws NullPointerException at getCells.
		// Adding the same member twice lists it twice in the position.
		SzStructureMember member = position.get(position.size() - 1);
		member.getCells().add(this);
	}

	@Override
	public void setBicsName(String bicsName) {
		this.bicsName = bicsName;
	}

	@Override
	public String getBicsName() {
		return bicsName;
	}

	@Override
	public boolean isExternalCell() {
		return isExternalCell;
	}

	@Override
	public void setExternalCell(boolean isExternalCell) {
		this.isExternalCell = isExternalCell;
	}

	@Override
	public SzValueType getValueType() {
		return valueType;
	}

	@Override
	public void setValueType(SzValueType type) {
		this.valueType = type;
	}

	@Override
	public Boolean getUnitAware() {
		return isUnitAware;
	}

	@Override
	public void setUnitAware(Boolean isAware) {
		this.isUnitAware = isAware;
	}

	@Override
	public Boolean getCurrencyAware() {
		return isCurrencyAware;
	}

	@Override
	public void setCurrencyAware(Boolean isAware) {
		this.isCurrencyAware = isAware;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
