/*
 * Describes one display group with an id, code, name, background image and sort order, plus three
 * ListDTO lists, big, regular and small, kept as separate references.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;
import java.util.List;

public class UserIndexBean implements Serializable {

    private String backImage;
    private String code;
    private String id;
    private String name;
    /**
     * An int, so an absent sort reads 0 and sorts alongside any entry explicitly given 0.
     */
    private int sort;
    /**
     * The three lists are independent; the same ListDTO may appear in more than one, and a null
     * list stays null rather than empty.
     */
    private List<ListDTO> bigList;
    private List<ListDTO> list;
    private List<ListDTO> smallList;

    public String getBackImage() {
        return backImage;
    }

    public List<ListDTO> getBigList() {
        return bigList;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public List<ListDTO> getSmallList() {
        return smallList;
    }

    public int getSort() {
        return sort;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public void setBigList(List<ListDTO> bigList) {
        this.bigList = bigList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSmallList(List<ListDTO> smallList) {
        this.smallList = smallList;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }


}
