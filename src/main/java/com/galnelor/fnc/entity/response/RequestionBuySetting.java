package com.galnelor.fnc.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A follow-up question package offered for purchase. Parcelable because the settings list is
 * passed to RequestionBuySettingListActivity with putParcelableArrayList.
 */
public class RequestionBuySetting implements Parcelable {
    private String buyNum;
    private String price;
    private String questionBuySettingFlow;
    /** The package picked on the list screen; shared by all rows, so it is static and not sent. */
    private static int selectedIndex;

    protected RequestionBuySetting(Parcel in) {
        buyNum = in.readString();
        price = in.readString();
        questionBuySettingFlow = in.readString();
    }

    public static final Creator<RequestionBuySetting> CREATOR = new Creator<RequestionBuySetting>() {
        @Override
        public RequestionBuySetting createFromParcel(Parcel in) {
            return new RequestionBuySetting(in);
        }

        @Override
        public RequestionBuySetting[] newArray(int size) {
            return new RequestionBuySetting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buyNum);
        dest.writeString(price);
        dest.writeString(questionBuySettingFlow);
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getPrice() {
        return price;
    }

    public String getQuestionBuySettingFlow() {
        return questionBuySettingFlow;
    }

    public static int getSelectedIndex() {
        return selectedIndex;
    }

    public static void setSelectedIndex(int selectedIndex) {
        RequestionBuySetting.selectedIndex = selectedIndex;
    }
}
