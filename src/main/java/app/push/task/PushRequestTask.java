/*
 * Screens a RequestCommand before CommandDispatcher sees it. Missing client info fails the request
 * with 1005 and stops. A blocked client fails with 1004 yet still dispatches an EmptyCommand. A
 * nonzero RequestValidator code fails the request and stops.
 */
package app.push.task;

import util.RequestValidator;

import util.ClientManager;

import core.PushService;
import core.PushCommand;
import core.RequestTask;

import dispatch.CommandDispatcher;

import commands.RequestCommand;
import commands.EmptyCommand;

import model.ClientInfo;

public final class PushRequestTask extends RequestTask {
	public PushRequestTask(final PushCommand command) {
		super(command);
	}

	@Override
	public final void process(final PushCommand cmd) {
		RequestCommand command = (RequestCommand) cmd;
		ClientInfo clientInfo = ClientManager.getClientInfo(context);

		if (clientInfo == null) {
			PushService.getInstance().failRequest(command.getRequestId(), 1005);
			return;
		}

		// The local context holds the package name and shadows the task's Context field, which
		// dispatch reaches as this.context.
		String context = clientInfo.getPackageName();
		PushCommand command1;

		if (clientInfo.isBlocked()) {
			PushService.getInstance().failRequest(command.getRequestId(), 1004);
			command1 = new EmptyCommand();
		} else {
			command1 = cmd;
			int errorCode = RequestValidator.validate(command);

			if (errorCode != 0) {
				PushService.getInstance().failRequest(command.getRequestId(), errorCode);
				return;
			}
		}

		CommandDispatcher.dispatch(this.context, context, command1);
	}
}
