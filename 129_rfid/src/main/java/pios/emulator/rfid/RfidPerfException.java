/*
 * Checked exception for RFID peripheral failures, with an optional cause that the second
 * constructor passes on so the original error stays attached.
 */
package pios.emulator.rfid;

import pios.emulator.PPeripheralException;

public class RfidPerfException extends PPeripheralException
{
    //---------------------------------------------------------
    public RfidPerfException(String message)
    //---------------------------------------------------------
    {
        super(message);
    }

    //---------------------------------------------------------
	public RfidPerfException(String message, Throwable t)
	//---------------------------------------------------------
	{
	    super(message, t);
	}
}
