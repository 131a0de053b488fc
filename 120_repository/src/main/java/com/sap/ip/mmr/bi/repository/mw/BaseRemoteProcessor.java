package com.sap.ip.mmr.bi.repository.mw;

import com.sap.ip.bi.sobi.transformation.logging.SeverityKindEnum;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.bi.repository.IMessageListener;
import com.sap.ip.mmr.bi.repository.typemapping.TypeSystem;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Common base for remote processors, holding the trace location and the shared type system.
 */
abstract class BaseRemoteProcessor 
{
	protected final Location location;
	protected TypeSystem typSys;
	
	//-------------------------------------------------------------------
	public BaseRemoteProcessor()
	{
		location = Location.getLocation(getClass());
		typSys = TypeSystem.getTypeSystem();
	}

	//-------------------------------------------------------------------
	/**
	 * Put object into a collection.
	 * @param o - object to put into collection
	 * 
	 * @return Collection - the collection
	 */
	protected final Collection toCollection(Object o)
	{
		// A Collection argument is returned itself, not copied. Anything else, including null, is
		// wrapped in a new one-element list.
		if(o instanceof Collection)
		{
			return (Collection) o;
		}
		else
		{
			Collection col = new ArrayList(1);
			col.add(o);
			return col;
		}
		
	}	

	//-------------------------------------------------------------------
	/**
	 * Get the message listener for capturing messages.
	 * @param conn - MMR connection whose properties hold the listener
	 * @return IMessageListener - Message listener, or null if none is set
	 */
	protected final IMessageListener getMessageListener(IConnection conn)
	{
		// A missing entry, or one of another type, yields null.
		Map props = conn.getConnectionSpec().getProperties();
		Object o = props.get("BAPI_MSG_LISTENER");
		return (o instanceof IMessageListener) ? (IMessageListener) o : null;
	}

	//-------------------------------------------------------------------
	/**
	 * Log the exception to both  the message listener and the Logging Service.
	 * @param th - exception
	 * @param conn - MMR connection
	 */
	protected void logCallException(Exception th,IConnection conn)
	{
		// The listener receives only the localized message. The full throwable is written to the
		// repository log.
		IMessageListener listener = getMessageListener(conn);
		if(listener != null)
		{
			Collection<String> col = new ArrayList<String>(1);
			col.add(th.getLocalizedMessage());
			listener.messageReturned(SeverityKindEnum.ERROR,
					new String(),
					4,
					"RSO_MMR",
					col);
		}
		final String method = "log()";
		conn.getRepository().writeThrowableToCategory(method, th);
		// The exception is traced and logged but not rethrown. The caller decides how to continue.
		location.throwing(th);
	} 
	
}
