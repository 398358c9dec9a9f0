/*
 * Shows the signed-in user's profile and member level, and sends taps to account screens. Each
 * onResume fetches the member rules again and, when logged in, the user record. Every request goes
 * on the shared Volley queue tagged with TAG, so onDestroyView can cancel them together after the
 * views are unbound. The rule list received is kept in list and reused by the member dialog, and
 * the fetched User is stored in MyApplication through initPage. Several taps first send a token
 * check and open their screen only if the server answers code "0".
 */
package com.garrilia.wine36519.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.login.LoginActivity;
import com.garrilia.wine36519.activity.personal.AccountDetailActivity;
import com.garrilia.wine36519.activity.personal.AddressManageActivity;
import com.garrilia.wine36519.activity.personal.AdviceActivity;
import com.garrilia.wine36519.activity.personal.BillManageActivity;
import com.garrilia.wine36519.activity.personal.CouponActivity;
import com.garrilia.wine36519.activity.personal.CustomCenterActivity;
import com.garrilia.wine36519.activity.personal.EWalletActivity;
import com.garrilia.wine36519.activity.personal.SettingActivity;
import com.garrilia.wine36519.adapter.MemberPathAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Member;
import com.garrilia.wine36519.bean.MemberBean;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.User;
import com.garrilia.wine36519.dialog.MemberPrivilegeDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.view.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class PersonalFragment extends Fragment {

    private static final String TAG = "PersonalFragment";

    Unbinder unbinder;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_custom_center)
    TextView tvCustomCenter;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.bar)
    ProgressBar bar;

    private String mParam1;
    private String mParam2;

    /**
     * Starts empty, so a member dialog opened before the rule response arrives gets an empty list;
     * getRuleFromServer replaces it as a whole instead of appending to it.
     */
    private List<Member> list = new ArrayList<>();
    private MemberPathAdapter adapter;

    public PersonalFragment() {
        // Required empty public constructor
    }


    public static PersonalFragment newInstance() {
        PersonalFragment fragment = new PersonalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the profile and the rules are fetched again each
        // time. When logged out, only the name and the avatar are reset to the prompt and the
        // default head; the level text and the level icon keep their last values. The rule request
        // is sent either way.
        if (MyApplication.getInstance().isLogin()) {
            getPersonalInfoFromServer();
        } else {
            tvUsername.setText(getResources().getString(R.string.click_to_login));
            rivHead.setImageResource(R.mipmap.ic_head_default);
        }
        getRuleFromServer();
    }

    /**
     * 获取会员规则
     */
    private void getRuleFromServer() {
        Log.d(TAG, "getRuleFromServer");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ApplicationParams.GET_MEMBER_LIST,
                new MyResponseListener<TBModel<MemberBean>>(getContext()) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, response);
                        TBModel<MemberBean> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<MemberBean>>() {
                        }.getType());
                        // Only code "0" is handled; any other code leaves list, the level icon and
                        // the bar unchanged.
                        if ("0".equals(tbModel.getCode())) {
                            list = tbModel.getData().getList();
                            Log.d(TAG, "list.size" + list.size());
                            StringBuilder pathStr = new StringBuilder();
                            if (list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    pathStr.append("连续" + list.get(i).getMonths() + "个月消费超过"
                                            + list.get(i).getAmount() + "元的升级为" + list.get(i).getName() + "会员" + ";\n");
                                    // For each rule, the icon loads only when a user record
                                    // exists, the user is logged in and the rule's level equals
                                    // the user's. Example: with rules at levels 1, 2 and 3 and a
                                    // user at level 2, only the second rule's icon is loaded into
                                    // ivLevel. With no match, the previous image stays.
                                    if (MyApplication.getInstance().getUser_2() != null
                                            && MyApplication.getInstance().isLogin()) {
                                        if (list.get(i).getLevel() == MyApplication.getInstance().getUser_2().getLevel()) {
                                            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + list.get(i).getIcon(), ivLevel);
                                        }
                                    }
                                }
                                // The bar gets the full rule list, but only for a logged-in user
                                // with a stored record, and only when the list is non-empty.
                                if (MyApplication.getInstance().getUser_2() != null
                                        && MyApplication.getInstance().isLogin()) {
                                    bar.initView(list);
                                }
                            }
                        }
                    }
                },
                new MyErrorResponseListener(getContext(), TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {

                    }
                });
        // The shared tag lets onDestroyView cancel this request along with the others.
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);
    }

    /**
     * Does nothing if the login flag was cleared in the meantime. Otherwise it stores the user in
     * MyApplication, then fills in the name and the level text. If an avatar path exists, the head
     * image is loaded from BASE_IMAGE_URL plus that path. With a null avatar, the head keeps
     * whatever image it already had.
     */
    private void initPage(User user2) {
        if (MyApplication.getInstance().isLogin()) {
            MyApplication.getInstance().setUser(user2);
            tvUsername.setText(user2.getNickName());
            Log.d(TAG, "avatarUrl   " + user2.getAvatarUrl());
            tvLevel.setText(user2.getMemberLevel());
            if (user2.getAvatarUrl() != null) {
                ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + user2.getAvatarUrl(), rivHead);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound views; onResume uses
        // tvUsername and rivHead, which are set only by this bind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.iv_account)
    void ivAccountClick() {
        jumpWithLogin(AccountDetailActivity.class);
    }

    /**
     * Opens login only when logged out, passing is_show_toast as false; a tap while logged in does
     * nothing.
     */
    @OnClick(R.id.rl_user)
    void rlUSerClick() {
        if (!MyApplication.getInstance().isLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("is_show_toast", false);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_wallet)
    void tvWalletClick() {
        jumpWithLogin(EWalletActivity.class);
    }

    @OnClick(R.id.tv_coupon)
    void tvCouponClick() {
        jumpWithLogin(CouponActivity.class);
    }

    /**
     * Custom center, address and setting open directly, without the token check that jumpWithLogin
     * sends first.
     */
    @OnClick(R.id.tv_custom_center)
    void tvCustomCenterClick() {
        startActivity(new Intent(getContext(), CustomCenterActivity.class));
    }

    @OnClick(R.id.tv_address)
    void tvAddressClick() {
        startActivity(new Intent(getContext(), AddressManageActivity.class));
    }

    @OnClick(R.id.tv_advice)
    void tvAdviceClick() {
        jumpWithLogin(AdviceActivity.class);
    }

    @OnClick(R.id.tv_bill)
    void tvBillClick() {
        jumpWithLogin(BillManageActivity.class);
    }

    @OnClick(R.id.tv_setting)
    void tvSettingClick() {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    @OnClick(R.id.tv_member)
    void tvMemberClick() {
        // Passes the rule list as it is at this moment, which stays empty until getRuleFromServer
        // succeeds.
        MemberPrivilegeDialog.Builder builder = new MemberPrivilegeDialog.Builder(getContext(), list);
        builder.show();
    }

    /**
     * Sends a token check and starts clazz only when the response code is "0"; any other code, or
     * a network error, opens nothing. The response is parsed into a raw TBModel because only its
     * code is read.
     */
    private void jumpWithLogin(final Class clazz) {
        Log.d(TAG, ApplicationParams.CHECK_TOKEN);
        MyStringRequest stringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.CHECK_TOKEN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(tbModel.getCode())) {
                            startActivity(new Intent(getContext(), clazz));
                        }
                    }
                }, new MyErrorResponseListener(getContext(), TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);
    }

    private void getPersonalInfoFromServer() {
        MyStringRequest stringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_USER,
                new MyResponseListener<User>(getContext()) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, response);
                        TBModel<User> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<User>>() {
                        }.getType());
                        // Code "0" with data fills the page. Code "0" with null data clears the
                        // login flag, so the next onResume shows the login prompt. Any other code
                        // changes nothing.
                        if ("0".equals(tbModel.getCode())) {
                            if (tbModel.getData() != null) {
                                User user = tbModel.getData();
                                initPage(user);
                            } else {
                                MyApplication.getInstance().setIsLogin(false);
                            }
                        }
                    }
                }, new MyErrorResponseListener(getContext(), TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field and removes the click listeners; a second call would
        // throw IllegalStateException.
        unbinder.unbind();
        // Volley skips delivery for cancelled requests, so a late answer finds no cleared view.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
