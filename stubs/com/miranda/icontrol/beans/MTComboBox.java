package com.miranda.icontrol.beans;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Stand-in of the host panel framework: its choices are the info it gets (an array), it selects
 * the value it gets (an item, or an Integer index), and sends the user's choice as its index, or
 * as the item's string after setSendString(true).
 */
public class MTComboBox extends MTBean<JComboBox<Object>> {
	private static final long serialVersionUID = 1L;

	private boolean sendString;
	private boolean updating;

	public MTComboBox() {
		super(new JComboBox<Object>());
		field.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!updating && field.getSelectedIndex() >= 0) {
					send(sendString ? field.getSelectedItem().toString() : Integer.valueOf(field.getSelectedIndex()));
				}
			}
		});
	}

	@Override
	public void setInfo(Object info) {
		updating = true;
		field.setModel(new DefaultComboBoxModel<Object>((Object[]) info));
		updating = false;
	}

	public void setValue(Object value) {
		updating = true;
		if (value instanceof Integer) {
			field.setSelectedIndex((Integer) value);
		} else {
			field.setSelectedItem(value);
		}
		updating = false;
	}

	public void setFramed(boolean framed) {
		setBorder(framed ? BorderFactory.createEtchedBorder() : null);
	}

	public void setSendString(boolean sendString) {
		this.sendString = sendString;
	}
}
