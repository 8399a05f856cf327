package com.zalsalix.cokelive.entity;

public class CorkscrewsBean {


    public static class CorkscrewBean {

        private String corkscrew;

        public String getCorkscrew() {
            return corkscrew;
        }
    }
}
