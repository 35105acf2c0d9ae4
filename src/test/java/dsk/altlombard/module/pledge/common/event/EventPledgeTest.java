/*
 * Builds an EventPledge for a pledge-creation operation with only the pledge key "P1" set and
 * checks that getKeyPledge returns that key.
 */
package dsk.altlombard.module.pledge.common.event;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EventPledgeTest {

	@Test
	public void operationEventCarriesThePledgeKey() {
		EventPledge event = new EventPledge(null, null, "P1", EventPledgeTest.class, EventPledge.PLEDGE_CREATE, null);

		assertEquals("P1", event.getKeyPledge());
	}
}
