/*
 * Lets the user pick a location and hands it back to the caller through setResult. The result is
 * either the text of the current located position or a PoiItem chosen in SearchAddressActivity.
 * onCreate binds the views and builds the pinyin-sorted city list. init then starts the location
 * lookup under a permission check, only when LocationUtils reports started, and fetches the saved
 * address list from the server. Tapping tv_city switches between two panels: the city list with
 * its side bar and search box, and the address panel with its search button. Network requests
 * carry TAG so onDestroy can cancel any that are still pending.
 */
package com.garrilia.wine36519.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.sortlistview.CharacterParser;
import com.lljjcoder.style.citylist.sortlistview.PinyinComparator;
import com.lljjcoder.style.citylist.sortlistview.SideBar;
import com.lljjcoder.style.citylist.sortlistview.SortAdapter;
import com.lljjcoder.style.citylist.sortlistview.SortModel;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.lljjcoder.utils.PinYinUtils;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.activity.personal.AddressManageActivity;
import com.garrilia.wine36519.activity.personal.SearchAddressActivity;
import com.garrilia.wine36519.adapter.AddressAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Address;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.LocationUtils;
import com.garrilia.wine36519.utils.PermissionUtils;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * GetLocationActivityPermissionsDispatcher, a separate class in this package, calls the annotated
 * permission methods below, so they must not be private.
 */
@RuntimePermissions
public class GetLocationActivity extends BaseActivity implements BaseActivity.OtherClick {
    private AddressAdapter addressAdapter;
    private PoiItem userSelectPoiItem;

    public static final int CITY_SELECT_RESULT_FRAG = 0x32;

