/*
 * Checks ConstraintCheckRunnable in two cases. With constraints met, the worker's mFuture stays
 * pending until the delegate future is set, and then it carries the delegate's value. With
 * mAreConstraintsUnmet set, mFuture completes with ConstraintTrackingWorker.RETRY although the
 * delegate is never set.
 */
package app.work.constraint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class ConstraintCheckRunnableTest {

    @Test
    public void handsOverTheDelegatesResultOrRetriesWhenConstraintsAreUnmet() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> delegate = SettableFuture.create();
        new ConstraintCheckRunnable(worker, delegate).run();
        assertFalse(worker.mFuture.isDone());
        delegate.set("done");
        assertEquals("done", worker.mFuture.get());

        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.mAreConstraintsUnmet = true;
        new ConstraintCheckRunnable(unmet, SettableFuture.create()).run();
        assertEquals(ConstraintTrackingWorker.RETRY, unmet.mFuture.get());
    }
}
