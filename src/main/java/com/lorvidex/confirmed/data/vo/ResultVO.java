package com.lorvidex.confirmed.data.vo;

import o.jd;

/* markup class for deserializing Json responses (results markup)*/
public class ResultVO<T> {
    /**
     * Response payload; its type is chosen by the caller through T.
     */
    @jd(a = "data")
    public T data;
    @jd(a = "pagination")
    public PaginationVO paginationVO;
    @jd(a = "error")
    public ErrorVO errorVO;
}
