package app.push.task;

import util.ConfigStore;

import core.PushCommand;

import commands.DispatchMessage;

public final class DispatchConfigTask extends BaseTask {

    /**
     * Creates a new instance of this class.
     *
     * @param command the command instance consumed by this task.
     */
    public DispatchConfigTask(final PushCommand command) {
        super(command);
    }

    @Override
    public final void process(final PushCommand command) {
        DispatchMessage message = (DispatchMessage) command;
        int env = message.getEnvironment();
        int area = message.getArea();

        // Both values are written unconditionally under fixed keys, so each dispatch message
        // replaces the previously stored environment and area.
        ConfigStore.getInstance().putInt("key_dispatch_environment", env);
        ConfigStore.getInstance().putInt("key_dispatch_area", area);
    }
}
