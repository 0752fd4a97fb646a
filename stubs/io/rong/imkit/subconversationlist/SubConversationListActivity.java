// Stand-in for RongCloud IM: the kit's own screen for a gathered list of conversations (RouteUtils opens it unless
// the app registers another): its title over the conversation list that the app's list filter
// (setDataProcessorFilter) keeps.
package io.rong.imkit.subconversationlist;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class SubConversationListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextSize(18);
        title.setPadding(32, 32, 32, 32);
        FrameLayout list = new FrameLayout(this);
        list.setId(View.generateViewId());
        root.addView(title);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(list.getId(), new SubConversationListFragment()).commit();
        }
    }

    /** The conversation list through the list filter instead of the list's own processor. */
    public static class SubConversationListFragment extends ConversationListFragment {
        @Override
        protected BaseDataProcessor<Conversation> dataProcessor() {
            return RongConfigCenter.conversationListConfig().getDataProcessorFilter();
        }
    }
}
