/*
 * Keeps the search keyword history as one list in a single greenDAO row of the SEARCH_HISTORY_BEAN
 * table. Callers share one lazily built instance. Each public method opens the database, builds a
 * fresh DaoMaster and session, and reads the row with the lowest id before editing, rewriting or
 * deleting it. Keywords are stored oldest first, with at most ten kept; methods return 0 on
 * success and 1 when there is nothing to act on or the fallback save ran.
 */
package com.zalvator.gtaskillc.history;

import android.database.sqlite.SQLiteDatabase;

import com.zalvator.gtaskillc.history.dao.DaoMaster;
import com.zalvator.gtaskillc.history.dao.DaoSession;
import com.zalvator.gtaskillc.history.dao.SearchHistoryBeanDao;
import com.zalvator.gtaskillc.search.bean.SearchHistory;
import com.zalvator.gtaskillc.util.ContextHolder;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryManager {
    private static SearchHistoryManager manager;
    private DaoMaster.OpenHelper helper;
    private SearchHistoryManager(){
        helper = new SearchHistoryOpenHelper(ContextHolder.getContext(), "toc_search_history", null);
    }

    /**
     * Checks twice so the class lock is taken only while the instance is still missing.
     */
    public static SearchHistoryManager getInstance(){
        if (manager == null)
            synchronized (SearchHistoryManager.class) {
                if (manager == null)
                    manager = new SearchHistoryManager();
            }
        return manager;
    }



    /**
     * Rebuilds the helper if it is null; the same database name is used by the writable getter and
     * the constructor.
     */
    private SQLiteDatabase getReadableDb(){
        if (helper == null)
            helper = new SearchHistoryOpenHelper(ContextHolder.getContext(), "toc_search_history", null);
        return helper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDb(){
        if (helper == null)
            helper = new SearchHistoryOpenHelper(ContextHolder.getContext(), "toc_search_history", null);
        return helper.getWritableDatabase();
    }

    /**
     * Returns 1 when there is no row or the row has no list, and 0 otherwise, even when the
     * keyword was not in the list.
     */
    public int removeSearchHistory(String content) {
        DaoSession daoSession = new DaoMaster(getReadableDb()).newSession();
        SearchHistoryBeanDao beanDao = daoSession.getSearchHistoryBeanDao();
        QueryBuilder<SearchHistory> queryBuilder = beanDao.queryBuilder();
        queryBuilder.orderAsc(SearchHistoryBeanDao.Properties.Id);
        // unique() yields null on an empty table; the code relies on the table holding at most one
        // row.
        SearchHistory historyBean = queryBuilder.build().unique();
        if (historyBean != null) {
            List<String> keywords = historyBean.getKeywords();
            if (keywords != null) {
                keywords.remove(content);
                // The row is deleted and written again with the same id, so the shortened list
                // replaces the stored one.
                beanDao.delete(historyBean);
                beanDao.insertOrReplace(historyBean);
            }else {
                return 1;
            }
        } else {
            return 1;
        }
        return 0;
    }

    /**
     * With no row this returns a new empty list; otherwise it returns the first row's list, which
     * is null if that row has no text.
     */
    public List<String> getSearchHistory(){
        DaoSession daoSession = new DaoMaster(getReadableDb()).newSession();
        List<SearchHistory> list = daoSession.getSearchHistoryBeanDao().queryBuilder().build().list();
        if(list.isEmpty()){
            return new ArrayList<String>();
        }
        return list.get(0).getKeywords();
    }

    /** 添加一条搜索记录，最多保留最近 10 条
     * @param content
     */
    public int addSearchHistory(String content){
        DaoSession daoSession = new DaoMaster(getWritableDb()).newSession();
        SearchHistoryBeanDao beanDao = daoSession.getSearchHistoryBeanDao();
        QueryBuilder<SearchHistory> queryBuilder = beanDao.queryBuilder();
        queryBuilder.orderAsc(SearchHistoryBeanDao.Properties.Id);
        SearchHistory historyBean = queryBuilder.build().unique();
        SearchHistory searchHistory;
        if (historyBean != null) {
            List<String> keywords = historyBean.getKeywords();
            if(keywords != null){
                // Removing before appending moves a repeated keyword to the end instead of storing
                // it twice.
                keywords.remove(content);
            }else{
                keywords = new ArrayList<>();
            }
            keywords.add(content);
            // Trims from the front, where the oldest keywords are. With a to j stored, adding k
            // gives eleven and removes a; adding c again gives nine then ten, so nothing is
            // removed.
            while (keywords.size() > 10)
                keywords.remove(0);
            historyBean.setKeywords(keywords);
            searchHistory = historyBean;
        } else {
            searchHistory = new SearchHistory();
            // A null id lets SQLite assign the key when the row is inserted.
            searchHistory.setRecordId(null);
            ArrayList<String> strings = new ArrayList<>();
            strings.add(content);
            searchHistory.setKeywords(strings);
        }

        try {
            beanDao.insertOrReplace(searchHistory);
        } catch (DaoException e) {
            beanDao.save(searchHistory);
            return 1;
        }
        return 0;
    }
    /**
     * Deletes the whole history row and returns 1 if there was none.
     */
    public int clearSearchHistory() {
        DaoSession daoSession = new DaoMaster(getReadableDb()).newSession();
        SearchHistoryBeanDao beanDao = daoSession.getSearchHistoryBeanDao();
        QueryBuilder<SearchHistory> queryBuilder = beanDao.queryBuilder();
        queryBuilder.orderAsc(SearchHistoryBeanDao.Properties.Id);
        SearchHistory historyBean = queryBuilder.build().unique();
        if (historyBean != null) {
            beanDao.delete(historyBean);
        } else {
            return 1;
        }
        return 0;
    }

}
