/*
 * Fills a coupon list, picking one of three row layouts for each coupon by its type and relatedId.
 * A nonzero relatedId gives coupon_item_detail, types 1 and 3 with relatedId 0 give coupon_item,
 * and type 2 with relatedId 0 gives coupon_item_simple. Each layout has its own view holder stored
 * as the row's tag. A recycled row is reused only when its tag is the matching holder class, and
 * otherwise a new row is inflated. Detail rows get new click listeners that pass relatedId to
 * MyCouponActivity's accept and reject calls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.MyCouponActivity;
import cn.ralrotra.client3246801.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
   /**
    * Raw list of CouponItem entries, and getView casts each element it reads to CouponItem.
    */
   private ArrayList coupons;
   private Context context;
   private LayoutInflater inflater;
   final MyCouponActivity activity;

   public CouponAdapter(MyCouponActivity activity, Context context, ArrayList coupons) {
      this.activity = activity;
      this.coupons = coupons;
      this.context = context;
      this.inflater = LayoutInflater.from(this.context);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // position indexes coupons directly, and getCount reports coupons.size(), so the list asks
      // only for positions in range.
      CouponItem coupon = (CouponItem)this.coupons.get(position);
      CouponViewHolder holder;
      CouponSimpleViewHolder simpleHolder;
      CouponDetailViewHolder detailHolder;
      // Types 1 and 3 share one branch and type 2 has its own, and any other type matches no case,
      // so convertView is returned exactly as passed in.
      switch(coupon.type) {
      case 1:
      case 3:
         // A nonzero relatedId selects the detail layout with its two action buttons.
         if(coupon.relatedId != 0) {
            // The instanceof test is needed because getViewTypeCount is not overridden, so all
            // three layouts share one recycle pool and a recycled row may carry another holder
            // class.
            if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponDetailViewHolder) {
               detailHolder = (CouponDetailViewHolder)convertView.getTag();
            } else {
               detailHolder = new CouponDetailViewHolder(this.activity);
               // Inflated with a null parent, so the row is not attached here, and the list
               // attaches the returned view itself.
               convertView = this.inflater.inflate(R.layout.coupon_item_detail, null);
               detailHolder.icon = (ImageView)convertView.findViewById(R.id.coupon_icon);
               detailHolder.title = (TextView)convertView.findViewById(R.id.map_card_name);
               detailHolder.subtitle = (TextView)convertView.findViewById(R.id.coupon_subtitle);
               detailHolder.amount = (TextView)convertView.findViewById(R.id.comment_badge);
               detailHolder.extra = (TextView)convertView.findViewById(R.id.coupon_extra);
               detailHolder.actionOne = (TextView)convertView.findViewById(R.id.coupon_action_one);
               detailHolder.actionTwo = (TextView)convertView.findViewById(R.id.coupon_action_two);
               detailHolder.note = (TextView)convertView.findViewById(R.id.coupon_note);
               // The tag keeps the holder, so a later reuse skips the findViewById lookups.
               convertView.setTag(detailHolder);
            }

            // Type 2 rows hide the subtitle, so a reused row shows it again.
            detailHolder.subtitle.setVisibility(View.VISIBLE);
            detailHolder.title.setText(coupon.title);
            // Type 1 gets the cash icon and type 3 the discount icon, and only these two types
            // reach this branch.
            if(coupon.type == 1) {
               detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type_cash));
            } else if(coupon.type == 3) {
               detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type_discount));
            }

            // With no subtitleInfo the text is cleared, so a reused row keeps no earlier text.
            if(coupon.subtitleInfo != null) {
               detailHolder.subtitle.setText(coupon.subtitleInfo.getText());
            } else {
               detailHolder.subtitle.setText("");
            }

            // The coupon_quantity string gets quantity as its first argument and total as its
            // second.
            detailHolder.amount.setText(String.format(this.activity.getResources().getString(R.string.coupon_quantity), new Object[]{coupon.quantity, coupon.total}));
            // An empty remark counts as no remark and clears extra.
            if(coupon.remark != null && !coupon.remark.equals("")) {
               detailHolder.extra.setText(coupon.remark);
            } else {
               detailHolder.extra.setText("");
            }

            // The note shows the condition's description through coupon_condition and is hidden
            // when there is no condition, so a recycled row never shows an old one.
            if(coupon.condition != null) {
               detailHolder.note.setVisibility(View.VISIBLE);
               detailHolder.note.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), new Object[]{coupon.condition.description}));
            } else {
               detailHolder.note.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind so that a recycled row acts on the coupon it
            // now shows, and both pass this coupon's relatedId.
            detailHolder.actionOne.setOnClickListener(new CouponFirstActionListener(this, coupon));
            detailHolder.actionTwo.setOnClickListener(new CouponSecondActionListener(this, coupon));
         } else {
            // Types 1 and 3 with relatedId 0 use coupon_item, whose holder has an expiry line
            // instead of buttons.
            if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponViewHolder) {
               holder = (CouponViewHolder)convertView.getTag();
            } else {
               holder = new CouponViewHolder(this.activity);
               convertView = this.inflater.inflate(R.layout.coupon_item, null);
               holder.icon = (ImageView)convertView.findViewById(R.id.coupon_icon);
               holder.title = (TextView)convertView.findViewById(R.id.map_card_name);
               holder.subtitle = (TextView)convertView.findViewById(R.id.coupon_subtitle);
               holder.amount = (TextView)convertView.findViewById(R.id.comment_badge);
               holder.expiry = (TextView)convertView.findViewById(R.id.coupon_expiry);
               convertView.setTag(holder);
            }

            holder.title.setText(coupon.title);
            if(coupon.subtitleInfo != null) {
               holder.subtitle.setText(coupon.subtitleInfo.getText());
            } else {
               holder.subtitle.setText("");
            }

            // In this layout the condition text goes into the amount view, which is hidden when
            // there is no condition.
            if(coupon.condition != null) {
               holder.amount.setVisibility(View.VISIBLE);
               holder.amount.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), new Object[]{coupon.condition.description}));
            } else {
               holder.amount.setVisibility(View.GONE);
            }

            // With a date range, each dash inside a date becomes a dot and a dash joins the two
            // dates, so start "1-2" and end "3-4" give coupon_valid followed by "1.2-3.4". Without
            // a range, coupon_no_limit follows coupon_valid.
            if(coupon.hasDateRange) {
               holder.expiry.setText(this.context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
            } else {
               holder.expiry.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_limit));
            }

            if(coupon.type == 1) {
               holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type_cash));
            } else if(coupon.type == 3) {
               holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type_discount));
            }
         }
         break;
      case 2:
         // Type 2 with a nonzero relatedId reuses the detail layout, but it hides both note and
         // subtitle and always shows the gift icon.
         if(coupon.relatedId != 0) {
            if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponDetailViewHolder) {
               detailHolder = (CouponDetailViewHolder)convertView.getTag();
            } else {
               detailHolder = new CouponDetailViewHolder(this.activity);
               convertView = this.inflater.inflate(R.layout.coupon_item_detail, null);
               detailHolder.icon = (ImageView)convertView.findViewById(R.id.coupon_icon);
               detailHolder.title = (TextView)convertView.findViewById(R.id.map_card_name);
               detailHolder.subtitle = (TextView)convertView.findViewById(R.id.coupon_subtitle);
               detailHolder.amount = (TextView)convertView.findViewById(R.id.comment_badge);
               detailHolder.extra = (TextView)convertView.findViewById(R.id.coupon_extra);
               detailHolder.actionOne = (TextView)convertView.findViewById(R.id.coupon_action_one);
               detailHolder.actionTwo = (TextView)convertView.findViewById(R.id.coupon_action_two);
               detailHolder.note = (TextView)convertView.findViewById(R.id.coupon_note);
               convertView.setTag(detailHolder);
            }

            detailHolder.note.setVisibility(View.GONE);
            detailHolder.subtitle.setVisibility(View.GONE);
            detailHolder.title.setText(coupon.title);
            detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type_gift));
            // Subtitle text is still set while the view is hidden, and with no subtitleInfo a
            // recycled row keeps its old text, hidden.
            if(coupon.subtitleInfo != null) {
               detailHolder.subtitle.setText(coupon.subtitleInfo.getText());
            }

            detailHolder.amount.setText(String.format(this.activity.getResources().getString(R.string.coupon_quantity), new Object[]{coupon.quantity, coupon.total}));
            if(coupon.remark != null && !coupon.remark.equals("")) {
               detailHolder.extra.setText(coupon.remark);
            } else {
               detailHolder.extra.setText("");
            }

            // Type 2 detail rows get the CouponItem listener pair, which make the same accept and
            // reject calls with relatedId.
            detailHolder.actionOne.setOnClickListener(new CouponItemFirstActionListener(this, coupon));
            detailHolder.actionTwo.setOnClickListener(new CouponItemSecondActionListener(this, coupon));
         } else {
            // Type 2 with relatedId 0 uses the simple layout, which shows only the title, the gift
            // icon and a validity line.
            if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponSimpleViewHolder) {
               simpleHolder = (CouponSimpleViewHolder)convertView.getTag();
            } else {
               simpleHolder = new CouponSimpleViewHolder(this.activity);
               convertView = this.inflater.inflate(R.layout.coupon_item_simple, null);
               simpleHolder.icon = (ImageView)convertView.findViewById(R.id.coupon_icon);
               simpleHolder.title = (TextView)convertView.findViewById(R.id.map_card_name);
               simpleHolder.detail = (TextView)convertView.findViewById(R.id.coupon_expiry);
               convertView.setTag(simpleHolder);
            }

            simpleHolder.title.setText(coupon.title);
            simpleHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type_gift));
            // Builds the same validity text as the coupon_item branch and writes it into the
            // simple holder's detail view.
            if(coupon.hasDateRange) {
               simpleHolder.detail.setText(this.context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
            } else {
               simpleHolder.detail.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_limit));
            }
         }
      }

      return convertView;
   }

   @Override
   public final int getCount() {
      return this.coupons.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.coupons.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // The row id is the position itself, not any value taken from the coupon.
      return position;
   }
}
