/*
 * Keeps script classes in a HashMap keyed by each class's getName(), so put registers a class and
 * exists reports whether a name has been registered.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.IEcsClass;
import com.sap.ip.bi.scriptengine.interpreter.IEcsObject;
import com.sap.ip.bi.scriptengine.interpreter.IEcsScriptClassFactory;

import java.util.HashMap;
import java.util.Map;

public class ScriptClassFactory implements IEcsScriptClassFactory
{
	/**
	 * Name-to-class registry shared by put and exists; a later class with the same name replaces
	 * the earlier entry, since HashMap.put overwrites.
	 */
	private final Map<String,IEcsClass> m_scriptClassMap = new HashMap<String,IEcsClass>();
	
	public IEcsObject createInstance (IEcsClass scriptClass, Object[] parameterObjects)
	{
		return null;
	}

	public IEcsClass getScriptClass (String name)
	{
		return null;
	}

	public void put(IEcsClass scriptClass)
	{
		m_scriptClassMap.put(scriptClass.getName(), scriptClass);
	}
	
	public boolean exists(String className)
	{
		return m_scriptClassMap.containsKey(className);
	}

}
