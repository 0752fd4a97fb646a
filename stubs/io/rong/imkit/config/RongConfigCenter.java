// Stand-in for RongCloud IM: the kit's settings (message and row providers, list processors, media and notice features).
package io.rong.imkit.config;

import android.content.Context;

import com.luck.picture.lib.engine.ImageEngine;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.PlainMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.picture.KitImageEngine;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongConfigCenter {
    private static final ConversationConfig conversationConfig = new ConversationConfig();
    private static final ConversationListConfig conversationListConfig = new ConversationListConfig();
    private static final FeatureConfig featureConfig = new FeatureConfig();

    public static ConversationConfig conversationConfig() {
        return conversationConfig;
    }

    public static ConversationListConfig conversationListConfig() {
        return conversationListConfig;
    }

    public static FeatureConfig featureConfig() {
        return featureConfig;
    }

    public static class ConversationConfig {
        /** Whether the media picker of a conversation offers videos as well as images. */
        public boolean rc_media_selector_contain_video = true;
        private final ProviderManager<UiMessage> providerManager = new ProviderManager<>();
        private final Set<Conversation.ConversationType> readReceiptTypes = EnumSet.noneOf(Conversation.ConversationType.class);

        ConversationConfig() {
            providerManager.setDefaultProvider(new PlainMessageItemProvider());
        }

        public void addMessageProvider(IMessageProvider<?> provider) {
            providerManager.addProvider(provider);
        }

        public ProviderManager<UiMessage> getProviderManager() {
            return providerManager;
        }

        public void setSupportReadReceiptConversationType(Conversation.ConversationType... types) {
            readReceiptTypes.clear();
            readReceiptTypes.addAll(Arrays.asList(types));
        }

        /** Whether reading a conversation of this type tells its sender (through the messaging relay). */
        public boolean isReadReceiptSupported(Conversation.ConversationType type) {
            return readReceiptTypes.contains(type);
        }

        /** The line the conversation list shows for this content, from the provider that draws it. */
        @SuppressWarnings("unchecked")
        public CharSequence getSummary(Context context, MessageContent content) {
            if (content == null) return "";
            UiMessage item = new UiMessage(Message.obtain(null, null, content));
            IViewProvider<UiMessage> provider = providerManager.getProvider(providerManager.getProviderIndex(item));
            CharSequence summary = ((IMessageProvider<MessageContent>) provider).getSummarySpannable(context, content);
            return summary == null ? "" : summary;
        }
    }

    public static class ConversationListConfig {
        private final ProviderManager<BaseUiConversation> providerManager = new ProviderManager<>();
        private BaseDataProcessor<Conversation> dataProcessor;
        private BaseDataProcessor<Conversation> dataProcessorFilter;

        ConversationListConfig() {
            providerManager.addProvider(new PrivateConversationProvider());
            providerManager.setDefaultProvider(new BaseConversationProvider());
        }

        public ProviderManager<BaseUiConversation> getProviderManager() {
            return providerManager;
        }

        public void setDataProcessor(BaseDataProcessor<Conversation> processor) {
            dataProcessor = processor;
        }

        /** Filters and completes the rows of the conversation list. */
        public BaseDataProcessor<Conversation> getDataProcessor() {
            return dataProcessor;
        }

        public void setDataProcessorFilter(BaseDataProcessor<Conversation> processor) {
            dataProcessorFilter = processor;
        }

        /** Filters the gathered list (SubConversationListActivity). */
        public BaseDataProcessor<Conversation> getDataProcessorFilter() {
            return dataProcessorFilter;
        }
    }

    public static class FeatureConfig {
        private final ImageEngine kitImageEngine = new KitImageEngine();
        private boolean soundInForeground = true;
        private boolean vibrateInForeground = true;

        public ImageEngine getKitImageEngine() {
            return kitImageEngine;
        }

        /** Whether a message that comes in while the app is in front plays a sound. */
        public boolean isSoundInForeground() {
            return soundInForeground;
        }

        public void setSoundInForeground(boolean soundInForeground) {
            this.soundInForeground = soundInForeground;
        }

        /** Whether a message that comes in while the app is in front vibrates. */
        public boolean isVibrateInForeground() {
            return vibrateInForeground;
        }
    }
}
