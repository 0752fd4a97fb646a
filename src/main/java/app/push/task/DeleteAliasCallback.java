/*
 * Runnable that carries one alias-deletion result from DeleteTagsAliasTask to the owner task's
 * listener. Its fields are fixed at construction, and run passes them unchanged to onDelAlias with
 * the owner's context.
 */
package app.push.task;

import java.util.List;

public final class DeleteAliasCallback implements Runnable {
	public final DeleteTagsAliasTask owner;
	public final int sequence;
	public final List<String> alias;
	public final List<String> failAlias;
	public final String messageID;

	public DeleteAliasCallback(final DeleteTagsAliasTask owner, final int sequence, final List<String> alias, final List<String> failAlias, final String messageID) {
		this.owner = owner;
		this.sequence = sequence;
		this.alias = alias;
		this.failAlias = failAlias;
		this.messageID = messageID;
	}

	@Override
	public final void run() {
		owner.listener.onDelAlias(DeleteTagsAliasTask.getAppContext(owner), sequence, alias, failAlias,messageID);
	}
}
