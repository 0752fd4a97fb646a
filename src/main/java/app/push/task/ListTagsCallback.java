/*
 * Runnable that hands a received tag list message to the ListTagsTask listener through onListTags,
 * unpacking its code, tags and request id.
 */
package app.push.task;

import commands.TagListMessage;

public final class ListTagsCallback implements Runnable {
	public final ListTagsTask owner;
	public final TagListMessage message;

	public ListTagsCallback(final ListTagsTask owner, final TagListMessage message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		owner.listener.onListTags(ListTagsTask.getContext(owner), message.getCode(),message.getTags(), message.getRequestId());
	}
}
