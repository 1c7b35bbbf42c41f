/*
 * Builds a Swing panel that shows the live status of nine inputs or outputs and keeps the tooltip
 * and colour of each one's format cell in step with values the owner panel publishes. A status
 * grid has one row per channel, with its status image, name, format and, when those keys exist,
 * physical address, each bound to a key on the owner. An optional tabbed view shows the metadata
 * flags for each channel. After the widgets exist, proxy processors on the format, enable,
 * format-status and mismatch keys feed one shared listener. That listener routes each value by key
 * and row index to a handler, which updates the shared per-index maps and then recomputes that
 * row's format tooltip or colour.
 */
package com.gv.card.service.features.ioconfig.ui;

import com.gv.card.service.features.guitools.widgets.MTColoredLabel;
import com.gv.card.service.features.ioconfig.common.IOConfigConstants;
import com.gv.card.service.features.ioconfig.common.VideoFormat;
import com.miranda.icontrol.beans.GenericProxyProcessor;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.beans.MTLabel;
import com.miranda.icontrol.beans.MTOneImageStatus;
import com.miranda.icontrol.beans.MTTabbedPane;
import com.miranda.icontrol.beans.ProxyProcessorListener;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * The constructors build everything at once; nothing needs to be called afterwards, and no public
 * method changes the panel later.
 */
public class IOStatusUI extends JPanel {
	private static final long serialVersionUID = 1L;
	private static final Logger log = Logger.getLogger(IOStatusUI.class);
		
	/**
	 * Binds every widget to its key and keeps the list of bound components, so every widget made
	 * here is registered with it.
	 */
	private final MTGenericPanelInterface owner;
	/**
	 * Chooses between the "Output" and "Input" titles, headers, tab names and disabled tooltip
	 * text.
	 */
	private final boolean isOutput;
	private IOStatusKeys statusKeys;
	private IOStatusValues ioStatusValues;
	
	/**
	 * Holds one wrapper per status row, added in row order, so list index i is row i, the same
	 * index the key arrays and handlers use.
	 */
	private List<MTColoredLabel > ioFormatLabels = new ArrayList<MTColoredLabel>();
	/**
	 * Seeded with true for every enable key, so a channel counts as enabled until an enable value
	 * says otherwise.
	 */
	private Map<Integer,Boolean> ioEnableMap = new HashMap<Integer, Boolean>();
	/**
	 * Stays empty for an index until its first mismatch value arrives, which keeps the tooltip
	 * unset until then.
	 */
	private Map<Integer,Boolean> mismatchMap = new HashMap<Integer, Boolean>();
	/**
	 * Filled with the last format string received for each row; it starts empty, like mismatchMap.
	 */
	private Map<Integer,String> ioFormatMap = new HashMap<Integer, String>();
	
	/**
	 * Defaults to the input variant.
	 */
	public IOStatusUI(MTGenericPanelInterface owner, IOStatusKeys statusKeys, IOStatusValues ioStatusValues) {
		this(owner, false, statusKeys, ioStatusValues);
	}
	
	public IOStatusUI(MTGenericPanelInterface owner, boolean isOutput, IOStatusKeys statusKeys, IOStatusValues ioStatusValues) {
		this.owner = owner;
		this.isOutput = isOutput;
		
		this.statusKeys = statusKeys;
		this.ioStatusValues = ioStatusValues;
		
		// The order matters: the enable map is seeded first, and the format labels must exist
		// before the proxy listeners are bound, because every handler looks up ioFormatLabels by
		// index.
		initIoEnableMap();
		initComponents();
		createProxyListener();
	}
	
	/**
	 * Sizes the map from the enable keys, not from the nine rows, so a row with no enable key
	 * never gets an entry and its tooltip is never set.
	 */
	private void initIoEnableMap() {
		for (int i = 0; i < statusKeys.getIoEnableKeys().length; i++) {
			ioEnableMap.put(i, true);
		}
	}
	
