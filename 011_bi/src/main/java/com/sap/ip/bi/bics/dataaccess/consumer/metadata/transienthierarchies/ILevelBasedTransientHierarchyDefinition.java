package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

import java.util.List;

/**
 * transient definition which is based on a set of levels
 * 
 * 
 */
public interface ILevelBasedTransientHierarchyDefinition extends
		ITransientHierarchyDefinition {

	/**
   * Creates and returns a new hierarchy level which is to be added to the 
   * current hierarchy.
   * @return ITransientLevel
   */
	public ITransientLevel createTransientLevel();
	
	/**
	   * Adds a transient hierarchy level to the current hierarchy and sets its level number.
	   *
	   * @param levelNumber The number that is to be assigned to the newly added transient hierarchy level. The
	   * level number denotes the position of the hierarchy  level relative to the other levels 
	   * of the transient hierarchy. Level numbers are used to identify a level inside the current
	   * hierarchy, e.g. if a level is to be removed from or its level text to be changed. Any
	   * valid integer specifying a free slot is accepted as a level number,
	   * i.e. if a level already exists for a given number, it is replaced by the new level.
	   * 1 is the lowest-valued level.
	   * @param level The newly added transient hierarchy level. If a hierarchy level with that (same) level number 
	   * already exists, the old level is replaced by new one.
	   * @return Boolean value indicating whether the addition of the new level has been carried out successfully.
	   */
	public boolean addTransientLevel(int levelNumber, ITransientLevel level);
	
	/**
	   * Adds a transient hierarchy level to the current hierarchy and sets its level number.
	   *
	   * @param levelNumber The number that is to be assigned to the newly added transient hierarchy level. The
	   * level number denotes the position of the hierarchy  level relative to the other levels 
	   * of the transient hierarchy. Level numbers are used to identify a level inside the current
	   * hierarchy, e.g. if a level is to be removed from or its level text to be changed. Any
	   * valid integer specifying a free slot is accepted as a level number,
	   * i.e. if a level already exists for a given number, it is replaced by the new level.
	   * 1 is the lowest-valued level.
	   * @param level The newly added transient hierarchy level. If a hierarchy level with that (same) level number 
	   * already exists, the old level is replaced by new one.
	   * @param validateEmptyValueCombination if true, compound characteristics are not allowed to have an #-member at top
	   * @return Boolean value indicating whether the addition of the new level has been carried out successfully.
	   */
	public boolean addTransientLevel(int levelNumber, ITransientLevel level, boolean validateEmptyValueCombination);

	/**
	   * Returns the transient hierarchy level at a given position in this hierarchy.
	   *
	   * @param levelNumber The position denotes the hierarchy level that is to be modified. Hierarchy level position 
	   * numbers are used for identifying hierarchy levels and denote the position 
	   * of the level relative to all the other levels of the transient hierarchy.
	   * 1 is the lowest-valued level.
	   * 
	   * Returns The transient hierarchy level identified by the level number. null or an 
	   * empty ITransientLevel object is returned as appropriate if no level exists for this position.
	   */
	public ITransientLevel getTransientLevel(int levelNumber);
	
	

	/**
	   * Removes a transient hierarchy level from the current hierarchy.
	   *
	   * @param levelNumber The number of the transient level that is to be removed. 
	   * Hierarchy levels are numbered consecutively from the top-level to the bottom-level,
	   * with the top-level having the level number 1. 
	   * @return Boolean value indicating whether the specified level has been removed successfully.
	   */
	public boolean removeTransientLevel(int levelNumber);

	/**
	   * Removes a transient hierarchy level from the current hierarchy.
	   *
	   * @param level The level that is to be removed. A level is assigned a specific level number once it
	   * is added to a hierarchy. That number is stored as a property of the level and cannot
	   * be changed.
	   * @return Boolean value indicating whether the specified level has been removed successfully.
	   */
	public boolean removeTransientLevel(ITransientLevel level);
	
	
	/**
	   * Removes all levels from the current hierarchy.
	   */
	public void clearTransientLevels();

	/**
	 * returns the level number of a transient level.
	 * Hierarchy levels are numbered consecutively from the top-level to the bottom-level,
	 * with the top-level having the level number 1.
	 * An IllegalArgumentException is thrown if the argument is not a transient hierarchy level
	 * of this definition.
	 * @param level
	 * @return an int
	 */
	public int getLevelNumber(ITransientLevel level);

	/**
	 * returns the levels of the hierarchy in proper order.
	 * An empty list is returned if no levels are defined.
	 * @return list of levels
	 */
	public List<ITransientLevel> getTransientLevels();
	
	/**
	 * transfers this transient hierarchy object into an regular hierarchy object
	 * and returns a boolean wether this was successful.
	 * When transferring an object, validation will be checked and other aspects
	 * on which the logical soundness of the definition depends.
	 * @return true iff definition was successfully transferred.
	 */
	public boolean transferDefinition();
}
