/*
 * Builds a Swing-style configuration panel for one input or output from a set of optional Keys; a
 * null Key leaves its widget out. initComponents picks one of two layouts. The compact layout,
 * used when the source-ID, name-mode, name and detected-format keys are all null, shows only
 * format mode and format. The full layout sizes its grid from whichever keys are present. After
 * the widgets are built, the keys are bound for refresh and a listener on the format-mode key
 * enables or disables the format combo. The locking-mode list drives this, and
 * updateFormatModeAccesibility is a second switch that callers use to enable or disable the
 * format-mode combo.
 */
package com.gv.card.service.features.ioconfig.ui;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.panel.AbstractRuntimePanel;
import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.beans.MTLabel;
import com.miranda.icontrol.beans.MTOneImageStatus;
import com.miranda.icontrol.beans.MTText;
import com.miranda.icontrol.beans.ProxyProcessor;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.beans.PropertyVetoException;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * IOConfigUI provides fields to configure and view Audio/Video
 * Input/Output parameters such as format, name, etc.
 */
public class IOConfigUI extends AbstractRuntimePanel {
	
	private static final long serialVersionUID = 1L;
	private static final Logger log = Logger.getLogger(IOConfigUI.class);

	/**
	 * Only selects the "Output" or "Input" word in the group title.
	 */
	private final boolean isOutput;
	private MTOneImageStatus gvSourceIdImageStatus;
	private MTLabel gvSourceIdLabel;
	private MTComboBox nameModeCombo;
	private MTText nameText;
	private MTOneImageStatus detectedFormatImageStatus;
	private MTLabel detectedFormatLabel;
	private MTComboBox formatModeCombo;
	private MTComboBox formatCombo;

	private final Key GV_SOURCE_ID_STATUS;
	private final Key GV_SOURCE_ID;
	private final Key NAME_MODE;
	private final Key NAME;
	private final Key DETECTED_FORMAT_STATUS;
	private final Key DETECTED_FORMAT;
	private final Key FORMAT_MODE;
	private final Key FORMAT;
	/**
	 * Format-mode values that disable the format combo. Null or empty turns that behaviour off.
	 */
	private List<String> lockingFormatModes;

	public IOConfigUI(final MTGenericPanelInterface owner, Key keyFormatMode, List<String> lockingFormatModes,
			Key keyFormat) {
		// Like the other short constructors, it delegates down to the full constructor. The
		// six-null delegation below always leads to the compact layout.
		this(owner, false, keyFormatMode, lockingFormatModes, keyFormat);
	}

	public IOConfigUI(final MTGenericPanelInterface owner, Key keyGvSourceIdStatus, Key keyGvSourceId, Key keyNameMode,
			Key keyName, Key keyDetFormatStatus, Key keyDetectedFormat, Key keyFormatMode,
			List<String> lockingFormatModes, Key keyFormat) {
		this(owner, false, keyGvSourceIdStatus, keyGvSourceId, keyNameMode, keyName, keyDetFormatStatus,
				keyDetectedFormat, keyFormatMode, lockingFormatModes, keyFormat);
	}

	public IOConfigUI(final MTGenericPanelInterface owner, final boolean isOutput, Key keyFormatMode,
			List<String> lockingFormatModes, Key keyFormat) {
		this(owner, isOutput, null, null, null, null, null, null, keyFormatMode, lockingFormatModes, keyFormat);
	}

	public IOConfigUI(final MTGenericPanelInterface owner, final boolean isOutput, Key keyGvSourceIdStatus,
			Key keyGvSourceId, Key keyNameMode, Key keyName, Key keyDetFormatStatus, Key keyDetectedFormat,
			Key keyFormatMode, List<String> lockingFormatModes, Key keyFormat) {
		super(owner);
		this.isOutput = isOutput;
		this.GV_SOURCE_ID_STATUS = keyGvSourceIdStatus;
		this.GV_SOURCE_ID = keyGvSourceId;
		this.NAME_MODE = keyNameMode;
		this.NAME = keyName;
		this.DETECTED_FORMAT_STATUS = keyDetFormatStatus;
		this.DETECTED_FORMAT = keyDetectedFormat;
		this.FORMAT_MODE = keyFormatMode;
		this.FORMAT = keyFormat;
		this.lockingFormatModes = lockingFormatModes;
		// Runs in the constructor, so every key field is final and assigned before any widget is
		// built.
		init();
	}

	private void init() {
		// Builds the widgets, then binds keys for refresh, then attaches the format-mode listener.
		// A PropertyVetoException ends the sequence at the step that throws it.
		try {
			initComponents();
			registerItemsForRefresh();
			createProxyListener();
		} catch (PropertyVetoException e) {
			// do nothing
		}
	}

