/*
 * Selector service description exposing characteristic names, a due date with getter and setter,
 * and a selection-object key constant.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import java.util.Date;
import java.util.List;

public interface ISelectorServiceDescription extends ISelectorServiceDescriptionGeneric<ISelector> {

	public final static String SELECTION_OBJECT = "SELECTION_OBJECT";

	public List<String> getCharacteristicNames();

	public Date getDueDate();

	public void setDueDate(Date dueDate);

}
