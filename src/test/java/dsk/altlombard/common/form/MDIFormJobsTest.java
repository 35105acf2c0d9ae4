/*
 * Drives MDIManagerImpl and MDIOptionPane against a real 1000x800 main frame that is shown before
 * each test, and disposes every window after it. TestForm records each form event in a
 * synchronized list and keeps the container passed to setParentComponent, so tests can fetch the
 * internal frame or dialog and wait for events that arrive asynchronously. showForm is exercised
 * three ways: inside a desktop pane, as a modal dialog, and as a modeless dialog when no desktop
 * pane was set. Option-pane tests start a background clicker before making the blocking dialog
 * call, and a last test checks the active/deleted icon renderer.
 */
package dsk.altlombard.common.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import dsk.altlombard.common.form.cellrenderer.JActiveDeleteIconCellRenderer;

/**
 * MDI рабочий стол: форма вызывающего во внутреннем фрейме, в модальном и немодальном диалоге,
 * диалоги MDIOptionPane и отрисовка признака активности. Нужен дисплей (DISPLAY=:99 от .ci/xvfb).
 */
public class MDIFormJobsTest {

	/** Форма вызывающего: панель 400x300, меню и журнал событий формы */
	static class TestForm implements MDIForm, MDIListenerForm {
		final JPanel panel = new JPanel();
		final JMenuBar menu = new JMenuBar();
		/**
		 * Synchronized because events are added on the event thread and read by the test thread in
		 * await.
		 */
		final List<String> heard = Collections.synchronizedList(new ArrayList<>());
		/**
		 * volatile so the test thread sees the container assigned on the event thread.
		 */
		volatile Component parent;

		TestForm() {
			panel.setPreferredSize(new Dimension(400, 300));
			menu.add(new JMenu("Билет"));
		}

		public String getFormName() { return "Залоговые билеты"; }
		public JMenuBar getJMenuBar() { return menu; }
		public JPanel getRootPane() { return panel; }
		public void setParentComponent(Component parentComponent) { parent = parentComponent; }
		public void formActivated(AWTEvent e) { heard.add("activated"); }
		public void formClosed(AWTEvent event) { heard.add("closed"); }
		public void formClosing(AWTEvent event) { heard.add("closing"); }
		public void formDeactivated(AWTEvent e) { heard.add("deactivated"); }
		public void formDeiconified(AWTEvent e) { heard.add("deiconified"); }
		public void formIconified(AWTEvent e) { heard.add("iconified"); }
		public void formOpened(AWTEvent event) { heard.add("opened"); }

		/**
		 * Polls up to 100 times at 50 ms, about five seconds, then fails with the list of events
		 * heard so far.
		 */
		void await(String event) throws InterruptedException {
			for (int i = 0; i < 100 && !heard.contains(event); i++) Thread.sleep(50);
			assertTrue(event + " not heard: " + heard, heard.contains(event));
		}
	}

	private JFrame mainFrame;
	/**
	 * JUnit creates a new test instance for each test, so every test gets its own manager and no
	 * desktop pane carries over between tests.
	 */
	private final MDIManagerImpl manager = new MDIManagerImpl();

	@Before
	public void showMainFrame() throws Exception {
		// The frame is built and shown on the event dispatch thread, and invokeAndWait makes sure
		// it is visible before the test body runs.
		SwingUtilities.invokeAndWait(() -> {
			mainFrame = new JFrame("Главное окно");
			mainFrame.setBounds(100, 50, 1000, 800);
			manager.setJMainFrame(mainFrame);
			mainFrame.setVisible(true);
		});
	}

	@After
	public void disposeWindows() throws Exception {
		// Disposes every window, including dialogs left open by a failing test, so they cannot
		// interfere with the next test.
		SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
	}

	private JInternalFrame showInDesktop(TestForm form) throws Exception {
		// A fresh desktop pane is registered before showForm, so the form is placed in an internal
		// frame; the cast on return relies on showForm passing that frame to setParentComponent.
		SwingUtilities.invokeAndWait(() -> {
			JDesktopPane desktop = new JDesktopPane();
			mainFrame.setContentPane(desktop);
			manager.setJDesktopPane(desktop);
			manager.showForm(mainFrame, form, false);
		});
		return (JInternalFrame) form.parent;
	}

	@Test(timeout = 20000)
	public void showFormAsInternalFrame() throws Exception {
		TestForm form = new TestForm();
		JInternalFrame frame = showInDesktop(form);

		// The new frame must be the selected one and must carry the form's own menu bar.
		assertSame(frame, manager.getJDesktopPane().getSelectedFrame());
		assertSame(form.menu, frame.getJMenuBar());
		form.await("opened");
		form.await("activated");
		// Closing through the default action must fire closed and leave the desktop with no
		// frames.
		SwingUtilities.invokeAndWait(frame::doDefaultCloseAction);
		form.await("closed");
		assertEquals(0, manager.getJDesktopPane().getAllFrames().length);
	}