    @BindView(R.id.tv_current_position_title)
    TextView tvCurrentPositionTitle;
    @BindView(R.id.tv_current_position)
    TextView tvCurrentPosition;
    @BindView(R.id.tv_fix_location)
    TextView tvFixLocation;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.rcv_address)
    RecyclerView rcvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.fl_city)
    FrameLayout flCity;
    @BindView(R.id.tv_city)
    TextView tvCity;

    private static final String TAG = "GetLocationActivity";

    /**
     * Saved addresses shown in rcvAddress; getAddressFromServer replaces this list wholesale with
     * the server's data.
     */
    private List<Address> list = new ArrayList<>();

    /**
     * Full city data from CityListLoader. A tap on the city list looks the tapped name up here to
     * recover the matching CityInfoBean.
     */
    private List<CityInfoBean> cityListInfo = new ArrayList<>();
    private CityInfoBean cityInfoBean = new CityInfoBean();
    public SortAdapter adapter;
    private CharacterParser characterParser;
    /**
     * The SortAdapter is created over this same list instance, so filling it in place and
     * notifying the adapter is enough to show the cities.
     */
    private List<SortModel> sourceDateList;
    private PinyinComparator pinyinComparator;
    /**
     * 汉字转换成拼音的类
     */
    public PinYinUtils mPinYinUtils = new PinYinUtils();
    /**
     * 城市集合
     */
    public static List<CityInfoBean> sCityInfoBeanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_location, true, true, this);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.get_location));
        setOtherText(getResources().getString(R.string.address_manage));

        //初始化
        initList();
        CityListLoader.getInstance().loadCityData(this);

        List<CityInfoBean> list = CityListLoader.getInstance().getCityListData();
        // setCityData adds to sourceDateList and notifies adapter, both of which initList creates,
        // so it must run after initList.
        setCityData(list);
        // init sets up rcvAddress, so it needs the views that ButterKnife bound above.
        init();

    }
    /**
     * 设置城市数据
     * @param list
     */
    private void setCityData(List<CityInfoBean> list) {
        // A null list is stored as is and the method returns, leaving the city list empty.
        this.cityListInfo = list;
        if (cityListInfo == null) {
            return;
        }
        int size = list.size();
        String[] strArray = new String[size];
        for (int i = 0; i < size; i++) {
            strArray[i] = list.get(i).getName();
        }
        // Only converted entries are added; filledData skips null beans, empty names and names
        // whose pinyin comes back empty.
        sourceDateList.addAll(filledData(list));
        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinComparator);
        adapter.notifyDataSetChanged();
        Log.d(TAG, "list.size" + cityListInfo.size());
    }

    @OnClick(R.id.tv_current_position)
    void tvCurrentPositionClick() {
        // The launching intent is reused as the result. It carries the current position text
        // exactly as shown at the moment of the tap.
        Intent intent = getIntent( );
        intent.putExtra("selected_cur_address_str", tvCurrentPosition.getText().toString());
        setResult(RESULT_OK, intent);
        LocationUtils.cancel(this);
        finish();
    }

    /**
     * 为ListView填充数据
     *
     * @param list
     * @return
     */
    private List<SortModel> filledData(List<CityInfoBean> list) {
        // Builds one SortModel per city with a non-empty name, keyed by the first letter of the
        // pinyin of the name's first character.
        List<SortModel> mslsortModelList = new ArrayList<>();
        String cityName;
        String pinyin;
        for (int i = 0; i < list.size(); i++) {
            CityInfoBean cityInfoBean = list.get(i);
            if (cityInfoBean != null) {
                SortModel sortModel = new SortModel();
                cityName = cityInfoBean.getName();
                //cityName可能为null
                if (!TextUtils.isEmpty(cityName) && cityName.length() > 0) {
                    // These three names get a fixed pinyin instead of the lookup. For example, 重庆市
                    // becomes chong and is filed under C.
                    if (cityName.equals("重庆市")) {
                        pinyin = "chong";
                    }else if (cityName.equals("长沙市")) {
                        pinyin = "chang";
                    }else if (cityName.equals("长春市")) {
                        pinyin = "chang";
                    }else {
                         // Only the first character is converted, which suffices because only the
                         // first letter of the result is kept.
                         pinyin = mPinYinUtils.getStringPinYin(cityName.substring(0, 1));
                    }

                    if (!TextUtils.isEmpty(pinyin)) {
                        sortModel.setName(cityName);
                        // The first pinyin letter is uppercased. If it is not in A–Z, the city is
                        // filed under #.
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            sortModel.setSortLetters(sortString.toUpperCase());
                        } else {
                            sortModel.setSortLetters("#");
                        }
                        mslsortModelList.add(sortModel);
                    } else {
                        Log.d("citypicker_log", "null,cityName:-> " + cityName + "       pinyin:-> " + pinyin);
                    }
                }
            }
        }
        return mslsortModelList;
    }

    /**
     * 初始化
     */
    private void initList() {
        sourceDateList = new ArrayList<>();
        // The adapter holds this exact list, so later changes to sourceDateList show up once
        // notifyDataSetChanged is called.
        adapter = new SortAdapter(this, sourceDateList);
        lvCity.setAdapter(adapter);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection gives the first row for the touched letter, or -1 when no
                // city uses that letter; in that case the list is not moved.
                if (position != -1) {
                    lvCity.setSelection(position);
                }
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the adapter at the tapped position rather than from
                // sourceDateList.
                SortModel sortModel = (SortModel) adapter.getItem(position);
                String cityName = sortModel.getName();
                // The name is looked up in cityListInfo to recover the full CityInfoBean for
                // display.
                CityInfoBean cityInfoBean = CityInfoBean.findCity(cityListInfo, cityName);
                GetLocationActivity.this.cityInfoBean = cityInfoBean;
                tvCity.setText(cityInfoBean.getName());
                LocationUtils.cancel(GetLocationActivity.this);
                // The city list is visible when an item is tapped, so this toggle switches back to
                // the address panel.
                tvCityClick();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filtering runs on every text change in the search box.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();
        // An empty query shows the whole source list. Otherwise a city matches when its name
        // contains the query or characterParser.getSelling(name) starts with it.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                if (name.contains(filterStr)
                        || characterParser.getSelling(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // For an empty query, filterDateList is sourceDateList itself, so the sort above reorders
        // the source list directly.
        adapter.updateListView(filterDateList);
    }

    private void init() {
        Log.d(TAG, "1    " + LocationUtils.isStarted(this));
        // The permission check and location lookup happen on entry only when LocationUtils reports
        // started; otherwise they wait for the relocate button.
        if (LocationUtils.isStarted(this)) {
            GetLocationActivityPermissionsDispatcher.initLocationWithCheck(this);
        }
        // The adapter starts on the empty list; the server response later replaces its content
        // through setList.
        addressAdapter = new AddressAdapter(this, list, "");

        rcvAddress.setLayoutManager(new LinearLayoutManager(this));
        rcvAddress.setAdapter(addressAdapter);

        getAddressFromServer();
        Log.d(TAG, "2   " + LocationUtils.isStarted(this));
    }

    @OnClick(R.id.tv_fix_location)
    void tvFixLocationClick() {

        // Shows a relocating placeholder, calls LocationUtils.start, then requests only the
        // detailed position into tvCurrentPosition; tvCity is not refreshed here.
        tvCurrentPosition.setText("重新定位...");
        LocationUtils.start(this);
        GetLocationActivityPermissionsDispatcher.initDetailedLocationWithCheck(this);
    }

    @OnClick(R.id.tv_city)
    void tvCityClick() {
        // Toggles between the city list (flCity plus the search box) and the address panel
        // (rlAddress plus tv_search). The arrow drawable on tvCity is flipped to match.
        if (flCity.getVisibility() == View.VISIBLE) {
            rlAddress.setVisibility(View.VISIBLE);
            flCity.setVisibility(View.GONE);
            ViewUtils.setDrawableRight(this, tvCity, R.mipmap.ic_expand_bottom);
            etSearch.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
        } else {
            rlAddress.setVisibility(View.GONE);
            flCity.setVisibility(View.VISIBLE);
            ViewUtils.setDrawableRight(this, tvCity, R.mipmap.ic_expand_top);
            etSearch.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_search)
    void tvSearchClick() {
        // Search opens only while the address panel is visible. It passes the city currently shown
        // on tvCity and uses request code 362.
        if (rlAddress.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(this, SearchAddressActivity.class);
            intent.putExtra("selected_city", tvCity.getText().toString());
            startActivityForResult(intent, 362);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying a searchInfo PoiItem is passed to the caller as selected_address and
        // closes this screen. A result without one leaves the screen open.
        if (data!=null) {
            userSelectPoiItem = data.getParcelableExtra("searchInfo");
            if (userSelectPoiItem != null) {
                Log.d(TAG, userSelectPoiItem.getTitle() + "  + title ");
                Intent intent = getIntent();
                intent.putExtra("selected_address", userSelectPoiItem);
                setResult(RESULT_OK, intent);
                LocationUtils.cancel(this);
                finish();
            }
        }
    }

    private void getAddressFromServer() {
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.ADDRESS_LIST,
                new MyResponseListener<Address>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        // The body is parsed as a TBListModel of Address, and its data list
                        // becomes both list and the adapter's content.
                        TBListModel<Address> responseMode = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Address>>() {
                        }.getType());
                        list = responseMode.getData();
                        addressAdapter.setList(list);
                    }
                }, new MyErrorResponseListener(this, TAG) {
            // This override adds no handling of its own beyond what MyErrorResponseListener, built
            // with TAG, does.
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        // The tag lets onDestroy cancel this request by TAG.
        myStringRequest.setTag(TAG);
        MyApplication.getQueue().add(myStringRequest);
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationShowRationale(PermissionRequest request) {
        // Goes straight on to the system prompt without showing any explanation first.
        request.proceed();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationNeverAsk() {
        // Reached after a denial for which the system will no longer show its own prompt.
        PermissionUtils.showMissingPermissionDialog(this);
    }

    /**
     * A plain denial does nothing, so the location views keep their current text.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationDenied() {
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void initLocation() {
        // Fills tvCity with the located city and tvCurrentPosition with the detailed position.
        LocationUtils.getLocationFromAMap(this, tvCity);
        LocationUtils.getDetailedLocationFromAMap(this, tvCurrentPosition);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void initDetailedLocation() {
        LocationUtils.getDetailedLocationFromAMap(this, tvCurrentPosition);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a grant made in the system prompt would never reach
        // initLocation or initDetailedLocation.
        GetLocationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void otherClick() {
        // Handles the title bar's other button, which onCreate labels with address_manage.
        startActivity(new Intent(this, AddressManageActivity.class));
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG drops any pending address request, so Volley does not deliver its
        // response after the screen is destroyed.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
