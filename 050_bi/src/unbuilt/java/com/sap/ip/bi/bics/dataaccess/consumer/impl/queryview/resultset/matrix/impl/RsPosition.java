/*
 * Encodes one axis position as a single long and decodes it back. This lets an axis store its
 * positions in a long array, with each lookup unpacking one entry into the three fields. The
 * matrix code reads those package-visible fields directly after calling set.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

/**
 * Position packed into a long: the low 32 bits hold the reference, bits 32-62
 * the alternative, and the top bit marks whether an alternative is present.
 */
class RsPosition {

	protected static final long TOP_FLAG = 0x8000000000000000l;
	/**
	 * The mask is applied after shifting right by 32, which keeps only 31 bits, so the top flag
	 * never leaks into the decoded alternative.
	 */
	protected static final long ALTERNATIVE_MASK = 0x000000007FFFFFFFl;

	boolean m_hasAlternative;

	int m_reference;

	int m_alternative;

	RsPosition() {

	}

	private RsPosition(final long encoded) {
		setEncoded(encoded);
	}

	RsPosition(final long[] positions, final int index) {
		set(positions, index);
	}

	RsPosition(final int corrected, final boolean hasOverlay, final int alternative) {
		set(corrected, hasOverlay, alternative);
	}

	/**
	 * An empty array decodes as 0 (reference 0, no alternative) whatever the index. Otherwise
	 * index must lie inside the array.
	 */
	final void set(final long[] positions, final int index) {
		long position = 0;
		if (positions.length > 0) {
			position = positions[index];
		}
		setEncoded(position);
	}

	final void set(final int corrected, final boolean hasOverlay, final int alternative) {
		m_reference = corrected;
		m_hasAlternative = hasOverlay;
		m_alternative = alternative;
	}

	/**
	 * Example: reference 23 with alternative 1729 gives (1729 << 32) | 23 with the top bit set.
	 * Without an alternative, the value is just the reference.
	 */
	final long getValue() {
		long position = m_reference;
		if (m_hasAlternative) {
			position |= ((long) m_alternative) << 32;
			position |= TOP_FLAG;
		}
		return position;
	}

	final void setEncoded(final long position) {
		m_hasAlternative = (position & TOP_FLAG) != 0l;
		// The int cast keeps the low 32 bits, so the reference comes back unchanged whatever the
		// upper bits hold.
		m_reference = (int) position;
		m_alternative = (int) ((position >> 32) & ALTERNATIVE_MASK);
	}

	/**
	 * Round-trip self-check that encodes a known position, decodes it, and throws a different
	 * RuntimeException for each field that does not survive.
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

	@Override
	public String toString() {
		final StringBuffer buffer = new StringBuffer();
		buffer.append(m_reference);
		if (m_hasAlternative) {
			buffer.append(" [");
			buffer.append(m_alternative);
			buffer.append("]");
		}
		return buffer.toString();
	}
}
