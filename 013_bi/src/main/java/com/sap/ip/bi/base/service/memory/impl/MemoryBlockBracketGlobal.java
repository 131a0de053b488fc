/*
 * Idle-block list for one key that also counts every block ever created for that key, so toString
 * can report how many are out in use.
 */
package com.sap.ip.bi.base.service.memory.impl;

import com.sap.ip.bi.base.application.base.impl.IDestructible;

public class MemoryBlockBracketGlobal extends MemoryBlockBracket
{

    private int m_totalSize;

    MemoryBlockBracketGlobal(final Class<? extends IDestructible> key)
    {
        super(key);
    }

    void incTotalSize(final int plus)
    {
        m_totalSize += plus;
    }

    @Override
    public String toString()
    {
        // Blocks in use are the total minus the idle count; e.g. 4 built and 1 idle gives 3 used
        // and 75% usage. With nothing built, the division gives NaN, which the int cast turns into
        // 0.
        final int activeCount = m_totalSize - size();

        final double percentD = (double) activeCount / (double) m_totalSize;

        final int percent = (int) (percentD * 100);

        final StringBuffer buffer = new StringBuffer();
        buffer.append(getKey().getSimpleName());
        buffer.append(": size: ");
        buffer.append(m_totalSize);
        buffer.append(" / used objects: ");
        buffer.append(activeCount);
        buffer.append(" / ");
        buffer.append(percent);
        buffer.append("% usage");

        return buffer.toString();
    }
}
