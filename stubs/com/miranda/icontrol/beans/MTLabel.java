package com.miranda.icontrol.beans;

import javax.swing.JLabel;

/**
 * Stand-in of the host panel framework: shows the value it gets as text.
 */
public class MTLabel extends MTBean<JLabel> {
	private static final long serialVersionUID = 1L;

	public MTLabel() {
		super(new JLabel());
	}

	public void setValue(Object value) {
		field.setText(value == null ? "" : value.toString());
	}

	public void setFieldAlignment(int alignment) {
		field.setHorizontalAlignment(alignment);
	}
}
