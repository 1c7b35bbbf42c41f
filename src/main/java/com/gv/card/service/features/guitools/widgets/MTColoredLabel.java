package com.gv.card.service.features.guitools.widgets;

import com.miranda.icontrol.beans.MTLabel;

import java.awt.Color;

/**
 * Gives a tooltip and a background color to the label it wraps, the one shown in the panel.
 */
public class MTColoredLabel {
	private final MTLabel label;

	public MTColoredLabel(MTLabel label) {
		this.label = label;
	}

	public void setToolTipText(String text) {
		label.setToolTipText(text);
	}

	/**
	 * Null gives the label its normal background back.
	 */
	public void setBackground(Color color) {
		label.setBackground(color);
	}
}
