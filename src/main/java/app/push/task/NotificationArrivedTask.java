/*
 * Decides what happens to an arriving notification message: checks run in a fixed order, and the
 * first one that fails reports a statistics code and stops. If app notifications are off, code
 * 2101 is sent and arrival is not acknowledged. Otherwise a MessageArrivedCommand is sent first.
 * After that, push being disabled gives 1020, and a target mismatch gives 1021, checked only when
 * PushService has checking enabled. A message that passes every check is posted as a
 * NotifyArrivedRunnable, and one without notify info is reported with 1027.
 */
package app.push.task;

import android.text.TextUtils;

import java.util.HashMap;

import util.NotificationHelper;
import util.PackageUtils;
import util.Logger;

import util.ClientManager;

import core.PushService;
import core.TaskExecutor;
import core.PushCommand;

import commands.MessageArrivedCommand;
import commands.NotificationMessage;
import commands.StatisticsMessage;

import settings.PushSettings;

import model.NotifyInfo;

public final class NotificationArrivedTask extends BaseTask {
	public NotificationArrivedTask(final PushCommand command) {
		super(command);
	}

	@Override
	public final void process(final PushCommand command) {
		if (command == null) {
			Logger.error("OnNotificationArrivedTask", "command is null");
			return;
		}

		boolean isEnablePush = PushSettings.getInstance(context).isEnablePush();
		NotificationMessage messageCommand = (NotificationMessage) command;
		final String packageName = context.getPackageName();

		// This check comes before the arrival acknowledgement, so no MessageArrivedCommand is sent
		// for a message dropped here.
		if (!ClientManager.isNotificationEnabled(context, context.getPackageName())) {
			StatisticsMessage statistics = new StatisticsMessage(2101L);
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("messageID", String.valueOf(messageCommand.getMessageId()));
			// Each statistics payload holds messageID as text and adds remoteAppId only when an
			// app id is found, so the key is left out rather than stored empty.
			String packageName2 = PackageUtils.getAppId(context, context.getPackageName());

			if (!TextUtils.isEmpty(packageName2)) {
				data.put("remoteAppId", packageName2);
			}

			statistics.setData(data);
			PushService.getInstance().sendCommand(statistics);
			return;
		}

        PushService.getInstance().sendCommand(new MessageArrivedCommand(String.valueOf(messageCommand.getMessageId())));
		Logger.info("OnNotificationArrivedTask", "PushMessageReceiver " + packageName + " isEnablePush :" + isEnablePush);

		if (!isEnablePush) {
			StatisticsMessage statistics = new StatisticsMessage(1020L);
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("messageID", String.valueOf(messageCommand.getMessageId()));
			String packageName2 = PackageUtils.getAppId(context, context.getPackageName());

			if (!TextUtils.isEmpty(packageName2)) {
				data.put("remoteAppId", packageName2);
			}

			statistics.setData(data);
			PushService.getInstance().sendCommand(statistics);
			return;
		}

		if (PushService.getInstance().isCheckEnabled() &&
						!isTargetMatched(PackageUtils.getLocalTarget(context), messageCommand.getTargetId(), messageCommand.getTargetKey())) {
			StatisticsMessage statistics = new StatisticsMessage(1021L);
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("messageID", String.valueOf(messageCommand.getMessageId()));
			String packageName2 = PackageUtils.getAppId(context, context.getPackageName());

			if (!TextUtils.isEmpty(packageName2)) {
				data.put("remoteAppId", packageName2);
			}

			statistics.setData(data);
			PushService.getInstance().sendCommand(statistics);
			return;
		}

		NotifyInfo notify = messageCommand.getNotifyInfo();

		// With notify info, the work is posted to NotifyArrivedRunnable and process returns; only
		// a null notify reaches the client log and the 1027 report below.
		if (notify != null) {
			Logger.info("OnNotificationArrivedTask", "tragetType is " + notify.getTargetType() + " ; target is " + notify.getTarget());
			TaskExecutor.post(new NotifyArrivedRunnable(this, notify, messageCommand));
            return;
		} else {
			Logger.error("OnNotificationArrivedTask", "notify is null");
		}

		Logger.clientLog(context, "通知内容为空，" + messageCommand.getMessageId());
		NotificationHelper.report(context, messageCommand.getMessageId(), 1027L);
	}

	public interface ResultCallback {
		void onSuccess();

		void onFailure();
	}
}
