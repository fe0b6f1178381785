/*
 * Lists plain strings in item_residentrgodic rows. Each tap on a row's ll_content is reported as
 * the view plus its layout position to the City callback set through setCity; with no callback
 * set, taps do nothing.
 */
package cn.taldemex.pfu.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResidentConfirmAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private City city;
    public ResidentConfirmAdapter() {
        super(R.layout.item_residentrgodic);

    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_Name,item);
        LinearLayout ll_content=helper.getView(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(city!=null){
                   // The position is read at tap time, so it reflects later moves of the row.
                   city.City(v,helper.getLayoutPosition());
               }
            }
        });
    }
    public interface City {
        void City(View v, int position);
    }
    public void setCity(City city){
        this.city=city;
    }
}
