/*
 * Posted to the UI thread with a finished query's result, it hands that result to the query
 * owner's view, which draws the tracking.
 */
package unnamed;

/** Shows the tracking of the chosen package. */
final class LogisticUpdateRunnable implements Runnable {
	private LogisticQueryTask task;
	private LogisticResult result;

	LogisticUpdateRunnable(LogisticQueryTask task, LogisticResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		this.task.owner.view.showTracking(this.result);
	}
}
