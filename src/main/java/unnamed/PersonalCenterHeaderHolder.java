/*
 * Groups the widget references for the personal-center header (layouts, images and texts) in
 * package-visible fields. The constructor sets none of them, so each starts null until code in
 * this package assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.view.WeShopPersonalCenterView;

/**
 * 会员中心页UI组件持有者
 *
 */
public final class PersonalCenterHeaderHolder {
    LinearLayout nameLayout;
    LinearLayout orderLayout;
    ImageView avatarView;
    ImageView iconView;
    TextView nameText;
    TextView levelText;
    TextView balanceText;
    TextView pointsText;

    PersonalCenterHeaderHolder(WeShopPersonalCenterView weShopPersonalCenterView) {
    }
}
