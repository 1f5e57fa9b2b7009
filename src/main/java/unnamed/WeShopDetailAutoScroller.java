/*
 * Drives the detail page's picture gallery one picture per step and reverses direction at either
 * end. It reads and writes the page's scroll-back and gallery-touched flags through the page's
 * static accessors.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

public final class WeShopDetailAutoScroller
  implements Runnable
{
  private WeShopDetailPageView page;

  public WeShopDetailAutoScroller(WeShopDetailPageView page)
  {
    this.page = page;
  }

  /**
   * Runs on its own thread until it is interrupted, stepping the gallery every 3 seconds and
   * bouncing between the first and last pictures.
   */
  public final void run()
  {
    while (true)
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        return;
      }
      // The position is read before the move, so the direction flips on the step that leaves the
      // first or last picture as the starting point.
      int i = WeShopDetailPageView.getGallery(this.page).getSelectedItemPosition();
      WeShopDetailPageView.setGalleryTouched(this.page, false);
      if (WeShopDetailPageView.isScrollBack(this.page))
      {
        WeShopDetailPageView.getGallery(this.page).showPrevious();
        if (i <= 0)
          WeShopDetailPageView.setScrollBack(this.page, true ^ WeShopDetailPageView.isScrollBack(this.page));
        continue;
      }
      WeShopDetailPageView.getGallery(this.page).showNext();
      // With 5 pictures, the flip happens when position 4 was selected before showNext.
      if (i >= -1 + WeShopDetailPageView.getData(this.page).item.pics.size())
        WeShopDetailPageView.setScrollBack(this.page, true ^ WeShopDetailPageView.isScrollBack(this.page));
    }
  }
}