	private void initComponents() {
		// Uses an 8-row, 1-column outer grid; the metadata tabs are placed from row 5 and span 3
		// rows.
		setLayout (new MTGridLayout(8,1));
		createStatusPanel();
		if (statusKeys.containsMetadataKeys()) {			
			createMetadataPanel();
		}
	}

	private void createStatusPanel() {
		// With address keys the grid needs 8 columns: id, status, name (2), format (2) and address
		// (2). Without them it has 6 columns and starts at column 1 instead of 0 in the title
		// group.
		int statusPanelColumns = statusKeys.containsPhysicalAddressKeys() ? 8 : 6;
		int statusPanelStartColumn = statusKeys.containsPhysicalAddressKeys() ? 0 : 1;
		MTGenericPanel.InsetBorderedPanel statusTitlePanel = MTGenericPanel.createGroupPane (this, isOutput ? "Output" : "Input", 1, 8, 0, 0, 5, 1);
		// Has 10 rows: one header row plus one row for each of the nine channels.
		JPanel statusPanel = new JPanel(new MTGridLayout(10, statusPanelColumns));
		statusPanel.setBorder(BorderFactory.createEmptyBorder(15, 18, 15, 18));		
		statusTitlePanel.add(statusPanel, 
				new MTGridLayoutConstraint(0, statusPanelStartColumn, 1, statusPanelColumns));
		
		JLabel ioIdHeader = new JLabel(isOutput ? "Output #" : "Input #", SwingConstants.CENTER);
		ioIdHeader.setBorder (BorderFactory.createLoweredBevelBorder());
		JLabel ioStatusHeader = new JLabel("Status", SwingConstants.CENTER);
		ioStatusHeader.setBorder (BorderFactory.createLoweredBevelBorder());
		JLabel ioNameHeader = new JLabel("Name", SwingConstants.CENTER);
		ioNameHeader.setBorder (BorderFactory.createLoweredBevelBorder());
		JLabel ioFormatHeader = new JLabel("Format", SwingConstants.CENTER);
		ioFormatHeader.setBorder (BorderFactory.createLoweredBevelBorder());
		statusPanel.add (ioIdHeader, new MTGridLayoutConstraint (0, 0, 1, 1));
		statusPanel.add (ioStatusHeader, new MTGridLayoutConstraint (0, 1, 1, 1));
		// Constraints read as row, column, row span, column span, so the name spans columns 2 to 3
		// and the format spans columns 4 to 5.
		statusPanel.add (ioNameHeader, new MTGridLayoutConstraint (0, 2, 1, 2));
		statusPanel.add (ioFormatHeader, new MTGridLayoutConstraint (0, 4, 1, 2));
		if (statusKeys.containsPhysicalAddressKeys()) {
			JLabel ioPhysicalAddressHeader = new JLabel("Physical Address", SwingConstants.CENTER);
			ioPhysicalAddressHeader.setBorder (BorderFactory.createLoweredBevelBorder());
			statusPanel.add (ioPhysicalAddressHeader, new MTGridLayoutConstraint (0, 6, 1, 2));
		}
		
		
		// The row count is fixed at nine, so every key array indexed here must have at least nine
		// entries.
		for (int i=0;i<9;++i) { 
			JLabel ioId = new JLabel (String.format("%d", i+1), SwingConstants.CENTER);
			ioId.setBorder (BorderFactory.createLoweredBevelBorder());
			statusPanel.add (ioId, new MTGridLayoutConstraint (i+1, 0, 1, 1));
			//The status field
			MTOneImageStatus ioStatus = new MTOneImageStatus();
			ioStatus.setBorder(BorderFactory.createLoweredBevelBorder());
			ioStatus.setShowImageOnly(true);
			statusPanel.add(ioStatus, new MTGridLayoutConstraint (i+1, 1, 1, 1));
			// Binding to the status key lets the owner drive the image, and adding the widget to
			// the owner's component list registers it with the owner.
			owner.bindItem(ioStatus, statusKeys.getStatusKey()[i].name(), 
					statusKeys.getStatusKey()[i].info(), false);
			owner.getComponentsList().add(ioStatus);
			
			MTLabel ioName = new MTLabel();
			ioName.setFieldAlignment(SwingConstants.CENTER); 
			ioName.setCellsForComponents(0, 1);			
			statusPanel.add(ioName, new MTGridLayoutConstraint (i+1, 2, 1, 2));
			owner.bindItem(ioName, statusKeys.getNameKey()[i].name(), 
					statusKeys.getNameKey()[i].info(), false);
			owner.getComponentsList().add(ioName);
			
			MTLabel ioFormat = new MTLabel();
			ioFormat.setCellsForComponents(0, 1);
			
			// The wrapper, not the bound label, is what the handlers recolour and give a tooltip,
			// so the key value and the colour/tooltip reach the same cell by two different paths.
			MTColoredLabel coloredFormat = new MTColoredLabel(ioFormat);
			ioFormatLabels.add(coloredFormat);
			
			statusPanel.add(ioFormat, new MTGridLayoutConstraint (i+1, 4, 1, 2));
			owner.bindItem(ioFormat, statusKeys.getFormatKey()[i].name(), 
					statusKeys.getFormatKey()[i].info(), false);
			owner.getComponentsList().add(ioFormat);
			
			if (statusKeys.containsPhysicalAddressKeys()) {
				MTLabel addressLabel = new MTLabel();
				addressLabel.setFieldAlignment(SwingConstants.CENTER); 
				addressLabel.setCellsForComponents(0, 1);			
				statusPanel.add(addressLabel, new MTGridLayoutConstraint (i+1, 6, 1, 2));
				owner.bindItem(addressLabel, statusKeys.getPhysicalAddressKeys()[i].name(), 
						statusKeys.getPhysicalAddressKeys()[i].info(), false);
				owner.getComponentsList().add(addressLabel);
			}
		}
	}

