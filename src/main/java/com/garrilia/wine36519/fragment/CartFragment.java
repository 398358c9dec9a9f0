/*
 * Shows the home cart as a vertical list with a bottle total. When the view is created, the
 * fragment binds its views and sets up a HomeCartAdapter that shares the fragment's list and count
 * TextView. It then sends one GET for the cart. A response with code "0" replaces the list, hands
 * the new list to the adapter and sets the count label to the sum of the item numbers across every
 * store's goods. Requests carry TAG, so onDestroyView can cancel pending ones right after the
 * views are unbound.
 */
package com.garrilia.wine36519.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.HomeCartAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Cart;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static final String TAG = "CartFragment";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rcv_cart)
    RecyclerView rcvCart;
    Unbinder unbinder;

    /**
     * Starts empty so the adapter has a list before the first response arrives. A successful
     * response replaces this reference instead of filling it, so getList returns whichever list
     * was assigned last.
     */
    private List<Cart> list = new ArrayList<>();

    private HomeCartAdapter adapter;


    public CartFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle is set but empty, so getArguments() is non-null in onCreate while both
     * param keys are absent and mParam1 and mParam2 stay null.
     */
    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();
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
        Log.d(TAG, "CartFragment.onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // Binding must happen before init(), because init() uses rcvCart and tvCount. The returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        Log.d(TAG, "CartFragment.onCreateView");
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "CartFragment.onResume");
    }

    private void init() {
        // The adapter receives the shared list, TAG and the same count view that the response
        // handler writes to.
        adapter = new HomeCartAdapter(getContext(), list, TAG, tvCount);
        // The divider height comes from the dimen_20 resource, and the (int) cast drops any
        // fraction of a pixel.
        RecyclerViewDivider divider = new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                (int) getResources().getDimension(R.dimen.dimen_20));
        rcvCart.addItemDecoration(divider);
        rcvCart.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvCart.setAdapter(adapter);
        // The fetch is started from onCreateView rather than onResume, so the cart reloads only
        // when the view is recreated.
        getCartDataFromServer();
    }

    private void getCartDataFromServer() {
        String url = ApplicationParams.GET_CART_LIST_HOME;
        Log.d(TAG, url);
        MyStringRequest request = new MyStringRequest(Request.Method.GET, url,
                new MyResponseListener<TBListModel<Cart>>(getContext(), TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, "response     " + response);
                        // The raw TBListModel is enough here because only getCode() and getData()
                        // are read.
                        TBListModel model = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Cart>>() {
                        }.getType());
                        if ("0".equals(model.getCode())) {
                            list = model.getData();
                            adapter.setList(list);
                            //  共X瓶
                            int count = 0;
                            // Worked example: one store with goods numbered 2 and 3 and another
                            // with 1 gives count 6. An empty cart skips the loops and leaves count
                            // at 0.
                            if (list.size() != 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    List<StoreGood> storeGoodsList = list.get(i).getShoppingCartList();
                                    for (StoreGood good : storeGoodsList) {
                                        count += good.getNumber();
                                    }
                                }
                            }
                            // The label shows the bottle total computed above, including 0 for an
                            // empty cart.
                            tvCount.setText("共" + count + "瓶酒");
                        }
                    }
                }, new MyErrorResponseListener(getContext(), TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        // The tag is what cancelAll(TAG) in onDestroyView matches on.
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling after unbind keeps a late response from reaching the handler, which writes to
        // tvCount.
        MyApplication.getQueue().cancelAll(TAG);
    }

    /**
     * Returns the list most recently assigned, which is the server list once a successful response
     * has arrived.
     */
    public List<Cart> getList() {
        return list;
    }

    public HomeCartAdapter getAdapter() {
        return adapter;
    }
}
