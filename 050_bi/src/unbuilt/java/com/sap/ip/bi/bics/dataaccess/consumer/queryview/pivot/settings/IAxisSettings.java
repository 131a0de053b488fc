package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings;

import com.sap.ip.bi.base.application.display.attributes.IAttributePagingType;
import com.sap.ip.bi.base.command.ICommandSequence;

/**
 * Axis specific tech settings
 */
public interface IAxisSettings extends IAttributePagingType {

	/**
	 * Set all values from the given settings.
	 * 
	 * @param method - get values from here
	 */
	void putAll(IAxisSettings method);

	/**
	 * Sets the visibility of axis header
	 * 
	 * @param isHeaderVisible true if axis header should be visible
	 */
	public void setIsHeaderVisible(boolean isHeaderVisible);

	/**
	 * @return True if the axis header is visible
	 */
	public boolean isHeaderVisible();

	/**
	 * Set the line number where data selection starts.
	 * 
	 * @param dataFrom the line
	 */
	public void setDataFrom(int dataFrom);

	/**
	 * @return the beginning of the rows selection.
	 */
	public int getDataFrom();

	/**
	 * Specifies the max count of lines besides datafrom.
	 * 
	 * @return the max count
	 */
	public int getDataMaxCount();

	/**
	 * Sets the max count of lines besides datafrom.
	 * 
	 * @see #getDataMaxCount()
	 * @param maxCount count of lines.
	 */
	public void setDataMaxCount(int maxCount);

	/**
	 * Sets the block size.
	 * 
	 * @param size size to set.
	 */
	public void setBlockSize(int size);

	/**
	 * @return the block size.
	 */
	public int getBlockSize();

	/**
	 * Defines the selectable modes for an axis. NONE: No selection of cells can be done if this
	 * axis is involved. SINGLE: Exactly one cell can be selected. MULTIPLE: Many cells on the same
	 * axis can be selected.
	 */
	public class SelectMode {

		/**
		 * Specify if no selection of pivot elements is allowed on this 'axis'. The columns of the
		 * pivot table are one axis, the rows the other.
		 */
		public static final SelectMode NONE = new SelectMode("None");
		/**
		 * Exactly one cell can be selected, and unlike SINGLE_WITH_CMDS this mode carries no
		 * activation or deactivation commands.
		 */
		public static final SelectMode SINGLE = new SelectMode("Single");

		/**
		 * Same as {@link #SINGLE}, with activation and deactivation commands.
		 * 
		 * @see IAxisSettings#getActivationCmd()
		 * @see IAxisSettings#getDeactivationCmd()
		 */
		public static final SelectMode SINGLE_WITH_CMDS = new SelectMode("SingleWithCommands");
		/**
		 * Many cells can be selected, all on the same axis.
		 */
		public static final SelectMode MULTIPLE = new SelectMode("Multiple");

		/**
		 * Label returned by toString; it is fixed when the constant is built.
		 */
		private final String m_constant;

		/**
		 * The private constructor means the four constants above are the only instances, so modes
		 * can be compared with == and no caller can add a mode.
		 */
		private SelectMode(String constant) {
			m_constant = constant;
		}

		/**
		 * Returns the label, e.g. "SingleWithCommands" for SINGLE_WITH_CMDS, not the field name.
		 */
		public String toString() {
			return m_constant;
		}
	}

	/**
	 * @return the select mode
	 */
	public SelectMode getSelectMode();

	/**
	 * @see #getSelectMode()
	 * @param selectMode select mode to set.
	 */
	public void setSelectMode(SelectMode selectMode);

	/**
	 * @return the command for selecting a cell.
	 */
	public ICommandSequence getActivationCmd();

	/**
	 * @return the command for deselecting a cell.
	 */
	public ICommandSequence getDeactivationCmd();

	/**
	 * @see #getActivationCmd()
	 * @param activationCmd activation command, which should be set.
	 */
	public void setActivationCmd(ICommandSequence activationCmd);

	/**
	 * @see #getDeactivationCmd()
	 * @param deactivationCmd the deactivation command to set.
	 */
	public void setDeactivationCmd(ICommandSequence deactivationCmd);

	/**
	 * This method defines the start index where the content on an axis must start.
	 * 
	 * @return The start index, 0 is the first index.
	 */
	public int getStartIndex();

	/**
	 * @see #getStartIndex()
	 * @param startIndex start index
	 */
	public void setStartIndex(int startIndex);
}
