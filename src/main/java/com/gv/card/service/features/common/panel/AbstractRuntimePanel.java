package com.gv.card.service.features.common.panel;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.beans.GenericProxyProcessor;
import com.miranda.icontrol.beans.ProxyProcessor;
import com.miranda.icontrol.beans.ProxyProcessorListener;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Base of the panels that sit in a host panel: keeps the panel's proxy processors and refreshes
 * them when a value of a key registered for refresh arrives.
 */
public abstract class AbstractRuntimePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	protected final MTGenericPanelInterface owner;
	private final List<ProxyProcessor> proxyProcessors = new ArrayList<ProxyProcessor>();

	public AbstractRuntimePanel(MTGenericPanelInterface owner) {
		this.owner = owner;
	}

	public MTGenericPanelInterface getOwner() {
		return owner;
	}

	protected abstract void registerItemsForRefresh();

	protected void addProxyProcessor(ProxyProcessor proxyProcessor) {
		proxyProcessors.add(proxyProcessor);
	}

	/**
	 * Binds every key that is not null to one processor that refreshes this panel.
	 */
	protected void bindItemsToProxyProcessor(List<Key> keys) {
		ProxyProcessorImpl proxyProcessor = new ProxyProcessorImpl(this);
		for (Key key : keys) {
			bindItemToProxyProcessor(key, proxyProcessor);
		}
	}

	protected void bindItemToProxyProcessor(Key key, ProxyProcessorImpl proxyProcessor) {
		if (key != null) {
			owner.bindItem(new GenericProxyProcessor(key.name(), proxyProcessor), key.name(), null, false);
		}
	}

	private void refresh() {
		for (ProxyProcessor proxyProcessor : proxyProcessors) {
			if (proxyProcessor instanceof Component) {
				((Component) proxyProcessor).repaint();
			}
		}
		revalidate();
		repaint();
	}

	/**
	 * Default value handling: lays out and shows the panel again with the changed value.
	 */
	public static class ProxyProcessorImpl implements ProxyProcessorListener {
		private final AbstractRuntimePanel panel;

		public ProxyProcessorImpl(AbstractRuntimePanel panel) {
			this.panel = panel;
		}

		public void newVal(String key, Object val) {
			panel.refresh();
		}

		public void newInfo(String key, Object val) {
		}
	}
}
