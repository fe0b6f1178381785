/*
 * Lists OccupationBean options in grey text and passes the tapped bean to a Height callback. Rows
 * bind from the adapter's own OccupationBean data. The constructor's string list is stored in a
 * separate field, and convert does not read it.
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

public class HeightAdapter extends BaseQuickAdapter<OccupationBean, BaseViewHolder> {
    public HeightAdapter(List<String> data) {
        super(R.layout.item_residentcity);
        this.data = data;
    }
    private List<String> data;
    private Height height;
    private Hobby hobby;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OccupationBean item) {
        TextView textView = helper.getView(R.id.tv_Province);
        textView.setText(item.occupation);
        // Every row gets the same grey color, parsed from the hex string on each bind.
        textView.setTextColor(Color.parseColor("#989898"));
        LinearLayout background =helper.getView(R.id.ll_TextBackground);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setHeight registers a callback. The whole bean is passed
                // rather than the row position.
                if (height!=null){
                    height.Height(item);
                }
            }
        });

    }

    public void setHobby(Hobby Hobby) {
        this.hobby = Hobby;
    }

    public void setHeight(Height Height) {
        this.height = Height;
    }

    public interface Hobby {
        void Hobby(int position);
    }

    public interface Height {
        void Height(OccupationBean item);
    }
}
