/*
 * Shows an MDIForm body in one of three containers. A modal request gets an application-modal
 * dialog owned by the main frame. A non-modal request gets an internal frame on the desktop pane
 * when one is set, and otherwise a modeless dialog. Forms that also implement MDIListenerForm
 * receive their container's window or internal-frame events. Both fields come from setters, and
 * jMainFrame is read by both dialog paths.
 */
package dsk.altlombard.common.form;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Дефаулт реализация
 *
 */
public class MDIManagerImpl implements MDIManager {

	/**
	 * Фрэймы для отображения форм
	 */
	private JDesktopPane jDesktopPane;
	
	/**
	 * Основная форма, владелец диалогов
	 */
	private JFrame jMainFrame;
	
	/**
	 * Конструктор без параметров
	 */
	public MDIManagerImpl() {		
	}
	
	@Override
	public JDesktopPane getJDesktopPane() {
		return jDesktopPane;
	}
	
	/**
	 * Passing null makes later non-modal forms open as free-standing dialogs instead of internal
	 * frames.
	 */
	public void setJDesktopPane(JDesktopPane jDesktopPane) {
		this.jDesktopPane = jDesktopPane;
	}
	
	@Override
	public JFrame getJMainFrame() {
		return jMainFrame;
	}
	
	/**
	 * This frame owns and centres every dialog, so it must be set before showForm takes either
	 * dialog path.
	 */
	public void setJMainFrame(JFrame jMainFrame) {
		this.jMainFrame = jMainFrame;
	}
	
