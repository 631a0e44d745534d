package com.autonavi.amapauto.user;

/**
 * A contact that a trip can be shared with: name, phone number, whether it comes from the share
 * history, and the name's pinyin and first letter for sorting when the channel gives them.
 */
public class UserPhone {
    public String name;
    public String phone;
    public boolean isHistory;
    public String pinyin;
    public String firstLetter;

    public UserPhone(String name, String phone, boolean isHistory) {
        this.name = name;
        this.phone = phone;
        this.isHistory = isHistory;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean getIsHistory() {
        return isHistory;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    @Override
    public String toString() {
        return "UserPhone{name=" + name + ", phone=" + phone + ", isHistory=" + isHistory + "}";
    }
}
