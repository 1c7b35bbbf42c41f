/*
 * Builds IOStatusUI panels on a stub host with nine keys per family, named family1 to family9, and
 * checks what each row shows as values arrive. The checks cover the text of the status, name,
 * format and address beans, the format bean's tooltip and color, and the metadata tabs. The status
 * table used here gives a color only for OK.
 */
package com.gv.card.service.features.ioconfig.ui;

import static com.gv.card.service.features.ioconfig.ui.NamedKey.nine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.ioconfig.common.IOConfigConstants;
import com.miranda.icontrol.panel.MTGenericPanel;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class IOStatusUITest {
	/**
	 * Metadata key families, in the order setMetadataKeys takes them.
	 */
	private static final String[] METADATA = { "afd", "afdPresence", "wss", "wssPresence", "vChip", "vChipPresence",
			"cgms", "cgmsPresence", "tcPresence", "ccPresence", "ttPresence", "xdsPresence" };

	private final MTGenericPanel host = new MTGenericPanel();

	/**
	 * The tests pass null, an empty array or nine keys for the physical address keys.
	 */
	private IOStatusKeys keys(Key[] physicalAddressKeys) {
		return new IOStatusKeys(nine("status"), nine("name"), nine("format"), nine("detailStatus"),
				nine("formatStatus"), nine("mismatch"), nine("enable"), physicalAddressKeys);
	}

	private IOStatusKeys metadataKeys() {
		IOStatusKeys keys = keys(null);
		keys.setMetadataKeys(nine(METADATA[0]), nine(METADATA[1]), nine(METADATA[2]), nine(METADATA[3]),
				nine(METADATA[4]), nine(METADATA[5]), nine(METADATA[6]), nine(METADATA[7]), nine(METADATA[8]),
				nine(METADATA[9]), nine(METADATA[10]), nine(METADATA[11]));
		return keys;
	}

	/**
	 * isOutput sets the wording of the disabled tooltip and the tab titles.
	 */
	private IOStatusUI panel(boolean isOutput, IOStatusKeys keys) {
		return new IOStatusUI(host, isOutput, keys,
				new IOStatusValues(Collections.singletonMap("OK", Color.GREEN)));
	}

	private String tooltip(int row) {
		return Beans.bean(host, "format" + row).getToolTipText();
	}

	private List<String> tabTitles(IOStatusUI panel) {
		JTabbedPane tabs = Beans.find(panel, JTabbedPane.class).get(0);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			titles.add(tabs.getTitleAt(i));
		}
		return titles;
	}

	@Test
	public void nineRowsShowWhatArrivesForTheirKeys() {
		panel(false, keys(nine("address")));
		for (int row = 1; row <= 9; row++) {
			for (String key : new String[] { "status", "name", "format", "address" }) {
				host.deliverValue(key + row, key + " of " + row);
				// Row n's keys end in n, so each delivery reaches only that row's bean.
				assertEquals(key + " of " + row, Beans.shown(host, key + row));
			}
		}
	}

	@Test
	public void withoutPhysicalAddressKeysThereIsNoAddressColumn() {
		// An empty address array leaves out the address column, and with no metadata keys set the
		// panel has no tabs.
		IOStatusUI panel = panel(false, keys(new Key[0]));
		for (JLabel header : Beans.find(panel, JLabel.class)) {
			assertFalse("Physical Address".equals(header.getText()));
		}
		assertTrue(Beans.find(panel, JTabbedPane.class).isEmpty());
	}

	@Test
	public void formatTooltipFollowsFormatMismatchAndEnable() {
		panel(false, keys(null));
		host.deliverValue("format1", "1080i50");
		// A format alone gives no tooltip until a mismatch value arrives.
		assertNull(tooltip(1));
		host.deliverValue("mismatch1", false);
		assertEquals("1920x1080i 50Hz", tooltip(1));
		host.deliverValue("mismatch1", true);
		assertEquals("Format mismatch", tooltip(1));
		// The steps show the order that decides the tooltip: disabled beats no signal, no signal
		// beats mismatch, and mismatch beats the format's description.
		host.deliverValue("format1", "None");
		assertEquals("There is no video signal", tooltip(1));
		host.deliverValue("enable1", false);
		assertEquals("Input disabled", tooltip(1));
		// Row 2 received no values, so its tooltip stays null.
		assertNull(tooltip(2));
	}

	@Test
	public void formatColorComesFromItsStatus() {
		panel(false, keys(null));
		host.deliverValue("formatStatus2", "OK");
		assertEquals(Color.GREEN, Beans.bean(host, "format2").getBackground());
		// A status missing from the table gives a null color, which leaves the background unset.
		host.deliverValue("formatStatus2", "Not in the table");
		assertFalse(Beans.bean(host, "format2").isBackgroundSet());
	}

	@Test
	public void metadataTabsShowWhatArrives() {
		IOStatusUI panel = panel(false, metadataKeys());
		// There is one tab per input, titled from INPUT_NAMES in order.
		assertEquals(Arrays.asList(IOConfigConstants.INPUT_NAMES), tabTitles(panel));
		for (int row = 1; row <= 9; row++) {
			for (String key : METADATA) {
				host.deliverValue(key + row, key + " of " + row);
				assertEquals(key + " of " + row, Beans.shown(host, key + row));
			}
		}
	}

	@Test
	public void outputPanelSaysOutputInTooltipAndTabs() {
		IOStatusUI panel = panel(true, metadataKeys());
		assertEquals(Arrays.asList(IOConfigConstants.OUTPUT_NAMES), tabTitles(panel));
		host.deliverValue("format9", "525i");
		host.deliverValue("mismatch9", false);
		host.deliverValue("enable9", false);
		// Row 9 of an output panel uses the Output wording when disabled.
		assertEquals("Output disabled", tooltip(9));
	}
}
