/*
 * Runnable that forwards a LogMessage's content, level and log type to the LogTask listener's
 * onLog, with the owning task's context.
 */
package app.push.task;

import commands.LogMessage;

public final class LogCallback implements Runnable {
	public final LogTask owner;
	public final LogMessage message;

	public LogCallback(final LogTask owner, final LogMessage message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		owner.listener.onLog(LogTask.getContext(owner), message.getContent(), message.getLevel(), message.getLogType());
	}
}
