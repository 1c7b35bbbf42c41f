/*
 * Builds IOConfigUI panels on a stub host and drives them as the card would. The host delivers
 * choices and values by key. An MTLabel bound under the same key records what the panel sends,
 * because the stub host delivers a sent value to every processor bound under that key. The tests
 * cover group titles, shown values, layout, the format combo locked by the format mode, and the
 * format mode combo disabled in detection mode.
 */
package com.gv.card.service.features.ioconfig.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.beans.MTLabel;
import com.miranda.icontrol.panel.MTGenericPanel;

import java.awt.Container;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

public class IOConfigUITest {
	private static final Key FORMAT_MODE = new NamedKey("formatMode");
	private static final Key FORMAT = new NamedKey("format");

	private final MTGenericPanel host = new MTGenericPanel();

	/**
	 * The card reports the combos' choices, once the panel has bound them.
	 */
	private void choices() {
		// This must run after the panel is built, because the stub host delivers an info only to
		// processors already bound under its name; nameMode's info name is written out here as
		// NamedKey would form it.
		host.deliverInfo(FORMAT_MODE.info(), new String[] { "Auto", "Manual", "Locked" });
		host.deliverInfo(FORMAT.info(), new String[] { "525i", "1080i50" });
		host.deliverInfo("nameMode.info", new String[] { "Default", "User" });
	}

	/**
	 * Every key is given, so the panel builds all of its groups; the choices are delivered after
	 * the panel exists.
	 */
	private IOConfigUI fullInput(List<String> lockingFormatModes) {
		IOConfigUI panel = new IOConfigUI(host, new NamedKey("gvSourceIdStatus"), new NamedKey("gvSourceId"),
				new NamedKey("nameMode"), new NamedKey("name"), new NamedKey("detectedFormatStatus"),
				new NamedKey("detectedFormat"), FORMAT_MODE, lockingFormatModes, FORMAT);
		choices();
		return panel;
	}

	private JComboBox<?> combo(Key key) {
		return (JComboBox<?>) Beans.bean(host, key.name()).getField();
	}

	/**
	 * A label bound under the key shows what the card gets and reports back.
	 */
	private MTLabel sentUnder(String key) {
		MTLabel sent = new MTLabel();
		host.bindItem(sent, key, null, false);
		return sent;
	}

	@Test
	public void formatOnlyPanelShowsItsCombosAndSendsAChoiceAsItsString() {
		// With true, the format-only panel is titled Output Configuration, as asserted below; it
		// has no locking modes.
		IOConfigUI panel = new IOConfigUI(host, true, FORMAT_MODE, null, FORMAT);
		choices();
		assertEquals(Arrays.asList("Output Configuration"), Beans.titles(panel));
		host.deliverValue(FORMAT_MODE.name(), "Manual");
		host.deliverValue(FORMAT.name(), "525i");
		assertEquals("Manual", Beans.shown(host, FORMAT_MODE.name()));
		assertEquals("525i", Beans.shown(host, FORMAT.name()));
		// The combo holds two items, because its choices come only from the format info delivered
		// in choices().
		assertEquals(2, combo(FORMAT).getItemCount());

		MTLabel sent = sentUnder(FORMAT.name());
		// A user choice is sent as its string, not its index; the stub host delivers it back under
		// format, so the recording label shows it.
		combo(FORMAT).setSelectedItem("1080i50");
		assertEquals("1080i50", sent.getField().getText());
	}

	@Test
	public void fullPanelShowsEveryKeyAndSendsATypedName() {
		IOConfigUI panel = fullInput(null);
		// The titles come in the depth-first order of Beans.titles.
		assertEquals(Arrays.asList("Input Configuration", "Detected Format", "GV Source ID"), Beans.titles(panel));
		for (String key : new String[] { "gvSourceIdStatus", "gvSourceId", "detectedFormatStatus", "detectedFormat",
				"name" }) {
			host.deliverValue(key, key + " value");
			assertEquals(key + " value", Beans.shown(host, key));
		}
		// An Integer selects by index, so 1 picks the second name mode choice, User.
		host.deliverValue("nameMode", 1);
		host.deliverValue(FORMAT_MODE.name(), "Manual");
		host.deliverValue(FORMAT.name(), "1080i50");
		assertEquals("User", Beans.shown(host, "nameMode"));
		assertEquals("Manual", Beans.shown(host, FORMAT_MODE.name()));
		assertEquals("1080i50", Beans.shown(host, FORMAT.name()));

		MTLabel sent = sentUnder("name");
		JTextField name = (JTextField) Beans.bean(host, "name").getField();
		name.setText("Camera 1");
		// postActionEvent stands in for Enter, because MTText sends its text on an action event.
		name.postActionEvent();
		assertEquals("Camera 1", sent.getField().getText());
	}

	@Test
	public void nameGoesBelowTheSourceIdPaneWithOrWithoutDetectedFormat() {
		// The test runs once without a detected format key and once with one; all other keys
		// except gvSourceId and name are null.
		for (Key detectedFormat : new Key[] { null, new NamedKey("detectedFormat") }) {
			MTGenericPanel owner = new MTGenericPanel();
			IOConfigUI panel = new IOConfigUI(owner, null, new NamedKey("gvSourceId"), null, new NamedKey("name"),
					null, detectedFormat, null, null, null);
			// A fixed size and explicit doLayout calls give the components bounds without showing
			// a window; Beans.find lists parents before children, so each nested pane is laid out
			// after its parent has been sized.
			panel.setSize(600, 300);
			panel.doLayout();
			for (JPanel pane : Beans.find(panel, JPanel.class)) {
				pane.doLayout();
			}
			Container sourceId = Beans.bean(owner, "gvSourceId").getParent();
			assertFalse(Beans.bean(owner, "name").getBounds().intersects(sourceId.getBounds()));
		}
	}

	@Test
	public void lockingFormatModeDisablesFormatUntilAnotherModeArrives() {
		fullInput(Arrays.asList("Auto", "Locked"));
		// A user choice of a locking mode disables format at once; Manual delivered by the card
		// enables it again.
		combo(FORMAT_MODE).setSelectedItem("Auto");
		assertFalse(combo(FORMAT).isEnabled());
		host.deliverValue(FORMAT_MODE.name(), "Manual");
		assertTrue(combo(FORMAT).isEnabled());
		// A value with spaces around it still matches a locking mode, and null unlocks format.
		host.deliverValue(FORMAT_MODE.name(), " Locked ");
		assertFalse(combo(FORMAT).isEnabled());
		host.deliverValue(FORMAT_MODE.name(), null);
		assertTrue(combo(FORMAT).isEnabled());
	}

	@Test
	public void withoutLockingModesFormatIsNeverLocked() {
		fullInput(null);
		host.deliverValue(FORMAT_MODE.name(), "Auto");
		assertTrue(combo(FORMAT).isEnabled());
	}

	@Test
	public void detectionModeDisablesFormatMode() {
		IOConfigUI panel = fullInput(null);
		panel.updateFormatModeAccesibility(true);
		assertFalse(combo(FORMAT_MODE).isEnabled());
		panel.updateFormatModeAccesibility(false);
		assertTrue(combo(FORMAT_MODE).isEnabled());
		// A panel without a format mode combo has nothing to disable.
		new IOConfigUI(host, null, Arrays.asList("Auto"), FORMAT).updateFormatModeAccesibility(true);
	}
}
