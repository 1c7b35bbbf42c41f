/*
 * Test helpers that read panels built on the stub host: they find a bean by its bound key, read
 * the text its field shows, and walk the Swing tree for components of a type or for titled group
 * panes.
 */
package com.gv.card.service.features.ioconfig.ui;

import com.miranda.icontrol.beans.MTBean;
import com.miranda.icontrol.beans.ProxyProcessor;
import com.miranda.icontrol.panel.MTGenericPanel;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

/**
 * Reads what the panels show, for the tests.
 */
final class Beans {
	private Beans() {
	}

	/**
	 * The first bean in the host's component list that is bound under the key, or null.
	 */
	static MTBean<?> bean(MTGenericPanel host, String key) {
		for (ProxyProcessor item : host.getComponentsList()) {
			if (item instanceof MTBean && key.equals(((MTBean<?>) item).getKey())) {
				return (MTBean<?>) item;
			}
		}
		return null;
	}

	static String shown(MTGenericPanel host, String key) {
		// When no bean is bound under the key, bean returns null and this line throws
		// NullPointerException, so the test fails here.
		JComponent field = bean(host, key).getField();
		if (field instanceof JComboBox) {
			return String.valueOf(((JComboBox<?>) field).getSelectedItem());
		}
		// Any field that is neither a combo nor a label is cast to a text component.
		return field instanceof JLabel ? ((JLabel) field).getText() : ((JTextComponent) field).getText();
	}

	static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			// The search is depth first, with each parent before its children, so titles come back
			// in that tree order.
			if (child instanceof Container) {
				found.addAll(find((Container) child, type));
			}
		}
		return found;
	}

	static List<String> titles(Container container) {
		List<String> titles = new ArrayList<String>();
		for (JPanel panel : find(container, JPanel.class)) {
			if (panel.getBorder() instanceof TitledBorder) {
				titles.add(((TitledBorder) panel.getBorder()).getTitle());
			}
		}
		return titles;
	}
}
