package com.zalvator.gtaskillc.mine.contract;

/**
 * What the order page asks of its presenter; OrderView and OrderModel define the other roles.
 */
public interface OrderContract {
    void getOrderList(int payedFlag, int pageNum, int pageSize);

    void payOrder(String orderNo);

    void deleteOrder(String orderNo, int index);
}
