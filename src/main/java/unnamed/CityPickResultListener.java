/*
 * Receives the picker's result and copies the chosen regions into the address form. Only request
 * code 60234 with result code 10000 is handled. The list under "preCity" is stored on the view and
 * read back by index: element 0 fills the province, 1 the city and 2 the district, each setting
 * both the visible text and the matching id on the receiver info.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener implements ActivityResultCallback {
    private WeShopReceiverAddressAddView view;

    public CityPickResultListener(WeShopReceiverAddressAddView weShopReceiverAddressAddView) {
        this.view = weShopReceiverAddressAddView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 60234 && resultCode == 10000) {
            // The stored list replaces the previous selection even when it is null or empty; in
            // that case no text or id changes.
            WeShopReceiverAddressAddView.setSelectedCities(this.view, data.getParcelableArrayListExtra("preCity"));
            if(WeShopReceiverAddressAddView.getSelectedCities(this.view) != null && WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0) {
                WeShopReceiverAddressAddView.getProvinceText(this.view).setText(((AroundCategory) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((AroundCategory) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
                // Each deeper level needs the one before it: a list of two entries sets province
                // and city and leaves the district text and districtId as they were.
                if(WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1) {
                    WeShopReceiverAddressAddView.getCityText(this.view).setText(((AroundCategory) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((AroundCategory) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
                    if(WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2) {
                        WeShopReceiverAddressAddView.getDistrictText(this.view).setText(((AroundCategory) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((AroundCategory) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
                    }
                }
            }
        }

    }
}
