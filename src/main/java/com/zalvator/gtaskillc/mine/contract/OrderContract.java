package com.zalvator.gtaskillc.mine.contract;

/**
 * Empty contract; OrderView and OrderModel define the order-page roles.
 */
public interface OrderContract {
}
