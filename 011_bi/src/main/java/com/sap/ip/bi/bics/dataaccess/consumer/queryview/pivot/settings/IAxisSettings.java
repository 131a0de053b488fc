package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings;

import com.sap.ip.bi.base.application.display.attributes.IAttributePagingType;
import com.sap.ip.bi.base.command.ICommandSequence;

/**
 * Settings for one axis, obtained per axis through IPivotTableSettings.getAxisSettings; the paging
 * attributes are inherited from IAttributePagingType.
 */
public interface IAxisSettings extends IAttributePagingType {

  /**
   * An options collection to define an axis's select mode of cells.
   */
  public static class SelectMode {

    /**
     * The select mode is set to "none", i.e. cannot be selected.
     */
    public static final SelectMode NONE = new SelectMode("None");

    /**
     * The select mode is set to "single", i.e. single left-mouse-click can be used to select a cell.
     */
    public static final SelectMode SINGLE = new SelectMode("Single");

    /**
     * The select mode is set to "single with commands", i.e. left-mouse-click shows tooltip with buttons to select cell's axis.
     */
    public static final SelectMode SINGLE_WITH_CMDS = new SelectMode("SingleWithCommands");

    /**
     * The select mode is set to "multiple", i.e. all commands for selecting and de-selecting cells are possible.
     */
    public static final SelectMode MULTIPLE = new SelectMode("Multiple");

    /**
     * Label returned by toString. The constructor is private, so values can only be created inside
     * this interface; the four constants form a closed set and can be compared with ==.
     */
    private final String selectModeConstant;

    private SelectMode(String selectModeEnum) {
      // Stored as passed, without a null check; each constant supplies its own literal, so
      // toString never returns null for them.
      selectModeConstant = selectModeEnum;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
      // Returns the label, e.g. SINGLE_WITH_CMDS gives "SingleWithCommands". Code that matches on
      // this text breaks if a label is renamed; the instances compare by identity because equals
      // is not overridden.
      return selectModeConstant;
    }

  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings#putAll(com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings)
   */
  public abstract void putAll(IAxisSettings settings);

  /**
   * Defines if the axis header will be shown.
   *
   * @param isHeaderVisible
   */
  public abstract void setIsHeaderVisible(boolean isHeaderVisible);

  /**
   * Checks if the axis header will be shown.
   *
   * @return
   */
  public abstract boolean isHeaderVisible();

  /**
   * Defines the start index that specifies the first element of the data source that should be declared.
   *
   * @param dataFrom
   */
  public abstract void setDataFrom(int dataFrom);

  /**
   * Returns the start index that specifies the first element of the data source that should be declared.
   *
   * @return
   */
  public abstract int getDataFrom();

  /**
   * Defines the maximum number at which the data source declaration shall end, i.e. the max length of axis.
   *
   * @param dataMaxCount
   */
  public abstract void setDataMaxCount(int dataMaxCount);

  /**
   * Returns the maximum number at which the data source declaration shall end, i.e. the max length of axis.
   *
   * @return
   */
  public abstract int getDataMaxCount();

  /**
   * Defines the number of data source elements that should be loaded per fetch.
   *
   * @param blockSize
   */
  public abstract void setBlockSize(int blockSize);

  /**
   * Returns the number of data source elements that should be loaded per fetch.
   *
   * @return
   */
  public abstract int getBlockSize();

  /**
   * Returns the start position for the page to be shown.
   *
   * @return
   */
  public abstract int getStartIndex();

  /**
   * Defines the start position for the page to be shown.
   *
   * @param startIndex
   */
  public abstract void setStartIndex(int startIndex);

  /**
   * Returns the mode to set the selection state of the axis.
   *
   * @return
   */
  public abstract SelectMode getSelectMode();

  /**
   * Defines the mode to set the selection state of the axis
   *
   * @param selectMode
   */
  public abstract void setSelectMode(SelectMode selectMode);

  /**
   * Returns the activation command sequence
   * 
   * @return activationCmd
   */
  public abstract ICommandSequence getActivationCmd();

  /**
   * Defines the activation command sequence
   * 
   * @param activationCmd
   */
  public abstract void setActivationCmd(ICommandSequence activationCmd);

  /**
   * Returns the deactivation command sequence
   * 
   * @return deactivationCmd
   */
  public abstract ICommandSequence getDeactivationCmd();

  /**
   * Defines the deactivation command sequence
   * 
   * @param deactivationCmd
   */
  public abstract void setDeactivationCmd(ICommandSequence deactivationCmd);

}
