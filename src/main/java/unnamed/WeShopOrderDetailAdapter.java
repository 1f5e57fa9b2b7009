/*
 * List adapter for the order detail page that draws each entry of OrderDetailData.items as one of
 * two row types. An entry with a product gets a product row with an image, an optional tag, title,
 * detail, price, amount and up to two action buttons. An entry without a product gets a summary
 * row filled from the order-level summary and orderPrice, not from the entry itself. Clicks on
 * rows and buttons are handed to listener objects that receive this adapter and the entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopOrderDetailPage;

/**
 * 订单详情列表适配器
 * 
 */
public final class WeShopOrderDetailAdapter extends BaseAdapter {
    /**
     * Supplies the image loader, strings, colors and resources used while binding rows.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Source of every row; items must be non-null, since getCount and getView call into it
     * directly.
     */
    private OrderDetailData data;

    /**
     * 构造器
     * 
     * @param page
     *            订单详情页
     * @param activity
     *            上下文
     * @param orderDetailData
     *            订单详情数据
     */
    public WeShopOrderDetailAdapter(final WeShopOrderDetailPage page, BaseActivity activity,
                                    OrderDetailData orderDetailData) {
        this.activity = activity;
        // The inflater is fetched once here and reused for every row.
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = orderDetailData;
    }

