/*
 * Base for background work runnables, in two forms. The no-argument constructor runs performWork
 * and records SUCCESS or an OperationFailure in a TaskResult. The format constructor runs
 * runNamedTask under a thread name built from the format string and restores the old name
 * afterwards. The static cancelWorkRecursively runs the status DAO's update statement on a work id
 * and on ids reached through prerequisite links, then hands the id to the processor and to every
 * scheduler.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import app.room.BaseDatabase;
import app.sql.SharedStatement;
import app.sqlite.BoundStatement;
import app.workcore.WorkProcessor;
import app.workcore.WorkRuntime;
import app.workcore.WorkScheduler;
import app.workcore.WorkerTask;
import app.workdb.TaskResult;
import app.workdb.WorkLinkDao;
import app.workdb.WorkStatusDao;
import app.workstate.OperationFailure;
import app.workstate.OperationStates;
import app.workstate.WorkLogger;
import app.workstate.WorkState;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

 public abstract class BaseWorkRunnable implements Runnable {
    /**
     * A kind of 0 selects the result-recording form and 1 the thread-naming form; payload holds a
     * TaskResult or the formatted name to match.
     */
    public final int kind;
    public final Object payload;

    public BaseWorkRunnable() {
        super();
        this.kind=0;
        this.payload=new TaskResult(4);
    }

 	public abstract void performWork();

 	@Override
 	public final void run() {

        switch (kind){
            case 0:
            // Any Throwable from performWork, including errors, is caught and stored as a failure
            // instead of reaching the thread.
            try {
                performWork();
                ((TaskResult)payload).set(OperationStates.SUCCESS);
            } catch (Throwable th){
                ((TaskResult)payload).set(new OperationFailure(th));
            }
            break;

            default:
            // Run the task under the formatted thread name, then restore the old one
            String oldThreadName = Thread.currentThread().getName();Thread.currentThread().setName((String) payload);
            // The finally block restores the old name even if runNamedTask throws, so the thread
            // does not keep the task's name afterwards.
            try
            {
                runNamedTask();
            }
            finally
            {
                Thread.currentThread().setName(oldThreadName);
            }


            break;
        }

 	}

    public BaseWorkRunnable(String formatSpec, Object[] args) {
        kind=1;
        // Locale.US keeps digits and separators in the name independent of the device locale.
        this.payload =  String.format(Locale.US, formatSpec, args);
    }

    public abstract void     runNamedTask();

	 public static void cancelWorkRecursively( WorkRuntime workRunner, String workId) {
		WorkDatabase workDatabase = workRunner.database;
		WorkStatusDao statusDao = workDatabase.u();
		WorkLinkDao linkDao = workDatabase.p();
		// Breadth-first walk in which ids from getPrerequisiteIds are queued behind the current
		// one. No visited set is kept, so an id reachable along two links is processed twice.
		LinkedList<String> pending = new LinkedList<>();
		pending.add(workId);
		while (!pending.isEmpty()) {
			String currentId = pending.remove();
			WorkState state = statusDao.getState(currentId);
			// Work already SUCCEEDED or FAILED skips the update, but its linked ids are still
			// queued.
			if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
				BaseDatabase database = (BaseDatabase) statusDao.database;
				database.checkAccess();
				SharedStatement sharedStatement = (SharedStatement) statusDao.updateStatement;
				BoundStatement statement = sharedStatement.acquire();
				// Parameter 1 receives the current id, or bindNull when it is null; the shared
				// statement is released in the finally block so it can be acquired again.
				if (currentId == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(currentId, 1);
				}
				database.beginTransaction();
				try {
					statement.executeUpdateDelete();
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
					sharedStatement.release(statement);
				}
			}
			pending.addAll(linkDao.getPrerequisiteIds(currentId));
		}
		// Only the root workId goes to the processor and the schedulers, not the ids found during
		// the walk.
		WorkProcessor processor = workRunner.processor;
		WorkerTask task;
		// Adding the id to cancelledIds and removing its task both happen while holding
		// processor.lock; the interrupt afterwards uses the task that was removed.
		synchronized (processor.lock) {
			WorkLogger.get().log(WorkProcessor.TAG, "Processor cancelling " + workId);
			processor.cancelledIds.add(workId);
			task = processor.removeWork(workId);
		}
		WorkProcessor.interrupt(workId, task, 1);
		for (WorkScheduler scheduler : (List<WorkScheduler>) workRunner.schedulers) {
			scheduler.cancel(workId);
		}
	}
}
