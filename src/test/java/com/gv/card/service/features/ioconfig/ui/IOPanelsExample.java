/*
 * Builds an input configuration panel, an output configuration panel and a nine-row status panel
 * on one stub host, and places them on its grid. It then plays the card: it delivers the combos'
 * choices first, then a first value for each configuration key and for part of each row's status
 * and metadata keys. Finally it shows the host in a window. All of this runs on the Swing event
 * thread through invokeLater.
 */
package com.gv.card.service.features.ioconfig.ui;

import static com.gv.card.service.features.ioconfig.ui.NamedKey.nine;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanel;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Example, not a test: plays the host's part for the panels in a window, with the stand-in host
 * panel of stubs/ as their owner and its card side reporting choices and first values. Start it
 * with: mvn test-compile exec:java
 */
public class IOPanelsExample {
	/**
	 * Format labels offered by both format combos; the status rows also take their formats from
	 * here, by row index.
	 */
	private static final String[] FORMATS = { "None", "525i", "625i", "1080i50", "1080i59.94", "720p50" };
	/**
	 * Each status is given a color below, and the rows cycle through them so that every color
	 * shows.
	 */
	private static final String[] STATUSES = { "OK", "Warning", "Error" };

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				show();
			}
		});
	}

	private static void show() {
		MTGenericPanel host = new MTGenericPanel();
		// The grid is 14 rows by 2 columns: input takes rows 0 to 3 of column 0, output takes rows
		// 0 and 1 of column 1, and status takes rows 4 to 13 across both columns.
		host.setLayout(new MTGridLayout(14, 2));

		// No name mode key: the panel lays the name mode combo over the name field's cells.
		IOConfigUI input = new IOConfigUI(host, new NamedKey("gvSourceIdStatus"), new NamedKey("gvSourceId"),
				null, new NamedKey("name"), new NamedKey("detectedFormatStatus"),
				new NamedKey("detectedFormat"), new NamedKey("formatMode"), Arrays.asList("Auto"),
				new NamedKey("format"));
		IOConfigUI output = new IOConfigUI(host, true, new NamedKey("outputFormatMode"), null,
				new NamedKey("outputFormat"));
		// nine() gives every key family the suffixes 1 to 9, one per row; address keys are given
		// here, so each row shows an address.
		IOStatusKeys keys = new IOStatusKeys(nine("status"), nine("ioName"), nine("ioFormat"), nine("detailStatus"),
				nine("formatStatus"), nine("mismatch"), nine("enable"), nine("address"));
		keys.setMetadataKeys(nine("afd"), nine("afdPresence"), nine("wss"), nine("wssPresence"), nine("vChip"),
				nine("vChipPresence"), nine("cgms"), nine("cgmsPresence"), nine("tcPresence"), nine("ccPresence"),
				nine("ttPresence"), nine("xdsPresence"));
		Map<String, Color> colors = new HashMap<String, Color>();
		colors.put(STATUSES[0], Color.GREEN);
		colors.put(STATUSES[1], Color.YELLOW);
		colors.put(STATUSES[2], Color.RED);
		IOStatusUI status = new IOStatusUI(host, keys, new IOStatusValues(colors));

		host.add(input, new MTGridLayoutConstraint(0, 0, 4, 1));
		host.add(output, new MTGridLayoutConstraint(0, 1, 2, 1));
		host.add(status, new MTGridLayoutConstraint(4, 0, 10, 2));

		// What the card reports: the choices, then a first value for each key.
		host.deliverInfo("formatMode.info", new String[] { "Auto", "Manual" });
		host.deliverInfo("format.info", FORMATS);
		host.deliverInfo("outputFormatMode.info", new String[] { "Follow input", "Manual" });
		host.deliverInfo("outputFormat.info", FORMATS);
		// Values come after the infos: a combo can select only among choices it already has, and a
		// new info replaces its model.
		host.deliverValue("gvSourceIdStatus", "OK");
		host.deliverValue("gvSourceId", "GV-0042");
		host.deliverValue("detectedFormatStatus", "OK");
		host.deliverValue("detectedFormat", "1080i50");
		host.deliverValue("name", "Camera 1");
		host.deliverValue("format", "1080i50");
		// Auto is the only locking mode passed above, so this value leaves the input format combo
		// disabled.
		host.deliverValue("formatMode", "Auto");
		host.deliverValue("outputFormatMode", "Manual");
		host.deliverValue("outputFormat", "720p50");
		for (int i = 0; i < 9; i++) {
			// i % FORMATS.length wraps after six, so rows 7 to 9 repeat None, 525i and 625i;
			// STATUSES[i % 3] cycles OK, Warning, Error.
			String format = FORMATS[i % FORMATS.length];
			deliver(host, keys.getStatusKey()[i], STATUSES[i % 3]);
			deliver(host, keys.getNameKey()[i], "Input " + (i + 1));
			deliver(host, keys.getFormatKey()[i], format);
			deliver(host, keys.getFormatStatusKey()[i], STATUSES[i % 3]);
			// Only row 5 (i = 4) reports a mismatch, and only row 9 (i = 8) is disabled.
			deliver(host, keys.getIoFormatMismatchStatusKeys()[i], i == 4);
			deliver(host, keys.getIoEnableKeys()[i], i != 8);
			// This gives the addresses 0x0100 to 0x0108.
			deliver(host, keys.getPhysicalAddressKeys()[i], String.format("0x%04X", 0x100 + i));
			// Of the metadata keys, only AFD and timecode get values; the other metadata labels
			// stay empty.
			deliver(host, keys.getAfdPresenceKey()[i], "Present");
			deliver(host, keys.getAfdKey()[i], "1000");
			deliver(host, keys.getTcPresenceKey()[i], "Present");
		}

		JFrame frame = new JFrame("I/O configuration and status");
		// Closing the window ends the program.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(host);
		frame.setSize(1280, 760);
		frame.setVisible(true);
	}

	private static void deliver(MTGenericPanel host, Key key, Object value) {
		host.deliverValue(key.name(), value);
	}
}