	@Test(timeout = 20000)
	public void showFormAsModalDialog() throws Exception {
		TestForm form = new TestForm();
		CountDownLatch returned = new CountDownLatch(1);
		// invokeLater rather than invokeAndWait, because showForm blocks while the modal dialog is
		// open; the latch counts down only after showForm returns.
		SwingUtilities.invokeLater(() -> { manager.showForm(mainFrame, form, true); returned.countDown(); });

		form.await("opened");
		JDialog dialog = (JDialog) form.parent;
		assertTrue(dialog.isModal());
		assertSame(form.menu, dialog.getJMenuBar());
		// панель 400x300 с запасом на рамку, по центру главного окна
		assertEquals(new Dimension(420, 350), dialog.getSize());
		// Centred on the main frame: x = 100 + (1000 - 420) / 2 = 390 and y = 50 + (800 - 350) / 2
		// = 275.
		assertEquals(new Point(390, 275), dialog.getLocation());
		assertEquals("showForm waits while the modal dialog is open", 1, returned.getCount());
		// Disposing the dialog ends the modal wait, so showForm must return within five seconds.
		SwingUtilities.invokeLater(dialog::dispose);
		assertTrue(returned.await(5, TimeUnit.SECONDS));
		form.await("closed");
	}

	@Test(timeout = 20000)
	public void showFormWithoutDesktopAsModelessDialog() throws Exception {
		TestForm form = new TestForm();
		// No desktop pane was ever set on this manager, so the form goes into a dialog; because
		// the dialog is modeless, invokeAndWait returns at once.
		SwingUtilities.invokeAndWait(() -> manager.showForm(mainFrame, form, false));

		JDialog dialog = (JDialog) form.parent;
		assertFalse(dialog.isModal());
		assertTrue(dialog.isVisible());
		// размер и место - как у модального диалога
		assertEquals(new Dimension(420, 350), dialog.getSize());
		assertEquals(new Point(390, 275), dialog.getLocation());
		form.await("opened");
		SwingUtilities.invokeAndWait(dialog::dispose);
		form.await("closed");
	}

	/** Нажимает кнопку диалога JOptionPane, как только он появится на экране */
	private static void clickLater(String text) {
		// Every 50 ms it searches all windows on the event thread for a showing button with the
		// given text inside a JOptionPane, then clicks it. It gives up on any exception, and as a
		// daemon thread it cannot keep the JVM running.
		Thread clicker = new Thread(() -> {
			JButton[] found = new JButton[1];
			while (found[0] == null) {
				try {
					Thread.sleep(50);
					SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) if (found[0] == null) found[0] = find(w, text); });
				} catch (Exception e) {
					return;
				}
			}
			SwingUtilities.invokeLater(found[0]::doClick);
		});
		clicker.setDaemon(true);
		clicker.start();
	}

	/**
	 * Depth-first search: once a match is found, the remaining children are skipped and that first
	 * match is returned.
	 */
	private static JButton find(Component c, String text) {
		if (c instanceof JButton && c.isShowing() && text.equals(((JButton) c).getText())
				&& SwingUtilities.getAncestorOfClass(JOptionPane.class, c) != null)
			return (JButton) c;
		JButton b = null;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) if (b == null) b = find(child, text);
		return b;
	}

	@Test(timeout = 30000)
	public void optionPaneReturnsChosenButton() throws Exception {
		// The clicker has to be started before the call because showMessageDialog blocks until a
		// button is pressed; button texts come from UIManager, so they match the current look and
		// feel.
		clickLater(UIManager.getString("OptionPane.okButtonText"));
		MDIOptionPane.showMessageDialog(null, null, "Билет сохранён", "Сообщение", JOptionPane.INFORMATION_MESSAGE);

		clickLater(UIManager.getString("OptionPane.noButtonText"));
		assertEquals(JOptionPane.NO_OPTION, MDIOptionPane.showConfirmDialog(manager, mainFrame,
				"Удалить билет?", "Удаление", JOptionPane.YES_NO_OPTION));

		// родитель - внутренний фрейм: диалог открывается внутри рабочего стола
		JInternalFrame frame = showInDesktop(new TestForm());
		clickLater(UIManager.getString("OptionPane.yesButtonText"));
		assertEquals(JOptionPane.YES_OPTION, MDIOptionPane.showConfirmDialog(manager, frame,
				"Удалить билет?", "Удаление", JOptionPane.YES_NO_OPTION));
	}

	@Test
	public void rendererShowsActiveAndDeletedIcon() {
		JActiveDeleteIconCellRenderer renderer = new JActiveDeleteIconCellRenderer();
		JTable table = new JTable();

		// Value 1 gives a 16-pixel ok icon with no text, -1 gives the delete icon, and 0 gives no
		// icon at all.
		JLabel label = (JLabel) renderer.getTableCellRendererComponent(table, 1, false, false, 0, 0);
		assertEquals("", label.getText());
		assertEquals(16, label.getIcon().getIconWidth());
		assertTrue(((ImageIcon) label.getIcon()).getDescription().endsWith("/16x16/ok.png"));
		label = (JLabel) renderer.getTableCellRendererComponent(table, -1, false, false, 1, 0);
		assertTrue(((ImageIcon) label.getIcon()).getDescription().endsWith("/16x16/delete.png"));
		assertNull(((JLabel) renderer.getTableCellRendererComponent(table, 0, false, false, 2, 0)).getIcon());
	}
}
