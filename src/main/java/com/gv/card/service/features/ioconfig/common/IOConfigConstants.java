/*
 * Display names of the nine inputs and the nine outputs, in order; IOStatusUITest expects the
 * metadata tab titles to equal these arrays.
 */
package com.gv.card.service.features.ioconfig.common;

public class IOConfigConstants {
	public static final String[] INPUT_NAMES = { "Input 1", "Input 2", "Input 3", "Input 4", "Input 5", "Input 6",
			"Input 7", "Input 8", "Input 9" };
	public static final String[] OUTPUT_NAMES = { "Output 1", "Output 2", "Output 3", "Output 4", "Output 5",
			"Output 6", "Output 7", "Output 8", "Output 9" };
}
