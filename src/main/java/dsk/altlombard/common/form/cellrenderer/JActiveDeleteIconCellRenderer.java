/*
 * Renders an integer table cell as an icon with no text: 1 shows the active icon, -1 the delete
 * icon and 0 clears the icon. The default constructor loads both icons from classpath resources,
 * and the other constructor takes them as given.
 */
package dsk.altlombard.common.form.cellrenderer;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class JActiveDeleteIconCellRenderer extends DefaultTableCellRenderer {

	private ImageIcon icon_active = null;
	private ImageIcon icon_delete = null;
	
	public JActiveDeleteIconCellRenderer() {
		this.icon_active = new ImageIcon(getClass().getResource("/16x16/ok.png"));
		this.icon_delete = new ImageIcon(getClass().getResource("/16x16/delete.png"));
	}

	/**
	 * Конструктор с заданными иконками
	 * @param icon_active
	 * @param icon_delete
	 */
	public JActiveDeleteIconCellRenderer(ImageIcon icon_active, ImageIcon icon_delete) {
		super();
		this.icon_active = icon_active;
		this.icon_delete = icon_delete;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JLabel label = (JLabel) super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column);

		// Text is cleared so the number itself never shows; because the parent returns this same
		// label for every cell, a value other than 0, 1 or -1 keeps the icon from the previously
		// rendered cell.
		label.setText("");
		if (value instanceof Integer) {
			if (((Integer)value).equals(0))
				label.setIcon(null);
			
			if (((Integer)value).equals(1))
				label.setIcon(icon_active);
			
			if (((Integer)value).equals(-1))
				label.setIcon(icon_delete);
		}

		return label;
	}
}
