package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.apps.SyncProtocol;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.sync.viafile.DiscSyncController;

import java.util.Vector;

/**
 * The <code>DiscSyncProcess</code> manages the state of the whole process by rotating through
 * the last and current dialogs.
 * Each dialog returns information to this class and this class stores that information.
 */
public class DiscSyncProcess {
	/** Represents the state when the process has not started yet */
	public static final int NO_STATE = 0;

	/** Represents the user input "OK". */
	public static final int OK = 1;
	/** Represents the user input "Cancel". */
	public static final int CANCEL = 2;
	/** Represents the user input "Next". */
	public static final int NEXT = 3;
	/** Represents the user input "Back". */
	public static final int BACK = 4;
    /** Represents the user input "Finish". */
    public static final int FINISH = 5;

	/** Language variable. */
	private MEResourceBundle resLang = null;

	/** Names of the files that are read from disc by the user. */
	private Vector syncFileList = new Vector();
	/** Names of the files that are chosen to be synchronised by the user. */
	private Vector targetFileList = new Vector();
	/** Navigation in the first dialog by the user. */
	private int navigationCodeStep1 = NO_STATE;
	/** Navigation in the second dialog by the user. */
	private int navigationCodeStep2 = NO_STATE;
	/** Navigation in the third dialog by the user. */
	private int navigationCodeStep3 = NO_STATE;

	/** The state of this class. Influenced by the synchronisation process. */
	private int state = NO_STATE;

	/**
	 * STATE_STEP1 has the same value as NO_STATE, so a new process starts at step 1.
	 */
	public static final int STATE_STEP1 = 0;
	public static final int STATE_STEP2 = 1;
	public static final int STATE_STEP3 = 2;

	public final static String xmsg_JSP_SYNC_SUCCESS = "xmsg_JSP_SYNC_SUCCESS";
	public final static String xmsg_discsync_syncfailed = "xmsg.discsync.syncfailed";

	/** DiscSyncController is the central point for the disk synchronization process. */
	private DiscSyncController discSyncController;

	public DiscSyncProcess() {
		resLang = MEResourceBundleHelper.getResourceBundle();
		discSyncController = new DiscSyncController();
	}

	public DiscSyncController getDiscSyncController(){
		return discSyncController;
	}

	/**
	 * Checks if the synchronisation process is canceled.
	 * @return <code>true</code> if the user cancels one of the dialogs - <code>false</code>
	 * if not.
	 */
	private boolean isCanceled() {
		// A CANCEL in any step ends the whole process.
		return ( 	(navigationCodeStep1 == CANCEL) ||
				(navigationCodeStep2 == CANCEL) ||
				(navigationCodeStep3 == CANCEL));
	}

	/** The side-effect of this method is that the dialogs are presented to the user and this class
		is aware of the results the user has entered. */
	void doDiscSyncProcess(HomeFrame frame) {

		// Each pass shows the dialog for the current state, then picks the next state from the
		// code that dialog reported. Step 1 always moves on to step 2. Step 3 repeats unless BACK
		// is reported. The loop ends on CANCEL or on FINISH from step 3.
		do {
			switch(state) {
				case STATE_STEP1: {
                        doAddDialog(frame);
                        state = STATE_STEP2;
					}
					break;
				case STATE_STEP2: {
						doTargetDialog(frame);
                        state = STATE_STEP3;
                        if(navigationCodeStep2 == BACK) {
                            state = STATE_STEP1;
                        }
					}
					break;
				case STATE_STEP3: {
						doResultDialog(frame);
                        if(navigationCodeStep3 == BACK) {
                            state = STATE_STEP2;
                        }
					}
					break;
			}
		} while ( (!isCanceled()) && (navigationCodeStep3 != FINISH) );
	}

	/* Shows the dialog for adding the source files. */
	void doAddDialog(HomeFrame frame) {
		DiscSyncAddDialog discSyncAddDialog = new DiscSyncAddDialog(frame,
				resLang.getString("xtit.discsync.filetoclient"),
				"userActionInfo", this);

		frame.showDialog(discSyncAddDialog, false);
	}

	/* Shows the target dialog. */
	void doTargetDialog(HomeFrame frame){
		DiscSyncTargetDialog discSyncTargetDialog = new DiscSyncTargetDialog(frame,
				resLang.getString("xtit.discsync.targetsize"),
				"userActionInfo", this );

		frame.showDialog(discSyncTargetDialog, false);
	}

	/* Reports the synchronisation outcome and shows the result dialog. */
	void doResultDialog(HomeFrame frame) {

		// The result of hasToBeDisplayed decides which message box is shown before the result
		// dialog opens.
		boolean isSyncSuccessfull = new SyncProtocol().hasToBeDisplayed();

		if(isSyncSuccessfull) {
			frame.createAndDisplayMsgBox("", 3,
				resLang.getString(xmsg_JSP_SYNC_SUCCESS));

		} else {
			frame.createAndDisplayMsgBox("", 1,
				resLang.getString(xmsg_discsync_syncfailed));
		}

		DiscSyncResultDialog discSyncResultDialog = new DiscSyncResultDialog(frame,
				resLang.getString("xtit.discsync.filestodisc"),
				"userActionInfo", this);

		frame.showDialog(discSyncResultDialog, false);
	}

	/*
	 * This method is invoked by DiscSyncAddDialog to return the result back to
	 * this class.
	 * @param navigationCode - the user input into the actual view
	 */
	public void sendReturnValuesStep1(int navigationCode) {
		navigationCodeStep1 = navigationCode;
	}

	/*
	 * This method is invoked by DiscSyncTargetDialog to return the result back to
	 * this class.
	 * @param navigationCode - the user input into the actual view.
	 */
	public void sendReturnValuesStep2(int navigationCode) {
		navigationCodeStep2 = navigationCode;
	}

	/*
	 * This method is invoked by DiscSyncResultDialog to return the result back to
	 * this class.
	 * @param navigationCode - the user input into the actual view.
	 * @param fileList - the selected filenames.
	 */
	public void sendReturnValuesStep3(int navigationCode, Vector fileList) {
		navigationCodeStep3 = navigationCode;
		// Keeps the caller's Vector itself, so later changes to it are visible here.
		this.targetFileList = fileList;
	}
}
