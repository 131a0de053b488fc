package com.sap.ip.bi.base.application.display.attributes;

/**
 * Generic interface for defining size of html elements. The size is
 * defined by size unit and size value.
 */
public interface IExtend {

    /**
     * Constant for a full extend of 100%
     */
    public final static String FULL = "100%";

    /**
     * 
     * Resets the Extend to its default.
     * 
     */
    public void reset();
    /**
     * Sets the extend data from a html extend string like "30px" or "100%"
     *
     * @param htmlValue    Parseable html extend string
     */
    public void set(String htmlValue);

    /**
     * Sets the size unit and the size value
     *
     * @param unit      The size unit
     * @param value     The size value
     */
    public void set(GenericSizeUnit unit, int value);
    /**
     * Convenience method to set the extend by a pixel value
     *
     * @param px The pixel extend value
     */
    public void set(int px);
    /**
     * Sets the extend of this instance from a another instance of this class
     *
     * @param extend extend to fill from
     */
    public void set(IExtend extend);
    /**
     * @return A html extend string like "30px" or "100%"
     */
    public String htmlValue();

    /**
     * Use this method only if {@link #getUnit()}() is {@link GenericSizeUnit#PX}
     *
     * @return the value formatted as int
     */
    public int intValue();

    /**
     * The type governs the other accessors: getUnit and intValue apply only to an EXACT extend,
     * and an autodetect extend has no html value.
     */
    public GenericExtendType getType();

    /**
     * Setting only the type does not supply a unit or value. An EXACT extend also needs both
     * before htmlValue, getUnit or intValue are used.
     */
    public void setType(GenericExtendType type);

    /**
     * Use this method only if {@link #getType()}() is {@link GenericExtendType#EXACT}
     *
     * @return the unit component
     */
    public GenericSizeUnit getUnit();
}
