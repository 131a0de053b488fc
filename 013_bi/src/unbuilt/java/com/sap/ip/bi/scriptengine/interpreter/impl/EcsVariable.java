/*
 * Holds one named script variable in one of three kinds, fixed at construction: atomic, script
 * class or native class. An atomic variable owns a value store built for its atomic type. setValue
 * copies each incoming atomic value into that store and makes the store the current value, so
 * getValueByRegister and the single-argument runOperator both act on that same store. Script and
 * native class variables keep whatever object reference setValue receives. The declaration-based
 * constructor works out the kind from a parsed declaration and resolves class names through the
 * native class factory.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.EcsAtomicType;
import com.sap.ip.bi.scriptengine.interpreter.IEcsAtomicValue;
import com.sap.ip.bi.scriptengine.interpreter.IEcsClass;
import com.sap.ip.bi.scriptengine.interpreter.IEcsNativeClassFactory;
import com.sap.ip.bi.scriptengine.interpreter.IEcsScriptClassFactory;
import com.sap.ip.bi.scriptengine.interpreter.IEcsVariable;
import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable;

public final class EcsVariable implements IEcsVariable
{

    // fields
    private Type m_type;
    private final String m_name;
    private IEcsAtomicValueStore m_valueRegister;
    private Object m_value;
    private IEcsClass m_scriptClass;
    private Class m_nativeClass;
    private final boolean m_isConstant;
    private EcsAtomicType m_atomicType;

    /**
     * Sets only the kind, name and constant flag; each public constructor then fills the one field
     * that belongs to its kind and leaves the others null.
     */
    private EcsVariable ( final Type type,
                          final String name,
                          final boolean isConstant )
    {
        m_type = type;
        m_name = name;
        m_isConstant = isConstant;
    }

    /*
     * Creator
     */

    public EcsVariable ( final String name,
                         final boolean isConstant,
                         final EcsAtomicType atomicType )
    {
        this(Type.ATOMIC, name, isConstant);
        m_atomicType = atomicType;
        // The store exists only for atomic variables; toString tests it for null before showing a
        // value.
        m_valueRegister = new EcsAtomicValueStore(atomicType);
    }

    public EcsVariable ( final String name,
                         final boolean isConstant,
                         final IEcsClass scriptClass )
    {
        this(Type.SCRIPT_CLASS, name, isConstant);
        m_scriptClass = scriptClass;
    }

    public EcsVariable ( final String name,
                         final boolean isConstant,
                         final Class nativeClass )
    {
        this(Type.NATIVE_CLASS, name, isConstant);
        m_nativeClass = nativeClass;
    }

    public EcsVariable ( final IEcsExpDeclareVariable variableDeclaration,
                         final IEcsNativeClassFactory nativeClassFactory,
                         final IEcsScriptClassFactory scriptClassFactory )
    {
        // Starts out as a non-constant ATOMIC variable, and the branch below replaces the kind
        // from the declaration, so a variable built from a declaration is never constant.
        this(Type.ATOMIC, variableDeclaration.getName(), false);
        if (variableDeclaration.getArrayDimensions() == 0)
        {
            if (variableDeclaration.isAtomic())
            {
                m_type = Type.ATOMIC;
                m_atomicType = EcsAtomicType.lookup(variableDeclaration.getVariableAtomicType());
                m_valueRegister = new EcsAtomicValueStore(m_atomicType);
            }
            else
            {
                m_type = Type.NATIVE_CLASS;
                // A name the factory cannot resolve comes back as null and is rejected at once, so
                // a NATIVE_CLASS variable built here always holds a class.
                m_nativeClass = nativeClassFactory.getNativeClass(variableDeclaration.getVariableClassName());
                if (m_nativeClass == null)
                {
                    throw new IllegalArgumentException("Class cannot be resolved: "
                            + variableDeclaration.getVariableClassName());
                }
            }            
        }
        else
        {
            throw new IllegalArgumentException("not yet implemented");
        }
        
    }
    
    /*
     * Getter
     */

    @Override
    public String getName ()
    {
        return m_name;
    }

    @Override
    public EcsAtomicType getAtomicType ()
    {
        return m_atomicType;
    }

    @Override
    public IEcsClass getScriptClass ()
    {
        return m_scriptClass;
    }

    @Override
    public Class getNativeClass ()
    {
        return m_nativeClass;
    }

    @Override
    public boolean isConstant ()
    {
        return m_isConstant;
    }

    /**
     * Works only after setValue has installed the store (or some atomic value) as the current
     * value; a fresh variable still holds null and this throws IllegalStateException.
     */
    @Override
    public IEcsAtomicValue getValueByRegister ()
    {
        if (m_value instanceof IEcsAtomicValue)
        {
            return (IEcsAtomicValue) m_value;
        }
        throw new IllegalStateException("Cannot access atomic value");
    }

    @Override
    public Object getValue ()
    {
        return m_value;
    }

    /**
     * For atomic variables the content is copied into the variable's own store rather than keeping
     * the caller's object, so m_value is always that store and later changes to the argument do
     * not reach it. A non-atomic argument is rejected; a null argument fails on value.getClass()
     * with a NullPointerException instead.
     */
    @Override
    public void setValue ( final Object value )
    {
        if (m_type == Type.ATOMIC)
        {
            if (value instanceof IEcsAtomicValue)
            {
                m_valueRegister.copy((IEcsAtomicValue) value);
                m_value = m_valueRegister;
            }
            else
            {
                throw new IllegalArgumentException("Object is not atomic: " + value.getClass().getName());
            }
        }
        else
        {
            m_value = value;
        }
    }

    @Override
    public Object runOperator ( final EcsOperatorType operator, final Object parameter )
    {
        return null;
    }

    @Override
    public Object runOperator ( final EcsOperatorType operator, final int[] index, final Object parameter )
    {
        return null;
    }

    @Override
    public Object runOperator ( final EcsOperatorType operator, final int[] index )
    {
        return null;
    }

    /**
     * The operator changes the store's value in place; any non-atomic kind is refused with
     * UnsupportedOperationException.
     */
    @Override
    public void runOperator ( final EcsOperatorType operator )
    {
        if (m_type == Type.ATOMIC)
        {
            m_valueRegister.runOperator(operator);
        }
        else
        {
            throw new UnsupportedOperationException("Value is not atomic: " + m_type.toString() + " Operator: "
                    + operator.toString());
        }
    }

    @Override
    public Type getType ()
    {
        return m_type;
    }

    @Override
    public String toString ()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("Variable: ");
        buffer.append(m_name);

        // The reference comparison shows a value only once setValue has made the store the current
        // value. An atomic variable that was never assigned prints just its name and constant
        // flag.
        if (m_valueRegister != null && m_value == m_valueRegister)
        {
            buffer.append(" = ");
            buffer.append(m_valueRegister.toString());
        }

        if (m_scriptClass != null)
        {
            buffer.append("\nObject of Class: ");
            buffer.append(m_scriptClass.toString());
        }
        
        buffer.append("\nIs constant: ");
        buffer.append(m_isConstant);
        
        return buffer.toString();
    }

}
