/*
 * Shows a paged, swipe-to-refresh list of recordings for one live session, with swipe menus to
 * rename or delete an entry and row taps that open playback. initListener reads the live id and
 * photo from the arguments, and initData builds the adapter with that photo and asks for page one,
 * so the photo must already be read at that point. loadRecords sets pageNum and calls the
 * presenter, which answers through showRecordList, onRecordListError and the rename and delete
 * callbacks. selectedPosition, set when a menu item is tapped, ties a rename or delete result back
 * to the row the user chose.
 */
package com.zalvator.gtaskillc.tic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.DialogHolder;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.tic.adapter.LiveRecordListAdapter;
import com.zalvator.gtaskillc.tic.bean.LiveRecordListBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordListView;
import com.zalvator.gtaskillc.tic.presenter.LiveRecordListPresenter;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.network.error.ApiError;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class LiveRecordListFragment extends BaseMvpFragment<LiveRecordListPresenter> implements LiveRecordListView, OnItemClickListener {

    @BindView(R.id.live_record_list_rv)
    SwipeRecyclerView                       mRecyclerView;
    @BindView(R.id.live_record_list_sr)
    SwipeRefreshLayout                      mSwipeRefreshLayout;
    private String                          liveId;
    /**
     * pageNum is 1-based, and page 1 means a refresh that replaces the list. pageSize also decides
     * whether another page may exist: a page holding at least 10 items counts as full.
     */
    private int                             pageNum  = 1, pageSize = 10;
    private LiveRecordListAdapter           adapter;
    /**
     * Adds two right-side items to every row: edit at index 0 and delete at index 1, the order
     * menuClickListener relies on. Each item is 70dp wide after conversion to pixels. Its height
     * of -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so it fills the row.
     */
    private SwipeMenuCreator                menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width     = UiUtils.dpToPx(70.0F);
            int textColor = Color.WHITE;

            SwipeMenuItem item = new SwipeMenuItem(getContext());
            item.setBackgroundColor(getContext().getResources().getColor(R.color.tic_menu_edit_bg));
            item.setText(getString(R.string.txt_edit));
            item.setTextColor(textColor);
            item.setWidth(width);
            item.setHeight(-1);
            rightMenu.addMenuItem(item);

            item = new SwipeMenuItem(getContext());
            item.setBackgroundColor(Color.RED);
            item.setText(getString(R.string.txt_delete));
            item.setTextColor(textColor);
            item.setWidth(width);
            item.setHeight(-1);
            rightMenu.addMenuItem(item);
        }
    };
    /**
     * Closes the menu, then records adapterPosition in selectedPosition so the later presenter
     * callback acts on that row. On the right menu, index 0 opens the rename dialog and index 1
     * asks to confirm the delete. Left-menu taps and other indexes do nothing.
     */
    private OnItemMenuClickListener         menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int position  = menuBridge.getPosition();

            selectedPosition = adapterPosition;
            // adapterPosition indexes the adapter's data list directly. A null entry stops here
            // before any dialog opens, but selectedPosition has already been updated.
            LiveRecordListBean.ContentBean data = adapter.getData().get(adapterPosition);
            if (data == null) {
                return;
            }
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                switch (position) {
                    case 0:
                        showRenameDialog(data);
                        break;
                    case 1:
                        showDeleteConfirm(data.getId());
                        break;
                }
            }
        }
    };
    /**
     * Loaded lazily from a string array resource the first time loadRecords runs.
     */
    private String[]                        statusTexts;
    /**
     * Row of the last menu tap; it is reset to 0 after a rename or delete succeeds.
     */
    private int                             selectedPosition;
    private String                          photo;

    /**
     * Stores liveId and photo under the keys that initListener reads back, so the key strings must
     * match in both places.
     */
    public static LiveRecordListFragment newInstance(String liveId, String photo) {
        LiveRecordListFragment instance = new LiveRecordListFragment();

        Bundle args = new Bundle();
        args.putString("param_live_id", liveId);
        args.putString("param_photo", photo);

        instance.setArguments(args);

        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tic_fragment_live_record_list;
    }

    @Override
    protected LiveRecordListPresenter createPresenter() {
        return new LiveRecordListPresenter();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Without arguments, liveId and photo stay null, and the list request is then sent with a
        // null liveId.
        if (getArguments() != null) {
            liveId = getArguments().getString("param_live_id");
            photo = getArguments().getString("param_photo");
        }

    }

    /**
     * Opens TICPlaybackActivity for the tapped row and passes its record name and URL as extras. A
     * null data entry opens nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        LiveRecordListBean.ContentBean info = adapter.getData().get(position);
        if (info == null) {
            return;
        }

        Intent intent = new Intent(getContext(), TICPlaybackActivity.class);
        intent.putExtra("tic_live_record_title", info.getRecordName());
        intent.putExtra("tic_live_record_url", info.getRecordUrl());
        startActivity(intent);
    }

    @Override
    protected void initLoad() {

        // A pull-to-refresh reloads page 1; reaching the end of the list asks for the next page.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords(true);
            }
        });

        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadRecords(false);
            }
        });

    }

    @Override
    protected void initData() {

        // Enables automatic load-more and attaches the swipe menu creator and click listener, then
        // attaches the adapter built with the photo. It ends by requesting the first page.
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnItemClickListener(this);

        mRecyclerView.useDefaultLoadMore();
        // 菜单创建器。
        mRecyclerView.setSwipeMenuCreator(menuCreator);
        // 菜单Item点击。
        mRecyclerView.setOnItemMenuClickListener(menuClickListener);

        adapter = new LiveRecordListAdapter(getContext(), photo);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tic_theme_green);

        loadRecords(true);
    }

    @Override
    public void showRecordList(LiveRecordListBean liveRecordListBean) {
        if (liveRecordListBean != null) {
            List<LiveRecordListBean.ContentBean> content = liveRecordListBean.getContent();
            // The first flag tells whether this page came back empty, the second whether it was
            // full. For example, with pageSize 10 a page of 10 items signals that more may follow,
            // while 7 items means the end was reached.
            mRecyclerView.loadMoreFinish(content.isEmpty(), content.size()>= pageSize);
            // Pages after the first are appended to the list; page 1 replaces it and stops the
            // refresh spinner.
            if (pageNum != 1) {
                adapter.addItems(content);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setItems(content);
            }
        } else {
            // A null result is handled like a failed load: a later page shows the generic server
            // error in the load-more footer, and page 1 only stops the spinner. pageNum is left as
            // it is here.
            if (pageNum != 1) {
                mRecyclerView.loadMoreError(-1, activity.getString(R.string.server_error));
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRecordRenameError(ApiError error) {

        // Prefers the server's message and falls back to a generic edit-failed text when that
        // message is empty.
        if (!TextUtils.isEmpty(error.message)) {
            ToastUtil.show(activity, error.message);
        } else {
            Toast.makeText(getContext(), R.string.txt_edit_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRecordDeleted(String recordId) {
        Toast.makeText(getContext(), R.string.txt_delete_success, Toast.LENGTH_SHORT).show();

        // The row is removed by selectedPosition, the row whose delete item was tapped; recordId
        // is not used to find it.
        adapter.removeItem(selectedPosition);
        selectedPosition = 0;

    }

    @Override
    public void onRecordRenamed(String recordId) {
        Toast.makeText(getContext(), R.string.txt_edit_success, Toast.LENGTH_SHORT).show();

        // renameItem receives both the record id and selectedPosition. The position is then reset
        // to 0 like after a delete.
        adapter.renameItem(recordId, selectedPosition);
        selectedPosition = 0;

    }

    @Override
    public void onRecordListError(ApiError error) {
        // This uses pageNum to choose between a load-more error and stopping the spinner; a failed
        // later page is stepped back so the next load-more asks for it again.
        if (pageNum != 1) {
            pageNum--;
            mRecyclerView.loadMoreError(-1, activity.getString(R.string.server_error));
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRecordDeleteError(ApiError error) {

        // Mirrors onRecordRenameError: the generic delete-error text is shown only when the server
        // sent no message.
        if (TextUtils.isEmpty(error.message)) {
            Toast.makeText(getContext(), R.string.txt_delete_error, Toast.LENGTH_SHORT).show();
        } else {
            ToastUtil.show(activity, error.message);
        }
    }

    /**
     * A refresh resets the load-more state, stops the spinner and restarts at page 1; a load-more
     * moves to the next page. For example, with pages 1 and 2 already loaded, a load-more asks for
     * page 3, and if that request fails onRecordListError returns pageNum to 2.
     */
    private void loadRecords(boolean isRefresh) {

        if (statusTexts == null) {
            statusTexts = getResources().getStringArray(R.array.tic_record_status);
        }

        if (isRefresh) {
            mRecyclerView.loadMoreFinish(false, true);
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = 1;
        } else {
            pageNum++;
        }

        // pageNum is advanced before the request and is rolled back on failure, so a failed
        // page is asked for again by the next load-more.
        getPresenter().loadRecordList(pageNum, pageSize, liveId);
    }

    private void showDeleteConfirm(final String recordId) {

        // Returns without showing a dialog when the host activity is gone or finishing, because
        // the dialog is shown through that activity's fragment manager.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The dialog layout must contain tv_title and the two button ids looked up below. Confirm
        // closes the dialog before asking for the delete, and the result arrives in
        // onRecordDeleted or onRecordDeleteError.
        Dialogs.newInstance().setLayoutRes(R.layout.tic_dialog_record_delete).setConvertListener(new ADialogsConvertListener() {
            @Override
            protected void convert(DialogHolder holder, final ADialogs dialogs) {
                TextView title = (TextView) holder.getView(R.id.tv_title);
                title.setText(getString(R.string.txt_delete_dialog_content));

                Button cancel  = (Button) holder.getView(R.id.tic_class_record_tip_cancel);
                Button confirm = (Button) holder.getView(R.id.tic_class_record_tip_ok);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogs.dismiss();
                        dialogs.onDestroy();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogs.dismiss();
                        dialogs.onDestroy();

                        deleteRecord(recordId);
                    }
                });
            }
        }).setWidth(300).show(getActivity().getSupportFragmentManager());
    }

    /**
     * Forwards to the presenter, which reports back through onRecordRenamed or
     * onRecordRenameError.
     */
    final void editRecord(String recordId, String newName) {
        getPresenter().renameRecord(recordId, newName);
    }

    /**
     * Forwards to the presenter, which reports back through onRecordDeleted or
     * onRecordDeleteError.
     */
    final void deleteRecord(String recordId) {
        getPresenter().deleteRecord(recordId);
    }

    /**
     * Prefills the field with the current name. Confirm closes the dialog first and then checks
     * the trimmed text: an empty name or one over 20 characters shows a hint and sends nothing, an
     * unchanged name does nothing, and any other name is sent for renaming.
     */
    private void showRenameDialog(final LiveRecordListBean.ContentBean info) {

        Dialogs.newInstance().setLayoutRes(R.layout.tic_dialog_record_rename).setConvertListener(new ADialogsConvertListener() {
            @Override
            protected void convert(DialogHolder holder, final ADialogs dialogs) {
                final EditText editText = (EditText) holder.getView(R.id.et_name);
                final String content = info.getRecordName();
                editText.setText(content);
                // Places the cursor after the last character; this relies on getRecordName
                // returning a non-null name.
                editText.setSelection(content.length());

                Button cancel  = (Button) holder.getView(R.id.tv_cancel);
                Button confirm = (Button) holder.getView(R.id.tv_confirm);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogs.dismiss();
                        dialogs.onDestroy();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogs.dismiss();
                        dialogs.onDestroy();

                        // For example, "  Lesson 1 " trims to "Lesson 1", 8 characters, and is
                        // sent only if it differs from the old name. A 21-character name is
                        // rejected with the over-length hint.
                        String newContent = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(newContent)) {
                            Toast.makeText(getContext(), R.string.txt_tic_live_create_title_hint, Toast.LENGTH_SHORT).show();
                        } else if (newContent.length() > 20) {
                            Toast.makeText(getContext(), R.string.txt_tic_live_create_title_over_hint, Toast.LENGTH_SHORT).show();
                        } else if (newContent.equals(content)) {
                            return;
                        } else {
                            editRecord(info.getId(), newContent);
                        }
                    }
                });

            }
        }).setOutCancel(false).setWidth(300).show(getActivity().getSupportFragmentManager());
    }

}
