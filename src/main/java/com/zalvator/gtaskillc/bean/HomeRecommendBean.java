/*
 * Holds a named group with an alias, an int openFlag and a list of MajorBean entries, each a pair
 * of id and name. Both classes implement Serializable, so a group and its entries can be written
 * together.
 */
package com.zalvator.gtaskillc.bean;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendBean implements Serializable {
    /**
     * aliasName :
     * majorIds : [{"id":"1240819669888","name":"测试专业2"},{"id":"1240819671984","name":"测试专业4"},{"id":"1240819672048","name":"测试专业5"},{"id":"1240819672272","name":"测试专业11"}]
     * name : 专业测试3
     * openFlag : 1
     */

    private String aliasName;
    /**
     * Despite the name majorIds, the list holds whole MajorBean objects with an id and a name, as
     * the sample shows, not bare id strings.
     */
    private List<MajorBean> majorIds;
    private String name;
    private int openFlag;

    public String getAliasName() {
        return aliasName;
    }

    public List<MajorBean> getMajorIds() {
        return majorIds;
    }

    public String getName() {
        return name;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setMajorIds(List<MajorBean> majorIds) {
        this.majorIds = majorIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public static class MajorBean  implements Serializable {
        /**
         * id : 1240819669888
         * name : 测试专业2
         */

        private String id;
        private String name;

        /**
         * The id is a String, so the long numeric ids in the sample keep every digit and must be
         * compared with equals.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
