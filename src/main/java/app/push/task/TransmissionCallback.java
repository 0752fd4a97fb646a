/*
 * Runnable that delivers one TransmissionMessage, as received, to the TransmissionTask listener's
 * onTransmissionMessage, together with the owning task's context.
 */
package app.push.task;

import model.TransmissionMessage;

public final class TransmissionCallback implements Runnable {
	public final TransmissionTask owner;
	public final TransmissionMessage message;

	public TransmissionCallback(final TransmissionTask owner, final TransmissionMessage message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		owner.listener.onTransmissionMessage(TransmissionTask.getContext(owner), this.message);
	}
}