	/**
	 * Отобразить форму 
	 * @param parentForm
	 * @param formBody
	 * @param modal - модальность
	 */
	@Override
	public void showForm(Component parentForm, MDIForm formBody, boolean modal)
	{		
		if (modal) {
			JDialog frame = new JDialog(jMainFrame, formBody.getFormName(), Dialog.ModalityType.APPLICATION_MODAL);
			// The form is given its container before content is added and before anything is
			// shown.
			formBody.setParentComponent(frame);
			frame.getContentPane().add(formBody.getRootPane());
			//Установка размера
			Dimension d = formBody.getRootPane().getPreferredSize();
			// The dialog is padded beyond the panel's preferred size: a 400x300 panel gives a
			// 420x350 dialog.
			d.height += 50;
			d.width += 20;
			frame.setSize(d);
			frame.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			if (formBody instanceof MDIListenerForm) {
				final MDIListenerForm advForm = (MDIListenerForm)formBody;
				// The listener is registered before setVisible, so windowOpened reaches the form.
				frame.addWindowListener(new WindowListener() {					
					@Override
					public void windowOpened(WindowEvent e) {
						advForm.formOpened(e);
					}
					
					
					@Override
					public void windowClosing(WindowEvent e) {
						advForm.formClosing(e);						
					}
					
					@Override
					public void windowClosed(WindowEvent e) {
						advForm.formClosed(e);
					}
					
					@Override
					public void windowIconified(WindowEvent e) {
						advForm.formIconified(e);						
					}
					
					@Override
					public void windowDeiconified(WindowEvent e) {	
						advForm.formDeiconified(e);
					}
					
					@Override
					public void windowActivated(WindowEvent e) {
						advForm.formActivated(e);						
					}
					
					@Override
					public void windowDeactivated(WindowEvent e) {
						advForm.formDeactivated(e);
					}
				});
			}
			//Центрируем на главном окне
			Dimension jMainFrameSize = jMainFrame.getSize();
			Dimension frameSize = frame.getSize();
			// With the main frame at (100,50) and size 1000x800, a 420x350 dialog lands at
			// (390,275). A dialog larger than the main frame gets a negative offset and extends
			// past the frame's left or top edge.
			frame.setLocation(jMainFrame.getX()+(jMainFrameSize.width-frameSize.width)/2,
					jMainFrame.getY()+(jMainFrameSize.height-frameSize.height)/2);
			//Установка основного меню
			if (formBody.getJMenuBar() != null) {
				frame.setJMenuBar(formBody.getJMenuBar());
			}
			frame.setModal(true);			
			// For a modal dialog, setVisible blocks until the dialog is closed, so showForm
			// returns only after the user finishes with the form.
			frame.setVisible(true);			
		} else {			
			if (jDesktopPane != null) {
				// The four flags make the internal frame resizable, closable, maximizable and
				// iconifiable.
				JInternalFrame frame = new JInternalFrame(formBody.getFormName(), true, true, true, true);
				formBody.setParentComponent(frame);
				frame.getContentPane().add(formBody.getRootPane());			
				//Установка основного меню
				if (formBody.getJMenuBar() != null) {
					frame.setJMenuBar(formBody.getJMenuBar());
				}
				// Unlike the dialogs, the internal frame is sized by pack after the menu bar is
				// attached, with no padding.
				frame.pack();
				frame.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);			
				if (formBody instanceof MDIListenerForm) {
					final MDIListenerForm advForm = (MDIListenerForm)formBody;
					frame.addInternalFrameListener(new InternalFrameListener() {						
						@Override
						public void internalFrameOpened(InternalFrameEvent e) {
							advForm.formOpened(e);
						}						
						@Override
						public void internalFrameClosing(InternalFrameEvent e) {
							advForm.formClosing(e);							
						}						
						@Override
						public void internalFrameClosed(InternalFrameEvent e) {
							advForm.formClosed(e);							
						}						
						@Override
						public void internalFrameIconified(InternalFrameEvent e) {
							advForm.formIconified(e);							
						}						
						@Override
						public void internalFrameDeiconified(InternalFrameEvent e) {
							advForm.formDeiconified(e);							
						}						
						@Override
						public void internalFrameActivated(InternalFrameEvent e) {
							advForm.formActivated(e);							
						}						
						@Override
						public void internalFrameDeactivated(InternalFrameEvent e) {
							advForm.formDeactivated(e);							
						}
					});						
				}
				// The listener is added before setVisible, so the form receives formOpened.
				frame.setVisible(true);
				// The frame is added to the pane only after it is made visible, and selection
				// follows the add.
				jDesktopPane.add(frame);
				try {
					// A vetoed selection is only printed, and the frame stays shown without focus.
					frame.setSelected(true);
				} catch (PropertyVetoException e) {
					e.printStackTrace();
				}			
			} else {
				JDialog frame = new JDialog(jMainFrame, formBody.getFormName(), Dialog.ModalityType.APPLICATION_MODAL);
				formBody.setParentComponent(frame);
				frame.getContentPane().add(formBody.getRootPane());
				// Sized and centred on the main window as the modal dialog is.
				Dimension d = formBody.getRootPane().getPreferredSize();
				frame.setSize(d.width + 20, d.height + 50);
				frame.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				frame.setLocation(jMainFrame.getX() + (jMainFrame.getWidth() - frame.getWidth()) / 2,
						jMainFrame.getY() + (jMainFrame.getHeight() - frame.getHeight()) / 2);
				if (formBody.getJMenuBar() != null) {
					frame.setJMenuBar(formBody.getJMenuBar());
				}
				if (formBody instanceof MDIListenerForm) {
					final MDIListenerForm advForm = (MDIListenerForm)formBody;
					frame.addWindowListener(new WindowListener() {					
						@Override
						public void windowOpened(WindowEvent e) {
							advForm.formOpened(e);
						}
						
						@Override
						public void windowClosing(WindowEvent e) {
							advForm.formClosing(e);						
						}
						
						@Override
						public void windowClosed(WindowEvent e) {
							advForm.formClosed(e);
						}
						
						@Override
						public void windowIconified(WindowEvent e) {
							advForm.formIconified(e);						
						}
						
						@Override
						public void windowDeiconified(WindowEvent e) {	
							advForm.formDeiconified(e);
						}
						
						@Override
						public void windowActivated(WindowEvent e) {
							advForm.formActivated(e);						
						}
						
						@Override
						public void windowDeactivated(WindowEvent e) {
							advForm.formDeactivated(e);
						}
					});
				}
				// setModal(false) replaces the APPLICATION_MODAL type given at construction with
				// modeless, so setVisible returns at once.
				frame.setModal(false);			
				frame.setVisible(true);
			}
		}		
	}
	
}//end MDIManagerImpl
