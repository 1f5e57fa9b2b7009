/*
 * Forwards an OrderInfo to the order view it was built with, which does the displaying.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopMyOrderView;

public class MyOrderController
{
    public final WeShopMyOrderView orderView;

    public MyOrderController(WeShopMyOrderView view)
    {
        this.orderView = view;
    }

    public void showOrder(OrderInfo order)
    {
        this.orderView.showOrder(order);
    }
}
