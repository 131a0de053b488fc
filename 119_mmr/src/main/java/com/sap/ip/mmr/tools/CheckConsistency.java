/*
 * Runs a read-only consistency check over every instance the repository query returns, and prints
 * one progress line per item to a PrintWriter. The constructor opens the connection and chooses
 * the workspaces. check() works inside one local transaction that is always rolled back: it
 * verifies each instance's constraints, loads each instance's association lists, validates link
 * endpoints, reports instances that no link points to, and compares link counts with the
 * multiplicities of the metaclass references. check() closes the connection and the writer in its
 * finally block, so one checker serves a single run; main builds one from the -path option.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.ILocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.foundation.Association;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.tc.logging.Location;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.model.AssociationEnd;
import javax.jmi.model.MofClass;
import javax.jmi.model.Reference;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;

/**
 * CheckConsistency checks the consistency of repository data
 * 
 */
public class CheckConsistency {
	/**
	 * Shared logging location for the errors this class writes to Repository.category.
	 */
	protected static final Location location = Utilities.getUtilities().getLocation(CheckConsistency.class);
	
	/**
	 * Connection opened by the constructor; it stays null if getConnection throws, and close()
	 * closes it.
	 */
	private IConnection cx;
	/**
	 * Destination of all progress lines; it is flushed after most lines so that output appears
	 * while the check runs.
	 */
	private PrintWriter writer;
	
	/**
	 * Creates a Consistency checker and connects to the repository.
	 * 
	 * @param path directory or jar containing a partition configuration<br>Null means all registered workspaces only. If a path is specified its workspace is added to the registered ones.
	 * @param os outputstream to write progress data to - can be null
	 */
	public CheckConsistency(String path, OutputStream os) {
		if (os != null) {
			writer = new PrintWriter(os);
		} else {
			writer = new PrintWriter(System.out);
		}

		ConnectionSpec cxs = new ConnectionSpec();
		// get the connection factory instance
		ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
		// Failures here are only logged, so the object is still built; a later check() then fails
		// inside its own try block and logs that failure too.
		try {
			cx = cxf.getConnection(cxs);
			
			// make all workspaces available
			cxs.getWorkspaces().addAll(cx.getWorkspacesAvailable());
			
			// A given path adds its directory or jar workspace to the available ones rather than
			// replacing them, and registers it with the repository server.
			if (path != null) {
				// create a workspace to allow read and write
				IWorkspace w = WorkspaceFactory.createWorkspaceDirectoryOrJar(path, path);
				w.setPath(path);
				cxs.getWorkspaces().add(w);
	
				RepositoryServer.getRepositoryServer().registerWorkspace(w);	
			}
			
		} catch (Exception e) {
			Repository.category.errorT(location, e.toString());
		}
	}

	/**
	 * Closes the consistency checker.
	 */
	public void close() {
		// Both resources are tested for null, so close() also works after a failed connection
		// attempt; closing the writer also closes the wrapped stream, which is System.out when os
		// was null.
		if (cx != null) {
			try {
				cx.close();
			} catch (com.sap.ip.mmr.ResourceException e) {
				Repository.category.errorT(location, e.toString());
			}
		}
		if (writer != null) {
			writer.flush();
			writer.close();
		}
	}

	
	/**
	 * starts a consistency check
	 */
	public static void main(String[] args) {
		// TODO allow checking of a sub set
		String path = null;
		// Each argument must start with '-'; a null parameter name prints usage and stops, -path
		// sets the workspace path, and any other name is ignored.
		for(int i = 0; i < args.length; i++ ) {
			if( args[i].charAt(0) != '-' ) {
				System.err.println("Parameter must start with a - sign: " + args[i]);
				System.err.println("");
				writeUsage();
				return;
			}
			String param = XMIImport.getParameter(args[i]);
			String value = XMIImport.getValue(args[i]);			
			if (param == null) {
				writeUsage();
				return;
			} else if( param.compareToIgnoreCase("path") == 0 ) {
				path = value;
			}
		}
	
		// check() closes the checker when it finishes, so no separate close() call follows.
		CheckConsistency cc = new CheckConsistency(path, System.out);
		cc.check();
	}

