/*
 * Models a three-level category tree. A top node holds a list of SecondBean children, each
 * SecondBean holds a list of ThirdBean leaves, and every level carries the same name, id, parent
 * id and parent name fields plus a select flag. Levels are linked only through the children lists
 * and the parentId strings, which this code never cross-checks, so a child's parentId need not
 * match the id of the node that lists it. Selection is a plain boolean per node.
 */
package com.zalvator.gtaskillc.bean;

import java.util.List;

public class CourseCategoryBean
{


    /**
     * majorClassName : 销售
     * parentId : 50cb93d6578641f8873659bfbf249a64
     * id : 784dab974944471b85dcb487a89dad9c
     * parentMajorClassName : 岗位分类
     */

    private String majorClassName;
    /**
     * The parent id is a free string. A top-level node can carry one too, as the sample in the
     * comment above shows.
     */
    private String parentId;
    private String id;
    private String parentMajorClassName;
    /**
     * Null until set. ThirdBean has no children field, so the tree ends at depth three.
     */
    private List<SecondBean> children;
    /**
     * Starts false, and no code here moves it up or down the tree, so callers that want a parent
     * and its children selected together must set each flag.
     */
    private boolean select;

    public String getMajorClassName()
    {
        return majorClassName;
    }

    public void setMajorClassName(String majorClassName)
    {
        this.majorClassName = majorClassName;
    }

    public String getParentId()
    {
        return parentId;
    }

    public void setParentId(String parentId)
    {
        this.parentId = parentId;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getParentMajorClassName()
    {
        return parentMajorClassName;
    }

    public void setParentMajorClassName(String parentMajorClassName)
    {
        this.parentMajorClassName = parentMajorClassName;
    }

    public List<SecondBean> getChildren()
    {
        return children;
    }

    public void setChildren(List<SecondBean> children)
    {
        // Keeps the caller's list object, so adding to that list afterwards changes this node's
        // children.
        this.children = children;
    }

    public boolean isSelect()
    {
        return select;
    }

    /**
     * Changes only this node's flag, and the children keep their own values.
     */
    public void setSelect(boolean select)
    {
        this.select = select;
    }

    /**
     * The middle level has the same field set as the top node, except that its children are
     * ThirdBean leaves.
     */
    public static class SecondBean
    {
        /**
         * majorClassName : 销售
         * parentId : 50cb93d6578641f8873659bfbf249a64
         * id : 784dab974944471b85dcb487a89dad9c
         * parentMajorClassName : 岗位分类
         */

        private String majorClassName;
        private String parentId;
        private String id;
        private String parentMajorClassName;
        private List<ThirdBean> children;
        private boolean select;

        public String getMajorClassName()
        {
            return majorClassName;
        }

        public void setMajorClassName(String majorClassName)
        {
            this.majorClassName = majorClassName;
        }

        public String getParentId()
        {
            return parentId;
        }

        public void setParentId(String parentId)
        {
            this.parentId = parentId;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getParentMajorClassName()
        {
            return parentMajorClassName;
        }

        public void setParentMajorClassName(String parentMajorClassName)
        {
            this.parentMajorClassName = parentMajorClassName;
        }

        public List<ThirdBean> getChildren()
        {
            return children;
        }

        public void setChildren(List<ThirdBean> children)
        {
            this.children = children;
        }

        public boolean isSelect()
        {
            return select;
        }

        public void setSelect(boolean select)
        {
            this.select = select;
        }

        /**
         * The leaf level has no children list, so nothing can sit below it.
         */
        public static class ThirdBean
        {
            /**
             * majorClassName : 销售
             * parentId : 50cb93d6578641f8873659bfbf249a64
             * id : 784dab974944471b85dcb487a89dad9c
             * parentMajorClassName : 岗位分类
             */

            private String majorClassName;
            private String parentId;
            private String id;
            private String parentMajorClassName;
            private boolean select;

            public String getMajorClassName()
            {
                return majorClassName;
            }

            public void setMajorClassName(String majorClassName)
            {
                this.majorClassName = majorClassName;
            }

            public String getParentId()
            {
                return parentId;
            }

            public void setParentId(String parentId)
            {
                this.parentId = parentId;
            }

            public String getId()
            {
                return id;
            }

            public void setId(String id)
            {
                this.id = id;
            }

            public String getParentMajorClassName()
            {
                return parentMajorClassName;
            }

            public void setParentMajorClassName(String parentMajorClassName)
            {
                this.parentMajorClassName = parentMajorClassName;
            }

            public boolean isSelect()
            {
                return select;
            }

            public void setSelect(boolean select)
            {
                this.select = select;
            }
        }
    }
}
