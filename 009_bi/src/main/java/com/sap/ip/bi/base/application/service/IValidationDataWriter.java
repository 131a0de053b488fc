package com.sap.ip.bi.base.application.service;

/**
 * Interface to provide access to the validation data writer.
 * 
 * 
 */
public interface IValidationDataWriter {

	/**
	 * Starts the validation data writer and initializes its type, also creates a tag pair of predefined type in the
	 * header section with format: <br>
	 * 
	 * <pre>
	 *    &lt;VALIDATION_DATA TYPE=type /&gt;
	 * </pre>
	 * 
	 * @param type validation data type.
	 */
	public void startWriter(
			String type);

	/**
	 * This method must be called as the first element added to the data tree. The name of the first element will also
	 * written as datatag at the header section
	 * 
	 * @param id name of the first element (also used for the data tag).
	 */
	public void addElement(
			String id);

	/**
	 * Add a new element to the tree, at a level following the top-level.<br>
	 * Version with parameters depth and position the second level starts from 1 and can be skipped.
	 * 
	 * @param id id of element.
	 * @param depth depth of the element.
	 */
	public void addElement(
			String id,
			int depth);

	/**
	 * @param nodeName name/id of element.
	 * @param indentLevel entry to the element.
	 * @param pendingColspan number of rows to be merged in the y-axis direction for the current data.
	 */
	public void addElement(
			String nodeName,
			int indentLevel,
			int pendingColspan);

	/**
	 * Add a new element to the tree that will be expand-able.
	 * 
	 * @param id id of element.
	 * @param depth depth of the element.
	 * @param bIsDrillable whether the element can be expanded.
	 */
	public void addNodeElement(
			String id,
			int depth,
			boolean bIsDrillable);

	/**
	 * Add a new element to the tree that will be expand-able.
	 * 
	 * @param id id of element.
	 * @param depth depth of the element.
	 * @param isDrillable whether the element can be expanded.
	 * @param pendingRowspan number of columns to be merged in the x-axis direction for the current row.
	 */
	public void addNodeElement(
			String id,
			int depth,
			boolean isDrillable,
			int pendingRowspan);

	/**
	 * Add a new element to the tree that will be expand-able.
	 * 
	 * @param nodeName name of element.
	 * @param level depth of the element.
	 * @param isDrillable whether the element can be expanded.
	 * @param pendingRowspan number of columns to be merged in the x-axis direction for the current row.
	 * @param pendingColspan number of rows to be merged in the y-axis direction for the current data.
	 */
	public void addNodeElement(
			String nodeName,
			int level,
			boolean isDrillable,
			int pendingRowspan,
			int pendingColspan);

	/**
	 * Add a new element to the tree that represents a leaf.
	 * 
	 * @param id id of element.
	 * @param depth depth of the element.
	 */
	public void addLeafElement(
			String id,
			int depth);

	/**
	 * Add a new element to the tree that represents a leaf.
	 * 
	 * @param id id of element.
	 * @param depth depth of the element.
	 * @param pendingColspan number of rows to be merged in the y-axis direction for the current data.
	 */
	public void addLeafElement(
			String id,
			int depth,
			int pendingColspan);

	/**
	 * Add a new element to the tree that represents a leaf.
	 * 
	 * @param nodeName name of element.
	 * @param indentLevel depth of the element.
	 * @param pendingRowspan number of columns to be merged in the x-axis direction for the current row.
	 * @param pendingColspan number of rows to be merged in the y-axis direction for the current data.
	 */
	public void addLeafElement(
			String nodeName,
			int indentLevel,
			int pendingRowspan,
			int pendingColspan);

	/**
	 * Marks the beginning of a new row, and it should be called as the last method when adding text/data to the new
	 * row.
	 */
	public void startNewRow();

	/**
	 * Submits the validation data content to the backend.<br>
	 * If the data is correct it will be properly stored in a structure that will then be deserialized when user will
	 * come back to the VH. If wrong it will throw a runtime exception.<br>
	 * Further requirements include the fact that you will be able to store the data for a specific tag only once
	 * otherwise it will again throw an exception.
	 */
	public void submitData();
}
