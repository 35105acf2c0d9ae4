package dsk.altlombard.common.form;

import java.awt.AWTEvent;

/**
 * Callback contract for forms shown by MDIManagerImpl. The same methods receive WindowEvent for
 * dialogs and InternalFrameEvent for internal frames, so handlers should not assume one event
 * type.
 */
public interface MDIListenerForm {

	/**
	 * Form activated
	 * @param e
	 */
	public void formActivated(AWTEvent e);
	
	/**
	 * Form closed
	 * @param event
	 */
	public void formClosed(AWTEvent event);

	/**
	 * Form closing
	 * @param event
	 */
	public void formClosing(AWTEvent event);

	/**
	 * Form deactivated
	 * @param e
	 */
	public void formDeactivated(AWTEvent e);
	/**
	 * Called when the form has been de-iconified
	 * @param e
	 */
	public void formDeiconified(AWTEvent e);
	
	/**
     * Called when the form has been iconified
     * @param e
     */
    public void formIconified(AWTEvent e);

	/**
	 * Form opened
	 * @param event
	 */
	public void formOpened(AWTEvent event);

}
