package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.TlogoObject;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.List;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Association between two TlogoObject ends, Receiver as the first end and Sender as the second.
 * Links are kept in the repository's associations container under this association's meta-object
 * id.
 */
public class SendReceiveData extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.SendReceiveData
{
		static final long serialVersionUID = -1571309467L;


		public SendReceiveData()
		{
			initAssociation();

			___init();
		}


		public SendReceiveData(IRepository repository)
		{
			super(repository);

			// ___init has to run first so that ___mofIdMetaObject is set when initAssociation
			// registers the end info under it.
			___init();

			initAssociation();
		}


		/**
		 * Checks whether a link between Receiver and Sender exists.
		 * @return true, if and only if the link exists
		 */
		public boolean exists(TlogoObject Receiver, TlogoObject Sender)
		{
			return refLinkExists(Receiver,Sender);
		}

		/**
		 * Navigate from the end 'Sender' to the other end(s).
		 * @return a collection containing the receivers linked to the sender.
		 */
		public Collection getReceiver(TlogoObject Sender)
		{
			// This literal must equal the ___mofIdMetaObject set in ___init, or the query reads
			// another association's links.
			return get___AssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", Sender);
		}


		/**
		 * Navigate from the end 'Receiver' to the other end(s).
		 * @return a collection containing the senders linked to the receiver.
		 */
		public Collection getSender(TlogoObject Receiver)
		{
			return get___AssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", Receiver);
		}


		/**
		 * Adds a link between Receiver and Sender.
		 */
		public boolean add(TlogoObject Receiver, TlogoObject Sender)
		{
			return refAddLink(Receiver,Sender);
		}


		/**
		 * Removes a link between Receiver and Sender.
		 */
		public boolean remove(TlogoObject Receiver, TlogoObject Sender)
		{
			return refRemoveLink(Receiver,Sender);
		}


		private void ___init()
		{
			___generatorVersion="2.4.0";
	String tmp[] = {"bi","core","SendReceiveData"};
	___qualifiedNameOfType= tmp;
			// getReceiver and getSender use this same id as a literal, so a change here must be
			// made there too.
			___mofIdMetaObject="1F05747A-1F3E-4E7E-3C81-B8924BC3";
	String tmp1[] = {"bi","core"};
	___qualifiedNameImmediatePackage=tmp1;

		}

		public IMMRInstance ___clone()
		{
			IMMRInstance mmri= new SendReceiveData(get___Repository());
			mmri.setMmrId(getMmrId());

			mmri.___copy(this);
			return mmri;
		}

		public boolean throwsConstraintViolations(){
			return true;
		}



		public void set___MofIdMetaObject(java.lang.String mofIdMetaObject)
		{

		}


		public void initAssociation()
		{
			// Without a repository there is no container, so end registration is skipped. Both
			// ends get the same multiplicity, from 0 to -1 (unbounded).
			if (get___Repository()!=null)
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,createMultiplicityType(0,-1,false,true),createMultiplicityType(0,-1,false,true),false,false);

		}


		/**
		 * Navigates this association.
		 */
		public Collection refQuery(RefObject   queryEnd,     // must be a part of an association
		                           RefObject   queryObject)
		{
			setAssociationEnds();

			if (!(queryObject instanceof TlogoObject) &&
				!(queryObject instanceof TlogoObject))
			{
				 throw new TypeMismatchException(TlogoObject.class, queryObject, queryObject.refMetaObject());
			}


   // queryEnd must be one of this association's two ends. The lookup then goes by that end's name.
   if ((!___aeFirst.equals(queryEnd)) && (!___aeSecond.equals(queryEnd)))
			{
				 throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
			}


   return refQuery(((AssociationEnd)queryEnd).getName(),queryObject);
		}


		/**
		 * Navigate from the 'Receiver' end to the other end(s).
		 */
		public List queryFirstEnd(RefObject    queryObject) // must be a part of Receiver
		{
			if (!(queryObject instanceof TlogoObject))
			{
				 throw new TypeMismatchException(TlogoObject.class, queryObject, queryObject.refMetaObject());
			}

			// The association ends are set before every container call.
			setAssociationEnds();

   return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
		}


		/**
		 * Navigate from the 'Sender' end to the other end(s).
		 */
		public List querySecondEnd(RefObject    queryObject) // must be a part of Sender
		{
			if (!(queryObject instanceof TlogoObject))
			{
				 throw new TypeMismatchException(TlogoObject.class, queryObject, queryObject.refMetaObject());
			}
			
			setAssociationEnds();

		 return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
		}


		/**
		 * Checks whether a Link exists.
		 */
		public boolean refLinkExists(RefObject   firstEnd,   // must be a part of Receiver or null,
		                             RefObject   secondEnd)  // must be a part of Sender or null.
		{
			// A null end passes the type check and is handed to the container unchanged.
			if ((firstEnd!=null) && !(firstEnd instanceof TlogoObject))
			{
				 throw new TypeMismatchException(TlogoObject.class, firstEnd, firstEnd.refMetaObject());
			}
			if ((secondEnd!=null) && !(secondEnd instanceof TlogoObject))
			{
				 throw new TypeMismatchException(TlogoObject.class, secondEnd, secondEnd.refMetaObject());
			}
			
			setAssociationEnds();

   return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
		}


		/**
		 * Adds a link.
		 */
		public boolean refAddLink(RefObject   firstEnd,   // must be a part of Receiver
		                             RefObject   secondEnd)  // must be a part of Sender
		{
			if ((firstEnd!=null) && !(firstEnd instanceof TlogoObject))
			{
				 throw new TypeMismatchException(TlogoObject.class, firstEnd, firstEnd.refMetaObject());
			}
			if ((secondEnd!=null) && !(secondEnd instanceof TlogoObject))
			{
				 throw new TypeMismatchException(TlogoObject.class, secondEnd, secondEnd.refMetaObject());
			}
			
			// Both ends must share an outermost package. Across packages, a link is allowed only
			// when both ends are IMMRInstance and at least one of them does not throw constraint
			// violations. In every other case ClosureViolationException is thrown.
			if (firstEnd.refMetaObject().refOutermostPackage()!=secondEnd.refMetaObject().refOutermostPackage()) {
				if(firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance) {
					if(((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()) {
						throw new ClosureViolationException(firstEnd, secondEnd);
					}
				} else {
					throw new ClosureViolationException(firstEnd, secondEnd);
				}
			}
			setAssociationEnds();

   return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
		}


		/**
		 * Removes a link.
		 */
		public boolean refRemoveLink(RefObject   firstEnd,   // must be a part of Receiver
		                             RefObject   secondEnd)  // must be a part of Sender
		{
			if ((firstEnd!=null) && !(firstEnd instanceof TlogoObject))
			{
				 throw new TypeMismatchException(TlogoObject.class, firstEnd, firstEnd.refMetaObject());
			}
			if ((secondEnd!=null) && !(secondEnd instanceof TlogoObject))
			{
				 throw new TypeMismatchException(TlogoObject.class, secondEnd, secondEnd.refMetaObject());
			}
			
			setAssociationEnds();

   // The boolean returned is the container's result for this removal.
   return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
		}

	
}
