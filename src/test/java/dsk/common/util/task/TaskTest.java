/*
 * Checks that Task.run survives a failure. The proxy throws on its first call and returns null
 * afterwards, so two calls prove the second run still reaches the task.
 */
package dsk.common.util.task;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class TaskTest {

	@Test
	public void tickAfterAFailedRunStillRuns() {
		int[] runs = {0};
		Task t = new Task();
		t.task = (ITask) Proxy.newProxyInstance(ITask.class.getClassLoader(), new Class<?>[] {ITask.class}, (p, m, a) -> {
			if (runs[0]++ == 0)
				throw new IllegalStateException();
			return null;
		});

		t.run();
		t.run();

		assertEquals(2, runs[0]);
	}
}
