/*
 * Packs a reference index, an optional alternative index and a flag saying whether the alternative
 * is present into one long, and unpacks such longs back into fields. The low 32 bits hold the
 * reference, bits 32 to 62 hold the alternative and the top bit is the flag. getValue encodes and
 * setEncoded decodes, and main checks that the two match with fixed numbers.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

class RsPosition {
	/**
	 * Top bit of the long, set only when an alternative is stored.
	 */
	protected static final long TOP_FLAG = 0x8000000000000000L;
	/**
	 * Keeps the 31 alternative bits after the shift and drops the flag bit that the shift brings
	 * down.
	 */
	protected static final long ALTERNATIVE_MASK = 0x7FFFFFFF;

	boolean m_hasAlternative;
	int m_reference;
	int m_alternative;

	RsPosition() {
		
	}
	private RsPosition(long value)
	{
		setEncoded(value);
	}
	RsPosition(long []positions, int index) {

		set(positions, index);
	}

	RsPosition(int reference, boolean hasOverlay, int alternative) {
		set(reference, hasOverlay, alternative);
	}

	final void set(long[] positions, int index) {
		long value = 0;
		// An empty array decodes as 0, that is reference 0 with no alternative, and index is then
		// ignored.
		if(positions.length>0)
		{
			value=positions[index];
		}
		setEncoded(value);
	}

	final void set(int corrected, boolean hasOverlay,
			int alternative) {
		m_reference = corrected;
		m_hasAlternative = hasOverlay;
		m_alternative = alternative;
	}
	
	final long getValue()
	{
		// Without an alternative the value is just the reference, so the upper bits stay clear.
		long value = m_reference;
		if(m_hasAlternative)
		{
			// Example: reference 23 with alternative 1729 gives 23 | (1729 << 32) | TOP_FLAG.
			value |= (long)m_alternative << 32;
			value |=TOP_FLAG;
		}
		return value;
	}

	final void setEncoded(long value) {
		m_hasAlternative = (value & TOP_FLAG)!=0;
		m_reference = (int) value;
		// The alternative is read even when the flag is clear, so it decodes as 0 for values made
		// without one.
		m_alternative = (int) ((value >> 32) & ALTERNATIVE_MASK);

	}

	/**
	 * Encodes reference 23 with alternative 1729, decodes the long again and throws if any of the
	 * three fields does not come back unchanged.
	 */
	public static void main(final String[] args) {
		final boolean hasOverlayX = true;
		final int correctedX = 23;
		final int alternativeX = 1729;
		final RsPosition position = new RsPosition(correctedX, hasOverlayX, alternativeX);
		final long valueX = position.getValue();
		final RsPosition checkPosition = new RsPosition(valueX);
		if (checkPosition.m_reference != correctedX) {
			throw new RuntimeException("a");
		}
		if (checkPosition.m_hasAlternative != hasOverlayX) {
			throw new RuntimeException("b");
		}
		if (checkPosition.m_alternative != alternativeX) {
			throw new RuntimeException("c");
		}
	}

	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(RsPosition.class);

		buffer.append(m_reference);
		if (m_hasAlternative) {
			buffer.append(" [");
			buffer.append(m_alternative);
			buffer.append("]");
		}
		return buffer.resolveAndRelease();
	}

}