	/**
	 * Each tab's grid has a left block (columns 0 to 3: presence, type, value spanning 2) and a
	 * right block (columns 5 to 6: presence, type). Column 4 has nothing in it and separates the
	 * two.
	 */
	private void createMetadataPanel() {
		MTTabbedPane metadataTabs = new MTTabbedPane();
		// Fills the outer rows left below the status group.
		add (metadataTabs, new MTGridLayoutConstraint (5, 0, 3, 1));

		// The tab title comes from the constants name array for the chosen direction, indexed by
		// row, so those arrays also need nine entries.
		for (int i=0;i<9;++i) { 
			JPanel metadataContainerPanel = MTGenericPanel.createTab (metadataTabs, 
					isOutput ? (IOConfigConstants.OUTPUT_NAMES[i]) : (IOConfigConstants.INPUT_NAMES[i]), 
							1, 1);
			
			MTGenericPanel.InsetBorderedPanel metadataTitlePanel = MTGenericPanel.createGroupPane (metadataContainerPanel, 
					"METADATA", 1, 1, 0, 0, 1, 1);
			// Has 5 rows: one header row plus four metadata rows on each side.
			JPanel metadataPanel = new JPanel(new MTGridLayout(5, 7));
			metadataPanel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));		
			metadataTitlePanel.add(metadataPanel, 
					new MTGridLayoutConstraint(0, 0, 1, 1));
			
			JLabel presentHeader = new JLabel("Present", SwingConstants.CENTER);
			presentHeader.setBorder (BorderFactory.createLoweredBevelBorder());
			JLabel typeHeader = new JLabel("Type", SwingConstants.CENTER);
			typeHeader.setBorder (BorderFactory.createLoweredBevelBorder());
			JLabel valueHeader = new JLabel("Value", SwingConstants.CENTER);
			valueHeader.setBorder (BorderFactory.createLoweredBevelBorder());
			JLabel presentHeader2 = new JLabel("Present", SwingConstants.CENTER);
			presentHeader2.setBorder (BorderFactory.createLoweredBevelBorder());
			JLabel typeHeader2 = new JLabel("Type", SwingConstants.CENTER);
			typeHeader2.setBorder (BorderFactory.createLoweredBevelBorder());
			metadataPanel.add (presentHeader, new MTGridLayoutConstraint (0, 0, 1, 1));
			metadataPanel.add (typeHeader, new MTGridLayoutConstraint (0, 1, 1, 1));
			metadataPanel.add (valueHeader, new MTGridLayoutConstraint (0, 2, 1, 2));
			metadataPanel.add (presentHeader2, new MTGridLayoutConstraint (0, 5, 1, 1));
			metadataPanel.add (typeHeader2, new MTGridLayoutConstraint (0, 6, 1, 1));
			