	/**
	 * Writes a description of the possible command line parameters
	 */
	public static void writeUsage() {
		System.err.println("Usage: CheckConsistency [-options]");
		System.err.println("where options include:");
		System.err.println("    -path=[path to jar or folder]");
	}
	
	
	/**
	 * Checks the consistency of the repository managed by this consistency checker.
	 */
	public void check() {
		try {
			// One local transaction spans every read below; the finally block rolls it back, so
			// the check commits nothing.
			ILocalTransaction lt = cx.getLocalTransaction();
			try {
				lt.begin();
			
				// read all instances
				writer.println("Reading all instances ...");
				writer.flush();
				// Every returned element is cast to RefBaseObject below; the same list is walked
				// again in the association step and the non-referenced step.
				List listInstances = cx.getRepository().query(null, null, false, false);
				writer.println("   # instances read = " + listInstances.size());
				writer.flush();
				
				// Maps each MOF ID to its instance, so later steps can test whether a link target
				// was among the queried instances and can find the instance behind each
				// association list.
				Map mapInstances = new HashMap();
				
				writer.println("Verifying constraints ...");
				writer.flush();
				Iterator iter = listInstances.iterator();
				while (iter.hasNext()) {
					RefBaseObject rbo = (RefBaseObject) iter.next();
					mapInstances.put(rbo.refMofId(), rbo);
					// A null result counts as passing; any non-null collection, even an empty one,
					// is printed as a failure.
					Collection col = rbo.refVerifyConstraints(true);
					// TODO write to log instead
					if (col == null) {
						writer.println("   ok " + rbo.refMofId());
					} else {
						writer.println("   !failed " + rbo.refMofId() + col.toString());
					}
					writer.flush();
				}

				// Collects the second MOF ID of every forward and backward link; any instance
				// missing from this set at the end is reported as not referenced.
				Set mofIdsReferenced = new HashSet();
				
				// This is a HashSet, so later association reports follow hash order rather than
				// query order, and equal entries are kept once.
				Set aoos = new HashSet();
				writer.println("Reading associations ...");
				iter = listInstances.iterator();
				while (iter.hasNext()) {
					RefBaseObject rbo = (RefBaseObject) iter.next();
					// Only instances whose association lists could be read end up in aoos, so an
					// instance reported here is skipped by both association checks.
					IAssociationsOfObject aoo = cx.getRepository().selectAssoc(null, rbo.refMofId());
					if (aoo == null) {
						// error No associations read
						writer.println("   !Can't read associations of " + rbo.refMofId());
					} else {
						// list of associations retrieved
						writer.println("   ok " + rbo.refMofId());
						aoos.add(aoo);	
					}
					writer.flush();
				}
				
				// now check associations
				writer.println("Checking associations ...");
				writer.flush();
				iter = aoos.iterator();
				while (iter.hasNext()) {
					IAssociationsOfObject aoo = (IAssociationsOfObject) iter.next();
					// isOk covers only the current object; its ok line is printed only when none
					// of its links failed.
					boolean isOk = true;
					Iterator iterForward = aoo.getMofIdsForward().iterator();
					while (iterForward.hasNext()) {
						Association a = (Association) iterForward.next();
						// remember the target as referenced
						mofIdsReferenced.add(a.getMofId2());
						// forward, MOF ID of association must be the source
						if (a.getMofId1().compareTo(aoo.getMofId()) != 0) {
							writer.println("   !First MOF ID " + a.getMofId1() + " not equal to " + aoo.getMofId());
							writer.flush();
							isOk = false;
						}
						// The in-memory map is tried first, and because && short-circuits, the
						// repository select runs only for IDs outside the queried instances.
						if (!mapInstances.containsKey(a.getMofId2()) && cx.getRepository().select(a.getMofId2()) == null) {
							writer.println("   !No instance for forward MOF ID " + a.getMofId2() + " of " + aoo.getMofId());
							writer.flush();
							isOk = false;
						}
					}
					// Backward links get the same tests as forward ones: the first MOF ID must
					// equal the object's own ID, and the second must resolve to an instance.
					Iterator iterBackward = aoo.getMofIdsBackward().iterator();
					while (iterBackward.hasNext()) {
						Association a = (Association) iterBackward.next();
						// remember the target as referenced
						mofIdsReferenced.add(a.getMofId2());
						// backward, first MOF ID of association must be the object itself
						if (a.getMofId1().compareTo(aoo.getMofId()) != 0) {
							writer.println("   !First MOF ID " + a.getMofId1() + " not equal to " + aoo.getMofId());
							writer.flush();
							isOk = false;
						}
						if (!mapInstances.containsKey(a.getMofId2()) && cx.getRepository().select(a.getMofId2()) == null) {
							writer.println("   !No instance for backward MOF ID " + a.getMofId2() + " of " + aoo.getMofId());
							writer.flush();
							isOk = false;
						}
					}
					if (isOk) {
						writer.println("   ok associations of " + aoo.getMofId());
						writer.flush();
					}
				}
				writer.println("Checking non-referenced instances ...");
				writer.flush();
				// Example: if A links forward to B and B links backward to A, both A and B enter
				// mofIdsReferenced; an instance C that is the second ID of no link gets printed.
				boolean isOk = true;
				iter = listInstances.iterator();
				while (iter.hasNext()) {
					RefBaseObject rbo = (RefBaseObject) iter.next();
					if (!mofIdsReferenced.contains(rbo.refMofId())) {
						writer.println("   !instance not referenced " + rbo.toString());
						writer.flush();
						isOk = false;
					}
				}
				if (isOk) {
					writer.println("   all instances are referenced");
					writer.flush();
				}

				
				writer.println("Checking consistency of associations ...");
				writer.flush();
				Iterator iterAoos = aoos.iterator();
				while (iterAoos.hasNext()) {
					IAssociationsOfObject aoo = (IAssociationsOfObject) iterAoos.next();
					
					// isOk is reused from the previous step and reset for each object.
					isOk = true;
					// The instance comes from mapInstances, keyed by the MOF ID that the
					// association list reports.
					RefBaseObject rbo = (RefBaseObject) mapInstances.get(aoo.getMofId());
					RefObject metaObject = rbo.refMetaObject();
					if (metaObject == null) {
						writer.println("   !Can't read meta object of instance " + rbo.toString());
						writer.flush();
					} else {
						if (!(metaObject instanceof MofClass)) {
							writer.println("   !Meta object of instance is of unexpected type " + metaObject.getClass().getName());
							writer.flush();
						} else {
							MofClass mc = (MofClass) metaObject;
							
							// check multiplicity
							// check all references
							Iterator iterContent = com.sap.ip.mmr.foundation.Utilities.getUtilities().getAllContent(mc).iterator();
							while (iterContent.hasNext()) {
								Object o = iterContent.next();
								if (o instanceof Reference) {
									Reference reference = (Reference) o;
									// determine the association and role name
									AssociationEnd aeReferenced = reference.getReferencedEnd();
									javax.jmi.model.Association association = (javax.jmi.model.Association) aeReferenced.getContainer();
									// ae1 and ae2 become the first and second AssociationEnd found
									// in the association's contents, in iteration order.
									AssociationEnd ae1 = null;
									AssociationEnd ae2 = null;
									// A link's association ID may be either this encoded qualified
									// name or the association's MOF ID, so both are accepted when
									// counting.
									String associationQn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeQualifiedName(association.getQualifiedName());
									Iterator iterEnds = association.getContents().iterator();
									while (iterEnds.hasNext()) {
										Object member = iterEnds.next();
										if (member instanceof AssociationEnd) {
											if (ae1 == null) {
												ae1 = (AssociationEnd) member;
											} else if (ae2 == null) {
												ae2 = (AssociationEnd) member;
											}
										}
									}
									// A reference to the first end is counted against backward
									// associations, any other end against forward ones;
									// associations match by encoded qualified name.
									// the links of a derived association are computed, not stored
									if (association.isDerived()) {
										continue;
									}
									// Example: for a reference to ae1 with lower 1 and upper 1,
									// two matching backward links give n = 2 and print too many,
									// while zero links print too few.
									if (aeReferenced.equals(ae1)) {
										// check ae2 (backward)
										int n = 0;
										Iterator iterAssoc = aoo.getMofIdsBackward().iterator();
										while (iterAssoc.hasNext()) {
											Association a = (Association) iterAssoc.next();
											if (associationQn.compareTo(a.getAssociationId()) == 0 || association.refMofId().equals(a.getAssociationId())) {
												n++;
											}
										}
										if (n < aeReferenced.getMultiplicity().getLower()) {
											// error too few found
											writer.println("   !too few associations found in " + aoo.getMofId() + " of kind " + association.getName() + "." + aeReferenced.getName() + ", " + rbo.toString());
											writer.flush();
											isOk = false;
										}
										if (n > aeReferenced.getMultiplicity().getUpper()) {
											// Only a positive upper bound is enforced; MOF writes
											// an unbounded upper as -1, so such ends never report
											// too many.
											if (aeReferenced.getMultiplicity().getUpper() > 0) {
												writer.println("   !too many associations found in " + aoo.getMofId() + " of kind " + association.getName() + "." + aeReferenced.getName() + ", " + rbo.toString());
												writer.flush();
												isOk = false;
											}
										}									
									} else {
										// check ae1 (forward)
										int n = 0;
										// Same count as in the backward branch, but over forward
										// links, for references to any end other than ae1.
										Iterator iterAssoc = aoo.getMofIdsForward().iterator();
										while (iterAssoc.hasNext()) {
											Association a = (Association) iterAssoc.next();
											if (associationQn.compareTo(a.getAssociationId()) == 0 || association.refMofId().equals(a.getAssociationId())) {
												n++;
											}
										}
										if (n < aeReferenced.getMultiplicity().getLower()) {
											// error too few found
											writer.println("   !too few associations found in " + aoo.getMofId() + " of kind " + association.getName() + "." + aeReferenced.getName() + ", " + rbo.toString());
											writer.flush();
											isOk = false;
										}
										if (n > aeReferenced.getMultiplicity().getUpper()) {
											if (aeReferenced.getMultiplicity().getUpper() > 0) {
												writer.println("   !too many associations found in " + aoo.getMofId() + " of kind " + association.getName() + "." + aeReferenced.getName() + ", " + rbo.toString());
												writer.flush();
												isOk = false;
											}
										}									
									}
								}
							}
							
							
							
							// TODO check that associations exist for reference properties
						}
					}
					// isOk stays true in the branches for a missing or non-MofClass meta object,
					// so only multiplicity failures suppress this line.
					if (isOk) {
						writer.println("   ok association consistency of " + aoo.getMofId());
						writer.flush();
					}
				}				
				
				writer.println("done.");
				writer.flush();
			} finally {
				// The rollback runs even after an exception, before the outer catch logs it.
				lt.rollback();
			}
		} catch (Exception e) {
			// Any exception in the check, including one from the transaction, is logged rather
			// than thrown to the caller.
			Repository.category.errorT(location, e.toString());
		} finally {
			writer.flush();
			// The checker closes itself here, so check() can run only once per instance.
			close();
		}
	}
	
}
