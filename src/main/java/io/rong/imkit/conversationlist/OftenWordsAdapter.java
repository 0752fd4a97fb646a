/*
 * Shows a list of strings as rows in a RecyclerView and reports a tapped row's string to one
 * optional click handler. The list is held by reference, so the item count and the bound texts
 * follow whatever that list contains when the adapter is queried. Every row uses the same layout
 * and ViewHolderWord, whose text view is looked up once when the holder is created.
 */
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;

import java.util.List;

public class OftenWordsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> datas;
    private OnItemClick click;

    public class ViewHolderWord extends RecyclerView.ViewHolder {
        private final TextView tvContent;

        public ViewHolderWord(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public OftenWordsAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        ViewHolderWord wordHolder = (ViewHolderWord) holder;
        wordHolder.tvContent.setText(datas.get(pos));
        // The handler is read at click time, so setOnItemClick also works for rows bound before it
        // was called; with no handler set, taps do nothing.
        wordHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.click(datas.get(pos));
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_often_word, parent, false);
        return new ViewHolderWord(view);
    }

    public void setOnItemClick(OnItemClick click) {
        this.click = click;
    }

    public interface OnItemClick {
        void click(String word);
    }
}