    @Override
    public int getCount() {
        return this.data.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the entries
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 得到要显示的数据
        OrderItemData orderItemInfo = this.data.items
                .get(position);

        // A null entry leaves convertView untouched and returns it as passed in.
        if (null != orderItemInfo) {
            // 当订单项为商品时
            if (null != orderItemInfo.product) {
                OrderItemViewHolder holder;

                // A fresh row is inflated when there is no view to reuse or the reused view
                // carries no tag; otherwise the holder is read back from the tag.
                if (convertView == null
                        || convertView.getTag() == null) {
                    holder = new OrderItemViewHolder(this);
                    // Inflated with a null parent, so the root layout params from the XML are not
                    // applied; the list supplies its own when the row is attached.
                    convertView = inflater.inflate(
                            R.layout.order_detail_list_item, null);
                    holder.image = (ImageView) convertView
                            .findViewById(R.id.order_detail_list_item_img);
                    holder.tagText = (TextView) convertView
                            .findViewById(R.id.order_detail_list_tag_text);
                    holder.titleText = (TextView) convertView
                            .findViewById(R.id.order_detail_list_item_title);
                    holder.detailText = (TextView) convertView
                            .findViewById(R.id.order_detail_list_item_detail);
                    holder.priceText = (TextView) convertView
                            .findViewById(R.id.order_detail_list_item_price);
                    holder.amountText = (TextView) convertView
                            .findViewById(R.id.order_detail_list_item_amount);
                    holder.firstActionButton = (TextView) convertView
                            .findViewById(R.id.order_detail_list_item_action_left);
                    holder.secondActionButton = (TextView) convertView
                            .findViewById(R.id.order_detail_list_item_action_right);
                } else {
                    holder = (OrderItemViewHolder) convertView
                            .getTag();
                }

                // DebugLog.getImageUrl turns the entry's imagePath into a URL, with both size
                // arguments 0, and the loader fills holder.image from it.
                activity.imageLoader.loadImage(activity,
                        DebugLog.getImageUrl(activity, orderItemInfo.imagePath,
                                0, 0), holder.image, 0, 0, null, 0);

                // 填充标签值,当标签非空时显示
                if (orderItemInfo.tag != null
                        && !orderItemInfo.tag.equals("")) {
                    holder.tagText.setVisibility(View.VISIBLE);
                    holder.tagText.setText(orderItemInfo.tag);
                } else {
                    // Visibility is set on both branches because a recycled row may still show the
                    // previous entry's tag.
                    holder.tagText.setVisibility(View.GONE);
                }

                holder.titleText.setText(orderItemInfo.title);

                holder.detailText.setText(orderItemInfo.detail);

                // The formatting of the price text comes from the price object's getDisplayText.
                holder.priceText.setText(orderItemInfo.price
                        .getDisplayText());
                // The localized label and the amount are joined with no separator, so an amount of
                // 3 shows as the label directly followed by 3.
                holder.amountText.setText(activity.getString(R.string.weshop_goods_item_gallery_shop_amount_text)
                        + orderItemInfo.amount);

                // 填充订单操作按钮,当无可操作订单时设置按钮不显示
                if (null != orderItemInfo.actions) {
                    // A button shows only when its index exists and that action is non-null; a
                    // list with one action shows the first button and hides the second.
                    if (orderItemInfo.actions.size() > 0
                            && null != orderItemInfo.actions.get(0)) {
                        holder.firstActionButton.setVisibility(View.VISIBLE);
                        holder.firstActionButton
                                .setText(orderItemInfo.actions.get(0).title);
                        // 动作码为244或245时设置为白底
                        if (orderItemInfo.actions
                                .get(0).actionType == 244
                                || orderItemInfo.actions
                                .get(0).actionType == 245) {
                            // Background and text color are set together on both branches, so a
                            // recycled button never keeps the other style.
                            holder.firstActionButton.setBackgroundResource(R.drawable.weshop_order_action_button_bg_white);
                            holder.firstActionButton.setTextColor(activity
                                    .getResources()
                                    .getColor(
                                            R.color.weshop_blue_text_blue));
                        }
                        // 设置橙底白字
                        else {
                            holder.firstActionButton.setBackgroundResource(R.drawable.weshop_order_action_button_bg_orange);
                            holder.firstActionButton.setTextColor(Color.WHITE);

                        }

                        // A new listener is attached on every bind, which ties the button to this
                        // entry rather than to the one the recycled row showed before.
                        holder.firstActionButton
                                .setOnClickListener(new OrderFirstActionClickListener(
                                        this,
                                        orderItemInfo));
                    } else {
                        holder.firstActionButton.setVisibility(View.GONE);
                    }

                    // Same rules as the first button, applied to index 1; no more than two actions
                    // are ever shown.
                    if (orderItemInfo.actions.size() > 1
                            && null != orderItemInfo.actions.get(1)) {
                        holder.secondActionButton.setVisibility(View.VISIBLE);
                        holder.secondActionButton
                                .setText(orderItemInfo.actions.get(1).title);
                        // 动作码为244或245时设置为白底
                        if (orderItemInfo.actions
                                .get(1).actionType == 244
                                || orderItemInfo.actions
                                .get(1).actionType == 245) {
                            holder.secondActionButton.setBackgroundResource(R.drawable.weshop_order_action_button_bg_white);
                            holder.secondActionButton.setTextColor(activity
                                    .getResources()
                                    .getColor(
                                            R.color.weshop_blue_text_blue));
                        }
                        // 设置橙底白字
                        else {
                            holder.secondActionButton.setBackgroundResource(R.drawable.weshop_order_action_button_bg_orange);
                            holder.secondActionButton.setTextColor(Color.WHITE);

                        }
                        holder.secondActionButton
                                .setOnClickListener(new OrderSecondActionClickListener(
                                        this,
                                        orderItemInfo));
                    } else {
                        holder.secondActionButton.setVisibility(View.GONE);
                    }
                } else {
                    // A null actions list hides both buttons.
                    holder.firstActionButton.setVisibility(View.GONE);
                    holder.secondActionButton.setVisibility(View.GONE);
                }

                // The whole row gets an OrderItemClickListener for this entry, separate from the
                // per-button listeners.
                convertView.setOnClickListener(new OrderItemClickListener(this,
                        orderItemInfo));

            }// 当数据项为汇总信息时
            else {
                // Every entry without a product renders the same order-wide summary, whatever the
                // entry's own fields hold.
                OrderSummaryViewHolder holder;

                // Summary rows use the same reuse test but read the tag back as an
                // OrderSummaryViewHolder.
                if (convertView == null
                        || convertView.getTag() == null) {
                    holder = new OrderSummaryViewHolder(this);
                    convertView = inflater.inflate(
                            R.layout.order_detail_list_summary_item, null);
                    holder.productText = (TextView) convertView
                            .findViewById(R.id.order_detail_summary_list_item_product_text);
                    holder.shippingText = (TextView) convertView
                            .findViewById(R.id.order_detail_summary_list_item_shipping_text);
                    holder.discountText = (TextView) convertView
                            .findViewById(R.id.order_detail_summary_list_item_discount_text);
                    holder.priceLeftText = (TextView) convertView
                            .findViewById(R.id.order_detail_summary_list_item_order_price_left);
                    holder.priceRightText = (TextView) convertView
                            .findViewById(R.id.order_detail_summary_list_item_order_price_right);
                } else {
                    holder = (OrderSummaryViewHolder) convertView
                            .getTag();
                }

                // 填写订单汇总信息
                holder.productText.setText(data.summary.productTotal);
                holder.shippingText.setText(data.summary.shippingFee);
                holder.discountText.setText(data.summary.discount);

                // The total line is split into a label on the left and its value on the right,
                // both taken from data.orderPrice.
                holder.priceLeftText
                        .setText(data.orderPrice.label);
                holder.priceRightText
                        .setText(data.orderPrice.value);
            }
        }

        return convertView;
    }
}
