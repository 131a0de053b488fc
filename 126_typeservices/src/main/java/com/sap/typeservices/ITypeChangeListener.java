/*
 * Callback receiving a formatting type, handed to modifiable value services and sets.
 */
package com.sap.typeservices;

import com.sap.typeservices.impl.IFormattingType;

public interface ITypeChangeListener {

	void changed(IFormattingType<?> type);
}
