/*
 * Cancels, inside one database transaction, every work id that getIdsByTag returns for tag, using
 * the base class's recursive cancel. It runs scheduling afterwards only when shouldPrune is set.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import app.workcore.SchedulerRunner;
import app.workcore.WorkRuntime;

import java.util.ArrayList;
import java.util.Iterator;

 public final class CancelByNameRunnable extends BaseWorkRunnable {
	 public final boolean shouldPrune;

	 public final String tag;
	public final WorkRuntime workRunner;

	public CancelByNameRunnable(WorkRuntime workRunner) {
		super();
		 // The only constructor sets tag to null and shouldPrune to false, so the lookup runs with
		 // a null tag and the scheduling step is skipped.
		 this.workRunner = workRunner;

		this.tag = null;
		this.shouldPrune = false;

	}

	@Override
	public final void performWork() {
		var workRunner = this.workRunner;
		WorkDatabase workDatabase = workRunner.database;
		workDatabase.beginTransaction();
		try {
			Iterator iterator = ((ArrayList)workDatabase.u().getIdsByTag(this.tag)).iterator();
			while (iterator.hasNext()) {
				BaseWorkRunnable.cancelWorkRecursively(workRunner, (String)iterator.next());
			}
			workDatabase.setTransactionSuccessful();
		} finally {
			workDatabase.endTransaction();
		}
		if (this.shouldPrune) {
			SchedulerRunner.schedule(workRunner.configuration, workRunner.database, workRunner.schedulers);
		}
	}

	@Override
	public final void runNamedTask() {
		// Only used by the thread-naming form of the base class
	}
}
