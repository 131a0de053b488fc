/*
 * Holds one cell of a query structure: its position as an ordered list of structure members, a
 * value type, unit and currency awareness, an external flag, a name and a settings object, and it
 * dispatches itself to a query-model visitor. Adding a position member also registers this cell in
 * that member's own cell list, so the link between cell and member runs both ways.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SzCell extends Element implements ISzCell {
	@NoContent
	public static final SzCell DEFAULT = new SzCell(null);
	
	private boolean externalCell;
	private Boolean unitAware;
	private Boolean currencyAware;
	private SzValueType valueType;
	private String bicsName;
	
	@ReferenceElement
	private final List<SzStructureMember> position;
	
	private SzSettings settings = new SzSettings();

    /**
     * Package-private constructor; the fresh settings get a number format, display and
     * calculations set right away, so none of the three starts out unset.
     */
    SzCell(String uid) {
    	super(uid);
        settings.setNumberFormat(new SzNumberFormat());
        settings.setDisplay(new SzDisplay());
        settings.setCalculations(new SzCalculations());
    	position = new ArrayList<>();
    }
    
    
    public List<SzStructureMember> getPosition() {
		// Callers get a read-only view, so positions can only be added through addPosition, which
		// also keeps the back-link on the member.
		return Collections.unmodifiableList(position);
	}
    
    public void addPosition(SzStructureMember structureMember) {
		position.add(structureMember);
		
		// Reads back the member just appended, which is the object passed in, and adds this cell
		// to its cells, making the link two-way; a null argument is stored first and then throws
		// NullPointerException here.
		SzStructureMember member = position.get(position.size() - 1);
		member.getCells().add(this);
	}
    
    public void setBicsName(String bicsName){
        this.bicsName = bicsName;
    }

    public String getBicsName(){
        return this.bicsName;
    }
	
    public boolean isExternalCell() {
		return this.externalCell;
	}


	public void setExternalCell(boolean isExternalCell) {
		this.externalCell = isExternalCell;
	}

	public SzValueType getValueType() {
		return valueType;
	}


	public void setValueType(SzValueType valueType) {
		this.valueType = valueType;
	}

	public Boolean getUnitAware() {
		return unitAware;
	}

	public void setUnitAware(Boolean isAware) {
		this.unitAware = isAware;
	}

	public Boolean getCurrencyAware() {
		return currencyAware;
	}

	public void setCurrencyAware(Boolean isAware) {
		this.currencyAware = isAware;
	}

	@Override
    public String getReadableString() {
        // The readable form is just the uid, which is null for DEFAULT.
        return this.uid;
    }

    @Override
    public QvFormula.FormulaElementType getFormulaElementType() {
    	// Cells report no formula element type; every call throws.
    	throw new UnsupportedOperationException();
    }
    
    public SzSettings getSettings() {
    	return settings;
    }

    public void setSettings(SzSettings settings) {
        this.settings = settings;
    }

    @Override
    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

}
