/*
 * Shows occupation names as toggleable entries whose selection is kept in a List<String> supplied
 * by the caller and changed in place. Each bind works out the bean's start flag from whether the
 * name is in that list and colours the text to match. Each click adds or removes the name, flips
 * the flag, recolours the text and then passes the row's position to the Hobby callback.
 */
package cn.taldemex.pfu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.OccupationBean;

import java.util.List;

public class OccupationAdapter extends BaseQuickAdapter<OccupationBean, BaseViewHolder> {

    /**
     * This is the caller's own reference, so additions and removals made on click are seen by the
     * caller directly.
     */
    private List<String> list;

    public OccupationAdapter(List<String> list) {
        super(R.layout.item_residentcity);
        this.list = list;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final OccupationBean item) {
        final TextView tv_Province = helper.getView(R.id.tv_Province);
        tv_Province.setText(item.occupation);
        // The state is restored from the shared list on every bind, so a rebound row keeps its
        // selected state and colour.
        item.setStart(!list.contains(item.occupation));
        // start true means not selected and takes the first colour; false means selected and takes
        // the second.
        tv_Province.setTextColor(Color.parseColor(item.getStart() ? "#989898" : "#FF8593FF"));
        final LinearLayout ll_TextBackground = helper.getView(R.id.ll_TextBackground);
        //点击切换选中状态，并同步到已选列表
        ll_TextBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a name missing from the list has start true, so the first click adds it
                // and switches to the selected colour, and a second click removes one occurrence
                // and switches back to grey.
                if (item.getStart()) {
                    list.add(item.occupation);
                    item.setStart(false);
                    tv_Province.setTextColor(Color.parseColor("#FF8593FF"));
                } else {
                    list.remove(item.occupation);
                    item.setStart(true);
                    tv_Province.setTextColor(Color.parseColor("#989898"));

                }
                // The callback runs after the list and colour have been updated, so it sees the
                // new selection.
                if (hobby != null) {
                    hobby.Hobby(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Null until setHobby is called; toggling still works without it.
     */
    private Hobby hobby;

    public void setHobby(Hobby hobby) {
        this.hobby = hobby;
    }

    public interface Hobby {
        public void Hobby(int position);
    }

    private Height height;

    public interface Height {
        public void Height(int title);
    }

    public void setHeight(Height height) {
        this.height = height;
    }
}
