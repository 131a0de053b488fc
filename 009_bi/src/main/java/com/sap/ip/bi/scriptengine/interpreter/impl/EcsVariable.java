package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.EcsAtomicType;
import com.sap.ip.bi.scriptengine.interpreter.IEcsAtomicValue;
import com.sap.ip.bi.scriptengine.interpreter.IEcsClass;
import com.sap.ip.bi.scriptengine.interpreter.IEcsNativeClassFactory;
import com.sap.ip.bi.scriptengine.interpreter.IEcsScriptClassFactory;
import com.sap.ip.bi.scriptengine.interpreter.IEcsVariable;
import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Base implementation of a variable. This class represents all kinds of (non script) variable types: 
 * - atomic types
 * - native objects
 * - script objects
 *
 */

public final class EcsVariable implements IEcsVariable
{
	/**
	 * Can change after construction: the declaration constructor starts as ATOMIC and switches to
	 * NATIVE_CLASS when the declared variable is not atomic.
	 */
	private Type m_type;

	private final String m_name;

	/**
	 * Created only for atomic variables and null for script and native class variables.
	 */
	private IEcsAtomicValueStore m_valueRegister;

	/**
	 * For atomic variables, once set, this is the same object as m_valueRegister and never the
	 * object passed to setValue.
	 */
	private Object m_value;

	private IEcsClass m_scriptClass;

	private Class m_nativeClass;

	private final boolean m_isConstant;

	private EcsAtomicType m_atomicType;	

	private EcsVariable (Type type, String name, boolean isConstant)
	{
		//only accessible from intenal
		m_type = type;
		// only possible to set name at construction
		m_name = name; 
		// can never change
		m_isConstant = isConstant; 
	}

	/**
	 * construct atomic typed variable
	 * @param name variable name
	 * @param isConstant TRUE if value(s) of this variable are not supposed to be changed
	 * @param atomicType atomic type of value store
	 */
	public EcsVariable (String name, boolean isConstant, EcsAtomicType atomicType)
	{
		this(Type.ATOMIC, name, isConstant);
		m_atomicType = atomicType;
		m_valueRegister = new EcsAtomicValueStore(atomicType);
	}

	/**
	 * construct Script Class object
	 * @param name variable name
	 * @param isConstant TRUE if value(s) of this variable are not supposed to be changed
	 * @param scriptClass Class of the object
	 */
	public EcsVariable (String name, boolean isConstant, IEcsClass scriptClass)
	{
		this(Type.SCRIPT_CLASS, name, isConstant);
		m_scriptClass = scriptClass;
	}	

	/**
	 * construct Native Class object
	 * @param name variable name
	 * @param isConstant TRUE if value(s) of this variable are not supposed to be changed
	 * @param nativeClass Class of the object
	 */
	public EcsVariable (String name, boolean isConstant, Class nativeClass)
	{
		this(Type.NATIVE_CLASS, name, isConstant);
		m_nativeClass = nativeClass;
	}	

	public EcsVariable (IEcsExpDeclareVariable variableDeclaration, 
			IEcsNativeClassFactory nativeClassFactory, 
			IEcsScriptClassFactory scriptClassFactory)
	{
		// Starts as a non-constant ATOMIC variable; the branches below settle the actual type.
		this(Type.ATOMIC, variableDeclaration.getName(), false);

		// Only scalar declarations are handled; one or more array dimensions throws
		// IllegalArgumentException.
		if(variableDeclaration.getArrayDimensions() == 0)
		{
			if(variableDeclaration.isAtomic())
			{
				m_type = Type.ATOMIC;
				// The declared token type is mapped to an atomic type first, because the value
				// store is built for that type.
				m_atomicType = EcsAtomicType.lookup(variableDeclaration.getVariableAtomicType());
				m_valueRegister = new EcsAtomicValueStore(m_atomicType);
			}
			else
			{
				m_type = Type.NATIVE_CLASS;
				// A null result means the class name could not be resolved, which is reported
				// instead of leaving the variable without a class.
				m_nativeClass = nativeClassFactory.getNativeClass(variableDeclaration.getVariableClassName());
				if (m_nativeClass == null)
					throw new IllegalArgumentException("Class cannot be resolved: " + variableDeclaration.getVariableClassName());
			}
		}
		else
		{
			throw new IllegalArgumentException("not yet implemented");
		}	
	}