	private void initComponents() throws PropertyVetoException {
		setLayout(new MTGridLayout(1, 1));

		// The status keys are not tested here, so in the compact layout DETECTED_FORMAT_STATUS and
		// GV_SOURCE_ID_STATUS show nothing. Format mode goes on row 0 and format on row 1, both at
		// column 2.
		if (GV_SOURCE_ID == null && NAME_MODE == null && NAME == null && DETECTED_FORMAT == null) {
			MTGenericPanel.InsetBorderedPanel borderedPanel = MTGenericPanel.createGroupPane(this,
					String.format("%s Configuration", (isOutput ? "Output" : "Input")), 2, 4, 0, 0, 1, 1);

			if (FORMAT_MODE != null) {
				formatModeCombo = (MTComboBox) owner.insertItem(borderedPanel, FORMAT_MODE.name(),
						FORMAT_MODE.info(), 0, 2, 1, 2, 7);
				formatModeCombo.setFramed(false);
				formatModeCombo.setSendString(true);
				formatModeCombo.setCellsForComponents(3, 7);
				addProxyProcessor(formatModeCombo);
			}

			if (FORMAT != null) {
				formatCombo = (MTComboBox) owner.insertItem(borderedPanel, FORMAT.name(), FORMAT.info(), 1, 2, 1,
						2, 7);
				formatCombo.setFramed(false);
				formatCombo.setSendString(true);
				formatCombo.setCellsForComponents(3, 7);
				addProxyProcessor(formatCombo);
			}
		} else {
			// Heights in grid rows of each block. A zero means the block is absent, and later
			// blocks shift up by that amount.
			int detectedFormatRows = 0;
			int formatModeRows = 0;
			int nameRows = 0;

			if (DETECTED_FORMAT != null || DETECTED_FORMAT_STATUS != null || GV_SOURCE_ID != null) {
				detectedFormatRows = 4;
			}

			if (FORMAT_MODE != null) {
				formatModeRows = 2;
			}

			// Format shares the name row in column 17, so FORMAT alone still reserves two rows.
			if (NAME != null || FORMAT != null) {
				nameRows = 2;
			}

			int startRow = 1;
			int rowCount = 0;

			// Covers name plus detected format with no format mode, format or source ID. The name
			// then sits beside the detected-format block, so only 2 + 4 = 6 rows are needed
			// instead of 8. With every key present the count is 2 + 4 + 2 + 2 = 10.
			if (FORMAT_MODE == null && FORMAT == null && NAME != null && DETECTED_FORMAT != null
					&& GV_SOURCE_ID == null) {
				rowCount = 2 + detectedFormatRows;
			} else {
				rowCount = 2 + detectedFormatRows + formatModeRows + nameRows;
			}
			MTGenericPanel.InsetBorderedPanel borderedPanel = MTGenericPanel.createGroupPane(this,
					String.format("%s Configuration", (isOutput ? "Output" : "Input")), rowCount, 33, 0, 0, 1, 1);

			// The detected-format panel is placed at startRow 1, column 17, before startRow is
			// advanced.
			if (DETECTED_FORMAT != null || DETECTED_FORMAT_STATUS != null) {
				MTGenericPanel.InsetBorderedPanel detectedFormatPanel = MTGenericPanel.createGroupPane(borderedPanel,
						"Detected Format", 10, 9, startRow, 17, detectedFormatRows, 15);

				if (DETECTED_FORMAT_STATUS != null) {
					detectedFormatImageStatus = (MTOneImageStatus) owner.insertItem(detectedFormatPanel,
							DETECTED_FORMAT_STATUS.name(), DETECTED_FORMAT_STATUS.info(), 1, 0, 7, 2, 0);
					detectedFormatImageStatus.setShowImageOnly(true);
					addProxyProcessor(detectedFormatImageStatus);
				}

				if (DETECTED_FORMAT != null) {
					detectedFormatLabel = (MTLabel) owner.insertItem(detectedFormatPanel, DETECTED_FORMAT.name(),
							DETECTED_FORMAT.info(), 1, 2, 7, 7, 10);
					detectedFormatLabel.setCellsForComponents(0, 2);
					addProxyProcessor(detectedFormatLabel);
				}
			}

			// The detected format block and the GV Source ID panel share the same rows, in columns
			// 17 and 1, so either one moves later rows down, and both together add no more height.
			startRow += detectedFormatRows;

			if (GV_SOURCE_ID != null) {
				MTGenericPanel.InsetBorderedPanel gvSourceIdPanel = MTGenericPanel.createGroupPane(borderedPanel,
						"GV Source ID", 10, 8, 1, 1, detectedFormatRows, 15);

				if (GV_SOURCE_ID_STATUS != null) {
					gvSourceIdImageStatus = (MTOneImageStatus) owner.insertItem(gvSourceIdPanel, GV_SOURCE_ID_STATUS.name(),
							GV_SOURCE_ID_STATUS.info(), 1, 0, 7, 2, 0);
					gvSourceIdImageStatus.setShowImageOnly(true);
					addProxyProcessor(gvSourceIdImageStatus);
				}

				if (GV_SOURCE_ID != null) {
					gvSourceIdLabel = (MTLabel) owner.insertItem(gvSourceIdPanel, GV_SOURCE_ID.name(), GV_SOURCE_ID.info(),
							1, 2, 7, 6, 10);
					gvSourceIdLabel.setCellsForComponents(0, 2);
					addProxyProcessor(gvSourceIdLabel);
				}
			}

			// Format mode sits below the detected block in column 17 and pushes the name and
			// format row down by two. With all keys present it fills rows 5–6 and names and format
			// get row 7.
			if (FORMAT_MODE != null) {
				formatModeCombo = (MTComboBox) owner.insertItem(borderedPanel, FORMAT_MODE.name(),
						FORMAT_MODE.info(), startRow, 17, formatModeRows, 15, 7);
				formatModeCombo.setFramed(false);
				formatModeCombo.setSendString(true);
				formatModeCombo.setCellsForComponents(3, 7);
				addProxyProcessor(formatModeCombo);
				startRow += formatModeRows;
			}

			if (NAME_MODE != null) {
				nameModeCombo = (MTComboBox) owner.insertItem(borderedPanel, NAME_MODE.name(), NAME_MODE.info(),
						startRow, 1, nameRows, 15, 7);
				nameModeCombo.setFramed(false);
				nameModeCombo.setDescription("Name Mode");
				nameModeCombo.setCellsForComponents(3, 7);
				addProxyProcessor(nameModeCombo);
			}

			if (NAME != null) {
				int nameStartRow = startRow;
				// Same case as the reduced row count above: moves the name up to row 2, into the
				// empty left column beside the detected-format block.
				if (FORMAT_MODE == null && FORMAT == null && DETECTED_FORMAT != null && GV_SOURCE_ID == null) {
					nameStartRow = 2;
				}
				// The name field is built here rather than through owner.insertItem, so
				// bindComponent has to register it with the owner itself.
				nameText = new MTText();
				nameText.setCharNumber(33);
				nameText.setDescription("Name");
				borderedPanel.add(nameText, new MTGridLayoutConstraint(nameStartRow, 1, nameRows, 15));
				bindComponent(nameText, NAME.name(), NAME.info());
			}

			if (FORMAT != null) {
				formatCombo = (MTComboBox) owner.insertItem(borderedPanel, FORMAT.name(), FORMAT.info(), startRow,
						17, nameRows, 15, 7);
				formatCombo.setFramed(false);
				formatCombo.setSendString(true);
				formatCombo.setCellsForComponents(3, 7);
				addProxyProcessor(formatCombo);
			}
		}
	}

