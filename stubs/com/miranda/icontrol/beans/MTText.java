package com.miranda.icontrol.beans;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

/**
 * Stand-in of the host panel framework: shows the value it gets and sends the typed text on
 * Enter.
 */
public class MTText extends MTBean<JTextField> {
	private static final long serialVersionUID = 1L;

	public MTText() {
		super(new JTextField());
		field.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				send(field.getText());
			}
		});
	}

	public void setValue(Object value) {
		field.setText(value == null ? "" : value.toString());
	}

	public void setCharNumber(int charNumber) {
		field.setColumns(charNumber);
	}
}
