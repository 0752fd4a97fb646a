/*
 * Runnable that reports one tag-setting result to the SetTagsAliasTask listener through onSetTags.
 * It passes the applied and failed tag lists, the message code as sequence, and the request id.
 */
package app.push.task;

import java.util.List;

public final class SetTagsCallback implements Runnable {
	public final SetTagsAliasTask owner;
	public final int sequence;
	public final List<String> tags;
	public final List<String> failTags;
	public final String messageID;

	public SetTagsCallback(final SetTagsAliasTask owner, final int sequence, final List<String> tags,
					final List<String> failTags, final String messageID) {
		this.owner = owner;
		this.sequence = sequence;
		this.tags = tags;
		this.failTags = failTags;
		this.messageID = messageID;
	}

	@Override
	public final void run() {
		owner.listener.onSetTags(SetTagsAliasTask.getContext(owner), sequence, tags, failTags, messageID);
	}
}
