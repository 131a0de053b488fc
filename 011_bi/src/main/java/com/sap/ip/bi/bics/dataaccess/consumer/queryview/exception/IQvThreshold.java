/*
 * Holds one threshold of an exception: an operator with either a single value or a low and high
 * interval decides when its alert level applies. A second base operator with its own value or
 * interval can be set alongside it. Listeners registered here receive the IQvListener evaluation
 * callbacks.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvContext;

public interface IQvThreshold extends IQvContext {
	public IQvException getException();

	public void setAlertLevel(QvException.AlertLevel aAlertLevel);

	public QvException.AlertLevel getAlertLevel();

	public void setOperator(NumberOperator aOperator);

	public NumberOperator getOperator();

	public void setValue(double aValue);

	public double getValue();

	/**
	 * Both interval bounds are set in one call but read back separately through getLowValue and
	 * getHighValue.
	 */
	public void setIntervall(double aLowValue, double aHighValue);

	public double getLowValue();

	public double getHighValue();

	public void setBaseOperator(NumberOperator aBaseOperator);

	public NumberOperator getBaseOperator();

	public void setBaseValue(double aBaseValue);

	public double getBaseValue();

	public void setBaseIntervall(double aBaseLowValue, double aBaseHighValue);

	public double getBaseLowValue();

	public double getBaseHighValue();

	public void register(IQvListener aListener);

	public void unregister(IQvListener aListener);
}