			//The status field
			MTOneImageStatus afdPresence = (MTOneImageStatus)owner.insertItem(metadataPanel, statusKeys.getAfdPresenceKey()[i].name(), 
					statusKeys.getAfdPresenceKey()[i].info(), 1, 0, 1, 1, 0);
			afdPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			afdPresence.setShowImageOnly(true);
			
			JLabel afdLabel = new JLabel("AFD", SwingConstants.CENTER);
			afdLabel.setBorder (BorderFactory.createLoweredBevelBorder()); 
			metadataPanel.add(afdLabel, new MTGridLayoutConstraint(1, 1, 1, 1));
			
			MTLabel afdValue = 
				(MTLabel)owner.insertItem(metadataPanel,statusKeys.getAfdKey()[i].name(), 
					statusKeys.getAfdKey()[i].info(), 1, 2, 1, 2, 
						10);
			afdValue.setCellsForComponents(0, 1);
	
			MTOneImageStatus wssPresence = (MTOneImageStatus)owner.insertItem(metadataPanel, statusKeys.getWssPresenceKey()[i].name(), 
					statusKeys.getWssPresenceKey()[i].info(), 2, 0, 1, 1, 0);
			wssPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			wssPresence.setShowImageOnly(true);
			
			JLabel wssLabel = new JLabel("WSS", SwingConstants.CENTER);
			wssLabel.setBorder (BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(wssLabel, new MTGridLayoutConstraint(2, 1, 1, 1));
			
			MTLabel wssValue =
				(MTLabel)owner.insertItem(metadataPanel,statusKeys.getWssKey()[i].name(), 
						statusKeys.getWssKey()[i].info(), 2, 2, 1, 2, 
						10);
			wssValue.setCellsForComponents(0, 1);
			
			MTOneImageStatus vChipPresence = (MTOneImageStatus)owner.insertItem(metadataPanel, 
					statusKeys.getvChipPresenceKey()[i].name(), 
					statusKeys.getvChipPresenceKey()[i].info(), 3, 0, 1, 1, 0);
			vChipPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			vChipPresence.setShowImageOnly(true);
			
			JLabel vChipLabel = new JLabel("Vchip", SwingConstants.CENTER);
			vChipLabel.setBorder (BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(vChipLabel, new MTGridLayoutConstraint(3, 1, 1, 1));
			
			MTLabel vChipValue = 
				(MTLabel)owner.insertItem(metadataPanel,statusKeys.getvChipKey()[i].name(), 
						statusKeys.getvChipKey()[i].info(), 3, 2, 1, 2, 
						10);
			vChipValue.setCellsForComponents(0, 1);
			
			MTOneImageStatus cgmsPresence = (MTOneImageStatus)owner.insertItem(metadataPanel, 
					statusKeys.getCgmsPresenceKey()[i].name(), 
					statusKeys.getCgmsPresenceKey()[i].info(), 4, 0, 1, 1, 0);
			cgmsPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			cgmsPresence.setShowImageOnly(true);
			
			JLabel cgmsLabel = new JLabel("CGMS", SwingConstants.CENTER);
			cgmsLabel.setBorder (BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(cgmsLabel, new MTGridLayoutConstraint(4, 1, 1, 1));
			
			MTLabel cgmsValue = 
				(MTLabel)owner.insertItem(metadataPanel,statusKeys.getCgmsKey()[i].name(), 
						statusKeys.getCgmsKey()[i].info(), 4, 2, 1, 2, 
						10);
			cgmsValue.setCellsForComponents(0, 1);
			
			// The right-hand flags (TC, CC, TT, XDS) show presence only and have no value column,
			// so their headers stop at "Type".
			MTOneImageStatus tcPresence = (MTOneImageStatus)owner.insertItem(metadataPanel, 
					statusKeys.getTcPresenceKey()[i].name(), 
					statusKeys.getTcPresenceKey()[i].info(), 1, 5, 1, 1, 0);
			tcPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			tcPresence.setShowImageOnly(true);
			
			JLabel tcLabel = new JLabel("TC", SwingConstants.CENTER);
			tcLabel.setBorder (BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(tcLabel, new MTGridLayoutConstraint(1, 6, 1, 1));
			
			MTOneImageStatus ccPresence = (MTOneImageStatus)owner.insertItem(metadataPanel, 
					statusKeys.getCcPresenceKey()[i].name(), 
					statusKeys.getCcPresenceKey()[i].info(), 2, 5, 1, 1, 0);
			ccPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			ccPresence.setShowImageOnly(true);
			
			JLabel ccLabel = new JLabel("CC", SwingConstants.CENTER);
			ccLabel.setBorder (BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(ccLabel, new MTGridLayoutConstraint(2, 6, 1, 1));
			
			MTOneImageStatus ttPresence = (MTOneImageStatus)owner.insertItem(metadataPanel, 
					statusKeys.getTtPresenceKey()[i].name(), 
					statusKeys.getTtPresenceKey()[i].info(), 3, 5, 1, 1, 0);
			ttPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			ttPresence.setShowImageOnly(true);
			
			JLabel ttLabel = new JLabel("TT", SwingConstants.CENTER);
			ttLabel.setBorder (BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(ttLabel, new MTGridLayoutConstraint(3, 6, 1, 1));
			
			MTOneImageStatus xdsPresence = (MTOneImageStatus)owner.insertItem(metadataPanel, 
					statusKeys.getXdsPresenceKey()[i].name(), 
					statusKeys.getXdsPresenceKey()[i].info(), 4, 5, 1, 1, 0);
			xdsPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			xdsPresence.setShowImageOnly(true);
			
			JLabel xdsLabel = new JLabel("XDS", SwingConstants.CENTER);
			xdsLabel.setBorder (BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(xdsLabel, new MTGridLayoutConstraint(4, 6, 1, 1));
		}

	}
	
	/**
	 * Makes one shared listener and gives every key a proxy named after that key, bound with null
	 * info. The format keys are then bound twice, once to their label and once to a proxy, so each
	 * format value both updates the text and reaches the tooltip logic.
	 */
	private void createProxyListener() {
		ProxyProcessorImpl proxyProcessor = new ProxyProcessorImpl();
		for (int i=0; i < statusKeys.getFormatKey().length; i++) {
			GenericProxyProcessor pp = new GenericProxyProcessor(statusKeys.getFormatKey()[i].name(), proxyProcessor);
			owner.bindItem(pp, statusKeys.getFormatKey()[i].name(), null, false);
		}
		
		for (int i=0; i < statusKeys.getIoEnableKeys().length; i++) {
			GenericProxyProcessor pp = new GenericProxyProcessor(statusKeys.getIoEnableKeys()[i].name(), proxyProcessor);
			owner.bindItem(pp, statusKeys.getIoEnableKeys()[i].name(), null, false);
		}
		
		for (int i=0; i < statusKeys.getFormatStatusKey().length; i++) {
			GenericProxyProcessor pp = new GenericProxyProcessor(statusKeys.getFormatStatusKey()[i].name(), proxyProcessor);
			owner.bindItem(pp, statusKeys.getFormatStatusKey()[i].name(), null, false);
		}
		
		for (int i=0; i < statusKeys.getIoFormatMismatchStatusKeys().length; i++) {
			GenericProxyProcessor pp = new GenericProxyProcessor(statusKeys.getIoFormatMismatchStatusKeys()[i].name(), proxyProcessor);
			owner.bindItem(pp, statusKeys.getIoFormatMismatchStatusKeys()[i].name(), null, false);
		}
	}
	
	/**
	 * Does nothing until the label and all three maps have a value for this index. A disabled
	 * channel always gets the disabled text. An enabled one shows "Format mismatch" only when the
	 * mismatch flag is true and the format is not the FORMAT_NONE value; otherwise it shows the
	 * format's description. Example: enabled with mismatch true and a format equal to
	 * FORMAT_NONE's string gives that format's description, not "Format mismatch".
	 */
	private void handleFormatTooltip(int index) {
		if (!(ioFormatLabels.get(index) == null || ioEnableMap.get(index) == null || 
				mismatchMap.get(index) == null || ioFormatMap.get(index) == null)) {
			String toolTipText = "";
			
			if (ioEnableMap.get(index)) {
				String format = ioFormatMap.get(index);
				if ((mismatchMap.get(index) && !VideoFormat.FORMAT_NONE.getFormat().equals(format)))  {
					toolTipText = "Format mismatch";
				} else {
					toolTipText = VideoFormat.getDescriptionForFormat(format);
				}
			} else {
				toolTipText = isOutput ? "Output disabled" : "Input disabled";
			}
			
			ioFormatLabels.get(index).setToolTipText(toolTipText);
		}
	}
	
	/**
	 * Colour does not depend on the maps, so it is applied as soon as a status value arrives, even
	 * before the tooltip has enough data.
	 */
	private void handleFormatColor(int index, String formatStatus) {
		if (ioFormatLabels.get(index) != null) {
			ioFormatLabels.get(index).setBackground(ioStatusValues.getColorForStatus(formatStatus));
		}
	}
	
	/**
	 * Records the flag and then recomputes, because the tooltip depends on all three maps
	 * together.
	 */
	private void handleFormatMismatchStatus(int index, boolean mismatch) {
		if (ioFormatLabels.get(index) != null) {
			mismatchMap.put(index, mismatch);
			handleFormatTooltip(index);
		}
	}
	
	/**
	 * Only the tooltip changes; the colour stays whatever the last format status set.
	 */
	private void handleIOEnable(int index, boolean isEnabled) {
		if (ioFormatLabels.get(index) != null) {
			ioEnableMap.put(index, isEnabled);
			handleFormatTooltip(index);
		}
	}
	
	/**
	 * The stored string is later compared against FORMAT_NONE and looked up for its description.
	 */
	private void handleInputStreamFormat(int index, String format) {
		if (ioFormatLabels.get(index) != null) {
			ioFormatMap.put(index, format);
			handleFormatTooltip(index);
		}
	}
	
	/**
	 * One instance serves every proxy. The key is how it recovers which row and which kind of
	 * value arrived.
	 */
	private class ProxyProcessorImpl implements ProxyProcessorListener {
		
		/**
		 * Key groups are checked in a fixed order (mismatch, format, enable, format status) and
		 * the first match wins, so a key in two arrays goes only to the earlier group. The casts
		 * expect Boolean for mismatch and enable values and String for format and status values.
		 */
		public void newVal(String key, Object newValue) {
			if (key == null) return;
			
			for (int i=0;i<statusKeys.getIoFormatMismatchStatusKeys().length;++i) {
				if (statusKeys.getIoFormatMismatchStatusKeys()[i].name().equals(key)) {
					handleFormatMismatchStatus(i, (Boolean)newValue);
					return;
				}
			}
			
			for (int i=0;i<statusKeys.getFormatKey().length;++i) {
				if (statusKeys.getFormatKey()[i].name().equals(key)) {
					handleInputStreamFormat(i, (String)newValue);
					return;
				}
			}
			
			for (int i=0;i<statusKeys.getIoEnableKeys().length;++i) {
				if (statusKeys.getIoEnableKeys()[i].name().equals(key)) {
					handleIOEnable(i, (Boolean)newValue);
					return;
				}
			}
			
			for (int i=0;i<statusKeys.getFormatStatusKey().length;++i) {
				if (statusKeys.getFormatStatusKey()[i].name().equals(key)) {
					handleFormatColor(i, (String)newValue);
					return;
				}
			}
			
			log.info("[newVal] Unknown key= " + key);
		}

		/**
		 * Info updates do not affect this panel, so they are ignored.
		 */
		public void newInfo(String key, Object val) {
		}
	}
}
