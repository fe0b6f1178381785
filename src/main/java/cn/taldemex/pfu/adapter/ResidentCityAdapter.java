/*
 * Shows selectable city names and keeps the selected ones in a list shared with the caller through
 * the constructor and getList. Each bind colours a row by whether its name is in that list and
 * stores the result in the item's checked flag, which is true for unselected. A tap toggles
 * membership, capped at four names, then notifies the City callback.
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
import com.example.lib_framework.bean.ResidentCityBean;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.List;

public class ResidentCityAdapter extends BaseQuickAdapter<ResidentCityBean.City, BaseViewHolder> {
    List<String> list;
    private City city;
    public ResidentCityAdapter(List<String> list) {
        super(R.layout.item_residentcity);
        this.list=list;
    }
    public List<String> getList(){
        return list;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ResidentCityBean.City item) {
        TextView tv_Province=helper.getView(R.id.tv_Province);
            tv_Province.setText(item.getName());
            tv_Province.setTextColor(Color.parseColor("#3B3B3B"));
            // Each row starts as unselected and grey; the loop below flips rows whose name is in
            // the list.
            item.setChecked(true);
        LinearLayout view1=helper.getView(R.id.ll_TextBackground);
        if (list.size() != 0) {

            for (String name : list) {
                if (name.equals(item.getName())){
                    tv_Province.setText(item.getName());
                    item.setChecked(false);
                    tv_Province.setTextColor(Color.parseColor("#FF8593FF"));
                }
            }
        } else {
            tv_Province.setText(item.getName());
            tv_Province.setTextColor(Color.parseColor("#3B3B3B"));
        }
        view1.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // With four names held, tapping an unselected city shows the toast, fails the size
                // test and falls into the else branch, where remove finds nothing, so the list and
                // the colour stay unchanged.
                if(list.size()>3){
                    ToastUtils.s(mContext,"只能选择4个城市");
                }
                // "checked" here means the city is not yet selected
                if (item.isChecked()&&list.size()<4) {
                    // A name is added only from the unselected state, so this path does not add
                    // the same bean's name twice.
                    ResidentCityAdapter.this.list.add(item.getName());
                    item.setChecked(false);
                    tv_Province.setTextColor(Color.parseColor("#FF8593FF"));
                } else {
                    // List.remove(Object) drops the first equal name and returns false without
                    // change when the name is absent.
                    ResidentCityAdapter.this.list.remove(item.getName());
                    item.setChecked(true);
                    tv_Province.setTextColor(Color.parseColor("#3B3B3B"));
                }
                // Runs after the list has changed, so the callback sees the updated selection.
                if(city!=null){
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
