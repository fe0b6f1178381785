/*
 * Lets the user pick an occupation from a two-level list read from the bundled assets file
 * occupation.js, and returns the choice to the calling screen. Gson parses the JSON into a list of
 * OccupationBean entries. The left list shows those entries, and the right list shows the
 * getCity() items of the selected entry, starting with the first entry. Picking an item on the
 * right turns the shared list into a string with ListToString, puts it in the result intent under
 * occStudent with RESULT_OK, and finishes.
 */
package cn.taldemex.pfu.activity.occupation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.adapter.OccupationProvinceAdapter;
import cn.taldemex.pfu.adapter.OccupationSecondAdapter;
import cn.taldemex.pfu.utils.ListToString.ListToString;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_framework.base.BaseActivity;
import com.example.lib_framework.base.statusbarutil.LocalUtil.GetJsonDataUtil;
import com.example.lib_framework.bean.OccupationBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择职业
 */
public class OccupationActivity extends BaseActivity {
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.rc_province)
    RecyclerView rcProvince;
    @BindView(R.id.rc_city)
    RecyclerView rcCity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OccupationSecondAdapter occupationsecondadapter;
    private OccupationProvinceAdapter occupationprovinceadapter;
    /**
     * Every OccupationSecondAdapter this screen creates receives this same list, and the returned
     * result string is built from it.
     */
    private List<String> list = new ArrayList<>();
    List<OccupationBean> OccupationBean ;
    private String occStudent;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_occupation;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("选择职业");
        // Both pick callbacks assign occStudent again, so this incoming value is replaced before
        // anything is returned.
        occStudent=getIntent().getStringExtra("occStudent");
        String json = GetJsonDataUtil.getJson(this, "occupation.js");//获取assets目录下的json文件数据
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List element type, so Gson builds
        // OccupationBean objects rather than plain maps.
        OccupationBean=gson.fromJson(json, new TypeToken<List<OccupationBean>>() {
        }.getType());
        rcProvince.setLayoutManager(new LinearLayoutManager(this));
        rcCity.setLayoutManager(new LinearLayoutManager(this));

        occupationprovinceadapter = new OccupationProvinceAdapter();
        rcProvince.setAdapter(occupationprovinceadapter);
        occupationprovinceadapter.addData(OccupationBean);
        occupationsecondadapter = new OccupationSecondAdapter(list);
        rcCity.setAdapter(occupationsecondadapter);
        // get(0) requires the parsed file to hold at least one entry.
        occupationsecondadapter.addData(OccupationBean.get(0).getCity());
        occupationsecondadapter.setCity(new OccupationSecondAdapter.City() {
            @Override
            public void City(View view, int position) {
                occStudent=ListToString.ListToString(list);
                Bundle bundle = new Bundle();
                bundle.putString("occStudent", occStudent);
                // The launching intent is returned with the extra added, so the caller reads
                // occStudent from the result data.
                setResult(RESULT_OK, getIntent().putExtras(bundle));
                finish();
            }
        });
        occupationprovinceadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setThisPosition records the tapped row, and the full refresh lets the adapter
                // redraw which row is selected.
                occupationprovinceadapter.setThisPosition(position);
                occupationprovinceadapter.notifyDataSetChanged();
                // Each tap installs a fresh adapter and pick listener on the right list, but both
                // are built over the same list object as before.
                occupationsecondadapter = new OccupationSecondAdapter(list);
                rcCity.setAdapter(occupationsecondadapter);
                occupationsecondadapter.addData(OccupationBean.get(position).getCity());
                occupationsecondadapter.setCity(new OccupationSecondAdapter.City() {
                    @Override
                    public void City(View view, int position) {
                        occStudent=ListToString.ListToString(list);
                        Bundle bundle = new Bundle();
                        bundle.putString("occStudent", occStudent);
                        setResult(RESULT_OK, getIntent().putExtras(bundle));
                        finish();
                    }
                });
            }
        });

    }

    /**
     * Bound to the back button through the view binding; it closes the screen without setting a
     * result.
     */
    @OnClick(R.id.ll_finish)
    public void onViewClicked() {
        finish();
    }
}