	/***********************************************************************************************************
	 * basic functions
	 ***********************************************************************************************************/

	/**
	 * get name of variable
	 */
	public String getName ()
	{
		return m_name;
	}

	public EcsAtomicType getAtomicType ()
	{
		return m_atomicType;
	}

	/**
	 * get script Class of this variable<br />
	 * can be NULL if variable is native object<br />
	 */
	public IEcsClass getScriptClass ()
	{
		return m_scriptClass;
	}

	/**
	 * get class of this variable<br />
	 * can be NULL if variable is script object<br />
	 */
	public Class getNativeClass ()
	{
		return m_nativeClass;
	}

	public boolean isConstant ()
	{
		return m_isConstant;
	}

	/*
	 * get value of this atomic storage
	 * can also be used in an parameter where an atomic value object is expected
	 */
	public IEcsAtomicValue getValueByRegister ()
	{
		// Throws until an atomic value has been stored, for example right after construction while
		// m_value is still null.
		if(m_value instanceof IEcsAtomicValue == false)
			throw new IllegalStateException("Cannot access atomic value");

		return (IEcsAtomicValue)m_value; 
	}

	/**
	 * get value Object of this storage<br />
	 * for atomic typed values @see getValueByRegister
	 * @see IEcsAtomicValue
	 */
	public Object getValue ()
	{
		return m_value;
	}

	/**
	 * set value Object<br />
	 * if this object is atomic typed then a value copy <br />
	 * is used to write the value into this storage<br />
	 */
	public void setValue (Object value)
	{
		if (m_type == Type.ATOMIC)
		{
			// Atomic variables accept only IEcsAtomicValue; the value goes into this variable's
			// own store by copy, so the caller's object is never kept.
			if(value instanceof IEcsAtomicValue == false)
				throw new IllegalArgumentException("Object is not atomic: " + value.getClass().getName());

			m_valueRegister.copy((IEcsAtomicValue)value);
			// m_value points at the store, which is how toString recognises that an atomic value
			// was assigned.
			m_value = m_valueRegister;
		}
		else
		{
			// Non-atomic values are stored by reference, with no check against the script or
			// native class.
			m_value = value;
		}
	}

	public Object runOperator (EcsOperatorType operator, Object parameter)
	{
		return null;
	}

	public Object runOperator (EcsOperatorType operator, int[] index, Object parameter)
	{
		return null;
	}

	public Object runOperator(EcsOperatorType operator, int[] index)
	{
		return null;
	}

	public void runOperator (EcsOperatorType operatorType)
	{
		// Single-operand operators such as ++ and -- are handed to the atomic store; any other
		// variable type throws.
		if (m_type == Type.ATOMIC)
			m_valueRegister.runOperator(operatorType);
		else
			throw new UnsupportedOperationException("Value is not atomic: "+m_type.toString()+" Operator: "+operatorType.toString());
	}

	/**
	 * Get type of this value
	 */
	public Type getType ()
	{
		return m_type;
	}

	public String toString ()
	{
		// The builder comes from a shared factory and is given back by resolveAndRelease below.
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsVariable.class);

		buffer.append("Variable: ");
		buffer.append(m_name);

		// only atomic variables with an assigned value print it
		if(m_valueRegister != null && m_value == m_valueRegister)
		{
			buffer.append(" = ");
			buffer.append(m_valueRegister.toString());
		}

		if(m_scriptClass != null)
		{
			buffer.append("\nObject of Class: ");
			buffer.append(m_scriptClass.toString());
		}

		buffer.append("\nIs constant: ");
		buffer.append(m_isConstant);

		return buffer.resolveAndRelease();
	}
}
