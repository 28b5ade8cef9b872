/*
 * Binds the user's course orders into rows with a cover image, title, price and pay-state styling,
 * and forwards row actions to an OnOrderActionListener by adapter position. Paid orders offer only
 * a delete button; unpaid ones offer pay on the main button plus a separate delete area. The price
 * field is divided by 100 and shown with two decimals, so 1999 becomes ￥19.99. Tapping a row opens
 * the course detail page in TOCWebviewActivity, and removeItem keeps listener positions in step
 * after a deletion.
 */
package com.zalvator.gtaskillc.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.PayOrderListBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.gtaskillc.webview.TOCWebviewActivity;

import java.text.DecimalFormat;
import java.util.List;

public class MineOrderAdapter extends BaseRvAdapter<PayOrderListBean.OrderBean> {
    private OnOrderActionListener listener;
    public MineOrderAdapter(){
        super(R.layout.item_mine_order);
    }



    /**
     * Removes the order at position and animates its removal; when it was not the last row, the
     * following rows are rebound so their click listeners capture their shifted positions, since
     * each listener holds the position it was bound with.
     */
    public void removeItem(int position){
        getData().remove(position);
        notifyItemRemoved(position);
        if(position != getData().size())
            notifyItemRangeChanged(position, getData().size());
    }

    @Override
    protected void convert(List<PayOrderListBean.OrderBean> list, BaseViewHolder holder, int position) {
        PayOrderListBean.OrderBean bean = list.get(position);

        //封面
        ImageRequest imageRequest = ImageManager.getInstance().load("http://image.media-host.example"+bean.getCourseCoverPhoto());
        // The order's cover path is appended to a fixed image host, and the same placeholder
        // drawable is shown while loading and on failure.
        imageRequest.placeholder(R.drawable.image1_holder);
        imageRequest.error(R.drawable.image1_holder);
        imageRequest.into(holder.getView(R.id.iv_cover));

        TextView tvAction = (TextView) holder.getView(R.id.tv_action);
        TextView tvState = (TextView) holder.getView(R.id.tv_state);
        //前往支付/删除订单
        if(1 == bean.getPayedFlag()){//已支付
            tvState.setText(context.getResources().getString(R.string.mine_order_paymented));
            tvState.setTextColor(context.getResources().getColor(R.color.color0D0));
            holder.getView(R.id.rl_del).setVisibility(View.GONE);
            // Rows are recycled, so the delete area's listener from an earlier unpaid binding is
            // cleared here as well as hidden.
            holder.getView(R.id.rl_del).setOnClickListener(null);
            tvAction.setText(context.getResources().getString(R.string.mine_order_delete));
            tvAction.setBackground(context.getResources().getDrawable(R.drawable.shape_can_pay));
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null)
                        listener.onDelete(position);
                }
            });
        }else{//未支付
            tvState.setText(context.getResources().getString(R.string.mine_order_nopayment));
            tvState.setTextColor(context.getResources().getColor(R.color.colorFF0000));
            holder.getView(R.id.rl_del).setVisibility(View.VISIBLE);
            tvAction.setBackground(context.getResources().getDrawable(R.drawable.shape_order_pay));
            holder.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null)
                        listener.onDelete(position);
                }
            });
            tvAction.setText(context.getResources().getString(R.string.mine_order_pay));
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null)
                        listener.onPay(position);
                }
            });
        }
        //标题
        holder.setText2(R.id.tv_title,bean.getCourseName());
        //价格
        holder.setText2(R.id.tv_price,"￥"+new DecimalFormat("0.00").format((float)bean.getTotalDiscountPrice()/100));
        //跳转详情h5
        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the course detail URL from the order's course id; the context is cast to
                // Activity, so the adapter must be created with an Activity context.
                String webviewUrl = "http://www.course-portal.example/gjrs/app/#/courseInfoC?courseId="+bean.getCourseId();
                TOCWebviewActivity.openWebviewActivity((Activity) context,webviewUrl,true,true);
            }
        });
        // The last row gets a 10 dp bottom margin and every other row is reset to 0, because
        // recycled holders keep the margin of their previous binding.
        if(position==getItemCount()-1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = UiUtils.dpToPx(10);
            holder.itemView.setLayoutParams(layoutParams);
        }else{
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = UiUtils.dpToPx(0);
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Optional; without a listener, pay and delete taps do nothing.
     */
    public void setOnOrderActionListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the adapter position the row was bound with.
     */
    public interface OnOrderActionListener{
        void onPay(int position);
        void onViewResult(int position);
        void onDelete(int position);
    }
}
