/*
 * A zero suppression setting, made of a state and the axis it affects, both starting at their
 * Default enum values. It is built either empty or from a single-character table key, which the
 * constructor maps to a state and axis pair. The setters can change both values afterwards, and
 * visitors reach it through accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAffectedAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzZeroSuppressionState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.km.base.NotSupportedException;

public class SzZeroSuppression extends QueryModelObject {
	@NoContent
	public static final SzZeroSuppression DEFAULT = new SzZeroSuppression();

	private SzZeroSuppressionState state = SzZeroSuppressionState.Default;
	private SzAffectedAxis affectedAxis = SzAffectedAxis.Default;

	/**
	 * Maps a zero suppression table key to state and affected axis; unknown keys keep the defaults.
	 */
	public SzZeroSuppression(final char tableKey) {
		// Example: key '3' gives SuppressIfAllZero on Rows, '6' gives Suppress on Rows, and '5',
		// '8' and 'X' all give Suppress on both columns and rows.
		switch (tableKey) {
		case '0':
			this.state = SzZeroSuppressionState.NoSuppression;
			this.affectedAxis = SzAffectedAxis.ColumnsAndRows;
			break;
		case '1':
			this.state = SzZeroSuppressionState.SuppressIfAllZero;
			this.affectedAxis = SzAffectedAxis.Columns;
			break;
		case '2':
			this.state = SzZeroSuppressionState.Suppress;
			this.affectedAxis = SzAffectedAxis.Columns;
			break;
		case '3':
			this.state = SzZeroSuppressionState.SuppressIfAllZero;
			this.affectedAxis = SzAffectedAxis.Rows;
			break;
		case '4':
			this.state = SzZeroSuppressionState.SuppressIfAllZero;
			this.affectedAxis = SzAffectedAxis.ColumnsAndRows;
			break;
		case '5':
		case '8':
		case 'X':
			this.state = SzZeroSuppressionState.Suppress;
			this.affectedAxis = SzAffectedAxis.ColumnsAndRows;
			break;
		case '6':
			this.state = SzZeroSuppressionState.Suppress;
			this.affectedAxis = SzAffectedAxis.Rows;
			break;
		case '7':
			// Key '7' is rejected with NotSupportedException, so code that reads keys from a table
			// must be ready for this exception.
			throw new NotSupportedException();
		default:
			// Any other key, for example a blank, leaves both fields at Default, the same as the
			// no-argument constructor.
			break;
		}
	}

	public SzZeroSuppression() {
	}

	public void setAffectedAxis(final SzAffectedAxis affectedAxis) {
		this.affectedAxis = affectedAxis;
	}

	public SzAffectedAxis getAffectedAxis() {
		return this.affectedAxis;
	}

	public void setState(final SzZeroSuppressionState state) {
		this.state = state;
	}

	public SzZeroSuppressionState getState() {
		return this.state;
	}

	public void accept(final ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
