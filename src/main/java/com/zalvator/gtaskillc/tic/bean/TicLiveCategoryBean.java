package com.zalvator.gtaskillc.tic.bean;

import java.util.List;

/**
 * Live categories in three levels: top-level records, their groups (ChildrenBeanX) and the
 * groups' children. The select flags are screen state, not part of the reply.
 */
public class TicLiveCategoryBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String                  id;
        private String                  liveClassName;
        private List<ChildrenBeanX>     children;
        private boolean                 select;

        public String getId() {
            return id;
        }

        public String getLiveClassName() {
            return liveClassName;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class ChildrenBeanX {
            private String             id;
            private String             liveClassName;
            private String             parentLiveClassName;
            private List<ChildrenBean> children;
            private boolean            select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLiveClassName() {
                return liveClassName;
            }

            public void setLiveClassName(String liveClassName) {
                this.liveClassName = liveClassName;
            }

            public String getParentLiveClassName() {
                return parentLiveClassName;
            }

            public void setParentLiveClassName(String parentLiveClassName) {
                this.parentLiveClassName = parentLiveClassName;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public static class ChildrenBean {
                private String  id;
                private String  liveClassName;
                private boolean select;

                public String getId() {
                    return id;
                }

                public String getLiveClassName() {
                    return liveClassName;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
