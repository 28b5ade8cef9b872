/*
 * Empty marker interface that the news list presenter implements.
 */
package com.zalvator.gtaskillc.news.contract;

public interface NewsPresenter {
}
