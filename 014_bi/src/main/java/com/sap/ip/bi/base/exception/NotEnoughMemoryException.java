package com.sap.ip.bi.base.exception;

/**
 * This exception is thrown when a new memory chunk is requested but not enough
 * memory is available.
 */
public class NotEnoughMemoryException extends BIBaseRuntimeException
{
    /**
     * Counter shared by all instances of this exception.
     */
    public static int counter = 0;
    
    /**
     * The first allocation reason entry in the NotEnoughMemoryComponent
     * that caused this exception to be thrown.
     */
    final private int reason;

    /**
     * The level entry in the NotEnoughMemoryComponent
     * that caused this exception to be thrown.
     */
    final private int level;

    /**
     * The serialVersionUID constant.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Sets all the members of the exception.
     * @param reason The first allocation reason entry in the NotEnoughMemoryComponent
     * that caused this exception to be thrown.
     * @param level The level entry in the NotEnoughMemoryComponent
     * that caused this exception to be thrown.
     */
    public NotEnoughMemoryException(int reason, int level)
    {
        // The base constructor writes its log entry before reason and level are assigned. That
        // entry is formatted from the key with an empty argument array, so it never contains these
        // values.
        super(NotEnoughMemoryException.class, "NOT_ENOUGH_MEMORY");
        
        this.reason = reason;
        this.level = level;
    }

    /**
     * Accessor for the reason why the allocation of the memory chunk was
     * requested.
     * @return The reason why the allocation of the memory chunk was requested.
     */
    public int getReason()
    {
        return reason;
    }
}
