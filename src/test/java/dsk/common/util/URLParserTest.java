/*
 * Expects URLParser.parse to keep a bare host when no port is given, and to report the port as an
 * empty string.
 */
package dsk.common.util;

import static org.junit.Assert.assertEquals;

import dsk.common.objects.URLParameters;

import org.junit.Test;

public class URLParserTest {

	@Test
	public void hostWithoutPortIsKept() throws Exception {
		URLParameters parameters = URLParser.parse("http://127.0.0.1");

		assertEquals("http", parameters.getProtocol());
		assertEquals("127.0.0.1", parameters.getServer());
		assertEquals("", parameters.getPort());
	}
}
