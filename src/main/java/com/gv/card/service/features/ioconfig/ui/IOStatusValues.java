package com.gv.card.service.features.ioconfig.ui;

import java.awt.Color;
import java.util.Map;

/**
 * The caller's format status values and the color each one shows.
 */
public class IOStatusValues {
	private final Map<String, Color> colorsByStatus;

	public IOStatusValues(Map<String, Color> colorsByStatus) {
		this.colorsByStatus = colorsByStatus;
	}

	/**
	 * Null for a status that is not in the table.
	 */
	public Color getColorForStatus(String status) {
		return colorsByStatus.get(status);
	}
}
