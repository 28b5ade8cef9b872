/*
 * View callbacks for the record list: one success method and one ApiError method each for loading
 * the list, renaming a record and deleting a record.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.tic.bean.LiveRecordListBean;
import com.zalvator.network.error.ApiError;

public interface LiveRecordListView extends MvpView {

    void showRecordList(LiveRecordListBean listBean);

    void onRecordDeleted(String deleteId);

    void onRecordRenamed(String newName);

    void onRecordRenameError(ApiError error);

    void onRecordDeleteError(ApiError error);

    void onRecordListError(ApiError error);

}
