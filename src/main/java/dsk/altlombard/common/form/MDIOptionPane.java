package dsk.altlombard.common.form;

import java.awt.Component;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/**
 * Диалоги MDI
 */
public class MDIOptionPane {
	
	/**
	 * Отображает сообщение<br>
	 * Дочерним окнам лучше будет реализовывать не через указание на jDesktopPane, а через MDIManager
	 * @param parent указатель на родительского потомка из дерева формы
	 * @param text
	 * @param title
	 * @param optionType
	 */
	public static void showMessageDialog(MDIManager mdiManager, Component parent, String text, String title, int optionType) {
		// Internal dialogs are used only when the parent is itself a JInternalFrame; a component
		// nested inside one takes the top-level path below.
		if (parent instanceof JInternalFrame) {
			JOptionPane.showInternalMessageDialog(parent, text, title, optionType);
		} else {
			// With a null mdiManager, or one with no desktop pane, Swing uses its default frame
			// and centres the message on screen.
			JOptionPane.showMessageDialog(mdiManager == null ? null : mdiManager.getJDesktopPane(), text, title, optionType);
		}
	}
		
	/**
	 * Запрашивает необходимые действия у пользователя<br>
	 * Дочерним окнам лучше будет реализовывать не через указание на jDesktopPane, а через MDIManager
	 * @param parent указатель на родительского потомка из дерева формы
	 * @param text
	 * @param title
	 * @param optionType
	 */
	public static int showConfirmDialog(MDIManager mdiManager, Component parent, String text, String title, int optionType) {
		// Uses the same parent rules as showMessageDialog. Returns the JOptionPane option constant
		// the user chose, or CLOSED_OPTION when the dialog is dismissed.
		if (parent instanceof JInternalFrame) {
			return JOptionPane.showInternalConfirmDialog(parent, text, title, optionType);
		} else {
			return JOptionPane.showConfirmDialog(mdiManager == null ? null : mdiManager.getJDesktopPane(), text, title, optionType);
		}
	}
}//end MDIOptionPane
