package dsk.altlombard.common.form;

import java.awt.Component;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

/**
 * Расширенные возможности по работе с MDI формой
 */
public interface MDIForm {
	
	/**
	 * Получить имя формы
	 */
	public String getFormName();

	/**
	 * Получить меню, которое будет привязано к родительской форме
	 */
	public JMenuBar getJMenuBar();

	/**
	 * Получить внешнюю панель формы
	 */
	public JPanel getRootPane();

	/**
	 * Установить родительский компонент. Это может быть либо внутренний фрейм либо диалог
	 * @param parentComponent
	 */
	public void setParentComponent(Component parentComponent);
	
}
