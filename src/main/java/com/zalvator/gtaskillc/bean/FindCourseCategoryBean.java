package com.zalvator.gtaskillc.bean;

import java.util.List;

/**
 * Top level of the three-level label tree of res/ResOpen/getLabelTreeRes: this class, SecondBean,
 * then ThirdBean.
 */
public class FindCourseCategoryBean {
    private String id;
    private String name;
    private List<SecondBean> child;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SecondBean> getChild() {
        return child;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** What a second- and third-level label hold. */
    public static class Label {
        private String id;
        private String name;
        private String parentMajorClassName;
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentMajorClassName() {
            return parentMajorClassName;
        }

        public void setParentMajorClassName(String parentMajorClassName) {
            this.parentMajorClassName = parentMajorClassName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class SecondBean extends Label {
        private List<ThirdBean> child;

        public List<ThirdBean> getChild() {
            return child;
        }

        public static class ThirdBean extends Label {
        }
    }
}
