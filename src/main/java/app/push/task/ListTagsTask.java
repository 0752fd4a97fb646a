/*
 * Receives a TagListMessage and queues a ListTagsCallback on TaskExecutor, which reports the tags
 * to this task's listener; process does no other work.
 */
package app.push.task;

import android.content.Context;

import core.TaskExecutor;
import core.PushCommand;

import commands.TagListMessage;

public final class ListTagsTask extends BaseTask {
	public ListTagsTask(final PushCommand command) {
		super(command);
	}

	public static Context getContext(final ListTagsTask task) {
		return task.context;
	}

	@Override
	public final void process(final PushCommand command) {
		TagListMessage message = (TagListMessage) command;
		TaskExecutor.execute(new ListTagsCallback(this, message));
	}
}
