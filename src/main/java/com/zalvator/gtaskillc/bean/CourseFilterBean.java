package com.zalvator.gtaskillc.bean;

import java.util.List;

/**
 * One group of the course filter panel: its title, its type (0 education stage, 1 course type,
 * 2 paid/free), its tags and the ids chosen in it.
 */
public class CourseFilterBean {
    private String name;
    private int type;
    private List<Tag> list;
    private List<String> selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Tag> getList() {
        return list;
    }

    public void setList(List<Tag> list) {
        this.list = list;
    }

    public List<String> getSelected() {
        return selected;
    }

    public void setSeleted(List<String> selected) {
        this.selected = selected;
    }

    public static class Tag {
        private String id;
        private String name;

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
    }
}
