/*
 * Lets the user choose resident cities from a province list and that province's city list, shows
 * the choices as removable entries in a four-column grid, and returns them as one string. Province
 * data is parsed with Gson from the "location.js" asset into ResidentCityBean objects, whose order
 * matches the province rows. The activity's list of names is the shared selection store: it is
 * seeded from the "city" extra, handed to each ResidentCityAdapter, shortened by the grid's tap
 * callbacks, and serialized when the user confirms.
 */
package cn.taldemex.pfu.activity.editdata.ResidentCity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.adapter.MemberCenterAdapter;
import cn.taldemex.pfu.adapter.ResidentCityAdapter;
import cn.taldemex.pfu.adapter.ResidentConfirmAdapter;
import cn.taldemex.pfu.adapter.ResidentProvinceAdapter;
import cn.taldemex.pfu.utils.ListToString.ListToString;

import com.example.lib_framework.base.BaseActivity;
import com.example.lib_framework.base.statusbarutil.LocalUtil.GetJsonDataUtil;
import com.example.lib_framework.bean.ResidentCityBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ResidentCityActivity extends BaseActivity {


    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.rc_province)
    RecyclerView rcProvince;
    @BindView(R.id.rc_city)
    RecyclerView rcCity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ergodicRecycler)
    RecyclerView ergodicRecycler;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Parsed province beans; the index of a province row is its index here, so get(Po) is the
     * tapped province.
     */
    List<ResidentCityBean> residentcitybean;


    private ResidentProvinceAdapter residentprovinceadapter;
    private ResidentCityAdapter ResidentCityAdapter;
    private ResidentConfirmAdapter residentconfirmadapter;

    /**
     * Written by both tap handlers: the province handler stores the province row, and the city
     * handler stores the tapped city row.
     */
    private int anPosition;

    /**
     * Chosen city names, filled from the "city" extra and joined by ListToString on confirm.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("常驻城市");


        //1、取得传递过滤的值，动态显示要按的城市，
        String city = getIntent().getStringExtra("city");
        //判断取得的值
        if (city == null) {
            // A null extra means nothing is preselected; an empty string matches neither branch
            // and also preselects nothing.
            String JsonData = GetJsonDataUtil.getJson(this, "location.js");//获取assets目录下的json文件数
            Gson gson = new Gson();
            residentcitybean = gson.fromJson(JsonData, new TypeToken<List<ResidentCityBean>>() {
            }.getType());

            // 布局管理器
            rcProvince.setLayoutManager(new LinearLayoutManager(this));
            rcCity.setLayoutManager(new LinearLayoutManager(this));
            ergodicRecycler.setLayoutManager(new GridLayoutManager(this, 4));

            // 适配器
            residentprovinceadapter = new ResidentProvinceAdapter();
            rcProvince.setAdapter(residentprovinceadapter);
            residentprovinceadapter.addData(residentcitybean);
        } else if (!city.equals("")) {
            //动态添加显示城市
            String[] cities = city.split("/");
            // For an extra of "A/B/C" the loop runs three times, adding one name per pass.
            for (int a = 0; a < cities.length; a++) {
                list.add(cities[a]);


                // Layout manager, adapter and callback are rebuilt on each pass with the whole
                // list so far, so after the last pass the attached adapter holds every split name.
                ergodicRecycler.setLayoutManager(new GridLayoutManager(this, 4));
                residentconfirmadapter = new ResidentConfirmAdapter();
                ergodicRecycler.setAdapter(residentconfirmadapter);
                residentconfirmadapter.addData(list);
                residentconfirmadapter.setCity(new ResidentConfirmAdapter.City() {
                    @Override
                    public void City(View view, int Position) {
                        // remove(Object) drops the first equal string, so with duplicate names the
                        // earliest copy goes.
                        list.remove(list.get(Position));
                        residentconfirmadapter.setNewData(list);
                        residentconfirmadapter.notifyDataSetChanged();

                        // Rebuilding the city adapter with the shortened list refreshes the city
                        // rows after an entry is removed.
                        ResidentCityAdapter = new ResidentCityAdapter(list);
                        rcCity.setAdapter(ResidentCityAdapter);
                        // anPosition holds the highlighted province, 0 until one is tapped, so this
                        // shows the cities of that province.
                        ResidentCityAdapter.addData(residentcitybean.get(anPosition).getCity());
                    }
                });


            }
        }
        // Runs on every path, including after preloading, so the province list is always shown and
        // the province adapter made in the first branch is replaced.
        String JsonData = GetJsonDataUtil.getJson(this, "location.js");//获取assets目录下的json文件数
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<ResidentCityBean> type, which
        // Gson needs to build beans instead of generic maps.
        residentcitybean = gson.fromJson(JsonData, new TypeToken<List<ResidentCityBean>>() {
        }.getType());


        // 布局管理器
        rcProvince.setLayoutManager(new LinearLayoutManager(this));
        rcCity.setLayoutManager(new LinearLayoutManager(this));
        ergodicRecycler.setLayoutManager(new GridLayoutManager(this, 4));

        // 适配器
        residentprovinceadapter = new ResidentProvinceAdapter();
        rcProvince.setAdapter(residentprovinceadapter);
        residentprovinceadapter.addData(residentcitybean);

        // 每个条目的点击事件
        residentprovinceadapter.setOnRecyclerViewItemClickListener(new MemberCenterAdapter.OnItemClickListener() {
            @Override
            public void onClick(int Po) {

                // The highlight index is set before notifyDataSetChanged so the rebind redraws the
                // newly tapped row as selected.
                residentprovinceadapter.setThisPosition(Po);
                residentprovinceadapter.notifyDataSetChanged();

                // 取出当前点击的省份对象
                anPosition = Po;

                // A new city adapter per province tap, all sharing the same list, so names chosen
                // under one province stay chosen after switching.
                ResidentCityAdapter = new ResidentCityAdapter(list);
                rcCity.setAdapter(ResidentCityAdapter);
                ResidentCityAdapter.addData(residentcitybean.get(Po).getCity());

                ResidentCityAdapter.setCity(new ResidentCityAdapter.City() {
                    @Override
                    public void City(View view, int PO) {

                        // A fresh grid adapter is built on each city tap and filled from the city
                        // adapter's getList().
                        residentconfirmadapter = new ResidentConfirmAdapter();
                        anPosition = PO;
                        ergodicRecycler.setAdapter(residentconfirmadapter);
                        residentconfirmadapter.addData(ResidentCityAdapter.getList());

                        residentconfirmadapter.setCity(new ResidentConfirmAdapter.City() {
                            @Override
                            public void City(View view, int position) {
                                // Removes by value from the shared list, then reloads the grid
                                // from getList().
                                list.remove(list.get(position));
                                residentconfirmadapter.setNewData(ResidentCityAdapter.getList());
                                residentconfirmadapter.notifyDataSetChanged();

                                // Po is the province captured when this handler was made, so the
                                // province highlight and city rows return to that province after a
                                // removal.
                                residentprovinceadapter.setThisPosition(Po);
                                residentprovinceadapter.notifyDataSetChanged();

                                ResidentCityAdapter.setNewData(residentcitybean.get(Po).getCity());
                                ResidentCityAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                });

            }

            @Override
            public void onLongClick(int position) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_residentcity;
    }


    /**
     * Both bound views route here; the switch picks the action by view id.
     */
    @OnClick({R.id.ll_finish, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.tv_confirm:

                Bundle city = new Bundle();
                // The selection goes back under the "listCity" key as the string ListToString
                // builds from the list.
                city.putString("listCity", ListToString.ListToString(list));
                // The incoming intent is reused, so its original extras travel back along with
                // "listCity".
                ResidentCityActivity.this.setResult(RESULT_OK,getIntent().putExtras(city));
                // setResult must come before finish so the caller receives RESULT_OK with the
                // extras.
                finish();
                break;
        }
    }
}
