/*
 * Drives the TaskManager singleton with CountingTask: a one-shot task, a periodic task that is
 * stopped and restarted, and lookups by unknown GUIDs. Because the manager is shared, each test
 * adds its own task and addresses it only by the GUID addTask returns. Latches let the tests wait
 * for an expected number of runs, and sleeps show that no runs happen while a task is stopped.
 */
package dsk.common.util.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * Планировщик задач: разовая и периодическая задача, запуск, остановка и сведения по GUID.
 */
public class TaskJobsTest {

    /**
     * Counts runs and counts down a latch on each run, so a test can wait for a number of runs.
     * The latch is volatile so the test thread can swap it between phases. getProcess reports the
     * run count through TaskInfo, the start date is 20 ms ahead and the period is 10.
     */
    static class CountingTask implements ITask {
        final boolean single;
        final AtomicInteger runs = new AtomicInteger();
        volatile CountDownLatch latch;

        CountingTask(boolean single, int expected) {
            this.single = single;
            this.latch = new CountDownLatch(expected);
        }

        public boolean isSingle() { return single; }
        public long getTimeStart() { return 0; }
        public long getTimePeriod() { return 10; }
        public Date getStartDate() { return new Date(System.currentTimeMillis() + 20); }
        public void run() { runs.incrementAndGet(); latch.countDown(); }
        public String getName() { return single ? "Разовая" : "Периодическая"; }
        public String getDescription() { return "Проверка"; }
        public long getProcess() { return runs.get(); }
    }

    private final TaskManager manager = TaskManager.getInstance();

    @Test
    public void oneShotTaskRunsOnceAtItsStartDate() throws Exception {
        CountingTask task = new CountingTask(true, 1);
        // true starts the task right away, while false only registers it, as the periodic test
        // shows.
        String guid = manager.addTask(task, true);
        assertTrue(task.latch.await(1, TimeUnit.SECONDS));
        // The short pause lets the manager finish after the run before its info is read.
        Thread.sleep(50);
        TaskInfo info = manager.refreshTaskInfo(guid);
        assertEquals(guid, info.getGUID());
        assertEquals("Разовая", info.getName());
        assertEquals(1, info.getProcess());
        // Stopping a one-shot task that has already run returns info with isStart false.
        assertFalse(manager.stopTask(guid).isStart());
    }

    @Test
    public void periodicTaskRunsUntilStoppedAndAgainWhenRestarted() throws Exception {
        CountingTask task = new CountingTask(false, 3);
        String guid = manager.addTask(task, false);
        Thread.sleep(50);
        // A task added with false does not run, even after its start date has passed.
        assertEquals(0, task.runs.get());
        assertTrue(manager.getListTask().stream().anyMatch(x -> x.getGUID().equals(guid) && !x.isStart()));

        assertTrue(manager.startTask(guid).isStart());
        assertTrue(task.latch.await(1, TimeUnit.SECONDS));
        assertFalse(manager.stopTask(guid).isStart());
        // The first pause lets a run already in flight finish. Equal counts over the next 50 ms
        // then prove that no further runs happen.
        Thread.sleep(30);
        int stopped = task.runs.get();
        Thread.sleep(50);
        assertEquals(stopped, task.runs.get());

        // A fresh latch of 2 proves that startTask resumes periodic runs after a stop.
        task.latch = new CountDownLatch(2);
        manager.startTask(guid);
        assertTrue(task.latch.await(1, TimeUnit.SECONDS));
        manager.stopTask(guid);
    }

    @Test
    public void unknownTaskGivesNothing() {
        // A null task and unknown GUIDs give null instead of throwing.
        assertNull(manager.addTask(null, true));
        assertNull(manager.refreshTaskInfo("нет такой"));
        assertNull(manager.startTask("нет такой"));
    }
}
