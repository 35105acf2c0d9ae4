package dsk.altlombard.common.form;

import java.awt.Component;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

/**
 * Управленец работы MDI
 */
public interface MDIManager {

	/**
	 * Получить список каркаса окон
	 */
	public JDesktopPane getJDesktopPane();
	
	/**
	 * Получить главное окно
	 */
	public JFrame getJMainFrame();
	
	/**
	 * Отобразить форму 
	 * @param parentForm
	 * @param formBody
	 * @param modal
	 */
	void showForm(Component parentForm, MDIForm formBody, boolean modal);
	
}
