package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvStructureContext;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

/**
 * The source member is null when the context covers all members of the structure. The target is
 * optional: useTarget says whether one exists, and a null targetMember means all members. Every
 * setter throws on a non-changeable exception and calls setChanged only on an actual change.
 */
public class QvStructureContext implements IQvStructureContext, IStateDomWriter, IStateDomReader
{
	
	private final QvException exception;
	private final IQvStructure structure;
	private IQvStructureMember sourceMember = null;
	private boolean useTarget = false;
	private IQvStructureMember targetMember = null;
	/**
	 * Cache for getTargetMembers; every change of source or target clears it.
	 */
	private IQvStructureMember[] targetMembers;
	
	/**
	 * Creates an exception on a structure context.
	 */
	QvStructureContext (QvException xception, IQvStructure st)
	{
		exception = xception;
		structure = st;
	}
	
	/**
	 * Returns the structure that is consumed by the context.
	 * 
	 * @return <code>IQvStructure</code>
	 */
	public IQvStructure getStructure ()
	{
		return structure;
	}
	
	/**
	 * Changes the context to apply on all members of the structure (remove the selection or setting
	 * it to all members).
	 */
	public void setAllMembers ()
	{
		if (!exception.isChangeable()) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		
		// The changeability check runs even when nothing would change.
		if (sourceMember != null) {
			sourceMember = null;
			targetMembers = null;
			exception.setChanged();
		}
	}
	
	/**
	 * If this will return <code>false</code>, a structure member is defined with <code>getMember()</code>.
	 * 
	 * @return flag, indicates if the context applies on all members of the characteristic
	 */
	public boolean isAllMembers ()
	{
		return sourceMember == null;
	}
	
	/**
	 * Sets a member into the context. If the given member is <code>null</code>, nothing is changed.
	 * 
	 * @param member
	 * 			to set
	 * @exception BicsBaseRuntimeException
	 * 			if the characteristic of the member is not the characteristic of this context
	 * @exception BicsBaseRuntimeException
	 * 			if the context is not changeable
	 */
	public void setMember (IQvStructureMember member)
	{
		// Null returns before the changeability check and keeps the current member; setAllMembers
		// is the way to select all members.
		if (member == null)
			return;
		
		if (!exception.isChangeable()) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}

