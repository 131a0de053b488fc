package com.sap.ip.mmr.mmrreports;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * alignment of a paragraph
 *
 * Generated for MMRReports.Alignment.
 */
public interface Alignment extends javax.jmi.reflect.RefEnum  {
}
