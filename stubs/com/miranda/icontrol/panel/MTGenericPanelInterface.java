package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.ProxyProcessor;

import java.awt.Container;
import java.util.List;

/**
 * Stand-in of the host panel framework: what a panel's controls ask of the host panel that owns
 * them.
 */
public interface MTGenericPanelInterface {
	/**
	 * Creates the bean of a type (0 MTOneImageStatus, 7 MTComboBox, 10 MTLabel), adds it to the
	 * parent at that cell, binds it under key and info and returns it.
	 */
	ProxyProcessor insertItem(Container parent, String key, String info, int row, int col, int height, int width,
			int type);

	void bindItem(ProxyProcessor item, String key, String info, boolean refresh);

	List<ProxyProcessor> getComponentsList();
}
