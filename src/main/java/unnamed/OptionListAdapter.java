/*
 * Builds the rows of the options menu from OptionItem entries. Each row gets a label, an icon
 * looked up by name from its position, a click listener chosen by the item's action number and a
 * touch listener given its position. The activity's useAlternateIcons flag switches the icon
 * numbering. Each bind also sets the list's background again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.OptionListActivity;
import cn.ralrotra.client3246801.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
   final OptionListActivity activity;
   ArrayList items;
   private LayoutInflater inflater;

   public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
      // This empty list is replaced by the argument on the next line.
      this.items = new ArrayList();
      this.activity = activity;
      this.items = items;
      this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      // The row id is the item's action number, not its position, so code reading item ids gets
      // action codes.
      return ((OptionItem)this.items.get(position)).action;
   }

   @Override
   public final Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      OptionItem item = (OptionItem)this.items.get(position);
      // A null entry leaves convertView as it was passed in.
      if(item != null) {
         OptionViewHolder holder;
         // Any tagged row is reused without a type check, and every row this adapter builds comes
         // from option_item with an OptionViewHolder tag.
         if(convertView != null && convertView.getTag() != null) {
            holder = (OptionViewHolder)convertView.getTag();
         } else {
            holder = new OptionViewHolder(this);
            convertView = this.inflater.inflate(R.layout.option_item, null);
            holder.label = (TextView)convertView.findViewById(R.id.option_label);
            holder.icon = (ImageView)convertView.findViewById(R.id.option_icon);
            convertView.setTag(holder);
         }

         holder.label.setText(item.label);
         if(this.activity.useAlternateIcons) {
            // The alternate icon set skips icon_menu1 after the first row
            switch(position) {
            case 0:
               holder.icon.setImageResource(BitmapUtils.getDrawableId(this.activity, "icon_menu" + position));
               break;
            case 1:
               holder.icon.setImageResource(BitmapUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
               break;
            case 2:
               holder.icon.setImageResource(BitmapUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
               break;
            case 3:
               holder.icon.setImageResource(BitmapUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
               break;
            case 4:
               holder.icon.setImageResource(BitmapUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
               break;
            case 5:
               holder.icon.setImageResource(BitmapUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
            }
         } else {
            // Without the alternate set the icon name is icon_menu followed by the position, so
            // position 3 uses icon_menu3.
            holder.icon.setImageResource(BitmapUtils.getDrawableId(this.activity, "icon_menu" + position));
         }

         // Actions 1 to 7 each map to one listener, and any other action sets no click listener
         // here.
         switch(item.action) {
         case 1:
            convertView.setOnClickListener(new OpenSettingsClickListener(this));
            break;
         case 2:
            convertView.setOnClickListener(new AccountPromptListener(this));
            break;
         case 3:
            convertView.setOnClickListener(new LogoutPromptListener(this));
            break;
         case 4:
            convertView.setOnClickListener(new UpdateCheckClickListener(this));
            break;
         case 5:
            convertView.setOnClickListener(new AboutClickListener(this));
            break;
         case 6:
            convertView.setOnClickListener(new OpenFileListClickListener(this));
            break;
         case 7:
            convertView.setOnClickListener(new ExitAppClickListener(this));
         }

         // Each bind gives the row a new touch listener holding its current position.
         convertView.setOnTouchListener(new OptionTouchListener(this, position));
         // The list's background resource is set again on every bind of a row.
         this.activity.listView.setBackgroundResource(R.drawable.option_list_bg);
      }

      return convertView;
   }
}
