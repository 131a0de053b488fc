/*
 * Plain holder of six calculation settings for the query model, exposed through the ISzSettings
 * interface: three enum values that start at Default or None, and three flags that start false. No
 * method combines or checks them; each setter stores its argument, null included, and accept hands
 * the object to the visitor's overload for this class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzCalculationDirection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDetailAggregation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzResultAggregation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSettings;

public class SzCalculations extends QueryModelObject implements ISzSettings {

    /**
     * Shared instance with all default values; changes made through its setters are seen by every
     * holder of DEFAULT.
     */
    @NoContent
    public static final SzCalculations DEFAULT = new SzCalculations();

	/**
	 * Starts at the Default constant, while the two aggregation fields below start at None.
	 */
	private SzCalculationDirection DetailCalculationDirection = SzCalculationDirection.Default;

	private SzDetailAggregation CalculateSingleValuesAs = SzDetailAggregation.None;

	/**
	 * Left at the Java default of false until set.
	 */
	private boolean ApplyDetailCalculationToResults;

	/**
	 * Stored apart from ApplyDetailCalculationToResults; setting one flag leaves the other
	 * unchanged.
	 */
	private boolean ApplyFormerDetailCalculationToResults;

	private SzResultAggregation CalculateResultsAs = SzResultAggregation.None;

	/**
	 * Also false by default; setCumulated names its parameter cumulation but stores it here.
	 */
	private boolean Cumulated;


	/**
	 * @return the DetailCalculationDirection
	 */
	public SzCalculationDirection getDetailCalculationDirection() {
	    return this.DetailCalculationDirection;
	}

	/**
	 * @param detailCalculationDirection the DetailCalculationDirection to set
	 */
	public void setDetailCalculationDirection(SzCalculationDirection detailCalculationDirection) {
	    this.DetailCalculationDirection = detailCalculationDirection;
	}

	/**
	 * @return the CalculateSingleValuesAs
	 */
	public SzDetailAggregation getCalculateSingleValuesAs() {
	    return this.CalculateSingleValuesAs;
	}

	/**
	 * @param calculateSingleValuesAs the CalculateSingleValuesAs to set
	 */
	public void setCalculateSingleValuesAs(SzDetailAggregation calculateSingleValuesAs) {
	    this.CalculateSingleValuesAs = calculateSingleValuesAs;
	}

	/**
	 * @return the Cumulated
	 */
	public boolean isCumulated() {
	    return this.Cumulated;
	}

	/**
	 * @param cumulation the Cumulated to set
	 */
	public void setCumulated(boolean cumulation) {
	    this.Cumulated = cumulation;
	}

	/**
	 * @return the applyDetailCalculationToResults
	 */
	public boolean isApplyDetailCalculationToResults() {
	    return this.ApplyDetailCalculationToResults;
	}

	/**
	 * @param applyDetailCalculationToResults the applyDetailCalculationToResults to set
	 */
	public void setApplyDetailCalculationToResults(boolean applyDetailCalculationToResults) {
	    this.ApplyDetailCalculationToResults = applyDetailCalculationToResults;
	}

	/**
	 * @return the calculateResultsAs
	 */
	public SzResultAggregation getCalculateResultsAs() {
	    return this.CalculateResultsAs;
	}

	/**
	 * @param calculateResultsAs the calculateResultsAs to set
	 */
	public void setCalculateResultsAs(SzResultAggregation calculateResultsAs) {
	    // Null is stored as given, so getCalculateResultsAs can return null even though the field
	    // starts at None.
	    this.CalculateResultsAs = calculateResultsAs;
	}

	public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Only setter for this flag; nothing in the class derives it from the current
     * detail-calculation flag.
     */
    public void setApplyFormerDetailCalculationToResults(boolean applyFormerDetailCalculationToResults) {
        this.ApplyFormerDetailCalculationToResults = applyFormerDetailCalculationToResults;
    }

    public boolean isApplyFormerDetailCalculationToResults() {
        return this.ApplyFormerDetailCalculationToResults;
    }
}
