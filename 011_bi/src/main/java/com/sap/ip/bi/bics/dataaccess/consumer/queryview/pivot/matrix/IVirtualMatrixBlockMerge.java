package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;

/**
 * Combines separately built section matrices into one matrix. Sections II and III each also have a
 * hidden counterpart.
 */
public interface IVirtualMatrixBlockMerge extends IVirtualMatrix {

	//################################################
	//###### C o n s t a n t s ######
	//################################################

	public static final CustomObjectFactory<IVirtualMatrixBlockMerge> FACTORY = CustomObjectFactory.create("BICS", "PIVOT_MATRIX_BLOCK_MERGE");

	//################################################
	//###### M e t h o d s ######
	//################################################

	/**
	 * Setup. Here client type and cell factory get set
	 */
	void setup(GenericClientType clientType, IPivotCellFactory matrixCellFactory);

	/**
	 * Each section is passed in as its own virtual matrix.
	 */
	void setSection_I(IVirtualMatrix section_I);

	void setSection_II(IVirtualMatrix section_II);

	void setSection_II_hidden(IVirtualMatrix section_II_hidden);

	void setSection_III(IVirtualMatrix section_III);

	void setSection_III_hidden(IVirtualMatrix section_III_hidden);

	void setSection_IV(IVirtualMatrix section_IV);

	/**
	 * Used when section II is blank. Section III has its own drop object setter.
	 */
	void setDropObjectForBlankSectionII(Object dropObject);

	void setDropObjectForBlankSectionIII(Object dropObject);

}