		// The member must belong to this very structure instance.
		if (structure != member.getCharacteristic()) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		
		if (sourceMember != member) {
			sourceMember = member;
			targetMembers = null;
			exception.setChanged();
		}
	}
	
	/**
	 * Returns the member used by this context.
	 * If this is <code>null</code>, all members of the structure will be consumed.
	 * 
	 * @return a member of the structure or <code>null</code> if all members are used
	 */
	public IQvStructureMember getMember ()
	{
		return sourceMember;
	}
	
	/**
	 * Unsets the target member of the context.
	 */
	public void resetTarget ()
	{
		if (!exception.isChangeable()) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}

		// targetMembers is left as is, because getTargetMembers checks hasTarget first and every
		// path that enables the target again clears the cache.
		if (useTarget) {
			useTarget = false;
			targetMember = null;
			exception.setChanged();
		}
	}
	
	/**
	 * If a target of the structure is defined, this will return <code>true</code>.
	 * 
	 * @return flag to indicate the existence of a target
	 */
	public boolean hasTarget ()
	{
		return useTarget;
	}
	
	/**
	 * Changes the context to apply on all members of the structure (remove the selection or setting
	 * it to all members).
	 */
	public void setTargetAllMembers ()
	{
		if (!exception.isChangeable()) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		
		// Changes when no target exists yet or the target is a single member.
		if (!useTarget || (targetMember != null)) {
			useTarget = true;
			targetMember = null;
			targetMembers = null;
			exception.setChanged();
		}
	}

	/**
	 * If the target is set on all members, this will return <code>true</code>.
	 * Throws an exception if the target is not defined.
	 * 
	 * @return flag, indicates if the context applies to all members
	 */
	public boolean isTargetAllMembers ()
	{
		// Callers must check hasTarget first; without a target this throws.
		if (useTarget) {
			return targetMember == null;
		}
		
		throw new BicsBaseRuntimeException("UnsupportedOperation");
	}
	
	/**
	 * Sets the target member to the given value. If <code>null</code> is used, the target will be unset.
	 * 
	 * @param member
	 * 			to set, <code>null</code> to reset the target member
	 * @exception BicsBaseRuntimeException
	 * 			if the characteristic of the member is not the characteristic of this context
	 * @exception BicsBaseRuntimeException
	 * 			if the context is not changeable
	 */
	public void setTargetMember (IQvStructureMember member)
	{
		// Unlike setMember, null here removes the target, and the changeability check then happens
		// in resetTarget.
		if (member != null) {
			if (!exception.isChangeable()) {
				throw new BicsBaseRuntimeException("UnsupportedOperation");
			}
			
			if (structure != member.getCharacteristic())
				throw new BicsBaseRuntimeException("UnsupportedOperation");
			
			if (!useTarget || (targetMember != member)) {
				useTarget = true;
				targetMember = member;
				targetMembers = null;
				exception.setChanged();
			}
		} else
			resetTarget();
	}
	
	/**
	 * Returns the target member.
	 * If the target is set on all members of the structure, <code>null</code> is returned.
	 * 
	 * @return member to be used when calculating the target member of the source member
	 * @exception BicsBaseRuntimeException
	 * 			if no target is defined
	 */
	public IQvStructureMember getTargetMember ()
	{
		if (useTarget)
			return targetMember;
		
		throw new BicsBaseRuntimeException("UnsupportedOperation");
	}
	
	/**
	 * Returns the target member or all members of the structure if the target
	 * is set on all members.
	 * 
	 * @return IQvStructureMember[]
	 * 			Target members, <code>null</code> if no target is defined.
	 */
	IQvStructureMember[] getTargetMembers ()
	{
		if (!hasTarget())
			return null;
		
		if (targetMembers != null)
			return targetMembers;
		
		// A single target gives a one-element array. Targeting all members gives an array of the
		// structure's members at that moment, kept until the next change.
		if (isTargetAllMembers() == false) {
			targetMembers = new IQvStructureMember[1];
			targetMembers[0] = getTargetMember();
		} else {
			targetMembers = structure.getMembers().toArray(new IQvStructureMember[0]);
		}
		
		return targetMembers;
	}
	
	/* # Implementation of IStateDomWriter # */
	
	/**
	 * Writes the state of the context (structure, source and optional target) into the dom.
	 * 
	 * @param domWriter
	 * 			to write data into
	 * @param mode
	 * 			mode information
	 */
	public void writeStateIntoDom (IDomWriter domWriter, long mode)
	{
		domWriter.addNode(SeDomConstants.DOM_CHARACTERISTIC, structure.getName());
			// The source is always written, the target only if defined. Each addNode is closed by
			// its own nodeCompleted, nesting source and target inside the characteristic node.
			domWriter.addNode(QvDomConstants.DOM_SOURCE);
			if (isAllMembers())
				domWriter.addNodeAttribute("type", "ALL_MEMBERS");
			else {
				// Members are cast to IStateDomWriter, so every member set into the context must
				// implement it.
				domWriter.addNodeAttribute("type", "MEMBER");
				((IStateDomWriter) getMember()).writeStateIntoDom(domWriter, mode);
			}
			domWriter.nodeCompleted();
			
			if (hasTarget()) {
				domWriter.addNode(QvDomConstants.DOM_TARGET);
				if (isTargetAllMembers())
					domWriter.addNodeAttribute("type", "ALL_MEMBERS");
				else {
					domWriter.addNodeAttribute("type", "MEMBER");
					((IStateDomWriter) getTargetMember()).writeStateIntoDom(domWriter, mode);
				}
				domWriter.nodeCompleted();
			}
		domWriter.nodeCompleted();
	}
	
	/* # Implementation of IStateDomReader # */
	
	/**
	 * Reads the state of the context (source and optional target) from the dom reader.
	 * 
	 * @param domReader
	 * 			to read data from
	 * @param complete
	 * 			flag to indicate whether the state is set completely
	 * @return true if the object was set up completely
	 */
	public boolean readStateFromDom (IDomReader domReader, boolean complete)
	{
		// A node without children changes nothing and returns false.
		if (domReader.hasChildren()) {
			domReader.firstChild();
			
			// Reading goes through the public setters, so it throws for a non-changeable
			// exception. A missing source or target node leaves that part as it was.
			do {
				String childNodeName = domReader.getName();
				
				if (QvDomConstants.DOM_SOURCE.equals(childNodeName)) {
					// A source without children or with type ALL_MEMBERS selects all members.
					// Otherwise the first member child is used and the rest are ignored.
					if ((domReader.hasChildren() == false) || ("ALL_MEMBERS".equals(domReader.getAttributeString("type")) == true))
						setAllMembers();
					else {
						domReader.firstChild();
						
						do {
							childNodeName = domReader.getName();
							
							if (SeDomConstants.DOM_MEMBER.equals(childNodeName)) {
								// If the name resolves to null, setMember keeps the current
								// source.
								setMember(structure.getMember(domReader.getAttributeString("name")));
								break;
							}
						} while (domReader.next() == true);
						
						// Pairs with the firstChild above.
						domReader.childrenCompleted();
					}
				} else if (QvDomConstants.DOM_TARGET.equals(childNodeName)) {
					if ((domReader.hasChildren() == false) || ("ALL_MEMBERS".equals(domReader.getAttributeString("type")) == true))
						setTargetAllMembers();
					else {
						domReader.firstChild();
						
						do {
							childNodeName = domReader.getName();
							
							if (SeDomConstants.DOM_MEMBER.equals(childNodeName)) {
								// If the name resolves to null, setTargetMember removes the target
								// instead.
								setTargetMember(structure.getMember(domReader.getAttributeString("name")));
								break;
							}
						} while (domReader.next() == true);
						
						domReader.childrenCompleted();
					}
				}
			} while (domReader.next());
			
			domReader.childrenCompleted();
			return true;
		}
		
		return false;
	}
	
	/* # Overridden methods of the object # */
	
	/**
	 * Returns a string, that represents this object.
	 * 
	 * @return string representation of this object
	 */
	public String toString ()
	{
		return StateDomConverterServices.getString(this, 5L);
	}
}
