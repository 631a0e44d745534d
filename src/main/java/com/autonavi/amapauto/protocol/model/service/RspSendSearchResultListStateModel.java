package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80034, used by ProtocolDistributeManager and SearchResultListAction.
 */
public class RspSendSearchResultListStateModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspSendSearchResultListStateModel> CREATOR = new Parcelable.Creator<RspSendSearchResultListStateModel>() {
        @Override
        public RspSendSearchResultListStateModel createFromParcel(Parcel in) {
            return new RspSendSearchResultListStateModel(in);
        }

        @Override
        public RspSendSearchResultListStateModel[] newArray(int size) {
            return new RspSendSearchResultListStateModel[size];
        }
    };

    public int totalPage;
    public boolean planRoute;
    public int curPage;
    public int choice;
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean isListTop;
    public boolean back;
    public int poinum;
    public boolean isListBottom;

    public RspSendSearchResultListStateModel() {
        setProtocolID(80034);
    }

    public RspSendSearchResultListStateModel(Parcel in) {
        super(in);
        this.totalPage = in.readInt();
        this.planRoute = in.readByte() != 0;
        this.curPage = in.readInt();
        this.choice = in.readInt();
        this.isFirstPage = in.readByte() != 0;
        this.isLastPage = in.readByte() != 0;
        this.isListTop = in.readByte() != 0;
        this.back = in.readByte() != 0;
        this.poinum = in.readInt();
        this.isListBottom = in.readByte() != 0;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public boolean getPlanRoute() {
        return this.planRoute;
    }

    public void setPlanRoute(boolean planRoute) {
        this.planRoute = planRoute;
    }

    public int getCurPage() {
        return this.curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getChoice() {
        return this.choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public boolean getIsFirstPage() {
        return this.isFirstPage;
    }

    public void setIsFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public boolean getIsLastPage() {
        return this.isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public boolean getIsListTop() {
        return this.isListTop;
    }

    public void setIsListTop(boolean isListTop) {
        this.isListTop = isListTop;
    }

    public boolean getBack() {
        return this.back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public int getPoinum() {
        return this.poinum;
    }

    public void setPoinum(int poinum) {
        this.poinum = poinum;
    }

    public boolean getIsListBottom() {
        return this.isListBottom;
    }

    public void setIsListBottom(boolean isListBottom) {
        this.isListBottom = isListBottom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.totalPage);
        dest.writeByte((byte) (this.planRoute ? 1 : 0));
        dest.writeInt(this.curPage);
        dest.writeInt(this.choice);
        dest.writeByte((byte) (this.isFirstPage ? 1 : 0));
        dest.writeByte((byte) (this.isLastPage ? 1 : 0));
        dest.writeByte((byte) (this.isListTop ? 1 : 0));
        dest.writeByte((byte) (this.back ? 1 : 0));
        dest.writeInt(this.poinum);
        dest.writeByte((byte) (this.isListBottom ? 1 : 0));
    }
}
