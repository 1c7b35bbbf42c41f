package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.MTBean;
import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.beans.MTLabel;
import com.miranda.icontrol.beans.MTOneImageStatus;
import com.miranda.icontrol.beans.MTTabbedPane;
import com.miranda.icontrol.beans.ProxyProcessor;
import com.miranda.icontrol.beans.ProxyProcessorListener;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Stand-in of the host panel framework's generic panel, and of the host itself: it keeps which
 * processors are bound to each key and info name, and plays the card's side, which delivers
 * values and infos to them. A value a bean sends is applied by that card side and delivered back
 * under its key.
 */
public class MTGenericPanel extends JPanel implements MTGenericPanelInterface, ProxyProcessorListener {
	private static final long serialVersionUID = 1L;

	private final Map<String, List<ProxyProcessor>> valueBindings = new HashMap<String, List<ProxyProcessor>>();
	private final Map<String, List<ProxyProcessor>> infoBindings = new HashMap<String, List<ProxyProcessor>>();
	private final List<ProxyProcessor> components = new ArrayList<ProxyProcessor>();

	/**
	 * A titled group of cells.
	 */
	public static class InsetBorderedPanel extends JPanel {
		private static final long serialVersionUID = 1L;

		public InsetBorderedPanel(String title, int rows, int cols) {
			super(new MTGridLayout(rows, cols));
			setBorder(BorderFactory.createTitledBorder(title));
		}
	}

	public static InsetBorderedPanel createGroupPane(Container parent, String title, int rows, int cols, int row,
			int col, int height, int width) {
		InsetBorderedPanel groupPane = new InsetBorderedPanel(title, rows, cols);
		parent.add(groupPane, new MTGridLayoutConstraint(row, col, height, width));
		return groupPane;
	}

	public static JPanel createTab(MTTabbedPane tabs, String title, int rows, int cols) {
		JPanel tab = new JPanel(new MTGridLayout(rows, cols));
		tabs.addTab(title, tab);
		return tab;
	}

	public ProxyProcessor insertItem(Container parent, String key, String info, int row, int col, int height,
			int width, int type) {
		MTBean<?> item;
		switch (type) {
		case 0:
			item = new MTOneImageStatus();
			break;
		case 7:
			item = new MTComboBox();
			break;
		case 10:
			item = new MTLabel();
			break;
		default:
			throw new IllegalArgumentException("No bean of type " + type);
		}
		parent.add(item, new MTGridLayoutConstraint(row, col, height, width));
		bindItem(item, key, info, false);
		components.add(item);
		return item;
	}

	/**
	 * The stand-in keeps no values of its own, so it has nothing to refresh a new binding from.
	 */
	public void bindItem(ProxyProcessor item, String key, String info, boolean refresh) {
		bind(valueBindings, key, item);
		if (info != null) {
			bind(infoBindings, info, item);
		}
		if (item instanceof MTBean) {
			((MTBean<?>) item).bindTo(key, this);
		}
	}

	private static void bind(Map<String, List<ProxyProcessor>> bindings, String name, ProxyProcessor item) {
		if (!bindings.containsKey(name)) {
			bindings.put(name, new ArrayList<ProxyProcessor>());
		}
		bindings.get(name).add(item);
	}

	public List<ProxyProcessor> getComponentsList() {
		return components;
	}

	/**
	 * The card's side: a value reported under a key.
	 */
	public void deliverValue(String key, Object value) {
		for (ProxyProcessor item : bound(valueBindings, key)) {
			item.setValue(value);
		}
	}

	/**
	 * The card's side: an info reported under an info name.
	 */
	public void deliverInfo(String info, Object value) {
		for (ProxyProcessor item : bound(infoBindings, info)) {
			item.setInfo(value);
		}
	}

	private static List<ProxyProcessor> bound(Map<String, List<ProxyProcessor>> bindings, String name) {
		List<ProxyProcessor> items = bindings.get(name);
		return items == null ? Collections.<ProxyProcessor>emptyList() : items;
	}

	/**
	 * A value a bean sends: the card applies it and reports it back under its key.
	 */
	public void newVal(String key, Object val) {
		deliverValue(key, val);
	}

	public void newInfo(String key, Object val) {
		deliverInfo(key, val);
	}
}
