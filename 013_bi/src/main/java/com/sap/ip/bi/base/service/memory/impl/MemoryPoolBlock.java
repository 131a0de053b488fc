/*
 * Fixed-size array of objects of one destructible class, all built eagerly by reflection, handed
 * out in order by a cursor and linked to the next block to form runs. reset destroys every object
 * and rewinds the cursor, so the same instances are handed out again.
 */
package com.sap.ip.bi.base.service.memory.impl;

import com.sap.ip.bi.base.application.base.impl.IDestructible;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class MemoryPoolBlock
{
    private final IDestructible[] m_objects;

    private MemoryPoolBlock m_next;

    /**
     * Index of the next object to hand out; a value above zero means the block has been used.
     */
    private int m_index;

    MemoryPoolBlock(final Class<? extends IDestructible> clazz, final int capacity)
    {
        m_objects = new IDestructible[capacity];

        for (int i = 0; i < capacity; i++)
        {
            m_objects[i] = createObject(clazz);
        }
    }

    IDestructible getNextObject()
    {
        // Returns null once all capacity objects are out, which tells the caller to move on to the
        // next block.
        if (m_index < m_objects.length)
        {
            return m_objects[m_index++];
        }
        return null;
    }

    void reset()
    {
        // destroy all the objects

        for (final IDestructible current : m_objects)
        {
            current.destroy();
        }
        m_index = 0;
    }

    MemoryPoolBlock getNextBlock()
    {
        return m_next;
    }

    void setNextBlock(final MemoryPoolBlock next)
    {
        m_next = next;
    }

    boolean isActive()
    {
        return m_index > 0;
    }

    public static IDestructible createObject(final Class<? extends IDestructible> clazz)
    {
        final Class<?>[] signature = new Class[0];

        Constructor<? extends IDestructible> constructor;

        try
        {
            // Requires a public no-argument constructor, since getConstructor finds only public
            // ones.
            constructor = clazz.getConstructor(signature);
        }
        catch (final NoSuchMethodException nsme)
        {
            throw new RuntimeException("");
        }

        try
        {
            return constructor.newInstance();
        }
        catch (final InvocationTargetException ite)
        {
            // Every reflective failure becomes an unchecked RuntimeException, which propagates
            // through the block constructor and the fragment's get.
            throw new RuntimeException(ite);
        }
        catch (final IllegalAccessException iae)
        {
            throw new RuntimeException(iae);
        }
        catch (final InstantiationException ie)
        {
            throw new RuntimeException(ie);
        }
    }
}
