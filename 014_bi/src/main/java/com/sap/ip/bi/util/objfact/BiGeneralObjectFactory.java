package com.sap.ip.bi.util.objfact;

import java.util.ArrayList;

public class BiGeneralObjectFactory
{
	private final int MAX = 100;

	/**
	 * The list is static, so all instances share one free list. At most MAX objects, that is 100,
	 * are kept, and any further releases are dropped.
	 */
	private static final ArrayList<IBiReleasableObject> freeObjects = new ArrayList<IBiReleasableObject>(100);

	public void release(IBiReleasableObject obj)
	{
		synchronized (freeObjects)
		{

			if (freeObjects.size() < MAX)
			{
				freeObjects.add(obj);
			}
		}
	}

	public IBiReleasableObject getAvaialble()
	{
		synchronized (freeObjects)
		{

			if (freeObjects.size() > 0)
			{
				// take the object out of the free list so it is not handed out twice
				return freeObjects.remove(0);
			}
			else
			{
				// An empty list gives null, and the caller must then create its own object.
				return null;
			}
		}

	}

}
