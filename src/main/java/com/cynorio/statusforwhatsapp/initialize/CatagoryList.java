/*
 * Carries one category's id and title between the database helper, CategoryActivity and its pages.
 * Its Parcel form writes the id and then the title, and reads them back in that order.
 */
package com.cynorio.statusforwhatsapp.initialize;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the category table; Parcelable so CategoryActivity can hand the list to each page.
 */
public class CatagoryList implements Parcelable {
    private int categoryid;
    private String category;

    /**
     * Rows built empty here are filled through the setters.
     */
    public CatagoryList() {
    }

    /**
     * Reads in the order writeToParcel writes, int first and then string; changing one side
     * without the other misreads the fields.
     */
    private CatagoryList(Parcel in) {
        categoryid = in.readInt();
        category = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild the list from the page's Bundle.
     */
    public static final Creator<CatagoryList> CREATOR = new Creator<CatagoryList>() {
        @Override
        public CatagoryList createFromParcel(Parcel in) {
            return new CatagoryList(in);
        }

        @Override
        public CatagoryList[] newArray(int size) {
            return new CatagoryList[size];
        }
    };

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryid);
        dest.writeString(category);
    }
}
