/*
 * Cancels work using the result-recording form of the base class. Kind 0 treats the argument as a
 * UUID and cancels that single id; any other kind treats it as a name and cancels every id that
 * getIdsByName returns. Both paths cancel inside one transaction and then run
 * SchedulerRunner.schedule.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import app.workcore.SchedulerRunner;
import app.workcore.WorkRuntime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

 public final class WorkCancelRunnable extends BaseWorkRunnable {
	 /**
	  * Separate from the base kind, which the no-argument super constructor sets to 0.
	  */
	 public final int kind2;
	 public final Object argument;

	public final WorkRuntime workRunner;

	public WorkCancelRunnable(WorkRuntime workRunner, Object arg, int kind) {
		super();this.kind2=kind;
		 this.workRunner = workRunner;
		 this.argument=arg;
	}

	@Override
	public final void performWork() {
		switch (kind2){
			case 0:

				WorkDatabase workDatabase = this.workRunner.database;
				workDatabase.beginTransaction();
				try {
					BaseWorkRunnable.cancelWorkRecursively(this.workRunner, ((UUID)argument).toString());
					workDatabase.setTransactionSuccessful();
				} finally {
					workDatabase.endTransaction();
				}
				SchedulerRunner.schedule(this.workRunner.configuration, this.workRunner.database, this.workRunner.schedulers);
				break;

			default:
				workDatabase = this.workRunner.database;
				workDatabase.beginTransaction();
				try {
					// All ids are cancelled before the commit. If any of them throws,
					// setTransactionSuccessful is never reached, and the exception propagates to
					// the base run, which records an OperationFailure.
					Iterator iterator = ((ArrayList)workDatabase.u().getIdsByName((String) argument)).iterator();
					while (iterator.hasNext()) {
						BaseWorkRunnable.cancelWorkRecursively(this.workRunner, (String)iterator.next());
					}
					workDatabase.setTransactionSuccessful();
				} finally {
					workDatabase.endTransaction();
				}
				SchedulerRunner.schedule(this.workRunner.configuration, this.workRunner.database, this.workRunner.schedulers);
				break;

		}



	}

	@Override
	public final void runNamedTask() {
		// Only used by the thread-naming form of the base class
	}
}
