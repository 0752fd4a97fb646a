/*
 * Handles a TagsMessage reply to a set request like the delete path does, but adds successful tags
 * and sets an alias through PushService instead of removing them. Entries are split by prefix, and
 * each non-empty group finishes the request. A SetTagsCallback, a SetAliasCallback or both are
 * queued on TaskExecutor for the listener.
 */
package app.push.task;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import core.PushService;
import core.TaskExecutor;
import core.PushCommand;

import commands.TagsMessage;

public final class SetTagsAliasTask extends BaseTask {
	public SetTagsAliasTask(final PushCommand command) {
		super(command);
	}

	public static Context getContext(final SetTagsAliasTask task) {
		return task.context;
	}

	public static Context getAppContext(final SetTagsAliasTask task) {
		return task.context;
	}

	@Override
	public final void process(final PushCommand command) {
		TagsMessage message = (TagsMessage) command;
		List<String> tags = message.getSuccessList();
		List<String> alias = message.getErrorList();
		List<String> successTags = new ArrayList<String>();
		List<String> successAlias = new ArrayList<String>();
		List<String> failTags = new ArrayList<String>();
		List<String> failAlias = new ArrayList<String>();
		final int sequence = message.getCode();
		final String messageID = message.getRequestId();

		// Entries carry an "ali/" prefix for aliases and a "tag/" prefix for tags.
		if (tags != null) {
			for (String tag : tags) {
				if (tag.startsWith("ali/")) {
					successAlias.add(tag.replace("ali/", ""));
				} else if (tag.startsWith("tag/")) {
					successTags.add(tag.replace("tag/", ""));
				}
			}
		}

		if (alias != null) {
			for (String tag : alias) {
				if (tag.startsWith("ali/")) {
					failAlias.add(tag.replace("ali/", ""));
				} else if (tag.startsWith("tag/")) {
					failTags.add(tag.replace("tag/", ""));
				}
			}
		}

		if (successTags.size() > 0 || failTags.size() > 0) {
			if (successTags.size() > 0) {
				PushService.getInstance().addTags(successTags);
			}

			// Any failed tag makes the finish code 10000. With no failed tags the message code is
			// passed: for example, a code of 0 with one success finishes with 0.
			PushService.getInstance().finishRequest(message.getRequestId(), failTags.size() > 0 ? 10000 : sequence);
			TaskExecutor.execute(new SetTagsCallback(this, sequence, successTags, failTags, messageID));
		}

		if (successAlias.size() > 0 || failAlias.size() > 0) {
			if (successAlias.size() > 0) {
				// Only the first successful alias is stored, while the callback below still
				// receives the whole successAlias list.
				PushService.getInstance().setAlias(successAlias.get(0));
			}

	        PushService.getInstance().finishRequest(message.getRequestId(), sequence);

			TaskExecutor.execute(new SetAliasCallback(this, sequence, successAlias, failAlias, messageID));
		}
	}
}
