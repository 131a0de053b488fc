/*
 * Reads and writes peripheral property files under each peripheral's inst path and converts bytes
 * to and from uppercase hex text. Stored files carry either the current user's name or the default
 * suffix, and loading prefers the user's file, falling back to the default one.
 */
package pios.emulator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Properties;

import pios.emulator.api.IPLog;
import pios.emulator.api.IPPeripheral;

/**
 * Contains helper methods which can be used by peripherals.
 */
public class PeripheralHelpers 
{
	private static final String DEFUALT = "dft";
	private static final String USERNAME = System.getProperty("user.name");

	private static void ensurePath(String path)
	{
		File f =new File(path);
		if (!f.exists()) f.mkdirs();
	}

	/**
	 * @param peripheral Needed for inst path
	 * @param userprops whether current user properties or default
	 */	
	public static void storeProperties(IPPeripheral peripheral, boolean userprops, String name, Properties props)
	{
		String path = peripheral.getInstPath();
		IPLog lg = peripheral.getLog();
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		ensurePath(path);
		// The inst path is joined without a separator, so it must already end with one; name "cfg"
		// with the default suffix gives path + "cfg.dft".
		String fname = path + name + "." + (userprops?USERNAME:DEFUALT);
		try{
			fos = new FileOutputStream(fname);
			bos = new BufferedOutputStream(fos);
			props.store(bos,"");
		} catch (Exception e)
		{
			lg.appendError("failed storing properties:"+fname,e);
		} finally {
			// Either stream may still be null if opening failed; the resulting exception is
			// swallowed here.
			try{bos.close();}catch(Exception ef){}
			try{fos.close();}catch(Exception ef){}
		}
	}

	/**
	 * @param peripheral peripheral to obtain instpath from
	 * @param name user properties file to laod from.
	 */	
	public static Properties loadProperties(IPPeripheral peripheral, String name)
	{
		String path = peripheral.getInstPath();
		IPLog lg = peripheral.getLog();
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		ensurePath(path);
		String fname = path + name + "." + USERNAME;
		String fnamedft = path + name + "." + DEFUALT;
		// The user's own file is tried first, then the default file; if neither exists, null is
		// returned instead of an empty Properties.
		try{
			fis = new FileInputStream(fname);
		} catch (FileNotFoundException fnf)
		{
			try{
				fis = new FileInputStream(fnamedft);
			} catch (FileNotFoundException fnf2)
			{
				lg.appendError("failed loading properties:" + name,fnf);
				return null;
			}
		}

		Properties props = new Properties();
		try{
			bis = new BufferedInputStream(fis);
			props.load(bis);
		} catch (Exception e)
		{
			lg.appendError("failed loading properties:" + name,e);
			// A read error still returns whatever keys were parsed before it, and the finally
			// block closes both streams.
			return props;
		} finally {
			try{bis.close();}catch(Exception ef){}
			try{fis.close();}catch(Exception ef){}
		}
		return props;
	}

    public static String getByteHex(byte b)
    {
        // Maps the signed byte to 0..255, so -1 becomes 255 ("FF") and 10 becomes "0A".
        int i = b; if (i<0) i+=256;
        StringBuffer sb = new StringBuffer();
        if (i<16) sb.append('0');
        sb.append(Integer.toHexString(i));
        return sb.toString().toUpperCase();
    }
    public static String getByteHexString(byte[] b)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i<b.length; i++) sb.append(getByteHex(b[i]));
        return sb.toString();
    }
	public static byte[] getHexStringBytes(String s)
	{
		// Expects an even-length string of two hex digits per byte, such as "0AFF" giving {10,
		// -1}.
		byte[] b = new byte[s.length()/2];
		for (int i=0;i<s.length();i+=2)
		{
			b[i/2] = (byte)Integer.parseInt(s.substring(i,i+2),16);
		}
        return b;
    }
}
