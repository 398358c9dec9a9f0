/*
 * Shows push messages in a RecyclerView, each row with a title, one-line text, date and a read or
 * unread icon. Tapping the detail label toggles the text between one line and full length when the
 * message's getContent is empty, and otherwise opens WebViewActivity with that content. Either tap
 * on an unread message sends a PUT through the shared Volley queue. On success, readMessage marks
 * the bean read, appends its index to clickPosition and rebinds the row, and onBindViewHolder
 * reads clickPosition to decide which row is drawn expanded.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.WebViewActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.MessageBean;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    //全部变量
    private List<MessageBean> list;
    /**
     * Context used for inflation, the read icons, toasts and starting WebViewActivity.
     */
    private Context context;
    /**
     * Serves both as the Log tag and as the Volley tag of every read request.
     */
    private String tag;
    //点击记录
    private List<Integer> clickPosition = new ArrayList<>();

    /**
     * The list is kept by reference, not copied; setList later compares against it by identity.
     */
    public MessageAdapter(Context context, List<MessageBean> list, String tag) {
        this.context = context;
        this.list = list;
        this.tag = tag;
    }

    //更新数据
    public void setList(List<MessageBean> list) {
        // clickPosition stores positions, not message ids, so it is cleared when another list
        // replaces this one. Pages appended to the same list keep their positions.
        if (this.list != list) {
            clickPosition.clear();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are set before any
     * onBindViewHolder call uses them.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;//标题
        @BindView(R.id.tv_content)
        TextView tvContent;//消息内容
        @BindView(R.id.tv_view_detail)
        TextView tvViewDetail;//查看详情（收起详情）
        @BindView(R.id.tv_date)
        TextView tvDate;//接收日期

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row RecyclerView layout params without
        // adding it; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }

    /**
     * Icon, detail label, line limit and click listener are all set again here because holders are
     * recycled between messages. The listeners capture the bind-time position and act on that
     * index until the row is bound again.
     */
    @Override
    public void onBindViewHolder(@NonNull final MessageViewHolder holder, final int position) {
        //赋值
        holder.tvTitle.setText(list.get(position).getTitle());
        //赋值内容
        holder.tvContent.setText(list.get(position).getText());
        holder.tvDate.setText(list.get(position).getCreateTime());
        //根据已读状态设置标题左侧图标
        if (list.get(position).isRead()) {
            //已读
            ViewUtils.setDrawableLeft(context, holder.tvTitle, R.mipmap.ic_message_read);
        } else {
            //未读
            ViewUtils.setDrawableLeft(context, holder.tvTitle, R.mipmap.ic_message_unread);
        }
        // The line count is only known after layout, so the decision to collapse to one line is
        // made in a global layout callback.
        holder.tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so each bind adds one callback that fires once
                // instead of piling callbacks onto a reused view.
                holder.tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Multi-line text is collapsed with an ending ellipsis unless its position is in
                // clickPosition. Text that already fits on one line is still capped at one line,
                // which makes the click handler treat it as collapsed.
                if (holder.tvContent.getLineCount() > 1) {
                    //多行且未展开时，只显示一行
                    if (!clickPosition.contains(position)) {
                        holder.tvContent.setMaxLines(1);
                        holder.tvContent.setEllipsize(TextUtils.TruncateAt.END);
                    }
                } else {
                    //单行显示
                    ((TextView) holder.tvContent).setMaxLines(1);
                }
            }
        });

        // Reset first, so a recycled holder that showed 收起详情 falls back to the collapsed label.
        holder.tvViewDetail.setText("查看详情");
        //如果是最新点击的item,设置内容全部展开
        if (clickPosition.contains(position)) {
            // Expansion on bind applies only when getContent is empty, the same case in which a
            // click toggles the text instead of opening the web view.
            if (TextUtils.isEmpty(list.get(position).getContent())) {
                //判断是否是最后点击的item
                if (position == clickPosition.get(clickPosition.size() - 1)) {
                    holder.tvContent.setMaxLines(Integer.MAX_VALUE);
                    holder.tvContent.setEllipsize(null);
                    holder.tvViewDetail.setText("收起详情");
                }
            }

        }

        // maxLines is the toggle state: exactly 1 means collapsed. An unread message is marked
        // read only from the collapsed state, and the text expands at once without waiting for the
        // server.
        holder.tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //无内容，点击详情展开收起功能生效
                if (TextUtils.isEmpty(list.get(position).getContent())) {
                    //判断最大行数是否为1
                    if (holder.tvContent.getMaxLines() == 1) {
                        //最大行数为1,展开详情
                        if (!list.get(position).isRead()) {
                            Log.d(tag, ApplicationParams.READ_MESSAGE + list.get(position).getPushMessageId());
                            readMessage(position);
                        }
                        holder.tvContent.setMaxLines(Integer.MAX_VALUE);
                        holder.tvContent.setEllipsize(null);
                        holder.tvViewDetail.setText("收起详情");
                    } else {
                        //最大行数不为1,收起详情，设置最大行数为1
                        holder.tvContent.setMaxLines(1);
                        holder.tvContent.setEllipsize(TextUtils.TruncateAt.END);
                        holder.tvViewDetail.setText("查看详情");
                    }
                } else {
                    //有内容，打开webview显示
                    if (!list.get(position).isRead()) {
                        Log.d(tag, ApplicationParams.READ_MESSAGE + list.get(position).getPushMessageId());
                        readMessage(position);
                    }
                    // Messages with content open WebViewActivity with the content and title as
                    // extras. Any read request was sent just before, and its response still
                    // updates this adapter.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("selected_content", list.get(position).getContent());
                    intent.putExtra("web_view_title", list.get(position).getTitle());
                    context.startActivity(intent);
                }
            }
        });
    }

    //修改已读
    private void readMessage(final int position) {
        // The bean is captured now so the response updates this message even if rows moved while
        // the request was pending.
        final MessageBean message = list.get(position);
        // PUT to READ_MESSAGE followed by the push message id, the same string that is logged
        // before the call.
        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.READ_MESSAGE + list
                .get(position).getPushMessageId(), new MyResponseListener<TBModel<String>>(context) {
            @Override
            public void onMyResponse(String response) {
                TBModel model = MyApplication.getGson().fromJson(response, TBModel.class);
                // Only code "0" counts as success; any other code leaves the message unread and
                // shows the server's msg as a toast.
                if ("0".equals(model.getCode())) {
                    message.setRead(true);
                    // The index is looked up again because the bind-time position may be stale. If
                    // the bean is gone from the list, only its read flag changes. Otherwise
                    // notifyItemChanged rebinds the row, which is now the newest clickPosition
                    // entry, so it comes back with the read icon and, for messages without
                    // content, expanded.
                    int current = list.indexOf(message);
                    if (current >= 0) {
                        clickPosition.add(current);
                        notifyItemChanged(current);
                    }
                } else {
                    ToastUtils.showShort(context, model.getMsg());
                }
            }
        }, new MyErrorResponseListener(context, tag) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        });
        // Tags the request with tag, the key that Volley's RequestQueue.cancelAll(Object) matches
        // on.
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    @Override
    public int getItemCount() {
        // list must be non-null; the constructor and setList store whatever they receive.
        return list.size();
    }
}
