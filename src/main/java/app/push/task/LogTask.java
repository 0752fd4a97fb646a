/*
 * Turns an incoming LogMessage into a LogCallback run through TaskExecutor, so the listener
 * receives the log through that callback rather than from process itself.
 */
package app.push.task;

import android.content.Context;

import core.TaskExecutor;
import core.PushCommand;

import commands.LogMessage;

public final class LogTask extends BaseTask {
	public LogTask(final PushCommand command) {
		super(command);
	}

	public static Context getContext(final LogTask task) {
		return task.context;
	}

	@Override
	public final void process(final PushCommand command) {
		LogMessage message = (LogMessage) command;
		TaskExecutor.execute(new LogCallback(this, message));
	}
}
