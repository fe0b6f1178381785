/*
 * Lists the city entries of an occupation group in a fixed text colour. Each click appends the
 * tapped name to the list passed to the constructor, which getList returns, and then gives the
 * clicked view and layout position to the City callback.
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

public class OccupationSecondAdapter extends BaseQuickAdapter<OccupationBean.CityBean, BaseViewHolder> {

    List<String> list;

    public List<String> getList() {
        return list;
    }

    public OccupationSecondAdapter(List<String> list) {
        super(R.layout.item_residentcity);
        this.list = list;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final OccupationBean.CityBean item) {
        TextView textView = helper.getView(R.id.tv_Province);
        textView.setText(item.getName());
        // The colour is reset on every bind because this adapter has no selected state.
        textView.setTextColor(Color.parseColor("#3B3B3B"));

        LinearLayout linearLayout = helper.getView(R.id.ll_TextBackground);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name is appended on every click, so tapping the same row twice stores it
                // twice; the append happens even when no City callback is set.
                list.add(item.getName());
                if (city != null) {
                    city.City(v, helper.getLayoutPosition());
                }
            }
        });

    }

    public interface City {
        public void City(View view, int position);
    }

    public void setCity(City city) {
        this.city = city;
    }

    /**
     * Null until setCity is called.
     */
    private City city;
}
