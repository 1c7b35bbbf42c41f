package com.miranda.icontrol.beans;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Stand-in of the host panel framework's beans: a field with its description beside it, that
 * shows what the host delivers and sends what the user enters to the card under its key.
 */
public abstract class MTBean<F extends JComponent> extends JPanel implements ProxyProcessor {
	private static final long serialVersionUID = 1L;

	protected final F field;
	private final JLabel description = new JLabel();
	private String key;
	private ProxyProcessorListener card;

	protected MTBean(F field) {
		super(new BorderLayout());
		this.field = field;
		add(description, BorderLayout.WEST);
		add(field, BorderLayout.CENTER);
	}

	/**
	 * Called by the host when it binds this bean under a key.
	 */
	public void bindTo(String key, ProxyProcessorListener card) {
		this.key = key;
		this.card = card;
	}

	protected void send(Object value) {
		if (card != null) {
			card.newVal(key, value);
		}
	}

	public String getKey() {
		return key;
	}

	public F getField() {
		return field;
	}

	public void setDescription(String text) {
		description.setText(text);
	}

	/**
	 * Lays the description and the field out side by side on that many equal cells.
	 */
	public void setCellsForComponents(int descriptionCells, int fieldCells) {
		removeAll();
		setLayout(new MTGridLayout(1, descriptionCells + fieldCells));
		if (descriptionCells > 0) {
			add(description, new MTGridLayoutConstraint(0, 0, 1, descriptionCells));
		}
		add(field, new MTGridLayoutConstraint(0, descriptionCells, 1, fieldCells));
	}

	public void setBeanEnabled(boolean enabled) {
		field.setEnabled(enabled);
	}

	public void setInfo(Object info) {
	}

	protected void setDescriptionVisible(boolean visible) {
		description.setVisible(visible);
	}
}
