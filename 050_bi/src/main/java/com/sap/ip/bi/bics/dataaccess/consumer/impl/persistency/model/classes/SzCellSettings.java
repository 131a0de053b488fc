/*
 * Groups the display, calculation and number-format settings of a cell and dispatches itself to a
 * query-model visitor; the ContentProperty annotation names the content list as its content.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSettings;

import java.util.ArrayList;
import java.util.List;

@ContentProperty(content="content")
public class SzCellSettings extends QueryModelObject {
	/**
	 * The capitalized fields are set only through the setters below and each starts null.
	 */
	private SzDisplay Display;
	private SzCalculations Calculations;
	private SzNumberFormat NumberFormat;

	private final List<ISzSettings> content;

	public SzCellSettings() {
		super();
		// The content list is created empty and is final, so the reference itself never changes.
		content = new ArrayList<>();
	}

	@SuppressWarnings("unused")
	public void setDisplay(SzDisplay display) {
		Display = display;
	}

	public SzDisplay getDisplay() {
		return Display;
	}

	@SuppressWarnings("unused")
	public void setCalculations(SzCalculations calculations) {
		Calculations = calculations;
	}

	
	public SzCalculations getCalculations() {
		return Calculations;
	}

	@SuppressWarnings("unused")
	public void setNumberFormat(SzNumberFormat numberFormat) {
		NumberFormat = numberFormat;
	}

	
	public SzNumberFormat getNumberFormat() {
		return NumberFormat;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
