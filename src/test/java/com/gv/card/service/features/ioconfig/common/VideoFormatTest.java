/*
 * Checks VideoFormat's lookup from a format label to its description: the match is case sensitive,
 * and an unknown label or null gives "Invalid".
 */
package com.gv.card.service.features.ioconfig.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VideoFormatTest {

	@Test
	public void labelGivesItsDescriptionAndAnythingElseIsInvalid() {
		assertEquals("1920x1080i 50Hz", VideoFormat.getDescriptionForFormat("1080i50"));
		assertEquals("Invalid", VideoFormat.getDescriptionForFormat("1080I50"));
		assertEquals("Invalid", VideoFormat.getDescriptionForFormat(null));
	}
}
