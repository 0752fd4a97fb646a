// Stand-in for RongCloud IM: the conversation list, the stored conversations through the app's data processor, under any header views.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {
    protected ListView mList;
    private BaseAdapter<BaseUiConversation> adapter;
    private final Runnable watcher = () -> mList.post(this::autoRefresh);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mList = new ListView(inflater.getContext());
        return mList;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        IMCenter.getInstance().addWatcher(watcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        autoRefresh();
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeWatcher(watcher);
        adapter = null;
        super.onDestroyView();
    }

    /** Sets the list up; a tapped row opens its conversation. */
    public void initView() {
        adapter = new BaseAdapter<>(RongConfigCenter.conversationListConfig().getProviderManager());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<BaseUiConversation>() {
            @Override
            public void onItemClick(ViewHolder holder, BaseUiConversation item, int position) {
                RouteUtils.routeToConversationActivity(getContext(), item.mCore.getConversationType(), item.mCore.getTargetId(), null);
            }

            @Override
            public boolean onItemLongClick(ViewHolder holder, BaseUiConversation item, int position) {
                return false;
            }
        });
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(adapter);
    }

    /** Loads the stored conversations anew: the data processor fetches their users and filters them as a first page (1). */
    public void autoRefresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.SyncCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<Conversation> data = new ArrayList<>(conversations);
                BaseDataProcessor<Conversation> processor = dataProcessor();
                if (processor == null) {
                    show(data);
                    return;
                }
                processor.getUserInfoData(data, users -> new Handler(Looper.getMainLooper()).post(() -> show(processor.filtered(users, 1))));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    /** What filters and completes the rows: the list's processor. */
    protected BaseDataProcessor<Conversation> dataProcessor() {
        return RongConfigCenter.conversationListConfig().getDataProcessor();
    }

    /** Lists that arrive before the view is made, or after it is gone, are dropped. */
    private void show(List<Conversation> conversations) {
        if (!isAdded() || adapter == null) return;
        List<BaseUiConversation> rows = new ArrayList<>();
        for (Conversation conversation : conversations) rows.add(new BaseUiConversation(conversation));
        onDataChange(rows);
    }

    /** Shows the rows; the app's subclass hears each new list here. */
    public void onDataChange(List<BaseUiConversation> uiConversations) {
        adapter.setDataCollection(uiConversations);
    }

    /** The list's view; header views go above its rows. */
    public static class ListView extends RecyclerView {
        public ListView(Context context) {
            super(context);
        }

        public void addHeaderView(View header) {
            ((BaseAdapter<?>) getAdapter()).addHeaderView(header);
        }
    }
}
