/*
 * Groups a list of SportItem entries under an int type and sort number; SportRecordBean holds
 * several of these in its sportList.
 */
package com.tordetra.galnovan.http.model;

import app.model.SportItem;

import java.io.Serializable;
import java.util.List;

public class SportListDTO implements Serializable {

    private int sportType;
    private int sortNum;
    /**
     * Stores whatever list the setter received, so the getter returns that same object.
     */
    private List<SportItem> itemList;

    public List<SportItem> getItemList() {
        return itemList;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getSportType() {
        return sportType;
    }

    public void setItemList(List<SportItem> itemList) {
        this.itemList = itemList;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }


}
