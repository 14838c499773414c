package com.lorvidex.confirmed.data.vo;

import com.google.gson.annotations.SerializedName;

/* markup class for deserializing Json responses (results markup)*/
public class ResultVO<T> {
    /**
     * Response payload; its type is chosen by the caller through T.
     */
    @SerializedName("data")
    public T data;
    @SerializedName("pagination")
    public PaginationVO paginationVO;
    @SerializedName("error")
    public ErrorVO errorVO;
}
