package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - vertical alignment.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributeVAlign {
    /**
     * Set a new vertical alignment attribute for the cell.
     *
     *
     * @param alignment      The CellAlignment to set
     */
    void setVAlign(GenericAlignment alignment);

    /**
     * Returns a vertical alignment of the cell. If alignment is set to
     * {@link GenericAlignment#INITIAL}, a corrected {@link GenericAlignment#TOP} is returned.
     *
     *
     * @return GenericAlignment The vertical alignment of the cell; never {@link GenericAlignment#INITIAL}
     */
    GenericAlignment getVAlignNormalized();

    /**
     * Returns a CellAlignment of the cell without any check (raw data)
     *
     * @return CellAlignment The vertical alignment of the cell
     */
    GenericAlignment getVAlign();
}
