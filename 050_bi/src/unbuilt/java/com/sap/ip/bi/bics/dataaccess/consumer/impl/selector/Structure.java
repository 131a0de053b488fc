package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;

import java.util.Iterator;

/**
 * Structure implementation. It contains a selectorObject independent part
 * holding the selection of this structure and a part who depends on
 * the provider selector object.
 */
public class Structure
  extends Characteristic
  implements IStructure, IStructureAccessInternal
{

	/**
	 * Constructor.
	 *
	 * @param providerStructure the provider object for this structure.
	 */
	public Structure(SelectionObject selectionObjectIn, IProviderStructure providerStructure)
	{
		super(selectionObjectIn, providerStructure);
		// The same provider object the superclass receives, kept as IProviderStructure so
		// containsKeyfigures needs no cast.
		providerStructureInternal = (providerStructure);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IStructureAccessInternal#setStructureIndex(int)
	 */
	public void setStructureIndex(int index)
	{
		// Not validated here. The value is 0 until it is set.
		structureIdx = index;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IStructureAccessInternal#getStructureIndex()
	 */
	public int getStructureIndex()
	{
		return structureIdx;
	}

	/**
	 * Creates a new StructureMember for the given IProviderCharacteristicMember.
	 *
	 * @param providerMember the provider member.
	 */
	public ICharacteristicMember createCharacteristicMember(IProviderCharacteristicMember providerMember)
	{
		// Members created through this method are StructureMember instances, which provide
		// selection and key figure access.
		return new StructureMember(this, providerMember);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure#containsKeyfigures()
	 */
	public boolean containsKeyfigures()
	{
		return providerStructureInternal.containsKeyfigures();
	}

	/**
	 * Writes the state of this Structure into the writer, including its members
	 * if the mode requests them.
	 *
	 * @param writer The writer for the DOM structure
	 * @param mode   The writer mode defines which elements shall be written.
	 *
	 * @see IDomWriter
	 */
	public void writeStateIntoDom(IDomWriter writer, long mode)
	{
		super.writeStateIntoDom(writer, mode);
		// Written after the superclass state, so this element follows the characteristic's own
		// elements.
		writer.addElement(SeDomConstants.DOM_CONTAINS_KEYFIGURES, containsKeyfigures());
		// The value 4 selects the members. For example, mode 5 includes them and mode 3 does not.
		if ((mode & 4L) > 0L)
		{
			writer.addNode(SeDomConstants.DOM_MEMBERS);
			for (Iterator iter = getMembers().iterator(); iter.hasNext(); )
			{
				// Every member must implement IStateDomWriter, otherwise the cast throws
				// ClassCastException.
				IStateDomWriter member = (IStateDomWriter) iter.next();
				member.writeStateIntoDom(writer, mode);
			}
			// Closes the DOM_MEMBERS node opened above. Each addNode needs exactly one
			// nodeCompleted.
			writer.nodeCompleted();
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic#isStructure()
	 */
	public boolean isStructure()
	{
		return true;
	}

	private final IProviderStructure providerStructureInternal;
	private int structureIdx;
}