	@Override
	protected void registerItemsForRefresh() {
		// FORMAT_MODE is not in this list because it gets its own listener in createProxyListener.
		// NAME is bound through bindComponent instead.
		bindItemsToProxyProcessor(Arrays.asList(FORMAT, NAME_MODE, GV_SOURCE_ID_STATUS, GV_SOURCE_ID,
				DETECTED_FORMAT_STATUS, DETECTED_FORMAT));
	}

	private void createProxyListener() {
		ProxyProcessorImpl proxyProcessor = new LocalProxyProcessorImpl();
		bindItemToProxyProcessor(FORMAT_MODE, proxyProcessor);
	}

	private class LocalProxyProcessorImpl extends ProxyProcessorImpl {
		private LocalProxyProcessorImpl() {
			super(IOConfigUI.this);
		}

		public void newInfo(String key, Object val) {

		}

		/**
		 * The superclass update runs first, then the format-mode key drives the lock. Values for
		 * that key must be Strings, or the cast throws ClassCastException.
		 */
		@Override
		public void newVal(String key, Object newValue) {
			super.newVal(key, newValue);

			if (FORMAT_MODE != null && FORMAT_MODE.name().equals(key)) {
				handleFormatMode((String) newValue);
			} else {
				log.info("[newVal] Unknown key= " + key);
			}
		}
	}

	private void handleFormatMode(String formatModeValue) {
		// Leaves the combo's enabled state untouched when there are no locking modes or the format
		// combo was never built.
		if (lockingFormatModes == null || lockingFormatModes.size() == 0 || formatCombo == null) {
			return;
		}

		// The net effect is that the combo ends up disabled only if the trimmed value equals some
		// locking mode, case-sensitively; otherwise it ends up enabled. For example, with locking
		// mode "Auto", the value " Auto " disables the combo and "Manual" enables it. Only the
		// incoming value is trimmed, and a null value leaves the combo enabled.
		for (String lockingFormatMode : lockingFormatModes) {
			if (formatModeValue != null && formatModeValue.trim().equals(lockingFormatMode)) {
				formatCombo.setBeanEnabled(false);
				formatCombo.repaint();
				return;
			} else {
				formatCombo.setBeanEnabled(true);
				formatCombo.repaint();
			}
		}
	}

	/**
	 * Binds the component to the owner, adds it to the owner's component list and registers it as
	 * a proxy processor here, in that order.
	 */
	protected void bindComponent(ProxyProcessor component, String keyName, String keyInfo) {
		getOwner().bindItem(component, keyName, keyInfo, false);
		getOwner().getComponentsList().add(component);
		addProxyProcessor(component);
	}

	/**
	 * Detection mode disables the format-mode combo. Nothing happens if that combo was not built.
	 */
	public void updateFormatModeAccesibility(boolean isDetectionMode) {
		if (formatModeCombo != null) {
			formatModeCombo.setBeanEnabled(!isDetectionMode);
		}
	}	
}
