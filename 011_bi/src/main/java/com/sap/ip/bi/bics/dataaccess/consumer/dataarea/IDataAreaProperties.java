package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

/**
 * These properties can be associated if the data area supports Model/Environment.
 */
public interface IDataAreaProperties {

	/**
	 * @return <tt>true</tt> if this data area supports the Model/Environment concept.
	 * Not if it needs model or environment! Then the properties can be filled using these functions.
	 */
	public boolean supportsEnvironmentModel();
	
	/**
	 * @return Model of this data area, if applicable.
	 */
	public String getModel();
	
	/**
	 * @return Environment of this data area, if applicable.
	 */
	public String getEnvironment();
	
	/**
   * Sets new Model.
   * @param model new model value.
   */
  public void setModel( String model );
  
  /**
   * Sets new Environment.
   * @param environment new environment value.
   */
  public void setEnvironment( String environment );

	/**
	 * @return <tt>true</tt> if this data area supports Value Locking.
	 */
	public boolean supportsValueLocking();
	
	/**
	 * @return Value Locking enum of this data area, if applicable.
	 */
	public DataAreaConstants.ValueLocking getValueLocking();
	
	/**
	 * Sets new ValueLocking.
	 * @param valueLocking new value Locking.
	 */
	public void setValueLocking( DataAreaConstants.ValueLocking valueLocking );
}
