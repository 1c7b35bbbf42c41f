/*
 * Enumerates signal formats, each pairing a short code string with a readable description, mostly
 * a resolution and frame rate. The static lookup turns a code into its description by scanning the
 * constants. When nothing matches, it falls back to the description of FORMAT_INVALID. Every
 * description is a non-null literal, so the lookup never returns null.
 */
package com.gv.card.service.features.ioconfig.common;

public enum VideoFormat {
	/**
	 * Its empty code matches an empty input string, and its description "Invalid" is also the
	 * lookup's fallback, so both cases give the same result.
	 */
	FORMAT_INVALID("", "Invalid"),
	FORMAT_OFF("Off", "Off"),
	FORMAT_MADI("MADI", "MADI"),
	FORMAT_NONE("None", "There is no video signal"),
	FORMAT_UNKNOWN("Unknown format", "Signal present but unknown/unsupported"),	
	FORMAT_525i("525i", "720x484i 59Hz"),
	FORMAT_625i("625i", "720x576i 50Hz"),
	FORMAT_525p("525p", "720x484p 59Hz"),
	FORMAT_625p("625p", "720x576p 50Hz"),
	FORMAT_1080p60_A("1080p60 A", "1920x1080p 60Hz A"),
	FORMAT_1080p60_B_DL("1080p60 B DL", "1920x1080p 60Hz B DL"),
	FORMAT_1080p60_B_DS("1080p60 B DS", "1920x1080p 60Hz B DS"),
	FORMAT_1080p59_94_A("1080p59.94 A", "1920x1080p 59.94Hz A"),
	FORMAT_1080p59_94_B_DL("1080p59.94 B DL", "1920x1080p 59.94Hz B DL"),
	FORMAT_1080p59_94_B_DS("1080p59.94 B DS", "1920x1080p 59.94Hz B DS"),
	FORMAT_1080p50_A("1080p50 A", "1920x1080p 50Hz A"),
	FORMAT_1080p50_B_DL("1080p50 B DL", "1920x1080p 50Hz B DL"),
	FORMAT_1080p50_B_DS("1080p50 B DS", "1920x1080p 50Hz B DS"),
	FORMAT_1080i60("1080i60", "1920x1080i 60Hz"),
	FORMAT_1080i59_94("1080i59.94", "1920x1080i 59.94Hz"),
	FORMAT_1080i50("1080i50", "1920x1080i 50Hz"),
	FORMAT_1080p30("1080p30", "1920x1080p 30Hz"),
	FORMAT_1080psF30("1080psF30", "1920x1080psF 30Hz"),
	FORMAT_1080p29_97("1080p29.97", "1920x1080p 29.97Hz"),
	FORMAT_1080psF29_97("1080psF29.97", "1920x1080psF 29.97Hz"),
	FORMAT_1080p25("1080p25", "1920x1080p 25Hz"),
	FORMAT_1080psF25("1080psF25", "1920x1080psF 25Hz"),
	FORMAT_1080p24("1080p24", "1920x1080p 24Hz"),
	FORMAT_1080psF24("1080psF24", "1920x1080psF 24Hz"),
	FORMAT_1080p23_98("1080p23.98", "1920x1080p 23.98Hz"),
	FORMAT_1080psF23_98("1080psF23.98", "1920x1080psF 23.98Hz"),
	FORMAT_720p60("720p60", "1280x720p 60Hz"),
	FORMAT_720p59_94("720p59.94", "1280x720p 59.94Hz"),
	FORMAT_720p50("720p50", "1280x720p 50Hz"),
	FORMAT_720p30("720p30", "1280x720p 30Hz"),
	FORMAT_720p29_97("720p29.97", "1280x720p 29.97Hz"),
	FORMAT_720p25("720p25", "1280x720p 25Hz"),
	FORMAT_720p24("720p24", "1280x720p 24Hz"),
	FORMAT_720p23_98("720p23.98", "1280x720p 23.98Hz"),
	/**
	 * Both ASI constants share the code "ASI". A code lookup always stops at FORMAT_ASI_59_94,
	 * which is harmless here because both descriptions are "ASI".
	 */
	FORMAT_ASI_59_94("ASI", "ASI"),
	FORMAT_ASI_50("ASI", "ASI");
		
	/**
	 * The short code that getDescriptionForFormat matches against, compared exactly and
	 * case-sensitively.
	 */
	private String format;
	private String description;
	private VideoFormat(String format, String description) {
		this.format = format;
		this.description = description;
	}
	
	/**
	 * Method returns the description associated with the input {@link VideoFormat} format as a String. 
	 * For example, the format "525i" of {@link VideoFormat#FORMAT_525i} would return the String "720x484i 59Hz"
	 * @param format
	 * @return video format description
	 */
	public static String getDescriptionForFormat(String format) {
		// Scans in declaration order and returns on the first equal code, so an earlier constant
		// hides any later one with the same code.
		for (VideoFormat videoFormat : VideoFormat.values()) {
			if (videoFormat.format.equals(format)) {
				return videoFormat.description;
			}
		}
		
		// Reached for any unmatched code, including null, because equals(null) is false for every
		// constant.
		return FORMAT_INVALID.description;
	}

	public String getDescription() {
		return description;
	}

	public String getFormat() {
		return format;
	}
}
