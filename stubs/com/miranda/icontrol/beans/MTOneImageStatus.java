package com.miranda.icontrol.beans;

/**
 * Stand-in of the host panel framework: a status with no art, that shows the status value
 * plainly.
 */
public class MTOneImageStatus extends MTLabel {
	private static final long serialVersionUID = 1L;

	public void setShowImageOnly(boolean showImageOnly) {
		setDescriptionVisible(!showImageOnly);
	}
}
