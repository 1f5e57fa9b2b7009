/*
 * Groups the widget references that one personal-center list row uses: image views, text views, a
 * menu layout and a divider. The constructor sets none of them, so each field starts null and must
 * be filled from the row's views before it is read.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.component.LayoutImageView;
import cn.ralrotra.client3246801.component.RoundImageView;
import cn.ralrotra.client3246801.view.WeShopPersonalCenterView;

/**
 * 会员中心页列表项UI组件持有者
 *
 */
public final class PersonalCenterMenuHolder {
    RoundImageView avatar;
    TextView nameText;
    TextView phoneText;
    TextView levelText;
    TextView addressText;
    LinearLayout menuLayout;
    View divider;
    ImageView arrowIcon;
    LayoutImageView badgeImage;

    PersonalCenterMenuHolder(WeShopPersonalCenterView weShopPersonalCenterView) {
    }
}
